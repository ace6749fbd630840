/*
 * Item that, used on a tamed creature owned by the user, stores that creature in the user's pet
 * list. In the branch guarded by method_8608 it saves the entity's NBT, adds an inactive PetData
 * with no cooldown to the component, which syncs, shows a message and removes the entity. It also
 * consumes one item unless method_7337 is true. isTamed and getOwnerUuid check two entity types
 * directly and otherwise fall back to the entity's saved NBT.
 */
package com.obvalix.item;

import com.obvalix.SoulstoneMod;
import com.obvalix.component.PetData;
import com.obvalix.component.PlayerPetsComponent;

import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1321;
import net.minecraft.class_1496;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2561;

public class SoulstoneItem extends class_1792 {

    public SoulstoneItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7847(class_1799 stack, class_1657 user, class_1309 entity, class_1268 hand) {
        UUID ownerUuid = getOwnerUuid(entity);
        boolean isTamed = isTamed(entity);
        
        // Check of de entiteit getamed is EN van de speler is (owner bestaat en is gelijk)
        if (isTamed && user.method_5667().equals(ownerUuid)) {
            if (!user.method_37908().method_8608()) {
                // Sla de roaming data op in NBT van de Player Pet Component
                class_2487 entityNbt = new class_2487();
                // The entity's state is written into entityNbt before the entity is removed from
                // the world.
                entity.method_5662(entityNbt);

                // A custom name is used when one is set, otherwise the entity type's name.
                String name = entity.method_16914() ? entity.method_5797().getString() : entity.method_5864().method_5897().getString();
                PetData petData = new PetData(
                    entity.method_5667(),
                    name,
                    entityNbt,
                    false, // active standaard onwaar
                    0L // geen cooldown op binden
                );
                
                // Koppel PetData aan de Component
                PlayerPetsComponent comp = SoulstoneMod.PLAYER_PETS.get(user);
                comp.addPet(petData);

                user.method_7353(class_2561.method_43470("Pet succesvol gebonden!"), true);
                
                // Verwijder de entity uit de wereld, anders zou hij dubbel bestaan naast de opgeslagen data
                entity.method_31472(); 

                if (!user.method_7337()) {
                    stack.method_7934(1);
                }
            }
            return class_1269.method_29236(user.method_37908().field_9236);
        }
        return class_1269.field_5811;
    }

    private static boolean isTamed(class_1309 entity) {
        if (entity instanceof class_1321 tameable) {
            return tameable.method_6181();
        }
        if (entity instanceof class_1496 horse) {
            return horse.method_6727();
        }
        // Fallback for entities that are neither of the two types above: ownership is read from
        // their saved NBT.
        class_2487 nbt = new class_2487();
        entity.method_5662(nbt);
        // A malformed OwnerUUID string still counts as tamed here, but getOwnerUuid returns null
        // for it, so the ownership check in method_7847 fails.
        return nbt.method_25928("Owner") || nbt.method_10545("OwnerUUID");
    }

    private static UUID getOwnerUuid(class_1309 entity) {
        if (entity instanceof class_1321 tameable) {
            return tameable.method_6139();
        }
        if (entity instanceof class_1496 horse) {
            return horse.method_6139();
        }
        class_2487 nbt = new class_2487();
        entity.method_5662(nbt);
        if (nbt.method_25928("Owner")) {
            return nbt.method_25926("Owner");
        }
        if (nbt.method_10545("OwnerUUID")) {
            try {
                return UUID.fromString(nbt.method_10558("OwnerUUID"));
            } catch (IllegalArgumentException e) {
                // An unparsable owner string gives null instead of an exception, which makes the
                // owner comparison simply not match.
                return null;
            }
        }
        return null;
    }
}
