/*
 * Window for choosing which items of a proforma shipper get part labels printed. It is built from
 * the parent ProformaShipperUI's vo: the title carries the proforma invoice number and the table
 * lists its items, with a selection column first. Before printing, the print button checks that at
 * least one row is ticked and otherwise shows a message and stops. Printing builds a setting pane,
 * then a generator from that pane, and passes the parent's whole vo as template data.
 */
package bb.gui.ware.invoice;

import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.PrintButton;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.renderer.BB2PartRenderer;
import bb.gui.swing.renderer.SORenderer;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

import twaver.ElementAttribute;

public class ProformaShipperPartLabelUI extends ClientUI implements
		PrintableDetailUI {

	/**
	 * Must already hold a loaded vo when this window is constructed, because init reads it.
	 */
	ProformaShipperUI parent;
	HyperElementTable table = new HyperElementTable();
	ButtonPane windowButtonPane = ButtonPaneFactory
			.createButtonPane("help,print|,close");

	ProformaShipperPartLabelUISettingPane settingPane;

	public ProformaShipperPartLabelUI(ProformaShipperUI parent) {
		this.parent = parent;
		init();
		ClientUtil.setupWindow(this);
	}

	private void init() {
		this.setTitle(WareHouseUtil.getString("ProformaShipperPartLabelUI.PartLabelProFormaSHIPPER") + " "
				+ parent.vo.getPfInvoiceNumber());
		JTabbedPane pane = new JTabbedPane();
		pane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		this.add(pane);
		this.add(windowButtonPane, BorderLayout.SOUTH);

		pane.addTab(WareHouseUtil.getString("ProformaShipperPartLabelUI.Items"), new JScrollPane(table));

		initTable();
		// Rows are installed only after initTable has registered the columns.
		table.installTableData(parent.vo.getProformaInvoiceItems());

		((PrintButton) (windowButtonPane.getPrintButton()))
				.setOperationBeforPrint(new PrintButton.OperationBeforePrint() {

					// Returning false stops the print and follows a message telling the user
					// nothing is selected.
					public boolean canPrint() {
						boolean canPrint = !table.getSelectedObjects().isEmpty();
						if (!canPrint) {
							CommonUI
									.showMessage(
											ProformaShipperPartLabelUI.this,
											WareHouseUtil.getString("ProformaShipperPartLabelUI.NoSelection"));
						}
						return canPrint;
					}

				});
	}

	private void initTable() {
		// Print selection column
		ArrayList<ElementAttribute> attributes = table
				.getSelectableAttributes(WareHouseUtil.getString("ProformaShipperPartLabelUI.PrintLabel"), true,
						true);
		// ID
		attributes.add(HyperElementTable.createClientProperty(
				"bb2.pfInvoiceItemNumber", WareHouseUtil.getString("InvoiceUIItemTable.ID"), false));
		// SO
		attributes.add(HyperElementTable.createClientProperty(
				"bb2.pk.salesOrderNumber", WareHouseUtil.getString("InvoiceUIItemTable.SO"), false,
				new SORenderer()));
		// ItemNumber
		attributes.add(HyperElementTable.createClientProperty(
				"bb2.pk.salesOrderItem", WareHouseUtil.getString("InvoiceUIItemTable.SOItem"), false,
				new CenteredRenderer()));
		// Cust PO
		attributes.add(HyperElementTable.createClientProperty(
				"bb2.purchaseOrderNumber", WareHouseUtil.getString("InvoiceUIItemTable.CustPO"), false));
		// Part
		attributes.add(HyperElementTable.createClientProperty(
				"bb2.Object:bb.common.BB2Part:partNumber+partType+partFrom",
				WareHouseUtil.getString("InvoiceUIItemTable.Part"), false, new BB2PartRenderer()));
		// Description
		attributes.add(HyperElementTable.createClientProperty(
				"bb2.description", WareHouseUtil.getString("InvoiceUIItemTable.Description"), false,
				true));
		// Qty Shipped
		attributes.add(HyperElementTable.createClientProperty(
				"bb2.qtyShipped", WareHouseUtil.getString("InvoiceUIItemTable.QtyShipped"), false,
				new RightRenderer()));
		// Unit
		attributes.add(HyperElementTable.createClientProperty(
				"bb2.unit", WareHouseUtil.getString("InvoiceUIItemTable.Unit"), false,
				new CenteredRenderer()));
		table.registerElementClassAttributes(BB2Node.class, attributes);
		table.initExtendColumn();
		table.setEditable(true);
	}

	public TemplateGenerator getConcretGenerator() {
		// Uses the pane created by getConcretSettingPane; if that has not run yet, null is passed.
		return new ProformaShipperPartLabelUIPrintGenerator(settingPane);
	}

	public PrintSettingPane getConcretSettingPane() {
		// Builds a new pane on each call and keeps it for the generator.
		return settingPane = new ProformaShipperPartLabelUISettingPane(this);
	}

	public Object[] getTemplatePrintData() {
		// The template gets the parent shipper's whole vo, not just the ticked rows.
		return new Object[] { parent.vo };
	}

}
