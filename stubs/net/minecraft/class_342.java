// Stand-in for Minecraft's text field: typed text, a placeholder, and a listener told of each change.
package net.minecraft;

import java.util.function.Consumer;

public class class_342 extends class_339 {
	private final class_327 textRenderer;
	private String text = "";
	private class_2561 placeholder;
	private Consumer<String> changedListener;

	public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 message) {
		super(x, y, width, height, message);
		this.textRenderer = textRenderer;
	}

	public void method_47404(class_2561 placeholder) {
		this.placeholder = placeholder;
	}

	public void method_1863(Consumer<String> changedListener) {
		this.changedListener = changedListener;
	}

	public String method_1882() {
		return this.text;
	}

	@Override
	public boolean method_25400(char chr, int modifiers) {
		// Appends every character, even when inactive, with no cursor, length limit or character
		// check, unlike Minecraft's text field.
		this.text += chr;
		if (this.changedListener != null) {
			this.changedListener.accept(this.text);
		}
		return true;
	}

	@Override
	protected void renderWidget(class_332 context) {
		context.method_25294(this.x, this.y, this.x + this.width, this.y + this.height, 0xFF000000);
		context.method_49601(this.x, this.y, this.width, this.height, 0xFFA0A0A0);
		boolean empty = this.text.isEmpty() && this.placeholder != null;
		class_2561 shown = empty ? this.placeholder : class_2561.method_43470(this.text);
		context.method_27535(this.textRenderer, shown, this.x + 4, this.y + (this.height - 8) / 2, empty ? 0xFF707070 : 0xFFE0E0E0);
	}
}
