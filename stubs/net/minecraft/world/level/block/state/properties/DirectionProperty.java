// Stand-in for Minecraft's DirectionProperty: a block-state property over a set of directions.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;
import java.util.List;
import java.util.Optional;
import net.minecraft.core.Direction;

public class DirectionProperty extends Property<Direction> {
    private final List<Direction> values;

    protected DirectionProperty(String name, List<Direction> values) {
        super(name, Direction.class);
        this.values = List.copyOf(values);
    }

    /** Stand-in factory: a property over the given directions, in that order. */
    public static DirectionProperty create(String name, Direction... values) {
        return new DirectionProperty(name, List.of(values));
    }

    @Override
    public Collection<Direction> m_6908_() {
        return values;
    }

    @Override
    public Optional<Direction> m_6215_(String name) {
        for (Direction d : values) {
            if (d.m_122433_().equals(name)) {
                return Optional.of(d);
            }
        }
        return Optional.empty();
    }

    @Override
    public String m_6940_(Direction value) {
        return value.m_122433_();
    }
}
