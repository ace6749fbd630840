// Stand-in for Minecraft's ServerWorld (class_3218): the server's one world.
package net.minecraft;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    public final MinecraftServer server;

    public class_3218(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    /** The entity in this world with this uuid that is not removed, or null. */
    public class_1297 method_14190(UUID uuid) {
        for (class_1297 entity : entities) {
            if (!entity.method_31481() && entity.method_5667().equals(uuid)) return entity;
        }
        return null;
    }
}
