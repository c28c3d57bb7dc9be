// Stand-in for Fabric API's server networking: receivers by payload id, and payloads sent to a player's client.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
	private static final Map<class_2960, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

	public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) {
		return RECEIVERS.putIfAbsent(id.id(), handler) == null;
	}

	public static void send(class_3222 player, class_8710 payload) {
		// Calls the client's receive straight away in the same call, with no packet and no thread
		// hop, unlike Fabric API, which sends the payload over the network.
		ClientPlayNetworking.receive(player.client(), PayloadTypeRegistry.playS2C().transfer(payload));
	}

	/** Sends a payload from the player's client to the server. */
	@SuppressWarnings("unchecked")
	public static void sendToServer(class_3222 player, class_8710 payload) {
		class_8710 received = PayloadTypeRegistry.playC2S().transfer(payload);
		PlayPayloadHandler<class_8710> handler = (PlayPayloadHandler<class_8710>) RECEIVERS.get(received.method_56479().id());
		if (handler != null) {
			handler.receive(received, new Context(player));
		}
	}

	public interface PlayPayloadHandler<T extends class_8710> {
		void receive(T payload, Context context);
	}

	public record Context(class_3222 player) {
		public MinecraftServer server() {
			return this.player.method_5682();
		}
	}
}
