/*
 * Registers one Brigadier command tree, feimogranran, and binds each subcommand to a private
 * static handler that reads context.getSource() and sends chat lines. Each handler returns 1 once
 * it has sent its output and 0 when it exits early. The info handlers query nearby mother entities
 * or the InfectionStageManager and only format values. The infection handler stores a per-player
 * flag in InfectionDisplayManager and updates nearby entities at once. The difficulty handlers
 * write InfectionWorldData for the source's level, then rewrite the health of existing entities
 * through applyDifficultyToAllEntities and applyHealth; the wardengod handler tags nearby wardens
 * and raises two of their attributes.
 */
package com.example.examplemod;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.context.CommandContext;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.warden.Warden;

/**
 * 飞沫感染指令注册类
 *
 * 可用指令：
 * - /feimogranran mother  - 查看附近总母体的类型阶数和信息
 * - /feimogranran mindmother  - 查看附近思维母体的类型阶数和信息
 * - /feimogranran stage   - 查看全局感染阶段信息
 * - /feimogranran infection <true/false>  - 开启/关闭范围内感染标记实时显示
 * - /feimogranran difficulty <normal/hard>  - 设置自定义难度，并更新世界中已有感染生物的血量
 * - /feimogranran checkdifficulty  - 查看当前难度状态
 * - /feimogranran wardengod  - 将范围内的坚守者转化为无敌形态（攻击力和血量拉满）
 */
public class ModCommands {

    /**
     * The root node passes 0 to its requires predicate, while difficulty and wardengod add their
     * own requires with 2. A source that fails a node's predicate cannot reach that node or its
     * children, so the level 2 check applies only to those two branches. The infection node has no
     * executes of its own, so it runs only when its bool argument is supplied.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(
                Commands.m_82127_("feimogranran")
                        .requires(source -> source.m_6761_(0))

                        // /feimogranran mother - 查看附近总母体信息
                        .then(Commands.m_82127_("mother")
                                .executes(ModCommands::executeMotherInfo))

                        // /feimogranran mindmother - 查看思维母体信息
                        .then(Commands.m_82127_("mindmother")
                                .executes(ModCommands::executeMindMotherInfo))

                        // /feimogranran stage - 查看全局阶段信息
                        .then(Commands.m_82127_("stage")
                                .executes(ModCommands::executeStageInfo))

                        // /feimogranran infection <enabled> - 开启/关闭感染标记实时显示
                        .then(Commands.m_82127_("infection")
                                .then(Commands.m_82129_("enabled", BoolArgumentType.bool())
                                        .executes(ModCommands::executeInfectionToggle)))

                        // /feimogranran difficulty <normal/hard> - 设置难度
                        .then(Commands.m_82127_("difficulty")
                                .requires(source -> source.m_6761_(2))
                                .then(Commands.m_82127_("normal")
                                        .executes(ModCommands::executeSetNormal))
                                .then(Commands.m_82127_("hard")
                                        .executes(ModCommands::executeSetHard)))

                        // /feimogranran checkdifficulty - 查看当前难度
                        .then(Commands.m_82127_("checkdifficulty")
                                .executes(ModCommands::executeCheckDifficulty))

                        // /feimogranran wardengod - 激活坚守者无敌形态
                        .then(Commands.m_82127_("wardengod")
                                .requires(source -> source.m_6761_(2))
                                .executes(ModCommands::executeWardenGodMode))
        );
    }

    /**
     * /feimogranran mother - 查看附近总母体信息
     */
    private static int executeMotherInfo(CommandContext<CommandSourceStack> context) {
        // Every handler starts with this guard: it returns 0 without a message when the level's
        // f_46443_ flag is set.
        CommandSourceStack source = context.getSource();
        if (source.m_81372_().f_46443_) return 0;

        // The search box below is built around the player, so a source whose m_81373_ is not a
        // ServerPlayer gets an error and result 0.
        if (!(source.m_81373_() instanceof ServerPlayer player)) {
            source.m_81352_(Component.m_237113_("该指令只能由玩家执行"));
            return 0;
        }

        // 在玩家周围128格内搜索所有总母体（包括所有阶数）
        List<OverlordMotherBase> allMothers = new ArrayList<>();
        // Five separate queries, one per tier class, all over the same box, are merged into one
        // list typed by OverlordMotherBase. The nearest search below therefore compares mothers
        // across all tiers.
        allMothers.addAll(player.m_9236_().m_45976_(
                OverlordMotherTier1.class,
                player.m_20191_().m_82400_(128)
        ));
        allMothers.addAll(player.m_9236_().m_45976_(
                OverlordMotherTier2.class,
                player.m_20191_().m_82400_(128)
        ));
        allMothers.addAll(player.m_9236_().m_45976_(
                OverlordMotherTier3.class,
                player.m_20191_().m_82400_(128)
        ));
        allMothers.addAll(player.m_9236_().m_45976_(
                OverlordMotherTier4.class,
                player.m_20191_().m_82400_(128)
        ));
        allMothers.addAll(player.m_9236_().m_45976_(
                OverlordMotherTier5.class,
                player.m_20191_().m_82400_(128)
        ));

        // An empty list means none of the five queries matched, so the command fails here rather
        // than reading allMothers.get(0) below.
        if (allMothers.isEmpty()) {
            source.m_81352_(Component.m_237113_("附近未找到任何总母体"));
            return 0;
        }

        // 找到最近的总母体
        OverlordMotherBase nearest = allMothers.get(0);
        // A linear scan seeded with the first element. The strict less-than keeps the earlier
        // entry on a tie, so an equally distant mother from the Tier1 query beats one from a later
        // query. The compared value is square-rooted below for display, so 100.0 shows as 10.0 格.
        double nearestDist = player.m_20280_(nearest);
        for (OverlordMotherBase mother : allMothers) {
            double dist = player.m_20280_(mother);
            if (dist < nearestDist) {
                nearest = mother;
                nearestDist = dist;
            }
        }

        // 确定阶数
        String tierName;
        // Each list element came from one of the five tier queries, so one of these branches
        // matches. The first matching instanceof decides the label.
        if (nearest instanceof OverlordMotherTier1) {
            tierName = "一阶";
        } else if (nearest instanceof OverlordMotherTier2) {
            tierName = "二阶";
        } else if (nearest instanceof OverlordMotherTier3) {
            tierName = "三阶";
        } else if (nearest instanceof OverlordMotherTier4) {
            tierName = "四阶";
        } else if (nearest instanceof OverlordMotherTier5) {
            tierName = "五阶";
        } else {
            tierName = "未知";
        }

        // ======================== 收集显示信息 ========================
        double distance = Math.sqrt(nearestDist);
        // The getter results are copied into effectively final locals because the message lambdas
        // below capture them, and nearest itself is reassigned in the loop.
        int interval = nearest.getAdvancedSpawnInterval();
        float health = nearest.m_21223_();
        float maxHealth = nearest.m_21233_();
        // The int casts truncate toward zero, so an x of -3.7 is shown as -3, not -4.
        int x = (int) nearest.m_20185_();
        int y = (int) nearest.m_20186_();
        int z = (int) nearest.m_20189_();

        // 大脑数量和进化阶段信息
        int brainCount = nearest.getBrainCount();
        int motherStage = nearest.getMotherStage();
        int maxMotherStage = nearest.getMaxMotherStage();
        int brainsToNext = nearest.getBrainsToNextStage();

        // 发送信息
        source.m_288197_(() -> Component.m_237113_("===== 最近母体信息 ====="), false);
        source.m_288197_(() -> Component.m_237113_("类型阶数: " + tierName), false);
        source.m_288197_(() -> Component.m_237113_("进化阶段: " + motherStage + " / " + maxMotherStage), false);
        source.m_288197_(() -> Component.m_237113_("大脑数量: " + brainCount), false);
        // The brain count still needed is shown only while motherStage is below maxMotherStage; at
        // or above the maximum, a fixed line replaces it.
        if (motherStage < maxMotherStage) {
            source.m_288197_(() -> Component.m_237113_("距离下一阶段还需: " + brainsToNext + " 大脑"), false);
        } else {
            source.m_288197_(() -> Component.m_237113_("已达到最高进化阶段"), false);
        }
        source.m_288197_(() -> Component.m_237113_("距离: " + String.format("%.1f", distance) + " 格"), false);
        // Integer division by 20 truncates, so an interval of 250 displays as 12 秒 and anything
        // under 20 displays as 0.
        source.m_288197_(() -> Component.m_237113_("进阶体生成间隔: " + (interval / 20) + " 秒"), false);
        // %.0f rounds instead of truncating, so a health of 19.6 is shown as 20.
        source.m_288197_(() -> Component.m_237113_("生命值: " + String.format("%.0f", health) + " / " + String.format("%.0f", maxHealth)), false);
        source.m_288197_(() -> Component.m_237113_("位置: [" + x + ", " + y + ", " + z + "]"), false);

        return 1;
    }

    /**
     * /feimogranran mindmother - 查看附近思维母体信息
     */
    private static int executeMindMotherInfo(CommandContext<CommandSourceStack> context) {
        // Follows the same flow as executeMotherInfo, using MindMotherBase and its five tier
        // classes. Only the displayed fields differ: the control interval replaces the spawn
        // interval, and the control range is added.
        CommandSourceStack source = context.getSource();
        if (source.m_81372_().f_46443_) return 0;

        if (!(source.m_81373_() instanceof ServerPlayer player)) {
            source.m_81352_(Component.m_237113_("该指令只能由玩家执行"));
            return 0;
        }

        // 在玩家周围128格内搜索所有思维母体（包括所有阶数）
        List<MindMotherBase> allMothers = new ArrayList<>();
        allMothers.addAll(player.m_9236_().m_45976_(
                MindMotherTier1.class,
                player.m_20191_().m_82400_(128)
        ));
        allMothers.addAll(player.m_9236_().m_45976_(
                MindMotherTier2.class,
                player.m_20191_().m_82400_(128)
        ));
        allMothers.addAll(player.m_9236_().m_45976_(
                MindMotherTier3.class,
                player.m_20191_().m_82400_(128)
        ));
        allMothers.addAll(player.m_9236_().m_45976_(
                MindMotherTier4.class,
                player.m_20191_().m_82400_(128)
        ));
        allMothers.addAll(player.m_9236_().m_45976_(
                MindMotherTier5.class,
                player.m_20191_().m_82400_(128)
        ));

        if (allMothers.isEmpty()) {
            source.m_81352_(Component.m_237113_("附近未找到任何思维母体"));
            return 0;
        }

        // 找到最近的思维母体
        MindMotherBase nearest = allMothers.get(0);
        // The same tie rule applies: on equal squared distance, the mother found by the earlier
        // tier query is kept.
        double nearestDist = player.m_20280_(nearest);
        for (MindMotherBase mother : allMothers) {
            double dist = player.m_20280_(mother);
            if (dist < nearestDist) {
                nearest = mother;
                nearestDist = dist;
            }
        }

        // 确定阶数
        String tierName;
        if (nearest instanceof MindMotherTier1) {
            tierName = "一阶";
        } else if (nearest instanceof MindMotherTier2) {
            tierName = "二阶";
        } else if (nearest instanceof MindMotherTier3) {
            tierName = "三阶";
        } else if (nearest instanceof MindMotherTier4) {
            tierName = "四阶";
        } else if (nearest instanceof MindMotherTier5) {
            tierName = "五阶";
        } else {
            tierName = "未知";
        }

        // ======================== 收集显示信息 ========================
        double distance = Math.sqrt(nearestDist);
        // The control range is printed unchanged, while the control interval is divided by 20
        // before display.
        int controlInterval = nearest.getControlInterval();
        int controlRange = nearest.getControlRange();
        float health = nearest.m_21223_();
        float maxHealth = nearest.m_21233_();
        int x = (int) nearest.m_20185_();
        int y = (int) nearest.m_20186_();
        int z = (int) nearest.m_20189_();

        // 大脑数量和进化阶段信息
        int brainCount = nearest.getBrainCount();
        int motherStage = nearest.getMotherStage();
        int maxMotherStage = nearest.getMaxMotherStage();
        int brainsToNext = nearest.getBrainsToNextStage();

        // 发送信息
        source.m_288197_(() -> Component.m_237113_("===== 最近思维母体信息 ====="), false);
        source.m_288197_(() -> Component.m_237113_("类型阶数: " + tierName), false);
        source.m_288197_(() -> Component.m_237113_("进化阶段: " + motherStage + " / " + maxMotherStage), false);
        source.m_288197_(() -> Component.m_237113_("大脑数量: " + brainCount), false);
        if (motherStage < maxMotherStage) {
            source.m_288197_(() -> Component.m_237113_("距离下一阶段还需: " + brainsToNext + " 大脑"), false);
        } else {
            source.m_288197_(() -> Component.m_237113_("已达到最高进化阶段"), false);
        }
        source.m_288197_(() -> Component.m_237113_("距离: " + String.format("%.1f", distance) + " 格"), false);
        // Truncating division, e.g. a control interval of 99 gives 4 秒.
        source.m_288197_(() -> Component.m_237113_("思维控制间隔: " + (controlInterval / 20) + " 秒"), false);
        source.m_288197_(() -> Component.m_237113_("思维控制范围: " + controlRange + " 格"), false);
        source.m_288197_(() -> Component.m_237113_("生命值: " + String.format("%.0f", health) + " / " + String.format("%.0f", maxHealth)), false);
        source.m_288197_(() -> Component.m_237113_("位置: [" + x + ", " + y + ", " + z + "]"), false);

        return 1;
    }

    /**
     * /feimogranran stage - 查看全局阶段信息
     */
    private static int executeStageInfo(CommandContext<CommandSourceStack> context) {
        // This handler needs no player, since its data is server-wide rather than tied to a
        // position.
        CommandSourceStack source = context.getSource();
        if (source.m_81372_().f_46443_) return 0;

        // The object from m_81377_ is passed to InfectionStageManager.get, so a null result ends
        // the command with an error first.
        if (source.m_81377_() == null) {
            source.m_81352_(Component.m_237113_("无法获取服务器信息"));
            return 0;
        }

        InfectionStageManager manager = InfectionStageManager.get(source.m_81377_());
        // All five values are read once into locals that the lambdas capture, so every line sent
        // reflects the same moment.
        int currentStage = manager.getCurrentStage();
        int totalBiomass = manager.getTotalBiomass();
        int maxStage = manager.getMaxStage();
        int toNext = manager.getBiomassToNextStage();
        int spawnInterval = manager.getAdvancedSpawnInterval();

        source.m_288197_(() -> Component.m_237113_("===== 全局感染阶段信息 ====="), false);
        source.m_288197_(() -> Component.m_237113_("当前阶段: " + currentStage + " / " + maxStage), false);
        source.m_288197_(() -> Component.m_237113_("总生物质: " + totalBiomass), false);
        // The biomass still needed is shown only below maxStage; at the top stage a fixed line is
        // sent instead.
        if (currentStage < maxStage) {
            source.m_288197_(() -> Component.m_237113_("距离下一阶段还需: " + toNext + " 生物质"), false);
        } else {
            source.m_288197_(() -> Component.m_237113_("已达到最高阶段"), false);
        }
        // Integer division by 20, e.g. 1210 becomes 60 秒.
        source.m_288197_(() -> Component.m_237113_("当前进阶体生成间隔: " + (spawnInterval / 20) + " 秒"), false);

        return 1;
    }

    /**
     * /feimogranran infection <enabled> - 开启/关闭范围内感染标记实时显示
     */
    private static int executeInfectionToggle(CommandContext<CommandSourceStack> context) {
        CommandSourceStack source = context.getSource();
        if (source.m_81372_().f_46443_) return 0;

        // The display flag is stored per player and the scan box is centred on that player, so any
        // other source is rejected.
        if (!(source.m_81373_() instanceof ServerPlayer player)) {
            source.m_81352_(Component.m_237113_("该指令只能由玩家执行"));
            return 0;
        }

        // The name must match the "enabled" argument declared in register; getBool fails at run
        // time if the two differ.
        boolean enabled = BoolArgumentType.getBool(context, "enabled");

        // 记录该玩家的显示状态
        InfectionDisplayManager.setDisplayEnabled(player, enabled);

        // The flag is stored before either branch, so it changes even when no entity is nearby.
        if (enabled) {
            source.m_288197_(() -> Component.m_237113_("===== 感染标记实时显示已开启 ====="), false);
            source.m_288197_(() -> Component.m_237113_("已感染生物将在头顶实时显示感染状态"), false);

            // 立即对当前范围内的生物应用显示
            List<LivingEntity> nearbyEntities = player.m_9236_().m_6443_(
                    LivingEntity.class,
                    player.m_20191_().m_82400_(128),
                    e -> !(e instanceof ServerPlayer)
            );
            // Only entities for which hasAnyInfection is true receive a display and are counted.
            // The filter above drops ServerPlayers, so the caller and other players are never
            // counted.
            int infectedCount = 0;
            for (LivingEntity entity : nearbyEntities) {
                if (InfectionNBTUtil.hasAnyInfection(entity)) {
                    InfectionDisplayManager.applyDisplayName(entity);
                    infectedCount++;
                }
            }
            // infectedCount changes inside the loop and cannot be captured, so its final value is
            // copied for the lambda.
            final int finalCount = infectedCount;
            source.m_288197_(() -> Component.m_237113_("附近已感染生物数: " + finalCount), false);
        } else {
            source.m_288197_(() -> Component.m_237113_("===== 感染标记实时显示已关闭 ====="), false);

            // 清除当前范围内生物的显示名称
            List<LivingEntity> nearbyEntities = player.m_9236_().m_6443_(
                    LivingEntity.class,
                    player.m_20191_().m_82400_(128),
                    e -> !(e instanceof ServerPlayer)
            );
            // clearDisplayName is called on every nearby non-player living entity without checking
            // hasAnyInfection first.
            for (LivingEntity entity : nearbyEntities) {
                InfectionDisplayManager.clearDisplayName(entity);
            }
        }

        return 1;
    }

    // ==================== 自定义难度指令 ====================

    /**
     * /feimogranran difficulty hard - 设置自定义难度为困难
     * 新召唤的感染生物会使用困难版血量，世界中已有的感染生物也会更新血量
     */
    private static int executeSetHard(CommandContext<CommandSourceStack> context) {
        CommandSourceStack source = context.getSource();
        if (source.m_81372_().f_46443_) return 0;

        // The difficulty is stored before existing entities are updated. Only entities in the
        // source's level are rewritten by the call below.
        InfectionWorldData data = InfectionWorldData.get(source.m_81372_());
        data.setDifficulty(InfectionWorldData.InfectionDifficulty.HARD);

        source.m_288197_(() -> Component.m_237113_("===== 自定义难度已设置为：困难 ====="), false);
        // The value that later spawns use is read from InfectionWorldData, not from this handler.
        source.m_288197_(() -> Component.m_237113_("新召唤的感染生物将使用困难血量（直接写死）"), false);

        // 更新世界中所有感染生物的血量
        applyDifficultyToAllEntities(source.m_81372_(), true);

        source.m_288197_(() -> Component.m_237113_("已更新世界中所有感染生物的血量为困难模式"), false);

        return 1;
    }

    /**
     * /feimogranran difficulty normal - 设置自定义难度为普通
     * 新召唤的感染生物会使用普通血量，世界中已有的感染生物也会更新血量
     */
    private static int executeSetNormal(CommandContext<CommandSourceStack> context) {
        CommandSourceStack source = context.getSource();
        // Mirrors executeSetHard, but stores NORMAL and passes false, so every branch of
        // applyDifficultyToAllEntities takes its normal value.
        if (source.m_81372_().f_46443_) return 0;

        InfectionWorldData data = InfectionWorldData.get(source.m_81372_());
        data.setDifficulty(InfectionWorldData.InfectionDifficulty.NORMAL);

        source.m_288197_(() -> Component.m_237113_("===== 自定义难度已设置为：普通 ====="), false);
        source.m_288197_(() -> Component.m_237113_("新召唤的感染生物将使用普通血量"), false);

        // 更新世界中所有感染生物的血量
        applyDifficultyToAllEntities(source.m_81372_(), false);

        source.m_288197_(() -> Component.m_237113_("已更新世界中所有感染生物的血量为普通模式"), false);

        return 1;
    }

    /**
     * /feimogranran checkdifficulty - 查看当前难度状态
     */
    private static int executeCheckDifficulty(CommandContext<CommandSourceStack> context) {
        CommandSourceStack source = context.getSource();
        if (source.m_81372_().f_46443_) return 0;

        // isHard is true only for HARD; any other value returned by getDifficulty is reported as
        // 普通.
        InfectionWorldData data = InfectionWorldData.get(source.m_81372_());
        InfectionWorldData.InfectionDifficulty diff = data.getDifficulty();
        boolean isHard = diff == InfectionWorldData.InfectionDifficulty.HARD;

        source.m_288197_(() -> Component.m_237113_("===== 当前自定义难度状态 ====="), false);
        source.m_288197_(() -> Component.m_237113_("自定义难度: " + (isHard ? "困难" : "普通")), false);
        // The vanilla game difficulty is shown alongside the custom one; this handler never
        // compares the two.
        source.m_288197_(() -> Component.m_237113_("游戏难度: " + source.m_81372_().m_46791_().m_19033_().getString()), false);

        if (isHard) {
            source.m_288197_(() -> Component.m_237113_("困难模式已开启 - 感染生物血量已大幅提升"), false);
        } else {
            source.m_288197_(() -> Component.m_237113_("普通模式 - 使用默认血量"), false);
            source.m_288197_(() -> Component.m_237113_("提示: 使用 /feimogranran difficulty hard 开启困难模式"), false);
        }

        return 1;
    }

    /**
     * 对世界中所有已有的感染生物应用难度设置
     *
     * @param level 服务器世界
     * @param hardMode 是否为困难模式
     */
    private static void applyDifficultyToAllEntities(ServerLevel level, boolean hardMode) {
        // Walks every entity returned by the level's m_8583_ and keeps only the living ones. The
        // else-if chain means the first matching type decides, so an entity that is both an
        // AdvancedEntity and a BrainlessCreature gets 4000 or 40. Entities that match none of the
        // types are left unchanged. In every branch except InfectedZombie, the hard value is 100
        // times the normal one, e.g. 2400 and 24 for InfectedVindicator.
        for (Entity entity : level.m_8583_()) {
            if (entity instanceof LivingEntity living) {
                // 检查所有感染生物类型
                if (living instanceof InfectedZombie zombie) {
                    // 困难模式血量取决于爪色类型
                    applyHealth(zombie, hardMode ? getInfectedZombieHealth(zombie) : 20.0);
                } else if (living instanceof AdvancedEntity) {
                    applyHealth(living, hardMode ? 4000.0 : 40.0);
                } else if (living instanceof InfectedVillager) {
                    applyHealth(living, hardMode ? 2000.0 : 20.0);
                } else if (living instanceof InfectedVindicator) {
                    applyHealth(living, hardMode ? 2400.0 : 24.0);
                } else if (living instanceof BrainlessCreature) {
                    applyHealth(living, hardMode ? 2000.0 : 20.0);
                }
                // INFECTION母体使用 getBaseHealth() * 100 (困难) / getBaseHealth() (普通)
                else if (living instanceof InfectionMotherBase mother) {
                    // The value is recomputed from getBaseHealth each time instead of being scaled
                    // from the current maximum, so running hard twice does not multiply again. For
                    // example, a base health of 300 gives 30000 in hard mode and 300 in normal
                    // mode.
                    double hardHealth = mother.getBaseHealth() * 100.0;
                    double normalHealth = mother.getBaseHealth();
                    applyHealth(living, hardMode ? hardHealth : normalHealth);
                }
                // SUMMON母体使用 getBaseHealth() * 100 (困难) / getBaseHealth() (普通)
                else if (living instanceof SummonMotherBase summonMother) {
                    double hardHealth = summonMother.getBaseHealth() * 100.0;
                    double normalHealth = summonMother.getBaseHealth();
                    applyHealth(living, hardMode ? hardHealth : normalHealth);
                }
                // MIND母体使用 getBaseHealth() * 100 (困难) / getBaseHealth() (普通)
                else if (living instanceof MindMotherBase mindMother) {
                    double hardHealth = mindMother.getBaseHealth() * 100.0;
                    double normalHealth = mindMother.getBaseHealth();
                    applyHealth(living, hardMode ? hardHealth : normalHealth);
                }
                // OVERLORD母体使用 getBaseHealth() * 100 (困难) / getBaseHealth() (普通)
                else if (living instanceof OverlordMotherBase overlordMother) {
                    double hardHealth = overlordMother.getBaseHealth() * 100.0;
                    double normalHealth = overlordMother.getBaseHealth();
                    applyHealth(living, hardMode ? hardHealth : normalHealth);
                }
                // 感染团块血量
                else if (living instanceof SmallInfectionBlob) {
                    // The three blob sizes keep a 1 : 2 : 4 ratio in both modes: 10, 20 and 40
                    // normally, and 1000, 2000 and 4000 in hard mode.
                    applyHealth(living, hardMode ? 1000.0 : 10.0);  // 小型感染团块
                } else if (living instanceof MediumInfectionBlob) {
                    applyHealth(living, hardMode ? 2000.0 : 20.0);  // 中型感染团块
                } else if (living instanceof LargeInfectionBlob) {
                    applyHealth(living, hardMode ? 4000.0 : 40.0);  // 大型感染团块
                }
            }
        }
    }

    /**
     * 根据爪色类型获取感染僵尸的困难模式血量
     */
    private static double getInfectedZombieHealth(InfectedZombie zombie) {
        // Any color type other than 1 or 2, including 0 or a negative value, falls through to
        // 20000. Only the hard branch calls this, since normal mode gives every InfectedZombie 20.
        int colorType = zombie.getClawColorType();
        if (colorType == 2) return 40000.0;
        if (colorType == 1) return 24000.0;
        return 20000.0;
    }

    /**
     * 设置生物的最大血量并将当前血量设为同一值
     *
     * @param entity 生物实体
     * @param health 目标血量
     */
    private static void applyHealth(LivingEntity entity, double health) {
        // The maximum is written first so that the following current-health call targets the new
        // limit. Because both calls use the same value, switching modes always leaves the entity
        // at full health, e.g. 4000/4000, rather than keeping its previous proportion.
        entity.m_21051_(Attributes.f_22276_).m_22100_(health);
        entity.m_21153_((float) health);
    }

    // ==================== 坚守者无敌形态指令 ====================

    /**
     * /feimogranran wardengod - 将范围内的坚守者转化为无敌形态
     * 标记坚守者，并将其最大血量、当前血量和攻击力设为最大值
     */
    private static int executeWardenGodMode(CommandContext<CommandSourceStack> context) {
        CommandSourceStack source = context.getSource();
        // Returns 0 under the same level flag check as the other handlers, before any warden is
        // touched.
        if (source.m_81372_().f_46443_) return 0;

        // The search box is centred on the calling player, so sources other than a ServerPlayer
        // are rejected.
        if (!(source.m_81373_() instanceof ServerPlayer player)) {
            source.m_81352_(Component.m_237113_("该指令只能由玩家执行"));
            return 0;
        }

        // 在玩家周围64格内搜索所有坚守者
        List<Warden> nearbyWardens = player.m_9236_().m_45976_(
                Warden.class,
                player.m_20191_().m_82400_(64)
        );

        // With no wardens found, the handler fails here and writes no data.
        if (nearbyWardens.isEmpty()) {
            source.m_81352_(Component.m_237113_("附近64格内未找到坚守者"));
            return 0;
        }

        // count rises once for every element in the list, so it ends equal to
        // nearbyWardens.size().
        int count = 0;
        for (Warden warden : nearbyWardens) {
            // 标记为无敌形态
            warden.getPersistentData().m_128379_("godmode_warden", true);
            
            // 设置最大生命值和当前生命值为最大值
            warden.m_21051_(Attributes.f_22276_)
                .m_22100_(Double.MAX_VALUE);
            // The current health gets Float.MAX_VALUE because this call takes a float, while the
            // attribute base value set above takes a double.
            warden.m_21153_(Float.MAX_VALUE);
            
            // 攻击力拉满
            warden.m_21051_(Attributes.f_22281_)
                .m_22100_(Double.MAX_VALUE);
            
            count++;
        }

        // count is copied into a final local so that the message lambda can capture it.
        final int finalCount = count;
        source.m_288197_(() -> Component.m_237113_("===== 坚守者无敌形态已激活 ====="), false);
        source.m_288197_(() -> Component.m_237113_("已转换 " + finalCount + " 个坚守者为无敌形态"), false);
        // These two lines are fixed text. In this handler, the only changes made to each warden
        // are the godmode_warden flag, its health and the two attribute base values.
        source.m_288197_(() -> Component.m_237113_("特性：清除防御、击杀防御、传送防御、选中防御"), false);
        source.m_288197_(() -> Component.m_237113_("攻击范围内的生物血量将被强制设为负无穷并造成无穷伤害"), false);

        return 1;
    }
}
