/*
 * Handles three kinds of client request on the server: locating a structure, biome or point of
 * interest near the player, listing the registered targets of one kind for a catalog, and
 * teleporting to the last location found. Each network receiver queues its handler on the server,
 * and each handler checks config and permissions before doing any work. A successful locate stores
 * the player's world key and position in a per-player map, which the teleport handler later reads.
 * A separate per-player map holds the tick of the last accepted locate, for the cooldown.
 */
package com.priveno.server;

import com.priveno.EasyLocateMod;
import com.priveno.config.EasyLocateConfig;
import com.priveno.model.LocateKind;
import com.priveno.network.CatalogPayload;
import com.priveno.network.LocateResultPayload;
import com.priveno.network.RequestCatalogPayload;
import com.priveno.network.RequestLocatePayload;
import com.priveno.network.RequestTeleportPayload;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1937;
import net.minecraft.class_1959;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2806;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_3195;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_4153;
import net.minecraft.class_4158;
import net.minecraft.class_4763;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_6885;
import net.minecraft.class_7924;

public final class LocateService {
	/**
	 * Player UUID to the world tick of that player's last locate that passed every gate; the
	 * cooldown check reads it.
	 */
	private static final Map<UUID, Long> LAST_REQUEST_TICK = new ConcurrentHashMap<>();
	/**
	 * Player UUID to the world and position of that player's most recent successful locate. A
	 * locate that finds nothing leaves the earlier entry in place, so teleport still goes to the
	 * last hit.
	 */
	private static final Map<UUID, LastLocateResult> LAST_LOCATE_RESULT = new ConcurrentHashMap<>();

	private LocateService() {
	}

	/**
	 * Binds one receiver to each request payload ID. Each receiver reads the player from the
	 * context and passes the handler to the server's execute, so the world is read and changed
	 * from the server's task queue and not from the networking callback.
	 */
	public static void registerServerReceivers() {
		ServerPlayNetworking.registerGlobalReceiver(RequestLocatePayload.ID, (payload, context) -> {
			class_3222 player = context.player();
			context.server().execute(() -> handleLocate(player, payload));
		});

		ServerPlayNetworking.registerGlobalReceiver(RequestCatalogPayload.ID, (payload, context) -> {
			class_3222 player = context.player();
			context.server().execute(() -> handleCatalog(player, payload));
		});

		ServerPlayNetworking.registerGlobalReceiver(RequestTeleportPayload.ID, (payload, context) -> {
			class_3222 player = context.player();
			context.server().execute(() -> handleTeleport(player));
		});
	}

	/**
	 * Runs the gates in a fixed order: multiplayer, target enabled, permission, spectator,
	 * creative, then cooldown. The first gate that fails sends a not-found result with its own
	 * message and stops. Only a request that passes every gate is searched, and its result is sent
	 * back.
	 */
	private static void handleLocate(class_3222 player, RequestLocatePayload payload) {
		EasyLocateConfig cfg = EasyLocateConfig.get();

		if (!cfg.allowMultiplayer && !player.method_5682().method_3724()) {
			send(player, payload.kind(), payload.targetKey(), false, Optional.empty(), false,
				class_2561.method_43470("Easy Locate is disabled on multiplayer servers."));
			return;
		}

		// The config key is the lowercased kind plus the target ID. For example, STRUCTURE with
		// minecraft:village becomes "structure:minecraft:village", which is the same form the
		// catalog builds with "structure:" + id.
		if (!cfg.isTargetEnabled(payload.kind().name().toLowerCase(Locale.ROOT) + ":" + payload.targetKey())) {
			send(player, payload.kind(), payload.targetKey(), false, Optional.empty(), false,
				class_2561.method_43470("That locate target is disabled by server config."));
			return;
		}

		if (!player.method_5687(cfg.requiredPermissionLevel)) {
			send(player, payload.kind(), payload.targetKey(), false, Optional.empty(), false,
				class_2561.method_43470("You don't have permission to use Easy Locate."));
			return;
		}

		if (!cfg.allowSpectator && player.method_7325()) {
			send(player, payload.kind(), payload.targetKey(), false, Optional.empty(), false,
				class_2561.method_43470("Not allowed while spectating."));
			return;
		}
		if (!cfg.allowCreative && player.method_7337()) {
			send(player, payload.kind(), payload.targetKey(), false, Optional.empty(), false,
				class_2561.method_43470("Not allowed in creative mode."));
			return;
		}

		// Time comes from the player's current world. Example: with a cooldownTicks of 100, a last
		// tick of 1000 and a now of 1040, elapsed is 40 and remaining is 60, so the request is
		// refused. If now is below last, Math.max sets elapsed to 0 and the full cooldown remains.
		long now = player.method_51469().method_8510();
		Long last = LAST_REQUEST_TICK.get(player.method_5667());
		if (last != null && cfg.cooldownTicks > 0) {
			long elapsed = Math.max(0L, now - last);
			long remaining = cfg.cooldownTicks - elapsed;
			if (remaining > 0) {
				send(player, payload.kind(), payload.targetKey(), false, Optional.empty(), false,
					class_2561.method_43470("Please wait " + remaining + " ticks before locating again."));
				return;
			}
		}
		// The tick is recorded before the search runs, so a search that finds nothing or throws
		// still starts the cooldown.
		LAST_REQUEST_TICK.put(player.method_5667(), now);

		try {
			LocateResult result = locate(player.method_51469(), player.method_24515(), payload.kind(), payload.targetKey(), cfg.maxRadius);
			// Only probes whether the chunk is present and fully generated. It passes false where the
			// teleport path passes true, so no chunk is generated here
			boolean alreadyGenerated = result.pos() != null && isChunkAlreadyGenerated(player.method_51469(), result.pos());

			// Only a found result with a position replaces the stored teleport target.
			if (result.found() && result.pos() != null) {
				LAST_LOCATE_RESULT.put(player.method_5667(), new LastLocateResult(player.method_51469().method_27983(), result.pos()));
			}

			send(player, payload.kind(), payload.targetKey(), result.found(), Optional.ofNullable(result.pos()), alreadyGenerated, result.message());
		} catch (Exception e) {
			EasyLocateMod.LOGGER.warn("Locate failed for {} ({}/{})", player.method_5477().getString(), payload.kind(), payload.targetKey(), e);
			send(player, payload.kind(), payload.targetKey(), false, Optional.empty(), false,
				class_2561.method_43470("Locate failed: " + e.getClass().getSimpleName()));
		}
	}

	/**
	 * Dispatches on the requested kind. Each branch first looks the key up in the matching
	 * registry and reports an unregistered ID as not found, without searching.
	 */
	private static LocateResult locate(class_3218 world, class_2338 origin, LocateKind kind, class_2960 key, int maxRadius) {
		return switch (kind) {
			case STRUCTURE -> locateStructure(world, origin, key, maxRadius);
			case BIOME -> locateBiome(world, origin, key, maxRadius);
			case POI -> locatePoi(world, origin, key, maxRadius);
		};
	}

	/**
	 * Wraps the single registry entry in a holder set so that the generator-side structure search
	 * can take it. The search starts at the origin and is bounded by maxRadius.
	 */
	private static LocateResult locateStructure(class_3218 world, class_2338 origin, class_2960 structureId, int maxRadius) {
		class_2378<class_3195> structureRegistry = world.method_30349().method_30530(class_7924.field_41246);
		class_5321<class_3195> structureKey = class_5321.method_29179(class_7924.field_41246, structureId);
		Optional<class_6880.class_6883<class_3195>> entryOpt = structureRegistry.method_40264(structureKey);
		if (entryOpt.isEmpty()) {
			return new LocateResult(false, null, class_2561.method_43470("Structure is not registered: " + structureId));
		}

		class_6885<class_3195> list = class_6885.method_40246(entryOpt.get());

		var found = world.method_14178().method_12129().method_12103(
			world,
			list,
			origin,
			maxRadius,
			false
		);

		// The search returns a pair or null. The first element is the position; anything else in
		// the pair is dropped.
		class_2338 pos = found == null ? null : found.getFirst();
		if (pos == null) {
			return new LocateResult(false, null, class_2561.method_43470("No structure found within radius."));
		}
		return new LocateResult(true, pos, class_2561.method_43470("Found structure at " + pos.method_10263() + " " + pos.method_10264() + " " + pos.method_10260()));
	}

	/**
	 * Matches biomes by comparing each entry against the requested key. The 64 and 32 sampling
	 * arguments are fixed here rather than read from config.
	 */
	private static LocateResult locateBiome(class_3218 world, class_2338 origin, class_2960 biomeId, int maxRadius) {
		class_2378<class_1959> biomeRegistry = world.method_30349().method_30530(class_7924.field_41236);
		class_5321<class_1959> biomeKey = class_5321.method_29179(class_7924.field_41236, biomeId);
		if (biomeRegistry.method_40264(biomeKey).isEmpty()) {
			return new LocateResult(false, null, class_2561.method_43470("Biome is not registered: " + biomeId));
		}

		// A null result means no matching biome was sampled within maxRadius of the origin.
		var found = world.method_42108(
			entry -> entry.method_40225(biomeKey),
			origin,
			maxRadius,
			64,
			32
		);
		if (found == null) {
			return new LocateResult(false, null, class_2561.method_43470("No biome found within radius."));
		}
		class_2338 pos = found.getFirst();
		return new LocateResult(true, pos, class_2561.method_43470("Found biome at " + pos.method_10263() + " " + pos.method_10264() + " " + pos.method_10260()));
	}

	/**
	 * Searches the world's point-of-interest storage for entries of the requested type. Every
	 * position is accepted (pos -> true), and the fixed occupancy constant is passed as the last
	 * argument. The Optional result is turned into null when nothing is found.
	 */
	private static LocateResult locatePoi(class_3218 world, class_2338 origin, class_2960 poiId, int maxRadius) {
		class_2378<class_4158> poiTypeRegistry = world.method_30349().method_30530(class_7924.field_41212);
		class_5321<class_4158> poiKey = class_5321.method_29179(class_7924.field_41212, poiId);
		Optional<class_6880.class_6883<class_4158>> poiEntryOpt = poiTypeRegistry.method_40264(poiKey);
		if (poiEntryOpt.isEmpty()) {
			return new LocateResult(false, null, class_2561.method_43470("POI type is not registered: " + poiId));
		}

		class_4153 poiStorage = world.method_19494();
		class_2338 found = poiStorage.method_34712(
			entry -> entry.method_40225(poiKey),
			pos -> true,
			origin,
			maxRadius,
			class_4153.class_4155.field_18489
		).orElse(null);

		if (found == null) {
			return new LocateResult(false, null, class_2561.method_43470("No point of interest found within radius."));
		}

		return new LocateResult(true, found, class_2561.method_43470("Found point of interest at " + found.method_10263() + " " + found.method_10264() + " " + found.method_10260()));
	}

	/**
	 * Every locate reply, including each refusal, goes through here as one result payload.
	 */
	private static void send(class_3222 player, LocateKind kind, class_2960 targetKey, boolean found, Optional<class_2338> pos, boolean alreadyGenerated, class_2561 message) {
		ServerPlayNetworking.send(player, new LocateResultPayload(kind, targetKey, found, pos, alreadyGenerated, message));
	}

	/**
	 * Checks the teleport config flag and the teleport permission level, then uses the stored last
	 * result. The target world is looked up by key, so a player in another world can still
	 * teleport to a result found there.
	 */
	private static void handleTeleport(class_3222 player) {
		EasyLocateConfig cfg = EasyLocateConfig.get();
		if (!cfg.allowTeleport) {
			player.method_7353(class_2561.method_43470("[Easy Locate] Teleporting is disabled by config."), false);
			return;
		}
		if (!player.method_5687(cfg.requiredTeleportPermissionLevel)) {
			player.method_7353(class_2561.method_43470("[Easy Locate] You don't have permission to teleport."), false);
			return;
		}

		LastLocateResult last = LAST_LOCATE_RESULT.get(player.method_5667());
		if (last == null) {
			player.method_7353(class_2561.method_43470("[Easy Locate] Locate something first, then teleport."), false);
			return;
		}

		class_3218 world = player.method_5682().method_3847(last.worldKey());
		if (world == null) {
			player.method_7353(class_2561.method_43470("[Easy Locate] Target world is not loaded."), false);
			return;
		}

		// Only the stored X and Z are used. The height is read again from the heightmap at
		// arrival, so the stored Y is not used for the teleport.
		class_2338 safe = findSurfaceTeleportPos(world, last.pos());
		// Adding 0.5 puts the player in the middle of the block column instead of on its corner. A
		// player in another world is moved into the target's world
		if (world == player.method_51469()) {
			player.method_5859(safe.method_10263() + 0.5, safe.method_10264(), safe.method_10260() + 0.5);
		} else {
			player.method_14251(world, safe.method_10263() + 0.5, safe.method_10264(), safe.method_10260() + 0.5, player.method_36454(), player.method_36455());
		}
		player.method_7353(class_2561.method_43470("[Easy Locate] Teleported to " + safe.method_10263() + " " + safe.method_10264() + " " + safe.method_10260()), false);
	}

	/**
	 * X and Z are turned into chunk coordinates with an arithmetic shift, which floors. For
	 * example, x = -17 gives chunk -2 and x = 35 gives chunk 2. The true argument lets the chunk
	 * be created, and the heightmap then supplies the surface Y for that column.
	 */
	private static class_2338 findSurfaceTeleportPos(class_3218 world, class_2338 target) {
		int x = target.method_10263();
		int z = target.method_10260();

		// Make sure the chunk is generated before reading its heightmap
		world.method_8402(x >> 4, z >> 4, class_2806.field_12803, true);
		int y = world.method_8624(class_2902.class_2903.field_13203, x, z);
		return new class_2338(x, y, z);
	}

	/**
	 * Asks the chunk manager for the chunk at the given status with create set to false. A
	 * non-null chunk means it already exists at that status, so the locate reply can tell the
	 * client that teleporting will not trigger generation.
	 */
	private static boolean isChunkAlreadyGenerated(class_3218 world, class_2338 pos) {
		int cx = pos.method_10263() >> 4;
		int cz = pos.method_10260() >> 4;
		return world.method_14178().method_12121(cx, cz, class_2806.field_12803, false) != null;
	}

	/**
	 * Unlike locate, a refused catalog request gets no reply at all. The requested limit is
	 * clamped to 1..400, so 0 becomes 1 and 1000 becomes 400.
	 */
	private static void handleCatalog(class_3222 player, RequestCatalogPayload payload) {
		EasyLocateConfig cfg = EasyLocateConfig.get();
		if (!cfg.allowMultiplayer && !player.method_5682().method_3724()) {
			return;
		}
		if (!player.method_5687(cfg.requiredPermissionLevel)) {
			return;
		}

		int limit = Math.max(1, Math.min(payload.limit(), 400));
		// A null query becomes empty, which matches every ID. Otherwise the query is a lowercased,
		// trimmed substring test against the full namespaced ID.
		String q = payload.query() == null ? "" : payload.query().toLowerCase(Locale.ROOT).trim();

		ArrayList<CatalogPayload.Entry> entries = new ArrayList<>(Math.min(limit, 256));
		// total counts every ID that matches the query, including ones disabled by config or
		// beyond the limit. The client can therefore see how many matched while entries holds only
		// the enabled ones up to the limit.
		int total = 0;

		switch (payload.kind()) {
			case STRUCTURE -> {
				class_2378<class_3195> reg = player.method_51469().method_30349().method_30530(class_7924.field_41246);
				for (class_2960 id : reg.method_10235()) {
					String title = id.toString();
					if (!q.isEmpty() && !title.toLowerCase(Locale.ROOT).contains(q)) {
						continue;
					}
					total++;
					if (entries.size() < limit && cfg.isTargetEnabled("structure:" + id)) {
						entries.add(new CatalogPayload.Entry(id, title, describe(id, "Structure"), iconForStructure(id), -1, -1));
					}
				}
			}
			case BIOME -> {
				class_2378<class_1959> reg = player.method_51469().method_30349().method_30530(class_7924.field_41236);
				for (class_2960 id : reg.method_10235()) {
					String title = id.toString();
					if (!q.isEmpty() && !title.toLowerCase(Locale.ROOT).contains(q)) {
						continue;
					}
					total++;
					if (entries.size() < limit && cfg.isTargetEnabled("biome:" + id)) {
						// Only biome entries carry preview colors; structure and POI entries pass
						// -1, -1 in the same two slots.
						int[] preview = biomePreviewColors(player.method_51469(), id);
						entries.add(new CatalogPayload.Entry(id, title, describe(id, "Biome"), iconForBiome(id), preview[0], preview[1]));
					}
				}
			}
			case POI -> {
				class_2378<class_4158> reg = player.method_51469().method_30349().method_30530(class_7924.field_41212);
				for (class_2960 id : reg.method_10235()) {
					String title = id.toString();
					if (!q.isEmpty() && !title.toLowerCase(Locale.ROOT).contains(q)) {
						continue;
					}
					total++;
					if (entries.size() < limit && cfg.isTargetEnabled("poi:" + id)) {
						entries.add(new CatalogPayload.Entry(id, title, describe(id, "Point of Interest"), iconForPoi(id), -1, -1));
					}
				}
			}
		}

		// Sorting happens after the limit cut, so entries are the first matches in registry
		// iteration order, arranged alphabetically by title.
		entries.sort(Comparator.comparing(CatalogPayload.Entry::title));
		ServerPlayNetworking.send(player, new CatalogPayload(payload.kind(), payload.query(), total, entries));
	}

	/**
	 * Builds the subtitle from the kind label, an optional dimension hint and, for IDs outside the
	 * minecraft namespace, the mod namespace. For example, minecraft:village_plains gives
	 * "Structure", and examplemod:nether_keep gives "Structure • Nether • mod: examplemod".
	 */
	private static String describe(class_2960 id, String kindLabel) {
		String dimHint = dimensionHint(id);
		boolean vanilla = "minecraft".equals(id.method_12836());
		if (dimHint.isEmpty()) {
			return vanilla ? kindLabel : (kindLabel + " • mod: " + id.method_12836());
		}
		return vanilla ? (kindLabel + " • " + dimHint) : (kindLabel + " • " + dimHint + " • mod: " + id.method_12836());
	}

	/**
	 * Guesses the dimension from substrings of the ID's path, with the Nether words tested first.
	 * For example, "bastion_remnant" gives "Nether". A path that matches nothing gives an empty
	 * string, which describe treats as no hint.
	 */
	private static String dimensionHint(class_2960 id) {
		String p = id.method_12832().toLowerCase(Locale.ROOT);
		if (p.contains("nether") || p.contains("bastion") || p.contains("fortress") || p.contains("piglin")) {
			return "Nether";
		}
		if (p.contains("end") || p.contains("end_city")) {
			return "The End";
		}
		return "";
	}

	/**
	 * Picks a catalog icon ID from substrings of the path. The first test that matches wins, so
	 * the order of the tests decides overlaps, and compass is the fallback.
	 */
	private static class_2960 iconForStructure(class_2960 id) {
		String p = id.method_12832().toLowerCase(Locale.ROOT);
		if (p.contains("village")) return class_2960.method_60655("minecraft", "bell");
		if (p.contains("bastion")) return class_2960.method_60655("minecraft", "polished_blackstone_bricks");
		if (p.contains("fortress")) return class_2960.method_60655("minecraft", "nether_bricks");
		if (p.contains("stronghold")) return class_2960.method_60655("minecraft", "ender_eye");
		if (p.contains("ancient_city")) return class_2960.method_60655("minecraft", "echo_shard");
		if (p.contains("mansion")) return class_2960.method_60655("minecraft", "totem_of_undying");
		if (p.contains("monument")) return class_2960.method_60655("minecraft", "prismarine");
		if (p.contains("temple")) return class_2960.method_60655("minecraft", "chiseled_sandstone");
		if (p.contains("mineshaft")) return class_2960.method_60655("minecraft", "rail");
		if (p.contains("shipwreck")) return class_2960.method_60655("minecraft", "oak_boat");
		if (p.contains("ruined_portal")) return class_2960.method_60655("minecraft", "crying_obsidian");
		if (p.contains("trail_ruins")) return class_2960.method_60655("minecraft", "brush");
		if (p.contains("trial_chambers")) return class_2960.method_60655("minecraft", "breeze_rod");
		return class_2960.method_60655("minecraft", "compass");
	}

	/**
	 * Same first-match rule as for structures. Any path containing "desert" gets sand before the
	 * snow, nether and end tests are reached, and grass_block is the fallback.
	 */
	private static class_2960 iconForBiome(class_2960 id) {
		String p = id.method_12832().toLowerCase(Locale.ROOT);
		if (p.contains("desert")) return class_2960.method_60655("minecraft", "sand");
		if (p.contains("jungle")) return class_2960.method_60655("minecraft", "jungle_sapling");
		if (p.contains("mushroom")) return class_2960.method_60655("minecraft", "red_mushroom");
		if (p.contains("ice") || p.contains("snow") || p.contains("frozen")) return class_2960.method_60655("minecraft", "snow_block");
		if (p.contains("nether")) return class_2960.method_60655("minecraft", "netherrack");
		if (p.contains("end")) return class_2960.method_60655("minecraft", "end_stone");
		return class_2960.method_60655("minecraft", "grass_block");
	}

	/**
	 * First match wins here too. For example, a path containing "portal" gets obsidian, and
	 * anything unmatched falls back to bell.
	 */
	private static class_2960 iconForPoi(class_2960 id) {
		String p = id.method_12832().toLowerCase(Locale.ROOT);
		if (p.contains("meeting")) return class_2960.method_60655("minecraft", "bell");
		if (p.contains("home") || p.contains("bed")) return class_2960.method_60655("minecraft", "red_bed");
		if (p.contains("portal")) return class_2960.method_60655("minecraft", "obsidian");
		if (p.contains("armorer")) return class_2960.method_60655("minecraft", "blast_furnace");
		if (p.contains("toolsmith")) return class_2960.method_60655("minecraft", "smithing_table");
		if (p.contains("weaponsmith")) return class_2960.method_60655("minecraft", "grindstone");
		if (p.contains("cleric")) return class_2960.method_60655("minecraft", "brewing_stand");
		if (p.contains("librarian")) return class_2960.method_60655("minecraft", "lectern");
		if (p.contains("farmer")) return class_2960.method_60655("minecraft", "composter");
		if (p.contains("fisherman")) return class_2960.method_60655("minecraft", "barrel");
		if (p.contains("shepherd")) return class_2960.method_60655("minecraft", "loom");
		if (p.contains("mason")) return class_2960.method_60655("minecraft", "stonecutter");
		if (p.contains("butcher")) return class_2960.method_60655("minecraft", "smoker");
		if (p.contains("cartographer")) return class_2960.method_60655("minecraft", "cartography_table");
		if (p.contains("fletcher")) return class_2960.method_60655("minecraft", "fletching_table");
		return class_2960.method_60655("minecraft", "bell");
	}

	/**
	 * Reads the biome's water and fog colors for the catalog preview. ORing in 0xFF000000 makes
	 * the alpha byte opaque, so 0x123456 becomes 0xFF123456. An unknown ID or any exception gives
	 * the same -1 pair used for entries without colors.
	 */
	private static int[] biomePreviewColors(class_3218 world, class_2960 biomeId) {
		try {
			class_2378<class_1959> biomeReg = world.method_30349().method_30530(class_7924.field_41236);
			class_5321<class_1959> key = class_5321.method_29179(class_7924.field_41236, biomeId);
			var entry = biomeReg.method_40264(key).orElse(null);
			if (entry == null) {
				return new int[]{-1, -1};
			}
			class_1959 biome = entry.comp_349();
			class_4763 effects = biome.method_24377();
			int water = 0xFF000000 | effects.method_24388();
			int fog = 0xFF000000 | effects.method_24387();
			return new int[]{water, fog};
		} catch (Exception ignored) {
			return new int[]{-1, -1};
		}
	}

	/**
	 * Internal search outcome. pos is null whenever found is false, and message is the text shown
	 * to the player.
	 */
	private record LocateResult(boolean found, class_2338 pos, class_2561 message) {
	}

	/**
	 * Keeps the world key along with the position so the teleport handler can find that world
	 * again later, even if the player has since moved to another one.
	 */
	private record LastLocateResult(class_5321<class_1937> worldKey, class_2338 pos) {
	}
}
