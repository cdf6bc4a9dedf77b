/*
 * A date picker that starts on today or empty, with a button beside its pick button that clears
 * the date.
 */
package bb.gui.swing;

import bb.gui.IconStore;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;

import javax.swing.JPanel;

/**
 * Date field of the historical inventory reports, with a button that empties it.
 */
public class HistoricalInventoryDateBrowsePane extends JDatePicker {

	private BB2UIButton btnVoid = new BB2UIButton(IconStore.QUICKDELETE_ICON);

	/**
	 * Starts on today.
	 */
	public HistoricalInventoryDateBrowsePane() {
		this(true);
	}

	/**
	 * today false starts empty.
	 */
	public HistoricalInventoryDateBrowsePane(boolean today) {
		super(today ? new Date() : null);
		// The pick button is moved into a panel on the east side, with the clear button to its
		// right.
		remove(getPickButton());
		JPanel buttons = new JPanel(new BorderLayout(2, 0));
		buttons.setOpaque(false);
		buttons.add(getPickButton(), BorderLayout.WEST);
		buttons.add(btnVoid, BorderLayout.EAST);
		add(buttons, BorderLayout.EAST);
		btnVoid.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				setSelectedDate(null);
			}
		});
	}

	public BB2UIButton getVoidButton() {
		return btnVoid;
	}
}
