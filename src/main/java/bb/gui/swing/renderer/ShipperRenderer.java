/*
 * Routes a click on a document number to a detail view by its upper-cased prefix: LNSH loads an
 * on-loan shipper into a tab, TSH and SWS go to the transfer and swap managers, and the rest go to
 * showShipper, which calls a manager by reflection.
 */
package bb.gui.swing.renderer;

import bb.common.OnloanShipperVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.ware.shipping.OnLoanShipperDetailUI;
import bb.gui.ware.shipping.SwapShipper.SwapShipperActionManager;
import bb.gui.ware.shipping.transfershipper.TransferShipperActionManager;

import java.awt.Component;
import java.lang.reflect.Method;

public class ShipperRenderer extends CenteredHyperRenderer implements ActionRenderer {

	public void actionPerformed(Component parent, Object value) {
		// Upper-casing lets lower-case numbers match the prefixes, and the upper-cased form is
		// what every handler receives.
		String id = value.toString().toUpperCase();
		if (id.startsWith("LNSH")) {
			try {
				OnloanShipperVO shipperVo = WarehouseServerActionManager.getInstance().getOnloanShipperById(id);
				OnLoanShipperDetailUI ui = new OnLoanShipperDetailUI();
				ui.setVO(shipperVo);
				AbstractMainUI.getInstance().showTab(ui);
			} catch (ServerActionException e) {
				ClientUtil.showException(e);
			}
		} else if(id.startsWith("TSH")) {
			//调拨单：直接弹出明细界面
			TransferShipperActionManager.showDetailUI(parent, id);
		}else if(id.startsWith("SWS")) {
			//置换单：直接弹出明细界面
			SwapShipperActionManager.showDetailUI(parent, id);
		} else {
			showShipper(parent, id);
		}
	}
	
	private static void showShipper(Component parent,String id) {
		try {
			String className = AbstractMainUI.getInstance().getGUIMainPackage()+"."+"ware.shipping.ShipperActionManager";
			String methodName = "showShipper";
			// RMAR numbers go to the RMA receiver manager's showRMAReceiver, all others to the
			// shipper manager's showShipper, both under the main GUI package.
			if(id.startsWith("RMAR")) {
				className = AbstractMainUI.getInstance().getGUIMainPackage()+"."+"ware.receiving.rmareceiving.RMAReceiverActionManager" ;
				methodName = "showRMAReceiver";
			}
			Class clazz = Class.forName(className);
			Method m = clazz.getDeclaredMethod(methodName, new Class[]{Component.class,String.class});
			// The null target requires the looked-up method to be static; any reflection or
			// handler failure is shown.
			m.invoke(null, new Object[]{parent, id});
		} catch (Exception e) {
			ClientUtil.showException(e);
		} 
	}

}
