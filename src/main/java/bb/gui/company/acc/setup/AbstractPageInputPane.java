/*
 * Base setup page that edits one text value of the accounting settings. It shows a read-only field
 * with a pick button that opens an input prompt, and an alarm list with the check results.
 * Subclasses map the value to and from the settings object and supply the input and business
 * checks. At construction the value is loaded from the server and checked. After that, each
 * accepted input goes into the field, whose listener fetches the settings, stores the value, saves
 * the settings and rechecks.
 */
package bb.gui.company.acc.setup;

import bb.common.AccountingSettingsVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.ExceptionWorker;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import twaver.AlarmSeverity;

public abstract class AbstractPageInputPane  extends SetupPane
{
    private JPanel inputPane = new JPanel(new BorderLayout());
    private DisplayTextField txtInput = new DisplayTextField();
    private BrowserButton btnPick = new BrowserButton(IconStore.PICK_PN_ICON);
    
    private String title = null;
    /**
     * When false, the prompt refuses empty input and checkError raises a critical alarm for an
     * empty stored value.
     */
    private boolean allowNull = true;
    
    /**
     * These filler labels are reused: setSpaceFiller moves them to the end of the centre pane.
     */
    private JLabel lbSpaceFiller = new JLabel();
    private JLabel txtSpaceFiller = new JLabel();
    
    public AbstractPageInputPane(SetupUI setupUI, String title, boolean allowNull)
    {
        super(setupUI);
        this.title = title;
        this.allowNull = allowNull;
        
        initComponent();
        initData();
    }
    
    private void initData()
    {
        try
        {
            AccountingSettingsVO vo = CompanySettingServerActionManager.getInstance().getAccountingSettings();
            // The text is set before the listener is attached, so loading the stored value does
            // not write it back to the server.
            txtInput.setText(getValueFromVO(vo));
            txtInput.getDocument().addDocumentListener(new DocumentListener()
            {

                @Override
                public void insertUpdate(DocumentEvent e)
                {
                    updateValue();
                }

                // Removals are ignored because setText first removes and then inserts; saving on
                // insert alone avoids an extra write with an empty value. Clearing the field to
                // empty is saved by the pick button handler instead.
                @Override
                public void removeUpdate(DocumentEvent e)
                {
                }

                @Override
                public void changedUpdate(DocumentEvent e)
                {
                    updateValue();
                }
                
            });
            // The first check shows alarms for the loaded value. A server failure here becomes a
            // critical alarm instead of an error dialog.
            checkError(vo);
        }
        catch(ServerActionException ex)
        {
            ExceptionWorker worker = new ExceptionWorker(ex);
            addAlarm(worker.getMessage(), AlarmSeverity.CRITICAL);
        }
    }
    
    private void updateValue()
    {
        try
        {
            // Works on freshly fetched settings, stores this page's value into them, saves them,
            // then rechecks. Server errors are shown in a dialog.
            AccountingSettingsVO vo = CompanySettingServerActionManager.getInstance().getAccountingSettings();
            this.setValueToVO(vo, txtInput.getText());
            CompanySettingServerActionManager.getInstance().updateAccoutingSettings(vo);
            checkError(vo);
        }
        catch (ServerActionException ex)
        {
            ClientUtil.showException(this, ex);
        }
    }
    
    private void checkError(AccountingSettingsVO vo)
        throws ServerActionException
    {
        // Alarms are cleared and rebuilt on every check. If neither the empty test nor
        // checkBusinessError adds one, a single no-error message with null severity is shown.
        clearAlarm();
        String value = getValueFromVO(vo);
        boolean empty = (value == null || value.trim().length() == 0);
        if(!allowNull)
        {
            if(empty)
            {
                addAlarm(getTitle() + " " + CompanySettingsUtil.getString("AbstractPageInputPane.cannotemptyPleasefix"), 
                    AlarmSeverity.CRITICAL);
            }
        }
        
        checkBusinessError(vo);
        if(!hasAlarm())
        {
            addAlarm(CompanySettingsUtil.getString("PageCurrencyPane.Oknoerrorfound"), null);
        }
    }
    
    protected String getInputExtraDescription()
    {
        return null;
    }
    
    private void initComponent()
    {
        centerPane.add(new JLabel(title + ":"));
        
        inputPane.add(txtInput, BorderLayout.CENTER);
        inputPane.add(btnPick, BorderLayout.EAST);
        
        btnPick.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // The title is the localized Input prefix plus the page title, with the subclass's
                // extra description in parentheses when there is one; title Currency with extra
                // USD gives "<Input> Currency (USD)".
                String inputTitle = CompanySettingsUtil.getString("AbstractPageInputPane.Input") + " " + title;
                if(getInputExtraDescription() != null)
                {
                    inputTitle += (" (" + getInputExtraDescription() + ")");
                }
                String input = CommonUI.getInputText(
                    inputPane, 
                    inputTitle, 
                    txtInput.getText());
                // A null result is ignored, and the field keeps its text.
                if(input != null)
                {
                    boolean empty = (input == null || input.trim().length() == 0);
                    if(!allowNull && empty)
                    {
                        CommonUI.showMessage(inputPane, getTitle() + " " + CompanySettingsUtil.getString("AbstractPageInputPane.cannotempty"));
                    }
                    else
                    {
                        // If checkInput rejects the text, the field and the server copy stay
                        // unchanged.
                        boolean checkOK = checkInput(input);
                        if(checkOK)
                        {
                            txtInput.setText(input);
                            // For an empty input, e.g. clearing a stored value, updateValue stores
                            // the empty string and reruns the checks.
                            if(input.length() == 0)
                            {
                                updateValue();
                            }
                        }
                    }
                }
            }
        });
        
        centerPane.add(inputPane);
        centerPane.add(new JLabel());
        centerPane.add(new JLabel());
    }
    
    /**
     * Removing the fillers before adding them moves them to the end, so repeated calls keep
     * exactly one pair after any components added since.
     */
    protected void setSpaceFiller()
    {
        centerPane.remove(lbSpaceFiller);
        centerPane.remove(txtSpaceFiller);
        centerPane.add(lbSpaceFiller);
        centerPane.add(txtSpaceFiller);
    }
    
    protected void addInputComponent(JComponent component)
    {
        centerPane.add(component);
    }
    
    public String getTitle()
    {
        return title;
    }
    
    public String getDescription()
    {
        return CompanySettingsUtil.getString("AbstractPageInputPane.SetupforCompany", title);
    }
    
    /**
     * Each accepted input is saved at once, so commit has nothing to write and returns true.
     */
    public boolean commit()
        throws Exception
    {
        return true;
    }
    
    abstract public String getValueFromVO(AccountingSettingsVO vo);
    abstract public void setValueToVO(AccountingSettingsVO vo, String value);
    abstract public boolean checkInput(String input);
    // business logic error
    abstract public void checkBusinessError(AccountingSettingsVO vo);
}
