/*
 * Loads a chart-of-accounts template chosen in a combo box, shows its accounts in a checkable tree
 * grouped by account type, and imports the checked accounts to the server. initData reads the
 * company name and currency and fetches the current accounting settings. It then parses the
 * template: lines starting with # overwrite fields of those settings, and every other non-blank
 * line becomes one account. Choosing another template reruns initData, which rebuilds the table
 * and fetches the settings again. importAccount asks for confirmation, may save the
 * template-adjusted settings, adds the checked accounts in one batch, then opens the chart view
 * and closes this window.
 */
package bb.gui.company.acc.account;

import bb.common.AccountingSettingsVO;
import bb.common.AccountsChartVO;
import bb.common.BB2Util;
import bb.common.CompanyVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.acc.gl.ChartOfAccountTreeTable;
import bb.gui.acc.gl.ChartOfAccountUI;
import bb.gui.base.ClientUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.conf.node.AccountsChartNode;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.AccountPickPane;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.CancelButton;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayoutEx;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import twaver.Dummy;
import twaver.Element;
import twaver.TWaverUtil;

public class SetupAccountUI extends ClientUI implements PrintableDetailUI {

	private ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help,print|okWithoutClose,cancel");
	private TemplateAccountTable table = new TemplateAccountTable();
	private TemplatePrintSettingPane printSettingPane = null;
	private DisplayTextField txtCompanyName = new DisplayTextField();
	private DisplayTextField txtCurrency = new DisplayTextField();
	private TemplateComboBox cbTemplate = new TemplateComboBox();
	/**
	 * Fetched from the server again on every initData call and then changed by the template's #
	 * lines; importAccount may save it, and it is also the print data.
	 */
	private AccountingSettingsVO accountSettingVo = null;

	public SetupAccountUI() {
		initComponents();
		try {
			// A load failure shows the error, and dispose is queued on the event thread so it runs
			// after the constructor and setupWindow have finished.
			initData();
		} catch (Exception ex) {
			ClientUtil.showException(this, ex);
			SwingUtilities.invokeLater(new Runnable() {

				public void run() {
					dispose();
				}
			});
		}

		ClientUtil.setupWindow(this);
	}

	private void initComponents() {
		setTitle(CompanySettingsUtil.getString("SetupAccountUI.Title"));
		this.add(buttonPane, BorderLayout.SOUTH);
		// The window is 200 pixels narrower and 200 pixels shorter than the main window.
		this.setSize(AbstractMainUI.getInstance().getWidth() - 200,
				AbstractMainUI.getInstance().getHeight() - 200);
		JPanel centerPane = new JPanel(new BorderLayout(10, 10));
		centerPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		this.add(centerPane, BorderLayout.CENTER);
		centerPane.add(new JScrollPane(table), BorderLayout.CENTER);

		// Picking another template rebuilds the table from that file through initData, which
		// clears the data box first.
		cbTemplate.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					initData();
				} catch (Exception e1) {
					ClientUtil.showException(SetupAccountUI.this, e1);
				}
			}
		});

		// -2.0 = preferred size, -1.0 = fill remaining space
		double[] rows = { -2.0 };
		// Label and field pairs: the company and template fields share the spare width, while the
		// currency field keeps its preferred size of 15 columns.
		double[] columns = { -2.0, -1.0,
				-2.0, -2.0,
				-2.0, -1.0 };
		JPanel topPane = new JPanel(new TableLayoutEx(columns, rows, 10, 0));

		topPane.add(new JLabel(CompanySettingsUtil.getString("SetupAccountUI.Company")), "0,0");
		topPane.add(txtCompanyName, "1,0");
		topPane.add(new JLabel(CompanySettingsUtil.getString("SetupAccountUI.Currency")), "2,0");
		txtCurrency.setColumns(15);
		topPane.add(txtCurrency, "3,0");

		topPane.add(new JLabel(CompanySettingsUtil.getString("SetupAccountUI.Template")), "4,0");
		topPane.add(cbTemplate, "5,0");

		centerPane.add(topPane, BorderLayout.NORTH);

		buttonPane.getOkButton().setIcon(IconStore.IMPORT_ICON);
		buttonPane.getOkButton().setText(CompanySettingsUtil.getString("SetupAccountUI.Import"));
		// Import does not close the window by itself; importAccount disposes it only after the
		// user accepts the replace warning.
		buttonPane.getOkButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				importAccount();
			}
		});

		table.getTree().setTTreeSelectionMode(4);

		((CancelButton) buttonPane.getCancelButton())
				.setNeedDefaultAction(false);
		// Closing with accounts checked asks first, and closing with none checked happens at once;
		// the default cancel action is switched off above, so only this handler decides.
		buttonPane.getCancelButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				int checkedCount = table.getDataBox().getSelectionModel()
						.size();
				if (checkedCount > 0) {
					int answer = CommonUI.showWarningConfirm(buttonPane,
							CompanySettingsUtil.getString("SetupAccountUI.YoucheckedsomeaccountsCancelanyway"),
							JOptionPane.YES_NO_OPTION);
					if (answer == JOptionPane.YES_OPTION) {
						dispose();
					}
				} else {
					dispose();
				}
			}
		});

	}

	private void initData() throws Exception {

		CompanyVO companyVO = CompanySettingServerActionManager.getInstance()
				.getCompanySettings();

		accountSettingVo = CompanySettingServerActionManager.getInstance().getAccountingSettings();
		txtCompanyName.setText(companyVO.getCompanyName());
		txtCurrency.setText(companyVO.getCurrency());

		// The selected item is a resource path, which is opened as a stream through TWaverUtil.
		String filename = cbTemplate.getSelectedItem().toString();
		InputStream input = TWaverUtil.getInputStream(filename);
		BufferedReader reader = new BufferedReader(new InputStreamReader(input));
		String line = reader.readLine();
		Vector<AccountsChartVO> data = new Vector<AccountsChartVO>();
		while (line != null) {
			line = line.trim();
			if (line.length() > 0) {
				// A setting line such as "#GaWip=1401" gives the name GaWip and the account 1401,
				// while "#PoVAT=" or "#PoVAT" gives an empty account.
				if (line.startsWith("#")) {
					StringTokenizer token = new StringTokenizer(line.toString(),
							"=");
					String accSetingName = token.nextToken().trim().substring(
							1);
					String acctNumber = "";
					if (token.hasMoreTokens())
						acctNumber = token.nextToken().trim();
					accountSettingTool(accSetingName, acctNumber,
							accountSettingVo);
				} else {
					// StringTokenizer treats each | as a delimiter and merges runs of them, so
					// "1001||Cash||Asset||Debit" yields four tokens; a line with fewer than four
					// throws NoSuchElementException and stops the load.
					StringTokenizer token = new StringTokenizer(
							line.toString(), "||");
					String acctNumber = token.nextToken().trim();
					String acctDescription = token.nextToken().trim();
					String acctType = token.nextToken().trim();
					String acctDirection = token.nextToken().trim();

					AccountsChartVO vo = new AccountsChartVO();
					vo.setAccountNumber(acctNumber);
					vo.setAccountType(acctType);
					vo.setAdate(new Date());
					// Only the first letter of the direction is kept, upper-cased, so Debit
					// becomes D and credit becomes C.
					vo.setDebitOrCredit(acctDirection.substring(0, 1)
							.toUpperCase());
					vo.setDescription(acctDescription);
					// Every template account gets level 1 and today's date.
					vo.setLevel("1");
					data.addElement(vo);
				}
			}
			line = reader.readLine();
		}
		reader.close();
		input.close();

		// The data box is emptied before the new VOs are set, so nodes from the previous template
		// are removed first.
		table.getDataBox().clear();
		table.setVO(new ArrayList<AccountsChartVO>(data));
		Dummy rootDummy = new Dummy();
		rootDummy.setName(CompanySettingsUtil.getString("SetupAccountUI.AllChartofAccounts"));
		table.getDataBox().addElement(rootDummy);
		// Groups are keyed by the upper-cased first letter of the account type. Types Asset and
		// asset both fall into group A, which is named "A - " plus the text under key
		// SetupAccountUI.A, and each group sits under the root dummy.
		Hashtable<Object, Dummy> groups = new Hashtable<Object, Dummy>();
		Iterator it = table.getDataBox().getAllElements().iterator();
		while (it.hasNext()) {
			Object o = it.next();
			if (o instanceof AccountsChartNode) {
				AccountsChartNode element = (AccountsChartNode) o;
				AccountsChartVO vo = element.getVO();

				String shortType = vo.getAccountType().substring(0, 1)
						.toUpperCase();

				Dummy group = null;
				if (!groups.containsKey(shortType)) {
					group = new Dummy(shortType);
					group.setIcon(ClientUtil.getIconPath("module.gif"));
					group.setName(shortType
							+ " - " + AccountingUtil.getString("SetupAccountUI." + shortType));
					group.setParent(rootDummy);
					groups.put(shortType, group);
					table.getDataBox().addElement(group);
				} else {
					group = groups.get(shortType);
				}
				// Each account node is moved under its type group, giving the order root, then
				// groups, then accounts.
				element.setParent(group);
			}
		}

		// Siblings are sorted by element name.
		table.getTree().setSortComparator(new Comparator() {

			public int compare(Object o1, Object o2) {
				return ((Element) o1).getName()
						.compareTo(((Element) o2).getName());
			}

			public boolean equals(Object obj) {
				return false;
			}
		});
		table.getTree().expandAll();
	}

	public PrintSettingPane getConcretSettingPane() {
		// Keeps the pane it creates because getConcretGenerator passes that field to the
		// generator; calling the generator first would give it null.
		return printSettingPane = new TemplatePrintSettingPane(this);
	}

	public TemplateGenerator getConcretGenerator() {
		return new TemplatePrintGenerator(printSettingPane);
	}

	public ChartOfAccountTreeTable getTable() {
		return table;
	}

	private void importAccount() {
		// The selection model holds the checked rows; group dummies can be among them and are
		// skipped when the batch is built.
		int checkedCount = table.getDataBox().getSelectionModel().size();
		if (checkedCount <= 0) {
			CommonUI.showMessage(this, CompanySettingsUtil.getString("SetupAccountUI.Noaccountchecked"));
		} else {
			try {
				int count = AccountingServerActionManager.getInstance()
						.getAllAccountsChartsCount(true);
				// The replace warning is asked only when the database already holds accounts; an
				// empty chart is imported at once.
				{
					int answer = count <= 0 ? JOptionPane.YES_OPTION : CommonUI.showWarningConfirm(
							this,
							CompanySettingsUtil.getString("SetupAccountUI.YouHaveManyInDb",count+"")+CompanySettingsUtil.getString("SetupAccountUI.ReplaceConfirm")+CompanySettingsUtil.getString("SetupAccountUI.nnContinue"),
							JOptionPane.YES_NO_OPTION);
					if (answer == JOptionPane.YES_OPTION) {
						// Yes saves the settings parsed from the template before importing, and No
						// imports without them. Cancel, or closing the dialog, imports nothing but
						// still opens the chart view and closes this window.
						int isSettingAccount = CommonUI.showWarningConfirm(this,
										CompanySettingsUtil.getString("SetupAccountUI.automationSettingAccount"),
										JOptionPane.YES_NO_CANCEL_OPTION);
						if (isSettingAccount == JOptionPane.YES_OPTION
								|| isSettingAccount == JOptionPane.NO_OPTION) {
							if (isSettingAccount == JOptionPane.YES_OPTION) {
								CompanySettingServerActionManager
										.getInstance()
										.updateAccoutingSettings(accountSettingVo);
							}
							Vector<AccountsChartVO> accounts = new Vector<AccountsChartVO>();
							// Only AccountsChartNode elements are sent, since checked group rows
							// carry no account.
							Iterator<Element> it = table.getDataBox()
									.getSelectionModel().selection();
							while (it.hasNext()) {
								Element element = it.next();
								if (element instanceof AccountsChartNode) {
									AccountsChartNode node = (AccountsChartNode) element;
									AccountsChartVO account = node.getVO();
									accounts.addElement(account);
								}
							}
							AccountingServerActionManager.getInstance()
									.addBatchAccountsChart(accounts);
							// Cleared after the batch is added and before the chart view is filled
							// from getAllChartofAccounts.
							AccountPickPane.clearCache();
						}
						ChartOfAccountUI ui = new ChartOfAccountUI();
						ui.setVO((ArrayList) AccountPickPane.getAllChartofAccounts());
						ui.setTitle(AccountingUtil.getString("GLHomePageChartOfAccountsPane.ChartofAccount"));
						AbstractMainUI.getInstance().showTab(ui);
						dispose();
					}
				}
			} catch (ServerActionException ex) {
				// Server failures are shown, and the window stays open.
				ClientUtil.showException(this, ex);
			}
		}
	}

	/**
	 * Each call handles one "#" line; the PoVAT, SoVAT and labor-cost flags are set to NO or
	 * false only when their own line has no account.
	 */
	private void accountSettingTool(String settingName, String settingAccount,
			AccountingSettingsVO vo) {
		// Names match without regard to case, so "#gaap=2100" sets GaAp to 2100, and an unknown
		// name changes nothing. Except for PoVAT, SoVAT and GaEmployeeLabor, an empty account
		// leaves the fetched value as it was.
		if ("CurrentRetainedEarning".equalsIgnoreCase(settingName)
				&& BB2Util.isNotEmptyString(settingAccount)) {
			vo.setCurrentRetainedEarning(settingAccount);
		}
		if ("WorkOrderDebit".equalsIgnoreCase(settingName)
				&& BB2Util.isNotEmptyString(settingAccount)) {
			vo.setWoDebitAccount(settingAccount);
		}
		if ("GaWip".equalsIgnoreCase(settingName)
				&& BB2Util.isNotEmptyString(settingAccount)) {
			vo.setGaWip(settingAccount);
		}
		if ("PoDebitAccount".equalsIgnoreCase(settingName)
				&& BB2Util.isNotEmptyString(settingAccount)) {
			vo.setPoDebitAccount(settingAccount);
		}
		if ("PoVAT".equalsIgnoreCase(settingName)
				&& BB2Util.isNotEmptyString(settingAccount)) {
			// A PoVAT account only switches the flag on; the account number itself is not stored.
			vo.setPoVAT("YES");
		} else if ("PoVAT".equalsIgnoreCase(settingName)) {
			vo.setPoVAT("NO");
		}
		if ("PurchaseOrderPrepay".equalsIgnoreCase(settingName)
				&& BB2Util.isNotEmptyString(settingAccount)) {
			vo.setPurchaseOrderPrepay(settingAccount);
		}
		if ("GaInboundFreight".equalsIgnoreCase(settingName)
				&& BB2Util.isNotEmptyString(settingAccount)) {
			vo.setGaInboundFreight(settingAccount);
		}
		if ("MpoDebitAccount".equalsIgnoreCase(settingName)
				&& BB2Util.isNotEmptyString(settingAccount)) {
			vo.setMpoDebitAccount(settingAccount);
		}
		if ("SoCreditAccount".equalsIgnoreCase(settingName)
				&& BB2Util.isNotEmptyString(settingAccount)) {
			vo.setSoCreditAccount(settingAccount);
		}
		if ("SoVAT".equalsIgnoreCase(settingName)
				&& BB2Util.isNotEmptyString(settingAccount)) {
			vo.setSoVAT("YES");
		} else if ("SoVAT".equalsIgnoreCase(settingName)) {
			vo.setSoVAT("NO");
		}
		if ("SalesOrderPrepay".equalsIgnoreCase(settingName)
				&& BB2Util.isNotEmptyString(settingAccount)) {
			vo.setSalesOrderPrepay(settingAccount);
		}
		if ("GaOutboundFreight".equalsIgnoreCase(settingName)
				&& BB2Util.isNotEmptyString(settingAccount)) {
			vo.setGaOutboundFreight(settingAccount);
		}
		if ("GaCogs".equalsIgnoreCase(settingName)
				&& BB2Util.isNotEmptyString(settingAccount)) {
			vo.setGaCogs(settingAccount);
		}
		if ("GaScrap".equalsIgnoreCase(settingName)
				&& BB2Util.isNotEmptyString(settingAccount)) {
			vo.setGaScrap(settingAccount);
		}
		if ("GaCogsContra".equalsIgnoreCase(settingName)
				&& BB2Util.isNotEmptyString(settingAccount)) {
			vo.setGaCogsContra(settingAccount);
		}
		if ("GaWoic".equalsIgnoreCase(settingName)
				&& BB2Util.isNotEmptyString(settingAccount)) {
			vo.setGaWoic(settingAccount);
		}
		if ("AssetDeprCreditAccount".equalsIgnoreCase(settingName)
				&& BB2Util.isNotEmptyString(settingAccount)) {
			vo.setAssetDeprCreditAccount(settingAccount);
		}
		if ("GaEmployeeLabor".equalsIgnoreCase(settingName)
				&& BB2Util.isNotEmptyString(settingAccount)) {
			// An employee labor account both stores the account and switches labor cost on.
			vo.setGaEmployeeLabor(settingAccount);
			vo.setLaborCost(true);
		}else if ("GaEmployeeLabor".equalsIgnoreCase(settingName)) {
			vo.setLaborCost(false);
		}
		if ("GaBusinessIncome".equalsIgnoreCase(settingName)
				&& BB2Util.isNotEmptyString(settingAccount)) {
			vo.setGaBusinessIncome(settingAccount);
		}
		if ("GaAp".equalsIgnoreCase(settingName)
				&& BB2Util.isNotEmptyString(settingAccount)) {
			vo.setGaAp(settingAccount);
		}
		if ("GaAr".equalsIgnoreCase(settingName)
				&& BB2Util.isNotEmptyString(settingAccount)) {
			vo.setGaAr(settingAccount);
		}
		if ("ArWireFeeAccount".equalsIgnoreCase(settingName)
				&& BB2Util.isNotEmptyString(settingAccount)) {
			vo.setArWireFeeAccount(settingAccount);
		}
		if ("GaChecking".equalsIgnoreCase(settingName)
				&& BB2Util.isNotEmptyString(settingAccount)) {
			vo.setGaChecking(settingAccount);
		}

	}
	
	public Object[] getTemplatePrintData(){
		// The print data is the settings VO, while the account rows reach the generator through
		// getTable.
		return new Object[]{accountSettingVo};
	}

}
