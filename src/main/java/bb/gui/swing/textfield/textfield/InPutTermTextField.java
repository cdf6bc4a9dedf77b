/*
 * Field whose content is checked against TermRule.
 */
package bb.gui.swing.textfield.textfield;

import bb.gui.swing.textfield.rule.InputRule;
import bb.gui.swing.textfield.rule.TermRule;

public class InPutTermTextField extends BaseInPutTextField {

    public InPutTermTextField() {
        addRules(new InputRule[] {TermRule.getInstance()});
    }
}
