// Stand-in for Minecraft's Resource: one found asset that opens a fresh stream on each call.
package net.minecraft.server.packs.resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class Resource {
    private final IoSupplier<InputStream> streamSupplier;

    /** Stand-in constructor: how to open it. */
    public Resource(IoSupplier<InputStream> streamSupplier) {
        this.streamSupplier = streamSupplier;
    }

    /** open: a fresh stream; the caller closes it. */
    public InputStream m_215507_() throws IOException {
        return streamSupplier.get();
    }
}
