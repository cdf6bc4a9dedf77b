/*
 * Builds a home-page search pane that lists AR zip code tax rows, filtered by AR number, customer,
 * zip code, status and date range. getSearchResultUI returns an anonymous ARZipCodeTaxListUI whose
 * getters read the search components by position and pass them to findARbyZipcodeTaxList for both
 * the rows and the count.
 */
package bb.gui.acc.ar;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.ZipBrowserPickPane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;
import java.util.Date;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class ARHomePageZipCodeTaxSearchPane extends HomePageMultiRowSearchPane {

    public ARHomePageZipCodeTaxSearchPane() {
        // The component order fixes the getValue indices 0 to 5 used below; the status box offers
        // OPEN, CLOSED and ALL, and the from date starts at ClientUtil.getMonthFirstDay().
        super(new String[]{
                        AccountingUtil.getString("ARHomePageZipCodeTaxSearchPane.AR"),
                        AccountingUtil.getString("ARHomePageZipCodeTaxSearchPane.Customer"),
                        AccountingUtil.getString("ARHomePageZipCodeTaxSearchPane.ZipCode"),
                        AccountingUtil.getString("ARHomePageZipCodeTaxSearchPane.Status"),
                        AccountingUtil.getString("APHomePageZipCodeTaxSearchPane.From"),
                        AccountingUtil.getString("APHomePageZipCodeTaxSearchPane.To")
                },
                new JComponent[]{
                        new JTextField(),
                        new AddressBrowserPickPane(),
                        new ZipBrowserPickPane(),
                        new GeneralStatusComboBox(new String[]{"OPEN", "CLOSED", "ALL"}),
                        new JDatePicker(ClientUtil.getMonthFirstDay()),
                        new JDatePicker()
                }, AccountingUtil.getString("ARHomePageZipCodeTaxSearchPane.2SearchZipCodebyAR"));
    }

    public ClientUI getSearchResultUI() {

        ARZipCodeTaxListUI ui = new ARZipCodeTaxListUI() {

            // Each getter casts the component value at its position, so the indices must stay
            // matched to the constructor's component order.
            private String getARNumber() {
                return (String) getValue(0);
            }

            private String getAddressID() {
                return (String) getValue(1);
            }

            private String getZipCode() {
                return (String) getValue(2);
            }

            private String getStatus() {
                return (String) getValue(3);
            }

            private Date getStartDate() {
                return (Date) getValue(4);
            }

            private Date getToDate() {
                return (Date) getValue(5);
            }


            //override
            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                // firstIndex and maxLength are not passed on, so each call returns the whole
                // matching list rather than a single page.
                return AccountingServerActionManager.getInstance().findARbyZipcodeTaxList(getARNumber(), getAddressID(), getZipCode(), getStatus(), getStartDate(), getToDate());
            }

            //override
            public int getTotalCount() throws ServerActionException {
                // The count runs the same full query and takes its size, so each refresh fetches
                // the matching list twice, once here and once in queryFromServer.
                return AccountingServerActionManager.getInstance().findARbyZipcodeTaxList(getARNumber(), getAddressID(), getZipCode(), getStatus(), getStartDate(), getToDate()).size();
            }
        };

        // Title and header get the same fixed text, which does not include the filter values.
        ui.setTitle(AccountingUtil.getString("ARHomePageZipCodeTaxSearchPane.AllARZipCodeTax"));
        ui.setHeaderTitle(AccountingUtil.getString("ARHomePageZipCodeTaxSearchPane.AllARZipCodeTax"));
        return ui;
    }

}
