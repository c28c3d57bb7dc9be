// Stand-in for Minecraft's draw context: fills, borders, text, scissor and items drawn into an image; it keeps the strings it drew.
package net.minecraft;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

public class class_332 {
	public final BufferedImage image;
	public final List<String> texts = new ArrayList<>();
	private final Graphics2D graphics;

	public class_332(BufferedImage image) {
		this.image = image;
		this.graphics = image.createGraphics();
	}

	public void method_25294(int x1, int y1, int x2, int y2, int color) {
		this.graphics.setColor(new Color(color, true));
		this.graphics.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
	}

	public void method_49601(int x, int y, int width, int height, int color) {
		this.method_25294(x, y, x + width, y + 1, color);
		this.method_25294(x, y + height - 1, x + width, y + height, color);
		this.method_25294(x, y + 1, x + 1, y + height - 1, color);
		this.method_25294(x + width - 1, y + 1, x + width, y + height - 1, color);
	}

	public void method_44379(int x1, int y1, int x2, int y2) {
		// Replaces the clip instead of stacking it, so nested scissors are lost on disable, unlike
		// Minecraft's scissor stack.
		this.graphics.setClip(x1, y1, x2 - x1, y2 - y1);
	}

	public void method_44380() {
		this.graphics.setClip(null);
	}

	/** Draws in the text's own colour if it has one; a colour without alpha is opaque. */
	public void method_27535(class_327 textRenderer, class_2561 text, int x, int y, int color) {
		class_124 styled = text.method_10866().color();
		int argb = styled != null ? 0xFF000000 | styled.rgb : (color & 0xFC000000) == 0 ? 0xFF000000 | color : color;
		this.graphics.setColor(new Color(argb, true));
		this.graphics.setFont(textRenderer.font);
		// No shadow is drawn, unlike Minecraft's text-with-shadow call.
		this.graphics.drawString(text.getString(), x, y + 8);
		this.texts.add(text.getString());
	}

	public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
		this.method_27535(textRenderer, text, centerX - textRenderer.method_27525(text) / 2, y, color);
	}

	public void method_51427(class_1799 stack, int x, int y) {
		// A flat square of the item's colour instead of Minecraft's item model.
		this.method_25294(x, y, x + 16, y + 16, stack.item.color);
	}
}
