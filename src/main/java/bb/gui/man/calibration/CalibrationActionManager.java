/*
 * Action manager for a calibration list. It forbids adding, deletes through the server, and opens
 * detail and edit views keyed by the part of the selected calibration record. It also exposes a
 * listener that opens the tool for that part. The static helpers are shared entry points: one
 * opens a calibration tab for a part only when the server returns data, and the other builds a
 * one-step update wizard from the part's calibrations and the tool description.
 */
package bb.gui.man.calibration;

import bb.common.PartPK;
import bb.common.ToolBasicInfo;
import bb.common.ToolCalibrationVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.man.toolroom.ToolActionManager;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.Vector;

public class CalibrationActionManager extends AbstractActionManager {
    private ActionListener partAction = null;

    public CalibrationActionManager(final CalibrationListUI ui) {
        super(ui);
        // Acts only when exactly one row is selected; the row is a Vector whose last element holds
        // the ToolCalibrationVO, and the part key for the tool view is built from that record.
        partAction = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (ui.getTable().getSelectedRowCount() == 1) {
                    Vector currentRow = (Vector) getListUI().getTable().getTableModel().getSelectedRows().get(0);
                    Object o = currentRow.get(currentRow.size() - 1);
                    ToolCalibrationVO vo = (ToolCalibrationVO) o;
                    ToolActionManager.showTool(ui, new PartPK(vo.getPartNumber(), vo.getPartType()));
                }
            }
        };
    }

    /**
     * Adding is switched off, which lets getAddUI return null.
     */
    protected boolean isAddable() {
        return false;
    }

    protected ClientUI getAddUI() {
        return null;
    }

    protected void deleteVO(Object o) throws ServerActionException {
        ManServerActionManager.getInstance().deleteCalibration((ToolCalibrationVO) o);
    }

    /**
     * The detail view receives only the part key built from the record's number and type.
     */
    protected ClientUI getDetailUI(Object o) {
        ToolCalibrationVO info = (ToolCalibrationVO) o;
        CalibrationUI ui = new CalibrationUI();
        ui.setVO(new PartPK(info.getPartNumber(), info.getPartType()));
        return ui;
    }

    protected ClientUI getEditUI(Object vo) {
        ToolCalibrationVO tc = (ToolCalibrationVO) vo;
        return createUpdateUI(getListUI(), new PartPK(tc.getPartNumber(), tc.getPartType()));
    }

    public ActionListener getPartAction() {
        return partAction;
    }

    /**
     * A null result and an empty result both lead to the no-data message instead of a tab. A
     * server failure is printed and then shown to the user.
     */
    public static void showCalibration(Component parentComp, PartPK pk) {
        try {
            Collection vo = ManServerActionManager.getInstance().findCalibrationByPart(pk.getPartNumber(), pk.getPartType());
            if (vo == null || vo.isEmpty()) {
                CommonUI.showNoData(parentComp);
            } else {
                CalibrationUI ui = new CalibrationUI();
                ui.setVO(pk);

                AbstractMainUI.getInstance().showTab(ui);
            }
        } catch (ServerActionException re) {
            re.printStackTrace();
            CommonUI.showException(parentComp, re);
        }
    }

    /**
     * Returns null after showing the error when either server call fails, so callers get no UI in
     * that case.
     */
    public static ClientUI createUpdateUI(Component calibrationUI, PartPK pk) {
        try {
            Collection data = ManServerActionManager.getInstance().findCalibrationByPart(pk.getPartNumber(), pk.getPartType());
            ToolBasicInfo basicInfo = ManServerActionManager.getInstance().getToolBasicInfo(pk);

            Vector<UpdateStep> steps = new Vector<UpdateStep>();
            steps.add(new UWCalibrationItemTablePane(data, basicInfo.getDescription(), pk));

            // The finish action sends nothing itself: submitToServer just hands back the part key,
            // and the detail view afterwards is a fresh CalibrationUI.
            UpdateFinishAction finishAction = new AbstractFinishAction(data, calibrationUI) {
                public Object submitToServer() throws Exception {
                    return pk;
                }

                public ClientUI getDetailUI() throws Exception {
                    return new CalibrationUI();
                }
            };

            // The title is the localized label, two spaces, then the part number, e.g. "<label>
            // P100".
            return UpdateUIFactory.createUpdateUI(ManufacturingUtil.getString("CalibrationActionManager.UpdateCalibration") + "  " + pk.getPartNumber(), steps, finishAction);
        } catch (ServerActionException re) {
            ClientUtil.showException(calibrationUI, re);
            return null;
        }
    }
    
}
