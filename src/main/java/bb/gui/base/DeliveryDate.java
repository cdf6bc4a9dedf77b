/*
 * Pairs a delivery date with a whole number of days and renders them as the localized date, then
 * plus the days and a translated days word. Instances sort by date alone, while equals also
 * compares the days. A multiRow value of true, in any case, puts the date and the days on separate
 * lines.
 */
package bb.gui.base;

import bb.gui.ClientUtil;
import bb.gui.i18n.BB2Translator;

import java.util.Date;

public class DeliveryDate implements Comparable{
	private Date deliveryDate;
	private int deliveryDays=0;
	private String multiRow = "false";
	private String multiRowText = "";

	/**
	 * Constructors without a multiRow argument always produce single-line text; deliveryDays is
	 * unboxed into the int field.
	 */
	public DeliveryDate(java.util.Date deliveryDate, Integer deliveryDays) {
		this.deliveryDate = deliveryDate;
		this.deliveryDays = deliveryDays;
		multiRow = "false";
		if ("true".equalsIgnoreCase(multiRow)) {
			multiRowText = "\n";
		}
	}
	public DeliveryDate(java.sql.Date deliveryDate, Integer deliveryDays) {
		this.deliveryDate = deliveryDate;
		this.deliveryDays = deliveryDays;
		multiRow = "false";
		if ("true".equalsIgnoreCase(multiRow)) {
			multiRowText = "\n";
		}
	}
	public DeliveryDate(java.sql.Date deliveryDate, Integer deliveryDays,
			String multiRow) {
		this.deliveryDate = deliveryDate;
		this.deliveryDays = deliveryDays;
		this.multiRow = multiRow;
		if ("true".equalsIgnoreCase(multiRow)) {
			multiRowText = "\n";
		}
	}

	public DeliveryDate(java.util.Date deliveryDate, Integer deliveryDays,
			String multiRow) {
		this.deliveryDate = deliveryDate;
		this.deliveryDays = deliveryDays;
		this.multiRow = multiRow;
		if ("true".equalsIgnoreCase(multiRow)) {
			multiRowText = "\n";
		}
	}

	/**
	 * Equal only to another DeliveryDate with an equal date and the same day count, so two values
	 * that compare as 0 can still be unequal here.
	 */
	public boolean equals(Object obj) {
		if (obj instanceof DeliveryDate) {
			DeliveryDate rhs = (DeliveryDate) obj;
			return rhs.deliveryDate.equals(deliveryDate)
			&& rhs.deliveryDays == deliveryDays;
		} else {
			return false;
		}
	}

	public Date getDeliveryDate() {
		return deliveryDate;
	}

	public int getDeliveryDays() {
		return deliveryDays;
	}

	public void setDeliveryDate(Date deliveryDate) {
		this.deliveryDate = deliveryDate;
	}

	public void setDeliveryDays(int deliveryDays) {
		this.deliveryDays = deliveryDays;
	}

	public int compareTo(DeliveryDate anotherDeliveryDate) {
		Date thisVal = this.getDeliveryDate();
		Date anotherVal = anotherDeliveryDate.getDeliveryDate();
		return thisVal.compareTo(anotherVal);
	}
	/**
	 * Raw Comparable entry point; it casts its argument, so comparing with any other type throws
	 * ClassCastException.
	 */
	public int compareTo(Object o){
		return compareTo((DeliveryDate)o);
	}
	/**
	 * For example, with multiRow true and 5 days the text is the date, a newline, then + 5 and the
	 * days word.
	 */
	public String toString(){
		return ClientUtil.getDateLocalString(getDeliveryDate())+multiRowText+" + "+getDeliveryDays()+" "+
		BB2Translator.getString("DeliveryDate.days");
	}
	public String getMultiRow() {
		return multiRow;
	}
	/**
	 * Setting multiRow after construction also updates multiRowText, so the layout of toString
	 * follows the new value.
	 */
	public void setMultiRow(String multiRow) {
		this.multiRow = multiRow;
		multiRowText = "true".equalsIgnoreCase(multiRow) ? "\n" : "";
	}
}
