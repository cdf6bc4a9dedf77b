package bb.gui.swing;

import bb.gui.IconStore;
import bb.gui.i18n.BB2Translator;

/**
 * OK button of dialogs; its callers hang their own listeners on it.
 */
public class OKButton extends BB2UIButton {

    public OKButton() {
        setText(BB2Translator.getString("OKButton.OK"));
        setToolTipText(BB2Translator.getString("OKButton.OK"));
        setIcon(IconStore.OK_ICON);
        setMnemonic('O');
    }
}
