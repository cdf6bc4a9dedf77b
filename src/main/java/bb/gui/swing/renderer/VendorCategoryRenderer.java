/*
 * Opens the vendor category screen for the clicked cell. The category comes from either a
 * VendorCategoriesVO or a CustomerVendorAddressInfoVO, and other values are ignored.
 */
package bb.gui.swing.renderer;

import bb.common.CustomerVendorAddressInfoVO;
import bb.common.VendorCategoriesVO;
import bb.gui.addr.cv.VendorCategoryActionManager;
import bb.gui.swing.CenteredHyperRenderer;

import java.awt.Component;

public class VendorCategoryRenderer extends CenteredHyperRenderer implements CustomRenderer {

	public void actionPerformed(Component parent, Object value) {
		if (value instanceof VendorCategoriesVO) 	{
			VendorCategoryActionManager.showVendorCategoryUI(parent, 
					((VendorCategoriesVO)value).getVendorCategory());
		}
		else if (value instanceof CustomerVendorAddressInfoVO)	{
			VendorCategoryActionManager.showVendorCategoryUI(parent, 
					((CustomerVendorAddressInfoVO)value).getVendorCategory());
		}
	}

}
