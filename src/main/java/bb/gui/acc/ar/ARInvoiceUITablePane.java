/*
 * Shows an accounts-receivable invoice in a tab pane with an Items tab (item table plus a grid of
 * totals), a general ledger Transactions tab, a Debits and Credits tab, and a document panel
 * handled by AddOrderDocumentUtil. The constructor runs init once to build and place every
 * component. setVO then fills the total fields from the value object and loads the item table. It
 * also passes the invoice number and documents to docUtil, fetches the transactions from the
 * server and hands the object to the debits-and-credits pane. showAccountingInfoPane and
 * showPayablePane rebuild the tabs for two views and read the stored vo, so showPayablePane needs
 * setVO to have run first.
 */
package bb.gui.acc.ar;

import bb.common.AccountsReceivableVO;
import bb.common.GeneralLedgerVO;
import bb.gui.AddOrderDocumentUtil;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.StrikethroughFilter;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.GLTable;
import bb.gui.swing.NumberDisplayTextField;
import bb.gui.swing.TableLayoutEx;

import java.awt.BorderLayout;
import java.awt.Color;
import java.math.BigDecimal;
import java.util.Collection;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class ARInvoiceUITablePane extends JPanel{
    /**
     * Cells in this grid are addressed as "column,row" strings in addTotalPane, which uses columns
     * 0 to 7 and rows 0 to 2.
     */
    JPanel totalPane = new JPanel(new TableLayoutEx(4,3,10,0));
    JPanel centerPane = new JPanel();
    JTabbedPane tab = new JTabbedPane();
    NumberDisplayTextField txtSubUnitTotal = new NumberDisplayTextField();
    NumberDisplayTextField txtAmountDue = new NumberDisplayTextField();
    NumberDisplayTextField txtGrandTotal= new NumberDisplayTextField();
    NumberDisplayTextField txtFreight= new NumberDisplayTextField();
    NumberDisplayTextField txtTax= new NumberDisplayTextField();
    NumberDisplayTextField txtMar= new NumberDisplayTextField();
    NumberDisplayTextField txtSubNetTotal= new NumberDisplayTextField();
    NumberDisplayTextField txtSubDiskTotal= new NumberDisplayTextField();
    JPanel itemPane = new JPanel();
    ARInvoiceItemTable itemTable = new ARInvoiceItemTable(false);
    JScrollPane itemScroll = new JScrollPane();
    BorderLayout itemPaneLayout = new  BorderLayout();
    
    JPanel transactionPane = new JPanel();
    BorderLayout transactionPaneLayout = new  BorderLayout();
    GLTable transactionTable = new GLTable("AR");   
    JScrollPane transactionScroll = new JScrollPane();
    
    AccountsReceivableVO vo;
    /**
     * Becomes true the first time the Debits and Credits tab is selected and then stays true.
     */
    private boolean loadDebitAndCredit = false; 
    NumberDisplayTextField txtPaymentVariance = new NumberDisplayTextField();
    
    private AddOrderDocumentUtil docUtil = null;
    ARInvoiceDebCrePane debCreTablePane;

    public ARInvoiceUITablePane() {
        init();
    }
    
    private void init() {
        this.setLayout(new BorderLayout(0, 0));

        centerPane.setLayout(new BorderLayout());
        itemPane.setLayout(itemPaneLayout);
        transactionPane.setLayout(transactionPaneLayout);
        itemPaneLayout.setHgap(0);
        itemPane.add(itemScroll, BorderLayout.CENTER);
        itemScroll.getViewport().add(itemTable, null);
        txtMar.setHorizontalAlignment(txtMar.RIGHT);
        itemPane.add(totalPane, BorderLayout.SOUTH);
        this.add(centerPane, BorderLayout.CENTER);
        centerPane.add(tab, BorderLayout.CENTER);
        tab.add(itemPane, AccountingUtil.getString("ARInvoiceUITablePane.Items"));       
        tab.add(transactionPane, AccountingUtil.getString("ARInvoiceUITablePane.Transactions"));
        
        // The strikethrough filter is attached once here, so every later installTableData on the
        // transaction table is drawn through it.
        createTableFilter();
        
        debCreTablePane = new ARInvoiceDebCrePane();
        tab.add(debCreTablePane, AccountingUtil.getString("ARInvoiceUITablePane.DebitsandCredits"));
        transactionPane.add(transactionScroll, BorderLayout.CENTER);
        transactionScroll.getViewport().add(transactionTable, null);
        
        tab.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                if(tab.getSelectedComponent()==debCreTablePane && !loadDebitAndCredit){
                    loadDebitAndCredit = true;
                }
            }
        });
        
        // docUtil receives the tab pane itself, and its document panel is taken out and put back
        // through removeDocPanel and addDocPanel in the two view methods below.
        docUtil = new AddOrderDocumentUtil(tab, "AR_DOC", AccountingUtil.getString("ARInvoiceUITablePane.ARNumber"), AccountingUtil.getString("ARInvoiceUITablePane.ARDocument"));
        
        addTotalPane();
    }  

    /**
     * Labels go in even columns with their field in the next odd column. Row 0 holds unit,
     * discount, net and tax totals, row 1 holds freight, grand total, amount due and margin, and
     * row 2 holds payment variance.
     */
    private void addTotalPane(){
        totalPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        totalPane.add(new JLabel(AccountingUtil.getString("ARInvoiceUITablePane.SubUnitTotal")), "0,0");
        // this value is non-editable
        totalPane.add(txtSubUnitTotal, "1,0");

        totalPane.add(new JLabel(AccountingUtil.getString("ARInvoiceUITablePane.SubDiscTotal")), "2,0");
        totalPane.add(txtSubDiskTotal, "3,0");

        totalPane.add(new JLabel(AccountingUtil.getString("ARInvoiceUITablePane.NetTotal")), "4,0");
        totalPane.add(txtSubNetTotal, "5,0");

        totalPane.add(new JLabel(AccountingUtil.getString("ARInvoiceUITablePane.Tax")), "6,0");
        totalPane.add(txtTax, "7,0");

        totalPane.add(new JLabel(AccountingUtil.getString("ARInvoiceUITablePane.Freight")), "0,1");
        totalPane.add(txtFreight, "1,1");

        totalPane.add(new JLabel(AccountingUtil.getString("ARInvoiceUITablePane.GrandTotal")), "2,1");
        // GrandTotal Total is non-editable
        totalPane.add(txtGrandTotal, "3,1");

        totalPane.add(new JLabel(AccountingUtil.getString("ARInvoiceUITablePane.AmountDue")), "4,1");
        // Amount due is non-editable
        totalPane.add(txtAmountDue, "5,1");

        totalPane.add(new JLabel(AccountingUtil.getString("ARInvoiceUITablePane.TotalMargin")), "6,1");
        // Margin is non-editable
        totalPane.add(txtMar, "7,1");
        totalPane.add(new JLabel(AccountingUtil.getString("ARInvoiceUITablePane.PaymentVariance")), "0,2");
        // PaymentVariance Total is non-editable
        totalPane.add(txtPaymentVariance, "1,2");
    }
    
    /**
     * vo must be non-null, and getAmountDue must be non-null because compareTo is called on it.
     * The fields are reused across calls, so each colour is set on both branches rather than only
     * when a value is negative.
     */
    public void setVO(AccountsReceivableVO vo){
        this.vo = vo;
        txtAmountDue.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getAmountDue()));
        txtFreight.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getFreightTotal()));
        txtGrandTotal.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getGrandTotal()));
        txtSubDiskTotal.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getSubDiscountTotal()));
        txtSubNetTotal.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getSubNetTotal()));
        txtSubUnitTotal.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getSubUnitTotal()));
        // The red background and tooltip are set for a negative amount due and cleared otherwise.
        if(vo.getAmountDue().compareTo(BigDecimal.ZERO) < 0) {
            txtAmountDue.setBackground(Color.red);
            txtAmountDue.setToolTipText(AccountingUtil.getString("ARInvoiceUITablePane.AmountDueNegative"));
        } else {
            // Copies the grand total field's background so a previously red field returns to the
            // normal colour.
            txtAmountDue.setBackground(txtGrandTotal.getBackground());
            txtAmountDue.setToolTipText(null);
        }
        txtTax.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getTaxTotal()));
        txtPaymentVariance.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getPaymentVariance()));
        
        // A null margin is not treated as negative and keeps the normal foreground.
        BigDecimal mar = vo.getMargin();
        String strMar = mar == null ? "0.00" : mar.toString();
        if (mar != null && mar.compareTo(BigDecimal.ZERO) < 0) {
            txtMar.setForeground(new Color(255,153,153));
        } else {
            txtMar.setForeground(txtGrandTotal.getForeground());
        }
        strMar = ClientUtil.getNumberStringWithTwoDigits(mar);
        // The text is the formatted margin, a slash, the percent and a percent sign, for example
        // "12.50/5%" when the margin formats as "12.50" and getMarginPercent returns 5.
        txtMar.setText(strMar+"/"+vo.getMarginPercent()+"%");
        itemTable.installTableData(vo.getAccountsReceivableItems());   
        if(docUtil!=null){
            docUtil.setVo(vo.getInvoiceNumber(), vo.getArDocuments());
        }
        // The transaction lookup is a server call made on the calling thread, after the item table
        // and documents are filled.
        initTransactionTable();
        initDebCreTablePane();
    }
    
    private void initDebCreTablePane(){
        debCreTablePane.setVO(vo);       
    }
    
    /**
     * Marks general ledger rows whose comment starts with "VOID". A null comment is not marked.
     */
    private void createTableFilter() {
        StrikethroughFilter filter = new StrikethroughFilter() {
            public boolean needStrikethrough(Object obj) {
                if (obj instanceof GeneralLedgerVO) {
                    GeneralLedgerVO glVO = (GeneralLedgerVO) obj;
                    if (glVO.getComments() != null
                            && !glVO.getComments().equalsIgnoreCase("")) {
                        // The check is case-sensitive, so "VOID check 101" is struck through but
                        // "Void check 101" is not.
                        return glVO.getComments().startsWith("VOID");
                    }
                }
                return false;
            }
        };

        transactionTable.setStrikethroughFilter(filter);
    }
    
    private void initTransactionTable(){
        Collection trans = null;
        try{
             // Any ServerActionException is shown to the user and leaves trans null.
             trans = AccountingServerActionManager.getInstance().findTransactionByARNumber(vo.getInvoiceNumber(), true, 0, Integer.MAX_VALUE);
        }catch(ServerActionException e){
            ClientUtil.showException(this, e);
        }
        // A failed lookup, a null result or an empty result all remove the Transactions tab.
        // showPayablePane adds the tab back before it calls this again, and a non-empty result
        // puts it back before Debits and Credits when that tab is shown.
        if(trans!=null){
            // An empty result still replaces the table's rows, clearing earlier ones. A failed
            // lookup leaves the previous rows installed, although the tab is removed below.
            transactionTable.installTableData(trans);
        }
        if(trans!=null && trans.size()!=0){
            int debCreIndex = tab.indexOfComponent(debCreTablePane);
            // The tab is re-inserted only when it is missing and the Debits and Credits tab is
            // present. After showAccountingInfoPane has removed that tab, a non-empty result does
            // not bring Transactions back.
            if(tab.indexOfComponent(transactionPane) < 0 && debCreIndex >= 0){
                tab.insertTab(AccountingUtil.getString("ARInvoiceUITablePane.Transactions"), null, transactionPane, null, debCreIndex);
            }
        }else{
            tab.remove(transactionPane);
        }
    } 
    
    /**
     * Replaces the invoice tabs with a new Accounting Info tab followed by Items. Earlier
     * Accounting Info tabs are not removed here, and only the removeAll in showPayablePane clears
     * them.
     */
    void showAccountingInfoPane(){ 
        tab.remove(itemPane);        
        tab.remove(transactionPane);
        tab.remove(debCreTablePane);
        if(docUtil!=null){
            docUtil.removeDocPanel();
        }
        final ARPaymentTablePane paymentPane = new ARPaymentTablePane();
        tab.add(paymentPane, AccountingUtil.getString("ARInvoiceUITablePane.AccountingInfo"));
        paymentPane.setVO(vo);
        tab.add(itemPane, AccountingUtil.getString("ARInvoiceUITablePane.Items"));
        // Packing is queued on the event dispatch thread so it runs after this call returns and
        // the new tab holds its data.
        SwingUtilities.invokeLater(new Runnable() {

                public void run() {
                    paymentPane.table.packColumns();
                    ClientUtil.packTable(paymentPane);
                }
            });
    }
    
    void showPayablePane(){
        // rebuild tabs.
        tab.removeAll();       
        tab.add(itemPane, AccountingUtil.getString("ARInvoiceUITablePane.Items"));  
        tab.add(transactionPane, AccountingUtil.getString("ARInvoiceUITablePane.Transactions"));
        tab.add(debCreTablePane, AccountingUtil.getString("ARInvoiceUITablePane.DebitsandCredits"));        
        // This may remove the Transactions tab again when the invoice has no transactions.
        initTransactionTable();
        if (docUtil != null) {
            docUtil.addDocPanel();
        }
    }
}
