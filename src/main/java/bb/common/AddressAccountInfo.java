/*
 * Carries one account's identifying text and sixteen balance figures as a serializable bean with
 * plain getters and setters. The figures fall into four groups named by the prefixes ap, app, ar
 * and arp, each with a start balance, end balance, amount and original amount; an exchange value
 * sits beside them. Nothing is computed or validated here: each setter stores its argument and
 * each getter returns it. The class defines no equals or hashCode, so two instances are equal only
 * when they are the same object.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class AddressAccountInfo implements Serializable  
{
	/**
	 * String fields default to "" so they can be displayed or compared without null checks until a
	 * setter stores null.
	 */
	private String id = "";
	private String name = "";
	private String currency = "";
	private String accountNumber = "";
	private String description = "";
	private String debitOrCredit = "";
	/**
	 * exchange and every balance field default to null rather than BigDecimal.ZERO, so arithmetic
	 * on an unset value throws NullPointerException; check each figure before adding or comparing
	 * it.
	 */
	private BigDecimal exchange = null;
	
	//从系统开始到该日为止
	private BigDecimal apStartBalance = null;
	private BigDecimal appStartBalance = null;
	private BigDecimal arStartBalance = null;
	private BigDecimal arpStartBalance = null;
	private BigDecimal apEndBalance = null;
	private BigDecimal appEndBalance = null;
	private BigDecimal arEndBalance = null;
	private BigDecimal arpEndBalance = null;
	private BigDecimal apAmount = null;
	private BigDecimal appAmount = null;
	private BigDecimal arAmount = null;
	private BigDecimal arpAmount = null;
	private BigDecimal apOriginalAmount = null;
	private BigDecimal appOriginalAmount = null;
	private BigDecimal arOriginalAmount = null;
	private BigDecimal arpOriginalAmount = null;
	
	

	/**
	 * No setter derives or checks one figure from another, so an end balance does not follow from
	 * its start balance and amount unless the caller sets both.
	 */
	public BigDecimal getApAmount() {
		return apAmount;
	}
	
	public void setApAmount(BigDecimal apAmount) {
		this.apAmount = apAmount;
	}
	
	public BigDecimal getApEndBalance() {
		return apEndBalance;
	}
	
	public void setApEndBalance(BigDecimal apEndBalance) {
		this.apEndBalance = apEndBalance;
	}
	
	public BigDecimal getAppAmount() {
		return appAmount;
	}
	
	public void setAppAmount(BigDecimal appAmount) {
		this.appAmount = appAmount;
	}
	
	public BigDecimal getAppEndBalance() {
		return appEndBalance;
	}
	
	public void setAppEndBalance(BigDecimal appEndBalance) {
		this.appEndBalance = appEndBalance;
	}
	
	public BigDecimal getAppStartBalance() {
		return appStartBalance;
	}
	
	public void setAppStartBalance(BigDecimal appStartBalance) {
		this.appStartBalance = appStartBalance;
	}
	
	public BigDecimal getApStartBalance() {
		return apStartBalance;
	}
	
	public void setApStartBalance(BigDecimal apStartBalance) {
		this.apStartBalance = apStartBalance;
	}
	
	public BigDecimal getArAmount() {
		return arAmount;
	}
	
	public void setArAmount(BigDecimal arAmount) {
		this.arAmount = arAmount;
	}
	
	public BigDecimal getArEndBalance() {
		return arEndBalance;
	}
	
	public void setArEndBalance(BigDecimal arEndBalance) {
		this.arEndBalance = arEndBalance;
	}
	
	public BigDecimal getArpAmount() {
		return arpAmount;
	}
	
	public void setArpAmount(BigDecimal arpAmount) {
		this.arpAmount = arpAmount;
	}
	
	public BigDecimal getArpEndBalance() {
		return arpEndBalance;
	}
	
	public void setArpEndBalance(BigDecimal arpEndBalance) {
		this.arpEndBalance = arpEndBalance;
	}
	
	public BigDecimal getArpStartBalance() {
		return arpStartBalance;
	}
	
	public void setArpStartBalance(BigDecimal arpStartBalance) {
		this.arpStartBalance = arpStartBalance;
	}
	
	public BigDecimal getArStartBalance() {
		return arStartBalance;
	}
	
	public void setArStartBalance(BigDecimal arStartBalance) {
		this.arStartBalance = arStartBalance;
	}
	
	public String getCurrency() {
		return currency;
	}
	
	public void setCurrency(String currency) {
		this.currency = currency;
	}
	
	public String getId() {
		return id;
	}
	
	public void setId(String id) {
		this.id = id;
	}
	
	public BigDecimal getExchange() {
		return exchange;
	}
	
	public void setExchange(BigDecimal exchange) {
		this.exchange = exchange;
	}
	
	public String getAccountNumber() {
		return accountNumber;
	}
	
	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}
	
	public BigDecimal getApOriginalAmount() {
		return apOriginalAmount;
	}
	
	public void setApOriginalAmount(BigDecimal apOriginalAmount) {
		this.apOriginalAmount = apOriginalAmount;
	}
	
	public BigDecimal getAppOriginalAmount() {
		return appOriginalAmount;
	}
	
	public void setAppOriginalAmount(BigDecimal appOriginalAmount) {
		this.appOriginalAmount = appOriginalAmount;
	}
	
	public BigDecimal getArOriginalAmount() {
		return arOriginalAmount;
	}
	
	public void setArOriginalAmount(BigDecimal arOriginalAmount) {
		this.arOriginalAmount = arOriginalAmount;
	}
	
	public BigDecimal getArpOriginalAmount() {
		return arpOriginalAmount;
	}
	
	public void setArpOriginalAmount(BigDecimal arpOriginalAmount) {
		this.arpOriginalAmount = arpOriginalAmount;
	}
	/**
	 * Any string is accepted; no check here limits debitOrCredit to particular values.
	 */
	public String getDebitOrCredit() {
		return debitOrCredit;
	}
	public void setDebitOrCredit(String debitOrCredit) {
		this.debitOrCredit = debitOrCredit;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}

}
