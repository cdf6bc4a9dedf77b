/*
 * Provides a wizard step that edits one EngineeringSharingVO. The constructor builds the form
 * through init, then fills the fields from the VO and splits its sharing-rule string into a part
 * prefix and an engineering group. init reads the company settings to decide whether the
 * engineering-group picker is shown. beforeLeave checks the name and the date order, then writes
 * every field back into the same VO and rebuilds the rule string in the format the constructor
 * parses.
 */
package bb.gui.eng.part.engsharing;

import bb.common.CompanyVO;
import bb.common.EngineeringSharingVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.EngGroupPickerPane;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.TableLayout;
import bb.gui.swing.UpdateStepPane;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class EngSharingUpdateUI extends UpdateStepPane {
  private DisplayTextField txtId = new DisplayTextField();
  private JTextField txtName = new JTextField();
  private JDatePicker txtFromDate = new JDatePicker();
  private JDatePicker txtToDate = new JDatePicker();
  private EngineeringSharingVO vo = null;
  private javax.swing.JTextField txtContact = new javax.swing.JTextField();
  private JPanel rulePane = new JPanel();
  private EngGroupPickerPane txtEngGroup = new EngGroupPickerPane(true);
  private PartNumberBrowsePane txtPart = new PartNumberBrowsePane(true);

  private JTextArea txtComments = new JTextArea();
  private JScrollPane scrollPane = new JScrollPane();
  private JLabel lbAddress = new JLabel(EngineeringUtil.getString("EngSharingDetialUI.Address"));
  /**
   * Set once in init from the company settings. beforeLeave reads it to decide whether the group
   * picker's text goes into the rule. It stays false if the settings call fails.
   */
  private boolean useEngGroup = false;
  
  /**
   * With a null vo the form is left blank. Otherwise every field is filled from the VO after init
   * has laid the form out.
   */
  public EngSharingUpdateUI(EngineeringSharingVO vo) {
    this.vo = vo;
    init();
    if (vo != null) {
      txtId.setText(vo.getCompanyId());
      txtName.setText(vo.getCompanyName());
      txtFromDate.setSelectedDate(vo.getValidFrom());
      txtToDate.setSelectedDate(vo.getValidTo());
      txtContact.setText(vo.getContact());
      txtComments.setText(vo.getComments());
      if (!ClientUtil.isNullObject(vo.getEngineeringSharingRule())) {
        // A semicolon after position 0 means both parts are present. For example, "Part=AB;Eng=G1"
        // gives part "Part=AB", so txtPart gets "AB", and eng "Eng=G1", so txtEngGroup gets "G1".
        // Without a semicolon the text after the first "=" goes to the group field: "Eng=G1" gives
        // "G1".
        if (vo.getEngineeringSharingRule().indexOf(";") > 0) {
          String part = vo.getEngineeringSharingRule().substring(0, vo.getEngineeringSharingRule().indexOf(";"));
          txtPart.setText(part.substring(part.indexOf("=") + 1));
          String eng = vo.getEngineeringSharingRule().substring(vo.getEngineeringSharingRule().indexOf(";") + 1);
          txtEngGroup.setText(eng.substring(eng.indexOf("=") + 1));
        } else {
          txtPart.setText("");
          txtEngGroup.setText(vo.getEngineeringSharingRule().substring(vo.getEngineeringSharingRule().indexOf("=") + 1));

        }
      }
    }
  }

  public void init() {
    JPanel pane = new JPanel();
    pane.setLayout(new TableLayout());

    pane.add(new JLabel(EngineeringUtil.getString("EngSharingDetialUI.ID")));
    pane.add(txtId);
    pane.add(lbAddress);
    pane.add(txtName);

    pane.add(new JLabel(EngineeringUtil.getString("EngSharingDetialUI.FromDate")));
    pane.add(txtFromDate);
    pane.add(new JLabel(EngineeringUtil.getString("EngSharingDetialUI.ToDate")));
    pane.add(txtToDate);
    pane.add(new JLabel(EngineeringUtil.getString("EngSharingDetialUI.Contact")));
    pane.add(txtContact);

    pane.add(new JLabel(EngineeringUtil.getString("EngSharingDetialUI.SharingRule")));
    pane.add(rulePane);

    // Holds the part-prefix field. init may later append an "or" separator and the group picker to
    // it.
    rulePane.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
    rulePane.add(new JLabel(EngineeringUtil.getString("EngSharingUpdateUI.PartStartWith")));
    rulePane.add(txtPart);


    pane.add(new JLabel(EngineeringUtil.getString("EngSharingDetialUI.Comments")));
    pane.add(scrollPane);
    scrollPane.getViewport().add(txtComments);
    txtComments.setRows(3);
    txtComments.setWrapStyleWord(true);
    txtComments.setLineWrap(true);
    

    // If the settings lookup throws, the error is shown and the group picker is never added.
    try{
      CompanyVO vo = CompanySettingServerActionManager.getInstance().getCompanySettings();
      useEngGroup = vo.isShowOrgAndLevelForPart();
      if(useEngGroup){
        rulePane.add(new JLabel("    "));
        rulePane.add(new JLabel(EngineeringUtil.getString("EngSharingUpdateUI.OR")));
        rulePane.add(new JLabel("    "));
        rulePane.add(new JLabel(EngineeringUtil.getString("EngSharingUpdateUI.EngGroup")));
        rulePane.add(txtEngGroup);
      }
    }catch(ServerActionException e){
      ClientUtil.showException(e);
    }
    this.setLayout(new BorderLayout());
    this.add(pane, BorderLayout.CENTER);
    // Marks the name label as required, matching the blank-name check in beforeLeave.
    ClientUtil.setRequisiteLabel(lbAddress);
    ClientUtil.setupWindow(this);
  }
  
   @Override
    public boolean beforeLeave() {
        // Returning false keeps the user on this step. A blank name, as judged by
        // ClientUtil.isNullString, blocks leaving.
        if (ClientUtil.isNullString(EngineeringUtil.getString("EngSharingDetialUI.Address"), this.txtName, this)) {
            return false;
        }
        // Dates are compared only when both are set, so an open start or end is allowed. A
        // from-date after the to-date is rejected.
        if ((txtFromDate.getDate() != null) && (txtToDate.getDate() != null)) {
            if (txtFromDate.getDate().after(txtToDate.getDate())) {
                ClientUtil.showMessage(this, EngineeringUtil.getString("EngSharingAddUI.TimeError"));
                return false;
            }
        }
    vo.setCompanyId(txtId.getText());
    vo.setCompanyName(txtName.getText());
    vo.setValidFrom(txtFromDate.getDate());
    vo.setValidTo(txtToDate.getDate());
    vo.setContact(txtContact.getText());
    vo.setComments(txtComments.getText());
    // Rebuilds the rule that the constructor parses. Part "AB" and group "G1" give
    // "Part=AB;Eng=G1". Part only gives "Part=AB;". Group only gives "Eng=G1". Neither gives "".
    // The group is dropped when useEngGroup is false.
    String rule = "";
    if(!txtPart.getText().trim().equalsIgnoreCase("")){
      rule = rule + "Part=" + txtPart.getText().trim() + ";" ;
    }
    if(useEngGroup){
      if(!txtEngGroup.getText().trim().equalsIgnoreCase("")){
        rule = rule+ "Eng=" + txtEngGroup.getText().trim();  
      }
    }
    vo.setEngineeringSharingRule(rule);
    return true;
  }
 

}
