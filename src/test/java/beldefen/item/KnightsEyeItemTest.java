package beldefen.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import beldefen.KnightsEye;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_7045;

import org.junit.jupiter.api.Test;

public class KnightsEyeItemTest {
    private static final class_1792 ITEM = KnightsEye.KnightsEye_ITEM;

    public static class_1657 holder(class_1937 world) {
        class_1657 player = new class_1657(world, 0, 64, 0);
        player.mainHand = new class_1799(ITEM);
        return player;
    }

    private static String use(class_1937 world, class_1657 player) {
        assertEquals(class_1269.field_5812, ITEM.method_7836(world, player, class_1268.field_5808));
        return player.lastMessage;
    }

    @Test
    void rightClickCyclesThroughStructuresAndWraps() {
        class_3218 world = new class_3218(64);
        world.placeStructure(class_7045.field_37045, new class_2338(120, 70, 0));
        world.placeStructure(class_7045.field_37046, new class_2338(0, 20, 1700));
        class_1657 player = holder(world);
        assertNull(use(new class_1937(true, 64), player));
        for (String expected : List.of("Village [E, 120 blocks]", "No Mineshaft found nearby", "No Stronghold found nearby",
                "No Ocean Ruin found nearby", "No Shipwreck found nearby", "No Ruined Portal found nearby",
                "Racetrack [S, 32 blocks]", "Village [E, 120 blocks]")) {
            assertEquals("⬢ Knight's Eye: " + expected, use(world, player));
        }

        class_3218 lowWorld = new class_3218(-60);
        class_1657 lowPlayer = holder(lowWorld);
        for (int use = 0; use < 7; use++) {
            use(lowWorld, lowPlayer);
        }
        assertEquals("⬢ Knight's Eye: No Racetrack site found nearby", lowPlayer.lastMessage);
    }

    @Test
    void compassBands() {
        int[][] offsets = {{0, 100}, {-100, 100}, {-100, 0}, {-100, -100}, {0, -100}, {100, -100}, {100, 0}, {100, 100}};
        String[] bands = {"S", "SW", "W", "NW", "N", "NE", "E", "SE"};
        for (int band = 0; band < bands.length; band++) {
            class_3218 world = new class_3218(64);
            world.placeStructure(class_7045.field_37045, new class_2338(offsets[band][0], 64, offsets[band][1]));
            assertTrue(use(world, holder(world)).contains("[" + bands[band] + ", "), bands[band]);
        }
    }

    @Test
    void hitSendsTargetToSurfaceOrLeavesItWithoutGround() {
        class_3218 world = new class_3218(70);
        class_1657 player = holder(world);
        class_1309 target = new class_1309(world, 0, 70, 0);
        ITEM.method_7873(player.mainHand, target, player);
        assertTrue(Math.abs(target.method_23317()) <= 50.5 && Math.abs(target.method_23321()) <= 50.5);
        assertEquals(70, target.method_23318());
        assertTrue(KnightsEyeItem.ENTITY_HIT_THIS_TICK.remove(player.method_5667()));

        class_3218 voidWorld = new class_3218(-64);
        class_1309 stays = new class_1309(voidWorld, 3, 10, 3);
        ITEM.method_7873(player.mainHand, stays, holder(voidWorld));
        ITEM.method_7873(player.mainHand, target, new class_1309(world, 0, 70, 0));
        assertEquals(List.of(3.0, 10.0, 3.0), List.of(stays.method_23317(), stays.method_23318(), stays.method_23321()));
        assertEquals(70, target.method_23318());
    }

    @Test
    void tooltipGlintAndNoMining() {
        class_1799 stack = new class_1799(ITEM);
        List<String> lines = new ArrayList<>();
        ITEM.method_67187(stack, null, null, line -> lines.add(line.toString()), null);
        assertEquals(5, lines.size());
        assertEquals("Left-click: Teleport to where you look", lines.get(0));
        assertTrue(ITEM.method_7886(stack));
        assertFalse(ITEM.method_7885(stack, null, new class_3218(64), new class_2338(0, 63, 0), holder(new class_3218(64))));
    }
}
