/*
 * Uses the red object placer against a TestWorld backed by a WorldSave the tests keep. It checks
 * the positions RedObjectManager records, the client cache it syncs, item use and persistence.
 * Each call to use puts the shared stack of five into the main hand and calls the item's use-on
 * method with a hit on the given face of the given block.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.GameType;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class RedObjectTest {
    /**
     * Keeping the save lets theSavedListSurvivesAReload build a second world over the same data.
     */
    final MinecraftServer.WorldSave save = new MinecraftServer.WorldSave();
    final TestWorld w = new TestWorld(save);
    final ItemStack stack = new ItemStack(DropletInfectionMod.RED_OBJECT_PLACER.get(), 5);
    /**
     * The recorded spot is the block next to the clicked face: clicking the top of (2,64,2) gives
     * (2,65,2).
     */
    final BlockPos spot = new BlockPos(2, 65, 2);

    private void use(int x, int y, int z, Direction face) {
        w.player.m_21008_(InteractionHand.MAIN_HAND, stack);
        stack.m_41720_().m_6225_(new UseOnContext(w.player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.f_82478_, face, new BlockPos(x, y, z), false)));
    }

    private List<BlockPos> saved(TestWorld world) { return RedObjectManager.get(world.level).getObjects().stream().map(RedObject::getPos).toList(); }

    @Test
    void usingThePlacerRecordsTheSpotBesideTheFaceAndSyncsTheClient() {
        // The cache is static, so it is cleared first to drop positions left by earlier tests.
        RedObjectClientCache.clear();
        use(2, 64, 2, Direction.UP);
        assertEquals(List.of(spot), saved(w));
        assertEquals(List.of(spot), RedObjectClientCache.getPositions());
    }

    @Test
    void eachUseTakesOneItemExceptInCreative() {
        use(2, 64, 2, Direction.UP);
        assertEquals(4, stack.m_41613_());
        w.player.m_143403_(GameType.CREATIVE);
        use(5, 64, 5, Direction.UP);
        // In creative mode the count stays at 4, yet the second spot is still recorded.
        assertEquals(4, stack.m_41613_());
        assertEquals(2, saved(w).size());
    }

    @Test
    void aSecondUseOnTheSameSpotAddsNothingAndTakesNoItem() {
        use(2, 64, 2, Direction.UP);
        // Clicking the west face of (3,65,2) also points at (2,65,2), so the duplicate is refused
        // and no item is used.
        use(3, 65, 2, Direction.WEST);
        assertEquals(List.of(spot), saved(w));
        assertEquals(4, stack.m_41613_());
    }

    @Test
    void theSavedListSurvivesAReload() {
        use(2, 64, 2, Direction.UP);
        // saveAll writes the manager's data into save before a new world reads it.
        w.server.saveAll();
        assertEquals(List.of(spot), saved(new TestWorld(save)));
    }
}
