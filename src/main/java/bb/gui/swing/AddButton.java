package bb.gui.swing;

import bb.gui.IconStore;
import bb.gui.i18n.BB2Translator;

/**
 * Add button; its callers hang their own listeners on it.
 */
public class AddButton extends BB2UIButton {

    public AddButton() {
        setText(BB2Translator.getString("AddButton.Add"));
        setToolTipText(BB2Translator.getString("AddButton.Add"));
        setIcon(IconStore.ADD_ICON);
        setMnemonic('A');
    }
}
