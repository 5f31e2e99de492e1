// Stand-in for Minecraft's StructureTemplateManager: finds structure templates as .nbt files on the class path.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.resources.ResourceLocation;

public class StructureTemplateManager {
    private final Map<ResourceLocation, Optional<StructureTemplate>> cache = new HashMap<>();

    /** Stand-in constructor: templates come from the class path. */
    public StructureTemplateManager() {
    }

    /**
     * get: the template at data/<ns>/structures/<path>.nbt (gzip binary NBT), or empty when
     * there is no such file or it cannot be read.
     */
    public Optional<StructureTemplate> m_230407_(ResourceLocation id) {
        return cache.computeIfAbsent(id, StructureTemplateManager::load);
    }

    private static Optional<StructureTemplate> load(ResourceLocation id) {
        String path = "data/" + id.m_135827_() + "/structures/" + id.m_135815_() + ".nbt";
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) {
            loader = StructureTemplateManager.class.getClassLoader();
        }
        try (InputStream in = loader.getResourceAsStream(path)) {
            if (in == null) {
                return Optional.empty();
            }
            CompoundTag tag = NbtIo.m_128937_(in);
            StructureTemplate template = new StructureTemplate();
            template.load(tag);
            return Optional.of(template);
        } catch (IOException | RuntimeException e) {
            System.err.println("Couldn't load structure " + id + ": " + e);
            return Optional.empty();
        }
    }
}
