/*
 * Shows a fixed button label in work-order item cells and, when clicked, opens the pick list for
 * the item being edited. getTableCellEditorComponent records the table and the row's
 * WorkOrderItemVO and returns the editor itself as the component. The click handler then passes
 * that item on by primary key.
 */
package bb.gui.swing.editor;

import bb.common.WorkOrderItemPK;
import bb.common.WorkOrderItemVO;
import bb.gui.ware.picklist.PickListHomePageForWOPane;
import bb.gui.wo.WorkOrderUtil;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;

import twaver.Element;
import twaver.table.TElementTable;

public class WorkOrderPickListEditor extends ButtonEditor {

    private final String BUTTON_TEXT = WorkOrderUtil.getString("WorkOrderItemsTable.PickListBlue");
    private WorkOrderItemVO vo = null;
    private javax.swing.JTable table = null;

    public WorkOrderPickListEditor() {
        super();
        addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                // The VO stays null until a row of a TElementTable has been edited, so a click
                // before that does nothing.
                if (getVO() != null) {
                    WorkOrderItemVO item = getVO();
                    WorkOrderItemPK pk = item.getPk();
                    PickListHomePageForWOPane.showPicklistbyWOItemPK(pk, table);
                }
            }
        });
    }

    private WorkOrderItemVO getVO() {
        return vo;
    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        super.getTableCellEditorComponent(table, value, isSelected, row, column);
        // The cell's own value is replaced, for every row, by the label fetched once through
        // WorkOrderUtil.getString.
        setText(BUTTON_TEXT);
        this.table = table;
        if (table instanceof TElementTable) {
            Element element = ((TElementTable) table).getElementByRowIndex(row);
            vo = (WorkOrderItemVO) element.getUserObject();
        }
        return this;
    }
}
