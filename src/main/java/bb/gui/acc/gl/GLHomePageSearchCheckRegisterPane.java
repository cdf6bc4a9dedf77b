/*
 * Check register search for one cash or bank account. Its inputs are a required account picker
 * (given the strings CASH and BANK), a from month, a to month, an address ID limited to customer
 * and vendor types, and a check type. getSearchResultUI reads all five inputs straight from the
 * components when it is called. If an account number is present, it starts a DetailThread on a
 * CheckRegisterDetailUI whose query calls findBackOrCashCheckRegister; if not, it marks the
 * account field as required. Both branches return null.
 */
package bb.gui.acc.gl;

import bb.common.Constant;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.GLMonthComboBox;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.AddressAndEmployeeBrowserPickPane;
import bb.gui.swing.CheckTypeComboBox;
import bb.gui.swing.CompanyUnitAccountPickPane;
import bb.gui.swing.DetailThread;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import javax.swing.JComponent;

public class GLHomePageSearchCheckRegisterPane extends HomePageMultiRowSearchPane {

    public GLHomePageSearchCheckRegisterPane() {
        super(new String[]{
                    ClientUtil.getRequisiteLabelString(AccountingUtil.getString("GLHomePageSearchJounalEntry.account")),
                    AccountingUtil.getString("GLHomePageSearchJounalEntry.fromDate"),
                    AccountingUtil.getString("GLHomePageSearchJounalEntry.toDate"),
                    AccountingUtil.getString("ARHomePageAuditSearchPane.AddressID"),
                    AccountingUtil.getString("GLHomePageSearchCheckRegisterPane.CheckType"),},
                new JComponent[]{
                    new CompanyUnitAccountPickPane(new String[]{"CASH", "BANK"}),
                    new GLMonthComboBox(),
                    new GLMonthComboBox(),
                    new AddressAndEmployeeBrowserPickPane(false, new String[]{Constant.CVAddressType.CUSTOMER, Constant.CVAddressType.VENDOR}),
                    new CheckTypeComboBox()},
                AccountingUtil.getString("GLHomePageSearchJounalEntry.2SearchCheckRegister"));
    }

    @Override
    public ClientUI getSearchResultUI() throws ServerActionException {

        CompanyUnitAccountPickPane pickPane = (CompanyUnitAccountPickPane) getInputComponent(0);
        GLMonthComboBox cbFMonth = (GLMonthComboBox) getInputComponent(1);
        GLMonthComboBox cbTMonth = (GLMonthComboBox) getInputComponent(2);
        AddressAndEmployeeBrowserPickPane addressPane = (AddressAndEmployeeBrowserPickPane) getInputComponent(3);
        CheckTypeComboBox cbCheckType = (CheckTypeComboBox) getInputComponent(4);

        // Declared final so the anonymous DetailThread can capture them as they were when the
        // search started.
        final String accountNumber = pickPane.getChartOfAccount();
        final String companyUnit = pickPane.getCompanyUnitID();
        final String fMonthYear = (String) cbFMonth.getSelectedItem();
        final String tMonthYear = (String) cbTMonth.getSelectedItem();
        final String id = addressPane.getText();
        final String checkType = (String) cbCheckType.getSelectedItem();
        // Only the account is checked: null and empty both count as missing. Company unit, ID and
        // check type go to the server as they are, and the months are not compared.
        if (accountNumber != null && !accountNumber.isEmpty()) {
            DetailThread thread = new DetailThread(this, new CheckRegisterDetailUI()) {
                @Override
                public Object queryFromServer() throws ServerActionException {
                    // The arguments go in this order: from month, to month, company unit, account,
                    // address ID, check type.
                    return AccountingServerActionManager.getInstance().
                            findBackOrCashCheckRegister(fMonthYear, tMonthYear, companyUnit, accountNumber, id, checkType);
                }
            };
            thread.execute();
        } else {
            // Points the required-input notice at the picker's text field, with the account label
            // as the field name.
            CommonUI.showInputRequied(pickPane.getTextField(), AccountingUtil.getString("GLHomePageSearchJounalEntry.account"));
            return null;
        }
        return null;
    }
}
