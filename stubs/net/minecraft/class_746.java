// Stand-in for Minecraft's client player: the chat lines it receives.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_746 {
	public final List<class_2561> chat = new ArrayList<>();

	public void method_7353(class_2561 message, boolean overlay) {
		this.chat.add(message);
	}
}
