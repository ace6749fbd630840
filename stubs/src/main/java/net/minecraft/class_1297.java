// Stand-in for Minecraft's Entity (class_1297): identity, name, position, command tags and saved data.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public class class_1297 {
    private final class_1299 type;
    protected final class_1937 world;
    private UUID uuid = UUID.randomUUID();
    private class_2561 customName;
    private final Set<String> commandTags = new HashSet<>();
    private double x, y, z;
    private float yaw, pitch;
    private boolean removed;
    /** Set by the console's "water" command. */
    public boolean touchingWater;

    public class_1297(class_1299 type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public UUID method_5667() { return uuid; }
    public void method_5826(UUID uuid) { this.uuid = uuid; }
    public class_1299 method_5864() { return type; }
    public boolean method_16914() { return customName != null; }
    public class_2561 method_5797() { return customName; }
    public void method_5665(class_2561 name) { this.customName = name; }

    /** Saves the type id and the entity's data into the compound. */
    public boolean method_5662(class_2487 nbt) {
        nbt.method_10582("id", type.id);
        method_5647(nbt);
        // Always true here; Minecraft returns false for a removed entity that is not to be saved.
        return true;
    }

    /**
     * Saves only the UUID and name, the name as plain text; Minecraft also saves position and
     * more, and writes the name as JSON text.
     */
    public class_2487 method_5647(class_2487 nbt) {
        nbt.method_25927("UUID", uuid);
        if (customName != null) nbt.method_10582("CustomName", customName.getString());
        return nbt;
    }

    public void method_5651(class_2487 nbt) {
        uuid = nbt.method_25926("UUID");
        customName = nbt.method_10545("CustomName") ? class_2561.method_43470(nbt.method_10558("CustomName")) : null;
    }

    public void method_31472() { removed = true; }
    public boolean method_31481() { return removed; }
    public MinecraftServer method_5682() { return world instanceof class_3218 serverWorld ? serverWorld.server : null; }
    public class_243 method_19538() { return new class_243(x, y, z); }
    public Set<String> method_5752() { return commandTags; }
    public boolean method_5721() { return touchingWater; }

    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public class_2338 method_24515() { return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public float method_36454() { return yaw; }
    public float method_36455() { return pitch; }
    public class_1937 method_37908() { return world; }
}
