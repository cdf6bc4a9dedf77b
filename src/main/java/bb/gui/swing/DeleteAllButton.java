package bb.gui.swing;

import bb.gui.IconStore;
import bb.gui.i18n.BB2Translator;

/**
 * Button that removes every row; its callers hang their own listeners on it.
 */
public class DeleteAllButton extends BB2UIButton {

    public DeleteAllButton() {
        setText(BB2Translator.getString("DeleteAllButton.DeleteAll"));
        setToolTipText(BB2Translator.getString("DeleteAllButton.DeleteAll"));
        setIcon(IconStore.DELETEALL_ICON);
        setMnemonic('L');
    }
}
