/*
 * Date renderer that paints a cell red when its row's calibration item has a next inspection date
 * at or before the current time. The check runs only when the table belongs to a
 * CalibrationListUI. The item is read from the row vector one position past the model's raw
 * columns.
 */
package bb.gui.man.calibration;

import bb.common.BB2TimeFactory;
import bb.common.ToolCalibrationVO;
import bb.gui.ClientUtil;
import bb.gui.base.AbstractListUI;
import bb.gui.swing.CustomBackground;
import bb.gui.swing.DateRenderer;

import java.awt.Color;
import java.awt.Component;
import java.util.Vector;

import javax.swing.JTable;

import twaver.table.TTableModel;

public class InspectedDateCellRenderer extends DateRenderer implements CustomBackground
{
	private static final Color HIGHLIGHT_COLOR = Color.red;
	
	/**
	 * The row index is relative to the displayed page. For example, with first row index 50, row 3
	 * reads published row 53, and an index outside the published data gives null.
	 */
	public Object getValueAt(int rowIndex, int columnIndex,TTableModel model) {
        rowIndex = rowIndex + model.getFirstRowIndex();
        if(rowIndex < model.getPublishedData().size() && rowIndex>=0){
        	Vector rowData = (Vector) model.getPublishedData().get(rowIndex);
            return rowData.get(columnIndex);
        }
        return null;
}
	
	public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row,
            int column){
		super.getTableCellRendererComponent(table, value,
	            isSelected, hasFocus, row, column);
		
		AbstractListUI listUI = ClientUtil.getListUIForComponent(table);
		if (listUI != null && listUI instanceof CalibrationListUI) {
			CalibrationListUI dwfListUI = (CalibrationListUI) listUI;
			TTableModel model = dwfListUI.getTable().getTableModel();
			
			int columSize = model.getRawColumn().size();

			// Using the raw column count as the index reads the element just after the last
			// column, where the row's ToolCalibrationVO is expected.
			Object obj = this.getValueAt(row, columSize,model);
			
			ToolCalibrationVO item = (ToolCalibrationVO)obj;
			
			// A compareTo result of zero or less means the next inspection is due now or overdue;
			// a null item or date leaves the colour unchanged.
			if(item!=null&&item.getNextInspection()!=null&&item.getNextInspection().compareTo(BB2TimeFactory.getBB2Time())<=0)
			{
				setBackground(HIGHLIGHT_COLOR);
			}
		}
		
		return this;
	}
}
