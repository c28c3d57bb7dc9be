// Stand-in for Minecraft's key binding: its key code and the presses not yet read.
package net.minecraft;

public class class_304 {
	final int code;
	int timesPressed;

	public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
		this.code = code;
	}

	public boolean method_1436() {
		if (this.timesPressed == 0) {
			return false;
		}
		this.timesPressed--;
		return true;
	}
}
