package bb.gui.swing;

import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.base.ClientUI;
import bb.gui.i18n.BB2Translator;

/**
 * Update button. While setTrueEnable(false) is in force the button stays disabled, whatever setEnabled is later given.
 */
public class UpdateButton extends BB2UIButton {

    public UpdateButton() {
        setText(BB2Translator.getString("UpdateButton.Update"));
        setToolTipText(BB2Translator.getString("UpdateButton.Update"));
        setIcon(IconStore.UPDATE_ICON);
        setMnemonic('U');
    }

    private boolean trueEnable = true;

    /**
     * Whether a click closes the enclosing client window.
     */
    private boolean needDefaultAction = false;

    public void setNeedDefaultAction(boolean needDefaultAction) {
        this.needDefaultAction = needDefaultAction;
    }

    public void onClick() {
        if (needDefaultAction) {
            ClientUI ui = ClientUtil.getClientUIForComponent(this);
            if (ui != null) {
                ui.dispose();
            }
        }
    }

    /**
     * false keeps the button disabled from now on; true lets setEnabled work again.
     */
    public void setTrueEnable(boolean trueEnable) {
        this.trueEnable = trueEnable;
        if (!trueEnable) {
            super.setEnabled(false);
        }
    }

    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled && trueEnable);
    }
}
