package bb.gui.swing;

import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.base.ClientUI;
import bb.gui.i18n.BB2Translator;

import java.awt.AWTEvent;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.AWTEventListener;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;

/**
 * OK button of dialogs; its callers hang their own listeners on it. After them, a click closes
 * the enclosing client window or dialog, such as a picker that only stores the choice; a dialog
 * whose own check fails shows a message and so is left open (OKWithoutCloseButton never closes).
 */
public class OKButton extends BB2UIButton {

    public OKButton() {
        setText(BB2Translator.getString("OKButton.OK"));
        setToolTipText(BB2Translator.getString("OKButton.OK"));
        setIcon(IconStore.OK_ICON);
        setMnemonic('O');
    }

    private boolean windowOpened = false;

    private AWTEventListener windowOpenedListener = new AWTEventListener() {
        public void eventDispatched(AWTEvent event) {
            if (event.getID() == WindowEvent.WINDOW_OPENED) {
                windowOpened = true;
            }
        }
    };

    protected void fireActionPerformed(ActionEvent event) {
        windowOpened = false;
        Toolkit.getDefaultToolkit().addAWTEventListener(windowOpenedListener, AWTEvent.WINDOW_EVENT_MASK);
        try {
            super.fireActionPerformed(event);
        } finally {
            Toolkit.getDefaultToolkit().removeAWTEventListener(windowOpenedListener);
            windowOpened = false;
        }
    }

    public void onClick() {
        if (windowOpened) {
            return;
        }
        ClientUI ui = ClientUtil.getClientUIForComponent(this);
        if (ui != null) {
            ui.dispose();
        } else {
            Window window = ClientUtil.getWindowForComponent(this);
            if (window != null && !(window instanceof AbstractMainUI)) {
                window.dispose();
            }
        }
    }
}
