/*
 * Collects the values needed to create an invoice from a shipment. These are the shipper and its
 * item keys, the sales order item keys, the customer, company unit, currency and terms, the
 * freight, carrier and tracking data, the subtotal and tax, flags for recalculating them, and
 * details for applying prepayments. Every field is set through a setter that stores the value
 * unchanged, and the class is Serializable.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

public class MakeInvoiceAgent implements Serializable {

	private String carrierAccount;
	private String companyUnitId;
	private String currency;
	private String customId;
	private Date dateInvoiced;
	private String debitAccount;
	private BigDecimal freight;
	private String freightRateCode;
	private String glSummary;
	private Date lastChangeTimes;
	/**
	 * A primitive boolean, so it defaults to false and has no unset state.
	 */
	private boolean prepayApply;
	/**
	 * Stores the caller's list of sales order numbers by reference; the list is not copied.
	 */
	private ArrayList<String> prepayApplySoNumbers;
	/**
	 * reCalSubTotal and reCalTax are Boolean wrappers, so besides true and false they can be null
	 * when never set, and code reading them must handle null before unboxing.
	 */
	private Boolean reCalSubTotal;
	private Boolean reCalTax;
	/**
	 * Both key lists are kept by reference as given, and serializing the agent serializes every
	 * element.
	 */
	private ArrayList<SalesOrderItemPK> salesItemPks;
	private ArrayList<ShipperItemPK> shipperItemPks;
	private String shipperNumber;
	private String shipVia;
	/**
	 * subTotal, tax and freight are BigDecimals, so amounts stay exact and each is null until set.
	 */
	private BigDecimal subTotal;
	private BigDecimal tax;
	private String terms;
	private String tracking;

	public void setCarrierAccount(String carrierAccount) {
		this.carrierAccount = carrierAccount;
	}

	public void setCompanyUnitId(String companyUnitId) {
		this.companyUnitId = companyUnitId;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public void setCustomId(String customId) {
		this.customId = customId;
	}

	public void setDateInvoiced(Date dateInvoiced) {
		this.dateInvoiced = dateInvoiced;
	}

	public void setDebitAccount(String debitAccount) {
		this.debitAccount = debitAccount;
	}

	public void setFreight(BigDecimal freight) {
		this.freight = freight;
	}

	public void setFreightRateCode(String freightRateCode) {
		this.freightRateCode = freightRateCode;
	}

	public void setGlSummary(String glSummary) {
		this.glSummary = glSummary;
	}

	public void setLastChangeTimes(Date lastChangeTimes) {
		this.lastChangeTimes = lastChangeTimes;
	}

	public void setPrepayApply(boolean prepayApply) {
		this.prepayApply = prepayApply;
	}

	public void setPrepayApplySoNumbers(ArrayList<String> prepayApplySoNumbers) {
		this.prepayApplySoNumbers = prepayApplySoNumbers;
	}

	public void setReCalSubTotal(Boolean reCalSubTotal) {
		this.reCalSubTotal = reCalSubTotal;
	}

	public void setReCalTax(Boolean reCalTax) {
		this.reCalTax = reCalTax;
	}

	public void setSalesItemPks(ArrayList<SalesOrderItemPK> salesItemPks) {
		this.salesItemPks = salesItemPks;
	}

	public void setShipperItemPks(ArrayList<ShipperItemPK> shipperItemPks) {
		this.shipperItemPks = shipperItemPks;
	}

	public void setShipperNumber(String shipperNumber) {
		this.shipperNumber = shipperNumber;
	}

	public void setShipVia(String shipVia) {
		this.shipVia = shipVia;
	}

	public void setSubTotal(BigDecimal subTotal) {
		this.subTotal = subTotal;
	}

	public void setTax(BigDecimal tax) {
		this.tax = tax;
	}

	public void setTerms(String terms) {
		this.terms = terms;
	}

	public void setTracking(String tracking) {
		this.tracking = tracking;
	}
}
