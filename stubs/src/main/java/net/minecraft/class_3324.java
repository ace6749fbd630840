// Stand-in for Minecraft's PlayerManager (class_3324): the players online, and respawn.
package net.minecraft;

import dev.onyxstudios.cca.api.v3.component.ComponentRegistry;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class class_3324 {
    private final List<class_3222> players = new ArrayList<>();

    public List<class_3222> method_14571() { return players; }

    public class_3222 method_14602(UUID uuid) {
        for (class_3222 player : players) {
            if (player.method_5667().equals(uuid)) return player;
        }
        return null;
    }

    /** Replaces the player by a new one with the same uuid, name and tags; each component is copied by its respawn strategy. */
    public class_3222 method_14556(class_3222 player, boolean alive) {
        class_3222 respawned = new class_3222(player.method_51469(), player.getName(), player.method_5667());
        respawned.method_5808(0, 64, 0, 0F, 0F);
        respawned.method_5752().addAll(player.method_5752());
        ComponentRegistry.stream().forEach(key -> key.copyForRespawn(player, respawned));
        players.set(players.indexOf(player), respawned);
        return respawned;
    }
}
