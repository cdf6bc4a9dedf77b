/*
 * Shows the four totals of a CustomerStatementResult as read-only number fields inside a grid
 * panel, each caption right-aligned at index n,0 with its value at n,1. setVO writes all four
 * amounts and is the only method that changes them.
 */
package bb.gui.acc.ar;

import bb.common.CustomerStatementResult;
import bb.gui.ClientUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.swing.NumberDisplayTextField;
import bb.gui.swing.TableLayoutEx;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class CustomerStatementTotalPane extends JPanel {

    /**
     * The first array has four entries and the second two, matching the constraint strings in init
     * whose first index runs 0 to 3 and second 0 to 1.
     */
    private TableLayoutEx layout = new TableLayoutEx(new double[] { -1, -1, -1, -1 }, new double[] { -1, -1 }, 1, 0);

    private JPanel totalPane = new JPanel(layout);

    private JTextField txtBalanceForward = new NumberDisplayTextField();

    private JTextField txtTransactionAmount = new NumberDisplayTextField();

    private JTextField txtPaymentAmount = new NumberDisplayTextField();

    private JTextField txtBalanceDue = new NumberDisplayTextField();

    public CustomerStatementTotalPane() {
        init();
    }

    private void init() {
        setLayout(new BorderLayout());
        totalPane.add(new JLabel(AccountingUtil.getString("CustomerStatementTotalPane.BalanceForward"), JLabel.RIGHT), "0,0");
        totalPane.add(txtBalanceForward, "0,1");
        totalPane
                        .add(new JLabel(AccountingUtil.getString("CustomerStatementTotalPane.TransactionAmount"), JLabel.RIGHT),
                                        "1,0");
        totalPane.add(txtTransactionAmount,"1,1");
        totalPane.add(new JLabel(AccountingUtil.getString("CustomerStatementTotalPane.PaymentAmount"), JLabel.RIGHT), "2,0");
        totalPane.add(txtPaymentAmount,"2,1");
        totalPane.add(new JLabel(AccountingUtil.getString("CustomerStatementTotalPane.BalanceDue"), JLabel.RIGHT), "3,0");
        totalPane.add(txtBalanceDue,"3,1");
        add(totalPane, BorderLayout.CENTER);
    }

    public void setVO(CustomerStatementResult result) {
        // Each amount goes through ClientUtil.getNumberString with 2 as its second argument, so
        // all four fields share the same two-decimal format.
        txtBalanceForward.setText(ClientUtil.getNumberString(result.getBalanceForward(), 2));
        txtTransactionAmount.setText(ClientUtil.getNumberString(result.getTransactionAmount(), 2));
        txtPaymentAmount.setText(ClientUtil.getNumberString(result.getPaymentAmount(), 2));
        txtBalanceDue.setText(ClientUtil.getNumberString(result.getBalanceDue(), 2));
    }
}
