/*
 * Opens the vendor group user screen for a clicked VendorGroupUserVO, passing the whole object;
 * other values do nothing.
 */
package bb.gui.swing.renderer;

import bb.common.VendorGroupUserVO;
import bb.gui.pur.vg.VgUserActionManager;
import bb.gui.swing.CenteredHyperRenderer;

import java.awt.Component;

public class VgUserRenderer extends CenteredHyperRenderer implements CustomRenderer {
	public void actionPerformed(Component parent, Object value) {
		if (value instanceof VendorGroupUserVO)
			VgUserActionManager.showVgUserUI(parent, (VendorGroupUserVO)value);
	}
}
