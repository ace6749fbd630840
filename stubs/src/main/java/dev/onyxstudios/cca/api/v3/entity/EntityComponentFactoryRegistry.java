// Stand-in for Cardinal Components' EntityComponentFactoryRegistry: player components and their respawn strategy.
package dev.onyxstudios.cca.api.v3.entity;

import dev.onyxstudios.cca.api.v3.component.Component;
import dev.onyxstudios.cca.api.v3.component.ComponentKey;

import java.util.function.Function;

import net.minecraft.class_1657;

public final class EntityComponentFactoryRegistry {
    public <C extends Component> void registerForPlayers(ComponentKey<? super C> key, Function<class_1657, C> factory, RespawnCopyStrategy strategy) {
        key.registerForPlayers(factory, strategy);
    }
}
