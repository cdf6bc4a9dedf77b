/*
 * Close button that, when clicked, disposes the client UI containing it, or failing that, its
 * window.
 */
package bb.gui.swing;

import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.base.ClientUI;
import bb.gui.i18n.BB2Translator;

import java.awt.Window;

/**
 * 关闭按钮
 */
public class CloseButton extends BB2UIButton {

    public CloseButton() {
        this.setText(BB2Translator.getString("CloseButton.Close"));
        this.setIcon(IconStore.OK_ICON);
        setMnemonic('C');
    }

    public void onClick() {

        Window window = ClientUtil.getWindowForComponent(this);
        ClientUI clientUI = ClientUtil.getClientUIForComponent(this);
        // A containing ClientUI takes precedence. The main UI window is never disposed here, and a
        // button that has no window does nothing.
        if (clientUI != null) {
            clientUI.dispose();
        } else {
            if ((!(window instanceof AbstractMainUI)) && (window != null)) {
                window.dispose();
            }
        }
    }
}
