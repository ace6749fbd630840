// Stand-in for Fabric API's ClientPlayNetworking: send hands the buffer to the server's receiver, in the same process.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;

public final class ClientPlayNetworking {
    public static void send(class_2960 channel, class_2540 buf) {
        class_3222 player = class_310.method_1551().field_1724;
        ServerPlayNetworking.RECEIVERS.get(channel).receive(player.method_5682(), player, null, buf, null);
    }
}
