/*
 * Hyperlink renderer that opens the nonproductive picking record named by the clicked cell.
 */
package bb.gui.swing.renderer;

import bb.gui.ClientUtil;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.ware.nonproductivePicking.NonproductivePickingActionManager;

import java.awt.Component;

public class NonproductivePickingRenderer extends CenteredHyperRenderer implements ActionRenderer {

	public NonproductivePickingRenderer(){
		
	}

	public void actionPerformed(Component parent, Object value) {
		try {
			if (value != null) {
			    String npNumber = value.toString();
		        // Everything from the first dot is dropped, so "1024.0" opens "1024"; null values
		        // are ignored, and failures are shown against the parent.
		        int index = npNumber.indexOf(".");
		        if (index >= 0) {
		            npNumber = npNumber.substring(0, index);
		        }
		        NonproductivePickingActionManager.showDetailUI(parent, npNumber);
		    }
		} catch (Exception e) {
			ClientUtil.showException(parent, e);
		}
	}
	
	
}
