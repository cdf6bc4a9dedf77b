/*
 * Base panel for one material-variance account in the accounting settings: a read-only account
 * picker plus a remove button. Subclasses read and write the account field through
 * getAccountNumber and setAccountNumber. Each change to the picker's text fetches the settings
 * from the server, stores the new number, saves the settings back and asks the owning
 * inventory-cost-method page to recheck. checkError validates the account only under STANDARD
 * valuation and reports its alarms to that page.
 */
package bb.gui.company.acc.setup;

import bb.common.AccountingSettingsVO;
import bb.common.AccountsChartVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.AccountPickPane;
import bb.gui.swing.BrowserButton;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import twaver.AlarmSeverity;

public abstract class AbstractMaterialVariancePagePane extends JPanel
{
    private AccountPickPane txtAccount = new AccountPickPane();
    private BrowserButton btnRemove = new BrowserButton(IconStore.DELETE_ICON);
    private PageInventoryCostMethodPane inventoryCostMethodPane = null;
    
    public AbstractMaterialVariancePagePane(PageInventoryCostMethodPane inventoryCostMethodPane)
    {
        this.inventoryCostMethodPane = inventoryCostMethodPane;
        init();
    }
    
    
    public void initData(AccountingSettingsVO vo)
    {
        // The document listener is already attached by init, so loading data this way also
        // triggers a server save and a recheck.
        txtAccount.getTextField().setText(getAccountNumber(vo));
    }
    
    private void init()
    {
        txtAccount.setShowDescription(true);
        // The field cannot be typed into; its text changes only through the picker or the remove
        // button.
        txtAccount.getTextField().setEditable(false);
        setLayout(new BorderLayout());
        add(txtAccount);
        add(btnRemove, BorderLayout.EAST);
        
        btnRemove.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                int answer = CommonUI.showWarningConfirm(
                    btnRemove, 
                    CompanySettingsUtil.getString("AccountStepPane.Suretodelete"), 
                    JOptionPane.YES_NO_OPTION);
                // Only a YES answer clears the account; any other answer leaves it unchanged.
                if(answer == JOptionPane.YES_OPTION)
                {
                    txtAccount.setValue(null);
                }
            }
        });
        
        // Each document event saves at once. A setText that replaces existing text fires a removal
        // and then an insertion, and each causes its own fetch-and-update round trip.
        txtAccount.getTextField().getDocument().addDocumentListener(new DocumentListener()
        {

            @Override
            public void insertUpdate(DocumentEvent e)
            {
                updateAccount();
            }

            @Override
            public void removeUpdate(DocumentEvent e)
            {
                updateAccount();
            }

            @Override
            public void changedUpdate(DocumentEvent e)
            {
                updateAccount();
            }
        });
    }
    
    /**
     * Reads fresh settings from the server instead of keeping a copy, then writes back the whole
     * object. A server error is shown in a dialog, and any update already made is not undone.
     */
    private void updateAccount()
    {
        try
        {
            AccountingSettingsVO vo = CompanySettingServerActionManager.getInstance().getAccountingSettings();
            String value = txtAccount.getTextField().getText();
            setAccountNumber(vo, value);
            CompanySettingServerActionManager.getInstance().updateAccoutingSettings(vo);
            inventoryCostMethodPane.checkError(vo);
        }
        catch (ServerActionException ex)
        {
            ClientUtil.showException(this, ex);
        }
    }
    
    public void checkError(AccountingSettingsVO vo) throws ServerActionException
    {
        // The check is case-insensitive, and only STANDARD valuation needs this account; other
        // valuation methods raise no alarms here.
        if("STANDARD".equalsIgnoreCase(vo.getInventoryValuation()))
        {
            String account = getAccountNumber(vo);
            if(account == null || account.trim().length() == 0)
            {
                inventoryCostMethodPane.addAlarm(getTitle() + " " + 
                    CompanySettingsUtil.getString("AccountStepPane.didnotnotset"), AlarmSeverity.CRITICAL);    
            }
            else
            {
                AccountsChartVO acctVO = AccountingServerActionManager.getInstance().getAccountsChartByPk(account);
                if(acctVO == null)
                {
                    inventoryCostMethodPane.addAlarm(CompanySettingsUtil.getString("AccountStepPane.Accountdoesnotexist", account), 
                        AlarmSeverity.CRITICAL);
                }
                else
                {
                    // The account type is trimmed and upper-cased before the prefix test, so a
                    // type of " ac1" passes. The type test and the debit test are separate, so
                    // both alarms can be raised together.
                    if(!acctVO.getAccountType().trim().toUpperCase().startsWith("AC"))
                    {
                        inventoryCostMethodPane.addAlarm(CompanySettingsUtil.getString("AccountStepPane.TheTypeofAccount", 
                            new String[] { account, acctVO.getAccountType(), "AC", getTitle() }), 
                            AlarmSeverity.CRITICAL);
                    }
                    if(!acctVO.getDebitOrCredit().toUpperCase().startsWith("D"))
                    {
                        inventoryCostMethodPane.addAlarm(getTitle() + " " + CompanySettingsUtil.getString("AccountStepPane.mustbeaccount", "debit"), 
                            AlarmSeverity.CRITICAL);
                    }
                }
            }
        }
    }
    
    /**
     * Changes are saved as they happen, so commit has nothing left to do and returns true.
     */
    public boolean commit()
        throws Exception
    {
        return true;
    }
    
    abstract public String getAccountLabelString();
    abstract public String getAccountNumber(AccountingSettingsVO vo);
    abstract public void setAccountNumber(AccountingSettingsVO vo, String value);
    abstract public String getTitle();
}
