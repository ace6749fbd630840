// Stand-in for Minecraft's NbtElement (class_2520): what a compound or a list holds.
package net.minecraft;

public interface class_2520 {}
