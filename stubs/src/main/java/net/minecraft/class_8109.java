// Stand-in for Minecraft's DamageSources (class_8109): player attack, mob attack and fall.
package net.minecraft;

public class class_8109 {
    public class_1282 method_48802(class_1657 player) { return new class_1282(new class_5321<>(new class_2960("player_attack")), player); }
    public class_1282 method_48812(class_1309 mob) { return new class_1282(new class_5321<>(new class_2960("mob_attack")), mob); }
    public class_1282 method_48827() { return new class_1282(class_8111.field_42345, null); }
}
