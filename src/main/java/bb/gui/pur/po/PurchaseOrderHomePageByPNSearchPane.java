/*
 * Provides a two-field search for purchase order items by part number and part type, and builds
 * the list that runs it. getSearchResultUI reads both fields once, and the anonymous list passes
 * those fixed values to the server for the page query and count. Its quick search sends an empty
 * part type and uses only the typed text.
 */
package bb.gui.pur.po;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageDoubleRowSearchPane;

import java.util.Collection;

public class PurchaseOrderHomePageByPNSearchPane
    extends HomePageDoubleRowSearchPane
{
    /**
     * Passes the labels, a part-number browse pane and a part-type combo box to the superclass.
     * The part type is then set to the empty item.
     */
    public PurchaseOrderHomePageByPNSearchPane()
    {
        super(PurchasingUtil.getString( "PurchaseOrderHomePageByPNSearchPane.Super"), PurchasingUtil.getString( "PurchaseOrderHomePageByPNSearchPane.Type"),
              new PartNumberBrowsePane(), new PartTypeWithAllComboBox(), 
              PurchasingUtil.getString( "PurchaseOrderHomePageByPNSearchPane.2SearchbyPN"));
        ((PartTypeWithAllComboBox) getComponentTwo()).setSelectedItem( "");
    }
    
    public ClientUI getSearchResultUI() throws ServerActionException
    {
        // Both values are read once, when the result UI is built, and held in final locals.
        // Editing the form afterwards does not change this list's query. Leading and trailing
        // spaces are trimmed from the part number.
        final String number = ((PartNumberBrowsePane) getComponentOne()).getText().trim();
        final String partType = ((PartTypeWithAllComboBox) getComponentTwo()).getSelectedItem().toString();
        PurchaseOrderItemListUI ui =
            new PurchaseOrderItemListUI(false)
        {          
            public Collection queryFromServer( int firstIndex, int maxLength)
                throws ServerActionException
            {
                return PurchasingServerActionManager
                .getInstance().findPurchaseOrderItemsByPartNumberLike(
                    number, partType ,firstIndex, maxLength);
            }
            
            public int getTotalCount() throws ServerActionException
            {
                return PurchasingServerActionManager
                .getInstance().getPurchaseOrderItemCountByPartNumberLike(number, partType);
            }
            
            // Quick search passes an empty part type, so it filters on the typed text alone.
            // getCountOnQuickSearch uses the same arguments, so its counts match.
            public Collection getDataOnQuickSearch( String searchText,
                        int firstIndex, int pageSize) throws ServerActionException
            {
                return PurchasingServerActionManager.getInstance()
                        .findPurchaseOrderItemsByPartNumberLike(searchText, "", firstIndex,
                                pageSize);
            }

            public int getCountOnQuickSearch( String searchText) throws ServerActionException
            {
                return PurchasingServerActionManager.getInstance()
                        .getPurchaseOrderItemCountByPartNumberLike(searchText, "");
            }
                    
            public String getQuickSearchTitle( String searchText)
            {
                return PurchasingUtil.getString(
                    "PurchaseOrderHomePageByPNSearchPane.HeaderTitle",
                        new String[]{searchText, ""});
            }
        };
        ui.setTitle( PurchasingUtil.getString("PurchaseOrderHomePageByPNSearchPane.Title"));
        // The header title is filled with the captured part number and part type, in that order.
        ui.setHeaderTitle(PurchasingUtil.getString( "PurchaseOrderHomePageByPNSearchPane.HeaderTitle",
                                          new String[]{number, partType}));
        return ui;
    }
}
