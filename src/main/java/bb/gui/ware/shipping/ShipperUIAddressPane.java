/*
 * Lays out three address panes for a shipping document (party, ship-to and bill-to) side by side
 * in one row. Two flags choose the address type: vendor addresses for RTV, all address types when
 * allType is set, and the default panes otherwise. The first pane's title follows the same choice,
 * while the ship and bill titles never change.
 */
package bb.gui.ware.shipping;

import bb.common.Constant;
import bb.gui.addr.AddressUtil;
import bb.gui.base.OrderAddressPane;
import bb.gui.pur.PurchasingUtil;
import bb.gui.sales.SalesUtil;
import bb.gui.ware.WareHouseUtil;

import java.awt.GridLayout;

import javax.swing.JPanel;

public class ShipperUIAddressPane extends JPanel {

	public ShipperUIAddressPane(boolean isRTV) {
		this(isRTV, false);
	}

	/**
	 * Field initializers have already created default panes before this body runs, so the branches
	 * replace them; isRTV wins when both flags are true.
	 */
	public ShipperUIAddressPane(boolean isRTV, boolean allType) {
		if (isRTV) {
			vendorPane = new OrderAddressPane(Constant.CVAddressType.VENDOR);
			shipToPane = new OrderAddressPane(Constant.CVAddressType.VENDOR);
			billToPane = new OrderAddressPane(Constant.CVAddressType.VENDOR);
		} else if (allType) {
			vendorPane = new OrderAddressPane(Constant.CVAddressType.ALL);
			shipToPane = new OrderAddressPane(Constant.CVAddressType.ALL);
			billToPane = new OrderAddressPane(Constant.CVAddressType.ALL);
		}
		init(isRTV, allType);
	}

	/**
	 * Used as-is when neither flag is set, as in ShipperUI's single-argument call with false.
	 */
	OrderAddressPane vendorPane = new OrderAddressPane();
	OrderAddressPane shipToPane = new OrderAddressPane();
	OrderAddressPane billToPane = new OrderAddressPane();

	private void init(boolean isRTV, boolean allType) {
		if (isRTV) {
			vendorPane.setTitle(PurchasingUtil
					.getString("RTVUIAddressInfoPane.VendorTitle"));
		} else if (allType) {
			vendorPane.setTitle(AddressUtil
					.getString("CVAddressMultilingualTable.Address"));
		} else {
			vendorPane.setTitle(SalesUtil
					.getString("SalesOrderUIGeneralPane.CustomerTitle"));
		}

		shipToPane
				.setTitle(WareHouseUtil.getString("ShipperUIAddressPane.TitleShip"));
		billToPane
				.setTitle(WareHouseUtil.getString("ShipperUIAddressPane.TitleBill"));

		// Zero rows with three columns lets the grid add rows as needed; with three panes that is
		// one row of equal-width cells.
		this.setLayout(new GridLayout(0, 3, 0, 0));
		add(vendorPane, null);
		add(shipToPane, null);
		add(billToPane, null);
	}

}
