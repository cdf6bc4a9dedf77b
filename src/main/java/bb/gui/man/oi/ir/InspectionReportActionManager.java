/*
 * Opens inspection report screens: an add dialog, a read-only detail view and a one-step update
 * wizard, each built from data fetched through ManServerActionManager. The instance methods cast
 * the selected list row to InspectionReportInfoVO and pass only its report number to the static
 * factories, using the list UI given to the constructor as the parent. Other panes call the same
 * static factories. Creating a report always ends by opening the update wizard for the number the
 * server assigned. Server failures are shown to the user and turned into a null result instead of
 * being rethrown.
 */
package bb.gui.man.oi.ir;

import bb.common.InspectionReportInfoVO;
import bb.common.InspectionReportVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;

import java.awt.Component;
import java.util.Vector;

import javax.swing.JOptionPane;

public class InspectionReportActionManager extends AbstractActionManager{
    
    public InspectionReportActionManager( InspectionReportListUI listUI) {
        super(listUI);
    }
    
    protected ClientUI getAddUI() {
        return createAddUI();
    }
    
    /**
     * The row object must be an InspectionReportInfoVO; any other type fails with a
     * ClassCastException before the server is asked.
     */
    protected ClientUI getDetailUI( Object vo ) throws ServerActionException {
        return createDetailUI(getListUI(), ((InspectionReportInfoVO) vo).getInspectionReportNumber());
    }
    
    protected ClientUI getEditUI( Object vo ) throws ServerActionException {
        return createUpdateUI(getListUI(), ((InspectionReportInfoVO) vo).getInspectionReportNumber());
    }
    
    public static ClientUI createAddUI() {
        return AddUI.createAddDialog(new InspectionReportAddPane(), ManufacturingUtil.getString("InspectionReportActionManager.AddInspectionReport"));
    }
    
    /**
     * Checks that the operating instruction exists, asks for OK/Cancel confirmation, then saves a
     * report holding only that instruction number; a null number returns null without showing any
     * dialog.
     */
    public static ClientUI createInspectionReportFromOperatingInstruction(Component parent, String oiNumber) {
        if(oiNumber == null){
            return null;
        }
        try {
            if(!ManServerActionManager.getInstance().isOperatingInstructionsExist(oiNumber)){
                CommonUI.showMessage(parent, ManufacturingUtil.getString("InspectionReportAddPane.OperatingInstructionDoesNotExist", oiNumber));
                return null;
            }
            int result = CommonUI.showWarningConfirm(parent, ManufacturingUtil.getString("InspectionReportActionManager.Sure", oiNumber), JOptionPane.OK_CANCEL_OPTION);
            // Anything other than OK, including closing the dialog, stops here with nothing saved.
            if(result != JOptionPane.OK_OPTION){
                return null;
            }
            InspectionReportVO vo = new InspectionReportVO();
            vo.setOperatingInstructionsNumber(oiNumber);
            // The server's returned copy replaces the local one because only that copy carries the
            // new report number used on the next line.
            vo = ManServerActionManager.getInstance().addInspectionReport(vo);
            return createUpdateUI(parent, vo.getInspectionReportNumber());
        } catch (ServerActionException e) {
            ClientUtil.showException(parent, e);
            return null;
        }
    }
    
    /**
     * When the number matches no report, the user is told and null is returned, so callers must
     * accept a null UI.
     */
    public static ClientUI createDetailUI( Component parent, String irNumber ) {
        try {
            InspectionReportVO vo = ManServerActionManager.getInstance().getInspectionReport(irNumber);
            if( vo == null ) {
                CommonUI.showMessage(parent, ManufacturingUtil.getString("InspectionReportActionManager.InspectionReportDoesNotExist", irNumber));
                return null;
            }
            InspectionReportUI ui = new InspectionReportUI();
            ui.setVO(vo);
            return ui;
        } catch (ServerActionException e) {
            ClientUtil.showException(parent, e);
            return null;
        }
    }
    
    /**
     * irNumber and vo are final because the anonymous finish action below captures them.
     */
    public static ClientUI createUpdateUI( Component parent, final String irNumber ) {
        try {
            final InspectionReportVO vo = ManServerActionManager.getInstance().getInspectionReport(irNumber);
            Vector<UpdateStep> steps = new Vector<UpdateStep>();
            steps.add(new UWInspectionReportPane(vo));
            
            UpdateFinishAction finishAction = new AbstractFinishAction(vo, parent) {
                public Object submitToServer() throws Exception {
                    // After the update, the report is fetched again by number, so the returned
                    // object is what the server stored rather than the edited local copy.
                    ManServerActionManager.getInstance().updateInspectionReport((InspectionReportVO) this.vo);
                    return ManServerActionManager.getInstance().getInspectionReport(irNumber);
                }
                
                public ClientUI getDetailUI() throws Exception {
                    return new InspectionReportUI();
                }
            };
            
            return UpdateUIFactory.createUpdateUI(ManufacturingUtil.getString("InspectionReportActionManager.Title", irNumber), steps, finishAction);
        } catch (ServerActionException e) {
            ClientUtil.showException(parent, e);
            return null;
        }
    }
    
    
}
