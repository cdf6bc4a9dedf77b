/*
 * Runs the negative on-hand stock report from a homepage search row. The row has four inputs:
 * part-from and part-to browse fields, a part type box and a "list all locations" checkbox that
 * starts checked. When a search runs, it returns a list UI whose paging query and total count both
 * call the warehouse server with the current input values. Nothing is sent until the list UI asks
 * for a page or a count.
 */
package bb.gui.ware.warehouse;

import bb.gui.ColorStore;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;

import javax.swing.JCheckBox;
import javax.swing.JComponent;

public class WarehouseHomePageSearchNegativeOnHandReportPane extends HomePageMultiRowSearchPane {

  public WarehouseHomePageSearchNegativeOnHandReportPane() {
    super(

        new String[] {
            WareHouseUtil.getString("InvoiceItemUI.Part"),
            WareHouseUtil.getString("InvoiceItemUI.To"),
            WareHouseUtil.getString("InvoiceItemUI.PartType"),
            WareHouseUtil.getString("InvoiceItemUI.Listalllocations"),
        },

        new JComponent[] {
            new PartNumberBrowsePane(),
            new PartNumberBrowsePane(),
            new PartTypeWithAllComboBox(),
            new JCheckBox("", true),
            },
        WareHouseUtil.getString("InvoiceItemUI.NegativeOnHandReport"));
    // Input 3 is the checkbox, so its background is set to match the homepage panel.
    getInputComponent(3).setBackground(ColorStore.BACKGROUND_HOMEPAGE);
  }

  @Override
  public ClientUI getSearchResultUI() throws ServerActionException {

    // The getters below read the inputs by position each time they are called. Their indexes
    // follow the constructor's component order: 0 part from, 1 part to, 2 part type, 3 list-all
    // flag.
    OnHandByLocationListUI ui = new OnHandByLocationListUI() {

      private String getPartFrom() {
        return (String) getValue(0);
      }

      private String getPartTo() {
        return (String) getValue(1);
      }

      private String getPartType() {
        return (String) getValue(2);
      }

      private Boolean getListAllLocation() {
        return (Boolean) getValue(3);
      }

      @Override
      public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
        return WarehouseServerActionManager.getInstance().findNegativePartOnhandResults(
            getPartFrom(), getPartTo(), getPartType(), getListAllLocation(), firstIndex, length);
      }

      @Override
      public int getTotalCount() throws ServerActionException {
        return WarehouseServerActionManager.getInstance().getNegativePartOnhandResultsCount(
            getPartFrom(), getPartTo(), getPartType());
      }

      @Override
      public String getHeaderTitle() {
        return WareHouseUtil.getString("InvoiceItemUI.NegativeOnHandReport");
      }
    };
    return ui;
  }
}
