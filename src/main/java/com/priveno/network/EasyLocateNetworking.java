/*
 * Registers the codecs for the three client-to-server and two server-to-client payloads with the
 * Fabric payload registry, once per run.
 */
package com.priveno.network;

import com.priveno.EasyLocateMod;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;

public final class EasyLocateNetworking {
	/**
	 * This flag makes every call after the first a no-op.
	 */
	private static boolean registered = false;

	private EasyLocateNetworking() {
	}

	public static void registerPayloads() {
		if (registered) {
			return;
		}

		// The flag is set before registering, so a failure partway through is not retried by a
		// later call.
		registered = true;
		PayloadTypeRegistry.playC2S().register(RequestLocatePayload.ID, RequestLocatePayload.CODEC);
		PayloadTypeRegistry.playC2S().register(RequestCatalogPayload.ID, RequestCatalogPayload.CODEC);
		PayloadTypeRegistry.playC2S().register(RequestTeleportPayload.ID, RequestTeleportPayload.CODEC);
		PayloadTypeRegistry.playS2C().register(LocateResultPayload.ID, LocateResultPayload.CODEC);
		PayloadTypeRegistry.playS2C().register(CatalogPayload.ID, CatalogPayload.CODEC);
		EasyLocateMod.LOGGER.info("Registered Easy Locate payloads");
	}
}
