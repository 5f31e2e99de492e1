/*
 * Defines the largest infection blob: a Monster with four AI goals, an optional link to a
 * controlling MindMotherBase, and a death rule that spawns three MediumInfectionBlob entities.
 * Each m_8119_ call first copies a target from a controlling mother, then may emit a particle when
 * f_46443_ is true, and only then runs the inherited m_8119_. The m_7327_ and m_6123_ overrides
 * mark the hit or touching entity through InfectionNBTUtil, using the fatal form when
 * Config.isHardMode holds. The hasSplit flag is shared by m_6667_ and m_6469_: once it is set, the
 * blob ignores further death calls and refuses all damage.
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
import net.minecraft.world.phys.Vec3;

public class LargeInfectionBlob extends Monster implements InfectedEntity {

    /**
     * Set by m_6667_ before any child is spawned, so a second m_6667_ call returns at once and
     * every later m_6469_ call returns false.
     */
    private boolean hasSplit = false; // Prevent multiple split calls

    /**
     * Written and read under the "BlobSize" tag; m_6972_ never reads it, so the box size it
     * returns is the same whatever this field holds.
     */
    private int blobSize = 4;

    // Mind-control fields
    protected boolean mindControlled = false;
    /**
     * Only consulted while mindControlled is true; m_8119_ clears both fields together when any
     * release condition is met.
     */
    protected MindMotherBase mindMother = null;

    public LargeInfectionBlob(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        this.blobSize = 4;
        this.m_6210_();
    }

    @Override
    public void onAddedToWorld() {
        super.onAddedToWorld();
        this.m_6210_();
    }

    public int getBlobSize() {
        return this.blobSize;
    }

    public void setBlobSize(int size) {
        this.blobSize = size;
        this.m_6210_();
    }

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        // Every pose gets the same 4.08 by 4.08 box, twice the 2.04 used by MediumInfectionBlob.
        float s = 4.08F;
        return EntityDimensions.m_20395_(s, s);
    }

    @Override
    protected void m_8099_() {
        // Float goal at 1, attack at 2 and wander at 5 in f_21345_, with the single target goal at
        // 1 in f_21346_; BlobRandomMoveGoal can only start while the blob has no target, so it
        // does not compete with an active attack.
        this.f_21345_.m_25352_(1, new BlobFloatGoal(this));
        this.f_21345_.m_25352_(2, new BlobAttackGoal(this));
        this.f_21345_.m_25352_(5, new BlobRandomMoveGoal(this));
        this.f_21346_.m_25352_(1, new BlobTargetGoal(this));
    }

    @Override
    public void m_8119_() {
        // Mind control: adopt the mother's target, release when she is gone or too far
        if (!this.m_9236_().f_46443_ && mindControlled) {
            // Runs only when f_46443_ is false. While control holds, the mother's target is copied
            // on every call, but only if it is non-null and passes m_6084_; otherwise the blob
            // keeps whatever target it already had.
            if (mindMother == null || !mindMother.m_6084_() || mindMother.m_213877_() || this.m_20280_(mindMother) > 3600) {
                // Mother dead/gone/too far, release control
                mindControlled = false;
                mindMother = null;
            } else {
                // Mind-controlled: set aggro only to mother's target
                if (mindMother.m_5448_() != null && mindMother.m_5448_().m_6084_()) {
                    this.m_6710_(mindMother.m_5448_());
                }
            }
        }

        if (this.m_9236_().f_46443_) {
            // A draw of 0 from m_188503_(6) spawns one particle inside the blob's box: x and z are
            // offset by up to half of m_20205_ either way, and y rises from the base by a fraction
            // of m_20206_. A draw of 0.75 gives an x offset of (0.75 - 0.5) times m_20205_, a
            // quarter of it.
            if (this.f_19796_.m_188503_(6) == 0) {
                double x = this.m_20185_() + (this.f_19796_.m_188500_() - 0.5D) * this.m_20205_();
                double y = this.m_20186_() + this.f_19796_.m_188500_() * this.m_20206_();
                double z = this.m_20189_() + (this.f_19796_.m_188500_() - 0.5D) * this.m_20205_();
                this.m_9236_().m_7106_(
                    DropletInfectionMod.INFECTION_PARTICLE.get(),
                    x, y, z, 0, 0.05, 0
                );
            }
        }
        // Called last, so a target copied from the mother is already in place when the inherited
        // m_8119_ runs.
        super.m_8119_();
    }

    // === SPLITTING LOGIC ===
    @Override
    public void m_6667_(DamageSource source) {
        if (hasSplit) return; // Guard against double calls
        hasSplit = true;
        // Children are created only when f_46443_ is false, but hasSplit is set and super.m_6667_
        // runs whatever that flag is.
        if (!this.m_9236_().f_46443_) {
            // Spawn 3 medium blobs
            for (int i = 0; i < 3; ++i) {
                MediumInfectionBlob medium = new MediumInfectionBlob(DropletInfectionMod.MEDIUM_INFECTION_BLOB.get(), this.m_9236_());
                // Each child lands within one block of the parent on x and z at the parent's y: a
                // draw of 0.9 gives (0.9 - 0.5) * 2.0 = 0.8, and a draw of 0.1 gives -0.8.
                double offsetX = (this.f_19796_.m_188500_() - 0.5D) * 2.0D;
                double offsetZ = (this.f_19796_.m_188500_() - 0.5D) * 2.0D;
                medium.m_6034_(this.m_20185_() + offsetX, this.m_20186_(), this.m_20189_() + offsetZ);
                this.m_9236_().m_7967_(medium);
            }
        }
        super.m_6667_(source); // Normal death logic
    }

    // === DAMAGE RESISTANCE ===
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Cancel all damage if the blob has already split
        if (hasSplit) return false;

        // Immune to these damage types
        if (source.m_276093_(DamageTypes.f_268631_) ||
            source.m_276093_(DamageTypes.f_268468_) ||
            source.m_276093_(DamageTypes.f_268684_) ||
            source.m_276093_(DamageTypes.f_268428_) ||
            source.m_276093_(DamageTypes.f_268556_) ||
            source.m_276093_(DamageTypes.f_268546_)
        ) {
            return false;
        }
        // A seventh immune type, checked on its own; like the six above it returns false before
        // super is reached, so health is left unchanged.
        if (source.m_276093_(DamageTypes.f_268722_)) {
            return false;
        }
        // Any other source reaches the superclass unchanged, against the 40 HP set in
        // createAttributes.
        return super.m_6469_(source, amount);
    }

    @Override
    public boolean m_6126_() { return false; }

    @Override
    public boolean m_5825_() { return true; }

    @Override
    public boolean m_7327_(Entity target) {
        // Infection is applied only when super.m_7327_ reports true and the target is a
        // LivingEntity; Config.isHardMode picks setFatalInfection over setInfection.
        boolean result = super.m_7327_(target);
        if (result && target instanceof LivingEntity living) {
            if (Config.isHardMode(this.m_9236_())) {
                InfectionNBTUtil.setFatalInfection(living);
            } else {
                InfectionNBTUtil.setInfection(living);
            }
        }
        return result;
    }

    @Override
    public void m_6123_(Player player) {
        // Runs after the inherited touch handling, and the infection is set again on every call in
        // which the player passes m_6084_.
        super.m_6123_(player);
        if (player.m_6084_()) {
            if (Config.isHardMode(this.m_9236_())) {
                InfectionNBTUtil.setFatalInfection(player);
            } else {
                InfectionNBTUtil.setInfection(player);
            }
        }
    }

    /**
     * An empty body, so the inherited m_6135_ never runs for this blob.
     */
    @Override
    protected void m_6135_() { }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128405_("BlobSize", this.blobSize);
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // A stored value below 1, such as 0 or a negative size, falls back to the default 4 before
        // m_6210_ runs.
        this.blobSize = compound.m_128451_("BlobSize");
        if (this.blobSize < 1) this.blobSize = 4;
        this.m_6210_();
    }

    // Mind control/mother getter/setter
    public void setMindControlled(boolean value) { this.mindControlled = value; }
    public boolean isMindControlled() { return mindControlled; }
    public void setMindMother(MindMotherBase mother) { this.mindMother = mother; }
    public MindMotherBase getMindMother() { return mindMother; }

    public static AttributeSupplier.Builder createAttributes() {
        // Twice the 20 HP and 4 attack damage of MediumInfectionBlob, with the same 0.25 for
        // f_22279_ and 0.0 for f_22284_.
        return Monster.m_33035_()
            .m_22268_(Attributes.f_22276_, 40.0D) // 40 HP for large blob
            .m_22268_(Attributes.f_22281_, 8.0D)  // 8 attack damage for large blob
            .m_22268_(Attributes.f_22279_, 0.25D)
            .m_22268_(Attributes.f_22284_, 0.0D);
    }

    // === FLOAT GOAL ===
    static class BlobFloatGoal extends Goal {
        private final LargeInfectionBlob blob;
        public BlobFloatGoal(LargeInfectionBlob blob) {
            this.blob = blob;
            // Takes only the JUMP flag, so it can run alongside goals that take LOOK and MOVE. The
            // m_7008_(true) call changes the blob's navigation as soon as the goal is built.
            this.m_7021_(EnumSet.of(Goal.Flag.JUMP));
            blob.m_21573_().m_7008_(true);
        }
        /**
         * Active while m_20069_ or m_20077_ is true; each m_8037_ calls m_24901_ only when
         * m_188501_ draws below 0.8, so a draw of 0.5 fires it and a draw of 0.9 skips it.
         */
        @Override public boolean m_8036_() { return blob.m_20069_() || blob.m_20077_(); }
        @Override public void m_8037_() {
            if (blob.m_217043_().m_188501_() < 0.8F) {
                blob.m_21569_().m_24901_();
            }
        }
    }

    // === ATTACK GOAL ===
    static class BlobAttackGoal extends Goal {
        private final LargeInfectionBlob blob;
        private int growTiredTimer;
        /**
         * Starts at 0 and m_8056_ never resets it, so the first contact hits at once and any
         * cooldown left from an earlier run carries over.
         */
        private int attackCooldown;
        public BlobAttackGoal(LargeInfectionBlob blob) {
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
            // Each start sets a fresh countdown. m_8045_ decrements before it compares, so a start
            // value of 300 lets 299 checks pass and ends the goal on the 300th.
            this.growTiredTimer = m_186073_(300);
            super.m_8056_();
        }
        @Override
        public boolean m_8045_() {
            LivingEntity target = blob.m_5448_();
            // A missing or dead target ends the goal at once, however much of the countdown is
            // left.
            if (target == null || !target.m_6084_()) return false;
            return --this.growTiredTimer > 0;
        }
        @Override
        public void m_8037_() {
            LivingEntity target = blob.m_5448_();
            if (target == null) return;
            blob.m_21563_().m_24960_(target, 10.0F, 10.0F);
            // Look and path calls are made on every m_8037_, including while the cooldown is still
            // counting down.
            blob.m_21573_().m_5624_(target, 1.0D);
            // Hits once the boxes are within a block of each other, at most once a second.
            if (this.attackCooldown > 0) {
                this.attackCooldown--;
            } else if (blob.m_20191_().m_82400_(1.0D).m_82381_(target.m_20191_())) {
                this.attackCooldown = m_186073_(20);
                blob.m_7327_(target);
            }
        }
    }

    // === RANDOM MOVE GOAL ===
    static class BlobRandomMoveGoal extends Goal {
        private final LargeInfectionBlob blob;
        public BlobRandomMoveGoal(LargeInfectionBlob blob) {
            this.blob = blob;
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
        }
        @Override
        public boolean m_8036_() {
            // Starts only when there is no target, and then either when m_26571_ is true or when
            // m_188503_(40) draws 0.
            return blob.m_5448_() == null && (blob.m_21573_().m_26571_() || blob.m_217043_().m_188503_(40) == 0);
        }
        @Override
        public void m_8037_() {
            Vec3 pos = Vec3.m_82539_(blob.m_20097_());
            // The destination is up to four blocks away on x and z at the same height: draws of
            // 0.75 and 0.25 shift it by +2.0 and -2.0. Each m_8037_ picks a new point and reissues
            // m_26519_ at speed 0.8.
            Vec3 target = pos.m_82520_((blob.m_217043_().m_188501_() - 0.5F) * 8.0F, 0.0D, (blob.m_217043_().m_188501_() - 0.5F) * 8.0F);
            blob.m_21573_().m_26519_(target.f_82479_, target.f_82480_, target.f_82481_, 0.8D);
        }
    }

    // === TARGET GOAL ===
    static class BlobTargetGoal extends Goal {
        private final LargeInfectionBlob blob;
        public BlobTargetGoal(LargeInfectionBlob blob) {
            this.blob = blob;
            this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
        }
        @Override
        public boolean m_8036_() {
            // Mind-controlled blobs take their target from a living mother
            if (this.blob.mindControlled && this.blob.mindMother != null && this.blob.mindMother.m_6084_()) {
                return false; // Mother controls targets for mind-controlled blob
            }
            // A target is kept while it is alive and inside the search box; otherwise it is dropped.
            LivingEntity current = this.blob.m_5448_();
            // Returning false here keeps the current target. The goal reports true only when it
            // has just chosen a new one, and keeping a target requires the same level and an
            // overlap with the 16-block inflated box.
            if (current != null && current.m_6084_() && current.m_9236_() == this.blob.m_9236_()
                && this.blob.m_20191_().m_82400_(16.0).m_82381_(current.m_20191_())) return false;
            // Cleared before the search, so when findTarget returns null the blob is left with no
            // target at all.
            this.blob.m_6710_(null);
            LivingEntity target = findTarget();
            if (target != null) {
                this.blob.m_6710_(target);
                return true;
            }
            return false;
        }
        private LivingEntity findTarget() {
            // Look for players first
            List<Player> players = this.blob.m_9236_().m_6443_(Player.class, this.blob.m_20191_().m_82400_(16.0),
                p -> p.m_6084_() && !p.m_7500_() && !p.m_5833_());
            // The first player in the query result is taken, not the nearest; players for whom
            // m_7500_ or m_5833_ is true are skipped.
            if (!players.isEmpty()) return players.get(0);
            // Look for other living entities (but not other infected entities)
            List<LivingEntity> entities = this.blob.m_9236_().m_6443_(LivingEntity.class, this.blob.m_20191_().m_82400_(16.0),
                e -> e.m_6084_() && !(e instanceof Player) && !isInfectedCreature(e));
            // Reached only when no player qualifies, and again the first match wins: any living
            // non-player in the same 16-block box that isInfectedCreature rejects.
            return entities.isEmpty() ? null : entities.get(0);
        }
        private boolean isInfectedCreature(LivingEntity entity) {
            // A new infected entity class that is not an InfectedEntity must be added here, or blobs
            // will target it.
            return entity instanceof SmallInfectionBlob || entity instanceof MediumInfectionBlob ||
                   entity instanceof LargeInfectionBlob || entity instanceof InfectedZombie ||
                   entity instanceof InfectedVillager || entity instanceof InfectedVindicator ||
                   entity instanceof OverlordMotherBase || entity instanceof BrainlessCreature ||
                   entity instanceof AdvancedEntity || entity instanceof InfectedEntity;
        }
    }
}
