/*
 * Panel that shows a read-only ShipOwnerAttributeTable in a scroll pane filling its centre, with
 * 10-pixel border-layout gaps.
 */
package bb.gui.plan.shiplist;

import bb.gui.ClientUtil;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class ShipOwnerAttributeTablePane extends JPanel {

	BorderLayout layout = new BorderLayout();

	JScrollPane scroll = new JScrollPane();

	/**
	 * Built with false, so this pane never allows editing.
	 */
	ShipOwnerAttributeTable table = new ShipOwnerAttributeTable(false);

	ShipOwnerUI ui = null;

	public ShipOwnerAttributeTablePane(ShipOwnerUI ui) {
		this.ui = ui;
		// Any exception from building the layout is shown to the user instead of being thrown,
		// leaving the panel possibly half-built.
		try {
			init();
		} catch (Exception ex) {
			ClientUtil.showException(ex);
		}
	}

	private void init() {
		layout.setHgap(10);
		layout.setVgap(10);
		this.setLayout(layout);
		scroll.getViewport().add(table, null);
		this.add(scroll, BorderLayout.CENTER);
	}
}
