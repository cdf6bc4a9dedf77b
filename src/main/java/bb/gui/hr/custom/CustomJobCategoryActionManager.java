/*
 * Opens, edits and deletes job categories from a list, and also from other components through
 * static helpers. Each path re-reads the category from the HR server by its id before showing or
 * deleting it, so the dialogs work on stored data rather than on the list row. The update UI is a
 * wizard with two steps, a general pane and a goods table pane, that share one VO. A finish action
 * sends that VO to the server and reads it back.
 */
package bb.gui.hr.custom;

import bb.common.CustomJobCategoryVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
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

public class CustomJobCategoryActionManager extends AbstractActionManager {
    public CustomJobCategoryActionManager(AbstractListUI ui) {
        super(ui);
    }

    /**
     * Returns the add dialog; what follows a successful add is decided by the pane's
     * getFollowingUI.
     */
    protected ClientUI getAddUI() {
        return AddUI.createAddDialog(new CustomJobCategoryAddPane(), CustomJobCategoryAddPane.getTitle());
    }

    /**
     * The list row is used only for its id, and the detail window shows the copy returned by the
     * server.
     */
    protected ClientUI getDetailUI(Object vo) throws ServerActionException {
        CustomJobCategoryVO o = (CustomJobCategoryVO) vo;
        CustomJobCategoryVO oo = HRServerActionManager.getInstance().getCustomJobCategoryByPk(o.getId());
        CustomJobCategoryDetailUI ui = new CustomJobCategoryDetailUI();
        ui.setVO(oo);
        return ui;
    }

    /**
     * Lets components outside the list open a detail window by id alone. Server errors are shown
     * relative to c and nothing opens.
     */
    public static void showDetailUI(Component c, String id) {
        try {
            CustomJobCategoryVO oo = HRServerActionManager.getInstance().getCustomJobCategoryByPk(id);
            CustomJobCategoryDetailUI ui = new CustomJobCategoryDetailUI();
            ui.setVO(oo);
            ui.setVisible();
        } catch (ServerActionException e) {
            ClientUtil.showException(c, e);
        }
    }

    /**
     * Returning true allows deletion for this list.
     */
    @Override
    protected boolean isDeletable() {
        return true;
    }

    @Override
    protected void deleteVO(Object vo) throws ServerActionException {
        CustomJobCategoryVO o = (CustomJobCategoryVO) vo;
        CustomJobCategoryVO oo = HRServerActionManager.getInstance().getCustomJobCategoryByPk(o.getId());
        // Deletion uses the id of the freshly fetched record, not the list row's copy.
        HRServerActionManager.getInstance().deleteCustomJobCategory(oo.getId());
    }

    /**
     * The list UI becomes the parent component of the update wizard.
     */
    protected ClientUI getEditUI(Object vo) throws ServerActionException {
        return createUpdateUI(getListUI(), ((CustomJobCategoryVO) vo).getId());
    }

    /**
     * Returns null after showing the error whenever loading or building fails, so callers must
     * check for null before showing the result.
     */
    public static ClientUI createUpdateUI(Component c, String id) {
        CustomJobCategoryVO vo = null;
        try {
            vo = HRServerActionManager.getInstance().getCustomJobCategoryByPk(id);
            Vector<UpdateStep> steps = new Vector<UpdateStep>();
            // Both steps get the same VO instance, so edits from either step end up in the one
            // object sent on finish.
            steps.addElement(new UWCustomJobCategoryGeneralPane(vo));
            steps.addElement(new UWCustomJobCategoryTablePane(vo));
            UpdateFinishAction finishAction = new AbstractFinishAction(vo, c) {
                public ClientUI getDetailUI() throws Exception {
                    return new CustomJobCategoryDetailUI();
                }

                // Updates the record, then fetches it again so the caller gets the server's stored
                // state rather than the edited local copy.
                public Object submitToServer() throws Exception {
                    HRServerActionManager.getInstance().updateCustomJobCategory((CustomJobCategoryVO) this.vo);
                    return HRServerActionManager.getInstance().getCustomJobCategoryByPk(((CustomJobCategoryVO) this.vo).getId());
                }
            };
            // The localized title is filled in with the category id.
            return UpdateUIFactory.createUpdateUI(
                    HumanResourceUtil.getString("CustomJobCategory.2UpdateCustomJobCategory", id), steps, finishAction);
        } catch (Exception e) {
            ClientUtil.showException(e);
            return null;
        }
    }
}
