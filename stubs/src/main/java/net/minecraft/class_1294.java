// Stand-in for Minecraft's StatusEffects (class_1294): water breathing, dolphin's grace and jump boost.
package net.minecraft;

public class class_1294 {
    public static final class_1291 field_5923 = new class_1291("water_breathing");
    public static final class_1291 field_5900 = new class_1291("dolphins_grace");
    public static final class_1291 field_5913 = new class_1291("jump_boost");
}
