/*
 * Print-settings pane for the profit and loss statement. The constructor copies the current dates,
 * checkbox states and company unit from a ProfitLossStatementUI, then lays out labelled controls.
 * When printing, checkInputAndGetData fetches the statement from the accounting server using this
 * pane's own selections and stores it in the inherited data field. A null result shows a no-data
 * message and returns false. The language box supplies the print locale.
 */
package bb.gui.manage;

import bb.gui.CommonUI;
import bb.gui.base.LanguageComboBox;
import bb.gui.company.unit.CompanyUnitComboBox;
import bb.gui.print.PrintSettingPane;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.TableLayout;

import java.util.Locale;

import javax.swing.JCheckBox;
import javax.swing.JLabel;

public class ProLossPrintSettingPane extends PrintSettingPane{
	JDatePicker txtCurrentPeriodFrom = new JDatePicker();
	JDatePicker txtPriorPeriodFrom = new JDatePicker();
	JDatePicker txtCurrentPeriodTo = new JDatePicker();
	JDatePicker txtPriorPeriodTo = new JDatePicker();
	private JCheckBox cbShowSublevels = new JCheckBox(ManagementUtil.getString("ProLossPrintSettingPane.ShowsublevelsofGLaccounts"));
	private JCheckBox cbShowInactiveAccount  = new JCheckBox(ManagementUtil.getString("ProLossPrintSettingPane.ShowinactiveGLaccounts"));
	private LanguageComboBox txtLanguage = new LanguageComboBox();
	CompanyUnitComboBox txtCompanyUnit = new CompanyUnitComboBox(false);
	/**
	 * Requires the parent to have a company unit selected, since getId is called on it directly
	 * and would throw a NullPointerException. The copies let the user change print choices here
	 * without touching the parent screen.
	 */
	public ProLossPrintSettingPane(ProfitLossStatementUI parent){
		this.cbShowInactiveAccount.setSelected(parent.isShowInactiveGLAccounts());
		this.cbShowSublevels.setSelected(parent.isShowSubLevelGLAccounts());
		this.txtCompanyUnit.setSelectedCompanyUnitID(parent.txtCompanyUnit.getSelectedCompanyUnitVO().getId());
		this.txtCurrentPeriodFrom.setSelectedDate(parent.txtCurrentPeriodFrom.getSelectedDate());
		this.txtCurrentPeriodTo.setSelectedDate(parent.txtCurrentPeriodTo.getSelectedDate());
		this.txtPriorPeriodFrom.setSelectedDate(parent.txtPriorPeriodFrom.getSelectedDate());
		this.txtPriorPeriodTo.setSelectedDate(parent.txtPriorPeriodTo.getSelectedDate());
		init();
	}
	
	private void init(){
		// Components go in as label-then-control pairs, and the add order is the order TableLayout
		// receives them, so moving an add call moves that row.
		setLayout(new TableLayout());
		add(new JLabel(ManagementUtil.getString("ProLossPrintSettingPane.CurrentPeriod")));
		add(txtCurrentPeriodFrom);
		add(new JLabel(ManagementUtil.getString("ProLossPrintSettingPane.to")));
		add(txtCurrentPeriodTo);
		add(new JLabel(ManagementUtil.getString("ProLossPrintSettingPane.PriorPeriod")));
		add(txtPriorPeriodFrom);
		add(new JLabel(ManagementUtil.getString("ProLossPrintSettingPane.to")));
		add(txtPriorPeriodTo);
		add(new JLabel(ManagementUtil.getString("ProLossPrintSettingPane.ShowinactiveGLaccounts")));
		add(cbShowInactiveAccount);
		add(new JLabel(ManagementUtil.getString("ProLossPrintSettingPane.ShowsublevelsofGLaccounts")));
		add(cbShowSublevels);
		add(new JLabel(ManagementUtil.getString("ProLossPrintSettingPane.CompanyUnit")));
		add(txtCompanyUnit);
		add(new JLabel(ManagementUtil.getString("ProLossPrintSettingPane.Language")));
		add(txtLanguage);
	}
	@Override
	public String getPrintFileName() {
		return "Profit_Loss_Statement";
	}

	@Override
	public boolean checkInputAndGetData() throws Exception{
		// Sends the company unit id and both date ranges (current from/to, prior from/to) in that
		// order. The pane's own pickers are used, not the parent's.
		data = AccountingServerActionManager.getInstance().findProfitLossStatement(
				txtCompanyUnit.getSelectedCompanyUnitVO().getId(),
				txtCurrentPeriodFrom.getSelectedDate(),
				txtCurrentPeriodTo.getSelectedDate(),
				txtPriorPeriodFrom.getSelectedDate(),
				txtPriorPeriodTo.getSelectedDate());
		// A null reply means there is nothing to print, so the user is told and false stops the
		// print.
		if(data == null){
			CommonUI.showNoData(this);
			return false;
		}
		return true;
	}

	@Override
	public Locale getSelectedLocale() {
		return this.txtLanguage.getSelectedLocale();
	}

	@Override
	public String getPrintDialogTitle() {
		return ManagementUtil.getString("ProLossPrintSettingPane.ProfitLossStatementPrint");
	}
	
	/**
	 * Reports the inactive-accounts checkbox; isShowSub reports the sublevels checkbox.
	 */
	boolean isShowGl(){
		return cbShowInactiveAccount.isSelected();
	}
	
	boolean isShowSub(){
		return cbShowSublevels.isSelected();
	}

}
