/*
 * Abstract panel that pairs a display text field with a browse button for one or more order
 * numbers. setText stores the text and sets single by whether the text contains the split
 * character, which also picks the button icon. browse then either passes the whole text to goTo or
 * pops up one menu item per split number, each calling goTo. Subclasses supply goTo and may
 * override getSplitChar.
 */
package bb.gui.swing;

import bb.gui.IconStore;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

public abstract class MultipleOrderNumberBrowserPane extends JPanel {

	private DisplayTextField txtValue = new DisplayTextField();

	private BrowserButton btnBrowser = new BrowserButton();

	/**
	 * if true just single number ,false multiple numbers
	 */
	private boolean single = true;

	public MultipleOrderNumberBrowserPane() {
		super();
		setLayout(new BorderLayout(5,5));
		add(txtValue);
		add(btnBrowser,BorderLayout.EAST);
		btnBrowser.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				browse();

			}
		});
	}

	private void browse() {
		// single starts true, so before any setText the button passes the current text straight to
		// goTo.
		if (single) {
			goTo(this.getText());
		} else {
			showPopupMenu(this.getText());
		}
	}

	private void showPopupMenu(String text) {
		JPopupMenu menu = new JPopupMenu();
		// split reads the split character as a regular expression, while setText's indexOf reads
		// it literally, so an override must return a string that means the same both ways.
		String[] orderNumbers = text.split(this.getSplitChar());
		for (final String orderNumber : orderNumbers) {
			JMenuItem item = new JMenuItem(orderNumber);
			item.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {
					goTo(orderNumber);
				}
			});
			item.setIcon(IconStore.SEARCH_ICON);
			menu.add(item);
		}
		menu.show(this, this.getWidth() - btnBrowser.getWidth(), this.getHeight());
	}

	public void setText(String text) {

		txtValue.setText(text);
		// text must not be null, since indexOf is called on it.
		if (text.indexOf(this.getSplitChar()) != -1) {
			btnBrowser.setIcon(IconStore.DOWN_ARROW_16);
			single = false;
		} else {
			btnBrowser.setIcon(IconStore.BROWSE_ICON);
			single = true;
		}
	}

	public String getText() {
		return txtValue.getText();
	}

	/**
	 * single ordernumber goto.
	 */
	public abstract void goTo(String text);

	protected String getSplitChar() {
		return ",";
	}

}
