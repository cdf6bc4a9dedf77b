/*
 * Shows an exchange audit preview. When the user presses the Audit button, it posts the audit to
 * the server and then opens the resulting general-ledger transaction. The result field holds
 * whatever setVO last received and the print methods read it, so setVO must run before printing.
 */
package bb.gui.acc.gl;

import bb.common.ExchangeAuditResult;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.print.DefaultPrintSettingPane;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JScrollPane;

public class AuditExchangeUI extends ClientUI implements PrintableDetailUI{
    ExchangeAuditResultTable table=new ExchangeAuditResultTable();
    public ButtonPane buttonPane=ButtonPaneFactory.createButtonPane("help,print|okWithoutClose,addCancel");
    private ExchangeAuditResult result=null;
	public AuditExchangeUI() {
		setLayout(new BorderLayout());
    	setTitle(AccountingUtil.getString("AuditExchangeUI.MakeExchangeAudit"));
    	add(new JScrollPane(table));
    	add(buttonPane,BorderLayout.SOUTH);    
        buttonPane.getOkButton().setText(AccountingUtil.getString("AuditExchangeUI.Audit"));
        buttonPane.getOkButton().addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e) {
            	audit();
            }
         });
	} 
    public void setVO(ExchangeAuditResult result){
    	this.result=result;
        // The list is cast to ArrayList, so ExchangeAuditResult.getList must return one.
        table.setVO((ArrayList)result.getList());    	
    }
    
    private void audit(){
        try {
        	if (CompanySettingsUtil.setChinaAccountSummary()) {
				String text = CommonUI.getInputText(this, AccountingUtil
						.getString("SetupBalanceUI.InputSummary"),
						AccountingUtil.getString("AuditExchangeUI.MakeExchangeAudit"));
				// A null text stops the audit before any server call; the summary is requested
				// only when setChinaAccountSummary returns true.
				if (text == null)
					return;
				result.setGlSummary(text);				
			}
        	// The local result shadows the field; setVO below replaces the field with the result
        	// the server returned, which also supplies the transaction number.
        	ExchangeAuditResult result =AccountingServerActionManager.getInstance().makeExchangeRateAudit(this.result);
			setTitle(AccountingUtil.getString("AuditExchangeUI.ExchangeAuditSummary"));
			// Disabling Audit after success keeps the same preview from being posted twice. If an
			// exception is thrown before this line, the button stays enabled and the user can try
			// again.
			buttonPane.getOkButton().setEnabled(false);			
			setVO(result);
            GLActionManager.showGLDetailUI(this, result.getTransactionNumber());				
        }catch (Exception e) {
            ClientUtil.showException(e);
        }
    }
	public TemplateGenerator getConcretGenerator() {
		return new AuditExchangePrintGenerator(this);
	}
	public PrintSettingPane getConcretSettingPane() {
		 return new DefaultPrintSettingPane(this, true);
	}
	/**
	 * Wraps the current result as the only item of print data.
	 */
	public Object[] getTemplatePrintData() {
		Object[] reports= new Object[1];
		reports[0]=result; 
		return reports;
	}   
	public ExchangeAuditResult getExchangeAuditResult() {
		return result;
	}
}
