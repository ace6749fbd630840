/*
 * Registers the pets component for every player, building a PlayerPetsComponentImpl tied to that
 * player. ALWAYS_COPY carries the pet list over to the new player entity on respawn.
 */
package com.obvalix.component;

import com.obvalix.SoulstoneMod;

import dev.onyxstudios.cca.api.v3.entity.EntityComponentFactoryRegistry;
import dev.onyxstudios.cca.api.v3.entity.EntityComponentInitializer;
import dev.onyxstudios.cca.api.v3.entity.RespawnCopyStrategy;

public class SoulstoneComponents implements EntityComponentInitializer {
    @Override
    public void registerEntityComponentFactories(EntityComponentFactoryRegistry registry) {
        registry.registerForPlayers(
            SoulstoneMod.PLAYER_PETS, 
            PlayerPetsComponentImpl::new, 
            RespawnCopyStrategy.ALWAYS_COPY
        );
    }
}
