/*
 * Shows infection labels over infected non-player mobs near players who have switched the display
 * on. The enabled set holds player UUIDs in memory. A server-wide counter limits the scan to every
 * 20th end-of-tick, and each scan labels every infected living entity within 128 blocks of each
 * enabled player's bounding box. Labels are set as visible custom names and are removed only
 * through clearDisplayName.
 */
package com.example.examplemod;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * 感染标记实时显示
 *
 * 开启显示的玩家周围128格内的已感染生物，头顶显示感染状态；每秒刷新一次。
 * 清除时只移除本类设置的名字，其它名字保持不变。
 */
@Mod.EventBusSubscriber(modid = DropletInfectionMod.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class InfectionDisplayManager {
    private static final String INFECTED_LABEL = "[已感染]";
    private static final String FATAL_LABEL = "[致命感染]";
    private static final int REFRESH_INTERVAL = 20;
    private static final double DISPLAY_RANGE = 128;

    /**
     * Shared by all players on the server and held only in memory, so it starts empty whenever the
     * class is loaded.
     */
    private static final Set<UUID> ENABLED_PLAYERS = new HashSet<>();
    private static int tickCounter = 0;

    public static void setDisplayEnabled(ServerPlayer player, boolean enabled) {
        if (enabled) {
            ENABLED_PLAYERS.add(player.m_20148_());
        } else {
            ENABLED_PLAYERS.remove(player.m_20148_());
        }
    }

    /**
     * Replaces any existing custom name. Fatal infection takes precedence and shows in dark red;
     * ordinary infection shows in red.
     */
    public static void applyDisplayName(LivingEntity entity) {
        boolean fatal = InfectionNBTUtil.hasFatalInfection(entity);
        entity.m_6593_(Component.m_237113_(fatal ? FATAL_LABEL : INFECTED_LABEL)
                .m_130940_(fatal ? ChatFormatting.DARK_RED : ChatFormatting.RED));
        entity.m_20340_(true);
    }

    public static void clearDisplayName(LivingEntity entity) {
        Component name = entity.m_7770_();
        if (name != null && (name.getString().equals(INFECTED_LABEL) || name.getString().equals(FATAL_LABEL))) {
            // Name and visibility are cleared together, undoing both steps of applyDisplayName.
            entity.m_6593_(null);
            entity.m_20340_(false);
        }
    }

    /**
     * 每秒为开启显示的玩家刷新一次周围已感染生物的名字
     */
    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END || ENABLED_PLAYERS.isEmpty()) return;
        // The counter only advances on END phases while someone is enabled; at 20 ticks per second
        // this runs once per second.
        if (++tickCounter % REFRESH_INTERVAL != 0) return;

        for (ServerPlayer player : event.getServer().m_6846_().m_11314_()) {
            if (!ENABLED_PLAYERS.contains(player.m_20148_())) continue;
            // The player's bounding box is inflated by 128 on every side; players are filtered
            // out, so only non-player mobs get labels.
            for (LivingEntity entity : player.m_9236_().m_6443_(
                    LivingEntity.class,
                    player.m_20191_().m_82400_(DISPLAY_RANGE),
                    e -> !(e instanceof ServerPlayer) && InfectionNBTUtil.hasAnyInfection(e))) {
                applyDisplayName(entity);
            }
        }
    }
}
