/*
 * Collects the values needed to create a debit memo against an RTV shipper. These are the vendor,
 * the vendor invoice number, date and total, the batch, currency, terms and debit account,
 * freight, the amount to pay, notes and comments, and the shipper items involved. Every field is
 * set through a setter that stores the value unchanged, and the class is Serializable.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

public class MakeDebitMemoAgent implements Serializable {

	private String batchNumber;
	private String currency;
	private String debitAccount;
	private String debitMemoComments;
	private String debitMemoNotes;
	private Date dmDate;
	/**
	 * freight, payThisTotal and vendorInvoiceTotal are BigDecimals, so money amounts stay exact
	 * and each is null until set.
	 */
	private BigDecimal freight;
	private String glSummary;
	private BigDecimal payThisTotal;
	/**
	 * setRtvShipperItemPks stores the caller's list itself, not a copy, so adding to or removing
	 * from that list later changes what this agent holds. Serializing the agent also serializes
	 * each element, so each RtvShipperItemPK must be Serializable.
	 */
	private ArrayList<RtvShipperItemPK> rtvShipperItemPks;
	/**
	 * The shipper number is kept beside the item keys, so the agent carries both the shipper and
	 * its chosen lines.
	 */
	private String rtvShipperNumber;
	private String terms;
	private String vendorId;
	private Date vendorInvoiceDate;
	private String vendorInvoiceNumber;
	private BigDecimal vendorInvoiceTotal;

	public void setBatchNumber(String batchNumber) {
		this.batchNumber = batchNumber;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public void setDebitAccount(String debitAccount) {
		this.debitAccount = debitAccount;
	}

	public void setDebitMemoComments(String debitMemoComments) {
		this.debitMemoComments = debitMemoComments;
	}

	public void setDebitMemoNotes(String debitMemoNotes) {
		this.debitMemoNotes = debitMemoNotes;
	}

	public void setDmDate(Date dmDate) {
		this.dmDate = dmDate;
	}

	public void setFreight(BigDecimal freight) {
		this.freight = freight;
	}

	public void setGlSummary(String glSummary) {
		this.glSummary = glSummary;
	}

	public void setPayThisTotal(BigDecimal payThisTotal) {
		this.payThisTotal = payThisTotal;
	}

	public void setRtvShipperItemPks(ArrayList<RtvShipperItemPK> rtvShipperItemPks) {
		this.rtvShipperItemPks = rtvShipperItemPks;
	}

	public void setRtvShipperNumber(String rtvShipperNumber) {
		this.rtvShipperNumber = rtvShipperNumber;
	}

	public void setTerms(String terms) {
		this.terms = terms;
	}

	public void setVendorId(String vendorId) {
		this.vendorId = vendorId;
	}

	public void setVendorInvoiceDate(Date vendorInvoiceDate) {
		this.vendorInvoiceDate = vendorInvoiceDate;
	}

	public void setVendorInvoiceNumber(String vendorInvoiceNumber) {
		this.vendorInvoiceNumber = vendorInvoiceNumber;
	}

	public void setVendorInvoiceTotal(BigDecimal vendorInvoiceTotal) {
		this.vendorInvoiceTotal = vendorInvoiceTotal;
	}
}
