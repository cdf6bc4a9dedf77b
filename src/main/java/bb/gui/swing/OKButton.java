package bb.gui.swing;

import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.base.ClientUI;
import bb.gui.i18n.BB2Translator;

import java.awt.Window;

/**
 * OK button of dialogs; its callers hang their own listeners on it. After them, a click closes
 * the enclosing client window or dialog (OKWithoutCloseButton is the one that leaves it open).
 */
public class OKButton extends BB2UIButton {

    public OKButton() {
        setText(BB2Translator.getString("OKButton.OK"));
        setToolTipText(BB2Translator.getString("OKButton.OK"));
        setIcon(IconStore.OK_ICON);
        setMnemonic('O');
    }

    public void onClick() {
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
