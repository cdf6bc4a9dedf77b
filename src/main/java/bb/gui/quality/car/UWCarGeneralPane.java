/*
 * A wizard step for the general details of a corrective action request: number, status, who
 * entered it and when, responsibility, due date, department and part. The constructor loads every
 * field from the request object. beforeLeave validates before writing back: it resolves a changed
 * department ID to a name, and it requires a part number that PartActionManager confirms exists.
 * Either failure returns false, which keeps the user on this step. The car number and department
 * name are display fields. Only the department name is updated, and only from the lookup result.
 */
package bb.gui.quality.car;

import bb.common.BB2Part;
import bb.common.Constant;
import bb.common.CorrectiveActionRequestVO;
import bb.gui.ClientUtil;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.eng.part.PartActionManager;
import bb.gui.quality.QualityUtil;
import bb.gui.swing.AddressBrowserAndPickPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.PartEditBrowersPane;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.UpdateStep;

import java.awt.BorderLayout;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * <b>UWCarGeneralPane</b> is used to set up CAR General Information.  
 * Implement UpdateStep to navigate the wizard panel.
 * 
 */

public class UWCarGeneralPane extends JPanel implements UpdateStep {
  /**
   * Shown to the user but never written back in beforeLeave.
   */
  private JTextField txtCarNumber = new DisplayTextField();
  private PartEditBrowersPane txtPart = new PartEditBrowersPane();
  private AddressBrowserAndPickPane txtDepartmentID = 
    new AddressBrowserAndPickPane(true,Constant.CVAddressType.VENDOR,
        		new String[]{Constant.CVAddressType.VENDOR,Constant.CVAddressType.DEPARTMENT});  
  private DisplayTextField txtEnteredBy = new DisplayTextField();
  private JDatePicker txtDateEntered = new JDatePicker();
  private JDatePicker txtDueDate = new JDatePicker();
  /**
   * The only choices are OPEN and CLOSED. beforeLeave stores the selected item's text, for example
   * "CLOSED".
   */
  private JComboBox txtStatus = new GeneralStatusComboBox(new String[] {"OPEN","CLOSED"});
  private JTextArea txtPartDescription = new JTextArea();
  private DisplayTextField txtDepartmentName = new DisplayTextField();
 
  private JTextField txtResponsibility = new JTextField();


  private CorrectiveActionRequestVO vo = null;

  /**
   * Instancialize an object of UWCarGeneralPane.
   * @param vo CorrectiveActionRequestVO.
   * 
   */
  public UWCarGeneralPane(CorrectiveActionRequestVO vo) {
    init(); 
    this.vo = vo; 
    if(vo != null){        
    	txtCarNumber.setText(vo.getCarNumber());
      txtPartDescription.setText(vo.getDescription());
      txtDueDate.setSelectedDate(vo.getDueDate());
      txtEnteredBy.setText(vo.getEnteredBy());
      txtDateEntered.setSelectedDate(vo.getDateEntered());
      txtDepartmentID.setText(vo.getDepartmentId());
      txtDepartmentName.setText(vo.getDepartName());
      // The part picker is loaded with one BB2Part built from the request's part number, type and
      // source.
      txtPart.setBB2Part(new BB2Part(vo.getPartNumber(),vo.getPartType(), vo.getPartFrom()));
      txtStatus.setSelectedItem(vo.getStatus());
      txtResponsibility.setText(vo.getResponsibility());
    }
  }
  
  private void init() {
    txtPartDescription.setRows(3);
    txtPartDescription.setWrapStyleWord(true);
    txtPartDescription.setLineWrap(true);
    txtPart.bindParentComponent(txtPartDescription);

    this.setLayout(new BorderLayout());

    // -2.0 sizes to the preferred size, -1.0 fills the remaining space
    JPanel mainPanel = new JPanel(new TableLayoutEx(
      new double[]{-2.0, -1.0,
    -2.0,-1.0},
      new double[]{-2.0,-2.0, -2.0,
		-2.0,-2.0,-2.0},5, 0));
    
    // Cells are addressed as "a,b" strings. The first index runs 0-3, matching the four-entry size
    // array, and the second runs 0-5, matching the six-entry array. For example, "3,5" is the last
    // slot of both arrays and holds the description area. Slots 1 and 3 of the first array are
    // -1.0, so the inputs stretch while the labels keep their size.
    this.add(mainPanel);
    mainPanel.add(new JLabel(QualityUtil.getString("UWCarGeneralPane.CAR")),"0,0");
    mainPanel.add(txtCarNumber,"1,0"); 
    mainPanel.add(new JLabel(QualityUtil.getString("UWCarGeneralPane.Status")),"2,0");
    mainPanel.add(txtStatus,"3,0");
    mainPanel.add(new JLabel(QualityUtil.getString("UWCarGeneralPane.Enteredby")),"0,1");
    mainPanel.add(txtEnteredBy,"1,1");
    mainPanel.add(new JLabel(QualityUtil.getString("UWCarGeneralPane.DateEntered")),"2,1");
    mainPanel.add(txtDateEntered,"3,1");
    mainPanel.add(new JLabel(QualityUtil.getString("CarUIGeneralInfoPane.Responsibility")), "0,2");
    mainPanel.add(txtResponsibility,"1,2");
    mainPanel.add(new JLabel(QualityUtil.getString("UWCarGeneralPane.DueDate")),"2,2");
    mainPanel.add(txtDueDate,"3,2");
    mainPanel.add(new JLabel(QualityUtil.getString("UWCarGeneralPane.DepartmentID")),"0,3");
    mainPanel.add(txtDepartmentID,"1,3");
    mainPanel.add(new JLabel(QualityUtil.getString("CarUIGeneralInfoPane.Name")),"0,4");
    mainPanel.add(txtDepartmentName,"1,4");
    // The part is the only caption passed through getRequisiteLabelString, which matches
    // isPartExist blocking the step when no part number is given. The "l,t" suffix on this label
    // and on the description label anchors them to the top left of their cells, beside the
    // multi-row text area.
    mainPanel.add(new JLabel(ClientUtil.getRequisiteLabelString(QualityUtil.getString("UWCarGeneralPane.Part"))),"0,5,l,t");
    mainPanel.add(txtPart, "1,5");
    mainPanel.add(new JLabel(QualityUtil.getString("UWCarGeneralPane.PartDescription")),"2,5,l,t");
    mainPanel.add(new JScrollPane(txtPartDescription),"3,5");
  }

  public void afterActive() {
  }

  public boolean beforeFinish() {
    return true;
  }

  public String getDescription() {
    return QualityUtil.getString("UWCarGeneralPane.HeaderDescription", vo.getCarNumber());
  }

  public String getTitle() {
    return QualityUtil.getString("UWCarGeneralPane.ReturnText");
  }

  public void doHelp() {
  }

  public boolean isCancelable() {
    return true;
  }

  public boolean isFinishable() {
    return true;
  }

  private boolean isPartExist(){
    // Fails first on an empty part number, then when the number, type and source combination is
    // not confirmed by PartActionManager. Either false makes beforeLeave refuse to leave the step.
    if(ClientUtil.isNullString(QualityUtil.getString("UWCarGeneralPane.Part"), txtPart.getTxtPartNumber(), this)){
      return false;
    } 
    if(!PartActionManager.isBB2PartExistent(txtPart.getTxtPartNumber(), 
        txtPart.getPartType(), txtPart.getPartFrom(), true)){
      return false;
    }
    return true;
  }

  public boolean beforeLeave() {
    ClientUtil.trimWindowTextFields(this); 
   
    if (vo != null) {
      // The lookup runs only when the field is non-empty and differs from the stored ID ignoring
      // case. So typing "dep1" over a stored "DEP1" triggers no lookup and keeps the stored name.
      // An emptied field leaves the stored department unchanged.
      if(!ClientUtil.isNullObject(txtDepartmentID.getText()) && 
        ! txtDepartmentID.getText().equalsIgnoreCase(vo.getDepartmentId())){  
        
          String name = CVAddressActionManager.getName(this,txtDepartmentID.getText());
          // A null name puts focus back on the department field and stops the step before the part
          // check runs.
          if(name == null) {
            txtDepartmentID.requestFocus();
            return false;
          } else {
            vo.setDepartmentId(txtDepartmentID.getText());
            vo.setDepartName(name);
            txtDepartmentName.setText(name);
          }
      }

      // The department update above is already applied to vo when this check blocks leaving, so a
      // valid new department is kept even on a failed part.
      if(!isPartExist()){
        return false;
      }
      vo.setPartNumber(txtPart.getPartNumber());
      vo.setPartType(txtPart.getPartType());
      vo.setPartFrom(txtPart.getPartFrom());
      
      vo.setDateEntered(txtDateEntered.getSelectedDate());
      // Stored as the selected item's string form, for example "OPEN".
      vo.setStatus(txtStatus.getSelectedItem().toString());
      vo.setEnteredBy(txtEnteredBy.getText());
      vo.setDueDate(txtDueDate.getSelectedDate());
      vo.setDescription(txtPartDescription.getText());
      vo.setResponsibility(txtResponsibility.getText());
    }
    
    // Reached only after both the department and part checks pass, or directly when vo is null.
    return true;
  }
}
