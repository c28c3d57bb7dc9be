/*
 * Mod entry point: onInitialize loads or creates the config, registers the network payloads and
 * adds the default locate targets, and only then registers LocateService's server receivers.
 */
package com.priveno;

import com.priveno.config.EasyLocateConfig;
import com.priveno.network.EasyLocateNetworking;
import com.priveno.server.LocateService;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class EasyLocateMod implements ModInitializer {
	public static final String MOD_ID = "easy-locate";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		EasyLocateConfig.loadOrCreate();
		EasyLocateNetworking.registerPayloads();
		EasyLocateTargets.bootstrap();

		LocateService.registerServerReceivers();
	}
}
