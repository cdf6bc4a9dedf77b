/*
 * Renders an Integer label-position code in a table cell as a translated word looked up through
 * WareHouseUtil: 3 shows as Bottom, 2 as Top, 12 as Left, 1 as Center and 13 as Right.
 */
package bb.gui.print.template.renderer;

import bb.gui.ware.WareHouseUtil;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class LabelPositionRenderer extends DefaultTableCellRenderer{
	@Override
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		// The superclass call runs first for every cell because one renderer instance paints all
		// cells; it resets colours and sets the text from the value, so a word from an earlier
		// cell never carries over.
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		// A non-Integer value, or an Integer outside the five codes, keeps the text the superclass
		// set, so an unknown code shows as its number.
		if(value instanceof Integer){
			int align = ((Integer)value).intValue();
			if(align == 3){
				setText(WareHouseUtil.getString("LabelPositionRenderer.Bottom"));
			}else if(align == 2){
				setText(WareHouseUtil.getString("LabelPositionRenderer.Top"));
			}else if(align == 12){
				setText(WareHouseUtil.getString("LabelPositionRenderer.Left"));
			}else if(align == 1){
				setText(WareHouseUtil.getString("LabelPositionRenderer.Center"));
			}else if(align == 13){
				setText(WareHouseUtil.getString("LabelPositionRenderer.Right"));
			}
		}
		return this;
	}
	
}
