/*
 * Opens the vendor category screen from a VendorCategoriesVO cell, using the category that object
 * holds.
 */
package bb.gui.swing.renderer;

import bb.common.VendorCategoriesVO;
import bb.gui.addr.cv.VendorCategoryActionManager;
import bb.gui.swing.CenteredHyperRenderer;

import java.awt.Component;

public class VendorTypeRenderer extends CenteredHyperRenderer implements CustomRenderer {
	public void actionPerformed(Component parent, Object value) {
		// Only VendorCategoriesVO values open the vendor category; others are ignored.
		if(value instanceof VendorCategoriesVO){
			VendorCategoryActionManager.showVendorCategoryUI(parent, ((VendorCategoriesVO)value).getVendorCategory());
		}
	}
}
