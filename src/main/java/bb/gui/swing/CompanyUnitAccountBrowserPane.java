/*
 * Edits a value of the form companyUnit.account and lets its button open whatever the value names.
 * The constructor reads a company setting that decides whether a leading "0." unit is shown, and
 * wires the button to browse. setText normalises incoming values and swaps the button icon. browse
 * splits the current text at its last dot and either opens the account detail directly or shows a
 * popup menu. The getters split the text the same way, and the popup also links to
 * chart-of-account settings, the full company unit list and the company unit topology.
 */
package bb.gui.swing;

import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.acc.gl.ChartOfAccountForCompanyUnitUI;
import bb.gui.acc.gl.ChartOfAccountUI;
import bb.gui.acc.gl.ChartOfAccountsManager;
import bb.gui.base.GeneralUtil;
import bb.gui.company.unit.AllCompanyUnitListUI;
import bb.gui.company.unit.CompanyUnitActionManager;
import bb.gui.company.unit.CompanyUnitTopoUI;
import bb.gui.server.CompanySettingServerActionManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class CompanyUnitAccountBrowserPane extends BrowserPane {
	/**
	 * False makes setText hide the "0." unit prefix; it stays true when the setting cannot be
	 * fetched, since the exception is only shown.
	 */
	boolean useCU = true;

	public CompanyUnitAccountBrowserPane() {
		try {
			useCU = CompanySettingServerActionManager.getInstance().getCompanySettings().isShowOrgAndLevelForPart();
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
		}

		addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				browse();
			}
		});
	}

	/**
	 * With useCU false, "0.100" becomes "100". An exact "0." clears the field, which only happens
	 * while useCU is true. Otherwise text with a dot gets the down-arrow icon, because browse will
	 * then open a popup, and dotless text gets the browse icon.
	 */
	@Override
	public void setText(String textFieldtext) {
		// Only a leading "0." prefix is removed; the rest of the value is kept as is.
		if (!useCU && textFieldtext != null && textFieldtext.startsWith("0.")) {
			textFieldtext = textFieldtext.substring(2);
		}
		if (textFieldtext != null && textFieldtext.equalsIgnoreCase("0.")) {
			super.setText("");
		} else {
			super.setText(textFieldtext);
			if (textFieldtext != null && textFieldtext.contains(".")) {
				btnButton.setIcon(IconStore.DOWN_ARROW_16);
			} else {
				btnButton.setIcon(IconStore.BROWSE_ICON);
			}
		}
	}

	/**
	 * Returns the part before the last dot, trimmed, e.g. "1.2.300" gives "1.2"; text without a
	 * dot gives null.
	 */
	public String getCompanyUnit() {
		String text = txtTextField.getText();
		if (text != null && text.contains(".")) {
			return text.substring(0, text.lastIndexOf(".")).trim();
		}
		return null;
	}

	/**
	 * Returns the trimmed part after the last dot, e.g. "1.2.300" gives "300"; text without a dot
	 * gives null, although browse treats such text as an account.
	 */
	public String getChartOfAccount() {
		String text = txtTextField.getText();
		if (text != null && text.contains(".")) {
			return text.substring(text.lastIndexOf(".") + 1).trim();
		}
		return null;
	}

	/**
	 * Splits the trimmed text at its last dot. A missing or empty unit part, as in "300" or
	 * ".300", opens the account detail; otherwise the popup offers both targets. Null text does
	 * nothing.
	 */
	private void browse() {
		String text = txtTextField.getText();
		if (text != null) {
			text = text.trim();
			if (text.contains(".")) {
				final String companyUnitID = text.substring(0, text.lastIndexOf(".")).trim();
				final String accountID = text.substring(text.lastIndexOf(".") + 1).trim();
				if (companyUnitID.isEmpty()) {
					showChartOfAccount(accountID);
				} else {
					showPopupMenu(companyUnitID, accountID);
				}
			} else {
				// show account detail directly
				showChartOfAccount(text);
			}
		}
	}

	private void showChartOfAccount(String account) {
		ChartOfAccountsManager.showAccountDetail(this, account);
	}

	/**
	 * Builds a fresh menu on every call, with items for the unit, the account, chart-of-account
	 * settings, company-unit account settings, all company units and the topology view.
	 */
	private void showPopupMenu(final String companyUnitID, final String accountID) {
		JPopupMenu menu = new JPopupMenu();
		JMenuItem item = new JMenuItem(GeneralUtil.getString("CompanyUnitAccountBrowserPane.GotoCompanyUnit", companyUnitID));
		item.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				CompanyUnitActionManager.showCompanyUnitUI(CompanyUnitAccountBrowserPane.this, companyUnitID);
			}
		});
		item.setIcon(IconStore.SEARCH_ICON);
		menu.add(item);
		item = new JMenuItem(GeneralUtil.getString("CompanyUnitAccountBrowserPane.GotoChartOfAccount", accountID));
		item.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				showChartOfAccount(accountID);
			}
		});
		item.setIcon(IconStore.SEARCH_ICON);
		menu.add(item);
		menu.addSeparator();

		item = new JMenuItem(GeneralUtil.getString("CompanyUnitAccountBrowserPane.ChartOfAccountSetting"));
		item.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				ChartOfAccountUI ui = new ChartOfAccountUI();
				ui.setVO((ArrayList) AccountPickPane.getAllChartofAccounts());
				ui.setTitle(AccountingUtil.getString("GLHomePageChartOfAccountsPane.ChartofAccount"));
				AbstractMainUI.getInstance().showTab(ui);
			}
		});
		item.setIcon(IconStore.SEARCH_ICON);
		menu.add(item);

		item = new JMenuItem(GeneralUtil.getString("CompanyUnitAccountBrowserPane.CompanyUnitChartOfAccountSetting"));
		item.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				ChartOfAccountForCompanyUnitUI ui = new ChartOfAccountForCompanyUnitUI();
				// A server error while loading the unit accounts is shown against this pane, and
				// no tab opens.
				try {
					ui.setVO((ArrayList) ui.retrieveVO(null));
					AbstractMainUI.getInstance().showTab(ui);
				} catch (ServerActionException ex) {
					ClientUtil.showException(CompanyUnitAccountBrowserPane.this, ex);
				}
			}
		});
		item.setIcon(IconStore.SEARCH_ICON);
		menu.add(item);
		menu.addSeparator();
		
		item = new JMenuItem(GeneralUtil.getString("CompanyUnitAccountBrowserPane.AllCompanyUnit"));
		item.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				AllCompanyUnitListUI ui = new AllCompanyUnitListUI();
				AbstractMainUI.getInstance().showTab(ui);
			}
		});
		item.setIcon(IconStore.SEARCH_ICON);
		menu.add(item);
		
		
		item = new JMenuItem(GeneralUtil.getString("CompanyUnitAccountBrowserPane.CompanyUnitTopo"));
		item.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				try {
					CompanyUnitTopoUI ui = new CompanyUnitTopoUI();
					AbstractMainUI.getInstance().showTab(ui);
				} catch (ServerActionException ex) {
					ClientUtil.showException(CompanyUnitAccountBrowserPane.this, ex);
				}
				
			}
		});
		item.setIcon(IconStore.SEARCH_ICON);
		menu.add(item);
		
		
		// x at the pane width minus the button width and y at the pane height put the menu's
		// corner just under the button's left edge.
		menu.show(this, getWidth() - btnButton.getWidth(), getHeight());
	}
}
