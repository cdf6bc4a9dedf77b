/*
 * Carries one line of a work-order pick list between layers as a serializable bean: keys for the
 * issue line and the part, text about the part and where it sits, and BigDecimal quantities.
 * Fields are read and written only through plain getters and setters, with no validation and no
 * derived values, so callers own any consistency between quantity, qtyIssued, qtyRequired,
 * qtyPicked and onhand.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WoItemPickListItemResult implements Serializable {


    private  WorkOrderItemIssuePK woItemIssuePk;
    private  PartPK partPk;
    /**
     * partFrom starts as INVENTORY and partUnit as EA, and the other strings start empty, so a
     * fresh instance yields no null text unless a setter passes null.
     */
    private  String partFrom = "INVENTORY";
    private  String description = "";
    private String partUnit = "EA";
    private  String location = "";
    private String revision = "";
    /**
     * Quantities start at BigDecimal.ZERO so arithmetic on an unfilled row works without null
     * checks.
     */
    private BigDecimal quantity = BigDecimal.ZERO;
    private  BigDecimal qtyIssued = BigDecimal.ZERO;
    private BigDecimal qtyRequired = BigDecimal.ZERO;
    /**
     * qtyPicked alone starts null, so an unset pick stays distinct from a pick of zero, and
     * callers doing arithmetic on it must check for null first.
     */
    private BigDecimal qtyPicked = null;
    private BigDecimal onhand = BigDecimal.ZERO;
    /**
     * lastDate also starts null and stays null until setLastDate is called.
     */
    private Date lastDate = null;
    private String warehousePrefix = "";
          /**
           * Raw List with no element type, starting empty; the getter hands out this same
           * instance, so adding to the returned list changes this row.
           */
          private List partOnhands = new ArrayList();
     private String comments = "";


    public WoItemPickListItemResult() {
    }



    public WorkOrderItemIssuePK getWoItemIssuePk() {
         return woItemIssuePk;
     }

     public PartPK getPartPk() {
         return partPk;
     }



  
  public String getPartFrom() {
    return partFrom;
  }


  public String getDescription() {
    return description;
  }

  public String getLocation() {
    return location;
  }

  public BigDecimal getQuantity() {
    return quantity;
  }

  public BigDecimal getQtyIssued() {
    return qtyIssued;
  }

  public BigDecimal getQtyRequired() {
    return qtyRequired;
  }

  public BigDecimal getOnhand() {
    return onhand;
  }

  public void setWoItemIssuePk(WorkOrderItemIssuePK woItemIssuePk) {
    this.woItemIssuePk = woItemIssuePk;
  }

  public void setPartPk(PartPK partPk) {
    this.partPk = partPk;
  }


  public void setPartFrom(String partFrom) {
    this.partFrom = partFrom;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void setLocation(String location) {
    this.location = location;
  }


    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    public void setQtyIssued(BigDecimal qtyIssued) {
        this.qtyIssued = qtyIssued;
    }

    public void setQtyRequired(BigDecimal qtyRequired) {
        this.qtyRequired = qtyRequired;
    }

    public void setOnhand(BigDecimal onhand) {
        this.onhand = onhand;
    }


    public String getRevision() {
        return revision;
    }

    public void setRevision(String revision) {
        this.revision = revision;
    }



    public Date getLastDate() {
        return lastDate;
    }

    public void setLastDate(Date lastDate) {
        this.lastDate = lastDate;
    }

    public BigDecimal getQtyPicked() {
        return qtyPicked;
    }

    /**
     * Accepts null, which returns qtyPicked to its unset state.
     */
    public void setQtyPicked(BigDecimal qtyPicked) {
        this.qtyPicked = qtyPicked;
    }


    public List getPartOnhands() {
        return partOnhands;
    }

    public void setPartOnhands(List partOnhands) {
        this.partOnhands = partOnhands;
    }


    public String getWarehousePrefix() {
        return warehousePrefix;
    }

    public void setWarehousePrefix(String warehousePrefix) {
        this.warehousePrefix = warehousePrefix;
    }

   

    public String getPartUnit() {
        return partUnit;
    }

    public void setPartUnit(String partUnit) {
        this.partUnit = partUnit;
    }

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}
}
