// Stand-in for Minecraft's block position.
package net.minecraft;

public record class_2338(int x, int y, int z) {
	/**
	 * Writes three ints; Minecraft packs one long.
	 */
	public static final class_9139<class_9129, class_2338> field_48404 = class_9139.of(
		(buf, pos) -> buf.bytes.writeInt(pos.x).writeInt(pos.y).writeInt(pos.z),
		buf -> new class_2338(buf.bytes.readInt(), buf.bytes.readInt(), buf.bytes.readInt()));

	public int method_10263() {
		return this.x;
	}

	public int method_10264() {
		return this.y;
	}

	public int method_10260() {
		return this.z;
	}
}
