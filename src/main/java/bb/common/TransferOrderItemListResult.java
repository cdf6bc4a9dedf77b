/*
 * Flat result row for one transfer order item: order and item numbers, part identity, from and to
 * locations, quantities, costs, dates and notes, each held as a getter/setter pair with no derived
 * values. For each sortable column, an ORDER_BY_* constant gives a dotted path under the alias toi
 * that callers can sort these rows by. The order and item numbers sit under toi.pk, while the
 * other paths are top-level properties of toi. Unlike the swap-order item, the keys here are plain
 * strings and there is no equals or hashCode, so rows compare by reference.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class TransferOrderItemListResult implements Serializable {
    public static final String ORDER_BY_TRANSFERORDERNUMBER = "toi.pk.transferOrderNumber";
    public static final String ORDER_BY_TRANSFERORDERITEMNUMBER = "toi.pk.transferOrderItemNumber";
    /**
     * Sorting by part number is a three-key sort: part number, then part type, then part from, so
     * rows sharing a number still come out in a fixed order.
     */
    public static final String ORDER_BY_PARTNUMBER = "toi.partNumber,toi.partType,toi.partFrom";
    public static final String ORDER_BY_PARTTYPE = "toi.partType";
    public static final String ORDER_BY_PARTFROM = "toi.partFrom";
    public static final String ORDER_BY_DESCRIPTION = "toi.description";
    public static final String ORDER_BY_TRANSFERQTY = "toi.transferQty";
    public static final String ORDER_BY_SHIPPEDQTY = "toi.shippedQty";
    public static final String ORDER_BY_RECEIVEDQTY = "toi.receivedQty";
    public static final String ORDER_BY_STATUS = "toi.status";
    public static final String ORDER_BY_AVGCOST = "toi.avgCost";
    public static final String ORDER_BY_STDCOST = "toi.stdCost";
    public static final String ORDER_BY_DELIVERYDATE = "toi.deliveryDate";
    public static final String ORDER_BY_DESIREDDATE = "toi.desiredDate";
    public static final String ORDER_BY_DELAYDAYS = "toi.delayDays";
    public static final String ORDER_BY_ARRIVEDATE = "toi.arriveDate";
    public static final String ORDER_BY_ITEMCOMMENTS = "toi.itemComments";
    public static final String ORDER_BY_ITEMPRIVATENOTES = "toi.itemPrivateNotes";
    public static final String ORDER_BY_FROMLOCATION = "toi.fromLocation";
    public static final String ORDER_BY_TOLOCATION = "toi.toLocation";
    
    /**
     * Strings default to empty, with partType and partFrom preset, so a newly built row holds no
     * null text.
     */
    private String 
        transferOrderNumber = "",
        transferOrderItemNumber = "",
        partNumber = "",
        partType="P/A",
        partFrom="INVENTORY",
        description = "",
        status="",
        itemComments = "",
        itemPrivateNotes = "",
        fromLocation = "",
        toLocation = "";
    /**
     * Quantities and costs start at zero rather than null; shippedQty and receivedQty are stored
     * independently of transferQty, so nothing here keeps either one at or below it.
     */
    private BigDecimal transferQty = BigDecimal.ZERO;
    private BigDecimal shippedQty = BigDecimal.ZERO;
    private BigDecimal receivedQty = BigDecimal.ZERO;
    private BigDecimal avgCost = BigDecimal.ZERO;
    private BigDecimal stdCost = BigDecimal.ZERO;
    /**
     * Each date is read from BB2TimeFactory.getBB2Time() at construction, so every new row holds
     * that value until a setter overwrites it.
     */
    private Date deliveryDate = BB2TimeFactory.getBB2Time();
    private Date desiredDate = BB2TimeFactory.getBB2Time();
    /**
     * Kept as an int independent of the dates; the setter accepts any value, including negative
     * ones.
     */
    private int delayDays = 0;
    private Date arriveDate = BB2TimeFactory.getBB2Time();

   
    /**
     * Accessor pairs below follow the alphabetical order of property names rather than the order
     * of the fields, from arriveDate through transferQty.
     */
    public Date getArriveDate() {
        return arriveDate;
    }

    public void setArriveDate(Date arriveDate) {
        this.arriveDate = arriveDate;
    }

    public BigDecimal getAvgCost() {
        return avgCost;
    }

    public void setAvgCost(BigDecimal avgCost) {
        this.avgCost = avgCost;
    }

    public int getDelayDays() {
        return delayDays;
    }

    public void setDelayDays(int delayDays) {
        this.delayDays = delayDays;
    }

    public Date getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(Date deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Date getDesiredDate() {
        return desiredDate;
    }

    public void setDesiredDate(Date desiredDate) {
        this.desiredDate = desiredDate;
    }

    public String getFromLocation() {
        return fromLocation;
    }

    public void setFromLocation(String fromLocation) {
        this.fromLocation = fromLocation;
    }

    public String getItemComments() {
        return itemComments;
    }

    public void setItemComments(String itemComments) {
        this.itemComments = itemComments;
    }

    public String getItemPrivateNotes() {
        return itemPrivateNotes;
    }

    public void setItemPrivateNotes(String itemPrivateNotes) {
        this.itemPrivateNotes = itemPrivateNotes;
    }

    public String getPartFrom() {
        return partFrom;
    }

    public void setPartFrom(String partFrom) {
        this.partFrom = partFrom;
    }

    public String getPartNumber() {
        return partNumber;
    }

    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }

    public String getPartType() {
        return partType;
    }

    public void setPartType(String partType) {
        this.partType = partType;
    }

    public BigDecimal getReceivedQty() {
        return receivedQty;
    }

    public void setReceivedQty(BigDecimal receivedQty) {
        this.receivedQty = receivedQty;
    }

    public BigDecimal getShippedQty() {
        return shippedQty;
    }

    public void setShippedQty(BigDecimal shippedQty) {
        this.shippedQty = shippedQty;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public BigDecimal getStdCost() {
        return stdCost;
    }

    public void setStdCost(BigDecimal stdCost) {
        this.stdCost = stdCost;
    }

    public String getToLocation() {
        return toLocation;
    }

    public void setToLocation(String toLocation) {
        this.toLocation = toLocation;
    }

    public String getTransferOrderItemNumber() {
        return transferOrderItemNumber;
    }

    public void setTransferOrderItemNumber(String transferOrderItemNumber) {
        this.transferOrderItemNumber = transferOrderItemNumber;
    }

    public String getTransferOrderNumber() {
        return transferOrderNumber;
    }

    public void setTransferOrderNumber(String transferOrderNumber) {
        this.transferOrderNumber = transferOrderNumber;
    }

    public BigDecimal getTransferQty() {
        return transferQty;
    }

    public void setTransferQty(BigDecimal transferQty) {
        this.transferQty = transferQty;
    }

}
