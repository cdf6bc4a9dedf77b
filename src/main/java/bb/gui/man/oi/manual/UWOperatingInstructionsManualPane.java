/*
 * Single update-wizard step for a manual. It shows the key read-only and lets the user edit the
 * description. The VO it receives is the one the wizard submits. beforeLeave writes the trimmed
 * description back into that VO and keeps the user on the step while the description is empty.
 */
package bb.gui.man.oi.manual;

import bb.common.OperatingInstructionsManualVO;
import bb.gui.ClientUtil;
import bb.gui.man.ManufacturingUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;
import bb.gui.swing.UpdateStepPane;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class UWOperatingInstructionsManualPane extends UpdateStepPane {
    private DisplayTextField txtId = new DisplayTextField();
    private JTextField txtDescription = new JTextField();
    private OperatingInstructionsManualVO vo = null;

    public UWOperatingInstructionsManualPane(OperatingInstructionsManualVO vo) {
        this.vo = vo;

        init();

        // The fields are filled after init, from the VO as it was loaded.
        txtId.setText("" + vo.getIi());
        txtDescription.setText(vo.getDescription());
    }

    private void init() {
        setLayout(new TableLayout());

        add(new JLabel(ManufacturingUtil.getString("UWOperatingInstructionsManualPane.Id")));
        add(txtId);

        add(new JLabel(ClientUtil.getRequisiteLabelString(ManufacturingUtil.getString("OperatingInstructionsManualAddPane.Description"))));
        add(txtDescription);
    }

    public boolean beforeLeave() {
        // Trimming first makes a description of only blanks count as empty.
        ClientUtil.trimWindowTextFields(this);

        // check mandatory
        if (ClientUtil.isNullString(ManufacturingUtil.getString("OperatingInstructionsManualAddPane.Description"), txtDescription, this)) {
            return false;
        }

        // over write description
        vo.setDescription(txtDescription.getText());
        return true;
    }
}
