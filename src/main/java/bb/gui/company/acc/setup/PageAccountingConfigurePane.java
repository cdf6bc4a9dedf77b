/*
 * Lets the user edit the company's accounting configuration: a local-settings combo, a GL style
 * choice and checkboxes for journal accounts, GL approval and auto-approval, posting, profit
 * carry-over, closing entries and tax reports. Each change goes through updateConfigurate, which
 * reloads the configuration from the server, can refuse when the current fiscal year is unset or
 * already used, copies every control into it and saves it, so commit has nothing left to do.
 * Choosing USA or CHINA applies a preset and locks most detail controls; other settings unlock
 * them. updateTree adds or removes current-year profit and GL lock date setup steps.
 */
package bb.gui.company.acc.setup;

import bb.common.AccountingConfigurationVO;
import bb.common.Constant;
import bb.common.FiscalYearSettingsVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.base.BB2Node;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.company.init.InitBalancePane;
import bb.gui.main.MainUIActionManager;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.LocalSettingsComboBox;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;

import twaver.Node;
import twaver.TDataBox;
import twaver.list.TList;
import twaver.swing.LabelValueLayout;

public class PageAccountingConfigurePane extends SetupPane {

	JLabel lbLocalSettings = new JLabel(CompanySettingsUtil
			.getString("PageAccountingConfigurePane.LocalSettings"));// 本地设置

	LocalSettingsComboBox cbLocalSettings = new LocalSettingsComboBox(new String[] { "USA", "CHINA" });

	ButtonGroup groupGLStyle = new ButtonGroup();

	JRadioButton rbENStyle = new JRadioButton(CompanySettingsUtil.getString("PageAccountingConfigurePane.USStyle"));// 美国风格

	JRadioButton rbCNStyle = new JRadioButton(CompanySettingsUtil.getString("PageAccountingConfigurePane.CNStyle"));// 中国风格

	JLabel lbJournalAcct = new JLabel(CompanySettingsUtil.getString("PageAccountingConfigurePane.JournalAcct"));// 记账记日记账

	JCheckBox cbJournalAcct = new JCheckBox();

	JLabel lbApprovalGl = new JLabel(CompanySettingsUtil.getString("PageAccountingConfigurePane.ApprovalGl"));// 审核记账凭证

	JCheckBox cbApprovalGl = new JCheckBox();
	
	JLabel lbAutoApprovalGl = new JLabel(CompanySettingsUtil.getString("PageAccountingConfigurePane.AutoApprovalGl"));// 自动审核记账凭证
	
	JCheckBox cbAutoApprovalGl = new JCheckBox();

	JLabel lbPostGl = new JLabel(CompanySettingsUtil.getString("PageAccountingConfigurePane.PostGl"));// 登帐

	JCheckBox cbPostGl = new JCheckBox();

	JLabel lbCarryOverPL = new JLabel(CompanySettingsUtil.getString("PageAccountingConfigurePane.CarryOverPL"));// 结转利润

	JCheckBox cbCarryOverPL = new JCheckBox();

	JLabel lbCloseEntry = new JLabel(CompanySettingsUtil.getString("PageAccountingConfigurePane.CloseEntry"));// 关帐

	JCheckBox cbCloseEntry = new JCheckBox();

	JLabel lbTaxReport = new JLabel(CompanySettingsUtil.getString("PageAccountingConfigurePane.TaxReport"));// 生成税表

	JCheckBox cbTaxReport = new JCheckBox();

	/**
	 * Last configuration read from the server; updateConfigurate replaces it on every call, and
	 * clearApprovedBy edits and saves that same object. It stays null if the first load in
	 * initData fails.
	 */
	AccountingConfigurationVO vo = null;

	/**
	 * Data box of the setup tree, taken in the constructor; updateTree removes current-year profit
	 * steps through it.
	 */
	TDataBox dataBox;

	/**
	 * Step list whose InitBalancePane entries updateConfigurate hides or shows; it is null when
	 * the one-argument constructor is used.
	 */
	TList list;

	public PageAccountingConfigurePane(SetupUI setupUI) {
		super(setupUI);
		// The data box is taken before the controls are built, and initData must follow
		// initComponent because it fills the controls that initComponent lays out.
		dataBox = setupUI.getTree().getDataBox();
		initComponent();
		initData();
		setSplitLocation(350);
	}

	public PageAccountingConfigurePane(SetupUI setupUI, TList list) {
		// The list is assigned only after this(setupUI) has already run initData, so it is still
		// null during that first load.
		this(setupUI);
		this.list = list;
	}

	public void initComponent() {
		centerPane.setLayout(new LabelValueLayout(10, 10, false));
		centerPane.add(lbLocalSettings, null);
		centerPane.add(cbLocalSettings, null);
		// Both style buttons share one ButtonGroup, so selecting one deselects the other; initData
		// always selects one of them when the configuration loads.
		groupGLStyle.add(rbCNStyle);
		groupGLStyle.add(rbENStyle);
		centerPane.add(rbCNStyle);
		centerPane.add(rbENStyle);
		centerPane.add(lbJournalAcct, null);
		centerPane.add(cbJournalAcct, null);
		centerPane.add(lbApprovalGl, null);
		centerPane.add(cbApprovalGl, null);
		
		centerPane.add(lbAutoApprovalGl, null);
		centerPane.add(cbAutoApprovalGl, null);		

		centerPane.add(lbPostGl, null);
		centerPane.add(cbPostGl, null);
		centerPane.add(lbCarryOverPL, null);
		centerPane.add(cbCarryOverPL, null);
		centerPane.add(lbCloseEntry, null);
		centerPane.add(cbCloseEntry, null);
		centerPane.add(lbTaxReport, null);
		centerPane.add(cbTaxReport, null);
		// Each of these checkboxes saves the whole configuration through updateConfigurate(true),
		// so the fiscal year check runs on every toggle.
		cbJournalAcct.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				updateConfigurate(true);
			}
		});
		cbApprovalGl.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Turning approval off clears and disables auto-approval before saving, so the
				// saved configuration never has auto-approval without approval; the approver
				// fields are cleared only after the save succeeds.
				boolean approval = cbApprovalGl.isSelected();
				if (!approval)
					cbAutoApprovalGl.setSelected(false);
				lbAutoApprovalGl.setEnabled(approval);
				cbAutoApprovalGl.setEnabled(approval);
				if (updateConfigurate(true))
					clearApprovedBy();
			}
		});
		
		cbAutoApprovalGl.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Auto-approval passes false, so this change skips the fiscal year check.
				updateConfigurate(false);
			}
		});		
		cbPostGl.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				updateConfigurate(true);
			}
		});
		cbCarryOverPL.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				updateConfigurate(true);
			}
		});
		cbCloseEntry.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				updateConfigurate(true);
			}
		});
		cbTaxReport.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				updateConfigurate(true);
			}
		});
		// The page starts with the no-error alarm unless an alarm is already present.
		if (!this.hasAlarm())
			addAlarm(CompanySettingsUtil.getString("PageCurrencyPane.Oknoerrorfound"), null);
	}

	public void initData() {
		try {
			// On a server error the message is shown and vo stays null, so the block below is
			// skipped and the controls keep their defaults.
			vo = CompanySettingServerActionManager.getInstance().getAccountingConfiguration();
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
		}
		if (vo != null) {
			cbLocalSettings.setSelectedItem(vo.getLocalSettings());
			cbJournalAcct.setSelected(vo.isUseJournalAccount());
			cbApprovalGl.setSelected(vo.isUseApprovalGl());
			cbAutoApprovalGl.setSelected(vo.isUseAutoApprovalGl());
			
			cbPostGl.setSelected(vo.isUsePostGl());
			cbCloseEntry.setSelected(vo.isUseCloseEntry());
			cbCarryOverPL.setSelected(vo.isUseCarryOverPL());
			cbTaxReport.setSelected(vo.isUseTaxReport());
			// Any GL style other than the CN constant, compared case-insensitively after trimming,
			// selects the US style.
			if (vo.getGlStyle().trim().equalsIgnoreCase(Constant.GLStyle.CNSTYLE))
				rbCNStyle.setSelected(true);
			else
				rbENStyle.setSelected(true);
			// The detail controls are editable only when the saved local setting is neither USA
			// nor CHINA.
			boolean b = vo.getLocalSettings().equals("USA") || vo.getLocalSettings().equals("CHINA");

			setInfoEnable(!b);

		}
		// The listener is attached only after the controls are filled, so showing the saved
		// setting does not trigger a save.
		cbLocalSettings.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The first call checks the fiscal year and saves the current controls; if it
				// returns false, the combo is set back to the saved local setting and no preset is
				// applied.
				if (updateConfigurate(true)) {
					if (cbLocalSettings.getSelectedItem().equals("USA")) {
						// setSelected on Swing buttons fires no ActionEvent, so these preset
						// changes do not run the checkbox listeners and are saved only by the
						// updateConfigurate call below.
						cbJournalAcct.setSelected(false);
						cbApprovalGl.setSelected(false);
						lbAutoApprovalGl.setEnabled(false);
						cbAutoApprovalGl.setEnabled(false);
						cbAutoApprovalGl.setSelected(false);
						cbPostGl.setSelected(false);
						cbCarryOverPL.setSelected(false);
						cbCloseEntry.setSelected(false);
						cbTaxReport.setSelected(false);
						rbENStyle.setSelected(true);
						setInfoEnable(false);
					}
					if (cbLocalSettings.getSelectedItem().equals("CHINA")) {
						// The CHINA preset enables auto-approval but leaves its current selection
						// unchanged.
						cbJournalAcct.setSelected(true);
						cbApprovalGl.setSelected(true);
						lbAutoApprovalGl.setEnabled(true);
						cbAutoApprovalGl.setEnabled(true);						
						cbPostGl.setSelected(true);
						cbCarryOverPL.setSelected(true);
						cbCloseEntry.setSelected(true);
						cbTaxReport.setSelected(true);
						rbCNStyle.setSelected(true);
						setInfoEnable(false);
					}
					if (cbLocalSettings.getSelectedItem().equals("CUSTOMIZATION"))
						setInfoEnable(true);

					// Saves the preset that was just applied to the controls.
					updateConfigurate(true);
					// Outside the initial wizard, the change only takes effect after logging in
					// again.
					if (!isInit()) {
						int i = CommonUI.showWarningConfirm(PageAccountingConfigurePane.this,
								CompanySettingsUtil.getString("PageAccountingConfigurePane.pleaselogout"),
								JOptionPane.YES_NO_OPTION);
						if (i == JOptionPane.YES_OPTION)
							MainUIActionManager.logout();
					}
				} else
					cbLocalSettings.setSelectedItem(vo.getLocalSettings());
			}
		});
	}

	@Override
	public boolean commit() throws Exception {
		// Changes are saved as each control changes, so nothing is pending when the step is
		// committed.
		return true;
	}

	@Override
	public String getDescription() {
		return CompanySettingsUtil.getString("PageAccountingConfigurePane.SetupAccountingConfigurationForTheCompany");
	}

	@Override
	public String getTitle() {
		return StringUtil.removeLastColon(CompanySettingsUtil.getString("PageAccountingConfigurePane.accountingConfiguration"));
	}

	/**
	 * Reloads the configuration, copies every control into it, and saves it. It returns false when
	 * the configuration cannot be reloaded, or when check is set outside the initial wizard and
	 * there is either no current fiscal year or that year is already used. Other server errors are
	 * shown, but the method still returns true.
	 */
	public boolean updateConfigurate(boolean check) {
		// 清除acct主配置cache后重新读取
		CompanySettingServerActionManager.clearAcctConfigCash();
		// Clearing the cache first makes the reload return the server's current configuration;
		// fields this page does not show, such as the approver names, are kept from it and saved
		// back as they are.
		try {
			vo = CompanySettingServerActionManager.getInstance().getAccountingConfiguration();
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
			return false;
		}

		try {
			// isInit returns false in this class, so only the check argument decides whether the
			// fiscal year check runs.
			if (check && !isInit()) {
				FiscalYearSettingsVO fyVO = AccountingServerActionManager.getInstance().getCurrentFiscalYearSettings();
				if (fyVO == null) {
					ClientUtil.showMessage(this, CompanySettingsUtil.getString("PageAccountingConfigurePane.TheCurrentFYdidnotSet"));
					return false;
				}
				// A current fiscal year that isFiscalYearUsed reports as used blocks the change,
				// and nothing is saved.
				boolean fyHasGL = AccountingServerActionManager.getInstance().isFiscalYearUsed(fyVO.getFy());
				if (fyHasGL) {
					ClientUtil.showMessage(this, CompanySettingsUtil.getString("PageAccountingConfigurePane.TheCurrentFYUSED"));
					return false;
				}
			}
			// isInit returns false in this class, so the list and tree updates below are skipped
			// here.
			if (isInit()) {
				if (list != null) {
					Iterator it = list.getDataBox().getAllElements().iterator();
					// For CHINA every InitBalancePane step in the list is hidden; for any other
					// setting those steps are shown again.
					if (cbLocalSettings.getSelectedItem().toString().equalsIgnoreCase("CHINA"))
						while (it.hasNext()) {
							BB2Node value = (BB2Node) it.next();
							if (value.getUserObject() instanceof InitBalancePane) {
								value.setVisible(false);
							}
						}
					else
						while (it.hasNext()) {
							BB2Node value = (BB2Node) it.next();
							if (value.getUserObject() instanceof InitBalancePane) {
								value.setVisible(true);
							}
						}
					list.updateTViewUI();
				}
			}
			if (isInit()) {
				updateTree();
			}
			// configurationVO refers to the same object as vo, so the setters below change exactly
			// what is sent to the server.
			AccountingConfigurationVO configurationVO = vo;
			vo.setLocalSettings((String) cbLocalSettings.getSelectedItem());
			vo.setUseApprovalGl(cbApprovalGl.isSelected());
			vo.setUseAutoApprovalGl(cbAutoApprovalGl.isSelected());
			vo.setUseCarryOverPL(cbCarryOverPL.isSelected());
			vo.setUseJournalAccount(cbJournalAcct.isSelected());
			vo.setUseCloseEntry(cbCloseEntry.isSelected());
			vo.setUsePostGl(cbPostGl.isSelected());
			vo.setUseTaxReport(cbTaxReport.isSelected());
			// The style saved follows the radio buttons: CN style when rbCNStyle is selected,
			// otherwise EN style.
			if (rbCNStyle.isSelected())
				vo.setGlStyle(Constant.GLStyle.CNSTYLE);
			else
				vo.setGlStyle(Constant.GLStyle.ENSTYLE);

			// 更新本地配置后，则清除acct主配置cache
			CompanySettingServerActionManager.clearAcctConfigCash();
			CompanySettingServerActionManager.getInstance().updateAccountingConfiguration(configurationVO);

		} catch (ServerActionException e) {
			ClientUtil.showException(e);
		}
		return true;
	}

	public void clearApprovedBy() {
		try {
			// Approver fields are cleared only while approval is off; they are set to empty
			// strings on the vo from the last updateConfigurate call and then saved.
			if (!cbApprovalGl.isSelected()) {
				AccountingConfigurationVO configurationVO = vo;
				vo.setNcrScrapApprovedBy("");
				vo.setApOrdmApprovedBy("");
				vo.setArOrcmApprovedBy("");
				vo.setAssetApprovedBy("");
				vo.setRecWoApprovedBy("");
				vo.setStdCostApprovedBy("");

				// 更新本地配置后，则清除acct主配置cache
				CompanySettingServerActionManager.clearAcctConfigCash();
				CompanySettingServerActionManager.getInstance().updateAccountingConfiguration(configurationVO);
				// Once the save succeeds, the alarm is reset to the no-error message.
				clearAlarm();
				if (!hasAlarm())
					addAlarm(CompanySettingsUtil.getString("PageCurrencyPane.Oknoerrorfound"), null);
			}
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
		}
	}

	public void setInfoEnable(boolean b) {
		lbJournalAcct.setEnabled(b);
		lbCarryOverPL.setEnabled(b);
		lbJournalAcct.setEnabled(b);
		lbPostGl.setEnabled(b);
		lbTaxReport.setEnabled(b);
		lbCloseEntry.setEnabled(b);
		cbJournalAcct.setEnabled(b);
		cbApprovalGl.setEnabled(b);
		cbPostGl.setEnabled(b);
		cbCloseEntry.setEnabled(b);
		cbCarryOverPL.setEnabled(b);
		cbTaxReport.setEnabled(b);
		rbENStyle.setEnabled(b);
		rbCNStyle.setEnabled(b);	
		lbApprovalGl.setEnabled(b);	
		// The auto-approval controls follow the approval checkbox rather than b, so with approval
		// selected they stay enabled even when b is false.
		if(cbApprovalGl.isSelected()){
			lbAutoApprovalGl.setEnabled(true);
			cbAutoApprovalGl.setEnabled(true);
		}else{
			lbAutoApprovalGl.setEnabled(false);
			cbAutoApprovalGl.setEnabled(false);
		}
	}

	public boolean isInit() {
		// Always false here, which skips the init-only list and tree updates and turns on the
		// logout prompt after a local-setting change.
		return false;
	}

	public void setLocalSetting(String local) {
		cbLocalSettings.setSelectedItem(local);
	}

	public String getLocalSetting() {
		return cbLocalSettings.getSelectedItem().toString();
	}

	public void updateTree() {
		// USA removes each current-year profit step, CHINA adds one at position 3 when none
		// exists, and any other setting leaves these steps as they are.
		boolean exist = false;
		Iterator it = setupUI.getTree().getDataBox().getAllElements().iterator();
		while (it.hasNext()) {
			Node node = (Node) it.next();
			if (node.getUserObject() instanceof PageProfitForTheCurrentYearPane) {
				exist = true;
				if (cbLocalSettings.getSelectedItem().equals("USA"))
					dataBox.removeElement(node);
			}
		}
		if (!exist && cbLocalSettings.getSelectedItem().equals("CHINA")) {
			// The new step is added through setupUI, then found again by its pane type and moved
			// to index 3.
			PageProfitForTheCurrentYearPane pane = new PageProfitForTheCurrentYearPane(setupUI);
			ClientUtil.setOpaque(pane, false);
			setupUI.addStepPane(pane);
			Iterator its = setupUI.getTree().getDataBox().getAllElements().iterator();
			while (its.hasNext()) {
				Node node = (Node) its.next();
				if (node.getUserObject() instanceof PageProfitForTheCurrentYearPane) {
					setupUI.getTree().getDataBox().moveTo(3, node);
				}
			}
		}

		try {
			// useCloseEntry is read from the server configuration, not from cbCloseEntry; a GL
			// lock date step is added at row 2 when it is on and absent, and removed when it is
			// off and present.
			boolean useCloseEntry = CompanySettingServerActionManager.getInstance()
					.getAccountingConfiguration().isUseCloseEntry();
			Iterator its = setupUI.getTree().getDataBox().getAllElements().iterator();
			exist = false;
			Node existNode = null;
			while (its.hasNext()) {
				Node node = (Node) its.next();
				if (node.getUserObject() instanceof PageGlLockDatePane) {
					exist = true;
					existNode = node;
				}
			}

			if (useCloseEntry && !exist) {
				setupUI.addStepPane(new PageGlLockDatePane(setupUI));
				// The last row is taken as the step just added; with 7 rows, row 6 is moved to
				// position 2.
				Node addedNode = (Node) setupUI.getTree().getElementByRowIndex(
						setupUI.getTree().getRowCount() - 1);
				setupUI.getTree().moveTo(2, addedNode);
			}
			if (!useCloseEntry && exist)
				setupUI.getTree().getDataBox().removeElement(existNode);
		} catch (Exception ex){
			ClientUtil.showException(this, ex);
		}
		// Refreshes the tree view after any additions or removals above.
		setupUI.getTree().updateTViewUI();
	}

	public void addCurrentYear() {
		// Unlike updateTree, this method and deleteCurrentYear only show or hide current-year
		// profit steps and never add or remove them; only deleteCurrentYear refreshes the view
		// afterwards.
		Iterator it = setupUI.getTree().getDataBox().getAllElements().iterator();
		while (it.hasNext()) {
			Node node = (Node) it.next();
			if (node.getUserObject() instanceof PageProfitForTheCurrentYearPane) {
				node.setVisible(true);
			}
		}
	}

	public void deleteCurrentYear() {
		Iterator it = setupUI.getTree().getDataBox().getAllElements().iterator();
		while (it.hasNext()) {
			Node node = (Node) it.next();
			if (node.getUserObject() instanceof PageProfitForTheCurrentYearPane) {
				node.setVisible(false);
			}
		}
		setupUI.getTree().updateTViewUI();
	}

}
