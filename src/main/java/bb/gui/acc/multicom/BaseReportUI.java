/*
 * Builds a consolidated multi-company report table in Swing. The table has a description column,
 * one amount column per subcompany (optionally under group headers), a mother company column and a
 * total column. Refresh empties the table and both maps, then starts a ReportWorkerThread on this
 * UI; subclasses implement setupData and can build the table with initColumns, initRowHeaders,
 * addUpSubCompanyBalance, addRowsByCategory and fillTotals, in that order. subCompanies ties each
 * subcompany column to its VO, and currencies caches each subcompany's currency: getColumnHeader
 * fills it and addUpSubCompanyBalance reads it. The name/ID and currency options only relabel
 * headers, while the month and mother-currency options reload all data.
 */
package bb.gui.acc.multicom;

import bb.common.AccountsChartMappingVO;
import bb.common.AmountsStatementResult;
import bb.common.BizBoxServer;
import bb.common.CompanyVO;
import bb.common.CurrencyVO;
import bb.common.ServerAction;
import bb.common.SubcompanyVO;
import bb.gui.ClientUtil;
import bb.gui.FontStyle;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.GLMonthComboBox;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.AddressServerActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.ServerActionUtil;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.ColumnGroup;
import bb.gui.swing.GroupableTableColumnModel;
import bb.gui.swing.GroupableTableHeaderUI;
import bb.gui.swing.NumberwithTwoRenderer;
import bb.gui.swing.WrapLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

import twaver.table.TTable;
import twaver.table.TTableColumn;

public abstract class BaseReportUI extends ClientUI implements
		PrintableDetailUI {
	/**
	 * Column 0 prefix that marks a category total row; in its second pass fillTotals writes into
	 * such a row the sum of the type totals above it, then restarts the sum.
	 */
	protected static final String TOTAL_FLAG_CATEGORY = "bb2.total.category";
	/**
	 * Column 0 prefix of the type subtotal rows that addRowsByCategory emits; fillTotals writes
	 * into such a row the sum of the numbers above it, and the row header renderer turns it into
	 * an indented "total of" label.
	 */
	protected static final String TOTAL_FLAG_TYPE = "bb2.total.type";

	protected ButtonPane buttonPane = ButtonPaneFactory
			.createButtonPane("help,print,refresh|close");

	/**
	 * Shades even rows light gray unless selected; odd unselected rows are reset to the table
	 * background, because renderer components are reused and would otherwise keep the gray from an
	 * earlier cell.
	 */
	protected TTable table = new TTable() {
		public Component prepareRenderer(TableCellRenderer renderer,
				int row, int col) {
			Component component = super.prepareRenderer(renderer, row, col);
			if (!isRowSelected(row)) {
				Color color = getBackground();
				if (row % 2 == 0)
					color = new Color(0xee, 0xee, 0xee);
				component.setBackground(color);
			}
			return component;
		}

	};

	protected JPanel optionPane = new JPanel(new WrapLayout(
			WrapLayout.LEADING, 10, 0));

	/**
	 * Renderer for the description column: marker values become localized total labels through
	 * getI18nRowHeaderString, and every header is shown in upper case.
	 */
	protected DefaultTableCellRenderer rowHeaderRenderer = new DefaultTableCellRenderer() {
		public Component getTableCellRendererComponent(JTable table,
				Object value, boolean isSelected, boolean hasFocus,
				int row, int column) {
			super
					.getTableCellRendererComponent(table, value, isSelected,
							hasFocus, row, column);
			setText(getI18nRowHeaderString(value).toUpperCase());
			return this;
		}
	};

	private JCheckBox cbShowGrid = new JCheckBox(AccountingUtil
			.getString("BalanceSheetReportUI.ShowGrid"));
	private JRadioButton rbSubcompanyName = new JRadioButton(
			AccountingUtil
					.getString("BalanceSheetReportUI.UseSubcompanyName"),
			false);
	private JRadioButton rbSubcompanyID = new JRadioButton(
			AccountingUtil
					.getString("BalanceSheetReportUI.UseSubcompanyID"),
			true);
	private JCheckBox cbCurrency = new JCheckBox(
			AccountingUtil
					.getString("BalanceSheetReportUI.ShowCurrency"), true);
	private JCheckBox cbUseMotherCurrency = new JCheckBox(
			AccountingUtil
					.getString("BalanceSheetReportUI.UseMotherCompanyCurrency"),
			true);

	/**
	 * Month whose balances are requested from each subcompany server through getSelectedMonth.
	 */
	private GLMonthComboBox cbMonth = new GLMonthComboBox();

	// the subcompany column is the key
	protected Hashtable<TTableColumn, SubcompanyVO> subCompanies = new Hashtable<TTableColumn, SubcompanyVO>();
	/**
	 * Per-refresh cache of each subcompany's currency, filled lazily by getColumnHeader so every
	 * subcompany costs its server lookups only once.
	 */
	protected Hashtable<SubcompanyVO, CurrencyVO> currencies = new Hashtable<SubcompanyVO, CurrencyVO>();

	public BaseReportUI() {
		// Must run before the click below, since the refresh listener that loads the data is
		// registered here.
		initComponents();
		// Starts the first load at construction.
		buttonPane.getRefreshButton().doClick();
		ClientUtil.setupWindow(this);
	}

	private void initComponents() {
		table.setTableBodyPopupMenuFactory(null);
		table.setTableHeaderPopupMenuFactory(null);
		addComponentListener(new ComponentAdapter() {
			public void componentResized(ComponentEvent e) {
				packTable();
			}
		});

		buttonPane.getRefreshButton().addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						// initColumns only appends columns and rows are only appended too, so
						// without this clearing a refresh would duplicate them; the maps are
						// cleared so no entry points at a removed column or holds a stale
						// currency.
						table.getTableModel().clearRawData();
						table.getTableModel().clearAllColumns();
						subCompanies.clear();
						currencies.clear();

						// The worker receives this UI; the data is loaded on that thread, not on
						// the event thread.
						new ReportWorkerThread(BaseReportUI.this)
								.start();
					}
				});

		JPanel centerPane = new JPanel(new BorderLayout());
		centerPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0,
				10));
		centerPane.add(new JScrollPane(table), BorderLayout.CENTER);
		add(centerPane, BorderLayout.CENTER);
		add(buttonPane, BorderLayout.SOUTH);

		optionPane.setBorder(ClientUtil.createTitleBorder("", new Insets(
				1, 0, 0, 0)));
		JPanel optionParentPane = new JPanel(new BorderLayout());
		optionParentPane.add(optionPane, BorderLayout.CENTER);
		optionParentPane.setBorder(BorderFactory.createEmptyBorder(10, 10,
				0, 10));
		add(optionParentPane, BorderLayout.NORTH);

		// The grid starts in the checkbox's initial state, which is unchecked.
		table.setShowGrid(cbShowGrid.isSelected());
		optionPane.add(cbShowGrid);
		cbShowGrid.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				table.setShowGrid(cbShowGrid.isSelected());
			}
		});

		ButtonGroup group = new ButtonGroup();
		group.add(rbSubcompanyName);
		group.add(rbSubcompanyID);
		optionPane.add(rbSubcompanyName);
		optionPane.add(rbSubcompanyID);
		optionPane.add(cbCurrency);
		optionPane.add(cbUseMotherCurrency);
		optionPane.add(cbMonth);

		// Revalidating on resize lets WrapLayout move the option controls onto a new line when the
		// panel narrows.
		optionPane.addComponentListener(new ComponentAdapter() {
			public void componentResized(ComponentEvent e) {
				optionPane.revalidate();
				optionPane.repaint();
			}
		});

		// Shared by the options that only change labels: headers are rebuilt from the data already
		// loaded, with no server reload.
		ActionListener listener = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					updateColumnHeaders();
					table.getTableHeader().resizeAndRepaint();
				} catch (Exception ex) {
					ClientUtil.showException(BaseReportUI.this, ex);
				}
			}
		};

		// The mother-currency option changes the amounts themselves, since they are converted in
		// addUpSubCompanyBalance, so it needs a full refresh, as the month does.
		cbUseMotherCurrency.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				buttonPane.getRefreshButton().doClick();
			}
		});
		rbSubcompanyName.addActionListener(listener);
		rbSubcompanyID.addActionListener(listener);
		cbCurrency.addActionListener(listener);
		cbMonth.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				buttonPane.getRefreshButton().doClick();
			}
		});
	}

	public TTable getTable() {
		return table;
	}

	public void packTable() {
		// Deferred onto the event thread so it runs after pending model changes and may be called
		// from a resize or from another thread.
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				table.packAllColumns(true);
			}
		});
	}

	/**
	 * Total markers become an indented localized label: "bb2.total.type Assets" keeps the text
	 * after the first space, "Assets", passes it to the TotalOf message and prefixes 48 spaces. A
	 * null value gives an empty string, and any other value its toString.
	 */
	public String getI18nRowHeaderString(Object value) {
		String result = null;
		if (value instanceof String
				&& ((String) value).startsWith("bb2.total.")) {
			String text = (String) value;
			text = text.substring(text.indexOf(" ")).trim();
			String accountType = AccountingUtil.getString(
					"BalanceSheetReportUI.TotalOf", text);
			String space = "            ";
			result = space + space + space + space + accountType;
		} else if (value == null) {
			result = "";
		} else {
			result = value.toString();
		}
		return result;
	}

	// refresh the display names of all columns from the current options
	private void updateColumnHeaders() throws Exception {
		// Relabels each subcompany column from its VO under the current name/ID and currency
		// options.
		Iterator it = subCompanies.keySet().iterator();
		while (it.hasNext()) {
			TTableColumn column = (TTableColumn) it.next();
			SubcompanyVO vo = subCompanies.get(column);
			column.setDisplayName(getColumnHeader(vo));
		}
		// Relies on initColumns adding the mother company column and the total column last, in
		// that order.
		table.getColumnByIndex(table.getColumnCount() - 2).setDisplayName(
				getMotherCompanyColumnHeader());
		table.getColumnByIndex(table.getColumnCount() - 1).setDisplayName(
				getTotalColumnHeader());
		// Publishes the model so the new labels show, then repacks because header widths change.
		table.getTableModel().publishData();
		packTable();
	}

	/**
	 * HTML header of a subcompany column: ID or name, then the ownership percent and, if the
	 * currency is shown, the currency the amounts are in. With mother currency on, every
	 * subcompany column shows the mother's currency.
	 */
	protected String getColumnHeader(SubcompanyVO vo) throws Exception {
		String header = "<html>" + "<center>";
		if (rbSubcompanyID.isSelected()) {
			header += vo.getAddressID();
		} else {
			header += vo.getCompanyName();
		}
		header += "<br>"
				+ ClientUtil.getNumberString(vo.getOwnershipPercent(), 2)
				+ "%";
		// Two server lookups: the subcompany address gives a currency code, which then gives the
		// currency record whose exchange rate addUpSubCompanyBalance uses.
		if (!currencies.containsKey(vo)) {
			String currency = AddressServerActionManager
					.getInstance()
					.getCustomerVendorAddressById(vo.getAddressID())
					.getCurrency();
			CurrencyVO currencyVO = CompanySettingServerActionManager
					.getInstance().getCurrencyByPk(currency);
			currencies.put(vo, currencyVO);
		}
		if (cbCurrency.isSelected()) {
			String subCompanyCurrency = currencies.get(vo).getCurrency();
			String motherCompanyCurrency = CompanySettingServerActionManager
					.getInstance().getCompanySettings().getCurrency();
			if (cbUseMotherCurrency.isSelected()) {
				header += "<br>" + motherCompanyCurrency;
			} else {
				header += "<br>" + subCompanyCurrency;
			}
		}
		return header;
	}

	/**
	 * Unlike a subcompany header, this one is not centered and has no ownership percent.
	 */
	private String getMotherCompanyColumnHeader() throws Exception {
		String header = "<html>";
		CompanyVO companyVO = CompanySettingServerActionManager
				.getInstance().getCompanySettings();
		if (rbSubcompanyID.isSelected()) {
			header += companyVO.getId();
		} else {
			header += companyVO.getCompanyName();
		}
		if (cbCurrency.isSelected()) {
			header += "<br>" + companyVO.getCurrency();
		}
		return header;
	}

	/**
	 * The total column is always labeled with the mother company currency, since balanceTotal is
	 * kept in that currency.
	 */
	private String getTotalColumnHeader() throws Exception {
		String header = "<html>"
				+ AccountingUtil.getString("BalanceSheetReportUI.TotalColumn");
		CompanyVO companyVO = CompanySettingServerActionManager
				.getInstance().getCompanySettings();
		if (cbCurrency.isSelected()) {
			header += "<br>" + companyVO.getCurrency();
		}
		return header;
	}

	protected String getSelectedMonth() {
		return cbMonth.getSelectedItem().toString();
	}

	protected void addMotherCompanyColumn() throws Exception {
		String motherCompanyHeader = getMotherCompanyColumnHeader();
		TTableColumn motherCompanyColumn = new TTableColumn(
				motherCompanyHeader);
		motherCompanyColumn.setSortable(false);
		motherCompanyColumn.setExtraWidthAssignable(true);
		table.getTableModel().addColumn(motherCompanyColumn);
	}

	protected void addTotalColumn() throws Exception {
		TTableColumn totalColumn = new TTableColumn(
				getTotalColumnHeader());
		totalColumn.setSortable(false);
		totalColumn.setExtraWidthAssignable(true);
		table.getTableModel().addColumn(totalColumn);
	}

	protected boolean isUseMotherCurrency() {
		return cbUseMotherCurrency.isSelected();
	}

	public String getSelectedMonthDisplayName() {
		return cbMonth.getSelectedDisplayName();
	}

	/**
	 * One row per account number, sorted by account number; a repeated account number replaces the
	 * earlier row. Column 0 starts with the trimmed account type, which addRowsByCategory splits
	 * off: type "AC", description "Cash", number "1000" gives "AC Cash 1000 AC".
	 */
	protected SortedMap<String, Vector> initRowHeaders(
			Collection<AmountsStatementResult> balances) {
		SortedMap<String, Vector> rows = Collections
				.synchronizedSortedMap(new TreeMap<String, Vector>());
		for (AmountsStatementResult item : balances) {
			String type = item.getAccountType().trim();
			Vector row = createEmptyRowData();
			Object value = type + " " + item.getDescription() + " "
					+ item.getAccountNumber() + " "
					+ item.getAccountType();
			row.setElementAt(value, 0);
			rows.put(item.getAccountNumber(), row);
		}
		return rows;
	}

	/**
	 * Row width is the current model column count, so rows must be created after initColumns or
	 * they will be too short.
	 */
	protected Vector createEmptyRowData() {
		Vector vector = new Vector();
		for (int i = 0; i < table.getTableModel().getColumnCount(); ++i) {
			vector.addElement(null);
		}
		return vector;
	}

	/**
	 * Adds one subcompany's balances to the report and returns the raw balances. Each amount is
	 * scaled by the ownership percent and rounded to two places. It is then divided by the
	 * exchange rate when mother currency is on. Its sub account is mapped to a mother account, and
	 * the amount is added both to balanceTotal, always in mother currency, and to that account's
	 * row cell in the given column. Example: 1000 at 60% gives 600.00, and with a rate of 1.25
	 * gives 480.00. Sub accounts without a mapping are skipped.
	 */
	protected Collection<AmountsStatementResult> addUpSubCompanyBalance(
			SubcompanyVO vo, SortedMap<String, BigDecimal> balanceTotal,
			SortedMap<String, Vector> rows, int subCompanyColumnIndex)
			throws Exception {
		CurrencyVO currency = currencies.get(vo);
		// Relies on getColumnHeader having already cached this subcompany's currency when its
		// column was created.
		BigDecimal exchange = currency.getExchange();
		String subcompanyID = vo.getAddressID();

		// Load account mapping settings for the subcompany
		Collection<AccountsChartMappingVO> mappings = AccountingServerActionManager
				.getInstance().findAccountsChartMappingBySubcompanyId(
						subcompanyID, 0, Integer.MAX_VALUE);
		Hashtable<String, String> accMapping = new Hashtable<String, String>();
		// A sub account listed twice keeps the last mother account mapping.
		if ((mappings != null) && (mappings.size() > 0)) {
			for (AccountsChartMappingVO item : mappings) {
				accMapping.put(item.getPk().getSubAccountNumber(), item
						.getPk().getServerAccountNumber());
			}
		}

		// Each subcompany is queried on its own server, with the address and credentials held in
		// its VO.
		BizBoxServer info = new BizBoxServer(vo.getIpAddress(), vo
				.getSystem(), vo.getAccessUserName(), vo
				.getAccessPassword());
		ServerAction action = new ServerAction("AccountingAccess",
				"closeGeneralLedger", new Object[] {}, new Class[] {});
		// closeGeneralLedger runs on the subcompany server before its balances are requested.
		ServerActionUtil.invokeImpl(info, action);

		action = new ServerAction("AccountingAccess",
				"getAllFirstLevelAccountBalanceByMonth",
				new Object[] { getSelectedMonth() },
				new Class[] { String.class });
		Collection<AmountsStatementResult> balances = (Collection<AmountsStatementResult>) ServerActionUtil
				.invokeImpl(info, action);
		for (AmountsStatementResult item : balances) {
			BigDecimal total = item.getTotalAmount();
			if (total != null) {
				double percent = vo.getOwnershipPercent() / 100.0;
				total = total.multiply(new BigDecimal(percent));
				total = total.setScale(2, BigDecimal.ROUND_HALF_UP);

				if (isUseMotherCurrency()) {
					// divide keeps the two-place scale set above.
					total = total.divide(exchange, BigDecimal.ROUND_HALF_UP);
				}

				String subAcct = item.getAccountNumber();
				String motherAccount = accMapping.get(subAcct);
				if (motherAccount != null) {
					// adding the total
					BigDecimal oldMotherTotal = balanceTotal
							.get(motherAccount);
					BigDecimal totalNumber = null;
					if (isUseMotherCurrency()) {
						totalNumber = total;
					} else {
						// With mother currency off, the cell keeps the subcompany currency but the
						// running total is converted, so the total column stays in one currency.
						totalNumber = total.divide(exchange,
								BigDecimal.ROUND_HALF_UP);
					}
					if (oldMotherTotal == null) {
						balanceTotal.put(motherAccount, totalNumber);
					} else {
						balanceTotal.put(motherAccount, oldMotherTotal
								.add(totalNumber));
					}
					// adding the subcompany numbers
					Vector row = rows.get(motherAccount);
					// When no row exists for the mother account, the amount still counts in
					// balanceTotal but shows in no cell.
					if (row != null) {
						// Several sub accounts mapped to the same mother account are summed in
						// this cell, as balanceTotal sums them.
						Object oldCell = row.get(subCompanyColumnIndex);
						if (oldCell instanceof BigDecimal) {
							row.setElementAt(((BigDecimal) oldCell).add(total),
									subCompanyColumnIndex);
						} else {
							row.setElementAt(total, subCompanyColumnIndex);
						}
					}
				}
			}
		}
		return balances;
	}

	/**
	 * Prefix A, L, E or R selects a localized category title; any other prefix adds nothing. Rows
	 * are regrouped by type, so each type gets a spacer row, a heading row, its accounts and a
	 * type total marker row. Types starting with Q are listed under L.
	 */
	protected void addRowsByCategory(String typePrefix,
			SortedMap<String, Vector> rows) {
		String key = null;
		if (typePrefix.toUpperCase().equals("A")) {
			key = "Assets";
		}
		if (typePrefix.toUpperCase().equals("L")) {
			key = "LiabilitiesAndEquity";
		}
		if (typePrefix.toUpperCase().equals("E")) {
			key = "Expenses";
		}
		if (typePrefix.toUpperCase().equals("R")) {
			key = "Revenues";
		}
		if (key != null) {
			key = "BalanceSheetReportUI." + key;
			String title = AccountingUtil.getString(key);
			title = "<html><b>" + title + "</b></html>";
			Vector categoryRow = createEmptyRowData();
			categoryRow.setElementAt(title, 0);
			table.getTableModel().addRow(categoryRow);

			// Collection by account type
			SortedMap<String, Vector> orderedmap = Collections
					.synchronizedSortedMap(new TreeMap<String, Vector>());
			for (Iterator<String> it = rows.keySet().iterator(); it
					.hasNext();) {
				String rowKey = it.next();
				Vector row = rows.get(rowKey);
				String rowHeader = row.get(0).toString();
				int splitIndex = rowHeader.indexOf(" ");
				if (splitIndex != -1) {
					String accountType = rowHeader.substring(0,
							splitIndex).trim();
					orderedmap.put(accountType + " " + rowKey, row);
				}
			}

			String lastType = null;
			for (Iterator it = orderedmap.keySet().iterator(); it
					.hasNext();) {
				Vector row = orderedmap.get(it.next());
				String rowHeader = row.get(0).toString();
				int splitIndex = rowHeader.indexOf(" ");
				if (splitIndex != -1) {
					String accountType = rowHeader.substring(0,
							splitIndex).trim();
					// only generate the rows with corresponding category
					if (accountType.toUpperCase().startsWith(typePrefix)
							|| (accountType.toUpperCase().startsWith("Q") && typePrefix
									.equalsIgnoreCase("L"))) {
						String description = rowHeader.substring(
								splitIndex).trim();
						if (lastType != null
								&& accountType
										.equalsIgnoreCase(lastType)) {
							for (int i = 1; i < row.size() - 1; ++i) {
								if (row.get(i) == null) {
									row.set(i, "-");
								}
							}
						} else {
							if (lastType != null) {
								Vector totalRow = createEmptyRowData();
								totalRow
										.setElementAt(
												TOTAL_FLAG_TYPE
														+ " "
														+ AccountingUtil
																.getString("BalanceSheetReportUI."
																		+ lastType),
												0);
								table.getTableModel().addRow(totalRow);
							}
							Vector blankRow = createEmptyRowData();
							String accountTypeDescription = AccountingUtil
									.getString("BalanceSheetReportUI."
											+ accountType);
							blankRow.setElementAt(
									accountTypeDescription, 0);
							table.getTableModel().addRow(
									createEmptyRowData());
							table.getTableModel().addRow(blankRow);
						}

						// Column 0 loses its type token here, so a later call on the same map
						// yields an empty type for these rows, and they are never placed twice.
						row.setElementAt("    " + description, 0);
						table.getTableModel().addRow(row);
						lastType = accountType;
					}
				}
			}
			// Closes the last type, whose total row is not written inside the loop.
			if (lastType != null) {
				Vector totalRow = createEmptyRowData();
				totalRow.setElementAt(TOTAL_FLAG_TYPE
						+ " "
						+ AccountingUtil.getString("BalanceSheetReportUI."
								+ lastType), 0);
				table.getTableModel().addRow(totalRow);
			}

		}
	}

	/**
	 * Runs after the rows are in place, in two passes over every column but the description. The
	 * first pass keeps a running sum of BigDecimal cells, writes it into each type total row and
	 * restarts from zero, so 100 and 200 followed by a marker give 300. The second pass adds only
	 * type totals into category total rows, so it depends on the first. Text such as "-" is not
	 * counted.
	 */
	protected void fillTotals() {
		// fill type totals
		for (int column = 1; column < table.getColumnCount(); column++) {
			BigDecimal total = BigDecimal.ZERO;
			for (int row = 0; row < table.getRowCount(); row++) {
				Object header = table.getTableModel().getValueAt(row, 0);
				if (header != null
						&& header.toString().trim().startsWith(
								TOTAL_FLAG_TYPE)) {
					table.getTableModel().setValueAt(total, row, column);
					total = BigDecimal.ZERO;
				} else {
					Object value = table.getTableModel().getValueAt(row,
							column);
					if (value instanceof BigDecimal) {
						BigDecimal number = (BigDecimal) value;
						total = total.add(number);
					}
				}
			}
		}

		// fill category totals
		for (int column = 1; column < table.getColumnCount(); column++) {
			BigDecimal total = BigDecimal.ZERO;
			for (int row = 0; row < table.getRowCount(); row++) {
				Object header = table.getTableModel().getValueAt(row, 0);
				if (header != null) {
					if (header.toString().trim().startsWith(
							TOTAL_FLAG_CATEGORY)) {
						table.getTableModel().setValueAt(total, row,
								column);
						total = BigDecimal.ZERO;
					} else if (header.toString().trim().startsWith(
							TOTAL_FLAG_TYPE)) {
						Object value = table.getTableModel().getValueAt(
								row, column);
						if (value instanceof BigDecimal) {
							BigDecimal number = (BigDecimal) value;
							total = total.add(number);
						}
					}
				}
			}
		}
	}

	protected void initColumns(Collection<SubcompanyVO> subcompanies)
			throws Exception {

		// A groupable column model is swapped in so subcompany columns can share a group header.
		GroupableTableColumnModel newModel = new GroupableTableColumnModel();

		// Copy default columns to newModel
		TableColumnModel oldModel = table.getColumnModel();
		for (int i = 0; i < oldModel.getColumnCount(); i++) {
			newModel.addColumn(oldModel.getColumn(i));
		}

		table.setColumnModel(newModel);
		table.getTableHeader().setUI(new GroupableTableHeaderUI());
		table.getTableHeader().setFont(
				FontStyle.getInstance().getNativeFont());
		// Column order is fixed because headers and amounts are set by column position.
		table.getTableHeader().setReorderingAllowed(false);

		// Description Column
		TTableColumn accountColumn = new TTableColumn("");
		accountColumn.setSortable(false);
		accountColumn.setRenderer(rowHeaderRenderer);
		accountColumn.setExtraWidthAssignable(false);
		table.getTableModel().addColumn(accountColumn);

		// A sorted set, so groups appear in name order, with the ungrouped subcompanies first.
		TreeSet<String> groups = new TreeSet<String>();
		groups.add("");
		for (SubcompanyVO vo : subcompanies) {
			if (vo.getGroup() != null && !vo.getGroup().trim().equals("")) {
				groups.add(vo.getGroup());
			}
		}

		// Subcompany Columns
		for (String group : groups) {
			ColumnGroup groupColumn = new ColumnGroup(group);
			for (SubcompanyVO vo : subcompanies) {
				// Group : ""(no group), name
				if (vo.getGroup() == null
						|| vo.getGroup().trim().equals("")) {
					// Blank or null groups are written back to the VO as "", so they match the
					// ungrouped set below.
					vo.setGroup("");
				}

				if (vo.getGroup().equals(group)) { // Add column to the group
					TTableColumn column = new TTableColumn(
							getColumnHeader(vo));
					column.setSortable(false);
					column.setExtraWidthAssignable(true);
					column.setRenderer(new NumberwithTwoRenderer());
					table.getTableModel().addColumn(column);
					subCompanies.put(column, vo);
					// Ungrouped columns sit directly under the header with no group heading.
					if (!group.equals("")) {
						groupColumn.add(column);
					}
				}
			}
			// Add group column to table if not ""
			if (!group.equals("")) {
				newModel.addColumnGroup(groupColumn);
			}
		}

		// Added last, which updateColumnHeaders relies on.
		addMotherCompanyColumn();
		addTotalColumn();
	}

	public PrintSettingPane getConcretSettingPane() {
		return new BaseReportPrintSettingPane(this);
	}

	public TemplateGenerator getConcretGenerator() {
		return new BaseReportPrintGenerator(this);
	}

	public abstract void setupData(ReportWorkerThread workerThread)
			throws Exception;

	public abstract String getPrintFileName();

	public Object[] getTemplatePrintData() {
		return null;
	}
}
