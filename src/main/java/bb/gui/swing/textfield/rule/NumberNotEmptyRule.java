/*
 * Accepts a text component only when its text is non-empty and RegexUtil.isNumber accepts it.
 * Callers share one instance, created on the first getInstance call.
 */
package bb.gui.swing.textfield.rule;

import bb.gui.ClientUtil;
import bb.gui.swing.RegexUtil;

import javax.swing.text.JTextComponent;

public final class NumberNotEmptyRule implements InputRule {

    private static NumberNotEmptyRule instance;

    private NumberNotEmptyRule() {

    }

    public static NumberNotEmptyRule getInstance() {
        if (instance == null) {
            instance = new NumberNotEmptyRule();
        }

        return instance;
    }

    public boolean isLegal(JTextComponent text) {
        if (ClientUtil.stringIsEmpty(text.getText())) {
            return false;
        }

        // Reached only for non-empty text, so blank input fails on the emptiness check before the
        // number pattern is tried.
        if (!RegexUtil.isNumber(text.getText())) {
            return false;
        }

        return true;
    }
}
