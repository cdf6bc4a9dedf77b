/*
 * Shows the payment lines of one receivable invoice in a scrolling table, with paid and due totals
 * and a receive-payment button along the bottom. setVO stores the invoice, loads all of its
 * account lines from the server into the table, and copies the invoice's paid and due amounts into
 * the two total fields. The button opens ARPaymentAddUI with this pane and the stored invoice.
 * setVO therefore has to run before the button is used, or the dialog receives a null invoice.
 */
package bb.gui.acc.ar;

import bb.common.AccountsReceivableVO;
import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.NumberwithTwo_ColorDisField;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class ARPaymentTablePane extends JPanel {
    ARPaymentTable table=new ARPaymentTable("AR");
    JPanel totalPane=new JPanel();
    JScrollPane accountingInfoPane=new JScrollPane();
    GridLayout totalPaneLayout=new GridLayout();
    JPanel jPanel1=new JPanel();
    JPanel jPanel2=new JPanel();
    TableLayout tableLayout1=new TableLayout(5,0);
    TableLayout tableLayout2=new TableLayout(5,0);
    JLabel jLabel1=new JLabel();
    NumberwithTwo_ColorDisField txtTotalPaid=new NumberwithTwo_ColorDisField(1);
    JLabel jLabel2=new JLabel();
    NumberwithTwo_ColorDisField txtTotalDue=new NumberwithTwo_ColorDisField(1);
    JButton btnAdd=new BB2UIButton(IconStore.NEW_ICON);
    /**
     * Holds the invoice last passed to setVO and stays null until then. The payment dialog
     * receives this exact object.
     */
    AccountsReceivableVO vo;
    public ARPaymentTablePane() {
        init();
    }
    private void init(){
        setLayout(new BorderLayout());
        // The no-argument GridLayout gives one column per component in a single row. That puts the
        // paid and due panels side by side, separated by the 5-pixel gap set next.
        totalPane.setLayout(totalPaneLayout);
        totalPaneLayout.setHgap(5);
        jPanel1.setLayout(tableLayout1);
        jPanel2.setLayout(tableLayout2);
        jLabel1.setText(AccountingUtil.getString("ARPaymentAddUI.TotalPaid"));
        jLabel2.setText(AccountingUtil.getString("ARPaymentTablePane.TotalDue"));
        btnAdd.setText(AccountingUtil.getString("ARPaymentTablePane.2ReceivePayment"));
        btnAdd.addActionListener(
            new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnAdd_actionPerformed(e);
            }
        });

        JPanel downPane=new JPanel();
        downPane.setLayout(new BorderLayout(5,0));
        // Added with no constraint, so BorderLayout places the totals in the center. They take
        // whatever width the east-side button leaves.
        downPane.add(totalPane);
        downPane.add(btnAdd, BorderLayout.EAST);
        btnAdd.setBackground(Color.white);
        add(downPane, BorderLayout.SOUTH);
        downPane.setBackground(Color.white);
        totalPane.setBackground(Color.white);
        totalPane.add(jPanel1, null);
        jPanel1.add(jLabel1, null);
        jPanel1.add(txtTotalPaid, null);
        jPanel1.setBackground(Color.white);
        totalPane.add(jPanel2, null);
        jPanel2.add(jLabel2, null);
        jPanel2.add(txtTotalDue, null);
        jPanel2.setBackground(Color.white);
        add(accountingInfoPane, BorderLayout.CENTER);
        // The table goes into the viewport so it scrolls within the center region.
        accountingInfoPane.getViewport().add(table);
    }
    public void setVO(AccountsReceivableVO vo){
        // The invoice is stored before the server call, so it is kept even if the load below fails
        // and the payment button can still use it.
        this.vo=vo;
        try {
            Collection result;
            // A start index of 0 and a length of Integer.MAX_VALUE ask for every account line of
            // the invoice in a single call.
            result = AccountingServerActionManager.getInstance().findARAccountInfo(vo.getInvoiceNumber(),0,Integer.MAX_VALUE,true);
            table.installTableData(result);
            txtTotalDue.setText(vo.getAmountDue());
            txtTotalPaid.setText(vo.getPaid());
        }
        catch(ServerActionException ex) {
            ClientUtil.showException(ex);
        }
    }

    void btnAdd_actionPerformed(ActionEvent e) {
        // The dialog gets this pane as its first argument, together with the current invoice.
        ARPaymentAddUI ui=new ARPaymentAddUI(this,vo);
        ui.setTitle(AccountingUtil.getString("ARPaymentTablePane.Receivepayment"));
        ui.setVisible(true);
    }
}
