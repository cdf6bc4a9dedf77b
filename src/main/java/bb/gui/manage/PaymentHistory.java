/*
 * Pairs a money amount with a day count; toString prints both to two decimal places as "amount /
 * days days".
 */
package bb.gui.manage;

import bb.gui.ClientUtil;

import java.math.BigDecimal;

public class PaymentHistory {
	private BigDecimal money;
	private Float days;
	public PaymentHistory(BigDecimal money, Float days) {
		super();
		this.money = money;
		this.days = days;
	}
	public BigDecimal getMoney() {
		return money;
	}
	public void setMoney(BigDecimal money) {
		this.money = money;
	}
	public Float getDays() {
		return days;
	}
	public void setDays(Float days) {
		this.days = days;
	}
	public String toString(){
		// For example, money 250 and days 3 print with the two-digit formatter as 250 and 3.00
		// (formatted), joined by " / " and followed by " days".
		return ClientUtil.getNumberStringWithTwoDigits(money) + " / " + ClientUtil.getNumberStringWithTwoDigits(days) +" days";
	}
	
	
	
}
