/*
 * Checks the server's answers to locate, teleport and catalog requests. Each test sends payloads
 * straight through client networking, pumps one round trip, and then reads the newest chat line or
 * the screen's rows. The host places village, bastion, desert and meeting at fixed positions, and
 * leaves ancient_city, jungle and armorer registered but unplaced. The tests set config fields on
 * the object that EasyLocateConfig.get returns, and the server reads that same object on each
 * request.
 */
package com.priveno.server;

import static com.priveno.TestGame.lastChat;
import static com.priveno.TestGame.open;
import static com.priveno.TestGame.screen;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.priveno.TestGame;
import com.priveno.config.EasyLocateConfig;
import com.priveno.model.LocateKind;
import com.priveno.network.RequestCatalogPayload;
import com.priveno.network.RequestLocatePayload;
import com.priveno.network.RequestTeleportPayload;

import example.EasyLocateExample;

import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3195;
import net.minecraft.class_3218;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

import org.junit.jupiter.api.Test;

class LocateServiceTest {
	/**
	 * Returns the newest chat line after one round trip, or an empty string if chat is still
	 * empty.
	 */
	private static String locate(EasyLocateExample host, LocateKind kind, String path) {
		ClientPlayNetworking.send(new RequestLocatePayload(kind, class_2960.method_60655("minecraft", path)));
		host.pump();
		return lastChat(host);
	}

	private static String teleport(EasyLocateExample host) {
		ClientPlayNetworking.send(new RequestTeleportPayload());
		host.pump();
		return lastChat(host);
	}

	@Test
	void locateFindsEachKindAndSaysWhereInChat() throws Exception {
		EasyLocateExample host = TestGame.host(true);
		// With the cooldown at 0, three locates in a row are not refused.
		EasyLocateConfig.get().cooldownTicks = 0;

		// village reads already generated because the host generates that chunk when it is built,
		// while desert and meeting read new area. Each line ends with the coordinates again as a
		// separate part.
		assertEquals("[Easy Locate] Found structure at 200 70 -150 (already generated) 200 70 -150", locate(host, LocateKind.STRUCTURE, "village"));
		List<class_2561> parts = host.client.field_1724.chat.get(0).method_10855();
		// That last part carries a click event whose value is the same coordinate text.
		assertEquals("200 70 -150", parts.get(parts.size() - 1).method_10866().clickEvent().value());
		assertEquals("[Easy Locate] Found biome at 1200 64 40 (new area) 1200 64 40", locate(host, LocateKind.BIOME, "desert"));
		assertEquals("[Easy Locate] Found point of interest at 96 65 112 (new area) 96 65 112", locate(host, LocateKind.POI, "meeting"));
	}

	@Test
	void locateAnswersNotFoundAndNotRegistered() throws Exception {
		EasyLocateExample host = TestGame.host(true);
		EasyLocateConfig.get().cooldownTicks = 0;
		// With a radius of 1000, bastion at -600 40 900 is out of range, about 1082 blocks away in
		// x and z. Jungle and armorer were never placed.
		EasyLocateConfig.get().maxRadius = 1000;

		assertEquals("[Easy Locate] No structure found within radius.", locate(host, LocateKind.STRUCTURE, "bastion_remnant"));
		assertEquals("[Easy Locate] No biome found within radius.", locate(host, LocateKind.BIOME, "jungle"));
		assertEquals("[Easy Locate] No point of interest found within radius.", locate(host, LocateKind.POI, "armorer"));
		// castle is in no registry, and each kind names its own registry in the answer.
		assertEquals("[Easy Locate] Structure is not registered: minecraft:castle", locate(host, LocateKind.STRUCTURE, "castle"));
		assertEquals("[Easy Locate] Biome is not registered: minecraft:castle", locate(host, LocateKind.BIOME, "castle"));
		assertEquals("[Easy Locate] POI type is not registered: minecraft:castle", locate(host, LocateKind.POI, "castle"));
	}

	@Test
	void locateRefusalsSayWhyAndKeepTheCooldown() throws Exception {
		// With false the host is not singleplayer, so allowMultiplayer false refuses the locate.
		EasyLocateExample dedicated = TestGame.host(false);
		EasyLocateConfig cfg = EasyLocateConfig.get();
		cfg.allowMultiplayer = false;
		assertEquals("[Easy Locate] Easy Locate is disabled on multiplayer servers.", locate(dedicated, LocateKind.STRUCTURE, "village"));

		// A new host loads a fresh default config, which drops the earlier setting, so cfg is
		// fetched again.
		EasyLocateExample host = TestGame.host(true);
		cfg = EasyLocateConfig.get();
		cfg.disabledTargets.add("structure:minecraft:village");
		assertEquals("[Easy Locate] That locate target is disabled by server config.", locate(host, LocateKind.STRUCTURE, "village"));
		// Each refusal is set up after the previous one is undone. Village stays disabled, so the
		// following checks use desert.
		cfg.requiredPermissionLevel = 2;
		assertEquals("[Easy Locate] You don't have permission to use Easy Locate.", locate(host, LocateKind.BIOME, "desert"));
		cfg.requiredPermissionLevel = 0;
		host.player.gameMode = "spectator";
		assertEquals("[Easy Locate] Not allowed while spectating.", locate(host, LocateKind.BIOME, "desert"));
		host.player.gameMode = "creative";
		cfg.allowCreative = false;
		assertEquals("[Easy Locate] Not allowed in creative mode.", locate(host, LocateKind.BIOME, "desert"));

		host.player.gameMode = "survival";
		// The success starts the default 60-tick cooldown; none of the refusals before it had
		// started one.
		assertTrue(locate(host, LocateKind.BIOME, "desert").startsWith("[Easy Locate] Found biome"));
		assertEquals("[Easy Locate] Please wait 59 ticks before locating again.", locate(host, LocateKind.BIOME, "desert"));
		// Each refused request comes one pump later and reports one tick less, 59 and then 58, so
		// refusals do not restart the cooldown.
		assertEquals("[Easy Locate] Please wait 58 ticks before locating again.", locate(host, LocateKind.BIOME, "desert"));
	}

	@Test
	void teleportMovesToTheSurfaceOfTheLocatedColumn() throws Exception {
		EasyLocateExample host = TestGame.host(true);
		assertEquals("[Easy Locate] Locate something first, then teleport.", teleport(host));

		locate(host, LocateKind.STRUCTURE, "bastion_remnant");
		// Teleport keeps the located x and z but uses y 64 instead of the structure's y 40.
		assertEquals("[Easy Locate] Teleported to -600 64 900", teleport(host));
		assertEquals(List.of(-599.5, 64.0, 900.5), List.of(host.player.x, host.player.y, host.player.z));

		// From another world, the player goes back to the world of the locate
		class_3218 nether = host.server.addWorld(new class_3218(class_5321.method_29179(class_7924.field_41223, class_2960.method_60655("minecraft", "the_nether"))));
		// The player is put in the nether world. After the teleport, the player's world is again
		// the one where bastion was located.
		host.player.method_14251(nether, 0, 64, 0, 0, 0);
		assertEquals("[Easy Locate] Teleported to -600 64 900", teleport(host));
		assertEquals(host.world, host.player.method_51469());

		EasyLocateConfig.get().requiredTeleportPermissionLevel = 2;
		assertEquals("[Easy Locate] You don't have permission to teleport.", teleport(host));
		EasyLocateConfig.get().allowTeleport = false;
		// Teleport permission is still set to 2, yet the message changes, so allowTeleport is
		// checked before the permission level.
		assertEquals("[Easy Locate] Teleporting is disabled by config.", teleport(host));
	}

	@Test
	void catalogListsMatchingIdsSortedWithDescriptionsAndCountsDisabledOnes() throws Exception {
		EasyLocateExample host = TestGame.host(true);
		// foo:end_city sorts before the minecraft ids. Its description adds The End and the mod's
		// namespace.
		host.world.method_30349().method_30530(class_7924.field_41246).register(class_2960.method_60655("foo", "end_city"), new class_3195());
		EasyLocateConfig.get().disabledTargets.add("structure:minecraft:village");
		open(host);

		// 3 of 4 shows that disabled village is counted in the total but left out of the rows.
		assertEquals(List.of("foo:end_city", "Structure • The End • mod: foo", "minecraft:ancient_city", "Structure",
			"minecraft:bastion_remnant", "Structure • Nether", "Showing 3 of 4 structures (type to filter)"), screen(host));

		host.client.click(20, 40);
		host.client.type("BAST");
		host.pump();
		// BAST in capitals matches bastion_remnant, and the total falls to 1 because it counts
		// only matches.
		assertEquals(List.of("minecraft:bastion_remnant", "Structure • Nether", "Showing 1 of 1 structures (type to filter)"), screen(host));
	}

	@Test
	void catalogClampsTheLimitTo1Through400() throws Exception {
		EasyLocateExample host = TestGame.host(true);
		// 400 towers plus the three placed structures make 403 in all.
		for (int i = 0; i < 400; i++) {
			host.world.method_30349().method_30530(class_7924.field_41246).register(class_2960.method_60655("foo", "tower_" + i), new class_3195());
		}
		open(host);

		// The query is empty like the screen's, so the screen accepts these replies. A limit of
		// 1000 is cut to 400 and a limit of 0 is raised to 1, while the total stays at 403.
		ClientPlayNetworking.send(new RequestCatalogPayload(LocateKind.STRUCTURE, "", 1000));
		host.pump();
		assertTrue(screen(host).contains("Showing 400 of 403 structures (type to filter)"));
		ClientPlayNetworking.send(new RequestCatalogPayload(LocateKind.STRUCTURE, "", 0));
		host.pump();
		assertTrue(screen(host).contains("Showing 1 of 403 structures (type to filter)"));
	}

	@Test
	void biomeRowsShowOpaqueWaterAndFogColoursAndTheirIcon() throws Exception {
		EasyLocateExample host = TestGame.host(true);
		open(host);
		host.click("Biomes");

		var image = host.client.render(0, 0).image;
		// The first row starts 64 pixels down: its icon at x 14, water at x 34 and fog at x 46.
		assertEquals(0xFFDBCF9F, image.getRGB(20, 72));
		assertEquals(0xFF32A598, image.getRGB(38, 72));
		assertEquals(0xFFC0D8FF, image.getRGB(50, 72));
	}

	@Test
	void refusedCatalogRequestGetsNoReply() throws Exception {
		EasyLocateExample dedicated = TestGame.host(false);
		EasyLocateConfig.get().allowMultiplayer = false;
		open(dedicated);
		// The refused request gets no catalog back, so the screen keeps its loading text.
		assertTrue(screen(dedicated).contains("Loading structures from the server..."));

		EasyLocateExample host = TestGame.host(true);
		EasyLocateConfig.get().requiredPermissionLevel = 1;
		open(host);
		assertTrue(screen(host).contains("Loading structures from the server..."));
		// Raising the player's level to the required 1 lets the next tab switch fetch the biome
		// catalog.
		host.player.permissionLevel = 1;
		host.click("Biomes");
		assertTrue(screen(host).contains("Showing 2 of 2 biomes (type to filter)"));
	}
}
