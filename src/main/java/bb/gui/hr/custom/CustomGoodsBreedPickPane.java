/*
 * A text field with a pick button that opens a picker over goods breeds and writes the chosen
 * breed's id into the field.
 */
package bb.gui.hr.custom;

import bb.common.CustomGoodsBreedVO;
import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.swing.BrowserPane;
import bb.gui.swing.picker.PickerUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * CustomGoodsBreed选择面板
 */
public class CustomGoodsBreedPickPane extends BrowserPane {
    public CustomGoodsBreedPickPane() {
        // The button is enabled explicitly along with the pane.
        this.getButton().setIcon(IconStore.PICK_PN_ICON);

        setEnable(true);
        this.getButton().setEnabled(true);

        this.getButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
            	pickCustomGoodsBreed();
            }
        });
    }

    private void pickCustomGoodsBreed() {
        PickerUI ui = new PickerUI(ClientUtil.getWindowForComponent(this),
        		new CustomGoodsBreedTarget());
        ui.setVisible(true);

        // The selection is read as soon as setVisible returns, and cast because the breed target
        // returns its rows unchanged.
        CustomGoodsBreedVO vo = (CustomGoodsBreedVO) ui.getSelectedObject();
        // When nothing was selected, the field keeps its previous text.
        if (vo != null) {
        	this.getTextField().setText(vo.getId());
        }
    }
}
