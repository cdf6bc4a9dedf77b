/*
 * Shows the cash flow projection in a read-only table. setVO builds the columns from the result's
 * column keys and installs the cash flow renderer on each value column. It then appends one
 * TwelveMonthCashFlowVO row per fixed total and per account, in the same order and with the same
 * blank spacer row as the spreadsheet export. Rows are only ever added here, so a caller that
 * reloads must clear the table's data box first.
 */
package bb.gui.manage;

import bb.common.TwelveMonthCashFlowReportResult;
import bb.gui.ClientUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.BB2Node;
import bb.gui.base.GeneralUtil;
import bb.gui.base.ReflectUtil;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.renderer.TwelveMonthCashFlowTabelRenderer;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeMap;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

import twaver.ElementAttribute;

public class TwelveMonthCashFlowTabelPane extends JPanel {

	private HyperElementTable table;

	private Set columns;

	/**
	 * Passed to every column attribute so that no cell can be edited.
	 */
	private static final boolean isEdited = Boolean.FALSE;

	TwelveMonthCashFlowReportResult result;

	public TwelveMonthCashFlowTabelPane() {

		setLayout(new BorderLayout());

		JScrollPane scrollPane = new JScrollPane();

		add(scrollPane);

		table = new HyperElementTable();
		// Registers an empty attribute list so the table has a class binding before any data
		// arrives; initTable registers the real columns later.
		table.registerElementClassAttributes(BB2Node.class,
				new ArrayList<ElementAttribute>());
		table.setEditable(false);

		scrollPane.setViewportView(table);

	}

	@SuppressWarnings("unchecked")
	public void setVO(TwelveMonthCashFlowReportResult result) {

		this.result = result;

		columns = result.getColumns();

		initTable(columns);

		// Starts at 1, so only the name column keeps the default renderer. This covers all
		// columns.size() value columns of the size() + 1 table columns.
		for (int i = 1; i <= columns.size(); i++) {

			table.getColumnByIndex(i).setCellRenderer(new TwelveMonthCashFlowTabelRenderer());

		}

		TreeMap rAccount = result.getRAccounts();

		TreeMap eAccount = result.getEAccounts();

		
		setTable("cashPosition",ManagementUtil.getString("TwelveMonthCashFlowTabelPane.CashPositionstartofperiod"));
		
		setTable("ar",ManagementUtil.getString("TwelveMonthCashFlowTabelPane.AR"));
		
		setTable("openSo",ManagementUtil.getString("TwelveMonthCashFlowTabelPane.OpenSO"));
		

		addDynamicElement(rAccount);
		
		setTable("totalReceipts",ManagementUtil.getString("TwelveMonthCashFlowTabelPane.TOTALRECEIPTS"));
		

		setTable("totalCashAvailiable",ManagementUtil.getString("TwelveMonthCashFlowTabelPane.TotalCashAvailablebeforecashout"));
		

		// A row with an empty caption and an empty map shows as the blank line between receipts
		// and payments.
		table.addElement(new TwelveMonthCashFlowVO("",new TreeMap<Object, Object>()));

		setTable("ap",ManagementUtil.getString("TwelveMonthCashFlowTabelPane.AP"));
		

		setTable("openPos",ManagementUtil.getString("TwelveMonthCashFlowTabelPane.OpenPO"));
		
		addDynamicElement(eAccount);

		setTable("totalPayOut",ManagementUtil.getString("TwelveMonthCashFlowTabelPane.TOTALCASHPAIDOUT"));
		

		setTable("cashEndPosition",ManagementUtil.getString("TwelveMonthCashFlowTabelPane.CashPositionendofperiod"));
		
		table.packColumns();
		table.initExtendColumn();

	}

	@SuppressWarnings("unchecked")
	private void addDynamicElement(TreeMap accountMap) {

		Iterator it = accountMap.keySet().iterator();

		while (it.hasNext()) {

			String rowName = (String) it.next();

			TwelveMonthCashFlowVO vo = new TwelveMonthCashFlowVO(rowName,
					(TreeMap) accountMap.get(rowName));

			table.addElement(vo);
		}

	}

	@SuppressWarnings("unchecked")
	private void setTable(String mapName,String rowName) {

		TreeMap item = null;
		try {
			item = (TreeMap) ReflectUtil.getObjectBeanValue(result, mapName);
		} catch (Exception e) {
			ClientUtil.showException(e);
		}

		TwelveMonthCashFlowVO vo = new TwelveMonthCashFlowVO(rowName,item);
		table.addElement(vo);

	}

	@SuppressWarnings("unchecked")
	private void initTable(Set cols) {
		Iterator it = cols.iterator();

		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();

		attributes
				.add(HyperElementTable
						.createClientProperty(
								"bb2.name",
								ManagementUtil
										.getString("TwelveMonthCashFlowTabelPane.period"),
								isEdited));

		int count = 0;

		while (it.hasNext()) {
			String name = (String) it.next();

			if (count == 0) {
				attributes
						.add(HyperElementTable
								.createClientProperty(
										"bb2.map@" + name,
										AccountingUtil
												.getString("TwelveMonthCashFlowTabelPane.PastDue"),
										isEdited));

			} else if (count == 1) {
				attributes
						.add(HyperElementTable
								.createClientProperty(
										"bb2.map@" + name,
										AccountingUtil
												.getString("TwelveMonthCashFlowTabelPane.Grace"),
										isEdited));
			} else {
				if (isDay(name)) {
					attributes
							.add(HyperElementTable.createClientProperty(
									"bb2.map@" + name, getI18NByDay(name),
									isEdited));

				} else {
					attributes
							.add(HyperElementTable.createClientProperty(
									"bb2.map@" + name, getI18NByYear(name),
									isEdited));
				}
			}

			// Registration runs on every pass with the growing list, so the last pass leaves all
			// columns registered; with no keys nothing is registered here.
			table.registerElementClassAttributes(BB2Node.class, attributes);
			table.setElementClass(BB2Node.class);

			count++;
		}
	}

	public HyperElementTable getTable() {
		return table;
	}

	/**
	 * Same underscore test as the export uses, so both views caption their columns alike.
	 */
	private boolean isDay(String name) {
		if (name.indexOf(String.valueOf('_')) == -1) {
			return false;
		}
		return true;
	}

	/**
	 * The first three characters form the month key, and the rest is passed as the year argument.
	 */
	private String getI18NByYear(String oldName) {
		int sp = 3;
		String yearStr = oldName.substring(sp, oldName.length());
		String monthStr = oldName.substring(0, sp);
		return AccountingUtil.getString("Accounting." + monthStr, yearStr);
	}

	/**
	 * The day is the part before the underscore without its first character; the month key follows
	 * the underscore.
	 */
	private String getI18NByDay(String oldName) {
		String day = oldName.split("_")[0].substring(1, oldName.split("_")[0]
				.length());
		String month = GeneralUtil.getString("Month."
				+ oldName.split("_")[1]);
		return month + day + GeneralUtil.getString("General.Day");
	}

}
