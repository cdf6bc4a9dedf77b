/*
 * Right-aligned field checked by NumberNotEmptyRule. It can also read its text as a BigDecimal,
 * either falling back to zero or returning null when the field is empty.
 */
package bb.gui.swing.textfield.textfield;

import bb.gui.ClientUtil;
import bb.gui.swing.textfield.rule.InputRule;
import bb.gui.swing.textfield.rule.NumberNotEmptyRule;

import java.math.BigDecimal;

import javax.swing.SwingConstants;

import org.apache.commons.lang.NumberUtils;

public class InPutNotEmptyAndNumberTextField extends BaseInPutTextField  {

    public InPutNotEmptyAndNumberTextField() {
        setHorizontalAlignment(SwingConstants.RIGHT);
        addRules(new InputRule[] {NumberNotEmptyRule.getInstance()});
    }

    /**
     * Parses the text only when it is non-empty and ClientUtil.isDoubleDigit accepts it. Otherwise
     * the field is rewritten to "0" and zero is returned, so an empty field and a rejected entry
     * both read back as 0.
     */
    public BigDecimal getTextNumberZero() {
        String txt = super.getText();
        if (!ClientUtil.stringIsEmpty(txt)) {
            if (ClientUtil.isDoubleDigit("Qty", this, this, true)) {
                return NumberUtils.createBigDecimal(ClientUtil.getStringNumber(txt));
            }
        }

        this.setText(BigDecimal.ZERO);
        return BigDecimal.ZERO;
    }

    /**
     * Has no validation step: any exception that NumberUtils.createBigDecimal raises while parsing
     * the ClientUtil.getStringNumber result reaches the caller.
     */
    public BigDecimal getTextNumberNull() {
        String txt = super.getText();
        if (!ClientUtil.stringIsEmpty(txt)) {
            return NumberUtils.createBigDecimal(ClientUtil.getStringNumber(txt));
        }

        return null;
    }

    /**
     * Shows the number using String.valueOf, so BigDecimal.ZERO is displayed as "0".
     */
    public void setText(BigDecimal n) {
        super.setText(String.valueOf(n));
    }
}
