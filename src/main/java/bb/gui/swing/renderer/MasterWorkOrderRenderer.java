/*
 * Button renderer for work order item rows that labels the button as master work order or
 * create-sub-work-order, and enables it only for open items already set up.
 */
package bb.gui.swing.renderer;

import bb.common.WorkOrderItemVO;
import bb.gui.wo.WorkOrderUtil;

import java.awt.Component;

import javax.swing.JTable;

import twaver.Element;
import twaver.table.TElementTable;

public class MasterWorkOrderRenderer extends ButtonRenderer{

    /**
     * Labels are read once per instance; the constructor shows the create label by default.
     */
    private final String BUTTON_TEXT = WorkOrderUtil.getString("WorkOrderItemsTable.CreateSubWOBlue");
    private final String BUTTON_MASTER_TEST = WorkOrderUtil.getString("WorkOrderItemsTable.MasterWO");
    private WorkOrderItemVO vo;

    public MasterWorkOrderRenderer() {
        this.setText(BUTTON_TEXT);
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // Only TElementTable rows are inspected; in any other table the button keeps whatever text
        // and enabled state it last had.
        if (table instanceof TElementTable) {
            Element element = ((TElementTable) table).getElementByRowIndex(row);
            vo = (WorkOrderItemVO) element.getUserObject();
            if (vo.isMasterWorkOrder()) {
                this.setText(BUTTON_MASTER_TEST);
            } else {
                this.setText(BUTTON_TEXT);
            }
            // Exact, case-sensitive compare. For example, status OPEN with manufacturing status
            // SETUP enables the button, while NOT SETUP or any status other than OPEN disables it.
            if (!vo.getMfgStatus().equals("NOT SETUP") &&
                    vo.getStatus().equals("OPEN")) {
                this.setEnabled(true);
            } else {
                this.setEnabled(false);
            }
        }
        return this;
    }
}
