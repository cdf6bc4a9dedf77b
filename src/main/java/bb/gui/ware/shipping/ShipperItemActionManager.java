/*
 * Supports a list of shipper items whose rows hold ShipperItemListResult objects. getDetailUI
 * fetches the full shipper for a row and shows it read-only. getEditUI opens the shipper update
 * window, but a CLOSED shipper first needs the current user's update-anything permission. The
 * customer action shows the customer address of a single selected row, and adding from this list
 * is turned off.
 */
package bb.gui.ware.shipping;

import bb.common.BizboxUserVO;
import bb.common.ShipperItemListResult;
import bb.common.ShipperVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.ClientUI;
import bb.gui.server.SecurityServerActionManager;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.ware.WareHouseUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

public class ShipperItemActionManager extends AbstractActionManager
{
    /**
     * Built once in the constructor and handed out by getCustomerAction, so every caller shares
     * the same listener.
     */
    private ActionListener customerAction=null;
    
    ShipperItemActionManager(ShipperItemListUI ui)
    {
        super(ui);
        customerAction=new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Acts only when exactly one row is selected; with no rows or several rows
                // selected the click does nothing.
                if(getListUI().getTable().getSelectedRowCount()==1)
                {
                    Vector currentRow=(Vector) getListUI().getTable().getTableModel().getSelectedRows().get(0);
                    // The code relies on the last cell of the row vector holding the row's result
                    // object, which is then cast to ShipperItemListResult.
                    Object vo=currentRow.get(currentRow.size()-1);
                    ShipperItemListResult info=(ShipperItemListResult)vo;
                    CVAddressActionManager.showCustomerVendorAddress(ui,info.getCustomerId(),false);
                }
            }
        };
    }
    
    /**
     * The argument is cast to ShipperVO. This list offers no delete (isDeletable is false), so no
     * ShipperItemListResult row reaches it.
     */
    protected void deleteVO(Object o) throws ServerActionException
    {
        WarehouseServerActionManager.getInstance().deleteShipper((ShipperVO) o);
    }

    public ClientUI getDetailUI(Object o)
    {
        // With no row there is nothing to show, so no detail window opens.
        if(o==null)
        {
            return null;
        }
        ShipperItemListResult info=(ShipperItemListResult)o;
        try
        {
            // The row carries only summary data, so the full shipper is loaded by its number; if
            // the server call fails, the trace is printed and null is returned, so no window
            // opens.
            ShipperVO vo=WarehouseServerActionManager.getInstance().getShipperById(info.getShipperNumber());
            ShipperUI ui=new ShipperUI();
            ui.setVO(vo);
            return ui;
        }
        catch(ServerActionException re)
        {
            re.printStackTrace();
            return null;
        }
    }

    public ClientUI getAddUI()
    {
        return null;
    }

    public boolean isAddable()
    {
        return false;
    }

    protected ClientUI getEditUI(Object o)
    {
        ShipperItemListResult info=(ShipperItemListResult) o;
        // Only shippers whose status is CLOSED, in any letter case, need the permission check; any
        // other status goes straight to the update window.
        if(info.getStatus().equalsIgnoreCase("CLOSED"))
        {
            try
            {
                BizboxUserVO user=SecurityServerActionManager.getInstance().getUserBySelf();
                // The user must have getCanUpdateAnything equal to 1; any other value shows a
                // message naming the shipper number and opens nothing.
                if(1!=user.getCanUpdateAnything())
                {
                    CommonUI.showMessage(getListUI(),
                            WareHouseUtil.getString("ShipperActionManager.SHUpdateMessage",info.getShipperNumber()));
                    return null;
                }
            }
            catch(Exception e)
            {
                // If the permission lookup fails, the error is shown and no edit window opens.
                ClientUtil.showException(e);
                return null;
            }
        }
        // The update window is built by ShipperActionManager with this list as its parent.
        return ShipperActionManager.createUpdateUI(getListUI(), info.getShipperNumber());
    }

    public ActionListener getCustomerAction()
    {
        return customerAction;
    }
}
