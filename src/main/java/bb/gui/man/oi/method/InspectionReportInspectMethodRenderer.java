/*
 * Link renderer for the id column: its action casts the clicked value to an Integer ii and opens
 * that method's detail view in a tab.
 */
package bb.gui.man.oi.method;

import bb.gui.AbstractMainUI;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;

import java.awt.Component;

public class InspectionReportInspectMethodRenderer extends CenteredHyperRenderer
		implements ActionRenderer {
	public void actionPerformed(Component parent, Object value) {
		AbstractMainUI.getInstance().showTab(
				InspectionReportInspectMethodActionManager.createDetailUI(parent, (Integer) value));
	}
}
