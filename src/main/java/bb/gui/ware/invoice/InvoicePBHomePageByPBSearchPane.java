/*
 * A two-field home-page search by PF number and packing box number that opens a paged list of
 * packing box items. The box number must be digits only, and an empty one becomes 0. The list's
 * own queries send the PF text and that number to the warehouse server. The list's quick search
 * instead sends its search text as the PF value with box 0. The window title and header are built
 * from the same two resource pieces as the quick-search title.
 */
package bb.gui.ware.invoice;

import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.homepage.HomePageDoubleRowSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;

import javax.swing.JTextField;

public class InvoicePBHomePageByPBSearchPane extends HomePageDoubleRowSearchPane  {
  public InvoicePBHomePageByPBSearchPane() {
    super(WareHouseUtil.getString("InvoicePBHomePageByPBSearchPane.PF_ID"),
          WareHouseUtil.getString("InvoicePBHomePageByPBSearchPane.PB"),
          new JTextField(),
          new JTextField(),
          WareHouseUtil.getString("InvoicePBHomePageByPBSearchPane.2SearchPB"));
  }

  public ClientUI getSearchResultUI() throws ServerActionException {
    // Declared final so the anonymous list below can capture it.
    final String pf = ((JTextField) getComponentOne()).getText().trim();
    String pbNum = ((JTextField)getComponentTwo()).getText().trim();
    // An empty box number is allowed. A non-empty one must consist only of digits; otherwise a
    // message is shown, focus returns to the box field, and null means no result window. For
    // example, "12a" is rejected.
    if(!pbNum.equals("")){
     if(!pbNum.matches("[0-9]*")){
      CommonUI.showMessage(this, WareHouseUtil.getString("InvoicePBHomePageByPBSearchPane.PackingBoxNumberisncorrect"));
      getComponentTwo().requestFocus();
      return null;
     }
    }
    else pbNum = "0";
    // pbNum may be reassigned above, so a final copy is needed for the anonymous class to capture.
    final String s = pbNum;
    PackingBoxListUI ui = new PackingBoxListUI(){

        public Collection queryFromServer(int firstIndex, int length) throws
            ServerActionException

        {
          // new Integer(s) parses the digits on every call. A digit string beyond the int range,
          // such as "99999999999", passes the pattern check but throws NumberFormatException here.
          return WarehouseServerActionManager.getInstance().findPackingBoxItemListResultsByPfNumbeAndPBNumber(pf,new Integer(s),firstIndex,length);
        }

        public int getTotalCount() throws ServerActionException

        {
          return WarehouseServerActionManager.getInstance().getPackingBoxItemListResultsCountByPfNumbeAndPBNumber(pf,new Integer(s));
        }

      // Quick search ignores the PF and box entered in the form: searchText is sent as the PF
      // value, with box 0.
      public Collection getDataOnQuickSearch(String searchText, int firstIndex,
                                             int length) throws
          ServerActionException {
        return WarehouseServerActionManager.getInstance().
            findPackingBoxItemListResultsByPfNumbeAndPBNumber(searchText,0,firstIndex,length);
      }

      public int getCountOnQuickSearch(String searchText) throws
          ServerActionException {
        return WarehouseServerActionManager.getInstance().getPackingBoxItemListResultsCountByPfNumbeAndPBNumber(searchText,0);
      }


      // The box part of this title is always empty. For search text "AB", the result is the PF
      // prefix, "AB", the box prefix, then a closing quote and period.
      public String getQuickSearchTitle(String searchText) {
        return  WareHouseUtil.getString("InvoicePBHomePageByPBSearchPane.AllBoxsProformaSHIPPERstartwith") + searchText +
                            WareHouseUtil.getString("InvoicePBHomePageByPBSearchPane.PackingBoxNumberstartwith") + "" + "\".";
      }
    };
    // For PF "P1" and an empty box field, both title and header read the PF prefix, "P1", the box
    // prefix, "0", then a closing quote and period.
    ui.setTitle(WareHouseUtil.getString("InvoicePBHomePageByPBSearchPane.AllBoxsProformaSHIPPERstartwith")+pf+
                WareHouseUtil.getString("InvoicePBHomePageByPBSearchPane.PackingBoxNumberstartwith") + s + "\".");
    ui.setHeaderTitle(WareHouseUtil.getString("InvoicePBHomePageByPBSearchPane.AllBoxsProformaSHIPPERstartwith")+pf+
                WareHouseUtil.getString("InvoicePBHomePageByPBSearchPane.PackingBoxNumberstartwith") + s + "\".");
    return ui;

  }
}
