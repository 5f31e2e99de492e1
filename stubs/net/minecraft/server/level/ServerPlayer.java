// Stand-in for Minecraft's ServerPlayer: the server's player, with its connection, game mode, respawn point and cross-level teleport.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {

    public ServerGamePacketListenerImpl f_8906_;
    public final MinecraftServer f_8924_;

    /** Stand-in ctor: a player in the level, with a connection to the server. */
    public ServerPlayer(MinecraftServer server, ServerLevel level) {
        super(level);
        this.f_8924_ = server;
        this.f_8906_ = new ServerGamePacketListenerImpl();
    }

    public ServerLevel m_284548_() {
        return (ServerLevel) m_9236_();
    }

    /** setGameMode: true when the mode changed. */
    public boolean m_143403_(GameType type) {
        if (type == gameMode) {
            return false;
        }
        gameMode = type;
        type.m_46398_(m_150110_());
        return true;
    }

    /**
     * teleportTo another (or the same) level: leaves its vehicle; across levels it leaves the old
     * level's list, takes the new level and is added to it.
     */
    public void m_8999_(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
        m_8127_();
        if (level != m_9236_()) {
            m_20153_();
            Level old = m_9236_();
            if (old != null) {
                old.removeEntityQuietly(this);
            }
            m_284535_(level);
            m_7678_(x, y, z, yRot, xRot);
            level.m_7967_(this);
        } else {
            m_7678_(x, y, z, yRot, xRot);
        }
        m_20256_(net.minecraft.world.phys.Vec3.f_82478_);
    }

    @Override
    public void m_6021_(double x, double y, double z) {
        m_8999_(m_284548_(), x, y, z, m_146908_(), m_146909_());
    }

    /** getRespawnPosition: no respawn point is ever set here, so null. */
    public BlockPos m_8961_() {
        return null;
    }
}
