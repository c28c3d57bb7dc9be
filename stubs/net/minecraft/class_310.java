// Stand-in for Minecraft's client: window size, text renderer, keyboard, player and current screen, fed input by the host; it renders one frame into an image.
package net.minecraft;

import java.awt.image.BufferedImage;
import java.util.ArrayDeque;
import java.util.Queue;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;

public class class_310 {
	private static class_310 instance;
	private final int width;
	private final int height;
	private final Queue<Runnable> tasks = new ArrayDeque<>();
	private class_3222 serverPlayer;
	public final class_327 field_1772 = new class_327();
	public final class_309 field_1774 = new class_309();
	public class_746 field_1724;
	public class_437 field_1755;

	public class_310(int width, int height) {
		this.width = width;
		this.height = height;
		instance = this;
	}

	public static class_310 method_1551() {
		return instance;
	}

	/** Joins this client to a player on a server. */
	public void join(class_3222 player) {
		this.serverPlayer = player;
		player.client = this;
		this.field_1724 = new class_746();
	}

	public class_3222 serverPlayer() {
		return this.serverPlayer;
	}

	public void method_1507(class_437 screen) {
		// The old screen gets no removed call here, unlike Minecraft's setScreen.
		this.field_1755 = screen;
		if (screen != null) {
			screen.method_25423(this, this.width, this.height);
		}
	}

	public void execute(Runnable task) {
		this.tasks.add(task);
	}

	/** Runs the queued tasks, then the end-of-tick listeners. */
	public void tick() {
		for (Runnable task; (task = this.tasks.poll()) != null; ) {
			task.run();
		}
		ClientTickEvents.END_CLIENT_TICK.listeners().forEach(listener -> listener.onEndTick(this));
	}

	public void pressKey(int keyCode) {
		for (class_304 binding : KeyBindingHelper.registered()) {
			if (binding.code == keyCode) {
				binding.timesPressed++;
			}
		}
	}

	public void click(double x, double y) {
		this.field_1755.method_25402(x, y, 0);
	}

	public void scroll(double x, double y, double amount) {
		this.field_1755.method_25401(x, y, 0, amount);
	}

	public void type(String text) {
		for (char c : text.toCharArray()) {
			this.field_1755.method_25400(c, 0);
		}
	}

	/**
	 * Only the fill and the current screen are drawn, with no world or HUD, unlike Minecraft's
	 * frame.
	 */
	public class_332 render(int mouseX, int mouseY) {
		class_332 context = new class_332(new BufferedImage(this.width, this.height, BufferedImage.TYPE_INT_ARGB));
		context.method_25294(0, 0, this.width, this.height, 0xFF000000);
		if (this.field_1755 != null) {
			this.field_1755.method_25394(context, mouseX, mouseY, 0);
		}
		return context;
	}
}
