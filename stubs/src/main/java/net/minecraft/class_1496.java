// Stand-in for Minecraft's AbstractHorseEntity (class_1496): tame when it has an owner.
package net.minecraft;

public class class_1496 extends class_1429 {
    public class_1496(class_1299 type, class_1937 world) {
        super(type, world);
    }

    public boolean method_6727() { return method_6139() != null; }
}
