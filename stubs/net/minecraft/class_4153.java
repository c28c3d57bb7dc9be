// Stand-in for Minecraft's point of interest storage: the search over the world's placed points of interest.
package net.minecraft;

import com.mojang.datafixers.util.Pair;

import java.util.Optional;
import java.util.function.Predicate;

public class class_4153 {
	private final class_3218 world;

	class_4153(class_3218 world) {
		this.world = world;
	}

	public Optional<class_2338> method_34712(Predicate<class_6880<class_4158>> typePredicate, Predicate<class_2338> posPredicate, class_2338 origin, int radius, class_4155 status) {
		return Optional.ofNullable(this.world.nearest(class_7924.field_41212, typePredicate, posPredicate, origin, radius)).map(Pair::getFirst);
	}

	public enum class_4155 {
		field_18489
	}
}
