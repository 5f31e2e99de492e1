// Stand-in for Minecraft's ResourceManager: resource lookup; the stand-in one reads assets/<ns>/<path> from the classpath.
package net.minecraft.server.packs.resources;

import java.net.URL;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

@FunctionalInterface
public interface ResourceManager extends ResourceProvider {

    /** Stand-in: a manager over the class loader's assets/<namespace>/<path> files. */
    static ResourceManager ofClasspath(ClassLoader loader) {
        return id -> {
            String path = "assets/" + id.m_135827_() + "/" + id.m_135815_();
            URL url = loader.getResource(path);
            if (url == null) {
                return Optional.empty();
            }
            return Optional.of(new Resource(url::openStream));
        };
    }
}
