/*
 * A receiver registered for PET_ACTION_PACKET reads an action code and a pet UUID, then queues the
 * work on the server. The queued task looks the pet up in the sender's PlayerPetsComponent and
 * summons, dismisses or releases it. Summon rebuilds the entity from the stored NBT and marks the
 * pet active; dismiss saves the live entity's NBT, marks the pet inactive and removes the entity.
 * An unknown pet UUID or an unmatched action value does nothing.
 */
package com.obvalix.network;

import com.obvalix.SoulstoneMod;
import com.obvalix.component.PetData;
import com.obvalix.component.PlayerPetsComponent;

import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

public class NetworkManager {

    public static final class_2960 PET_ACTION_PACKET = new class_2960("soulstone", "pet_action");

    /**
     * The sender must write one of these int codes; any other value falls through every branch and
     * is ignored.
     */
    public static final int ACTION_SUMMON = 0;
    public static final int ACTION_DISMISS = 1;
    public static final int ACTION_RELEASE = 2;

    public static void registerServerReceivers() {
        ServerPlayNetworking.registerGlobalReceiver(PET_ACTION_PACKET, NetworkManager::handlePetAction);
    }

    private static void handlePetAction(MinecraftServer server, class_3222 player, class_3244 handler, class_2540 buf, PacketSender responseSender) {
        // The read order (int, then UUID) must match the writer's order. Both values are read
        // before queuing, so the task captures only plain values.
        int action = buf.readInt();
        UUID petUuid = buf.method_10790();

        server.execute(() -> {
            PlayerPetsComponent comp = SoulstoneMod.PLAYER_PETS.get(player);
            PetData pet = comp.getPet(petUuid);
            if (pet == null) return;

            if (action == ACTION_SUMMON) {
                // Silent denial: the pet is already active or its cooldown timestamp is still
                // ahead of the current epoch milliseconds.
                if (pet.isActive() || System.currentTimeMillis() < pet.getCooldownUntil()) {
                    return; // Deny
                }
                // Example: if method getMaxActivePets returns 2 and two pets are active, the
                // summon is refused with a chat message.
                if (comp.getActivePetCount() >= SoulstoneMod.getMaxActivePets(player)) {
                    player.method_7353(class_2561.method_43470("§cJe mag maximaal " + SoulstoneMod.getMaxActivePets(player) + " pet(s) tegelijk actief hebben!"), false);
                    return; // Deny
                }
                class_2487 nbt = pet.getEntityData();
                // The entity is rebuilt from the stored compound and moved to the player's
                // method_24515 block coordinates with the player's method_36454 and method_36455
                // values.
                class_1297 entity = class_1299.method_17842(nbt, player.method_51469(), (spawned) -> {
                    class_2338 pos = player.method_24515();
                    spawned.method_5808(pos.method_10263(), pos.method_10264(), pos.method_10260(), player.method_36454(), player.method_36455());
                    return spawned;
                });

                // If the entity cannot be created, the pet stays inactive and nothing is synced.
                if (entity != null) {
                    player.method_51469().method_8649(entity);
                    pet.setActive(true);
                    comp.sync();
                }
            } else if (action == ACTION_DISMISS) {
                if (!pet.isActive()) return;

                // The lookup uses the stored pet UUID. If no entity is found (its chunk is unloaded
                // or it is in another world), the pet stays active, so no summon spawns a second one.
                class_1297 entity = player.method_51469().method_14190(petUuid);
                if (entity instanceof class_1309 living) {
                    class_2487 nbt = new class_2487();
                    // The entity's current state is saved before method_31472 removes it, so the
                    // next summon restores it as it was when dismissed.
                    living.method_5662(nbt);
                    pet.setEntityData(nbt);
                    pet.setActive(false);
                    comp.sync();
                    living.method_31472();
                }
            } else if (action == ACTION_RELEASE) {
                // A stored pet that is off cooldown is spawned next to the player so it is set free in the world;
                // an active pet is already in the world and is only unbound.
                if (!pet.isActive() && System.currentTimeMillis() >= pet.getCooldownUntil()) {
                    class_2487 nbt = pet.getEntityData();
                    class_1297 entity = class_1299.method_17842(nbt, player.method_51469(), (spawned) -> {
                        class_2338 pos = player.method_24515();
                        spawned.method_5808(pos.method_10263(), pos.method_10264(), pos.method_10260(), player.method_36454(), player.method_36455());
                        return spawned;
                    });
                    // If creation fails here, the pet is still unbound below.
                    if (entity != null) {
                        player.method_51469().method_8649(entity);
                    }
                }
                // Removal happens in every release case, including a stored pet still on cooldown,
                // which is unbound without being spawned.
                comp.removePet(petUuid);
                // The name comes from the PetData object still held locally after its removal from
                // the component.
                player.method_7353(class_2561.method_43470("§ePet " + pet.getName() + " is vrijgelaten!"), false);
            }
        });
    }
}
