/*
 * Serves as the base list view for employee cards, shared by the search panes that subclass it. It
 * supplies the action manager, card type, column configuration file and page-size bounds.
 * createTable rebuilds the table's column model so that columns 1–3 sit under one Name header.
 * Subclasses supply the queries.
 */
package bb.gui.hr;

import bb.common.EmployeeCardVO;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BaseListTable;
import bb.gui.swing.ColumnGroup;
import bb.gui.swing.GroupableTableColumnModel;
import bb.gui.swing.GroupableTableHeaderUI;

import javax.swing.table.TableColumnModel;

import twaver.table.TTable;

public abstract class TemporaryListUI extends AbstractListUI {
	
  protected AbstractActionManager createActionManager() {
    return new TemporaryActionManager(this);
  }

  public String getHeaderTitle() {
    return HumanResourceUtil.getString("TemporaryListUI.TemporaryCard");
  }

  protected Class getVOClass() {
    return EmployeeCardVO.class;
  }

  protected String getConfFileName() {
    return "TemporaryEmployeeVO.xml";
  }

  protected boolean isGroupColumn() {
    return true;
  }

  /**
   * The columns are copied in their existing order into a groupable model, then a group header is
   * installed. Columns 1, 2 and 3 are grouped under Name, and column 0 stays ungrouped. The
   * configured table needs at least four columns, because getColumn on a missing index throws.
   */
  protected TTable createTable() {
    BaseListTable table = (BaseListTable) super.createTable();
    if (isGroupColumn()) {
      GroupableTableColumnModel newModel = new GroupableTableColumnModel();
      TableColumnModel oldModel = table.getColumnModel();
      for (int i = 0; i < oldModel.getColumnCount(); i++) {
        newModel.addColumn(oldModel.getColumn(i));
      }
      table.setColumnModel(newModel);
      table.getTableHeader().setUI(new GroupableTableHeaderUI());
      ColumnGroup g_name = new ColumnGroup(HumanResourceUtil.getString("EmployeeListUI.Name"));
      g_name.add(newModel.getColumn(1));
      g_name.add(newModel.getColumn(2));
      g_name.add(newModel.getColumn(3));
      newModel.addColumnGroup(g_name);
    }
    return table;
  }

  /**
   * The list's page size stays between these bounds, 5 and 1000 rows.
   */
  protected int getMaxPageSize() {
    return 1000;
  }

  protected int getMinPageSize() {
    return 5;
  }
}
