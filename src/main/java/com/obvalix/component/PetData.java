/*
 * Mutable record of one bound pet: its UUID, display name, saved entity NBT compound, active flag
 * and the cooldown end time in milliseconds, which the screen compares with
 * System.currentTimeMillis. writeToNbt and fromNbt turn it into and back from one compound with
 * the keys uuid, name, entityData, active and cooldownUntil. Both methods must keep the same keys
 * and value types for stored pets to load.
 */
package com.obvalix.component;

import java.util.UUID;

import net.minecraft.class_2487;

public class PetData {
    /**
     * The UUID is the pet's identity. The component's lookup and removal and the packets from the
     * screen all match on it, so it is final.
     */
    private final UUID uuid;
    private String name;
    private class_2487 entityData;
    private boolean active;
    private long cooldownUntil;

    public PetData(UUID uuid, String name, class_2487 entityData, boolean active, long cooldownUntil) {
        this.uuid = uuid;
        this.name = name;
        this.entityData = entityData;
        this.active = active;
        this.cooldownUntil = cooldownUntil;
    }

    public UUID getUuid() { return uuid; }
    public String getName() { return name; }
    public class_2487 getEntityData() { return entityData; }
    public boolean isActive() { return active; }
    public long getCooldownUntil() { return cooldownUntil; }

    public void setName(String name) { this.name = name; }
    public void setEntityData(class_2487 entityData) { this.entityData = entityData; }
    public void setActive(boolean active) { this.active = active; }
    public void setCooldownUntil(long cooldownUntil) { this.cooldownUntil = cooldownUntil; }

    public class_2487 writeToNbt() {
        class_2487 nbt = new class_2487();
        nbt.method_25927("uuid", uuid);
        nbt.method_10582("name", name);
        nbt.method_10566("entityData", entityData);
        nbt.method_10556("active", active);
        nbt.method_10544("cooldownUntil", cooldownUntil);
        return nbt;
    }

    public static PetData fromNbt(class_2487 nbt) {
        return new PetData(
            nbt.method_25926("uuid"),
            nbt.method_10558("name"),
            nbt.method_10562("entityData"),
            nbt.method_10577("active"),
            nbt.method_10537("cooldownUntil")
        );
    }
}
