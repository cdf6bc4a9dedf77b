/*
 * Shows a date and paints its background pink when the date falls before today, as given by
 * ClientUtil.getRoundDate of the application time.
 */
package bb.gui.swing.renderer;

import bb.common.BB2TimeFactory;
import bb.gui.ClientUtil;
import bb.gui.swing.CustomBackground;

import java.awt.Color;
import java.awt.Component;
import java.util.Date;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class PayDateEarlyTodayRenderer extends DefaultTableCellRenderer implements CustomBackground
{
	private static final Color HIGHLIGHT_COLOR = Color.PINK;

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
	{
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

		// Starts from super's background, so a selected cell that is not early keeps the selection
		// color.
		Color backColor = getBackground();

		// Unselected null cells get gray and white stripes by row parity.
		if (value == null && !isSelected)
		{
			if (row % 2 == 0)
			{
				setBackground(new Color(238, 238, 238));
			}
			else
			{
				setBackground(Color.WHITE);
			}
			return this;
		}

		if (value instanceof Date)
		{
			Date date = (Date) value;
			Date today = ClientUtil.getRoundDate(BB2TimeFactory.getBB2Time());
			if (date.before(today))
			{
				// Pink replaces the selection color as well.
				backColor = HIGHLIGHT_COLOR;
			}
			else if (!isSelected)
			{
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
