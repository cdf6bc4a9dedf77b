/*
 * Keeps an item line's price fields consistent. Whenever quantity, discount percent, tax rate, the
 * price combo box or the tax-inclusive price field changes, updatePrices recomputes discount
 * total, net price, extended price, tax total and grand total, and writes them back as formatted
 * text. Without a tax-inclusive field, the combo price is always the input. With one, company
 * settings or setPriceWithTax decide whether the tax-inclusive price or the combo price is the
 * input, and the other is derived. The adjusting flag stops the writes made by updatePrices from
 * re-entering it through the same listeners.
 */
package bb.gui.swing;

import bb.common.CompanyVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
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

public class ItemPriceSynchronizerCbPrice {
	private JTextField txtQty = null;
	private JTextField txtPrice = null;
	private JTextField txtDiscount = null; // In percentage
	private JTextField txtDiscountTotal = null;
	private JTextField txtNetPrice = null;
	private JTextField txtExtPrice = null;
	private JTextField txtTaxRate = null; // In percentage
	private JTextField txtTaxTotal = null;
	private JTextField txtItemGrandTotal = null;
	private JTextField txtPriceWithTax = null;
	
	private JComboBox cbPricePerUnit = null;
	
	// Global Settings!
	private boolean usePriceWithTax = false;
	
	// use it if settings is true while item itself could be false;
	private boolean itemUsePriceWithTax = false;

	
	/**
	 * Shared by quantity, discount, tax rate and, in tax-inclusive mode, the tax-inclusive field,
	 * so an edit in any of them recomputes every derived field.
	 */
	private DocumentListener listener = new DocumentListener(){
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
	 * Only contentsChanged recalculates; adding or removing list entries does not.
	 */
	private ListDataListener priListener = new ListDataListener () {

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
	 * Re-entrancy guard. updatePrices writes into the combo box and text fields that carry these
	 * same listeners, so without it each write would start another recalculation in the middle of
	 * the current one.
	 */
	private boolean adjusting = false;
	
	public ItemPriceSynchronizerCbPrice(JTextField txtQty, JComboBox cbPricePerUnit,
			JTextField txtDiscount, JTextField txtDiscountTotal,
			JTextField txtNetPrice, JTextField txtExtPrice,
			JTextField txtTaxRate, JTextField txtTaxTotal,
			JTextField txtItemGrandTotal, JTextField txtPriceWithTax) {
		this.txtQty = txtQty;
		this.txtDiscount = txtDiscount;
		this.txtDiscountTotal = txtDiscountTotal;
		this.txtNetPrice = txtNetPrice;
		this.txtExtPrice = txtExtPrice;
		this.txtTaxRate = txtTaxRate;
		this.txtTaxTotal = txtTaxTotal;
		this.txtItemGrandTotal = txtItemGrandTotal;
		this.cbPricePerUnit = cbPricePerUnit;
		this.txtPriceWithTax = txtPriceWithTax;
		
		setEditable(txtQty, true);
		// Without a tax-inclusive field the combo price is the only price input, so the combo is
		// just made editable and no settings are read.
		if(this.txtPriceWithTax == null) {
			setEditableCom(cbPricePerUnit, true);
		} else {
    		try {
    			CompanyVO vo = CompanySettingServerActionManager.getInstance().getCompanySettings();
				
    			usePriceWithTax = vo.isUseIncludeTaxCostforPO() && vo.isUsePriceWithTaxDefault();
    			this.itemUsePriceWithTax = usePriceWithTax;
    			
    			this.txtPriceWithTax.setEditable(itemUsePriceWithTax);
    			this.cbPricePerUnit.setEditable(itemUsePriceWithTax);
    			this.cbPricePerUnit.setEditable(!itemUsePriceWithTax);
    			if(itemUsePriceWithTax) {
    				this.cbPricePerUnit.setBackground(txtTaxTotal.getBackground());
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
		
		// Defaults are written before any listener is attached, so they trigger nothing;
		// updatePrices is then called once directly to fill the derived fields.
		this.txtQty.setText("0.0000");
		this.cbPricePerUnit.setSelectedItem("0.0000");
		this.txtDiscount.setText("0.0000");
		this.txtDiscountTotal.setText("0.00");
		this.txtNetPrice.setText("0.00");
		this.txtExtPrice.setText("0.00");
		this.txtTaxRate.setText("0.0000");
		this.txtTaxTotal.setText("0.00");
		this.txtItemGrandTotal.setText("0.00");
		
		// Update shows if needed
		updatePrices();
		
		// Add Listener
		if(!this.itemUsePriceWithTax || this.txtPriceWithTax == null) {
			cbPricePerUnit.getModel().addListDataListener(priListener);
		}
		txtQty.getDocument().addDocumentListener(listener);
		txtDiscount.getDocument().addDocumentListener(listener);
		txtTaxRate.getDocument().addDocumentListener(listener);
		
		if(this.txtPriceWithTax != null && this.itemUsePriceWithTax) {
			this.txtPriceWithTax.getDocument().addDocumentListener(listener);
		}
	}
	
	
	// remove comma cause exception when fetch data from cell table
	private BigDecimal getBigDecimal(JTextField textField) {
		String text = textField.getText().trim().replaceAll(",", "");
		try{
			return new BigDecimal(text);
		}catch(NumberFormatException ex) {
			return BigDecimal.ZERO;
		}
	}
	
	/**
	 * Same parsing for the combo's selected item, which is cast to String.
	 */
	private BigDecimal getBigDecimalCb(JComboBox comboBox) {
		String text = ((String)comboBox.getSelectedItem()).trim().replaceAll(",", "");
		try{
			return new BigDecimal(text);
		}catch(NumberFormatException ex) {
			return BigDecimal.ZERO;
		}
	}

	private void updatePrices() {
		// Returns at once when called from a listener fired by this method's own writes.
		if(adjusting) return;
		adjusting = true;
		
		if(this.txtPriceWithTax == null) {
			// Division by 100 always terminates, so divide without a rounding mode is exact.
			// Example: qty 3, price 10, discount 10, tax 8 gives net price 9.00, subtotal 30.00,
			// discount total 3.00, extended 27.00, tax 2.16, grand total 29.16.
			final BigDecimal HUNDRED = BigDecimal.valueOf(100);
			BigDecimal qty = getBigDecimal(this.txtQty);
			BigDecimal price = getBigDecimalCb(this.cbPricePerUnit);
			BigDecimal discount = getBigDecimal(this.txtDiscount).divide(HUNDRED);
			BigDecimal taxRate = getBigDecimal(this.txtTaxRate).divide(HUNDRED);
			
			BigDecimal netPrice = price.multiply(BigDecimal.ONE.subtract(discount));
			BigDecimal subTotal = qty.multiply(price).setScale(2, BigDecimal.ROUND_HALF_UP);
			BigDecimal discountTotal = subTotal.multiply(discount).setScale(2, BigDecimal.ROUND_HALF_UP);
			BigDecimal extPrice = subTotal.subtract(discountTotal);

			// Tax comes from the unrounded qty × price × (1 − discount), not from the rounded
			// extended price, so it can differ by a cent from extPrice × rate.
			BigDecimal taxTotal = qty.multiply(price).multiply(BigDecimal.ONE.subtract(discount)).multiply(taxRate).setScale(2, BigDecimal.ROUND_HALF_UP);
			BigDecimal itemGrandTotal = extPrice.add(taxTotal);

			this.txtDiscountTotal.setText(ClientUtil.getNumberStringWithTwoDigits(discountTotal));
			this.txtNetPrice.setText(ClientUtil.getNumberStringWithTwoDigits(netPrice));
			this.txtExtPrice.setText(ClientUtil.getNumberStringWithTwoDigits(extPrice));
			this.txtTaxTotal.setText(ClientUtil.getNumberStringWithTwoDigits(taxTotal));
			this.txtItemGrandTotal.setText(ClientUtil.getNumberStringWithTwoDigits(itemGrandTotal));
		} else if (this.itemUsePriceWithTax) {
			final BigDecimal HUNDRED = BigDecimal.valueOf(100);
			BigDecimal qty = getBigDecimal(this.txtQty);
			BigDecimal priceWithTax = getBigDecimal(this.txtPriceWithTax);
			BigDecimal discount = getBigDecimal(this.txtDiscount).divide(HUNDRED);
			BigDecimal taxRate = getBigDecimal(this.txtTaxRate).divide(HUNDRED);
			
			// A tax rate of −100% would make the divisor below zero, so the method leaves every
			// field as it was and clears the guard before returning.
			if(BigDecimal.ONE.add(taxRate).compareTo(BigDecimal.ZERO) == 0){
				adjusting = false;
				return;
			}
			
			BigDecimal netPrice = priceWithTax.divide(BigDecimal.ONE.add(taxRate), CompanySettingsUtil.getDecimalLength(), BigDecimal.ROUND_HALF_UP);
			BigDecimal price = netPrice.divide(BigDecimal.ONE.subtract(discount), CompanySettingsUtil.getDecimalLength(), BigDecimal.ROUND_HALF_UP);
			BigDecimal subTotal = qty.multiply(price).setScale(2, BigDecimal.ROUND_HALF_UP);
			BigDecimal discountTotal = subTotal.multiply(discount).setScale(2, BigDecimal.ROUND_HALF_UP);
			BigDecimal extPrice = subTotal.subtract(discountTotal); //discount is 未税
			BigDecimal taxTotal = priceWithTax.subtract(netPrice).multiply(qty).setScale(2, BigDecimal.ROUND_HALF_UP);
			BigDecimal itemGrandTotal = extPrice.add(taxTotal);

			// This write fires contentsChanged on the combo model, but the adjusting flag swallows
			// it.
			this.cbPricePerUnit.setSelectedItem(ClientUtil.getNumberString(price, CompanySettingsUtil.getDecimalLength()));
			this.txtDiscountTotal.setText(ClientUtil.getNumberStringWithTwoDigits(discountTotal));
			this.txtNetPrice.setText(ClientUtil.getNumberStringWithTwoDigits(netPrice));
			this.txtExtPrice.setText(ClientUtil.getNumberStringWithTwoDigits(extPrice));
			this.txtTaxTotal.setText(ClientUtil.getNumberStringWithTwoDigits(taxTotal));
			this.txtItemGrandTotal.setText(ClientUtil.getNumberStringWithTwoDigits(itemGrandTotal));

		} else {
			final BigDecimal HUNDRED = BigDecimal.valueOf(100);
			BigDecimal qty = getBigDecimal(this.txtQty);
			BigDecimal discount = getBigDecimal(this.txtDiscount).divide(HUNDRED);
			BigDecimal taxRate = getBigDecimal(this.txtTaxRate).divide(HUNDRED);
			BigDecimal price = getBigDecimalCb(this.cbPricePerUnit);
			
			BigDecimal netPrice = price.multiply(BigDecimal.ONE.subtract(discount));
			BigDecimal priceWithTax = netPrice.multiply(BigDecimal.ONE.add(taxRate));
			BigDecimal subTotal = qty.multiply(price).setScale(2, BigDecimal.ROUND_HALF_UP);
			BigDecimal discountTotal = subTotal.multiply(discount).setScale(2, BigDecimal.ROUND_HALF_UP);
			BigDecimal extPrice = subTotal.subtract(discountTotal);

			BigDecimal taxTotal = qty.multiply(price).multiply(BigDecimal.ONE.subtract(discount)).multiply(taxRate).setScale(2, BigDecimal.ROUND_HALF_UP);
			BigDecimal itemGrandTotal = extPrice.add(taxTotal);

			this.cbPricePerUnit.setSelectedItem(ClientUtil.getNumberString(price, CompanySettingsUtil.getDecimalLength()));
			this.txtDiscountTotal.setText(ClientUtil.getNumberStringWithTwoDigits(discountTotal));
			this.txtNetPrice.setText(ClientUtil.getNumberStringWithTwoDigits(netPrice));
			this.txtExtPrice.setText(ClientUtil.getNumberStringWithTwoDigits(extPrice));
			this.txtTaxTotal.setText(ClientUtil.getNumberStringWithTwoDigits(taxTotal));
			this.txtItemGrandTotal.setText(ClientUtil.getNumberStringWithTwoDigits(itemGrandTotal));
			this.txtPriceWithTax.setText(ClientUtil.getNumberString(priceWithTax, CompanySettingsUtil.getDecimalLength()));
		}
		
		// Cleared here on the normal path, and at the early return above, so that later edits
		// recalculate again.
		adjusting = false;
	}

	/**
	 * Both listeners are removed first, so switching modes never stacks duplicate listeners or
	 * leaves both price inputs live. Exactly one is then re-attached. The derived side is disabled
	 * and given the tax-total field's background. No recalculation runs here.
	 */
	public void setPriceWithTax(boolean priceWithTax) {
		this.itemUsePriceWithTax = priceWithTax;
		this.txtPriceWithTax.getDocument().removeDocumentListener(this.listener);
		this.cbPricePerUnit.getModel().removeListDataListener(priListener);
		
		if(this.txtPriceWithTax != null && this.itemUsePriceWithTax) {
			this.txtPriceWithTax.getDocument().addDocumentListener(listener);
			this.txtPriceWithTax.setEditable(true);
			this.txtPriceWithTax.setEnabled(true);
			this.txtPriceWithTax.setBackground(Color.white);
			this.cbPricePerUnit.setBackground(txtTaxTotal.getBackground());
			this.cbPricePerUnit.setEnabled(false);
		} else {
			this.cbPricePerUnit.getModel().addListDataListener(priListener);
			this.cbPricePerUnit.setEditable(!itemUsePriceWithTax);
			this.cbPricePerUnit.setEnabled(true);
			this.cbPricePerUnit.setBackground(Color.white);
			this.txtPriceWithTax.setBackground(txtTaxTotal.getBackground());
			this.txtPriceWithTax.setEnabled(false);
		}
	}
	
	/**
	 * Null-tolerant, so the constructor can pass optional fields unchecked.
	 */
	private void setEditable(JTextField field, boolean editable) {
		if(field != null) {
			field.setEditable(editable);
		}
	}
	
	private void setEditableCom(JComboBox comboBox, boolean editable) {
		if(comboBox != null) {
			comboBox.setEditable(editable);
		}
	}
}
