/*
 * Client-side list row built by EasyLocateScreen.onCatalog from one catalog entry plus the reply's
 * locate kind.
 */
package com.priveno.client.ui;

import com.priveno.model.LocateKind;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;

@Environment(EnvType.CLIENT)
record LocateMenuEntry(
		LocateKind kind,
		class_2960 key,
		String title,
		String description,
		class_2960 iconItemId,
		int previewWaterColor,
		int previewFogColor
) {
}
