/*
 * Opens a ShipperItemUI filled with the clicked cell's ShipperItemVO as a new main-window tab;
 * values of any other type do nothing.
 */
package bb.gui.swing.renderer;

import bb.common.ShipperItemVO;
import bb.gui.AbstractMainUI;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.ware.shipping.ShipperItemUI;

import java.awt.Component;

public class ShipperItemRenderer extends CenteredHyperRenderer implements CustomRenderer {

	public void actionPerformed(Component parent, Object value) {
		if (value instanceof ShipperItemVO) {
			ShipperItemVO vo = (ShipperItemVO) value;
	    	ShipperItemUI ui = new ShipperItemUI();
	    	ui.setVO(vo);
	    	AbstractMainUI.getInstance().showTab(ui); 
		}
	}
}
