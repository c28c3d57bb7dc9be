// Stand-in for Minecraft's chunk generator: the structure search over the world's placed structures.
package net.minecraft;

import com.mojang.datafixers.util.Pair;

public class class_2794 {
	public Pair<class_2338, class_6880<class_3195>> method_12103(class_3218 world, class_6885<class_3195> structures, class_2338 origin, int radius, boolean skipReferencedStructures) {
		return world.nearest(class_7924.field_41246, structures::contains, pos -> true, origin, radius);
	}
}
