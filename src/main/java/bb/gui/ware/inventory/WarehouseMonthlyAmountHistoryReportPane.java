/*
 * Home-page search pane that takes a comma-separated list of warehouse locations and opens a
 * report of month-end inventory amounts for each location over the last twelve months, plus one
 * row of transfer order amounts. The input is parsed directly in getSearchResultUI, and the server
 * queries run in an AbstractDetailThread's queryFromServer. That thread's actionPerformed opens
 * the report UI as a tab in the main window, so getSearchResultUI itself always returns null.
 */
package bb.gui.ware.inventory;

import bb.common.BB2Util;
import bb.common.InventoryMonthReport;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.AbstractDetailThread;
import bb.gui.swing.homepage.HomePageSingleRowSearchPane;
import bb.gui.ware.WareHouseUtil;

import free.MainUI;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TreeSet;

import javax.swing.JTextField;

public class WarehouseMonthlyAmountHistoryReportPane extends HomePageSingleRowSearchPane {
	public WarehouseMonthlyAmountHistoryReportPane() {
		super(WareHouseUtil.getString("WarehouseMonthlyAmountHistoryReportUI.Title"));
		((JTextField) getComponent()).setText("A, B, C");
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		String text = ((JTextField) getComponent()).getText().trim();
		// Blank input shows a location-required message and returns before any query.
		if (text.isEmpty()) {
			CommonUI.showMessage(this,
					WareHouseUtil.getString("WarehouseMonthlyAmountHistoryReportPane.LocationRequired"));
			return null;
		}
		String[] splits = text.split(",");
		// The TreeSet receives trimmed, uppercased names, which drops duplicates and sorts them,
		// so the input " b, a,,A " becomes [A, B]. Input of only commas leaves the set empty; then
		// no query runs and no message is shown.
		TreeSet<String> locations = new TreeSet<String>();
		for (int i = 0; i < splits.length; i++) {
			if (!splits[i].trim().isEmpty()) {
				locations.add(splits[i].trim().toUpperCase());
			}
		}

		if (!locations.isEmpty()) {
			AbstractDetailThread thread = new AbstractDetailThread(this) {

				@Override
				public Object queryFromServer() throws ServerActionException {
					WarehouseServerActionManager server = WarehouseServerActionManager.getInstance();

					ArrayList<WarehouseMonthlyAmountHistoryVO> data = new ArrayList<WarehouseMonthlyAmountHistoryVO>();
					int monthCount = 12;
					for (String location : locations) {
						WarehouseMonthlyAmountHistoryVO vo = new WarehouseMonthlyAmountHistoryVO();
						vo.setLocation(location);

						// Index 0 is the current month and index 11 is eleven months earlier. Each
						// month is bounded by its first and last date, and its amount is stored
						// under the month's first date.
						for (int monthIndex = 0; monthIndex < monthCount; monthIndex++) {
							Calendar calendar = Calendar.getInstance();
							calendar.setTime(new Date());
							calendar.add(Calendar.MONTH, -monthIndex);
							Date date = calendar.getTime();
							Date from = BB2Util.getMonthFirstDate(date);
							Date to = BB2Util.getMonthLastDate(date);

							// The total is fetched only when the count is positive, so a month
							// with no report costs one call and records zero; each location takes
							// between 12 and 24 server calls.
							int count = server.getLocationInventoryReportCount(from, to, "", "", location);
							BigDecimal amount = BigDecimal.ZERO;
							if (count > 0) {
								InventoryMonthReport result = server
										.getLocationInventoryReportTotal(from, to, "", "",
												location);
								amount = result.getEndAmount();
							}
							vo.setMonthAmount(from, amount);
						}

						data.add(vo);
					}

					// transfer order amounts per month

					Date[] fromDates = new Date[monthCount];
					Date[] toDates = new Date[monthCount];
					for (int monthIndex = 0; monthIndex < monthCount; monthIndex++) {
						Calendar calendar = Calendar.getInstance();
						calendar.setTime(new Date());
						calendar.add(Calendar.MONTH, -monthIndex);
						Date date = calendar.getTime();
						Date from = BB2Util.getMonthFirstDate(date);
						Date to = BB2Util.getMonthLastDate(date);
						fromDates[monthIndex] = from;
						toDates[monthIndex] = to;
					}
					// One call covers all twelve months by passing the month-end dates. Each
					// returned total is paired with the first date at the same index, so the
					// result must hold at most twelve values.
					BigDecimal[] toTotals = server.getTransferOrderInventoryAmount(toDates);
					WarehouseMonthlyAmountHistoryVO transferOrderVO = new WarehouseMonthlyAmountHistoryVO();
					transferOrderVO.setLocation(WareHouseUtil.getString("WarehouseMonthlyAmountHistoryReportUI.Transfer_Order"));
					for (int i = 0; i < toTotals.length; i++) {
						transferOrderVO.setMonthAmount(fromDates[i], toTotals[i]);
					}
					// The transfer order row is added after all location rows, under a localized
					// label in place of a location name.
					data.add(transferOrderVO);

					return data;
				}

				@SuppressWarnings("unchecked")
				@Override
				public void actionPerformed(Object vo) throws Exception {
					// Expects the list built in queryFromServer.
					ArrayList<WarehouseMonthlyAmountHistoryVO> data = (ArrayList<WarehouseMonthlyAmountHistoryVO>) vo;
					WarehouseMonthlyAmountHistoryReportUI ui = new WarehouseMonthlyAmountHistoryReportUI(data);
					MainUI.getInstance().showTab(ui);
				}
			};
			thread.execute();
		}
		return null;
	}
}
