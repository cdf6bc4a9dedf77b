/*
 * Models a work center as a serializable value object with identity and grouping fields,
 * department and cost data, machine and worker capacity figures, and links to a parent work
 * center, child work centers, vendors and equipment. getWorkLoad turns the capacity fields into
 * one daily figure, chosen by workCenterType. equals, hashCode, toString and uniqueStr rely on
 * workCenterId alone, and compareTo orders by it while ignoring case. The id must therefore be set
 * before an instance goes into a hash set or sorted collection, and it must not change while the
 * instance is there.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class WorkCenterVO extends VO implements Serializable, Comparable {

	/**
	 * These constants are strings of the form wc.<field>, naming fields of this class under the
	 * alias wc so a caller can choose a sort order.
	 */
	public static final String ORDER_BY_WORKCENTERID = "wc.workCenterId";
	public static final String ORDER_BY_LASTCHANGEUSER = "wc.lastChangeUser";
	public static final String ORDER_BY_DEPARTMENT = "wc.department";
	public static final String ORDER_BY_DESCRIPTION = "wc.description";
	
	/**
	 * Picks the branch by an exact, case-sensitive match on workCenterType. Machine gives
	 * machineQty times machineHoursPerDay times machinePerformance divided by 100, and Labor gives
	 * the same product from the worker fields. Any other type, including the default empty string,
	 * gives zero. With the defaults of quantity 1 and performance 100, and 8 hours per day, the
	 * result is 1 × 8 × 100 / 100 = 8. A null type, or a null factor in the chosen branch, throws
	 * NullPointerException.
	 */
	public BigDecimal getWorkLoad() {
		if (getWorkCenterType().equals("Machine")) {
			return (machineQty 
			    .multiply(machineHoursPerDay)
				    .multiply(machinePerformance))                       
												.divide(BigDecimal.valueOf(100));
		} else if (workCenterType.equals("Labor")) {
			return (workerQty
			    .multiply(workerHoursPerDay)
				    .multiply(workerPerformance))    
												.divide(BigDecimal.valueOf(100));
		}
		return BigDecimal.ZERO;
	}
	
	/**
	 * Returns machineQty even when the type is Labor; workerQty is reached only through
	 * getWorkerQty.
	 */
	public BigDecimal getQty() {
		return machineQty;
	}
	
    private String workCenterId;
    private String lastChangeUser = "";
	/**
	 * Set once from BB2TimeFactory.getBB2Time() when the object is built; any later change needs
	 * setLastChangeDate.
	 */
	private Date lastChangeDate = BB2TimeFactory.getBB2Time();
	private String origin = "";
	private String workCenterGroupId = "";
	/**
	 * Unlike the other strings, this field has no default, so it is null until set.
	 */
	private String workCenterGroupFlag;
	private BigDecimal daysPerWeek = new BigDecimal(0);
	private String department = "";
    private String description = "";  
    private String costCenter = "";
    private String workCenterType = "";
    /**
     * Quantities default to 1 and performance to 100, so until those are changed getWorkLoad
     * returns the hours per day as given.
     */
    private BigDecimal machineQty = new BigDecimal(1);
    private BigDecimal machineHoursPerDay = new BigDecimal(0);
    private BigDecimal machinePerformance = new BigDecimal(100);
    private BigDecimal machinePay = new BigDecimal(0);
    private BigDecimal workerQty = new BigDecimal(1); 
    private BigDecimal workerHoursPerDay = new BigDecimal(0);
    private BigDecimal workerPerformance = new BigDecimal(100);
    private BigDecimal workerPay = new BigDecimal(0);

    /**
     * Null unless setParentWorkCenter is called; no back-link into the parent's workCenterItems is
     * made here.
     */
    private WorkCenterVO parentWorkCenter = null;
    /**
     * Insertion order is kept, and children with the same workCenterId count as one entry because
     * of equals and hashCode.
     */
    private Set<WorkCenterVO> workCenterItems = new LinkedHashSet<WorkCenterVO>();
    private Set workCenterVendors = new HashSet();
    
    private String equipmentID = "";
    private EquipmentVO equipment = null;

    
	public WorkCenterVO() {
	    }

	public String getWorkCenterId() {
        return workCenterId;
    }
	
    public void setWorkCenterId(String workCenterId) {
        this.workCenterId = workCenterId;
    }
    public String getLastChangeUser() {
        return lastChangeUser;
    }

	public void setLastChangeUser(String lastChangeUser) {
		this.lastChangeUser = lastChangeUser;
	}
	
    public String getOrigin() {
        return origin;
    }

	public void setOrigin(String origin) {
		this.origin = origin;
	}

	public BigDecimal getDaysPerWeek() {
        return daysPerWeek;
    }

	public void setDaysPerWeek(BigDecimal daysPerWeek) {
		this.daysPerWeek = daysPerWeek;
	}

	public String getDepartment() {
		return department;
	}

	public void setDepartment(String department) {
		this.department = department;
	}

	public String getDescription() {
		return description;
	}

	
	public void setDescription(String description) {
		this.description = description;
	}
	public Date getLastChangeDate() {
		return lastChangeDate;
	}
	public void setLastChangeDate(Date lastChangeDate) {
		this.lastChangeDate = lastChangeDate;
	}

    
    public String toString() {
    	return new ToStringBuilder(this)
    		.append("workCenterId", getWorkCenterId())
    		.toString();
    }

	/**
	 * Matches any WorkCenterVO, subclasses included, that has an equal workCenterId. Two instances
	 * with null ids are equal, and a null argument fails the instanceof check and returns false.
	 */
	public boolean equals(Object other) {
    	if ( !(other instanceof WorkCenterVO) ) return false;
    	WorkCenterVO castOther = (WorkCenterVO) other;
   		return new EqualsBuilder()
		    .append(this.getWorkCenterId(), castOther.getWorkCenterId())
		    .isEquals();
    }

    /**
     * Built from workCenterId alone, matching equals, so changing the id of an instance already in
     * a hash set makes later lookups miss it.
     */
    public int hashCode() {
		return new HashCodeBuilder()
			.append(getWorkCenterId())
			.toHashCode();
    }

	/**
	 * Class name, then #, then the id, for example bb.common.WorkCenterVO#WC1; a subclass puts its
	 * own class name in front.
	 */
	public String uniqueStr() {
		return getClass().getName() + "#" + getWorkCenterId();
	}

	
	public Set getWorkCenterVendors() {
		return workCenterVendors;
	}

	
	public void setWorkCenterVendors(Set workCenterVendors) {
		this.workCenterVendors = workCenterVendors;
	}

	public String getCostCenter() {
		return costCenter;
	}

	public void setCostCenter(String costCenter) {
		this.costCenter = costCenter;
	}

	public BigDecimal getMachineHoursPerDay() {
	    return machineHoursPerDay;
	}
	
	public void setMachineHoursPerDay(BigDecimal machineHoursPerDay) {
	    this.machineHoursPerDay = machineHoursPerDay;
	}
	
	public BigDecimal getMachinePay() {
	    return machinePay;
	}
	
	public void setMachinePay(BigDecimal machinePay) {
	    this.machinePay = machinePay;
	}
	
	public BigDecimal getMachinePerformance() {
	    return machinePerformance;
	}
	
	public void setMachinePerformance(BigDecimal machinePerformance) {
	    this.machinePerformance = machinePerformance;
	}
	
	public BigDecimal getMachineQty() {
	    return machineQty;
	}
	
	public void setMachineQty(BigDecimal machineQty) {
	    this.machineQty = machineQty;
	}
	
	public String getWorkCenterType() {
	    return workCenterType;
	}
	
	public void setWorkCenterType(String workCenterType) {
	    this.workCenterType = workCenterType;
	}
	
	public BigDecimal getWorkerPay() {
	    return workerPay;
	}
	
	public void setWorkerPay(BigDecimal workerPay) {
	    this.workerPay = workerPay;
	}
	
	public BigDecimal getWorkerPerformance() {
	    return workerPerformance;
	}
	
	public void setWorkerPerformance(BigDecimal workerPerformance) {
	    this.workerPerformance = workerPerformance;
	}
	
	public BigDecimal getWorkerQty() {
	    return workerQty;
	}
	
	public void setWorkerQty(BigDecimal workerQty) {
	    this.workerQty = workerQty;
	}

	public BigDecimal getWorkerHoursPerDay() {
	    return workerHoursPerDay;
	}
	
	public void setWorkerHoursPerDay(BigDecimal workerHoursPerDay) {
	    this.workerHoursPerDay = workerHoursPerDay;
	}

	public String getWorkCenterGroupId() {
		return workCenterGroupId;
	}

	
	public void setWorkCenterGroupId(String workCenterGroupId) {
		this.workCenterGroupId = workCenterGroupId;
	}

	
	public String getWorkCenterGroupFlag() {
		return workCenterGroupFlag;
	}

	
	public void setWorkCenterGroupFlag(String workCenterGroupFlag) {
		this.workCenterGroupFlag = workCenterGroupFlag;
	}

	/**
	 * Returns the live set, so adding to it changes this work center's children directly.
	 */
	public Set<WorkCenterVO> getWorkCenterItems() {
		return workCenterItems;
	}

	public void setWorkCenterItems(Set<WorkCenterVO> workCenterItems) {
		this.workCenterItems = workCenterItems;
	}

	
	public WorkCenterVO getParentWorkCenter() {
		return parentWorkCenter;
	}
	
	
	public void setParentWorkCenter(WorkCenterVO parentWorkCenter) {
		this.parentWorkCenter = parentWorkCenter;
	}

	public EquipmentVO getEquipment() {
		return equipment;
	}



	public void setEquipment(EquipmentVO equipment) {
		this.equipment = equipment;
	}

	

	public String getEquipmentID() {
		return equipmentID;
	}



	public void setEquipmentID(String equipmentID) {
		this.equipmentID = equipmentID;
	}



	/**
	 * Orders by workCenterId ignoring case, so WC1 and wc1 compare as 0. A null id on either side
	 * throws NullPointerException, and an object that is not a WorkCenterVO compares as 0.
	 */
	public int compareTo(Object o) {
		if (o instanceof WorkCenterVO) {
			return this.workCenterId.compareToIgnoreCase(((WorkCenterVO)o).getWorkCenterId());
		}
		return 0;
	}
	
}
