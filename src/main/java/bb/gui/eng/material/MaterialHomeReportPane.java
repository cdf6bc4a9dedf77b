/*
 * A Swing form collects material search criteria and converts them to and from a
 * PartMaterialReportAgent. Outer diameter, inner diameter, length and wall each combine an
 * operator combo and a number field in a small BorderLayout panel. All but wall also have a unit
 * combo, and each panel sits beside its label. getAgent validates the numeric fields and builds a
 * new agent, and it returns null at the first failed check; setAgent copies an agent back into the
 * same widgets. init lays out the label/field pairs once, and changeToHorizontalLayout can later
 * rebuild the same pairs in a different grid.
 */
package bb.gui.eng.material;

import bb.common.PartMaterialReportAgent;
import bb.common.PartPK;
import bb.gui.ClientUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.swing.NumberTextField;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.TableLayout;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.homepage.HomePageAgentPane;

import java.awt.BorderLayout;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class MaterialHomeReportPane extends JPanel implements HomePageAgentPane {
    TableLayout layout = new TableLayout(10, 5);
    JLabel jLabel1 = new JLabel();
    JTextField txtMaterial = new JTextField(5);
    JLabel jLabel2 = new JLabel();
    JTextField txtType = new JTextField(5);
    JLabel jLabel3 = new JLabel();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JLabel jLabel4 = new JLabel();
    JPanel jPanel3 = new JPanel();
    JLabel jLabel5 = new JLabel();
    BorderLayout borderLayout1 = new BorderLayout();
    BorderLayout borderLayout2 = new BorderLayout();
    BorderLayout borderLayout3 = new BorderLayout();
    NumberTextField txtOuterDiameter = new NumberTextField(5);
    /**
     * Each operator combo starts on "=" (see ComparisionOperatorComboBox); getAgent calls
     * getSelectedItem().toString() on every combo, so each needs a selection.
     */
    JComboBox txtOuterOperator = new ComparisionOperatorComboBox();
    JComboBox txtInnerOperator = new ComparisionOperatorComboBox();
    NumberTextField txtInnerDiameter = new NumberTextField(5);
    JComboBox txtWallOperator = new ComparisionOperatorComboBox();
    NumberTextField txtWall = new NumberTextField(5);
    JLabel jLabel6 = new JLabel();
    PartNumberBrowsePane txtPartNumber = new PartNumberBrowsePane();
    JLabel jLabel7 = new JLabel();
    JComboBox txtPartType = new PartTypeWithAllComboBox();
    JLabel jLabel8 = new JLabel();
    JComboBox txtLengthOperator = new ComparisionOperatorComboBox();
    NumberTextField txtLength = new NumberTextField(5);
    JPanel jPanel4 = new JPanel();
    BorderLayout borderLayout4 = new BorderLayout();
    /**
     * Unit combos start on "MM" (see MaterialSizeUnit); wall has no unit combo, so getAgent sets
     * no wall unit.
     */
    JComboBox txtOuterDiameterUnit = new MaterialSizeUnit();
    JComboBox txtInnerDiameterUnit = new MaterialSizeUnit();
    JComboBox txtLengthUnit = new MaterialSizeUnit();

    public MaterialHomeReportPane() {
        init();
    }

    /**
     * Checks run in the order inner diameter, length, outer diameter, wall, and the first failure
     * returns null. With bad text in both length and wall, only the length check runs.
     * MaterialHomeSearchReportPane reads a null result as "do not search".
     */
    public Object getAgent() {
        // Runs before the checks so that they and the setters below read the text as
        // ClientUtil.trimWindowTextFields leaves it.
        ClientUtil.trimWindowTextFields(this);
        // A field is checked only when isNullObject is false for its text; otherwise its value
        // goes to getTextNumberNull unchecked. The string passed is the same resource text that
        // labels the field.
        if (!ClientUtil.isNullObject(txtInnerDiameter.getText())) {
            if (!ClientUtil.isDoubleDigit(EngineeringUtil.getString("MaterialHomeReportPane.InnerDiameter"), //$NON-NLS-1$
                    txtInnerDiameter, this)) {
                return null;
            }
        }
        if (!ClientUtil.isNullObject(txtLength.getText())) {
            if (!ClientUtil.isDoubleDigit(EngineeringUtil.getString("MaterialHomeReportPane.Length"), //$NON-NLS-1$
                    txtLength, this)) {
                return null;
            }
        }
        if (!ClientUtil.isNullObject(txtOuterDiameter.getText())) {
            if (!ClientUtil.isDoubleDigit(EngineeringUtil.getString("MaterialHomeReportPane.OuterDiameter"), //$NON-NLS-1$
                    txtOuterDiameter, this)) {
                return null;
            }
        }
        if (!ClientUtil.isNullObject(txtWall.getText())) {
            if (!ClientUtil.isDoubleDigit(EngineeringUtil.getString("MaterialHomeReportPane.WallODID2"), //$NON-NLS-1$
                    txtWall, this)) {
                return null;
            }
        }
        PartMaterialReportAgent agent = new PartMaterialReportAgent();
        agent.setInnerDiameter(txtInnerDiameter.getTextNumberNull());
        // Operators and units reach the agent as their displayed strings, for example ">=" and
        // "MM", not as indexes.
        agent.setInnerOperator(txtInnerOperator.getSelectedItem().toString());
        agent.setInnerUnit(txtInnerDiameterUnit.getSelectedItem().toString());
        agent.setLength(txtLength.getTextNumberNull());
        agent.setLengthOperator(txtLengthOperator.getSelectedItem().toString());
        agent.setLengthUnit(txtLengthUnit.getSelectedItem().toString());
        agent.setMaterial(txtMaterial.getText());
        agent.setOuterDiameter(txtOuterDiameter.getTextNumberNull());
        agent.setOutterOperator(txtOuterOperator.getSelectedItem().toString());
        agent.setOuterUnit(txtOuterDiameterUnit.getSelectedItem().toString());
        agent.setType(txtType.getText());
        agent.setWallDiameter(txtWall.getTextNumberNull());
        agent.setWallOperator(txtWallOperator.getSelectedItem().toString());
        // The part filter is a PartPK built from the browse pane's trimmed text and the selected
        // part type.
        PartPK pk = new PartPK();
        pk.setPartNumber(txtPartNumber.getText().trim());
        pk.setPartType(txtPartType.getSelectedItem().toString());
        agent.setPartPk(pk);
        return agent;
    }

    /**
     * This is the inverse of getAgent. The argument must be a non-null PartMaterialReportAgent
     * with a non-null part key, or the cast or a getter call throws. For the non-editable combos,
     * a value that is not in the list leaves the current selection unchanged.
     */
    public void setAgent(Object agent) {
        PartMaterialReportAgent reportAgent = (PartMaterialReportAgent) agent;
        // Numbers are turned back into text through getNumberStringWithTwoDigitsWithEmpty, the
        // same path for all four numeric fields.
        txtInnerDiameter.setText(ClientUtil.getNumberStringWithTwoDigitsWithEmpty(reportAgent.getInnerDiameter()));
        txtInnerOperator.setSelectedItem(reportAgent.getInnerOperator());
        txtInnerDiameterUnit.setSelectedItem(reportAgent.getInnerUnit());
        txtLength.setText(ClientUtil.getNumberStringWithTwoDigitsWithEmpty(reportAgent.getLength()));
        txtLengthOperator.setSelectedItem(reportAgent.getLengthOperator());
        txtLengthUnit.setSelectedItem(reportAgent.getLengthUnit());
        txtMaterial.setText(reportAgent.getMaterial());
        txtOuterDiameter.setText(ClientUtil.getNumberStringWithTwoDigitsWithEmpty(reportAgent.getOuterDiameter()));
        txtOuterOperator.setSelectedItem(reportAgent.getOutterOperator());
        txtOuterDiameterUnit.setSelectedItem(reportAgent.getOuterUnit());
        txtType.setText(reportAgent.getType());
        txtWall.setText(ClientUtil.getNumberStringWithTwoDigitsWithEmpty(reportAgent.getWallDiameter()));
        txtWallOperator.setSelectedItem(reportAgent.getWallOperator());
        txtPartNumber.setText(reportAgent.getPartPk().getPartNumber());
        txtPartType.setSelectedItem(reportAgent.getPartPk().getPartType());
    }

    /**
     * Only this panel's direct children are removed, so the composite criteria panels keep their
     * operator, number and unit parts. Each label and its field share the first constraint index,
     * 0 to 7, and differ in the second (0 for the label, 1 for the field), so the eight pairs
     * stand side by side.
     */
    public void changeToHorizontalLayout() {
        this.removeAll();
        this.setLayout(new TableLayoutEx(new double[] { -2, -2, -2, -2, -2, -2, -2, -2, -2 }, new double[] { -2, -2 }, 5, 5));
        this.add(jLabel1, "0,0");
        this.add(txtMaterial, "0,1");
        this.add(jLabel2, "1,0");
        this.add(txtType, "1,1");
        this.add(jLabel3, "2,0");
        this.add(jPanel3, "2,1");
        this.add(jLabel5, "3,0");
        this.add(jPanel1, "3,1");
        this.add(jLabel8, "4,0");
        this.add(jPanel4, "4,1");
        this.add(jLabel4, "5,0");
        this.add(jPanel2, "5,1");
        this.add(jLabel6, "6,0");
        this.add(txtPartNumber, "6,1");
        this.add(jLabel7, "7,0");
        this.add(txtPartType, "7,1");
    }

    /**
     * This equals the eight label/field pairs placed at indices 0 to 7 in
     * changeToHorizontalLayout.
     */
    public int getColumnCount() {
        return 8;
    }

    /**
     * Builds the composite criteria panels, then adds labels and fields alternately in the same
     * order that changeToHorizontalLayout uses, so both arrangements show the same pairs.
     */
    private void init() {
        // A non-opaque panel lets the container's background show through.
        this.setOpaque(false);
        // init components
        jLabel1.setText(EngineeringUtil.getString("MaterialHomeReportPane.Material"));
        jLabel2.setText(EngineeringUtil.getString("MaterialHomeReportPane.Type"));
        jLabel4.setText(EngineeringUtil.getString("MaterialHomeReportPane.WallODID2"));
        jLabel5.setText(EngineeringUtil.getString("MaterialHomeReportPane.InnerDiameter"));
        // jPanel3 holds outer diameter, jPanel1 inner diameter, jPanel4 length and jPanel2 wall.
        // Each puts the operator WEST, the number CENTER and the unit EAST with a 3-pixel
        // horizontal gap, so the number field takes any extra width.
        jPanel3.setLayout(borderLayout1);
        jPanel1.setLayout(borderLayout2);
        jPanel2.setLayout(borderLayout3);
        borderLayout1.setHgap(3);
        borderLayout2.setHgap(3);
        borderLayout3.setHgap(3);
        jLabel3.setText(EngineeringUtil.getString("MaterialHomeReportPane.OuterDiameter"));
        jLabel6.setText(EngineeringUtil.getString("MaterialHomeReportPane.Part"));
        jLabel7.setText(EngineeringUtil.getString("MaterialHomeReportPane.PartType"));
        jLabel8.setText(EngineeringUtil.getString("MaterialHomeReportPane.Length"));
        jPanel4.setLayout(borderLayout4);
        borderLayout4.setHgap(3);
        jPanel4.add(txtLengthOperator, BorderLayout.WEST);
        jPanel4.add(txtLength, BorderLayout.CENTER);
        jPanel3.add(txtOuterDiameter, BorderLayout.CENTER);
        jPanel3.add(txtOuterOperator, BorderLayout.WEST);
        jPanel1.add(txtInnerOperator, BorderLayout.WEST);
        jPanel1.add(txtInnerDiameter, BorderLayout.CENTER);
        // The wall panel gets no EAST component, so it shows only the operator and the number.
        jPanel2.add(txtWallOperator, BorderLayout.WEST);
        jPanel2.add(txtWall, BorderLayout.CENTER);
        jPanel3.add(txtOuterDiameterUnit, BorderLayout.EAST);
        jPanel1.add(txtInnerDiameterUnit, BorderLayout.EAST);
        jPanel4.add(txtLengthUnit, BorderLayout.EAST);
        this.setLayout(layout);
        this.add(jLabel1, null);
        this.add(txtMaterial, null);
        this.add(jLabel2, null);
        this.add(txtType, null);
        this.add(jLabel3, null);
        this.add(jPanel3, null);
        this.add(jLabel5, null);
        this.add(jPanel1, null);
        this.add(jLabel8, null);
        this.add(jPanel4, null);
        this.add(jLabel4, null);
        this.add(jPanel2, null);
        this.add(jLabel6, null);
        this.add(txtPartNumber, null);
        this.add(jLabel7, null);
        this.add(txtPartType, null);
    }

    /**
     * Offers five operators. The first, "=", is selected on creation because DefaultComboBoxModel
     * selects the first element added to an empty model.
     */
    class ComparisionOperatorComboBox extends JComboBox {
        ComparisionOperatorComboBox() {
            init();
        }

        private void init() {
            DefaultComboBoxModel model = (DefaultComboBoxModel) this.getModel();
            model.addElement("="); //$NON-NLS-1$
            model.addElement(">="); //$NON-NLS-1$
            model.addElement(">"); //$NON-NLS-1$
            model.addElement("<"); //$NON-NLS-1$
            model.addElement("<="); //$NON-NLS-1$
        }
    }
}
