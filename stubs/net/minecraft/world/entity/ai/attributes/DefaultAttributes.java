// Stand-in for Minecraft's DefaultAttributes: the attribute supplier registered for each living entity type.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Zombie;

/** Vanilla player, zombie and warden suppliers are preset; the mod's come through put. */
public class DefaultAttributes {

    private static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>();

    static {
        SUPPLIERS.put(EntityType.f_20532_, LivingEntity.m_21183_()
                .m_22268_(Attributes.f_22281_, 1.0D)
                .m_22268_(Attributes.f_22279_, 0.1D)
                .m_22265_());
        SUPPLIERS.put(EntityType.f_20501_, Zombie.m_34328_().m_22265_());
        SUPPLIERS.put(EntityType.f_217015_, Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 500.0D)
                .m_22268_(Attributes.f_22279_, 0.3D)
                .m_22268_(Attributes.f_22278_, 1.0D)
                .m_22268_(Attributes.f_22281_, 30.0D)
                .m_22265_());
    }

    private DefaultAttributes() {
    }

    /** The supplier for the type, or null if none was registered. */
    public static AttributeSupplier m_22297_(EntityType<?> type) {
        synchronized (SUPPLIERS) {
            return SUPPLIERS.get(type);
        }
    }

    /** Stand-in: registers (or replaces) a type's supplier; EntityAttributeCreationEvent.put lands here. */
    public static void put(EntityType<? extends LivingEntity> type, AttributeSupplier supplier) {
        synchronized (SUPPLIERS) {
            SUPPLIERS.put(type, supplier);
        }
    }
}
