/*
 * Keeps a process-wide, ordered list of locate targets. Each target is built from an id in the
 * mod's namespace, a name, a description, two class_2960 values in the minecraft namespace, and a
 * LocateKind. bootstrap fills the list once with defaults, and register appends more. all exposes
 * the list read-only, and byId finds an entry by its id.
 */
package com.priveno;

import com.priveno.model.LocateKind;
import com.priveno.model.LocateTarget;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.class_2960;

public final class EasyLocateTargets {
	/**
	 * Insertion order is kept, so all() and byId see targets in the order they were registered;
	 * nothing ever removes an entry.
	 */
	private static final List<LocateTarget> TARGETS = new ArrayList<>();
	private static boolean bootstrapped = false;

	private EasyLocateTargets() {
	}

	/**
	 * Guarded so repeated calls add nothing. Targets registered before bootstrap stay, and the
	 * defaults are added after them.
	 */
	public static void bootstrap() {
		if (bootstrapped) {
			return;
		}

		// The flag is set before the registrations, so a second call returns early even if one of
		// them threw partway.
		bootstrapped = true;

		// Structures (common).
		register(new LocateTarget(
				id("village"),
				"Village",
				"Finds the nearest village structure.",
				class_2960.method_60655("minecraft", "emerald"),
				LocateKind.STRUCTURE,
				class_2960.method_60655("minecraft", "village")
		));

		register(new LocateTarget(
				id("bastion_remnant"),
				"Bastion Remnant",
				"Finds the nearest bastion in the Nether.",
				class_2960.method_60655("minecraft", "netherite_scrap"),
				LocateKind.STRUCTURE,
				class_2960.method_60655("minecraft", "bastion_remnant")
		));

		register(new LocateTarget(
				id("stronghold"),
				"Stronghold",
				"Finds the nearest stronghold.",
				class_2960.method_60655("minecraft", "ender_eye"),
				LocateKind.STRUCTURE,
				class_2960.method_60655("minecraft", "stronghold")
		));

		register(new LocateTarget(
				id("ancient_city"),
				"Ancient City",
				"Finds the nearest ancient city.",
				class_2960.method_60655("minecraft", "echo_shard"),
				LocateKind.STRUCTURE,
				class_2960.method_60655("minecraft", "ancient_city")
		));

		// Biomes (common).
		register(new LocateTarget(
				id("mushroom_fields"),
				"Mushroom Fields",
				"Finds the nearest mushroom fields biome.",
				class_2960.method_60655("minecraft", "red_mushroom"),
				LocateKind.BIOME,
				class_2960.method_60655("minecraft", "mushroom_fields")
		));

		register(new LocateTarget(
				id("jungle"),
				"Jungle",
				"Finds the nearest jungle biome.",
				class_2960.method_60655("minecraft", "jungle_sapling"),
				LocateKind.BIOME,
				class_2960.method_60655("minecraft", "jungle")
		));

		register(new LocateTarget(
				id("desert"),
				"Desert",
				"Finds the nearest desert biome.",
				class_2960.method_60655("minecraft", "cactus"),
				LocateKind.BIOME,
				class_2960.method_60655("minecraft", "desert")
		));

		// POI (common).
		register(new LocateTarget(
				id("village_poi"),
				"Village POI",
				"Finds the nearest village-related POI (job site / bed / meeting point).",
				class_2960.method_60655("minecraft", "bell"),
				LocateKind.POI,
				class_2960.method_60655("minecraft", "meeting")
		));
	}

	/**
	 * Returns a read-only view, not a copy, so targets registered later show up in it, and callers
	 * cannot add through it.
	 */
	public static List<LocateTarget> all() {
		return Collections.unmodifiableList(TARGETS);
	}

	/**
	 * Scans the list in order and returns the first target whose id equals the argument, so with
	 * duplicate ids the earliest one registered wins; returns null when none matches, e.g. before
	 * bootstrap has run.
	 */
	public static LocateTarget byId(class_2960 id) {
		for (LocateTarget t : TARGETS) {
			if (t.id().equals(id)) {
				return t;
			}
		}
		return null;
	}

	/**
	 * Appends without checking for an existing id; a duplicate is stored, but byId never returns
	 * it.
	 */
	public static void register(LocateTarget target) {
		TARGETS.add(target);
	}

	private static class_2960 id(String path) {
		return class_2960.method_60655(EasyLocateMod.MOD_ID, path);
	}
}
