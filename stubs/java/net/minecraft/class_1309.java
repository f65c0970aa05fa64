// Stand-in for Minecraft: living entity, with the entity members the mod uses.
package net.minecraft;

import java.util.UUID;

public class class_1309 {
    private final class_1937 world;
    private final UUID uuid = UUID.randomUUID();
    private double x, y, z;
    public float yaw, pitch;
    public double field_6017;
    public int field_6251;
    public class_1799 mainHand = new class_1799(null);

    public class_1309(class_1937 world, double x, double y, double z) {
        this.world = world;
        method_5859(x, y, z);
    }

    public class_1937 method_37908() {
        return world;
    }

    public UUID method_5667() {
        return uuid;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public class_2338 method_24515() {
        return class_2338.method_49637(x, y, z);
    }

    public void method_5859(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public class_1799 method_5998(class_1268 hand) {
        return mainHand;
    }

    public class_2350 method_5735() {
        class_2350[] byQuarter = {class_2350.SOUTH, class_2350.WEST, class_2350.NORTH, class_2350.EAST};
        return byQuarter[Math.floorMod(Math.round(yaw / 90), 4)];
    }

    public class_243 method_5828(float tickDelta) {
        double yawRad = Math.toRadians(yaw), pitchRad = Math.toRadians(pitch);
        return new class_243(-Math.sin(yawRad) * Math.cos(pitchRad), -Math.sin(pitchRad), Math.cos(yawRad) * Math.cos(pitchRad));
    }

    public class_239 method_5745(double maxDistance, float tickDelta, boolean includeFluids) {
        class_243 look = method_5828(tickDelta);
        double eyeY = y + 1.62;
        class_2338 previous = class_2338.method_49637(x, eyeY, z);
        for (double t = 0; t <= maxDistance; t += 0.01) {
            class_2338 pos = class_2338.method_49637(x + look.field_1352 * t, eyeY + look.field_1351 * t, z + look.field_1350 * t);
            if (!pos.equals(previous) && pos.y() < world.method_8598(class_2902.class_2903.field_13197, pos).y()) {
                class_2350 face = pos.x() != previous.x() ? (pos.x() > previous.x() ? class_2350.WEST : class_2350.EAST)
                        : pos.y() != previous.y() ? (pos.y() > previous.y() ? class_2350.DOWN : class_2350.UP)
                        : pos.z() > previous.z() ? class_2350.NORTH : class_2350.SOUTH;
                return new class_3965(class_239.class_240.field_1332, pos, face);
            }
            previous = pos;
        }
        return new class_3965(class_239.class_240.field_1333, previous, class_2350.UP);
    }
}
