// Stand-in for Minecraft's text style: colour, click event and underline.
package net.minecraft;

public record class_2583(class_124 color, class_2558 clickEvent, boolean underlined) {
	public static final class_2583 field_24360 = new class_2583(null, null, false);

	public class_2583 method_10977(class_124 color) {
		return new class_2583(color, this.clickEvent, this.underlined);
	}

	public class_2583 method_10958(class_2558 clickEvent) {
		return new class_2583(this.color, clickEvent, this.underlined);
	}

	/**
	 * Unlike Minecraft, a null argument throws here, since it unboxes into a boolean.
	 */
	public class_2583 method_30938(Boolean underlined) {
		return new class_2583(this.color, this.clickEvent, underlined);
	}
}
