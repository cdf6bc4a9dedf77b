/*
 * A popup button whose text and icon are left-aligned.
 */
package bb.gui.swing;

import javax.swing.Icon;

public class ListUIOperationPopupButton extends JPopupButton {
	
	/**
	 * @param text
	 */
	public ListUIOperationPopupButton(String text) {
		
		super(text);

		this.init();
	}
	
	public ListUIOperationPopupButton(String text, Icon icon) {
		
		super(text, icon);
		
		this.init();
	}
	
	/**
	 * Private, so it runs after the parent's own private init, which attaches the popup listener
	 * and drop-down icon.
	 */
	private void init() {
		this.setHorizontalAlignment( LEFT );
	}
	
}
