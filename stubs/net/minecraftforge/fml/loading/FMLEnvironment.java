// Stand-in for Forge's FMLEnvironment: the physical side, CLIENT in this one-process host.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    public static Dist dist = Dist.CLIENT;
}
