// Stand-in for Minecraft: structure tags.
package net.minecraft;

public class class_7045 {
    public static final class_6862<class_3195> field_37045 = tag("village");
    public static final class_6862<class_3195> field_37046 = tag("mineshaft");
    public static final class_6862<class_3195> field_37040 = tag("stronghold");
    public static final class_6862<class_3195> field_37049 = tag("ocean_ruin");
    public static final class_6862<class_3195> field_37047 = tag("shipwreck");
    public static final class_6862<class_3195> field_37048 = tag("ruined_portal");

    private static class_6862<class_3195> tag(String path) {
        return new class_6862<>(class_2960.method_60655("minecraft", path));
    }
}
