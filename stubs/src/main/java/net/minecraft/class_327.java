// Stand-in for Minecraft's TextRenderer (class_327); class_332 prints the text instead.
package net.minecraft;

public class class_327 {}
