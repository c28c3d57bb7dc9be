package example;

import java.io.File;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_1959;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2806;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3195;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_4158;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

import org.lwjgl.glfw.GLFW;

/**
 * The start: plays the host for Easy Locate through the stand-in in stubs/. It starts the mod
 * through the stand-in loader, builds a small world, joins a client and a player, and plays one
 * user: press L, pick the first row, Locate, Teleport, then saves a PNG of the screen and prints the
 * chat and the player's position. Arguments: the kind (structure, biome or poi) and the search text.
 */
public final class EasyLocateExample {
	public final MinecraftServer server;
	public final class_3218 world;
	public final class_3222 player;
	public final class_310 client;
	private static boolean started = false;

	/** Starts the mod once through the stand-in loader, with this game folder. */
	public static synchronized void start(Path gameDir) throws Exception {
		if (!started) {
			started = true;
			FabricLoader.getInstance().setGameDir(gameDir);
			FabricLoader.getInstance().launch(EnvType.CLIENT);
		}
	}

	/** A server with a small world, and a 640x360 client joined to a player standing at 0 64 0. */
	public EasyLocateExample(boolean singleplayer) {
		this.server = new MinecraftServer(singleplayer);
		this.world = this.server.addWorld(new class_3218(class_1937.field_25179));
		this.add(class_7924.field_41246, "village", new class_3195(), new class_2338(200, 70, -150));
		this.add(class_7924.field_41246, "bastion_remnant", new class_3195(), new class_2338(-600, 40, 900));
		this.add(class_7924.field_41246, "ancient_city", new class_3195(), null);
		this.add(class_7924.field_41236, "desert", new class_1959(0x32A598, 0xC0D8FF), new class_2338(1200, 64, 40));
		this.add(class_7924.field_41236, "jungle", new class_1959(0x14A2C5, 0xC0D8FF), null);
		this.add(class_7924.field_41212, "meeting", new class_4158(), new class_2338(96, 65, 112));
		this.add(class_7924.field_41212, "armorer", new class_4158(), null);
		// The village's chunk was generated before; everything else lies in new areas.
		this.world.method_8402(200 >> 4, -150 >> 4, class_2806.field_12803, true);
		String[] items = {"bell", "polished_blackstone_bricks", "echo_shard", "sand", "jungle_sapling", "blast_furnace"};
		int[] colors = {0xFFE3B23C, 0xFF2E2A33, 0xFF0F6E6E, 0xFFDBCF9F, 0xFF3D8A1F, 0xFF5A5A5E};
		for (int i = 0; i < items.length; i++) {
			class_7923.field_41178.register(class_2960.method_60655("minecraft", items[i]), new class_1792(colors[i]));
		}
		this.client = new class_310(640, 360);
		this.player = new class_3222(this.server, this.world, "Steve");
		this.player.y = 64;
		this.client.join(this.player);
	}

	private <T> void add(class_5321<class_2378<T>> registry, String path, T value, class_2338 pos) {
		class_2960 id = class_2960.method_60655("minecraft", path);
		this.world.method_30349().method_30530(registry).register(id, value);
		if (pos != null) {
			this.world.place(registry, id, pos);
		}
	}

	/** One round trip: the client's tick, the server's tick, then the client's tick that takes the replies. */
	public void pump() {
		this.client.tick();
		this.server.tick();
		this.client.tick();
	}

	/** Clicks the screen's widget with this label, then lets the replies arrive. */
	public void click(String label) {
		for (class_339 widget : this.client.field_1755.method_25396()) {
			if (widget.method_25369().getString().equals(label)) {
				this.client.click(widget.method_46426() + 1, widget.method_46427() + 1);
				this.pump();
				return;
			}
		}
		throw new IllegalArgumentException("No widget labelled " + label);
	}

	public static void main(String[] args) throws Exception {
		String kind = args.length > 0 ? args[0] : "structure";
		String query = args.length > 1 ? args[1] : "village";
		start(Path.of("run"));
		EasyLocateExample host = new EasyLocateExample(true);

		host.client.pressKey(GLFW.GLFW_KEY_L);
		host.pump();
		if (!kind.equals("structure")) {
			host.click(kind.equals("biome") ? "Biomes" : "POIs");
		}
		// The search box spans the width 36 pixels down.
		host.client.click(20, 40);
		host.client.type(query);
		host.pump();
		// The first row of the list, which starts 64 pixels down.
		host.client.click(100, 74);
		host.click("Locate");
		host.click("Teleport");

		class_332 frame = host.client.render(100, 74);
		File png = new File("run/easy-locate.png");
		ImageIO.write(frame.image, "png", png);
		for (class_2561 line : host.client.field_1724.chat) {
			System.out.println("Chat: " + line.getString());
		}
		System.out.printf("Player at %.1f %.1f %.1f%n", host.player.x, host.player.y, host.player.z);
		System.out.println("Screen: " + String.join(" | ", frame.texts));
		System.out.println("Saved " + png);
	}
}
