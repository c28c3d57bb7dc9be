// Stand-in for Minecraft's item: drawn as a square of one colour (air is transparent).
package net.minecraft;

public class class_1792 {
	final int color;

	public class_1792(int color) {
		this.color = color;
	}
}
