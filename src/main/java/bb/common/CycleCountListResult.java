/*
 * Carries one row of a cycle count listing: the part counted with its type, class, unit and
 * description, its location, the system and new on-hand quantities, their difference, the average
 * cost, and who counted it and when. Only newOnhand and newLocation have setters, so those two are
 * the values a caller can revise on a row; every other field is read-only through this class.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class CycleCountListResult implements Serializable {

    private BigDecimal diffcount;
    private BigDecimal avgCost;
    private String partNumber;
    private String partType;
    private String newLocation;
    private BigDecimal newOnhand;
    /**
     * Rows are keyed by a CycleCountPK, whose equality needs the worksheet, page and row numbers
     * all to match.
     */
    private CycleCountPK pk;
    private String location;
    private String partClass;
    private Date startDate;
    private String description;
    private String unit;
    private BigDecimal systemOnhand;
    /**
     * Primitive boolean, so it reads false until assigned, unlike the nullable BigDecimal and Date
     * fields.
     */
    private boolean committed;
    private Date countedDate;
    private String countedBy;

    public BigDecimal getDiffcount() {
        return diffcount;
    }

    public BigDecimal getAvgCost() {
        return avgCost;
    }

    public String getPartNumber() {
        return partNumber;
    }

    public String getPartType() {
        return partType;
    }

    public String getNewLocation() {
        return newLocation;
    }

    public BigDecimal getNewOnhand() {
        return newOnhand;
    }

    public void setNewOnhand(BigDecimal newOnhand) {
        this.newOnhand = newOnhand;
    }

    public void setNewLocation(String newLocation) {
        this.newLocation = newLocation;
    }

    public CycleCountPK getPk() {
        return pk;
    }

    public String getLocation() {
        return location;
    }

    public String getPartClass() {
        return partClass;
    }

    public Date getStartDate() {
        return startDate;
    }

    public String getDescription() {
        return description;
    }

    public String getUnit() {
        return unit;
    }

    public BigDecimal getSystemOnhand() {
        return systemOnhand;
    }

    public boolean isCommitted() {
        return committed;
    }

    public Date getCountedDate() {
        return countedDate;
    }

    public String getCountedBy() {
        return countedBy;
    }
}
