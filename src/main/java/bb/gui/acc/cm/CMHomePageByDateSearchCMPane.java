/*
 * Defines a home-page pane that searches whole credit memos by a date range, with optional part,
 * part type, invoice number, customer, status and company-unit/account inputs. The results open in
 * a paged CMInvoiceListUI. The five-argument constructor can preset the dates, customer and
 * status, and sets a customerIdIsLike flag. The no-argument form presets nothing and sets the flag
 * to true. The result list sends that flag in a map with both the count query and the page query.
 */
package bb.gui.acc.cm;

import bb.common.BB2Util;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.CompanyUnitAccountPickPane;
import bb.gui.swing.DateTypeComboBox;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.StatusTextField;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class CMHomePageByDateSearchCMPane extends HomePageMultiRowSearchPane {

    /**
     * The initializer value true runs before the constructor body, so the five-argument
     * constructor's assignment always replaces it. getClientMap reads the field on every query.
     */
    private boolean customerIdIsLike = true;

    public CMHomePageByDateSearchCMPane() {
        // Delegates with no presets and the flag set to true, so every widget keeps its own
        // default.
        this(null, null, null, null, true);
    }

    public CMHomePageByDateSearchCMPane(String customerId, Date from, Date to, String status, boolean customerIdIsLike) {
        // Nine parallel labels and widgets. Compared with the item search, an invoice-number text
        // field sits at index 5, which moves customer to 6, status to 7 and company unit/account
        // to 8. The from and to labels come from GeneralUtil.
        super(new String[] {
                AccountingUtil.getString("ARHomePageByDateSearchPane.DateType"),
                GeneralUtil.getString("General.FromDateSemicolon"),
                GeneralUtil.getString("General.ToDateSemicolon"),
                AccountingUtil.getString("ARHomePageByDateSearchPane.PartNumber"),
                AccountingUtil.getString("ARHomePageByDateSearchPane.PartType"),
                AccountingUtil.getString("ARHomePageByDateSearchPane.Invoice"),
                AccountingUtil.getString("ARHomePageByDateSearchPane.CustomerID"),
                AccountingUtil.getString("ARHomePageByDateSearchPane.Status"),
                AccountingUtil.getString("APHomePageByDateSearchPane.ACCT") },
                new JComponent[] {
                    new DateTypeComboBox(new String[] { "CM DATE", "DUEDATE" }),
                    new JDatePicker(ClientUtil.getMonthFirstDay()),
                    new JDatePicker(),
                    new PartNumberBrowsePane(),
                    new PartTypeWithAllComboBox(),
                    new JTextField(),
                    new AddressBrowserPickPane(),
                    new GeneralStatusComboBox(new String[] {"OPEN", "CLOSED", "ALL"}),
                    new CompanyUnitAccountPickPane()
                },
                AccountingUtil.getString("ARHomePageByDateSearchPane.2SearchCMByDate"));
        // A preset only overrides a widget when it is supplied. A null from date keeps the month's
        // first day, and a null to date keeps the picker default.
        if (from != null ) {
            ((JDatePicker)getInputComponent(1)).setSelectedDate(from);
        }
        if (to != null ) {
            ((JDatePicker)getInputComponent(2)).setSelectedDate(to);
        }
        // A non-null customer id, including an empty string, is written into the picker.
        if (customerId != null ) {
            ((AddressBrowserPickPane)getInputComponent(6)).setText(customerId);
        }
        // isNotEmptyString skips an empty status as well as null, so the combo box keeps its
        // initial selection.
        if (BB2Util.isNotEmptyString(status)) {
            ((GeneralStatusComboBox)getInputComponent(7)).setSelectedItem(status);
        }
        // This assignment runs after super has built the widgets and the presets are applied, so
        // the passed flag is what every later query sends.
        this.customerIdIsLike = customerIdIsLike;
    }
    public ClientUI getSearchResultUI() throws ServerActionException {
        CMInvoiceListUI ui = new CMInvoiceListUI() {
            {
                // This initializer runs during construction and removes the quick search pane
                // before the list is returned.
                getOperationPane().deleteQuickSearchPane();
            }
            // True only when value 0 equals "CM DATE". Any other value, including null, selects
            // the other date filter on the server side.
            private boolean getDateType() {
                return "CM DATE".equals(getValue(0));
            }
            private Date getFromDate() {
                return (Date)getValue(1);
            }
            private Date getToDate() {
                return (Date)getValue(2);
            }
            private String getPartNumber() {
                return (String)getValue(3);
            }
            private String getPartType() {
                return (String)getValue(4);
            }
            // Value 5 is the invoice text field's content, read at query time.
            private String getInvoiceNumber() {
                return (String)getValue(5);
            }
            private String getCustomerID() {
                return (String)getValue(6);
            }
            private String getStatus() {
                return (String)getValue(7);
            }
            // Value 8 is a String array from the company-unit/account picker. Element 1 is the
            // account and element 0 is the company unit.
            private String getAccountNumber() {
                return ((String[])getValue(8))[1];
            }
            private String getCompanyUnit() {
                return ((String[])getValue(8))[0];
            }

            // Builds a fresh map on each call, holding one autoboxed Boolean under
            // "customerIdIsLike" that is read from the enclosing pane. A preset pane's choice
            // therefore reaches both queries.
            private Map getClientMap() {
                Map map = new HashMap();
                map.put("customerIdIsLike", CMHomePageByDateSearchCMPane.this.customerIdIsLike);
                return map;
            }

            // The count and page calls pass the same filters and the same map in the same order.
            // Change them together so the reported total matches the rows fetched.
            public int getTotalCount() throws ServerActionException {
                return AccountingServerActionManager.getInstance().getCMByDateCount(getInvoiceNumber(), getCustomerID()
                        , getStatus(), getAccountNumber(), getCompanyUnit(), getDateType(), getFromDate(), getToDate(), getClientMap());
            }

            // firstIndex and length come from the list's paging and are passed after the same
            // filters and map as the count.
            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                return AccountingServerActionManager.getInstance().findCMByDate(getInvoiceNumber(), getCustomerID()
                        , getStatus(), getAccountNumber(), getCompanyUnit(), getDateType(), getFromDate(), getToDate(), getClientMap()
                        , firstIndex, length);
            }

            // Follows the same rule as the item search title, appending only the filters that
            // isNullObject does not report as null, but takes its date labels from GeneralUtil.
            // The invoice number, date type and company unit/account are never added.
            public String getHeaderTitle() {
                String title = AccountingUtil.getString("ARHomePageByDateSearchPane.CMHeaderTitle");
                if (!ClientUtil.isNullObject(getFromDate())) {
                    title += " " +GeneralUtil.getString("General.FromDateSemicolon") + " " + ClientUtil.getDateLocalString(getFromDate());
                }
                if (!ClientUtil.isNullObject(getToDate())) {
                    title += " " +GeneralUtil.getString("General.ToDateSemicolon") + " " + ClientUtil.getDateLocalString(getToDate());
                }
                if (!ClientUtil.isNullObject(getPartNumber())) {
                    title += " " + AccountingUtil.getString("ARHomePageByDateSearchPane.PartNumber") + " " + getPartNumber();
                }
                if (!ClientUtil.isNullObject(getPartType())) {
                    title += " " + AccountingUtil.getString("ARHomePageByDateSearchPane.PartType") + " " + getPartType();
                }
                if (!ClientUtil.isNullObject(getCustomerID())) {
                    title += " " + AccountingUtil.getString("ARHomePageByDateSearchPane.CustomerID") + " " + getCustomerID();
                }
                if (!ClientUtil.isNullObject(getStatus())) {
                    title += " " + AccountingUtil.getString("ARHomePageByDateSearchPane.Status") + " " + StatusTextField.getShowingText(getStatus());
                }
                return title;
            }
        };
        return ui;
    }
}
