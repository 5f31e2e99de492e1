// Stand-in for Minecraft's LookControl: turns the mob's head and body toward a wanted point at once when it ticks.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class LookControl {

    protected final Mob f_24937_;
    protected double f_24940_;
    protected double f_24941_;
    protected double f_24942_;
    protected int f_186068_;

    public LookControl(Mob mob) {
        this.f_24937_ = mob;
    }

    /** setLookAt an entity's eyes. */
    public void m_24960_(Entity entity, float maxYRot, float maxXRot) {
        m_24950_(entity.m_20185_(), entity.m_20188_(), entity.m_20189_(), maxYRot, maxXRot);
    }

    public void m_24950_(double x, double y, double z, float maxYRot, float maxXRot) {
        this.f_24940_ = x;
        this.f_24941_ = y;
        this.f_24942_ = z;
        this.f_186068_ = 2;
    }

    /** tick: while a look is wanted, faces the point (no turn-speed limit). */
    public void m_8128_() {
        if (f_186068_ <= 0) {
            return;
        }
        f_186068_--;
        double dx = f_24940_ - f_24937_.m_20185_();
        double dy = f_24941_ - f_24937_.m_20188_();
        double dz = f_24942_ - f_24937_.m_20189_();
        double horizontal = Math.sqrt(dx * dx + dz * dz);
        if (horizontal < 1.0E-5D && Math.abs(dy) < 1.0E-5D) {
            return;
        }
        float yaw = (float) (Math.toDegrees(Math.atan2(dz, dx)) - 90.0D);
        float pitch = (float) -Math.toDegrees(Math.atan2(dy, horizontal));
        f_24937_.m_5616_(yaw);
        f_24937_.m_146922_(yaw);
        f_24937_.m_146926_(pitch);
    }
}
