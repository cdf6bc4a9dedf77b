/*
 * Keeps a line item's price fields consistent: whenever quantity, discount percent, tax rate or
 * the driving price field changes, every derived amount is recomputed and written back. Either the
 * plain unit price drives the calculation, or, when a tax-inclusive field is supplied and the item
 * is in tax-inclusive mode, the price with tax does and the plain price is back-filled. One
 * DocumentListener routes each edit to updatePrices, and the adjusting flag stops the writes it
 * makes from recursing. setPriceWithTax moves that listener between the two price fields when the
 * mode is switched.
 */
package bb.gui.swing;

import bb.common.CompanyVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.CompanySettingServerActionManager;

import java.math.BigDecimal;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class ItemPriceSynchronizer {
    private JTextField txtQty = null;
    private JTextField txtPrice = null;
    private JTextField txtDiscount = null;
    private JTextField txtDiscountTotal = null;
    private JTextField txtNetPrice = null;
    private JTextField txtExtPrice = null;
    private JTextField txtTaxRate = null;
    private JTextField txtTaxTotal = null;
    private JTextField txtItemGrandTotal = null;
    private JTextField txtPriceWithTax = null;
    /**
     * Company default for tax-inclusive entry, set only when both settings read in the constructor
     * are on; itemUsePriceWithTax starts from it and setPriceWithTax then changes it per item.
     */
    private boolean usePriceWithTax = false;
    private boolean itemUsePriceWithTax = false;
    /**
     * Shared by every input field, so any insert, removal or attribute change in one of them
     * recomputes all totals.
     */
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
     * True for the duration of updatePrices; a nested call made meanwhile returns at once.
     */
    private boolean adjusting = false;
    
    public ItemPriceSynchronizer(JTextField txtQty, JTextField txtPrice, JTextField txtDiscount, 
            JTextField txtDiscountTotal, JTextField txtNetPrice, JTextField txtExtPrice, 
            JTextField txtTaxRate, JTextField txtTaxTotal, JTextField txtItemGrandTotal){
        this(txtQty, txtPrice, txtDiscount, txtDiscountTotal, txtNetPrice, txtExtPrice, 
                txtTaxRate, txtTaxTotal, txtItemGrandTotal, null);
    }
    
    public ItemPriceSynchronizer(JTextField txtQty, JTextField txtPrice,JTextField txtDiscount, 
            JTextField txtDiscountTotal, JTextField txtNetPrice, JTextField txtExtPrice, 
            JTextField txtTaxRate, JTextField txtTaxTotal, JTextField txtItemGrandTotal,
            JTextField txtPriceWithTax) {
        this.txtQty = txtQty;
        this.txtPrice = txtPrice;
        this.txtDiscount = txtDiscount;
        this.txtDiscountTotal = txtDiscountTotal;
        this.txtNetPrice = txtNetPrice;
        this.txtExtPrice = txtExtPrice;
        this.txtTaxRate = txtTaxRate;
        this.txtTaxTotal = txtTaxTotal;
        this.txtItemGrandTotal = txtItemGrandTotal;
        this.txtPriceWithTax = txtPriceWithTax;
        
        setEditable(txtQty, true);
        // Without a tax-inclusive field the plain price is always typed by hand; otherwise company
        // settings decide which of the two price fields is editable. If loading them fails the
        // error is shown and both flags stay false, so the plain price drives.
        if(txtPriceWithTax == null){
            setEditable(txtPrice, true);
        }else{
            try{
                CompanyVO vo = CompanySettingServerActionManager
                                .getInstance().getCompanySettings();
                usePriceWithTax = vo.isUseIncludeTaxCostforPO()
                                && vo.isUsePriceWithTaxDefault();
                itemUsePriceWithTax = usePriceWithTax;
                txtPriceWithTax.setEditable(itemUsePriceWithTax);
                txtPrice.setEditable(!itemUsePriceWithTax);
                if(itemUsePriceWithTax){
                    // The read-only derived price takes the tax-total field's background so it
                    // looks like the other computed fields.
                    txtPrice.setBackground(txtTaxTotal.getBackground());
                }
            } catch (ServerActionException e) {
                ClientUtil.showException(e);
            }
        }
        setEditable(txtDiscount,true);
        setEditable(txtTaxRate, true);
        setEditable(txtDiscountTotal, false);
        setEditable(txtNetPrice,false);
        setEditable(txtExtPrice, false);
        setEditable(txtTaxTotal,false);
        setEditable(txtItemGrandTotal,false);
        
        // These seed values are written before any listener is attached, so they start no
        // recalculation; the single explicit call below fills the derived fields once.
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
        
        // Exactly one price field gets the listener: the tax-inclusive one when it exists and the
        // item is in tax-inclusive mode, the plain price otherwise.
        if(!itemUsePriceWithTax || txtPriceWithTax == null){
            txtPrice.getDocument().addDocumentListener(listener);
        }
        txtQty.getDocument().addDocumentListener(listener);
        txtDiscount.getDocument().addDocumentListener(listener);
        txtTaxRate.getDocument().addDocumentListener(listener);
        if(txtPriceWithTax != null && itemUsePriceWithTax){
            txtPriceWithTax.getDocument().addDocumentListener(listener);
        }
    }
    
    /**
     * Trims the text and drops commas, so "1,234.50" gives 1234.50; blank or non-numeric text
     * yields zero instead of an exception.
     */
    private BigDecimal getBigDecimal(JTextField c){
        String s = c.getText().trim().replaceAll(",","");
        try{
            return new BigDecimal(s);
        }catch(NumberFormatException ex){
            return BigDecimal.ZERO;
        }
    }
    
    private void updatePrices(){
        // Guards against re-entry while the computed fields are being written
        if(adjusting) return;
        adjusting = true;
        
        // Three modes: no tax-inclusive field; tax-inclusive mode, where the price with tax is the
        // input; and plain mode with a tax-inclusive field, which is then back-filled. Dividing a
        // percentage by 100 is always exact, so no rounding mode is needed there.
        if(txtPriceWithTax == null){
            final BigDecimal HUNDRED = BigDecimal.valueOf(100);
            BigDecimal qty = getBigDecimal(txtQty);
            BigDecimal price = getBigDecimal(txtPrice);
            BigDecimal discount = getBigDecimal(txtDiscount).divide(HUNDRED);
            BigDecimal taxRate = getBigDecimal(txtTaxRate).divide(HUNDRED);

            BigDecimal netPrice = price.multiply(BigDecimal.ONE.subtract(discount));

            // Example: qty 3, price 10, discount 10, tax 5 give net price 9, subtotal 30.00,
            // discount total 3.00, ext price 27.00, tax 3 × 10 × 0.9 × 0.05 = 1.35 and grand total
            // 28.35.
            BigDecimal subTotal = qty.multiply(price).setScale(2, BigDecimal.ROUND_HALF_UP);

            BigDecimal discountTotal = subTotal.multiply(discount).setScale(2, BigDecimal.ROUND_HALF_UP);
            BigDecimal extPrice = subTotal.subtract(discountTotal);

            // Tax is taken on the unrounded discounted amount, not on the rounded ext price, so
            // the two bases can differ by a cent.
            BigDecimal taxTotal =
                qty.multiply(price).multiply(BigDecimal.ONE.subtract(discount)).multiply(taxRate)
                .setScale(2, BigDecimal.ROUND_HALF_UP);
            
            BigDecimal itemGrandTotal = extPrice.add(taxTotal);
            
            txtDiscountTotal.setText(ClientUtil.getNumberStringWithTwoDigits(discountTotal));
            txtNetPrice.setText(ClientUtil.getNumberStringWithTwoDigits(netPrice));
            txtExtPrice.setText(ClientUtil.getNumberStringWithTwoDigits(extPrice));
            txtTaxTotal.setText(ClientUtil.getNumberStringWithTwoDigits(taxTotal));
            txtItemGrandTotal.setText(ClientUtil.getNumberStringWithTwoDigits(itemGrandTotal));
            
        } else if(itemUsePriceWithTax) {
            final BigDecimal HUNDRED = BigDecimal.valueOf(100);
            BigDecimal qty = getBigDecimal(txtQty);
            BigDecimal priceWithTax = getBigDecimal(txtPriceWithTax);
            BigDecimal discount = getBigDecimal(txtDiscount).divide(HUNDRED);
            BigDecimal taxRate = getBigDecimal(txtTaxRate).divide(HUNDRED);
            
            // A tax rate of -100 would make the divisor zero; every field is then left as it was
            // and the guard is released before returning.
            if(BigDecimal.ONE.add(taxRate).compareTo(BigDecimal.ZERO) == 0){
            	adjusting = false;
            	return;
            }

            // Net price is the price with tax divided by 1 + rate, rounded half-up to the
            // company's decimal length, e.g. 10.50 at 5% gives 10.00.
            BigDecimal netPrice = priceWithTax.divide(BigDecimal.ONE.add(taxRate), CompanySettingsUtil.getDecimalLength(),BigDecimal.ROUND_HALF_UP);
            BigDecimal price = BigDecimal.ZERO;
            // At a 100% discount the pre-discount price cannot be recovered, so it stays zero and
            // every total except tax comes out zero.
            if(discount.compareTo(BigDecimal.ONE)!=0)
                price = netPrice.divide(BigDecimal.ONE.subtract(discount),CompanySettingsUtil.getDecimalLength(),BigDecimal.ROUND_HALF_UP);

            BigDecimal subTotal = qty.multiply(price).setScale(2, BigDecimal.ROUND_HALF_UP);

            BigDecimal discountTotal = subTotal.multiply(discount).setScale(2, BigDecimal.ROUND_HALF_UP);
            BigDecimal extPrice = subTotal.subtract(discountTotal);

            // Tax per unit is price with tax minus net price; with 10.50, 10.00 and qty 2 this
            // gives 1.00, ext price 20.00 and grand total 21.00.
            BigDecimal taxTotal = priceWithTax.subtract(netPrice).multiply(qty)
            .setScale(2, BigDecimal.ROUND_HALF_UP);

            BigDecimal itemGrandTotal = extPrice.add(taxTotal);
            
            // Unlike the totals, the back-filled unit price is formatted to the company's decimal
            // length.
            txtPrice.setText(ClientUtil.getNumberString(price, CompanySettingsUtil.getDecimalLength()));
            txtDiscountTotal.setText(ClientUtil.getNumberStringWithTwoDigits(discountTotal));
            txtNetPrice.setText(ClientUtil.getNumberStringWithTwoDigits(netPrice));
            txtExtPrice.setText(ClientUtil.getNumberStringWithTwoDigits(extPrice));
            txtTaxTotal.setText(ClientUtil.getNumberStringWithTwoDigits(taxTotal));
            txtItemGrandTotal.setText(ClientUtil.getNumberStringWithTwoDigits(itemGrandTotal));
            
        }else{
            final BigDecimal HUNDRED = BigDecimal.valueOf(100);
            BigDecimal qty = getBigDecimal(txtQty);
            BigDecimal discount = getBigDecimal(txtDiscount).divide(HUNDRED);
            BigDecimal taxRate = getBigDecimal(txtTaxRate).divide(HUNDRED);

            BigDecimal price = getBigDecimal(txtPrice);
            BigDecimal netPrice = price.multiply(BigDecimal.ONE.subtract(discount));
            BigDecimal priceWithTax = netPrice.multiply(BigDecimal.ONE.add(taxRate));

            BigDecimal subTotal = qty.multiply(price).setScale(2, BigDecimal.ROUND_HALF_UP);

            BigDecimal discountTotal = subTotal.multiply(discount).setScale(2, BigDecimal.ROUND_HALF_UP);
            BigDecimal extPrice = subTotal.subtract(discountTotal);

            BigDecimal taxTotal =
                qty.multiply(price).multiply(BigDecimal.ONE.subtract(discount)).multiply(taxRate)
                .setScale(2, BigDecimal.ROUND_HALF_UP);

            BigDecimal itemGrandTotal = extPrice.add(taxTotal);

            txtDiscountTotal.setText(ClientUtil.getNumberStringWithTwoDigits(discountTotal));
            txtNetPrice.setText(ClientUtil.getNumberStringWithTwoDigits(netPrice));
            txtExtPrice.setText(ClientUtil.getNumberStringWithTwoDigits(extPrice));
            txtTaxTotal.setText(ClientUtil.getNumberStringWithTwoDigits(taxTotal));
            txtItemGrandTotal.setText(ClientUtil.getNumberStringWithTwoDigits(itemGrandTotal));
            // In this mode txtPriceWithTax holds no listener, so this write starts no further
            // recalculation.
            txtPriceWithTax.setText(ClientUtil.getNumberString(priceWithTax, CompanySettingsUtil.getDecimalLength()));
        }
        
        adjusting = false;
    }
    
    /**
     * Needs the constructor that received a tax-inclusive field, whose document is used directly.
     * Both listeners are dropped first so none is registered twice, then the listener goes on
     * whichever price field now drives and editability is swapped; nothing is recomputed until the
     * next edit.
     */
    public void setPriceWithTax(boolean priceWithTax){
        itemUsePriceWithTax = priceWithTax;
        
        txtPriceWithTax.getDocument().removeDocumentListener(listener);
        txtPrice.getDocument().removeDocumentListener(listener);
        if(txtPriceWithTax!=null && itemUsePriceWithTax){
            txtPriceWithTax.getDocument().addDocumentListener(listener);
        	txtPriceWithTax.setEditable(itemUsePriceWithTax);
        	txtPrice.setBackground(txtTaxTotal.getBackground());
            txtPrice.setEditable(!itemUsePriceWithTax);
        }
        else{
        	txtPrice.getDocument().addDocumentListener(listener);
        	txtPrice.setEditable(!itemUsePriceWithTax);
        	txtPriceWithTax.setBackground(txtTaxTotal.getBackground());
            txtPriceWithTax.setEditable(itemUsePriceWithTax);
        }	
    }
    
    private void setEditable(JTextField c, boolean editable){
        if(c != null){
            c.setEditable(editable);
        }
    }
}
