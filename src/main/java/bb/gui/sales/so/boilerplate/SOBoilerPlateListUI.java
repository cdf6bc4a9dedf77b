/*
 * Abstract paged list of sales order boilerplates. Subclasses supply the total count and the page
 * query, while the quick search is built in and filters by boilerplate id. Row actions come from
 * an SOBoilerPlateActionManager tied to this list. Clicking the hyperlink in the first column runs
 * that manager's detail action.
 */
package bb.gui.sales.so.boilerplate;

import bb.common.SalesOrderBoilerplateVO;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BaseListTable;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.HyperLinkAction;

import java.util.Collection;
import java.util.Vector;

import twaver.table.TTable;

public abstract class SOBoilerPlateListUI extends AbstractListUI {
    public SOBoilerPlateListUI() {
    }


    public SOBoilerPlateListUI(Vector dataArray) {
        super(dataArray);

    }
     protected Class getVOClass()
	{
	    // Tells the base list which value object type its rows hold.
	    return SalesOrderBoilerplateVO.class;
	}

    public String getHeaderTitle(){
        return SalesUtil.getString("SOBoilerPlateListUI.SOBoilerPlatesList");
    }

    public String getQuickSearchTitle(String searchText) {
       // The quick-search title is the localized label followed by a space and the search text.
       return SalesUtil.getString("SOBoilerPlateListUI.SO")+" "+ searchText;
    }

   protected AbstractActionManager createActionManager(){
       return new SOBoilerPlateActionManager(this);
   }

   protected TTable createTable(){
       BaseListTable table = (BaseListTable)super.createTable();
       // Column 0 becomes a hyperlink. The row, col and value arguments are not used here; the
       // detail action is fired with a null event and left to resolve the record itself.
       table.setHyperAction(0,new HyperLinkAction(){
          public void hyperLinkClicked(int row, int col, Object value){
              SOBoilerPlateActionManager actionManager = (SOBoilerPlateActionManager)getActionManager();
              actionManager.getDetailAction().actionPerformed(null);
          }
       });
       return table;
   }

   public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws
		   ServerActionException{
	   return SalesServerActionManager.getInstance().findSalesOrderBPByBPId(searchText, firstIndex, length);
   }

   public int getCountOnQuickSearch(String searchText) throws ServerActionException{
	   return SalesServerActionManager.getInstance().getSalesOrderBPCountByBPId(searchText);
   }

   /**
    * Subclasses define what the full list contains, for example all records matching a fixed id
    * filter.
    */
   public abstract int getTotalCount() throws ServerActionException ;


   public abstract Collection queryFromServer(int firstIndex, int length) throws ServerActionException ;


}
