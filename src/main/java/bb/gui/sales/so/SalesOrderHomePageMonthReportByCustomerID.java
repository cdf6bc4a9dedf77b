/*
 * Builds a home-page search pane that takes a month range, a sales-order status and a customer,
 * and returns a paged list UI of per-customer monthly sales-order amounts. The list UI reads its
 * four criteria back by index through getValue and sends them unchanged to the server for the
 * count, each page of rows and the grand sums. Its table has a customer ID and a name column, then
 * one column per month in the range. Its info pane shows two summary rows: the server's total over
 * all matches and a total added up on the client for the current page. checkInput rebuilds the
 * columns and the info pane, so a new month range gives new columns.
 */
package bb.gui.sales.so;

import bb.common.MonthSoOrArByCustomerResult;
import bb.common.YearMonthManager;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.base.DefaultListUITotalInfoPane;
import bb.gui.base.GeneralUtil;
import bb.gui.base.ListUIInfoPane;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.MonthSpinner;
import bb.gui.swing.NumberwithTwoRenderer;
import bb.gui.swing.PagingNavigatorPane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.swing.renderer.CVAddressRenderer;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JSpinner;

import twaver.ElementAttribute;
import twaver.table.TTable;

public class SalesOrderHomePageMonthReportByCustomerID extends HomePageMultiRowSearchPane {
	public SalesOrderHomePageMonthReportByCustomerID() {
		// The labels and components are matched by position. getSearchResultUI casts input
		// components 0 and 1 to MonthSpinner, so these two spinners must stay first. The status
		// combo offers five choices, and one of them is ALL.
		super(new String[] { SalesUtil.getString("SalesOrderHomePageMonthReportByCustomerID.MonthFrom"),
				SalesUtil.getString("SalesOrderHomePageMonthReportByCustomerID.To"),
				SalesUtil.getString("SalesOrderHomePageMonthReportByCustomerID.SOStatus"),
				SalesUtil.getString("SalesOrderHomePageMonthReportByCustomerID.CustomerID") }, new JComponent[] {
				new MonthSpinner(), new MonthSpinner(),
				new GeneralStatusComboBox(new String[] { "OPEN", "NOT REVIEWED", "CLOSED", "CANCELLED", "ALL" }),
				new AddressBrowserPickPane() }, SalesUtil
				.getString("SalesOrderHomePageMonthReportByCustomerID.SearchCustomerMonthStatReport"));
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		final MonthSpinner dateFrom = (MonthSpinner) getInputComponent(0);
		final MonthSpinner dateTo = (MonthSpinner) getInputComponent(1);

		// Each failed check shows a message, moves focus to the spinner at fault and returns null,
		// so no result UI is built. For example, From in month 5 and To in month 3 of the same
		// year fails the third check, and focus goes to To.
		Date fromDate = dateFrom.getDate();
		Date toDate = dateTo.getDate();
		if (fromDate == null) {
			ClientUtil.showMessage(this,
					SalesUtil.getString("SalesOrderHomePageMonthReportByCustomerID.FromMonthCannotbeempty"));
			((JSpinner.DateEditor) dateFrom.getEditor()).getTextField().requestFocus();
			return null;
		} else if (toDate == null) {
			ClientUtil.showMessage(this,
					SalesUtil.getString("SalesOrderHomePageMonthReportByCustomerID.ToMonthCannotbeempty"));
			((JSpinner.DateEditor) dateTo.getEditor()).getTextField().requestFocus();
			return null;
		} else if (toDate.before(fromDate)) {
			ClientUtil.showMessage(this,
					SalesUtil.getString("SalesOrderHomePageMonthReportByCustomerID.ToMonthCannotbeearlierthanFrom"));
			((JSpinner.DateEditor) dateTo.getEditor()).getTextField().requestFocus();
			return null;
		}

		// getInfoPane uses fromDate and toDate from this outer method, which were checked above.
		// The other members read their criteria through getValue.
		SOMonthStatListUI ui = new SOMonthStatListUI() {

			// The page that getCurrentPageTotal fetched and summed.
			private Collection datas = null;

			private Date getFromDate() {
				return (Date) getValue(0);
			}

			private Date getToDate() {
				return (Date) getValue(1);
			}

			private String getSoStatus() {
				return (String) getValue(2);
			}

			private String getCustomerId() {
				return (String) getValue(3);
			}

			@Override
			protected TTable createTable() {
				final HyperElementTable table = new HyperElementTable();
				initTable(table, getFromDate(), getToDate());
				return table;
			}

			@Override
			public boolean checkInput() throws ServerActionException {
				final HyperElementTable table = (HyperElementTable) getTable();
				initTable(table, getFromDate(), getToDate());
				((DefaultListUITotalInfoPane) infoPane).clear();
				infoPane = initInfoPane(getFromDate(), getToDate());
				return true;
			}

			// The count and queryFromServer pass the same four criteria, so the row count matches
			// the pages the server returns.
			public int getTotalCount() throws ServerActionException {
				return SalesServerActionManager.getInstance().getMonthSOByCustomerCount(getFromDate(), getToDate(),
						getSoStatus(), getCustomerId());
			}

			public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
				return SalesServerActionManager.getInstance().findMonthSOByCustomer(getFromDate(), getToDate(),
						getSoStatus(), getCustomerId(), firstIndex, maxLength);
			}

			@Override
			public Object getInfoPaneData() throws ServerActionException {
				// Returns a two-element collection: first the server's grand total row, with the
				// localized Total text as its ID and an empty name, then the page-total row. setVO
				// in the info pane installs both rows through its Collection branch.
				final Map<String, BigDecimal> map = SalesServerActionManager.getInstance().getMonthSOByCustomerSum(
						getFromDate(), getToDate(), getSoStatus(), getCustomerId());
				final MonthSoOrArByCustomerResult result = new MonthSoOrArByCustomerResult();
				result.setCustomerId(SalesUtil.getString("SalesOrderHomePageMonthReportByCustomerID.Total"));
				result.setCustomerName("");
				result.setMonthAmountMap(map);
				final Collection<MonthSoOrArByCustomerResult> results = new ArrayList<MonthSoOrArByCustomerResult>();
				results.add(result);
				results.add(getCurrentPageTotal());
				return results;
			}

			// The current page is fetched again from the server rather than read from the table's
			// rows. firstIndex is the current page times the page length: page 2 with length 20
			// gives firstIndex 40 and up to 20 rows.
			private MonthSoOrArByCustomerResult getCurrentPageTotal() throws ServerActionException {
				final PagingNavigatorPane pagingPane = this.getPagingPane();
				final int firstIndex = pagingPane.getCurrentPage() * pagingPane.getPageLength();
				final int maxLength = pagingPane.getPageLength();

				datas = SalesServerActionManager.getInstance().findMonthSOByCustomer(getFromDate(), getToDate(),
						getSoStatus(), getCustomerId(), firstIndex, maxLength);
				Iterator<MonthSoOrArByCustomerResult> it = datas.iterator();
				Map<String, BigDecimal> map = new HashMap<String, BigDecimal>();
				// Amounts are added per month key across all rows. A key seen for the first time
				// starts at ZERO. For example, rows {A:100, B:50} and {A:25} give {A:125, B:50}.
				// The result holds every key from any row.
				while (it.hasNext()) {
					MonthSoOrArByCustomerResult data = it.next();
					Map<String, BigDecimal> dataMap = data.getMonthAmountMap();
					Iterator<String> mapKeyIt = dataMap.keySet().iterator();
					while (mapKeyIt.hasNext()) {
						String key = mapKeyIt.next();
						BigDecimal money = dataMap.get(key);
						BigDecimal total = map.get(key);
						if (total == null) {
							total = BigDecimal.ZERO;
						}
						total = total.add(money);
						map.put(key, total);
					}
				}
				final MonthSoOrArByCustomerResult result = new MonthSoOrArByCustomerResult();
				result.setCustomerId(GeneralUtil.getString("General.PageTotalColon"));
				result.setCustomerName("");
				result.setMonthAmountMap(map);
				return result;
			}

			@Override
			public ListUIInfoPane getInfoPane() {
				return initInfoPane(fromDate, toDate);
			}

			// The info pane takes its columns from initTableColumns, so its summary rows line up
			// with the main table's columns for the same range.
			private ListUIInfoPane initInfoPane(final Date monthFrom, final Date monthTo) {
				final ListUIInfoPane infopane = new DefaultListUITotalInfoPane(this) {
					@Override
					protected ArrayList<ElementAttribute> getAttribute() {
						return initTableColumns(monthFrom, monthTo);
					}

					@Override
					protected void setVO(Object data, HyperElementTable table) {
						// The data box is cleared before new data is added, so rows do not pile up
						// between refreshes. Data that is neither a result nor a Collection is
						// ignored.
						if (data instanceof MonthSoOrArByCustomerResult) {
							table.getDataBox().clear();
							table.addElement(data);
						} else if (data instanceof Collection) {
							table.getDataBox().clear();
							table.installTableData(data);
						}
					}

					@Override
					protected ArrayList<Integer> getNoNeedRendererColumns() {
						final ArrayList<Integer> list = new ArrayList<Integer>();
						list.add(0);
						return list;
					}
				};
				return infopane;
			}

			/* 初始化表格列 */
			private ArrayList<ElementAttribute> initTableColumns(Date monthFrom, Date monthTo) {
				// The two fixed columns come first, then one column per month that getYearMonths
				// returns. If either date is null, only the two fixed columns are built.
				final ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();

				final String prefix = "bb2.";
				att.add(HyperElementTable.createClientProperty(prefix + "customerId", StringUtil.removeLastColon(SalesUtil
						.getString("SalesOrderHomePageMonthReportByCustomerID.CustomerID")), false,
						new CVAddressRenderer()));
				att.add(HyperElementTable.createClientProperty(prefix + "customerName", SalesUtil.getString(
						"SalesOrderHomePageMonthReportByCustomerID.Name"), false));
				if (monthFrom != null && monthTo != null) {
					final Set<String> months = YearMonthManager.getYearMonths(monthFrom, monthTo);
					Iterator<String> it = months.iterator();
					while (it.hasNext()) {
						String month = it.next();
						att.add(createMonthColumn(month));
					}
				}
				return att;
			}

			/* 初始化表格 */
			private void initTable(HyperElementTable table, Date monthFrom, Date monthTo) {
				final ArrayList<ElementAttribute> att = initTableColumns(monthFrom, monthTo);

				// Columns are registered before the model is reset and the extended columns are
				// set up, so the reset picks up the new column set.
				table.registerElementClassAttributes(BB2Node.class, att);

				table.getTableModel().reset();
				table.initExtendColumn();
				table.setEditable(true);
			}

			/**
			 * 创建指定月份的列。一个月份占一个列。
			 */
			private ElementAttribute createMonthColumn(String month) {
				// In a Chinese locale the localized year and month markers are placed after yyyy
				// and after MM. Other locales get a four-digit year, a hyphen and a two-digit
				// month.
				String YEAR_MARKER = CompanySettingsUtil.getString("AbstractBarChart.YEAR");
				String MONTH_MARKER = CompanySettingsUtil.getString("AbstractBarChart.MONTH");

				Date date = YearMonthManager.getMonthFirstDate(month);
				String monthDisplayName = "";
				if (ClientContext.isChineseLocale()) {
					monthDisplayName = new SimpleDateFormat("yyyy" + YEAR_MARKER + "MM" + MONTH_MARKER).format(date);
				} else {
					monthDisplayName = new SimpleDateFormat("yyyy-MM").format(date);
				}

				// The month string becomes the part after @ in the property name, which points
				// into the row's monthAmountMap. Amounts are drawn by NumberwithTwoRenderer.
				final ElementAttribute attr = HyperElementTable.createClientProperty("bb2.monthAmountMap@" + month,
						monthDisplayName, false, new NumberwithTwoRenderer());
				attr.setExtraWidthAssignable(false);
				return attr;
			}

		};
		return ui;
	}

}
