/*
 * Runs at the head of each tick of the mixed-in player class and watches for the tick a swing
 * starts. At that point, if field_9236 of the player's world is false and the main-hand stack
 * matches KnightsEye_ITEM, it teleports the player to their look target, unless KnightsEyeItem
 * recorded an entity hit for them.
 */
package beldefen.mixin;

import beldefen.KnightsEye;
import beldefen.item.KnightsEyeItem;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public class PlayerSwingMixin {

    /**
     * Holds the previous tick's swing state, so only the first tick of a swing acts.
     */
    @Unique private boolean knights_eye$wasSwinging = false;

    @Inject(method = "tick", at = @At("HEAD"))
    private void knights_eye$onPlayerTick(CallbackInfo ci) {
        class_1657 player = (class_1657) (Object) this;
        boolean isSwinging = player.field_6251 > 0;

        if (isSwinging && !this.knights_eye$wasSwinging) {
            class_1799 mainHand = player.method_5998(class_1268.field_5808);
            // Calling remove both tests and clears the player's entry, so one recorded hit cancels
            // only one teleport.
            if (!player.method_37908().field_9236 && mainHand.method_31574(KnightsEye.KnightsEye_ITEM)) {
                // A swing that already hit an entity this tick does not teleport
                if (!KnightsEyeItem.ENTITY_HIT_THIS_TICK.remove(player.method_5667())) {
                    KnightsEyeItem.teleportPlayerToLookTarget(player);
                }
            }
        }

        // Saved after the check so the next tick compares against this tick's value.
        this.knights_eye$wasSwinging = isSwinging;
    }
}
