/*
 * Centered hyperlink cell whose click passes the cell value's text to the quote boilerplate
 * manager to show that boilerplate.
 */
package bb.gui.swing.renderer;

import bb.gui.sales.quote.boilerplate.QuoteBoilerPlateActionManager;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;

import java.awt.Component;

public class QuoteBPRenderer extends CenteredHyperRenderer implements ActionRenderer {

	public QuoteBPRenderer() {

	}

	public void actionPerformed(Component parent, Object value) {
		QuoteBoilerPlateActionManager.ShowBPUI(parent, value.toString());
	}

}
