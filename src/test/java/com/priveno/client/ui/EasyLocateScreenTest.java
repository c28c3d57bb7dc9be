/*
 * Drives the locate screen through the example host: opening it with L, switching tabs, typing a
 * search, selecting rows, pressing Locate, Teleport and Copy, cycling the filter button and
 * scrolling. Each test gets a fresh host and a default config from TestGame. It clicks either by
 * label or at pixel positions of the layout, where the search box is at y 40 and list rows are 20
 * pixels high from y 64. It then reads, through TestGame.screen, the strings that a rendered frame
 * draws after the buttons.
 */
package com.priveno.client.ui;

import static com.priveno.TestGame.open;
import static com.priveno.TestGame.screen;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.priveno.TestGame;
import com.priveno.model.LocateKind;
import com.priveno.network.RequestCatalogPayload;

import example.EasyLocateExample;

import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2960;
import net.minecraft.class_3195;
import net.minecraft.class_339;
import net.minecraft.class_437;
import net.minecraft.class_7924;

import org.junit.jupiter.api.Test;

class EasyLocateScreenTest {
	/** The list starts 64 pixels down, with rows 20 pixels high. */
	private static void clickRow(EasyLocateExample host, int row) {
		// For row 2 the click lands at y 74 + 40 = 114, ten pixels into that row's band from 104
		// to 124.
		host.client.click(100, 74 + row * 20);
	}

	private static class_339 button(EasyLocateExample host, String label) {
		// orElseThrow makes the test fail with an error when no widget carries the label.
		return host.client.field_1755.method_25396().stream().filter(w -> w.method_25369().getString().equals(label)).findFirst().orElseThrow();
	}

	@Test
	void pressingLOpensAFreshScreenAndCloseClosesIt() throws Exception {
		EasyLocateExample host = TestGame.host(true);
		open(host);
		class_437 first = host.client.field_1755;
		assertInstanceOf(EasyLocateScreen.class, first);

		// Pressing L while the screen is open replaces it with a new screen object.
		open(host);
		assertNotSame(first, host.client.field_1755);
		host.click("Close");
		assertNull(host.client.field_1755);
	}

	@Test
	void tabsAndSearchShowTheServersRows() throws Exception {
		EasyLocateExample host = TestGame.host(true);
		open(host);
		// Rows come sorted by id, and each id is followed by its description line. The status line
		// at the end gives shown against total.
		assertEquals(List.of("minecraft:ancient_city", "Structure", "minecraft:bastion_remnant", "Structure • Nether",
			"minecraft:village", "Structure", "Showing 3 of 3 structures (type to filter)"), screen(host));

		host.click("POIs");
		assertEquals(List.of("minecraft:armorer", "Point of Interest", "minecraft:meeting", "Point of Interest",
			"Showing 2 of 2 POIs (type to filter)"), screen(host));

		host.click("Biomes");
		// The box is clicked first so that it has focus for typing. The result shows that a
		// leading space and capital letters still match minecraft:jungle.
		host.client.click(20, 40);
		host.client.type(" JUN");
		host.pump();
		assertEquals(List.of("minecraft:jungle", "Biome", "Showing 1 of 1 biomes (type to filter)"), screen(host));

		host.client.type("x");
		host.pump();
		// The total in the status drops to 0 as well, so it counts matches for the query, not
		// every biome.
		assertEquals(List.of("No biomes found. Try a different search/filter.", "Showing 0 of 0 biomes (type to filter)"), screen(host));
	}

	@Test
	void repliesForAnotherKindOrQueryAreIgnored() throws Exception {
		EasyLocateExample host = TestGame.host(true);
		open(host);
		// Kept as a copy to compare with after the stray replies arrive.
		List<String> structures = List.copyOf(screen(host));

		// Both requests bypass the screen. The first asks for biomes while the Structures tab is
		// shown, and the second asks for a query the search box does not hold. The screen must
		// still show its earlier rows after both replies.
		ClientPlayNetworking.send(new RequestCatalogPayload(LocateKind.BIOME, "", 250));
		host.pump();
		ClientPlayNetworking.send(new RequestCatalogPayload(LocateKind.STRUCTURE, "village", 250));
		host.pump();
		assertEquals(structures, screen(host));
	}

	@Test
	void locateThenTeleportFromTheScreen() throws Exception {
		EasyLocateExample host = TestGame.host(true);
		open(host);
		// Both flags read false before any row is selected.
		assertFalse(button(host, "Locate").field_22763);
		assertFalse(button(host, "Teleport").field_22764);

		// Row 2 is minecraft:village, third in sorted order, placed at 200 70 -150.
		clickRow(host, 2);
		assertTrue(screen(host).contains("Selected minecraft:village. Press Locate to search."));
		host.click("Locate");
		assertTrue(screen(host).contains("Located at 200 70 -150. Teleport is ready."));
		host.click("Teleport");
		// The player lands on the block centre, with 0.5 added to x and z, at y 64 rather than the
		// structure's y 70.
		assertEquals(List.of(200.5, 64.0, -149.5), List.of(host.player.x, host.player.y, host.player.z));
		assertFalse(button(host, "Teleport").field_22764);

		// Row 0 is ancient_city, which is registered without a position, so Locate reports Not
		// found and the Teleport flag stays false.
		clickRow(host, 0);
		host.click("Locate");
		assertTrue(screen(host).contains("Not found."));
		assertFalse(button(host, "Teleport").field_22764);
	}

	@Test
	void copyOnTheLocatedRowPutsItsCoordinatesOnTheClipboard() throws Exception {
		EasyLocateExample host = TestGame.host(true);
		open(host);
		clickRow(host, 1);
		host.click("Locate");

		// [Copy] stands 8 pixels after the title, which starts at x 38.
		int copyX = 38 + host.client.field_1772.method_1727("minecraft:bastion_remnant") + 8;
		// Row 1 spans y 84 to 104, and y 89 hits the [Copy] label. The x coordinate follows the
		// width that the client measures for the title, so the click tracks the font.
		host.client.click(copyX + 2, 64 + 20 + 5);
		// Copy writes x, y and z separated by single spaces.
		assertEquals("-600 40 900", host.client.field_1774.clipboard);
		assertTrue(screen(host).contains("Copied coordinates: -600 40 900"));
	}

	@Test
	void visitedFilterKeepsRowsByWhereTheyWereLastFound() throws Exception {
		EasyLocateExample host = TestGame.host(true);
		open(host);
		clickRow(host, 1);
		host.click("Locate");
		// Advancing world time by 60 ticks keeps the default 60-tick cooldown from refusing the
		// second locate.
		host.world.time += 60;
		clickRow(host, 2);
		host.click("Locate");

		// The button shows the filter in force, and a click moves it to the next one.
		host.click("All");
		// After one click only village, the row located last, remains, and it carries [Copy].
		// After the next click only bastion remains. The third click brings all three rows back.
		// The total stays at 3 throughout, because the filter only hides rows the server sent.
		assertEquals(List.of("minecraft:village", "[Copy]", "Structure", "Showing 1 of 3 structures (type to filter)"), screen(host));
		host.click("Visited");
		assertEquals(List.of("minecraft:bastion_remnant", "Structure • Nether", "Showing 1 of 3 structures (type to filter)"), screen(host));
		host.click("Unvisited");
		assertTrue(screen(host).containsAll(List.of("minecraft:ancient_city", "Showing 3 of 3 structures (type to filter)")));
	}

	@Test
	void mouseWheelScrollsALongList() throws Exception {
		EasyLocateExample host = TestGame.host(true);
		for (int i = 0; i < 20; i++) {
			// Twenty towers, foo:tower_a to foo:tower_t, sort before the minecraft ids and make 23
			// rows. tower_o is the fifteenth row, below the visible part of the list.
			host.world.method_30349().method_30530(class_7924.field_41246).register(class_2960.method_60655("foo", "tower_" + (char) ('a' + i)), new class_3195());
		}
		open(host);
		assertFalse(screen(host).contains("foo:tower_o"));
		// The scrollbar's thumb, right of the list, reaches from the top down to y 208.
		assertNotEquals(0xFFAAAAAA, host.client.render(0, 0).image.getRGB(629, 220));

		// A negative wheel amount over the list scrolls it down, so tower_a leaves the view and
		// tower_o comes in.
		host.client.scroll(100, 100, -1);
		assertTrue(screen(host).contains("foo:tower_o"));
		assertFalse(screen(host).contains("foo:tower_a"));
		assertEquals(0xFFAAAAAA, host.client.render(0, 0).image.getRGB(629, 220));
	}
}
