/*
 * Keeps order totals in step with a table. The constructor registers listeners on the table's data
 * box, so any add, remove, clear or element property change recomputes totals over all table
 * objects and passes them to the subclass's doSetTotal. Item fields are read by bean property name
 * through reflection, and subclasses may rename the price, tax rate and quantity properties.
 * Discount and tax rate are percentages, so 10 means 10%. Discount totals are summed only for the
 * order type "PO", in any letter case.
 */
package bb.gui.swing;

import bb.gui.ClientUtil;
import bb.gui.base.ReflectUtil;
import bb.gui.company.CompanySettingsUtil;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

import twaver.DataBoxEvent;
import twaver.DataBoxListener;

public abstract class TotalCalculate {
	private static BigDecimal HUNDRED = new BigDecimal(100);

	/**
	 * Only attaches listeners, so no totals are produced until the first table change.
	 */
	public TotalCalculate(HyperElementTable table, String order) {
		addTableElementChangeListener(table, order);
	}

	public ItemTotalObject calculateEachTotalExcuter(Object item, String order) throws Exception {
		BigDecimal pricePerUnit = (BigDecimal) ReflectUtil.getObjectBeanValue(item, getPricePerUnitProperty());
		BigDecimal qtyOrder = (BigDecimal) ReflectUtil.getObjectBeanValue(item, this.getQuantityOrdered());
		// The "discount" property name is fixed and cannot be overridden. Dividing by 100 always
		// terminates, so this unscaled divide cannot throw; 15 becomes 0.15.
		BigDecimal discount = ((BigDecimal) ReflectUtil.getObjectBeanValue(item, "discount")).divide(HUNDRED);
		BigDecimal taxRate = ((BigDecimal) ReflectUtil.getObjectBeanValue(item, this.getTaxRate())).divide(HUNDRED);
		
		boolean useTax = false;
		
		if (order.equalsIgnoreCase("PO")) {	
		
		}
		
		try {
			// A missing or failing usePriceWithTax read counts as false.
			useTax = (Boolean) ReflectUtil.getObjectBeanValue(item, "usePriceWithTax", false);
		} catch (Exception ex) {
			useTax = false;
		}
		
		if (useTax) {
			// 以含税价计算
			BigDecimal priceWithTax = (BigDecimal) ReflectUtil.getObjectBeanValue(item, "costPerUnitWithTax");
			
			// 需要小数位数和价格相同
			BigDecimal netPrice = priceWithTax.divide(BigDecimal.ONE.add(taxRate), bb.gui.company.CompanySettingsUtil.getDecimalLength(), BigDecimal.ROUND_HALF_UP);
			
			// Stays zero when the discount is 100%, which avoids dividing by zero.
			BigDecimal price = BigDecimal.ZERO;
			
			if (discount.compareTo(BigDecimal.ONE) != 0) {
				price = netPrice.divide(BigDecimal.ONE.subtract(discount), bb.gui.company.CompanySettingsUtil.getDecimalLength(), BigDecimal.ROUND_HALF_UP);
			}
			
			// Example with 2 decimals: price with tax 113 and tax 13% give net price 100.00; a 10%
			// discount makes price 100/0.9 = 111.11; quantity 2 gives subtotal 222.22, discount
			// 22.22, ext price 200.00, tax (113-100)*2 = 26.00, total 226.00.
			BigDecimal subTotal = qtyOrder.multiply(price).setScale(2, BigDecimal.ROUND_HALF_UP);
			BigDecimal discountTotal = subTotal.multiply(discount).setScale(2, BigDecimal.ROUND_HALF_UP);
			BigDecimal extPrice = subTotal.subtract(discountTotal);
			
			// Tax comes from the gap between the with-tax and net unit prices, not from ext price.
			BigDecimal taxTotal = priceWithTax.subtract(netPrice).multiply(qtyOrder).setScale(2, BigDecimal.ROUND_HALF_UP);
			BigDecimal itemGrandTotal = extPrice.add(taxTotal);
		
			return new ItemTotalObject(extPrice, taxTotal, itemGrandTotal, discountTotal);
		} else {
			// 以原价计算
			BigDecimal subTotal = qtyOrder.multiply(pricePerUnit).setScale(2, BigDecimal.ROUND_HALF_UP);
			// Example: price 50, quantity 3, discount 10%, tax 13% give subtotal 150.00, discount
			// 15.00, ext price 135.00, tax 150*0.9*0.13 = 17.55, total 152.55.
			BigDecimal discountTotal = subTotal.multiply(discount).setScale(2, BigDecimal.ROUND_HALF_UP);
			BigDecimal extPrice = subTotal.subtract(discountTotal);
			// Tax is rounded once, from the unrounded discounted amount.
			BigDecimal taxTotal = qtyOrder.multiply(pricePerUnit).multiply(BigDecimal.ONE.subtract(discount)).multiply(taxRate).
				setScale(2, BigDecimal.ROUND_HALF_UP);
			BigDecimal itemGrandTotal = extPrice.add(taxTotal);
			
			if (order.equalsIgnoreCase("PO")) {
				return new ItemTotalObject(extPrice, taxTotal, itemGrandTotal, discountTotal);
			} else {
				// Orders other than "PO" get a result built without a discount total.
				return new ItemTotalObject(extPrice, taxTotal, itemGrandTotal);
			}
		}
	}

	/**
	 * Sums item results one at a time; an exception from any item stops the whole sum.
	 */
	public ItemTotalObject calculateTotalExcuter(Collection items, String order) throws Exception {
		ItemTotalObject total = new ItemTotalObject();
		Iterator it = items.iterator();
		while (it.hasNext()) {
			Object item = it.next();
			ItemTotalObject itemObject = calculateEachTotalExcuter(item, order);
			total.setGrandTotal(total.getGrandTotal().add(itemObject.getGrandTotal()));
			total.setSubTotal(total.getSubTotal().add(itemObject.getSubTotal()));
			total.setTaxTotal(total.getTaxTotal().add(itemObject.getTaxTotal()));
			if (order.equalsIgnoreCase("PO")) {
				total.setDiscount(total.getDiscount().add(itemObject.getDiscount()));
			}
		}
		return total;
	}

	public void addTableElementChangeListener(final HyperElementTable table,final String order) {
		table.getDataBox().addDataBoxListener(new DataBoxListener() {

			public void elementAdded(DataBoxEvent event) {
				doElementChange(table, order);
			}

			public void elementRemoved(DataBoxEvent event) {
				doElementChange(table, order);
			}

			public void elementsCleared(DataBoxEvent event) {
				doElementChange(table, order);
			}
		});
		table.getDataBox().addElementPropertyChangeListener(new PropertyChangeListener() {

			public void propertyChange(PropertyChangeEvent evt) {
				doElementChange(table, order);
			}
		});
	}

	public void doElementChange(HyperElementTable table, String order) {
		HashSet items = table.getAllObject();
		try {
			ItemTotalObject total = calculateTotalExcuter(items, order);
			this.doSetTotal(total);
		} catch (Exception e) {
			ClientUtil.showException(table, e);
		}
	}

	public abstract void doSetTotal(ItemTotalObject total);

	/**
	 * Property names read by reflection; subclasses override these three methods to match their
	 * item beans.
	 */
	public String getPricePerUnitProperty() {
		return "pricePerUnit";
	}

	public String getTaxRate() {
		return "taxRate";
	}

	public String getQuantityOrdered() {
		return "quantityOrdered";
	}
}
