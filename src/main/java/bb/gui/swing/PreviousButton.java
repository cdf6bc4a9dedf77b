/*
 * Localized "previous" button with the previous icon and the P mnemonic. When built with
 * needDefaultAction true, a click also closes the enclosing ClientUI; otherwise onClick does
 * nothing.
 */
package bb.gui.swing;

import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.base.ClientUI;
import bb.gui.i18n.BB2Translator;

import java.awt.Insets;

public class PreviousButton extends BB2UIButton {
    boolean needDefaultAction = false;

    public PreviousButton() {
        this(false);
    }

    public PreviousButton(boolean needDefaultAction) {
        this.needDefaultAction = needDefaultAction;
        setToolTipText(BB2Translator.getString("PreviousButton.previous"));
        setText(BB2Translator.getString("PreviousButton.previous"));
        setIcon(IconStore.PREV_ICON);
        setMnemonic('P');
        Insets oldInsets = getMargin();
        // Keeps the look-and-feel's top and bottom margins and reuses them as the left and right
        // margins.
        setMargin(new Insets(oldInsets.top, oldInsets.top, oldInsets.bottom, oldInsets.bottom));
    }

    public void onClick() {
        if (needDefaultAction) {
            // No ClientUI ancestor means nothing is closed.
            ClientUI ui = ClientUtil.getClientUIForComponent(this);
            if (ui != null) {
                ui.dispose();
            }
        }
    }
}
