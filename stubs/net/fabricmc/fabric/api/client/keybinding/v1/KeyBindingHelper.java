// Stand-in for Fabric API's key binding registration: the stand-in client counts presses on these.
package net.fabricmc.fabric.api.client.keybinding.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_304;

public final class KeyBindingHelper {
	private static final List<class_304> REGISTERED = new ArrayList<>();

	public static class_304 registerKeyBinding(class_304 keyBinding) {
		REGISTERED.add(keyBinding);
		return keyBinding;
	}

	public static List<class_304> registered() {
		return REGISTERED;
	}
}
