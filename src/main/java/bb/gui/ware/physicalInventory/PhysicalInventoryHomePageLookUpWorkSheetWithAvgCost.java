/*
 * Home-page search pane that looks up one page of a physical inventory worksheet by number and
 * returns a view of it priced at average cost. Its input checks match the plain lookup pane: the
 * worksheet and then the page must be non-empty integers, and then the server must confirm the
 * page exists. Only after that does it make four more server calls, for page totals, worksheet
 * totals, the page's rows and the page count. It packs the results into one value object for the
 * returned view.
 */
package bb.gui.ware.physicalInventory;

import bb.common.PhysicalInventoryListTotalResult;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.base.ClientUI;
import bb.gui.i18n.BB2Translator;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.homepage.HomePageDoubleRowSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.ArrayList;

import javax.swing.JTextField;

public class PhysicalInventoryHomePageLookUpWorkSheetWithAvgCost extends HomePageDoubleRowSearchPane {

    public PhysicalInventoryHomePageLookUpWorkSheetWithAvgCost() {
        super(WareHouseUtil.getString("PhysicalInventoryHomePageLookUpWorkSheetWithAvgCost.WorkSheet"),//$NON-NLS-1$
                WareHouseUtil.getString("PhysicalInventoryHomePageLookUpWorkSheetWithAvgCost.Page"), new JTextField(),//$NON-NLS-1$
                new JTextField("1"),//$NON-NLS-1$
                WareHouseUtil.getString("PhysicalInventoryHomePageLookUpWorkSheetWithAvgCost.2LookUpPhysicalInventoryWorkSheetWithAvgCost"));//$NON-NLS-1$
    }

    /**
     * Returns null after any failed check, with the reason already shown; otherwise it returns the
     * filled view for the caller to display.
     */
    public ClientUI getSearchResultUI() throws ServerActionException {
    	
    	String wsNumber = ((JTextField) getComponentOne()).getText();
    	String pageNumber = ((JTextField) getComponentTwo()).getText();
    	String property = WareHouseUtil.getString("PhysicalInventoryHomePageLookUpWorkSheetWithAvgCost.WorkSheet");//$NON-NLS-1$
    	if (wsNumber == null || wsNumber.isEmpty()) {
    		CommonUI.showInputRequied(getComponentOne(), property);
    		return null;
    	}else if(!ClientUtil.isInteger(wsNumber, false)){
    		CommonUI.showMessage(this, BB2Translator.getString("ClientUtil.InvalidEntry") + " " //$NON-NLS-1$ //$NON-NLS-2$
					+ StringUtil.removeLastColon(property));
			((JTextField) getComponentOne()).requestFocus();
			return null;
    	}
    	property = WareHouseUtil.getString("PhysicalInventoryHomePageLookUpWorkSheetWithAvgCost.Page");//$NON-NLS-1$
    	if (pageNumber == null || pageNumber.isEmpty()) {
    		CommonUI.showInputRequied(getComponentTwo(), property);
    		return null;
    	}else if (!ClientUtil.isInteger(pageNumber, false)) {
			CommonUI.showMessage(this, BB2Translator.getString("ClientUtil.InvalidEntry") + " " //$NON-NLS-1$ //$NON-NLS-2$
					+ StringUtil.removeLastColon(property));
			((JTextField) getComponentTwo()).requestFocus();
			return null;
		}else{
			// Both values passed isInteger above; that check is what keeps these parses from
			// throwing.
			int ws = Integer.valueOf(wsNumber).intValue();
			int pg = Integer.valueOf(pageNumber).intValue();
			boolean isExist = WarehouseServerActionManager.getInstance().isPhysicalWorkSheetPageExist(ws,pg);
			if(!isExist){
				CommonUI.showMessage(
						this,
						WareHouseUtil
								.getString("PhysicalInventoryHomePageLookUpWorkSheetWithAvgCost.WorkSheet") + ws + WareHouseUtil//$NON-NLS-1$
								.getString("PhysicalInventoryHomePageLookUpWorkSheetWithAvgCost.Page") + pg + WareHouseUtil//$NON-NLS-1$
								.getString("PhysicalInventoryHomePageLookUpWorkSheetWithAvgCost.doesnotexist"));//$NON-NLS-1$
				return null;
			}
			PhysicalInventoryWorkSheetByCostUI physicalInventoryWorkSheetByCostUI = 
				new PhysicalInventoryWorkSheetByCostUI();
            // These totals cover this page alone, while the next call asks for totals over the
            // whole worksheet; both go into the value object so the view can show each.
            PhysicalInventoryListTotalResult result = WarehouseServerActionManager.getInstance()
                    .getPhysicalInventoryListTotalResultWithAvgCost(ws,pg);
            PhysicalInventoryListTotalResult totalPageResult = WarehouseServerActionManager.getInstance()
                    .getPhysicalInventoryTotalResultWithAvgCost(ws);
            // A first index of 0 and a length of Integer.MAX_VALUE ask for every row of the page
            // in one call rather than a slice.
            ArrayList vo = (ArrayList) WarehouseServerActionManager.getInstance()
                    .findPhysicalInventoryListResultsWithAvgCost(ws, pg, 0, Integer.MAX_VALUE);
            // The total page count is stored in the value object beside the current page number.
            int pageCounts = WarehouseServerActionManager.getInstance().getPhysicalWorkSheetTotalPagesNumber(ws);
            // setVO is reached only after all four fetches return; a ServerActionException from
            // any of them leaves the method before a view is returned.
            physicalInventoryWorkSheetByCostUI.setVO(new PhysicalInventoryWorkSheetVO(vo, ws, pg, pageCounts, result, totalPageResult));
			return physicalInventoryWorkSheetByCostUI;
		}		
	}
}
