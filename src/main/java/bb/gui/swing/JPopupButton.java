/*
 * A drop-down button: clicking it opens its popup menu just below the button, left-aligned with
 * it, but only when the menu holds at least one component; the menu can be replaced through the
 * setter.
 */
package bb.gui.swing;

import bb.gui.IconStore;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Icon;
import javax.swing.JPopupMenu;

/**
 * @see		javax.swing.MenuElement
 */
public class JPopupButton extends BB2UIButton {

	public static final int RIGHT_MAGIN = 12;

	/**
	 * Starts empty, so clicks do nothing until items are added or another menu is set; setting
	 * null also disables the popup.
	 */
	private JPopupMenu menu = new JPopupMenu();

	
	public JPopupButton() {
		this.init();
	}
	
	public JPopupButton(String text) {
		super(text);
		this.init();
	}
	
	public JPopupButton(String text, Icon icon) {
		super(text, icon);
		this.init();
	}
	
	/**
	 * 初始化方法，例如设置按钮的 Listener 及右侧图标
	 */
	private void init() {
		this.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (menu != null && menu.getComponentCount() > 0) {
					int x = 0;
					// A y of getHeight() places the menu's top edge at the button's bottom edge.
					int y = getHeight();
					menu.show(JPopupButton.this, x, y);
				}
			}
		});
		this.setIcon(IconStore.DROP_DOWN_ICON);
	}
	
	public void setPopupMenu(JPopupMenu menu) {
		this.menu = menu;
	}
	
	public JPopupMenu getPopupMenu() {
		return this.menu;
	}
	
}
