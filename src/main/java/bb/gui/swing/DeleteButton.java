package bb.gui.swing;

import bb.gui.IconStore;
import bb.gui.i18n.BB2Translator;

/**
 * Delete button; its callers hang their own listeners on it.
 */
public class DeleteButton extends BB2UIButton {

    public DeleteButton() {
        setText(BB2Translator.getString("DeleteButton.Delete"));
        setToolTipText(BB2Translator.getString("DeleteButton.Delete"));
        setIcon(IconStore.DELETE_ICON);
        setMnemonic('D');
    }
}
