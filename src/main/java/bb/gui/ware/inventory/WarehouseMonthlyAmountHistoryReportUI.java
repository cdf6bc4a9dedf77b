/*
 * Shows a twelve-month table of amounts per location, ending with the current month, and lets the
 * user open a location report for one month by clicking a cell. The constructor stores the
 * caller's list, and init inserts a blank row, a total row, a percent-change row and another blank
 * row ahead of the list's last entry, then hands the list to the table built by createTable. The
 * two renderers rely on that fixed tail and count rows from the end to tell detail rows from
 * summary rows. Printing goes through the setting pane and the generator, which both read the same
 * table.
 */
package bb.gui.ware.inventory;

import bb.common.BB2Util;
import bb.gui.ClientUtil;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.LeftRenderer;
import bb.gui.swing.MonthSpinner;
import bb.gui.swing.RightHyperRenderer;
import bb.gui.swing.renderer.CustomRenderer;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.Component;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

import twaver.Element;
import twaver.ElementAttribute;

public class WarehouseMonthlyAmountHistoryReportUI extends ClientUI implements PrintableDetailUI
{
	/**
	 * Caller's list, changed in place by init; it must hold at least one entry, because every
	 * insert targets index size() - 1.
	 */
	private ArrayList<WarehouseMonthlyAmountHistoryVO> data = null;
	private ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("print|ok"); //$NON-NLS-1$
	/**
	 * Built by a field initializer, so the columns exist before the constructor body calls init.
	 */
	private HyperElementTable table = createTable();

	public WarehouseMonthlyAmountHistoryReportUI(ArrayList<WarehouseMonthlyAmountHistoryVO> data)
	{
		super();
		this.data = data;
		init();
		ClientUtil.setupWindow(this);
	}

	private void init()
	{
		setTitle(WareHouseUtil.getString("WarehouseMonthlyAmountHistoryReportUI.Title")); //$NON-NLS-1$

		add(buttonPane, BorderLayout.SOUTH);

		JPanel centerPane = new JPanel(new BorderLayout());
		centerPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		add(centerPane, BorderLayout.CENTER);

		centerPane.add(new JScrollPane(table));
		// Each insert goes before the list's last entry, so original rows A, B, C end up as A, B,
		// blank, total, percent, blank, C; the rows before getRowCount() - 5 are then the detail
		// rows other than the last.
		data.add(data.size() - 1, new WarehouseMonthlyAmountHistoryVO());
		WarehouseMonthlyAmountHistoryVO totalVO = new WarehouseMonthlyAmountHistoryVO();
		totalVO.setLocation(WareHouseUtil.getString("WarehouseMonthlyAmountHistoryReportUI.Total")); //$NON-NLS-1$
		WarehouseMonthlyAmountHistoryVO percentVO = new WarehouseMonthlyAmountHistoryVO();
		percentVO.setLocation(WareHouseUtil.getString("WarehouseMonthlyAmountHistoryReportUI.Percent")); //$NON-NLS-1$
		BigDecimal lastTotal = null;
		// Offsets -11 to 0 walk the twelve months oldest first, matching the column order built by
		// createTable; lastTotal is null on the first pass, so that month gets no percent.
		for (int i = -11; i <= 0; i++)
		{
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(new Date());
			calendar.add(Calendar.MONTH, i);
			Date date = calendar.getTime();
			Date from = BB2Util.getMonthFirstDate(date);
			BigDecimal total = BigDecimal.ZERO;
			// Sums every row present at this point, including the blank row just added, and skips
			// rows with a null amount for the month.
			for (WarehouseMonthlyAmountHistoryVO vo : data)
			{
				if (vo.getMonthAmount(from) != null)
				{
					total = total.add(vo.getMonthAmount(from));
				}
			}
			totalVO.setMonthAmount(from, total);
			// A percent is stored only when both this and the previous sum are positive, which
			// also rules out dividing by zero; other months keep no value and render as "-".
			if ((lastTotal != null) && (lastTotal.compareTo(BigDecimal.ZERO) > 0) && (total.compareTo(BigDecimal.ZERO) > 0))
			{
				// divide keeps the scale of the difference, and the float is then scaled and
				// truncated: 200.00 then 250.00 gives 50.00 / 200.00 = 0.25, so 25. With
				// whole-number amounts the quotient is rounded to a whole number before scaling.
				int percent = (int) (total.subtract(lastTotal).divide(lastTotal, BigDecimal.ROUND_HALF_UP).floatValue() * 100);
				percentVO.setMonthAmount(from, new BigDecimal(percent));
			}
			lastTotal = total;
		}
		data.add(data.size() - 1, totalVO);
		data.add(data.size() - 1, percentVO);
		data.add(data.size() - 1, new WarehouseMonthlyAmountHistoryVO());
		table.installTableData(data);

	}

	/**
	 * Builds a location column and twelve month columns whose keys end in the month offset, such
	 * as "Month_-3" for three months back, which the renderers parse. Sorting is off because the
	 * summary rows are found by their distance from the end.
	 */
	private HyperElementTable createTable()
	{
		HyperElementTable table = new HyperElementTable();
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		attributes.add(createElementAttribute("location", WareHouseUtil.getString("WarehouseMonthlyAmountHistoryReportUI.Location"), new LocationRenderer())); //$NON-NLS-1$ //$NON-NLS-2$
		for (int i = -11; i <= 0; i++)
		{
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(new Date());
			calendar.add(Calendar.MONTH, i);
			Date date = calendar.getTime();
			Date from = BB2Util.getMonthFirstDate(date);
			String monthName = ClientUtil.getYearMonthLocalString(from);
			attributes.add(createElementAttribute("text: Month_" + i, monthName, new MyRenderer())); //$NON-NLS-1$
		}
		table.registerElementClassAttributes(BB2Node.class, attributes);
		table.initExtendColumn();
		table.setSortable(false);
		return table;
	}

	private ElementAttribute createElementAttribute(String key, String i18n, TableCellRenderer renderer)
	{
		key = "bb2." + key; //$NON-NLS-1$
		return HyperElementTable.createClientProperty(key, i18n, false, renderer);
	}

	/**
	 * Centres detail-row labels and appends "*", right-aligns the summary labels in the last five
	 * rows, and leaves blank rows empty.
	 */
	public static class LocationRenderer extends LeftRenderer
	{
		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
				int row, int column)
		{
			super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
			if (!getText().isEmpty())
			{
				if (row < table.getRowCount() - 5)
				{
					setHorizontalAlignment(SwingConstants.CENTER);
					setText(getText() + "*"); //$NON-NLS-1$
				}
				else
				{
					setHorizontalAlignment(SwingConstants.RIGHT);
				}
			}
			return this;
		}
	}

	public static class MyRenderer extends RightHyperRenderer implements CustomRenderer
	{
		private int column = 0;
		private HyperElementTable table = null;

		/**
		 * Records the table and column that actionPerformed reads back, so a click depends on this
		 * having run for that cell; links are allowed only before the last five rows.
		 */
		public boolean isHyperLinkable(JTable table, int row, int column)
		{
			this.column = column;
			this.table = (HyperElementTable) table;
			boolean result = super.isHyperLinkable(table, row, column);
			if (result)
			{
				result = row < table.getRowCount() - 5;
			}
			return result;
		}

		@Override
		public void actionPerformed(Component parent, Object value)
		{
			if (value instanceof WarehouseMonthlyAmountHistoryVO)
			{
				WarehouseMonthlyAmountHistoryVO vo = (WarehouseMonthlyAmountHistoryVO) value;
				// Recovers the month offset from the column name and turns it into the first day
				// of that month, as init and createTable do.
				String name = table.getColumnByIndex(column).getName();
				name = name.substring(name.lastIndexOf("_") + 1); //$NON-NLS-1$

				int monthIndex = Integer.valueOf(name);
				Calendar calendar = Calendar.getInstance();
				calendar.setTime(new Date());
				calendar.add(Calendar.MONTH, monthIndex);
				Date date = calendar.getTime();
				Date from = BB2Util.getMonthFirstDate(date);
				vo.getMonthAmount(from);

				// Fills a new location month search pane and runs its search; the casts assume its
				// children at positions 1 and 7 are the month spinner and the location field, so
				// reordering that pane breaks this.
				LocationInventoryMonthReportSearchPane pane = new LocationInventoryMonthReportSearchPane();
				MonthSpinner spinner = (MonthSpinner) pane.getComponent(1);
				spinner.setDate(from);
				JTextField txtLocation = (JTextField) pane.getComponent(7);
				txtLocation.setText(vo.getLocation());
				pane.getSearchButton().doClick();
			}
		}

		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
				int row, int column)
		{
			super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
			HyperElementTable t = (HyperElementTable) table;
			String name = t.getColumnByIndex(column).getName();
			name = name.substring(name.lastIndexOf("_") + 1); //$NON-NLS-1$

			int monthIndex = Integer.valueOf(name);
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(new Date());
			calendar.add(Calendar.MONTH, monthIndex);
			Date date = calendar.getTime();
			Date from = BB2Util.getMonthFirstDate(date);

			Element element = t.getElementByRowIndex(row);
			WarehouseMonthlyAmountHistoryVO vo = (WarehouseMonthlyAmountHistoryVO) element.getUserObject();
			// Cleared first so a row without a value object renders empty.
			setText(""); //$NON-NLS-1$
			if (vo != null)
			{
				BigDecimal amount = vo.getMonthAmount(from);
				// Row getRowCount() - 3 is the percent row, whose value is already a whole
				// percent, shown as for example "25%"; zero or missing shows "-".
				if (row == table.getRowCount() - 3)
				{
					if ((amount == null) || (amount.compareTo(BigDecimal.ZERO) == 0))
					{
						setText("-"); //$NON-NLS-1$
					}
					else
					{
						int percent = amount.intValue();
						setText(ClientUtil.getNumberString(percent) + "%"); //$NON-NLS-1$
					}
				}
				else if ((amount == null) || (amount.compareTo(BigDecimal.ZERO) == 0))
				{
					setText("-"); //$NON-NLS-1$
				}
				else
				{
					String text = ClientUtil.getNumberString(amount, 2);
					// Only detail rows get link markup; the total row shows plain two-decimal
					// text.
					if (row < table.getRowCount() - 5)
					{
						setText(getRendererHtmlText(text, isSelected));
					}
					else
					{
						setText(text);
					}
				}
			}
			return this;
		}
	}

	public PrintSettingPane getConcretSettingPane()
	{
		return new WarehouseMonthlyAmountHistoryReportUIPrintSettingPane(this);
	}

	public TemplateGenerator getConcretGenerator()
	{
		return new WarehouseMonthlyAmountHistoryReportUIPrintGenerator(this);
	}

	public Object[] getTemplatePrintData()
	{
		return new Object[] { table };
	}

	public HyperElementTable getTable()
	{
		return table;
	}
}
