/*
 * Checks how the config file is written and read in a temporary game folder that is set before
 * each test. A first start writes every default together with a comment line. A file holding the
 * user's comments and only some keys is read, missing keys take their defaults, and the file is
 * then rewritten with the mod's comments. A file that fails to parse gives defaults in memory, and
 * its text is left as it was.
 */
package com.priveno.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;

import net.fabricmc.loader.api.FabricLoader;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class EasyLocateConfigTest {
	@TempDir
	Path gameDir;
	Path file;

	@BeforeEach
	void useGameDir() {
		// Setting this before every test makes loadOrCreate read and write in this test's folder
		// rather than one left behind by another test.
		FabricLoader.getInstance().setGameDir(this.gameDir);
		this.file = this.gameDir.resolve("config/easy-locate.json");
	}

	@Test
	void firstStartWritesDefaultsWithComments() throws Exception {
		EasyLocateConfig.loadOrCreate();

		String written = Files.readString(this.file);
		assertTrue(written.contains("// Ticks players must wait between locate requests."));
		// The trailing commas show that keys are written one per line, and the missing comma after
		// disabledTargets shows it comes last.
		assertTrue(written.contains("\"cooldownTicks\": 60,"));
		assertTrue(written.contains("\"maxRadius\": 10000,"));
		assertTrue(written.contains("\"allowSpectator\": false,"));
		assertTrue(written.contains("\"disabledTargets\": []"));
	}

	@Test
	void commentedFileIsReadAndRewrittenWithComments() throws Exception {
		Files.createDirectories(this.file.getParent());
		// The text holds a // comment, which strict JSON rejects, so the reader has to accept
		// comments.
		Files.writeString(this.file, """
			{
			  // a comment of the user's
			  "cooldownTicks": 5,
			  "allowTeleport": false,
			  "disabledTargets": ["biome:minecraft:desert"]
			}
			""");
		EasyLocateConfig.loadOrCreate();

		EasyLocateConfig cfg = EasyLocateConfig.get();
		assertEquals(5, cfg.cooldownTicks);
		assertFalse(cfg.allowTeleport);
		// maxRadius is missing from the file, so it keeps its default of 10000.
		assertEquals(10_000, cfg.maxRadius);
		assertFalse(cfg.isTargetEnabled("biome:minecraft:desert"));
		String written = Files.readString(this.file);
		// The rewrite adds the mod's comments for keys the file lacked. Whether the user's own
		// comment survives is not checked.
		assertTrue(written.contains("// Whether the Teleport button is allowed at all."));
		assertTrue(written.contains("\"cooldownTicks\": 5,"));
		assertTrue(written.contains("\"biome:minecraft:desert\""));
	}

	@Test
	void missingDisabledTargetsIsEmptyAndUnreadableFileGivesDefaultsButIsKept() throws Exception {
		Files.createDirectories(this.file.getParent());
		Files.writeString(this.file, "{ \"maxRadius\": 50 }");
		EasyLocateConfig.loadOrCreate();
		assertEquals(50, EasyLocateConfig.get().maxRadius);
		// A file without disabledTargets gives an empty set, not null.
		assertEquals(Set.of(), EasyLocateConfig.get().disabledTargets);

		Files.writeString(this.file, "{ \"maxRadius\": [ }");
		EasyLocateConfig.loadOrCreate();
		// Broken JSON makes loading fall back to the defaults, and the next assert shows that the
		// broken text is not overwritten.
		assertEquals(10_000, EasyLocateConfig.get().maxRadius);
		assertEquals("{ \"maxRadius\": [ }", Files.readString(this.file));
	}
}
