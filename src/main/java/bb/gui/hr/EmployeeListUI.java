/*
 * Abstract base for lists of employee cards: it supplies the action manager, the VO class with its
 * column config file, page sizes from 5 to 1000, and a table whose first column links to the
 * detail action. By default, columns 1 to 3 are shown under one shared Name header.
 */
package bb.gui.hr;

import bb.common.EmployeeCardVO;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BaseListTable;
import bb.gui.swing.ColumnGroup;
import bb.gui.swing.GroupableTableColumnModel;
import bb.gui.swing.GroupableTableHeaderUI;
import bb.gui.swing.HyperLinkAction;

import javax.swing.table.TableColumnModel;

import twaver.table.TTable;

public abstract class EmployeeListUI extends AbstractListUI {

	public EmployeeListUI() {
		super(false);
	}

	@Override
	protected AbstractActionManager createActionManager() {
		return new EmployeeActionManager(this);
	}

	@Override
	public String getHeaderTitle() {
		return HumanResourceUtil.getString("EmployeeListUI.EmployeeCard");//$NON-NLS-1$
	}

	@Override
	protected Class getVOClass() {
		return EmployeeCardVO.class;
	}
    @Override
    protected String getConfFileName() {
        return "EmployeeCardVO.xml"; //$NON-NLS-1$
    }

	/**
	 * Subclasses can return false to keep the plain header.
	 */
	protected boolean isGroupColumn() {
		return true;
	}
	@Override
	protected TTable createTable() {
        BaseListTable table = (BaseListTable) super.createTable();
		// The handler ignores row, column and value and fires the detail action with a null event;
		// the cast relies on getActionManager returning the EmployeeActionManager made in
		// createActionManager.
		table.setHyperAction(0, new HyperLinkAction() {
			@Override
			public void hyperLinkClicked(int row, int col, Object value) {
                EmployeeActionManager actionManager = (EmployeeActionManager) EmployeeListUI.this
                        .getActionManager();
				actionManager.getDetailAction().actionPerformed(null);
			}
		});
		if (isGroupColumn()) {
			GroupableTableColumnModel newModel = new GroupableTableColumnModel();
			TableColumnModel oldModel = table.getColumnModel();

			// Columns are copied in order into the groupable model, so their indexes stay the
			// same; the grouping below needs at least four columns.
			for (int i = 0; i < oldModel.getColumnCount(); i++) {
				newModel.addColumn(oldModel.getColumn(i));
			}

			table.setColumnModel(newModel);
			table.getTableHeader().setUI(new GroupableTableHeaderUI());

			ColumnGroup g_name = new ColumnGroup(HumanResourceUtil.getString("EmployeeListUI.Name"));//$NON-NLS-1$

			g_name.add(newModel.getColumn(1));
			g_name.add(newModel.getColumn(2));
			g_name.add(newModel.getColumn(3));
			newModel.addColumnGroup(g_name);
		}

		return table;
	}

	@Override
	protected int getMaxPageSize() {
		return 1000;
	}

	@Override
	protected int getMinPageSize() {
		return 5;
	}


}
