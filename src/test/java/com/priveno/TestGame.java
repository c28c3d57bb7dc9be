package com.priveno;

import com.priveno.config.EasyLocateConfig;

import example.EasyLocateExample;

import java.nio.file.Files;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2561;

import org.lwjgl.glfw.GLFW;

/** Starts the mod once, and gives each test the example's host with a fresh default config. */
public final class TestGame {
	private TestGame() {
	}

	public static EasyLocateExample host(boolean singleplayer) throws Exception {
		EasyLocateExample.start(Files.createTempDirectory("easy-locate"));
		FabricLoader.getInstance().setGameDir(Files.createTempDirectory("easy-locate"));
		EasyLocateConfig.loadOrCreate();
		return new EasyLocateExample(singleplayer);
	}

	/** Presses L and lets the screen open and its first catalog arrive. */
	public static void open(EasyLocateExample host) {
		host.client.pressKey(GLFW.GLFW_KEY_L);
		host.pump();
	}

	/** The strings that one frame draws after the screen's buttons: the rows, then the status. */
	public static List<String> screen(EasyLocateExample host) {
		List<String> texts = host.client.render(0, 0).texts;
		return texts.subList(Math.max(texts.indexOf("Locate"), texts.indexOf("Teleport")) + 1, texts.size());
	}

	public static String lastChat(EasyLocateExample host) {
		List<class_2561> chat = host.client.field_1724.chat;
		return chat.isEmpty() ? "" : chat.get(chat.size() - 1).getString();
	}
}
