// Stand-in for Minecraft's EntityType (class_1299): wolf, horse, zombie and player, and loading an entity from its saved data.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;

public class class_1299 {
    private static final Map<String, class_1299> BY_ID = new HashMap<>();
    public static final class_1299 field_6055 = new class_1299("minecraft:wolf", "Wolf", class_1321::new);
    public static final class_1299 field_6139 = new class_1299("minecraft:horse", "Horse", class_1496::new);
    public static final class_1299 field_6051 = new class_1299("minecraft:zombie", "Zombie", (type, world) -> {
        class_1308 zombie = new class_1308(type, world);
        zombie.field_6194 = 5;
        return zombie;
    });
    public static final class_1299 field_6097 = new class_1299("minecraft:player", "Player", null);

    public final String id;
    private final class_2561 name;
    private final BiFunction<class_1299, class_1937, class_1297> factory;

    public class_1299(String id, String name, BiFunction<class_1299, class_1937, class_1297> factory) {
        this.id = id;
        this.name = class_2561.method_43470(name);
        this.factory = factory;
        BY_ID.put(id, this);
    }

    public class_2561 method_5897() { return name; }

    public class_1297 method_5883(class_1937 world) { return factory.apply(this, world); }

    /** Makes the entity that the data's "id" names, reads the data into it and applies fn; null for an unknown id. */
    public static class_1297 method_17842(class_2487 nbt, class_1937 world, Function<class_1297, class_1297> fn) {
        class_1299 type = BY_ID.get(nbt.method_10558("id"));
        if (type == null) return null;
        class_1297 entity = type.method_5883(world);
        entity.method_5651(nbt);
        return fn.apply(entity);
    }
}
