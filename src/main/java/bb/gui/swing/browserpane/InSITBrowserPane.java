/*
 * Shows a quantity and, when clicked, calls showInSitUI on the MRP action center. That class is
 * resolved at runtime from the main UI's package. A part key is wrapped as an inventory part
 * before the call.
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
 * @Description -- InSIT's browser pane
 * 
 */
public class InSITBrowserPane extends BrowserPane {
	PartPK pk = null;
	BB2Part part = null;
	public InSITBrowserPane() {
		this.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				
				BB2Part selectedPart = null;
				// The part key wins over the part; if neither is set, null is passed to the
				// target.
				if(pk != null){
    				selectedPart = new BB2Part(pk, "INVENTORY");
    			}else if(part != null){
    				selectedPart = part;
    			}
    			
    			String className = AbstractMainUI.getInstance().getGUIMainPackage() + ".pur.mrp.MrpActionCenter";
    			// A missing class or method, or an error raised inside the call, is caught and
    			// shown to the user.
    			try{
    				Class clazz = Class.forName(className);
    				Method m = clazz.getMethod("showInSitUI", new Class[]{BB2Part.class, Component.class});
    				m.invoke(clazz, new Object[]{selectedPart, InSITBrowserPane.this});
    			} catch (Exception ex) {
    				ClientUtil.showException(ex);
    			}
			}
		});
	}
	
	public void setPartPK(PartPK pk, BigDecimal inSit) {
		this.pk = pk;
		this.setText(inSit);
	}

	public void setBB2Part(BB2Part part, BigDecimal  inSit) {
		this.part = part;
		this.setText(inSit);
	}
}
