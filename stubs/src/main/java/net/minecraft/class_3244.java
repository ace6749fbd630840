// Stand-in for Minecraft's ServerPlayNetworkHandler (class_3244); one process has no connection to hold.
package net.minecraft;

public class class_3244 {}
