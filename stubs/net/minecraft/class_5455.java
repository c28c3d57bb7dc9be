// Stand-in for Minecraft's registry manager: one registry per registry key, empty until the host fills it.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_5455 {
	private final Map<class_5321<?>, class_2378<?>> registries = new HashMap<>();

	@SuppressWarnings({"unchecked", "rawtypes"})
	public <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key) {
		return (class_2378<E>) this.registries.computeIfAbsent(key, k -> new class_2378((class_5321) k));
	}
}
