/*
 * Collects a customer ID and a date range, all three required, and stops with a message if any is
 * missing. Otherwise it fetches that customer's statement for the range from the accounting server
 * and returns it inside a CustomerStatementTotalUI.
 */
package bb.gui.acc.ar;

import bb.common.CustomerStatementResult;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Date;

import javax.swing.JComponent;

public class ARHomePageSearchStatementByDatePane extends HomePageMultiRowSearchPane {

    public ARHomePageSearchStatementByDatePane() {
        // getRequisiteLabelString marks each of the three labels as required. The From picker
        // starts at the first day of the month given by ClientUtil.getMonthFirstDay().
        super(new String[] { ClientUtil.getRequisiteLabelString(AccountingUtil.getString("ARHomePageByDateSearchPane.CustomerID")),
                ClientUtil.getRequisiteLabelString(AccountingUtil.getString("ARHomepageSearchSalesTaxByShippedDate.From")),
                ClientUtil.getRequisiteLabelString(AccountingUtil.getString("ARHomepageSearchSalesTaxByShippedDate.To")) },
                new JComponent[] { new AddressBrowserPickPane(), new JDatePicker(ClientUtil.getMonthFirstDay()),
                        new JDatePicker() }, AccountingUtil
                        .getString("ARHomePageSearchStatementByDatePane.SearchStatementByDate"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        // The casts depend on the three inputs sitting at child indices 1, 3 and 5 of the pane;
        // reordering or adding fields shifts these indexes.
        String customerId = ((AddressBrowserPickPane) getComponent(1)).getText();
        Date startDate = ((JDatePicker) getComponent(3)).getSelectedDate();
        Date endDate = ((JDatePicker) getComponent(5)).getSelectedDate();

        // Each missing value shows a message and returns null before any server call is made; both
        // dates share the same message.
        if (ClientUtil.isNullObject(customerId)) {
            CommonUI.showMessage(this, AccountingUtil
                    .getString("ARHomePageSearchStatementByDatePane.IdCann'tbeNull"));
            return null;
        }
        if (ClientUtil.isNullObject(startDate)) {
            CommonUI.showMessage(this, AccountingUtil
                    .getString("ARHomePageSearchStatementByDatePane.DateCann'tbeNull"));
            return null;
        }
        if (ClientUtil.isNullObject(endDate)) {
            CommonUI.showMessage(this, AccountingUtil
                    .getString("ARHomePageSearchStatementByDatePane.DateCann'tbeNull"));
            return null;
        }

        // The empty string fills the fourth argument of the server call. The result is handed to a
        // new view through setVO.
        CustomerStatementResult result = AccountingServerActionManager.getInstance().getCustomerStatementByDate(
                customerId, startDate, endDate, "");

        CustomerStatementTotalUI ui = new CustomerStatementTotalUI();
        ui.setVO(result);
        return ui;
    }
}
