/*
 * Holds the mod's server settings as one shared instance, created lazily by get. loadOrCreate
 * reads the JSON from the loader's config directory, falls back to defaults when parsing gives
 * null or fails, and then rewrites the file with explanatory comments. Any call to get before
 * loadOrCreate returns default values.
 */
package com.priveno.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.stream.JsonReader;
import com.priveno.EasyLocateMod;

import java.io.IOException;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;

import net.fabricmc.loader.api.FabricLoader;

public final class EasyLocateConfig {
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
	private static final String FILE_NAME = "easy-locate.json";
	/**
	 * These initialisers also supply any key missing from the file, because Gson builds the object
	 * through the no-argument constructor.
	 */
	public int cooldownTicks = 60;
	public int maxRadius = 10_000;
	public int requiredPermissionLevel = 0;
	public int requiredTeleportPermissionLevel = 0;
	public boolean allowCreative = true;
	public boolean allowSpectator = false;
	public boolean allowMultiplayer = true;
	public boolean allowTeleport = true;
	/** Blacklist: entries here are disabled. Format: "kind:namespace:id" (e.g. "structure:minecraft:village"). */
	public Set<String> disabledTargets = new HashSet<>();

	/**
	 * It is null until get or loadOrCreate runs. loadOrCreate replaces it, so a reference obtained
	 * earlier from get keeps the old settings.
	 */
	private static EasyLocateConfig INSTANCE;

	private EasyLocateConfig() {
	}

	public static EasyLocateConfig get() {
		if (INSTANCE == null) {
			INSTANCE = new EasyLocateConfig();
		}

		return INSTANCE;
	}

	/**
	 * The match is exact and case-sensitive against "kind:namespace:id" strings, and anything not
	 * listed counts as enabled.
	 */
	public boolean isTargetEnabled(String targetIdString) {
		return !this.disabledTargets.contains(targetIdString);
	}

	public static void loadOrCreate() {
		Path path = FabricLoader.getInstance().getConfigDir().resolve(FILE_NAME);
		if (Files.exists(path)) {
			try {
				JsonReader reader = new JsonReader(new StringReader(Files.readString(path)));
				// Lenient parsing is needed because the file is written with // comments, which
				// strict JSON rejects.
				reader.setLenient(true);
				INSTANCE = GSON.fromJson(reader, EasyLocateConfig.class);
				// An empty file parses to null, so defaults are used instead.
				if (INSTANCE == null) {
					INSTANCE = new EasyLocateConfig();
				}

				// An explicit "disabledTargets": null in the file would leave this field null, so
				// it is replaced with an empty set.
				if (INSTANCE.disabledTargets == null) {
					INSTANCE.disabledTargets = new HashSet<>();
				}

				// The file is rewritten from the loaded values, so comments and any newly added
				// keys appear, and keys the class does not know are dropped.
				writeCommentedConfig(path, INSTANCE);
				return;
			} catch (Exception e) {
				EasyLocateMod.LOGGER.warn("Failed to read config, using defaults", e);
				INSTANCE = new EasyLocateConfig();
				return;
			}
		}

		INSTANCE = new EasyLocateConfig();

		try {
			// The config directory may not exist yet on first run.
			Files.createDirectories(path.getParent());
			writeCommentedConfig(path, INSTANCE);
		} catch (IOException e) {
			EasyLocateMod.LOGGER.warn("Failed to write default config", e);
		}
	}

	/**
	 * The file is built by text formatting so the comments can be kept. Booleans print as true or
	 * false, and disabledTargets is written by Gson as a JSON array, or [] when null.
	 */
	private static void writeCommentedConfig(Path path, EasyLocateConfig cfg) throws IOException {
		Files.writeString(path, """
			{
			  // Ticks players must wait between locate requests. 20 ticks = 1 second.
			  // Set to 0 to disable locate cooldowns.
			  "cooldownTicks": %d,

			  // Maximum search radius in blocks for structures/biomes/POIs.
			  // Higher values can take longer and may cost more server CPU.
			  "maxRadius": %d,

			  // Permission level required to use Locate.
			  // 0 = everyone, 2 = command permission/op level, 4 = server operators.
			  "requiredPermissionLevel": %d,

			  // Permission level required to use Teleport after a successful locate.
			  // 0 = everyone, 2 = command permission/op level, 4 = server operators.
			  "requiredTeleportPermissionLevel": %d,

			  // Whether the Teleport button is allowed at all.
			  "allowTeleport": %s,

			  // Whether players in creative mode can use Easy Locate.
			  "allowCreative": %s,

			  // Whether spectators can use Easy Locate.
			  "allowSpectator": %s,

			  // Whether Easy Locate can be used on multiplayer servers.
			  // Set false to allow only integrated/singleplayer servers.
			  "allowMultiplayer": %s,

			  // Disable specific targets by kind and id.
			  // Format examples:
			  // "structure:minecraft:village"
			  // "biome:minecraft:desert"
			  // "poi:minecraft:meeting"
			  // Modded targets use their own namespace, e.g. "structure:some_mod:castle".
			  "disabledTargets": %s
			}
			""".formatted(cfg.cooldownTicks, cfg.maxRadius, cfg.requiredPermissionLevel, cfg.requiredTeleportPermissionLevel,
			cfg.allowTeleport, cfg.allowCreative, cfg.allowSpectator, cfg.allowMultiplayer,
			GSON.toJson(cfg.disabledTargets == null ? Set.of() : cfg.disabledTargets)));
	}
}
