package bb.gui.man.timecard;

import bb.common.WorkOrderTimeCardVO;

import java.awt.Component;
import java.util.Vector;

import javax.swing.JTable;

import twaver.table.TTable;
import twaver.table.renderer.BooleanRenderer;

/**
 * Check box of a time card's Setup or Run column (WorkOrderTimeCardVO.xml). The time card screen
 * puts both on its rows from the card's step (UpdateTimeCardUI); a list of time cards, whose rows
 * hold no such box, shows them as the screen sets them: Setup ticked where the card's status is
 * SETUP, Run where it is any other step.
 */
public class TimeCardStepRenderer extends BooleanRenderer {

	private final boolean setup;

	/**
	 * "Setup" for the Setup column, anything else for the Run column.
	 */
	public TimeCardStepRenderer(String column) {
		this.setup = "Setup".equalsIgnoreCase(column);
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
			int row, int column) {
		// a list row: its time card, the last item of the row
		Vector rowData = value == null && table instanceof TTable ? ((TTable) table).getRowDataByRowIndex(row) : null;
		Object card = rowData == null || rowData.isEmpty() ? null : rowData.lastElement();
		if (card instanceof WorkOrderTimeCardVO) {
			String status = ((WorkOrderTimeCardVO) card).getStatus();
			value = Boolean.valueOf((status != null && status.equalsIgnoreCase("SETUP")) == setup);
		}
		return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
	}
}
