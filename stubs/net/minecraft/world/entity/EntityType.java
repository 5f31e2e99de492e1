// Stand-in for Minecraft's EntityType: an entity kind (factory, size) and the vanilla types the code names.
package net.minecraft.world.entity;

import java.util.Optional;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {

    /** Players are never made by a factory; the server constructs them. */
    public static final EntityType<Player> f_20532_ = register("player",
            Builder.<Player>m_20704_((type, level) -> null, MobCategory.MISC).m_20699_(0.6F, 1.8F).m_20698_());
    public static final EntityType<Zombie> f_20501_ = register("zombie",
            Builder.<Zombie>m_20704_(Zombie::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F));
    public static final EntityType<Warden> f_217015_ = register("warden",
            Builder.<Warden>m_20704_(Warden::new, MobCategory.MONSTER).m_20699_(0.9F, 2.9F).m_20719_());
    public static final EntityType<ItemEntity> f_20461_ = register("item",
            Builder.<ItemEntity>m_20704_(ItemEntity::new, MobCategory.MISC).m_20699_(0.25F, 0.25F));

    private final EntityFactory<T> factory;
    private final EntityDimensions dimensions;
    private final boolean fireImmune;
    private final boolean serialize;
    private final String builtName;

    public EntityType(EntityFactory<T> factory, EntityDimensions dimensions,
                      boolean fireImmune, boolean serialize, String builtName) {
        this.factory = factory;
        this.dimensions = dimensions;
        this.fireImmune = fireImmune;
        this.serialize = serialize;
        this.builtName = builtName;
    }

    private static <T extends Entity> EntityType<T> register(String name, Builder<T> builder) {
        return Registry.m_122965_(BuiltInRegistries.f_256780_, new ResourceLocation("minecraft", name), builder.m_20712_(name));
    }

    /** The registry id of a type, or null when it is not registered. */
    public static ResourceLocation m_20613_(EntityType<?> type) {
        return BuiltInRegistries.f_256780_.m_7981_(type);
    }

    /** Makes an entity from a saved tag: its "id" names the type, then the entity loads the tag. */
    public static Optional<Entity> m_20642_(CompoundTag tag, Level level) {
        if (!tag.m_128441_("id")) {
            return Optional.empty();
        }
        EntityType<?> type = BuiltInRegistries.f_256780_.m_7745_(new ResourceLocation(tag.m_128461_("id")));
        if (type == null) {
            return Optional.empty();
        }
        Entity entity = type.m_20615_(level);
        if (entity == null) {
            return Optional.empty();
        }
        entity.m_20258_(tag);
        return Optional.of(entity);
    }

    /** A new entity of this type in the level, or null if the type has no factory product. */
    public T m_20615_(Level level) {
        return factory.m_20721_(this, level);
    }

    public EntityDimensions m_20680_() {
        return dimensions;
    }

    public boolean m_20672_() {
        return fireImmune;
    }

    public boolean m_20584_() {
        return serialize;
    }

    @Override
    public String toString() {
        ResourceLocation id = m_20613_(this);
        return id != null ? id.toString() : builtName;
    }

    @FunctionalInterface
    public interface EntityFactory<T extends Entity> {
        T m_20721_(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private EntityDimensions dimensions = EntityDimensions.m_20395_(0.6F, 1.8F);
        private boolean fireImmune;
        private boolean serialize = true;

        private Builder(EntityFactory<T> factory) {
            this.factory = factory;
        }

        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory);
        }

        public Builder<T> m_20699_(float width, float height) {
            this.dimensions = EntityDimensions.m_20395_(width, height);
            return this;
        }

        public Builder<T> m_20719_() {
            this.fireImmune = true;
            return this;
        }

        public Builder<T> m_20698_() {
            this.serialize = false;
            return this;
        }

        /** Builds the type; the name is only a label, the registry gives the id. */
        public EntityType<T> m_20712_(String name) {
            return new EntityType<>(factory, dimensions, fireImmune, serialize, name);
        }
    }
}
