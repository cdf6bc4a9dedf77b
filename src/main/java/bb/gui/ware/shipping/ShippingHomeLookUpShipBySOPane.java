/*
 * Starts shipping for a sales order: the typed number is checked, the order's shipping result is
 * fetched from the warehouse server, and a SalesOrderShipUI is returned only after the result
 * passes each check in turn. The checks run as null result, hold, no shipping items, then
 * prepayment. Each failed check shows a message or dialog and returns null, so no ship UI opens.
 */
package bb.gui.ware.shipping;

import bb.common.ShippingResult;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.awt.Component;

import javax.swing.JOptionPane;

public class ShippingHomeLookUpShipBySOPane
    extends HomePageSingleTextFieldSearchPane {

	public ShippingHomeLookUpShipBySOPane() {
		super(WareHouseUtil.getString("ShippingHomeLookUpShipBySOPane.2ShipSO"),
				false);

		getTextField().setText("S");
	}
	
	@Override
	protected ClientUI getSearchResultUI(String input)
	throws ServerActionException {

		if ("".equalsIgnoreCase(input)) {
			CommonUI.showMessage(this,
			WareHouseUtil.getString("ShippingHomeLookUpShipBySOPane.PleaseInputSalesOrderNumber"));
			return null;
		} else {
			try {
			ShippingResult vo = WarehouseServerActionManager
			.getInstance().getSalesOrderShippingResult(input);
			if (vo==null){
				CommonUI.showNoData(this);
				return null;
			}
			else if(vo.isHold()){ 
				CommonUI.showMessage(this, WareHouseUtil.getString("ReceivingHomeReceiveFromPOPane.Orderishold"));
				return null;
			}
			else if (vo.getShippingItems().isEmpty()) {
				CommonUI.showMessage(this,
					WareHouseUtil.getString("ShippingHomeLookUpShipBySOPane.NoRecordstoship"));
					return null;
			} else {
				// prepayment not fully posted: ask the user before shipping
				if(vo.getArPrepayGl().compareTo(vo.getArPrepay())<0){
					// Climbs at most four parent levels, stopping at any component without a
					// parent, and uses the result as the dialog's parent so the dialog belongs to
					// an outer container rather than this small pane.
					Component c=getParent()!=null?getParent():this;	
					c=c.getParent()!=null?c.getParent():c;
					c=c.getParent()!=null?c.getParent():c;
					c=c.getParent()!=null?c.getParent():c;
				   // Only Yes continues; No or closing the dialog cancels shipping.
				   if(JOptionPane.YES_OPTION!=JOptionPane.showConfirmDialog(c , WareHouseUtil.getString("ShippingHomeLookUpShipBySOPane.continue"), WareHouseUtil.getString("ShippingHomeLookUpShipBySOPane.Selectanoption"), JOptionPane.YES_NO_OPTION) )
						return null;
				}
					SalesOrderShipUI ui = new SalesOrderShipUI();
					ui.setVO(vo);
					return  ui;
					}
			} catch (ServerActionException se) {
			
				// The stack trace is printed and the exception is rethrown, so the caller still
				// handles the server failure.
				se.printStackTrace();
				throw se;
			}
		}

	}
}
