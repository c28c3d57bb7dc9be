// Stand-in for Minecraft's packet buffer: the bytes of one payload in a Netty buffer.
package net.minecraft;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

public class class_9129 {
	public final ByteBuf bytes = Unpooled.buffer();
}
