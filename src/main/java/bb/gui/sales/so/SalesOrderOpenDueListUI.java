/*
 * Serves as an abstract base for lists of open or due sales-order items. It fixes the row type,
 * the configuration file name and the action manager that handles add, detail and edit.
 */
package bb.gui.sales.so;

import bb.common.SalesOrderItemListResult;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;

public abstract class SalesOrderOpenDueListUI extends AbstractListUI {

    SalesOrderOpenDueActionManager actionManager = new SalesOrderOpenDueActionManager(
            this);

    /**
     * Each call builds a new manager rather than returning the actionManager field.
     */
    protected AbstractActionManager createActionManager() {
        return new SalesOrderOpenDueActionManager(this);
    }

    protected Class getVOClass() {
        return SalesOrderItemListResult.class;
    }

    public String getConfFileName() {
        return "SalesOrderOpenDueConf.xml";
    }

}
