/*
 * Row describing one work-order receiving record: work order and item numbers, part identity,
 * vendor, company unit, account, location, project, quantities, costs, dates, weight and comments,
 * exposed as plain getter/setter pairs. The ORDER_BY_* constants name dotted sort paths under two
 * aliases: rec for the record's own columns, and wo for the work order's vendor, debit account and
 * project. Most numeric fields start null rather than zero, and setTotalWeight is the only setter
 * that converts its argument.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class WOReceiverDetail implements Serializable{

    /**
     * Paths without the wo prefix read the rec alias, so a query using these constants must bind
     * both aliases before it can sort by vendor, account or project.
     */
    public static final String ORDER_BY_WORKORDERNUMBER = "rec.workOrderNumber";
    public static final String ORDER_BY_WORKORDERITEMNUMBER = "rec.workOrderItemNumber";
    public static final String ORDER_BY_PARTNUMBER = "rec.partNumber";
    public static final String ORDER_BY_VENDORID = "wo.vendorId";
    public static final String ORDER_BY_COMPANYUNITID = "rec.companyUnitId";
    /**
     * Sorting by account number uses the work order's debitAccount path, not a property named
     * accountNumber.
     */
    public static final String ORDER_BY_ACCOUNTNUMBER = "wo.debitAccount";
    public static final String ORDER_BY_LOCATION = "rec.location";
    public static final String ORDER_BY_LASTCHANGEUSER = "rec.lastChangeUser";
    public static final String ORDER_BY_PROJECT = "wo.project";

    /**
     * These amounts, along with qtyAssy, both standard costs and totalWeight, have no initializer
     * and stay null until set, so any sum over rows needs null checks.
     */
    private BigDecimal
        quantity,quantityAsm,costPerUnit;
    /**
     * Both dates start null, so code that formats them must handle a missing value.
     */
    private Date dateRequired =null;
    
    /**
     * Strings default to empty, with partType and partFrom preset to the same values the
     * order-item rows use.
     */
    private String 
        workOrderNumber="",
        workOrderItemNumber="",
        partNumber="",
        partType = "P/A",
        partFrom="INVENTORY";
    private BigDecimal qtyAssy;
    private Date dateMade = null;
    private String vendorId = "";
    /**
     * standardCost and currentStandardCost are set independently; nothing here compares them or
     * derives one from the other.
     */
    private BigDecimal      standardCost,currentStandardCost;
    private String description = "";
    private String companyUnitId = "";
    private String accountNumber = "";
    private String location = "";
    private String lastChangeUser = "";
    private String project = "";
    private String weightUnit = "";
    /**
     * Weight is a primitive float that defaults to 0 with weightUnit empty, while totalWeight is a
     * BigDecimal; no code here multiplies weight by a quantity to get the total.
     */
    private float weight = 0;
    private BigDecimal totalWeight;
    private String comments = "";


    public void setDateRequired(Date dateRequired) {
        this.dateRequired = dateRequired;
    }


    public void setWorkOrderNumber(String workOrderNumber) {
        this.workOrderNumber = workOrderNumber;
    }

    public String getWorkOrderNumber() {
        return workOrderNumber;
    }

    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }


    public String getVendorId() {
        return vendorId;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

    public String getPartNumber() {
        return partNumber;
    }

    public void setWorkOrderItemNumber(String workOrderItemNumber) {
        this.workOrderItemNumber = workOrderItemNumber;
    }


    public String getWorkOrderItemNumber() {
        return workOrderItemNumber;
    }


    public Date getDateRequired() {
        return dateRequired;
    }


    public void setDateMade(Date dateMade) {
        this.dateMade = dateMade;
    }

    public Date getDateMade() {
        return dateMade;
    }



    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }


    public BigDecimal getQuantity() {
        return quantity;
    }


    public void setStandardCost(java.math.BigDecimal standardCost) {
        this.standardCost = standardCost;
    }


    public java.math.BigDecimal getStandardCost() {
        return standardCost;
    }





    public void setQtyAssy(BigDecimal qtyAssy) {
        this.qtyAssy = qtyAssy;
    }


    public BigDecimal getQtyAssy() {
        return qtyAssy;
    }


    public void setQuantityAsm(BigDecimal quantityAsm) {
        this.quantityAsm = quantityAsm;
    }

    public BigDecimal getQuantityAsm() {
        return quantityAsm;
    }

    public void setCostPerUnit(BigDecimal costPerUnit) {
        this.costPerUnit = costPerUnit;
    }


    public void setDescription(String description) {
        this.description = description;
    }

    public BigDecimal getCostPerUnit() {
        return costPerUnit;
    }

    public String getDescription() {
        return description;
    }

    public String getCompanyUnitId() {
        return companyUnitId;
    }

    public void setCompanyUnitId(String companyUnitId) {
        this.companyUnitId = companyUnitId;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getLocation() {
        return location;
    }

    
    public void setLocation(String location) {
        this.location = location;
    }
    

    public String getPartFrom() {
        return partFrom;
    }

    public void setPartFrom(String partFrom) {
        this.partFrom = partFrom;
    }

    public String getPartType() {
        return partType;
    }

    public void setPartType(String partType) {
        this.partType = partType;
    }

    public String getLastChangeUser() {
        return lastChangeUser;
    }

    public void setLastChangeUser(String lastChangeUser) {
        this.lastChangeUser = lastChangeUser;
    }
    
    public String getProject() {
        return project;
    }

    public void setProject(String project) {
        this.project = project;
    }
    
    public String getWeightUnit() {
        return weightUnit;
    }

    public void setWeightUnit(String weightUnit) {
        this.weightUnit = weightUnit;
    }
    
    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }
    
   
    public String getComments(){
        return comments;
    }
    
    public void setComments(String comments){
        this.comments = comments;
    }
    /**
     * Returns null until setTotalWeight has been called.
     */
    public BigDecimal getTotalWeight() {
				return totalWeight;
		}
		/**
		 * Takes a double and wraps it with BigDecimal.valueOf(double), which uses the double's
		 * canonical string form: 0.1 becomes 0.1.
		 */
		public void setTotalWeight(double totalWeight) {
				// BigDecimal.valueOf throws NumberFormatException for NaN or infinite input, so
				// such values never reach the field.
				this.totalWeight = BigDecimal.valueOf(totalWeight);
		}
		
		public BigDecimal getCurrentStandardCost() {
			return currentStandardCost;
		}
		
		
		public void setCurrentStandardCost(BigDecimal currentStandardCost) {
			this.currentStandardCost = currentStandardCost;
		}

}
