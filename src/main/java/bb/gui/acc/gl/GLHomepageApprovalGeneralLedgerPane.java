/*
 * Offers a month and origin form for approving general ledger entries. It first asks the server
 * whether the current user may approve entries and stops with a message if not. Otherwise it reads
 * the month and trimmed origin and starts a DetailThread that loads the entries awaiting approval
 * into an ApprovalGeneralLedgerUI. It returns null because the thread, not the home page, delivers
 * the result.
 */
package bb.gui.acc.gl;

import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.GLMonthComboBox;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.DetailThread;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class GLHomepageApprovalGeneralLedgerPane extends HomePageMultiRowSearchPane {

    public GLHomepageApprovalGeneralLedgerPane() {
        // The month combo starts at the first open month reported by ClientUtil.
        super(new String[]{AccountingUtil.getString("GLHomepageApprovalGeneralLedgerPane.Month"),
                    AccountingUtil.getString("GLHomepageApprovalGeneralLedgerPane.Origin")},
                new JComponent[]{new GLMonthComboBox(ClientUtil.getFirstOpenMonth(), Boolean.TRUE),
                    new JTextField()}, AccountingUtil.getString("GLHomepageApprovalGeneralLedgerPane.ApprovalGL"));
    }

    @Override
    public ClientUI getSearchResultUI() throws ServerActionException {
        // If the permission check throws, the exception is shown and exist stays false, so the
        // user also sees the no-permission message.
        boolean exist = false;
        try {
            exist = AccountingServerActionManager.getInstance().isCurrentUserHasApproveGLPermission();
        } catch (ServerActionException e) {
            ClientUtil.showException(e);
        }
        if (!exist) {
            CommonUI.showMessage(this, AccountingUtil.getString("GLHomepageApprovalGeneralLedgerPane.noPermissionToApproveGL"));
            return null;
        }
        GLMonthComboBox cbFromDate = (GLMonthComboBox) getInputComponent(0);
        JTextField txtOriginal = (JTextField) this.getInputComponent(1);
        // Month and origin are read here, before the thread starts, and kept final so the
        // anonymous thread can use them.
        final String monthYear = (String) cbFromDate.getSelectedItem();
        final String origin = txtOriginal.getText().trim();
        new DetailThread(this, new ApprovalGeneralLedgerUI()) {

            @Override
            public Object queryFromServer() throws ServerActionException {
                //queryFromServer generalLedger list

                Collection glList = AccountingServerActionManager.getInstance().getNeedtoApproveGL(monthYear, origin);
                // An empty or null list yields null; otherwise the result is packed as list,
                // month, origin in that fixed order for ApprovalGeneralLedgerUI.
                if (glList == null || glList.isEmpty()) {
                    return null;
                }
                Object[] obj = new Object[]{
                    glList, monthYear, origin
                };
                return obj;
            }
        }.execute();
        return null;
    }
}
