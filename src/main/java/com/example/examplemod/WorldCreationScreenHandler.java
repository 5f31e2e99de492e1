/*
 * Adds a client-side button to the create-world screen that toggles an infection difficulty
 * between NORMAL and HARD, and hands the choice to later code through a text file in the game
 * directory. The static selectedDifficulty is shared by the button, setSelectedDifficulty and the
 * file writer, and each change rewrites the file with the constant's name. readDifficultyFromFile
 * consumes that file, deleting it once parsed, and returns NORMAL when it is absent, as it is
 * after a fresh screen with no click.
 */
package com.example.examplemod;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.worldselection.CreateWorldScreen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLPaths;

@Mod.EventBusSubscriber(modid = "dropletinfection", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class WorldCreationScreenHandler {

    /**
     * Both labels use one translation key, with the difficulty's own key passed as its argument.
     */
    private static final Component BUTTON_TEXT_NORMAL = Component.m_237110_(
        "gui.dropletinfection.difficulty_button",
        Component.m_237115_("gui.dropletinfection.difficulty.normal")
    );
    private static final Component BUTTON_TEXT_HARD = Component.m_237110_(
        "gui.dropletinfection.difficulty_button",
        Component.m_237115_("gui.dropletinfection.difficulty.hard")
    );
    
    /**
     * Holds only the enum constant's name, such as HARD.
     */
    private static final Path DIFFICULTY_FILE = 
        FMLPaths.GAMEDIR.get().resolve("dropletinfection_difficulty.txt");
    
    private static InfectionWorldData.InfectionDifficulty selectedDifficulty = 
        InfectionWorldData.InfectionDifficulty.NORMAL;
    
    /**
     * Kept only to tell a newly opened screen from a repeated init of the same one.
     */
    private static CreateWorldScreen currentScreen;
    
    @SubscribeEvent
    public static void onScreenInit(ScreenEvent.Init.Post event) {
        if (event.getScreen() instanceof CreateWorldScreen) {
            CreateWorldScreen screen = (CreateWorldScreen) event.getScreen();
            // Each new create-world screen resets the choice to NORMAL and removes any leftover
            // file, so an earlier selection never carries into a new world. Initialising the same
            // screen again (a resize, or back from one of its sub-screens) keeps the choice.
            if (screen != currentScreen) {
                currentScreen = screen;
                selectedDifficulty = InfectionWorldData.InfectionDifficulty.NORMAL;
                
                clearDifficultyFile();
            }
            
            int buttonX = 10;
            int buttonY = screen.f_96544_ - 30;
            
            // A fresh button is built on every init, so its label comes from the kept choice
            // rather than from a stored widget.
            Button difficultyButton = Button.m_253074_(
                getButtonText(),
                btn -> {
                    // Any value other than NORMAL flips back to NORMAL; the label and the file are
                    // updated on each click, so the file holds the last choice.
                    selectedDifficulty = selectedDifficulty == InfectionWorldData.InfectionDifficulty.NORMAL 
                        ? InfectionWorldData.InfectionDifficulty.HARD 
                        : InfectionWorldData.InfectionDifficulty.NORMAL;
                    btn.m_93666_(getButtonText());
                    writeDifficultyToFile();
                }
            ).m_252987_(buttonX, buttonY, 80, 20)
            .m_253136_();
            
            event.addListener(difficultyButton);
        }
    }
    
    /**
     * Failures here and in the writer are only logged, so the screen keeps working without the
     * file.
     */
    private static void clearDifficultyFile() {
        try {
            Files.deleteIfExists(DIFFICULTY_FILE);
        } catch (Exception e) {
            DropletInfectionMod.LOGGER.error("清空难度选择文件失败", e);
        }
    }
    
    private static void writeDifficultyToFile() {
        try {
            Files.writeString(DIFFICULTY_FILE, selectedDifficulty.name());
        } catch (Exception e) {
            DropletInfectionMod.LOGGER.error("写入难度选择文件失败", e);
        }
    }
    
    private static Component getButtonText() {
        return selectedDifficulty == InfectionWorldData.InfectionDifficulty.NORMAL 
            ? BUTTON_TEXT_NORMAL 
            : BUTTON_TEXT_HARD;
    }
    
    public static InfectionWorldData.InfectionDifficulty getSelectedDifficulty() {
        return selectedDifficulty;
    }
    
    /**
     * Also writes the file, so a value set from elsewhere reaches readDifficultyFromFile the same
     * way.
     */
    public static void setSelectedDifficulty(InfectionWorldData.InfectionDifficulty difficulty) {
        selectedDifficulty = difficulty;
        writeDifficultyToFile();
    }
    
    public static InfectionWorldData.InfectionDifficulty readDifficultyFromFile() {
        try {
            if (Files.exists(DIFFICULTY_FILE)) {
                // Trimming drops surrounding whitespace such as a newline; text that is not a
                // constant name makes valueOf throw, which lands in the catch and yields NORMAL.
                String content = Files.readString(DIFFICULTY_FILE).trim();
                InfectionWorldData.InfectionDifficulty result = 
                    InfectionWorldData.InfectionDifficulty.valueOf(content);
                // Deleted only after a successful parse, so one stored choice is read once.
                Files.deleteIfExists(DIFFICULTY_FILE);
                return result;
            }
        } catch (Exception e) {
            DropletInfectionMod.LOGGER.error("读取难度选择文件失败", e);
        }
        return InfectionWorldData.InfectionDifficulty.NORMAL;
    }
}
