/*
 * Carries one row of a purchase-order receiver item listing as a flat serializable bean, together
 * with a table of string constants that name sortable columns. Each constant holds an
 * alias-qualified property path built from the prefixes poir, por, poi, pi and ps, and most of
 * them line up with one field of the bean. The fields are filled and read through plain setters
 * and getters that copy no value and derive none from another. Unlike OrderApprovalItemsVO, this
 * class does not override equals or hashCode.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Without its own equals or hashCode, two instances are equal only when they are the same object,
 * so a set of rows never merges duplicates by content.
 */
public class POReceiverItemListResult implements Serializable {
	/**
	 * This key is two comma-separated paths, sorting first by receiver number and then by receiver
	 * item number; every other constant names a single path.
	 */
	public static final String ORDER_BY_RECEIVERNUMBER="poir.pk.receiverNumber,poir.pk.receiverItemNumber";
	public static final String ORDER_BY_ITEMNUMBER="poir.pk.receiverItemNumber";
	public static final String ORDER_BY_PARTNUMBER="poir.partNumber";
	public static final String ORDER_BY_STATUS="poir.status";
	public static final String ORDER_BY_BUYER="por.buyer";
	public static final String ORDER_BY_DESCRIPTION="poi.description";
	public static final String ORDER_BY_RECEIVEDDATE="por.dateReceived";
	public static final String ORDER_BY_PONUMBER="poi.pk.purchaseOrderNumber";
	public static final String ORDER_BY_VENDORID="por.vendorId";
	public static final String ORDER_BY_VENDORSHIPDATE="por.vendorShipDate";
	/**
	 * Keeps the spelling ORIGIALSHIPDATE and points at poi.original; it matches the field
	 * origialShipDate.
	 */
	public static final String ORDER_BY_ORIGIALSHIPDATE="poi.original";
	public static final String ORDER_BY_POSHIPDATE="poi.dateRequired";
	public static final String ORDER_BY_QTYORDERED="poi.quantityOrdered";
	/**
	 * The two quantity-received keys use different prefixes: PORECEIVED reads poi.quantityReceived
	 * for the poReceived field, while QTYRECEIVED reads poir.quantityReceived for the qtyReceived
	 * field.
	 */
	public static final String ORDER_BY_PORECEIVED="poi.quantityReceived";
	public static final String ORDER_BY_QTYRECEIVED="poir.quantityReceived";
	public static final String ORDER_BY_COSTPERUNIT="poir.costPerUnit";
	public static final String ORDER_BY_TAXRATE="poir.taxRate";
	public static final String ORDER_BY_EXTENDEDCOST="poir.extendPrice";
	public static final String ORDER_BY_CURRENCY="por.currency";
	public static final String ORDER_BY_EXCHANGE="por.exchange";
	public static final String ORDER_BY_DISCOUNT="poir.discount";
	public static final String ORDER_BY_ACCOUNTNUMBER="por.debitAccount";
	public static final String ORDER_BY_COMPANYNUITID="por.companyUnitId";
	public static final String ORDER_BY_VENDORPACKAGE="por.vendorPackage";
	/**
	 * The prefixes pi and ps appear only here and on ORDER_BY_BUYERCODE.
	 */
	public static final String ORDER_BY_STANDARDCOST="pi.standardCost";
	public static final String ORDER_BY_LOCATION="poir.location";
	public static final String ORDER_BY_PROJECTNAME="por.projectName";
	/**
	 * Names poir.locations, the path that goes with the Map-typed locations field below.
	 */
	public static final String ORDER_BY_LOCATIONS="poir.locations";
	public static final String ORDER_BY_BUYERCODE="ps.buyerCode";
	/**
	 * Text fields start as "" rather than null, so getters on an unfilled row return an empty
	 * string.
	 */
	private String receiverNumber="";
	private String itemNumber="";
	private String status="";
	private String partNumber="";
	private String partType="";
	private String partFrom="";
	private String poNumber="";
	private String poItemNumber="";
	private String vendorId="";
	private String location="";
	private String description="";
	private String buyer="";
	private String currency="";
	private String accountNumber="";
	private String companyUnitId="";
	private String vendorPackage="";
	private String projectName="";
	/**
	 * Each of the four dates starts null and stays null until its setter runs.
	 */
	private Date vendorShipDate=null;
	private Date poShipDate=null;
	private Date origialShipDate=null;
	private Date receivedDate=null;
	/**
	 * Amounts start at BigDecimal.ZERO, except exchangeRate.
	 */
	private BigDecimal qtyOrdered=BigDecimal.ZERO;
	private BigDecimal qtyReceived=BigDecimal.ZERO;
	private BigDecimal poReceived=BigDecimal.ZERO;
	private BigDecimal extendedCost=BigDecimal.ZERO;
	private BigDecimal costPerUnit=BigDecimal.ZERO;
	private BigDecimal taxRate=BigDecimal.ZERO;
	private BigDecimal discount=BigDecimal.ZERO;
	/**
	 * Starts at BigDecimal.ONE, so a row whose rate is never set reports a one-to-one exchange.
	 */
	private BigDecimal exchangeRate=BigDecimal.ONE;
	private BigDecimal standardCost=BigDecimal.ZERO;
	/**
	 * Stored separately from standardCost and qtyReceived; no method here multiplies them, and no
	 * ORDER_BY constant covers this field.
	 */
	private BigDecimal standardExtendedCost=BigDecimal.ZERO;
	/**
	 * A raw Map with no declared key or value types, which starts as a new empty HashMap for each
	 * row.
	 */
	private Map locations=new HashMap();
	private String buyerCode="";
	private String apNumber="";
	private String apItemNumber="";
	private String apItemStatus="";
	
	public BigDecimal getPoReceived()
	{
		return poReceived;
	}

	public BigDecimal getQtyReceived()
	{
		return qtyReceived;
	}

	public BigDecimal getQtyOrdered()
	{
		return qtyOrdered;
	}

	public String getPoNumber(){
		return poNumber;
	}
	public Date getReceivedDate(){
		return receivedDate;
	}
	
	public String getPartFrom(){
		return partFrom;
	}
	public String getPartType(){
		return partType;
	}
	public String getPartNumber(){
		return partNumber;
	}
	public String getStatus(){
		return status;
	}
	
	public String getItemNumber(){
		return itemNumber;
	}

	/**
	 * Like every setter here, stores the argument as given, null included, with no check.
	 */
	public void setReceiverNumber(String string)
	{
		receiverNumber = string;
	}

	public void setPoReceived(BigDecimal bigDecimal)
	{
		poReceived = bigDecimal;
	}

	public void setQtyReceived(BigDecimal bigDecimal)
	{
		qtyReceived = bigDecimal;
	}

	public void setQtyOrdered(BigDecimal bigDecimal)
	{
		qtyOrdered = bigDecimal;
	}

	public void setPoNumber(String string)
	{
		poNumber = string;
	}

	public void setReceivedDate(Date date)
	{
		receivedDate = date;
	}

	public void setPartFrom(String string)
	{
		partFrom = string;
	}

	public void setPartType(String string)
	{
		partType = string;
	}

	public void setPartNumber(String string)
	{
		partNumber = string;
	}

	public void setStatus(String string)
	{
		status = string;
	}

	public void setItemNumber(String string)
	{
		itemNumber = string;
	}

	public void setVendorId(String string)
	{
		vendorId = string;
	}

	public void setLocation(String string)
	{
		location = string;
	}

	public void setDescription(String string)
	{
		description = string;
	}

	public void setBuyer(String string)
	{
		buyer = string;
	}

	public void setVendorShipDate(Date date)
	{
		vendorShipDate = date;
	}

	public void setPoShipDate(Date date)
	{
		poShipDate = date;
	}

	public void setOrigialShipDate(Date date)
	{
		origialShipDate = date;
	}

	public void setExtendedCost(BigDecimal bigDecimal)
	{
		extendedCost = bigDecimal;
	}

	public void setCostPerUnit(BigDecimal bigDecimal)
	{
		costPerUnit = bigDecimal;
	}

	public String getReceiverNumber()
	{
		return receiverNumber;
	}

	public String getVendorId()
	{
		return vendorId;
	}

	public String getLocation()
	{
		return location;
	}

	public String getDescription()
	{
		return description;
	}

	public String getBuyer()
	{
		return buyer;
	}

	public Date getVendorShipDate()
	{
		return vendorShipDate;
	}

	public Date getPoShipDate()
	{
		return poShipDate;
	}

	public Date getOrigialShipDate()
	{
		return origialShipDate;
	}

	public BigDecimal getExtendedCost()
	{
		return extendedCost;
	}

	public BigDecimal getCostPerUnit()
	{
		return costPerUnit;
	}
	public BigDecimal getTaxRate()
	{
		return taxRate;
	}

	public void setTaxRate(BigDecimal decimal)
	{
		taxRate = decimal;
	}

	public String getCurrency()
	{
		return currency;
	}

	public void setCurrency(String string)
	{
		currency = string;
	}

	public BigDecimal getExchangeRate()
	{
		return exchangeRate;
	}

	public void setExchangeRate(BigDecimal bigDecimal)
	{
		exchangeRate = bigDecimal;
	}

	public BigDecimal getDiscount()
	{
		return discount;
	}

	public void setDiscount(BigDecimal bigDecimal)
	{
		discount = bigDecimal;
	}

	public String getAccountNumber()
	{
		return accountNumber;
	}

	public void setAccountNumber(String string)
	{
		accountNumber = string;
	}

	public String getCompanyUnitId()
	{
		return companyUnitId;
	}

	public void setCompanyUnitId(String string)
	{
		companyUnitId = string;
	}

	public String getVendorPackage()
	{
		return vendorPackage;
	}

	public void setVendorPackage(String string)
	{
		vendorPackage = string;
	}

	public BigDecimal getStandardCost()
	{
		return standardCost;
	}

	public void setStandardCost(BigDecimal bigDecimal)
	{
		standardCost = bigDecimal;
	}

	public BigDecimal getStandardExtendedCost()
	{
		return standardExtendedCost;
	}

	public void setStandardExtendedCost(BigDecimal bigDecimal)
	{
		standardExtendedCost = bigDecimal;
	}

	public String getProjectName()
	{
		return projectName;
	}

	public void setProjectName(String string)
	{
		projectName = string;
	}

	/**
	 * Returns the stored map itself, not a copy, so changes a caller makes to it change this row.
	 */
	public Map getLocations()
	{
		return locations;
	}

	/**
	 * Replaces the map outright; passing null makes getLocations return null.
	 */
	public void setLocations(Map map)
	{
		locations = map;
	}

	public String getBuyerCode()
	{
		return buyerCode;
	}

	public void setBuyerCode(String string)
	{
		buyerCode = string;
	}
	
	/**
	 * None of the ap* fields, partType, partFrom or poItemNumber has a matching ORDER_BY constant.
	 */
	public String getApItemNumber() {
		return apItemNumber;
	}

	public void setApItemNumber(String apItemNumber) {
		this.apItemNumber = apItemNumber;
	}

	public String getApItemStatus() {
		return apItemStatus;
	}

	public void setApItemStatus(String apItemStatus) {
		this.apItemStatus = apItemStatus;
	}

	public String getApNumber() {
		return apNumber;
	}

	public void setApNumber(String apNumber) {
		this.apNumber = apNumber;
	}

	public String getPoItemNumber() {
		return poItemNumber;
	}

	public void setPoItemNumber(String poItemNumber) {
		this.poItemNumber = poItemNumber;
	}
}
