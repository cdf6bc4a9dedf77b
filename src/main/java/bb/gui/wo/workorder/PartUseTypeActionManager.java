/*
 * Ties a list of part use types to add, edit, detail and delete actions backed by
 * WorkOrderServerActionManager. Add opens a dialog around PartUseTypeAddPane. Edit and detail
 * reload the record by its use type key before showing it. The static helpers work from a key
 * alone: showPartUseTypeUI opens a detail tab, and createUpdateUI builds a one-step update wizard
 * whose finish action submits the edited vo. Both show a no-data message when the key finds
 * nothing and an exception dialog on server failure, and neither opens a UI in those cases.
 */
package bb.gui.wo.workorder;

import bb.common.PartUseTypeVO;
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

public class PartUseTypeActionManager extends AbstractActionManager {
    public PartUseTypeActionManager(AbstractListUI ui) {
        super(ui);
    }

    protected ClientUI getAddUI() {
        return AddUI.createAddDialog(new PartUseTypeAddPane(), WorkOrderUtil.getString("WorkOrderHomePage.2AddPartUseType"));
    }

    protected ClientUI getEditUI(Object vo) {
        PartUseTypeVO useTypeVO = (PartUseTypeVO) vo;
        // The list UI serves as parent component. The result is null when the record is missing or
        // the server call fails.
        return createUpdateUI(getListUI(), useTypeVO.getUseType());
    }

    protected ClientUI getDetailUI(Object vo) throws ServerActionException {
        PartUseTypeVO useTypeVo = (PartUseTypeVO) vo;
        // Fetched again by key, so the detail view shows the server's record rather than the list
        // row.
        PartUseTypeVO partUseType =
                WorkOrderServerActionManager.getInstance().findPartUseTypeByPK(useTypeVo.getUseType());
        PartUseTypeUI ui = new PartUseTypeUI();
        ui.setVO(partUseType);
        return ui;
    }

    protected void deleteVO(Object vo) throws ServerActionException {
        // The list row object is sent for deletion as is.
        WorkOrderServerActionManager.getInstance().deletePartUseType((PartUseTypeVO) vo);
    }

    /**
     * 根据USETYPE查找PartUseType，并在主界面的标签页中显示。
     *
     * @param parent Component
     * @param useType String
     */
    public static void showPartUseTypeUI(Component parent, String useType) {
        try {
            PartUseTypeVO vo = WorkOrderServerActionManager.getInstance().findPartUseTypeByPK(useType);
            // A null lookup means no record has this use type.
            if (vo == null) {
                CommonUI.showNoData(parent);
                return;
            }
            PartUseTypeUI ui = new PartUseTypeUI();
            ui.setVO(vo);
            AbstractMainUI.getInstance().showTab(ui);
        }
        catch (ServerActionException e) {
        	ClientUtil.showException(parent, e);
        }
    }

    /**
     * Creates wizard dialog for updating a PartUseType.
     *
     * @param parent Component
     * @param useType String
     * @return ClientUI
     */
    public static ClientUI createUpdateUI(Component parent, String useType) {
        try {
            PartUseTypeVO vo = WorkOrderServerActionManager.getInstance().findPartUseTypeByPK(useType);
            if (vo == null) {
                CommonUI.showNoData(parent);
                return null;
            }
            // The wizard has a single step, the general pane built over the loaded vo.
            Vector<UpdateStep> steps = new Vector<UpdateStep>();
            UWPartUseTypeGeneralPane generalPane = new UWPartUseTypeGeneralPane(vo);
            steps.add(generalPane);
            // On finish, submitToServer sends this.vo, the record the wizard edited, and a fresh
            // PartUseTypeUI is used as the detail view.
            UpdateFinishAction finishAction = new AbstractFinishAction(vo, parent) {
                protected ClientUI getDetailUI() throws Exception {
                    return new PartUseTypeUI();
                }

                protected Object submitToServer() throws Exception {
                    return WorkOrderServerActionManager.getInstance().updatePartUseType((PartUseTypeVO) this.vo);
                }
            };
            // The wizard title is formatted with the use type.
            return UpdateUIFactory.createUpdateUI(WorkOrderUtil.getString("PartUseTypeActionManager.Wizard", vo.getUseType()),
                                                  steps, finishAction);
        }
        catch (ServerActionException e) {
        	ClientUtil.showException(parent, e);
            return null;
        }
    }

    /**
     * Deletion is allowed for every row.
     */
    protected boolean isDeletable() {
        return true;
    }
}
