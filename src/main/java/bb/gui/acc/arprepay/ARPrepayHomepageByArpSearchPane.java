/*
 * Searches AR prepayments by ARP number, customer, status and a date range. The constructor
 * defines five labelled inputs, and the anonymous ArPrepayListUI reads them back by position. The
 * same five filters feed the row count, each page query and a totals query for the info pane.
 */
package bb.gui.acc.arprepay;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;
import java.util.Date;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class ARPrepayHomepageByArpSearchPane extends HomePageMultiRowSearchPane {

    public ARPrepayHomepageByArpSearchPane() {
        // The label and component arrays are parallel: entry i of each forms one search row, and
        // getValue(i) below depends on this order.
        super(new String[]{
                        AccountingUtil.getString("ARHomepageByArpSearchPane.ARP"),
                        AccountingUtil.getString("ARHomepageByArpSearchPane.CustomerID"),
                        AccountingUtil.getString("ARHomePageByDateSearchPane.Status"),
                        GeneralUtil.getString("General.FromDateSemicolon"),
                        GeneralUtil.getString("General.ToDateSemicolon")
                },
                new JComponent[]{
                        new JTextField(),
                        new AddressBrowserPickPane(),
                        new GeneralStatusComboBox(new String[]{"OPEN", "CLOSED", "CANCELLED", "ALL"}),
                        new JDatePicker(ClientUtil.getMonthFirstDay()),
                        new JDatePicker()
                },
                AccountingUtil.getString("APHomePageByDateSearchPane.2SearchARPrepay"));
        ((JTextField)getInputComponent(0)).setText(ClientUtil.getSearchPrefixWithYear("ARP"));
    }

    public ClientUI getSearchResultUI() {
        // Indexes 0 to 4 match the component order in the constructor; reordering the rows means
        // changing these casts as well.
        ArPrepayListUI ui = new ArPrepayListUI() {
            public String getArpNumber() {
                return (String) getValue(0);
            }

            public String getCustomerId() {
                return (String) getValue(1);
            }

            public String getStatus() {
                return (String) getValue(2);
            }

            public Date getDateFrom() {
                return (Date) getValue(3);
            }

            public Date getDateTo() {
                return (Date) getValue(4);
            }

            // Uses the same filter getters as queryFromServer, so the count matches the rows that
            // are paged.
            public int getTotalCount() throws ServerActionException {
                return AccountingServerActionManager.getInstance().getArPrepayCount(
                        getArpNumber(),
                        getCustomerId(),
                        getStatus(),
                        getDateFrom(),
                        getDateTo()
                );
            }

            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                return AccountingServerActionManager.getInstance().findArPrepay(
                        getArpNumber(),
                        getCustomerId(),
                        getStatus(),
                        getDateFrom(),
                        getDateTo(),
                        firstIndex, length
                );
            }

            // Requests the range 0 to Integer.MAX_VALUE instead of one page, so the totals cover
            // every matching prepayment and not only the visible rows.
            public Object getInfoPaneData() throws ServerActionException {
                Object data = AccountingServerActionManager.getInstance().findArPrepayTotal(
                        getArpNumber(),
                        getCustomerId(),
                        getStatus(),
                        getDateFrom(),
                        getDateTo(),
                        0, Integer.MAX_VALUE
                );

                return data;
            }
        };
        ui.setTitle(AccountingUtil.getString("ARHomePage.ARPrepay"));
        ui.setHeaderTitle(AccountingUtil.getString("ARHomePage.ARPrepay"));

        return ui;
    }
}
