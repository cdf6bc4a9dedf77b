/*
 * Shows one accounts receivable invoice as tabs: Items holds the item table over a grid of totals,
 * Transactions holds the ledger entries for the invoice number, and a Debits and Credits pane
 * follows. setVO stores the invoice, writes each total into its read-only field, fills the item
 * table, loads the transactions and hands the invoice to the debit and credit pane.
 * showAccountingInfoPane and showPayablePane change which tabs are shown. Both read the invoice
 * stored by setVO, so setVO must be called before either of them.
 */
package bb.gui.acc.cm;

import bb.common.AccountsReceivableVO;
import bb.common.GeneralLedgerVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.acc.ar.ARInvoiceDebCrePane;
import bb.gui.acc.ar.ARInvoiceItemTable;
import bb.gui.base.StrikethroughFilter;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.GLTable;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.Collection;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class CMInvoiceUITablePane
    extends JPanel {
    BorderLayout layout = new BorderLayout();
    JPanel totalPane = new JPanel();
    JPanel centerPane = new JPanel();
    BorderLayout centerPaneLayout = new BorderLayout();
    JTabbedPane tab = new JTabbedPane();
    GridLayout totalPaneLayout = new GridLayout();
    JPanel jPanel3 = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();
    JLabel jLabel1 = new JLabel();
    JTextField txtSubUnitTotal = new DisplayTextField();
    JLabel jLabel2 = new JLabel();
    BorderLayout borderLayout4 = new BorderLayout();
    JPanel jPanel4 = new JPanel();
    JTextField txtAmountDue = new DisplayTextField();
    JLabel jLabel3 = new JLabel();
    BorderLayout borderLayout5 = new BorderLayout();
    JPanel jPanel5 = new JPanel();
    JTextField txtGrandTotal = new DisplayTextField();
    JLabel jLabel4 = new JLabel();
    BorderLayout borderLayout6 = new BorderLayout();
    JPanel jPanel6 = new JPanel();
    JTextField txtFreight = new DisplayTextField();
    JLabel jLabel5 = new JLabel();
    BorderLayout borderLayout7 = new BorderLayout();
    JPanel jPanel7 = new JPanel();
    JTextField txtTax = new DisplayTextField();
    JLabel jLabel6 = new JLabel();
    BorderLayout borderLayout8 = new BorderLayout();
    JPanel jPanel8 = new JPanel();
    JTextField txtSubNetTotal = new DisplayTextField();
    JLabel jLabel7 = new JLabel();
    BorderLayout borderLayout9 = new BorderLayout();
    JPanel jPanel9 = new JPanel();
    JTextField txtSubDiskTotal = new DisplayTextField();
    JTextField txtTotalMargin = new DisplayTextField();
    JLabel lbTotalMargin = new JLabel();
    JPanel jpTotalMargin = new JPanel();
    JPanel itemPane = new JPanel();
    ARInvoiceItemTable itemTable = new ARInvoiceItemTable(true);
    JScrollPane itemScroll = new JScrollPane();
    BorderLayout itemPaneLayout = new BorderLayout();
    JPanel transactionPane = new JPanel();
    BorderLayout transactionPaneLayout = new BorderLayout();
    GLTable transactionTable = new GLTable("AR");
    JScrollPane transactionScroll = new JScrollPane();
    /**
     * Holds the invoice from the last setVO call and is null until then; initTransactionTable,
     * showAccountingInfoPane and showPayablePane all read it.
     */
    AccountsReceivableVO vo;
    ARInvoiceDebCrePane debCreTablePane = new ARInvoiceDebCrePane();

    /**
     * Constructor
     */
    public CMInvoiceUITablePane() {
        init();
    }

    private void init() {
        this.setLayout(layout);
        centerPane.setLayout(centerPaneLayout);
        totalPane.setLayout(totalPaneLayout);
        // GridLayout gets its column count from the row count when rows is nonzero, so the eight
        // label and field cells added below fill 2 rows of 4.
        totalPaneLayout.setColumns(4);
        totalPaneLayout.setHgap(10);
        totalPaneLayout.setRows(2);
        totalPaneLayout.setVgap(2);
        jPanel3.setLayout(borderLayout3);
        jLabel1.setText(AccountingUtil.getString("ARInvoiceUITablePane.SubUnitTotal"));
        txtSubUnitTotal.setHorizontalAlignment(SwingConstants.RIGHT);

        borderLayout3.setHgap(10);
        borderLayout3.setVgap(10);
        jLabel2.setText(AccountingUtil.getString("ARInvoiceUITablePane.AmountDue"));
        borderLayout4.setVgap(10);
        borderLayout4.setHgap(10);
        jPanel4.setLayout(borderLayout4);
        txtAmountDue.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel3.setText(AccountingUtil.getString("ARInvoiceUITablePane.GrandTotal"));
        borderLayout5.setVgap(10);
        borderLayout5.setHgap(10);
        jPanel5.setLayout(borderLayout5);
        txtGrandTotal.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel4.setText(AccountingUtil.getString("ARInvoiceUITablePane.Freight"));
        borderLayout6.setVgap(10);
        borderLayout6.setHgap(10);
        jPanel6.setLayout(borderLayout6);
        txtFreight.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel5.setText(AccountingUtil.getString("ARInvoiceUITablePane.Tax"));
        borderLayout7.setVgap(10);
        borderLayout7.setHgap(10);
        jPanel7.setLayout(borderLayout7);
        txtTax.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel6.setText(AccountingUtil.getString("ARInvoiceUITablePane.SubNetTotal"));
        borderLayout8.setVgap(10);
        borderLayout8.setHgap(10);
        jPanel8.setLayout(borderLayout8);
        txtSubNetTotal.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel7.setText(AccountingUtil.getString("ARInvoiceUITablePane.SubDiscTotal"));
        borderLayout9.setVgap(10);
        borderLayout9.setHgap(10);
        jPanel9.setLayout(borderLayout9);
        txtSubDiskTotal.setHorizontalAlignment(SwingConstants.RIGHT);
        totalPane.setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));
        layout.setHgap(0);
        layout.setVgap(3);
        itemPane.setLayout(itemPaneLayout);
        transactionPane.setLayout(transactionPaneLayout);
        itemPaneLayout.setHgap(0);
        jPanel3.add(jLabel1, BorderLayout.WEST);
        jPanel3.add(txtSubUnitTotal, BorderLayout.CENTER);
        // Cells fill row by row in the order they are added, so the discount total comes first,
        // ahead of the unit total; the first row ends with tax and the second holds freight, grand
        // total, amount due and margin.
        totalPane.add(jPanel9, null);
        totalPane.add(jPanel3, null);
        jPanel9.add(jLabel7, BorderLayout.WEST);
        jPanel9.add(txtSubDiskTotal, BorderLayout.CENTER);
        totalPane.add(jPanel8, null);
        jPanel8.add(jLabel6, BorderLayout.WEST);
        jPanel8.add(txtSubNetTotal, BorderLayout.CENTER);
        totalPane.add(jPanel7, null);
        jPanel7.add(jLabel5, BorderLayout.WEST);
        jPanel7.add(txtTax, BorderLayout.CENTER);
        totalPane.add(jPanel6, null);
        jPanel6.add(jLabel4, BorderLayout.WEST);
        jPanel6.add(txtFreight, BorderLayout.CENTER);
        totalPane.add(jPanel5, null);
        jPanel5.add(jLabel3, BorderLayout.WEST);
        jPanel5.add(txtGrandTotal, BorderLayout.CENTER);
        totalPane.add(jPanel4, null);
        jPanel4.add(jLabel2, BorderLayout.WEST);
        jPanel4.add(txtAmountDue, BorderLayout.CENTER);

        totalPane.add(jpTotalMargin, null);
        jpTotalMargin.setLayout(new BorderLayout());
        lbTotalMargin.setText(AccountingUtil.getString("ARInvoiceUITablePane.TotalMargin"));
        txtTotalMargin.setHorizontalAlignment(SwingConstants.RIGHT);
        jpTotalMargin.add(lbTotalMargin, BorderLayout.WEST);
        jpTotalMargin.add(txtTotalMargin, BorderLayout.CENTER);
        itemPane.add(itemScroll, BorderLayout.CENTER);
        // Adding the table to the viewport makes it the scrolled view, so the table header shows
        // in the scroll pane.
        itemScroll.getViewport().add(itemTable, null);
        itemPane.add(totalPane, BorderLayout.SOUTH);

        this.add(centerPane, BorderLayout.CENTER);
        centerPane.add(tab, BorderLayout.CENTER);
        // The tabs start in the order Items, Transactions, Debits and Credits;
        // initTransactionTable relies on that order when it puts Transactions back.
        tab.add(itemPane, AccountingUtil.getString("ARInvoiceUITablePane.Items"));
        tab.add(transactionPane, AccountingUtil.getString("ARInvoiceUITablePane.Transactions"));

        // Installs the void filter once at build time; it stays on the same transaction table for
        // every later set of data.
        createTableFilter();
        transactionPane.add(transactionScroll, BorderLayout.CENTER);
        transactionScroll.getViewport().add(transactionTable, null);

        tab.add(debCreTablePane, AccountingUtil.getString("ARInvoiceUITablePane.DebitsandCredits"));
    }

    /**
     * Set value to UI
     *
     * @param vo
     */
    public void setVO(AccountsReceivableVO vo) {
        // Stored before anything else because initTransactionTable reads the invoice number from
        // this field.
        this.vo = vo;
        txtAmountDue.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getAmountDue()));
        txtFreight.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getFreightTotal()));
        txtGrandTotal.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getGrandTotal()));
        txtSubDiskTotal.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getSubDiscountTotal()));
        txtSubNetTotal.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getSubNetTotal()));
        txtSubUnitTotal.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getSubUnitTotal()));
        txtTax.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getTaxTotal()));
        // The margin field shows two formatted numbers joined by a slash, the amount first and
        // then the percent.
        txtTotalMargin.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getMargin()) + "/"
                               + ClientUtil.getNumberStringWithTwoDigits(vo.getMarginPercent()));
        itemTable.installTableData(vo.getAccountsReceivableItems());
        // Run after the item table is filled. This can remove the Transactions tab, and a later
        // call with transactions puts it back.
        initTransactionTable();

        // Runs last, so the debit and credit pane receives the same invoice after both tables are
        // filled.
        debCreTablePane.setVO(vo);
    }

    /**
     * Loads every ledger transaction for the invoice number, from offset 0 up to Integer.MAX_VALUE
     * rows. On a server error it shows the error, leaves trans null and so drops the tab.
     */
    private void initTransactionTable() {
        // Starts as null so that a caught server error falls into the branch that removes the tab.
        Collection trans = null;
        try {
            trans = AccountingServerActionManager.getInstance()
                    .findTransactionByARNumber(vo.getInvoiceNumber(), true, 0, Integer.MAX_VALUE);
        } catch (ServerActionException e) {
            ClientUtil.showException(this, e);
        }
        // A null or empty result removes the Transactions tab, so no empty table is shown.
        // Removing a tab that is already gone does nothing. A non-empty result puts it back
        // before Debits and Credits when that tab is shown.
        if (trans == null || trans.size() == 0) {
            //hide this tab
            this.tab.remove(transactionPane);
        } else {
            //set value to table
            transactionTable.installTableData(trans);
            // Transactions is put back only if it is missing and Debits and Credits is shown. For
            // example, with Items at 0 and Debits and Credits at 1, inserting at 1 gives Items,
            // Transactions, Debits and Credits. After showAccountingInfoPane the tabs are
            // Accounting Info and Items only, so the index is -1 and Transactions stays hidden
            // even when there is data.
            int debCreIndex = tab.indexOfComponent(debCreTablePane);
            if (tab.indexOfComponent(transactionPane) < 0 && debCreIndex >= 0) {
                tab.insertTab(AccountingUtil.getString("ARInvoiceUITablePane.Transactions"), null, transactionPane, null, debCreIndex);
            }
        }
    }

    /**
     * Strike through voided transactions in the transaction table
     */
    private void createTableFilter() {
        StrikethroughFilter filter = new StrikethroughFilter() {

            @Override
            public boolean needStrikethrough(Object obj) {
                // Only GeneralLedgerVO rows can be struck; any other row type returns false.
                if (obj instanceof GeneralLedgerVO) {
                    GeneralLedgerVO glVO = (GeneralLedgerVO) obj;
                    // The empty-string test only checks for empty text; a null or empty comment
                    // means the row is not struck.
                    if (glVO.getComments() != null &&
                        !glVO.getComments().equalsIgnoreCase("")) {
                        // The match is case-sensitive and anchored at the start, so "VOID
                        // reversal" is struck but "void" or "Reversal VOID" is not.
                        return glVO.getComments().startsWith("VOID");
                    }
                }
                return false;
            }
        };
        transactionTable.setStrikethroughFilter(filter);
    }

    /**
     * Replaces the standard tabs with a payment pane built from the current invoice, followed by
     * Items, so Accounting Info becomes the first tab. A new payment pane is created on each call,
     * using the invoice as it is at that moment.
     */
    void showAccountingInfoPane() {
        tab.remove(itemPane);
        tab.remove(transactionPane);
        tab.remove(debCreTablePane);
        CMPaymentTablePane paymentPane = new CMPaymentTablePane();
        paymentPane.setVO(vo);
        tab.add(paymentPane, AccountingUtil.getString("ARInvoiceUITablePane.AccountingInfo"));
        tab.add(itemPane, AccountingUtil.getString("ARInvoiceUITablePane.Items"));
    }

    /**
     * removeAll also clears any Accounting Info tab added earlier, and then the three standard
     * tabs are restored in their usual order. The reload that follows may remove Transactions
     * again if the invoice has no ledger entries.
     */
    void showPayablePane() {
        tab.removeAll();
        tab.add(itemPane, AccountingUtil.getString("ARInvoiceUITablePane.Items"));
        tab.add(transactionPane, AccountingUtil.getString("ARInvoiceUITablePane.Transactions"));
        tab.add(debCreTablePane, AccountingUtil.getString("ARInvoiceUITablePane.DebitsandCredits"));

        initTransactionTable();
    }
}
