/*
 * Lets the user revise the audit exchange rate for each currency and then asks the server for a
 * preview of the exchange audit. setVO first copies each row's current audit rate into its
 * original-rate field, so the original column keeps the starting rate while the user edits the
 * audit rate column. Pressing OK collects every row into a currency-to-rate map and sends it with
 * monthYear to getExchangeRatePreview. When an ExchangeAuditResult comes back, this dialog closes
 * and AuditExchangeUI opens with it. setMonthYear should be called before OK, because monthYear
 * starts as an empty string and is sent as it is.
 */
package bb.gui.acc.gl;

import bb.common.CurrencyExchangeVO;
import bb.common.ExchangeAuditResult;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.AbstractDetailThread;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.editor.ExchangeRateEditor;
import bb.gui.swing.renderer.ExchangeRateRenderer;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import javax.swing.JDialog;
import javax.swing.JScrollPane;

import twaver.ElementAttribute;

public class AuditExchangeCurrencyDialog extends JDialog{
	private HyperElementTable table=new HyperElementTable();
    private ButtonPane buttonPane=ButtonPaneFactory.createButtonPane("help|okWithoutClose,addCancel");
    private String monthYear="";
    public AuditExchangeCurrencyDialog(){
    	super(AbstractMainUI.getInstance());
    	setLayout(new BorderLayout());
    	setTitle(AccountingUtil.getString("AuditExchangeCurrencyDialog.ChangetheExchangeRate"));
    	table.registerElementClassAttributes(getElementAttributes());
        table.initExtendColumn();
        // Editing is switched on for the whole table, but only the auditExchange column is
        // registered with an ExchangeRateEditor.
        table.setEditable(true);
        add(new JScrollPane(table));
        add(buttonPane,BorderLayout.SOUTH);
        
        buttonPane.getOkButton().addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				gotoAudit();
			}
        });
        
        setSize(new Dimension(600,500));
        ClientUtil.setupWindow(this);
    }
    private ArrayList<ElementAttribute> getElementAttributes() {
        ArrayList<ElementAttribute> attributes=new ArrayList<ElementAttribute>();
        String prefix="bb2.";
        attributes.add(HyperElementTable.createClientProperty(prefix+"pk.currency",CompanySettingsUtil.getString("CurrencyVO.CurrencyType")));
        attributes.add(HyperElementTable.createClientProperty(prefix+"orgAuditExchange", AccountingUtil.getString("CurrencyVO.OrgAuditExchange"),false,new ExchangeRateRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix+"auditExchange", AccountingUtil.getString("CurrencyVO.AuditExchangeRate"),true,null,new ExchangeRateRenderer(),ExchangeRateEditor.class.getName()));        
        return attributes;      
    }	    
    public void setVO(Collection<CurrencyExchangeVO> exchanges) {
        Iterator iter=exchanges.iterator();
        while (iter.hasNext()) {
        	CurrencyExchangeVO element=(CurrencyExchangeVO)iter.next();
        	// This runs before installTableData so the table shows the copied rate in the original
        	// column; calling setVO again overwrites it with whatever auditExchange holds at that
        	// moment.
        	element.setOrgAuditExchange(element.getAuditExchange());
        };
        table.installTableData(exchanges);
    }
    private void gotoAudit(){
     	// The map is final so the anonymous thread below can read it; if a currency appears in two
     	// rows, the later row's rate replaces the earlier one.
     	final HashMap<String, BigDecimal> map=new HashMap();
    	ArrayList list=table.getAllObjectToList();    	
    	Iterator it=list.iterator();
    	while(it.hasNext()){
    		CurrencyExchangeVO vo=(CurrencyExchangeVO)it.next();
    		map.put(vo.getPk().getCurrency(), vo.getAuditExchange());
    	}
     	new AbstractDetailThread(this){
			public void actionPerformed(Object vo) throws Exception {
				// Any other returned object leaves the dialog open and does nothing here.
				if(vo instanceof ExchangeAuditResult){
					AuditExchangeCurrencyDialog.this.dispose();
					AuditExchangeUI ui=new AuditExchangeUI();
					ui.setVO((ExchangeAuditResult)vo);
					ui.setVisible();
				}
			}
			public Object queryFromServer() throws ServerActionException { 
				return AccountingServerActionManager.getInstance().getExchangeRatePreview(monthYear,map);
			}     		
    	}.execute();
    }
	public String getMonthYear() {
		return monthYear;
	}
	public void setMonthYear(String monthYear) {
		this.monthYear = monthYear;
	}
}
