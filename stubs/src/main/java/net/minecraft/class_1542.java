// Stand-in for Minecraft's ItemEntity (class_1542): a stack lying in the world.
package net.minecraft;

public class class_1542 extends class_1297 {
    private static final class_1299 TYPE = new class_1299("minecraft:item", "Item", null);
    public final class_1799 stack;

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        super(TYPE, world);
        method_5808(x, y, z, 0F, 0F);
        this.stack = stack;
    }
}
