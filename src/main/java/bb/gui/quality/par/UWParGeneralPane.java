/*
 * Wizard step panel that shows and edits the general fields of one preventive action request
 * object: number, vendor or department id, status, entered-by, date entered, due date, part and
 * part description. The constructor lays the widgets out through init and then copies the object's
 * values into them. beforeLeave copies the edited values back into that same object, so the panel
 * and the wizard share it. beforeLeave returns false, which keeps the user on this step, when a
 * typed address id has no name or an entered part cannot be found.
 */
package bb.gui.quality.par;

import bb.common.BB2Part;
import bb.common.Constant;
import bb.common.PreventiveActionRequestVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.eng.part.PartActionManager;
import bb.gui.quality.QualityUtil;
import bb.gui.swing.AddressBrowserAndPickPane;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.JTextAreaLabel;
import bb.gui.swing.PartEditBrowersPane;
import bb.gui.swing.TableLayout;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.UpdateStep;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Wizard step for enter preventive action request general info .
 *
 */
public class UWParGeneralPane extends JPanel implements UpdateStep {
    //general info comp's
    BorderLayout layout = new BorderLayout();
    JLabel lbPar = new JLabel();
    JTextField txtParNumber = new DisplayTextField();
    JLabel lbPart = new JLabel();
    PartEditBrowersPane txtPart = new PartEditBrowersPane();
    JLabel lbPartDescription = new JLabel();
    JLabel lbDepartment = new JLabel();
    /**
     * Address picker that starts on the vendor type and offers only the vendor and department
     * types. Its text is the id that beforeLeave resolves to a name.
     */
    AddressBrowserAndPickPane txtID = new AddressBrowserAndPickPane(true,Constant.CVAddressType.VENDOR,new String[]{Constant.CVAddressType.VENDOR,Constant.CVAddressType.DEPARTMENT});
    JLabel lbEnteredby = new JLabel();
    JTextField txtEnteredBy = new DisplayTextField();
    JLabel lbDateEntered = new JLabel();
    DisplayTextField txtDateEntered = new DisplayTextField();
    JLabel lbDueDate = new JLabel();
    JDatePicker txtDueDate = new JDatePicker();
    JLabel lbStatus = new JLabel();
    /**
     * Not editable and limited to OPEN and CLOSED. If the loaded status is neither,
     * setSelectedItem leaves the current selection unchanged.
     */
    JComboBox txtStatus = new JComboBox(new String[]{"OPEN","CLOSED"});
    JTextAreaLabel txtPartDescription = new JTextAreaLabel();
    JButton btnShowDescription = new BrowserButton();
    /**
     * Shared with the wizard. It is filled in the constructor and written back in beforeLeave.
     */
    PreventiveActionRequestVO vo=null;
    GridLayout layout1 = new GridLayout(1,2);
    TableLayout layout2 = new TableLayout(22,5);
    TableLayout layout3 = new TableLayout();

    /**
     * init runs first so every widget exists and is placed before values are loaded. The part
     * picker is bound to the description label before the saved part is set.
     */
    public UWParGeneralPane(PreventiveActionRequestVO vo) {        
        init();
        txtPart.bindParentComponent(txtPartDescription);
        this.vo = vo;
        if(vo!=null){
            txtParNumber.setText(vo.getParNumber());
            txtPartDescription.setText(vo.getDescription());
            txtDueDate.setSelectedDate(vo.getDueDate());
            txtEnteredBy.setText(vo.getEnteredBy());
            txtDateEntered.setText(vo.getDateEntered());
            txtID.setText(vo.getDepartmentId());
            // Rebuilds the saved part from its number, type and origin so the picker shows it.
            txtPart.setBB2Part(new BB2Part(vo.getPartNumber(),vo.getPartType(),vo.getPartFrom()));
            txtStatus.setSelectedItem(vo.getStatus());
        }
    }
    private void init(){

        lbPar.setText(QualityUtil.getString("UWParGeneralPane.PAR"));
        lbPart.setText(QualityUtil.getString("UWParGeneralPane.Part"));
        lbPartDescription.setText(QualityUtil.getString("UWParGeneralPane.PartDescription"));
        lbDepartment.setText(QualityUtil.getString("UWParGeneralPane.DepartmentID"));
        lbEnteredby.setText(QualityUtil.getString("UWParGeneralPane.Enteredby"));
        lbDateEntered.setText(QualityUtil.getString("UWParGeneralPane.DateEntered"));
        lbDueDate.setText(QualityUtil.getString("UWParGeneralPane.DueDate"));
        lbStatus.setText(QualityUtil.getString("UWParGeneralPane.Status"));
        btnShowDescription.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e ) {
                btnShowDescription_actionPerformed(e);
            }
        });

        // -2.0 = preferred size, -1.0 = fill remaining space
        setLayout(new TableLayoutEx(new double[]{-2.0, -1.0, -2.0, -1.0},
                new double[]{-2.0, -2.0, -2.0, -2.0, -2.0} ,5 ,5));

        JPanel partDescriptionPane = new JPanel();
        partDescriptionPane.setLayout(new BorderLayout());
        partDescriptionPane.add(txtPartDescription);
        partDescriptionPane.add(btnShowDescription, BorderLayout.EAST);

        JPanel departmentPane = new JPanel();
        departmentPane.setLayout(new BorderLayout());
        departmentPane.add(txtID, BorderLayout.CENTER);

        // Places are given as column,row in the four-column grid: labels go in columns 0 and 2,
        // and their editors go in columns 1 and 3.
        add(lbPar, "0,0");
        add(txtParNumber, "1,0");
        add(lbDepartment, "2,0");
        add(departmentPane, "3,0");
        add(lbStatus, "0,1");
        add(txtStatus, "1,1");
        add(lbEnteredby, "2,1");
        add(txtEnteredBy, "3,1");
        add(lbPart, "0,2,l,t");
        // The part picker spans rows 2 to 3 of column 1, so it sits beside both the date-entered
        // row and the due-date row.
        add(txtPart, "1,2,1,3");
        add(lbDateEntered, "2,2");
        add(txtDateEntered, "3,2");
        add(lbDueDate, "2,3,l,t");
        add(txtDueDate, "3,3,l,t");
        add(lbPartDescription, "0,4,l,t");
        // The description panel spans columns 1 to 3 of the last row and gives the description the
        // full width.
        add(partDescriptionPane, "1,4,3,4");
    }
    /**
     * Shows the part description in a larger text area dialog.
     */
    void btnShowDescription_actionPerformed(ActionEvent e) {
        CommonUI.showTextArea(txtPartDescription);
    }

    public void afterActive() {
    }

    /**
     * Only a Yes answer lets the wizard cancel. No or closing the dialog keeps it open.
     */
    public boolean beforeCancel() {
        int answer = CommonUI.showCancelWarningMessage(this);
        return answer == JOptionPane.YES_OPTION;
    }

    public boolean beforeFinish() {
        return true;
    }

    public String getDescription() {
        // The header text is formatted with the request number, so vo must be set.
        return QualityUtil.getString("UWParGeneralPane.HeaderDescription", vo.getParNumber());
    }

    public String getTitle() {
        return QualityUtil.getString("UWParGeneralPane.ReturnText");
    }

    public void doHelp() {

    }

    public boolean isCancelable() {
        return true;
    }

    public boolean isFinishable() {
        return true;
    }

    /**
     * Text fields are trimmed first, so an id made only of blanks counts as empty and the stored
     * values carry no surrounding spaces.
     */
    public boolean beforeLeave() {
        ClientUtil.trimWindowTextFields(this);
        if (vo!=null){            
            if (txtID.getText()!=null&&!"".equals(txtID.getText())){
                // A null name means the id did not resolve. The step then refuses to leave and the
                // object keeps its previous department values.
                String name = CVAddressActionManager.getName(this, txtID.getText());
                if (name==null) return false;
                vo.setDepartmentId(txtID.getText());
                vo.setDepartmentName(name);
            } else {
                // A blank id clears both the stored id and the stored name.
                vo.setDepartmentId("");
                vo.setDepartmentName("");
            }
           //Verify part number existing ,then save part number 
           if(!ClientUtil.isNullObject(txtPart.getPartNumber())){ 
            // The existence check runs only when a part number is entered. An empty part passes
            // and is stored as empty below.
            if (!PartActionManager.isBB2PartExistent(txtPart.getTxtPartNumber(), txtPart.getPartType(),txtPart.getPartFrom(), true)) return false;
            }

            vo.setPartNumber(txtPart.getPartNumber());
            vo.setPartType(txtPart.getPartType());
            vo.setPartFrom(txtPart.getPartFrom());
            vo.setStatus(txtStatus.getSelectedItem().toString());
            vo.setEnteredBy(txtEnteredBy.getText());
            vo.setDueDate(txtDueDate.getSelectedDate());
            vo.setDescription(txtPartDescription.getText());
        }
        return true;
    }
}
