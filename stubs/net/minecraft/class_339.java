// Stand-in for Minecraft's clickable widget: position, size, message, and the active and visible flags.
package net.minecraft;

public abstract class class_339 {
	protected final int x;
	protected final int y;
	protected final int width;
	protected final int height;
	protected class_2561 message;
	public boolean field_22763 = true;
	public boolean field_22764 = true;

	protected class_339(int x, int y, int width, int height, class_2561 message) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.message = message;
	}

	public int method_46426() {
		return this.x;
	}

	public int method_46427() {
		return this.y;
	}

	public class_2561 method_25369() {
		return this.message;
	}

	public void method_25355(class_2561 message) {
		this.message = message;
	}

	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		if (this.field_22764) {
			this.renderWidget(context);
		}
	}

	protected abstract void renderWidget(class_332 context);

	/** An active, visible widget under the mouse takes a left click. */
	public boolean method_25402(double mouseX, double mouseY, int button) {
		if (!this.field_22763 || !this.field_22764 || button != 0
				|| mouseX < this.x || mouseY < this.y || mouseX >= this.x + this.width || mouseY >= this.y + this.height) {
			return false;
		}
		// Plays no click sound and passes no coordinates, unlike Minecraft's widget.
		this.onClick();
		return true;
	}

	protected void onClick() {
	}

	public boolean method_25400(char chr, int modifiers) {
		return false;
	}
}
