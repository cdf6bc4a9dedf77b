/*
 * Opens the document behind a clicked payment cell. The screen is chosen by the prefix of the
 * upper-cased ID: DM, PA, APP, or anything else.
 */
package bb.gui.swing.renderer;

import bb.common.ApPrepayVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.acc.apprepay.ApPrepayUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;

import java.awt.Component;
import java.lang.reflect.Method;

public class APaymentRenderer extends CenteredHyperRenderer implements ActionRenderer {

	public void actionPerformed(Component parent, Object value) {
		String id = value.toString().toUpperCase();
		// Prefixes are tested in this order; an ID such as "APX1" matches none of them and falls
		// to the last branch, which opens it as a payable with isPA false.
		if (id.startsWith("DM")) {
			showDM(parent, id);
		}else if(id.startsWith("PA")){
			showAPayble(parent, id, true);
		}else if(id.startsWith("APP")){
			// Anything from the first dot on is dropped before the lookup, so "APP1001.2" becomes
			// "APP1001"; if no prepay exists for that key, a no-data message appears instead of a
			// tab.
			if (id.indexOf(".") > 0) {
				id = id.substring(0, id.indexOf("."));
			}
			try {
				ApPrepayVO vo = AccountingServerActionManager.getInstance().getApPrepayByPK(id);
				if (vo != null) {
					ApPrepayUI ui = new ApPrepayUI();
					ui.setVO(vo);
					AbstractMainUI.getInstance().showTab(ui);
				} else {
					CommonUI.showNoData(this);
				}
			} catch(ServerActionException e) {
				ClientUtil.showException(e);
			}
		}else {
			showAPayble(parent, id, false);
		}
		
		
	}
	
	private static void showDM(Component parent, String id) {
		AbstractMainUI.getInstance().invokeMethod("acc.dm.DMActionManager", "showDM",
				new Class[] {Component.class, String.class},
				new Object[] {parent, id});
	}
	
	private static void showAPayble(Component parent, String id, boolean isPA){
		try{
			String className = AbstractMainUI.getInstance().getGUIMainPackage() + "." + "acc.ap.APActionManager";
	        Class clazz = Class.forName(className);
	        Method m = clazz.getDeclaredMethod("showAPayble", Component.class, String.class, boolean.class);
	        // The null receiver requires the looked-up showAPayble to be static; any lookup or
	        // invocation failure is shown to the user.
	        m.invoke(null, parent, id, isPA);
		}catch(Exception e){
			ClientUtil.showException(e);
		}
	}

}
