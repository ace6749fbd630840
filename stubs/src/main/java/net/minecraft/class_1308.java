// Stand-in for Minecraft's MobEntity (class_1308): a mob with the XP it drops.
package net.minecraft;

public class class_1308 extends class_1309 {
    protected int field_6194;

    public class_1308(class_1299 type, class_1937 world) {
        super(type, world);
    }

    public int method_6110() { return field_6194; }
}
