// Stand-in for Minecraft's DamageTypes (class_8111): the fall damage type.
package net.minecraft;

public class class_8111 {
    public static final class_5321<?> field_42345 = new class_5321<>(new class_2960("fall"));
}
