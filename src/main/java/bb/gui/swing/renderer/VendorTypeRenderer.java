package bb.gui.swing.renderer;

import bb.common.PartDiscountVO;
import bb.common.VendorCategoriesVO;
import bb.gui.addr.cv.VendorCategoryActionManager;
import bb.gui.swing.CenteredHyperRenderer;

import java.awt.Component;

public class VendorTypeRenderer extends CenteredHyperRenderer implements CustomRenderer {
	public void actionPerformed(Component parent, Object value) {
		// The check is for PartDiscountVO but the cast is to VendorCategoriesVO, so this branch
		// throws ClassCastException unless the value is both types.
		if(value instanceof PartDiscountVO){
			VendorCategoryActionManager.showVendorCategoryUI(parent, ((VendorCategoriesVO)value).getVendorCategory());
		}
	}
}
