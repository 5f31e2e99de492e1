// Stand-in for Forge's FMLPaths: the game directory (system property "dropletinfection.gamedir", else the working dir).
package net.minecraftforge.fml.loading;

import java.nio.file.Path;
import java.nio.file.Paths;

public enum FMLPaths {
    GAMEDIR;

    public Path get() {
        String dir = System.getProperty("dropletinfection.gamedir");
        return (dir == null || dir.isEmpty() ? Paths.get("") : Paths.get(dir)).toAbsolutePath();
    }
}
