/*
 * Puts the receiver item table and a box table in two tabs, each in its own scroll pane, filling
 * the panel's centre. Only the item table is handed out through a getter.
 */
package bb.gui.ware.pr;

import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

public class PRDetailUIItemTablePane extends JPanel {

	private JTabbedPane tab = new JTabbedPane();
	/**
	 * false keeps the description out of the grid's columns.
	 */
	PRDetailUIItemTable itemTable = new PRDetailUIItemTable(false);
	PRDetailUIBoxTable boxTable = new PRDetailUIBoxTable();

	public PRDetailUIItemTablePane() {
		this.setLayout(new BorderLayout());
		tab.addTab(WareHouseUtil.getString("PRDetailUIItemTablePane.Items"), new JScrollPane(itemTable));
		tab.addTab(WareHouseUtil.getString("PRDetailUIItemTablePane.Boxes"), new JScrollPane(boxTable));
		add(tab, BorderLayout.CENTER);
	}

	public PRDetailUIItemTable getItemTable() {
		return itemTable;
	}
}
