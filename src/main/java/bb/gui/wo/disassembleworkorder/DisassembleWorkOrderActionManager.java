/*
 * Opens the add, detail and edit screens for disassemble work orders, and loads each record from
 * the server through the WorkOrderServerActionManager singleton. The list UI calls the protected
 * factory methods. Edit goes through createUpdateUI, which builds a three-step update wizard; its
 * finish action saves the order, then reloads it by the number the server returns. The static show
 * methods fetch a record and then either report no data or open it as a tab in the main window.
 * The add pane calls showAddUpdateUI after it creates a new order.
 */
package bb.gui.wo.disassembleworkorder;

import bb.common.DisassembleWorkOrderItemPK;
import bb.common.DisassembleWorkOrderItemPartDetailResult;
import bb.common.DisassembleWorkOrderListResult;
import bb.common.DisassembleWorkOrderVO;
import bb.common.OrderApprovalVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;
import bb.gui.wo.WorkOrderUtil;

import java.awt.Component;
import java.util.Vector;

public class DisassembleWorkOrderActionManager extends AbstractActionManager
{
    public DisassembleWorkOrderActionManager(AbstractListUI listUI)
    {
        super(listUI);
    }

    protected ClientUI getAddUI()
    {
        // A new add pane is built on every call, so no input carries over from one dialog to the
        // next.
        return AddUI.createAddDialog(new DisassembleWorkOrderAddPane(),WorkOrderUtil.getString("WorkOrderHomePage.2AddDWO"));
    }

    protected ClientUI getDetailUI(Object object) throws ServerActionException
    {
        // Any object that is not a list result yields null rather than an error.
        if (object instanceof DisassembleWorkOrderListResult)
        {
            DisassembleWorkOrderListResult dwoResult=(DisassembleWorkOrderListResult)object;
            String dwoNumber="";
            if (dwoResult!=null)
                dwoNumber=dwoResult.getDwoNumber();
            // The detail is re-read from the server by order number instead of being built from
            // the list row, so it shows the server's current data.
            DisassembleWorkOrderVO dwovo = WorkOrderServerActionManager.getInstance().getDisassembleWorkOrderByDwo(dwoNumber);
            DisassembleWorkOrderUI ui = new DisassembleWorkOrderUI();
            ui.setVO(dwovo);
            return ui;
        }
        else
        {
            return null;
        }
    }

    protected ClientUI getEditUI(Object vo)
    {
        // Casts without a type check, so the list must pass a DisassembleWorkOrderListResult here;
        // any other object throws ClassCastException.
        return createUpdateUI(getListUI(), ((DisassembleWorkOrderListResult) vo).getDwoNumber());
    }
    
    /**
     * Builds the edit wizard for one order. If any server call fails, it shows the error against
     * parent and returns null, so callers must check for null.
     */
    public static ClientUI createUpdateUI(Component parent, String dwoNumber)
    {
        try {
            DisassembleWorkOrderVO vo = null;
            
            // An approval record for the order decides which load is used: with none the plain
            // order is read, otherwise the order is loaded with its apply data, keyed by the
            // approval's getIi value.
            OrderApprovalVO oaVO = WorkOrderServerActionManager.getInstance().getOrderApprovalByOrder(dwoNumber);
            if (oaVO == null)
            {
                vo = WorkOrderServerActionManager.getInstance().getDisassembleWorkOrderByDwo(dwoNumber);
            }
            else
            {
                vo = WorkOrderServerActionManager.getInstance().getDisassembleWorkOrderWithOrderApplyByDwo(oaVO.getIi());
            }
            
            UWDisassembleWorkOrderOverviewPane orderPane = new UWDisassembleWorkOrderOverviewPane(vo);
            
            // The wizard shows the steps in the order they are added: overview, items, then
            // description. All three steps and the finish action receive the same vo object.
            Vector<UpdateStep> steps = new Vector<UpdateStep>();
            steps.add(orderPane);
            steps.add(new UWDisassembleWorkOrderItemPane(vo));
            steps.add(new UWDisassembleWorkOrderDescriptionPane(vo));
            
            UpdateFinishAction finishAction = new AbstractFinishAction(vo, parent)
            {
                // Sends the edited order, then re-reads it by the number the update returns, so
                // the result comes from the server rather than from the local copy.
                public Object submitToServer() throws ServerActionException
                {
                    DisassembleWorkOrderVO dwoVO = (DisassembleWorkOrderVO)this.vo;
                    String dwoNumber = WorkOrderServerActionManager.getInstance().updateDisassembleWorkOrder(dwoVO);
                    return WorkOrderServerActionManager.getInstance().getDisassembleWorkOrderByDwo(dwoNumber);
                }
                // Returns a new, empty detail view; no VO is set on it here.
                public ClientUI getDetailUI()
                {
                    return new DisassembleWorkOrderUI();
                }
            };

            // The wizard title is a resource message with the order number filled in.
            return UpdateUIFactory.createUpdateUI(WorkOrderUtil.getString("DisassembleWorkOrderActionManager.Wizard", dwoNumber), steps, finishAction);
        } catch (ServerActionException se) {
            ClientUtil.showException(parent, se);
            return null;
        }
    }

    public static void showAddUpdateUI(Component parent, String dwoNumber)
    {
        // Does nothing when creation failed, since createUpdateUI has already shown the error.
        ClientUI clientUI = createUpdateUI(parent, dwoNumber);
        
        if (clientUI != null) {
            AbstractMainUI.getInstance().showTab(clientUI);
        }
    }

    /**
     * Opens the detail view for one order number in a new main-window tab, or shows a no-data
     * message when the server returns null; a server failure is printed to the console and shown
     * against parentComp.
     */
    public static void showDisassembleWorkOrder(Component parentComp, String dwo)
    {
        try
        {
            DisassembleWorkOrderVO vo = WorkOrderServerActionManager.getInstance().getDisassembleWorkOrderByDwo(dwo);
            if (vo == null)
                CommonUI.showNoData(parentComp);
            else
            {
                DisassembleWorkOrderUI ui = new DisassembleWorkOrderUI();
                ui.setVO(vo);
                AbstractMainUI.getInstance().showTab(ui);
            }
        }
        catch (ServerActionException e)
        {
            e.printStackTrace();
            CommonUI.showException(parentComp,e);
        }
    }
    
    /**
     * Follows the same pattern for one item's part detail, keyed by the item's primary key; errors
     * here are shown without a parent component.
     */
    public static void showDisassembleWorkOrderItemPartDetailUI(Component parent, DisassembleWorkOrderItemPK pk)
    {
        try
        {
            DisassembleWorkOrderItemPartDetailResult result = WorkOrderServerActionManager.getInstance().getDwoPartDetailResult(pk);
            if (result == null)
            {
                CommonUI.showNoData(parent);
                return;
            }
            DisassembleWorkOrderItemPartDetailUI ui = new DisassembleWorkOrderItemPartDetailUI();
            ui.setVO(result);
            AbstractMainUI.getInstance().showTab(ui);
        }
        catch (ServerActionException e)
        {
            ClientUtil.showException(e);
        }
    }
}
