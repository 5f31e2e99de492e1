/*
 * Defines a small hostile infection blob. The entity keeps a saved size and runs float, attack and
 * wander goals plus its own target goal. Every 20 server ticks it checks whether three more living
 * blobs are close enough to fuse into one MediumInfectionBlob. A MindMotherBase can steer it
 * through mindControlled and mindMother: m_8119_ copies the mother's target and drops the link
 * once the mother is gone or too far, while BlobTargetGoal reads the same two fields and stays
 * idle as long as the mother is alive. Successful melee hits and m_6123_ contact with a living
 * player infect the victim, fatally when Config reports hard mode.
 */
package com.example.examplemod;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class SmallInfectionBlob extends Monster implements InfectedEntity {

    /**
     * Counts server ticks while the blob is alive; at 20 it resets to 0 and tryMerge runs, so
     * merge checks happen once every 20 ticks. It is not written to the tag, so a reloaded blob
     * starts counting from 0.
     */
    private int mergeTick = 0;
    /**
     * Persisted under the BlobSize key and kept at 1 or more when read back; m_6972_ does not read
     * it, so the hitbox stays 1.02 by 1.02 whatever the value.
     */
    private int blobSize = 1;
    /**
     * Protected so the nested BlobTargetGoal can read it directly; neither this flag nor
     * mindMother is written to the tag.
     */
    protected boolean mindControlled = false;
    /**
     * Set only through setMindMother; m_8119_ nulls it together with mindControlled once the
     * mother no longer qualifies.
     */
    protected MindMotherBase mindMother = null;

    public SmallInfectionBlob(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        this.blobSize = 1;
        m_6210_();
    }

   @Override
public void m_7380_(CompoundTag tag) {
    super.m_7380_(tag);
    tag.m_128405_("BlobSize", blobSize);
}

@Override
public void m_7378_(CompoundTag tag) {
    super.m_7378_(tag);
    blobSize = tag.m_128451_("BlobSize");
    // Clamps anything below 1 back to 1, so a stored 0 or -3 loads as a size-1 blob.
    if (blobSize < 1) blobSize = 1;
    m_6210_();
}
    @Override
    public void onAddedToWorld() {
        super.onAddedToWorld();
        // Refresh dimensions once the entity is in the world
        m_6210_();
        
        // Hard Mode: Set health to 100x when added to world
        if (!m_9236_().f_46443_ && this.m_6084_() && Config.isHardMode(m_9236_())) {
            double baseHealth = this.m_21051_(Attributes.f_22276_).m_22115_();
            double newHealth = baseHealth * 100.0D;
            AttributeUtil.setMaxHealthDirect(this, newHealth);
        }
    }

    public int getBlobSize() {
        return this.blobSize;
    }

    public void setBlobSize(int size) {
        this.blobSize = size;
        m_6210_();
    }

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        // Returns the same 1.02 by 1.02 size for every pose and every blobSize.
        return EntityDimensions.m_20395_(1.02f, 1.02f);
    }

    @Override
    protected void m_8099_() {
        // Lower numbers win when goals compete for the same flags. BlobAttackGoal (2) and
        // BlobRandomMoveGoal (5) both claim MOVE, so the attack goal takes over while a target
        // exists; BlobFloatGoal (1) claims only JUMP.
        f_21345_.m_25352_(1, new BlobFloatGoal(this));
        f_21345_.m_25352_(2, new BlobAttackGoal(this));
        f_21345_.m_25352_(5, new BlobRandomMoveGoal(this));
        // Targeting runs in the separate f_21346_ selector, so the TARGET flag of BlobTargetGoal
        // never competes with the movement goals above.
        f_21346_.m_25352_(1, new BlobTargetGoal(this));
    }

    @Override
    public void m_8119_() {
        // If mind-controlled, check if mother is still alive and within range
        if (!m_9236_().f_46443_ && mindControlled) {
            // The link is dropped when the mother is null, fails m_6084_, reports m_213877_, or is
            // beyond the squared limit. Clearing both fields lets BlobTargetGoal resume its own
            // search on its next check.
            if (mindMother == null || !mindMother.m_6084_() || mindMother.m_213877_() || 
                m_20280_(mindMother) > 3600.0D) { // 60 blocks squared
                mindControlled = false;
                mindMother = null;
            } else {
                // Make blob attack mother's target
                if (mindMother.m_5448_() != null && mindMother.m_5448_().m_6084_()) {
                    m_6710_(mindMother.m_5448_());
                }
            }
        }
        
        // Client-side particle effects
        if (m_9236_().f_46443_ && f_19796_.m_188503_(6) == 0) {
            double x = m_20185_() + (f_19796_.m_188500_() - 0.5D) * m_20205_();
            double y = m_20186_() + f_19796_.m_188500_() * m_20206_();
            double z = m_20189_() + (f_19796_.m_188500_() - 0.5D) * m_20205_();
            m_9236_().m_7106_(DropletInfectionMod.INFECTION_PARTICLE.get(), x, y, z, 0.0D, 0.05D, 0.0D);
        }
        
        // Merging logic
        if (!m_9236_().f_46443_ && this.m_6084_()) {
            mergeTick++;
            if (mergeTick >= 20) {
                mergeTick = 0;
                tryMerge();
            }
        }
        // super.m_8119_ runs after the blob's own logic, so any target copied from the mother is
        // already set when the superclass tick runs.
        super.m_8119_();
    }
    
    /**
     * Scans a box 3 blocks wide and deep and 2 tall, centred on this blob. Example: this blob plus
     * three living neighbours gives nearby.size() 3, so one MediumInfectionBlob appears here and
     * all four small blobs are removed. With five neighbours, only the first three in the list are
     * removed and the other two stay.
     */
    private void tryMerge() {
        AABB box = new AABB(
            m_20185_() - 1.5D, m_20186_() - 1.0D, m_20189_() - 1.5D,
            m_20185_() + 1.5D, m_20186_() + 1.0D, m_20189_() + 1.5D
        );
        // The method reference limits the query to blobs passing m_6084_; the box also contains
        // this blob itself.
        List<SmallInfectionBlob> nearby = m_9236_().m_6443_(SmallInfectionBlob.class, box, SmallInfectionBlob::m_6084_);
        // This blob is removed from the list so the count covers only the others; three others
        // plus this one means four small blobs become one medium. A dying blob is not counted.
        nearby.remove(this);
        
        if (nearby.size() >= 3) {
            // Merge into medium blob
            MediumInfectionBlob medium = new MediumInfectionBlob(DropletInfectionMod.MEDIUM_INFECTION_BLOB.get(), m_9236_());
            // The medium blob is positioned and added before this blob is removed, so it takes
            // this blob's coordinates.
            medium.m_6034_(m_20185_(), m_20186_(), m_20189_());
            m_9236_().m_7967_(medium);
            m_146870_();
            for (int i = 0; i < 3 && i < nearby.size(); i++) {
                nearby.get(i).m_146870_();
            }
        }
    }

    @Override
    public boolean m_6126_() {
        return false;
    }

    @Override
    public boolean m_5825_() {
        return true;
    }

    /**
     * The six damage types in the first check and f_268722_ in the second all return false without
     * calling super; every other source goes through the superclass handling unchanged.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Immune to these damage types
        if (source.m_276093_(DamageTypes.f_268631_) ||
            source.m_276093_(DamageTypes.f_268468_) ||
            source.m_276093_(DamageTypes.f_268684_) ||
            source.m_276093_(DamageTypes.f_268428_) ||
            source.m_276093_(DamageTypes.f_268556_) ||
            source.m_276093_(DamageTypes.f_268546_)) {
            return false;
        }
        if (source.m_276093_(DamageTypes.f_268722_)) {
            return false;
        }
        return super.m_6469_(source, amount);
    }

    @Override
    public boolean m_7327_(Entity target) {
        // Infection follows only when the superclass attack returns true and the target is a
        // LivingEntity; the superclass result is returned either way.
        boolean result = super.m_7327_(target);
        if (result && target instanceof LivingEntity) {
            LivingEntity living = (LivingEntity) target;
            if (Config.isHardMode(m_9236_())) {
                // Hard mode: Apply fatal infection
                InfectionNBTUtil.setFatalInfection(living);
            } else {
                // Normal mode: Apply infection
                InfectionNBTUtil.setInfection(living);
            }
        }
        return result;
    }

    @Override
    public void m_6123_(Player player) {
        // The superclass handling runs first, and infection is applied only if the player still
        // passes m_6084_ afterwards.
        super.m_6123_(player);
        if (player.m_6084_()) {
            if (Config.isHardMode(m_9236_())) {
                // Hard mode: Apply fatal infection
                InfectionNBTUtil.setFatalInfection(player);
            } else {
                // Normal mode: Apply infection
                InfectionNBTUtil.setInfection(player);
            }
        }
    }

    /**
     * The body is empty and never calls the superclass m_6135_.
     */
    @Override
    protected void m_6135_() {
        // No jumping
    }

    /**
     * Only sets the flag. If no mother is set, the next server m_8119_ finds mindMother null and
     * turns the flag back off, so both setters are needed.
     */
    public void setMindControlled(boolean controlled) {
        this.mindControlled = controlled;
    }

    public boolean isMindControlled() {
        return this.mindControlled;
    }

    /**
     * Setting a mother without setMindControlled(true) changes nothing, because both m_8119_ and
     * BlobTargetGoal check the flag first.
     */
    public void setMindMother(MindMotherBase mother) {
        this.mindMother = mother;
    }

    public MindMotherBase getMindMother() {
        return this.mindMother;
    }

    /**
     * f_22276_ at 10.0 is the base that onAddedToWorld multiplies by 100 in hard mode; f_22281_,
     * f_22279_ and f_22284_ get 2.0, 0.25 and 0.0.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 10.0D)
                .m_22268_(Attributes.f_22281_, 2.0D)
                .m_22268_(Attributes.f_22279_, 0.25D)
                .m_22268_(Attributes.f_22284_, 0.0D);
    }

    /**
     * Chases and strikes the current target. It gives up once growTiredTimer, set on start from
     * m_186073_(300), has been counted down to 0 by m_8045_, even if the target is still alive.
     */
    static class BlobAttackGoal extends Goal {
        private final SmallInfectionBlob blob;
        private int growTiredTimer;
        private int attackCooldown;
        public BlobAttackGoal(SmallInfectionBlob blob) {
            this.blob = blob;
            this.m_7021_(EnumSet.of(Goal.Flag.LOOK, Goal.Flag.MOVE));
        }
        @Override
        public boolean m_8036_() {
            LivingEntity target = blob.m_5448_();
            return target != null && target.m_6084_();
        }
        @Override
        public void m_8056_() {
            this.growTiredTimer = m_186073_(300);
            super.m_8056_();
        }
        @Override
        public boolean m_8045_() {
            LivingEntity target = blob.m_5448_();
            if (target == null || !target.m_6084_()) return false;
            // Pre-decrement: a timer of N allows N - 1 further continue checks before the goal
            // stops.
            return --this.growTiredTimer > 0;
        }
        @Override
        public void m_8037_() {
            LivingEntity target = blob.m_5448_();
            if (target != null) {
                // Every tick the blob turns toward the target and asks navigation to move to it at
                // speed 1.0, whether or not it is already in reach.
                blob.m_21563_().m_24960_(target, 10.0f, 10.0f);
                blob.m_21573_().m_5624_(target, 1.0D);
                // Hits once the boxes are within a block of each other, at most once a second.
                if (this.attackCooldown > 0) {
                    this.attackCooldown--;
                } else if (blob.m_20191_().m_82400_(1.0D).m_82381_(target.m_20191_())) {
                    // attackCooldown then drops by one per tick, and no new hit is tried until it
                    // is back to 0.
                    this.attackCooldown = m_186073_(20);
                    blob.m_7327_(target);
                }
            }
        }
    }

    /**
     * Claims only JUMP, so it can run alongside the attack and wander goals. The constructor calls
     * m_7008_(true) on the navigation as soon as m_8099_ builds the goal.
     */
    static class BlobFloatGoal extends Goal {
        private final SmallInfectionBlob blob;
        public BlobFloatGoal(SmallInfectionBlob blob) {
            this.blob = blob;
            this.m_7021_(EnumSet.of(Goal.Flag.JUMP));
            blob.m_21573_().m_7008_(true);
        }
        @Override
        public boolean m_8036_() {
            // Starts when either m_20069_ or m_20077_ is true; each tick, an m_188501_() roll
            // below 0.8 triggers m_24901_ on the jump control.
            return blob.m_20069_() || blob.m_20077_();
        }
        @Override
        public void m_8037_() {
            if (blob.m_217043_().m_188501_() < 0.8F) {
                blob.m_21569_().m_24901_();
            }
        }
    }

    /**
     * Wander goal: starts only when the blob has no target, and then either when navigation
     * reports m_26571_ or when m_188503_(40) returns 0.
     */
    static class BlobRandomMoveGoal extends Goal {
        private final SmallInfectionBlob blob;
        public BlobRandomMoveGoal(SmallInfectionBlob blob) {
            this.blob = blob;
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
        }
        @Override
        public boolean m_8036_() {
            return blob.m_5448_() == null && (blob.m_21573_().m_26571_() || blob.m_217043_().m_188503_(40) == 0);
        }
        @Override
        public void m_8037_() {
            Vec3 pos = Vec3.m_82539_(blob.m_20097_());
            // Each horizontal offset is (m_188501_() - 0.5) * 8, so a roll of 0.75 moves 2 blocks
            // and 0.25 moves -2. Height is kept, and the walk runs at speed 0.8.
            Vec3 target = pos.m_82520_(
                ((blob.m_217043_().m_188501_() - 0.5f) * 8.0D),
                0.0D,
                ((blob.m_217043_().m_188501_() - 0.5f) * 8.0D)
            );
            blob.m_21573_().m_26519_(target.f_82479_, target.f_82480_, target.f_82481_, 0.8D);
        }
    }
    
    /**
     * Targeting goal: smaller blobs target enemies excluding all infected creatures.
     */
    static class BlobTargetGoal extends Goal {
        private final SmallInfectionBlob blob;
        
        public BlobTargetGoal(SmallInfectionBlob blob) {
            this.blob = blob;
            this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
        }
        
        @Override
        public boolean m_8036_() {
            // Don't target if mind-controlled and mother is alive
            if (blob.mindControlled && blob.mindMother != null && blob.mindMother.m_6084_()) {
                return false;
            }
            
            // An existing target is kept, including one copied from the mother, while it is alive
            // and inside the search box; otherwise it is dropped and a new one is looked for.
            LivingEntity current = blob.m_5448_();
            if (current != null && current.m_6084_() && current.m_9236_() == blob.m_9236_()
                && blob.m_20191_().m_82400_(16.0D).m_82381_(current.m_20191_())) return false;
            // Reached only when the current target failed the checks above, so the old target is
            // cleared first; if findTarget finds nothing, the blob is left without a target.
            blob.m_6710_(null);
            
            LivingEntity target = findTarget();
            if (target != null) {
                blob.m_6710_(target);
                return true;
            }
            return false;
        }
        
        /**
         * Players are preferred: any living player in the 16-block box that passes neither m_7500_
         * nor m_5833_ is returned before other creatures are considered. Each query takes its
         * first element, which is not necessarily the nearest.
         */
        private LivingEntity findTarget() {
            List<Player> players = blob.m_9236_().m_6443_(Player.class, 
                blob.m_20191_().m_82400_(16.0D), 
                p -> p.m_6084_() && !p.m_7500_() && !p.m_5833_());
            
            if (!players.isEmpty()) {
                return players.get(0);
            }
            
            // The fallback takes any living non-player in the same 16-block box that
            // isInfectedCreature rejects; players were already filtered above.
            List<LivingEntity> entities = blob.m_9236_().m_6443_(LivingEntity.class,
                blob.m_20191_().m_82400_(16.0D),
                e -> e.m_6084_() && !(e instanceof Player) && !isInfectedCreature(e));
            
            return entities.isEmpty() ? null : entities.get(0);
        }
        
        /**
         * SmallInfectionBlob implements InfectedEntity, so the final check already covers this
         * class; each other listed type counts as infected even if it does not implement
         * InfectedEntity.
         */
        private boolean isInfectedCreature(LivingEntity entity) {
            // A type missing from this list, and not an InfectedEntity, counts as a valid target.
            return entity instanceof SmallInfectionBlob ||
                   entity instanceof MediumInfectionBlob ||
                   entity instanceof LargeInfectionBlob ||
                   entity instanceof InfectedZombie ||
                   entity instanceof InfectedVillager ||
                   entity instanceof InfectedVindicator ||
                   entity instanceof OverlordMotherBase ||
                   entity instanceof BrainlessCreature ||
                   entity instanceof AdvancedEntity || entity instanceof InfectedEntity;
        }
    }
}
