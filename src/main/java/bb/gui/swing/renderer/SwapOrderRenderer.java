/*
 * Opens the swap-order detail UI for the clicked value as a string, left-aligned; null does
 * nothing and any exception is shown against the parent.
 */
package bb.gui.swing.renderer;

import bb.gui.ClientUtil;
import bb.gui.pur.swap.SwapOrderActionManager;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.LeftHyperRenderer;

import java.awt.Component;

public class SwapOrderRenderer extends LeftHyperRenderer implements ActionRenderer{

	@Override
	public void actionPerformed(Component parent, Object value) {
		try {
			if (value != null) {
				SwapOrderActionManager.showDetailUI(parent, value.toString());
			}
		} catch (Exception e) {
			ClientUtil.showException(parent, e);
		}
	}

}
