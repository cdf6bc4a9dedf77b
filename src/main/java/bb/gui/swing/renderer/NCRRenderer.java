/*
 * Centered hyperlink renderer whose click opens the NCR named by the cell value's text.
 */
package bb.gui.swing.renderer;

import bb.gui.quality.ncr.NcrActionManager;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;

import java.awt.Component;

public class NCRRenderer extends CenteredHyperRenderer implements ActionRenderer {
	

	public NCRRenderer() {
		super();
	}


	public void actionPerformed(Component parent, Object value) {
		NcrActionManager.showNcr(parent, value.toString());
	}
}
