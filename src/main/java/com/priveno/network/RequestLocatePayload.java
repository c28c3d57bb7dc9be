/*
 * Client-to-server request to locate one target, identified by its kind and target key.
 */
package com.priveno.network;

import com.priveno.model.LocateKind;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record RequestLocatePayload(LocateKind kind, class_2960 targetKey) implements class_8710 {
	public static final class_8710.class_9154<RequestLocatePayload> ID = new class_8710.class_9154<>(class_2960.method_60655("easy-locate", "request_locate"));
	/**
	 * The kind goes out as its ordinal and the key as an identifier, and they are decoded in that
	 * same order.
	 */
	public static final class_9139<class_9129, RequestLocatePayload> CODEC = class_9139.method_56435(
		class_9135.field_48550,
		payload -> payload.kind().ordinal(),
		class_2960.field_48267,
		RequestLocatePayload::targetKey,
		(ordinal, key) -> new RequestLocatePayload(LocateKind.values()[ordinal], key));

	@Override
	public class_8710.class_9154<? extends class_8710> method_56479() {
		return ID;
	}
}
