/*
 * Right-aligned field whose content must be a non-empty number; the check comes from
 * NumberNotEmptyRule.
 */
package bb.gui.swing.textfield.textfield;

import bb.gui.swing.textfield.rule.NumberNotEmptyRule;

import javax.swing.SwingConstants;

public class InPutMustNumberTextField extends BaseInPutTextField {

    public InPutMustNumberTextField() {
        this.setHorizontalAlignment(SwingConstants.RIGHT);
        addRule(NumberNotEmptyRule.getInstance());
    }
}
