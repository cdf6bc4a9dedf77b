/*
 * Supplies the return-to-vendor details for a generic list screen: its action manager, header text
 * and row class, plus a paged quick search by RTV number backed by separate fetch and count calls.
 * The class is abstract, so a concrete list screen has to extend it.
 */
package bb.gui.pur.rtv;

import bb.common.ReturnToVendorListResult;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BaseListTable;
import bb.gui.base.StrikethroughFilter;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.HyperElementTable;

import java.util.Collection;

import twaver.table.TTable;

public abstract class RTVListUI extends AbstractListUI {
    public RTVListUI() {
    }

    public AbstractActionManager createActionManager() {
        return new RTVActionManager(this);
    }

    public String getHeaderTitle() {
        return PurchasingUtil.getString("RTVListUI.ReturnText");
    }

    public Class getVOClass() {
        return ReturnToVendorListResult.class;
    }

    /**
     * firstIndex and length select one page of results; getCountOnQuickSearch gives the total for
     * the same search text.
     */
    public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws ServerActionException {
    	return PurchasingServerActionManager.getInstance().findReturnToVendorListResultsByRtvNumber(searchText, firstIndex, length);
    }

    public int getCountOnQuickSearch(String searchText) throws ServerActionException {
    	return PurchasingServerActionManager.getInstance().getReturnToVendorListResultsCountByRtvNumber(searchText);
    }

    public String getQuickSearchTitle(String searchText) {
        return PurchasingUtil.getString("RTVListUI.RTVwhoseRTVnumbersstartwith") + " " + searchText;
    }

    public TTable createTable() {
    	TTable table = super.createTable();
    	
        // cancelled returns are drawn struck through
        StrikethroughFilter filter = new StrikethroughFilter() {
			@Override
			public boolean needStrikethrough(Object obj) {
				// Only ReturnToVendorListResult rows whose status is CANCELLED, in any letter
				// case, are struck.
				if(obj instanceof ReturnToVendorListResult){
					ReturnToVendorListResult result = (ReturnToVendorListResult) obj;
					if(result != null && "CANCELLED".equalsIgnoreCase(result.getStatus())){
						return true;
					}
				}
				return false;
			}
		};
		// The filter is attached for both table types the superclass may return, with
		// BaseListTable checked first; any other TTable comes back without strikethrough.
		if(table instanceof BaseListTable){
			BaseListTable bTable = (BaseListTable)table;
			bTable.setStrikethroughFilter(filter);
			return bTable;
		} else if(table instanceof HyperElementTable){
			HyperElementTable hTable = (HyperElementTable)table;
			hTable.setStrikethroughFilter(filter);
			return hTable;
		}
		return table;
	}
}
