/*
 * Centered hyperlink cell that hands the raw cell value, not its text, to the RRMA manager's
 * detail view.
 */
package bb.gui.swing.renderer;

import bb.gui.sales.rrma.RRMAActionManager;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;

import java.awt.Component;

public class RRMARenderer extends CenteredHyperRenderer implements ActionRenderer {

	public RRMARenderer() {

	}

	@Override
	public void actionPerformed(Component parent, Object value) {
		RRMAActionManager.showDetailUI(parent, value);
	}

}
