package bb.gui.ware.shipping;

import bb.common.SalesOrderListResult;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.sales.SalesUtil;
import bb.gui.sales.so.SalesOrderActionManager;

/**
 * List window of sales orders for shipping.
 */
public abstract class SalesOrderShipListUI extends AbstractListUI {

    protected AbstractActionManager createActionManager() {
        return new SalesOrderActionManager(this);
    }

    /**
     * return the configuration filename.
     * @return String
     */
    public String getConfFileName() {
        // Column layout and settings for this list come from this file.
        return "SalesOrderShipListConf.xml";
    }

    public String getHeaderTitle() {
        return SalesUtil.getString("SalesOrderListUI.ReturnText");
    }

    /**
     * return the value object class of the list rows
     * @return Class
     */
    protected Class getVOClass() {
        // Each row of the list is a SalesOrderListResult.
        return SalesOrderListResult.class;
    }
}
