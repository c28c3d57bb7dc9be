// Stand-in for Minecraft's server player: UUID, name, position, facing, world, game mode and permission level; its chat goes to its client.
package net.minecraft;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public class class_3222 {
	private final MinecraftServer server;
	private final UUID uuid = UUID.randomUUID();
	private final String name;
	private class_3218 world;
	public double x;
	public double y;
	public double z;
	private float yaw;
	private float pitch;
	/** "survival", "creative" or "spectator". */
	public String gameMode = "survival";
	public int permissionLevel;
	class_310 client;

	public class_3222(MinecraftServer server, class_3218 world, String name) {
		this.server = server;
		this.world = world;
		this.name = name;
	}

	public class_310 client() {
		return this.client;
	}

	public MinecraftServer method_5682() {
		return this.server;
	}

	public class_3218 method_51469() {
		return this.world;
	}

	public UUID method_5667() {
		return this.uuid;
	}

	public class_2561 method_5477() {
		return class_2561.method_43470(this.name);
	}

	public class_2338 method_24515() {
		return new class_2338((int) Math.floor(this.x), (int) Math.floor(this.y), (int) Math.floor(this.z));
	}

	public boolean method_5687(int level) {
		return this.permissionLevel >= level;
	}

	public boolean method_7325() {
		return "spectator".equals(this.gameMode);
	}

	public boolean method_7337() {
		return "creative".equals(this.gameMode);
	}

	public void method_7353(class_2561 message, boolean overlay) {
		// Goes straight to the joined client's player and is dropped when there is none, while
		// Minecraft sends a packet to the client.
		if (this.client != null) {
			this.client.field_1724.method_7353(message, overlay);
		}
	}

	public void method_5859(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public float method_36454() {
		return this.yaw;
	}

	public float method_36455() {
		return this.pitch;
	}

	/** Moves the player into another world. */
	public void method_14251(class_3218 world, double x, double y, double z, float yaw, float pitch) {
		// Only fields change here; Minecraft's teleport also moves the player between the worlds
		// and tells the client.
		this.world = world;
		this.yaw = yaw;
		this.pitch = pitch;
		this.method_5859(x, y, z);
	}
}
