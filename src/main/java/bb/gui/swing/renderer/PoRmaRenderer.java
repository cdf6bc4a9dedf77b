/*
 * Centered hyperlink cell that opens either a purchase order or an RMA from a number such as
 * "P123.4", found by reflection under the main GUI package.
 */
package bb.gui.swing.renderer;

import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;

import java.awt.Component;
import java.lang.reflect.Method;

public class PoRmaRenderer extends CenteredHyperRenderer implements ActionRenderer {

	public  PoRmaRenderer() {
	}

	public void actionPerformed(Component parent, Object value) {
		//get the package name
		String [] number = value.toString().split("\\.");
		String className=AbstractMainUI.getInstance().getGUIMainPackage();
		String methodName="";
		//check if it is PO or RMA
		if(number[0].toUpperCase().startsWith("P")){
			className=className+".pur.po.PurchaseOrderActionManager";
			methodName="showPurchaseOrder";
		}else{
			className=className+".sales.rma.RmaActionManager";
			methodName="showRma";
		}
		
		try{
			//get the class
			Class clazz=Class.forName(className);
			//get the usage method
			Method m=clazz.getMethod(methodName, new Class[]{Component.class,String.class});
			//invoke the method
			m.invoke(clazz,new Object[]{parent,number[0]});
			
		} catch (Exception e) {
			// Failures in the class lookup, the method lookup or the call itself all end up in
			// this dialog.
			ClientUtil.showException(e);
		}

	
	}
}
