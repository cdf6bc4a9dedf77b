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
import bb.gui.swing.ExceptionWorker;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import twaver.AlarmSeverity;

/**
 * <p>
 * Provides a generic base for all setup panes that require the company to set an account.  
 */
public abstract class AccountStepPane extends SetupPane {

  private AccountPickPane txtAccount = new AccountPickPane();
  private BrowserButton btnRemove = new BrowserButton(IconStore.DELETE_ICON);
  private String title = null;
  private String accType = null;
  private String direction = null;
  private boolean allowNull=false;

  /**
   * Constructor.
   * 
   * @param setupUI
   *          The owning setup UI.
   * @param title
   *          The title of the pane, which describes the process required of the company.
   * @param limitType
   *          Limit on the type of accounts that the company can choose. 
   * @param direction
   *          Required debit or credit direction of the account, or null for no restriction.
   * @param allowNull
   *          Defines whether the establishment of the account is optional for the company.
   */
  public AccountStepPane(SetupUI setupUI, String title, String limitType, String direction, boolean allowNull) {
    super(setupUI);
    this.title = title;
    this.accType = limitType;
    this.direction = direction;
    this. allowNull=allowNull;
    // Runs inside the constructor, so the fields above must be assigned first; initComponent reads
    // title and allowNull, and initData's checkError reads accType and direction.
    initComponent();
    initData();
  }

  /**
   * Loads the current account setting and starts tracking changes to it.
   */
  private void initData() {
    try {
      AccountingSettingsVO vo = CompanySettingServerActionManager.getInstance().getAccountingSettings();
      txtAccount.getTextField().setText(getAccount(vo));
      this.btnRemove.setEnabled(getAccount(vo)!=null&&!getAccount(vo).trim().equals(""));
      // The listener is attached only after the stored value has been loaded into the field, so
      // that setText does not write the same value straight back to the server.
      txtAccount.getTextField().getDocument().addDocumentListener(new DocumentListener() {
        public void insertUpdate(DocumentEvent e) {
          updateAccount();
        }

        public void removeUpdate(DocumentEvent e) {
          updateAccount();
        }

        public void changedUpdate(DocumentEvent e) {
          updateAccount();
        }
      });
      checkError(vo);
    } catch (ServerActionException ex) {
      ex.printStackTrace();
      ExceptionWorker worker = new ExceptionWorker(ex);
      addAlarm(worker.getMessage(), AlarmSeverity.CRITICAL);
    }
  }

  /**
   * Runs on every document event, so each insert or removal fetches the settings afresh, writes
   * the field's current text back with setAccount, and saves them at once; commit has nothing left
   * to store.
   */
  private void updateAccount() {
    try {
      AccountingSettingsVO vo = CompanySettingServerActionManager.getInstance().getAccountingSettings();
      String value = txtAccount.getTextField().getText();
      // An empty field is stored as null, meaning the account is cleared rather than set to a
      // blank number.
      if ("".equalsIgnoreCase(value)) value = null;
      setAccount(vo, value);
      CompanySettingServerActionManager.getInstance().updateAccoutingSettings(vo);
      this.btnRemove.setEnabled(getAccount(vo)!=null&&!getAccount(vo).trim().equals(""));
      checkError(vo);
    } catch (ServerActionException ex) {
      ClientUtil.showException(this, ex);     
    }
  }

  /**
   * Alarms are rebuilt from scratch on each call; the success alarm is added only when neither the
   * checks here nor checkBusinessError raised one.
   */
  private void checkError(AccountingSettingsVO vo) throws ServerActionException {
    clearAlarm();
    String acct = getAccount(vo);
    if (acct != null && acct.trim().length() != 0) {
      AccountsChartVO acctVO = AccountingServerActionManager.getInstance().getAccountsChartByPk(acct);
      if (acctVO == null)
        addAlarm(CompanySettingsUtil.getString("AccountStepPane.Accountdoesnotexist", acct), AlarmSeverity.CRITICAL);
      else {
        // An account that has children is rejected, since only a leaf account may be set here.
        boolean isParent = AccountingServerActionManager.getInstance().isAccountNumberHasChild(acct, "0");
        if (isParent)
          addAlarm(CompanySettingsUtil.getString("AccountStepPane.AccountNumberCannotBeParent", acct), AlarmSeverity.CRITICAL);
        // Type and direction are matched case-insensitively by prefix, so a limit of "A" accepts
        // any account type beginning with A.
        if (accType != null && !acctVO.getAccountType().trim().toUpperCase().startsWith(accType.toUpperCase())) 
          addAlarm(CompanySettingsUtil.getString("AccountStepPane.TheTypeofAccount", new String[] { acct, acctVO.getAccountType(), accType, getTitle() }), AlarmSeverity.CRITICAL);
        if (direction != null && !acctVO.getDebitOrCredit().toUpperCase().startsWith(direction.toUpperCase())) {
          // Any direction starting with D is reported as debit; every other value is reported as
          // credit.
          String directionName = (direction.toUpperCase().startsWith("D") ? "debit" : "credit");
          addAlarm(title + " " + CompanySettingsUtil.getString("AccountStepPane.mustbeaccount", directionName), AlarmSeverity.CRITICAL);
        }
      }
    } else if(!allowNull) {
      addAlarm(title + " "+CompanySettingsUtil.getString("AccountStepPane.didnotnotset"), AlarmSeverity.CRITICAL);
    }
    checkBusinessError(vo);
    if(!hasAlarm()) addAlarm(CompanySettingsUtil.getString("PageCurrencyPane.Oknoerrorfound"),null);
  }

  private void initComponent() {
    if(!allowNull)
     centerPane.add(new JLabel(ClientUtil.getRequisiteLabelString(title + ":")));
    else
      centerPane.add(new JLabel(title + ":"));
    // Only optional steps get the remove button, because clearing a mandatory account would always
    // leave the step in error.
    if(allowNull) {
      JPanel accountPane=new JPanel(new BorderLayout());     
      accountPane.add(this.txtAccount,BorderLayout.CENTER);
      this.btnRemove.addActionListener(new ActionListener(){
        public void actionPerformed(ActionEvent e) {
          int answer=   CommonUI.showWarningConfirm(AccountStepPane.this.btnRemove, CompanySettingsUtil.getString("AccountStepPane.Suretodelete"), JOptionPane.YES_NO_OPTION);
          // Yes is the confirming answer; clearing the value fires the document listener, which
          // stores null.
          if(answer==JOptionPane.YES_OPTION) AccountStepPane.this.txtAccount.setValue(null);
        }
       
      });
      accountPane.add(this.btnRemove,BorderLayout.EAST);
      centerPane.add(accountPane);
    }
    else
      centerPane.add(txtAccount);

    txtAccount.setShowDescription(true);
    // The field can only be filled through the pick pane's chooser, so typed text never reaches
    // updateAccount.
    txtAccount.getTextField().setEditable(false);
    // The two empty labels pad out the row of centerPane's layout.
    centerPane.add(new JLabel());
    centerPane.add(new JLabel());
  }

  /** {@inheritDoc} */
  public String getTitle() {
    return title;
  }

  /** {@inheritDoc} */
  public String getDescription() {
    String description = CompanySettingsUtil.getString("AccountStepPane.Setupforcompany", title);
    if (getExtraDescription() != null)
      description += " " + getExtraDescription();
    return description;
  }

  /**
   * @return additional description.
   */
  public String getExtraDescription() {
    return null;
  }

  /** {@inheritDoc} */
  public boolean commit() throws Exception {
    return true;
  }

  /**
   * Hook for subclasses to add further alarms for the given settings.
   * 
   * @param vo
   *          The accounting settings being checked.
   */
  public void checkBusinessError(AccountingSettingsVO vo){}
  
  /**
   * @param vo
   *          The accounting settings.
   * @return Account
   */
  public abstract String getAccount(AccountingSettingsVO vo);

  /**
   * @param vo
   *          The accounting settings to update.
   * @param account
   *          The account to store, or null to clear it.
   */
  public abstract void setAccount(AccountingSettingsVO vo, String account);
}
