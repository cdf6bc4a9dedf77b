/*
 * Provides the part-inspection list's add, delete, detail and edit actions to the
 * AbstractActionManager base. Detail and edit both fetch the record again from
 * QualityServerActionManager before showing it. Edit builds a two-step update wizard whose finish
 * action saves the record and then reads it back. createEditUI is static and takes any parent
 * component, so PartInspectionAddPane can open the same wizard directly after an add.
 */
package bb.gui.quality.ir;

import bb.common.PartInspectionResult;
import bb.common.PartInspectionVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.quality.QualityUtil;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;

import java.awt.Component;
import java.util.Vector;

public class PartInspectionActionManager extends AbstractActionManager {

    public PartInspectionActionManager(PartInspectionListUI ui) {
        super(ui);
    }

    protected boolean isDeletable() {
        return true;
    }

    protected ClientUI getAddUI() {
        return AddUI.createAddDialog(new PartInspectionAddPane(),
                                     QualityUtil.getString("PartInspectionAddPane.AddPartInspection"));
    }

    /**
     * Deletes by the record's primary key only.
     */
    protected void deleteVO(Object vo) throws ServerActionException {
        QualityServerActionManager.getInstance().deletePartInspection((
                (PartInspectionVO) vo).getPk());
    }

    protected ClientUI getDetailUI(Object vo) {
        PartInspectionResult detail = (PartInspectionResult) vo;
        PartInspectionUI result = new PartInspectionUI();

        // If the fresh fetch fails, the error is shown and the detail UI is still filled, using
        // the object passed in from the list.
        try {
            detail = QualityServerActionManager.getInstance().getPartInspection(
                    detail);
        } catch (ServerActionException e) {
            ClientUtil.showException(e);
        }
        result.setVO(detail);
        return result;
    }

    protected ClientUI getEditUI(Object vo) {
        PartInspectionResult vo1 = (PartInspectionResult) vo;

        return createEditUI(getListUI(), vo1);
    }

    public static ClientUI createEditUI(Component parent,
                                        PartInspectionResult vo) {
        final Vector<UpdateStep> steps = new Vector<UpdateStep> ();

        // The record is fetched from the server first; both wizard steps get that same instance,
        // so edits made on either step end up in the one object that submitToServer sends.
        try {
            final PartInspectionResult PartInspectionResult = QualityServerActionManager.getInstance().
                    getPartInspection(vo);

            steps.add(new UWPartInspectionPane(PartInspectionResult));
            steps.add(new UWPartInspectionTablePane(PartInspectionResult));

            UpdateFinishAction finishAction = new AbstractFinishAction(
                    PartInspectionResult, parent) {
                // Updates and then re-reads the record, so the object handed on after finishing
                // reflects what the server stored.
                public Object submitToServer() throws ServerActionException {
                    QualityServerActionManager.getInstance().
                            updatePartInspection(PartInspectionResult);
                    return QualityServerActionManager.getInstance().
                            getPartInspection(PartInspectionResult);

                }

                public ClientUI getDetailUI() {
                    return new PartInspectionUI();
                }
            };

            return UpdateUIFactory.createUpdateUI(QualityUtil.getString(
                    "PartInspectionAddPane.UpdatePartInspection"), steps,
                    finishAction);
        } catch (Exception e) {
            ClientUtil.showException(parent, e);
        }
        return null;
    }

}
