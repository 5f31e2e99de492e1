// Stand-in for Minecraft's StructurePlaceSettings: options for placing a structure template (not kept; templates place as stored).
package net.minecraft.world.level.levelgen.structure.templatesystem;

import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;

public class StructurePlaceSettings {
    public StructurePlaceSettings() {
    }

    /** setRotation */
    public StructurePlaceSettings m_74379_(Rotation rotation) {
        return this;
    }

    /** setMirror */
    public StructurePlaceSettings m_74377_(Mirror mirror) {
        return this;
    }

    /** setIgnoreEntities */
    public StructurePlaceSettings m_74392_(boolean ignoreEntities) {
        return this;
    }

    /** setKnownShape */
    public StructurePlaceSettings m_163782_(boolean knownShape) {
        return this;
    }
}
