package bb.gui.swing;

import bb.gui.i18n.BB2Translator;

import javax.swing.JOptionPane;

/**
 * Cancel button of add windows: unless setNeedDefaultAction(false) was called, it asks whether the
 * entered data may be dropped and closes the window when the user agrees.
 */
public class AddUICancelButton extends CancelButton {

    public void onClick() {
        if (!isNeedDefaultAction()) {
            return;
        }
        int index = JOptionPane.showConfirmDialog(this, BB2Translator.getString("AddUICancelButton.WarningMessage"),
                BB2Translator.getString("AddUICancelButton.Confirm"), JOptionPane.YES_NO_OPTION);
        if (index == JOptionPane.YES_OPTION) {
            super.onClick();
        }
    }
}
