/*
 * Serves as the only step of the update wizard: it shows the id read-only and lets the user change
 * the description and serial number type of the given VO. beforeLeave checks the description and
 * writes both edits into that same VO, which createUpdateUI also passes to its finish action.
 */
package bb.gui.man.oi.type;

import bb.common.OperatingInstructionsTypeVO;
import bb.gui.ClientUtil;
import bb.gui.base.OITypeSerialNumberTypeComboBox;
import bb.gui.man.ManufacturingUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;
import bb.gui.swing.UpdateStepPane;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class UWOperatingInstructionsTypePane extends UpdateStepPane {

    private DisplayTextField txtId = new DisplayTextField();
    private JTextField txtDescription = new JTextField();
    private OITypeSerialNumberTypeComboBox serialNumberCount = new OITypeSerialNumberTypeComboBox();
    private OperatingInstructionsTypeVO vo = null;

    public UWOperatingInstructionsTypePane(OperatingInstructionsTypeVO vo) {
        this.vo = vo;
        // The fields are created and laid out first and then filled from the VO, which must not be
        // null.
        init();
        txtId.setText("" + vo.getIi());
        txtDescription.setText(vo.getDescription());
        // Selects the combo item matching the stored serial number type value.
        serialNumberCount.setSelectedItem(vo.getSerialNumberType());
    }

    private void init() {
        setLayout(new TableLayout());
        add(new JLabel(ManufacturingUtil.getString("UWOperatingInstructionsTypePane.Id")));
        add(txtId);
        add(new JLabel(ClientUtil.getRequisiteLabelString(ManufacturingUtil.getString("OperatingInstructionsTypeAddPane.Description"))));
        add(txtDescription);
        add(new JLabel(ManufacturingUtil.getString("OperatingInstructionsTypeAddPane.SerialNumberType")));
        add(serialNumberCount);
    }

    public boolean beforeLeave() {
        // Trimming first makes a whitespace-only description count as empty, which keeps the
        // wizard on this step by returning false.
        ClientUtil.trimWindowTextFields(this);
        if (ClientUtil.isNullString(ManufacturingUtil.getString("OperatingInstructionsTypeAddPane.Description"), txtDescription, this)) {
            return false;
        }
        vo.setDescription(txtDescription.getText());
        // The selected item's string form is stored as the serial number type.
        vo.setSerialNumberType(serialNumberCount.getSelectedItem().toString());
        return true;
    }
}
