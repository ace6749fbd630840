/*
 * Registers a client key binding, defaulting to the P key, and checks it at the end of every
 * client tick. Each pending press opens the pet menu screen for the current player and is skipped
 * when no player exists.
 */
package com.obvalix.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class SoulstoneModClient implements ClientModInitializer {
    private static class_304 petMenuKeyBinding;

    @Override
    public void onInitializeClient() {
        // Registreer de sneltoets (Standaard: 'P' key, GLFW code 80)
        petMenuKeyBinding = KeyBindingHelper.registerKeyBinding(new class_304(
            "key.soulstone.open_menu", 
            class_3675.class_307.field_1668, 
            GLFW.GLFW_KEY_P, 
            "category.soulstone.pets"
        ));

        // Luister naar *P* input in de client tick
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // The while loop handles every press queued since the last tick, not just one. Without
            // a player, presses are still consumed but open nothing.
            while (petMenuKeyBinding.method_1436()) {
                if (client.field_1724 != null) {
                    client.method_1507(new SoulstoneScreen(client.field_1724));
                }
            }
        });
    }
}
