/*
 * Runs a four-field audit search (AP number, vendor, currency, start date) and shows the matching
 * AP numbers in an audit window. getSearchResultUI reads the inputs and hands them to a detail
 * thread. The thread's query copies them onto an AccountAuditAgent and calls the server. Its
 * completion callback then fills and shows the window.
 */
package bb.gui.acc.ap;

import bb.common.AccountAuditAgent;
import bb.common.Constant;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.CurrencyComboBox;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.AbstractDetailThread;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.ArrayList;
import java.util.Date;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class APHomePageAuditSearchPane extends HomePageMultiRowSearchPane {

    public APHomePageAuditSearchPane() {
        super(new String[]{
            AccountingUtil.getString("APHomePageAuditSearchPane.AP"),
            AccountingUtil.getString("APHomePageAuditSearchPane.CustomerID"),
            AccountingUtil.getString("APHomePageAuditSearchPane.Currency"),
            AccountingUtil.getString("APHomePageAuditSearchPane.StartDate")
        },
        new JComponent[]{
            new JTextField(),
            new AddressBrowserPickPane(Constant.CVAddressType.VENDOR),
            new CurrencyComboBox(false),
            new JDatePicker()},
        AccountingUtil.getString("APHomePageAuditSearchPane.2SearchAPtoAudit"));

    }

    @Override
    public ClientUI getSearchResultUI() throws ServerActionException {
        // Inputs are read by their index in the constructor arrays and copied into finals here, so
        // the query uses the values present when the search starts even if the fields change
        // later.
        final String apNumber = ((JTextField) getInputComponent(0)).getText();
        final String id = ((AddressBrowserPickPane) getInputComponent(1)).getText();
        // The currency combo must have a selection, because a null item would make toString throw
        // before the thread is created.
        final String currency = ((CurrencyComboBox) getInputComponent(2)).getSelectedItem().toString();
        final Date startDate = ((JDatePicker) getInputComponent(3)).getSelectedDate();

        // The audit UI is opened by the background thread once the query finishes
        new AbstractDetailThread(this) {
            // The result object is cast to ArrayList and passed with the currency chosen in the
            // search, which the window receives separately from the rows.
            public void actionPerformed(Object vo) throws Exception {
                APToAuditUI ui = new APToAuditUI();
                ui.setVO((ArrayList) vo, currency);
                ui.setVisible();
            }

            public Object queryFromServer() throws ServerActionException {

                // Field values go onto the agent exactly as read; no blank or null check happens
                // on this side.
                AccountAuditAgent agent = new AccountAuditAgent();
                agent.setOrderNumLike(apNumber);
                agent.setAddressIDLike(id);
                agent.setStartDate(startDate);
                agent.setCurrency(currency);

                return AccountingServerActionManager.getInstance().getAPNumbers(agent);
            }
        }.execute();

        // Returns null instead of a UI because the window is created later, inside the thread
        // callback.
        return null;
    }
}
