/*
 * Server-to-client payload listing catalog entries of one kind for a query string, with a total
 * match count sent alongside the entries.
 */
package com.priveno.network;

import com.priveno.model.LocateKind;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record CatalogPayload(LocateKind kind, String query, int totalMatches, List<Entry> entries) implements class_8710 {
	public static final class_8710.class_9154<CatalogPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("easy-locate", "catalog"));
	/**
	 * The field order here is the wire order, and decoding feeds the fields to Entry::new in that
	 * order, so it must match the Entry constructor.
	 */
	public static final class_9139<class_9129, Entry> ENTRY_CODEC = class_9139.method_58025(
		class_2960.field_48267,
		Entry::key,
		class_9135.field_48554,
		Entry::title,
		class_9135.field_48554,
		Entry::description,
		class_2960.field_48267,
		Entry::iconItemId,
		class_9135.field_49675,
		Entry::previewWaterColor,
		class_9135.field_49675,
		Entry::previewFogColor,
		Entry::new);
	/**
	 * The kind travels as its ordinal and is rebuilt from LocateKind.values(), so an out-of-range
	 * ordinal throws while decoding, and the entry list is read into an ArrayList.
	 */
	public static final class_9139<class_9129, CatalogPayload> CODEC = class_9139.method_56905(
		class_9135.field_48550,
		payload -> payload.kind().ordinal(),
		class_9135.field_48554,
		CatalogPayload::query,
		class_9135.field_48550,
		CatalogPayload::totalMatches,
		class_9135.method_56376(ArrayList::new, ENTRY_CODEC),
		CatalogPayload::entries,
		(ordinal, query, total, entries) -> new CatalogPayload(LocateKind.values()[ordinal], query, total, entries));

	@Override
	public class_8710.class_9154<? extends class_8710> method_56479() {
		return ID;
	}

	/**
	 * Each entry carries two colour ints beside the key, text and icon id.
	 */
	public record Entry(class_2960 key, String title, String description, class_2960 iconItemId, int previewWaterColor, int previewFogColor) {
	}
}
