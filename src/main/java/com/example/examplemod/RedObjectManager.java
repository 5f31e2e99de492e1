/*
 * Keeps a level-saved list of RedObject entries, identified by block position, and get fetches it
 * per level. addObject and removeObject flag the data after each edit, even when removeObject
 * matched nothing. Saving writes each entry as a compound under "objects", and load rebuilds them
 * in the same order.
 */
package com.example.examplemod;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

public class RedObjectManager extends SavedData {
    private static final String DATA_NAME = "dropletinfection_red_objects";
    private final List<RedObject> objects = new ArrayList<>();

    public static RedObjectManager get(ServerLevel level) {
        // Returns the level's stored instance under DATA_NAME, read with load, or a new empty one
        // if none is stored.
        return level.m_8895_().m_164861_(RedObjectManager::load, RedObjectManager::new, DATA_NAME);
    }

    /**
     * Adds without checking for duplicates; callers test hasObjectAt first.
     */
    public void addObject(BlockPos pos) {
        objects.add(new RedObject(pos));
        m_77762_();
    }

    public void removeObject(BlockPos pos) {
        objects.removeIf(obj -> obj.getPos().equals(pos));
        m_77762_();
    }

    public List<RedObject> getObjects() {
        return new ArrayList<>(objects);
    }

    public boolean hasObjectAt(BlockPos pos) {
        for (RedObject obj : objects) {
            if (obj.getPos().equals(pos)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        ListTag list = new ListTag();
        for (RedObject obj : objects) {
            list.add(obj.save());
        }
        tag.m_128365_("objects", list);
        return tag;
    }

    public static RedObjectManager load(CompoundTag tag) {
        RedObjectManager manager = new RedObjectManager();
        // Type 10 asks for a list of compounds; if the key is absent or holds another type, the
        // list comes back empty and the manager starts empty.
        ListTag list = tag.m_128437_("objects", 10);
        for (int i = 0; i < list.size(); i++) {
            manager.objects.add(RedObject.load(list.m_128728_(i)));
        }
        return manager;
    }
}
