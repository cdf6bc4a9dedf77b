package bb.gui.swing;

import bb.gui.IconStore;
import bb.gui.i18n.BB2Translator;

/**
 * Next-step button of wizards; its callers hang their own listeners on it.
 */
public class NextButton extends BB2UIButton {

    public NextButton() {
        setText(BB2Translator.getString("NextButton.next"));
        setToolTipText(BB2Translator.getString("NextButton.next"));
        setIcon(IconStore.NEXT_ICON);
        setMnemonic('N');
    }
}
