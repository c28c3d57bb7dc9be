// Stand-in for Minecraft's registry keys: the registries that the mod reads, and the worlds.
package net.minecraft;

/**
 * Only four registry keys are declared here, while Minecraft's registry keys class declares many
 * more, so any other registry key has no field here.
 */
public final class class_7924 {
	public static final class_5321<class_2378<class_3195>> field_41246 = class_5321.method_29180(class_2960.method_60655("minecraft", "worldgen/structure"));
	public static final class_5321<class_2378<class_1959>> field_41236 = class_5321.method_29180(class_2960.method_60655("minecraft", "worldgen/biome"));
	public static final class_5321<class_2378<class_4158>> field_41212 = class_5321.method_29180(class_2960.method_60655("minecraft", "point_of_interest_type"));
	public static final class_5321<class_2378<class_1937>> field_41223 = class_5321.method_29180(class_2960.method_60655("minecraft", "dimension"));

	private class_7924() {
	}
}
