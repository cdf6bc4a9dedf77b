/*
 * A single update-wizard step for an output-file type, filled from the VO: the id is shown
 * read-only and the description is editable. Leaving the step trims the fields and is blocked by
 * an empty description. Otherwise the text is written into the VO passed in, the same VO that
 * createUpdateUI gives its finish action.
 */
package bb.gui.man.oi.file;

import bb.common.OperatingOutputFileTypeVO;
import bb.gui.ClientUtil;
import bb.gui.man.ManufacturingUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;
import bb.gui.swing.UpdateStepPane;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class UWOperatingOutputFileTypePane extends UpdateStepPane {
    private DisplayTextField txtId = new DisplayTextField();
    private JTextField txtDescription = new JTextField();
    private OperatingOutputFileTypeVO vo = null;

    public UWOperatingOutputFileTypePane(OperatingOutputFileTypeVO vo) {
        this.vo = vo;
        init();
        txtId.setText(vo.getIi() + ""); //$NON-NLS-1$
        txtDescription.setText(vo.getDescription());
    }

    private void init() {
        this.setLayout(new TableLayout());

        add(new JLabel(ManufacturingUtil.getString("UWOperatingOutputFileTypePane.Id"))); //$NON-NLS-1$
        add(txtId);
        add(new JLabel(ClientUtil.getRequisiteLabelString(ManufacturingUtil.getString("OperatingOutputFileTypeAddPane.Description")))); //$NON-NLS-1$
        add(txtDescription);
    }

    @Override
    public boolean beforeLeave() {
        ClientUtil.trimWindowTextFields(this);

        if (ClientUtil.isNullString(ManufacturingUtil.getString("OperatingOutputFileTypeAddPane.Description"), txtDescription,this)) {
            return false;
        } else {
            // Only the description is copied back; the id field is display-only.
            vo.setDescription(txtDescription.getText());

            return true;
        }
    }
}
