/*
 * Browser pane whose button either shows the detail of one id or, when the text holds commas,
 * offers a popup of ids. Each constructor registers the same browse listener. Both setText
 * overloads switch the button icon to a down arrow for comma-containing text and to the browse
 * icon otherwise. showDetail is an empty hook for subclasses.
 */
package bb.gui.swing;

import bb.gui.IconStore;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * Browser pane that accepts several comma-separated ids.
 */
public class MultipleBrowserPane extends BrowserPane {

	public MultipleBrowserPane() {
		super();
		this.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				browse();
			}
		});

	}

	public MultipleBrowserPane(boolean editable) {
		super(false, editable);
		this.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				browse();
			}
		});
	}

	public MultipleBrowserPane(boolean makeNew, boolean editable) {
		super(makeNew, editable);
		this.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				browse();
			}
		});
	}

	/**
	 * @param textFieldtext
	 */
	public void setText(String textFieldtext) {
		super.setText(textFieldtext);
		// A null text counts as a single id and gets the browse icon.
		if (textFieldtext != null && textFieldtext.contains(",")) {
			btnButton.setIcon(IconStore.DOWN_ARROW_16);
		} else {
			btnButton.setIcon(IconStore.BROWSE_ICON);
		}
	}

	/**
	 * @param textFieldtext
	 * @param addTooltipText
	 */
	public void setText(String textFieldtext, String addTooltipText) {
		super.setText(textFieldtext, addTooltipText);
		if (textFieldtext != null && textFieldtext.contains(",")) {
			btnButton.setIcon(IconStore.DOWN_ARROW_16);
		} else {
			btnButton.setIcon(IconStore.BROWSE_ICON);
		}
	}

	private void browse() {
		String text = txtTextField.getText();
		// A null text does nothing; otherwise surrounding spaces are trimmed before the comma
		// check, though spaces inside the list stay, so "A, B" yields " B".
		if (text != null) {
			text = text.trim();
			if (text.contains(",")) {
				// Example: "A,B" gives two ids and opens the menu; "A," gives only "A" because
				// split drops trailing empty strings, so its detail opens directly; "," gives an
				// empty array and shows the detail of "".
				String[] ids = text.split("\\,");
				if (ids.length >= 2)
					showPopupMenu(ids);
				else
					showDetail(ids.length > 0 ? ids[0] : "");
			} else {
				showDetail(text);
			}
		}
	}

	/**
	 * Override to show the detail of the given id.
	 * 
	 * @param text
	 */
	protected void showDetail(String text) {

	}

	/**
	 * @param ids
	 */
	private void showPopupMenu(String[] ids) {
		JPopupMenu idMenu = new JPopupMenu();
		for (int i = 0; i < ids.length; i++) {
			JMenuItem btnItem = new JMenuItem(ids[i], IconStore.GOTO_ICON);
			final String itemId = ids[i];
			btnItem.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {
					showDetail(itemId);
				}
			});
			idMenu.add(btnItem);
		}

		// The menu opens just below the pane at x = pane width minus button width.
		idMenu.show(this, this.getWidth() - btnButton.getWidth(), this.getHeight());
	}

}
