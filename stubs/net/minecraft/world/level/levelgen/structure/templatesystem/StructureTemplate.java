// Stand-in for Minecraft's StructureTemplate: a structure file's blocks, placed into a level as stored.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class StructureTemplate {
    private final List<PlacedBlock> blocks = new ArrayList<>();

    public StructureTemplate() {
    }

    /**
     * placeInWorld: sets each stored block at pos + its offset through the level's m_7731_.
     * Rotation and mirror are not applied. Returns true.
     */
    public boolean m_230328_(ServerLevelAccessor level, BlockPos pos, BlockPos pivot, StructurePlaceSettings settings,
            RandomSource random, int flags) {
        if (!(level instanceof Level writable)) {
            throw new IllegalArgumentException("Cannot place a structure into " + level);
        }
        for (PlacedBlock block : blocks) {
            BlockPos target = pos.m_7918_(block.offset().m_123341_(), block.offset().m_123342_(), block.offset().m_123343_());
            writable.m_7731_(target, block.state(), flags);
        }
        return true;
    }

    /**
     * Stand-in load: reads "palette" (or the first of "palettes": Name and
     * Properties per entry) and "blocks" (pos as 3 ints, state as a palette index).
     * Unknown block names read as air; unknown properties are skipped.
     */
    public void load(CompoundTag tag) {
        blocks.clear();
        ListTag paletteList = tag.m_128437_("palette", Tag.TAG_COMPOUND);
        if (paletteList.isEmpty()) {
            ListTag palettes = tag.m_128437_("palettes", Tag.TAG_LIST);
            if (!palettes.isEmpty() && palettes.get(0) instanceof ListTag first) {
                paletteList = first;
            }
        }
        List<BlockState> palette = new ArrayList<>();
        for (int i = 0; i < paletteList.size(); i++) {
            palette.add(readState(paletteList.m_128728_(i)));
        }

        ListTag blockList = tag.m_128437_("blocks", Tag.TAG_COMPOUND);
        for (int i = 0; i < blockList.size(); i++) {
            CompoundTag entry = blockList.m_128728_(i);
            ListTag posList = entry.m_128437_("pos", Tag.TAG_INT);
            int index = entry.m_128451_("state");
            if (posList.size() != 3 || index < 0 || index >= palette.size()) {
                continue;
            }
            BlockPos offset = new BlockPos(posList.m_128763_(0), posList.m_128763_(1), posList.m_128763_(2));
            blocks.add(new PlacedBlock(offset, palette.get(index)));
        }
    }

    private static BlockState readState(CompoundTag entry) {
        ResourceLocation id = ResourceLocation.m_135820_(entry.m_128461_("Name"));
        Block block = id == null ? null : BuiltInRegistries.f_256975_.m_7745_(id);
        if (block == null) {
            return Blocks.f_50016_.m_49966_();
        }
        BlockState state = block.m_49966_();
        CompoundTag properties = entry.m_128469_("Properties");
        for (String name : properties.m_128431_()) {
            Property<?> property = block.m_49965_().m_61081_(name);
            if (property != null) {
                state = withValue(state, property, properties.m_128461_(name));
            }
        }
        return state;
    }

    private static <T extends Comparable<T>> BlockState withValue(BlockState state, Property<T> property, String value) {
        return property.m_6215_(value).map(v -> state.m_61124_(property, v)).orElse(state);
    }

    /** One block of a template: its offset from the placement position and its state. */
    public record PlacedBlock(BlockPos offset, BlockState state) {
    }
}
