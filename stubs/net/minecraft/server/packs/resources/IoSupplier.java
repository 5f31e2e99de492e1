// Stand-in for Minecraft's IoSupplier: a supplier that may throw IOException, used to open resources.
package net.minecraft.server.packs.resources;

import java.io.IOException;

@FunctionalInterface
public interface IoSupplier<T> {
    T get() throws IOException;
}
