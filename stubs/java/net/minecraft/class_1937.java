// Stand-in for Minecraft: world, a surface height per column over a bottom of -64.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1937 {
    public final boolean field_9236;
    private final int level;
    private final Map<Long, Integer> columns = new HashMap<>();

    public class_1937(boolean client, int level) {
        field_9236 = client;
        this.level = level;
    }

    private static long column(int x, int z) {
        return ((long) x << 32) ^ (z & 0xffffffffL);
    }

    public void setSurface(int x, int z, int y) {
        columns.put(column(x, z), y);
    }

    public int method_31607() {
        return -64;
    }

    public class_2338 method_8598(class_2902.class_2903 type, class_2338 pos) {
        return new class_2338(pos.x(), columns.getOrDefault(column(pos.x(), pos.z()), level), pos.z());
    }

    public void method_43128(class_1657 source, double x, double y, double z, class_3417 sound, class_3419 category, float volume, float pitch) {
        System.out.printf("sound %s at %.1f %.1f %.1f%n", sound, x, y, z);
    }
}
