// Stand-in for Minecraft's server world: registries, things placed at positions, generated chunks, a surface height and its time.
package net.minecraft;

import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class class_3218 extends class_1937 {
	private final class_5321<class_1937> key;
	private final class_5455 registries = new class_5455();
	private final class_3215 chunkManager = new class_3215();
	private final class_4153 poiStorage = new class_4153(this);
	private final List<Placed<?>> placed = new ArrayList<>();
	public int surfaceY = 64;
	public long time;

	public class_3218(class_5321<class_1937> key) {
		this.key = key;
	}

	/** Places a registered structure, biome or point of interest at a position. */
	public <T> void place(class_5321<class_2378<T>> registry, class_2960 id, class_2338 pos) {
		class_6880<T> entry = this.method_30349().method_30530(registry).method_40264(class_5321.method_29179(registry, id)).orElseThrow();
		this.placed.add(new Placed<>(registry, entry, pos));
	}

	/** The nearest placed entry of the registry that both filters take, at most radius blocks away across x and z, or null. */
	@SuppressWarnings("unchecked")
	<T> Pair<class_2338, class_6880<T>> nearest(class_5321<class_2378<T>> registry, Predicate<class_6880<T>> entryFilter, Predicate<class_2338> posFilter, class_2338 origin, int radius) {
		Placed<T> best = null;
		long bestDistance = (long) radius * radius + 1;
		for (Placed<?> candidate : this.placed) {
			long dx = candidate.pos.x() - origin.x();
			long dz = candidate.pos.z() - origin.z();
			long distance = dx * dx + dz * dz;
			if (candidate.registry.equals(registry) && distance < bestDistance
					&& entryFilter.test((class_6880<T>) candidate.entry) && posFilter.test(candidate.pos)) {
				best = (Placed<T>) candidate;
				bestDistance = distance;
			}
		}
		return best == null ? null : new Pair<>(best.pos, best.entry);
	}

	public class_5455 method_30349() {
		return this.registries;
	}

	public class_3215 method_14178() {
		return this.chunkManager;
	}

	public class_4153 method_19494() {
		return this.poiStorage;
	}

	public class_5321<class_1937> method_27983() {
		return this.key;
	}

	public long method_8510() {
		return this.time;
	}

	public Pair<class_2338, class_6880<class_1959>> method_42108(Predicate<class_6880<class_1959>> predicate, class_2338 origin, int radius, int horizontalStep, int verticalStep) {
		return this.nearest(class_7924.field_41236, predicate, pos -> true, origin, radius);
	}

	public class_2791 method_8402(int chunkX, int chunkZ, class_2806 status, boolean create) {
		return this.chunkManager.method_12121(chunkX, chunkZ, status, create);
	}

	/** The surface height of a generated column; an ungenerated one has only the world's bottom. */
	public int method_8624(class_2902.class_2903 heightmap, int x, int z) {
		return this.chunkManager.method_12121(x >> 4, z >> 4, class_2806.field_12803, false) != null ? this.surfaceY : -64;
	}

	private record Placed<T>(class_5321<class_2378<T>> registry, class_6880<T> entry, class_2338 pos) {
	}
}
