// Stand-in for Minecraft's server: worlds by key, singleplayer or dedicated, and tasks run on its next tick.
package net.minecraft.server;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;

import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_5321;

public class MinecraftServer {
	private final boolean singleplayer;
	private final Map<class_5321<class_1937>, class_3218> worlds = new HashMap<>();
	private final Queue<Runnable> tasks = new ArrayDeque<>();

	public MinecraftServer(boolean singleplayer) {
		this.singleplayer = singleplayer;
	}

	public class_3218 addWorld(class_3218 world) {
		this.worlds.put(world.method_27983(), world);
		return world;
	}

	public boolean method_3724() {
		return this.singleplayer;
	}

	public class_3218 method_3847(class_5321<class_1937> key) {
		return this.worlds.get(key);
	}

	public void execute(Runnable task) {
		this.tasks.add(task);
	}

	/** Runs the queued tasks, then moves every world's time on by one tick. */
	public void tick() {
		for (Runnable task; (task = this.tasks.poll()) != null; ) {
			task.run();
		}
		this.worlds.values().forEach(world -> world.time++);
	}
}
