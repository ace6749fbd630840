/*
 * Scales the first float argument of method_7322 on class_1657 down by 25% for each
 * efficient_metabolism_1 to efficient_metabolism_3 tag, and only when the instance is a
 * class_3222.
 */
package com.obvalix.mixin;

import net.minecraft.class_1657;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(class_1657.class)
public abstract class PlayerEntityMixin {

    // Each efficient metabolism tier reduces exhaustion by 25%
    @ModifyVariable(method = "method_7322", at = @At("HEAD"), argsOnly = true, ordinal = 0)
    private float reduceExhaustion(float exhaustion) {
        if ((Object)this instanceof class_3222 player) {
            int hungerConservationTiers = 0;
            // Example: with tags 1 and 3, the tier count is 2, so an exhaustion of 4.0 becomes
            // 2.0; with all three tags it becomes 0.
            for (int i=1; i<=3; i++) {
                if (player.method_5752().contains("efficient_metabolism_" + i)) {
                    hungerConservationTiers++;
                }
            }
            if (hungerConservationTiers > 0) {
                float reduction = hungerConservationTiers * 0.25f;
                return exhaustion * (1.0f - reduction);
            }
        }
        return exhaustion;
    }
}
