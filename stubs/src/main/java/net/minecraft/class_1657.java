// Stand-in for Minecraft's PlayerEntity (class_1657): name, hands, game mode, exhaustion, messages and interaction.
package net.minecraft;

import java.util.UUID;

import net.fabricmc.fabric.api.event.player.UseEntityCallback;

public class class_1657 extends class_1309 {
    private final String name;
    private final class_1799[] hands = { new class_1799(null, 0), new class_1799(null, 0) };
    private float exhaustion;
    /** Set by the console's "creative" command. */
    public boolean creative;

    public class_1657(class_1937 world, String name, UUID uuid) {
        super(class_1299.field_6097, world);
        this.name = name;
        method_5826(uuid);
    }

    public String getName() { return name; }
    public float getExhaustion() { return exhaustion; }

    public void method_7353(class_2561 message, boolean overlay) {
        System.out.println("[" + name + (overlay ? ", action bar] " : "] ") + message.getString());
    }

    public boolean method_7337() { return creative; }
    public void method_7322(float exhaustion) { this.exhaustion += exhaustion; }

    @Override
    public class_1799 method_5998(class_1268 hand) { return hands[hand.ordinal()]; }
    public void method_6122(class_1268 hand, class_1799 stack) { hands[hand.ordinal()] = stack; }

    /** Interaction: UseEntityCallback first; when it passes and the target is living, the held item's method_7847. */
    public class_1269 method_7287(class_1297 entity, class_1268 hand) {
        class_1269 result = UseEntityCallback.EVENT.invoker().interact(this, world, hand, entity, new class_3966(entity));
        class_1799 stack = method_5998(hand);
        if (result != class_1269.field_5811 || !(entity instanceof class_1309 living) || stack.method_7909() == null) return result;
        return stack.method_7909().method_7847(stack, this, living, hand);
    }
}
