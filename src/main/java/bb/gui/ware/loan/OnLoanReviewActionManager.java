/*
 * Connects the on-loan review list to its add, detail and edit windows, and handles deletion, with
 * the employee ID as the key for every record. The instance overrides take the selected row's
 * review record, pull out its employee ID, and hand it to the static factories. Other windows call
 * those same factories directly. The factories load the record from the server and build the
 * window; if the server call fails, they show the error and return null instead of a window.
 */
package bb.gui.ware.loan;

import bb.common.OnloanReviewVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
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


public class OnLoanReviewActionManager extends AbstractActionManager {
    public OnLoanReviewActionManager(OnLoanReviewListUI ui) {
        super(ui);
    }

    /**
     * The row object is used only for its employee ID. createDetailUI then fetches a fresh copy
     * from the server, so the detail shows server state rather than the list's cached row.
     */
    protected ClientUI getDetailUI(Object vo) throws ServerActionException {
        OnloanReviewVO o = (OnloanReviewVO) vo;
        return createDetailUI(getListUI(), o.getEmployeeId());
    }

    protected ClientUI getAddUI() {
        return createAddUI();
    }

    protected ClientUI getEditUI(Object vo) throws ServerActionException {
        OnloanReviewVO o = (OnloanReviewVO) vo;
        return createUpdateUI(getListUI(), o.getEmployeeId());
    }

    /**
     * Deletion is by employee ID alone, and isDeletable below allows it for every row.
     */
    protected void deleteVO(Object o) throws ServerActionException {
        OnloanReviewVO vo = (OnloanReviewVO) o;
        WarehouseServerActionManager.getInstance().deleteOnloanControl(vo.getEmployeeId());
    }

    protected boolean isDeletable() {
        return true;
    }

    //add
    public static ClientUI createAddUI() {
        return AddUI.createAddDialog(new OnLoanReviewAddPane(), WareHouseUtil.getString("OnLoanReviewActionManager.AddOnLoanReview"));
    }

    //detail
    public static ClientUI createDetailUI(Component parent, String employeeID) {
        try {
            OnloanReviewVO vo = WarehouseServerActionManager.getInstance().getOnloanControlByEmployeeId(employeeID);
            OnLoanReviewDetailUI ui = new OnLoanReviewDetailUI();
            ui.setVO(vo);
            return ui;
        } catch (ServerActionException e) {
            ClientUtil.showException(parent, e);
            return null;
        }
    }

    //update
    public static ClientUI createUpdateUI(Component parent, String employeeID) {
        try {
            final OnloanReviewVO vo = WarehouseServerActionManager.getInstance().getOnloanControlByEmployeeId(employeeID);
            Vector<UpdateStep> steps = new Vector<UpdateStep>();

            steps.addElement(new UWOnLoanReviewPane(vo));
            // submitToServer first sends the edited record, then reads it again by employee ID, so
            // the result shown after saving is the stored version rather than the local edit.
            UpdateFinishAction finishAction = new AbstractFinishAction(vo, parent) {
                public Object submitToServer() throws Exception {

                    WarehouseServerActionManager.getInstance().updateOnloanControl((OnloanReviewVO) this.vo);
                    return WarehouseServerActionManager.getInstance().getOnloanControlByEmployeeId(((OnloanReviewVO) this.vo).getEmployeeId());

                }

                public ClientUI getDetailUI() throws Exception {
                    return new OnLoanReviewDetailUI();
                }

            };
            // The employee ID is passed as a format argument so the localized title names the
            // record being edited.
            return UpdateUIFactory.createUpdateUI(WareHouseUtil.getString("OnLoanReviewActionManager.UpdateTitle", employeeID), steps, finishAction);
        } catch (ServerActionException e) {
            ClientUtil.showException(parent, e);
            return null;
        }
    }
}
