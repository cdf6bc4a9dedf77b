/*
 * On click, closes whatever holds the button: the enclosing ClientUI if there is one, otherwise
 * its AWT window, with the main application window exempt.
 */
package bb.gui.swing;

import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.base.ClientUI;
import bb.gui.i18n.BB2Translator;

import java.awt.Window;

/**
 * Cancel button; a click closes the enclosing client window unless setNeedDefaultAction(false) was called.
 */
public class CancelButton extends BB2UIButton {

    public CancelButton() {
        setText(BB2Translator.getString("CancelButton.Cancel"));
        setToolTipText(BB2Translator.getString("CancelButton.Cancel"));
        setIcon(IconStore.CANCEL_ICON);
        setMnemonic('C');
    }

    /**
     * Defaults to true; when false, onClick does nothing and leaves every window open.
     */
    private boolean needDefaultAction = true;

    public void setNeedDefaultAction(boolean needDefaultAction) {
        this.needDefaultAction = needDefaultAction;
    }

    public boolean isNeedDefaultAction() {
        return needDefaultAction;
    }

    public void onClick() {
        if (needDefaultAction) {
            ClientUI ui = ClientUtil.getClientUIForComponent(this);
            if (ui != null) {
                ui.dispose();
            } else {
                Window window = ClientUtil.getWindowForComponent(this);
                // The main window is never disposed, so a Cancel outside any client window cannot
                // close the whole application frame.
                if (window != null && !(window instanceof AbstractMainUI)) {
                    window.dispose();
                }
            }
        }
    }
}
