/*
 * Hyperlink renderer that opens the on-loan view for a row's part, given as a PartPK or a BB2Part;
 * any other value is ignored.
 */
package bb.gui.swing.renderer;

import bb.common.BB2Part;
import bb.common.PartPK;
import bb.gui.pur.mrp.MrpActionCenter;

import java.awt.Component;

public class OnLoanRenderer extends ZeroNoClickRightHyperRenderer implements MRPActionRenderer {
	public OnLoanRenderer() {
	}

	public void actionPerformed(Component parent, Object value) {
		if (value instanceof PartPK) {
			MrpActionCenter.showOnloanUI((PartPK) value, parent);
		} else if (value instanceof BB2Part) {
			BB2Part part = (BB2Part) value;
			MrpActionCenter.showOnloanUI(part, parent);
		}
	}
}
