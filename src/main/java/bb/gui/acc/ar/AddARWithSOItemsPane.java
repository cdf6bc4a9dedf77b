/*
 * Collects a customer, currency and date range, asks the server for sales order items without an
 * invoice and, if any are found, builds an AddARWithSOItemsListUI loaded with them. add must
 * succeed before getFollowingUI, because getFollowingUI copies the values add stores in the id,
 * currency, date and salesOrders fields.
 */
package bb.gui.acc.ar;

import bb.common.SalesOrderVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.base.CurrencyComboBox;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.TableLayout;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.util.Collection;
import java.util.Date;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class AddARWithSOItemsPane extends AddActionPane {

	private AddressBrowserPickPane txtCustomerId = new AddressBrowserPickPane();

	private CurrencyComboBox txtCurrency = new CurrencyComboBox();

	private JDatePicker txtDateFrom = new JDatePicker(ClientUtil
			.getMonthFirstDay());

	private JDatePicker txtDateTo = new JDatePicker();

	JPanel mainPane = new JPanel(new TableLayout());

	String id = "";

	String currency = "";

	Date dateFrom = null;

	Date dateTo = null;
	
	Collection<SalesOrderVO> salesOrders = null;

	public AddARWithSOItemsPane() {
		setLayout(new BorderLayout());
		add(mainPane);
		mainPane.add(new JLabel(WareHouseUtil
				.getString("UWShipperOverviewPane.CustomerID")));
		mainPane.add(txtCustomerId);
		mainPane.add(new JLabel(ClientUtil
				.getRequisiteLabelString(AccountingUtil
						.getString("APHomePageAuditSearchPane.Currency"))));
		mainPane.add(txtCurrency);
		mainPane
				.add(new JLabel(
						AccountingUtil
								.getString("ARHomePageSalesCodeCommissionSearchPane.From")));
		mainPane.add(txtDateFrom);
		mainPane.add(new JLabel(
				AccountingUtil
						.getString("ARHomePageSalesCodeCommissionSearchPane.To")));
		mainPane.add(txtDateTo);
	}

	/**
	 * Only the currency is required; customer and dates go to the server as entered. The last two
	 * query arguments are 0 and Integer.MAX_VALUE. A null or empty result shows a no-data message
	 * and returns false, so the flow stays on this pane.
	 */
	@Override
	public boolean add() throws Exception {
		if (txtCurrency.getSelectedItem() == null
				|| "".equalsIgnoreCase(txtCurrency.getSelectedItem().toString())) {
			CommonUI.showInputRequied(txtCurrency, AccountingUtil
					.getString("APHomePageAuditSearchPane.Currency"));
			return false;
		} else {
			id = txtCustomerId.getText();
			currency = (String) txtCurrency.getSelectedItem();
			dateFrom = txtDateFrom.getDate();
			dateTo = txtDateTo.getDate();
			salesOrders = SalesServerActionManager.getInstance()
					.findSalesOrderItemsWithoutInvoice(id, currency, dateFrom,
							dateTo, 0, Integer.MAX_VALUE);
			if (salesOrders == null || salesOrders.isEmpty()) {
				CommonUI.showNoData(this);
				return false;
			} else {
				return true;
			}
		}
	}

	/**
	 * Copies the stored search values into the data holder; setVO then fills the list window's
	 * table and customer fields.
	 */
	@Override
	public ClientUI getFollowingUI() throws Exception {
		AddARWithSOItemsListUI.AddARWithSOItemsListUIData data = new AddARWithSOItemsListUI.AddARWithSOItemsListUIData();
		AddARWithSOItemsListUI ui = new AddARWithSOItemsListUI();
		data.setCurrency(currency);
		data.setDateFrom(dateFrom);
		data.setDateTo(dateTo);
		data.setSalesOrders(salesOrders);
		data.setId(id);
		ui.setVO(data);
		return ui;
	}

	/**
	 * Also used by AddARWithSOItemsListUI as its window title.
	 */
	public static String getAddTitle() {
		return AccountingUtil.getString("AddARWithSOItemsPane.AddARWithSOItems");
	}


}
