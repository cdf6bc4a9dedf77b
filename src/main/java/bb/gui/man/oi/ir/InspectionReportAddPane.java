/*
 * Add-dialog pane that asks for one required operating instruction number, creates an inspection
 * report for it on the server and then hands over to the update wizard for the new report. add()
 * must succeed first: it stores the server's returned report, and getFollowingUI reads that field.
 */
package bb.gui.man.oi.ir;

import bb.common.InspectionReportVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.TableLayout;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class InspectionReportAddPane extends AddActionPane {
    private JTextField txtOperatingInstructionNumber = new JTextField(20);
    private InspectionReportVO vo = null;
    
    public InspectionReportAddPane() {
        init();
    }
    
    private void init() {
        setLayout(new TableLayout());
        add(new JLabel(ClientUtil.getRequisiteLabelString(ManufacturingUtil.getString("InspectionReportAddPane.OperatingInstructionNumber"))));
        add(txtOperatingInstructionNumber);
    }
    
    public boolean add() throws Exception {
        // Text fields are trimmed first, so stray spaces neither pass the empty check nor reach
        // the server.
        ClientUtil.trimWindowTextFields(this);
        
        // Returns false with nothing created when the field is empty; the next check returns false
        // when the instruction is unknown.
        if(ClientUtil.isNullString(ManufacturingUtil.getString("InspectionReportAddPane.OperatingInstructionNumber"), txtOperatingInstructionNumber, this))
            return false;
        
        if(!ManServerActionManager.getInstance().isOperatingInstructionsExist(txtOperatingInstructionNumber.getText())){
            CommonUI.showMessage(this, ManufacturingUtil.getString("InspectionReportAddPane.OperatingInstructionDoesNotExist", txtOperatingInstructionNumber.getText()));
            return false;
        }
        vo = new InspectionReportVO();
        vo.setOperatingInstructionsNumber(txtOperatingInstructionNumber.getText());
        vo = ManServerActionManager.getInstance().addInspectionReport(vo);
        return true;
    }
    
    public ClientUI getFollowingUI() throws Exception {
        // vo is still null when add() never reached the server, and then there is no following
        // screen.
        if(vo != null){
            return InspectionReportActionManager.createUpdateUI(this, vo.getInspectionReportNumber());
        }
        return null;
    }
}
