// Stand-in for Minecraft's ItemGroup (class_1761); only its registry keys are used.
package net.minecraft;

public class class_1761 {}
