/*
 * Field whose content must be non-empty; the check comes from NotEmptyRule.
 */
package bb.gui.swing.textfield.textfield;

import bb.gui.swing.textfield.rule.NotEmptyRule;

public class InPutMustTextField extends BaseInPutTextField {

    public InPutMustTextField() {
        addRule(NotEmptyRule.getInstance());
    }

}
