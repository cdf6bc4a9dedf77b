/*
 * Home-page search pane that takes a worksheet number and a page number, checks both on the client
 * and then on the server, and opens the physical inventory detail view for that page. Validation
 * runs on the worksheet first, then the page, and stops at the first problem with a message. The
 * server is asked only once both fields hold integers.
 */
package bb.gui.ware.physicalInventory;

import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.base.ClientUI;
import bb.gui.i18n.BB2Translator;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.homepage.HomePageDoubleRowSearchPane;
import bb.gui.ware.WareHouseUtil;

import javax.swing.JTextField;

public class PhysicalInventoryHomePageLookUpWorkSheet extends HomePageDoubleRowSearchPane {

    /**
     * The page field starts as "1", so typing only a worksheet number looks up its first page.
     */
    public PhysicalInventoryHomePageLookUpWorkSheet() {
        super(WareHouseUtil.getString("PhysicalInventoryHomePageLookUpWorkSheet.WorkSheet"),//$NON-NLS-1$
                WareHouseUtil.getString("PhysicalInventoryHomePageLookUpWorkSheet.Page"), new JTextField(),//$NON-NLS-1$
                new JTextField("1"),//$NON-NLS-1$
                WareHouseUtil.getString("PhysicalInventoryHomePageLookUpWorkSheet.2LookUpPhysicalInventoryWorkSheet"));//$NON-NLS-1$
    }

    /**
     * Returns null on every path. On success, PhysicalInventoryActionManager opens the detail view
     * itself rather than handing it back, so a null here does not mean the lookup failed.
     */
    public ClientUI getSearchResultUI() throws ServerActionException {
    	
    	String wsNumber = ((JTextField) getComponentOne()).getText();
    	String pageNumber = ((JTextField) getComponentTwo()).getText();
    	String property = WareHouseUtil.getString("PhysicalInventoryHomePageLookUpWorkSheet.WorkSheet");//$NON-NLS-1$
    	if (wsNumber == null || wsNumber.isEmpty()) {
    		CommonUI.showInputRequied(getComponentOne(), property);
    		return null;
    	}else if(!ClientUtil.isInteger(wsNumber, false)){
    		CommonUI.showMessage(this, BB2Translator.getString("ClientUtil.InvalidEntry") + " " //$NON-NLS-1$ //$NON-NLS-2$
					+ StringUtil.removeLastColon(property));
			((JTextField) getComponentOne()).requestFocus();
			return null;
    	}
    	// The same variable is reused so that the page messages name the page field instead of the
    	// worksheet field.
    	property = WareHouseUtil.getString("PhysicalInventoryHomePageLookUpWorkSheet.Page");//$NON-NLS-1$
    	if (pageNumber == null || pageNumber.isEmpty()) {
    		CommonUI.showInputRequied(getComponentTwo(), property);
    		return null;
    	}else if (!ClientUtil.isInteger(pageNumber, false)) {
			CommonUI.showMessage(this, BB2Translator.getString("ClientUtil.InvalidEntry") + " " //$NON-NLS-1$ //$NON-NLS-2$
					+ StringUtil.removeLastColon(property));
			((JTextField) getComponentTwo()).requestFocus();
			return null;
		}else{
			// Safe to parse here because both strings passed isInteger, which refuses a decimal
			// such as 1.5.
			int ws = Integer.valueOf(wsNumber).intValue();
			int pg = Integer.valueOf(pageNumber).intValue();
			// One server call confirms that this page of this worksheet exists. For worksheet 12
			// and page 3, the message joins the worksheet label, 12, the page label, 3 and the
			// does-not-exist text with no spaces added.
			boolean isExist = WarehouseServerActionManager.getInstance().isPhysicalWorkSheetPageExist(ws,pg);
			if(!isExist){
				CommonUI.showMessage(
						this,
						WareHouseUtil
								.getString("PhysicalInventoryHomePageLookUpWorkSheet.WorkSheet") + ws + WareHouseUtil//$NON-NLS-1$
								.getString("PhysicalInventoryHomePageLookUpWorkSheet.Page") + pg + WareHouseUtil//$NON-NLS-1$
								.getString("PhysicalInventoryHomePageLookUpWorkSheet.doesnotexist"));//$NON-NLS-1$
				return null;
			}
			PhysicalInventoryActionManager.showPhysicalInventoryDetailUI(this,ws,pg,false);
			return null;
		}		
	}
}
