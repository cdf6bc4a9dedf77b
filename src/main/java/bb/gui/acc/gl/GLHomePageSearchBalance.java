/*
 * Balance search for one account and one month, where the account is required. The three-argument
 * constructor can preset the account number, company unit and month; the no-argument form presets
 * none. getSearchResultUI checks that the account text is non-empty, closes the general ledger,
 * and returns a GLLedgerListUI. Its checkInput, count, page query, info-pane data and header all
 * read the same cached values: index 0 is a string array of company unit then account number, and
 * index 1 is the month string.
 */
package bb.gui.acc.gl;

import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.GLMonthComboBox;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.AccountPickPane;
import bb.gui.swing.CompanyUnitAccountPickPane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;

import javax.swing.JComponent;

public class GLHomePageSearchBalance extends HomePageMultiRowSearchPane{

        public GLHomePageSearchBalance() {
                 // Passing nulls skips every preset in the full constructor.
                 this(null, null ,null);
        }

        public GLHomePageSearchBalance(String accountNumber, String compayUnit, String month) {
                super(
                        new String[] { ClientUtil.getRequisiteLabelString(AccountingUtil.getString("GLHomePageSearchBalence.Accounts")),
                                        AccountingUtil.getString("GLHomePageSearchBalence.Month"),},
                    new JComponent[] { new CompanyUnitAccountPickPane
        	(), new GLMonthComboBox()},
                    AccountingUtil.getString("GLHomePageSearchBalence.2Search"));

                // The picker at index 0 is widened to 15 columns before any preset text is put in.
                CompanyUnitAccountPickPane companyUnitPicker = (CompanyUnitAccountPickPane) getInputComponent(0);
                companyUnitPicker.getTextField().setColumns(15);
        	
                // Each preset is applied on its own, so any mix of null and non-null arguments
                // works.
                if (accountNumber != null) {
                        companyUnitPicker.setText(accountNumber);
                }
                
                if (compayUnit != null) {
                         companyUnitPicker.setCompanyUnitID(compayUnit);
                }
                
                // JComboBox.setSelectedItem leaves the selection unchanged if the combo box is not
                // editable and the string is not one of its items, so the month must match the
                // box's item format.
                if (month != null) {
                        ((GLMonthComboBox) getInputComponent(1)).setSelectedItem(month);               	
                }
        }


        @Override
        public ClientUI getSearchResultUI() throws ServerActionException {
        	
                CompanyUnitAccountPickPane pickPane = (CompanyUnitAccountPickPane) getInputComponent(0);
        		
                // Checks the raw text field before any server call; when it is empty, a message is
                // shown and no result UI is created.
                if (pickPane.getTextField().getText().isEmpty()) {
                        CommonUI.showMessage(this, AccountingUtil.getString("GLHomePageSearchBalence.AccountRequired"));
                        return null;
                }
        		
                // The ledger is closed here once, and again on every getTotalCount call further
                // down.
                AccountingServerActionManager.getInstance().closeGeneralLedger();

                GLLedgerListUI ui = new GLLedgerListUI() {

                        // Runs on the cached values. A missing account shows the required message;
                        // an account that GLActionManager.isAccountsExist rejects shows a message
                        // with the number placed between two localized fragments.
                        @Override
                        public boolean checkInput() throws ServerActionException {
                                if (ClientUtil.isNullObject(getAccountNumber())) {
                                        CommonUI.showMessage(this, AccountingUtil.getString("GLHomePageSearchBalence.AccountRequired"));
                                        return false;
                                }
                                getMonth();

                                if(!GLActionManager.isAccountsExist(getAccountNumber())) {
                                        CommonUI.showMessage(this, AccountingUtil.getString("GLHomePageSearchBalence.ThisAccount") + getAccountNumber() +
                                                AccountingUtil.getString("GLHomePageSearchBalence.isnotexisted"));
                                        return false;
                                }
                                return true;
                        }

                // Element 1 is the account number and element 0 the company unit; a null array
                // gives null instead of an index error.
                private String getAccountNumber() {
                	String[] companyUnitAndChartofAccountNumber = (String[])getValue(0);
                	return companyUnitAndChartofAccountNumber == null ? null : companyUnitAndChartofAccountNumber[1];
                }

                private String getCompanyUnitID() {
                	String[] companyUnitAndChartofAccountNumber = (String[])getValue(0);
                	return companyUnitAndChartofAccountNumber == null ? null : companyUnitAndChartofAccountNumber[0];
                }
                private String getMonth() {
                        return (String) getValue(1);
                }


                @Override
                public int getTotalCount() throws ServerActionException {
                        AccountingServerActionManager.getInstance().closeGeneralLedger();
                         // The count uses the same company unit, account and month as the page
                         // query, so the paging totals line up.
                         return AccountingServerActionManager.getInstance().getCurrentBalanceCount(getCompanyUnitID(), getAccountNumber(), getMonth());
                }

                @Override
                public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                        // Unlike the count, the page query also sends the client's language code.
                        return AccountingServerActionManager.getInstance().findCurrentBalanceResult(getCompanyUnitID(), getAccountNumber(), ClientContext.getLanguageCode(), getMonth(), firstIndex, maxLength);
                }

                @Override
                public Object getInfoPaneData() throws ServerActionException {
                        // The info pane gets its own single-result call with the same three
                        // filters.
                        return AccountingServerActionManager.getInstance().getCurrentBalanceResult(getCompanyUnitID(), getAccountNumber(), getMonth());
                }

                @Override
                public String getHeaderTitle() {
                        // Joins with spaces the localized prefix, the month as formatted by
                        // getYearMonthString, the account label, the account number and the
                        // account's description.
                        String title = AccountingUtil.getString("GLHomePageSearchBalence.AccountBalanceFor") + " " +
                                 ClientUtil.getYearMonthString(getMonth()) + " " +
                                 AccountingUtil.getString("GLHomePageSearchBalence.ForChartofAccount") + " " +
                                 getAccountNumber() + " "+ AccountPickPane.getDescriptionForAccount(getAccountNumber());
                        return title;
                }
        };

        return ui;
    }

}
