/*
 * Collects the number and type of the part a new engineering change is raised against, or of the
 * tool in MECN mode, checks them, and creates the change on the server. add reads whichever field
 * the mode shows and rejects an empty number. It then confirms that the part or tool exists, and
 * for ordinary changes it also checks the part's engineering group before submitting. The created
 * change is kept in a field so that getFollowingUI can open the update wizard for it next; a
 * failed check leaves that field unchanged.
 */
package bb.gui.eng.ecn;

import bb.common.EngineeringChangeVO;
import bb.common.PartBasicInfo;
import bb.common.PartPK;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartActionManager;
import bb.gui.eng.part.PartTypeComboBox;
import bb.gui.help.HelpTarget;
import bb.gui.man.ManufacturingUtil;
import bb.gui.man.toolroom.ToolActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.TableLayout;
import bb.gui.swing.ToolPickPane;

import javax.swing.JLabel;

public class EcnAddPane extends AddActionPane implements HelpTarget {

  TableLayout layout = new TableLayout(5, 5);
  JLabel jLabel1 = new JLabel();
  PartNumberBrowsePane txtPartNumber = new PartNumberBrowsePane();
  ToolPickPane txtToolNumber = new ToolPickPane();
  JLabel jLabel2 = new JLabel();
  PartTypeComboBox txtPartType = new PartTypeComboBox();  
  EngineeringChangeVO ecn = null;
  /**
   * Set at construction; it picks the tool or part field, the help key, the validation and the
   * server call.
   */
  boolean isMecn = false;

  public static final String ADD_TITLE = "ECN";

  public EcnAddPane() {
    this(false);
    this.init();
  }
  
  public EcnAddPane(boolean isMecn) {
    this.isMecn = isMecn;
    this.init();
  }

  private void init() {
    jLabel1.setText(EngineeringUtil.getString("EcnAddPane.PartNumber"));
    this.setLayout(layout);
    txtPartNumber.getTextField().setSelectionStart(11);
    txtPartNumber.setText("");
    jLabel2.setText(EngineeringUtil.getString("EcnAddPane.PartType"));
    // Components are added as label, number field, type label and type box, and only one of the
    // two number fields is ever placed.
    this.add(jLabel1, null);
    if (isMecn) {
      this.add(txtToolNumber, null);
    } else {
      this.add(txtPartNumber, null);
    }
    this.add(jLabel2, null);
    this.add(txtPartType, null);
    
    ClientUtil.setRequisiteLabel(jLabel1);
    ClientUtil.setRequisiteLabel(jLabel2);
  }

  public String getHelpKey() {
    if (isMecn) {
      return "MecnAddPane";
    } 
    
    return "EcnAddPane";
  }
  
  public boolean add() throws Exception {
    ClientUtil.trimWindowTextFields(this);
    String pn = txtPartNumber.getText().trim();
    if (isMecn) {
      pn = txtToolNumber.getText().trim();
    }
    // The part type comes from the box's selected item and joins the number in the key used for
    // the existence checks.
    String pa = txtPartType.getSelectedItem().toString();
    PartPK pk = new PartPK(pn, pa);
    if (pn.equals("")) {
      EngineeringUtil.showMissPartNumber(this);
      if (isMecn) {
        txtToolNumber.requestFocus();
      } else {
        txtPartNumber.requestFocus();
      }
      return false;
    }

    EngineeringChangeVO vo = new EngineeringChangeVO();
    vo.setPartNumber(pn);
    vo.setPartType(pa);
     
    // MECN mode only checks that the tool exists; it skips the part info and engineering group
    // checks.
    if (isMecn) {
      if (!ToolActionManager.isToolExistent(pk)) {
        ManufacturingUtil.showToolNotExist(this, pk);
        return false;
      }
      
      this.ecn = ManServerActionManager.getInstance().addManufacturerEngineeringChange(vo);
      return true;
    } 
    
    if (!PartActionManager.isPartExistent(pk)) {
      EngineeringUtil.showPartNotExist(this, pk);
      return false;
    }
    
    PartBasicInfo info = EngServerActionManager.getInstance().getPartBasicInfo(pk);
    if (info == null) {
      EngineeringUtil.showPartNotExist(this, pk);
      return false;
    }
    
    String engGroup = info.getEngGroup();
    // A non-empty engineering group must either exist on the server or match the company id,
    // ignoring case. For example, a group G7 that is unknown and differs from the company id is
    // refused with a message, while a null or empty group passes.
    String companyId = CompanySettingServerActionManager.getInstance().getCompanyId();
    if (engGroup != null && !"".equals(engGroup) 
        && !EngServerActionManager.getInstance().isEngGroupExistent(engGroup) 
        && !engGroup.equalsIgnoreCase(companyId)) {
      CommonUI.showMessage(this, EngineeringUtil.getString("EcnAddPane.Reason"));
      return false;
    }

    this.ecn = EngServerActionManager.getInstance().addEngineeringChange(vo);
    return true;
  }

  /**
   * Returns the update wizard for the change just created, or null while add has not succeeded.
   */
  public ClientUI getFollowingUI() throws Exception {
    if(ecn != null) 
      return EcnActionManager.createUpdateUI(this, ecn.getEngineeringChangeNumber());
    else 
      return null;
  }
}
