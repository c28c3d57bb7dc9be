// Stand-in for Minecraft's text: a string with a style and appended parts.
package net.minecraft;

import java.util.List;

public interface class_2561 {
	static class_5250 method_43470(String text) {
		return new class_5250(text);
	}

	static class_5250 method_43473() {
		return new class_5250("");
	}

	/** This text's own string followed by its parts'. */
	String getString();

	class_2583 method_10866();

	List<class_2561> method_10855();

	class_5250 method_27661();
}
