// Stand-in for Minecraft's registry: ids in registration order, each with its entry.
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

public class class_2378<T> {
	private final class_5321<? extends class_2378<T>> key;
	private final Map<class_2960, class_6880.class_6883<T>> entries = new LinkedHashMap<>();

	public class_2378(class_5321<? extends class_2378<T>> key) {
		this.key = key;
	}

	public T register(class_2960 id, T value) {
		// A repeated id silently replaces the old entry here, while Minecraft's registry throws on
		// a duplicate id.
		this.entries.put(id, new class_6880.class_6883<>(class_5321.method_29179(this.key, id), value));
		return value;
	}

	public Optional<class_6880.class_6883<T>> method_40264(class_5321<T> key) {
		return Optional.ofNullable(this.entries.get(key.value()));
	}

	public Set<class_2960> method_10235() {
		return Collections.unmodifiableSet(this.entries.keySet());
	}

	public T method_10223(class_2960 id) {
		class_6880.class_6883<T> entry = this.entries.get(id);
		return entry == null ? null : entry.comp_349();
	}
}
