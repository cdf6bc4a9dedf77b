package bb.gui.swing;

import bb.gui.ClientUtil;
import bb.gui.base.ClientUI;
import bb.gui.i18n.BB2Translator;

import javax.swing.JOptionPane;

/**
 * Cancel button of add windows: unless setNeedDefaultAction(false) was called, it asks whether the
 * entered data may be dropped and closes the window when the user agrees; it asks once.
 */
public class AddUICancelButton extends CancelButton {

    public void onClick() {
        if (!isNeedDefaultAction()) {
            return;
        }
        int index = JOptionPane.showConfirmDialog(this, BB2Translator.getString("AddUICancelButton.WarningMessage"),
                BB2Translator.getString("AddUICancelButton.Confirm"), JOptionPane.YES_NO_OPTION);
        if (index == JOptionPane.YES_OPTION) {
            // The user has answered, so an update screen doesn't ask again as its tab closes.
            ClientUI ui = ClientUtil.getClientUIForComponent(this);
            boolean normalClose = ui instanceof UpdateUI && ((UpdateUI) ui).isNormalClose();
            if (ui instanceof UpdateUI) {
                ((UpdateUI) ui).setNormalClose(true);
            }
            super.onClick();
            if (ui instanceof UpdateUI) {
                ((UpdateUI) ui).setNormalClose(normalClose);
            }
        }
    }
}
