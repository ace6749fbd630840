/*
 * Checks what the mod's start-up leaves behind once the console is built. The pet action receiver
 * and a key binding with code 80 are registered, and the player's pets component is the mod's
 * implementation. The damage and exhaustion handlers are woven into the entity classes, and the
 * soulstone is registered under soulstone:soulstone and listed in the tools tab.
 */
package com.obvalix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obvalix.component.PlayerPetsComponentImpl;
import com.obvalix.network.NetworkManager;

import java.lang.reflect.Method;
import java.util.Arrays;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class LoadTest extends ConsoleTest {
    /**
     * Matches by name suffix because Mixin merges each handler into the target class under a
     * prefixed name.
     */
    private static boolean woven(Class<?> target, String handler) {
        return Arrays.stream(target.getDeclaredMethods()).map(Method::getName).anyMatch(name -> name.endsWith(handler));
    }

    @Test
    void entrypointsRunAndMixinsAreWoven() {
        assertTrue(ServerPlayNetworking.RECEIVERS.containsKey(NetworkManager.PET_ACTION_PACKET));
        assertTrue(KeyBindingHelper.BY_CODE.containsKey(80));
        assertInstanceOf(PlayerPetsComponentImpl.class, pets());
        assertTrue(woven(class_1309.class, "reduceFallDamage") && woven(class_1309.class, "modifyDamageSource"));
        assertTrue(woven(class_1657.class, "reduceExhaustion"));
    }

    @Test
    void soulstoneIsRegisteredAndListedInTools() {
        assertEquals(SoulstoneMod.SOULSTONE, class_7923.field_41178.method_10223(new class_2960("soulstone", "soulstone")));
        assertEquals(1, SoulstoneMod.SOULSTONE.method_7882());
        assertEquals("soulstone:soulstone", run("tab tools").strip());
    }
}
