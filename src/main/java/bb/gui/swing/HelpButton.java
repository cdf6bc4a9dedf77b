package bb.gui.swing;

import bb.gui.IconStore;
import bb.gui.help.HelpUtil;
import bb.gui.i18n.BB2Translator;

/**
 * Help button of a button pane.
 */
public class HelpButton extends BB2UIButton {

    public HelpButton() {
        setText(BB2Translator.getString("HelpButton.Help"));
        setToolTipText(BB2Translator.getString("HelpButton.Help"));
        setIcon(IconStore.HELP_ICON);
        setMnemonic('H');
    }

    /**
     * Shows the help page of the window that holds the button.
     */
    public void onClick() {
        HelpUtil.showHelpForComponent(this);
    }
}
