// Stand-in for Minecraft's server chunk manager: a chunk exists once generated.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_3215 {
	private final Map<Long, class_2791> chunks = new HashMap<>();
	private final class_2794 generator = new class_2794();

	public class_2794 method_12129() {
		return this.generator;
	}

	/** The chunk, or null when it was never generated and create is false. */
	public class_2791 method_12121(int chunkX, int chunkZ, class_2806 status, boolean create) {
		long key = ((long) chunkX << 32) ^ (chunkZ & 0xFFFFFFFFL);
		return create ? this.chunks.computeIfAbsent(key, k -> new class_2791()) : this.chunks.get(key);
	}
}
