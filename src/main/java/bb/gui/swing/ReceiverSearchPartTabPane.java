/*
 * Lets the user jump to a part's panel inside a scrolled container. Choosing an entry in the
 * centre combo box scrolls the viewport of scrollPane so that the SearchPart child of conPane with
 * that part number sits at the top. That lookup matches exactly and ignores case. The optional
 * search panel takes typed text and scrolls to a part whose number starts with it. The last hit is
 * kept in oldPartNumber, so repeating the same search can move past it. Both paths end in the
 * private doSearch(String, boolean).
 */
package bb.gui.swing;

import bb.gui.ClientUtil;
import bb.gui.base.GeneralUtil;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.TreeSet;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class ReceiverSearchPartTabPane extends JPanel {

	private JComboBox comboBox;

	private JScrollPane scrollPane;

	private JPanel conPane;

	/**
	 * Made editable only in the second constructor; initData fills its list and removePart trims
	 * it.
	 */
	private JComboBox txtPartNumber = new JComboBox();

	private BB2UIButton btnSearch = new BB2UIButton(GeneralUtil.getString("ReceiverSearchPartTabPane.Search"));

	/**
	 * Part number of the last prefix-search hit. It starts empty, and a prefix match is never
	 * empty, so the first hit always counts as new.
	 */
	private String oldPartNumber = "";

	public ReceiverSearchPartTabPane(JScrollPane scroll, JPanel pane) {
		scrollPane = scroll;
		conPane = pane;

		this.setLayout(new BorderLayout());

		comboBox = new JComboBox();
		// Fires on each selection, including programmatic ones made through showSelectedItem.
		comboBox.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				doSearch();
			}
		});
		this.add(comboBox, BorderLayout.CENTER);
	}

	public ReceiverSearchPartTabPane(JScrollPane scroll, JPanel pane, boolean showSearchPane) {
		scrollPane = scroll;
		conPane = pane;

		this.setLayout(new BorderLayout());

		comboBox = new JComboBox();
		comboBox.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				doSearch();
			}
		});
		this.add(comboBox, BorderLayout.CENTER);

		txtPartNumber.setEditable(true);
		if (showSearchPane) {
			JPanel searchPane = new JPanel(new BorderLayout());

			searchPane.add(txtPartNumber);
			searchPane.add(btnSearch, BorderLayout.EAST);

			btnSearch.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					doTxtSearch();
				}
			});

			txtPartNumber.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					doTxtSearch();
				}
			});

			this.add(searchPane, BorderLayout.EAST);
			
			ClientUtil.setupEnterKey(searchPane, btnSearch);
		}
	}

	private void doTxtSearch() {
		// Trims first so stray spaces do not break the prefix match. A null selection becomes an
		// empty string, which doSearch ignores.
		ClientUtil.trimWindowTextFields(txtPartNumber, true);
		String partNumber = txtPartNumber.getSelectedItem() == null ? "" : txtPartNumber.getSelectedItem().toString();
		doSearch(partNumber, true);
	}

	protected void doSearch() {
		Object o = comboBox.getSelectedItem();
		if (ClientUtil.isNullObject(o))
			return;

		// Entries may be "item , part" strings; only the part number is searched for, as an exact
		// match.
		doSearch(getPartNumber(o.toString()), false);
	}

	private void doSearch(String partNumber, boolean like) {
		if (partNumber == null || partNumber.isEmpty())
			return;

		// Largest scroll offset the viewport can reach: content height minus visible height, e.g.
		// 1000 - 300 = 700. Every target y is clamped to it, so a part at y 850 scrolls the view
		// to 700 rather than past the end.
		double max = conPane.getSize().getHeight() - scrollPane.getViewport().getSize().getHeight();
		int count = conPane.getComponentCount();
		// Scans conPane's children in order and stops at the first one it scrolls to; children
		// that are not SearchPart are skipped.
		for (int i = 0; i < count; i++) {
			Component c = conPane.getComponent(i);
			if (c instanceof SearchPart) {
				SearchPart partPane = (SearchPart) c;
				if (like) {
					// The prefix match is case-sensitive, unlike the exact match below.
					if (partPane.getPartNumber().startsWith(partNumber)) {
						// A new hit is scrolled to and remembered.
						if (!partPane.getPartNumber().equals(oldPartNumber)) {
							oldPartNumber = partPane.getPartNumber();
							Point p = c.getLocation();
							p.setLocation(0, Math.min(max, p.y));
							scrollPane.getViewport().setViewPosition(p);
							return;
						}
						else {
							// same part searched again: only scroll if not already in view
							Point p = c.getLocation();
							// True only when the part sits below max. Otherwise the loop goes on
							// to the next matching part, so repeating a search moves to a
							// following match instead of staying put.
							if (p.y != Math.min(max, p.y)) {
								p.setLocation(0, Math.min(max, p.y));
								scrollPane.getViewport().setViewPosition(p);

								return;
							}
						}
					}
				}
				else if (partPane.getPartNumber().equalsIgnoreCase(partNumber)) {
					Point p = c.getLocation();
					p.setLocation(0, Math.min(max, p.y));
					scrollPane.getViewport().setViewPosition(p);

					return;
				}
			}
		}
	}

	/**
	 * Returns the trimmed text after the first comma when a comma appears after position 0, e.g.
	 * "3 , ABC" gives "ABC" and "1,A,B" gives "A". Text with no comma, or with one only at
	 * position 0, is returned whole.
	 */
	private String getPartNumber(String item) {
		if (item.indexOf(",") > 0) {
			String[] items = item.split(",");
			return items[1].trim();
		}
		else
			return item;
	}

	public void showSelectedItem(String partNumber) {
		comboBox.setSelectedItem(partNumber);
	}

	public void addPart(String partNumber) {
		comboBox.addItem(partNumber);
	}

	public void clearPart() {
		comboBox.removeAllItems();
	}

	public void removePart(Short itemNumber, String partNumber) {
		// Removes the centre entry in the itemNumber + " , " + partNumber form that getPartNumber
		// splits; the search list is keyed by the bare part number.
		comboBox.removeItem(itemNumber + " , " + partNumber);
		txtPartNumber.removeItem(partNumber);
	}

	public void initData(TreeSet<String> partNumbers) {
		// Replaces the whole search list; the TreeSet gives it a sorted order with no duplicates.
		txtPartNumber.setModel(new DefaultComboBoxModel(new Vector(partNumbers)));
	}
}
