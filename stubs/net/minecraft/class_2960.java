// Stand-in for Minecraft's identifier: a namespace and a path, written "namespace:path".
package net.minecraft;

public record class_2960(String namespace, String path) {
	public static final class_9139<class_9129, class_2960> field_48267 = class_9139.of(
		(buf, id) -> class_9135.field_48554.encode(buf, id.toString()),
		buf -> {
			String[] parts = class_9135.field_48554.decode(buf).split(":", 2);
			return new class_2960(parts[0], parts[1]);
		});

	public static class_2960 method_60655(String namespace, String path) {
		// Nothing is checked here, while Minecraft throws on invalid characters in the namespace
		// or path.
		return new class_2960(namespace, path);
	}

	public String method_12836() {
		return this.namespace;
	}

	public String method_12832() {
		return this.path;
	}

	@Override
	public String toString() {
		return this.namespace + ":" + this.path;
	}
}
