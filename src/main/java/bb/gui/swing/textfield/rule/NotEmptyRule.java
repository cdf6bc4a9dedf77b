/*
 * Accepts a text component only when ClientUtil.stringIsEmpty reports its text as not empty.
 * Callers share one instance, created on the first getInstance call and returned on later calls.
 */
package bb.gui.swing.textfield.rule;

import bb.gui.ClientUtil;

import javax.swing.text.JTextComponent;

public class NotEmptyRule implements InputRule {

    private static NotEmptyRule instance;

    private NotEmptyRule() {

    }

    public static NotEmptyRule getInstance() {
        if (instance == null) {
            instance = new NotEmptyRule();
        }

        return instance;
    }

    /**
     * Legal exactly when the text is non-empty; the rule has no state of its own.
     */
    public boolean isLegal(JTextComponent text) {
        if (ClientUtil.stringIsEmpty(text.getText())) {
            return false;
        }

        return true;
    }
}
