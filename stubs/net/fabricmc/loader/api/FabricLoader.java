// Stand-in for Fabric Loader: finds fabric.mod.json files on the class path and calls their entrypoints.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.ModInitializer;

public final class FabricLoader {
	private static final FabricLoader INSTANCE = new FabricLoader();
	private Path gameDir = Path.of(".");

	public static FabricLoader getInstance() {
		return INSTANCE;
	}

	public Path getConfigDir() {
		return this.gameDir.resolve("config");
	}

	/** Set by the host before it launches the mods. */
	public void setGameDir(Path gameDir) {
		this.gameDir = gameDir;
	}

	/** Calls every mod's main entrypoints, then, on a client, every mod's client entrypoints. */
	public void launch(EnvType env) throws Exception {
		List<JsonObject> mods = new ArrayList<>();
		for (URL url : Collections.list(FabricLoader.class.getClassLoader().getResources("fabric.mod.json"))) {
			try (InputStreamReader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
				mods.add(JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints"));
			}
		}
		for (JsonObject entrypoints : mods) {
			for (Object entry : create(entrypoints, "main")) {
				((ModInitializer) entry).onInitialize();
			}
		}
		if (env == EnvType.CLIENT) {
			for (JsonObject entrypoints : mods) {
				for (Object entry : create(entrypoints, "client")) {
					((ClientModInitializer) entry).onInitializeClient();
				}
			}
		}
	}

	private static List<Object> create(JsonObject entrypoints, String name) throws Exception {
		List<Object> created = new ArrayList<>();
		if (entrypoints != null && entrypoints.has(name)) {
			for (JsonElement className : entrypoints.getAsJsonArray(name)) {
				// Each entrypoint must be a plain class name string; Fabric Loader also accepts
				// objects with an adapter and value, on which getAsString here throws.
				created.add(Class.forName(className.getAsString()).getDeclaredConstructor().newInstance());
			}
		}
		return created;
	}
}
