/*
 * Puts one purchase order read from a file into a panel: five header fields in a two-row grid at
 * the top and the item rows in a scrolling table filling the space below. The constructor builds
 * the layout first and then copies the data object into the fields and the table, and only the
 * constructor calls setVO.
 */
package bb.gui.pur.po;

import bb.common.Constant;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.browserpane.AddressBrowserPane;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Shows purchase order data read from a file for checking before import.
 */
public class PurchaseOrderAddFromFileItemPane extends JPanel {
	PurchaseOrderItemFromFileTable table = new PurchaseOrderItemFromFileTable();
	PurchaseOrderFromFileData data;

	private DisplayTextField txtOrderNumber = new DisplayTextField();

	private DisplayTextField txtRelatedDoc = new DisplayTextField();

	private DisplayTextField txtCurrency = new DisplayTextField();

	private AddressBrowserPane txtVendorId = new AddressBrowserPane(
			Constant.CVAddressType.VENDOR);

	private DisplayTextField txtVendorName = new DisplayTextField();
	
	public PurchaseOrderAddFromFileItemPane(PurchaseOrderFromFileData data) {
		this.data = data;
		init();
		setVO(this.data);
	}
	
	/**
	 * The order number field is filled from the file's vendor sales order value, and the table
	 * gets the data's item list.
	 */
	private void setVO(PurchaseOrderFromFileData data){
		this.table.installTableData(data.getItems());
		txtOrderNumber.setText(data.getVendorSalesOrder());
		txtRelatedDoc.setText(data.getRelatedDoc());
		txtCurrency.setText(data.getCurrency());
		txtVendorId.setText(data.getVendorId());
		txtVendorName.setText(data.getVendorName());
	}

	private void init() {
		this.setLayout(new BorderLayout());
		// -2.0 = preferred size, -1.0 = fill remaining space
		JPanel topPane = new JPanel(new TableLayoutEx(
						new double[] {
								-2.0,
								-1.0,
								-2.0,
								-1.0,
								-2.0,
								-1.0 },
						new double[] {
								-2.0,
								-2.0 },
						0, 0));
		this.add(topPane, BorderLayout.NORTH);
		// Added without a constraint, the table's scroll pane goes to the BorderLayout center and
		// takes all space left below the header grid.
		this.add(new JScrollPane(table));
		topPane.add(new JLabel(PurchasingUtil.getString("PurchaseOrderAddFromFileItemPane.PONumber")),
				"0,0");
		topPane.add(txtOrderNumber, "1,0");
		
		topPane.add(
				new JLabel(PurchasingUtil.getString("PurchaseOrderAddFromFileItemPane.RelatedDoc")),
				"2,0");
		topPane.add(txtRelatedDoc, "3,0");

		topPane.add(
				new JLabel(PurchasingUtil.getString("PurchaseOrderAddFromFileItemPane.Currency")),
				"4,0");
		topPane.add(txtCurrency, "5,0");

		topPane.add(new JLabel(PurchasingUtil.getString("PurchaseOrderAddFromFileItemPane.VendorId")),
				"0,1");
		topPane.add(txtVendorId, "1,1");

		topPane.add(
				new JLabel(PurchasingUtil.getString("PurchaseOrderAddFromFileItemPane.VendorName")),
				"2,1");
		// This constraint spans columns 3 through 5 of row 1. The vendor name therefore also
		// covers the last label-field pair, which row 1 leaves empty.
		topPane.add(txtVendorName, "3,1,5,1");
	}
}
