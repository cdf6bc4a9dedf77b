/*
 * Base for expense statement lists. It binds each list to an ExpenseActionManager and declares its
 * rows to be ExpenseListResult, the type the manager casts rows to. Subclasses supply the queries.
 */
package bb.gui.acc.expense;

import bb.common.ExpenseListResult;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;

public abstract class ExpenseListUI extends AbstractListUI {
    public ExpenseListUI(){
    }

    protected AbstractActionManager createActionManager(){
        return new ExpenseActionManager(this);
    }

    
	/**
	 * get Type of vo class
	 */
	@Override
	protected Class getVOClass() {
		return ExpenseListResult.class;
	}

  
}
