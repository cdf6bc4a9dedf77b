package bb.gui.swing;

import bb.gui.IconStore;
import bb.gui.i18n.BB2Translator;

/**
 * Edit (update) button; its callers hang their own listeners on it.
 */
public class EditButton extends BB2UIButton {

    public EditButton() {
        setText(BB2Translator.getString("EditButton.Update"));
        setToolTipText(BB2Translator.getString("EditButton.Update"));
        setIcon(IconStore.UPDATE_ICON);
        setMnemonic('U');
    }

    public EditButton(String text) {
        this();
        setText(text);
        setToolTipText(text);
    }
}
