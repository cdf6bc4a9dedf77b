/*
 * Carries one purchase-order item row for a list or report: item and order fields, stock
 * quantities, two sets of reference documents, and the yearly average costs. The ORDER_BY
 * constants give sort paths, with item properties under the alias poi and order properties under
 * po. Most members only store and return values. The two growth getters are the only derived
 * values: each converts costPerUnit by the exchange rate and passes it, with one of the yearly
 * averages, to BB2Util.getAvgCostGrowth. Some fields have defaults (zero, one, "" or an empty set)
 * so that those getters return a value before any setter runs.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class PurchaseOrderItemListResult implements Serializable
{
	/**
	 * The key paths go through poi.pk, so the order number and item number together form the item
	 * key.
	 */
	public static final String ORDER_BY_PONUMBER = "poi.pk.purchaseOrderNumber";
	public static final String ORDER_BY_POITEMNUMBER = "poi.pk.purchaseOrderItemNumber";
	
	public static final String ORDER_BY_PODATE = "po.poDate";
	/**
	 * Some sort keys name a property that differs from the field they sort: delivery date sorts by
	 * poi.dateRequired, extended price by poi.apNet (147) and last receive date by poi.actual
	 * (152).
	 */
	public static final String ORDER_BY_DELEVERYDATE = "poi.dateRequired";
	public static final String ORDER_BY_ARRIVEDATE = "poi.arriveDate";
	
	public static final String ORDER_BY_VENDORID = "po.vendorId";
	public static final String ORDER_BY_PARTPK = "poi.partNumber";
	public static final String ORDER_BY_BUYER = "po.buyer";
	public static final String ORDER_BY_PROJECT = "po.projectName";
	public static final String ORDER_BY_REQUESTER = "po.requester";
	public static final String ORDER_BY_SHIPTO = "po.shipToId";
	public static final String ORDER_BY_ORDERQTY = "poi.quantityOrdered";
	public static final String ORDER_BY_RECEIVEDQTY = "poi.quantityReceived";
	public static final String ORDER_BY_COSTPERUNIT = "poi.costPerUnit";
	public static final String ORDER_BY_DISCOUNT = "poi.discount";
	public static final String ORDER_BY_EXTENDPRICE = "poi.apNet";
	public static final String ORDER_BY_APOPEN = "poi.apOpen";
	public static final String ORDER_BY_APRECEIVED = "poi.apReceived";

	public static final String ORDER_BY_RELATEDDOC = "po.relatedDoc";
	public static final String ORDER_BY_LASTRECEIVEDATE = "poi.actual";
	public static final String ORDER_BY_ACCOUNTNUMBER = "po.debitAccount";
	public static final String ORDER_BY_COMPANYNUITID = "po.companyUnitId";
	public static final String ORDER_BY_CURRENCY = "po.currency";
	public static final String ORDER_BY_PRODUCTCODE = "poi.productCode";
	
	public static final String ORDER_BY_ORIGINALDATE = "poi.original";
	
	private String poNumber;
	private String poItemNumber;
    private BB2Part partPk;
    private String itemDescription;
    private BigDecimal orderQty;
    private BigDecimal receivedQty;
    /**
     * Both work-order received amounts start at zero instead of null, so a row that never had them
     * set still reports zero.
     */
    private BigDecimal receivedToWo = BigDecimal.ZERO;
    
    private BigDecimal receivedToWoTotal = BigDecimal.ZERO;
    
    private BigDecimal costPerUnit;
    private BigDecimal itemTotalTax;
    private BigDecimal discount;
    private BigDecimal extendPrice;
    private String vendorId;
    private Date deleveryDate;
    private Date arriveDate;
    /**
     * delayDays is not computed here; it is whatever the setter was given, and null until then.
     */
    private Integer delayDays;
    private String poItemStatus;
    private Date poDate;
    private String unit;
    private String buyer;
    private String project;
    private String requester;
    private BigDecimal apOpen;
    private BigDecimal apReceived;
    private String shipto;
    private String currency;
    private String relatedDoc;
    private Date lastReceiveDate;
    private String accountNumber;
    private String companyUnitId;
    /**
     * productCode defaults to "", unlike the other strings, which default to null.
     */
    private String productCode="";
    private BigDecimal onHandQty;
    private BigDecimal onOrderQty;
    private BigDecimal onDemandQty;
    private BigDecimal sipQty;
    private BigDecimal sitQty;
    private BigDecimal wipQty;
    
    /**
     * Both reference-document sets are raw, untyped and start empty; the getters return the stored
     * set itself, so adding to it changes this row.
     */
    private Set refDocOnes = new HashSet();
    private Set refDocTwoes = new HashSet();
    
    private Date originalDate;
    
    /**
     * The averages default to zero and are the second argument of the growth getters; what a zero
     * average yields is up to BB2Util.getAvgCostGrowth.
     */
    private BigDecimal avgCostLastYear = BigDecimal.ZERO;
    private BigDecimal avgCostYearBeforeLast = BigDecimal.ZERO;
    
    /**
     * Defaults to one, so dividing by it leaves costPerUnit unchanged until a real rate is set.
     */
    private BigDecimal exchange = BigDecimal.ONE;
    
    public Date getOriginalDate() {
		return originalDate;
	}

	public void setOriginalDate(Date originalDate) {
		this.originalDate = originalDate;
	}

 
	/**
	 * The status is a free string with no check against any fixed set of values.
	 */
	public String getPoItemStatus() {
		return poItemStatus;
	}

	


	
  
	public Date getDeleveryDate() {
		return deleveryDate;
	}

	public String getVendorId() {
		return vendorId;
	}

	public BigDecimal getExtendPrice() {
		return extendPrice;
	}

	

	public BigDecimal getCostPerUnit() {
		return costPerUnit;
	}

	public BigDecimal getReceivedQty() {
		return receivedQty;
	}

	public BigDecimal getItemTotalTax() {
		return itemTotalTax;
	}

	public BigDecimal getOrderQty() {
		return orderQty;
	}

	public String getItemDescription() {
		return itemDescription;
	}

	/**
	 * BB2Part is held by reference as given to setPartPk.
	 */
	public BB2Part getPartPk() {
		return partPk;
	}

	public String getPoItemNumber() {
		return poItemNumber;
	}

	 public void setPoNumber(String poNumber) {
		this.poNumber = poNumber;
	}

	public void setItemTotalTax(BigDecimal itemTotalTax) {
		this.itemTotalTax = itemTotalTax;
	}

	public void setPoItemStatus(String poItemStatus) {
		this.poItemStatus = poItemStatus;
	}

	
	public void setDeleveryDate(Date deleveryDate) {
		this.deleveryDate = deleveryDate;
	}

	public void setVendorId(String vendorId) {
		this.vendorId = vendorId;
	}

	public void setExtendPrice(BigDecimal extendPrice) {
		this.extendPrice = extendPrice;
	}

	public void setCostPerUnit(BigDecimal costPerUnit) {
		this.costPerUnit = costPerUnit;
	}

	

	public void setReceivedQty(BigDecimal receivedQty) {
		this.receivedQty = receivedQty;
	}

	public void setOrderQty(BigDecimal orderQty) {
		this.orderQty = orderQty;
	}

	public void setItemDescription(String itemDescription) {
		this.itemDescription = itemDescription;
	}

	public void setPartPk(BB2Part partPk) {
		this.partPk = partPk;
	}

	public void setPoItemNumber(String poItemNumber) {
		this.poItemNumber = poItemNumber;
	}

	

	public void setDiscount(BigDecimal discount) {
		this.discount = discount;
	}

	

	

	public void setPoDate(Date poDate) {
		this.poDate = poDate;
	}

	public void setBuyer(String buyer) {
		this.buyer = buyer;
	}

	 public void setUnit(String unit) {
		this.unit = unit;
	}

	public void setProject(String project) {
		this.project = project;
	}

	public void setRequester(String requester) {
		this.requester = requester;
	}

	public void setDelayDays(Integer delayDays) {
		this.delayDays = delayDays;
	}

	

	public String getPoNumber() {
		return poNumber;
	}

	

	public BigDecimal getDiscount() {
		return discount;
	}

	

	public Date getPoDate() {
		return poDate;
	}

	
	
	public  String getBuyer() {
		return buyer;
	}

	public String getUnit() {
		return unit;
	}

	public String getProject() {
		return project;
	}

	public  String getRequester() {
		return requester;
	}

	

	public Integer getDelayDays() {
		return delayDays;
	}

	public BigDecimal getApOpen() {
		return apOpen;
	}

	public void setApOpen(BigDecimal apOpen) {
		this.apOpen = apOpen;
	}

	public BigDecimal getApReceived() {
		return apReceived;
	}

	public void setApReceived(BigDecimal apReceived) {
		this.apReceived = apReceived;
	}

	public String getShipto() {
		return shipto;
	}

	public void setShipto(String shipto) {
		this.shipto = shipto;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public Date getArriveDate() {
		return arriveDate;
	}

	public void setArriveDate(Date arriveDate) {
		this.arriveDate = arriveDate;
	}

	public String getRelatedDoc() {
		return relatedDoc;
	}

	public void setRelatedDoc(String relatedDoc) {
		this.relatedDoc = relatedDoc;
	}

	public Date getLastReceiveDate() {
		return lastReceiveDate;
	}

	public void setLastReceiveDate(Date lastReceiveDate) {
		this.lastReceiveDate = lastReceiveDate;
	}

	public String getAccountNumber() {
		return accountNumber;
	}

	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	public String getCompanyUnitId() {
		return companyUnitId;
	}

	public void setCompanyUnitId(String companyUnitId) {
		this.companyUnitId = companyUnitId;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public BigDecimal getOnDemandQty() {
		return onDemandQty;
	}

	public void setOnDemandQty(BigDecimal onDemandQty) {
		this.onDemandQty = onDemandQty;
	}

	public BigDecimal getOnHandQty() {
		return onHandQty;
	}

	public void setOnHandQty(BigDecimal onHandQty) {
		this.onHandQty = onHandQty;
	}

	public BigDecimal getOnOrderQty() {
		return onOrderQty;
	}

	public void setOnOrderQty(BigDecimal onOrderQty) {
		this.onOrderQty = onOrderQty;
	}

	public BigDecimal getSipQty() {
		return sipQty;
	}

	public void setSipQty(BigDecimal sipQty) {
		this.sipQty = sipQty;
	}

	public BigDecimal getSitQty() {
		return sitQty;
	}

	public void setSitQty(BigDecimal sitQty) {
		this.sitQty = sitQty;
	}

	public BigDecimal getWipQty() {
		return wipQty;
	}

	public void setWipQty(BigDecimal wipQty) {
		this.wipQty = wipQty;
	}

	//// Ref Docs
	public Set getRefDocOnes() {
		return refDocOnes;
	}

	/**
	 * Replaces the whole set; passing null makes getRefDocOnes return null from then on.
	 */
	public void setRefDocOnes(Set refDocOnes) {
		this.refDocOnes = refDocOnes;
	}

	public Set getRefDocTwoes() {
		return refDocTwoes;
	}

	public void setRefDocTwoes(Set refDocTwoes) {
		this.refDocTwoes = refDocTwoes;
	}

	public BigDecimal getReceivedToWo() {
		return receivedToWo;
	}

	/**
	 * The setter can overwrite the zero default with null.
	 */
	public void setReceivedToWo(BigDecimal receivedToWo) {
		this.receivedToWo = receivedToWo;
	}

	public BigDecimal getReceivedToWoTotal() {
		return receivedToWoTotal;
	}

	public void setReceivedToWoTotal(BigDecimal receivedToWoTotal) {
		this.receivedToWoTotal = receivedToWoTotal;
	}

	public BigDecimal getAvgCostLastYear() {
		return avgCostLastYear;
	}

	public void setAvgCostLastYear(BigDecimal avgCostLastYear) {
		this.avgCostLastYear = avgCostLastYear;
	}

	public BigDecimal getAvgCostYearBeforeLast() {
		return avgCostYearBeforeLast;
	}

	public void setAvgCostYearBeforeLast(BigDecimal avgCostYearBeforeLast) {
		this.avgCostYearBeforeLast = avgCostYearBeforeLast;
	}

	// unit cost divided by the exchange rate, compared with the yearly average cost
	public BigDecimal getAvgCostGrowthLastYear() {
		// costPerUnit must be set and exchange must be non-zero, or the divide throws. Division
		// keeps 40 decimal places, rounding half up: for example, 12.5 / 1.25 gives 10 with 40
		// zero decimals, and 10 / 3 gives 3.333… cut at 40 digits. The result is then compared
		// with avgCostLastYear.
		return BB2Util.getAvgCostGrowth(costPerUnit.divide(exchange, 40 ,BigDecimal.ROUND_HALF_UP), avgCostLastYear);
	}
	
	public BigDecimal getAvgCostGrowthYearBeforeLast() {
		// Uses the same conversion as getAvgCostGrowthLastYear but compares with
		// avgCostYearBeforeLast, so the two growth figures differ only in which average they use.
		return BB2Util.getAvgCostGrowth(costPerUnit.divide(exchange, 40 ,BigDecimal.ROUND_HALF_UP), avgCostYearBeforeLast);
	}

	public BigDecimal getExchange() {
		return exchange;
	}

	public void setExchange(BigDecimal exchange) {
		// This value becomes the divisor in both growth getters; zero or null makes those getters
		// throw.
		this.exchange = exchange;
	}
	
}
