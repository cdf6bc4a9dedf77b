/*
 * Provides a Swing form for entering a new chart-of-accounts item, either top-level or beneath a
 * parent account. The constructor lays out the fields. When setVO is given the parent account's
 * VO, it prefills the level, type, sides and foreign-currency flags from it. add() validates the
 * input, builds an AccountsChartVO with one description entry in the company system language,
 * sends it to the server and keeps it for getAddedVO. The foreign-currency checkbox gates the
 * audit checkbox both in its listener and when add() builds the VO.
 */
package bb.gui.acc.gl;

import bb.common.AccountsChartCategoryVO;
import bb.common.AccountsChartVO;
import bb.common.MultiLanguageAccountsChartPK;
import bb.common.MultiLanguageAccountsChartVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.acc.AccountingUtil;
import bb.gui.acc.gl.category.AccountCategoryComboBox;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.AccountPickPane;
import bb.gui.swing.ChartOfAccountSubTypeComboBox;
import bb.gui.swing.ChartOfAccountTypeComboBox;
import bb.gui.swing.DebitCreditComboBox;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;
import bb.gui.swing.YesNoComboBox;
import bb.gui.swing.textfield.BB2InPutTextFactory;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * 新增会计科目的窗体，继承{@link bb.gui.base.AddActionPane}。
 * 
 */
public class ChartOfAccountsItemAddUI extends AddActionPane {

	/**
	 * Starts at "1" for a top-level item; setVO replaces it with the parent's level plus one, so a
	 * parent at level "2" gives "3". add() stores this text unchanged as the new level.
	 */
	private DisplayTextField txtLevel = new DisplayTextField("1");
	private JTextField txtAccountNumber = BB2InPutTextFactory.getInPutMustTextField();//科目编号 为必录项
	/**
	 * Read-only and filled only by setVO with the parent's account number; for a top-level item it
	 * is not placed on the panel, so add() stores its empty text as the up-level account unless
	 * setVO filled it.
	 */
	private JTextField txtParentAccount = new JTextField();
	private ChartOfAccountTypeComboBox cbAccountType = new ChartOfAccountTypeComboBox();
	private YesNoComboBox cbDeductible = new YesNoComboBox();
	private DebitCreditComboBox cbDebitCredit = new DebitCreditComboBox();
	private ChartOfAccountSubTypeComboBox cbSubType = new ChartOfAccountSubTypeComboBox();
	private JTextArea txtDescription = new JTextArea();
	private AccountCategoryComboBox txtCategory = new AccountCategoryComboBox();
	private JLabel lbCategory = new JLabel(AccountingUtil.getString("ChartOfAccountsItemEditUI.Category"));
	/**
	 * Decides whether the parent row is shown, whether the category fields are visible, and,
	 * together with the account type, whether setVO leaves the type combos editable.
	 */
	private boolean topLevel = false;
       
	//外币科目
	private JLabel lbFrgCurrencyAcc = new JLabel(AccountingUtil.getString("AccountsChartNode.ForeignCurrencyAccAddTop"));
	/**
	 * Its selection decides whether cbAuditFrgCurrency is enabled and whether the audit flag can
	 * be saved as true.
	 */
	private JCheckBox cbFrgCurrencyAcc = new JCheckBox("", null, false);
	//是否核算外币
	private JLabel lbAuditFrgCurrency = new JLabel(AccountingUtil.getString("AccountsChartNode.AuditForeignCurrencyAddTop"));
	private JCheckBox cbAuditFrgCurrency = new JCheckBox("", null, false);
     
  

	/**
	 * Assigned only at the end of a successful add(), after the server call returns.
	 */
	private AccountsChartVO vo = null;//新增的会计科目

	public ChartOfAccountsItemAddUI(boolean topLevel) {
		init(topLevel);
	}

	/**
	 * Category label and combo are shown only for a top-level item; the combo is disabled, so the
	 * user cannot pick a category in this form.
	 */
	private void init(boolean topLevel) {
		this.topLevel = topLevel;
		setLayout(new BorderLayout());
		JPanel mainPane = new JPanel();
		mainPane.setLayout(new TableLayout(10, 5));
		JPanel bigPane = new JPanel(new BorderLayout());
		add(mainPane, BorderLayout.NORTH);
		//1
		mainPane.add(new JLabel(ClientUtil.getRequisiteLabelString(AccountingUtil.getString("ChartOfAccountsItemEditUI.Account"))), null);
		
		mainPane.add(txtAccountNumber, null);
		mainPane.add(new JLabel(AccountingUtil.getString("ChartOfAccountsItemEditUI.Level")), null);
		mainPane.add(txtLevel, null);
		//2
		if (!topLevel) {
			mainPane.add(new JLabel(ClientUtil.getRequisiteLabelString(AccountingUtil.getString("ChartOfAccountsItemEditUI.SubAccountof"))), null);
			mainPane.add(txtParentAccount, null);
		}
		txtParentAccount.setColumns(20);
		//3 
		mainPane.add(new JLabel(ClientUtil.getRequisiteLabelString(AccountingUtil.getString("ChartOfAccountsItemEditUI.AccountType"))), null);
		mainPane.add(cbAccountType, null);
		//4
		mainPane.add(new JLabel(ClientUtil.getRequisiteLabelString(AccountingUtil.getString("ChartOfAccountsItemEditUI.AccountSubType"))), null);
		mainPane.add(cbSubType, null);
		//5
		txtAccountNumber.setColumns(35);
		mainPane.add(new JLabel(ClientUtil.getRequisiteLabelString(AccountingUtil.getString("ChartOfAccountsItemEditUI.Deductible"))), null);
		mainPane.add(cbDeductible, null);
		//6
		mainPane.add(new JLabel(ClientUtil.getRequisiteLabelString(AccountingUtil.getString("ChartOfAccountsItemEditUI.DebitCredit"))), null);
		mainPane.add(cbDebitCredit, null);

		mainPane.add(lbCategory);
		mainPane.add(txtCategory);

		lbCategory.setVisible(topLevel);
		lbCategory.setVisible(topLevel);
		txtCategory.setVisible(topLevel);

		txtCategory.setEnabled(false);
		
		
		mainPane.add(lbFrgCurrencyAcc);
		mainPane.add(cbFrgCurrencyAcc);

		
		mainPane.add(lbAuditFrgCurrency);
		mainPane.add(cbAuditFrgCurrency);
		
		// The foreign-currency box starts unticked, so the audit box starts disabled.
		cbAuditFrgCurrency.setEnabled(cbFrgCurrencyAcc.isSelected());
		
		
		add(bigPane, BorderLayout.CENTER);
		bigPane.add(new JLabel(ClientUtil.getRequisiteLabelString(AccountingUtil.getString("ChartOfAccountsItemEditUI.Description"))), BorderLayout.NORTH);
		txtDescription.setLineWrap(true);
		txtDescription.setWrapStyleWord(false);
		txtDescription.setRows(10);
		bigPane.add(new JScrollPane(txtDescription));

		txtParentAccount.setEditable(false);
		
		cbFrgCurrencyAcc.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cbAuditFrgCurrency_actionPerformed(e);
			}
		});

		// isVisible reports the component's own flag, so this runs only for a top-level form:
		// categories are loaded for balance-sheet or other types according to the current account
		// type, and the selection is cleared.
		if (txtCategory.isVisible()) {
			txtCategory.initData(ChartOfAccountTypeComboBox.isBalanceSheet(cbAccountType.getSelectedType()), true);
			txtCategory.setSelectedAccountsChartCategory(null);

			
		}
	}
	
	/**
	 * Keeps the audit box usable only while the foreign-currency box is ticked; unticking foreign
	 * currency also clears the audit tick so a disabled box never keeps one.
	 */
	void cbAuditFrgCurrency_actionPerformed(ActionEvent e) {
		cbAuditFrgCurrency.setEnabled(cbFrgCurrencyAcc.isSelected());
		if(!cbFrgCurrencyAcc.isSelected()){
			cbAuditFrgCurrency.setSelected(false);
		}
	}
	   


	public void setVO(AccountsChartVO vo) {
		// The parent's level text is parsed as an integer and increased by one.
		txtLevel.setText(Integer.toString(Integer.valueOf(vo.getLevel()).intValue() + 1));
		txtParentAccount.setText(vo.getAccountNumber());
		cbAccountType.setSelectedItem(vo.getAccountType());
		// Any deductible value starting with "Y" in any case, such as "Yes" or "y", selects yes.
		cbDeductible.setValue(vo.getDeductable().toUpperCase().startsWith("Y"));
		cbDebitCredit.setSelectedItem(vo.getDebitOrCredit());
		cbSubType.setSelectedItem(vo.getAccountSubType());
		
		if(vo.isForeignCurrencyAcc()){
			cbFrgCurrencyAcc.setSelected(true);
		} else {
			cbFrgCurrencyAcc.setSelected(false);
		}
		// The audit tick below is copied from the parent even when foreign currency is off; it
		// then sits disabled, and add() still saves false because both boxes must be ticked.
		cbAuditFrgCurrency.setEnabled(cbFrgCurrencyAcc.isSelected());
		 
		if(vo.isAuditForeignCurrency()){
			cbAuditFrgCurrency.setSelected(true);
		} else {
			cbAuditFrgCurrency.setSelected(false);
		}
		
		if (txtCategory.isVisible()) {
			txtCategory.initData(ChartOfAccountTypeComboBox.isBalanceSheet(cbAccountType.getSelectedType()), true);
			txtCategory.setSelectedAccountsChartCategory(null);

			
		}

		// Type and subtype are locked unless the form is top-level, or the company uses China
		// accounting and the parent type starts with "QN"; when they stay editable, a listener
		// reloads the category list whenever the account type changes.
		if (!(topLevel || (CompanySettingsUtil.isChinaAccount() && vo.getAccountType().startsWith("QN")))) {
			cbAccountType.setEnabled(false);
			cbSubType.setEnabled(false);
		} else {
			cbAccountType.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					if (txtCategory.isVisible()) {
						txtCategory.initData(ChartOfAccountTypeComboBox.isBalanceSheet(cbAccountType.getSelectedType()), true);
						txtCategory.setSelectedAccountsChartCategory(null);

						
					}
				}

			});

		}

	}

	/** {@inheritDoc} */
	public boolean add() throws Exception {
		// Each failed check below returns false, so nothing is sent to the server and vo is not
		// replaced.
		ClientUtil.trimWindowTextFields(this);
		
		if (ClientUtil.isNullString(AccountingUtil.getString("ChartOfAccountsItemEditUI.Account"), txtAccountNumber, this))
			return false;
		if (ClientUtil.isNullString(AccountingUtil.getString("ChartOfAccountsItemEditUI.Description"), txtDescription, this))
			return false;

		

		// A BANK or CASH subtype requires account type "AC"; for example, subtype CASH with any
		// other type shows a message and stops.
		if ((cbSubType.getSelectedItem().equals("BANK") || cbSubType.getSelectedItem().equals("CASH")) && !cbAccountType.getSelectedItem().equals("AC")) {
			CommonUI.showMessage(this, AccountingUtil.getString("ChartOfAccountsItemAddUI.accountTypemustbeACifitisCashorBankAcct"));
			return false;
		}
 
		
		// The number is upper-cased before the length check; 21 or more characters are rejected.
		String accountNumber = txtAccountNumber.getText().toUpperCase();//编号
		if(accountNumber.length() > 20){
			CommonUI.showMessage(this, AccountingUtil.getString("ChartOfAccountsItemAddUI.AccountNumberLength"));
			return false;
		}
		AccountsChartVO vo = new AccountsChartVO();
		vo.setAccountNumber(accountNumber); // 科目代码
		// The check above compared getSelectedItem with "AC", while the VO stores getSelectedType.
		vo.setAccountType(cbAccountType.getSelectedType()); // 科目类型
		vo.setDebitOrCredit(cbDebitCredit.getSelectedItem().toString());// 余额方向
		vo.setDeductable(cbDeductible.getValue() ? "Y" : "N"); // 是否抵扣
		vo.setDescription(txtDescription.getText()); // 摘要
		vo.setLevel(txtLevel.getText()); // 级别
		vo.setUpLevelAccount(txtParentAccount.getText());
		vo.setAccountSubType(cbSubType.getSelectedItem().toString());
		//如果使用多语言的话，保存当前描述的语言
		String systemLanguage = CompanySettingServerActionManager.getInstance().getCompanySystemLanguage();
		MultiLanguageAccountsChartVO languageVO = new MultiLanguageAccountsChartVO(new MultiLanguageAccountsChartPK(accountNumber, systemLanguage),
				txtDescription.getText());
		Set<MultiLanguageAccountsChartVO> multiLanuageDescription = new HashSet<MultiLanguageAccountsChartVO>();
		multiLanuageDescription.add(languageVO);
		vo.setMultiLanuageDescription(multiLanuageDescription);
		
		//外币科目标识
		if(cbFrgCurrencyAcc.isSelected()){
			vo.setForeignCurrencyAcc(true);
		}
		else vo.setForeignCurrencyAcc(false);
		
		//外币核算标识
		if(cbFrgCurrencyAcc.isSelected() && cbAuditFrgCurrency.isSelected()){
			vo.setAuditForeignCurrency(true);
		}
		else vo.setAuditForeignCurrency(false);

		// The category id is set only when the category combo is visible; a null selection stores
		// a null id.
		if (txtCategory.isVisible()) {
			AccountsChartCategoryVO selectedCategory = txtCategory.getSelectedAccountsChartCategory();
			if (selectedCategory != null)
				vo.setCategoryId(selectedCategory.getIi());
			else
				vo.setCategoryId(null);
		}

		// If this call throws, the exception leaves add() before the cache is cleared and before
		// vo is replaced, so getAddedVO still returns the previous value.
		AccountingServerActionManager.getInstance().addAccountsChart(vo);

		// Cleared only after the server call returns, so account pick panels reload and can show
		// the new account.
		AccountPickPane.clearCache(); // 清除所有的科目选择面板内的缓存

		this.vo = vo;

		return true;
	}

	/**
	 * 返回新增的会计科目值对象。本方法须在{@link #add()}执行成功之后调用。
	 * 
	 * @return 新增的会计科目值对象
	 */
	public AccountsChartVO getAddedVO() {
		return vo;
	}

	/** {@inheritDoc} */
	public ClientUI getFollowingUI() throws Exception {
		// Returns no following UI after this form.
		return null;
	}

}
