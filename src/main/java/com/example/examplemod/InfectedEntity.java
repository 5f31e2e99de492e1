package com.example.examplemod;

/**
 * 感染阵营标记接口
 *
 * 实现它的生物属于感染方（DropletInfectionMod.isInfectedCreature 为真）。没有成员。
 */
public interface InfectedEntity {
}
