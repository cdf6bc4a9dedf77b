/*
 * Home-page search form for return-to-vendor shippers that have no debit memo, filtered by date
 * range, vendor and currency. The constructor pairs four captions with four input components by
 * index, and getSearchResultUI reads the inputs back through getValue with those same indexes, so
 * the arrays and the indexes must stay in step. The result is a list UI whose count, page query
 * and header title are all built from the captured filter values.
 */
package bb.gui.acc.dm;

import bb.common.Constant;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.CurrencyComboBox;
import bb.gui.base.GeneralUtil;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;
import java.util.Date;

import javax.swing.JComponent;

public class DMNotInvoiceSearchPane extends HomePageMultiRowSearchPane {



    public DMNotInvoiceSearchPane() {
        // The first array holds the captions and the second holds the inputs at the same indexes:
        // 0 is the from date, preset to ClientUtil.getMonthFirstDay(); 1 is the to date; 2 is the
        // vendor picker; 3 is the currency box. The last string is the title of the search pane
        // itself.
        super( new String[]{
                                    GeneralUtil.getString("General.FromDateSemicolon"),
                                    GeneralUtil.getString("General.ToDateSemicolon"),
                                    AccountingUtil.getString(
                "ARHomePageByDateSearchPane.VendorID"),
                                    AccountingUtil.getString("ARHomePageByDateSearchPane.Currency") },
                            new JComponent[]{
                                    new JDatePicker(ClientUtil.getMonthFirstDay()), new JDatePicker(),
                                    new AddressBrowserPickPane(Constant.CVAddressType.VENDOR),
                                    new CurrencyComboBox()},
                            AccountingUtil.getString(
                            "ARHomePageByDateSearchPane.2SearchDMnotReviewed"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        // The pane's values are read once here, so the count, the page query and the title always
        // use the same filters.
        final Date filterFromDate = (Date) getValue(0);
        // The casts require getValue to return a Date for indexes 0 and 1 and a String for indexes
        // 2 and 3; any other type throws ClassCastException here, before a UI is built.
        final Date filterToDate = (Date) getValue(1);
        final String filterVendorID = (String) getValue(2);
        final String filterCurrency = (String) getValue(3);
        // An anonymous subclass binds the captured final values into the list; its private getters
        // only return them.
        RTVShipperWithOutDebitMemoListUI ui = new RTVShipperWithOutDebitMemoListUI() {
            private Date getFromDate() {
                return filterFromDate;
            }
            private Date getToDate() {
                return filterToDate;
            }
            private String getVendorID() {
                return filterVendorID;
            }
            private String getCurrency() {
                return filterCurrency;
            }

            // Counts rows with the same vendor, currency and date range that queryFromServer uses,
            // so the total matches the pages.
            public  int getTotalCount() throws ServerActionException {
                    return AccountingServerActionManager.getInstance().
                      getRTVShipperWithOutDebitMemoCount(getVendorID(), getCurrency(), getFromDate(), getToDate());
            }

            // firstIndex and length choose the page; the filters are passed in the order vendor,
            // currency, from date, to date.
            public Collection queryFromServer(int firstIndex,int length) throws ServerActionException{
                return AccountingServerActionManager.getInstance().findRTVShipperWithOutDebitMemo(getVendorID(), getCurrency(), getFromDate(), getToDate(),firstIndex,length);
            }

            public String getHeaderTitle() {
                  // Each filter that isNullObject does not reject is appended as a space, its
                  // caption, a space and its value. For example, with only vendor V1 set, the
                  // title is the base text followed by " ", the vendor caption, " " and V1.
                  String title = AccountingUtil.getString("ARHomePageByDateSearchPane.DebitMemonotReviewed");
                  if (!ClientUtil.isNullObject(getFromDate())) {
                    title += " " + GeneralUtil.getString("General.FromDateSemicolon") + " " + ClientUtil.
                        getDateLocalString(getFromDate());

                  }
                  if (!ClientUtil.isNullObject(getToDate())) {
                    title += " " + GeneralUtil.getString("General.ToDateSemicolon") + " " + ClientUtil.
                        getDateLocalString(getToDate());

                  }
                  if (!ClientUtil.isNullObject(getVendorID())) {
                    title += " " + AccountingUtil.getString("ARHomePageByDateSearchPane.VendorID") + " " +
                        getVendorID();
                  }
                  if (!ClientUtil.isNullObject(getCurrency())) {
                    title += " " + AccountingUtil.getString(
                    "ARHomePageByDateSearchPane.Currency") + " " +
                        getCurrency();
                  }
                  return title;

            }
        };
        return ui;

    }



}
