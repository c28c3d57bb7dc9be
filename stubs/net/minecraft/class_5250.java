// Stand-in for Minecraft's mutable text: a literal string with a style and appended parts.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5250 implements class_2561 {
	private final String literal;
	private final List<class_2561> siblings = new ArrayList<>();
	private class_2583 style = class_2583.field_24360;

	class_5250(String literal) {
		this.literal = literal;
	}

	public class_5250 method_27692(class_124 formatting) {
		this.style = this.style.method_10977(formatting);
		return this;
	}

	public class_5250 method_10862(class_2583 style) {
		this.style = style;
		return this;
	}

	public class_5250 method_10852(class_2561 text) {
		this.siblings.add(text);
		return this;
	}

	@Override
	public String getString() {
		StringBuilder text = new StringBuilder(this.literal);
		for (class_2561 sibling : this.siblings) {
			text.append(sibling.getString());
		}
		return text.toString();
	}

	@Override
	public class_2583 method_10866() {
		return this.style;
	}

	@Override
	public List<class_2561> method_10855() {
		return this.siblings;
	}

	@Override
	public class_5250 method_27661() {
		class_5250 copy = new class_5250(this.literal).method_10862(this.style);
		copy.siblings.addAll(this.siblings);
		return copy;
	}
}
