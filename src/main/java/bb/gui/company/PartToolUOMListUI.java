/*
 * Defines the list screen for units of measure, with the quick-search pane removed and its
 * operations delegated to a PartToolUOMActionManager. The first column of the table is made a link
 * that opens the detail view.
 */
package bb.gui.company;

import bb.common.UnitVO;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BaseListTable;
import bb.gui.swing.HyperLinkAction;

import twaver.table.TTable;

public abstract class PartToolUOMListUI extends AbstractListUI {

  public PartToolUOMListUI() {
    this.getOperationPane().deleteQuickSearchPane();
  }

  protected AbstractActionManager createActionManager() {
    return new PartToolUOMActionManager(this);
  }

  protected Class getVOClass() {
    return UnitVO.class;
  }
  protected TTable createTable(){
    BaseListTable table=(BaseListTable)super.createTable();
    // The handler ignores the clicked row, column and value and runs the manager's detail action
    // with a null event.
    table.setHyperAction(0, new HyperLinkAction(){
      public void hyperLinkClicked(int row, int col, Object value){
        PartToolUOMActionManager m = (PartToolUOMActionManager) getActionManager();
        m.getDetailAction().actionPerformed(null);
      }});
    return table;
  }
}
