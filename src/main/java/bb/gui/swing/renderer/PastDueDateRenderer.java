/*
 * Colors a date cell red when the date lies before the current application time and a subclass,
 * given the row's data object, confirms it is past due. Otherwise the cell uses the table's
 * default row color, and null cells get plain alternating stripes.
 */
package bb.gui.swing.renderer;

import bb.common.BB2TimeFactory;
import bb.gui.ClientUtil;
import bb.gui.base.BaseListTable;
import bb.gui.swing.CustomBackground;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperTTreeTable;

import java.awt.Color;
import java.awt.Component;
import java.util.Date;
import java.util.Vector;

import javax.swing.JTable;

public abstract class PastDueDateRenderer extends DateRenderer implements CustomBackground
{

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
	{
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		// Even rows get light gray (238,238,238) and odd rows white. A selected null cell keeps
		// super's selection background.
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
			if (date.compareTo(BB2TimeFactory.getBB2Time()) < 0)
			{
				Object o = null;
				if (table instanceof BaseListTable)
				{
					// For a BaseListTable the row object is taken as the last element of the row's
					// data vector.
					Vector rowdata = ((BaseListTable) table).getRowDataByRowIndex(row);
					o = rowdata.lastElement();
				}
				else if (table instanceof HyperElementTable)
				{
					o = ((HyperElementTable)table).getElementByRowIndex(row).getUserObject();
				}
				else if (table instanceof HyperTTreeTable)
				{
					o = ((HyperTTreeTable)table).getElementByRowIndex(row).getUserObject();
				}
				
				
				// Tables of other types leave o null, so their cells never turn red.
				if(o!=null && isPastDue(date, o))
				{
					setBackground(Color.red);
				}
				else
				{
					setBackground(HyperElementTable.getDefaultRowColor(row, isSelected));
				}
				
			}
			else
			{
				setBackground(HyperElementTable.getDefaultRowColor(row, isSelected));
			}

			String text = ClientUtil.getDateLocalString(date);
			setText(text);
			setToolTipText(text);
		}
		return this;
	}
	
	/**
	 * Called only for dates earlier than the current application time whose row object was found.
	 */
	public abstract boolean isPastDue(Date date, Object o);
}
