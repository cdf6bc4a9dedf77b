/*
 * Opens the part traceability view when the clicked cell holds a PartPK; any other value, null
 * included, is ignored.
 */
package bb.gui.swing.renderer;

import bb.common.PartPK;
import bb.gui.eng.part.PartActionManager;
import bb.gui.swing.BooleanHyperRenderer;

import java.awt.Component;

public class TracableRenderer extends BooleanHyperRenderer implements MRPActionRenderer {
	public void actionPerformed(Component parent, Object value) {
		if (value instanceof PartPK) {
			PartPK pk = (PartPK)value;
			PartActionManager.showPartTraceable(parent, pk);
		}
	}
}
