/*
 * Renders a goods-breed id as a centered hyperlink cell and, when acted on, opens that breed's
 * detail window through CustomGoodsBreedActionManager using the cell value's string form.
 */
package bb.gui.hr.custom;

import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;

import java.awt.Component;

public class CustomGoodsBreedRenderer extends CenteredHyperRenderer
		implements ActionRenderer {
	public void actionPerformed(Component parent, Object value) {
		CustomGoodsBreedActionManager.showDetailUI(parent, value.toString());
	}
}
