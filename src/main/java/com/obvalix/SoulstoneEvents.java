/*
 * Registers three server-side Fabric hooks that read per-player tier strings and grant bonuses:
 * extra experience on mob kills, a chance at a second set of block drops, and status effects
 * reapplied once every 20 server ticks. Each hook counts how many of three numbered strings (for
 * example "amphibious_1" to "amphibious_3") appear in the collection from player.method_5752(),
 * and that count of 0 to 3 scales the bonus. The hooks share no state, and register() is called
 * once from SoulstoneMod.onInitialize.
 */
package com.obvalix;

import java.util.List;

import net.fabricmc.fabric.api.entity.event.v1.ServerEntityCombatEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1303;
import net.minecraft.class_1308;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3481;

public class SoulstoneEvents {

    /**
     * Each call adds one more listener to each event, so calling it twice would apply every bonus
     * twice.
     */
    public static void register() {
        // Bounty of the Soul: % kans om extra XP te droppen bij het doden van mobs
        ServerEntityCombatEvents.AFTER_KILLED_OTHER_ENTITY.register((world, entity, killedEntity) -> {
            if (entity instanceof class_3222 player && killedEntity instanceof class_1308 mob) {
                // Tiers are counted, not ranked: a player holding only "bounty_of_the_soul_3" has
                // 1 tier, not 3.
                int bountyTiers = 0;
                for (int i = 1; i <= 3; i++) {
                    if (player.method_5752().contains("bounty_of_the_soul_" + i)) bountyTiers++;
                }
                
                if (bountyTiers > 0) {
                    // Example: 2 tiers give 0.2, so the roll from world.field_9229.method_43058()
                    // must fall below 0.2 for the extra experience to appear.
                    double chance = bountyTiers * 0.10; // 10%, 20%, 30%
                    if (world.field_9229.method_43058() < chance) {
                        // The bonus experience equals mob.method_6110(), and a value of zero or
                        // less spawns nothing.
                        int xpAmount = mob.method_6110();
                        if (xpAmount > 0) {
                            class_1303.method_31493(world, mob.method_19538(), xpAmount);
                        }
                    }
                }
            }
        });

        // Geologist's Luck: % kans om extra drops van mijnbouw blokken te krijgen
        PlayerBlockBreakEvents.AFTER.register((world, player, pos, state, blockEntity) -> {
            // Runs only when world.method_8608() is false and the broken state carries at least
            // one of eight class_3481 tags.
            if (!world.method_8608() && (state.method_26164(class_3481.field_29193) ||
                    state.method_26164(class_3481.field_28988) ||
                    state.method_26164(class_3481.field_23062) || 
                    state.method_26164(class_3481.field_28989) ||
                    state.method_26164(class_3481.field_29194) ||
                    state.method_26164(class_3481.field_28991) ||
                    state.method_26164(class_3481.field_29195) ||
                    state.method_26164(class_3481.field_28990))) {
                if (player instanceof class_3222 serverPlayer) {
                    int luckTiers = 0;
                    for (int i = 1; i <= 3; i++) {
                        if (serverPlayer.method_5752().contains("geologists_luck_" + i)) luckTiers++;
                    }
                    
                    if (luckTiers > 0) {
                        // One tier gives a 0.05 chance and three tiers give 0.15, counted the same
                        // way as the kill bonus.
                        double chance = luckTiers * 0.05; // 5%, 10%, 15%
                        if (world.field_9229.method_43058() < chance) {
                            // Spawn extra drops
                            List<class_1799> drops = class_2248.method_9609(state, (class_3218) world, pos, blockEntity, player, player.method_6047());
                            for (class_1799 drop : drops) {
                                // Each stack is spawned at the centre of the broken block's cell
                                // by adding 0.5 to every coordinate.
                                class_1542 itemEntity = new class_1542(world, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, drop.method_7972());
                                world.method_8649(itemEntity);
                            }
                        }
                    }
                }
            }
        });

        // Tick loop voor Stat Multipliers
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // All work is skipped unless the server tick counter is a multiple of 20, so the
            // player loop below runs once every 20 ticks.
            if (server.method_3780() % 20 != 0) return; // Elke seconde
            for (class_3222 player : server.method_3760().method_14571()) {
                // Amphibious: Water Breathing en Dolphin's Grace onderwater
                int amphibiousTiers = 0;
                for (int i = 1; i <= 3; i++) {
                    if (player.method_5752().contains("amphibious_" + i)) amphibiousTiers++;
                }
                
                // Both effects need at least one amphibious tier and player.method_5721() to be
                // true; only the second effect scales, with amplifier tiers minus one, so 3 tiers
                // give amplifier 2 while the first stays at 0.
                if (amphibiousTiers > 0 && player.method_5721()) {
                    // Duration 40 is twice the 20-tick gap between runs, so a reapplied effect
                    // does not lapse while its condition keeps holding.
                    player.method_6092(new class_1293(class_1294.field_5923, 40, 0, true, false, true));
                    player.method_6092(new class_1293(class_1294.field_5900, 40, amphibiousTiers - 1, true, false, true));
                }
                
                // Mountain Goat: speler krijgt Jump Boost
                int goatTiers = 0;
                for (int i = 1; i <= 3; i++) {
                    if (player.method_5752().contains("mountain_goat_" + i)) goatTiers++;
                }
                
                if (goatTiers > 0) {
                    // Goat tiers map to amplifier 0, 1 or 2, and the effect is reapplied on every
                    // run with no further condition.
                    player.method_6092(new class_1293(class_1294.field_5913, 40, goatTiers - 1, true, false, true));
                }
            }
        });
    }
}
