/*
 * Holds one customer's row in a sales-margin listing: id, name, country and state, a currency with
 * an exchange value, net, sales, cost and margin totals, a margin percent, and a map of net totals
 * keyed by string. Nothing here computes totalMargin or marginPercent from totalSales and
 * totalCost, so the caller must keep them consistent. It does not override equals or hashCode, so
 * rows compare by identity.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.LinkedHashMap;

public class SalesMarginListResult implements Serializable {
	private String customerId = "";
	private String customerName = "";
	private String currency = "";
	/**
	 * Starts at zero and is not applied to any total here.
	 */
	private BigDecimal exchange = BigDecimal.ZERO;
	private BigDecimal totalNet = BigDecimal.ZERO;
	private BigDecimal totalSales = BigDecimal.ZERO;
	private BigDecimal totalCost = BigDecimal.ZERO;
	private BigDecimal totalMargin = BigDecimal.ZERO;
	private BigDecimal marginPercent = BigDecimal.ZERO;
	private String country = "";
	private String state = "";
	/**
	 * A LinkedHashMap iterates in the order keys were first inserted, so entries come out in that
	 * order. The getter returns this live map, so changes made through it affect this row.
	 */
	private LinkedHashMap<String, BigDecimal> totalNetByCurrent=new LinkedHashMap<String, BigDecimal>();
	public void setCountry(String country) {
		this.country = country;
	}
	public String getCountry() {
		return country;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public void setExchange(BigDecimal exchange) {
		this.exchange = exchange;
	}

	public void setTotalNet(BigDecimal totalNet) {
		this.totalNet = totalNet;
	}

	public void setTotalCost(BigDecimal totalCost) {
		this.totalCost = totalCost;
	}

	public void setTotalMargin(BigDecimal totalMargin) {
		this.totalMargin = totalMargin;
	}

	public void setTotalSales(BigDecimal totalSales) {
		this.totalSales = totalSales;
	}

	public String getCustomerId() {
		return customerId;
	}

	public String getCustomerName() {
		return customerName;
	}

	public String getCurrency() {
		return currency;
	}

	public BigDecimal getExchange() {
		return exchange;
	}

	public BigDecimal getTotalNet() {
		return totalNet;
	}

	public BigDecimal getTotalCost() {
		return totalCost;
	}

	public BigDecimal getTotalMargin() {
		return totalMargin;
	}

	public BigDecimal getTotalSales() {
		return totalSales;
	}
	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
	}
	
	public BigDecimal getMarginPercent() {
		return marginPercent;
	}
	/**
	 * No scale is enforced; whether 25 means 25% or 2500% depends on what the caller stores.
	 */
	public void setMarginPercent(BigDecimal marginPercent) {
		this.marginPercent = marginPercent;
	}
	public LinkedHashMap<String, BigDecimal> getTotalNetByCurrent() {
		return totalNetByCurrent;
	}
	/**
	 * Replaces the map reference outright; entries in the old map are not copied over.
	 */
	public void setTotalNetByCurrent(LinkedHashMap<String, BigDecimal> totalNetByCurrent) {
		this.totalNetByCurrent = totalNetByCurrent;
	}
}
