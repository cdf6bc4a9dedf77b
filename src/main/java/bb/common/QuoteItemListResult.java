/*
 * Serves as a flat, serializable row for a list of quote lines. It combines quote and customer
 * data, part details, pricing, stock, demand, sip and wip quantities and currency, plus named sort
 * keys. Unlike the purchase-order row, no field has an initializer, so every reference field
 * starts null and stays null until its setter runs. Values are copied in and out unchanged, with
 * no computed fields.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class QuoteItemListResult implements Serializable {
    /**
     * The sort keys are dotted paths under two prefixes: qti for line-level properties, including
     * the two parts of its pk, and qt for quote-level ones such as quoteDate and customerId.
     */
    public static final String ORDER_BY_QTNUMBER = "qti.pk.quoteNumber";
    public static final String ORDER_BY_PARTPK ="qti.partNumber"; 
    public static final String ORDER_BY_CUSTOMERID ="qt.customerId";
    public static final String ORDER_BY_QTITEMNUMBER ="qti.pk.quoteItemNumber";
    public static final String ORDER_BY_QTDATE = "qt.quoteDate";
    public static final String ORDER_BY_STATUS ="qti.status";
    public static final String ORDER_BY_CUSTOMERRFQNUMBER ="qt.customerRefNumber";
    /**
     * Every field here starts null, not empty or zero. Code that concatenates the strings or does
     * arithmetic on the amounts of a partly filled row must check for null first.
     */
    private String qtNumber;
    private String qtItemNumber;
    /**
     * Typed as PartPK, while the purchase-order row type uses BB2Part for its part field.
     */
    private PartPK partPk;
    private String itemDescription;
    private Date qtDate;
    private String delivery;
    private BigDecimal orderedQty;
    private BigDecimal pricePerUnit;
    private BigDecimal discount;
    private String customerId;
    private String customerRefNumber;
    private String shipVia;
    private String status;
    private BigDecimal onhandQty;
    private BigDecimal onorderQty;
    private BigDecimal onDemandQty;
    private String partFrom;
    /**
     * Stored as given. It is not computed here from pricePerUnit, orderedQty and discount, so a
     * caller that changes those must set it again itself.
     */
    private BigDecimal extendsPrice;
    private String unit;
    private BigDecimal sipQty;
    private BigDecimal wipQty;
    private String currency;
    /**
     * This field is separate from customerRefNumber, and each has its own getter and setter.
     */
    private String customerRfqNumber;

    public QuoteItemListResult() {
        
    }

    public BigDecimal getSipQty() {
        return sipQty;
    }

    public void setSipQty(BigDecimal sipQty) {
        this.sipQty = sipQty;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public BigDecimal getWipQty() {
        return wipQty;
    }

    public void setWipQty(BigDecimal wipQty) {
        this.wipQty = wipQty;
    }

    public BigDecimal getOnDemandQty() {
        return onDemandQty;
    }

    public BigDecimal getOnorderQty() {
        return onorderQty;
    }

    public BigDecimal getOnhandQty() {
        return onhandQty;
    }

    public String getStatus() {
        return status;
    }

    public String getShipVia() {
        return shipVia;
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

    public BigDecimal getOrderedQty() {
        return orderedQty;
    }

    public String getItemDescription() {
        return itemDescription;
    }

    public PartPK getPartPk() {
        return partPk;
    }

    public String getQtItemNumber() {
        return qtItemNumber;
    }

    public void setQtNumber(String qtNumber) {
        this.qtNumber = qtNumber;
    }

    public void setOnDemandQty(BigDecimal onDemandQty) {
        this.onDemandQty = onDemandQty;
    }

    public void setOnorderQty(BigDecimal onorderQty) {
        this.onorderQty = onorderQty;
    }

    public void setOnhandQty(BigDecimal onhandQty) {
        this.onhandQty = onhandQty;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setShipVia(String shipVia) {
        this.shipVia = shipVia;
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

    public void setOrderedQty(BigDecimal orderedQty) {
        this.orderedQty = orderedQty;
    }

    public void setItemDescription(String itemDescription) {
        this.itemDescription = itemDescription;
    }

    public void setPartPk(PartPK partPk) {
        this.partPk = partPk;
    }

    public void setQtItemNumber(String qtItemNumber) {
        this.qtItemNumber = qtItemNumber;
    }

    public void setPartFrom(String partFrom) {
        this.partFrom = partFrom;
    }

    public void setQtDate(Date qtDate) {
        this.qtDate = qtDate;
    }

    public void setDelivery(String delivery) {
        this.delivery = delivery;
    }

    public void setCustomerRefNumber(String customerRefNumber) {
        this.customerRefNumber = customerRefNumber;
    }

    public void setExtendsPrice(BigDecimal extendsPrice) {
        this.extendsPrice = extendsPrice;
    }

    public String getQtNumber() {
        return qtNumber;
    }

    public String getPartFrom() {
        return partFrom;
    }

    public Date getQtDate() {
        return qtDate;
    }

    public String getDelivery() {
        return delivery;
    }

    public String getCustomerRefNumber() {
        return customerRefNumber;
    }

    public BigDecimal getExtendsPrice() {
        return extendsPrice;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCustomerRfqNumber() {
        return customerRfqNumber;
    }

    public void setCustomerRfqNumber(String customerRfqNumber) {
        this.customerRfqNumber = customerRfqNumber;
    }



}
