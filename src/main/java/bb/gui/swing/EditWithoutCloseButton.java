/*
 * Sets the update caption, tooltip, icon and mnemonic U over whatever the UpdateButton constructor
 * set first.
 */
package bb.gui.swing;

import bb.gui.IconStore;
import bb.gui.i18n.BB2Translator;

/**
 * Update button whose click closes nothing.
 */
public class EditWithoutCloseButton extends UpdateButton {

    public EditWithoutCloseButton() {
        setText(BB2Translator.getString("EditButton.Update"));
        setToolTipText(BB2Translator.getString("EditButton.Update"));
        setIcon(IconStore.UPDATE_ICON);
        setMnemonic('U');
    }
}
