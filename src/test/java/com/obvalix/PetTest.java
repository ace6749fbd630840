/*
 * Tests the soulstone pet cycle driven through the console. It covers binding an owned entity into
 * the player's stored pets and the menu shown by key p. It also covers summoning, dismissing and
 * releasing, the storage and active-pet limits that perk tags raise, the cooldown that keeps an
 * active pet from dying, and keeping the pets across respawn. In the menu each stored pet takes
 * two buttons in list order, so pet i (from 0) has Summon or Dismiss at 2i+1 and Release at 2i+2.
 * send skips the menu and posts action 0 or 2 straight to the receiver.
 */
package com.obvalix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_2487;

import org.junit.jupiter.api.Test;

import stubs.host.ModPet;

class PetTest extends ConsoleTest {
    /** Binds a wolf named Rex and summons it; its entity is then the last one. */
    private void activeRex() {
        bind(spawn("wolf Rex"));
        run("key p", "click 1");
    }

    @Test
    void bindStoresOwnPetAndUsesUpTheStone() {
        int rex = spawn("wolf Rex");
        // Binding uses up both the wolf and the single stone, and stores its UUID and its name as
        // "Name (Type)".
        assertTrue(bind(rex).contains("Pet succesvol gebonden!"));
        assertTrue(entities().get(rex - 1).method_31481());
        assertEquals("Rex (Wolf)", pet(0).getName());
        assertEquals(entities().get(rex - 1).method_5667(), pet(0).getUuid());
        assertEquals("empty", console.player.method_6047().toString());
    }

    @Test
    void onlyTheOwnerCanBindTameablesHorsesAndModdedPets() {
        spawn("wolf");
        spawn("horse");
        spawn("modpet");
        ((ModPet) entities().get(spawn("modpet") - 1)).ownerText = "not-a-uuid";
        spawn("wolf other");
        spawn("wolf none");
        spawn("zombie");
        for (int n = 1; n <= 7; n++) bind(n);
        assertEquals(List.of(true, true, true, false, false, false, false), entities().stream().map(class_1297::method_31481).toList());
        assertEquals("Mod Pet", pet(2).getName());
    }

    @Test
    void storageHoldsTenPlusTwoPerTierAndCreativeKeepsTheStone() {
        run("creative on", "give soulstone:soulstone");
        // In creative mode the one stone is kept, so ten wolves are bound with it before the
        // eleventh is refused.
        for (int i = 0; i < 10; i++) run("use " + spawn("wolf"));
        assertTrue(run("use " + spawn("wolf")).contains("maximale aantal opgeslagen pets (10) bereikt!"));
        // One storage tier adds two places: the refused wolf and a new one both fit, 10 + 2 × 1 =
        // 12.
        run("tag add soulbound_storage_1", "use " + entities().size(), "use " + spawn("wolf"));
        assertEquals(12, pets().getPets().size());
        assertTrue(run("use " + spawn("wolf")).contains("(12)"));
        assertEquals("soulstone:soulstone x1", console.player.method_6047().toString());
    }

    @Test
    void menuListsEachPetWithItsButtons() {
        bind(spawn("wolf Rex"));
        assertEquals(List.of("[1] Summon", "[2] Release", "Pet Menu", "Rex (Wolf)"), run("key p").lines().toList());
    }

    @Test
    void summonSpawnsTheStoredPetAtThePlayer() {
        activeRex();
        assertEquals(pet(0).getUuid(), last().method_5667());
        assertEquals(console.player.method_24515(), last().method_24515());
        assertFalse(last().method_31481());
        assertTrue(run("key p").contains("[1] Dismiss"));
        assertTrue(run("key p").contains("Rex (Wolf) §a(Actief)"));
    }

    @Test
    void summonIsRefusedOnCooldownAndAtTheActiveLimit() {
        activeRex();
        bind(spawn("wolf Max"));
        assertTrue(run("key p", "click 3").contains("[3] Summon (inactive)"));
        assertTrue(send(0, pet(1)).contains("Je mag maximaal 1 pet(s) tegelijk actief hebben!"));
        assertFalse(pet(1).isActive());
        run("tag add pack_leader_1");
        pet(1).setCooldownUntil(System.currentTimeMillis() + 60_000);
        // Pack leader raises the limit to 2, yet the cooldown still refuses the summon, and
        // without any message.
        assertEquals("", send(0, pet(1)));
        assertFalse(pet(1).isActive());
        pet(1).setCooldownUntil(0);
        run("key p", "click 3");
        assertTrue(pet(1).isActive());
    }

    @Test
    void activeLimitIsOnePlusPackLeaderTiersOneAndTwo() {
        // Only tiers 1 and 2 add to the base of 1: tier 2 alone gives 2, and all three tiers give
        // 3.
        assertEquals(1, SoulstoneMod.getMaxActivePets(console.player));
        run("tag add pack_leader_2");
        assertEquals(2, SoulstoneMod.getMaxActivePets(console.player));
        run("tag add pack_leader_1", "tag add pack_leader_3");
        assertEquals(3, SoulstoneMod.getMaxActivePets(console.player));
    }

    @Test
    void dismissSavesTheCurrentStateAndRemovesThePet() {
        activeRex();
        run("rename " + entities().size() + " Buddy", "key p", "click 1");
        assertTrue(last().method_31481());
        assertFalse(pet(0).isActive());
        // Dismissing writes the entity's current data into the stored pet, so the rename made
        // after summoning is kept.
        assertEquals("Buddy", pet(0).getEntityData().method_10558("CustomName"));
    }

    @Test
    void releaseAsksOnceThenFreesThePet() {
        bind(spawn("wolf Rex"));
        assertTrue(run("key p", "click 2").contains("[2] §cZeker?"));
        assertTrue(run("click 2").contains("Pet Rex (Wolf) is vrijgelaten!"));
        assertTrue(pets().getPets().isEmpty());
        // The first entity is the wolf removed at binding; release spawns a new one with its UUID.
        assertEquals(entities().get(0).method_5667(), last().method_5667());
        assertFalse(last().method_31481());
    }

    @Test
    void releaseOnCooldownRemovesThePetWithoutSpawningIt() {
        bind(spawn("wolf Rex"));
        pet(0).setCooldownUntil(System.currentTimeMillis() + 60_000);
        assertTrue(send(2, pet(0)).contains("is vrijgelaten!"));
        // Only the wolf removed at binding remains, because a pet on cooldown is dropped from
        // storage without spawning an entity.
        assertEquals(1, entities().size());
        assertTrue(pets().getPets().isEmpty());
    }

    @Test
    void activePetThatWouldDieIsStoredOnCooldown() {
        activeRex();
        int rex = entities().size();
        int zombie = spawn("zombie");
        // 100 damage would kill Rex; instead its entity is removed and the pet is stored inactive
        // with 20 health, while the zombie below still dies.
        assertTrue(run("attack " + zombie + " " + rex + " 100").contains("Je pet Rex (Wolf) is verslagen en heeft nu een cooldown van 5 minuten!"));
        assertTrue(entities().get(rex - 1).method_31481());
        assertFalse(pet(0).isActive());
        assertEquals(20F, pet(0).getEntityData().method_10583("Health"));
        assertTrue(run("key p").contains("[1] Summon (inactive)"));
        run("attack me " + zombie + " 100");
        assertEquals(0F, ((class_1309) entities().get(zombie - 1)).method_6032());
    }

    @Test
    void rescueCooldownShrinksPerTierAndSparesOnlyBoundActivePets() {
        run("tag add cooldown_reduction_1", "tag add cooldown_reduction_2", "tag add cooldown_reduction_3");
        activeRex();
        long now = System.currentTimeMillis();
        // Three tiers cut the 5 minutes to 2, one minute each; the cooldown end is checked to
        // within a second.
        assertTrue(run("attack me " + entities().size() + " 100").contains("cooldown van 2 minuten!"));
        assertEquals(now + 120_000, pet(0).getCooldownUntil(), 1_000);
        int stray = spawn("wolf Stray");
        run("attack me " + stray + " 100");
        assertEquals(0F, ((class_1309) entities().get(stray - 1)).method_6032());
        bind(spawn("wolf Max"));
        run("key p", "click 3");
        pet(1).setActive(false);
        // An unbound wolf dies, and so does Max once its stored entry is marked inactive, even
        // though it was summoned.
        run("attack me " + entities().size() + " 100");
        assertEquals(0F, ((class_1309) last()).method_6032());
    }

    @Test
    void activePetNameIsCopiedEveryTwentyTicks() {
        activeRex();
        // 19 ticks leave the stored name unchanged; the 20th tick copies the new custom name with
        // the type appended.
        run("rename " + entities().size() + " Buddy", "tick 19");
        assertEquals("Rex (Wolf)", pet(0).getName());
        run("tick");
        assertEquals("Buddy (Wolf)", pet(0).getName());
    }

    @Test
    void petsSurviveRespawnAsTheyWere() {
        activeRex();
        bind(spawn("horse Bella"));
        pet(1).setCooldownUntil(12_345L);
        class_2487 before = new class_2487();
        pets().writeToNbt(before);
        run("respawn");
        class_2487 after = new class_2487();
        pets().writeToNbt(after);
        // Respawn copies the component through NBT, so the compounds written before and after must
        // be equal, including active state and cooldown.
        assertEquals(before, after);
        assertTrue(run("key p").contains("Bella (Horse)"));
    }
}
