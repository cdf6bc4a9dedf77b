/*
 * Holds one part line of a disassemble work order's issuing view: the part key, ordered and issued
 * quantities, on-hand and on-demand totals, traceability, average cost, drawing data, ship date
 * and notes. Every field is private and only getters are offered, so readers cannot alter the line
 * through this class.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Set;

public class DisassembleWorkOrderIssuingItemResult implements Serializable {

    private PartPK partPk;
    private BigDecimal quantity;
    private BigDecimal quantityIssued;
    private String partFrom;
    private BigDecimal totalOnhand;
    private BigDecimal totalOnDemand;
    /**
     * A primitive boolean, so it reads false until assigned.
     */
    private boolean traceable;
    // the part's on hand records by location (PartOnhandVO), which the issue table lists
    private Set partLocations;
    private BigDecimal avgCost;
    private String itemNumber;
    private String revision;
    private String drawing;
    private String unit;
    /**
     * The getter returns the stored Date itself, and Date is mutable, so a caller that changes it
     * changes this line too.
     */
    private Date shipDate;
    private String privateNotes;
    private String description;
    private String orderNumber;

    public PartPK getPartPk() {
        return partPk;
    }

    public BigDecimal getQuantity() {
        return quantity;
    }

    public BigDecimal getQuantityIssued() {
        return quantityIssued;
    }

    public String getPartFrom() {
        return partFrom;
    }

    public BigDecimal getTotalOnhand() {
        return totalOnhand;
    }

    public BigDecimal getTotalOnDemand() {
        return totalOnDemand;
    }

    public boolean isTraceable() {
        return traceable;
    }

    /**
     * Raw Set: elements come back as Object and must be cast, and the stored set itself is
     * returned, not a copy.
     */
    public Set getPartLocations() {
        return partLocations;
    }

    public BigDecimal getAvgCost() {
        return avgCost;
    }

    public String getItemNumber() {
        return itemNumber;
    }

    public String getRevision() {
        return revision;
    }

    public String getDrawing() {
        return drawing;
    }

    public String getUnit() {
        return unit;
    }

    public Date getShipDate() {
        return shipDate;
    }

    public String getPrivateNotes() {
        return privateNotes;
    }

    public String getDescription() {
        return description;
    }

    public String getOrderNumber() {
        return orderNumber;
    }
}
