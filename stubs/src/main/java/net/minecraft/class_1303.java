// Stand-in for Minecraft's ExperienceOrbEntity (class_1303): an orb holding an amount of XP.
package net.minecraft;

public class class_1303 extends class_1297 {
    private static final class_1299 TYPE = new class_1299("minecraft:experience_orb", "Experience Orb", null);
    public final int amount;

    public class_1303(class_1937 world, double x, double y, double z, int amount) {
        super(TYPE, world);
        method_5808(x, y, z, 0F, 0F);
        this.amount = amount;
    }

    /**
     * One orb holds the whole amount here; Minecraft splits it into several orbs.
     */
    public static void method_31493(class_3218 world, class_243 pos, int amount) {
        world.method_8649(new class_1303(world, pos.x(), pos.y(), pos.z(), amount));
    }
}
