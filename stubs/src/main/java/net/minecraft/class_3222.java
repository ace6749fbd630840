// Stand-in for Minecraft's ServerPlayerEntity (class_3222): a player in the server's world.
package net.minecraft;

import java.util.UUID;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;

public class class_3222 extends class_1657 {
    public class_3222(class_3218 world, String name, UUID uuid) {
        super(world, name, uuid);
    }

    public class_3218 method_51469() { return (class_3218) world; }

    /** Breaks the block at pos: its drops at the block centre, then PlayerBlockBreakEvents.AFTER. */
    public void breakBlock(class_2680 state, class_2338 pos) {
        for (class_1799 drop : class_2248.method_9609(state, method_51469(), pos, null, this, method_6047())) {
            world.method_8649(new class_1542(world, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, drop));
        }
        PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(world, this, pos, state, null);
    }
}
