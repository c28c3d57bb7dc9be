// Stand-in for Minecraft's biome effects: water and fog colours.
package net.minecraft;

public class class_4763 {
	private final int waterColor;
	private final int fogColor;

	class_4763(int waterColor, int fogColor) {
		this.waterColor = waterColor;
		this.fogColor = fogColor;
	}

	public int method_24388() {
		return this.waterColor;
	}

	public int method_24387() {
		return this.fogColor;
	}
}
