/*
 * Shows the ledger transactions and the debit and credit lists for one receivable number. The
 * layout is a transaction table above a debit/credit pane, with help, refresh and close buttons at
 * the bottom. retrieveVO asks the accounting server for the three lists of the stored number and
 * returns them with the number in a TransCreDitVO. setVO(TransCreDitVO) reads that four-slot order
 * back into the views. The four-argument setVO has to be called before retrieveVO, as it is the
 * only place arNum is set.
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

public class TransForARUI extends ClientUI implements DetailUI{

    private HyperElementTable table;
    private ARInvoiceDebCrePane debcrePane = new ARInvoiceDebCrePane();
    private ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("help,refresh|close");
    private String arNum;
    
    /**
     * Keeps the number for retrieveVO, loads the table and pane, and puts the number into the
     * window title.
     */
    public void setVO(String argCustomerID, Collection trans, Collection debList, Collection creList){
        arNum=argCustomerID;
        table.installTableData(trans);
        debcrePane.setVO(debList, creList);
        setTitle(AccountingUtil.getString("GLHomePageLookUpTransForAR.Transactionsfor",argCustomerID));
    }
    
    public TransForARUI(){
        init();
        // Window setup happens once here, after the components from init are in place, rather than
        // on each setVO.
        ClientUtil.setupWindow(this);
    }
    
    private void init(){
        JPanel panel1=new JPanel();
        panel1.setBorder(new EmptyBorder(10,10,10,10));
        panel1.setLayout(new BorderLayout());
        this.add(panel1,BorderLayout.NORTH);
        JScrollPane pane=new JScrollPane();
        panel1.add(pane);        
        
        table=new HyperElementTable("/bb/gui/conf/resource/TransGeneralLedgerVO.xml");
        pane.setViewportView(table);
        
        debcrePane.setBorder(new EmptyBorder(0,10,10,10));
        this.add(debcrePane,BorderLayout.CENTER);
        
        this.add(windowButtonPane,BorderLayout.SOUTH);
    }
    
    public void setVO(TransCreDitVO data){
        // Slots 0 to 3 hold the number, transactions, debits and credits, in the order retrieveVO
        // adds them.
        this.setVO((String)data.get(0),(Collection)data.get(1),(Collection)data.get(2),(Collection)data.get(3));
    }
    
    public Object retrieveVO(Object arg0) throws ServerActionException{
        Collection trans = AccountingServerActionManager.getInstance().findTransactionByARNumber(arNum, 0, Integer.MAX_VALUE);
        Collection debList = AccountingServerActionManager.getInstance().findDebitListByArNumber(arNum, ClientContext.getLanguageCode(), 0, Integer.MAX_VALUE);
        Collection creList = AccountingServerActionManager.getInstance().findCreditListByArNumber(arNum, ClientContext.getLanguageCode(), 0, Integer.MAX_VALUE);
        TransCreDitVO data = new TransCreDitVO();
        data.add(arNum);
        data.add(trans);
        data.add(debList);
        data.add(creList);
        return data;
    }
    
    public Object getLookUpPK(String strNumber){
        return null;
    }
    
}
