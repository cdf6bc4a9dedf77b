/*
 * Shows purchase-order on-time figures in a window, with a row of lookup fields above a table and
 * the currency on the right. The lookup fields are a month count, a day range and three list
 * checkboxes. The constructor lays out the components and fills in default field values. The Look
 * Up button and retrieveVO both turn the fields into an OnTimeAgent through createAgent and ask
 * ManageServerActionManager for a PurchaseOnTimeResult. setVO then loads that result's items into
 * the table and its currency into the display field, and keeps the result in vo.
 */
package bb.gui.pur.po;

import bb.common.OnTimeAgent;
import bb.common.PurchaseOnTimeResult;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.company.CompanySettingConst;
import bb.gui.pur.PurchasingUtil;
import bb.gui.sales.SalesUtil;
import bb.gui.server.ManageServerActionManager;
import bb.gui.swing.AbstractDetailThread;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.Border;

import org.apache.commons.lang.NumberUtils;

/**
 * Works as a DetailUI, so data can also be fetched through retrieveVO; the key passed there is not
 * used by this window.
 */
public class PurchaseOnTimeUI extends ClientUI implements DetailUI {
	Border border = ClientUtil.createTitleBorder(PurchasingUtil.getString("PurchaseOrderOnTimeUI.PurchaseOrdersOnTime"),
			new Insets(0, 5, 10, 5));
	JPanel mainPane = new JPanel();
	JPanel topPane = new JPanel(new BorderLayout());
	JPanel currencyPane = new JPanel(new TableLayout());
	PurchaseOnTimeTable table = new PurchaseOnTimeTable();
	JScrollPane scroll = new JScrollPane();
	ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("help,refresh|close");
	BB2UIButton btnLookup = new BB2UIButton();
	JPanel lookupPane = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
	JLabel lbCurrency = new JLabel(SalesUtil.getString("SalesOnTimeUI.Currency")); //$NON-NLS-1$
	JLabel lbMonth = new JLabel(SalesUtil.getString("SalesOnTimeUI.IntheRecentMonth")); //$NON-NLS-1$
	JLabel lbPositiveDate = new JLabel(SalesUtil.getString("SalesOnTimeUI.to")); //$NON-NLS-1$
	JLabel lbNegativeDate = new JLabel(SalesUtil.getString("SalesOnTimeUI.Days")); //$NON-NLS-1$
	JLabel lbExplainDate = new JLabel(SalesUtil.getString("SalesOnTimeUI.Delaydaysyoucanreceive")); //$NON-NLS-1$
	JLabel lbFiscalYear = new JLabel(SalesUtil.getString("SalesOnTimeUI.ListFiscalYear")); //$NON-NLS-1$
	JLabel lbYeartoDate = new JLabel(SalesUtil.getString("SalesOnTimeUI.ListYearToDate")); //$NON-NLS-1$
	JLabel lbMonthAvg = new JLabel(SalesUtil.getString("SalesOnTimeUI.ListMonthAvg")); //$NON-NLS-1$
	DisplayTextField txtCurrency = new DisplayTextField();
	JTextField txtMonth = new JTextField(3);
	/**
	 * Upper bound of the day range; its integer value becomes the agent's day2.
	 */
	JTextField txtPositiveDate = new JTextField(3);
	/**
	 * Lower bound of the day range, placed first in the row and defaulting to a negative number;
	 * its integer value becomes the agent's day1.
	 */
	JTextField txtNegtiveDate = new JTextField(3);
	JCheckBox cbFiscalYear = new JCheckBox();
	JCheckBox cbYeartoDate = new JCheckBox();
	JCheckBox cbMonthAvg = new JCheckBox();
	/**
	 * Last result passed to setVO; null until a lookup returns data.
	 */
	PurchaseOnTimeResult vo = null;

	public PurchaseOnTimeUI() {
		super();
		init();
		setTitle(PurchasingUtil.getString("PurchaseOrderOnTimeUI.PurchaseOrdersOnTime")); //$NON-NLS-1$
		ClientUtil.setupWindow(this);
	}

	/**
	 * Expects a non-null result, because getItems is called on it at once.
	 */
	public void setVO(final PurchaseOnTimeResult vo) {
		this.vo = vo;
		final List items = vo.getItems();
		table.installTableData(items);
		txtCurrency.setText(vo.getCurrency());
		txtMonth.setText(txtMonth.getText());
		txtPositiveDate.setText(txtPositiveDate.getText());
		txtNegtiveDate.setText(txtNegtiveDate.getText());
		cbFiscalYear.setSelected(cbFiscalYear.isSelected());
		cbMonthAvg.setSelected(cbMonthAvg.isSelected());
		cbYeartoDate.setSelected(cbYeartoDate.isSelected());
	}

	void init() {
		this.setLayout(new BorderLayout());
		add(mainPane, BorderLayout.CENTER);
		mainPane.setLayout(new BorderLayout());
		mainPane.setBorder(border);
		scroll.getViewport().add(table);
		mainPane.add(scroll, BorderLayout.CENTER);
		mainPane.add(topPane, BorderLayout.NORTH);

		btnLookup.setToolTipText(SalesUtil.getString("SalesOnTimeUI.TogetanewOnTimeList")); //$NON-NLS-1$
		btnLookup.setText(SalesUtil.getString("SalesOnTimeUI.LookUp")); //$NON-NLS-1$
		btnLookup.setIcon(IconStore.SEARCH_ICON);
		btnLookup.setMnemonic('L');
		lookupPane.add(lbMonth);
		lookupPane.add(txtMonth);
		lookupPane.add(lbNegativeDate);
		lookupPane.add(txtNegtiveDate);
		lookupPane.add(lbPositiveDate);
		lookupPane.add(txtPositiveDate);
		lookupPane.add(lbExplainDate);
		lookupPane.add(lbFiscalYear);
		lookupPane.add(cbFiscalYear);
		lookupPane.add(lbYeartoDate);
		lookupPane.add(cbYeartoDate);
		lookupPane.add(lbMonthAvg);
		lookupPane.add(cbMonthAvg);
		lookupPane.add(btnLookup);
		currencyPane.add(lbCurrency);
		currencyPane.add(txtCurrency);
		// By default the window covers the last two months, with all three list options checked.
		txtMonth.setText("2"); //$NON-NLS-1$
		// The day range defaults to plus and minus the company's overdue-day setting, or 5 when no
		// settings are loaded; for example, a setting of 7 gives 7 here and -7 in the lower field.
		txtPositiveDate.setText(""
				+ (CompanySettingConst.getCompanySettings() == null ? 5 : CompanySettingConst.getCompanySettings()
						.getDaysOverdue().byteValue()));
		txtNegtiveDate.setText("-"
				+ (CompanySettingConst.getCompanySettings() == null ? 5 : CompanySettingConst.getCompanySettings()
						.getDaysOverdue().byteValue()));
		cbFiscalYear.setSelected(true);
		cbMonthAvg.setSelected(true);
		cbYeartoDate.setSelected(true);
		topPane.add(lookupPane, BorderLayout.WEST);
		topPane.add(currencyPane, BorderLayout.EAST);

		add(windowButtonPane, BorderLayout.SOUTH);
		btnLookup.addActionListener(new ActionListener() {
			public void actionPerformed(final ActionEvent e) {
				btnLookup_Action();
			}
		});
	}

	/**
	 * Builds the search from the fields, or shows the invalid-month message and returns null. Used
	 * by the Look Up button and by retrieveVO.
	 */
	private OnTimeAgent createAgent() {
		// NumberUtils.stringToInt returns 0 for text that is not an integer, so a blank or
		// non-numeric month fails the check below, while a bad day field simply becomes 0.
		final int monthNumber = NumberUtils.stringToInt(txtMonth.getText());
		final int positiveNumber = NumberUtils.stringToInt(txtPositiveDate.getText());
		final int negativeNumber = NumberUtils.stringToInt(txtNegtiveDate.getText());
		final boolean fiscalYear = cbFiscalYear.isSelected();
		final boolean yeartoDate = cbYeartoDate.isSelected();
		final boolean monthAvg = cbMonthAvg.isSelected();
		if (monthNumber < 1) {
			CommonUI.showMessage(this, (SalesUtil.getString("SalesOnTimeUI.InvalidMonth") + " " + txtMonth.getText())); //$NON-NLS-1$
			return null;
		}
		final OnTimeAgent agent = new OnTimeAgent();
		// The lower field maps to day1 and the upper field to day2; with the defaults of -5 and 5,
		// the agent gets day1 = -5 and day2 = 5.
		agent.setDay1(negativeNumber);
		agent.setDay2(positiveNumber);
		agent.setList12MonthAvg(monthAvg);
		agent.setListFiscalYear(fiscalYear);
		agent.setListYearToDate(yeartoDate);
		agent.setMonths(monthNumber);
		return agent;
	}

	/**
	 * Stops when createAgent rejects the month, since createAgent has already shown the message.
	 */
	private void btnLookup_Action() {
		final OnTimeAgent agent = createAgent();
		if (agent == null) {
			return;
		}

		// The anonymous AbstractDetailThread supplies the server query in queryFromServer and the
		// handling of its result in actionPerformed; execute starts it.
		new AbstractDetailThread(this) {
			public void actionPerformed(final Object vo) throws Exception {
				if (vo == null) {
					CommonUI.showNoData(PurchaseOnTimeUI.this);
					// A null result closes the whole window after the no-data message, not only
					// the lookup.
					PurchaseOnTimeUI.this.dispose();
				} else {
					setVO((PurchaseOnTimeResult) vo);
				}
			}

			public Object queryFromServer() throws ServerActionException {
				return ManageServerActionManager.getInstance().getPurchaseOnTimeResult(agent);
			}
		}.execute();
	}

	/**
	 * 現在の入力内容から検索条件を作成し、サーバーから結果を取得する。
	 */
	public Object retrieveVO(final Object key) throws ServerActionException {
		// Built like the Look Up button's search, so a month below 1 is refused with the same message.
		final OnTimeAgent agent = createAgent();
		// Returns null without contacting the server when the month is invalid.
		if (agent == null) {
			return null;
		}
		return ManageServerActionManager.getInstance().getPurchaseOnTimeResult(agent);
	}

	/**
	 * Lookup by text is not offered here, so every input gives null.
	 */
	public Object getLookUpPK(String text) {
		return null;
	}
}
