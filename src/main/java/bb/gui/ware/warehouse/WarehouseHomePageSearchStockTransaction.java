/*
 * Opens the stock transaction history of one part from a homepage search row. The row asks for a
 * date range, a part number and a part type. The from date starts at the first day of the current
 * month. A search builds a part key, asks the warehouse server for that part's transaction info,
 * and wraps it with the date range in a StockTransactionUI. A blank part number or a part the
 * server cannot find shows a message and returns null.
 */
package bb.gui.ware.warehouse;

import bb.common.PartPK;
import bb.common.StockTransactionPartInfoResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartTypeComboBox;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Date;

import javax.swing.JComponent;

public class WarehouseHomePageSearchStockTransaction extends HomePageMultiRowSearchPane {

  public WarehouseHomePageSearchStockTransaction() {
    super(new String[] {WareHouseUtil.getString("WarehouseHomePage.From"),
        WareHouseUtil.getString("InvoiceItemUI.To"),
        WareHouseUtil.getString("InvoiceItemUI.Part"),
        WareHouseUtil.getString("InvoiceItemUI.PartType")},
        new JComponent[] {new JDatePicker(ClientUtil.getMonthFirstDay()), new JDatePicker(),
            new PartNumberBrowsePane(), new PartTypeComboBox()},
        WareHouseUtil.getString("WarehouseHomePage.SearchStockTransaction"));
  }

  @Override
  public ClientUI getSearchResultUI() throws ServerActionException {
    Date from = ((JDatePicker) getInputComponent(0)).getSelectedDate();
    Date to = ((JDatePicker) getInputComponent(1)).getSelectedDate();
    // The part number is trimmed, so input made only of spaces counts as blank below.
    String partNumber = ((PartNumberBrowsePane) getInputComponent(2)).getText().trim();
    String partType = ((PartTypeComboBox) getInputComponent(3)).getSelectedItem().toString();
    PartPK pk = new PartPK(partNumber, partType);
    // The key is already built, but a blank part number stops here before any server call.
    if (partNumber.equalsIgnoreCase("")) {
      EngineeringUtil.showMissPartNumber(this);
      return null;
    }
    StockTransactionPartInfoResult result =
        WarehouseServerActionManager.getInstance().getStockTransactionPartInfoResultByPartPk(pk);
    // A null result means the server has no part for this number and type pair. For example, part
    // "X1" with type "A" shows the not-exist message for that key.
    if (result == null) {
      EngineeringUtil.showPartNotExist(this, pk);
      return null;
    }
    StockTransactionUI ui = new StockTransactionUI();
    // The date range is handed to the VO rather than to the server query. The server lookup above
    // uses only the part key.
    ui.setVO(new StockTransactionVO(result, from, to));
    return ui;
  }

}
