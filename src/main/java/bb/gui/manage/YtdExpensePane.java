/*
 * Builds a year-to-date expense and revenue report as a tree table of closing statement items
 * inside a titled panel. setVO fills the table from a ClosingStatementResult in a fixed order.
 * Each section adds its item list under a heading row, followed by a total row, and a retained
 * earnings total row ends the table. Item lists are named by string to setOneNode, and totals are
 * read by property name through ReflectUtil, so those strings must match the result's properties.
 */
package bb.gui.manage;

import bb.common.ClosingStatementItemResult;
import bb.common.ClosingStatementResult;
import bb.common.ClosingStatementTotalResult;
import bb.gui.ClientUtil;
import bb.gui.WindowUtil;
import bb.gui.base.ReflectUtil;
import bb.gui.swing.VerticalLayout;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import twaver.TDataBox;

public class YtdExpensePane extends JPanel {
	/**
	 * Created in the constructor and filled through setVO.
	 */
	private ClosingStatementItemResultNodeHyperTTreeTable tree;

	public ClosingStatementItemResultNodeHyperTTreeTable getTree() {
		return tree;
	}

	public YtdExpensePane() {
		this.setLayout(new VerticalLayout());
		// The data box is named with the localized report title.
		TDataBox box = new TDataBox(ManagementUtil.getString("CloseStatementsStrings.YTDEXPENSEANDREVENUEREPORT"));
		JPanel panel = new JPanel();
		panel.setBorder(new EmptyBorder(10, 0, 10, 0));
		panel.setLayout(new BorderLayout());
		this.add(panel);
		// Names of the columns the tree table is built with.
		String[] columnName = new String[] { "addOrSubtract", "balance", "accountType", "debit", "credit" };
		tree = new ClosingStatementItemResultNodeHyperTTreeTable(box, columnName);
		panel.add(WindowUtil.getPanelfromTable(tree));
		panel.add(new JLabel(ManagementUtil.getString("YtdExpensePane.YTDEXPENSEANDREVENUEREPORT")), BorderLayout.NORTH);
	}

	public void setVO(ClosingStatementResult result) {
		this.setTree(result);
	}

	/**
	 * One ele serves as the heading for every section; only its account number is changed before
	 * each setOneNode call.
	 */
	private void setTree(ClosingStatementResult result) {
		ClosingStatementItemResult ele = new ClosingStatementItemResult();
		ele.setAccountNumber(ManagementUtil.getString("CloseStatementsStrings.REVENUE"));
		tree.setOneNode(result, "revenueItems",ele);
		treeAddTotal(result, tree, "revenueTotal", ManagementUtil.getString("CloseStatementsStrings.REVENUETOTALS"));
		ele.setAccountNumber(ManagementUtil.getString("CloseStatementsStrings.COSTOFGOODSSOLD"));
		tree.setOneNode(result, "costOfGoodsSoldItems",ele);
		treeAddTotal(result, tree, "costOfGoodsSold", ManagementUtil.getString("CloseStatementsStrings.COSTOFGOODSSOLDTOTALS"));
		ele.setAccountNumber(ManagementUtil.getString("CloseStatementsStrings.COSTOFLABOR"));
		tree.setOneNode(result, "costOfLaborItems",ele);
		treeAddTotal(result, tree, "costOfLabor", ManagementUtil.getString("CloseStatementsStrings.COSTOFLABORTOTALS"));
		ele.setAccountNumber(ManagementUtil.getString("CloseStatementsStrings.OPERATINGEXPENSES"));
		tree.setOneNode(result, "operatingExpenseItems",ele);
		treeAddTotal(result, tree, "operatingExpenses", ManagementUtil.getString("CloseStatementsStrings.OPERATINGEXPENSESTOTALS"));
		ele.setAccountNumber(ManagementUtil.getString("CloseStatementsStrings.WRITEOFFEXPENSES"));
		tree.setOneNode(result, "writeOffExpenseItems",ele);
		treeAddTotal(result, tree, "writeOffExpenses", ManagementUtil.getString("CloseStatementsStrings.WRITEOFFEXPENSESTOTALS"));
		ele.setAccountNumber(ManagementUtil.getString("CloseStatementsStrings.OTHEREXPENSES"));
		tree.setOneNode(result, "otherExpenseItemsItems",ele);
		treeAddTotal(result, tree, "otherExpenses", ManagementUtil.getString("CloseStatementsStrings.OTHEREXPENSESTOTALS"));
		ele.setAccountNumber(ManagementUtil.getString("CloseStatementsStrings.INCOMETAXES"));
		tree.setOneNode(result, "incomeTaxItems",ele);
		treeAddTotal(result, tree, "incomeTax", ManagementUtil.getString("CloseStatementsStrings.INCOMETAXESTOTALS"));
		// Retained earnings has only a total row, with no item section before it.
		treeAddTotal(result, tree, "retainedEarningTotal", ManagementUtil.getString("CloseStatementsStrings.RETAINEDEARNINGSTOTALS"));
	}

	/**
	 * Reads the named ClosingStatementTotalResult property from result. It adds a row labelled
	 * rowName that carries only its month-to-date and year-to-date amounts.
	 */
	private void treeAddTotal(ClosingStatementResult result, ClosingStatementItemResultNodeHyperTTreeTable tree, String field, String rowName) {
		ClosingStatementItemResult ele = new ClosingStatementItemResult();
		ClosingStatementTotalResult tempResult = null;
		try {
			tempResult = (ClosingStatementTotalResult) ReflectUtil.getObjectBeanValue(result, field);
		} catch (Exception e) {
			// A reflection failure is reported to the user through ClientUtil.showException.
			ClientUtil.showException(e);
		}
		ele.setMonthToDate(tempResult.getMonthToDate());
		ele.setYearToDate(tempResult.getYearToDate());
		tree.addSingleElement(ele, rowName);
	}
}
