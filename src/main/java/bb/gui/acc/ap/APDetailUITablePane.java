/*
 * Builds the tabbed detail view of one accounts-payable record: an items tab with the item table
 * above a grid of totals, a GL transactions tab, a debits-and-credits tab, and a document tab
 * handled by AddOrderDocumentUtil. setVO copies the record's amounts into the read-only fields as
 * two-digit strings, loads the item table, refreshes the transaction tab and the debit/credit
 * pane, and gives the record to the document helper. showAccountingInfoPane and showPayablePane
 * switch the tabs between a payment view and the payable view. showPayablePane reloads
 * transactions from vo, so setVO must be called before it.
 */
package bb.gui.acc.ap;

import bb.common.AccountsPayableVO;
import bb.common.GeneralLedgerVO;
import bb.gui.AddOrderDocumentUtil;
import bb.gui.ClientUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.acc.gl.GLActionManager;
import bb.gui.base.StrikethroughFilter;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.GLTable;
import bb.gui.swing.NumberDisplayTextField;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.util.Collection;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Tabbed pane showing the items, transactions, debits and credits of an AP.
 */
public class APDetailUITablePane extends JPanel {
  /**
   * Kept from the constructor and passed to APItemTable; nothing else in the shown code reads it.
   */
  boolean isDM = false;
  BorderLayout borderLayout1 = new BorderLayout();
  JTabbedPane tab = new JTabbedPane();
  JScrollPane transPane = new JScrollPane();
  GLTable transactionTable = new GLTable("AP");
  JLabel jLabel4 = new JLabel();
  JPanel jPanel4 = new JPanel();
  JLabel jLabel1 = new JLabel();
  JLabel jLabel3 = new JLabel();
  JTextField txtFreight = new DisplayTextField();
  JTextField txtSubTotal = new DisplayTextField();
  JPanel jPanel3 = new JPanel();
  JTextField txtTax = new DisplayTextField();
  JLabel jLabel2 = new JLabel();
  BorderLayout borderLayout4 = new BorderLayout();
  JTextField txtGrandTotal = new DisplayTextField();
  JPanel jPanel5 = new JPanel();
  GridLayout totalPaneLayout = new java.awt.GridLayout();
  JTextField txtVendorInvoiceTotal = new DisplayTextField();
  JLabel jLabel7 = new JLabel();
  BorderLayout borderLayout3 = new BorderLayout();
  JPanel jPanel6 = new JPanel();
  BorderLayout borderLayout9 = new BorderLayout();
  BorderLayout borderLayout5 = new BorderLayout();
  JPanel totalPane = new JPanel();
  JPanel jPanel9 = new JPanel();
  BorderLayout borderLayout6 = new BorderLayout();
  APItemTable apItemTable = null;

  JPanel jPanel1 = new JPanel();
  BorderLayout borderLayout2 = new java.awt.BorderLayout();
  JLabel jLabel5 = new JLabel();
  JTextField txtPayThisTotal = new DisplayTextField();

  JPanel itemPane = new JPanel();
  BorderLayout borderLayout7 = new BorderLayout();
  AccountsPayableVO vo;
  JScrollPane jScrollPane1 = new JScrollPane();
  JLabel labelGT = new JLabel();
  JPanel apTotalPane = new JPanel(new BorderLayout());
  JPanel duePane = new JPanel(new BorderLayout());
  NumberDisplayTextField txtAPTotal = new NumberDisplayTextField();
  NumberDisplayTextField txtDueTotal = new NumberDisplayTextField();

  private AddOrderDocumentUtil docUtil = null;

  public APDetailUITablePane(boolean isDM) {
    this.isDM = isDM;
    // Created before init() because init() puts this table into the items scroll pane.
    apItemTable = new APItemTable(false, false, isDM);
    init();
  }

  private void init() {
    setLayout(borderLayout1);
    jLabel4.setText(AccountingUtil.getString("APDetailUITablePane.Freight"));
    jPanel4.setLayout(borderLayout4);
    jLabel1.setText(AccountingUtil.getString("ARInvoiceUITablePane.Tax"));
    jLabel3.setText(AccountingUtil.getString("APDetailUITablePane.OurpoGrandTotal"));
    txtFreight.setHorizontalAlignment(JTextField.RIGHT);
    txtSubTotal.setHorizontalAlignment(JTextField.RIGHT);
    jPanel3.setLayout(borderLayout3);
    txtTax.setHorizontalAlignment(JTextField.RIGHT);
    jLabel2.setText(AccountingUtil.getString("APDetailUIGeneralPane.VendorInvoiceTotal"));
    borderLayout4.setVgap(10);
    borderLayout4.setHgap(10);
    txtGrandTotal.setHorizontalAlignment(JTextField.RIGHT);
    jPanel5.setLayout(borderLayout5);
    // Two rows of four cells, filled row by row in add order: subtotal, tax, freight and AP total
    // on the first row; PO grand total, pay-this total and amount due on the second, leaving the
    // last cell empty.
    totalPaneLayout.setColumns(4);
    totalPaneLayout.setHgap(5);
    totalPaneLayout.setRows(2);
    totalPaneLayout.setVgap(0);
    txtVendorInvoiceTotal.setHorizontalAlignment(JTextField.RIGHT);
    txtPayThisTotal.setHorizontalAlignment(JTextField.RIGHT);
    jLabel7.setText(AccountingUtil.getString("APDetailUIGeneralPane.SubTotal"));
    borderLayout3.setHgap(10);
    borderLayout3.setVgap(10);
    jPanel6.setLayout(borderLayout6);
    borderLayout9.setVgap(10);
    borderLayout9.setHgap(10);
    borderLayout5.setVgap(10);
    borderLayout5.setHgap(10);
    totalPane.setLayout(totalPaneLayout);
    // Untitled border with 3-pixel insets around the totals grid.
    totalPane.setBorder(ClientUtil.createTitleBorder("", new Insets(3, 3, 3, 3)));
    jPanel9.setLayout(borderLayout9);
    borderLayout6.setVgap(10);
    borderLayout6.setHgap(10);
    borderLayout1.setVgap(2);
    jPanel1.setLayout(borderLayout2);
    jLabel5.setText(AccountingUtil.getString("APDetailUITablePane.PayThisTotal"));
    itemPane.setLayout(borderLayout7);

    add(tab, BorderLayout.CENTER);
    jPanel3.add(jLabel1, BorderLayout.WEST);
    jPanel3.add(txtTax, BorderLayout.CENTER);
    totalPane.add(jPanel5, null);
    jPanel9.add(jLabel4, BorderLayout.WEST);
    jPanel9.add(txtFreight, BorderLayout.CENTER);
    totalPane.add(jPanel3, null);
    jPanel6.add(jLabel3, BorderLayout.WEST);
    jPanel6.add(txtGrandTotal, BorderLayout.CENTER);
    totalPane.add(jPanel9, null);
    totalPane.add(apTotalPane);
    apTotalPane.add(labelGT, BorderLayout.WEST);
    apTotalPane.add(txtAPTotal, BorderLayout.CENTER);
    totalPane.add(jPanel6, null);
    jPanel5.add(jLabel7, BorderLayout.WEST);
    jPanel5.add(txtSubTotal, BorderLayout.CENTER);
    totalPane.add(jPanel1, null);
    jPanel1.add(jLabel5, BorderLayout.WEST);
    jPanel1.add(txtPayThisTotal, BorderLayout.CENTER);
    JLabel labelDue = new JLabel(AccountingUtil.getString("APDetailUITablePane.AmountDue"));
    duePane.add(labelDue, BorderLayout.WEST);
    duePane.add(txtDueTotal, BorderLayout.CENTER);

    totalPane.add(duePane);
    transPane.getViewport().add(transactionTable, null);

    itemPane.add(jScrollPane1, BorderLayout.CENTER);
    itemPane.add(totalPane, BorderLayout.SOUTH);
    jScrollPane1.getViewport().add(apItemTable, null);
    // Tabs start in the order items, transactions, debits and credits; the document helper gets
    // the same tabbed pane and manages its own panel through addDocPanel and removeDocPanel.
    tab.add(itemPane, AccountingUtil.getString("APDetailUITablePane.ItemsReceived"));
    tab.add(transPane, AccountingUtil.getString("APDetailUITablePane.Transaction"));
    // Assigned here rather than at its declaration. All field initializers, including paymentPane
    // below, run before the constructor body calls init(), so paymentPane already exists at this
    // point.
    debCreTablePane = new APInvoiceDebCrePane();
    tab.add(debCreTablePane, AccountingUtil.getString("APDetailUITablePane.DebitsandCredits"));

    docUtil = new AddOrderDocumentUtil(tab, "AP_DOC", AccountingUtil.getString("APDetailUIGeneralPane.apNumber"),
            AccountingUtil.getString("APDetailUITablePane.APDocument"));
  }

  APPaymentTablePane paymentPane = new APPaymentTablePane(true);
  APInvoiceDebCrePane debCreTablePane;

  public void setVO(AccountsPayableVO vo) {
    this.vo = vo;
    // The label depends on the AP number prefix, ignoring case: "pa1001" gets the PA grand-total
    // label and "AP1001" gets the AP label.
    if (vo.getApNumber().toUpperCase().startsWith("PA")) {
      labelGT.setText(AccountingUtil.getString("UWAPItemPane.PAGrandTotal"));
    } else {
      labelGT.setText(AccountingUtil.getString("UWAPItemPane.APGrandTotal"));
    }
    paymentPane.setVO(vo);
    // Every amount field is filled with a two-digit string from ClientUtil.
    txtDueTotal.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getDue()));
    txtAPTotal.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getApTotal()));

    txtSubTotal.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getApNet()));
    txtTax.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getApTax()));
    txtFreight.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getApFreight()));
    txtGrandTotal.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getPoGrandTotal()));
    txtVendorInvoiceTotal.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getVendorTotal()));
    txtPayThisTotal.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getPaid()));
    apItemTable.installTableData(vo.getAccountsPayableItems());

    // Both refreshes read the vo field, so it has to be assigned first, as done above.
    initTransactionTable();
    initDebCreTablePane();
    // debit memos have no document tab
    if (docUtil != null && vo != null && vo.getApNumber() != null && vo.getApNumber().startsWith("DM")) {
         docUtil.removeDocPanel();
         docUtil = null;
    }
    if (docUtil != null) {
         // Other records pass their AP number and documents to the document helper.
         docUtil.setVo(vo.getApNumber(), vo.getApDocuments());
    }

  }

  private void initDebCreTablePane() {
    debCreTablePane.setVO(vo);
  }

  private void initTransactionTable() {
    // Installs a new strikethrough filter on every call, replacing the one installed before.
    this.createTableFilter();
    // hide the transaction tab when there are no GL transactions
    Collection trans = GLActionManager.getTransactionCountByAPNumber(vo.getApNumber(), true);
    // With null or no GL rows the transaction tab is taken out. The non-empty branch only loads
    // data; it does not add the tab back.
    if (trans == null || trans.size() == 0) {
      tab.remove(transPane);
    } else {
      transactionTable.installTableData(trans);
    }
  }

  private void createTableFilter() {
    StrikethroughFilter filter = new StrikethroughFilter() {
      @Override
      public boolean needStrikethrough(Object obj) {
        // A row is struck through only when it is a GeneralLedgerVO whose comment is non-empty and
        // starts with "VOID" (case-sensitive). "VOID reissue" is struck through, while "void", an
        // empty comment and any non-GL object are not.
        if (obj instanceof GeneralLedgerVO) {
          GeneralLedgerVO glVO = (GeneralLedgerVO) obj;
          // A GL row with null comments is not struck through.
          if (glVO.getComments() != null && !glVO.getComments().equalsIgnoreCase("")) {
            return glVO.getComments().startsWith("VOID");
          }
        }
        return false;
      }
    };
    transactionTable.setStrikethroughFilter(filter);
  }

  public void showAccountingInfoPane() {
    // Drops every payable tab, including the document panel, then adds the payment tab followed by
    // the items tab, now labelled "Items".
    tab.remove(itemPane);
    tab.remove(transPane);
    tab.remove(debCreTablePane);
    if (docUtil != null) docUtil.removeDocPanel();
    tab.add(paymentPane, AccountingUtil.getString("APDetailUITablePane.AccountingInfo"));
    tab.add(itemPane, AccountingUtil.getString("APDetailUITablePane.Items"));

    // Packing is deferred to a later event-dispatch turn, so it runs after the tab changes above
    // have been handled.
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        paymentPane.table.packColumns();
        ClientUtil.packTable(paymentPane);
      }
    });

  }

  public void showPayablePane() {
    // removeAll also clears the payment tab and the document tab. The three payable tabs are then
    // added back in a fixed order.
    tab.removeAll();
    tab.add(itemPane, AccountingUtil.getString("APDetailUITablePane.Items"));
    tab.add(transPane, AccountingUtil.getString("APDetailUITablePane.Transaction"));
    tab.add(debCreTablePane, AccountingUtil.getString("APDetailUITablePane.DebitsandCredits"));
    // Can remove the transaction tab again when the current AP has no GL transactions; it needs vo
    // to have been set.
    this.initTransactionTable();
    // The document tab comes back unless a debit memo has already nulled docUtil.
    if (docUtil != null) docUtil.addDocPanel();
  }
}
