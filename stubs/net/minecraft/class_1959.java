// Stand-in for Minecraft's biome: its effects, which hold the preview colours.
package net.minecraft;

public class class_1959 {
	private final class_4763 effects;

	public class_1959(int waterColor, int fogColor) {
		this.effects = new class_4763(waterColor, fogColor);
	}

	public class_4763 method_24377() {
		return this.effects;
	}
}
