package bb.gui.swing;

import bb.gui.IconStore;
import bb.gui.i18n.BB2Translator;

/**
 * Copy button; its callers hang their own listeners on it.
 */
public class CopyButton extends BB2UIButton {

    public CopyButton() {
        setText(BB2Translator.getString("CopyButton.Copy"));
        setToolTipText(BB2Translator.getString("CopyButton.Copy"));
        setIcon(IconStore.COPY_ICON);
        setMnemonic('P');
    }
}
