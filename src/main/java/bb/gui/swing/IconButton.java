/*
 * Gives a button that paints only its icon, with no fill, border or focus ring, and rollover on.
 */
package bb.gui.swing;

/**
 * 图标按钮基类
 *
 */
public class IconButton extends BB2UIButton {
	public IconButton() {
		this.setOpaque(false);
		this.setContentAreaFilled(false);
		this.setFocusPainted(false);
		this.setRolloverEnabled(true);
		this.setBorderPainted(false);
	}
}
