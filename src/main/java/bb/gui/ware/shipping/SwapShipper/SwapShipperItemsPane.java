/*
 * Shows the items of a swap shipper in a tabbed pane. The first tab scrolls the item table, and
 * setVO adds read-only comment and private-note text areas as further tabs.
 */
package bb.gui.ware.shipping.SwapShipper;

import bb.common.SwapShipperVO;
import bb.gui.base.GeneralUtil;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;

public class SwapShipperItemsPane extends JPanel {

	private SwapShipperitemTable itemsTable = new SwapShipperitemTable();

	private JTabbedPane tab = new JTabbedPane();

	private JTextArea txtComments = new JTextArea();

	private JTextArea txtPrivateNotes = new JTextArea();

	public SwapShipperItemsPane() {
		setLayout(new BorderLayout());
		add(tab);
		tab.addTab(GeneralUtil.getString("General.Items"), new JScrollPane(itemsTable));
		setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 5));
		txtComments.setEditable(false);
		txtPrivateNotes.setEditable(false);
	}

	/**
	 * A null vo leaves everything unchanged. The comment and note tabs are added only when the
	 * matching string is non-null and non-empty, so a shipper without comments or notes shows just
	 * the items tab.
	 */
	public void setVO(SwapShipperVO vo) {
		if (vo != null) {
			itemsTable.installTableData(vo.getSwapShipperItems());

			if (vo.getComments() != null && !vo.getComments().isEmpty()) {
				tab.addTab(GeneralUtil.getString("General.Comments"), new JScrollPane(txtComments));
				txtComments.setText(vo.getComments());
			}
			if (vo.getNotes() != null && !vo.getNotes().isEmpty()) {
				tab.addTab(GeneralUtil.getString("General.PrivateNotes"), new JScrollPane(txtPrivateNotes));
				txtPrivateNotes.setText(vo.getNotes());
			}
		}
	}
}
