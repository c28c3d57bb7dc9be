// Stand-in for Minecraft's text codecs: text is sent as its string.
package net.minecraft;

public final class class_8824 {
	public static final class_9139<class_9129, class_2561> field_49668 = class_9139.of(
		(buf, text) -> class_9135.field_48554.encode(buf, text.getString()),
		buf -> class_2561.method_43470(class_9135.field_48554.decode(buf)));

	private class_8824() {
	}
}
