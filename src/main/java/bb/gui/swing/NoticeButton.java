package bb.gui.swing;

import bb.gui.IconStore;
import bb.gui.i18n.BB2Translator;

/**
 * Notice button: sends a notice or e-mail about the window's record (NoticeAndEmailSendUI).
 */
public class NoticeButton extends BB2UIButton {

    public NoticeButton() {
        setText(BB2Translator.getString("NoticeButton.Notice"));
        setToolTipText(BB2Translator.getString("NoticeButton.Notice"));
        setIcon(IconStore.NOTICE_ICON);
        setMnemonic('N');
    }
}
