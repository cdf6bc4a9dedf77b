/*
 * Carries one row of a sales-order item listing that mixes order-level data (sort paths prefixed
 * so.), item-level data (soi.) and address data (ab.), and supplies the ORDER_BY strings a caller
 * can sort such rows by. Apart from getSubTotal and the empty constructor, every method only reads
 * or writes one field. String fields declared with an initializer start as empty strings and the
 * two Set fields start as empty HashSets. Every other field starts as null until a setter fills
 * it. No equals or hashCode is defined, so two rows compare by identity.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class SalesOrderItemListResult implements Serializable {

    /**
     * This constant holds two comma-separated paths: sorting by it orders rows by order number,
     * then by item number within an order. It must be inserted whole into an ordering clause
     * rather than treated as a single property.
     */
    public static final String ORDER_BY_SONUMBER = "soi.pk.salesOrderNumber, soi.pk.salesOrderItemNumber";

    public static final String ORDER_BY_SODATE = "so.salesOrderDate";

    public static final String ORDER_BY_DELIVERYDATE = "soi.deliveryDate";

    public static final String ORDER_BY_ARRIVEDATE = "soi.arriveDate";

    public static final String ORDER_BY_CUSTOMERID = "so.customerId";

    public static final String ORDER_BY_PARTPK = "soi.partNumber";

    public static final String ORDER_BY_ITEMDESCRIPTION = "soi.salesItemDescription";

    /**
     * The sort path here (soi.original) does not match the field name originalDelivery, so sort
     * keys cannot be derived from field names. The same holds for ORDER_BY_PARTORASSY (soi.bill),
     * ORDER_BY_LASTSHIPPEDDATE (soi.actual) and ORDER_BY_ACCOUNTNUMBER (so.creditAccount).
     */
    public static final String ORDER_BY_ORIGINALDELIVERY = "soi.original";

    public static final String ORDER_BY_SHIPVIA = "soi.shipVia";

    public static final String ORDER_BY_SALESMAN = "so.salesman";

    public static final String ORDER_BY_CUSTOMERPO = "so.customerPo";

    public static final String ORDER_BY_STATUS = "soi.status";

    public static final String ORDER_BY_PARTORASSY = "soi.bill";

    public static final String ORDER_BY_PRODUCTCODE = "soi.productCode";

    public static final String ORDER_BY_LASTSHIPPEDDATE = "soi.actual";

    public static final String ORDER_BY_PROJECTNAME = "so.projectName";

    public static final String ORDER_BY_SALESCODEID = "so.salesCodeId";

    public static final String ORDER_BY_ACCOUNTNUMBER = "so.creditAccount";

    public static final String ORDER_BY_COMPANYNUITID = "so.companyUnitId";

    /**
     * Region, territory and country sort on the ab alias rather than on the order or item, so they
     * only work where the listing query defines an alias named ab.
     */
    public static final String ORDER_BY_REGINON = "ab.region";

    public static final String ORDER_BY_TERRITORY = "ab.territory";

    public static final String ORDER_BY_COUNTRY = "ab.country";

    public static final String ORDER_BY_RELATEDDOC = "so.relatedDocument";
    
    public static final String ORDER_BY_COMMODITYCODE = "soi.commodityCode";

    public static final String ORDER_BY_INCOTERMPLACEPORT = "so.incotermPlacePort";

    public static final String ORDER_BY_INCOTERM = "so.incoterm";
    
    
    // so number
    private String soNumber;

    // so item number
    private String soItemNumber;

    // part number
    private PartPK partPk;

    // Product code
    private String productCode;

    // Project name
    private String projectName;

    private String itemDescription;

    // so date
    private Date soDate;

    /**
     * Kept separate from originalDelivery and arriveDate; each date has its own setter, and
     * nothing here keeps them in any order.
     */
    private Date deliveryDate;

    //Arrive date
    private Date arriveDate;

    //Delay Days
    private Integer delayDays;

    // Order qty
    private BigDecimal orderedQty;

    // Shipped qty
    private BigDecimal shippedQty;

    /**
     * Kept apart from sipQty; each has its own accessors, and neither is derived from the other
     * here.
     */
    private BigDecimal soSipQty;

    // Price per unit
    private BigDecimal pricePerUnit;

    private BigDecimal discount;

    // Customer id
    private String customerId;

    // customer po
    private String customerPo;

    private String salesman;

    private String salesCodeId;

    private String shipVia;

    private String status;

    /**
     * Like every BigDecimal field here, these quantities stay null rather than zero until set, so
     * arithmetic on them needs a null check; only getSubTotal does that check itself.
     */
    private BigDecimal onHandQty;

    private BigDecimal onOrderQty;

    private BigDecimal onDemandQty;

    private String partFrom;

    private String unit;

    /**
     * sipQty and sitQty are independent values with separate setters, and nothing here relates
     * them to orderedQty or shippedQty.
     */
    private BigDecimal sipQty;

    private BigDecimal sitQty;

    private Date originalDelivery;

    private BigDecimal wipQty;

    private BigDecimal shortAgeQty;

    //total extend price
    private BigDecimal extendPrice;

    // Invoice shipped amount
    private BigDecimal accountReceivableShip;

    // Invoice open amount
    private BigDecimal accountReceivableOpen;

    // sales order currency
    private String currency;

    private String partOrAssy;

    private String mpn;

    private String mfg;

    private Date lastShippedDate;
    
    private String accountNumber;

    /**
     * Declared public, unlike most fields, so it can be read or written directly as well as
     * through getRegion and setRegion; the same goes for lastInvoiceNumber and invoiceStatus.
     */
    public String region;

    // account receivable
    public String lastInvoiceNumber;

    public String invoiceStatus;
    
    private String companyUnitId;

    /**
     * Raw, untyped sets that start empty, so the getters return an empty set rather than null
     * unless a setter is passed null. The setters store the caller's set itself, so later changes
     * to that set show through.
     */
    private Set refDocOnes = new HashSet();

    private Set refDocTwoes = new HashSet();


    /**
     * Builds a row with every field at its default; rows are filled entirely through setters.
     */
    public SalesOrderItemListResult() {
    }

    /**
     * Returns the live set, so adding to it changes this row.
     */
    public Set getRefDocOnes() {
        return refDocOnes;
    }

    public void setRefDocOnes(Set refDocOnes) {
        this.refDocOnes = refDocOnes;
    }

    public Set getRefDocTwoes() {
        return refDocTwoes;
    }

    public void setRefDocTwoes(Set refDocTwoes) {
        this.refDocTwoes = refDocTwoes;
    }

    public String getRelatedDoc() {
        return relatedDoc;
    }

    public void setRelatedDoc(String relatedDoc) {
        this.relatedDoc = relatedDoc;
    }

    /**
     * Starts as an empty string, so getRelatedDoc returns "" rather than null on a row where it
     * was never set.
     */
    private String relatedDoc = "";

    public Date getLastShippedDate() {
        return lastShippedDate;
    }

    public void setLastShippedDate(Date lastShippedDate) {
        this.lastShippedDate = lastShippedDate;
    }

    public String getMpn() {
        return mpn;
    }

    public void setMpn(String mpn) {
        this.mpn = mpn;
    }

    public String getMfg() {
        return mfg;
    }

    public void setMfg(String mfg) {
        this.mfg = mfg;
    }

    public String getPartOrAssy() {
        return partOrAssy;
    }

    public void setPartOrAssy(String partOrAssy) {
        this.partOrAssy = partOrAssy;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public BigDecimal getAccountReceivableOpen() {
        return accountReceivableOpen;
    }

    public void setAccountReceivableOpen(BigDecimal accountReceivableOpen) {
        this.accountReceivableOpen = accountReceivableOpen;
    }

    public BigDecimal getAccountReceivableShip() {
        return accountReceivableShip;
    }

    public void setAccountReceivableShip(BigDecimal accountReceivableShip) {
        this.accountReceivableShip = accountReceivableShip;
    }

    public BigDecimal getExtendPrice() {
        return extendPrice;
    }

    public void setExtendPrice(BigDecimal extendPrice) {
        this.extendPrice = extendPrice;
    }

    public BigDecimal getOnDemandQty() {
        return onDemandQty;
    }

    public String getStatus() {
        return status;
    }

    public String getShipVia() {
        return shipVia;
    }

    public String getCustomerPo() {
        return customerPo;
    }

    public String getCustomerId() {
        return customerId;
    }

    public BigDecimal getDiscount() {
        return discount;
    }

    public BigDecimal getPricePerUnit() {
        return pricePerUnit;
    }

    public BigDecimal getShippedQty() {
        return shippedQty;
    }

    public BigDecimal getOrderedQty() {
        return orderedQty;
    }

    public Date getDeliveryDate() {
        return deliveryDate;
    }

    public Date getSoDate() {
        return soDate;
    }

    public String getItemDescription() {
        return itemDescription;
    }

    public PartPK getPartPk() {
        return partPk;
    }

    public String getSoItemNumber() {
        return soItemNumber;
    }

    public void setSoNumber(String soNumber) {
        this.soNumber = soNumber;
    }

    public void setOnDemandQty(BigDecimal onDemandQty) {
        this.onDemandQty = onDemandQty;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setShipVia(String shipVia) {
        this.shipVia = shipVia;
    }

    public void setCustomerPo(String customerPo) {
        this.customerPo = customerPo;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setDiscount(BigDecimal discount) {
        this.discount = discount;
    }

    public void setPricePerUnit(BigDecimal pricePerUnit) {
        this.pricePerUnit = pricePerUnit;
    }

    public void setShippedQty(BigDecimal shippedQty) {
        this.shippedQty = shippedQty;
    }

    public void setOrderedQty(BigDecimal orderedQty) {
        this.orderedQty = orderedQty;
    }

    public void setDeliveryDate(Date deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public void setSoDate(Date soDate) {
        this.soDate = soDate;
    }

    public void setItemDescription(String itemDescription) {
        this.itemDescription = itemDescription;
    }

    public void setPartPk(PartPK partPk) {
        this.partPk = partPk;
    }

    public void setSoItemNumber(String soItemNumber) {
        this.soItemNumber = soItemNumber;
    }

    public void setPartFrom(String partFrom) {
        this.partFrom = partFrom;
    }

    public void setSalesman(String salesman) {
        this.salesman = salesman;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setSipQty(BigDecimal sipQty) {
        this.sipQty = sipQty;
    }


    public void setOriginalDelivery(Date originalDelivery) {
        this.originalDelivery = originalDelivery;
    }

    public void setWipQty(BigDecimal wipQty) {
        this.wipQty = wipQty;
    }


    public void setDelayDays(Integer delayDays) {
        this.delayDays = delayDays;
    }

    public void setShortAgeQty(BigDecimal shortAgeQty) {
        this.shortAgeQty = shortAgeQty;
    }

    public String getSoNumber() {
        return soNumber;
    }

    public String getPartFrom() {
        return partFrom;
    }

    public String getSalesman() {
        return salesman;
    }

    public String getUnit() {
        return unit;
    }

    public BigDecimal getSipQty() {
        return sipQty;
    }

    public Date getOriginalDelivery() {
        return originalDelivery;
    }

    public BigDecimal getWipQty() {
        return wipQty;
    }

    public Integer getDelayDays() {
        return delayDays;
    }

    public BigDecimal getShortAgeQty() {
        return shortAgeQty;
    }

    public BigDecimal getSitQty() {
        return sitQty;
    }

    public void setSitQty(BigDecimal sitQty) {
        this.sitQty = sitQty;
    }

    public BigDecimal getSoSipQty() {
        return soSipQty;
    }

    public void setSoSipQty(BigDecimal soSipQty) {
        this.soSipQty = soSipQty;
    }

    public Date getArriveDate() {
        return arriveDate;
    }

    public void setArriveDate(Date arriveDate) {
        this.arriveDate = arriveDate;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getSalesCodeId() {
        return salesCodeId;
    }

    public void setSalesCodeId(String salesCodeId) {
        this.salesCodeId = salesCodeId;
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

    public String getInvoiceStatus() {
        return invoiceStatus;
    }

    public void setInvoiceStatus(String invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }

    public String getLastInvoiceNumber() {
        return lastInvoiceNumber;
    }

    public void setLastInvoiceNumber(String lastInvoiceNumber) {
        this.lastInvoiceNumber = lastInvoiceNumber;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Starts as an empty string and, unlike territory and country, has no ORDER_BY constant.
     */
    private String state = "";

    public String getTerritory() {
        return territory;
    }

    public void setTerritory(String territory) {
        this.territory = territory;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * These start as empty strings, so their getters return "" rather than null until set; a
     * setter can still store null.
     */
    private String territory = "";

    private String country = "";

    private String comment = "";

    private String commodityCode = "";

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCommodityCode() {
        return commodityCode;
    }

    public void setCommodityCode(String commodityCode) {
        this.commodityCode = commodityCode;
    }

    private String incotermPlacePort = "";

    private String incoterm = "";

    public void setIncoterm(String incoterm) {
        this.incoterm = incoterm;
    }

    public String getIncoterm() {
        return incoterm;
    }

    public String getIncotermPlacePort() {
        return incotermPlacePort;
    }

    public void setIncotermPlacePort(String incotermPlacePort) {
        this.incotermPlacePort = incotermPlacePort;
    }

    // price per unit * ordered qty, less the discount given in percent
    public BigDecimal getSubTotal() {
        // Each null input counts as zero: a missing price or quantity gives a subtotal of zero,
        // and a missing discount means no reduction.
        BigDecimal price = pricePerUnit == null ? BigDecimal.ZERO : pricePerUnit;
        BigDecimal qty = orderedQty == null ? BigDecimal.ZERO : orderedQty;
        BigDecimal disc = discount == null ? BigDecimal.ZERO : discount;
        // Worked example: price 10, qty 3 and discount 15 give 15/100 = 0.15, 1 - 0.15 = 0.85, 10
        // * 3 = 30, and 30 * 0.85 = 25.50. Dividing by 100 always ends in a finite decimal, so
        // this unbounded divide does not throw. A discount over 100 makes the factor negative and
        // so the subtotal negative, and the result's scale grows with the scales of the inputs.
        return price.multiply(qty).multiply(BigDecimal.ONE.subtract((disc.divide(new BigDecimal(100)))));
    }
}
