/*
 * Shows the deposit lines of a date range and starts a deposit from some of them. setData fills
 * the date pickers and the table, and the from date starts at the first day of the month. Make
 * Deposit collects the checked rows through getCheckedData and opens a MakeDepositUI with them in
 * a tab of the main window, or shows a message when no row is checked.
 */
package pos.report;

import bb.common.DepositSummaryResult;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Deposit summary: the payments received in a date range, one line per check or payment method.
 * The checked lines are taken into a deposit with the Make Deposit button.
 */
public class DepositSummaryUI extends ClientUI {

	private JDatePicker txtFromDate = new JDatePicker(ClientUtil.getMonthFirstDay());

	private JDatePicker txtToDate = new JDatePicker();

	private DepositSummaryTable table = new DepositSummaryTable(this);

	private ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("help|close");

	private JButton btnMakeDeposit = new JButton(AccountingUtil.getString("DepositSummaryUI.MakeDeposit"));

	public DepositSummaryUI() {
		setTitle(AccountingUtil.getString("DepositSummaryUI.DepositSummary"));
		setLayout(new BorderLayout());
		JPanel mainPane = new JPanel(new BorderLayout(0, 10));
		mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		JPanel datePane = new JPanel(new TableLayout());
		datePane.add(new JLabel(GeneralUtil.getString("General.FromDateSemicolon")));
		datePane.add(txtFromDate);
		datePane.add(new JLabel(GeneralUtil.getString("General.ToDateSemicolon")));
		datePane.add(txtToDate);
		mainPane.add(datePane, BorderLayout.NORTH);
		mainPane.add(new JScrollPane(table), BorderLayout.CENTER);
		add(mainPane, BorderLayout.CENTER);
		add(windowButtonPane, BorderLayout.SOUTH);
		// Make Deposit sits in the left part of the window button pane, apart from the standard
		// buttons.
		windowButtonPane.getLeftButtonPane().add(btnMakeDeposit);
		btnMakeDeposit.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				makeDeposit();
			}
		});
		ClientUtil.setupWindow(this);
	}

	/**
	 * Shows the deposit lines of the date range from to.
	 */
	public void setData(Date from, Date to, Collection<DepositSummaryResult> data) {
		// The dates only set the pickers; the lines shown are whatever collection the caller
		// passes.
		txtFromDate.setSelectedDate(from);
		txtToDate.setSelectedDate(to);
		table.installTableData(data);
	}

	public Date getFromDate() {
		return txtFromDate.getDate();
	}

	public Date getToDate() {
		return txtToDate.getDate();
	}

	/**
	 * The checked lines, with the memo typed into the table.
	 */
	public List<DepositSummaryResult> getCheckedData() {
		List<DepositSummaryResult> result = new ArrayList<DepositSummaryResult>();
		// Each checked element is a BB2Node whose user object is the result; the list keeps the
		// order the table returns.
		for (Iterator it = table.getAllCheckedElements().iterator(); it.hasNext();) {
			BB2Node node = (BB2Node) it.next();
			result.add((DepositSummaryResult) node.getUserObject());
		}
		return result;
	}

	private void makeDeposit() {
		List<DepositSummaryResult> data = getCheckedData();
		// With nothing checked, the user is asked to select a line and no deposit screen opens.
		if (data.isEmpty()) {
			CommonUI.showMessage(this, AccountingUtil.getString("DepositSummaryUI.SelectOneLine"));
			return;
		}
		// MakeDepositUI keeps these same result objects, and its getData writes the actual amount
		// back into them; each press makes a new screen and so another tab.
		MakeDepositUI ui = new MakeDepositUI(this, data);
		AbstractMainUI.getInstance().showTab(ui);
	}
}
