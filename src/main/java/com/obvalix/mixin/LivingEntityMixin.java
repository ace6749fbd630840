/*
 * Two head-of-method argument rewrites on method_5643 of class_1309 run independently, and each
 * returns its argument unchanged when its case does not apply. The float rewrite scales the amount
 * down for a class_3222 hit by a source matching class_8111.field_42345, by 25% per featherweight
 * tag. The class_1282 rewrite searches for an owner UUID through three paths: the tameable flag,
 * the horse flag, then the attacker's saved NBT. It then replaces the source with one attributed
 * to that owner, but only when the owner's PlayerPetsComponent holds the attacker as an active
 * pet.
 */
package com.obvalix.mixin;

import com.obvalix.SoulstoneMod;
import com.obvalix.component.PetData;
import com.obvalix.component.PlayerPetsComponent;

import java.util.UUID;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1321;
import net.minecraft.class_1496;
import net.minecraft.class_1657;
import net.minecraft.class_2487;
import net.minecraft.class_3222;
import net.minecraft.class_8111;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(class_1309.class)
public abstract class LivingEntityMixin {

    @Shadow public int field_6238;
    @Shadow public class_1657 field_6258;

    // Featherweight: each tier reduces fall damage by 25%
    @ModifyVariable(method = "method_5643", at = @At("HEAD"), argsOnly = true, ordinal = 0)
    private float reduceFallDamage(float amount, class_1282 source) {
        if ((Object)this instanceof class_3222 player) {
            if (source.method_49708(class_8111.field_42345)) {
                int fallReductionTiers = 0;
                // Each of the tags featherweight_1 to featherweight_3 is checked on its own, so
                // holding only featherweight_3 counts as one tier.
                for (int i=1; i<=3; i++) {
                    if (player.method_5752().contains("featherweight_" + i)) {
                        fallReductionTiers++;
                    }
                }
                if (fallReductionTiers > 0) {
                    // Example: two tiers give a reduction of 0.5, so an amount of 10 becomes 5;
                    // all three tiers give 1.0, so the amount becomes 0.
                    float reduction = fallReductionTiers * 0.25f;
                    return amount * (1.0f - reduction);
                }
            }
        }
        return amount;
    }

    // Damage dealt by an active bound pet is attributed to its owner
    @ModifyVariable(method = "method_5643", at = @At("HEAD"), argsOnly = true, ordinal = 0)
    private class_1282 modifyDamageSource(class_1282 source) {
        if (source.method_5529() instanceof class_1309 attacker) {
            // Attacks by a class_1657 are never re-attributed, so they keep their original source.
            if (!(attacker instanceof class_1657)) {
                UUID ownerUuid = null;
                if (attacker instanceof class_1321 tameable && tameable.method_6181()) {
                    ownerUuid = tameable.method_6139();
                } else if (attacker instanceof class_1496 horse && horse.method_6727()) {
                    ownerUuid = horse.method_6139();
                } else {
                    // Fallback for entities that match neither type check: the attacker is written
                    // into a fresh compound, and "Owner" is read as a UUID before "OwnerUUID" is
                    // read as a string.
                    class_2487 checkNbt = new class_2487();
                    attacker.method_5662(checkNbt);
                    if (checkNbt.method_25928("Owner")) {
                        ownerUuid = checkNbt.method_25926("Owner");
                    } else if (checkNbt.method_10545("OwnerUUID")) {
                        // A malformed "OwnerUUID" string leaves ownerUuid null, so the original
                        // source is returned.
                        try {
                            ownerUuid = UUID.fromString(checkNbt.method_10558("OwnerUUID"));
                        } catch (IllegalArgumentException ignored) {}
                    }
                }

                if (ownerUuid != null && attacker.method_5682() != null) {
                    // A null lookup result for the owner leaves the source unchanged.
                    class_3222 owner = attacker.method_5682().method_3760().method_14602(ownerUuid);
                    if (owner != null) {
                        PlayerPetsComponent comp = SoulstoneMod.PLAYER_PETS.get(owner);
                        // The attacker must be registered under its method_5667 id in the owner's
                        // component and be marked active; an owned but unbound or stored entity
                        // keeps its own attribution.
                        PetData boundPet = comp.getPet(attacker.method_5667());
                        if (boundPet != null && boundPet.isActive()) {
                            class_1309 thisEntity = (class_1309)(Object)this;
                            // The replacement source comes from this entity's method_48923
                            // factory, with the owner as its argument.
                            return thisEntity.method_48923().method_48802(owner);
                        }
                    }
                }
            }
        }
        return source;
    }
}
