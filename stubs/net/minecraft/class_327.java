// Stand-in for Minecraft's text renderer: widths from a real font, 9 pixels high.
package net.minecraft;

import java.awt.Font;
import java.awt.font.FontRenderContext;

public class class_327 {
	private static final FontRenderContext CONTEXT = new FontRenderContext(null, false, false);
	final Font font = new Font(Font.SANS_SERIF, Font.PLAIN, 8);
	public final int field_2000 = 9;

	public int method_1727(String text) {
		return (int) Math.ceil(this.font.getStringBounds(text, CONTEXT).getWidth());
	}

	public int method_27525(class_2561 text) {
		return this.method_1727(text.getString());
	}
}
