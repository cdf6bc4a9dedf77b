/*
 * Wraps the starting balance editor, built in its init mode, as a wizard step with the right side
 * of its button bar hidden. initUIData sets the month, loads the data and then applies
 * fillZero(false) and fillToCurrent(false), in that order.
 */
package bb.gui.company.init;

import bb.gui.ClientUtil;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.company.acc.balance.SetupBalanceUI;

import java.awt.BorderLayout;
import java.util.Vector;

public class InitBalancePane extends AbstractWizardPage {

    private SetupBalanceUI setupBalancePane = new SetupBalanceUI(true);
    private boolean isExit = false;

    public InitBalancePane() {
        centerPane.setLayout(new BorderLayout());
        centerPane.add(setupBalancePane);

        setupBalancePane.getButtonPane().getRightButtonPane().setVisible(false);
        setupBalancePane.setPaneBorder();
    }

    public Vector<String> checkError() {

        // An unbalanced debit and credit total is reported only while exiting, and reporting
        // clears isExit. Otherwise null is returned.
        if (isExit && !setupBalancePane.isBalance()) {
            Vector<String> errors = new Vector<String>();
            errors.add(CompanySettingsUtil.getString("InitBalancePane.ErrorNewDebitAndCreditTotal"));
            isExit = false;
            return errors;
        }

        return null;
    }

    @Override
    public Vector<String> checkWaring() {
        return null;
    }

    public String getInitStep() {
        return "SetupStartingBalance";
    }

    public void initUIData() throws Exception {
        setupBalancePane.setMonth();
        setupBalancePane.initData();
        setupBalancePane.fillZero(false);
        setupBalancePane.fillToCurrent(false);
    }

    public boolean saveUIData() {
        try {
            // The second argument is true only when not exiting. A RuntimeException from the save
            // is shown and blocks the step.
            return setupBalancePane.save(true, !isExit);
        } catch (RuntimeException e) {
            ClientUtil.showException(e);
            return false;
        }
    }

    public boolean showErrorMessage() {
        return false;
    }

    public boolean showWaringMessage() {
        return true;
    }

    public String getDecription() {
        return CompanySettingsUtil.getString("InitBalancePane.Decription");
    }

    public void setIsExit(boolean isExit) {
        this.isExit = isExit;
    }

    public String getRemark() {
        return null;
    }
}
