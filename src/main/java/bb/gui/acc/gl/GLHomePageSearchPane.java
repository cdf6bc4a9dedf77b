/*
 * Builds a home-page search form for general ledger entries and turns its inputs into a paged
 * ledger list. The constructors lay out six rows: account, from date, to date, include picker,
 * exclude picker and transaction type. A seventh check-number text field is added only when a
 * check number is passed, and the rows are then preset from the arguments. getSearchResultUI stops
 * when no account is entered; otherwise it returns an anonymous GeneralLedgerListUI whose count,
 * page query, totals and header all read the same input slots by index. Those reads rely on the
 * row order fixed in the constructor.
 */
package bb.gui.acc.gl;

import bb.common.Constant;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.base.TransactionTypeWithNULLComboBox;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.AccountPickPane;
import bb.gui.swing.AddressAndEmployeeBrowserPickPane;
import bb.gui.swing.CompanyUnitAccountPickPane;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Arrays;
import java.util.Collection;
import java.util.Date;

import javax.swing.JComponent;
import javax.swing.JTextField;

/**
 * GLHomePageSearchPane get GL list
 */
public class GLHomePageSearchPane extends HomePageMultiRowSearchPane {

    private String checkNumber = null;

    /**
     * Passes nulls for everything, so the next constructor substitutes the first day of the
     * current month and the month end of today as the dates.
     */
    public GLHomePageSearchPane() {
        this(null, null, null, null, null);
    }

    /**
     * The search opens on the given dates; a null date falls back to the first or last day of the
     * current month.
     */
    public GLHomePageSearchPane(String companyUnitID, String accountNumber, Date startDate, Date endDate, String includeId) {
        // accountType and checkNumber are passed as null here, so this path always builds the
        // six-row form without a check-number field.
        this(companyUnitID, accountNumber, startDate != null ? startDate : ClientUtil.getMonthFirstDay(), endDate != null ? endDate : ClientUtil.getMonthEndDay(new Date()), includeId, null, null);
    }

    /**
     * A non-null checkNumber, even an empty string, selects the seven-row layout. The label and
     * component arrays must keep the same length and order, because every later read goes by index
     * 0 to 6.
     */
    public GLHomePageSearchPane(String companyUnitID, String accountNumber, Date startDate, Date endDate, String includeId, String accountType, String checkNumber) {
        // Both arrays are chosen by the same checkNumber test, so labels and components always
        // pair up one to one.
        super(checkNumber != null ? new String[]{
            ClientUtil.getRequisiteLabelString(AccountingUtil.getString("GLHomePageSearchPane.ChartofAccounts")),
            GeneralUtil.getString("General.FromDateSemicolon"),
            GeneralUtil.getString("General.ToDateSemicolon"),
            AccountingUtil.getString("GLHomePageSearchPane.IncludeCustomerID"),
            AccountingUtil.getString("GLHomePageSearchPane.ExcludeCustomerID"),
            AccountingUtil.getString("GLHomePageSearchPane.TransactionType"),
            AccountingUtil.getString("GLHomePageSearchPane.CheckNumber")
        } : new String[]{
            ClientUtil.getRequisiteLabelString(AccountingUtil.getString("GLHomePageSearchPane.ChartofAccounts")),
            GeneralUtil.getString("General.FromDateSemicolon"),
            GeneralUtil.getString("General.ToDateSemicolon"),
            AccountingUtil.getString("GLHomePageSearchPane.IncludeCustomerID"),
            AccountingUtil.getString("GLHomePageSearchPane.ExcludeCustomerID"),
            AccountingUtil.getString("GLHomePageSearchPane.TransactionType")
        }, checkNumber != null ? new JComponent[]{
            new CompanyUnitAccountPickPane(),
            new JDatePicker(ClientUtil.getMonthFirstDay()),
            new JDatePicker(),
            new AddressAndEmployeeBrowserPickPane(true, new String[]{Constant.CVAddressType.CUSTOMER, Constant.CVAddressType.VENDOR, Constant.CVAddressType.DEPARTMENT}),
            new AddressAndEmployeeBrowserPickPane(true, new String[]{Constant.CVAddressType.CUSTOMER, Constant.CVAddressType.VENDOR, Constant.CVAddressType.DEPARTMENT}),
            new TransactionTypeWithNULLComboBox(),
            new JTextField()} : new JComponent[]{
            new CompanyUnitAccountPickPane(),
            new JDatePicker(ClientUtil.getMonthFirstDay()),
            new JDatePicker(),
            new AddressAndEmployeeBrowserPickPane(true, new String[]{Constant.CVAddressType.CUSTOMER, Constant.CVAddressType.VENDOR, Constant.CVAddressType.DEPARTMENT}),
            new AddressAndEmployeeBrowserPickPane(true, new String[]{Constant.CVAddressType.CUSTOMER, Constant.CVAddressType.VENDOR, Constant.CVAddressType.DEPARTMENT}),
            new TransactionTypeWithNULLComboBox()
        }, AccountingUtil.getString("GLHomePageSearchPane.2Search"));
        // Only non-null arguments override the pickers. The two dates below are applied
        // unconditionally, so a null date given directly to this constructor reaches
        // setSelectedDate, unlike on the five-argument path.
        CompanyUnitAccountPickPane accountBrowsePane = (CompanyUnitAccountPickPane) this.getInputComponent(0);
        if (companyUnitID != null) {
            accountBrowsePane.setCompanyUnitID(companyUnitID);
        }
        if(accountNumber != null){
            accountBrowsePane.setChartOfAccount(accountNumber);
        }
        ((JDatePicker) this.getInputComponent(1)).setSelectedDate(startDate);
        ((JDatePicker) this.getInputComponent(2)).setSelectedDate(endDate);
        // Slot 3 is the include picker; the exclude picker in slot 4 is never preset by any
        // argument.
        if (includeId != null) {
            ((AddressAndEmployeeBrowserPickPane) this.getInputComponent(3)).setValue(includeId);
        }
        // Slot 5 is the transaction type combo, which receives the accountType argument as its
        // selected item.
        if (accountType != null) {
            ((TransactionTypeWithNULLComboBox) this.getInputComponent(5)).setSelectedItem(accountType);
        }
        // Slot 6 exists only in the seven-row layout, which is built under this same condition.
        if (checkNumber != null) {
            ((JTextField) this.getInputComponent(6)).setText(checkNumber);
        }
    }

    /**
     * Returns null, opening no list, when isNullString reports the account picker's text field as
     * empty.
     */
    @Override
    public ClientUI getSearchResultUI() throws ServerActionException {
        CompanyUnitAccountPickPane accountBrowsePane = (CompanyUnitAccountPickPane) this.
                getInputComponent(0);
        if (ClientUtil.isNullString(AccountingUtil.getString("GLHomePageSearchPane.ChartofAccounts"),
                accountBrowsePane.getTextField(), this)) {
            return null;
        }
        // The helper methods below read the list UI's own copy of the inputs through getValue,
        // using the slot numbers set by the constructor.
        GeneralLedgerListUI ui = new GeneralLedgerListUI() {

            private String getAccountNumber() {
                // Slot 0 yields a two-element array with the company unit at index 0 and the
                // account number at index 1; with no selection both helpers return null.
                String[] companyUnitAndChartofAccountNumber = (String[]) getValue(0);
                return companyUnitAndChartofAccountNumber == null ? null : companyUnitAndChartofAccountNumber[1];
            }

            private String getCompanyUnit() {
                String[] companyUnitAndChartofAccountNumber = (String[]) getValue(0);
                return companyUnitAndChartofAccountNumber == null ? null : companyUnitAndChartofAccountNumber[0];
            }

            private Date getFromDate() {
                return (Date) getValue(1);
            }

            private Date getToDate() {
                return (Date) getValue(2);
            }

            private String[] getIncludeIDs() {
                return (String[]) getValue(3);
            }

            private String[] getExcludeIDs() {
                return (String[]) getValue(4);
            }

            // Wraps the single selected type in a one-element array; with nothing selected the
            // array holds one null instead of being null itself.
            private String[] getAccountType() {
                return new String[]{(String) getValue(5)};
            }

            private String getCheckNumber() {
                Object value = getValue(6);
                // The text value is converted with toString; a null value stays null.
                return value == null ? null : value.toString();
            }

            // Repeats the account check against the cached copy of the picker, so the list refuses
            // to query without an account.
            @Override
            public boolean checkInput() throws ServerActionException {
                if (ClientUtil.isNullString(AccountingUtil.getString("GLHomePageSearchPane.ChartofAccounts"),
                        ((CompanyUnitAccountPickPane) this.getCacheComponent(0)).getTextField(), this)) {
                    return false;
                }
                return true;
            }

            // Count, page query and totals all pass the same filter values, so the total row count
            // and the info pane match the rows that are paged in.
            @Override
            public int getTotalCount() throws ServerActionException {
                return AccountingServerActionManager.getInstance().getGeneralLedgerCountByDate(
                        getCompanyUnit(), getAccountNumber(), getFromDate(), getToDate(), getAccountType(), getIncludeIDs(), getExcludeIDs(), getCheckNumber());
            }

            @Override
            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                // Unlike the count and totals calls, the page query also sends the client's
                // language code and the paging window firstIndex and length.
                return AccountingServerActionManager.getInstance().findGeneralLedgerByDate(getCompanyUnit(),getAccountNumber(), ClientContext.getLanguageCode(), getFromDate(), getToDate(), getAccountType(), getIncludeIDs(), getExcludeIDs(), 1, getCheckNumber(), firstIndex, length);

            }

            @Override
            public Object getInfoPaneData() throws ServerActionException {
                return AccountingServerActionManager.getInstance().getGeneralLedgerTotalByDate(
                        getCompanyUnit(), getAccountNumber(), getFromDate(), getToDate(), getAccountType(), getIncludeIDs(), getExcludeIDs(), getCheckNumber());
            }

            // Appends only the parts that are set. For example, include IDs {"C1","C2"} add " [C1,
            // C2]" via Arrays.toString, followed by the accounts label, the number and its
            // description, then the local-format dates.
            @Override
            public String getHeaderTitle() {
                String title = AccountingUtil.getString("GLHomePageSearchPane.GeneralLedger");

                if (getIncludeIDs() != null && getIncludeIDs().length != 0) {
                    title += " " + Arrays.toString(getIncludeIDs());
                }

                if (!ClientUtil.isNullObject(getAccountNumber())) {
                    title += " " + AccountingUtil.getString("GLHomePageSearchPane.Accounts") + " "
                            + getAccountNumber() + " "
                            + AccountPickPane.getDescriptionForAccount(getAccountNumber());
                }
                if (!ClientUtil.isNullObject(getFromDate())) {
                    title += " " + GeneralUtil.getString("General.FromDateSemicolon") + " "
                            + ClientUtil.getDateLocalString(getFromDate());
                }
                if (!ClientUtil.isNullObject(getToDate())) {
                    title += " " + GeneralUtil.getString("General.ToDateSemicolon") + " "
                            + ClientUtil.getDateLocalString(getToDate());
                }
                return title;
            }
        };
        return ui;
    }
}
