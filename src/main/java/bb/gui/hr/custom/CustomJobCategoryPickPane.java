/*
 * Picker field whose button opens a job category picker and copies the chosen category's id into
 * the text field.
 */
package bb.gui.hr.custom;

import bb.common.CustomJobCategoryVO;
import bb.gui.ClientUtil;
import bb.gui.swing.PickerPane;
import bb.gui.swing.picker.PickerUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class CustomJobCategoryPickPane extends PickerPane {
    public CustomJobCategoryPickPane() {
        getButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                pickCustomJobCategory();
            }
        });
    }

    private void pickCustomJobCategory() {
        PickerUI ui = new PickerUI(ClientUtil.getWindowForComponent(this), new CustomJobCategoryTarget());
        ui.setVisible(true);
        // The selection is read right after setVisible returns, so this depends on the picker
        // blocking until it closes. If nothing is selected, the text is left as it was.
        CustomJobCategoryVO vo = (CustomJobCategoryVO) ui.getSelectedObject();
        if (vo != null) getTextField().setText(vo.getId());
    }
}
