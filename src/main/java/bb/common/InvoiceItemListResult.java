/*
 * Holds one line of an invoice listing as a serializable bean, pairing invoice header data
 * (customer, dates, ship-to, currency) with line data (part, quantities, prices, margin). The
 * ORDER_BY constants are sort expressions over the query aliases ar for the invoice and ari for
 * its item, and some use dotted paths into address data nested on the invoice. String fields start
 * as empty strings and BigDecimal fields start as ZERO, so getters return non-null values until a
 * setter stores null. The three Date fields start null. Every amount is stored as given; nothing
 * in the class derives one value from another.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class InvoiceItemListResult implements Serializable {
    
    /**
     * ORDER_BY_PAYDATE sorts on ar.paydate, while ORDER_BY_PAIDDATE sorts on ar.datePaid, a
     * different column; they match the separate payDate and paidDate fields.
     */
    public static final String ORDER_BY_PAYDATE = "ar.paydate";
    public static final String ORDER_BY_INVOICENUMBER = "ar.invoiceNumber";
    public static final String ORDER_BY_PARTNUMBER = "ari.partNumber";
    public static final String ORDER_BY_CUSTOMERID = "ar.customerId";
    /**
     * Two keys: invoices from the same date are then ordered by customer id.
     */
    public static final String ORDER_BY_DATEINVOICED = "ar.dateInvoiced, ar.customerId";
    public static final String ORDER_BY_PAIDDATE = "ar.datePaid";
    public static final String ORDER_BY_SALESORDERNUMBER = "ari.salesOrderNumber";
    public static final String ORDER_BY_CUSTOMERPO = "ar.customerPoNumber";
    public static final String ORDER_BY_SHIPTOID = "ar.shipTo";
    /**
     * Dotted paths reach into the ship-to address held on the invoice, so state, country and
     * territory sort without a separate join alias.
     */
    public static final String ORDER_BY_SHIPTOSTATE = "ar.shipToAddressInfo.state";
    public static final String ORDER_BY_SHIPTOCOUNTRY = "ar.shipToAddressInfo.country";
    public static final String ORDER_BY_COMPANYUNITID = "ar.companyUnitId";
    public static final String ORDER_BY_CREDITACCOUNT = "ar.creditAccount";
    public static final String ORDER_BY_SHIPPERNUMBER = "ar.shipperNumber";
    public static final String ORDER_BY_CURRENCY = "ar.currency";
    public static final String ORDER_BY_PRODUCTCODE = "ari.productCode";
    /**
     * Same pattern as the ship-to keys, but over the customer's own address rather than the
     * ship-to address.
     */
    public static final String ORDER_BY_CUSTOMERTOSTATE = "ar.customerAddressInfo.state";
    public static final String ORDER_BY_CUSTOMERTOCOUNTRY = "ar.customerAddressInfo.country";
    public static final String ORDER_BY_TERRITORY = "ar.shipToAddressInfo.territory";
    
    /**
     * Empty-string defaults let a row built with only some setters still return non-null text from
     * every getter.
     */
    private String invoiceNumber = "";
    private String invoiceItemNumber = "";
    private String partNumber = "";
    private String partType = "";
    private String partFrom = "";
    private String salesMan = "";
    private String description = "";
    private String customerId = "";
    private String customerPo = "";
    private String creditAccount = "";
    private String status = "";
    private String salesOrderNumber = "";
    private String shipperNumber = "";
    private String shipToState = "";
    private String shipToCountry = "";
    private String shipToId = "";
    private String territory = "";
    private String companyUnitId = "";
    /**
     * Numeric defaults of ZERO let callers add or compare these values without a null check,
     * unless a setter has stored null.
     */
    private BigDecimal qtyOrdered = BigDecimal.ZERO;
    private BigDecimal qtyShipped = BigDecimal.ZERO;
    private BigDecimal unitPrice = BigDecimal.ZERO;
    private BigDecimal taxRate = BigDecimal.ZERO;
    /**
     * The field and its accessors are spelled dicount; the getter and setter names follow that
     * spelling, so the bean property is dicount as well.
     */
    private BigDecimal dicount = BigDecimal.ZERO;
    private BigDecimal extPrice = BigDecimal.ZERO;
    private BigDecimal due = BigDecimal.ZERO;
    /**
     * Margin and marginPercent are only stored here; nothing in this class computes them from
     * unitPrice, qtyShipped or extPrice.
     */
    private BigDecimal margin = BigDecimal.ZERO;
    private BigDecimal marginPercent = BigDecimal.ZERO;
    /**
     * Dates start null, unlike the other fields, so callers must expect null when no invoice, pay
     * or paid date was set.
     */
    private Date paidDate = null;
    private Date dateInvoiced = null;
    private Date payDate = null;
    private String currency = "";
    private String productCode = "";
    /**
     * Spelled customerTostate with a lower-case s, and its accessors keep that spelling, which
     * differs from customerToCountry.
     */
    private String customerTostate = "";
    private String customerToCountry = "";

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getStatus() {
        return status;
    }

    public String getCreditAccount() {
        return creditAccount;
    }

    public String getCustomerPo() {
        return customerPo;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getShipperNumber() {
        return shipperNumber;
    }

    public void setShipperNumber(String shipperNumber) {
        this.shipperNumber = shipperNumber;
    }

    public BigDecimal getExtPrice() {
        return extPrice;
    }

    public BigDecimal getDicount() {
        return dicount;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public BigDecimal getUnitPrice() {
        return unitPrice;
    }

    public BigDecimal getQtyShipped() {
        return qtyShipped;
    }

    public BigDecimal getQtyOrdered() {
        return qtyOrdered;
    }

    public String getDescription() {
        return description;
    }

    public String getPartFrom() {
        return partFrom;
    }

    public String getPartType() {
        return partType;
    }

    public String getPartNumber() {
        return partNumber;
    }

    public String getInvoiceItemNumber() {
        return invoiceItemNumber;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public Date getPayDate() {
        return payDate;
    }

    public void setDateInvoiced(Date dateInvoiced) {
        this.dateInvoiced = dateInvoiced;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setCreditAccount(String creditAccount) {
        this.creditAccount = creditAccount;
    }

    public void setCustomerPo(String customerPo) {
        this.customerPo = customerPo;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    /**
     * Stored as given; extPrice is not checked against qtyShipped times unitPrice or adjusted for
     * dicount here.
     */
    public void setExtPrice(BigDecimal extPrice) {
        this.extPrice = extPrice;
    }

    public void setDicount(BigDecimal dicount) {
        this.dicount = dicount;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    public void setUnitPrice(BigDecimal unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setQtyShipped(BigDecimal qtyShipped) {
        this.qtyShipped = qtyShipped;
    }

    public void setQtyOrdered(BigDecimal qtyOrdered) {
        this.qtyOrdered = qtyOrdered;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPartFrom(String partFrom) {
        this.partFrom = partFrom;
    }

    public void setPartType(String partType) {
        this.partType = partType;
    }

    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }

    public void setInvoiceItemNumber(String invoiceItemNumber) {
        this.invoiceItemNumber = invoiceItemNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public void setPayDate(Date payDate) {
        this.payDate = payDate;
    }

    public void setSalesOrderNumber(String salesOrderNumber) {
        this.salesOrderNumber = salesOrderNumber;
    }


    /**
     * Holds the amount due for the row exactly as supplied; paying or invoicing dates do not
     * change it.
     */
    public void setDue(BigDecimal due) {
        this.due = due;
    }

    public void setMargin(BigDecimal margin) {
        this.margin = margin;
    }

    public void setMarginPercent(BigDecimal marginPercent) {
        this.marginPercent = marginPercent;
    }

    public Date getDateInvoiced() {
        return dateInvoiced;
    }

    public String getSalesOrderNumber() {
        return salesOrderNumber;
    }

    public BigDecimal getDue() {
        return due;
    }

    public BigDecimal getMargin() {
        return margin;
    }

    public BigDecimal getMarginPercent() {
        return marginPercent;
    }

    public Date getPaidDate() {
        return paidDate;
    }

    public void setPaidDate(Date paidDate) {
        this.paidDate = paidDate;
    }

    public String getShipToCountry() {
        return shipToCountry;
    }

    public void setShipToCountry(String shipToCountry) {
        this.shipToCountry = shipToCountry;
    }

    public String getShipToId() {
        return shipToId;
    }

    public void setShipToId(String shipToId) {
        this.shipToId = shipToId;
    }

    public String getShipToState() {
        return shipToState;
    }

    public void setShipToState(String shipToState) {
        this.shipToState = shipToState;
    }

    public String getCompanyUnitId() {
        return companyUnitId;
    }

    public void setCompanyUnitId(String companyUnitId) {
        this.companyUnitId = companyUnitId;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCustomerTostate() {
        return customerTostate;
    }

    public void setCustomerTostate(String customerTostate) {
        this.customerTostate = customerTostate;
    }

    public String getCustomerToCountry() {
        return customerToCountry;
    }

    public void setCustomerToCountry(String customerToCountry) {
        this.customerToCountry = customerToCountry;
    }

    public String getTerritory() {
        return territory;
    }

    public void setTerritory(String territory) {
        this.territory = territory;
    }

    /**
     * No ORDER_BY constant in this class refers to a salesman column, so this value can be shown
     * but not sorted on through these constants.
     */
    public String getSalesMan() {
        return salesMan;
    }

    public void setSalesMan(String salesMan) {
        this.salesMan = salesMan;
    }
}
