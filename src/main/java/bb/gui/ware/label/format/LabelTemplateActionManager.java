/*
 * Connects the label template list screen to add, detail, edit and delete actions backed by
 * WarehouseServerActionManager. The instance overrides cast the selected row to LabelTemplateVO
 * and pass its getIi key to static factories. Those factories reload the template from the server
 * instead of using the row object. Server errors are shown against the parent component, and the
 * factory then returns null.
 */
package bb.gui.ware.label.format;

import bb.common.LabelTemplateVO;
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

public class LabelTemplateActionManager extends AbstractActionManager {

    public LabelTemplateActionManager(LabelTemplateListUI ui) {
        super(ui);
    }

    @Override
    protected ClientUI getAddUI() {
        // Delegates to the static factory so the add dialog can also be opened without a list
        // screen.
        return createAddUI();
    }

    @Override
    protected ClientUI getDetailUI(Object vo) throws ServerActionException {
        // A selected row that is not a LabelTemplateVO makes this cast throw ClassCastException.
        return createDetailUI(getListUI(), ((LabelTemplateVO) vo).getIi());
    }

    @Override
    protected ClientUI getEditUI(Object vo) throws ServerActionException {
        return createUpdateUI(getListUI(), ((LabelTemplateVO) vo).getIi());
    }

    @Override
    protected void deleteVO(Object vo) throws ServerActionException {
        WarehouseServerActionManager.getInstance().deleteLabelTemplate(((LabelTemplateVO) vo).getIi());
    }

    @Override
    protected boolean isDeletable() {
        // Always true, so every template in the list may be deleted through deleteVO.
        return true;
    }

    /**
     * The UI is created before the fetch; if the fetch fails, the error is shown and null is
     * returned, so callers must handle null.
     */
    public static ClientUI createDetailUI(Component parent, Integer ii) {
        try {
            LabelTemplateUI ui = new LabelTemplateUI();
            LabelTemplateVO vo = WarehouseServerActionManager.getInstance().getLabelTemplate(ii);
            ui.setVO(vo);
            return ui;
        } catch (ServerActionException e) {
            ClientUtil.showException(parent, e);
        }
        return null;
    }

    public static ClientUI createAddUI() {
        return AddUI.createAddDialog(new LabelTemplateAddPane(), WareHouseUtil
                .getString("LabelTemplateActionManager.AddLabelTemplate")); // NOI18N
    }

    public static ClientUI createUpdateUI(Component parent, final Integer ii) {
        try {
            // Declared final because the anonymous finish action below captures vo and ii.
            final LabelTemplateVO vo = WarehouseServerActionManager.getInstance().getLabelTemplate(ii);
            Vector<UpdateStep> steps = new Vector<UpdateStep>();
            steps.add(new UWLabelTemplatePane(vo));
            UpdateFinishAction finishAction = new AbstractFinishAction(vo, parent) {

                // Updates and then reads the template again by ii, so the returned object is the
                // server's stored version rather than the edited copy.
                public Object submitToServer() throws Exception {
                    WarehouseServerActionManager.getInstance().updateLabelTemplate((LabelTemplateVO) this.vo);
                    return WarehouseServerActionManager.getInstance().getLabelTemplate(ii);
                }

                public ClientUI getDetailUI() throws Exception {
                    return new LabelTemplateUI();
                }
            };
            // The dialog title is the localized update text with the template's name filled in,
            // and the pane list has a single step.
            return UpdateUIFactory.createUpdateUI(WareHouseUtil.getString("LabelTemplateActionManager.UpdateTitle", vo // NOI18N
                    .getName()), steps, finishAction);
        } catch (ServerActionException e) {
            // On a failed load, no dialog is built: the error is shown and null is returned.
            ClientUtil.showException(parent, e);
            return null;
        }
    }
}
