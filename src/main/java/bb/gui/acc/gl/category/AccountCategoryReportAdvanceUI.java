/*
 * Read-only report table for one statement type and month, opened through the static show methods.
 * showReport fetches the current month's report through getReport, which picks the server query by
 * type, with anything other than "BS" or "PL" giving tax payable, and opens a tab only when rows
 * come back. setVO lays the rows out as the category editor does: one column per index of the
 * longest row, cells stored as client properties "c0", "c1" and so on. The VO set last is what
 * retrieveVO re-reads, by its type and month, and what printing passes to the template generator.
 */
package bb.gui.acc.gl.category;

import bb.common.AccountsChartAdvanceCategoryVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.HyperElementTable;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.ArrayList;

import javax.swing.JScrollPane;

import twaver.ElementAttribute;
import twaver.Node;

/**
 * A financial statement by the advanced (Chinese) account categories of one month: balance
 * sheet ("BS"), income statement ("PL") or tax payable ("TAX"). Each row of the report data is an
 * Object[] of the cells of one table row; the columns are named
 * "AccountCategoryReportAdvanceUI.<type>.<column index>".
 */
public class AccountCategoryReportAdvanceUI extends ClientUI implements DetailUI, PrintableDetailUI {

	private ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("help,print,refresh|close");

	private HyperElementTable table = new HyperElementTable();

	private AccountsChartAdvanceCategoryVO vo = null;

	public AccountCategoryReportAdvanceUI() {
		setLayout(new BorderLayout());
		add(new JScrollPane(table), BorderLayout.CENTER);
		add(windowButtonPane, BorderLayout.SOUTH);
		// The lookup pane is emptied; getLookUpPK returns null.
		windowButtonPane.getLookUpPane().removeAll();
	}

	public void setVO(AccountsChartAdvanceCategoryVO vo) {
		this.vo = vo;
		table.getDataBox().clear();
		if (vo == null || vo.getData() == null) {
			return;
		}
		// The title is set only when data is present: the label for the VO's type, a space, and
		// its year-month string.
		setTitle(AccountingUtil.getString("AccountCategoryReportAdvanceUI." + vo.getType()) + " "
				+ ClientUtil.getYearMonthString(vo.getMonthYear()));
		Object[] rows = vo.getData();
		int columns = 0;
		// The longest row sets the column count, e.g. row lengths 2, 6 and 6 give columns "c0" to
		// "c5"; entries that are not Object[] are ignored.
		for (int i = 0; i < rows.length; i++) {
			if (rows[i] instanceof Object[]) {
				columns = Math.max(columns, ((Object[]) rows[i]).length);
			}
		}
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		for (int c = 0; c < columns; c++) {
			// Label keys look like "AccountCategoryReportAdvanceUI.PL.0"; the third argument is
			// false for every column.
			attributes.add(HyperElementTable.createClientProperty("c" + c,
					AccountingUtil.getString("AccountCategoryReportAdvanceUI." + vo.getType() + "." + c), false));
		}
		table.registerElementClassAttributes(Node.class, attributes);
		table.setElementClass(Node.class);
		table.initExtendColumn();
		for (int i = 0; i < rows.length; i++) {
			if (!(rows[i] instanceof Object[])) {
				continue;
			}
			Object[] row = (Object[]) rows[i];
			// Unlike the category editor, no user object is kept, since nothing is written back
			// from this table.
			Node node = new Node();
			for (int c = 0; c < row.length; c++) {
				node.putClientProperty("c" + c, row[c]);
			}
			table.getDataBox().addElement(node);
		}
		table.packColumns();
	}

	public HyperElementTable getTable() {
		return table;
	}

	public Object getLookUpPK(String text) {
		return null;
	}

	public Object retrieveVO(Object key) throws ServerActionException {
		// Returns null when no VO was set; otherwise it reads the report again for the same type
		// and month.
		return vo == null ? null : getReport(vo.getType(), vo.getMonthYear());
	}

	private static AccountsChartAdvanceCategoryVO getReport(String type, String monthYear) throws ServerActionException {
		if ("BS".equalsIgnoreCase(type)) {
			return AccountingServerActionManager.getInstance().getAccountChartBalanceSheetAdvanceCategoryReportByPk(monthYear);
		} else if ("PL".equalsIgnoreCase(type)) {
			return AccountingServerActionManager.getInstance().getAccountChartProfitLossAdvanceCategoryReportByPk(monthYear);
		}
		return AccountingServerActionManager.getInstance().getAccountChartTaxPayableAdvanceCategoryReportByPk(monthYear);
	}

	/**
	 * Opens the report of the type for the current month; no data shows the no-data message.
	 */
	private static void showReport(Component parent, String type) {
		try {
			AccountsChartAdvanceCategoryVO vo = getReport(type, ClientUtil.getCurrentMonthYear());
			// A null VO, null data and zero rows all give the no-data message instead of an empty
			// tab.
			if (vo == null || vo.getData() == null || vo.getData().length == 0) {
				CommonUI.showNoData(parent);
				return;
			}
			AccountCategoryReportAdvanceUI ui = new AccountCategoryReportAdvanceUI();
			ui.setVO(vo);
			// Each call opens a new tab with its own UI instance.
			AbstractMainUI.getInstance().showTab(ui);
		} catch (ServerActionException e) {
			// On a server error only the exception is shown and no tab opens.
			ClientUtil.showException(parent, e);
		}
	}

	public static void showBalanceSheetCategoryReportUI(Component parent) {
		showReport(parent, "BS");
	}

	public static void showIncomeStatementCategoryReportUI(Component parent) {
		showReport(parent, "PL");
	}

	public static void showTaxPayableCategoryReportUI(Component parent) {
		showReport(parent, "TAX");
	}

	public TemplateGenerator getConcretGenerator() {
		// The generator gets this UI and the current VO, the same VO that getTemplatePrintData
		// wraps in a one-element array.
		return new AccountCategoryReportGenerator(this, vo);
	}

	public PrintSettingPane getConcretSettingPane() {
		return null;
	}

	public Object[] getTemplatePrintData() {
		return new Object[] { vo };
	}
}
