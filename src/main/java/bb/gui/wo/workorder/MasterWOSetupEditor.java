/*
 * Table cell editor that shows a "Setup" button in a master work order tree table. A click issues
 * the row's part against the table's work order item and marks the row as set up.
 * getTableCellEditorComponent stores the row element, cell value and table. getCellEditorValue and
 * editPerformed read them later, so it must run first for each edit.
 */
package bb.gui.wo.workorder;

import bb.common.BB2Part;
import bb.common.MasterWorkOrderTreeItemResult;
import bb.common.WorkOrderItemPK;
import bb.common.WorkOrderItemVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.HyperTTreeTable;

import java.awt.Component;
import java.awt.Insets;
import java.math.BigDecimal;

import javax.swing.JTable;

import twaver.Element;
import twaver.table.editor.ButtonEditor;

public class MasterWOSetupEditor extends ButtonEditor {

  /**
   * Tree element of the row being edited, taken from the last getTableCellEditorComponent call.
   */
  private Element element = null;
  /**
   * Set only when the editing table is a MasterWorkOrderTreeTable; for other tables it keeps its
   * earlier value.
   */
  private MasterWorkOrderTreeTable table = null;
  private Object value = null;

  public MasterWOSetupEditor() {
    super();
    // Zero margins keep the button inside the cell's height.
    button.setMargin(new Insets(0, 0, 0, 0));

    // A non-focusable button does not take keyboard focus when it is clicked.
    button.setFocusable(false);

  }

  @Override
  public Component getTableCellEditorComponent(JTable table,
      Object value,
      boolean isSelected,
      int row,
      int column) {
    super.getTableCellEditorComponent(table, value, isSelected, row, column);
    this.value = value;
    // Asks the cell's renderer for its component only to copy its font, so the button text matches
    // the other cells.
    Component render = table.getCellRenderer(row, column).getTableCellRendererComponent(table, value, isSelected, false, row,
        column);

    button.setFont(render.getFont());

    button.setText("Setup");

    // resolve the tree element shown in this row
    HyperTTreeTable treeTable = (HyperTTreeTable)table;

    // The cast is unconditional, so this editor only works in a HyperTTreeTable; any other JTable
    // throws ClassCastException.
    element = treeTable.getElementByRowIndex(row);
    if (table instanceof MasterWorkOrderTreeTable) {
      this.table = (MasterWorkOrderTreeTable)table;
    }

    return button;
  }

  @Override
  public Object getCellEditorValue() {

    // Returns the row's setup flag for a master tree item once a master table is known, true for
    // any other element, and the raw cell value when no element was found.
    if (element != null) {
      Object userObject = element.getUserObject();
      if (userObject instanceof MasterWorkOrderTreeItemResult) {
        if (table != null) {
          MasterWorkOrderTreeItemResult result = (MasterWorkOrderTreeItemResult)userObject;
          return result.isAlreadySetup();
        }
      }
      return true;
    }else {
      return value;
    }
  }

  public void editPerformed() {
    if (element != null) {
      Object userObject = element.getUserObject();
      if (userObject instanceof MasterWorkOrderTreeItemResult) {
        if (table != null) {

          MasterWorkOrderTreeItemResult result = (MasterWorkOrderTreeItemResult)userObject;

          WorkOrderItemVO itemVO = table.getWorkOrderItemVO();
          WorkOrderItemPK itemPK = itemVO.getPk();
          // Builds the part from the row's part number and type, with the fixed "INVENTORY" as
          // third argument.
          BB2Part part = new BB2Part(result.getPartPk().getPartNumber(), result.getPartPk().getPartType(), "INVENTORY");
          String key = "bb2.orderQty";
          // The order quantity comes from the element's bb2.orderQty property; it is null if
          // unset, and a non-BigDecimal value would throw ClassCastException.
          BigDecimal qty = (BigDecimal) element.getClientProperty(key);
          try {
            // A non-null result counts as success; only then are alreadySetup set to true, orphan
            // to false and setupQty to the issued quantity, all under the "bb2." key prefix.
            if (WorkOrderServerActionManager.getInstance().
                addWorkOrderItemIssue(itemPK, part, qty) != null) {
              key = "bb2." + "alreadySetup";
              element.putClientProperty(key, true);
              key = "bb2." + "orphan";
              element.putClientProperty(key, false);
              key = "bb2.setupQty";
              element.putClientProperty(key, qty);
            }
          }
          catch (ServerActionException ex) {
            ClientUtil.showException(ex);
          }

        }
      }
    }
  }

  /**
   * OK and cancel need no action, because editPerformed does all the work.
   */
  public void okPerformed() {
  }

  public void cancelPerformed() {
  }

}
