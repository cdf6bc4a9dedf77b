/*
 * Lays out a wire-payment strip: debit account, credit account and date pickers on one row, with a
 * make-wire-payment button and a cancel button aligned right underneath. It attaches no listeners
 * itself; the getters expose the buttons and pickers so the enclosing screen can wire the actions
 * and read the chosen accounts and date.
 */
package bb.gui.acc.apcashier;

import bb.gui.acc.AccountingUtil;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.CancelwithWarnButton;
import bb.gui.swing.CompanyUnitAccountPickPane;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.TableLayoutEx;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

public class SetupWireButtonPane extends JPanel {
    private CompanyUnitAccountPickPane txtDEBIT = new
                                               CompanyUnitAccountPickPane(false);
    private CompanyUnitAccountPickPane txtCREDIT = new
                                           CompanyUnitAccountPickPane(false);
    private CancelwithWarnButton button = new CancelwithWarnButton();
    private JDatePicker txtDATE;
    private BB2UIButton btn2accept = new BB2UIButton();
    private JPanel mainPane = new JPanel();
    private JPanel buttonPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 5));

    public SetupWireButtonPane() {
        setLayout(new BorderLayout());
        setBorder(new EmptyBorder(5, 0, 0, 5));
        // Columns alternate preferred-width labels (-2) and fill fields (-1), with 5-pixel gaps
        // both ways. Only columns 0 to 5 receive components, so 6 and 7 stay empty.
        mainPane.setLayout(new TableLayoutEx(new double[] {-2, -1, -2, -1, -2, -1, -2, -1}, new double[] {-2}, 5, 5));

        // The two leading spaces pad each label away from the field before it.
        mainPane.add(new JLabel("  " + AccountingUtil.getString("SetupWireButtonPane.DEBIT")), "0,0");
        mainPane.add(txtDEBIT, "1,0");
        mainPane.add(new JLabel("  " + AccountingUtil.getString("SetupWireButtonPane.CREDIT")), "2,0");
        mainPane.add(txtCREDIT, "3,0");
        mainPane.add(new JLabel("  " + AccountingUtil.getString("SetupWireButtonPane.DATE")), "4,0");
        txtDATE = new JDatePicker();
        mainPane.add(txtDATE, "5,0");


        btn2accept.setText(AccountingUtil.getString("SetupWireButtonPane.MakeWirePayment"));

        buttonPane.add(btn2accept);
        // The accept button comes first in the right-aligned flow, so it sits to the left of the
        // cancel button.
        buttonPane.add(button);
        add(mainPane, BorderLayout.CENTER);
        add(buttonPane, BorderLayout.SOUTH);
    }
    public JPanel getMainPane() {
        return mainPane;
    }

    public BB2UIButton getBtn2accept() {
        return btn2accept;
    }

    public CancelwithWarnButton getButton() {
        return button;
    }

    public CompanyUnitAccountPickPane getCreditPicker() {
        return txtCREDIT;
    }
    public JDatePicker getTxtDATE() {
        return txtDATE;
    }

    public CompanyUnitAccountPickPane getDebitPicker() {
        return txtDEBIT;
    }
}
