/*
 * Backs the list of transfer-order approvers. Each entry is keyed by employee id, and the detail,
 * edit and delete actions reach the warehouse server only through that id. Detail and edit reload
 * the approval by id instead of using the list row's object. The edit wizard has a single step
 * pane. Its finish action saves the shared VO and reads it back by the same id. Deletion is turned
 * on through isDeletable.
 */
package bb.gui.ware.inventory.transferorder;

import bb.common.TransferOrderApprovalVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;
import bb.gui.ware.WareHouseUtil;

import java.awt.Component;
import java.util.Vector;

public class TransferOrderApprovalActionManager extends AbstractActionManager
{
    public TransferOrderApprovalActionManager(AbstractListUI listUI)
    {
        super(listUI);
    }

    @Override
    protected ClientUI getAddUI()
    {
        return AddUI.createAddDialog(new TransferOrderApprovalAddPane(),
                TransferOrderApprovalAddPane.getTitle());
    }

    @Override
    protected ClientUI getDetailUI(Object obj) throws ServerActionException
    {
        // List rows are TransferOrderApprovalVO objects; only their employee id is used to fetch
        // the current record.
        TransferOrderApprovalVO approval = (TransferOrderApprovalVO) obj;
        TransferOrderApprovalVO vo = WarehouseServerActionManager.getInstance()
                .getTransferOrderApprovalByEmployeeId(approval.getEmployeeId());
        TransferOrderApprovalDetailUI ui = new TransferOrderApprovalDetailUI();
        ui.setVO(vo);
        return ui;
    }

    @Override
    protected boolean isDeletable()
    {
        return true;
    }
    
    @Override
    protected void deleteVO(Object obj) throws ServerActionException
    {
        TransferOrderApprovalVO approval = (TransferOrderApprovalVO) obj;
        // Deletes by employee id alone; no other field of the row is sent.
        WarehouseServerActionManager.getInstance().deleteTransferOrderApproval(approval.getEmployeeId());
    }

    /**
     * Unlike createUpdateUI, a ServerActionException from the lookup propagates to the caller
     * instead of being shown here.
     */
    public static void showDetailUI(Component parent, String employeeId)
            throws ServerActionException
    {
        TransferOrderApprovalVO vo = WarehouseServerActionManager.getInstance()
                .getTransferOrderApprovalByEmployeeId(employeeId);
        TransferOrderApprovalDetailUI ui = new TransferOrderApprovalDetailUI();
        ui.setVO(vo);
        ui.setVisible();
    }

    @Override
    protected ClientUI getEditUI(Object obj) throws ServerActionException
    {
        return createUpdateUI(getListUI(), (TransferOrderApprovalVO) obj);
    }

    /**
     * Returns null after showing the error when the reload fails. A null approval throws inside
     * the try and ends the same way.
     */
    public static ClientUI createUpdateUI(Component parent, final TransferOrderApprovalVO approval)
    {
        try
        {
            TransferOrderApprovalVO current = WarehouseServerActionManager.getInstance()
                    .getTransferOrderApprovalByEmployeeId(approval.getEmployeeId());
            Vector<UpdateStep> steps = new Vector<UpdateStep>();
            steps.addElement(new UWTransferOrderApprovalPane(current));
            // Inside the finish action, vo is the action's own field, which is set from current,
            // not the approval parameter.
            UpdateFinishAction finishAction = new AbstractFinishAction(current, parent)
            {
                @Override
                public ClientUI getDetailUI() throws Exception
                {
                    return new TransferOrderApprovalDetailUI();
                }

                @Override
                public Object submitToServer() throws Exception
                {
                    WarehouseServerActionManager.getInstance().updateTransferOrderApproval(
                            (TransferOrderApprovalVO) vo);
                    // Reads the record back by the same employee id, so the result shows the
                    // stored values.
                    return WarehouseServerActionManager.getInstance()
                            .getTransferOrderApprovalByEmployeeId(
                                    ((TransferOrderApprovalVO) vo).getEmployeeId());
                }
            };
            return UpdateUIFactory.createUpdateUI(WareHouseUtil
                    .getString("TransferOrderApproval.2UpdateTransferOrderApproval"), steps,
                    finishAction);
        }
        catch (Exception e)
        {
            ClientUtil.showException(e);
            return null;
        }
    }

}
