/*
 * Shows the ledger transactions and the debit and credit lists for one payable number in a window,
 * with a transaction table on top, a debit/credit pane in the centre and help, refresh and close
 * buttons below. retrieveVO fetches the three lists for the stored number from the accounting
 * server and packs them, with the number, into a TransCreDitVO. setVO(TransCreDitVO) unpacks that
 * same four-slot order into the table, the pane and the title. The four-argument setVO must run
 * before retrieveVO, because it is what sets apNum.
 */
package bb.gui.acc;

import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.ar.ARInvoiceDebCrePane;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.HyperElementTable;

import java.awt.BorderLayout;
import java.util.Collection;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EmptyBorder;

public class TransForAPUI  extends ClientUI implements DetailUI {
    
    private HyperElementTable table;
    private ARInvoiceDebCrePane debcrePane = new ARInvoiceDebCrePane();
    private ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("help,refresh|close");
    private String apNum;
    
    /**
     * Stores the number for later retrieveVO calls, fills both views and puts the number in the
     * window title. The window is set up here rather than in the constructor.
     */
    public void setVO(String argApID, Collection trans, Collection debList, Collection creList){
        apNum=argApID;
        table.installTableData(trans);
        debcrePane.setVO(debList, creList);
        setTitle(AccountingUtil.getString("GLHomePageLookUpTransForAP.Transactionsfor",argApID));
        ClientUtil.setupWindow(this);
    }
    
    public  TransForAPUI(){
        init();
    }
    
    private void init(){
        JPanel panel1=new JPanel();
        panel1.setBorder(new EmptyBorder(10,10,10,10));
        panel1.setLayout(new BorderLayout());
        this.add(panel1,BorderLayout.NORTH);
        JScrollPane pane=new JScrollPane();
        panel1.add(pane);        
        
        // The column layout of the transaction table comes from this XML resource, which the
        // receivable window also uses.
        table=new HyperElementTable("/bb/gui/conf/resource/TransGeneralLedgerVO.xml");
        pane.setViewportView(table);
        
        debcrePane.setBorder(new EmptyBorder(0,10,10,10));
        this.add(debcrePane,BorderLayout.CENTER);
        
        this.add(windowButtonPane,BorderLayout.SOUTH);
    }
    
    public void setVO(TransCreDitVO data){
        // The slot order is fixed: 0 number, 1 transactions, 2 debits, 3 credits. This matches the
        // order retrieveVO adds them in.
        this.setVO((String)data.get(0),(Collection)data.get(1),(Collection)data.get(2),(Collection)data.get(3));
        ClientUtil.setupWindow(this);
    }
    
    public Object retrieveVO(Object arg0) throws ServerActionException{
        Collection trans = AccountingServerActionManager.getInstance().findTransactionByAPNumber(apNum, 0, Integer.MAX_VALUE);
        Collection debList = AccountingServerActionManager.getInstance().findDebitListByApNumber(apNum, ClientContext.getLanguageCode(), 0, Integer.MAX_VALUE);
        Collection creList = AccountingServerActionManager.getInstance().findCreditListByApNumber(apNum, ClientContext.getLanguageCode(), 0, Integer.MAX_VALUE);
        TransCreDitVO data = new TransCreDitVO();
        data.add(apNum);
        data.add(trans);
        data.add(debList);
        data.add(creList);
        return data;
    }
    
    public Object getLookUpPK(String strNumber){
        return null;
    }
    
}
