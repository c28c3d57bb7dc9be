/*
 * Checks what starting the mod does. The first test launches the loader as a client in a temporary
 * game folder, then checks that the config file appears, that exactly one key binding is added,
 * and that the easy-locate payload ids are registered in each direction. The second test starts
 * through TestGame and checks the order and titles of the built-in targets. It then registers a
 * target from another namespace and runs bootstrap again, and checks that the extra target is kept
 * while the built-ins are not added a second time.
 */
package com.priveno;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.priveno.model.LocateKind;
import com.priveno.model.LocateTarget;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2960;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {
	@Test
	void loaderStartsBothEntrypointsFromFabricModJson(@TempDir Path gameDir) throws Exception {
		// The helper keeps its bindings in one static list that earlier tests in the same JVM may
		// already have filled, so only the rise of one is checked.
		int keyBindings = KeyBindingHelper.registered().size();
		FabricLoader.getInstance().setGameDir(gameDir);
		FabricLoader.getInstance().launch(EnvType.CLIENT);

		// Launching writes the default config under config/ in the game folder that was set just
		// before.
		assertTrue(Files.exists(gameDir.resolve("config/easy-locate.json")));
		assertEquals(keyBindings + 1, KeyBindingHelper.registered().size());

		// Each assert passes the path as its message, so a failure names the missing payload.
		for (String path : List.of("request_locate", "request_catalog", "request_teleport")) {
			assertTrue(PayloadTypeRegistry.playC2S().isRegistered(class_2960.method_60655("easy-locate", path)), path);
		}
		for (String path : List.of("locate_result", "catalog")) {
			assertTrue(PayloadTypeRegistry.playS2C().isRegistered(class_2960.method_60655("easy-locate", path)), path);
		}
	}

	@Test
	void builtInTargetsAreAddedOnceAtStart() throws Exception {
		// TestGame.host starts the mod only if nothing has started it yet, so the built-ins are
		// present whatever order the tests run in.
		TestGame.host(true);

		// The first eight ids show the order in which the built-ins were added.
		List<String> ids = EasyLocateTargets.all().stream().limit(8).map(t -> t.id().toString()).toList();
		assertEquals(List.of("easy-locate:village", "easy-locate:bastion_remnant", "easy-locate:stronghold", "easy-locate:ancient_city",
			"easy-locate:mushroom_fields", "easy-locate:jungle", "easy-locate:desert", "easy-locate:village_poi"), ids);
		assertEquals("Village", EasyLocateTargets.byId(class_2960.method_60655("easy-locate", "village")).title());

		LocateTarget castle = new LocateTarget(class_2960.method_60655("some_mod", "castle"), "Castle", "A castle.",
			class_2960.method_60655("minecraft", "stone"), LocateKind.STRUCTURE, class_2960.method_60655("some_mod", "castle"));
		EasyLocateTargets.register(castle);
		// After bootstrap runs a second time, nine targets remain: the eight built-ins plus the
		// castle.
		EasyLocateTargets.bootstrap();
		assertSame(castle, EasyLocateTargets.byId(castle.id()));
		assertEquals(9, EasyLocateTargets.all().size());
	}
}
