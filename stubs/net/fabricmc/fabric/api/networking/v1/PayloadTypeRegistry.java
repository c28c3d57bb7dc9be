// Stand-in for Fabric API's payload type registry: the codec of each payload id, one registry per direction.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class PayloadTypeRegistry {
	private static final PayloadTypeRegistry C2S = new PayloadTypeRegistry();
	private static final PayloadTypeRegistry S2C = new PayloadTypeRegistry();
	private final Map<class_2960, class_9139<? super class_9129, ? extends class_8710>> codecs = new HashMap<>();

	public static PayloadTypeRegistry playC2S() {
		return C2S;
	}

	public static PayloadTypeRegistry playS2C() {
		return S2C;
	}

	public <T extends class_8710> void register(class_8710.class_9154<T> id, class_9139<? super class_9129, T> codec) {
		if (this.codecs.putIfAbsent(id.id(), codec) != null) {
			throw new IllegalArgumentException("Payload type already registered: " + id.id());
		}
	}

	public boolean isRegistered(class_2960 id) {
		return this.codecs.containsKey(id);
	}

	/** Writes the payload into bytes with its codec, as the sender does, and reads it back, as the receiver does. */
	@SuppressWarnings("unchecked")
	class_8710 transfer(class_8710 payload) {
		class_2960 id = payload.method_56479().id();
		class_9139<class_9129, class_8710> codec = (class_9139<class_9129, class_8710>) this.codecs.get(id);
		if (codec == null) {
			throw new IllegalArgumentException("Payload type not registered: " + id);
		}
		class_9129 buf = new class_9129();
		codec.encode(buf, payload);
		return codec.decode(buf);
	}
}
