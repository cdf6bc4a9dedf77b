/*
 * Builds a read-only purchasing and receiving dashboard: a five-column grid of labels and display
 * fields, plus buttons that open drill-down views. retrieveVO fetches one
 * PurchasingInfoCenterResult from ManageServerActionManager, and setVO copies each of its numbers
 * into a field, so the figures stay blank until setVO is called. Each drill-down button either
 * builds a search pane and shows its result UI as a new tab, or starts a detail thread whose
 * queryFromServer fetches data for an on-time or month-chart UI. Money fields are wrapped by
 * PermissionPanel.getCostPanel, and the inventory-total button is placed only when the user has
 * cost permission.
 */
package bb.gui.manage;

import bb.common.InfoByMonthChartResult;
import bb.common.OnTimeAgent;
import bb.common.PurchasingInfoCenterResult;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.pur.po.PurchaseOnTimeUI;
import bb.gui.pur.po.PurchaseOrderHomePageOpenSearchPane;
import bb.gui.pur.po.PurchaseOrderHomePagePastDueSearchPane;
import bb.gui.pur.po.PurchaseOrderOnTimeUI;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.ManageServerActionManager;
import bb.gui.swing.AbstractDetailThread;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.DetailThread;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.TableLayoutEx;
import bb.gui.ware.inventory.InventoryHomePageListOnhandSearchPane;
import bb.gui.ware.inventory.InventoryHomePageTotalSearchPane;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * As a DetailUI this panel offers no text lookup, and it loads its data in one call that takes no
 * real key.
 */
public class PurchasingInfoCenterPane extends JPanel implements
		DetailUI {
	/**
	 * Keeps the last result passed to setVO and is null until then; the shown code only writes it
	 * and never reads it back.
	 */
	PurchasingInfoCenterResult vo = null;
	// -2.0 = preferred size, -1.0 = fill
	double rows[] = { -2.0, -2.0, -2.0, -2.0, -2.0, -2.0, -2.0, -2.0,
			-2.0, -2.0, -2.0, -2.0, -2.0, -2.0, -2.0, -2.0, -2.0 };
	/**
	 * Column 0 is sized to its widest row label, and columns 1 to 4 share the width left over.
	 * With the 17 preferred-size rows this gives the grid indexes 0 to 16 that the add constraints
	 * below use, so placing a component on a new row needs one more entry in rows.
	 */
	double columns[] = { -2.0, -1.0, -1.0, -1.0, -1.0 };
	/**
	 * Built during field initialisation from the two arrays, before the constructor body runs.
	 * Constraints take the form "column,row", or "c1,r1,c2,r2" to span a block, as the title
	 * labels do.
	 */
	TableLayoutEx layout = new TableLayoutEx(columns, rows);
	JLabel lbTitlePO = new JLabel("", SwingConstants.CENTER);
	JLabel lbTitleReceiver = new JLabel("", SwingConstants.CENTER);
	JLabel lbTitleOtherThing = new JLabel("", SwingConstants.CENTER);
	BB2UIButton btnInventoryTotal = new BB2UIButton();
	BB2UIButton btnInventoryListOnHand = new BB2UIButton();
	BB2UIButton btnPOOnTime = new BB2UIButton();
	BB2UIButton btnNewPOOnTime = new BB2UIButton();
	JLabel lbSpare4 = new JLabel();
	JLabel lbRec12MonthAvg = new JLabel("", SwingConstants.CENTER);
	JLabel lbRecFiscalYear = new JLabel("", SwingConstants.CENTER);
	JLabel lbRecLastMonth = new JLabel("", SwingConstants.CENTER);
	JLabel lbRecThisMonth = new JLabel("", SwingConstants.CENTER);
	JLabel lbSpare9 = new JLabel();
	JLabel lbPoLastMonth = new JLabel("", SwingConstants.CENTER);
	JLabel lbPoThisMonth = new JLabel("", SwingConstants.CENTER);
	JLabel lbPoFiscalYear = new JLabel("", SwingConstants.CENTER);
	JLabel lbPo12MonthAvg = new JLabel("", SwingConstants.CENTER);
	JLabel lbNewPoEnterRMB = new JLabel("", JLabel.RIGHT);
	JLabel lbPoNumberNewEnter = new JLabel("", JLabel.RIGHT);
	JLabel lbPoNumberLineItemEnter = new JLabel("", JLabel.RIGHT);
	BB2UIButton btnAllOpenPoByRMB = new BB2UIButton();
	JLabel lbPoPastDueRMB = new JLabel("", JLabel.RIGHT);
	BB2UIButton btnPoPastDue = new BB2UIButton();
	JLabel lbPoPartOnHold = new JLabel("", JLabel.RIGHT);
	JLabel lbRecNewEnterRMB = new JLabel("", JLabel.RIGHT);
	JLabel lbRecNumberNewEnter = new JLabel("", JLabel.RIGHT);
	JLabel lbRecNumberLineItemEnter = new JLabel("", JLabel.RIGHT);
	/**
	 * The DisplayTextField fields hold right-aligned display numbers that only setVO writes. The
	 * averages and amounts show two decimals, and the plain counts use getNumberString.
	 */
	JTextField txtAvgFyPurchaserAccount = new DisplayTextField(JLabel.RIGHT);
	BrowserButton btnAvgFyPurchaserAccount = new BrowserButton();
	JTextField txtFyPurchaserAccount = new DisplayTextField(JLabel.RIGHT);
	BrowserButton btnFyPurchaserAccount = new BrowserButton();
	JTextField txtLastMonthPurchaseAccount = new DisplayTextField(JLabel.RIGHT);
	JTextField txtCurrentMonthPurchaseAccount = new DisplayTextField(
			JLabel.RIGHT);
	JTextField txtLastMonthPoAddedCount = new DisplayTextField(JLabel.RIGHT);
	JTextField txtCurrentMonthPoAddedCount = new DisplayTextField(JLabel.RIGHT);
	JTextField txtFyPoAddedCount = new DisplayTextField(JLabel.RIGHT);
	JTextField txtAvgFyPoAddedCount = new DisplayTextField(JLabel.RIGHT);
	JTextField txtCurrentMonthPoiAddedCount = new DisplayTextField(JLabel.RIGHT);
	JTextField txtLastMonthPoiAddedCount = new DisplayTextField(JLabel.RIGHT);
	JTextField txtFyPoiAddedCount = new DisplayTextField(JLabel.RIGHT);
	JTextField txtAvgFyPoiAddedCount = new DisplayTextField(JLabel.RIGHT);
	JTextField txtOpenPurchaseAccount = new DisplayTextField(JLabel.RIGHT);
	// spare fields, not placed in the layout
	JTextField txtSpare14 = new DisplayTextField(JLabel.RIGHT);
	JTextField txtSpare15 = new DisplayTextField(JLabel.RIGHT);
	JTextField txtSpare16 = new DisplayTextField(JLabel.RIGHT);
	JTextField txtDuePurchaseAccount = new DisplayTextField(JLabel.RIGHT);
	JTextField txtSpare18 = new DisplayTextField(JLabel.RIGHT);
	JTextField txtSpare19 = new DisplayTextField(JLabel.RIGHT);
	JTextField txtSpare20 = new DisplayTextField(JLabel.RIGHT);
	JTextField txtDuePurchaseCount = new DisplayTextField(JLabel.RIGHT);
	JTextField txtSpare22 = new DisplayTextField(JLabel.RIGHT);
	JTextField txtSpare23 = new DisplayTextField(JLabel.RIGHT);
	JTextField txtSpare24 = new DisplayTextField(JLabel.RIGHT);
	JTextField txtPurchaseWithPartOnHoldCount = new DisplayTextField(
			JLabel.RIGHT);
	JTextField txtSpare26 = new DisplayTextField(JLabel.RIGHT);
	JTextField txtSpare27 = new DisplayTextField(JLabel.RIGHT);
	JTextField txtSpare28 = new DisplayTextField(JLabel.RIGHT);
	JTextField txtRecFiscalYearAccount = new DisplayTextField(JLabel.RIGHT);
	JTextField txtRecLastMonthAccount = new DisplayTextField(JLabel.RIGHT);
	JTextField txtRecThisMonthAccount = new DisplayTextField(JLabel.RIGHT);
	JTextField txtRec12AvgAccount = new DisplayTextField(JLabel.RIGHT);
	BrowserButton btnRec12AvgAccount = new BrowserButton();

	JTextField txtCurrentMonthReceiverCount = new DisplayTextField(JLabel.RIGHT);
	JTextField txtLastMonthReceiverCount = new DisplayTextField(JLabel.RIGHT);
	JTextField txtFyReceiverCount = new DisplayTextField(JLabel.RIGHT);
	JTextField txtAvgFyReceiverCount = new DisplayTextField(JLabel.RIGHT);
	JTextField txtAvgFiscalYearReceiverItemCount = new DisplayTextField(
			JLabel.RIGHT);
	JTextField txtFiscalYearReceiverItemCount = new DisplayTextField(
			JLabel.RIGHT);
	JTextField txtLastMonthReceiverItemCount = new DisplayTextField(
			JLabel.RIGHT);
	JTextField txtCurrentMonthReceiverItemCount = new DisplayTextField(
			JLabel.RIGHT);

	/**
	 * Despite its name, setVO fills this field with the due-from-original-promise amount at two
	 * decimals. It is also placed inside a cost panel, like the other money fields.
	 */
	JTextField txtDueOriginalPromisePurchaseCount = new DisplayTextField(
			JLabel.RIGHT);

	public PurchasingInfoCenterPane() {

		// The gaps apply between every row and column of the grid: 5 pixels vertically and 10
		// horizontally.
		layout.setVGap(5);
		layout.setHGap(10);
		this.setLayout(layout);
		// getSearchResultUI can throw ServerActionException. In that case no tab is opened and the
		// error is shown against this panel, and the other search-pane buttons below handle it the
		// same way.
		btnInventoryTotal.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				InventoryHomePageTotalSearchPane totalPane = new InventoryHomePageTotalSearchPane();
				try {
					AbstractMainUI.getInstance().showTab(
							totalPane.getSearchResultUI());
				} catch (ServerActionException ex) {
					ClientUtil.showException(
							PurchasingInfoCenterPane.this, ex);
				}
			}
		});

		btnPoPastDue.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				try {
					ClientUI ui = new PurchaseOrderHomePagePastDueSearchPane()
							.getSearchResultUI();
					AbstractMainUI.getInstance().showTab(ui);
				} catch (ServerActionException e) {
					ClientUtil.showException(
							PurchasingInfoCenterPane.this, e);
				}

			}
		});

		btnInventoryListOnHand.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				InventoryHomePageListOnhandSearchPane listOnhanPane = new InventoryHomePageListOnhandSearchPane();
				try {
					AbstractMainUI.getInstance().showTab(
							listOnhanPane.getSearchResultUI());
				} catch (ServerActionException e1) {
					ClientUtil.showException(
							PurchasingInfoCenterPane.this, e1);
				}
			}
		});
		// The DetailThread is given the UI that will show the data, and queryFromServer supplies
		// that data. execute starts the work, so the listener returns without waiting for the
		// server.
		btnPOOnTime.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				new DetailThread(PurchasingInfoCenterPane.this,
						new PurchaseOrderOnTimeUI()) {
					public Object queryFromServer()
							throws ServerActionException {
						return ManageServerActionManager.getInstance()
								.getPurchaseOrderOnTimeResult();
					}
				}.execute();
			}
		});
		btnNewPOOnTime.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				new DetailThread(PurchasingInfoCenterPane.this,
						new PurchaseOnTimeUI()) {
					public Object queryFromServer()
							throws ServerActionException {
						// A freshly built OnTimeAgent carries no settings of its own here, so the
						// server is queried with whatever defaults that class sets.
						OnTimeAgent agent = new OnTimeAgent();
						return ManageServerActionManager.getInstance()
								.getPurchaseOnTimeResult(agent);
					}
				}.execute();
			}
		});
		btnAllOpenPoByRMB.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				try {
					ClientUI ui = new PurchaseOrderHomePageOpenSearchPane()
							.getSearchResultUI();
					AbstractMainUI.getInstance().showTab(ui);
				} catch (ServerActionException ex) {
					ClientUtil.showException(
							PurchasingInfoCenterPane.this, ex);
				}

			}
		});
		// The currency is fetched from the server once, when the panel is built, so building it
		// needs a working server connection. For example, a currency of USD gives the money labels
		// below text that ends in " USD:".
		String currencyString = CompanySettingServerActionManager
				.getInstance().getCompanyCurrency()
				+ ":";
		btnInventoryTotal.setText(PurchasingUtil
				.getString("PurchasingInfoCenterPane.InventoryTotalby"));

		btnInventoryListOnHand.setText(PurchasingUtil
				.getString("PurchasingInfoCenterPane.InventoryListOnHand"));
		btnPOOnTime.setText(PurchasingUtil
				.getString("PurchasingInfoCenterPane.POOnTime"));
		btnNewPOOnTime.setText(PurchasingUtil
				.getString("PurchasingInfoCenterPane.NewPOOnTime"));

		lbTitlePO
				.setText(PurchasingUtil
						.getString("PurchasingInfoCenterPane.PurchaseOrders"));
		lbTitleReceiver.setText(PurchasingUtil
				.getString("PurchasingInfoCenterPane.Receivers"));
		lbTitleOtherThing.setText(PurchasingUtil
				.getString("PurchasingInfoCenterPane.OtherThings"));
		// column headers
		lbPoThisMonth
				.setText(PurchasingUtil
						.getString("PurchasingInfoCenterPane.ThisMonth"));
		lbPoLastMonth
				.setText(PurchasingUtil
						.getString("PurchasingInfoCenterPane.LastMonth"));
		lbPoFiscalYear.setText(PurchasingUtil
				.getString("PurchasingInfoCenterPane.FiscalYear"));
		lbPo12MonthAvg.setText(PurchasingUtil
				.getString("PurchasingInfoCenterPane.12MonthAvg"));

		lbRec12MonthAvg
				.setText(PurchasingUtil
						.getString("PurchasingInfoCenterPane.12MonthAvg"));
		lbRecFiscalYear.setText(PurchasingUtil
				.getString("PurchasingInfoCenterPane.FiscalYear"));
		lbRecLastMonth
				.setText(PurchasingUtil
						.getString("PurchasingInfoCenterPane.LastMonth"));
		lbRecThisMonth
				.setText(PurchasingUtil
						.getString("PurchasingInfoCenterPane.ThisMonth"));
		// row labels
		lbNewPoEnterRMB
				.setText(PurchasingUtil
						.getString("PurchasingInfoCenterPane.NewPurchaseOrdersEnteredbyRMB")
						+ " " + currencyString);
		lbPoNumberNewEnter
				.setText(PurchasingUtil
						.getString("PurchasingInfoCenterPane.NumberofNewPurchaseOrdersEntered"));

		lbPoNumberLineItemEnter
				.setText(PurchasingUtil
						.getString("PurchasingInfoCenterPane.NumberofLineItemsEntered"));

		btnAllOpenPoByRMB
				.setText(PurchasingUtil
						.getString("PurchasingInfoCenterPane.AllOpenPObyRMB")
						+ " " + currencyString);

		lbPoPastDueRMB
				.setText(PurchasingUtil
						.getString("PurchasingInfoCenterPane.POPastDuebyRMB")
						+ " " + currencyString);
		btnPoPastDue.setText(PurchasingUtil
				.getString("PurchasingInfoCenterPane.POpastDue"));

		lbPoPartOnHold.setText(PurchasingUtil
				.getString("PurchasingInfoCenterPane.POwithpartsonHOLD"));
		lbRecNewEnterRMB
				.setText(PurchasingUtil
						.getString("PurchasingInfoCenterPane.NewReceiversEnteredbyRMB")
						+ " " + currencyString);
		lbRecNumberNewEnter
				.setText(PurchasingUtil
						.getString("PurchasingInfoCenterPane.NumberofNewReceiversEntered"));
		lbRecNumberLineItemEnter
				.setText(PurchasingUtil
						.getString("PurchasingInfoCenterPane.NumberofLineItemsEntered"));

		// The section title spans columns 1 to 4 of row 0, which leaves column 0 empty above the
		// row labels. The receiver and other-things titles repeat this pattern on rows 10 and 15.
		add(lbTitlePO, "1,0,4,0");

		add(lbPoThisMonth, "1,1");
		add(lbPoLastMonth, "2,1");
		add(lbPoFiscalYear, "3,1");
		add(lbPo12MonthAvg, "4,1");

		// line 1
		add(lbNewPoEnterRMB, "0,2");

		// Each amount is added through getCostPanel rather than directly, so it is shown or hidden
		// according to cost permission, while the counts on rows 3 and 4 are always visible.
		add(PermissionPanel.getCostPanel(txtCurrentMonthPurchaseAccount), "1,2");
		add(PermissionPanel.getCostPanel(txtLastMonthPurchaseAccount), "2,2");
		// The fiscal-year amount and its browser button share one BorderLayout panel, and that
		// whole panel is wrapped in a cost panel. The button therefore falls under the same
		// permission as the amount it opens.
		JPanel fyPurchaserAccountPane = new JPanel(new BorderLayout());
		fyPurchaserAccountPane.add(txtFyPurchaserAccount);
		fyPurchaserAccountPane.add(btnFyPurchaserAccount, BorderLayout.EAST);
		add(PermissionPanel.getCostPanel(fyPurchaserAccountPane), "3,2");
		JPanel avgFyPurchaserAccountFyPane = new JPanel(new BorderLayout());
		avgFyPurchaserAccountFyPane.add(txtAvgFyPurchaserAccount);
		avgFyPurchaserAccountFyPane.add(btnAvgFyPurchaserAccount,
				BorderLayout.EAST);
		add(PermissionPanel.getCostPanel(avgFyPurchaserAccountFyPane), "4,2");
		// line 2
		add(lbPoNumberNewEnter, "0,3");
		add(txtCurrentMonthPoAddedCount, "1,3");
		add(txtLastMonthPoAddedCount, "2,3");
		add(txtFyPoAddedCount, "3,3");
		add(txtAvgFyPoAddedCount, "4,3");

		// line 3
		add(lbPoNumberLineItemEnter, "0,4");
		add(txtCurrentMonthPoiAddedCount, "1,4");
		add(txtLastMonthPoiAddedCount, "2,4");
		add(txtFyPoiAddedCount, "3,4");
		add(txtAvgFyPoiAddedCount, "4,4");

		// line 4
		add(btnAllOpenPoByRMB, "0,5");

		// Rows 5 to 9 hold single totals that are not split by period, so only column 1 is filled
		// on those rows.
		add(PermissionPanel.getCostPanel(txtOpenPurchaseAccount), "1,5");

		// line 5
		add(lbPoPastDueRMB, "0,6");

		add(PermissionPanel.getCostPanel(txtDuePurchaseAccount), "1,6");

		// line 6
		add(btnPoPastDue, "0,7");

		add(txtDuePurchaseCount, "1,7");

		// line 7
		add(
				new JLabel(
						PurchasingUtil
								.getString("PurchasingInfoCenterPane.Duefromoriginalpromisedate"),
						JLabel.RIGHT), "0,8");
		add(PermissionPanel.getCostPanel(txtDueOriginalPromisePurchaseCount),
				"1,8");

		// line 8
		add(lbPoPartOnHold, "0,9");

		add(txtPurchaseWithPartOnHoldCount, "1,9");

		// receivers
		add(lbTitleReceiver, "1,10,4,10");

		add(lbRecThisMonth, "1,11");
		add(lbRecLastMonth, "2,11");
		add(lbRecFiscalYear, "3,11");
		add(lbRec12MonthAvg, "4,11");

		add(lbRecNewEnterRMB, "0,12");
		// Receiver rows 12 to 14 mirror the purchase-order rows 2 to 4: this month, last month,
		// fiscal year, then average. Only the 12-month average amount has a browser button.
		add(PermissionPanel.getCostPanel(txtRecThisMonthAccount), "1,12");
		add(PermissionPanel.getCostPanel(txtRecLastMonthAccount), "2,12");
		add(PermissionPanel.getCostPanel(txtRecFiscalYearAccount), "3,12");
		JPanel avgRec12AvgPane = new JPanel(new BorderLayout());
		avgRec12AvgPane.add(txtRec12AvgAccount);
		avgRec12AvgPane.add(btnRec12AvgAccount, BorderLayout.EAST);
		add(PermissionPanel.getCostPanel(avgRec12AvgPane), "4,12");
		add(lbRecNumberNewEnter, "0,13");
		add(txtCurrentMonthReceiverCount, "1,13");
		add(txtLastMonthReceiverCount, "2,13");
		add(txtFyReceiverCount, "3,13");
		add(txtAvgFyReceiverCount, "4,13");
		add(lbRecNumberLineItemEnter, "0,14");
		add(txtCurrentMonthReceiverItemCount, "1,14");
		add(txtLastMonthReceiverItemCount, "2,14");
		add(txtFiscalYearReceiverItemCount, "3,14");
		add(txtAvgFiscalYearReceiverItemCount, "4,14");

		add(lbTitleOtherThing, "1,15,4,15");
		// Cost permission is checked once, in the constructor. A user without it sees a plain
		// label with the same text in place of the button, so cell 2,16 is never left empty.
		if (PermissionPanel.haveCostPermission()) {
			add(btnInventoryTotal, "2,16");
		} else {
			add(
					new JLabel(
							PurchasingUtil
									.getString("PurchasingInfoCenterPane.InventoryTotalby")),
					"2,16");

		}
		// Row 16, from left to right: the new on-time button, the PO on-time button, the
		// inventory-total cell, then list on-hand spanning columns 3 and 4.
		add(btnPOOnTime, "1,16");
		add(btnNewPOOnTime, "0,16");

		add(btnInventoryListOnHand, "3,16,4,16");

		// The two average buttons hand their work to helper methods, which build their own detail
		// threads with a result handler.
		btnAvgFyPurchaserAccount.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				showPurchaseAvgAccount();
			}
		});

		btnRec12AvgAccount.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				showReceiverAvgAccount();
			}
		});

		btnFyPurchaserAccount.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// Unlike the average buttons, this one relies on DetailThread to show
				// PurchaseInfoFiscalYearUI with whatever queryFromServer returns.
				new DetailThread(PurchasingInfoCenterPane.this,
						new PurchaseInfoFiscalYearUI()) {
					public Object queryFromServer()
							throws ServerActionException {
						InfoByMonthChartResult result = ManageServerActionManager
								.getInstance()
								.getPurchaseInfoByFiscalYear();
						// A null result or an empty month map returns null rather than a wrapper,
						// so an empty fiscal year never reaches the chart UI as a wrapped object.
						if (result == null || result.getInfoByMonthMap().isEmpty())
							return null;
						// The empty first argument contrasts with the "12" that the 12-month
						// helpers pass for the same wrapper.
						MonthandInfoByMonthChartResult monthAndResult = new MonthandInfoByMonthChartResult(
								"", result);
						return monthAndResult;
					}
				}.execute();
			}
		});
	}

	/**
	 * vo is read without a null check, so a null argument throws NullPointerException on the first
	 * getter, after the field has already been set. Every displayed figure is overwritten on each
	 * call, so calling it again fully refreshes the panel.
	 */
	public void setVO(PurchasingInfoCenterResult vo) {
		this.vo = vo;

		// Averages and money amounts go through getNumberStringWithTwoDigits, while counts of
		// orders, receivers and line items go through getNumberString.
		txtAvgFyPoAddedCount.setText(ClientUtil.getNumberStringWithTwoDigits(vo
				.getAvgFyPoAddedCount()));
		txtAvgFyPoiAddedCount.setText(ClientUtil
				.getNumberStringWithTwoDigits(vo.getAvgFyPoiAddedCount()));
		txtAvgFyPurchaserAccount.setText(ClientUtil
				.getNumberStringWithTwoDigits(vo.getAvgFyPurchaserAccount()));
		txtRec12AvgAccount.setText(ClientUtil
				.getNumberStringWithTwoDigits(vo.getAvgFyReceiverAccount()));
		txtAvgFyReceiverCount.setText(ClientUtil
				.getNumberStringWithTwoDigits(vo.getAvgFyReceiverCount()));
		txtAvgFiscalYearReceiverItemCount
				.setText(ClientUtil.getNumberStringWithTwoDigits(vo
						.getAvgFyReceiverItemCount()));
		txtCurrentMonthPoAddedCount.setText(ClientUtil.getNumberString(vo
				.getCurrentMonthPoAddedCount()));
		txtCurrentMonthPoiAddedCount.setText(ClientUtil.getNumberString(vo
				.getCurrentMonthPoiAddedCount()));
		txtCurrentMonthPurchaseAccount.setText(ClientUtil
				.getNumberStringWithTwoDigits(vo
						.getCurrentMonthPurchaseAccount()));

		txtRecThisMonthAccount.setText(ClientUtil
				.getNumberStringWithTwoDigits(vo
						.getCurrentMonthReceiverAccount()));
		txtCurrentMonthReceiverCount.setText(ClientUtil.getNumberString(vo
				.getCurrentMonthReceiverCount()));
		txtCurrentMonthReceiverItemCount.setText(ClientUtil.getNumberString(vo
				.getCurrentMonthReceiverItemCount()));

		txtOpenPurchaseAccount.setText(ClientUtil
				.getNumberStringWithTwoDigits(vo.getOpenPurchaseAccount()));
		txtDuePurchaseAccount.setText(ClientUtil
				.getNumberStringWithTwoDigits(vo.getDuePurchaseAccount()));
		txtDuePurchaseCount.setText(ClientUtil.getNumberString(vo
				.getDuePurchaseCount()));
		// This field takes the original-promise amount, not a count, which is why it uses the
		// two-decimal format and sits in a cost panel.
		txtDueOriginalPromisePurchaseCount.setText(ClientUtil
				.getNumberStringWithTwoDigits(vo
						.getDueOriginalPromisePurchaseAccount()));
		txtPurchaseWithPartOnHoldCount.setText(ClientUtil.getNumberString(vo
				.getPurchaseWithPartOnHoldCount()));
		txtFyPoAddedCount
				.setText(ClientUtil.getNumberString(vo.getFyPoAddedCount()));
		txtFyPoiAddedCount
				.setText(ClientUtil.getNumberString(vo.getFyPoiAddedCount()));
		txtFyPurchaserAccount.setText(ClientUtil
				.getNumberStringWithTwoDigits(vo.getFyPurchaserAccount()));
		txtRecFiscalYearAccount.setText(ClientUtil
				.getNumberStringWithTwoDigits(vo.getFyReceiverAccount()));
		txtFyReceiverCount.setText(ClientUtil.getNumberString(vo
				.getFyReceiverCount()));
		txtFiscalYearReceiverItemCount.setText(ClientUtil.getNumberString(vo
				.getFyReceiverItemCount()));

		txtLastMonthPoAddedCount.setText(ClientUtil.getNumberString(vo
				.getLastMonthPoAddedCount()));
		txtLastMonthPoiAddedCount.setText(ClientUtil.getNumberString(vo
				.getLastMonthPoiAddedCount()));
		txtLastMonthPurchaseAccount.setText(ClientUtil
				.getNumberStringWithTwoDigits(vo
						.getLastMonthPurchaseAccount()));

		txtRecLastMonthAccount.setText(ClientUtil
				.getNumberStringWithTwoDigits(vo
						.getLastMonthReceiverAccount()));
		txtLastMonthReceiverCount.setText(ClientUtil.getNumberString(vo
				.getLastMonthReceiverCount()));
		txtLastMonthReceiverItemCount.setText(ClientUtil.getNumberString(vo
				.getLastMonthReceiverItemCount()));

	}

	/**
	 * Opens the purchase chart for the last 12 months. queryFromServer asks the server for the
	 * months, and actionPerformed then builds and shows the chart UI with the object it receives.
	 */
	private void showPurchaseAvgAccount() {
		AbstractDetailThread thread = new AbstractDetailThread(this) {

			@Override
			public void actionPerformed(Object vo) throws Exception {
				// The incoming object is cast to InfoByMonthChartResult, so any other type would
				// throw ClassCastException here and no chart window would open.
				InfoByMonthChartResult result = (InfoByMonthChartResult) vo;
				PurchaseInfoByMonthUI ui = new PurchaseInfoByMonthUI();
				// The "12" passed here matches the 12 months requested in queryFromServer;
				// changing one without the other would show a label that disagrees with the data.
				MonthandInfoByMonthChartResult monthAndResult = new MonthandInfoByMonthChartResult(
						"12", result);
				ui.setVO(monthAndResult);
				ui.setVisible();
			}

			@Override
			public Object queryFromServer() throws ServerActionException {
				// The argument 12 asks for twelve monthly entries, which is the 12-month average
				// column this button sits in.
				return ManageServerActionManager.getInstance()
						.getPurchaseInfoByMonth(12);
			}

		};

		thread.execute();
	}

	/**
	 * Works the same way as showPurchaseAvgAccount, but fetches receiver months and shows them in
	 * ReceiverInfoByMonthUI.
	 */
	private void showReceiverAvgAccount() {
		AbstractDetailThread thread = new AbstractDetailThread(this) {

			@Override
			public void actionPerformed(Object vo) throws Exception {
				// The same cast as the purchase chart: anything other than InfoByMonthChartResult
				// fails here with ClassCastException.
				InfoByMonthChartResult result = (InfoByMonthChartResult) vo;
				ReceiverInfoByMonthUI ui = new ReceiverInfoByMonthUI();
				MonthandInfoByMonthChartResult monthAndResult = new MonthandInfoByMonthChartResult(
						"12", result);
				ui.setVO(monthAndResult);

				ui.setVisible();
			}

			@Override
			public Object queryFromServer() throws ServerActionException {
				// Also asks for twelve months, matching the "12" wrapper and the receivers'
				// 12-month average column.
				return ManageServerActionManager.getInstance()
						.getReceiversInfoByMonth(12);
			}

		};

		thread.execute();
	}

	@Override
	public Object getLookUpPK(String lookupText) {
		return null; // no lookup in this page
	}

	@Override
	public Object retrieveVO(Object key) throws ServerActionException {
		// The key is ignored, and every call asks the server for the current summary; the result
		// still has to be passed to setVO before anything is displayed.
		return ManageServerActionManager.getInstance()
				.getPurchasingInfoCenterResult();
	}
}
