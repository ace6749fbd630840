// Stand-in for Cardinal Components' ComponentKey: each player's component, made by the registered factory the first time.
package dev.onyxstudios.cca.api.v3.component;

import dev.onyxstudios.cca.api.v3.entity.RespawnCopyStrategy;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.class_1657;

public final class ComponentKey<C extends Component> {
    private final Map<Object, C> components = new HashMap<>();
    private Function<class_1657, ? extends C> factory;
    private RespawnCopyStrategy respawnStrategy;

    public void registerForPlayers(Function<class_1657, ? extends C> factory, RespawnCopyStrategy respawnStrategy) {
        this.factory = factory;
        this.respawnStrategy = respawnStrategy;
    }

    public C get(Object provider) {
        return components.computeIfAbsent(provider, p -> factory.apply((class_1657) p));
    }

    /** The client reads the same component object as the server, so a sync has nothing to send. */
    public void sync(Object provider) {}

    public void copyForRespawn(class_1657 from, class_1657 to) {
        if (factory != null) respawnStrategy.copyForRespawn(get(from), get(to));
    }
}
