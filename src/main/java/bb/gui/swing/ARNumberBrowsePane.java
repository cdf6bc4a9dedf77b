/*
 * Opens an accounts-receivable invoice for the number before the first colon. It calls
 * showARInvoice(Component, String) on ARInvoiceActionManager in the main GUI package, found by
 * reflection, and shows any failure to the user.
 */
package bb.gui.swing;

import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;

import java.awt.Component;
import java.lang.reflect.Method;

public class ARNumberBrowsePane extends MultipleOrderNumberBrowserPane {

	public void goTo(String orderNumber) {
		if(orderNumber.indexOf(":") != -1){
			orderNumber = orderNumber.substring(0,orderNumber.indexOf(":"));
		}	
		try{
			String className = AbstractMainUI.getInstance().getGUIMainPackage()+".acc.ar.ARInvoiceActionManager";
			Class clazz = Class.forName(className);
			Method m = clazz.getMethod("showARInvoice",new Class[]{Component.class,java.lang.String.class});
			// The Class object is passed as the target, which Method.invoke ignores only when the
			// method is static.
			m.invoke(clazz,new Object[]{this,orderNumber});
		}catch(Exception e){
			ClientUtil.showException(e);
		}
	}


}
