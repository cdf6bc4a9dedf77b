/*
 * A form step that shows one part's material and size data and writes the user's edits back into
 * the same record. The constructor lays out the form, fills it from the given record through
 * setVO, and then sets up the window. setVO reads the measurements from the material record, but
 * it gets the description and revision from a separate part lookup on each call. beforeLeave trims
 * the text and checks the three size fields as numbers. It then copies every editable field into
 * the held record, so whoever passed the record in sees the changes on that same object.
 */
package bb.gui.eng.material;

import bb.common.PartBasicInfo;
import bb.common.PartMaterialVO;
import bb.gui.ClientUtil;
import bb.gui.StringUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartActionManager;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.JTextAreaLabel;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.TableLayout;
import bb.gui.swing.UpdateStepPane;

import java.awt.BorderLayout;
import java.math.BigDecimal;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * <p>Title:: User Window class for BlackBook</p>
 */
public class UWMaterialPane extends UpdateStepPane
{
  /**
   * The record shown and edited; setVO replaces it and beforeLeave writes the form values into it.
   */
  private PartMaterialVO vo = null;
  BorderLayout layout = new BorderLayout();
  JPanel mainPane = new JPanel();
  BorderLayout mainPaneLayout = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  TableLayout borderLayout1 = new TableLayout(10, 5, true);
  JLabel jLabel1 = new JLabel();
  PartPKPane txtPart = new PartPKPane();
  JLabel jLabel2 = new JLabel();
  JTextField txtRevision = new DisplayTextField();
  JLabel jLabel3 = new JLabel();
  JTextField txtMaterial = new JTextField();
  JLabel jLabel4 = new JLabel();
  JTextField txtMaterialType = new JTextField();
  JLabel jLabel5 = new JLabel();
  JLabel jLabel7 = new JLabel();
  JLabel jLabel9 = new JLabel();
  JLabel jLabel11 = new JLabel();
  JScrollPane jScrollPane1 = new JScrollPane();
  JTextAreaLabel txtEngDescription = new JTextAreaLabel();
  JPanel outerPane = new JPanel(new BorderLayout(5, 0));
  JPanel innerPane = new JPanel(new BorderLayout(5, 0));
  JPanel lengthPane = new JPanel(new BorderLayout(5, 0));
  JTextField txtOuterDiameter = new JTextField();
  JTextField txtInnerDiameter = new JTextField();
  JTextField txtLength = new JTextField();
  /**
   * The three unit boxes share one item type; setVO selects the stored unit, and beforeLeave saves
   * the toString of the current selection.
   */
  JComboBox txtOuterDiameterUnit = new MaterialSizeUnit();
  JComboBox txtInnerDiameterUnit = new MaterialSizeUnit();
  JComboBox txtLengthUnit = new MaterialSizeUnit();

  public UWMaterialPane(PartMaterialVO vo)
  {
    this.vo = vo;
    init();
    setVO(vo);
    ClientUtil.setupWindow(this);
  }

  public void setVO(PartMaterialVO vo)
  {
    // A null record leaves the held record, the title and every field as they were.
    if (vo == null)
    {
      return;
    }
    this.vo = vo;

    // Set the edit window title
    setTitle(EngineeringUtil.getString("UpdateMaterialUI.Title", vo.getPk().
        getPartNumber() + "," + vo.getPk().getPartType()));

    // The description and revision come from this lookup by primary key, not from the material
    // record.
    PartBasicInfo partInfo = PartActionManager.getPartBasicInfo(vo.getPk());

    // Set engineering description
    txtEngDescription.setText(partInfo.getDescription());

    // Set inner diameter related fields
    txtInnerDiameter.setText(ClientUtil.getNumberString(vo.getInnerDiameter()));
    // If the stored unit is not among the items, a non-editable combo box keeps its previous
    // selection.
    txtInnerDiameterUnit.setSelectedItem(vo.getInnerDiameterUnit());

    // Set length related fields
    txtLength.setText(ClientUtil.getNumberString(vo.getLength()));
    txtLengthUnit.setSelectedItem(vo.getLengthUnit());

    // Set material
    txtMaterial.setText(vo.getMaterial());

    // Set material type
    txtMaterialType.setText(vo.getType());

    // Set outer diameter
    txtOuterDiameter.setText(ClientUtil.getNumberString(vo.getOuterDiameter()));
    txtOuterDiameterUnit.setSelectedItem(vo.getOuterDiameterUnit());

    // Set part number/part type
    txtPart.setPK(vo.getPk());

    // Set part revision
    txtRevision.setText(partInfo.getRevision());
  }

  /**
   * Labels and fields are added in label-then-field pairs, and TableLayout places them in the
   * order added. Each size row nests its text field (center, stretching) and its unit box (east)
   * in a BorderLayout panel of its own.
   */
  private void init()
  {
    this.setLayout(layout);
    mainPane.setLayout(mainPaneLayout);
    mainPane.setBorder(BorderFactory.createEmptyBorder(3, 10, 0, 10));
    jPanel1.setLayout(borderLayout1);

    jLabel1.setText(EngineeringUtil.getString("UpdateMaterialUI.Part"));
    jLabel2.setText(EngineeringUtil.getString("UpdateMaterialUI.Revision"));
    jLabel3.setText(EngineeringUtil.getString("UpdateMaterialUI.Material"));
    jLabel4.setText(EngineeringUtil.getString("UpdateMaterialUI.Type"));
    jLabel5.setText(EngineeringUtil.getString("UpdateMaterialUI.OuterDiameter"));
    jLabel7.setText(EngineeringUtil.getString("UpdateMaterialUI.InnerDiameter"));
    jLabel9.setText(EngineeringUtil.getString("UpdateMaterialUI.Length"));
    jLabel11.setText(
        EngineeringUtil.getString("UpdateMaterialUI.EngDescription"));
    this.add(mainPane, BorderLayout.CENTER);
    mainPane.add(jPanel1, java.awt.BorderLayout.CENTER);
    jPanel1.add(jLabel1, null);
    jPanel1.add(txtPart, null);
    jPanel1.add(jLabel2, null);
    jPanel1.add(txtRevision, null);
    jPanel1.add(jLabel3, null);
    jPanel1.add(txtMaterial, null);
    jPanel1.add(jLabel4, null);
    jPanel1.add(txtMaterialType, null);
    jPanel1.add(jLabel5, null);
    jPanel1.add(outerPane, null);
    outerPane.add(txtOuterDiameter, java.awt.BorderLayout.CENTER);
    outerPane.add(txtOuterDiameterUnit, java.awt.BorderLayout.EAST);
    jPanel1.add(jLabel7, null);
    jPanel1.add(innerPane, null);
    innerPane.add(txtInnerDiameter, java.awt.BorderLayout.CENTER);
    innerPane.add(txtInnerDiameterUnit, java.awt.BorderLayout.EAST);
    jPanel1.add(jLabel9, null);
    jPanel1.add(lengthPane, null);
    lengthPane.add(txtLength, java.awt.BorderLayout.CENTER);
    lengthPane.add(txtLengthUnit, java.awt.BorderLayout.EAST);
    jPanel1.add(jLabel11, null);
    jPanel1.add(jScrollPane1, null);
    // The description area sits in the scroll pane's viewport, so long text scrolls instead of
    // growing the form.
    jScrollPane1.getViewport().add(txtEngDescription, null);
  }

  /**
   * Returning false keeps the user on this step. Trimming runs first, so the number checks and the
   * stored material and type text all see trimmed values.
   */
  public boolean beforeLeave()
  {
    ClientUtil.trimWindowTextFields(this);

    // Because of &&, the checks run inner diameter, then length, then outer diameter, and stop at
    // the first failure. Each gets its label text with the trailing colon removed, for use in the
    // message.
    if (ClientUtil.isDoubleDigit(
        StringUtil.removeLastColon(EngineeringUtil.
                                   getString("UpdateMaterialUI.InnerDiameter")),
        txtInnerDiameter,
        this)
        &&
        ClientUtil.isDoubleDigit(StringUtil.removeLastColon(EngineeringUtil.
        getString("UpdateMaterialUI.Length")), txtLength, this)
        &&
        ClientUtil.isDoubleDigit(
        StringUtil.removeLastColon(EngineeringUtil.
                                   getString("UpdateMaterialUI.OuterDiameter")),
        txtOuterDiameter,
        this))
    {
    }
    else
    {
      return false;
    }

    // Commas are removed before parsing, so "1,250.5" becomes the BigDecimal 1250.5.
    vo.setInnerDiameter(new BigDecimal(txtInnerDiameter.getText().replaceAll(",",  "")));
    vo.setInnerDiameterUnit(txtInnerDiameterUnit.getSelectedItem().toString());

    vo.setLength(new BigDecimal(txtLength.getText().replaceAll(",",  "")));
    vo.setLengthUnit(txtLengthUnit.getSelectedItem().toString());

    // Material and type have no check and are stored as trimmed text.
    vo.setMaterial(txtMaterial.getText());

    vo.setOuterDiameter(new BigDecimal(txtOuterDiameter.getText().replaceAll(",",  "")));
    vo.setOuterDiameterUnit(txtOuterDiameterUnit.getSelectedItem().toString());

    vo.setType(txtMaterialType.getText());

    return true;
  }



}
