/*
 * Shows a quantity and, when clicked, calls showInSipUI on the MRP action center. That class is
 * resolved at runtime from the main UI's package. A part key is wrapped as an inventory part
 * before the call, so the target always receives a BB2Part.
 */
package bb.gui.swing.browserpane;

import bb.common.BB2Part;
import bb.common.PartPK;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.swing.BrowserPane;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Method;
import java.math.BigDecimal;

/**
 * @Description -- InSIP's browser pane
 * 
 */
public class InSIPBrowserPane extends BrowserPane {
	PartPK pk = null;
	BB2Part part = null;
	public InSIPBrowserPane() {
		this.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				
				BB2Part selectedPart = null;
				// The part key wins when both are set; if neither is set, null is still passed to
				// the target method.
				if(pk != null){
    				selectedPart = new BB2Part(pk, "INVENTORY");
    			}else if(part != null){
    				selectedPart = part;
    			}
    			
    			String className = AbstractMainUI.getInstance().getGUIMainPackage() + ".pur.mrp.MrpActionCenter";
    			// Any reflective failure, or an exception thrown by the target, is caught and
    			// shown to the user.
    			try{
    				Class clazz = Class.forName(className);
    				Method m = clazz.getMethod("showInSipUI", new Class[]{BB2Part.class, Component.class});
    				m.invoke(clazz, new Object[]{selectedPart, InSIPBrowserPane.this});
    			} catch (Exception ex) {
    				ClientUtil.showException(ex);
    			}
			}
		});
	}
	
	public void setPartPK(PartPK pk, BigDecimal inSip) {
		this.pk = pk;
		this.setText(inSip);
	}

	public void setBB2Part(BB2Part part, BigDecimal  inSip) {
		this.part = part;
		this.setText(inSip);
	}
}
