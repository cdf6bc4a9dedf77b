/*
 * Swing field for entering or picking one or more account numbers, with an optional description
 * field beside it. Typing or picking updates the tooltip and description through
 * getDescriptionForAccount, which looks the number up in a static, lazily loaded chart of accounts
 * shared by every instance. The picker button opens a PickerUI with an AccountTarget built from
 * accountType, enableAccountType, prefix and categoryReportType; in multi mode the chosen numbers
 * are joined with commas. After a non-empty pick, pickAccountFinished runs as a subclass hook. The
 * static cache is registered with CacheManager so it can be emptied and reloaded on the next
 * lookup.
 */
package bb.gui.swing;

import bb.common.AccountsChartVO;
import bb.common.MultiLanguageAccountsChartVO;
import bb.gui.CacheManager;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.picker.AccountTarget;
import bb.gui.swing.picker.PickerTarget;
import bb.gui.swing.picker.PickerUI;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class AccountPickPane extends JPanel implements HomePageBrowsePane {

	private JTextField textAccount = new JTextField(20);
	private DisplayTextField textDescription = new DisplayTextField();
	private BrowserButton btnPickAccount = new BrowserButton(IconStore.PICK_PN_ICON);

	/**
	 * Scratch buffer for the picker result; it starts as "" and is reset to "" after each applied
	 * pick, because the multi-select branch prepends to whatever it already holds.
	 */
	private String accNum = "";
	private String accountType; // the type of account which is chosen
	private boolean enableAccountType;
	private String prefix = "";
	/**
	 * When true, the picker allows several accounts and returns a list, which pickAccount joins
	 * with commas.
	 */
	private boolean isMuitl = false;

	private String categoryReportType;

	public AccountPickPane() {
		this.init(true, null, true);
	}

	public AccountPickPane(String accountType) {
		this(accountType, null);
	}

	public AccountPickPane(boolean btnPickToolVisible, boolean isMuitl) {
		this.isMuitl = isMuitl;
		this.init(btnPickToolVisible, null, true);
	}

	public AccountPickPane(String accountType, String categoryReportType) {
		this.categoryReportType = categoryReportType;
		this.init(true, accountType, true);
	}

	public AccountPickPane(String accountType, boolean enableAccountType) {
		this.init(true, accountType, enableAccountType);
	}

	public AccountPickPane(boolean btnPickToolVisible, String accountType) {
		this.init(btnPickToolVisible, accountType, true);
	}

	public AccountPickPane(boolean btnPickToolVisible,
			String accountType, String prefix) {
		this.init(btnPickToolVisible, accountType, true);
		// Set after init, which works because prefix is only read when the picker opens.
		this.prefix = prefix;
	}

	private void init(boolean btnPickToolVisible, String accountType, boolean enableAccountType) {
		this.enableAccountType = enableAccountType;
		// Leaves accountType null when ClientUtil counts the argument as a null object.
		if (!ClientUtil.isNullObject(accountType)) {
			this.accountType = accountType;
		}
		this.setLayout(new BorderLayout());
		this.setbtnPickToolVisible(btnPickToolVisible);
		// Without the picker button the field becomes read-only and the panel transparent, so it
		// serves as a display.
		if (!btnPickToolVisible) {
			this.textAccount.setEditable(false);
			this.setOpaque(false);
		}

		this.add(textAccount, BorderLayout.CENTER);
		this.add(btnPickAccount, BorderLayout.EAST);
		// Every edit, including a programmatic setText, refreshes the tooltip and description, and
		// may trigger the chart load on first use.
		this.textAccount.getDocument().addDocumentListener(
				new DocumentListener() {
					public void insertUpdate(DocumentEvent e) {
						updateText();
					}

					public void removeUpdate(DocumentEvent e) {

						updateText();
					}

					public void changedUpdate(DocumentEvent e) {
						updateText();
					}
				});
		this.btnPickAccount.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				pickAccount();
			}
		});
	}

	public void setShowDescription(boolean showDescription) {
		this.removeAll();
		// With the description shown, the account field takes its preferred width at WEST and the
		// description fills the centre; without it, the account field fills.
		if (showDescription) {
			this.add(textAccount, BorderLayout.WEST);
			this.add(textDescription, BorderLayout.CENTER);
			this.add(btnPickAccount, BorderLayout.EAST);
		} else {
			this.add(textAccount, BorderLayout.CENTER);
			this.add(btnPickAccount, BorderLayout.EAST);
		}
		ClientUtil.setupWindow(this);
		this.revalidate();
		this.repaint();
	}

	private void updateText() {
		this.setToolTipText(this.textAccount.getText());
		this.textDescription.setText(getDescriptionForAccount(this.textAccount
				.getText()));
	}

	private void pickAccount() {
		if (this.isMuitl) {
			// The multi-select picker starts with no preselection; the single picker below starts
			// from the current text.
			PickerUI ui = new PickerUI(ClientUtil.getWindowForComponent(this),
					new PickerTarget[] { new AccountTarget("", accountType, this.enableAccountType, prefix, categoryReportType) }, true);
			ui.setVisible(true);
			@SuppressWarnings("unchecked")
			ArrayList<String> list = (ArrayList<String>) ui.getSelectedObject();
			if (list != null && !list.isEmpty()) {
				Iterator iter = list.iterator();
				while (iter.hasNext()) {
					// Each number is prepended: picking [A, B] gives "A," then "B,A,", and the
					// trailing comma is then cut to give "B,A".
					accNum = iter.next() + "," + accNum;

				}
				if (!accNum.equalsIgnoreCase("")) {
					accNum = accNum.substring(0, accNum.length() - 1);
				}

			}
		} else {
			PickerUI ui = new PickerUI(ClientUtil.getWindowForComponent(this),
					new AccountTarget(textAccount.getText(), accountType, this.enableAccountType, prefix, categoryReportType));
			ui.setVisible(true);
			// A null result is treated like an empty one below, leaving the field unchanged.
			accNum = (String) ui.getSelectedObject();
		}

		if (accNum != null && !accNum.equals("")) {
			textAccount.setText(accNum);
			this.setToolTipText(accNum);
			textDescription.setText(getDescriptionForAccount(accNum));
			// Clearing here keeps the next multi pick from prepending onto this result.
			accNum = "";
			// The subclass hook runs only after the text, tooltip and description are updated.
			pickAccountFinished();
		}
	}

	public Object getValue() {
		return textAccount.getText();
	}

	public void setValue(Object value) {
		textAccount.setText((String) value);
		this.setToolTipText((String) value);
	}

	public void setText(String text) {
		this.textAccount.setText(text);
		this.setToolTipText(text);
	}

	public String getText() {
		return this.textAccount.getText();
	}

	public String[] getTexts() {
		String accts = this.textAccount.getText();
		// Splits the field on commas, e.g. "100,200" gives {"100","200"}; an empty field gives
		// null rather than an empty array.
		if (accts != null && !"".equals(accts)) {
			return accts.split(",");
		}
		return null;
	}

	public JTextField getTextField() {
		return this.textAccount;
	}

	public void setTextFieldVisible(boolean setTextFieldVisible) {
		this.textAccount.setVisible(setTextFieldVisible);
	}

	public void setbtnPickToolVisible(boolean setbtnPickToolVisible) {
		this.btnPickAccount.setVisible(setbtnPickToolVisible);
	}

	public BrowserButton getbtnPickTool() {
		return this.btnPickAccount;
	}

	/**
	 * 自动把焦点放置到输入框
	 */
	public void requestFocus() {
		this.textAccount.requestFocus();
	}

	/* (non-Javadoc)
	 * @see javax.swing.JComponent#setToolTipText(java.lang.String)
	 */
	public void setToolTipText(String accNum) {
		// The tooltip goes on the text field, not the panel; it is cleared first so empty or
		// comma-separated text ends with no tooltip.
		this.textAccount.setToolTipText("");
		if(accNum!=null && !accNum.equals("")&& accNum.split(",").length<=1){
			// Only a single number gets a tooltip, formatted from the localized pattern with the
			// number, its account type and its description.
			String strDescription =AccountingUtil.getString("AccountPickPane.AccountType",
					new String[] {
							accNum,
							getTypeForAccount(accNum),
							getDescriptionForAccount(accNum) });
			this.textAccount.setToolTipText(strDescription);
		}


	}

	/**
	 * Static caches shared by all panes: the list as returned by the server and a
	 * number-to-account map in the same order; a repeated number keeps the last entry.
	 */
	private static Map<String, AccountsChartVO> ALL_ACCOUNT_NUMBER_MAP = new LinkedHashMap<String, AccountsChartVO>();
	private static Collection<AccountsChartVO> ALL_ACCOUNT_NUMBER = new ArrayList<AccountsChartVO>();

	public static AccountsChartVO getAccount(String accountNumber) {
		// Loads the chart before the null check, so even a null lookup may trigger the server
		// request.
		getAllChartofAccounts();
		if (accountNumber == null)
			return null;
		return ALL_ACCOUNT_NUMBER_MAP.get(accountNumber);
	}

	public static String getDescriptionForAccount(String accountNumber) {
		if (accountNumber == null)
			return "";
		AccountsChartVO result = getAccount(accountNumber);
		if (result == null)
			return "";
		String language = ClientContext.getLanguageCode();
		// A description in the client language wins over the base description; if the set is
		// empty, the base description is returned.
		HashSet set = (HashSet) result
				.getMultiLanuageDescription();
		// The cast above requires the description set to be a HashSet, or a ClassCastException is
		// thrown; the first entry whose key language equals the client language code wins.
		for (Iterator it = set.iterator(); it.hasNext();) {
			MultiLanguageAccountsChartVO vo = (MultiLanguageAccountsChartVO) it
					.next();
			if (vo.getPk().getLanguage().equals(language))
				return vo.getDescription();
		}
		return result.getDescription();
	}

	public static String getTypeForAccount(String accountNumber) {
		if (accountNumber == null)
			return "";
		AccountsChartVO result = getAccount(accountNumber);
		if (result == null)
			return "";
		return result.getAccountType();
	}

	public static Collection<AccountsChartVO> getAllChartofAccounts() {
		// Loads only while the list is empty, so an empty chart is requested again on the next
		// call; on a server error the error is shown and the current list is returned unchanged.
		if (ALL_ACCOUNT_NUMBER == null || ALL_ACCOUNT_NUMBER.isEmpty()) {
			try {
				ALL_ACCOUNT_NUMBER = AccountingServerActionManager.getInstance()
						.findAllAccountsCharts(true, 0, Integer.MAX_VALUE);
				// A null result becomes an empty list, so the return is never null; the map is
				// filled only here.
				if (ALL_ACCOUNT_NUMBER != null) {
					for (AccountsChartVO item : ALL_ACCOUNT_NUMBER) {
						ALL_ACCOUNT_NUMBER_MAP.put(item.getAccountNumber(),
								item);
					}

				} else {
					ALL_ACCOUNT_NUMBER = new ArrayList<AccountsChartVO>();
				}
			} catch (ServerActionException e) {
				ClientUtil.showException(e);
			}
		}

		return ALL_ACCOUNT_NUMBER;
	}

	public static void clearCache() {
		// Empties both caches in place; the next lookup reloads from the server.
		ALL_ACCOUNT_NUMBER.clear();
		ALL_ACCOUNT_NUMBER_MAP.clear();
	}

	/**
	 * Empty hook for subclasses, called after a successful pick.
	 */
	protected void pickAccountFinished() {

	}

	public JTextField getDescriptionTextField() {
		return textDescription;
	}

	static {
		// Registers clearCache by name with CacheManager when the class loads; the string must
		// match the method name if either changes.
		CacheManager.registerCache(AccountPickPane.class, "clearCache");
	}
}
