/*
 * Client entry point that registers the payloads, binds a key that opens EasyLocateScreen, and
 * handles two server replies. A locate result is recorded in LocateHistory only on success, turned
 * into a message showing the coordinates, and then passed to the open screen. A catalog reply goes
 * only to an open EasyLocateScreen, and both handlers are queued through context.client().execute.
 */
package com.priveno.client;

import com.priveno.EasyLocateMod;
import com.priveno.client.ui.EasyLocateScreen;
import com.priveno.network.CatalogPayload;
import com.priveno.network.EasyLocateNetworking;
import com.priveno.network.LocateResultPayload;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_2338;
import net.minecraft.class_2558;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public final class EasyLocateClientMod implements ClientModInitializer {
	/**
	 * The tick callback is registered only after this is assigned, so it never sees null.
	 */
	private static class_304 OPEN_KEY;

	@Override
	public void onInitializeClient() {
		EasyLocateNetworking.registerPayloads();

		OPEN_KEY = KeyBindingHelper.registerKeyBinding(new class_304(
				"key.easy-locate.open",
				class_3675.class_307.field_1668,
				GLFW.GLFW_KEY_L,
				"category.easy-locate"
		));

		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			// Each true result from method_1436 opens a fresh EasyLocateScreen, so repeated
			// results within one tick just replace the screen.
			while (OPEN_KEY.method_1436()) {
				client.method_1507(new EasyLocateScreen());
			}
		});

		ClientPlayNetworking.registerGlobalReceiver(LocateResultPayload.ID, (payload, context) -> context.client().execute(() -> handleResult(payload)));
		// Catalog replies are dropped unless the current screen (field_1755) is an
		// EasyLocateScreen, e.g. after the player closed it while the catalog was still loading.
		ClientPlayNetworking.registerGlobalReceiver(CatalogPayload.ID, (payload, context) -> context.client().execute(() -> {
			if (class_310.method_1551().field_1755 instanceof EasyLocateScreen screen) {
				screen.onCatalog(payload);
			}
		}));

		EasyLocateMod.LOGGER.info("Easy Locate client initialized");
	}

	/**
	 * Ignores the reply when client.field_1724 is null. Success means found with a position
	 * present, and only a success is recorded in LocateHistory, under its kind and target key with
	 * the already-generated flag.
	 */
	private static void handleResult(LocateResultPayload payload) {
		class_310 client = class_310.method_1551();
		if (client.field_1724 == null) {
			return;
		}

		if (payload.found() && payload.pos().isPresent()) {
			LocateHistory.record(payload.kind(), payload.targetKey(), payload.chunkAlreadyGenerated());
			class_2338 pos = payload.pos().get();
			// Coordinates in the form "x y z", e.g. "120 64 -340"; the same string is shown and
			// also passed to the class_2558 below.
			String coords = pos.method_10263() + " " + pos.method_10264() + " " + pos.method_10260();
			class_2561 genText = payload.chunkAlreadyGenerated()
					? class_2561.method_43470(" (already generated)").method_27692(class_124.field_1063)
					: class_2561.method_43470(" (new area)").method_27692(class_124.field_1077);

			class_2561 coordsText = class_2561.method_43470(coords).method_10862(
					class_2583.field_24360.method_10977(class_124.field_1075).method_10958(new class_2558(class_2558.class_2559.field_21462, coords)).method_30938(true)
			);

			client.field_1724.method_7353(
					class_2561.method_43470("[Easy Locate] ").method_27692(class_124.field_1065)
							.method_10852(payload.extraText().method_27661().method_27692(class_124.field_1080))
							.method_10852(genText)
							.method_10852(class_2561.method_43470(" "))
							.method_10852(coordsText),
					false
			);
		} else {
			// Failure (not found, or found with no position) prints only the prefix and the
			// server's extra text, in a different color.
			client.field_1724.method_7353(
					class_2561.method_43470("[Easy Locate] ").method_27692(class_124.field_1065)
							.method_10852(payload.extraText().method_27661().method_27692(class_124.field_1061)),
					false
			);
		}

		// Runs for both success and failure, so the screen can clear its pending locate either
		// way.
		if (client.field_1755 instanceof EasyLocateScreen screen) {
			screen.onLocateFinished(payload);
		}
	}
}
