/*
 * Abstract list page for expense accounts, supplying ExpenseAccountActionManager and
 * ExpenseAccountVO to AbstractListUI.
 */
package bb.gui.acc.expense;

import bb.common.ExpenseAccountVO;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BaseListTable;
import bb.gui.swing.HyperLinkAction;

import twaver.table.TTable;

/**
 * 
 * <p>Description: list page of expense account</p>
 *
 */

public abstract class ExpenseAccountListUI extends AbstractListUI {
	
	protected AbstractActionManager createActionManager(){
		return new ExpenseAccountActionManager(this);
	}

	public ExpenseAccountListUI() {
		super(false);
	}

	protected Class getVOClass(){
		return ExpenseAccountVO.class;
	}

	protected TTable createTable(){
		BaseListTable table = (BaseListTable) super.createTable();
		// Column 0 links run the manager's detail action with a null event; the clicked row and
		// value are not passed on.
		table.setHyperAction(0, new HyperLinkAction(){
			public void hyperLinkClicked(int row, int column, Object value) {
				getActionManager().getDetailAction().actionPerformed(null);
			}
		});
		return table;
	}
}
