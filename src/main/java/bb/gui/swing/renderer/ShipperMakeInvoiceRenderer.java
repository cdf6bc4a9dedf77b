/*
 * Handles a click on a shipper number by opening the make-invoice screen, or, when the unbilled
 * company setting is on, first fetching the shipper to choose between that screen and
 * MakeUnbilledOrInvoiceDialog. The screen itself is built by reflection in getClientUI.
 */
package bb.gui.swing.renderer;

import bb.common.ShipperVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.ware.shipping.MakeUnbilledOrInvoiceDialog;

import java.awt.Component;
import java.lang.reflect.Method;

public class ShipperMakeInvoiceRenderer extends CenteredHyperRenderer implements ActionRenderer {
 
	public void actionPerformed(Component parent, Object value) {
		String snNumber = value.toString();
		if(CompanySettingsUtil.isUnbilled()) {	//暂不开单
			try {
			ShipperVO vo = WarehouseServerActionManager.getInstance().getShipperById(snNumber);
				// Only a status equal to UNBILLED, ignoring case, goes straight to the
				// make-invoice tab; any other status opens the dialog with the fetched VO.
				if(vo.getStatus().equalsIgnoreCase("UNBILLED")) {
			       AbstractMainUI.getInstance().showTab(getClientUI(parent, snNumber));
				} else {
					MakeUnbilledOrInvoiceDialog dlg=new MakeUnbilledOrInvoiceDialog(ClientUtil.getClientUIForComponent(parent), vo);
					dlg.setVisible(true);
				}
		   } catch (ServerActionException e) {
			  ClientUtil.showException(e);
		   }
		} else {
			  AbstractMainUI.getInstance().showTab(getClientUI(parent, snNumber));
		}
	}

	public ClientUI getClientUI (Component parent, String snNumber) {
		String className = AbstractMainUI.getInstance().getGUIMainPackage() + ".ware.shipping.ShipperActionManager";
		ClientUI clientUI = null;
		try {
			Class clazz = Class.forName(className);
			Method m = clazz.getMethod("getMakeInvoiceUI", new Class[]{Component.class,String.class});
			// The static getMakeInvoiceUI is found under the main GUI package at runtime; any
			// lookup or call failure is shown and null is returned.
			clientUI = (ClientUI) m.invoke(clazz, new Object[]{ClientUtil.getClientUIForComponent(parent), snNumber});
		} catch (Exception e) {
			ClientUtil.showException(e);
		} 
		return clientUI;
	}

}
