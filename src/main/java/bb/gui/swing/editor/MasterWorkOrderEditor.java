/*
 * Shows a button in a work-order item row that opens either a master work order window or a master
 * work order item tab for the row's WorkOrderItemVO. getTableCellEditorComponent sets the caption
 * and enabled state from that VO and stores the VO and the table for the click listener to use.
 */
package bb.gui.swing.editor;

import bb.common.WorkOrderItemVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.wo.WorkOrderUtil;
import bb.gui.wo.workorder.MasterWorkOrderItemUI;
import bb.gui.wo.workorder.MasterWorkOrderUI;
import bb.gui.wo.workorder.WorkOrderUI;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;

import twaver.Element;
import twaver.table.TElementTable;

public class MasterWorkOrderEditor extends ButtonEditor {
    private final String BUTTON_TEXT = WorkOrderUtil.getString("WorkOrderItemsTable.CreateSubWOBlue");
    private final String BUTTON_MASTER_TEXT = WorkOrderUtil.getString("WorkOrderItemsTable.MasterWO");
    private WorkOrderItemVO vo = null;
    private JTable table = null;
    
    public MasterWorkOrderEditor() {
        // A master work order opens in its own MasterWorkOrderUI; any other item opens as a
        // MasterWorkOrderItemUI tab tied to the client UI holding the table, which must be a
        // WorkOrderUI.
        this.addActionListener(new ActionListener(){
           public void actionPerformed(ActionEvent e) {
               if (getVO() != null) {
            	   if (getVO().isMasterWorkOrder()) {
	                   MasterWorkOrderUI ui = new MasterWorkOrderUI();
	                   ui.setVO(getVO());
	                   ui.setVisible();
            	   } else {
            		   MasterWorkOrderItemUI ui = new MasterWorkOrderItemUI(getVO(), (WorkOrderUI)ClientUtil.getClientUIForComponent(table));
            		   AbstractMainUI.getInstance().showTab(ui);
            	   }
               }
           }  
        });
    }
    
    private WorkOrderItemVO getVO() {
        return this.vo;
    }

    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column)
    {
    	super.getTableCellEditorComponent(table, value, isSelected, row, column);
        setText(BUTTON_TEXT);
        this.table = table;
        // For tables that are not a TElementTable, the VO from the previous edit is kept.
        if (table instanceof TElementTable) {
            Element element = ((TElementTable)table).getElementByRowIndex(row);
            this.vo = (WorkOrderItemVO)element.getUserObject();
        }
        
        if (this.vo.isMasterWorkOrder()) {
        	setText(BUTTON_MASTER_TEXT);
        }
        
        // The button is enabled only when the manufacturing status is not NOT SETUP and the status
        // is OPEN; a CLOSED item stays disabled whatever its manufacturing status.
        if (!this.vo.getMfgStatus().equals("NOT SETUP") &&
        		this.vo.getStatus().equals("OPEN")) {
        	setEnabled(true);        	
        } else {
        	setEnabled(false);
        }
       
        // The editor itself is the button component shown in the cell.
        return this;
    }
}
