/*
 * Provides the single editing step for a part type, shown inside one General tab. The id and type
 * appear in read-only display fields, while the document-type flag and description can be changed,
 * and all are filled from the PartTypeVO given to the constructor. beforeLeave checks that type
 * and description are present and clears CompanySettingConst's document types. It then writes the
 * flag and the uppercased description back into that same PartTypeVO. The finish action in
 * PartTypeActionManager sends that object to the server.
 */
package bb.gui.company;

import bb.common.PartTypeVO;
import bb.gui.ClientUtil;
import bb.gui.StringUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;
import bb.gui.swing.UpdateStepPane;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class PartTypeEditUI extends UpdateStepPane {
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel mainPane = new JPanel();
  JTabbedPane tabPane = new JTabbedPane();
  BorderLayout mainPaneLayout = new BorderLayout();
  PartTypeVO vo = null;
  JPanel pane = new JPanel();
  TableLayout paneLayout = new TableLayout(true);
  JLabel jLabel1 = new JLabel();
  JTextField txtID = new DisplayTextField();
  JLabel jLabel3 = new JLabel();
  JTextField txtType = new DisplayTextField();
  JLabel jLabel15 = new JLabel();
  JScrollPane jScrollPane1 = new JScrollPane();
  JTextArea txtDescription = new JTextArea();
  JCheckBox cbDocumentType = new JCheckBox();

  public PartTypeEditUI(PartTypeVO vo) {
    this.vo = vo;
    this.init();
    if (vo != null) {
      // Concatenating with an empty string turns a null id into the text "null" instead of
      // throwing.
      txtID.setText(vo.getId() + "");
      txtType.setText(vo.getPartType());
      cbDocumentType.setSelected(vo.isDocType());
      txtDescription.setText(vo.getDescription());
    }
    ClientUtil.setupWindow(this);
  }

  private void init() {
    this.setLayout(borderLayout1);
    mainPane.setLayout(mainPaneLayout);
    mainPaneLayout.setHgap(0);
    mainPane.setBorder(BorderFactory.createEmptyBorder(3, 10, 0, 10));
    pane.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
    pane.setLayout(paneLayout);
    jLabel1.setText(CompanySettingsUtil.getString("PartTypeUI.ID"));
    // Only the id field gets a fixed preferred size, 250 by 22.
    txtID.setPreferredSize(new Dimension(250, 22));
    jLabel3.setText(CompanySettingsUtil.getString("PartTypeUI.Type"));
    jLabel15.setText(CompanySettingsUtil.getString("PartTypeUI.Description"));
    txtDescription.setLineWrap(true);
    txtDescription.setWrapStyleWord(true);
    txtDescription.setRows(5);
    this.add(mainPane, BorderLayout.CENTER);
    mainPane.add(tabPane, BorderLayout.CENTER);
    tabPane.add(pane, CompanySettingsUtil.getString("PartTypeUI.General"));
    pane.add(jLabel1, null);
    pane.add(txtID, null);

    pane.add(jLabel3, null);
    pane.add(txtType, null);
    // This label is given the constraint string 0,1, while the other components here pass null or
    // no constraint to the TableLayout.
    pane.add(new JLabel(CompanySettingsUtil.getString("PartTypeAddPane.DocumentType")), "0,1");
    pane.add(cbDocumentType);
    pane.add(jLabel15, null);
    pane.add(jScrollPane1, null);
    jScrollPane1.getViewport().add(txtDescription, null);

    ClientUtil.setRequisiteLabel(jLabel3);
    ClientUtil.setRequisiteLabel(jLabel15);
  }

  public boolean beforeLeave() {
    ClientUtil.trimWindowTextFields(this);
    // Both checks read the fields after trimming. If either field is empty, returning false keeps
    // the user on this step and leaves the VO unchanged.
    if (ClientUtil.isNullString(StringUtil.removeLastColon(CompanySettingsUtil.getString("PartTypeUI.Type")), txtType, this)) {
      return false;
    }
    if (ClientUtil.isNullString(StringUtil.removeLastColon(CompanySettingsUtil.getString("PartTypeUI.Description")), txtDescription, this)) {
      return false;
    }
    // The CompanySettingConst document types are cleared as soon as validation passes, before the
    // VO is written.
    bb.gui.company.CompanySettingConst.cleardocumentTypes();
    vo.setDocType(cbDocumentType.isSelected());
    // The description is stored uppercased, so typing "Steel bar" saves "STEEL BAR". Only the flag
    // and the description are copied back, and the type in the VO stays as loaded.
    vo.setDescription(txtDescription.getText().toUpperCase());
    return true;
  }

}
