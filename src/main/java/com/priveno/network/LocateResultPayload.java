/*
 * Server-to-client payload with the outcome of one locate request: the kind and key, whether it
 * was found, an optional position, whether that chunk was already generated, and extra text.
 */
package com.priveno.network;

import com.priveno.model.LocateKind;

import java.util.Optional;

import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_8824;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record LocateResultPayload(LocateKind kind, class_2960 targetKey, boolean found,
								  Optional<class_2338> pos, boolean chunkAlreadyGenerated,
								  class_2561 extraText) implements class_8710 {
	public static final class_8710.class_9154<LocateResultPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("easy-locate", "locate_result"));
	/**
	 * The kind is sent as its ordinal and the position is wrapped in an optional codec, so a
	 * missing position is written as absent rather than as a placeholder block position.
	 */
	public static final class_9139<class_9129, LocateResultPayload> CODEC = class_9139.method_58025(
		class_9135.field_48550,
		payload -> payload.kind().ordinal(),
		class_2960.field_48267,
		LocateResultPayload::targetKey,
		class_9135.field_48547,
		LocateResultPayload::found,
		class_9135.method_56382(class_2338.field_48404),
		LocateResultPayload::pos,
		class_9135.field_48547,
		LocateResultPayload::chunkAlreadyGenerated,
		class_8824.field_49668,
		LocateResultPayload::extraText,
		(ordinal, key, found, pos, alreadyGenerated, extraText) -> new LocateResultPayload(
			LocateKind.values()[ordinal],
			key,
			found,
			pos,
			alreadyGenerated,
			extraText));

	@Override
	public class_8710.class_9154<? extends class_8710> method_56479() {
		return ID;
	}
}
