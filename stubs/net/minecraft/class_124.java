// Stand-in for Minecraft's text formatting: the colours used here, with their RGB values.
package net.minecraft;

public enum class_124 {
	field_1061(0xFF5555),
	field_1063(0x555555),
	field_1065(0xFFAA00),
	field_1068(0xFFFFFF),
	field_1075(0x55FFFF),
	field_1077(0x00AA00),
	field_1080(0xAAAAAA);

	public final int rgb;

	class_124(int rgb) {
		this.rgb = rgb;
	}
}
