// The host's part, started through the Fabric Loader stand-in: the Combat tab, a world, a player using the item.
import beldefen.KnightsEye;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_7045;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public class KnightsEyeExample {
    public static void main(String[] args) {
        class_2960 id = class_2960.method_60655(KnightsEye.MOD_ID, "beldefen");
        class_1792 item = class_7923.field_41178.get(id);
        for (class_1799 stack : ItemGroupEvents.buildGroup(class_7706.field_40202)) {
            System.out.println("Combat tab: " + (stack.item == item ? id : stack.item));
        }

        class_3218 world = new class_3218(64);
        world.placeStructure(class_7045.field_37045, new class_2338(120, 64, 0));
        world.setSurface(10, 0, 80);
        class_1657 player = new class_1657(world, 0.5, 64, 0.5);
        player.mainHand = new class_1799(item);
        for (int i = 0; i < 7; i++) {
            item.method_7836(world, player, class_1268.field_5808);
        }

        class_1309 mob = new class_1309(world, 3.5, 64, 0.5);
        item.method_7873(player.mainHand, mob, player);
        System.out.println("hit mob now at " + where(mob));
        swing(player);
        System.out.println("swing after the hit, player at " + where(player));
        player.yaw = 270;
        swing(player);
        System.out.println("swing at the wall east, player at " + where(player));
        player.yaw = 90;
        player.pitch = -30;
        swing(player);
        System.out.println("swing at the sky west, player at " + where(player));

        item.method_67187(player.mainHand, null, null, line -> System.out.println("tooltip: " + line), null);
    }

    private static void swing(class_1657 player) {
        player.swingHand();
        for (int tick = 0; tick < 8; tick++) {
            player.tick();
        }
    }

    private static String where(class_1309 entity) {
        return String.format("%.1f %.1f %.1f", entity.method_23317(), entity.method_23318(), entity.method_23321());
    }
}
