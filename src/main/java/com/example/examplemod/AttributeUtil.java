package com.example.examplemod;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;

/**
 * Writes max health and current health through reflection. What it finds is cached in static
 * volatile fields so later calls skip the scans.
 */
public class AttributeUtil {

    // 探测到的数据访问器 (Entity Data Accessor)
    private static volatile EntityDataAccessor<Float> HEALTH_ACCESSOR = null;
    private static volatile Class<?> ACCESSOR_CLASS = null;

    // 探测到的 Field (用于 VarHandle)
    private static volatile VarHandle HEALTH_HANDLE = null;

    // SynchedEntityData itemsByID 缓存，避免每次都扫描字段
    private static volatile Field ITEMS_BY_ID_FIELD = null;

    /**
     * Does nothing for a null or dead entity.
     */
    public static void setMaxHealthDirect(LivingEntity entity, double health) {
        if (entity == null || !entity.m_6084_()) {
            return;
        }
        // Current health is narrowed to float, so very large values lose precision; 4000.0 stays
        // exact.
        float healthF = (float) health;

        try {
            // 0. 先通过反射直接改写最大生命值属性
            AttributeInstance attr = entity.m_21051_(Attributes.f_22276_);
            // Each reflective write is tried separately, and a failure only skips that one step.
            if (attr != null) {
                // 尝试强制设置 Base Value
                try {
                    Field baseValueField = AttributeInstance.class.getDeclaredField("baseValue");
                    baseValueField.setAccessible(true);
                    baseValueField.setDouble(attr, health);
                } catch (Exception ignored) {}

                // 同时尝试设置 CachedValue 和 Dirty 标记
                try {
                    Field cachedValueField = AttributeInstance.class.getDeclaredField("cachedValue");
                    cachedValueField.setAccessible(true);
                    cachedValueField.setDouble(attr, health);
                } catch (Exception ignored) {}

                try {
                    Field dirtyField = AttributeInstance.class.getDeclaredField("dirty");
                    dirtyField.setAccessible(true);
                    // Clearing dirty keeps the forced cachedValue from being recomputed from the
                    // base value and modifiers.
                    dirtyField.setBoolean(attr, false); // 标记为已缓存，防止被重新计算覆盖
                } catch (Exception ignored) {}
            }

            // HEALTH_ACCESSOR is used only for entities of exactly ACCESSOR_CLASS, never for
            // subclasses.
            boolean wroteAccessor = false;

            // 1. 优先快速路径：如果 Accessor 存在并匹配，直接写 Accessor
            if (entity.getClass() == ACCESSOR_CLASS && HEALTH_ACCESSOR != null) {
                try {
                    entity.m_20088_().m_135381_(HEALTH_ACCESSOR, healthF);
                    wroteAccessor = true;
                } catch (Exception e) {
                    // Ignore, fallback below
                }
            }

            // 2. 快速路径：如果 VarHandle 存在，直接写
            VarHandle h = HEALTH_HANDLE;
            // A found handle ends the call even after a successful accessor write, so both paths
            // may write.
            if (h != null) {
                h.set(entity, healthF);
                return;
            }

            // 3. 如果优先路径没成功 (Accessor 不存在或写入失败)，尝试探测
            if (wroteAccessor) {
                // 写 Accessor 成功了，就算没找到 VarHandle 也到此为止
                return;
            }

            // Probes only if nothing has been cached for this exact class yet.
            init(entity); // 尝试初始化探测

            // 再次尝试优先快速路径
            if (entity.getClass() == ACCESSOR_CLASS && HEALTH_ACCESSOR != null) {
                try {
                    entity.m_20088_().m_135381_(HEALTH_ACCESSOR, healthF);
                    wroteAccessor = true;
                } catch (Exception e) {
                }
            }

            // 再次尝试 VarHandle
            h = HEALTH_HANDLE;
            if (h != null) {
                h.set(entity, healthF);
                return;
            }

            // 4. 还是没成功? 最后的防线：原版 API
            if (!wroteAccessor) {
                 // setHealth runs only when neither probe gave a working path.
                 entity.m_21153_(healthF);
            }
        } catch (Exception e) {
            // Failures are logged, not thrown, so the caller carries on with the old health.
            DropletInfectionMod.LOGGER.error("AttributeUtil: 设置血量失败", e);
        }
    }

    /**
     * Each class is probed at most once, using a double check under the class lock. Probing a
     * different class replaces the cache.
     */
    private static void init(LivingEntity entity) {
        // 如果已经缓存了针对此类的探测结果（无论是 Accessor 还是失败），直接返回
        Class<?> clazz = entity.getClass();
        if (clazz == ACCESSOR_CLASS) return;

        synchronized (AttributeUtil.class) {
            if (clazz == ACCESSOR_CLASS) return;

            // --- 策略 1: 优先探测 Accessor ---
            var acc = detectAccessor(entity);
            if (acc != null) {
                HEALTH_ACCESSOR = acc;
                ACCESSOR_CLASS = clazz;
                // 如果 Accessor 存在，优先用 Accessor
                return;
            }

            // --- 策略 2: 降级探测 VarHandle (Direct Field Access) ---
            HEALTH_ACCESSOR = null; // 旧类的 Accessor 不用于此类
            ACCESSOR_CLASS = clazz; // 锁定当前类，避免重复扫描
            // ACCESSOR_CLASS was set just above even if no field is found, so a failed class is
            // never probed again. The handle, once found, is kept for all classes.
            if (HEALTH_HANDLE == null) {
                try {
                    Field field = detectField(entity);
                    if (field != null) {
                        field.setAccessible(true);
                        // 使用 MethodHandles.privateLookupIn 获取访问权限
                        MethodHandles.Lookup lookup = MethodHandles.privateLookupIn(LivingEntity.class, MethodHandles.lookup());
                        HEALTH_HANDLE = lookup.unreflectVarHandle(field);
                    }
                } catch (Exception e) {
                    DropletInfectionMod.LOGGER.error("[AttributeUtil] init failed: {}", e.getMessage());
                    // 即使 init 失败，我们也记住这个类，不再重试
                }
            }
        }
    }

    /**
     * 获取 SynchedEntityData 内部的 itemsByID Map。
     * 通过扫描字段类型找到 Map 字段，并校验其值类型包含 DataItem。
     */
    private static Field getItemsByIdField(SynchedEntityData data) {
        // Cached after the first match. Only a non-empty map whose first value is a DataItem
        // qualifies.
        Field f = ITEMS_BY_ID_FIELD;
        if (f != null) return f;
        for (Field field : SynchedEntityData.class.getDeclaredFields()) {
            if (Map.class.isAssignableFrom(field.getType())) {
                field.setAccessible(true);
                try {
                    Object mapObj = field.get(data);
                    if (mapObj instanceof Map<?, ?> map && !map.isEmpty()) {
                        Object firstVal = map.values().iterator().next();
                        if (firstVal instanceof SynchedEntityData.DataItem) {
                            ITEMS_BY_ID_FIELD = field;
                            return field;
                        }
                    }
                } catch (Exception e) {
                    // ignore
                }
            }
        }
        return null;
    }

    private static EntityDataAccessor<Float> detectAccessor(LivingEntity entity) {
        SynchedEntityData data = entity.m_20088_();
        Collection<SynchedEntityData.DataItem<?>> allItems;
        try {
            Field f = getItemsByIdField(data);
            if (f == null) return null;
            Object map = f.get(data);
            @SuppressWarnings("unchecked")
            Map<Integer, SynchedEntityData.DataItem<?>> itemsMap =
                    (Map<Integer, SynchedEntityData.DataItem<?>>) map;
            allItems = itemsMap.values();
        } catch (Exception e) {
            return null;
        }

        if (allItems == null || allItems.isEmpty()) return null;
        List<EntityDataAccessor<Float>> candidates = new ArrayList<>();
        // Float data entries within 1.0 of this value become candidates.
        float health = entity.m_21223_();

        for (var item : allItems) {
            if (item.m_135396_().m_135016_() == EntityDataSerializers.f_135029_) {
                @SuppressWarnings("unchecked")
                EntityDataAccessor<Float> acc = (EntityDataAccessor<Float>) item.m_135396_();
                float val = (Float) item.m_135403_();

                // 如果值和当前血量接近，就作为候选
                if (Math.abs(val - health) < 1.0f) {
                    candidates.add(acc);
                }
            }
        }

        if (candidates.isEmpty()) return null;
        // A single candidate is returned without a write test.
        if (candidates.size() == 1) return candidates.get(0);

        // 如果有多个，尝试写入测试值，验证 getHealth 是否随之变化
        // 使用 +5.0 进行修改探测，确保结果在浮点精度范围内显著不同
        final float testDelta = 5.0f;

        // Each candidate is raised by 5, checked through getHealth, then restored before the
        // comparison.
        for (var acc : candidates) {
            float before = data.m_135370_(acc);
            float testVal = before + testDelta;

            // 注入测试值
            data.m_135381_(acc, testVal);

            float afterGet = entity.m_21223_();

            // 恢复原值
            data.m_135381_(acc, before);

            // 如果 getHealth 返回了测试值，说明是它
            if (Math.abs(afterGet - testVal) < 0.001f) return acc;
        }

        // 如果测试都失败了，返回第一个候选
        return candidates.get(0);
    }

    private static Field detectField(LivingEntity entity) {
        if (entity == null) {
            return null;
        }

        // Strategy 1: Mark-based detection.
        // Temporarily write distinct marker values into all candidate float fields,
        // then set health through the game API; whichever marker changes is the health field.
        try {
            Field markMatch = detectFieldByMark(entity);
            if (markMatch != null) {
                return markMatch;
            }
        } catch (Exception e) {
            // Fall back to delta comparison
        }

        // Strategy 2 (fallback): delta-comparison against getHealth().
        for (Field field : LivingEntity.class.getDeclaredFields()) {
            if (field.getType() != float.class) {
                continue;
            }
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }

            field.setAccessible(true);
            try {
                float raw1 = field.getFloat(entity);
                float gH1 = entity.m_21223_();

                // Each non-static float field of LivingEntity gets +5 and is then restored. It
                // matches when getHealth moves by the same delta, within 0.001.
                float testVal = raw1 + 5.0f;
                field.setFloat(entity, testVal);

                // Read back immediately - if an interceptor undid our set,
                // raw2 will differ from testVal and we skip this field.
                float raw2 = field.getFloat(entity);
                // A write that does not stick is undone and the field is skipped.
                if (Math.abs(raw2 - testVal) >= 0.001f) {
                    // Restore and skip; this looks like an interceptor-protected field.
                    field.setFloat(entity, raw1);
                    continue;
                }

                float gH2 = entity.m_21223_();

                // Restore original value ASAP.
                field.setFloat(entity, raw1);

                float fieldDelta = raw2 - raw1;
                float healthDelta = gH2 - gH1;

                if (Math.abs(healthDelta - fieldDelta) < 0.001f) {
                    return field;
                }
            } catch (Exception e) {
                // Ignore and continue
            }
        }
        return null;
    }

    /**
     * Mark-based field detection. Assigns a distinct float marker to every
     * candidate float field (index-encoded so each is unique), then calls
     * setHealth(); the field whose marker gets overwritten is the health field.
     */
    private static Field detectFieldByMark(LivingEntity entity) {
        // Collect all float fields (original values stored for restore).
        List<Field> candidates = new ArrayList<>();
        Map<Field, Float> originals = new HashMap<>();
        for (Field field : LivingEntity.class.getDeclaredFields()) {
            if (field.getType() != float.class) continue;
            if (Modifier.isStatic(field.getModifiers())) continue;
            try {
                field.setAccessible(true);
                candidates.add(field);
                originals.put(field, field.getFloat(entity));
            } catch (Exception e) {
                // Cannot access, skip
            }
        }
        // With fewer than two float fields the markers cannot single one out, so this pass gives
        // up.
        if (candidates.size() < 2) return null;

        // Saved so health can be restored after the markers are undone.
        float originalHealth = entity.m_21223_();
        // Assign consecutive unique markers: 77777, 77778, 77779, ...
        final float BASE = 77777f;
        // Markers are 77777 plus the field index (77777, 77778, 77779, ...). The health write uses
        // 77777 plus the count, one past the last marker, so no marker equals it.
        try {
            for (int i = 0; i < candidates.size(); i++) {
                candidates.get(i).setFloat(entity, BASE + i);
            }
            // Write health through the game API with a value distinct from all markers.
            entity.m_21153_(BASE + candidates.size());

            for (int i = 0; i < candidates.size(); i++) {
                Field field = candidates.get(i);
                float current = field.getFloat(entity);
                // A field more than 0.5 from its marker was changed by the setHealth call.
                if (Math.abs(current - (BASE + i)) > 0.5f) {
                    // Marker was overwritten by setHealth(); this is the health field.
                    return field;
                }
            }
        } catch (Exception e) {
            // Fall through to restore
        } finally {
            // Always restore original values, then the original health.
            boolean restored = false;
            // This runs even when a match is being returned, so every field gets its original
            // value back. Health is reset only if at least one restore worked.
            for (var entry : originals.entrySet()) {
                try {
                    entry.getKey().setFloat(entity, entry.getValue());
                    restored = true;
                } catch (Exception ignored) {
                }
            }
            if (restored) {
                try {
                    entity.m_21153_(originalHealth);
                } catch (Exception ignored) {
                }
            }
        }
        return null;
    }
}
