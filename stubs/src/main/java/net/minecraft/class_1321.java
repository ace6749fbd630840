// Stand-in for Minecraft's TameableEntity (class_1321): tamed when it has an owner.
package net.minecraft;

public class class_1321 extends class_1429 {
    public class_1321(class_1299 type, class_1937 world) {
        super(type, world);
    }

    public boolean method_6181() { return method_6139() != null; }
}
