/*
 * Client screen for choosing and locating targets. Changing the kind tab, the visited filter or
 * the search text calls refreshList, which clears the list and sends a RequestCatalogPayload. The
 * list fills only when onCatalog gets a reply matching the current kind and query. Selecting an
 * entry enables Locate, which sends one RequestLocatePayload at a time and keeps it pending until
 * onLocateFinished matches it. A found position enables Teleport and can be copied. Rendering
 * draws the list and a status line that scrolls when too long.
 */
package com.priveno.client.ui;

import com.priveno.client.LocateHistory;
import com.priveno.model.LocateKind;
import com.priveno.network.CatalogPayload;
import com.priveno.network.LocateResultPayload;
import com.priveno.network.RequestCatalogPayload;
import com.priveno.network.RequestLocatePayload;
import com.priveno.network.RequestTeleportPayload;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public final class EasyLocateScreen extends class_437 {
	private class_342 filterBox;
	private LocateTargetListWidget list;
	private class_4185 closeBtn;
	private class_4185 structuresBtn;
	private class_4185 biomesBtn;
	private class_4185 poisBtn;
	private class_4185 visitedBtn;
	private class_4185 locateBtn;
	private class_4185 teleportBtn;

	/**
	 * Kind and key of the locate request in flight; a non-null pendingKey blocks new locate
	 * requests and keeps Locate disabled when an entry is selected.
	 */
	private LocateKind pendingKind;
	private class_2960 pendingKey;
	/**
	 * Starts empty, and the status box is drawn only while this text is non-empty.
	 */
	private class_2561 statusText = class_2561.method_43473();

	private LocateKind activeKind = LocateKind.STRUCTURE;
	/**
	 * Match count from the last catalog reply; it can exceed the rows shown, since the visited
	 * filter drops entries locally.
	 */
	private int totalMatches = 0;
	private VisitedFilter visitedFilter = VisitedFilter.ALL;
	/**
	 * refreshList sets catalogLoading, the start time and the query together; onCatalog clears the
	 * flag and checks replies against catalogQuery.
	 */
	private boolean catalogLoading = false;
	private long catalogRequestStartedMs = 0L;
	private String catalogQuery = "";

	// Single teleportable target: the most recently successfully-located entry.
	private LocateKind locatedKind;
	private class_2960 locatedKey;
	private String locatedCoords; // "x y z"

	public EasyLocateScreen() {
		super(class_2561.method_43470("Easy Locate"));
	}

	@Override
	protected void method_25426() {
		int padding = 10;
		int filterHeight = 20;

		int buttonRowY = padding;
		int btnH = 20;
		int btnW = 86;
		int gap = 6;
		structuresBtn = class_4185.method_46430(class_2561.method_43470("Structures"), b -> setKind(LocateKind.STRUCTURE))
				.method_46434(padding, buttonRowY, btnW, btnH)
				.method_46431();
		biomesBtn = class_4185.method_46430(class_2561.method_43470("Biomes"), b -> setKind(LocateKind.BIOME))
				.method_46434(padding + (btnW + gap), buttonRowY, btnW, btnH)
				.method_46431();
		poisBtn = class_4185.method_46430(class_2561.method_43470("POIs"), b -> setKind(LocateKind.POI))
				.method_46434(padding + 2 * (btnW + gap), buttonRowY, btnW, btnH)
				.method_46431();

		visitedBtn = class_4185.method_46430(visitedFilterLabel(), b -> cycleVisitedFilter())
				.method_46434(this.field_22789 - padding - 110, buttonRowY, 110, btnH)
				.method_46431();

		this.method_37063(structuresBtn);
		this.method_37063(biomesBtn);
		this.method_37063(poisBtn);
		this.method_37063(visitedBtn);

		int filterY = padding + btnH + 6;

		filterBox = new class_342(
				this.field_22793,
				padding,
				filterY,
				this.field_22789 - padding * 2,
				filterHeight,
				class_2561.method_43470("Search")
		);
		filterBox.method_47404(class_2561.method_43470("Search..."));
		filterBox.method_1863(s -> refreshList());
		this.method_37063(filterBox);

		int listTop = filterY + filterHeight + 8;
		// The list ends 28 px above the bottom padding, leaving room for the 20 px button row;
		// e.g. with height 240 the list ends at y=202 and the buttons start at y=210.
		int listBottom = this.field_22790 - padding - 28;

		list = new LocateTargetListWidget(
				this,
				this.field_22787,
				this.field_22789,
				this.field_22790,
				listTop,
				listBottom
		);

		closeBtn = class_4185.method_46430(class_2561.method_43470("Close"), btn -> this.method_25419())
				.method_46434(this.field_22789 - padding - 80, this.field_22790 - padding - btnH, 80, btnH)
				.method_46431();
		this.method_37063(closeBtn);

		// The bottom-right buttons are 80 px wide with 6 px gaps: Close spans width-90 to
		// width-10, Teleport width-176 to width-96, and Locate width-262 to width-182.
		locateBtn = class_4185.method_46430(class_2561.method_43470("Locate"), btn -> requestSelectedLocate())
				.method_46434(this.field_22789 - padding - 252, this.field_22790 - padding - btnH, 80, btnH)
				.method_46431();
		// Locate starts with field_22763 false, and onTargetSelected turns it back on.
		locateBtn.field_22763 = false;
		this.method_37063(locateBtn);

		teleportBtn = class_4185.method_46430(class_2561.method_43470("Teleport"), btn -> requestTeleport())
				.method_46434(this.field_22789 - padding - 166, this.field_22790 - padding - btnH, 80, btnH)
				.method_46431();
		// Teleport starts with both flags false and keeps them until a locate succeeds.
		teleportBtn.field_22764 = false;
		teleportBtn.field_22763 = false;
		this.method_37063(teleportBtn);

		// Sends the first catalog request; filterBox exists by now, so its current text is used as
		// the query.
		refreshList();
		this.method_48265(filterBox);
	}

	private void setKind(LocateKind kind) {
		// Clicking the tab that is already active sends no new catalog request.
		if (activeKind == kind) {
			return;
		}
		activeKind = kind;
		refreshList();
	}

	private void cycleVisitedFilter() {
		// Cycles ALL, VISITED, UNVISITED, then back to ALL, and fetches the catalog again each
		// time because filtering is applied to the reply.
		visitedFilter = switch (visitedFilter) {
			case ALL -> VisitedFilter.VISITED;
			case VISITED -> VisitedFilter.UNVISITED;
			case UNVISITED -> VisitedFilter.ALL;
		};

		if (visitedBtn != null) {
			visitedBtn.method_25355(visitedFilterLabel());
		}

		refreshList();
	}

	private class_2561 visitedFilterLabel() {
		return switch (visitedFilter) {
			case ALL -> class_2561.method_43470("All");
			case VISITED -> class_2561.method_43470("Visited");
			case UNVISITED -> class_2561.method_43470("Unvisited");
		};
	}

	private void refreshList() {
		// The query is lowercased with Locale.ROOT and trimmed, e.g. "  Village " becomes
		// "village", and onCatalog compares replies against this exact string.
		String q = this.filterBox == null ? "" : this.filterBox.method_1882().toLowerCase(Locale.ROOT).trim();
		catalogLoading = true;
		catalogRequestStartedMs = System.currentTimeMillis();
		catalogQuery = q;
		String kind = kindLabel(activeKind);
		statusText = class_2561.method_43470("Loading " + kind + " from the server...");
		if (locateBtn != null) {
			locateBtn.field_22763 = false;
		}
		// Locate and Teleport stay off while loading; onCatalog turns Teleport back on if a
		// located result is still held.
		setTeleportEnabled(false);
		if (list != null) {
			list.clearWithMessage(class_2561.method_43470("Loading " + kind + " from server..."));
		}
		ClientPlayNetworking.send(new RequestCatalogPayload(activeKind, q, 250));
	}

	public void onTargetSelected(LocateMenuEntry target) {
		if (locateBtn != null) {
			// Locate is enabled only when no request is pending; onLocateFinished checks the
			// selection again when the reply arrives.
			locateBtn.field_22763 = pendingKey == null;
		}
		setTeleportEnabled(false);
		statusText = class_2561.method_43470("Selected " + target.title() + ". Press Locate to search.");
	}

	private void requestSelectedLocate() {
		LocateMenuEntry target = list == null ? null : list.getSelectedTarget();
		if (target == null) {
			statusText = class_2561.method_43470("Select an entry first.");
			return;
		}
		requestLocate(target);
	}

	private void requestLocate(LocateMenuEntry target) {
		// Only one locate can be in flight; a second press is ignored until onLocateFinished
		// clears pendingKey.
		if (pendingKey != null) {
			return;
		}
		this.pendingKind = target.kind();
		this.pendingKey = target.key();
		// The previous located result is dropped first, so Teleport and copying cannot act on old
		// coordinates while this request runs.
		locatedKind = null;
		locatedKey = null;
		locatedCoords = null;
		statusText = class_2561.method_43470("Locating " + target.title() + " on the server...");
		if (locateBtn != null) {
			locateBtn.field_22763 = false;
		}
		setTeleportEnabled(false);
		ClientPlayNetworking.send(new RequestLocatePayload(target.kind(), target.key()));
	}

	public void onLocateFinished(LocateResultPayload payload) {
		// A reply is applied only if it matches the pending kind and key; anything else leaves the
		// pending state as it is, e.g. a reply reaching a reopened screen, which starts with
		// nothing pending.
		if (pendingKey == null) {
			return;
		}
		if (pendingKind != payload.kind() || !pendingKey.equals(payload.targetKey())) {
			return;
		}

		pendingKind = null;
		pendingKey = null;
		if (payload.found() && payload.pos().isPresent()) {
			locatedKind = payload.kind();
			locatedKey = payload.targetKey();
			// Stored as "x y z", the same form as the chat message, ready for copyLocatedCoords.
			locatedCoords = payload.pos().get().method_10263()
					+ " " + payload.pos().get().method_10264()
					+ " " + payload.pos().get().method_10260();
		}
		if (locateBtn != null) {
			locateBtn.field_22763 = list != null && list.getSelectedTarget() != null;
		}
		setTeleportEnabled(payload.found() && payload.pos().isPresent());
		statusText = payload.found() && payload.pos().isPresent()
				? class_2561.method_43470("Located at " + locatedCoords + ". Teleport is ready.")
				: class_2561.method_43470("Not found.");
	}

	/**
	 * Sends no target. The button stays off until the next successful locate or catalog reply.
	 */
	private void requestTeleport() {
		setTeleportEnabled(false);
		statusText = class_2561.method_43470("Teleporting...");
		ClientPlayNetworking.send(new RequestTeleportPayload());
	}

	private void setTeleportEnabled(boolean enabled) {
		if (teleportBtn == null) {
			return;
		}
		// field_22764 and field_22763 always get the same value, so one is never on while the
		// other is off.
		teleportBtn.field_22764 = enabled;
		teleportBtn.field_22763 = enabled;
	}

	@Override
	public boolean method_25421() {
		return false;
	}

	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		this.method_25420(context, mouseX, mouseY, delta);
		updateLoadingMessage();

		context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 12, 0xFFFFFF);
		super.method_25394(context, mouseX, mouseY, delta);
		list.render(context, mouseX, mouseY, delta);

		if (statusText != null && !statusText.getString().isEmpty()) {
			int statusX = 10;
			int buttonY = this.field_22790 - 10 - 20;
			int statusY = buttonY + (20 - this.field_22793.field_2000) / 2;
			// The status box sits on the bottom button row, from x=10 to 8 px left of Locate (or
			// of Close if Locate is missing), and is at least 40 px wide.
			int rightLimit = locateBtn == null
					? closeBtn.method_46426() - 8
					: locateBtn.method_46426() - 8;
			int maxWidth = Math.max(40, rightLimit - statusX);
			String status = statusText.getString();
			int fullStatusWidth = this.field_22793.method_1727(status);
			// The box width is the text width capped at maxWidth; e.g. text 300 px wide with
			// maxWidth 250 gives a 250 px box and the scrolling path below.
			int statusWidth = Math.min(maxWidth, fullStatusWidth);
			context.method_25294(statusX - 2, buttonY, statusX + statusWidth + 4, buttonY + 20, 0xCC000000);

			context.method_44379(statusX, buttonY, statusX + statusWidth, buttonY + 20);
			if (fullStatusWidth <= maxWidth) {
				context.method_27535(this.field_22793, statusText, statusX, statusY, 0xFFFFFFFF);
			} else {
				// Scroll text that does not fit, drawing a second copy to wrap around.
				int gap = 36;
				int cycleWidth = fullStatusWidth + gap;
				// The offset grows 1 px every 35 ms and wraps at cycleWidth; e.g. text 300 px wide
				// gives cycleWidth 336, and at 7000 ms the offset is 200, so the two copies start
				// at statusX-200 and statusX+136.
				int offset = (int) ((System.currentTimeMillis() / 35L) % cycleWidth);
				context.method_27535(this.field_22793, statusText, statusX - offset, statusY, 0xFFFFFFFF);
				context.method_27535(this.field_22793, statusText, statusX - offset + cycleWidth, statusY, 0xFFFFFFFF);
			}
			context.method_44380();
		}
	}

	@Override
	public boolean method_25402(double mouseX, double mouseY, int button) {
		// Prefer list clicks.
		if (list != null && list.mouseClicked(mouseX, mouseY, button)) {
			return true;
		}
		return super.method_25402(mouseX, mouseY, button);
	}

	@Override
	public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
		if (list != null && list.mouseScrolled(mouseX, mouseY, verticalAmount)) {
			return true;
		}
		return super.method_25401(mouseX, mouseY, horizontalAmount, verticalAmount);
	}

	@Override
	public void method_25419() {
		class_310.method_1551().method_1507(null);
	}

	public void onCatalog(CatalogPayload payload) {
		// Ignore stale responses.
		if (payload.kind() != activeKind) {
			return;
		}
		// The query must exactly match the normalized string last sent by refreshList.
		if (!payload.query().equals(catalogQuery)) {
			return;
		}
		catalogLoading = false;
		List<LocateMenuEntry> targets = new ArrayList<>(payload.entries().size());
		for (CatalogPayload.Entry e : payload.entries()) {
			LocateMenuEntry entry = new LocateMenuEntry(
					payload.kind(),
					e.key(),
					e.title(),
					e.description(),
					e.iconItemId(),
					e.previewWaterColor(),
					e.previewFogColor()
			);

			// VISITED keeps entries whose recorded already-generated flag is true, and UNVISITED
			// keeps those whose flag is false; entries never located have no record and appear
			// only under ALL.
			if (visitedFilter != VisitedFilter.ALL) {
				Boolean visited = LocateHistory.get(entry.kind(), entry.key());
				if (visited == null) {
					continue;
				}
				if (visitedFilter == VisitedFilter.VISITED && !visited) {
					continue;
				}
				if (visitedFilter == VisitedFilter.UNVISITED && visited) {
					continue;
				}
			}

			targets.add(entry);
		}

		this.totalMatches = payload.totalMatches();
		this.list.setTargets(targets);
		if (locateBtn != null) {
			// Locate stays off until onTargetSelected runs for a row of the new list.
			locateBtn.field_22763 = false;
		}
		setTeleportEnabled(locatedCoords != null);

		if (targets.isEmpty()) {
			this.list.clearWithMessage(class_2561.method_43470("No " + kindLabel(activeKind) + " found. Try a different search/filter."));
		}

		// The count shown is taken after visited filtering and set against the server's total,
		// e.g. "Showing 3 of 40 biomes".
		statusText = class_2561.method_43470(
				"Showing " + targets.size() + " of " + totalMatches + " " + kindLabel(activeKind) + " (type to filter)"
		);
	}

	/**
	 * True only for the entry matching the held located kind and key, and only while coordinates
	 * exist.
	 */
	boolean isLocatedTarget(LocateMenuEntry target) {
		return locatedKind == target.kind()
				&& locatedKey != null
				&& locatedKey.equals(target.key())
				&& locatedCoords != null;
	}

	/**
	 * Does nothing until a locate has succeeded; otherwise it hands the "x y z" string to
	 * field_1774.method_1455 and reports it.
	 */
	void copyLocatedCoords() {
		if (locatedCoords == null) {
			return;
		}
		class_310.method_1551().field_1774.method_1455(locatedCoords);
		statusText = class_2561.method_43470("Copied coordinates: " + locatedCoords);
	}

	private void updateLoadingMessage() {
		if (!catalogLoading) {
			return;
		}
		// Runs every frame while loading: after 1500 ms the status changes, and after 5000 ms the
		// list message changes too, so at 3000 ms only the status text has changed.
		long elapsedMs = System.currentTimeMillis() - catalogRequestStartedMs;
		String kind = kindLabel(activeKind);
		if (elapsedMs > 5000) {
			statusText = class_2561.method_43470("Still loading " + kind + "... waiting for the server catalog.");
			if (list != null) {
				list.clearWithMessage(class_2561.method_43470("Still loading " + kind + "..."));
			}
		} else if (elapsedMs > 1500) {
			statusText = class_2561.method_43470("Loading " + kind + "... this can take a moment with many mods.");
		}
	}

	private static String kindLabel(LocateKind kind) {
		return switch (kind) {
			case STRUCTURE -> "structures";
			case BIOME -> "biomes";
			case POI -> "POIs";
		};
	}

	@Environment(EnvType.CLIENT)
	private enum VisitedFilter {
		ALL,
		VISITED,
		UNVISITED
	}
}
