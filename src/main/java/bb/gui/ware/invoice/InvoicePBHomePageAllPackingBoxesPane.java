/*
 * A two-field home-page search, one for the customer and one for a PF number, whose button carries
 * a print icon. A click fetches every matching packing box in one server call, not in pages. It
 * opens AllPackingBoxesUI with the results, or shows a no-data message and returns null.
 */
package bb.gui.ware.invoice;

import bb.common.Constant;
import bb.common.PackingBoxesResult;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JComponent;
import javax.swing.JTextField;

/**
 * <p>Description: Home page search pane for "All Packing Boxes" </p>
 */
public class InvoicePBHomePageAllPackingBoxesPane extends HomePageMultiRowSearchPane
{
  public InvoicePBHomePageAllPackingBoxesPane()
  {
    super(new String[]{
        WareHouseUtil.getString("InvoiceHomeByIDSearchPane.PSNumber"),
        WareHouseUtil.getString("InvoicePFHomePageByPFSearchPane.PSNumber")
    },
          new JComponent[]{
          new AddressBrowserPickPane(Constant.CVAddressType.CUSTOMER),
          new JTextField()
    },
          WareHouseUtil.getString("InvoicePBHomePageAllPackingBoxPane.PrintPackingBoxes"));
    // Only the icon changes; the button's text still comes from the label passed to super.
    getSearchButton().setIcon(IconStore.PRINT_ICON);
  }

  public ClientUI getSearchResultUI() throws ServerActionException
  {
    // The casts rely on component 1 being the customer pick pane and component 3 the PF text
    // field; any other arrangement throws ClassCastException.
    String customerId = ((AddressBrowserPickPane)getComponent(1)).getText().trim();
    String pfNumberExp = ((JTextField)getComponent(3)).getText().trim();
    // Both inputs are trimmed, and either may be empty; they are passed to the server unchanged.
    Collection<PackingBoxesResult> result = WarehouseServerActionManager.getInstance().findPackingBoxesByPfNumberAndCustomerId(customerId, pfNumberExp);
    if(result != null && result.size() > 0)
    {
      AllPackingBoxesUI ui = new AllPackingBoxesUI();
      // The cast requires the server result to be an ArrayList; any other collection type throws
      // ClassCastException here.
      ui.setVO((ArrayList)result);
      return ui;
    }
    // A null or empty result shows the no-data message, and returning null tells the caller there
    // is no result UI to show.
    CommonUI.showNoData(this);
    return null;
  }
}
