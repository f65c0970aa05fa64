package beldefen;

import static beldefen.item.KnightsEyeItemTest.holder;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.List;

import beldefen.item.KnightsEyeItem;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3218;

import org.junit.jupiter.api.Test;

class PlayerSwingMixinTest {
    private static void swing(class_1657 player, int heldTicks) {
        for (int tick = 0; tick < 8; tick++) {
            if (tick < heldTicks) {
                player.swingHand();
            }
            player.tick();
        }
    }

    private static void assertAt(class_1657 player, double x, double y, double z) {
        assertEquals(List.of(x, y, z), List.of(player.method_23317(), player.method_23318(), player.method_23321()));
    }

    @Test
    void eachSwingTeleportsOnceToTheFaceLookedAtOrTheSurfaceAhead() {
        class_3218 world = new class_3218(64);
        world.setSurface(10, 0, 80);
        class_1657 player = holder(world);
        player.method_5859(0.5, 64, 0.5);
        player.yaw = 270;
        player.field_6017 = 5;
        swing(player, 4);
        assertAt(player, 9.5, 65, 0.5);
        assertEquals(0, player.field_6017);

        player.yaw = 90;
        player.pitch = -30;
        swing(player, 1);
        assertAt(player, -33.5, 64, 0.5);
    }

    @Test
    void noTeleportWithoutTheItemOnTheClientAfterAHitOrOverTheVoid() {
        class_3218 world = new class_3218(64);
        world.setSurface(0, 50, -64);
        class_1657 overVoid = holder(world);
        swing(overVoid, 1);
        assertAt(overVoid, 0, 64, 0);

        class_1657 emptyHanded = holder(world);
        emptyHanded.mainHand = new class_1799(null);
        swing(emptyHanded, 1);
        assertAt(emptyHanded, 0, 64, 0);

        class_1657 client = holder(new class_1937(true, 64));
        swing(client, 1);
        assertAt(client, 0, 64, 0);

        class_1657 hitter = holder(world);
        KnightsEye.KnightsEye_ITEM.method_7873(hitter.mainHand, new class_1309(world, 2, 64, 2), hitter);
        swing(hitter, 1);
        assertAt(hitter, 0, 64, 0);
        assertFalse(KnightsEyeItem.ENTITY_HIT_THIS_TICK.contains(hitter.method_5667()));
    }
}
