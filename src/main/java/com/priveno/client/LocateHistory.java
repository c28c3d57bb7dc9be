/*
 * Remembers, for each kind and target key, the already-generated flag of the last successful
 * locate; get returns null for a target that was never located.
 */
package com.priveno.client;

import com.priveno.model.LocateKind;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;

/** Client-only in-memory "visited" history, keyed by locate target. */
@Environment(EnvType.CLIENT)
public final class LocateHistory {
	private static final Map<String, Boolean> VISITED = new ConcurrentHashMap<>();

	private LocateHistory() {
	}

	public static void record(LocateKind kind, class_2960 key, boolean alreadyGenerated) {
		VISITED.put(id(kind, key), alreadyGenerated);
	}

	public static Boolean get(LocateKind kind, class_2960 key) {
		return VISITED.get(id(kind, key));
	}

	private static String id(LocateKind kind, class_2960 key) {
		// The key is the kind's enum name, a pipe, then the key's string form, so equal keys under
		// different kinds stay separate.
		return kind.name() + "|" + key;
	}
}
