/*
 * Query result row for one part that adds stock quantities, costs and manufacturer data to the
 * inherited part fields. The ORDER_BY constants are sort expressions built on the aliases ps, pt
 * and pm, and some of them differ from the property names they sort. Numeric fields start at zero
 * and text fields at the empty string, so a row that is never filled reads as zero or empty.
 * Equality and hashing come from PartBasicInfo and use only the part key, so two rows for the same
 * part with different manufacturers compare equal and collapse into one entry in a Set.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class PartOnHandWithMfgInfoResult
    extends PartBasicInfo
    implements Serializable {

    /**
     * Only on hand uses the same name as its field; on order sorts on pt.onOrderQty and on demand
     * on pt.onDemandQty.
     */
    public static final String ORDER_BY_ONHAND = "pt.onhand";
    
    public static final String ORDER_BY_ONORDER = "pt.onOrderQty";
    
    public static final String ORDER_BY_ONDEMAND = "pt.onDemandQty";

    /**
     * Two comma-separated keys: rows sort by part number, and part type breaks ties.
     */
    public static final String ORDER_BY_PARTPK = "ps.pk.partNumber,ps.pk.partType";
    
    /**
     * Hides PartBasicInfo.ORDER_BY_PARTTYPE, which sorts by type alone, and adds part number as
     * the tie-breaker; static fields are not overridden, so the class named in the reference
     * decides which string is used.
     */
    public static final String ORDER_BY_PARTTYPE = "ps.pk.partType,ps.pk.partNumber";
    
    /**
     * Repeats the parent's value under the same name, so either class gives the same sort string.
     */
    public static final String ORDER_BY_DESCRIPTION = "ps.description";
    
    public static final String ORDER_BY_WEIGHT = "ps.shippingWeight";
    
    public static final String ORDER_BY_BUYERCODE = "ps.buyerCode";
    
    public static final String ORDER_BY_HOLD = "ps.hold";
    
    public static final String ORDER_BY_DRAWING = "ps.drawing";
    
    public static final String ORDER_BY_MODELNUMBER = "ps.modelNumber";
    
    public static final String ORDER_BY_COMMODITYCODE = "ps.commodityCode";
    
    public static final String ORDER_BY_PARTUNIT = "ps.partUnit";
    
    public static final String ORDER_BY_SECURITYLEVEL = "ps.securityLevel";
    
    public static final String ORDER_BY_ORGANIZATION = "ps.engGroup";
    
    /**
     * PartBasicInfo has no revision constant, so sorting by revision is only offered here.
     */
    public static final String ORDER_BY_REVISION = "ps.revision";
    
    public static final String ORDER_BY_BILL = "ps.bill";
    
    /**
     * These three sort the inWip, inSip and inSit fields, whose names differ from the sorted
     * columns.
     */
    public static final String ORDER_BY_INWIP = "pt.workInProcessQty";
    
    public static final String ORDER_BY_INSIP = "pt.shipInProcessQty";
    
    public static final String ORDER_BY_INSIT = "pt.shipInTransactionQty";
    
    public static final String ORDER_BY_AVERAGECOST = "pt.averageCost";
    
    public static final String ORDER_BY_STANDARDCOST = "pt.standardCost";

    /**
     * The pm alias covers the three manufacturer fields declared below.
     */
    public static final String ORDER_BY_MANUFACTURERID = "pm.manufacturerId";
    
    public static final String ORDER_BY_MANUFACTURERNAME = "pm.manufacturerName";
    
    public static final String ORDER_BY_MANUFACTURERPARTNUMBER = "pm.manufacturerPartNumber";

    /**
     * Starts at BigDecimal.ZERO; a setter given null replaces it, so readers cannot assume a
     * non-null value after population.
     */
    private BigDecimal onhand = BigDecimal.ZERO;
    
    private BigDecimal onorder = BigDecimal.ZERO;
    
    private BigDecimal ondemand = BigDecimal.ZERO;
    
    private BigDecimal averageCost = BigDecimal.ZERO;
    
    private BigDecimal standardCost = BigDecimal.ZERO;
    
    private BigDecimal inWip = BigDecimal.ZERO;
    
    private BigDecimal inSip = BigDecimal.ZERO;
    
    private BigDecimal inSit = BigDecimal.ZERO;
    
    /**
     * Manufacturer fields start empty rather than null, so a part with no manufacturer data reads
     * as empty strings.
     */
    private String manufacturerId = "";
    
    private String manufacturerName = "";
    
    private String manufacturerPartNumber = "";

    

    /**
     * @return the inSip
     */
    public BigDecimal getInSip() {
        return inSip;
    }

    /**
     * @param inSip to set
     */
    public void setInSip(BigDecimal inSip) {
        this.inSip = inSip;
    }

    /**
     * @return the inSit
     */
    public BigDecimal getInSit() {
        return inSit;
    }

    /**
     * @param inSit to set
     */
    public void setInSit(BigDecimal inSit) {
        this.inSit = inSit;
    }

    /**
     * @return the inWip
     */
    public BigDecimal getInWip() {
        return inWip;
    }

    /**
     * @param inWip to set
     */
    public void setInWip(BigDecimal inWip) {
        this.inWip = inWip;
    }
    
    /**
     * @return the manufacturerId
     */
    public String getManufacturerId() {
        return manufacturerId;
    }

    /**
     * @param manufacturerId the manufacturerId to set
     */
    public void setManufacturerId(String manufacturerId) {
        this.manufacturerId = manufacturerId;
    }

    /**
     * @return the manufacturerName
     */
    public String getManufacturerName() {
        return manufacturerName;
    }

    /**
     * @param manufacturerName the manufacturerName to set
     */
    public void setManufacturerName(String manufacturerName) {
        this.manufacturerName = manufacturerName;
    }

    /**
     * @return the manufacturerPartNumber
     */
    public String getManufacturerPartNumber() {
        return manufacturerPartNumber;
    }

    /**
     * @param manufacturerPartNumber the manufacturerPartNumber to set
     */
    public void setManufacturerPartNumber(String manufacturerPartNumber) {
        this.manufacturerPartNumber = manufacturerPartNumber;
    }

    /**
     * @return the ondemand
     */
    public BigDecimal getOndemand() {
        return ondemand;
    }

    /**
     * @param ondemand the ondemand to set
     */
    public void setOndemand(BigDecimal ondemand) {
        this.ondemand = ondemand;
    }

    /**
     * @return the onhand
     */
    public BigDecimal getOnhand() {
        return onhand;
    }

    /**
     * @param onhand the onhand to set
     */
    public void setOnhand(BigDecimal onhand) {
        // Stored as given, with no scale or sign check.
        this.onhand = onhand;
    }

    /**
     * @return the onorder
     */
    public BigDecimal getOnorder() {
        return onorder;
    }

    /**
     * @param onorder the onorder to set
     */
    public void setOnorder(BigDecimal onorder) {
        this.onorder = onorder;
    }
    
    /**
     * @return the averageCost
     */
    public BigDecimal getAverageCost() {
        return averageCost;
    }

    /**
     * @param averageCost the averageCost to set
     */
    public void setAverageCost(BigDecimal averageCost) {
        this.averageCost = averageCost;
    }

    /**
     * @return the standardCost
     */
    public BigDecimal getStandardCost() {
        return standardCost;
    }

    /**
     * @param standardCost the standardCost to set
     */
    public void setStandardCost(BigDecimal standardCost) {
        this.standardCost = standardCost;
    }
}
