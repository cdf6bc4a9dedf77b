/*
 * Serializable return-material request header that extends VO. It holds customer, bill-to and
 * ship-to address objects, shipping and trade terms, currency, money totals, dates, linked numbers
 * and a set of items. Every field has a getter and none has a setter, so this class never writes
 * any of them. The item set starts empty and all other fields start null. rmaNumber, rrmaNumber,
 * invoiceNumber and salesOrderNumber are plain strings, and nothing here checks them against each
 * other.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class RequestForRMAVO extends VO implements Serializable {

	private Date adate;
	private String approvedBy;
	private Date approvedTime;
	private CustomerVendorAddressInfoVO billToAddressInfo;
	private String billToId;
	private String carrier;
	private String carrierAcct;
	private String changeOrder;
	private String coComments;
	private String comments;
	private String companyUnitId;
	private String contact;
	private String currency;
	/**
	 * customerId and customerAddressInfo are stored separately, and nothing here keeps the id and
	 * the address object in step.
	 */
	private CustomerVendorAddressInfoVO customerAddressInfo;
	private String customerId;
	private String debitAccount;
	/**
	 * grantTotal, subTotal, totalFreight and totalTax are separate stored values, and nothing here
	 * derives one from the others.
	 */
	private BigDecimal grantTotal;
	private String incoterm;
	private String incotermPlacePort;
	private String invoiceNumber;
	private String language;
	private Date original;
	private String privateNotes;
	private String projectName;
	private String rmaNumber;
	/**
	 * Starts as an empty HashSet, and no code in this class replaces it, so getRrmaItem returns
	 * this same set rather than null. The raw Set type leaves element types unchecked at compile
	 * time.
	 */
	private Set rrmaItem = new HashSet();
	private String rrmaNumber;
	private String salesCodeId;
	private String salesOrderNumber;
	private String salesman;
	private CustomerVendorAddressInfoVO shipToAddressInfo;
	private String shipVia;
	private String status;
	private BigDecimal subTotal;
	private String terms;
	private BigDecimal totalFreight;
	private BigDecimal totalTax;

	public Date getAdate() {
		return adate;
	}

	public String getApprovedBy() {
		return approvedBy;
	}

	public Date getApprovedTime() {
		return approvedTime;
	}

	public CustomerVendorAddressInfoVO getBillToAddressInfo() {
		return billToAddressInfo;
	}

	public String getBillToId() {
		return billToId;
	}

	public String getCarrier() {
		return carrier;
	}

	public String getCarrierAcct() {
		return carrierAcct;
	}

	public String getChangeOrder() {
		return changeOrder;
	}

	public String getCoComments() {
		return coComments;
	}

	public String getComments() {
		return comments;
	}

	public String getCompanyUnitId() {
		return companyUnitId;
	}

	public String getContact() {
		return contact;
	}

	public String getCurrency() {
		return currency;
	}

	public CustomerVendorAddressInfoVO getCustomerAddressInfo() {
		return customerAddressInfo;
	}

	public String getCustomerId() {
		return customerId;
	}

	public String getDebitAccount() {
		return debitAccount;
	}

	public BigDecimal getGrantTotal() {
		return grantTotal;
	}

	public String getIncoterm() {
		return incoterm;
	}

	public String getIncotermPlacePort() {
		return incotermPlacePort;
	}

	public String getInvoiceNumber() {
		return invoiceNumber;
	}

	public String getLanguage() {
		return language;
	}

	public Date getOriginal() {
		return original;
	}

	public String getPrivateNotes() {
		return privateNotes;
	}

	public String getProjectName() {
		return projectName;
	}

	public String getRmaNumber() {
		return rmaNumber;
	}

	/**
	 * Hands out the live set rather than a copy, so callers add or remove items on this object
	 * through the returned reference.
	 */
	public Set getRrmaItem() {
		return rrmaItem;
	}

	public String getRrmaNumber() {
		return rrmaNumber;
	}

	public String getSalesCodeId() {
		return salesCodeId;
	}

	public String getSalesOrderNumber() {
		return salesOrderNumber;
	}

	public String getSalesman() {
		return salesman;
	}

	public CustomerVendorAddressInfoVO getShipToAddressInfo() {
		return shipToAddressInfo;
	}

	public String getShipVia() {
		return shipVia;
	}

	public String getStatus() {
		return status;
	}

	public BigDecimal getSubTotal() {
		return subTotal;
	}

	public String getTerms() {
		return terms;
	}

	public BigDecimal getTotalFreight() {
		return totalFreight;
	}

	public BigDecimal getTotalTax() {
		return totalTax;
	}
}
