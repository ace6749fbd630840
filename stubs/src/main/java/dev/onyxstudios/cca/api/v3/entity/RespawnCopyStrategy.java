// Stand-in for Cardinal Components' RespawnCopyStrategy: ALWAYS_COPY writes the old component to NBT and reads it into the new one.
package dev.onyxstudios.cca.api.v3.entity;

import dev.onyxstudios.cca.api.v3.component.Component;

import net.minecraft.class_2487;

public interface RespawnCopyStrategy {
    RespawnCopyStrategy ALWAYS_COPY = (from, to) -> {
        class_2487 tag = new class_2487();
        from.writeToNbt(tag);
        to.readFromNbt(tag);
    };

    void copyForRespawn(Component from, Component to);
}
