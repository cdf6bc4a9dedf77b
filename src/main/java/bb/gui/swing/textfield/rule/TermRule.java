/*
 * Accepts a text component only when RegexUtil.isTerm accepts its text. Callers share one
 * instance, created on the first getInstance call.
 */
package bb.gui.swing.textfield.rule;

import bb.gui.swing.RegexUtil;

import javax.swing.text.JTextComponent;

public class TermRule implements InputRule{
    private static TermRule instance;

    private TermRule() {

    }

    public static TermRule getInstance() {
        if (instance == null) {
            instance = new TermRule();
        }

        return instance;
    }

    /**
     * No separate emptiness check is made here, so how empty text is treated depends entirely on
     * RegexUtil.isTerm.
     */
    public boolean isLegal(JTextComponent text) {
        if (RegexUtil.isTerm(text.getText())) {
            return true;
        }

        return false;
    }
}
