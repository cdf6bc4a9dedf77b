/*
 * Adds a pick button to a PickerPane. The button opens a PickerUI driven by CustomEmployeeTarget,
 * and the chosen employee's ID is written into the pane's text field.
 */
package bb.gui.hr.custom;

import bb.common.CustomEmployeeVO;
import bb.gui.ClientUtil;
import bb.gui.swing.PickerPane;
import bb.gui.swing.picker.PickerUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class CustomEmployeePickPane extends PickerPane {
    public CustomEmployeePickPane() {
        getButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                pickCustomEmployee();
            }
        });
    }

    private void pickCustomEmployee() {
        // The dialog is anchored to this pane's window. The selection is read as soon as
        // setVisible returns.
        PickerUI ui = new PickerUI(ClientUtil.getWindowForComponent(this),
                                   new CustomEmployeeTarget());
        ui.setVisible(true);

        CustomEmployeeVO vo = (CustomEmployeeVO)ui.getSelectedObject();
        // If nothing was selected, the result is null and the text field keeps its current text.
        if (vo != null) {
            getTextField().setText(vo.getId());
        }
    }
}
