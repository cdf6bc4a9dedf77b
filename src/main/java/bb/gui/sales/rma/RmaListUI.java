/*
 * Configures an abstract list of whole RMAs: rows are RMAListResult values and actions go to an
 * RmaActionManager. Quick search matches on RMA number through the sales server, fetching pages by
 * rowStart and length, with a separate call for the total count. The table built by the parent
 * class gets a filter that strikes through cancelled RMAs.
 */
package bb.gui.sales.rma;

import bb.common.RMAListResult;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BaseListTable;
import bb.gui.base.StrikethroughFilter;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.HyperElementTable;

import java.util.Collection;

import twaver.table.TTable;

public abstract class RmaListUI extends AbstractListUI {

    @Override
    protected AbstractActionManager createActionManager() {
        return new RmaActionManager(this);
    }

    @Override
    public String getHeaderTitle() {
        return SalesUtil.getString("RmaListUI.ReturnText");
    }

    @Override
    protected Class getVOClass() {
        return RMAListResult.class;
    }
    
    @Override
    public Collection getDataOnQuickSearch(String searchString, int rowStart, int length) throws ServerActionException {
        return SalesServerActionManager.getInstance().findRMAsByRmaNumber(searchString, rowStart, length);
    }

    @Override
    public int getCountOnQuickSearch(String searchString) throws ServerActionException {
        return SalesServerActionManager.getInstance().getRMAsCountByRmaNumber(searchString);
    }

    @Override
    public String getQuickSearchTitle(String searchString) {
        // Example: the search "R10" gives the localized lead text, a space, then R10.
        return SalesUtil.getString("RmaListUI.RMAwhoseRMAnumbersstartwith") + " " + searchString;
    }
    
    @Override
    public TTable createTable() {
        TTable ttable = super.createTable();
        // The same CANCELLED rule as the item table, applied to RMAListResult rows and compared
        // ignoring case.
        StrikethroughFilter StrikethroughFilter = new StrikethroughFilter() {

            @Override
            public boolean needStrikethrough(Object vo) {
                if( vo instanceof RMAListResult){
                    RMAListResult rmaVO = (RMAListResult)vo;
                    if(rmaVO != null) {
                        if( "CANCELLED".equalsIgnoreCase( rmaVO.getStatus() )){
                            return true;
                        }
                    }
                } 
                return false;
            }
        };
        
        // The filter setter is reached through the concrete table type, so only BaseListTable and
        // HyperElementTable get the filter. Any other TTable is returned without strikethrough.
        if(ttable instanceof BaseListTable) {
            BaseListTable baseListTable = (BaseListTable)ttable;
            baseListTable.setStrikethroughFilter(StrikethroughFilter);
            return baseListTable;
        }else if(ttable instanceof HyperElementTable) {
            HyperElementTable hyperTable = (HyperElementTable)ttable;
            hyperTable.setStrikethroughFilter(StrikethroughFilter);
            return hyperTable;
        }else {
            return ttable;
        }                     
    }    
    
    
}
