/*
 * Gathers the criteria for an AR prepayment run: customer IDs to include and exclude, a required
 * due-date range and, optionally, a company unit. It reuses the ARAddPaymentRunPane label keys.
 * add() only checks the two dates. getFollowingUI() then searches the server for prepayments
 * matching the criteria and passes the result, an ArPrepaymentRunItemAgent with the same criteria
 * and the company unit id to a new ARPrepaymentRunAddListUI.
 */
package bb.gui.acc.arcashier;

import bb.common.ArPrepaymentRunItemAgent;
import bb.gui.ClientUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.company.unit.CompanyUnitComboBox;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.util.Collection;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class ARAddPrepaymentRunPane extends AddActionPane {

	private AddressBrowserPickPane txtIncludeAddressId = new AddressBrowserPickPane(true);

	private AddressBrowserPickPane txtExcludeAddressId = new AddressBrowserPickPane(true);

	private JDatePicker txtFrom = new JDatePicker();

	private JDatePicker txtTo = new JDatePicker();

	private CompanyUnitComboBox cbCompanyUnit = new CompanyUnitComboBox();

	public ARAddPrepaymentRunPane() {
		init();
	}

	private void init() {
		JPanel mainPane = new JPanel(new TableLayout());
		setLayout(new BorderLayout());
		add(mainPane);

		// Only the start of the due-date range is pre-filled, from
		// ClientUtil.getSixBeforeMonthFirstDay(); the thru picker keeps its own default.
		txtFrom.setSelectedDate(ClientUtil.getSixBeforeMonthFirstDay());

		mainPane.add(new JLabel(AccountingUtil.getString("ARAddPaymentRunPane.IncludeCustomerIDs")));
		mainPane.add(txtIncludeAddressId);
		mainPane.add(new JLabel(AccountingUtil.getString("ARAddPaymentRunPane.ExcludeCustomerIDs")));
		mainPane.add(txtExcludeAddressId);
		mainPane.add(new JLabel(ClientUtil.getRequisiteLabelString(AccountingUtil.getString("ARAddPaymentRunPane.Duefrom"))));
		mainPane.add(txtFrom);
		mainPane.add(new JLabel(ClientUtil.getRequisiteLabelString(AccountingUtil.getString("ARAddPaymentRunPane.thru"))));
		mainPane.add(txtTo);
		// The company unit row appears only when isShowCompanyUnit() returns true, so a subclass
		// can hide it by overriding that hook.
		if (isShowCompanyUnit()) {
			mainPane.add(new JLabel(AccountingUtil.getString("ARAddPaymentRunPane.CompanyUnit")));
			mainPane.add(cbCompanyUnit);
		}

		add(new JLabel(AccountingUtil.getString("ARAddWireTransferPane.Note")), BorderLayout.SOUTH);

	}

	public boolean add() throws Exception {
		// The && means an empty from date ends the check before the thru date is looked at; the
		// method returns true only when both dates are set.
		if (!ClientUtil.isNullDate(AccountingUtil.getString("ARAddPaymentRunPane.Duefrom"), txtFrom, this) && !ClientUtil.isNullDate(AccountingUtil.getString("ARAddPaymentRunPane.thru"), txtTo, this)) {
			return true;
		} else {
			return false;
		}
	}

	public ClientUI getFollowingUI() throws Exception {
		// The prepayment search takes the criteria without the extra string argument that the
		// payment-run search passes. Any exception from it propagates out, since the method
		// declares throws Exception.
		Collection al = AccountingServerActionManager.getInstance().findARPrepayToBatchReceivebyAddressIdSet(txtIncludeAddressId.getTexts(), txtExcludeAddressId.getTexts(), cbCompanyUnit.getSelectedCompanyUnitVO().getId(),
				txtFrom.getSelectedDate(),
				txtTo.getSelectedDate());

		ArPrepaymentRunItemAgent agent = new ArPrepaymentRunItemAgent();
		agent.setExcludeVendorId(txtExcludeAddressId.getTexts());
		agent.setIncludeVendorId(txtIncludeAddressId.getTexts());
		agent.setFromDate(txtFrom.getSelectedDate());
		agent.setToDate(txtTo.getSelectedDate());

		ARPrepaymentRunAddListUI ui = getARPrepaymentRunAddListUI();
		// The list UI gets its inputs by position: index 0 is the found prepayments, index 1 is
		// the agent carrying the include, exclude and date criteria, and index 2 is the company
		// unit id.
		Object[] obj = new Object[3];
		obj[0] = al;
		obj[1] = agent;
		obj[2] = cbCompanyUnit.getSelectedCompanyUnitVO().getId();
		ui.setVO(obj);
		return ui;
	}

	protected boolean isShowCompanyUnit() {
		return true;
	}

	/**
	 * Public factory that creates a new list UI on each call, which lets a subclass substitute its
	 * own.
	 */
	public ARPrepaymentRunAddListUI getARPrepaymentRunAddListUI() {
		return new ARPrepaymentRunAddListUI();
	}

}
