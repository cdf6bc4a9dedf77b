/*
 * Fills a combo box with vendor category names fetched from the server. It can start with a blank
 * entry, which the no-argument constructor includes.
 */
package bb.gui.base;

import bb.common.VendorCategoriesVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.server.AddressServerActionManager;

import java.util.Collection;

import javax.swing.JComboBox;

public class VendorCategoryComboBox extends JComboBox{
	public VendorCategoryComboBox(){
		this(true);
	}
	public VendorCategoryComboBox(boolean canEmpty){
		if(canEmpty) addItem("");
		try {
			Collection result = AddressServerActionManager.getInstance().findVendorCategories("", 0, Integer.MAX_VALUE);
			// A null or empty result leaves only the optional blank entry. A server error is
			// shown, and the box keeps whatever was added before it.
			if(ClientUtil.isNullObject(result)) return;
			for(Object o:result){
				VendorCategoriesVO vo = (VendorCategoriesVO)o;
				addItem(vo.getVendorCategory());
			}
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
		}
	}
}
