/*
 * Per-player store of PetData in an insertion-ordered list that backs the pets component. Adding
 * or removing a pet calls sync, which asks SoulstoneMod.PLAYER_PETS to sync this player's
 * component. readFromNbt replaces the whole list from the "pets" list tag, and writeToNbt writes
 * it back as one compound per pet.
 */
package com.obvalix.component;

import com.obvalix.SoulstoneMod;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_1657;
import net.minecraft.class_2487;
import net.minecraft.class_2499;

public class PlayerPetsComponentImpl implements PlayerPetsComponent {
    private final class_1657 provider;
    private final List<PetData> pets = new ArrayList<>();

    public PlayerPetsComponentImpl(class_1657 provider) {
        this.provider = provider;
    }

    @Override
    public List<PetData> getPets() {
        // Returns the live backing list. Changes made through it or through its PetData objects,
        // such as toggling active, are not synced until sync is called.
        return pets;
    }

    @Override
    public void addPet(PetData pet) {
        this.pets.add(pet);
        this.sync();
    }

    @Override
    public void removePet(UUID uuid) {
        // Removes every entry with a matching UUID, so a pet added twice disappears completely.
        // sync still runs when nothing matched.
        this.pets.removeIf(pet -> pet.getUuid().equals(uuid));
        this.sync();
    }

    @Override
    public PetData getPet(UUID uuid) {
        // The first pet with the UUID wins, and null is returned when none matches.
        return this.pets.stream()
                .filter(pet -> pet.getUuid().equals(uuid))
                .findFirst()
                .orElse(null);
    }

    @Override
    public int getActivePetCount() {
        return (int) this.pets.stream().filter(PetData::isActive).count();
    }

    @Override
    public void sync() {
        SoulstoneMod.PLAYER_PETS.sync(this.provider);
    }

    @Override
    public void readFromNbt(class_2487 tag) {
        // Clearing first makes a read replace the list instead of appending to pets already held.
        this.pets.clear();
        // 10 = compound tag type
        class_2499 list = tag.method_10554("pets", 10);
        for (int i = 0; i < list.size(); i++) {
            this.pets.add(PetData.fromNbt(list.method_10602(i)));
        }
    }

    @Override
    public void writeToNbt(class_2487 tag) {
        class_2499 list = new class_2499();
        for (PetData pet : this.pets) {
            list.add(pet.writeToNbt());
        }
        tag.method_10566("pets", list);
    }
}
