/*
 * Serves as a flat, serializable row for a list of open and due purchase-order lines. Each row
 * carries line numbers, dates, quantities, cost and vendor details, plus stock, demand and yearly
 * usage figures and a set of named sort keys. Fields are filled one by one through setters, and
 * nothing here is computed from anything else. Strings start empty, amounts start at zero, and the
 * three dates come from BB2TimeFactory.getBB2Time() at construction. As a result partPk is the
 * only field that starts null.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class PurchaseOrderOpenDueListResult implements Serializable {
    /**
     * The sort keys are dotted paths under two prefixes, poi and po. The poi paths name properties
     * that PurchaseOrderItemVO has, such as arriveDate, dateRequired, partNumber, shippingStatus
     * and shipVia, and the order-number path goes through its pk.
     */
    public static final String ORDER_BY_PONUMBER = "poi.pk.purchaseOrderNumber";
    public static final String ORDER_BY_PODATE = "po.poDate";
    /**
     * The due-date key sorts on poi.arriveDate and the delivery-date key on poi.dateRequired, so
     * these two keys must not be swapped.
     */
    public static final String ORDER_BY_DUEDATE = "poi.arriveDate";
    public static final String ORDER_BY_DELEVERYDATE = "poi.dateRequired";
    public static final String ORDER_BY_PARTPK ="poi.partNumber";
    public static final String ORDER_BY_SHIPPINGSTATUS ="poi.shippingStatus";
    public static final String ORDER_BY_VENDORID ="po.vendorId";
    public static final String ORDER_BY_BUYER ="po.buyer";
    public static final String ORDER_BY_SHIPVIA ="poi.shipVia";   
    private String poNumber = ""; 
    private String poItemNumber = "";
    private String vendorId = "";
    private String shippingStatus = "";
    private String shipVia = "";
    private String buyer = "";
    private String  poItemDescription ="";
    private Date poDate = BB2TimeFactory.getBB2Time();
    private Date dueDate = BB2TimeFactory.getBB2Time();
    /**
     * This row type uses the spelling deleveryDate in its field, its accessors and
     * ORDER_BY_DELEVERYDATE.
     */
    private Date deleveryDate = BB2TimeFactory.getBB2Time();
    /**
     * Stored as given. It is not derived here from dueDate or deleveryDate.
     */
    private int delayDays = 0;
    private BigDecimal poQty = BigDecimal.ZERO;
    private BigDecimal quantityReceived = BigDecimal.ZERO;
    private BigDecimal onhandQty = BigDecimal.ZERO;
    private BigDecimal onOrderQty = BigDecimal.ZERO;
    private BigDecimal onDemandQty = BigDecimal.ZERO;
    private BigDecimal yearUsage = BigDecimal.ZERO;
    /**
     * Typed as BB2Part, unlike the PartPK used by the quote row type. It is the one field left
     * null until setPartPk is called.
     */
    private BB2Part partPk = null;
    /**
     * Like every other amount here, it starts at zero, so a row that never had its cost set
     * reports zero rather than null.
     */
    private BigDecimal costPerUnit = BigDecimal.ZERO;
    public PurchaseOrderOpenDueListResult() {
        
    }
    public BigDecimal getCostPerUnit() {
        return costPerUnit;
    }
    public void setCostPerUnit(BigDecimal costPerUnit) {
        this.costPerUnit = costPerUnit;
    }
    public String getBuyer() {
        return buyer;
    }
    public void setBuyer(String buyer) {
        this.buyer = buyer;
    }
    public String getVendorId() {
        return vendorId;
    }
    public BigDecimal getQuantityReceived() {
        return quantityReceived;
    }
    public BigDecimal getPoQty() {
        return poQty;
    }
    public String getPoItemDescription() {
        return poItemDescription;
    }
    public Date getDueDate() {
        return dueDate;
    }
    public Date getPoDate() {
        return poDate;
    }
    public BB2Part getPartPk() {
        return partPk;
    }
    public String getPoItemNumber() {
        return poItemNumber;
    }
    public void setPoNumber(String poNumber) {
        this.poNumber = poNumber;
    }
    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }
    public void setQuantityReceived(BigDecimal quantityReceived) {
        this.quantityReceived = quantityReceived;
    }
    public void setPoQty(BigDecimal poQty) {
        this.poQty = poQty;
    }
    public void setPoItemDescription(String poItemDescription) {
        this.poItemDescription = poItemDescription;
    }
    public void setDueDate(Date dueDate) {
        this.dueDate = dueDate;
    }
    public void setPoDate(Date poDate) {
        this.poDate = poDate;
    }
    public void setPartPk(BB2Part partPk) {
        this.partPk = partPk;
    }
    public void setPoItemNumber(String poItemNumber) {
        this.poItemNumber = poItemNumber;
    }
    public void setOnOrderQty(BigDecimal onOrderQty) {
        this.onOrderQty = onOrderQty;
    }
    public void setOnhandQty(BigDecimal onhandQty) {
        this.onhandQty = onhandQty;
    }
    public void setOnDemandQty(BigDecimal onDemandQty) {
        this.onDemandQty = onDemandQty;
    }
    public void setShippingStatus(String shippingStatus) {
        this.shippingStatus = shippingStatus;
    }
    public void setShipVia(String shipVia) {
        this.shipVia = shipVia;
    }
    public String getPoNumber() {
        return poNumber;
    }
    public BigDecimal getOnOrderQty() {
        return onOrderQty;
    }
    public BigDecimal getOnhandQty() {
        return onhandQty;
    }
    public BigDecimal getOnDemandQty() {
        return onDemandQty;
    }
    public String getShippingStatus() {
        return shippingStatus;
    }
    public String getShipVia() {
        return shipVia;
    }
    public Date getDeleveryDate() {
        return deleveryDate;
    }
    public void setDeleveryDate(Date deleveryDate) {
        this.deleveryDate = deleveryDate;
    }
    public int getDelayDays() {
        return delayDays;
    }
    public void setDelayDays(int delayDays) {
        this.delayDays = delayDays;
    }
    public BigDecimal getYearUsage() {
        return yearUsage;
    }
    public void setYearUsage(BigDecimal yearUsage) {
        this.yearUsage = yearUsage;
    }

    
    
    
}
