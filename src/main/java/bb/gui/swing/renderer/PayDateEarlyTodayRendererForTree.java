/*
 * Shows a date in pink when it is before the current application time, and in white otherwise.
 * Unlike PayDateEarlyTodayRenderer, the time is not rounded and selection is ignored.
 */
package bb.gui.swing.renderer;

import bb.common.BB2TimeFactory;
import bb.gui.ClientUtil;

import java.awt.Color;
import java.awt.Component;
import java.util.Date;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class PayDateEarlyTodayRendererForTree extends DefaultTableCellRenderer
{

	private static final Color HIGHLIGHT_COLOR = Color.PINK;

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
	{
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

		Color backColor = getBackground();

		// A null cell is white even when selected, and rows are not striped.
		if (value == null)
		{
			setBackground(Color.WHITE);
			return this;
		}

		if (value instanceof Date)
		{
			Date date = (Date) value;
			if (date.before(BB2TimeFactory.getBB2Time()))
			{
				backColor = HIGHLIGHT_COLOR;
			}
			else
			{
				// White also replaces super's selection background.
				backColor = Color.WHITE;
			}
			
			String text = ClientUtil.getDateLocalString(date);
			setText(text);
			setToolTipText(text);
			setBackground(backColor);
		}
		return this;
	}

}
