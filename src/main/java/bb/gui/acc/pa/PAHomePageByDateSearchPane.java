/*
 * Defines the by-date payable-accrual search form: eleven labels paired by position with eleven
 * input controls, under a localized pane title. getSearchResultUI hands this pane to a new
 * PAHomePageByDateListUI, which reads the entered values back by index.
 */
package bb.gui.acc.pa;

import bb.common.Constant;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.acc.ap.PayableDateTypeComboBox;
import bb.gui.base.ClientUI;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.CompanyUnitAccountPickPane;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.ware.WareHouseUtil;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class PAHomePageByDateSearchPane extends HomePageMultiRowSearchPane {

    public PAHomePageByDateSearchPane() {

        // Label i describes component i, and component i is value i in PAHomePageByDateListUI, so
        // adding, removing or reordering an entry means updating its getters. The from date starts
        // at ClientUtil.getMonthFirstDay(). The status list offers OPEN, NOTWRITEOFFED, CLOSED and
        // ALL. The company-unit/account picker supplies the array read at index 9.
        super (new String[] {
                AccountingUtil.getString("APHomePageByDateSearchPane.DateType"),
                AccountingUtil.getString("APHomePageByDateSearchPane.From"),
                AccountingUtil.getString("APHomePageByDateSearchPane.To"),
                AccountingUtil.getString("APHomePageByDateSearchPane.PartNumber"),
                AccountingUtil.getString("APHomePageByDateSearchPane.PartType"),
                AccountingUtil.getString("APHomePageByDateSearchPane.ProductCode"),
                AccountingUtil.getString("APHomePageByDateSearchPane.VendorID"),
                AccountingUtil.getString("APHomePageByDateSearchPane.VendorInvoiceNumber"),
                AccountingUtil.getString("APHomePageByDateSearchPane.Status"),
                AccountingUtil.getString("APHomePageByDateSearchPane.ACCT"),
                WareHouseUtil.getString("ReceiverPrintSettingPane.ReceiverNumber"),},
                new JComponent[] {
                  new PayableDateTypeComboBox(),
                  new JDatePicker(ClientUtil.getMonthFirstDay()),
                  new JDatePicker(),
                  new PartNumberBrowsePane(),
                  new PartTypeWithAllComboBox(),
                  new JTextField(),
                  new AddressBrowserPickPane(Constant.CVAddressType.VENDOR),
                  new JTextField(),
                  new GeneralStatusComboBox(new String[] {
                          "OPEN",
                          "NOTWRITEOFFED",
                          "CLOSED",
                          "ALL",}),
                    new CompanyUnitAccountPickPane(),
                    new JTextField(),
                },
                AccountingUtil.getString("PAHomePageByDateSearchPane.2SearchbyDate"));

    }

    /**
     * Each search builds a new list bound to this pane.
     */
    public ClientUI getSearchResultUI() throws ServerActionException {

        ClientUI cp = new PAHomePageByDateListUI(this);

        return cp;

    }

}
