/*
 * Initializes the mod: it wires the network receivers and the bonus hooks, registers the soulstone
 * item, and installs three server handlers built around the per-player pet component PLAYER_PETS.
 * Using a soulstone on a living entity the player owns captures it, storing its NBT and a display
 * name as a PetData in the component and removing it from the world. Every 20 ticks the stored
 * names of active pets are refreshed from their live entities. A death handler intercepts the
 * death of an active bound pet, heals and snapshots it, starts a tier-based cooldown and cancels
 * the death; its owner detection copies the capture handler's, and both must stay in step.
 */
package com.obvalix;

import com.obvalix.component.PetData;
import com.obvalix.component.PlayerPetsComponent;
import com.obvalix.item.SoulstoneItem;
import com.obvalix.network.NetworkManager;

import dev.onyxstudios.cca.api.v3.component.ComponentKey;
import dev.onyxstudios.cca.api.v3.component.ComponentRegistry;

import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1321;
import net.minecraft.class_1496;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SoulstoneMod implements ModInitializer {
	public static final String MOD_ID = "soulstone";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	/**
	 * Component key with id "soulstone:player_pets"; the name-refresh and death handlers call
	 * comp.sync() after changing a PetData held in it.
	 */
	public static final ComponentKey<PlayerPetsComponent> PLAYER_PETS = ComponentRegistry.getOrCreate(new class_2960(MOD_ID, "player_pets"), PlayerPetsComponent.class);

	/**
	 * Built when the class loads but only registered under "soulstone:soulstone" inside
	 * onInitialize.
	 */
	public static final class_1792 SOULSTONE = new SoulstoneItem(new class_1792.class_1793().method_7889(1));

	@Override
	public void onInitialize() {
		LOGGER.info("Initializing Soulstone Mod");

		NetworkManager.registerServerReceivers();
		SoulstoneEvents.register();
		
		class_2378.method_10230(class_7923.field_41178, new class_2960(MOD_ID, "soulstone"), SOULSTONE);
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(content -> content.method_45421(SOULSTONE));

		// Bind entity logic
		UseEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            // Only the stack in the hand used for the interaction is checked; any other item
            // returns class_1269.field_5811 at once.
            class_1799 stack = player.method_5998(hand);
            if (!(stack.method_7909() instanceof SoulstoneItem)) return class_1269.field_5811;

            if (entity instanceof class_1309 living) {
                UUID ownerUuid = null;
                boolean isTamed = false;

                // Owner resolution tries class_1321 with method_6181(), then class_1496 with
                // method_6727(), then the entity's saved NBT, and the first match wins.
                if (living instanceof class_1321 tameable && tameable.method_6181()) {
                    ownerUuid = tameable.method_6139();
                    isTamed = true;
                } else if (living instanceof class_1496 horse && horse.method_6727()) {
                    ownerUuid = horse.method_6139();
                    isTamed = true;
                } else {
                    // Check NBT for generic mod pets that use Owner or OwnerUUID tags
                    class_2487 checkNbt = new class_2487();
                    living.method_5662(checkNbt);
                    // An "Owner" UUID tag takes precedence over an "OwnerUUID" string tag; a
                    // malformed string makes UUID.fromString throw IllegalArgumentException, which
                    // leaves isTamed false.
                    if (checkNbt.method_25928("Owner")) {
                        ownerUuid = checkNbt.method_25926("Owner");
                        isTamed = true;
                    } else if (checkNbt.method_10545("OwnerUUID")) {
                        try {
                            ownerUuid = UUID.fromString(checkNbt.method_10558("OwnerUUID"));
                            isTamed = true;
                        } catch (IllegalArgumentException ignored) {}
                    }
                }

                // A null ownerUuid never equals the player's UUID, so untamed entities and pets
                // owned by someone else fall through to field_5811.
                if (isTamed && player.method_5667().equals(ownerUuid)) {
                    int storageTiers = 0;
                    for (int i = 1; i <= 3; i++) {
                        if (player.method_5752().contains("soulbound_storage_" + i)) storageTiers++;
                    }
                    // Capacity is 10 plus 2 per soulbound_storage tier: 0 tiers allow 10 pets and
                    // 3 tiers allow 16.
                    int maxPets = 10 + (storageTiers * 2);
                    
                    PlayerPetsComponent comp = SoulstoneMod.PLAYER_PETS.get(player);
                    // With no tiers and 10 pets stored, 10 >= 10 holds, so an eleventh capture is
                    // refused with a message and the entity stays in the world.
                    if (comp.getPets().size() >= maxPets) {
                        player.method_7353(class_2561.method_43470("§cJe hebt het maximale aantal opgeslagen pets (" + maxPets + ") bereikt!"), true);
                        return class_1269.field_5812;
                    }

                    // The capacity check runs whatever method_8608() returns, but only when it is
                    // false is the pet stored, the entity removed and a soulstone consumed.
                    if (!world.method_8608()) {
                        class_2487 entityNbt = new class_2487();
                        // The NBT is read before method_31472 removes the entity, so the stored
                        // data describes it as it was when captured.
                        living.method_5662(entityNbt);
                        
                        String typeName = living.method_5864().method_5897().getString();
                        // The name is "CustomName (Type)" when method_16914() is true and
                        // otherwise the type name alone; the name-refresh handler builds the same
                        // string, so an unchanged pet compares equal there.
                        String name = living.method_16914() ? living.method_5797().getString() + " (" + typeName + ")" : typeName;
                        PetData petData = new PetData(living.method_5667(), name, entityNbt, false, 0L);
                        SoulstoneMod.PLAYER_PETS.get(player).addPet(petData);
                        
                        player.method_7353(class_2561.method_43470("Pet succesvol gebonden!"), true);
                        
                        entity.method_31472(); // Verwijder uit wereld
                        
                        // One soulstone is consumed per capture unless player.method_7337() is
                        // true.
                        if (!player.method_7337()) {
                            stack.method_7934(1);
                        }
                    }
                    return class_1269.field_5812;
                }
            }
            return class_1269.field_5811;
        });

        // Houdt de namen van actieve pets bij
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // Each online player's active pets are looked up by UUID in the world returned by
            // method_51469(); pets not found there are skipped and keep their stored name.
            if (server.method_3780() % 20 == 0) { // Elke seconde
                for (class_3222 player : server.method_3760().method_14571()) {
                    PlayerPetsComponent comp = SoulstoneMod.PLAYER_PETS.get(player);
                    boolean updated = false;
                    for (PetData pet : comp.getPets()) {
                        if (pet.isActive()) {
                            class_1297 entity = player.method_51469().method_14190(pet.getUuid());
                            if (entity != null) {
                                String typeName = entity.method_5864().method_5897().getString();
                                String currentName = entity.method_16914() ? entity.method_5797().getString() + " (" + typeName + ")" : typeName;
                                if (!currentName.equals(pet.getName())) {
                                    pet.setName(currentName);
                                    updated = true;
                                }
                            }
                        }
                    }
                    // sync() runs only when at least one name changed, so an unchanged roster
                    // triggers no sync every second.
                    if (updated) {
                        comp.sync();
                    }
                }
            }
        });
        
        // Returning true lets the death go ahead; returning false, which happens only for an
        // active bound pet with an online owner, cancels it.
        ServerLivingEntityEvents.ALLOW_DEATH.register((entity, damageSource, damageAmount) -> {
            UUID ownerUuid = null;
            if (entity instanceof class_1321 tameable && tameable.method_6181()) {
                ownerUuid = tameable.method_6139();
            } else if (entity instanceof class_1496 horse && horse.method_6727()) {
                ownerUuid = horse.method_6139();
            } else {
                // Check NBT for generic mod pets that use Owner or OwnerUUID tags
                class_2487 checkNbt = new class_2487();
                entity.method_5662(checkNbt);
                if (checkNbt.method_25928("Owner")) {
                    ownerUuid = checkNbt.method_25926("Owner");
                } else if (checkNbt.method_10545("OwnerUUID")) {
                    try {
                        ownerUuid = UUID.fromString(checkNbt.method_10558("OwnerUUID"));
                    } catch (IllegalArgumentException ignored) {}
                }
            }

            if (ownerUuid != null) {
                // If the owner lookup returns null, for example for an owner who is not in the
                // player list, the pet dies normally.
                class_3222 owner = entity.method_5682().method_3760().method_14602(ownerUuid);
                if (owner != null) {
                    PlayerPetsComponent comp = SoulstoneMod.PLAYER_PETS.get(owner);
                    // The dying entity must be in the owner's component under its own UUID and be
                    // marked active; unbound or inactive pets die normally.
                    PetData boundPet = comp.getPet(entity.method_5667());
                    
                    if (boundPet != null && boundPet.isActive()) {
                        // Pet Cooldown
                        int cooldownTiers = 0;
                        for (int i = 1; i <= 3; i++) {
                            if (owner.method_5752().contains("cooldown_reduction_" + i)) cooldownTiers++;
                        }
                        
                        // (5 - tiers) * 60 is computed as an int and * 1000L widens it to long: 0
                        // tiers give 300000 ms and 3 tiers give 120000 ms.
                        long cooldownMs = (5 - cooldownTiers) * 60 * 1000L; // 5, 4, 3, 2 minuten
                        if (cooldownMs < 0) cooldownMs = 0;
                        
                        boundPet.setActive(false);
                        boundPet.setCooldownUntil(System.currentTimeMillis() + cooldownMs);
                        // Healing happens before the NBT snapshot below, so the stored entity data
                        // holds the healed health.
                        entity.method_6033(entity.method_6063()); // Volledig genezen
                        
                        // Save the fully healed state
                        class_2487 nbt = new class_2487();
                        entity.method_5662(nbt);
                        boundPet.setEntityData(nbt);
                        comp.sync();
                        
                        // Integer division, so 120000 ms is reported as 2 minutes.
                        long cooldownMins = cooldownMs / 60000;
                        owner.method_7353(class_2561.method_43470("Je pet " + boundPet.getName() + " is verslagen en heeft nu een cooldown van " + cooldownMins + " minuten!"), false);
                        // The entity is removed because its death is cancelled and it now exists
                        // only as the stored data.
                        entity.method_31472();
                        return false; // Cancel de death event en voorkom drops
                    }
                }
            }
            return true; // Mob doodgaan
        });
	}

	/**
	 * pack_leader_1 and pack_leader_2 are counted independently, so the limit is 1 plus 0, 1 or 2.
	 */
	public static int getMaxActivePets(class_1657 player) {
		int activeTiers = 0;
		for (int i = 1; i <= 2; i++) {
			if (player.method_5752().contains("pack_leader_" + i)) activeTiers++;
		}
		return 1 + activeTiers; // 1, 2, or 3
    }
}
