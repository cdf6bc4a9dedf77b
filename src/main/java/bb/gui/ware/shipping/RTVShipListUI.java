/*
 * Lists return-to-vendor records, using the RTVShipListUIConfig.xml layout,
 * ReturnToVendorListResult rows and RTVActionManager for actions. Clicking a value in the first
 * column loads that order's RTV shipping result from the server and opens it in a new RTVShipUI
 * tab.
 */
package bb.gui.ware.shipping;

import bb.common.ReturnToVendorListResult;
import bb.common.ShippingResult;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BaseListTable;
import bb.gui.pur.PurchasingUtil;
import bb.gui.pur.rtv.RTVActionManager;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.HyperLinkAction;

import twaver.table.TTable;

public abstract class RTVShipListUI extends AbstractListUI {
    @Override
    public AbstractActionManager createActionManager() {
        return new RTVActionManager(this);
    }

    @Override
    public String getConfFileName() {
        return "RTVShipListUIConfig.xml"; //$NON-NLS-1$
    }

    @Override
    public String getHeaderTitle() {
        return PurchasingUtil.getString("RTVListUI.ReturnText"); //$NON-NLS-1$
    }

    protected Class getVOClass() {
        return ReturnToVendorListResult.class;
    }

    @Override
    public TTable createTable() {
        BaseListTable table = (BaseListTable) super.createTable();
        // The clicked column-0 value is taken as the sales order number. If the server call fails,
        // the error is shown in a dialog and no tab opens.
        table.setHyperAction(0, new HyperLinkAction() {
            public void hyperLinkClicked(int row, int col, Object value) {

                String soNumber = value.toString();
                try {
                    ShippingResult result = WarehouseServerActionManager.getInstance().getRtvShippingResult(soNumber);
                    RTVShipUI ui = new RTVShipUI();
                    ui.setVO(result);
                    AbstractMainUI.getInstance().showTab(ui);
                } catch (ServerActionException ex) {
                    ClientUtil.showException(RTVShipListUI.this, ex);
                }

            }
        });
        return table;
    }

}
