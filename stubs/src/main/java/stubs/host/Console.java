// Stand-in for the game itself: loads the mod, makes a server, a world, the player Steve and the client, then runs commands from standard input.
package stubs.host;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1303;
import net.minecraft.class_1309;
import net.minecraft.class_1429;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_3481;
import net.minecraft.class_4185;
import net.minecraft.class_6862;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

public final class Console {
    private static final Map<String, class_2248> BLOCKS = new LinkedHashMap<>();
    private static final Map<String, class_1299> TYPES = Map.of("wolf", class_1299.field_6055, "horse", class_1299.field_6139,
        "zombie", class_1299.field_6051, "modpet", ModPet.TYPE);

    static {
        block("stone", null, "cobblestone");
        block("coal_ore", class_3481.field_29193, "coal");
        block("iron_ore", class_3481.field_28988, "raw_iron");
        block("diamond_ore", class_3481.field_28989, "diamond");
    }

    public final MinecraftServer server = new MinecraftServer();
    public final class_310 client = new class_310();
    public class_3222 player;

    /** Loads the mod (once per run) and puts Steve, in survival with 20 health, at 0 64 0. */
    public Console() throws Exception {
        Loader.load();
        player = new class_3222(server.world, "Steve", UUID.randomUUID());
        player.method_5808(0, 64, 0, 0F, 0F);
        server.method_3760().method_14571().add(player);
        client.field_1724 = player;
    }

    private static void block(String name, class_6862<class_2248> tag, String drop) {
        class_1792 item = class_2378.method_10230(class_7923.field_41178, new class_2960(drop), new class_1792(new class_1792.class_1793()));
        BLOCKS.put(name, new class_2248(tag, item));
    }

    public static void main(String[] args) throws Exception {
        Console console = new Console();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.strip();
            if (line.isEmpty() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            try {
                console.run(line);
            } catch (RuntimeException e) {
                System.out.println("Error: " + e.getMessage());
            }
        }
    }

    /** Runs one command line. */
    public void run(String line) {
        String[] a = line.split(" +");
        switch (a[0]) {
            case "tab" -> {
                if (!a[1].equals("tools")) throw error("unknown tab " + a[1]);
                FabricItemGroupEntries entries = new FabricItemGroupEntries();
                ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).invoker().modifyEntries(entries);
                entries.items.forEach(System.out::println);
            }
            case "give" -> {
                class_1792 item = class_7923.field_41178.method_10223(new class_2960(a[1]));
                if (item == null) throw error("unknown item " + a[1]);
                player.method_6122(class_1268.field_5808, new class_1799(item, 1));
            }
            case "creative" -> player.creative = on(a[1]);
            case "tag" -> {
                if (a[1].equals("add")) player.method_5752().add(a[2]);
                else if (a[1].equals("remove")) player.method_5752().remove(a[2]);
                else throw error("tag add|remove <tag>");
            }
            case "spawn" -> System.out.println(label(spawn(a)));
            case "use" -> player.method_7287(entity(a[1]), class_1268.field_5808);
            case "attack" -> {
                class_1297 attacker = entity(a[1]);
                class_1282 source = attacker instanceof class_1657 p ? p.method_48923().method_48802(p) : player.method_48923().method_48812((class_1309) attacker);
                ((class_1309) entity(a[2])).method_5643(source, Float.parseFloat(a[3]));
            }
            case "fall" -> player.method_5643(player.method_48923().method_48827(), Float.parseFloat(a[1]));
            case "exhaust" -> player.method_7322(Float.parseFloat(a[1]));
            case "mine" -> {
                class_2248 block = BLOCKS.get(a[1]);
                if (block == null) throw error("unknown block " + a[1]);
                player.breakBlock(block.method_9564(), new class_2338(0, 63, 0)); // under Steve's feet
            }
            case "water" -> player.touchingWater = on(a[1]);
            case "rename" -> entity(a[1]).method_5665(class_2561.method_43470(line.split(" +", 3)[2]));
            case "tick" -> {
                // Time passes only on this command; the game's server ticks twenty times a second
                // by itself.
                for (int i = a.length > 1 ? Integer.parseInt(a[1]) : 1; i > 0; i--) server.tick();
            }
            case "key" -> {
                class_304 key = KeyBindingHelper.BY_CODE.get((int) Character.toUpperCase(a[1].charAt(0)));
                if (key == null) throw error("no key bound to " + a[1]);
                key.press();
                // The client ticks only here, once after each key press; the game's client ticks
                // by itself.
                client.tick();
                printScreen();
            }
            case "click" -> {
                if (client.field_1755 == null) throw error("no screen is open");
                ((class_4185) client.field_1755.children.get(Integer.parseInt(a[1]) - 1)).method_25306();
                printScreen();
            }
            case "respawn" -> {
                client.method_1507(null);
                player = server.method_3760().method_14556(player, false);
                client.field_1724 = player;
            }
            case "status" -> status();
            default -> throw error("unknown command " + a[0]);
        }
    }

    /** spawn wolf|horse|zombie|modpet [name] [me|other|none]: the owner is Steve unless said otherwise. */
    private class_1297 spawn(String[] a) {
        class_1299 type = TYPES.get(a[1]);
        if (type == null) throw error("spawn wolf|horse|zombie|modpet [name] [me|other|none]");
        class_1297 entity = type.method_5883(server.world);
        String last = a[a.length - 1];
        boolean ownerGiven = a.length > 2 && List.of("me", "other", "none").contains(last);
        UUID owner = !ownerGiven || last.equals("me") ? player.method_5667() : last.equals("other") ? UUID.randomUUID() : null;
        String name = String.join(" ", List.of(a).subList(2, a.length - (ownerGiven ? 1 : 0)));
        if (!name.isEmpty()) entity.method_5665(class_2561.method_43470(name));
        if (entity instanceof class_1429 animal) animal.setOwner(owner);
        if (entity instanceof ModPet pet) pet.ownerText = owner == null ? null : owner.toString();
        entity.method_5808(2, 64, 0, 0F, 0F);
        server.world.method_8649(entity);
        return entity;
    }

    private static IllegalArgumentException error(String message) { return new IllegalArgumentException(message); }

    private static boolean on(String value) {
        if (!value.equals("on") && !value.equals("off")) throw error("on or off, not " + value);
        return value.equals("on");
    }

    /** "me" is Steve; a number is the entity spawned with that number. */
    private class_1297 entity(String which) {
        if (which.equals("me")) return player;
        int n = Integer.parseInt(which);
        if (n < 1 || n > server.world.entities.size()) throw error("no entity " + which);
        return server.world.entities.get(n - 1);
    }

    private String label(class_1297 entity) {
        if (entity == null) return "-";
        if (entity instanceof class_1657 p) return p.getName();
        return "#" + (server.world.entities.indexOf(entity) + 1) + " " + entity.method_5864().method_5897().getString();
    }

    private void printScreen() {
        if (client.field_1755 != null) client.field_1755.method_25394(new class_332(), 0, 0, 0F);
    }

    private void status() {
        System.out.println(player.getName() + ": health " + player.method_6032() + ", exhaustion " + player.getExhaustion()
            + ", hand " + player.method_6047() + (player.method_7337() ? ", creative" : "") + (player.method_5721() ? ", in water" : "")
            + ", tags " + player.method_5752());
        player.effects.values().forEach(effect -> System.out.println("  effect " + effect));
        for (class_1297 entity : server.world.entities) {
            System.out.println(label(entity) + ": " + describe(entity) + (entity.method_31481() ? ", removed" : ""));
        }
    }

    private String describe(class_1297 entity) {
        if (entity instanceof class_1303 orb) return "xp " + orb.amount + " at " + entity.method_19538();
        if (entity instanceof class_1542 item) return item.stack + " at " + entity.method_19538();
        class_1309 living = (class_1309) entity;
        Object owner = entity instanceof class_1429 animal ? animal.method_6139() : entity instanceof ModPet m ? m.ownerText : null;
        String ownerName = owner == null ? "-" : owner.toString().equals(player.method_5667().toString()) ? player.getName() : owner.toString();
        return (entity.method_16914() ? "\"" + entity.method_5797() + "\", " : "") + "health " + living.method_6032() + ", owner " + ownerName
            + ", last attacker " + label(living.method_6081() == null ? null : living.method_6081().method_5529());
    }
}
