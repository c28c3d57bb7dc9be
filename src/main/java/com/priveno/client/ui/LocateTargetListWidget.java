/*
 * Draws a scrollable, clickable list of locate entries inside a fixed vertical band of the parent
 * screen and reports clicks back to that screen. setTargets wraps each LocateMenuEntry in a Row,
 * which resolves its icon once and draws the icon, optional colour swatches, title, description
 * and, when the parent's isLocatedTarget says so, a [Copy] label. The pixel scroll offset and the
 * selected index are the shared state. render, mouseClicked and renderScrollbar all place row i at
 * top + i * ROW_HEIGHT - scroll, so any layout change has to be made in every one of them.
 */
package com.priveno.client.ui;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_7923;

@Environment(EnvType.CLIENT)
final class LocateTargetListWidget {
	/**
	 * Every row is this many pixels tall, and the scroll range, hit test and scrollbar all
	 * multiply or divide by it.
	 */
	private static final int ROW_HEIGHT = 20;
	private final EasyLocateScreen parent;
	private final class_310 client;
	private final int width;
	private final int top;
	private final int bottom;
	/**
	 * This list is immutable and is replaced as a whole by setTargets or clearWithMessage, so an
	 * index keeps its meaning until the next replacement.
	 */
	private List<Row> rows = List.of();
	/**
	 * This is the pixel offset of the first row above top, kept between 0 and the content height
	 * minus the band height by clampScroll.
	 */
	private int scroll;
	/**
	 * It is shown centred when rows is empty. setTargets leaves it alone, so an empty target list
	 * shows the last message given to clearWithMessage.
	 */
	private class_2561 emptyMessage = class_2561.method_43470("No results.");
	/**
	 * -1 means no selection, and every change of rows resets it so it never points into an older
	 * list.
	 */
	private int selectedIndex = -1;

	LocateTargetListWidget(EasyLocateScreen parent, class_310 client, int width, int height, int top, int bottom) {
		this.parent = parent;
		this.client = client;
		this.width = width;
		this.top = top;
		this.bottom = bottom;
	}

	void setTargets(List<LocateMenuEntry> targets) {
		List<Row> next = new ArrayList<>(targets.size());
		for (LocateMenuEntry target : targets) {
			next.add(new Row(target));
		}

		this.rows = List.copyOf(next);
		this.selectedIndex = -1;
		// The scroll offset is kept but trimmed to the new length, so with 3 rows in an 80 px band
		// the maximum is 0 and the list snaps back to the top.
		this.clampScroll();
	}

	void clearWithMessage(class_2561 message) {
		this.rows = List.of();
		this.scroll = 0;
		this.selectedIndex = -1;
		this.emptyMessage = message;
	}

	LocateMenuEntry getSelectedTarget() {
		if (this.selectedIndex < 0 || this.selectedIndex >= this.rows.size()) {
			return null;
		}

		return this.rows.get(this.selectedIndex).target;
	}

	void render(class_332 context, int mouseX, int mouseY, float delta) {
		int listLeft = 10;
		// Rows span x=10 to width-14, which leaves room on the right for the 4 px scrollbar drawn
		// at listRight + 2.
		int listRight = this.width - 14;
		int rowWidth = listRight - listLeft;
		// The backdrop and border sit 2 px outside the row area, and a colour of -1 is 0xFFFFFFFF,
		// opaque white.
		context.method_25294(listLeft - 2, this.top - 2, listRight + 2, this.bottom + 2, 0xCC000000);
		context.method_49601(listLeft - 2, this.top - 2, rowWidth + 4, this.bottom - this.top + 4, -1);
		// Drawing is limited to the band until method_44380 below, so rows that cross an edge are
		// cut off there.
		context.method_44379(listLeft, this.top, listRight, this.bottom);
		if (this.rows.isEmpty()) {
			context.method_27534(this.client.field_1772, this.emptyMessage, this.width / 2, this.top + 20, -1);
		} else {
			for (int i = 0; i < this.rows.size(); i++) {
				int y = this.top + i * ROW_HEIGHT - this.scroll;
				// Rows wholly outside the band are skipped, but a row that overlaps an edge is
				// still drawn: with top 40 and scroll 30, row 1 sits at y=30 and is drawn because
				// 30 + 20 >= 40.
				if (y + ROW_HEIGHT >= this.top && y <= this.bottom) {
					// The bottom edge is exclusive, so a pointer on the boundary between two rows
					// hovers only the lower one.
					boolean hovered = mouseX >= listLeft && mouseX <= listRight && mouseY >= y && mouseY < y + ROW_HEIGHT;
					if (hovered) {
						context.method_25294(listLeft, y, listRight, y + ROW_HEIGHT, 0x40FFFFFF);
					}

					// The selection tint is drawn after the hover tint, so a hovered selected row
					// shows both layers.
					if (i == this.selectedIndex) {
						context.method_25294(listLeft, y, listRight, y + ROW_HEIGHT, 0x6655AAFF);
						context.method_49601(listLeft, y, rowWidth, ROW_HEIGHT, 0xFF88CCFF);
					}

					this.rows.get(i).render(context, listLeft, y, rowWidth);
				}
			}
		}

		context.method_44380();
		// The scrollbar lies to the right of the band, so it is drawn after the limit is lifted.
		this.renderScrollbar(context, listRight + 2);
	}

	boolean mouseClicked(double mouseX, double mouseY, int button) {
		// Only left clicks inside the band are handled, and false reports the click as not
		// consumed.
		if (button != 0 || mouseY < this.top || mouseY > this.bottom) {
			return false;
		}

		// This converts the click height into a row index: with top 40, scroll 30 and mouseY 95 it
		// gives (95-40+30)/20 = 4, the row drawn at y=90.
		int index = ((int) mouseY - this.top + this.scroll) / ROW_HEIGHT;
		// A click below the last row gives an index past rows.size() and is ignored.
		if (index < 0 || index >= this.rows.size()) {
			return false;
		}

		Row row = this.rows.get(index);
		// The 10 matches listLeft in render. The [Copy] test runs first, so clicking the label
		// copies the coordinates without changing the selection.
		if (row.copyClicked(mouseX, mouseY, 10, this.top + index * ROW_HEIGHT - this.scroll)) {
			this.parent.copyLocatedCoords();
			return true;
		}

		this.selectedIndex = index;
		this.parent.onTargetSelected(this.rows.get(index).target);
		return true;
	}

	boolean mouseScrolled(double mouseX, double mouseY, double verticalAmount) {
		if (mouseY < this.top || mouseY > this.bottom) {
			return false;
		}

		// One unit of verticalAmount moves two rows (40 px), and a positive amount scrolls toward
		// the top. The int cast drops fractions, so 0.01 gives 0.4 and moves nothing.
		this.scroll -= (int)(verticalAmount * ROW_HEIGHT * 2.0);
		this.clampScroll();
		return true;
	}

	private void clampScroll() {
		// The maximum offset puts the last row at the bottom edge: 7 rows in an 80 px band give
		// 140 - 80 = 60, and rows that all fit give 0.
		int max = Math.max(0, this.rows.size() * ROW_HEIGHT - (this.bottom - this.top));
		this.scroll = Math.max(0, Math.min(this.scroll, max));
	}

	private void renderScrollbar(class_332 context, int x) {
		int viewport = this.bottom - this.top;
		int content = this.rows.size() * ROW_HEIGHT;
		// No bar is drawn when everything fits, and this early return also keeps maxScroll below
		// from being zero.
		if (content <= viewport) {
			return;
		}

		// The thumb is sized to the visible share but is at least 24 px tall, so an 80 px band
		// over 140 px of rows gives 6400/140 = 45.
		int thumbHeight = Math.max(24, viewport * viewport / content);
		int maxScroll = content - viewport;
		// With viewport 80, thumb 45, maxScroll 60 and scroll 30, the thumb top is top + 35*30/60
		// = top + 17.
		int thumbY = this.top + (viewport - thumbHeight) * this.scroll / maxScroll;
		context.method_25294(x, this.top, x + 4, this.bottom, 0x66000000);
		context.method_25294(x, thumbY, x + 4, thumbY + thumbHeight, 0xFFAAAAAA);
	}

	@Environment(EnvType.CLIENT)
	final class Row {
		private final LocateMenuEntry target;
		private final class_1799 icon;
		private final int previewWater;
		/**
		 * Both swatch colours use -1 to mean that swatch is not drawn.
		 */
		private final int previewFog;

		Row(LocateMenuEntry target) {
			this.target = target;
			// The icon item is looked up by id once per row rather than on every frame.
			class_1792 item = class_7923.field_41178.method_10223(target.iconItemId());
			this.icon = new class_1799(item);
			this.previewWater = target.previewWaterColor();
			this.previewFog = target.previewFogColor();
		}

		void render(class_332 context, int x, int y, int rowWidth) {
			int iconX = x + 4;
			int iconY = y + 2;
			context.method_51427(this.icon, iconX, iconY);
			int swatchX = x + 24;
			if (this.previewWater != -1) {
				context.method_25294(swatchX, y + 4, swatchX + 10, y + 14, this.previewWater);
				context.method_49601(swatchX, y + 4, 10, 10, 0xFF000000);
				swatchX += 12;
			}

			if (this.previewFog != -1) {
				context.method_25294(swatchX, y + 4, swatchX + 10, y + 14, this.previewFog);
				context.method_49601(swatchX, y + 4, 10, 10, 0xFF000000);
			}

			// The text moves 26 px further right when either swatch is shown, whether one or both
			// are present.
			int textX = x + 28 + (this.previewWater == -1 && this.previewFog == -1 ? 0 : 26);
			class_2561 title = class_2561.method_43470(this.target.title()).method_27692(class_124.field_1068);
			context.method_27535(LocateTargetListWidget.this.client.field_1772, title, textX, y + 2, 0xFFFFFF);
			if (LocateTargetListWidget.this.parent.isLocatedTarget(this.target)) {
				// [Copy] starts 8 px after the measured title, and copyClicked repeats this
				// arithmetic for its hit test.
				int copyX = textX + LocateTargetListWidget.this.client.field_1772.method_27525(title) + 8;
				context.method_27535(LocateTargetListWidget.this.client.field_1772, class_2561.method_43470("[Copy]").method_27692(class_124.field_1075), copyX, y + 2, 0x55FFFF);
			}
			context.method_27535(LocateTargetListWidget.this.client.field_1772, class_2561.method_43470(this.target.description()).method_27692(class_124.field_1080), textX, y + 11, 0xA0A0A0);
		}

		/**
		 * x and y must be the row origin that render used, because the label's bounds are rebuilt
		 * from the same offsets.
		 */
		boolean copyClicked(double mouseX, double mouseY, int x, int y) {
			if (!LocateTargetListWidget.this.parent.isLocatedTarget(this.target)) {
				return false;
			}

			int textX = x + 28 + (this.previewWater == -1 && this.previewFog == -1 ? 0 : 26);
			int copyX = textX + LocateTargetListWidget.this.client.field_1772.method_1727(this.target.title()) + 8;
			int copyWidth = LocateTargetListWidget.this.client.field_1772.method_1727("[Copy]");
			// The vertical range y+1 to y+12 covers the title line drawn at y+2.
			return mouseX >= copyX && mouseX <= copyX + copyWidth && mouseY >= y + 1 && mouseY <= y + 12;
		}
	}
}
