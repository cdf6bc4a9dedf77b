/*
 * Builds a five-row home-page form for a cash or bank statement. It has an account picker limited
 * to CASH and BANK accounts, a from and a to GL month, and checkboxes to include unposted entries
 * and to show originals. getSearchResultUI requires an account, snapshots every input into final
 * locals, and starts a DetailThread that queries the whole period in one call and shows it in a
 * CashEntryListUI.
 */
package bb.gui.acc.gl;

import bb.common.GLInfoByPeriodResult;
import bb.gui.ClientUtil;
import bb.gui.ColorStore;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.GLMonthComboBox;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.CompanyUnitAccountPickPane;
import bb.gui.swing.DetailThread;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import javax.swing.JCheckBox;
import javax.swing.JComponent;

public class GLHomePageSearchJounalEntry extends HomePageMultiRowSearchPane {
  
  public GLHomePageSearchJounalEntry() {
    // The account label is marked as required, matching the check in getSearchResultUI. The from
    // month defaults to the current month and year.
    super(new String[] {
    ClientUtil.getRequisiteLabelString(AccountingUtil.getString("GLHomePageSearchJounalEntry.account")),
    AccountingUtil.getString("GLHomePageSearchJounalEntry.fromDate"),
    AccountingUtil.getString("GLHomePageSearchJounalEntry.toDate"),
    AccountingUtil.getString("GLHomePageDetailAccountTransaction.includeUnPost"),
    AccountingUtil.getString("GLHomePageDetailAccountTransaction.ShowOriginal") }, new JComponent[] {
    new CompanyUnitAccountPickPane(new String[] { "CASH", "BANK" }), new GLMonthComboBox(ClientUtil.getCurrentMonthYear(), Boolean.valueOf(false)),
    new GLMonthComboBox(), new JCheckBox(), new JCheckBox() }, AccountingUtil.getString("GLHomePageSearchJounalEntry.searchcashbankstatement"));
    ((JCheckBox) getInputComponent(3)).setBackground(ColorStore.BACKGROUND_HOMEPAGE);
  }
  
 
  /*
   * Opens the cash/bank statement in a background detail thread; no result UI is returned.
   */
  public ClientUI getSearchResultUI() throws ServerActionException {
    CompanyUnitAccountPickPane companyUnitPicker = (CompanyUnitAccountPickPane) getInputComponent(0);
    // When no chart of account is selected, a required-input message names the account field and
    // nothing is queried.
    if (companyUnitPicker.getChartOfAccount() == null) {
      CommonUI.showInputRequied(this, AccountingUtil.getString("GLHomePageSearchBalence.AccountName"));
      return null;
    }
    final String accountNumber = companyUnitPicker.getChartOfAccount();
    final String companyUnit = companyUnitPicker.getCompanyUnitID();
    final GLMonthComboBox cbFromDate = (GLMonthComboBox) getInputComponent(1);
    final GLMonthComboBox cbToDate = (GLMonthComboBox) getInputComponent(2);
    final JCheckBox cbIncludeunPost = (JCheckBox) getInputComponent(3);
    // Values are read here on the calling thread and captured as finals, so the background query
    // uses the choices made at the moment of the search.
    final String fromDate = (String) cbFromDate.getSelectedItem();
    final String toDate = (String) cbToDate.getSelectedItem();
    final boolean includeUnpost = cbIncludeunPost.isSelected();
    JCheckBox cbShowOriginal=(JCheckBox)getInputComponent(4);
    final boolean showOriginal=cbShowOriginal.isSelected();
    new DetailThread(this, new CashEntryListUI(this) {
      public String getTitle() {
        return AccountingUtil.getString("GLHomePageSearchJounalEntry.title");
      }
    }) {
      public Object queryFromServer() throws ServerActionException {
        // firstIndex 0 and length Integer.MAX_VALUE request every matching entry at once rather
        // than one page.
        GLInfoByPeriodResult periodResult = AccountingServerActionManager.getInstance().findAllBankOrCashGLByDate(accountNumber,companyUnit,fromDate, toDate, includeUnpost,showOriginal,0,Integer.MAX_VALUE);
        return periodResult;
      }
    }.execute();
    return null;
    }
}
