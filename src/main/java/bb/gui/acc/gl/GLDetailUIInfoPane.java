/*
 * Read-only Swing panel that places three titled groups of document references for one general
 * ledger entry side by side in a one-row grid. The groups are accounting info (batch, check, check
 * run, printed flag, reconciliation), receiving info (AP, PO, receiver, vendor invoice, total
 * paid) and shipping info (AR, SO, shipper, customer PO, total received). init builds the layout
 * once. setVO then loads a GeneralLedgerVO, appends the currency field when checkCurrency returns
 * true, and enables the receiver and shipper browse buttons for non-empty numbers. The SO and PO
 * fields and those two buttons pass their number, with the owning GLDetailUI, to
 * MultiOrderBrowser. The AP, AR and SO handler methods instead choose a document view from the
 * number's prefix.
 */
package bb.gui.acc.gl;

import bb.common.AccountCreditVO;
import bb.common.AccountDebitVO;
import bb.common.GeneralLedgerVO;
import bb.gui.ClientUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.acc.ap.APActionManager;
import bb.gui.acc.ar.ARInvoiceActionManager;
import bb.gui.acc.cm.CMActionManager;
import bb.gui.acc.dm.DMActionManager;
import bb.gui.sales.rma.RmaActionManager;
import bb.gui.sales.so.SalesOrderActionManager;
import bb.gui.swing.APNumberBrowsePane;
import bb.gui.swing.ARNumberBrowsePane;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.BrowserPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.MultiOrderBrowser;
import bb.gui.swing.NumberDisplayTextField;
import bb.gui.swing.TableLayout;
import bb.gui.swing.browserpane.CheckRunBrowserPane;
import bb.gui.wo.workorder.WorkOrderActionManager;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class GLDetailUIInfoPane extends JPanel {
    /**
     * Entry last passed to setVO; every listener and handler reads its document number from it.
     */
    GeneralLedgerVO vo;
    GridLayout gridLayout1 = new GridLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    BorderLayout borderLayout2 = new BorderLayout();
    BorderLayout borderLayout3 = new BorderLayout();
    JPanel jPanel4 = new JPanel();
    JPanel jPanel5 = new JPanel();
    JPanel jPanel6 = new JPanel();
    TableLayout flowLayout1 = new TableLayout(10, 0);
    TableLayout flowLayout2 = new TableLayout(10, 0);
    TableLayout flowLayout3 = new TableLayout(10, 0);
    JLabel jLabel4 = new JLabel();
    JTextField txtBatch = new DisplayTextField();
    JLabel jLabel5 = new JLabel();
    JTextField txtCurrency = new DisplayTextField();
    JLabel jLabel6 = new JLabel();
    CheckRunBrowserPane txtCheckNumber = new CheckRunBrowserPane();
    JLabel jLabel7 = new JLabel();
    JTextField txtCheckPrinted = new DisplayTextField();
    JLabel jLabel8 = new JLabel();
    JPanel jPanel7 = new JPanel();
    JLabel jLabel9 = new JLabel();
    JPanel jPanel8 = new JPanel();
    JLabel jLabel10 = new JLabel();
    JPanel jPanel9 = new JPanel();
    JLabel jLabel11 = new JLabel();
    JTextField txtVendorInvoice = new DisplayTextField();
    JLabel jLabel12 = new JLabel();
    NumberDisplayTextField txtTotalPaid = new NumberDisplayTextField();
    JLabel jLabel13 = new JLabel();
    JPanel jPanel10 = new JPanel();
    JLabel jLabel14 = new JLabel();
    JPanel jPanel11 = new JPanel();
    JLabel jLabel15 = new JLabel();
    JPanel jPanel12 = new JPanel();
    JLabel jLabel16 = new JLabel();
    JTextField txtCustomerPO = new DisplayTextField();
    JLabel jLabel17 = new JLabel();
    NumberDisplayTextField txtTotalReceived = new NumberDisplayTextField();
    JLabel jLabel18 = new JLabel();
    JTextField txtBankReconciled = new DisplayTextField();
    BorderLayout borderLayout4 = new BorderLayout();
    BorderLayout borderLayout5 = new BorderLayout();
    BorderLayout borderLayout6 = new BorderLayout();
    BorderLayout borderLayout7 = new BorderLayout();
    BorderLayout borderLayout8 = new BorderLayout();
    BorderLayout borderLayout9 = new BorderLayout();
    APNumberBrowsePane txtAP = new APNumberBrowsePane();
    BrowserPane txtPO = new BrowserPane();
    JTextField txtRec = new DisplayTextField();
    JButton btnRec = new BrowserButton();
    ARNumberBrowsePane txtAR = new ARNumberBrowsePane();
    BrowserPane txtSO = new BrowserPane();
    JTextField txtShipper = new DisplayTextField();
    JButton btnShipper = new BrowserButton();
    /**
     * Owning dialog; passed to MultiOrderBrowser.doAction together with each document number.
     */
    private GLDetailUI parent = null;
    CheckRunBrowserPane txtCheckRunNumber = new CheckRunBrowserPane();
    JTextField txtReconciledDate = new DisplayTextField();

    /**
     * Builds the whole layout at once; the listeners read vo, which only setVO assigns.
     */
    public GLDetailUIInfoPane(GLDetailUI parent) {
        this.parent = parent;
        init();
    }

    /**
     * Puts the three titled group panels into a one-row grid with a 3-pixel horizontal gap, each
     * wrapped in a BorderLayout panel. AP, PO, receiver, AR, SO and shipper each get their own
     * BorderLayout panel; the receiver and shipper panels place a BrowserButton on the east side.
     */
    private void init() {
        this.setLayout(gridLayout1);
        jPanel1.setLayout(borderLayout1);
        jPanel2.setLayout(borderLayout2);
        jPanel3.setLayout(borderLayout3);
        jPanel4.setLayout(flowLayout1);
        jPanel5.setLayout(flowLayout2);
        jPanel6.setLayout(flowLayout3);
        jLabel4.setText(AccountingUtil.getString("GLDetailUIInfoPane.Batch"));
        jLabel5.setText(AccountingUtil.getString("GLDetailUIInfoPane.Currency"));
        jLabel6.setText(AccountingUtil.getString("GLDetailUIInfoPane.Check"));
        jLabel7.setText(AccountingUtil.getString("GLDetailUIInfoPane.CheckPrinted"));
        jLabel8.setText(AccountingUtil.getString("GLDetailUIInfoPane.AP"));
        jLabel9.setText(AccountingUtil.getString("GLDetailUIInfoPane.PO"));
        jLabel10.setText(AccountingUtil.getString("GLDetailUIInfoPane.Rec"));
        jLabel11.setText(AccountingUtil.getString("GLDetailUIInfoPane.VendorInvoice"));
        jLabel12.setText(AccountingUtil.getString("GLDetailUIInfoPane.TotalPaid"));
        jLabel13.setText(AccountingUtil.getString("GLDetailUIInfoPane.AR"));
        jLabel14.setText(AccountingUtil.getString("GLDetailUIInfoPane.SO"));
        jLabel15.setText(AccountingUtil.getString("GLDetailUIInfoPane.Shipper"));
        jLabel16.setText(AccountingUtil.getString("GLDetailUIInfoPane.CustomerPO"));
        jLabel17.setText(AccountingUtil.getString("GLDetailUIInfoPane.TotalReceived"));
        jLabel18.setText(AccountingUtil.getString("GLDetailUIInfoPane.BankReconciled"));
        jPanel7.setLayout(borderLayout4);
        jPanel8.setLayout(borderLayout5);
        jPanel9.setLayout(borderLayout6);
        jPanel10.setLayout(borderLayout7);
        jPanel11.setLayout(borderLayout8);
        jPanel12.setLayout(borderLayout9);
        jPanel4.setBorder(ClientUtil.createTitleBorder(AccountingUtil.getString(
            "GLDetailUIInfoPane.Accountinginfo"), new Insets(0, 5, 0, 5)));
        jPanel5.setBorder(ClientUtil.createTitleBorder(AccountingUtil.getString(
            "GLDetailUIInfoPane.ReceivingInfo"), new Insets(0, 5, 0, 5)));
        jPanel6.setBorder(ClientUtil.createTitleBorder(AccountingUtil.getString(
            "GLDetailUIInfoPane.ShippingInfo"), new Insets(0, 5, 0, 5)));
        // Both browse buttons start disabled; setVO enables them only when the VO has a receiver
        // or shipper number.
        btnRec.setEnabled(false);
        btnShipper.setEnabled(false);
        gridLayout1.setHgap(3);
        // A GridLayout with one row gives the three groups equal widths side by side.
        gridLayout1.setRows(1);
        this.add(jPanel1, null);
        jPanel1.add(jPanel4, BorderLayout.CENTER);
        // Each label is added directly before its field, so the order of these add calls keeps the
        // pairs together.
        jPanel4.add(jLabel4, null);
        jPanel4.add(txtBatch, null);
        jPanel4.add(jLabel6, null);
        jPanel4.add(txtCheckNumber, null);
        // The check run label is created inline rather than kept in a field.
        jPanel4.add(new JLabel(AccountingUtil.getString("GLDetailUIInfoPane.CheckRunPaymentRun")), null);
        jPanel4.add(txtCheckRunNumber, null);
        jPanel4.add(jLabel7, null);
        jPanel4.add(txtCheckPrinted, null);
        jPanel4.add(jLabel18, null);
        jPanel4.add(txtBankReconciled, null);
        jPanel4.add(new JLabel(AccountingUtil.getString("GLDetailUIInfoPane.ReconciledDate")), null);
        jPanel4.add(txtReconciledDate, null);
        this.add(jPanel2, null);
        jPanel2.add(jPanel5, BorderLayout.CENTER);
        jPanel5.add(jLabel8, null);
        jPanel5.add(jPanel7, null);
        jPanel5.add(jLabel9, null);
        jPanel5.add(jPanel8, null);
        jPanel5.add(jLabel10, null);
        jPanel5.add(jPanel9, null);
        jPanel5.add(jLabel11, null);
        jPanel5.add(txtVendorInvoice, null);
        jPanel5.add(jLabel12, null);
        jPanel5.add(txtTotalPaid, null);
        this.add(jPanel3, null);
        jPanel3.add(jPanel6, BorderLayout.CENTER);
        jPanel6.add(jLabel13, null);
        jPanel6.add(jPanel10, null);
        jPanel6.add(jLabel14, null);
        jPanel6.add(jPanel11, null);
        jPanel6.add(jLabel15, null);
        jPanel6.add(jPanel12, null);
        jPanel6.add(jLabel16, null);
        jPanel6.add(txtCustomerPO, null);
        jPanel6.add(jLabel17, null);
        jPanel6.add(txtTotalReceived, null);
        jPanel7.add(txtAP, BorderLayout.CENTER);
        jPanel8.add(txtPO, BorderLayout.CENTER);
        jPanel9.add(txtRec, BorderLayout.CENTER);
        jPanel9.add(btnRec, BorderLayout.EAST);
        jPanel10.add(txtAR, BorderLayout.CENTER);
        jPanel11.add(txtSO, BorderLayout.CENTER);
        jPanel12.add(txtShipper, BorderLayout.CENTER);
        jPanel12.add(btnShipper, BorderLayout.EAST);

        // The SO and PO fields go straight to MultiOrderBrowser with the dialog, not through the
        // prefix-based btnSO_actionPerformed.
        txtSO.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                MultiOrderBrowser.doAction(parent, vo.getSalesOrderNumber());
            }

        });
        txtPO.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                MultiOrderBrowser.doAction(parent, vo.getPurchaseOrderNumber());
            }

        });
    }

    /**
     * Copies the VO's document references into the fields. A batch or check number equal to the
     * word "null", in any letter case, is shown as an empty field.
     */
    public void setVO(GeneralLedgerVO vo) {
        this.vo = vo;
        txtBatch.setText("null".equalsIgnoreCase(vo.getBatch()) ? "" : vo.getBatch());
        txtCheckNumber.setText("null".equalsIgnoreCase(vo.getCheckNumber()) ? "" : vo.getCheckNumber());
        txtCheckRunNumber.setText(vo.getCheckRunNumber());
        txtCheckPrinted.setText(vo.getCheckPrinted());
        txtBankReconciled.setText(vo.getBankReconsiled());
        txtAP.setText(vo.getAccountsPayableNumber());
        txtPO.setText(vo.getPurchaseOrderNumber());
        txtRec.setText(vo.getReceiverNumber());
        txtVendorInvoice.setText(vo.getVendorInvoice());
        // Paid and received amounts are formatted with two decimal places.
        txtTotalPaid.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getPaid()));
        txtAR.setText(vo.getInvoiceNumber());
        txtSO.setText(vo.getSalesOrderNumber());
        txtShipper.setText(vo.getShipperNumber());
        txtCustomerPO.setText(vo.getCustomerPo());
        txtTotalReceived.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getReceived()));

        txtReconciledDate.setText(ClientUtil.getDateLocalString(vo.getReconciledDate()));

        // currency field is added only when no credit or debit line has a non-zero exchange rate
        boolean showCurrency = checkCurrency();
        if (showCurrency) {
            jLabel5.setText(AccountingUtil.getString("GLInfoPane.Currency"));
            // The currency label and field are appended at the end of the accounting group, after
            // the reconciled date.
            jPanel4.add(jLabel5, null);
            jPanel4.add(txtCurrency, null);
            // Shows the entry's currency and its formatted exchange rate, separated by " / ".
            txtCurrency.setText(vo.getCurrency() + " / " + ClientUtil.getExchangeRateNumberString(vo.getExchange()));
        }

        // Only the empty string disables the button here. Once enabled, the button upper-cases the
        // receiver number and passes it to MultiOrderBrowser.
        if (!"".equals(vo.getReceiverNumber())) {
            btnRec.setEnabled(true);
            btnRec.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    btnRec_actionPerformed(e);
                }

            });
        }
        // Shipper follows the same rule as the receiver: a non-empty number enables the button,
        // which upper-cases the number before browsing.
        if (!"".equals(vo.getShipperNumber())) {
            btnShipper.setEnabled(true);
            btnShipper.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    btnShipper_actionPerformed(e);
                }

            });
        }
    }

    /**
     * Upper-cases the AP number and picks a viewer by prefix. AP opens the payable, DM goes to
     * DMActionManager.showDM, and PA opens the payable with the extra flag set; any other prefix
     * does nothing. For example, "dm0012" becomes "DM0012" and reaches DMActionManager.
     */
    void btnAP_actionPerformed(ActionEvent e) {
        String ap = vo.getAccountsPayableNumber().toUpperCase();
        if (ap.startsWith("AP")) {
            APActionManager.showAPayble(this, ap);
        } else if (ap.startsWith("DM")) {
            DMActionManager.showDM(this, ap);
        } else if (ap.startsWith("PA")) {
            APActionManager.showAPayble(this, ap, true);
        }
    }

    /**
     * Upper-cased so that MultiOrderBrowser receives the number in the same case as the prefix
     * checks in the other handlers.
     */
    void btnRec_actionPerformed(ActionEvent e) {
        String rec = vo.getReceiverNumber().toUpperCase();
        MultiOrderBrowser.doAction(parent, rec);
    }

    void btnAR_actionPerformed(ActionEvent e) {
        String ar = vo.getInvoiceNumber().toUpperCase();
        if (ar.startsWith("I")) {
            ARInvoiceActionManager.showARInvoice(this, ar);
        } else if (ar.startsWith("CM")) {
            CMActionManager.showCMDetail(this, ar);
        }

    }

    /**
     * S opens a sales order and W a work order; numbers starting with RMA pass both of those tests
     * and open the RMA view. For example, "rma7" upper-cases to "RMA7", fails the S and W checks,
     * and goes to RmaActionManager. Any other prefix does nothing.
     */
    void btnSO_actionPerformed(ActionEvent e) {
        String so = vo.getSalesOrderNumber().toUpperCase();
        if (so.startsWith("S")) {
            SalesOrderActionManager.showSalesOrder(this, so);
        } else if (so.startsWith("W")) {
            WorkOrderActionManager.showWorkOrder(this, so);
        } else if (so.startsWith("RMA")) {
            RmaActionManager.showRma(this, so);
        }
    }

    /**
     * Upper-cases the shipper number before handing it to MultiOrderBrowser, the same way as the
     * receiver.
     */
    void btnShipper_actionPerformed(ActionEvent e) {
        String sh = vo.getShipperNumber().toUpperCase();
        MultiOrderBrowser.doAction(parent, sh);
    }

    /**
     * Walks every credit line and then every debit line. A null rate, or a rate equal to zero by
     * compareTo (so 0.00 counts as zero), keeps the result true, and empty sets also give true.
     * For example, credit rates null and 0 with a debit rate of 1.25 return false.
     */
    private boolean checkCurrency() {
        // false as soon as any credit or debit line has a non-zero exchange rate
        boolean showCurrency = true;
        Set credit = vo.getAccountCredit();
        Iterator iter = credit.iterator();
        while (iter.hasNext()) {
            AccountCreditVO element = (AccountCreditVO) iter.next();
            if (element.getExchange() != null && element.getExchange().compareTo(BigDecimal.ZERO) != 0) {
                showCurrency = false;
            }
        }

        Set debit = vo.getAccountDebit();
        Iterator debitIter = debit.iterator();
        while (debitIter.hasNext()) {
            AccountDebitVO element = (AccountDebitVO) debitIter.next();
            if (element.getExchange() != null && element.getExchange().compareTo(BigDecimal.ZERO) != 0) {
                showCurrency = false;
            }
        }

        return showCurrency;
    }
}
