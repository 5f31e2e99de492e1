/*
 * Upward-growing vine that hurts and infects living entities. Both contact hooks, m_7892_ and
 * m_141947_, run the same server-side sequence. They skip entities DropletInfectionMod already
 * counts as infected, apply a level-5 effect for 60 ticks and mark the entity through
 * InfectionNBTUtil. They then deal 2 damage at most once per 10 ticks, using a tick stored in the
 * entity's persistent data under the shared key VirusVineLastHurt. Random ticks grow a new TOP
 * vine above, and the neighbour update keeps TOP true only while the block above is air.
 */
package com.example.examplemod;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * 感染藤蔓方塊 - 長在草方塊上方
 * 無碰撞箱，生物接觸時會給予減益效果、造成感染與傷害
 */
public class VirusVineBlock extends Block {
    // TOP属性：如果true表示这是顶部（可以在此处生长新藤蔓），如果false表示在middle/bottom
    public static final BooleanProperty TOP = BooleanProperty.m_61465_("top");
    
    // 外形（完整方块）
    protected static final VoxelShape SHAPE = Block.m_49796_(0.0, 0.0, 0.0, 16.0, 16.0, 16.0);

    public VirusVineBlock() {
        // Copies a vanilla block's properties, then sets low hardness, no collision, a sound type,
        // random ticks so growth can run, and a per-position XZ offset. The default state has TOP
        // set to true, so a freshly placed vine counts as the tip.
        super(BlockBehaviour.Properties.m_60926_(Blocks.f_50034_)
                .m_60978_(0.1f) // 低硬度
                .m_60910_() // 无碰撞
                .m_60918_(SoundType.f_56760_)
                .m_60977_()
                .m_222979_(BlockBehaviour.OffsetType.XZ)); // 随机偏移
        // 设置默认状态为TOP
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(TOP, true));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // TOP must be registered here before the default state or any m_61124_ call can set it.
        builder.m_61104_(TOP);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // The outline is a full cube even though collision is empty, so the vine is targeted as a
        // whole block.
        return SHAPE;
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Empty collision lets entities move into the vine instead of being stopped by it.
        return Shapes.m_83040_();
    }

    @Override
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
        super.m_7892_(state, level, pos, entity);
        if (level.f_46443_) {
            return;
        }

        if (entity instanceof LivingEntity living) {
            // 已感染单位无效
            if (DropletInfectionMod.isInfectedCreature(living)) {
                return;
            }
            // 给予减益效果（放大等级4，持续60tick）
            living.m_7292_(new MobEffectInstance(
                    MobEffects.f_19597_, 60, 4, false, false, true));
            // Infection is set on every pass through this hook for a non-infected entity, not only
            // when damage lands.
            InfectionNBTUtil.setInfection(living);
            
            // 每10tick最多造成一次2点伤害
            if (!level.f_46443_ && entity instanceof LivingEntity) {
                // Reading a missing key gives 0, so an entity whose tick count is still below 10
                // takes no damage on its first touch.
                int lastHurtTick = entity.getPersistentData().m_128451_("VirusVineLastHurt");
                // Damage is gated on the difference from the stored tick. At 20 ticks per second,
                // 2 points every 10 ticks is at most 4 damage per second. A stored tick above the
                // entity's counter is from before a reload restarted the counter.
                if (entity.f_19797_ - lastHurtTick >= 10 || entity.f_19797_ < lastHurtTick) {
                    float damage = 2.0f;
                    entity.m_6469_(level.m_269111_().m_269264_(), damage);
                    // The tick is stored only after a hit, so the window counts from the last
                    // damaging contact; for example, hits land at ticks 100 and 110 but not at
                    // 105.
                    entity.getPersistentData().m_128405_("VirusVineLastHurt", entity.f_19797_);
                }
            }

        }
    }

    @Override
    public void m_141947_(Level level, BlockPos pos, BlockState state, Entity entity) {
        // Runs the same steps as m_7892_ and shares the same key. An entity touching two vines, or
        // triggering both hooks in one tick, still takes at most 2 damage per 10 ticks, but it
        // receives the effect once from each hook.
        super.m_141947_(level, pos, state, entity);
        if (level.f_46443_) {
            return;
        }

        if (entity instanceof LivingEntity living) {
            // 已感染单位无效
            if (DropletInfectionMod.isInfectedCreature(living)) {
                return;
            }
            // 给予减益效果（放大等级4，持续60tick）
            living.m_7292_(new MobEffectInstance(
                    MobEffects.f_19597_, 60, 4, false, false, true));
            InfectionNBTUtil.setInfection(living);
            
            // 每10tick最多造成一次2点伤害
            if (!level.f_46443_ && entity instanceof LivingEntity) {
                int lastHurtTick = entity.getPersistentData().m_128451_("VirusVineLastHurt");
                if (entity.f_19797_ - lastHurtTick >= 10 || entity.f_19797_ < lastHurtTick) {
                    float damage = 2.0f;
                    entity.m_6469_(level.m_269111_().m_269264_(), damage);
                    entity.getPersistentData().m_128405_("VirusVineLastHurt", entity.f_19797_);
                }
            }
        }
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (level.f_46443_) {
            return;
        }

        // 有机率向上生长（如果上方有空间）
        if (random.m_188501_() < 0.15f) {
            // Growth is tried on about 15% of random ticks. TOP is not read here; only the space
            // above decides whether growth happens.
            BlockPos abovePos = pos.m_7494_();
            BlockState aboveState = level.m_8055_(abovePos);
            // Placing the vine above also fires the UP update on this block. The neighbour is no
            // longer air, so that also yields TOP=false. A vine above is not open space.
            if ((aboveState.m_60795_() || aboveState.m_247087_()) && aboveState.m_60734_() != this) {
                // 自己变为middle/bottom（TOP=false）
                level.m_7731_(pos, state.m_61124_(TOP, false), 3);
                // 上方生成新的TOP藤蔓
                level.m_7731_(abovePos, this.m_49966_().m_61124_(TOP, true), 3);
            }
        }
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, 
                                                           BlockState neighborState, LevelAccessor level, 
                                                           BlockPos pos, BlockPos neighborPos) {
        // 当上方方块变化时，检查上方是否为空气来决定自己是否是top
        if (direction == Direction.UP) {
            // Only air counts here, while growth also accepts replaceable blocks, so a replaceable
            // non-air block above leaves TOP false.
            boolean isTop = neighborState.m_60795_();  // 上方是空气说明这是顶部
            return state.m_61124_(TOP, isTop);
        }
        // Other directions get the default handling, so TOP reacts only to the block above.
        return super.m_7417_(state, direction, neighborState, level, pos, neighborPos);
    }

    @Override
    public void m_6240_(Level level, Player player, BlockPos pos, BlockState state, 
                         BlockEntity blockEntity, ItemStack tool) {
        // Adds nothing to the inherited harvest handling; it only calls super.
        super.m_6240_(level, player, pos, state, blockEntity, tool);
    }

    public boolean m_6903_(Explosion explosion) {
        // Returns true for every explosion, the same as UnknownInfectedBlock.
        return true;
    }
}
