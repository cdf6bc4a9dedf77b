/*
 * Holds a delivery date, the days of delay added to it and the original date, and renders them as
 * two centered HTML lines.
 */
package bb.gui.base;

import bb.gui.ClientUtil;
import bb.gui.i18n.BB2Translator;

import java.util.Date;

/**
 * The displayed date format is{@link ClientUtil#getDateLocalString(java.util.Date)}
 */
public class DeliveryAndOriginalDate {
	private Date deliveryDate;

	private Integer delayDays;

	private Date original;

	public DeliveryAndOriginalDate(Date deliveryDate, Integer delayDays,
			Date original) {
		this.deliveryDate = deliveryDate;
		this.delayDays = delayDays;
		this.original = original;
	}

	public Integer getDelayDays() {
		return delayDays;
	}

	public void setDelayDays(Integer delayDays) {
		this.delayDays = delayDays;
	}

	public Date getDeliveryDate() {
		return deliveryDate;
	}

	public void setDeliveryDate(Date deliveryDate) {
		this.deliveryDate = deliveryDate;
	}

	public Date getOriginal() {
		return original;
	}

	public void setOriginal(Date original) {
		this.original = original;
	}

	@Override
	public String toString(){
		// The text is empty only when both delayDays and original are null; a delivery date on its
		// own does not produce any text.
		if(delayDays==null && original==null){
			return "";
		}
		StringBuilder returnValue=new StringBuilder("<html><center>");
		returnValue.append(ClientUtil.getDateLocalString(getDeliveryDate()));
		returnValue.append(" + ");
		// The first line reads as the delivery date plus the delay, for example the date followed
		// by + 3 and the translated days word; the second line gives the original date after its
		// translated label.
		returnValue.append(getDelayDays() + " "
		+ BB2Translator.getString("DeliveryAndOriginalDate.Days"));
		returnValue.append("<br>");
		returnValue.append(BB2Translator.getString(
		"DeliveryAndOriginalDate.Original")
		+ " "+ClientUtil.getDateLocalString(getOriginal()));

		return returnValue.toString();
	}
}
