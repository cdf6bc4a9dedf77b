/*
 * Forms the single step of the update wizard, showing the id read-only and the description as
 * editable. beforeLeave checks that the trimmed description is not empty and writes it into the VO
 * passed to the constructor. createUpdateUI hands that same VO to its finish action, which submits
 * it.
 */
package bb.gui.man.oi.std;

import bb.common.OperatingInstructionsInspectStandardVO;
import bb.gui.ClientUtil;
import bb.gui.man.ManufacturingUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;
import bb.gui.swing.UpdateStepPane;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class UWOperatingInstructionsInspectStandardPane extends UpdateStepPane {

    private DisplayTextField txtId = new DisplayTextField();
    private JTextField txtDescription = new JTextField();

    private OperatingInstructionsInspectStandardVO vo = null;

    public UWOperatingInstructionsInspectStandardPane(OperatingInstructionsInspectStandardVO vo) {
        this.vo = vo;
        init();

        txtId.setText("" + vo.getIi());
        txtDescription.setText(vo.getDescription());
    }

    private void init() {
        setLayout(new TableLayout());
        add(new JLabel(ManufacturingUtil.getString("UWOperatingInstructionsInspectStandardPane.Id")));
        add(txtId);
        add(new JLabel(ClientUtil.getRequisiteLabelString(ManufacturingUtil.getString("OperatingInstructionsInspectStandardAddPane.Description"))));
        add(txtDescription);
    }

    public boolean beforeLeave() {
        ClientUtil.trimWindowTextFields(this);
        // Returning false keeps the user on this step and leaves the VO untouched.
        if (ClientUtil.isNullString(ManufacturingUtil.getString("OperatingInstructionsInspectStandardAddPane.Description"), txtDescription, this)) {
            return false;
        }
        vo.setDescription(txtDescription.getText());
        return true;
    }

}
