// Stand-in for Minecraft's button: runs its action when clicked; made through its builder.
package net.minecraft;

public class class_4185 extends class_339 {
	private final class_4241 onPress;

	private class_4185(int x, int y, int width, int height, class_2561 message, class_4241 onPress) {
		super(x, y, width, height, message);
		this.onPress = onPress;
	}

	public static class_7840 method_46430(class_2561 message, class_4241 onPress) {
		return new class_7840(message, onPress);
	}

	@Override
	protected void renderWidget(class_332 context) {
		class_327 textRenderer = class_310.method_1551().field_1772;
		// A flat fill instead of Minecraft's button texture.
		context.method_25294(this.x, this.y, this.x + this.width, this.y + this.height, this.field_22763 ? 0xFF6F6F6F : 0xFF3A3A3A);
		context.method_49601(this.x, this.y, this.width, this.height, 0xFF000000);
		context.method_27534(textRenderer, this.message, this.x + this.width / 2, this.y + (this.height - 8) / 2, this.field_22763 ? 0xFFFFFFFF : 0xFFA0A0A0);
	}

	@Override
	protected void onClick() {
		this.onPress.onPress(this);
	}

	public interface class_4241 {
		void onPress(class_4185 button);
	}

	public static final class class_7840 {
		private final class_2561 message;
		private final class_4241 onPress;
		private int x;
		private int y;
		private int width;
		private int height;

		class_7840(class_2561 message, class_4241 onPress) {
			this.message = message;
			this.onPress = onPress;
		}

		public class_7840 method_46434(int x, int y, int width, int height) {
			this.x = x;
			this.y = y;
			this.width = width;
			this.height = height;
			return this;
		}

		public class_4185 method_46431() {
			// Without a dimensions call the size stays 0 by 0, while Minecraft's builder defaults
			// to 150 by 20.
			return new class_4185(this.x, this.y, this.width, this.height, this.message, this.onPress);
		}
	}
}
