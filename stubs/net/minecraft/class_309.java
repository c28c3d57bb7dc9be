// Stand-in for Minecraft's keyboard handler: the clipboard.
package net.minecraft;

public class class_309 {
	public String clipboard = "";

	public void method_1455(String text) {
		this.clipboard = text;
	}
}
