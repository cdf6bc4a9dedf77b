/*
 * Performs the same line-item price calculation as the text-field variant, except that the
 * tax-inclusive price lives in an editable combo box whose selected item is both read as input and
 * written as output. Text edits reach updatePrices through a DocumentListener and combo changes
 * through a ListDataListener, and the adjusting flag keeps the combo write in plain mode from
 * re-entering. setPriceWithTax moves these listeners and toggles the enabled state of the price
 * and combo when the mode changes.
 */
package bb.gui.swing;

import bb.common.CompanyVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.company.CompanySettingConst;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.CompanySettingServerActionManager;

import java.awt.Color;
import java.math.BigDecimal;

import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

public class ItemPriceSynchronizerCbInclude {
	private JTextField txtQty = null;
	private JTextField txtPrice = null;
	private JTextField txtDiscount = null;
	private JTextField txtDiscountTotal = null;
	private JTextField txtNetPrice = null;
	private JTextField txtExtPrice = null;
	private JTextField txtTaxRate = null;
	private JTextField txtTaxTotal = null;
	private JComboBox cbIncludeTaxCost = null;
	private JTextField txtItemGrandTotal = null;
	private boolean usePriceWithTax = false;
	private boolean itemUsePriceWithTax = false;
	/**
	 * Read from company settings once per instance as a field initializer, which runs before the
	 * constructor body.
	 */
	private boolean includeSoTax = CompanySettingConst.getCompanySettings()
			.getIncludeSoTax().equals("Y");
	private DocumentListener listener = new DocumentListener() {
		public void insertUpdate(DocumentEvent e) {
			updatePrices();
		}

		public void removeUpdate(DocumentEvent e) {
			updatePrices();
		}

		public void changedUpdate(DocumentEvent e) {
			updatePrices();
		}
	};

	/**
	 * Only contentsChanged recomputes; a DefaultComboBoxModel reports selection changes through
	 * it, while added or removed entries are ignored.
	 */
	private ListDataListener priListener = new ListDataListener() {
		@Override
		public void contentsChanged(ListDataEvent e) {
			updatePrices();
		}

		@Override
		public void intervalAdded(ListDataEvent e) {
		}

		@Override
		public void intervalRemoved(ListDataEvent e) {
		}
	};
	/**
	 * True while updatePrices is writing fields; a nested call then returns immediately.
	 */
	private boolean adjusting = false;

	public ItemPriceSynchronizerCbInclude(JTextField txtQty,
			JTextField txtPrice, JTextField txtDiscount,
			JTextField txtDiscountTotal, JTextField txtNetPrice,
			JTextField txtExtPrice, JTextField txtTaxRate,
			JTextField txtTaxTotal, JTextField txtItemGrandTotal,
			JComboBox cbIncludeTaxCost) {

		this.txtQty = txtQty;
		this.txtPrice = txtPrice;
		this.txtDiscount = txtDiscount;
		this.txtDiscountTotal = txtDiscountTotal;
		this.txtNetPrice = txtNetPrice;
		this.txtExtPrice = txtExtPrice;
		this.txtTaxRate = txtTaxRate;
		this.txtTaxTotal = txtTaxTotal;
		this.txtItemGrandTotal = txtItemGrandTotal;
		this.cbIncludeTaxCost = cbIncludeTaxCost;
		setEditable(txtQty, true);
		// With a combo, company settings decide the mode: tax-inclusive makes the combo accept
		// typed values and the plain price read-only. On a settings failure the error is shown and
		// plain mode stays in effect.
		if (cbIncludeTaxCost == null) {
			setEditable(txtPrice, true);
		} else {
			try {
				CompanyVO vo = CompanySettingServerActionManager.getInstance()
						.getCompanySettings();
				usePriceWithTax = vo.isUseIncludeTaxCostforPO()
						&& vo.isUsePriceWithTaxDefault();
				itemUsePriceWithTax = usePriceWithTax;
				cbIncludeTaxCost.setEditable(itemUsePriceWithTax);
				txtPrice.setEditable(!itemUsePriceWithTax);
				if (itemUsePriceWithTax) {
					txtPrice.setBackground(txtTaxTotal.getBackground());
				}
			} catch (ServerActionException e) {
				ClientUtil.showException(e);
			}
		}
		setEditable(txtDiscount, true);
		setEditable(txtTaxRate, true);
		setEditable(txtDiscountTotal, false);
		setEditable(txtNetPrice, false);
		setEditable(txtExtPrice, false);
		setEditable(txtTaxTotal, false);
		setEditable(txtItemGrandTotal, false);

		this.txtQty.setText("0.0000");
		this.txtPrice.setText("0.0000");
		this.txtDiscount.setText("0.0000");
		this.txtDiscountTotal.setText("0.00");
		this.txtNetPrice.setText("0.00");
		this.txtExtPrice.setText("0.00");
		this.txtTaxRate.setText("0.0000");
		this.txtTaxTotal.setText("0.00");
		this.txtItemGrandTotal.setText("0.00");

		updatePrices();

		// In tax-inclusive mode only the combo model is watched for price changes; otherwise
		// txtPrice is, so exactly one price source drives.
		if (!itemUsePriceWithTax || cbIncludeTaxCost == null) {
			txtPrice.getDocument().addDocumentListener(listener);
		}
		txtQty.getDocument().addDocumentListener(listener);
		txtDiscount.getDocument().addDocumentListener(listener);
		txtTaxRate.getDocument().addDocumentListener(listener);
		if (cbIncludeTaxCost != null && itemUsePriceWithTax) {
			cbIncludeTaxCost.getModel().addListDataListener(priListener);
		}
	}

	/**
	 * Trims and drops commas; blank or non-numeric text yields zero.
	 */
	private BigDecimal getBigDecimal(JTextField c) {
		String s = c.getText().trim().replaceAll(",", "");
		try {
			return new BigDecimal(s);
		} catch (NumberFormatException ex) {
			return BigDecimal.ZERO;
		}
	}

	/**
	 * The selected item must be a String; it is trimmed and stripped of commas, and unparseable
	 * text yields zero.
	 */
	private BigDecimal getBigDecimalCb(JComboBox c) {
		String s = ((String) c.getSelectedItem()).trim().replaceAll(",", "");
		try {
			return new BigDecimal(s);
		} catch (NumberFormatException ex) {
			return BigDecimal.ZERO;
		}
	}

	private void updatePrices() {
		// Guards against re-entry while the computed fields are being written
		if (adjusting)
			return;
		adjusting = true;

		if (cbIncludeTaxCost == null) {
			final BigDecimal HUNDRED = BigDecimal.valueOf(100);
			BigDecimal qty = getBigDecimal(txtQty);
			BigDecimal price = getBigDecimal(txtPrice);
			BigDecimal discount = getBigDecimal(txtDiscount).divide(HUNDRED);
			BigDecimal taxRate = getBigDecimal(txtTaxRate).divide(HUNDRED);

			BigDecimal netPrice = price.multiply(BigDecimal.ONE
					.subtract(discount));

			BigDecimal subTotal = qty.multiply(price).setScale(2,
					BigDecimal.ROUND_HALF_UP);

			BigDecimal discountTotal = subTotal.multiply(discount).setScale(2,
					BigDecimal.ROUND_HALF_UP);
			BigDecimal extPrice = subTotal.subtract(discountTotal);

			BigDecimal taxTotal = qty.multiply(price)
					.multiply(BigDecimal.ONE.subtract(discount))
					.multiply(taxRate).setScale(2, BigDecimal.ROUND_HALF_UP);

			BigDecimal itemGrandTotal = extPrice.add(taxTotal);

			txtDiscountTotal
					.setText(ClientUtil.getNumberStringWithTwoDigits(discountTotal));
			txtNetPrice.setText(ClientUtil.getNumberStringWithTwoDigits(netPrice));
			txtExtPrice.setText(ClientUtil.getNumberStringWithTwoDigits(extPrice));
			txtTaxTotal.setText(ClientUtil.getNumberStringWithTwoDigits(taxTotal));
			txtItemGrandTotal
					.setText(ClientUtil.getNumberStringWithTwoDigits(itemGrandTotal));

		} else if (itemUsePriceWithTax) {
			final BigDecimal HUNDRED = BigDecimal.valueOf(100);
			BigDecimal qty = getBigDecimal(txtQty);
			BigDecimal priceWithTax = null;
			// A missing or blank selection counts as a zero price, which makes every total zero.
			if (cbIncludeTaxCost.getSelectedItem() != null
					&& !cbIncludeTaxCost.getSelectedItem().equals("")) {
				priceWithTax = getBigDecimalCb(cbIncludeTaxCost);
			} else
				priceWithTax = new BigDecimal(0);
			
			BigDecimal discount = getBigDecimal(txtDiscount).divide(HUNDRED);
			BigDecimal taxRate = getBigDecimal(txtTaxRate).divide(HUNDRED);

			// A tax rate of -100 would divide by zero, so the fields are left unchanged and the
			// guard released.
			if (BigDecimal.ONE.add(taxRate).compareTo(BigDecimal.ZERO) == 0) {
				adjusting = false;
				return;
			}

			if (priceWithTax != null) {
				// Example: price with tax 22.00 at 10% gives net 20.00; with a 20% discount the
				// price is 20 / 0.8 = 25.00, and qty 4 gives subtotal 100.00, discount 20.00, ext
				// 80.00, tax (22 − 20) × 4 = 8.00, grand total 88.00.
				BigDecimal netPrice = priceWithTax.divide(
						BigDecimal.ONE.add(taxRate),
						CompanySettingsUtil.getDecimalLength(),
						BigDecimal.ROUND_HALF_UP);

				BigDecimal price = BigDecimal.ZERO;
				// At a 100% discount the price stays zero instead of dividing by zero.
				if (discount.compareTo(BigDecimal.ONE) != 0)
					price = netPrice
							.divide(BigDecimal.ONE.subtract(discount),
									CompanySettingsUtil.getDecimalLength(),
									BigDecimal.ROUND_HALF_UP);

				BigDecimal subTotal = qty.multiply(price).setScale(2,
						BigDecimal.ROUND_HALF_UP);

				BigDecimal discountTotal = subTotal.multiply(discount)
						.setScale(2, BigDecimal.ROUND_HALF_UP);
				BigDecimal extPrice = subTotal.subtract(discountTotal);

				BigDecimal taxTotal = priceWithTax.subtract(netPrice)
						.multiply(qty).setScale(2, BigDecimal.ROUND_HALF_UP);

				BigDecimal itemGrandTotal = extPrice.add(taxTotal);

				// The back-filled unit price uses the company's decimal length, not two digits.
				txtPrice.setText(ClientUtil.getNumberString(price,
						CompanySettingsUtil.getDecimalLength()));
				txtDiscountTotal.setText(ClientUtil
						.getNumberStringWithTwoDigits(discountTotal));
				txtNetPrice
						.setText(ClientUtil.getNumberStringWithTwoDigits(netPrice));
				txtExtPrice
						.setText(ClientUtil.getNumberStringWithTwoDigits(extPrice));
				txtTaxTotal
						.setText(ClientUtil.getNumberStringWithTwoDigits(taxTotal));
				txtItemGrandTotal.setText(ClientUtil
						.getNumberStringWithTwoDigits(itemGrandTotal));
			}
		} else {
			final BigDecimal HUNDRED = BigDecimal.valueOf(100);
			BigDecimal qty = getBigDecimal(txtQty);
			BigDecimal discount = getBigDecimal(txtDiscount).divide(HUNDRED);
			BigDecimal taxRate = getBigDecimal(txtTaxRate).divide(HUNDRED);

			BigDecimal price = getBigDecimal(txtPrice);
			BigDecimal netPrice = price.multiply(BigDecimal.ONE
					.subtract(discount));
			// Derived forward here: net price times 1 + rate, e.g. 9 × 1.05 = 9.45.
			BigDecimal priceWithTax = netPrice.multiply(BigDecimal.ONE
					.add(taxRate));

			BigDecimal subTotal = qty.multiply(price).setScale(2,
					BigDecimal.ROUND_HALF_UP);

			BigDecimal discountTotal = subTotal.multiply(discount).setScale(2,
					BigDecimal.ROUND_HALF_UP);
			BigDecimal extPrice = subTotal.subtract(discountTotal);

			BigDecimal taxTotal = qty.multiply(price)
					.multiply(BigDecimal.ONE.subtract(discount))
					.multiply(taxRate).setScale(2, BigDecimal.ROUND_HALF_UP);

			BigDecimal itemGrandTotal = extPrice.add(taxTotal);

			txtDiscountTotal
					.setText(ClientUtil.getNumberStringWithTwoDigits(discountTotal));
			txtNetPrice.setText(ClientUtil.getNumberStringWithTwoDigits(netPrice));
			txtExtPrice.setText(ClientUtil.getNumberStringWithTwoDigits(extPrice));
			txtTaxTotal.setText(ClientUtil.getNumberStringWithTwoDigits(taxTotal));
			txtItemGrandTotal
					.setText(ClientUtil.getNumberStringWithTwoDigits(itemGrandTotal));
			// In plain mode priListener is not attached, and adjusting is true anyway, so showing
			// the derived value in the combo starts no recalculation.
			cbIncludeTaxCost.setSelectedItem(ClientUtil.getNumberString(
					priceWithTax, CompanySettingsUtil.getDecimalLength()));
		}

		adjusting = false;
	}

	/**
	 * The old listeners are removed before one is re-added, so repeated toggles never register
	 * duplicates. Here the fields are enabled or disabled; with tax-inclusive pricing off the price
	 * is also made editable again.
	 */
	public void setPriceWithTax(boolean priceWithTax) {
		itemUsePriceWithTax = priceWithTax;
		// A combo box is required here, since its model is used directly.
		cbIncludeTaxCost.getModel().removeListDataListener(priListener);
		txtPrice.getDocument().removeDocumentListener(listener);
		if (cbIncludeTaxCost != null && itemUsePriceWithTax) {
			cbIncludeTaxCost.getModel().addListDataListener(priListener);
			cbIncludeTaxCost.setEditable(itemUsePriceWithTax);
			cbIncludeTaxCost.setBackground(Color.white);
			cbIncludeTaxCost.setEnabled(true);
			// The derived plain price is disabled and shown in the computed-field colour while the
			// combo drives.
			txtPrice.setBackground(txtTaxTotal.getBackground());
			txtPrice.setEnabled(false);
		} else {
			txtPrice.getDocument().addDocumentListener(listener);
			txtPrice.setEnabled(true);
			// The constructor makes the price read-only where the company prices with tax.
			txtPrice.setEditable(true);
			txtPrice.setBackground(Color.white);
			// The combo is greyed and disabled while the plain price drives; totals are recomputed
			// only on the next edit.
			cbIncludeTaxCost.setBackground(txtTaxTotal.getBackground());
			cbIncludeTaxCost.setEnabled(false);
		}
	}

	private void setEditable(JTextField c, boolean editable) {
		if (c != null) {
			c.setEditable(editable);
		}
	}
}
