/*
 * Shows the reference details of one general ledger entry in three titled panels placed side by
 * side: accounting info, receiving info and shipping info. The panels are built once by the
 * constructor; setVO must then be called to fill the fields from a GeneralLedgerVO, append the
 * currency row when it applies, and enable and wire each browse button whose reference number is
 * present. A button click looks up an action-manager class under the main GUI package by name and
 * calls one of its static methods through reflection, passing this pane and the reference number.
 * The stored value object is shared by the currency check and by every button handler.
 */
package bb.gui.acc.gl;

import bb.common.AccountCreditVO;
import bb.common.AccountDebitVO;
import bb.common.GeneralLedgerVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;
import bb.gui.swing.browserpane.CheckRunBrowserPane;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Read-only style detail pane; the text fields are plain Swing fields, so nothing here writes
 * edits back to the value object.
 */
public class GLInfoPane extends JPanel {
    JLabel jLabel4 = new JLabel();
    JTextField txtCheckNumber = new JTextField();
    TableLayout flowLayout1 = new TableLayout();
    JPanel jPanel4 = new JPanel();
    JLabel jLabel7 = new JLabel();
    JLabel jLabel18 = new JLabel();
    JTextField txtBatch = new JTextField();
    /**
     * Added to the accounting panel only when checkCurrency returns true, so it may never be
     * shown.
     */
    JTextField txtCurrency = new DisplayTextField();
    JPanel jPanel1 = new JPanel();
    JTextField txtCheckPrinted = new JTextField();
    JLabel jLabel6 = new JLabel();
    JTextField txtBankReconciled = new JTextField();
    BorderLayout borderLayout2 = new BorderLayout();
    JLabel jLabel5 = new JLabel();
    JLabel jLabel8 = new JLabel();
    JLabel jLabel12 = new JLabel();
    /**
     * Each browse button starts disabled in init and is enabled, with its listener attached, only
     * inside setVO.
     */
    JButton btnPO = new BrowserButton();
    JPanel jPanel8 = new JPanel();
    JLabel jLabel11 = new JLabel();
    BorderLayout borderLayout3 = new BorderLayout();
    JTextField txtVendorInvoice = new JTextField();
    TableLayout flowLayout2 = new TableLayout();
    JPanel jPanel7 = new JPanel();
    JTextField txtPO = new DisplayTextField();
    JTextField txtTotalPaid = new JTextField();
    JTextField txtAP = new DisplayTextField();
    BorderLayout borderLayout4 = new BorderLayout();
    JTextField txtRec = new DisplayTextField();
    JButton btnRec = new BrowserButton();
    BorderLayout borderLayout5 = new BorderLayout();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel5 = new JPanel();
    BorderLayout borderLayout6 = new BorderLayout();
    JPanel jPanel9 = new JPanel();
    JButton btnAP = new BrowserButton();
    JLabel jLabel9 = new JLabel();
    JLabel jLabel10 = new JLabel();
    GridLayout gridLayout1 = new GridLayout();
    JPanel jPanel12 = new JPanel();
    JLabel jLabel16 = new JLabel();
    JButton btnShipper = new BrowserButton();
    JTextField txtShipper = new DisplayTextField();
    JButton btnSO = new BrowserButton();
    JButton btnAR = new BrowserButton();
    JLabel jLabel13 = new JLabel();
    BorderLayout borderLayout10 = new BorderLayout();
    JLabel jLabel17 = new JLabel();
    JTextField txtTotalReceived = new JTextField();
    JPanel jPanel3 = new JPanel();
    JPanel jPanel10 = new JPanel();
    TableLayout flowLayout3 = new TableLayout();
    JTextField txtCustomerPO = new JTextField();
    BorderLayout borderLayout8 = new BorderLayout();
    JPanel jPanel6 = new JPanel();
    BorderLayout borderLayout9 = new BorderLayout();
    JLabel jLabel14 = new JLabel();
    BorderLayout borderLayout7 = new BorderLayout();
    JPanel jPanel11 = new JPanel();
    JLabel jLabel15 = new JLabel();
    JTextField txtAR = new DisplayTextField();
    JTextField txtSO = new DisplayTextField();
    /**
     * A browser pane rather than a text field, but it is filled the same way through setText.
     */
    CheckRunBrowserPane txtCheckRunNumber = new CheckRunBrowserPane();
    /**
     * Set by setVO; checkCurrency and every button handler read it, so none of them may run before
     * setVO.
     */
    GeneralLedgerVO vo;

    /**
     * Builds the layout with empty fields and disabled buttons; the pane shows no data until setVO
     * is called.
     */
    public GLInfoPane() {
        init();
    }

    /**
     * Stores the entry first, because checkCurrency and the button handlers read the field rather
     * than the argument.
     */
    public void setVO(GeneralLedgerVO vo) {
        this.vo = vo;
        txtCheckRunNumber.setText(vo.getCheckRunNumber());
        txtBatch.setText(ClientUtil.getStringWithoutNull(vo.getBatch()));
        txtCheckNumber.setText(vo.getCheckNumber());
        txtCheckPrinted.setText(vo.getCheckPrinted());
        txtBankReconciled.setText(vo.getBankReconsiled());
        txtAP.setText(vo.getAccountsPayableNumber());
        txtPO.setText(vo.getPurchaseOrderNumber());
        txtRec.setText(vo.getReceiverNumber());
        txtVendorInvoice.setText(vo.getVendorInvoice());
        // The paid and received amounts are turned into text with toString, so both must be
        // non-null here.
        txtTotalPaid.setText(vo.getPaid().toString());
        txtAR.setText(vo.getInvoiceNumber());
        txtSO.setText(vo.getSalesOrderNumber());
        txtShipper.setText(vo.getShipperNumber());
        txtCustomerPO.setText(vo.getCustomerPo());
        txtTotalReceived.setText(vo.getReceived().toString());
        txtCurrency.setText(vo.getCurrency());

        // The currency label and field are appended after the rows built in init, so when shown
        // they form the last row of the accounting panel.
        boolean showCurrency = checkCurrency();
        if (showCurrency) {
            jLabel5.setText(AccountingUtil.getString("GLInfoPane.Currency"));
            jPanel4.add(jLabel5, null);
            jPanel4.add(txtCurrency, null);
        }

        // A button is enabled and given its listener unless its reference number is the empty
        // string; each listener passes the click to the matching handler method.
        if (!"".equals(vo.getAccountsPayableNumber())) {
            btnAP.setEnabled(true);
            btnAP.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    btnAP_actionPerformed(e);
                }
            });
        }
        if (!"".equals(vo.getPurchaseOrderNumber())) {
            btnPO.setEnabled(true);
            btnPO.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    btnPO_actionPerformed(e);
                }
            });
        }
        if (!"".equals(vo.getReceiverNumber())) {
            btnRec.setEnabled(true);
            btnRec.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    btnRec_actionPerformed(e);
                }
            });
        }
        if (!"".equals(vo.getInvoiceNumber())) {
            btnAR.setEnabled(true);
            btnAR.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    btnAR_actionPerformed(e);
                }
            });
        }
        if (!"".equals(vo.getSalesOrderNumber())) {
            btnSO.setEnabled(true);
            btnSO.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    btnSO_actionPerformed(e);
                }
            });
        }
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
     * Lays out every label, field and button; it sets texts and layouts and adds components but
     * loads no data.
     */
    private void init() {
        jPanel4.setLayout(flowLayout1);
        jLabel4.setText(AccountingUtil.getString("GLInfoPane.Batch"));
        // A GridLayout made with no arguments puts all added children in one row, one column each,
        // so the three top-level panels sit side by side.
        setLayout(gridLayout1);
        jLabel7.setText(AccountingUtil.getString("GLInfoPane.CheckPrinted")); //$NON-NLS-1$
        jLabel18.setText(AccountingUtil.getString("GLInfoPane.BankReconciled")); //$NON-NLS-1$
        jPanel1.setLayout(borderLayout2);
        jLabel6.setText(AccountingUtil.getString("GLInfoPane.Check")); //$NON-NLS-1$
        jLabel8.setText(AccountingUtil.getString("GLInfoPane.AP")); //$NON-NLS-1$
        jLabel12.setText(AccountingUtil.getString("GLInfoPane.TotalPaid")); //$NON-NLS-1$
        jPanel8.setLayout(borderLayout5);
        jLabel11.setText(AccountingUtil.getString("GLInfoPane.VendorInvoice")); //$NON-NLS-1$
        jPanel7.setLayout(borderLayout4);
        jPanel2.setLayout(borderLayout3);
        jPanel5.setLayout(flowLayout2);
        jPanel5.setBorder(ClientUtil.createTitleBorder(AccountingUtil.getString("GLInfoPane.ReceivingInfo"),
                new Insets(0, 5, 0, 5))); //$NON-NLS-1$
        jPanel9.setLayout(borderLayout6);
        jLabel9.setText(AccountingUtil.getString("GLInfoPane.PO")); //$NON-NLS-1$
        jLabel10.setText(AccountingUtil.getString("GLInfoPane.Rec")); //$NON-NLS-1$
        jPanel12.setLayout(borderLayout9);
        jLabel16.setText(AccountingUtil.getString("GLInfoPane.CustomerPO")); //$NON-NLS-1$
        jLabel13.setText(AccountingUtil.getString("GLInfoPane.AR")); //$NON-NLS-1$
        jLabel17.setText(AccountingUtil.getString("GLInfoPane.TotalReceived")); //$NON-NLS-1$
        jPanel3.setLayout(borderLayout10);
        jPanel10.setLayout(borderLayout7);
        jPanel6.setLayout(flowLayout3);
        jPanel6.setBorder(ClientUtil.createTitleBorder(AccountingUtil.getString("GLInfoPane.ShippingInfo"),
                new Insets(0, 5, 0, 5))); //$NON-NLS-1$
        jLabel14.setText(AccountingUtil.getString("GLInfoPane.SO")); //$NON-NLS-1$
        jPanel11.setLayout(borderLayout8);
        jLabel15.setText(AccountingUtil.getString("GLInfoPane.Shipper")); //$NON-NLS-1$
        jPanel1.setBorder(ClientUtil.createTitleBorder(AccountingUtil.getString("GLInfoPane.Accountinginfo"),
                new Insets(0, 5, 0, 5))); //$NON-NLS-1$

        // Kept disabled until setVO finds a reference number for the button.
        btnRec.setEnabled(false);
        btnPO.setEnabled(false);
        btnAP.setEnabled(false);
        btnAR.setEnabled(false);
        btnSO.setEnabled(false);
        btnShipper.setEnabled(false);
        //row
        jPanel4.add(jLabel4, null);
        // Each label is added just before its field, so the accounting panel's TableLayout
        // receives label and field pairs in this order: batch, check, check run, check printed,
        // bank reconciled.
        jPanel4.add(txtBatch, null);

        jPanel4.add(jLabel6, null);
        jPanel4.add(txtCheckNumber, null);

        jPanel4.add(new JLabel(AccountingUtil.getString("GLDetailUIInfoPane.CheckRunPaymentRun")), null);
        jPanel4.add(txtCheckRunNumber, null);

        jPanel4.add(jLabel7, null);
        jPanel4.add(txtCheckPrinted, null);

        jPanel4.add(jLabel18, null);
        jPanel4.add(txtBankReconciled, null);

        //row
        add(jPanel1, null);

        //shipping tab
        jPanel3.add(jPanel6, java.awt.BorderLayout.CENTER);

        // Each reference row nests a BorderLayout panel holding the number field in the centre and
        // its browse button on the east edge.
        jPanel6.add(jLabel13, null);
        jPanel6.add(jPanel10, null);
        jPanel10.add(txtAR, java.awt.BorderLayout.CENTER);
        jPanel10.add(btnAR, java.awt.BorderLayout.EAST);

        jPanel6.add(jLabel14, null);
        jPanel6.add(jPanel11, null);
        jPanel11.add(txtSO, java.awt.BorderLayout.CENTER);
        jPanel11.add(btnSO, java.awt.BorderLayout.EAST);

        jPanel6.add(jLabel15, null);
        jPanel6.add(jPanel12, null);
        jPanel12.add(txtShipper, java.awt.BorderLayout.CENTER);
        jPanel12.add(btnShipper, java.awt.BorderLayout.EAST);

        jPanel6.add(jLabel16, null);
        jPanel6.add(txtCustomerPO, null);

        jPanel6.add(jLabel17, null);
        jPanel6.add(txtTotalReceived, null);


        // Children are added in the order accounting, receiving, shipping, which fixes their
        // left-to-right order in the grid.
        add(jPanel2, null);
        //receiving tab
        jPanel2.add(jPanel5, java.awt.BorderLayout.CENTER);
        jPanel5.add(jLabel8, null);
        jPanel5.add(jPanel7, null);
        jPanel7.add(txtAP, java.awt.BorderLayout.CENTER);
        jPanel7.add(btnAP, java.awt.BorderLayout.EAST);
        jPanel5.add(jLabel9, null);
        jPanel5.add(jPanel8, null);
        jPanel8.add(txtPO, java.awt.BorderLayout.CENTER);
        jPanel8.add(btnPO, java.awt.BorderLayout.EAST);
        jPanel5.add(jLabel10, null);
        jPanel5.add(jPanel9, null);
        jPanel9.add(txtRec, java.awt.BorderLayout.CENTER);
        jPanel9.add(btnRec, java.awt.BorderLayout.EAST);

        jPanel5.add(jLabel11, null);
        jPanel5.add(txtVendorInvoice, null);

        jPanel5.add(jLabel12, null);
        jPanel5.add(txtTotalPaid, null);

        add(jPanel3, null);
        // The accounting grid is placed into its titled panel last; its contents were already
        // added above.
        jPanel1.add(jPanel4,  java.awt.BorderLayout.CENTER);
    }

    /**
     * Returns true only when no credit or debit line has a non-zero exchange value; empty credit
     * and debit sets also give true. For example, one debit line with exchange 1.25 gives false
     * and the currency row stays hidden.
     */
    private boolean checkCurrency() {
        boolean showCurrency = true;
        // Reads the stored vo, so setVO must assign it before calling this method.
        Set credit = vo.getAccountCredit();
        for (Iterator iter = credit.iterator(); iter.hasNext();) {
            AccountCreditVO element = (AccountCreditVO) iter.next();
            // A null exchange is skipped and counts the same as zero.
            if (element.getExchange() != null
                    && element.getExchange().compareTo(BigDecimal.ZERO) != 0) {
                showCurrency = false;
            }
        }
        Set debit = vo.getAccountDebit();
        for (Iterator iter = debit.iterator(); iter.hasNext();) {
            AccountDebitVO element = (AccountDebitVO) iter.next();
            if (element.getExchange() != null
                    && element.getExchange().compareTo(BigDecimal.ZERO) != 0) {
                showCurrency = false;
            }
        }
        return showCurrency;
    }


    /**
     * Calls a static factory that returns a ClientUI and opens that result as a tab in the main
     * window.
     */
    private void showClientDetailUI(String className, String methodName, String number) {
        ClientUI clientUI = null;
        try {
            Class clazz = Class.forName(className);
            // getDeclaredMethod finds only methods declared in that class itself, with parameters
            // exactly (Component, String).
            Method m = clazz.getDeclaredMethod(methodName, new Class[] {
                    Component.class, String.class
                    });
            // The Class object is passed as the invoke target, which the reflection call ignores
            // only for static methods, so the target must be static.
            clientUI = (ClientUI)m.invoke(clazz, new Object[] {
                            this, number
                    });
        } catch (Exception e) {
            // Any lookup or invocation error, including ClassNotFoundException and exceptions
            // thrown by the called method, is shown to the user instead of being thrown on.
            ClientUtil.showException(e);
        }
        AbstractMainUI.getInstance().showTab(clientUI);
    }

    /**
     * Calls a static method by name for its effect only; whatever it returns is discarded.
     */
    private void showDetailUI(String className, String methodName, String number) {
        try {
            Class clazz = Class.forName(className);
            // getMethod finds public methods only, including ones inherited from superclasses,
            // unlike the declared-method lookup above.
            Method m = clazz.getMethod(methodName, new Class[] {
                    Component.class, String.class
                    });
            m.invoke(clazz, new Object[] {
                            this, number
                    });
        } catch (Exception e) {
            ClientUtil.showException(e);
        }
    }

    /**
     * Each handler builds a class name from the main GUI package plus a fixed suffix, so the class
     * is resolved only at click time, and it passes the entry's matching reference number.
     */
    void btnAP_actionPerformed(ActionEvent e) {
        String className = AbstractMainUI.getInstance().getGUIMainPackage() + ".acc.ap.APActionManager";
        String methodName = "showAPayble";
        showDetailUI(className, methodName, vo.getAccountsPayableNumber());
    }

    void btnPO_actionPerformed(ActionEvent e) {
        String className = AbstractMainUI.getInstance().getGUIMainPackage() + ".pur.po.PurchaseOrderActionManager";
        String methodName = "showPurchaseOrder";
        showDetailUI(className, methodName, vo.getPurchaseOrderNumber());
    }

    void btnRec_actionPerformed(ActionEvent e) {
        // The receiver is the one reference opened through the ClientUI path, so its factory must
        // return a ClientUI.
        String className = AbstractMainUI.getInstance().getGUIMainPackage() + ".ware.receiving.ReceiverActionManager";
        String methodName = "createReceiver";
        showClientDetailUI(className, methodName, vo.getReceiverNumber());
    }

    void btnAR_actionPerformed(ActionEvent e) {
        String className = AbstractMainUI.getInstance().getGUIMainPackage() + ".acc.ar.ARInvoiceActionManager";
        String methodName = "showARInvoice";
        showDetailUI(className, methodName, vo.getInvoiceNumber());
    }

    void btnSO_actionPerformed(ActionEvent e) {
        String className = AbstractMainUI.getInstance().getGUIMainPackage() + ".sales.so.SalesOrderActionManager";
        String methodName = "showSalesOrder";
        showDetailUI(className, methodName, vo.getSalesOrderNumber());

    }

    void btnShipper_actionPerformed(ActionEvent e) {
        String className = AbstractMainUI.getInstance().getGUIMainPackage() + ".ware.shipping.ShipperActionManager";
        String methodName = "showShipper";
        showDetailUI(className, methodName, vo.getShipperNumber());
    }

    /**
     * These getters expose the plain text fields so a caller can read or change their contents
     * after setVO has filled them.
     */
    public JTextField getTxtTotalPaid() {
        return txtTotalPaid;
    }

    public JTextField getTxtTotalReceived() {
        return txtTotalReceived;
    }

    public JTextField getTxtBatch() {
        return txtBatch;
    }

    public JTextField getTxtCurrency() {
        return txtCurrency;
    }

    public JTextField getTxtCheckNumber() {
        return txtCheckNumber;
    }

    public JTextField getTxtCheckPrinted() {
        return txtCheckPrinted;
    }

    public JTextField getTxtBankReconciled() {
        return txtBankReconciled;
    }

    public JTextField getTxtVendorInvoice() {
        return txtVendorInvoice;
    }

    public JTextField getTxtCustomerPO() {
        return txtCustomerPO;
    }
}
