/*
 * Shows one engineering change record as an editable overview form and writes the edits back into
 * the same record object when the user leaves the step. The constructor chooses which status
 * values the combo box offers from the record's current status, calls init() to build the
 * two-column layout, and then fills every field from the record. beforeLeave() is the only place
 * edits reach the record: it trims the text fields, checks that the due date and new revision are
 * filled in, and then copies the editable values into the record. The other UpdateStep callbacks
 * either do nothing, return true, or ask the user to confirm a cancel.
 */
package bb.gui.eng.ecn;

import bb.common.BB2Part;
import bb.common.EngineeringChangeVO;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartActionManager;
import bb.gui.help.HelpTarget;
import bb.gui.hr.EmployeePickerPane;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.TableLayout;
import bb.gui.swing.UpdateStep;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class UWEcnOverviewPane extends JPanel implements UpdateStep, HelpTarget
{
  BorderLayout layout = new BorderLayout();
  JLabel jLabel4 = new JLabel();
  BorderLayout leftPaneLayput = new BorderLayout();
  JPanel leftPane = new JPanel();
  JLabel jLabel2 = new JLabel();
  JTextField txtOldRevision = new DisplayTextField();
  JTextField txtEcnNumber = new DisplayTextField(true);
  PartPKPane txtPartNumber = new PartPKPane();
  JLabel jLabel10 = new JLabel();
  JLabel jLabel1 = new JLabel();
  JPanel descriptionPane = new JPanel();
  /**
   * This default combo box is always replaced in the constructor before init() runs, so the
   * instance that ends up on the form is the one the constructor picks.
   */
  GeneralStatusComboBox txtStatus = new GeneralStatusComboBox(new String[]{"OPEN", "CLOSED", "HOLD", "OBSOLETE"});
  JLabel jLabel3 = new JLabel();
  BorderLayout borderLayout1 = new BorderLayout();
  JTextField txtPartDescription = new DisplayTextField();
  JButton btnDescription = new BrowserButton();
  JDatePicker txtDueDate = new JDatePicker();
  JLabel jLabel9 = new JLabel();
  JLabel jLabel5 = new JLabel();
  JTextField txtOriginator = new JTextField();
  JLabel jLabel6 = new JLabel();
  JTextField txtRefDoc1 = new JTextField();
  JTextField txtRefDoc2 = new JTextField();
  JLabel jLabel11 = new JLabel();
  JLabel jLabel12 = new JLabel();
  DisplayTextField txtApproved = new DisplayTextField();
  JCheckBox txtHold = new JCheckBox();
  JLabel jLabel7 = new JLabel();
  JLabel jLabel8 = new JLabel();
  JTextField txtNewRevision = new JTextField();
  JLabel jLabel13 = new JLabel();
  JDatePicker txtEffectiveDate = new JDatePicker();
  /**
   * The record is shared with whoever built this pane: the constructor reads it, and beforeLeave()
   * writes the edited values back into the same object instead of a copy.
   */
  EngineeringChangeVO vo = null;
    JLabel lbImportEcn=new JLabel(EngineeringUtil.getString("EcnUIGeneralPane.ImportECN"));
              DisplayTextField txtImportEcn=new DisplayTextField();
    JLabel lbImportCompany=new JLabel(EngineeringUtil.getString("EcnUIGeneralPane.ImportCompany"));
                DisplayTextField txtImportCompany=new DisplayTextField();
    JLabel lbImportComments=new JLabel(EngineeringUtil.getString("EcnUIGeneralPane.ImportComments"));
                  DisplayTextField txtImportComments=new DisplayTextField();
     JPanel panel1=new JPanel();
                  GridLayout layout1=new GridLayout(1,2);
     JPanel panel2=new JPanel();
               JPanel panel3=new JPanel();
               TableLayout layout2=new TableLayout();
       JLabel lbEmployee=new JLabel(EngineeringUtil.getString("EcnUIGeneralPane.Engineering"));
       EmployeePickerPane txtPane=new EmployeePickerPane(true,false,true,false);
  public UWEcnOverviewPane(EngineeringChangeVO vo)
    
  {
    this.vo = vo;
    // The status check is case-insensitive, so a record whose status is "cancelled" counts as
    // cancelled. Records that are NOT APPROVED or CANCELLED can only switch between those two
    // statuses and cannot be put on hold. Any other status, such as "HOLD", gets the four standard
    // choices. This must happen before init(), because init() adds the current txtStatus to the
    // layout.
    if(!vo.getStatus().equalsIgnoreCase("NOT APPROVED") && !vo.getStatus().equalsIgnoreCase("CANCELLED"))
        txtStatus = new GeneralStatusComboBox(new String[]{"OPEN", "CLOSED", "HOLD", "OBSOLETE"});
    else
    {
        txtStatus = new GeneralStatusComboBox(new String[]{"NOT APPROVED","CANCELLED"});
        txtHold.setEnabled(false);
    }
    // init() resets several fields to "", so the record's values are loaded only after it runs;
    // the other order would blank the originator, reference documents, approval and new revision.
    init();
    txtEcnNumber.setText(vo.getEngineeringChangeNumber());
    // One part object drives both the part number picker and the description, which is looked up
    // in the client's current language.
    final BB2Part part = new BB2Part(vo.getPartNumber(), vo.getPartType(), vo.getPartFrom());
    txtPartDescription.setText(PartActionManager.getPartDescription(part, ClientContext.
        getLanguageCode()));
    txtNewRevision.setText(vo.getNewRev());
    txtPartNumber.setBB2Part(part);
    txtEffectiveDate.setSelectedDate(vo.getEffectiveDate());
    txtStatus.setSelectedItem(vo.getStatus());
    txtOldRevision.setText(vo.getOldRev());
    txtApproved.setText(vo.getApproved());
    txtDueDate.setSelectedDate(vo.getDueDate());
    txtOriginator.setText(vo.getOriginator());
    txtRefDoc1.setText(vo.getRefDoc1());
    txtRefDoc2.setText(vo.getRefDoc2());
    txtHold.setSelected(vo.isHold());
    txtImportComments.setText(vo.getImportComment());
    txtImportCompany.setText(vo.getImportCompany());
    txtImportEcn.setText(vo.getImportEc());
    txtPane.setText(vo.getEmployeeName());
  }

  
  /**
   * The help key depends on a case-sensitive "EC" prefix of the change number. For example,
   * "EC1001" gives "UpdateEcnOverview", while "ec1001" or "M200" give "UpdateMecnOverview".
   */
  public String getHelpKey()
  {
    if (vo.getEngineeringChangeNumber().startsWith("EC")) {
      return "UpdateEcnOverview";
    } 
    else
      return "UpdateMecnOverview";
  }
  /**
   * Builds the form. The left column (panel2) holds identity, revision, status and date fields,
   * and the right column (panel3) holds originator, references, approval, import details and the
   * engineering employee. Both are added as label/field pairs in display order.
   */
  private void init()
  {
    // A 1x2 grid with a 10-pixel gap puts panel2 and panel3 side by side with equal width.
    panel1.setLayout(layout1);
    layout1.setHgap(10);
    // panel2 and panel3 share one TableLayout instance, layout2.
    panel2.setLayout(layout2);
    panel3.setLayout(layout2);
    leftPane.setLayout(leftPaneLayput);
    jLabel4.setText(EngineeringUtil.getString("UWEcnOverviewPane.OldRevision"));
    this.setLayout(layout);
    jLabel2.setText(EngineeringUtil.getString("UWEcnOverviewPane.ECN"));
    jLabel10.setText(EngineeringUtil.getString("UWEcnOverviewPane.PartNumber"));
    jLabel1.setText(EngineeringUtil.getString("UWEcnOverviewPane.PartDescription"));
    jLabel3.setText(EngineeringUtil.getString("UWEcnOverviewPane.Status"));
    descriptionPane.setLayout(borderLayout1);
    btnDescription.setText("");
    // The browse button next to the description opens the full description text, which may be cut
    // off in the 250-pixel field.
    btnDescription.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        btnDescription_actionPerformed(e);
      }
    });
    this.jLabel9.setText(EngineeringUtil.getString("UWEcnGeneralPane.DueDate"));
    this.jLabel5.setText(EngineeringUtil.getString("UWEcnGeneralPane.Originator"));
    txtOriginator.setText("");
    this.jLabel6.setText(EngineeringUtil.getString("UWEcnGeneralPane.ReferenceDoc1"));
    txtRefDoc1.setText("");
    txtRefDoc2.setText("");
    this.jLabel11.setText(EngineeringUtil.getString("UWEcnGeneralPane.ReferenceDoc2"));
    this.jLabel12.setText(EngineeringUtil.getString("UWEcnGeneralPane.Approved"));
    this.txtApproved.setText("");
    txtHold.setBorder(BorderFactory.createEmptyBorder());
    txtHold.setText("");
    this.jLabel7.setText(EngineeringUtil.getString("UWEcnGeneralPane.Hold"));
    this.jLabel8.setText(EngineeringUtil.getString("UWEcnOverviewPane.NewRevision"));
    txtNewRevision.setText("");
    this.jLabel13.setText(EngineeringUtil.getString(
        "UWEcnOverviewPane.EffectiveDate"));
    txtPartDescription.setPreferredSize(new Dimension(250, 24));
            panel2.add(jLabel2, null);
            panel2.add(txtEcnNumber, null);
            panel2.add(jLabel10, null);
            panel2.add(txtPartNumber, null);
            panel2.add(jLabel1, null);
            panel2.add(descriptionPane, null);
    // The description field fills the centre so it takes the spare width, and the button stays at
    // its preferred size on the east edge.
    descriptionPane.add(txtPartDescription, BorderLayout.CENTER);
    descriptionPane.add(btnDescription, BorderLayout.EAST);
            panel2.add(jLabel4, null);
            panel2.add(txtOldRevision, null);
            panel2.add(jLabel8, null);
            panel2.add(txtNewRevision, null);
            panel2.add(jLabel3, null);
            panel2.add(txtStatus, null);
            panel2.add(jLabel7, null);
            panel2.add(txtHold, null);
            
            panel2.add(jLabel13, null);
            panel2.add(txtEffectiveDate, null);
            panel2.add(jLabel9, null);
            panel2.add(txtDueDate, null);        
 
            panel3.add(jLabel5, null);
            panel3.add(txtOriginator, null);
            panel3.add(jLabel6, null);
            panel3.add(txtRefDoc1, null);
            panel3.add(jLabel11, null);
            panel3.add(txtRefDoc2, null);
            panel3.add(jLabel12, null);
            panel3.add(txtApproved, null);
            panel3.add(lbImportEcn,null);
            panel3.add(txtImportEcn,null);
            panel3.add(lbImportCompany,null);
            panel3.add(txtImportCompany,null);
            panel3.add(lbImportComments,null);
            panel3.add(txtImportComments,null);
            panel3.add(lbEmployee,null);
            panel3.add(txtPane,null);

    // Putting the form in the NORTH slot keeps it at its preferred height instead of stretching it
    // over the whole pane.
    add(leftPane, BorderLayout.NORTH);
    leftPane.add(panel1);
    panel1.add(panel2);
    panel1.add(panel3);
    // Marks the new revision label as required, matching the blank-revision check in
    // beforeLeave().
    ClientUtil.setRequisiteLabel(jLabel8);
   }
  public void afterActive()
  {
  }
  /**
   * Cancelling and finishing are never blocked by this step; the cancel confirmation is done in
   * isCancelable().
   */
  public boolean beforeCancel()
  {
    return true;
  }
  public boolean beforeFinish()
  {
    return true;
  }
  
  public String getDescription() {
    return EngineeringUtil.getString("UWEcnOverviewPane.Description",vo.getEngineeringChangeNumber());
  }
  
  public String getTitle()
  {
    return EngineeringUtil.getString("UWEcnOverviewPane.Title");
  }
  public void doHelp() {
  }
  /**
   * Returns true only if the user answers YES to the cancel warning; NO or closing the dialog
   * keeps the step open.
   */
  public boolean isCancelable() {
    int answer = CommonUI.showCancelWarningMessage(this);
    return answer == JOptionPane.YES_OPTION;
  }
  public boolean isFinishable() {
    return true;
  }
  /**
   * Text fields are trimmed first, so a value made only of spaces counts as empty in the checks
   * below. The method returns false, leaving the record untouched, if there is no record, the due
   * date is empty, or the new revision is blank. Only after all checks pass are the values copied
   * into the record.
   */
  public boolean beforeLeave() {
        ClientUtil.trimWindowTextFields(this);
    if (vo == null) return false;
    // For example, a new revision of "  " trims to "" and is rejected with a message, and focus
    // moves to the field.
    String rev = txtNewRevision.getText().trim();
    if(ClientUtil.isNullString(EngineeringUtil.getString("UWEcnGeneralPane.DueDate"),txtDueDate,this)) return false;
    if (rev.equalsIgnoreCase(""))
    {
      CommonUI.showMessage(this,EngineeringUtil.getString("UWEcnOverviewPane.MissingNewRevMessage"));
      txtNewRevision.requestFocus();
      return false;
    }
      // Only the editable values are copied back. The part, change number, old revision and import
      // fields are display-only here and are not written to the record.
      vo.setStatus(txtStatus.getSelectedItem().toString());
      vo.setNewRev(txtNewRevision.getText());
      vo.setOriginator(txtOriginator.getText());
      vo.setApproved(txtApproved.getText());
      vo.setRefDoc1(txtRefDoc1.getText());
      vo.setRefDoc2(txtRefDoc2.getText());
      vo.setDueDate(txtDueDate.getSelectedDate());
      vo.setEffectiveDate(txtEffectiveDate.getDate());
      vo.setHold(txtHold.isSelected());
      vo.setEmployeeName(txtPane.getText());
      
    return true;
  }
  /**
   * Shows the current description text in a larger text area dialog.
   */
  void btnDescription_actionPerformed(ActionEvent e) {
    CommonUI.showTextArea(this,txtPartDescription.getText());
  }

}
