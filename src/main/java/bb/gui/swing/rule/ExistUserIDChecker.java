/*
 * Checks only that the user ID field is non-empty after trimming; the override adds no test of its
 * own.
 */
package bb.gui.swing.rule;

import javax.swing.text.JTextComponent;

public class ExistUserIDChecker extends NotEmptyChecker {
    public ExistUserIDChecker(String name, JTextComponent textField) {
        super(name, textField);
    }

    public void check() throws CheckException {
        super.check();
    }
}
