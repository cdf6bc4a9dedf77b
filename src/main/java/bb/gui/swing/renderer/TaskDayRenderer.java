package bb.gui.swing.renderer;

import bb.gui.ClientUtil;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class TaskDayRenderer extends DefaultTableCellRenderer {
	
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		// 在这里进行正常的 渲染
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		// Only numeric strings are rewritten; other values keep the default text.
		if(value instanceof String){
			String text = value == null ? "" :value.toString();
			if(ClientUtil.isDoubleDigit(text, false))
				this.setText(getLabelText(value.toString()));
		}
		return this;
	}
	
	/**
	 * Each day is shown as the number the task edit pane writes (1-based), e.g. "5,20" stays
	 * "5,20" and "6" stays "6". Parts that are not integers throw NumberFormatException.
	 */
	private String getLabelText(String text) {
		if(text.indexOf(",") == -1) {
			int day =Integer.valueOf(text);
			return day + "";
		}else {
			String returnText = "";
			String[] texts = text.split(",");
			for(String s : texts) {
				int day =Integer.valueOf(s);
				if(returnText.isEmpty()) {
					returnText += day;
				}else {
					returnText += ("," + day);
				}
			}
			return returnText;
		}
	}
}
