/*
 * Shows a return to vendor's line items and shipper items on two tabs. init puts an Items tab at
 * index 0, which holds the item table with a totals strip below it, and a Shipper tab at index 1,
 * which holds a table configured from an XML resource. setVO copies the record's totals, formatted
 * to two decimals, into the totals strip and loads both tables, adding or removing the Shipper tab
 * depending on whether shipper items exist.
 */
package bb.gui.pur.rtv;

import bb.common.ReturnToVendorVO;
import bb.gui.ClientUtil;
import bb.gui.base.TotalNumbersPane;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.HyperElementTable;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

public class RTVUITablePane extends JTabbedPane
{

	JPanel itemPane = new JPanel();
	BorderLayout itemPaneLayout = new BorderLayout();
	JPanel tablePane = new JPanel();
	BorderLayout borderLayout1 = new BorderLayout();
	TotalNumbersPane totalNumberPane = new TotalNumbersPane(0);
	RTVItemTable table = new RTVItemTable(false);
	JPanel offLinePane = new JPanel();
	BorderLayout offLinePaneLayout = new BorderLayout();
	JScrollPane offLineScroll = new JScrollPane();
	/**
	 * The shipper table's columns come from this classpath XML resource, so that file has to exist
	 * at this path when the pane is built.
	 */
	private HyperElementTable offLineTable = new HyperElementTable("/bb/gui/conf/resource/RtvShipperItemListResult.xml");
	JScrollPane tableScroll = new JScrollPane();

	RTVUI ui = null;

	public RTVUITablePane(RTVUI ui)
	{
		this.ui = ui;
		init();
	}

	/**
	 * Tabs are added in a fixed order, Items before Shipper, which setVO relies on when it puts
	 * the Shipper tab back at index 1.
	 */
	private void init()
	{
		itemPane.setLayout(itemPaneLayout);
		tablePane.setLayout(borderLayout1);
		this.add(itemPane, PurchasingUtil.getString("RTVUITablePane.Items"));
		itemPane.add(tablePane, BorderLayout.CENTER);
		tableScroll.getViewport().add(table, null);
		tablePane.add(totalNumberPane, java.awt.BorderLayout.SOUTH);
		offLinePane.setLayout(offLinePaneLayout);

		offLineScroll.getViewport().add(offLineTable, null);
		offLinePane.add(offLineScroll, java.awt.BorderLayout.CENTER);
		this.add(offLinePane, PurchasingUtil.getString("RTVUITablePane.Shipper"));
		tablePane.add(tableScroll, java.awt.BorderLayout.CENTER);
	}

	/**
	 * The vo must be non-null because its getters are called with no check; each call replaces the
	 * totals and the table contents shown before.
	 */
	public void setVO(ReturnToVendorVO vo)
	{
		// The subtotal is filled from the AP net amount; the freight, grand total and tax values
		// each pass through the same two-digit formatter.
		totalNumberPane.setFreight(ClientUtil.getNumberStringWithTwoDigitsWithEmpty((vo.getTotalFreight())));
		totalNumberPane.setGrantTotal(ClientUtil.getNumberStringWithTwoDigitsWithEmpty((vo.getGrantTotal())));
		totalNumberPane.setSubTotal(ClientUtil.getNumberStringWithTwoDigitsWithEmpty((vo.getApNet())));
		totalNumberPane.setTax(ClientUtil.getNumberStringWithTwoDigitsWithEmpty((vo.getTotalTax())));
		table.installTableData(vo.getRtvItems());
		// A null or empty shipper list removes the Shipper tab entirely. A later RTV with shipper
		// items puts it back after the Items tab.
		if(vo.getBb2ShipperItems() == null || vo.getBb2ShipperItems().size() == 0)
			this.remove(offLinePane);
		else {
			// indexOfComponent returns -1 when the tab is absent, so this check keeps a second
			// Shipper tab from being inserted when setVO runs again.
			if(indexOfComponent(offLinePane) < 0)
				insertTab(PurchasingUtil.getString("RTVUITablePane.Shipper"), null, offLinePane, null, 1);
			// Shipper rows are loaded only on this branch, so when the tab is removed its table
			// keeps the previous record's rows until the next non-empty list.
			offLineTable.installTableData(vo.getBb2ShipperItems());
		}
	}

}
