/*
 * Tests the perks that command tags on the player turn on, with one test per perk; tier tags
 * stack, so a test adds several to reach a count. Random perks are checked exactly rather than
 * statistically. A test seeds the world's random and then replays the same seed with hits. That
 * replay holds only if each chance check draws one double, in order.
 */
package com.obvalix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;
import java.util.Random;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1303;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_243;

import org.junit.jupiter.api.Test;

class PerkTest extends ConsoleTest {
    /** How many of the first n draws of a random with this seed fall below the chance. */
    private static int hits(long seed, int n, double chance) {
        Random random = new Random(seed);
        int hits = 0;
        for (int i = 0; i < n; i++) if (random.nextDouble() < chance) hits++;
        return hits;
    }

    private void seed(long seed) { console.server.world.field_9229.setSeed(seed); }

    private Map<class_1291, class_1293> effects() { return console.player.effects; }

    /**
     * Entity numbers are 1-based as the console counts them; the 1 damage only leaves a damage
     * source whose attacker is then read.
     */
    private class_1297 attacker(int from, int to) {
        run("attack " + from + " " + to + " 1");
        return ((class_1309) entities().get(to - 1)).method_6081().method_5529();
    }

    /**
     * Counts every orb in the world, so orbs from an earlier call in the same test count again.
     */
    private long orbsFromKills(int kills) {
        for (int i = 0; i < kills; i++) run("attack me " + spawn("zombie") + " 100");
        assertTrue(entities().stream().allMatch(e -> !(e instanceof class_1303 orb) || orb.amount == 5));
        return entities().stream().filter(e -> e instanceof class_1303).count();
    }

    private long stacks(String stack) {
        return entities().stream().filter(e -> e instanceof class_1542 item && item.stack.toString().equals(stack)).count();
    }

    @Test
    void damageByAnActiveBoundPetCountsAsTheOwners() {
        bind(spawn("wolf Rex"));
        run("key p", "click 1");
        int rex = entities().size();
        int stray = spawn("wolf Stray");
        int zombie = spawn("zombie");
        assertEquals(console.player, attacker(rex, zombie));
        assertEquals(entities().get(stray - 1), attacker(stray, zombie));
        pet(0).setActive(false);
        assertEquals(entities().get(rex - 1), attacker(rex, zombie));
        pet(0).setActive(true);
        // With this list emptied the hit stays the pet's even while it is active, so the owner is
        // expected to be found through it.
        console.server.method_3760().method_14571().clear();
        assertEquals(entities().get(rex - 1), attacker(rex, zombie));
    }

    @Test
    void featherweightCutsOnlyFallDamageToThePlayer() {
        run("tag add featherweight_1", "tag add featherweight_2", "fall 8");
        // A fall of 8 leaves 16 health, while the hit of 8 below takes the full 8, so only falls
        // are reduced.
        assertEquals(16F, console.player.method_6032());
        run("attack " + spawn("zombie") + " me 8");
        assertEquals(8F, console.player.method_6032());
    }

    @Test
    void efficientMetabolismCutsExhaustion() {
        run("exhaust 4");
        assertEquals(4F, console.player.getExhaustion());
        run("tag add efficient_metabolism_1", "exhaust 4");
        // With one tier the second exhaust 4 adds only 3, giving 7 instead of 8.
        assertEquals(7F, console.player.getExhaustion());
    }

    @Test
    void bountyDropsAnExtraOrbAtTenPercentPerTierCounted() {
        seed(7);
        // Without the tag no orb drops and no draw may be taken either, since seed 7 must still be
        // fresh for the replay below.
        assertEquals(0, orbsFromKills(10));
        run("tag add bounty_of_the_soul_3");
        assertEquals(hits(7, 30, 0.1), orbsFromKills(30));
        seed(7);
        run("tag add bounty_of_the_soul_1", "tag add bounty_of_the_soul_2");
        // All three tiers now give 0.3 from a fresh seed 7, added to the earlier 30-kill run at
        // 0.1 whose orbs still lie in the world.
        assertEquals(hits(7, 30, 0.1) + hits(7, 30, 0.3), orbsFromKills(30));
    }

    @Test
    void geologistDropsOresAgainButNeverStone() {
        run("tag add geologists_luck_1", "tag add geologists_luck_2", "tag add geologists_luck_3");
        seed(7);
        // Stone is mined in between, yet only 40 draws are replayed, so breaking stone must not
        // draw; three tiers give 0.15 per coal ore.
        for (int i = 0; i < 40; i++) run("mine coal_ore", "mine stone");
        assertEquals(40 + hits(7, 40, 0.15), stacks("minecraft:coal x1"));
        assertEquals(40, stacks("minecraft:cobblestone x1"));
        assertTrue(entities().stream().allMatch(e -> e.method_19538().equals(new class_243(0.5, 63.5, 0.5))));
    }

    @Test
    void amphibiousGivesWaterEffectsOnlyInWater() {
        run("tag add amphibious_1", "tag add amphibious_2", "tick 20");
        assertTrue(effects().isEmpty());
        run("water on", "tick 20");
        assertEquals(0, effects().get(class_1294.field_5923).amplifier);
        assertEquals(1, effects().get(class_1294.field_5900).amplifier);
        run("water off", "tick 60");
        assertTrue(effects().isEmpty());
    }

    @Test
    void mountainGoatJumpBoostIsTiersMinusOne() {
        run("tick 20");
        assertTrue(effects().isEmpty());
        run("tag add mountain_goat_3", "tick 20");
        // The tier-3 tag alone counts as one tier, giving amplifier 0; all three tags give 2.
        assertEquals(0, effects().get(class_1294.field_5913).amplifier);
        run("tag add mountain_goat_1", "tag add mountain_goat_2", "tick 20");
        assertEquals(2, effects().get(class_1294.field_5913).amplifier);
    }
}
