// Stand-in for Minecraft's chunk status; the stand-in chunks are either generated or absent.
package net.minecraft;

public final class class_2806 {
	public static final class_2806 field_12803 = new class_2806();
}
