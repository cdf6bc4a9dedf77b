/*
 * Setup step for the general-ledger lock date that ignores the settings VO it is handed. The value
 * shown comes from the server's general-ledger settings, and an edit is sent straight to the
 * server as the new transaction lock date. Input is accepted only when ClientUtil can parse it as
 * a date in the local format. Two explanatory labels are added below the input.
 */
package bb.gui.company.acc.setup;

import bb.common.AccountingSettingsVO;
import bb.common.GeneralLedgerSettingsVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.JTextAreaLabel;

import java.util.Date;

import javax.swing.JLabel;

public class PageGlLockDatePane extends AbstractPageInputPane {

    public PageGlLockDatePane(SetupUI ui) {
        super(ui, CompanySettingsUtil.getString("PageGlLockDatePane.GeneralLedgerLockDate"), false);
        addInputComponent(new JLabel(CompanySettingsUtil.getString("PageGlLockDatePane.Note")));
        addInputComponent(new JTextAreaLabel(CompanySettingsUtil.getString("PageGlLockDatePane.Bettersettothelastdayoflastmonth")));
        setSpaceFiller();
    }

    @Override
    protected String getInputExtraDescription() {
        // The format hint renders today's date in the local format, as an example of input that
        // checkInput accepts.
        return CompanySettingsUtil.getString("PageGlLockDatePane.Thedateformat", ClientUtil.getDateLocalString(new Date()));
    }

    /**
     * Returns null both when no lock date is set and when the server call fails. In the failure
     * case the error is shown first.
     */
    @Override
    public String getValueFromVO(AccountingSettingsVO vo) {
        try {
            GeneralLedgerSettingsVO gls = AccountingServerActionManager.getInstance().getGS();
            Date date = gls.getLockedTransactionDate();
            if (date == null) {
                return null;
            }
            return ClientUtil.getDateLocalString(date);
        } catch (ServerActionException ex) {
            ClientUtil.showException(this, ex);
            return null;
        }
    }

    /**
     * An unparseable value sends nothing. A server failure is only reported in a dialog, and in
     * both cases this method returns normally.
     */
    @Override
    public void setValueToVO(AccountingSettingsVO vo, String newValue) {
        Date date = ClientUtil.parseDateByLocalString(this, newValue);
        if (date != null) {
            try {
                AccountingServerActionManager.getInstance().updateTransactionLockDate(date);
            } catch (ServerActionException e) {
                 ClientUtil.showException(this, e);
            }
        }
    }

    @Override
    public void checkBusinessError(AccountingSettingsVO vo) {

    }

    @Override
    public boolean checkInput(String input) {
        // Valid exactly when the local-format parse yields a date. The same parse runs again in
        // setValueToVO.
        return ClientUtil.parseDateByLocalString(this, input) != null;
    }

    @Override
    public String getDescription() {
        return super.getDescription() + " " + CompanySettingsUtil.getString("PageGlLockDatePane.GeneralLedgerislockedfromchangesonorbeforethisdate");
    }
}
