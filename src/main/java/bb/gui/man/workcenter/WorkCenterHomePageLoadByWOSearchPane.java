/*
 * Home-page search pane that checks a work order item exists on the server and then opens its work
 * center load view. The constructor pre-fills both text fields. getSearchResultUI then checks, in
 * order, for an empty order number, an empty item number and a missing item. On each failure it
 * shows a message and returns null, so the home page opens nothing.
 */
package bb.gui.man.workcenter;

import bb.common.WorkOrderItemPK;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.homepage.HomePageDoubleRowSearchPane;

import javax.swing.JTextField;

/**
 *
 * Shows the WorkCenterLoad of a WorkOrderItem, and prompts the user if the
 * WorkOrderItem does not exist
 * 
 */
public class WorkCenterHomePageLoadByWOSearchPane extends HomePageDoubleRowSearchPane {

    public WorkCenterHomePageLoadByWOSearchPane() {
        super(
                ManufacturingUtil.getString("WorkCenterHomePageLoadByWOSearchPane.WorkOrder"),
                ManufacturingUtil.getString("WorkCenterHomePageLoadByWOSearchPane.WorkOrderItem"),
                new JTextField(),
                new JTextField(),
                ManufacturingUtil.getString("WorkCenterHomePageLoadByWOSearchPane.WorkCenterLoadforWO"));
        // The order field starts with the year-based search prefix for "W" and the item field with
        // "001", so the user usually edits only the tail of the number.
        getWorkOrderTextField().setText(ClientUtil.getSearchPrefixWithYear("W"));
        getWorkOrderItemTextField().setText("001");
    }

    /**
     * The cast holds because the constructor passes a JTextField as the first component.
     */
    private JTextField getWorkOrderTextField() {
        return (JTextField) getComponentOne();
    }

    private JTextField getWorkOrderItemTextField() {
        return (JTextField) getComponentTwo();
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        String woNumber = getWorkOrderTextField().getText().trim();
        String woiNumber = getWorkOrderItemTextField().getText().trim();
        // Both values are trimmed first, so a field holding only spaces counts as empty and gets
        // focus back.
        if (woNumber.equals("")) {
            CommonUI.showMessage(this, ManufacturingUtil.getString("WorkCenterHomePageLoadByWOSearchPane.Pleaseinputworkordernumber"));
            getWorkOrderTextField().requestFocus();
            return null;
        }
        if (woiNumber.equals("")) {
            CommonUI.showMessage(this, ManufacturingUtil.getString("WorkCenterHomePageLoadByWOSearchPane.WorkCenterHomePageLoadByWOSearchPane.Pleaseinputworkorderitemnumber"));
            getWorkOrderItemTextField().requestFocus();
            return null;
        }
        WorkOrderItemPK pk = new WorkOrderItemPK(woNumber, woiNumber);
        // One server round trip. The result UI is built only when the key is found.
        boolean exists = WorkOrderServerActionManager.getInstance().isWorkOrderItemExist(pk);
        if (exists)
            return new WorkCenterLoadByWOUI(pk);
        // The message joins the two numbers with a dot: order "1234" and item "001" read as
        // "1234.001".
        CommonUI.showMessage(this, ManufacturingUtil.getString("WorkCenterHomePageLoadByWOSearchPane.Workorderitem") + woNumber + "." + woiNumber + ManufacturingUtil.getString("WorkCenterHomePageLoadByWOSearchPane.doesnotexist"));
        return null;
    }
}
