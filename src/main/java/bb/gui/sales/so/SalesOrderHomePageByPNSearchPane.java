/*
 * Provides a two-field home-page search for sales order items by part number and part type.
 * getSearchResultUI reads both fields once, builds a PartPK from them, and returns an item list UI
 * whose page query and count both use that key. Its quick search instead looks up the typed text
 * as a part number with an empty part type.
 */
package bb.gui.sales.so;

import bb.common.PartPK;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageDoubleRowSearchPane;

import java.util.Collection;

public class SalesOrderHomePageByPNSearchPane extends HomePageDoubleRowSearchPane {

    
    public SalesOrderHomePageByPNSearchPane() {
        // Passes the two labels, the part number browse pane as component one, the part type combo
        // box as component two, and the pane title. getSearchResultUI reads the fields back by
        // those positions.
        super(
               SalesUtil.getString("SalesOrderHomePageByPNSearchPane.Part"),
               SalesUtil.getString("SalesOrderHomePageByPNSearchPane.Type"),
               new PartNumberBrowsePane(),
               new PartTypeWithAllComboBox(),
               SalesUtil.getString("SalesOrderHomePageByPNSearchPane.2SearchbyPN")
       );
   }
    


	public ClientUI getSearchResultUI() throws ServerActionException {
        // The part number is trimmed and both values are read once per search, so editing the
        // fields afterward does not change this result list. The key is final so the anonymous UI
        // can capture it.
        String number = ((PartNumberBrowsePane) getComponentOne()).getText().trim();
        String partType = ((PartTypeWithAllComboBox) getComponentTwo()).getSelectedItem().toString();
        final PartPK pk = new PartPK(number, partType);
        final SalesOrderItemListUI ui = new SalesOrderItemListUI (true){
            public Collection queryFromServer(int firstIndex, int maxLength)throws ServerActionException{
                return SalesServerActionManager.getInstance().findSalesOrderItemByPartPk(pk,firstIndex,maxLength);
            }
            public int getTotalCount() throws ServerActionException{
                return SalesServerActionManager.getInstance().getSalesOrderItemByPartPkCount(pk);
            }
            
  
            // Quick search pairs the typed text with an empty part type and calls the same server
            // lookup and count as the main query.
            public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length)throws ServerActionException {
                return SalesServerActionManager.getInstance().findSalesOrderItemByPartPk(new PartPK(searchText,""),firstIndex,length);

            }
            public int getCountOnQuickSearch(String searchText)throws ServerActionException {
                return SalesServerActionManager.getInstance().getSalesOrderItemByPartPkCount(new PartPK(searchText,""));
            }
            // Fills the same resource pattern as the header title, passing the search text and the
            // fixed text "P/A" where the number and type go.
            public String getQuickSearchTitle(String result){
            	return SalesUtil.getString("SalesOrderHomePageByPNSearchPane.HeaderTitle",new String[]{result,"P/A"});
            }
      	
        };
        ui.setTitle(SalesUtil.getString("SalesOrderHomePageByPNSearchPane.Title"));
        // The header shows the trimmed part number and the selected type's string form.
        ui.setHeaderTitle(SalesUtil.getString("SalesOrderHomePageByPNSearchPane.HeaderTitle",new String[]{number,partType}));
        return ui;
    }
}
