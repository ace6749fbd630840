package com.obvalix;

import com.obvalix.component.PetData;
import com.obvalix.component.PlayerPetsComponent;
import com.obvalix.network.NetworkManager;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_1297;
import net.minecraft.class_2540;

import org.junit.jupiter.api.BeforeEach;

import stubs.host.Console;

/** Drives the mod through the console that the start command runs, and reads what it prints. */
abstract class ConsoleTest {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    Console console;

    @BeforeEach
    void startConsole() throws Exception {
        console = new Console();
        System.setOut(new PrintStream(out, true));
    }

    /** Runs the command lines and returns what they printed. */
    String run(String... lines) {
        out.reset();
        for (String line : lines) console.run(line);
        return out.toString();
    }

    /** Sends the pet action packet as the menu does and returns what it printed. */
    String send(int action, PetData pet) {
        out.reset();
        class_2540 buf = PacketByteBufs.create();
        buf.writeInt(action);
        buf.method_10797(pet.getUuid());
        ClientPlayNetworking.send(NetworkManager.PET_ACTION_PACKET, buf);
        return out.toString();
    }

    List<class_1297> entities() { return console.server.world.entities; }

    class_1297 last() { return entities().get(entities().size() - 1); }

    /** Spawns an entity and returns its number. */
    int spawn(String what) {
        run("spawn " + what);
        return entities().size();
    }

    /** Gives Steve a soulstone and uses it on entity n. */
    String bind(int n) { return run("give soulstone:soulstone", "use " + n); }

    PlayerPetsComponent pets() { return SoulstoneMod.PLAYER_PETS.get(console.player); }

    PetData pet(int index) { return pets().getPets().get(index); }
}
