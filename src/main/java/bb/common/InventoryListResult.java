/*
 * Carries one row of an inventory listing as a serializable bean: a part reference plus
 * descriptive strings, quantity buckets, costs, prices and in/out dates, each filled through a
 * setter and read back through a getter. The ORDER_BY constants are sort expressions over the
 * query aliases pt, ps and pt_onhand, so they only work inside a query that binds those aliases.
 * Two getters, getShortage and getMinOrder, compute their values from minQty, onhand and maxQty
 * instead of returning a stored field. Those three quantities must therefore be set before either
 * getter is called.
 */
package bb.common;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class InventoryListResult implements Serializable {
    
    /**
     * Each constant is a ready-made order-by fragment, not a field name of this class: pt-prefixed
     * paths read the part's stock columns and ps-prefixed paths read its descriptive columns. A
     * value with a comma, such as ORDER_BY_PART, sorts by the first path and breaks ties with the
     * second.
     */
    public static final String ORDER_BY_PART = "pt.pk.partNumber,pt.pk.partType";
    public static final String ORDER_BY_DESCRIPTION = "ps.description";
    public static final String ORDER_BY_ONHAND = "pt.onhand";
    public static final String ORDER_BY_INWIP = "pt.workInProcessQty";
    public static final String ORDER_BY_ONLOAN = "pt.onloanQty";
    public static final String ORDER_BY_COST = "pt.averageCost";
    public static final String ORDER_BY_STANDARDCOST = "pt.standardCost";
    public static final String ORDER_BY_COMMODITYCODE = "ps.commodityCode";
    public static final String ORDER_BY_BUYERCODE = "ps.buyerCode";
    public static final String ORDER_BY_INSIP = "pt.shipInProcessQty";
    public static final String ORDER_BY_MINQTY = "pt.minQty";
    public static final String ORDER_BY_LASTINDATE = "pt.lastInDate";
    public static final String ORDER_BY_LASTOUTDATE = "pt.lastOutDate";
    public static final String ORDER_BY_INQA = "pt.inQualityCheckingQty";
    public static final String ORDER_BY_LISTPRICE = "pt.listPrice";
    public static final String ORDER_BY_MODELNUMBER = "ps.modelNumber";
    public static final String ORDER_BY_PRODUCTCODE = "ps.productCode";
    public static final String ORDER_BY_INSTO = "pt.inSTO";
    public static final String ORDER_BY_MAXQTY = "pt.maxQty";
    public static final String ORDER_BY_ONORDER = "pt.onOrderQty";
    /**
     * Sorts by minQty and then by onhand as two separate keys, not by their difference. Rows with
     * minQty 10 and onhand 2 and rows with minQty 10 and onhand 9 share the first key, so only
     * onhand separates them.
     */
    public static final String ORDER_BY_SHORTAGE = "pt.minQty,pt.onhand";
    public static final String ORDER_BY_MINORDER = "pt.maxQty,pt.minQty";
    /**
     * Sums six quantity columns inside the query so rows can be ranked by total stock; the
     * totalInventory field is set from outside and is not tied to this expression here.
     */
    public static final String ORDER_BY_TOTALINVENTORY = "pt.inQualityCheckingQty + pt.onhand + pt.shipInProcessQty + pt.workInProcessQty + pt.onloanQty + pt.inSTO";
    /**
     * group_concat is an aggregate, so this key only works in a grouped query that joins the
     * pt_onhand alias; it sorts on the joined location strings as text.
     */
    public static final String ORDER_BY_LOCATION = "group_concat(pt_onhand.pk.location)";
    /**
     * Ranks by the product of on-hand quantity and average cost, e.g. 4 units at 2.50 rank as
     * 10.00.
     */
    public static final String ORDER_BY_TOTALAVGCOST = "pt.onhand*pt.averageCost";
    
    private BB2Part part;
    private String description;
    private BigDecimal onhand;
    private BigDecimal inQa;
    private BigDecimal inWip;
    private BigDecimal inSip;
    private BigDecimal totalInventory;
    private BigDecimal onOrder;
    private BigDecimal onDemand;
    private BigDecimal cost;
    private BigDecimal standardCost;
    private BigDecimal listPrice;
    private BigDecimal minQty;
    private BigDecimal maxQty;
    /**
     * Usage totals start at zero rather than null, so reading them before any setter call yields
     * ZERO; most other BigDecimal fields here start null.
     */
    private BigDecimal yearUsage = BigDecimal.ZERO;
    private BigDecimal quarterUsage = BigDecimal.ZERO;
    private String location;
    private String commodityCode;
    private String modelNumber;
    private String productCode;
    private String buyercode;

    private Date lastInDate;
    private Date lastOutDate;

    private BigDecimal onLoan = null;
    private BigDecimal inSTO = null;
    /**
     * The shortage and minOrder fields are written by their setters, but getShortage and
     * getMinOrder never read them.
     */
    private BigDecimal shortage;
    private BigDecimal minOrder;
    private BigDecimal sold;
    private BigDecimal profitMarginByAvgCost;
    private BigDecimal totalAvgCost = BigDecimal.ZERO;

    /**
     * Only delegates to default serialization, so every non-transient field is read in declaration
     * form; a non-null part whose class is not Serializable makes writing fail with
     * NotSerializableException.
     */
    private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {
        ois.defaultReadObject();
    }

    private void writeObject(ObjectOutputStream oos) throws IOException {
        oos.defaultWriteObject();
    }

    public void setPart(BB2Part part) {
        this.part = part;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setOnhand(BigDecimal onhand) {
        this.onhand = onhand;
    }

    public void setInWip(BigDecimal inWip) {
        this.inWip = inWip;
    }

    public void setCost(BigDecimal cost) {
        this.cost = cost;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setCommodityCode(String commodityCode) {
        this.commodityCode = commodityCode;
    }

    public BB2Part getPart() {
        return part;
    }

    public String getDescription() {
        return description;
    }

    public BigDecimal getOnhand() {
        return onhand;
    }

    public BigDecimal getInWip() {
        return inWip;
    }

    public BigDecimal getCost() {
        return cost;
    }

    public String getLocation() {
        return location;
    }

    public String getCommodityCode() {
        return commodityCode;
    }

    public String getBuyercode() {
        return buyercode;
    }

    public void setBuyercode(String buycode) {
        this.buyercode = buycode;
    }

    public BigDecimal getStandardCost() {
        return standardCost;
    }

    public void setStandardCost(BigDecimal standardCost) {
        this.standardCost = standardCost;
    }

    public BigDecimal getInSip() {
        return inSip;
    }

    public void setInSip(BigDecimal inSip) {
        this.inSip = inSip;
    }

    public BigDecimal getMinQty() {
        return minQty;
    }

    public void setMinQty(BigDecimal minQty) {
        this.minQty = minQty;
    }

    public BigDecimal getListPrice() {
        return listPrice;
    }

    public void setListPrice(BigDecimal listPrice) {
        this.listPrice = listPrice;
    }

    public BigDecimal getInQa() {
        return inQa;
    }

    public void setInQa(BigDecimal inQa) {
        this.inQa = inQa;
    }

    public BigDecimal getTotalInventory() {
        return totalInventory;
    }

    public void setTotalInventory(BigDecimal totalInventory) {
        this.totalInventory = totalInventory;
    }

    public BigDecimal getOnOrder() {
        return onOrder;
    }

    public void setOnOrder(BigDecimal onOrder) {
        this.onOrder = onOrder;
    }

    public BigDecimal getOnDemand() {
        return onDemand;
    }

    public void setOnDemand(BigDecimal onDemand) {
        this.onDemand = onDemand;
    }

    public BigDecimal getMaxQty() {
        return maxQty;
    }

    public void setMaxQty(BigDecimal maxQty) {
        this.maxQty = maxQty;
    }

    public String getModelNumber() {
        return modelNumber;
    }

    public void setModelNumber(String modelNumber) {
        this.modelNumber = modelNumber;
    }

    public Date getLastInDate() {
        return lastInDate;
    }

    public void setLastInDate(Date lastInDate) {
        this.lastInDate = lastInDate;
    }

    public Date getLastOutDate() {
        return lastOutDate;
    }

    public void setLastOutDate(Date lastOutDate) {
        this.lastOutDate = lastOutDate;
    }

    public BigDecimal getOnLoan() {
        return onLoan;
    }

    public void setOnLoan(BigDecimal onLoan) {
        this.onLoan = onLoan;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public BigDecimal getInSTO() {
        return inSTO;
    }

    public void setInSTO(BigDecimal inSTO) {
        this.inSTO = inSTO;
    }

    /**
     * Computed as minQty minus onhand on each call: minQty 10 and onhand 4 give 6, while minQty 5
     * and onhand 8 give -3, so a surplus shows as a negative shortage. A null minQty or onhand
     * throws NullPointerException.
     */
    public BigDecimal getShortage() {
        return minQty.subtract(onhand);
    }

    public void setShortage(BigDecimal shortage) {
        this.shortage = shortage;
    }

    /**
     * Computed as maxQty minus minQty: maxQty 50 and minQty 10 give 40. It ignores stock on hand
     * and throws NullPointerException when either bound is null.
     */
    public BigDecimal getMinOrder() {
        return maxQty.subtract(minQty);
    }

    public void setMinOrder(BigDecimal minOrder) {
        this.minOrder = minOrder;
    }

    public BigDecimal getSold() {
        return sold;
    }

    public void setSold(BigDecimal sold) {
        this.sold = sold;
    }

    public BigDecimal getProfitMarginByAvgCost() {
        return profitMarginByAvgCost;
    }

    public void setProfitMarginByAvgCost(BigDecimal profitMarginByAvgCost) {
        this.profitMarginByAvgCost = profitMarginByAvgCost;
    }

    public BigDecimal getYearUsage() {
        return yearUsage;
    }

    public void setYearUsage(BigDecimal yearUsage) {
        this.yearUsage = yearUsage;
    }

    public BigDecimal getQuarterUsage() {
        return quarterUsage;
    }

    public void setQuarterUsage(BigDecimal quarterUsage) {
        this.quarterUsage = quarterUsage;
    }

    public BigDecimal getTotalAvgCost() {
        return totalAvgCost;
    }

    public void setTotalAvgCost(BigDecimal totalAvgCost) {
        this.totalAvgCost = totalAvgCost;
    }
}
