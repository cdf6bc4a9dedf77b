/*
 * Collects the criteria for an AR payment run: customer IDs to include and exclude, a required
 * due-date range and, optionally, a company unit. add() only checks that both dates are set.
 * getFollowingUI() then asks the server for matching receivables and passes the result, an agent
 * holding the same criteria, and the company unit id to a new ARPaymentRunAddListUI.
 */
package bb.gui.acc.arcashier;

import bb.common.ArPaymentRunItemAgent;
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

public class ARAddPaymentRunPane extends AddActionPane {

	private AddressBrowserPickPane txtIncludeAddressId = new AddressBrowserPickPane(true);

	private AddressBrowserPickPane txtExcludeAddressId = new AddressBrowserPickPane(true);

	private JDatePicker txtFrom = new JDatePicker();

	private JDatePicker txtTo = new JDatePicker();

	private CompanyUnitComboBox cbCompanyUnit = new CompanyUnitComboBox();

	public ARAddPaymentRunPane() {
		init();
	}

	private void init() {
		JPanel mainPane = new JPanel(new TableLayout());
		setLayout(new BorderLayout());
		add(mainPane);

		// Pre-fills the start of the due-date range from ClientUtil.getSixBeforeMonthFirstDay();
		// the thru date gets no default here.
		txtFrom.setSelectedDate(ClientUtil.getSixBeforeMonthFirstDay());

		mainPane.add(new JLabel(AccountingUtil.getString("ARAddPaymentRunPane.IncludeCustomerIDs")));
		mainPane.add(txtIncludeAddressId);
		mainPane.add(new JLabel(AccountingUtil.getString("ARAddPaymentRunPane.ExcludeCustomerIDs")));
		mainPane.add(txtExcludeAddressId);
		mainPane.add(new JLabel(ClientUtil.getRequisiteLabelString(AccountingUtil.getString("ARAddPaymentRunPane.Duefrom"))));
		mainPane.add(txtFrom);
		mainPane.add(new JLabel(ClientUtil.getRequisiteLabelString(AccountingUtil.getString("ARAddPaymentRunPane.thru"))));
		mainPane.add(txtTo);
		// isShowCompanyUnit() is a protected hook, so a subclass that returns false leaves the
		// company unit label and combo out of the layout.
		if (isShowCompanyUnit()) {
			mainPane.add(new JLabel(AccountingUtil.getString("ARAddPaymentRunPane.CompanyUnit")));
			mainPane.add(cbCompanyUnit);
		}

		add(new JLabel(AccountingUtil.getString("ARAddWireTransferPane.Note")), BorderLayout.SOUTH);
	}

	public boolean add() throws Exception {
		// Because of &&, the thru date is checked only when the from date passes, so an empty from
		// date stops the check there; true is returned only when both dates are set.
		if (!ClientUtil.isNullDate(AccountingUtil.getString("ARAddPaymentRunPane.Duefrom"), txtFrom, this) && !ClientUtil.isNullDate(AccountingUtil.getString("ARAddPaymentRunPane.thru"), txtTo, this)) {
			return true;
		} else {
			return false;
		}
	}

	public ClientUI getFollowingUI() throws Exception {
		// The server search runs before any UI is built, so any exception from it propagates out
		// of this method (it declares throws Exception) and no list UI is created.
		Collection al = AccountingServerActionManager.getInstance().findARToBatchReceivebyAddressIdSet(txtIncludeAddressId.getTexts(), txtExcludeAddressId.getTexts(), cbCompanyUnit.getSelectedCompanyUnitVO().getId(),
				"",
				txtFrom.getSelectedDate(),
				txtTo.getSelectedDate());

		ArPaymentRunItemAgent agent = new ArPaymentRunItemAgent();
		agent.setExcludeVendorId(txtExcludeAddressId.getTexts());
		agent.setIncludeVendorId(txtIncludeAddressId.getTexts());
		agent.setFromDate(txtFrom.getSelectedDate());
		agent.setToDate(txtTo.getSelectedDate());

		ARPaymentRunAddListUI ui = getARPaymentRunAddListUI();
		// The list UI receives its inputs by position: index 0 is the found items, index 1 is the
		// agent with the same include, exclude and date criteria, and index 2 is the company unit
		// id. Reordering these changes what setVO gets in each slot.
		Object[] obj = new Object[3];
		obj[0] = al;
		obj[1] = agent;
		obj[2] = cbCompanyUnit.getSelectedCompanyUnitVO().getId();
		ui.setVO(obj);
		return ui;
	}

	/**
	 * Public factory that returns a new list UI on every call, so a subclass can supply its own
	 * list UI by overriding it.
	 */
	public ARPaymentRunAddListUI getARPaymentRunAddListUI() {
		return new ARPaymentRunAddListUI();
	}

	protected boolean isShowCompanyUnit() {
		return true;
	}
}
