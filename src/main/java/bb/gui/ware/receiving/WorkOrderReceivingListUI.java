/*
 * An abstract work order list for receiving that supplies the action manager, the row type and the
 * XML column configuration. createTable replaces the table's plain column model with a groupable
 * one. That lets two columns appear under a shared vendor header.
 */
package bb.gui.ware.receiving;

import bb.common.WorkOrderListResult;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BaseListTable;
import bb.gui.swing.ColumnGroup;
import bb.gui.swing.GroupableTableColumnModel;
import bb.gui.swing.GroupableTableHeaderUI;
import bb.gui.wo.WorkOrderUtil;
import bb.gui.wo.workorder.WorkOrderActionManager;

import javax.swing.table.TableColumnModel;

import twaver.table.TTable;

public abstract class WorkOrderReceivingListUI extends AbstractListUI {

	protected AbstractActionManager createActionManager() {
		return new WorkOrderActionManager(this);
	}

	public String getHeaderTitle() {
		return WorkOrderUtil.getString("WorkOrderListUI.WorkOrder");
	}

	protected Class getVOClass() {
		return WorkOrderListResult.class;
	}

	protected String getConfFileName() {
		return "WorkOrderReceivingListUI.xml";
	}

	public TTable createTable() {
		// Columns are copied in their existing order, so indexes stay as the configuration defines
		// them.
		BaseListTable table = (BaseListTable) super.createTable();

		TableColumnModel oldModel = table.getColumnModel();

		GroupableTableColumnModel newModel = new GroupableTableColumnModel();

		for (int i = 0; i < oldModel.getColumnCount(); i++) {
			newModel.addColumn(oldModel.getColumn(i));
		}

		table.setColumnModel(newModel);

		// The groupable header UI is what draws the column groups, and the groups need the
		// groupable model set just above.
		table.getTableHeader().setUI(new GroupableTableHeaderUI());
		ColumnGroup group = new ColumnGroup(WorkOrderUtil.getString("WorkOrderListUI.Vendor"));

		// Columns 3 and 4 are grouped under the vendor header.
		group.add(newModel.getColumn(3));
		group.add(newModel.getColumn(4));

		// The configuration must supply at least five columns, otherwise getColumn(4) fails.
		newModel.addColumnGroup(group);

		return table;
	}

}
