/*
 * Shows one read-only account picker for the valuation storage account and saves every change to
 * the server as it happens. The constructor builds the layout first. initData then loads the
 * accounting settings, fills the field and only then attaches the document listener, so the
 * initial setText does not cause a save. Each document event runs updateAccount, which fetches the
 * settings again, stores the field text, sends the whole VO back and refreshes the single status
 * alarm through checkError. commit therefore has nothing left to save.
 */
package bb.gui.company.acc.setup;

import bb.common.AccountingSettingsVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.AccountPickPane;
import bb.gui.swing.ExceptionWorker;

import javax.swing.JLabel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import twaver.AlarmSeverity;

public class PageValuationStorageAccountPane extends SetupPane
{
	private AccountPickPane txtAccount = new AccountPickPane();
	
	public PageValuationStorageAccountPane 	(SetupUI setupUI) 
	{
		super(setupUI);
		initComponent();
		initData();
	}

	private void initData()
	{
		AccountingSettingsVO vo;
		try 
		{
			// The listener is attached inside this try, after the load. If the load throws, edits
			// to the field are never saved.
			vo = CompanySettingServerActionManager.getInstance().getAccountingSettings();
			txtAccount.getTextField().setText(getAccount(vo));
			
			// Swing fires these events for any document change, typed or programmatic. A
			// replacement done by setText can arrive as a removal followed by an insertion, and
			// each one runs a full save.
			txtAccount.getTextField().getDocument().addDocumentListener(new DocumentListener()
			{
				public void insertUpdate(DocumentEvent e)
				{
					updateAccount();					
				}
	
				public void removeUpdate(DocumentEvent e)
				{
					updateAccount();					
				}
	
				public void changedUpdate(DocumentEvent e)
				{
					updateAccount();					
				}
			});	
			checkError(vo);		
		}
		catch (ServerActionException ex) 
		{
			// A load failure is shown as a critical alarm on the page rather than a dialog.
			ex.printStackTrace();
			ExceptionWorker worker = new ExceptionWorker(ex);
			addAlarm(worker.getMessage(), AlarmSeverity.CRITICAL);
		}
	}
	
	private void updateAccount()
	{
		try
		{
			AccountingSettingsVO vo = CompanySettingServerActionManager.getInstance().getAccountingSettings();
			String value = txtAccount.getTextField().getText();
			// Empty text is saved as null, never as an empty string. checkError treats null and
			// blank alike.
			if ("".equalsIgnoreCase(value))
				value = null;
			setAccount(vo,value);
			CompanySettingServerActionManager.getInstance().updateAccoutingSettings(vo);
			checkError(vo);
		}
		catch (ServerActionException ex) 
		{
			// A save failure opens a dialog. checkError is skipped, so the alarm keeps its
			// previous state.
			ClientUtil.showException(this, ex);
		}
	}
	
	private void checkError(AccountingSettingsVO vo) throws ServerActionException
	{
		// Old alarms are cleared first so that exactly one status alarm shows: critical for a null
		// or blank account, otherwise an OK message with null severity.
		clearAlarm();
		String acct = getAccount(vo);
		if (acct == null || acct.trim().length() == 0)
			addAlarm(CompanySettingsUtil.getString("PageValuationStorageAccountPane.didnotnotset"), AlarmSeverity.CRITICAL);
		else
			addAlarm(CompanySettingsUtil.getString("PageValuationStorageAccountPane.Oknoerrorfound"), null);
	}
	
	private void initComponent()
	{
		centerPane.add (new JLabel (CompanySettingsUtil.getString("PageValuationStorageAccountPane.ValuationStorageAccount")));
		centerPane.add(txtAccount);
		txtAccount.setShowDescription(true);
		// Typing is disabled, so the field changes only through code that sets its text.
		txtAccount.getTextField().setEditable(false);
		
		centerPane.add(new JLabel());
		centerPane.add(new JLabel());		
	}
	
	public String getTitle()
	{
		return CompanySettingsUtil.getString("PageValuationStorageAccountPane.Title");
	}
	
	public String getDescription()
	{
		return CompanySettingsUtil.getString("PageValuationStorageAccountPane.Title");
	}
	
	
	public String getExtraDescription()
	{
		return null;
	}
	
	public boolean commit() throws Exception
	{
		return true;
	}
	
	public String getAccount(AccountingSettingsVO vo)
	{
		return vo.getValuationStorageAccount();
	}
	
	public void setAccount(AccountingSettingsVO vo, String newValue)
	{
		vo.setValuationStorageAccount(newValue);
	}
}
