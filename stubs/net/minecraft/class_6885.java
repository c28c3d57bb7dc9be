// Stand-in for Minecraft's list of registry entries.
package net.minecraft;

import java.util.List;

public final class class_6885<T> {
	private final List<class_6880<T>> entries;

	private class_6885(List<class_6880<T>> entries) {
		this.entries = entries;
	}

	@SafeVarargs
	public static <T> class_6885<T> method_40246(class_6880<T>... entries) {
		return new class_6885<>(List.of(entries));
	}

	public boolean contains(class_6880<T> entry) {
		return this.entries.contains(entry);
	}
}
