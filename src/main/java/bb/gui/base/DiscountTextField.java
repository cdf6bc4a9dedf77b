/*
 * Number field for a discount that starts at zero and turns its text into a BigDecimal only after
 * the text passes validation.
 */
package bb.gui.base;

import bb.gui.ClientUtil;
import bb.gui.WindowUtil;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.BB2NumberFormatException;
import bb.gui.swing.NumberTextField;

import java.awt.Component;
import java.math.BigDecimal;

public class DiscountTextField extends NumberTextField {
	Component parent = null;

	public DiscountTextField() {
		this(null);
	}

	public DiscountTextField(Component comp) {
		this.setText(BigDecimal.ZERO);
		parent = comp;
	}

	/**
	 * Validates the text through ClientUtil.isDoubleDigit with the discount label, the parent
	 * component, and zero and 100 passed as limits. On failure it focuses the field, scrolls it
	 * into view, shows a message and throws BB2NumberFormatException.
	 */
	public BigDecimal getDiscount() throws BB2NumberFormatException {
		String text = super.getText();
		if (!ClientUtil
				.isDoubleDigit(PurchasingUtil
						.getString("UpdatePurchaseOrderItemGeneralPane.Discount"),
						text, parent, false, true, BigDecimal.ZERO,
						new BigDecimal(100), false)) {
			requestFocus();
			WindowUtil.setComponentVisableInScrollPane(this);
            ClientUtil.showMessage(this, GeneralUtil.getString("DiscountTextField.Needtoinputdiscountnumber"));
			throw new BB2NumberFormatException(this, GeneralUtil.getString("DiscountTextField.Needtoinputdiscountnumber"));
		}

		return new BigDecimal(text);
	}
}
