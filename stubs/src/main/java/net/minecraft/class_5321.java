// Stand-in for Minecraft's RegistryKey (class_5321): the id of an entry of a registry.
package net.minecraft;

public record class_5321<T>(class_2960 value) {}
