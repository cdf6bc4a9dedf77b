/*
 * Provides an RFQ item search by part-number text and part type. getSearchResultUI reads both
 * inputs once into final locals. An anonymous RfqItemListUI then uses them for its count, paging
 * and header title, while its quick-search methods query by the typed text alone.
 */
package bb.gui.pur.rfq;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageDoubleRowSearchPane;

import java.util.Collection;

/**
 * RfqHomePageByPNSearchPane searches RFQ items by part number and part type.
 */

public class RfqHomePageByPNSearchPane
    extends HomePageDoubleRowSearchPane {

  public RfqHomePageByPNSearchPane() {
    super(
        PurchasingUtil.getString("RfqHomePageByPNSearchPane.Part"),
        PurchasingUtil.getString("RfqHomePageByPNSearchPane.Type"),
        new PartNumberBrowsePane(),
        new PartTypeWithAllComboBox(),
        PurchasingUtil.getString("RfqHomePageByPNSearchPane.2SearchbyPN")
        );
  }

  public ClientUI getSearchResultUI() throws ServerActionException {
    // Trimmed and captured when the result UI is built, so later edits in the pane do not change
    // an already-open list.
    final String numberRegex = ( (PartNumberBrowsePane) getComponentOne()).
        getText().trim();

    // The selected item's toString() becomes the part-type criterion and also the second value in
    // the header text.
    final String partType = ( (PartTypeWithAllComboBox) getComponentTwo()).
        getSelectedItem().toString();

    RfqItemListUI ui = new RfqItemListUI(false) {

      // Quick search passes an empty string instead of the captured partType, so the selected type
      // does not constrain it.
      public int getCountOnQuickSearch(String searchText) throws
          ServerActionException {
        return PurchasingServerActionManager.getInstance().
            getRequestForQuoteItemListResultsCountByPartNumberLike(searchText, "");
      }

      public Collection getDataOnQuickSearch(String searchText, int
                                             firstIndex, int length) throws
          ServerActionException {
        return PurchasingServerActionManager.getInstance().
            findRequestForQuoteItemListResultsByPartNumberLike(searchText, "",
            firstIndex, length);
      }

      public Collection queryFromServer(int firstIndex, int maxLength) throws
          ServerActionException {
        return PurchasingServerActionManager.getInstance().
            findRequestForQuoteItemListResultsByPartNumberLike(numberRegex,
            partType, firstIndex, maxLength);
      }

      public int getTotalCount() throws ServerActionException {
        return PurchasingServerActionManager.getInstance().
            getRequestForQuoteItemListResultsCountByPartNumberLike(numberRegex,
            partType);
      }

      // Fills the localized header pattern with the part-number text first and the part type
      // second.
      public String getHeaderTitle() {
        return PurchasingUtil.getString(
            "RfqHomePageByPNSearchPane.HeaderTitle",
            new String[] {
            numberRegex, partType});
      }

    };
    return ui;
  }
}
