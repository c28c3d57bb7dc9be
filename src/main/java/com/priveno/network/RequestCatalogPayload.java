/*
 * Client-to-server request for catalog entries, carrying a kind, a query string and a limit.
 */
package com.priveno.network;

import com.priveno.model.LocateKind;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record RequestCatalogPayload(LocateKind kind, String query, int limit) implements class_8710 {
	public static final class_8710.class_9154<RequestCatalogPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("easy-locate", "request_catalog"));
	/**
	 * The three fields are written as an ordinal, a string and an int, and the ordinal is mapped
	 * back through LocateKind.values() on decode.
	 */
	public static final class_9139<class_9129, RequestCatalogPayload> CODEC = class_9139.method_56436(
		class_9135.field_48550,
		payload -> payload.kind().ordinal(),
		class_9135.field_48554,
		RequestCatalogPayload::query,
		class_9135.field_48550,
		RequestCatalogPayload::limit,
		(ordinal, query, limit) -> new RequestCatalogPayload(LocateKind.values()[ordinal], query, limit));

	@Override
	public class_8710.class_9154<? extends class_8710> method_56479() {
		return ID;
	}
}
