/*
 * Shows the summary of an on-time delivery result under the list: address ID and name on the first
 * row, then total item count, on-time item count and rate on the second. The constructor lays out
 * fixed label and field pairs and picks the on-time label from the kind of home-page pane it is
 * given. setData fills the fields from an OnTimeRateUIData result.
 */
package bb.gui.pur.po.ontime;

import bb.common.Constant;
import bb.gui.ClientUtil;
import bb.gui.base.ListUIInfoPane;
import bb.gui.pur.PurchasingUtil;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.browserpane.AddressBrowserPane;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class AbstractDeliveryRateListUIInfoPane extends JPanel implements ListUIInfoPane {
	private AddressBrowserPane txtAddressID = null;
	private DisplayTextField txtAddressName = new DisplayTextField();
	private DisplayTextField txtTotalItemCount = new DisplayTextField();
	private DisplayTextField txtOnTimeDelivedItemCount = new DisplayTextField();
	private DisplayTextField txtOnTimeDeliveryRate = new DisplayTextField();
	
	public AbstractDeliveryRateListUIInfoPane(boolean isVendor, AbstractDeliveryRateHomePagePane pane){
		// The browser pane is bound to vendor or customer addresses to match the report side.
		txtAddressID = new AddressBrowserPane(isVendor ? Constant.CVAddressType.VENDOR : Constant.CVAddressType.CUSTOMER);
		// -2.0 = preferred size, -1.0 = fill
		this.setLayout(new TableLayoutEx(
				new double[]{-2.0, -1.0, -2.0, -1.0, -2.0, -1.0},
				new double[]{-2.0, -2.0}, 5, 5));
		// Columns alternate label at preferred width and field filling the rest, across two rows.
		this.add(new JLabel(isVendor ? PurchasingUtil.getString("PurchaseOrderHomePageByDateSearchPane.VendorID") : SalesUtil.getString("SalesOrderHomePageByDateSearchPane.CustomerID")), "0,0");
		this.add(txtAddressID, "1,0");
		
		this.add(new JLabel(isVendor ? PurchasingUtil.getString("PurchaseOrderOnTimeRateUI.VendorName") : PurchasingUtil.getString("PurchaseOrderOnTimeRateUI.CustomerName")), "2,0");
		// The name field spans columns 3 to 5 so it takes the rest of the first row.
		this.add(txtAddressName, "3,0,5,0");
		
		
		this.add(new JLabel(PurchasingUtil.getString("PurchaseOrderOnTimeRateUI.TotalPoItemCount")), "0,1");
		this.add(txtTotalItemCount, "1,1");
		
		// Purchase and sales panes get their own on-time label; any other pane gets the work order
		// label.
		String onTimeDeliveryRate = null;
		if(pane instanceof PurchaseOrderHomePageDeliveryRatePane)
			onTimeDeliveryRate = PurchasingUtil.getString("PurchaseOrderOnTimeRateUI.OnTimeDelivedItemCount");
		else if( pane instanceof SalesOrderHomePageDeliveryRatePane )
			onTimeDeliveryRate = PurchasingUtil.getString( "SalesOrderOnTimeRateUI.OnTimeDelivedItemCount" );
		else
			onTimeDeliveryRate = PurchasingUtil.getString( "WorkOrderOnTimeRateUI.OnTimeDelivedItemCount" );
		
		this.add(new JLabel(onTimeDeliveryRate), "2,1");
		this.add(txtOnTimeDelivedItemCount, "3,1");
		
		this.add(new JLabel(PurchasingUtil.getString("PurchaseOrderOnTimeRateUI.OnTimeDeliveryRate")), "4,1");
		this.add(txtOnTimeDeliveryRate, "5,1");
	}
	
	public String getLayoutLocation() {
		return "South";
	}

	/**
	 * Data of another type, or a result without a value object, leaves the fields unchanged; the
	 * count fields show no decimals and the rate shows two plus a percent sign.
	 */
	public void setData(Object data) throws Exception {
		if(data instanceof OnTimeRateUIData){
			OnTimeRateUIData result = (OnTimeRateUIData)data;
			if(result.getVo() != null){
				txtAddressID.setText(result.getVo().getAddressInfo().getId());
				txtAddressName.setText(result.getVo().getAddressInfo().getName());
				txtTotalItemCount.setText(ClientUtil.getNumberString(result.getVo().getTotalItemCount(), 0));
				txtOnTimeDelivedItemCount.setText(ClientUtil.getNumberString(result.getVo().getOnTimeDelivedItemCount(), 0));
				txtOnTimeDeliveryRate.setText(ClientUtil.getNumberString(result.getVo().getOnTimeDeliveryRate(), 2)+ "%");
			}
		}
		
		// Runs for every call, whether or not the fields were filled.
		ClientUtil.setupWindow(this);
	}
}
