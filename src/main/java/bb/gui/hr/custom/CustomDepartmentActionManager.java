/*
 * Handles add, delete, detail and edit actions for the custom department list by delegating to
 * HRServerActionManager. Detail and edit both re-read the department by id from the server before
 * building a window. The static helpers let other windows open a department detail tab or an
 * update wizard by id. The update wizard has a single UWCustomDepartmentUI step and a finish
 * action that saves the department and then reloads it.
 */
package bb.gui.hr.custom;

import bb.common.CustomDepartmentVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.hr.HumanResourceUtil;
import bb.gui.server.HRServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;

import java.awt.Component;
import java.util.Vector;

public class CustomDepartmentActionManager extends AbstractActionManager
{
    public CustomDepartmentActionManager(CustomDepartmentListUI ui)

    {
        super(ui);

    }

    protected ClientUI getAddUI() {
        return AddUI.createAddDialog(new AddCustomDepartmentPane(),
                HumanResourceUtil.getString("CustomDepartmentActionManager.2AddDepartment"));
    }

    protected void deleteVO(Object vo) throws ServerActionException {
        HRServerActionManager.getInstance().deleteCustomDepartment((
                (CustomDepartmentVO) vo).getId());
    }

    /**
     * Replaces the list row object with a fresh server copy fetched by id, so the detail page
     * shows current server data.
     */
    protected ClientUI getDetailUI(Object vo) throws ServerActionException {
        vo = HRServerActionManager.getInstance().getCustomDepartmentByPk(((CustomDepartmentVO) vo).getId());
        CustomDepartmentUI ui = new CustomDepartmentUI();
        ui.setVO((CustomDepartmentVO)vo);
        return ui;
    }

    /**
     * Can return null when loading the department fails, because createUpdateUI reports the error
     * and returns null.
     */
    protected ClientUI getEditUI(Object vo) {
        ClientUI ui = createUpdateUI(getListUI(),((CustomDepartmentVO) vo).getId());
        return ui;

    }

    /**
     * Returns true unconditionally, without inspecting the department.
     */
    protected boolean isDeletable() {
        return true;
    }

    public static void showDetailUI(Component parent, String id){
        try {
            CustomDepartmentVO vo= HRServerActionManager.getInstance().getCustomDepartmentByPk(id);
            // A missing department shows a no-data notice instead of an empty tab; a server error
            // is reported through ClientUtil.
            if (vo == null) {
                CommonUI.showNoData(parent);
            } else {
                CustomDepartmentUI departmentUI = new CustomDepartmentUI();
                departmentUI.setVO(vo);
                AbstractMainUI.getInstance().showTab(departmentUI);
            }
        } catch (ServerActionException e) {
            ClientUtil.showException(e);

        }

    }


    public static ClientUI createUpdateUI(Component parent, String departmentId) {
        try {
            CustomDepartmentVO vo = HRServerActionManager.getInstance().
                    getCustomDepartmentByPk(departmentId);
            Vector<UpdateStep> stepTable = new Vector<UpdateStep>();
            UWCustomDepartmentUI updatePane = new UWCustomDepartmentUI(vo);
            stepTable.add(updatePane);
            // The same vo instance goes to both the step pane and the finish action, which submits
            // it as this.vo.
            UpdateFinishAction action = new AbstractFinishAction(vo, parent) {

                public Object submitToServer() throws ServerActionException {
                    HRServerActionManager.getInstance().updateCustomDepartment((
                            (CustomDepartmentVO)this.vo));

                    // Re-reads by id after the update, so the returned object is the server's
                    // stored state rather than the submitted one.
                    return HRServerActionManager.getInstance().getCustomDepartmentByPk(((CustomDepartmentVO)this.vo).getId());
                }

                @Override
                public ClientUI getDetailUI() {
                    return new CustomDepartmentUI();
                }
            };
            return UpdateUIFactory.createUpdateUI(
                    HumanResourceUtil.getString("CustomDepartmentActionManager.UpdateDepartment"),
                    stepTable, action);
        }catch(ServerActionException ex){
            // Load failures are shown against the parent and turned into a null return, which
            // callers must handle.
            ClientUtil.showException(parent, ex);
            return null;
        }
    }

}
