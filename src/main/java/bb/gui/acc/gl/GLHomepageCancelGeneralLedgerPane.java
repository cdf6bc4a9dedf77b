/*
 * Offers a month and origin form for cancelling approved general ledger entries. It checks the
 * same approve permission that the approval pane uses and shows a cancel-specific message when the
 * user lacks it. It then reads the month and trimmed origin and starts a DetailThread that loads
 * the approved entries into a CancelGeneralLedgerUI. It returns null because the thread delivers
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

public class GLHomepageCancelGeneralLedgerPane extends HomePageMultiRowSearchPane {

    public GLHomepageCancelGeneralLedgerPane() {
        // The month combo starts at the first open month reported by ClientUtil; slot 1 is the
        // origin field read below.
        super(new String[]{AccountingUtil.getString("GLHomepageApprovalGeneralLedgerPane.Month"),
                    AccountingUtil.getString("GLHomepageApprovalGeneralLedgerPane.Origin")},
                new JComponent[]{new GLMonthComboBox(ClientUtil.getFirstOpenMonth(), Boolean.TRUE),
                    new JTextField(),new JTextField()}, AccountingUtil.getString("GLHomepageApprovalGeneralLedgerPane.CancelGL"));
    }

    @Override
    public ClientUI getSearchResultUI() throws ServerActionException {
        // If the permission check throws, the exception is shown and exist stays false, so the
        // no-permission message follows as well.
        boolean exist = false;
        try {
            exist = AccountingServerActionManager.getInstance().isCurrentUserHasApproveGLPermission();
        } catch (ServerActionException ex) {
            ClientUtil.showException(ex);
        }
        if (!exist) {
            CommonUI.showMessage(this, AccountingUtil.getString("GLHomepageCancelGeneralLedgerPane.noPermissionToCancelGL"));
            return null;
        }

        GLMonthComboBox cbFromDate = (GLMonthComboBox) getInputComponent(0);
        JTextField txtOriginal = (JTextField) this.getInputComponent(1);
        // Month and origin are read before the thread starts and kept final so the anonymous
        // thread can capture them.
        final String monthYear = (String) cbFromDate.getSelectedItem();
        final String origin = txtOriginal.getText().trim();

        new DetailThread(this, new CancelGeneralLedgerUI()) {

            @Override
            public Object queryFromServer() throws ServerActionException {
                //queryFromServer generalLedger list
                Collection glList = AccountingServerActionManager.getInstance().getNeedtoCancelApprovedGL(monthYear, origin);
                // A null or empty list yields null; otherwise list, month and origin are packed in
                // that fixed order for CancelGeneralLedgerUI.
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
