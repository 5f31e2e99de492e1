/*
 * Exercises client-side parts against a test world and the game's client instance: entity
 * renderers picking shared textures, the create-world difficulty button and its file, the star
 * travel screen layout, and the star field renderer switching to the data-flow shader once it is
 * registered.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.Function;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.worldselection.CreateWorldScreen;
import net.minecraft.client.renderer.RecordingBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RegisterShadersEvent;
import net.minecraftforge.fml.loading.FMLPaths;
import org.junit.jupiter.api.Test;

class ClientTest {
    final TestWorld w = new TestWorld();
    final Minecraft mc = Minecraft.m_91087_();

    /** Renders a spawned entity and a copy loaded from its save: both get the registered texture named by path. */
    private <T extends Entity> void sharedTexture(EntityType<T> type, Function<T, String> path) {
        // b is a fresh entity of the same type loaded from a's save data, so both should carry the
        // same seed and therefore name the same texture.
        T a = w.spawn(type, 0, 65, 3), b = type.m_20615_(w.level);
        b.m_20258_(a.m_20240_(new CompoundTag()));
        var renderer = EntityRenderers.createRenderer(type);
        ResourceLocation texture = renderer.m_5478_(a);
        assertEquals(new ResourceLocation("dropletinfection", path.apply(a)), texture);
        assertEquals(texture, renderer.m_5478_(b));
        // The texture must also be present on the client, not merely named.
        assertNotNull(mc.m_91097_().m_118506_(texture));
    }

    /**
     * Assumes the current screen's first child is a Button.
     */
    private Button button() { return (Button) mc.f_91080_.children().get(0); }

    @Test
    void entitiesWithTheSameSeedShareOneRegisteredTexture() {
        sharedTexture(DropletInfectionMod.PROCEDURAL_TEXTURE_ENTITY.get(), e -> "procedural_texture_" + e.getTextureSeed() + "_" + e.getGrayToneType());
        sharedTexture(DropletInfectionMod.INFECTED_ZOMBIE.get(), e -> "infected_zombie_" + e.getTextureSeed() + "_" + e.getClawColorType());
    }

    @Test
    void createWorldDifficultyButtonFlipsAndWritesTheFile() throws Exception {
        Path file = FMLPaths.GAMEDIR.get().resolve("dropletinfection_difficulty.txt");
        mc.m_91152_(new CreateWorldScreen());
        // A new create-world screen starts on normal.
        assertTrue(button().m_6035_().getString().endsWith("difficulty.normal"));
        button().onPress();
        assertTrue(button().m_6035_().getString().endsWith("difficulty.hard"));
        // Selecting hard writes "HARD" to dropletinfection_difficulty.txt in the game directory.
        assertEquals("HARD", Files.readString(file));
        button().onPress();
        assertTrue(button().m_6035_().getString().endsWith("difficulty.normal"));
        // This press selects hard again, yet the next screen opens at normal and the file no
        // longer exists.
        button().onPress();
        mc.m_91152_(new CreateWorldScreen());
        assertFalse(Files.exists(file));
        assertTrue(button().m_6035_().getString().endsWith("difficulty.normal"));
    }

    @Test
    void starTravelScreenHasOneCentredButton() {
        mc.m_91152_(new StarTravelScreen());
        assertEquals(1, mc.f_91080_.children().size());
        // The button is centred when twice its left edge plus its width equals the screen width.
        // The next line checks the height the same way.
        assertEquals(mc.f_91080_.f_96543_, 2 * button().m_252754_() + button().m_5711_());
        assertEquals(mc.f_91080_.f_96544_, 2 * button().m_252907_() + button().m_93694_());
    }

    @Test
    void starFieldRendererUsesTheShaderOnceLoaded() throws Exception {
        var shader = DataFlowShaderManager.class.getDeclaredField("instance");
        shader.setAccessible(true);
        // Clears the static shader instance by reflection, so the renderer starts without the
        // shader loaded.
        shader.set(null, null);
        var be = new StarFieldBlockEntity(new BlockPos(1, 2, 3), DropletInfectionMod.STAR_FIELD_BLOCK.get().m_49966_());
        var renderer = BlockEntityRenderers.createRenderer(DropletInfectionMod.STAR_FIELD_BLOCK_ENTITY.get());
        RecordingBufferSource before = new RecordingBufferSource(), after = new RecordingBufferSource();
        renderer.m_6922_(be, 0, new PoseStack(), before, 0, 0);
        // Without the shader, the block goes to the fallback render type as 24 vertices, four for
        // each of six faces.
        assertEquals(24, before.vertices(RenderType.m_173242_()).size());
        DataFlowShaderManager.onRegisterShaders(new RegisterShadersEvent(mc.m_91098_()));
        // A camera position of 4,5,6 should reach the shader as CamPos.
        mc.f_91063_.m_109153_().setPosition(new Vec3(4, 5, 6));
        renderer.m_6922_(be, 0, new PoseStack(), after, 0, 0);
        assertEquals(24, after.vertices(DataFlowShaderManager.DATA_FLOW_RENDER_TYPE).size());
        var loaded = DataFlowShaderManager.DATA_FLOW_RENDER_TYPE.state().shaderState().shader().get();
        assertArrayEquals(new float[] {1, 2, 3}, loaded.m_173348_("BlockPos").floats());
        assertArrayEquals(new float[] {4, 5, 6}, loaded.m_173348_("CamPos").floats());
        // A second block in the same frame, then the frame's end: each block is drawn with its own position.
        renderer.m_6922_(new StarFieldBlockEntity(new BlockPos(7, 8, 9), DropletInfectionMod.STAR_FIELD_BLOCK.get().m_49966_()), 0, new PoseStack(), after, 0, 0);
        after.m_109912_(DataFlowShaderManager.DATA_FLOW_RENDER_TYPE);
        // Ending the render type's batch flushes the two blocks as separate draws rather than one
        // merged draw.
        assertEquals(2, after.draws().size());
        assertArrayEquals(new float[] {1, 2, 3}, after.draws().get(0).uniforms().get("BlockPos"));
        assertArrayEquals(new float[] {7, 8, 9}, after.draws().get(1).uniforms().get("BlockPos"));
    }
}
