// Stand-in for Minecraft's static registries: the items, where an unknown id gives air.
package net.minecraft;

public final class class_7923 {
	private static final class_2960 AIR = class_2960.method_60655("minecraft", "air");
	public static final class_2378<class_1792> field_41178 = new class_2378<>(class_5321.method_29180(class_2960.method_60655("minecraft", "item"))) {
		@Override
		public class_1792 method_10223(class_2960 id) {
			class_1792 item = super.method_10223(id);
			return item != null ? item : super.method_10223(AIR);
		}
	};

	static {
		field_41178.register(AIR, new class_1792(0));
	}

	private class_7923() {
	}
}
