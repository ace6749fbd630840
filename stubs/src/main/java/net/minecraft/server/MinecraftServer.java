// Stand-in for Minecraft's MinecraftServer: one world, the player manager and the tick loop.
package net.minecraft.server;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3324;

public class MinecraftServer {
    public final class_3218 world = new class_3218(this);
    private final class_3324 playerManager = new class_3324();
    private int ticks;

    public int method_3780() { return ticks; }
    public class_3324 method_3760() { return playerManager; }

    /** One process, one thread: the task runs now. */
    public void execute(Runnable task) { task.run(); }

    /** One tick: count it, count the players' status effects down, fire END_SERVER_TICK. */
    public void tick() {
        ticks++;
        for (class_3222 player : playerManager.method_14571()) player.tickEffects();
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }
}
