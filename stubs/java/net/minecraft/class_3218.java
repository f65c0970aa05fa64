// Stand-in for Minecraft: server world, keeping the structures placed per tag.
package net.minecraft;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_3218 extends class_1937 {
    private final Map<class_6862<class_3195>, List<class_2338>> structures = new HashMap<>();

    public class_3218(int level) {
        super(false, level);
    }

    public void placeStructure(class_6862<class_3195> tag, class_2338 pos) {
        structures.computeIfAbsent(tag, t -> new ArrayList<>()).add(pos);
    }

    /**
     * Ignores skipReferenced and finds only positions added through placeStructure, unlike
     * Minecraft's structure search.
     */
    public class_2338 method_8487(class_6862<class_3195> tag, class_2338 pos, int radius, boolean skipReferenced) {
        return structures.getOrDefault(tag, List.of()).stream()
                .filter(p -> Math.max(Math.abs(p.x() - pos.x()), Math.abs(p.z() - pos.z())) <= radius * 16)
                .min(Comparator.comparingDouble(p -> Math.hypot(p.x() - pos.x(), p.z() - pos.z()))).orElse(null);
    }
}
