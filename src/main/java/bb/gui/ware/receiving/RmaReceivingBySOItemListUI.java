/*
 * Supplies the setup for a list of RMA receiver items. It uses an RMA action manager and a
 * localized header title. Its table takes its columns from the attributes configured for
 * RMAReceiverItemListResult, with the first column hidden.
 */
package bb.gui.ware.receiving;

import bb.common.RMAReceiverItemListResult;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.conf.ConfigurationBuilder;
import bb.gui.sales.SalesUtil;
import bb.gui.sales.rma.RmaActionManager;
import bb.gui.swing.HyperElementTable;

import twaver.table.TTable;

public abstract class RmaReceivingBySOItemListUI extends AbstractListUI {

    @Override
    protected AbstractActionManager createActionManager() {
        return new RmaActionManager(this);
    }

    @Override
    public String getHeaderTitle() {
        return SalesUtil.getString("RmaListUI.RMAReciverTitle");
    }

    @Override
    protected Class getVOClass() {
        return RMAReceiverItemListResult.class;
    }

    @Override
    public TTable createTable() {
        // Columns are registered from the configured attributes, and the extended columns are set
        // up before column 0 is hidden.
        HyperElementTable table = new HyperElementTable();
        table.registerElementClassAttributes(ConfigurationBuilder.getElementTableAttribute(null, getVOClass()));
        table.initExtendColumn();
        table.getColumnByIndex(0).setVisible(false);//hide first column
        return table;
    }
}
