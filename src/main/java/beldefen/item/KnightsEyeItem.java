/*
 * Defines a melee item with two server-side abilities plus a look-teleport helper. Right-clicking
 * moves a per-player index through six structure tags and then a racetrack probe. The code then
 * searches for the chosen target, stores its position per player UUID and shows its compass
 * direction and horizontal distance. Hitting an entity records the attacker's UUID and moves the
 * target to a random surface spot. The static teleportPlayerToLookTarget moves a player to the
 * block face they look at, or to a column at full range. The per-player state lives in static
 * concurrent maps keyed by UUID and shared by every stack of the item.
 */
package beldefen.item;

import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2902;
import net.minecraft.class_3195;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_6862;
import net.minecraft.class_7045;
import net.minecraft.class_9886;

public class KnightsEyeItem extends class_1792 {

    // Damage configurations
    private static final float EXTRA_DAMAGE = 5.0F;
    /**
     * Passed with EXTRA_DAMAGE into the settings in the constructor, before the superclass sees
     * them.
     */
    private static final float ATTACK_SPEED = -2.4F;

    // Teleport distance
    public static final int TELEPORT_RADIUS = 50;

    /**
     * A missing entry counts as -1, so a player's first right-click lands on index 0, "Village".
     */
    private static final Map<UUID, Integer> PLAYER_STRUCTURE_INDEX = new ConcurrentHashMap<>();
    /**
     * Written when a search succeeds and removed when it fails, so a failed search never leaves
     * the previous target behind.
     */
    private static final Map<UUID, class_2338> PLAYER_STRUCTURE_TARGET = new ConcurrentHashMap<>();

    /**
     * Holds the UUID of each player who lands a hit with this item; it is public so other code can
     * read it.
     */
    public static final Set<UUID> ENTITY_HIT_THIS_TICK = ConcurrentHashMap.newKeySet();

    // Structure tags for right-click finding
    private static final List<class_6862<class_3195>> STRUCTURE_TAGS = List.of(
        class_7045.field_37045,
        class_7045.field_37046,
        class_7045.field_37040,
        class_7045.field_37049,
        class_7045.field_37047,
        class_7045.field_37048
    );

    // Display names in the order of STRUCTURE_TAGS, followed by the racetrack entry
    private static final List<String> STRUCTURE_NAMES = List.of(
        "Village",
        "Mineshaft",
        "Stronghold",
        "Ocean Ruin",
        "Shipwreck",
        "Ruined Portal",
        "Racetrack"
    );

    /**
     * Adds the damage and speed values to the settings before they reach the superclass
     * constructor.
     */
    public KnightsEyeItem(class_1792.class_1793 settings) {
        super(settings.method_66333(class_9886.field_52590, EXTRA_DAMAGE, ATTACK_SPEED));
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        // Returns true for every stack, whatever its contents.
        return true;
    }

    @Override
    public boolean method_7885(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1309 user) {
        // Returns false for every block, position and user, which matches the "Cannot mine blocks"
        // tooltip line.
        return false;
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // On the client the method skips all of this and returns the same result, so searches and
        // messages happen only on the server.
        if (!world.field_9236 && world instanceof class_3218 serverWorld) {
            UUID playerId = user.method_5667();

            int currentIndex = PLAYER_STRUCTURE_INDEX.getOrDefault(playerId, -1);
            // The modulo by seven wraps the index through 0..6, so from 6 the next click gives 0.
            // Index 6 equals STRUCTURE_TAGS.size() and selects the racetrack branch.
            // STRUCTURE_NAMES must therefore stay exactly one entry longer than STRUCTURE_TAGS and
            // in the same order.
            currentIndex = (currentIndex + 1) % STRUCTURE_NAMES.size();

            PLAYER_STRUCTURE_INDEX.put(playerId, currentIndex);

            String structureName = STRUCTURE_NAMES.get(currentIndex);

            // Last index is custom racetrack
            if (currentIndex == STRUCTURE_TAGS.size()) {
                // Returns null when none of the probed columns ahead is high enough.
                class_2338 racetrackPos = findRacetrackPlacement(serverWorld, user);

                if (racetrackPos != null) {
                    PLAYER_STRUCTURE_TARGET.put(playerId, racetrackPos);

                    double dx = racetrackPos.method_10263() - user.method_23317();
                    double dz = racetrackPos.method_10260() - user.method_23321();
                    // Only x and z count, and the result is truncated. For example, dx 30 and dz
                    // 40 give 50 blocks.
                    int distance = (int) Math.sqrt(dx * dx + dz * dz);

                    String direction = getCompassDirection(dx, dz);

                    user.method_7353(class_2561.method_43470("⬢ Knight's Eye: ").method_27692(class_124.field_1061)
                        .method_10852(class_2561.method_43470(structureName).method_27692(class_124.field_1068))
                        .method_10852(class_2561.method_43470(" [" + direction + ", " + distance + " blocks]").method_27692(class_124.field_1080)), true);
                } else {
                    PLAYER_STRUCTURE_TARGET.remove(playerId);
                    user.method_7353(class_2561.method_43470("⬢ Knight's Eye: ").method_27692(class_124.field_1061)
                        .method_10852(class_2561.method_43470("No " + structureName + " site found nearby").method_27692(class_124.field_1079)), true);
                }

                world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                    class_3417.field_14952, class_3419.field_15248, 0.5F, 1.5F);

                // The early return is needed because the code below calls STRUCTURE_TAGS.get(6),
                // which would throw an index exception.
                return class_1269.field_5812;
            }

            // regular structure locator
            class_6862<class_3195> structureTag = STRUCTURE_TAGS.get(currentIndex);

            // Find the nearest structure from player position
            class_2338 playerPos = user.method_24515();
            // Searches outward from the player's block position with the argument 100 and returns
            // null when nothing is found.
            class_2338 structurePos = serverWorld.method_8487(structureTag, playerPos, 100, false);

            if (structurePos != null) {
                // Store the target
                PLAYER_STRUCTURE_TARGET.put(playerId, structurePos);

                // Calculate direction and distance
                double dx = structurePos.method_10263() - user.method_23317();
                double dz = structurePos.method_10260() - user.method_23321();
                int distance = (int) Math.sqrt(dx * dx + dz * dz);

                // Calculate cardinal/intercardinal direction
                String direction = getCompassDirection(dx, dz);

                user.method_7353(class_2561.method_43470("⬢ Knight's Eye: ").method_27692(class_124.field_1061)
                    .method_10852(class_2561.method_43470(structureName).method_27692(class_124.field_1068))
                    .method_10852(class_2561.method_43470(" [" + direction + ", " + distance + " blocks]").method_27692(class_124.field_1080)), true);
            } else {
                PLAYER_STRUCTURE_TARGET.remove(playerId);
                user.method_7353(class_2561.method_43470("⬢ Knight's Eye: ").method_27692(class_124.field_1061)
                    .method_10852(class_2561.method_43470("No " + structureName + " found nearby").method_27692(class_124.field_1079)), true);
            }

            // Play detection sound
            world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                class_3417.field_14952, class_3419.field_15248, 0.5F, 1.5F);
        }

        // Both sides return the same result, whichever branch ran.
        return class_1269.field_5812;
    }

    @Override
    public void method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // Only hits made by a player on the server trigger the banish; hits from mobs do nothing
        // here.
        if (!attacker.method_37908().field_9236 && attacker instanceof class_1657 player) {

            ENTITY_HIT_THIS_TICK.add(player.method_5667());

            // Teleport the target mob away
            teleportEntityRandomly(target, TELEPORT_RADIUS);

            // Play teleport sound
            attacker.method_37908().method_43128(null,
                    attacker.method_23317(), attacker.method_23318(), attacker.method_23321(),
                    class_3417.field_14879, class_3419.field_15248, 1.0F, 0.5F);
        }
    }

    /**
     * Teleports an entity to a random surface position within specified radius
     */
    private void teleportEntityRandomly(class_1309 entity, int radius) {
        // Each call makes a new Random, so the spots are not reproducible from a seed.
        class_1937 world = entity.method_37908();
        Random random = new Random();

        // Try up to 20 times to find a valid location
        for (int attempts = 0; attempts < 20; attempts++) {
            // Random position within radius
            double x = entity.method_23317() + (random.nextDouble() - 0.5) * 2 * radius;
            // Each axis gets an offset in [-radius, radius), so the spot lies in a square rather
            // than a circle. For example, nextDouble 0.75 gives (0.25)*2*50 = +25 blocks.
            double z = entity.method_23321() + (random.nextDouble() - 0.5) * 2 * radius;

            // Top of the column at the random x/z
            class_2338 targetPos = class_2338.method_49637(x, 0, z);
            // Only the x and z of targetPos matter, because the height comes from the top of that
            // column.
            class_2338 topPos = world.method_8598(
                class_2902.class_2903.field_13197,
                targetPos
            );

            // Check that a surface was found
            if (topPos.method_10264() > world.method_31607()) {
                // Adding 0.5 puts the entity in the centre of the block.
                entity.method_5859(topPos.method_10263() + 0.5, topPos.method_10264(), topPos.method_10260() + 0.5);

                // Play teleport effect at new position
                world.method_43128(null,
                        topPos.method_10263(), topPos.method_10264(), topPos.method_10260(),
                        class_3417.field_14879, class_3419.field_15251, 1.0F, 1.0F);

                // If all 20 tries find no surface above the world bottom, the loop ends and the
                // entity stays where it was.
                return; // success
            }
        }

    }

    /**
     * Teleport player to the block they're looking at
     */
    public static void teleportPlayerToLookTarget(class_1657 player) {
        // Runs only on the server; a client-side call does nothing.
        if (player.method_37908().field_9236) {
            return;
        }

        // Casts along the player's look direction with a reach of TELEPORT_RADIUS blocks.
        class_239 hitResult = player.method_5745(TELEPORT_RADIUS, 0.0f, false);

        if (hitResult.method_17783() == class_239.class_240.field_1332) {
            class_3965 blockHit = (class_3965) hitResult;
            // The hit block is offset by the struck face, so the player lands beside the block
            // they looked at rather than inside it.
            class_2338 targetPos = blockHit.method_17777().method_10093(blockHit.method_17780());

            player.method_5859(
                targetPos.method_10263() + 0.5,
                targetPos.method_10264(),
                targetPos.method_10260() + 0.5
            );

            // Set to zero after the move, the same as in the miss branch below.
            player.field_6017 = 0;

            player.method_37908().method_43128(null,
                targetPos.method_10263() + 0.5, targetPos.method_10264(), targetPos.method_10260() + 0.5,
                class_3417.field_14879, class_3419.field_15248, 1.0F, 1.2F);

        } else if (hitResult.method_17783() == class_239.class_240.field_1333) {
            // Calculate max range target point
            class_243 lookVec = player.method_5828(1.0f);
            // The look vector is scaled by 50, so the point lies 50 blocks away along the view
            // line.
            double x = player.method_23317() + lookVec.field_1352 * TELEPORT_RADIUS;
            double y = player.method_23318() + lookVec.field_1351 * TELEPORT_RADIUS;
            double z = player.method_23321() + lookVec.field_1350 * TELEPORT_RADIUS;

            // Find safe Y position
            class_2338 targetPos = class_2338.method_49637(x, y, z);
            // The landing height is the top of this column, not the computed y. A hit of any other
            // type, such as an entity, matches neither branch and does nothing.
            class_2338 safePos = player.method_37908().method_8598(
                class_2902.class_2903.field_13197,
                targetPos
            );
            // Stays put when the column has no ground.
            if (safePos.method_10264() <= player.method_37908().method_31607()) {
                return;
            }

            player.method_5859(
                safePos.method_10263() + 0.5,
                safePos.method_10264(),
                safePos.method_10260() + 0.5
            );

            player.field_6017 = 0;

            player.method_37908().method_43128(null,
                safePos.method_10263() + 0.5, safePos.method_10264(), safePos.method_10260() + 0.5,
                class_3417.field_14879, class_3419.field_15248, 1.0F, 1.2F);
        }
    }

    /**
     * Converts direction vector to compass direction name
     */
    private String getCompassDirection(double dx, double dz) {
        // Calculate angle in degrees (0 = South, 90 = West, 180 = North, 270 = East)
        double angle = Math.toDegrees(Math.atan2(-dx, dz));

        // Normalize to 0-360
        if (angle < 0) angle += 360;

        // Map angle to cardinal/intercardinal directions
        if (angle >= 337.5 || angle < 22.5) return "S";
        // Each direction covers a 45-degree sector. For example, dx 0 and dz 10 give angle 0, so
        // "S". dx 10 and dz 0 give -90, which normalises to 270, so "E".
        if (angle < 67.5) return "SW";
        if (angle < 112.5) return "W";
        if (angle < 157.5) return "NW";
        if (angle < 202.5) return "N";
        if (angle < 247.5) return "NE";
        if (angle < 292.5) return "E";
        if (angle < 337.5) return "SE";

        // Reached only when the angle is NaN, because every real angle in 0..360 matches one of
        // the branches above.
        return "?";
    }

    /**
     * Tries to find a spot for a racetrack ahead of the player
     */
    private class_2338 findRacetrackPlacement(class_3218 world, class_1657 player) {
        class_2338 playerPos = player.method_24515();
        class_2350 facing = player.method_5735();

        // Check every 32 blocks ahead, up to 256 blocks ahead
        for (int distance = 32; distance <= 256; distance += 32) {
            // Probes 8 points, at 32, 64, …, 256 blocks along the player's facing direction.
            class_2338 candidate = playerPos.method_10079(facing, distance);
            class_2338 surface = world.method_8598(class_2902.class_2903.field_13197, candidate);

            // Check if Y position is reasonable
            if (surface.method_10264() > world.method_31607() + 4) {
                // The first column whose top is more than 4 blocks above the world bottom wins, so
                // nearer spots are preferred.
                return surface; // Return valid location
            }
        }

        return null; // No valid location found
    }

    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, 
                             class_10712 displayComponent, 
                             Consumer<class_2561> textConsumer, class_1836 type) {
        // These five lines are the same for every stack. The "50 blocks" text is a literal, so it
        // will not follow a change to TELEPORT_RADIUS.
        textConsumer.accept(class_2561.method_43470("Left-click: Teleport to where you look").method_27692(class_124.field_1061));
        textConsumer.accept(class_2561.method_43470("Hit entity: Banish them 50 blocks away").method_27692(class_124.field_1079));
        textConsumer.accept(class_2561.method_43470("Right-click: Cycle & locate structures").method_27692(class_124.field_1065));
        textConsumer.accept(class_2561.method_43470("Includes a racetrack waypoint").method_27692(class_124.field_1075));
        textConsumer.accept(class_2561.method_43470("Cannot mine blocks").method_27692(class_124.field_1080));
    }

}
