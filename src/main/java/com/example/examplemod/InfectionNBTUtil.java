/*
 * Stores an entity's infection level as an int under one key in its Forge persistent data, where
 * an absent key reads as 0. setInfection only raises 0 to 1, while setFatalInfection writes 2
 * unconditionally.
 */
package com.example.examplemod;

import net.minecraft.world.entity.LivingEntity;

/**
 * 感染标记，存在实体的持久数据里，随实体一起保存。
 * 0 = 未感染，1 = 已感染，2 = 致命感染；致命感染不会被降级。
 */
public class InfectionNBTUtil {
    private static final String INFECTION_KEY = "DropletInfectionLevel";
    private static final int INFECTED = 1;
    private static final int FATAL = 2;

    public static void setInfection(LivingEntity entity) {
        if (getInfectionLevel(entity) < INFECTED) {
            entity.getPersistentData().m_128405_(INFECTION_KEY, INFECTED);
        }
    }

    public static void setFatalInfection(LivingEntity entity) {
        entity.getPersistentData().m_128405_(INFECTION_KEY, FATAL);
    }

    /**
     * Both checks are thresholds, so a fatally infected entity also counts as having any
     * infection.
     */
    public static boolean hasAnyInfection(LivingEntity entity) {
        return getInfectionLevel(entity) >= INFECTED;
    }

    public static boolean hasFatalInfection(LivingEntity entity) {
        return getInfectionLevel(entity) >= FATAL;
    }

    private static int getInfectionLevel(LivingEntity entity) {
        return entity.getPersistentData().m_128451_(INFECTION_KEY);
    }
}
