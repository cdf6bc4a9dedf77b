/*
 * Handles actions on the list of work-instruction change requests: the add dialog, delete, the
 * detail view, and editing through a two-step update wizard. It also provides an action that opens
 * the part of the selected row. createUpdateUI is static so the add pane can open the same wizard
 * right after a new request is created.
 */
package bb.gui.man.wi;

import bb.common.PartPK;
import bb.common.WorkInstructionRequestForChangeVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.eng.part.PartActionManager;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

public class WorkInstructionRfcActionManager extends AbstractActionManager {

    private ActionListener partAction = null;

    public WorkInstructionRfcActionManager(final WorkInstructionRfcListUI ui) {
        super(ui);
        partAction = new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // Uses only the first selected row and needs at least one row to be selected; the
                // request object is taken from the row's last column.
                Vector currentRow = (Vector) ui.getTable().getTableModel().getSelectedRows().get(0);
                Object o = currentRow.get(currentRow.size() - 1);
                WorkInstructionRequestForChangeVO vo = (WorkInstructionRequestForChangeVO) o;
                PartPK partPk = new PartPK(vo.getPartNumber(), vo.getPartType());
                PartActionManager.showPart(ui, partPk);
            }
        };
    }

    @Override
    protected ClientUI getAddUI() {
        return AddUI.createAddDialog(new WorkInstructionRfcAddPane(), ManufacturingUtil.getString("WorkInstructionRfcActionManager.AddNewRFC"));
    }

    @Override
    protected void deleteVO(Object o) throws ServerActionException {
        ManServerActionManager.getInstance().deleteRFC((WorkInstructionRequestForChangeVO) o);
    }

    @Override
    protected ClientUI getDetailUI(Object o) {
        WorkInstructionRequestForChangeVO info = (WorkInstructionRequestForChangeVO) o;
        // If building the detail view fails, the error is shown and null is returned.
        try {
            WorkInstructionRfcUI ui = new WorkInstructionRfcUI();
            ui.setVO(info);
            return ui;
        } catch (Exception ex) {
            ClientUtil.showException(ex);
            return null;
        }
    }

    @Override
    protected ClientUI getEditUI(Object vo) {
        // Reloads the request by its number instead of editing the object held by the list.
        return createUpdateUI(getListUI(), ((WorkInstructionRequestForChangeVO) vo).getRfcNumber());
    }

    /**
     * Fetches the current request from the server and builds a wizard with the general step
     * followed by the description step. On finish the edited object goes to updateRFC and a fresh
     * WorkInstructionRfcUI is used as the detail view. On a server error the trace is printed, the
     * error is shown against parent, and null is returned.
     */
    public static ClientUI createUpdateUI(Component parent, String rfcNumber) {
        try {
            WorkInstructionRequestForChangeVO vo = ManServerActionManager.getInstance().findRFCByPk(rfcNumber);
            Vector<UpdateStep> steps = new Vector<UpdateStep>();
            steps.add(new UWWorkInstructionRFCGeneralPane(vo));
            steps.add(new UWWorkInstructionRFCDescriptionPane(vo));
            UpdateFinishAction finishAction = new AbstractFinishAction(vo, parent) {

                public Object submitToServer() throws ServerActionException {
                    return ManServerActionManager.getInstance().updateRFC((WorkInstructionRequestForChangeVO) vo);
                }

                public ClientUI getDetailUI() {
                    return new WorkInstructionRfcUI();
                }
            };
            return UpdateUIFactory.createUpdateUI(
                ManufacturingUtil.getString("WorkInstructionRfcActionManager.Wizard", rfcNumber), steps, finishAction);
        } catch (ServerActionException se) {
            se.printStackTrace();
            CommonUI.showException(parent, se);
        }
        return null;
    }

    public ActionListener getPartAction() {
        return partAction;
    }
}
