/*
 * Account balance search over a range of months. The input set depends on the company setting for
 * journal accounts: when it is on, a third include-unposted checkbox is added. getSearchResultUI
 * reads the two months and stops with a message if the start month is after the end month.
 * Otherwise it runs a DetailThread on an AccountBalanceUI, whose queryFromServer fetches the
 * balances and bundles them with the query parameters into AccountBalanceUIData. The pane itself
 * returns null on every path.
 */
package bb.gui.acc.gl;

import bb.common.AccountBalanceResult;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.GLMonthComboBox;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.DetailThread;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;
import java.util.Date;

import javax.swing.JCheckBox;
import javax.swing.JComponent;

public class GLHomePageSearchAllBalance extends HomePageMultiRowSearchPane {

    /**
     * Read once when the field is initialized. The constructor cannot use it inside super(...),
     * because instance fields are set only after super returns, so it queries the setting again
     * there.
     */
    private boolean UseJournalAccount = CompanySettingsUtil.isUseJournalAccount();

    public GLHomePageSearchAllBalance() {
        super(CompanySettingsUtil.isUseJournalAccount() ? new String[]{AccountingUtil.getString("GLHomePageSearchJounalEntry.fromDate"),
                    AccountingUtil.getString("GLHomePageSearchJounalEntry.toDate"),
                    AccountingUtil.getString("GLHomePageDetailAccountTransaction.includeUnPost")
                }
                : new String[]{AccountingUtil.getString("GLHomePageSearchJounalEntry.fromDate"),
                    AccountingUtil.getString("GLHomePageSearchJounalEntry.toDate")
                },
                CompanySettingsUtil.isUseJournalAccount() ? new JComponent[]{
                    new GLMonthComboBox(ClientUtil.getFYFirstMonthYear()),
                    new GLMonthComboBox(ClientUtil.getCurrentMonthYear()),
                    new JCheckBox()}
                : new JComponent[]{
                    new GLMonthComboBox(ClientUtil.getFYFirstMonthYear()),
                    new GLMonthComboBox(ClientUtil.getCurrentMonthYear())},
                AccountingUtil.getString("GLHomePageSearchJounalEntry.AccountBalance"));
        // Index 2 exists only in the journal-account layout, hence the guard.
        if (UseJournalAccount) {
            JCheckBox cbIncludeUnPost = (JCheckBox) getInputComponent(2);
            cbIncludeUnPost.setOpaque(false);
        }
    }

    @Override
    public ClientUI getSearchResultUI() throws ServerActionException {

        GLMonthComboBox cbFromDate = (GLMonthComboBox) getInputComponent(0);
        GLMonthComboBox cbToDate = (GLMonthComboBox) getInputComponent(1);
        JCheckBox cbIncludeUnPost = null;
        if (UseJournalAccount) {
            cbIncludeUnPost = (JCheckBox) getInputComponent(2);
        }

        String fMonthYear = (String) cbFromDate.getSelectedItem();
        String tMonthYear = (String) cbToDate.getSelectedItem();

        // Both ends are turned into the first date of their month and then compared. after is
        // strict, so equal months are allowed.
        Date startDate = AccountingServerActionManager.getInstance().getMonthFirstDate(fMonthYear);
        Date endDate = AccountingServerActionManager.getInstance().getMonthFirstDate(tMonthYear);
        if (startDate.after(endDate)) {
            CommonUI.showMessage(this, AccountingUtil.getString("GLHomePageSearchAllBalance.Startmonthcantbeafterendmonth"));
            return null;
        }

        // The flag is the inverse of the checkbox: ticking include-unposted sends false. Without
        // journal accounts it is always false, and the unset checkbox is never read.
        final boolean usePost = UseJournalAccount ? !cbIncludeUnPost.isSelected() : false;

        new DetailThread(this, new AccountBalanceUI()) {
            @Override
            public Object queryFromServer() throws ServerActionException {
                AccountBalanceUI.AccountBalanceUIData data = new AccountBalanceUI.AccountBalanceUIData();
                // fMonthYear and tMonthYear are captured by the anonymous class, so they must stay
                // effectively final and must not be reassigned in this method.
                Collection<AccountBalanceResult> results = AccountingServerActionManager.getInstance().getAccountBalance(fMonthYear, tMonthYear, "0", usePost);
                // The query parameters are stored next to the results, so the balance UI has the
                // range and posting flag that produced them.
                data.setFMonthYear(fMonthYear);
                data.setTMonthYear(tMonthYear);
                data.setUsePost(usePost);
                data.setResults(results);
                return data;
            }
        }.execute();
        return null;
    }
}
