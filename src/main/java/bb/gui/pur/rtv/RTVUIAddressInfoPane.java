/*
 * Panel laying out three address panes (vendor, bill-to, ship-to) in a single row of three equal
 * columns, 3 pixels apart; the owning window fills each pane through its setVO.
 */
package bb.gui.pur.rtv;

import bb.common.Constant;
import bb.gui.base.OrderAddressPane;
import bb.gui.pur.PurchasingUtil;

import java.awt.GridLayout;

import javax.swing.JPanel;

public class RTVUIAddressInfoPane extends JPanel
{

	GridLayout layout = new GridLayout();
	/**
	 * All three panes are created with the VENDOR address type; only their titles tell them apart.
	 */
	OrderAddressPane vendorPane = new OrderAddressPane(Constant.CVAddressType.VENDOR);
	OrderAddressPane billToPane = new OrderAddressPane(Constant.CVAddressType.VENDOR);
	OrderAddressPane shipToPane = new OrderAddressPane(Constant.CVAddressType.VENDOR);

	public RTVUIAddressInfoPane()
	{
		init();
	}

	private void init()
	{
		layout.setColumns( 3);
		layout.setHgap( 3);
		layout.setRows( 1);
		layout.setVgap( 0);
		setLayout(layout);
		vendorPane.setTitle( PurchasingUtil.getString( "RTVUIAddressInfoPane.VendorTitle"));
		shipToPane.setTitle( PurchasingUtil.getString( "RTVUIAddressInfoPane.ShipToTitle"));
		billToPane.setTitle( PurchasingUtil.getString( "RTVUIAddressInfoPane.BillToTitle"));
		// The order of these adds sets the left-to-right order: vendor, bill-to, ship-to.
		this.add( vendorPane, null);
		this.add( billToPane, null);
		this.add( shipToPane, null);
	}



}
