/*
 * Represents one equipment record as a mutable, serializable bean. It holds identity, rate and
 * hours, power with its unit, purchase cost with currency, run-hour counts, a maintenance period
 * with its unit, last and next maintenance dates, and a set of maintenance items. The constructor
 * fills most strings with empty values and sets fixed codes for powerUnit, periodUnit and status.
 * It leaves several numeric fields null. equals, hashCode and toString rest only on equipmentId,
 * which the constructor does not set, so it should be assigned before the object is stored in a
 * hash-based collection. Every getter and setter reads or writes its field directly.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * <p>Title:EquipmentVO </p>
 * <p>Description: basetable vo of Equipment</p>
 *
 */
public class EquipmentVO extends VO implements Serializable{
    /**
     * The sole key for equals, hashCode and toString. It is null until setEquipmentId is called.
     */
    private String equipmentId;

    private String ref;

    /**
     * Left null by the constructor, like currentRunHours, runHoursLimit and maintencePeriod, so
     * callers must handle null for each of these.
     */
    private BigDecimal rate;

    private Integer hrs;

    private String departmentId;

    private String description;

    private String manufacturerId;

    private String model;

    private BigDecimal totalPower;

    private String powerUnit;

    private String maintenanceBy;

    private String assetNum;

    private String serial;

    private Date installedDate;

    private BigDecimal originalCost;

    private String costCurrency;

    private BigDecimal currentRunHours;

    private Integer runHoursLimit;

    /**
     * Read together with periodUnit, which defaults to MONTH. The number itself starts null.
     */
    private Integer maintencePeriod;

    private String periodUnit;

    private Date lastMaintenanceDate;

    private Date nextScheduledMaintenanceDate;

    private String equipmentNotes;
    
    private String status;
    
    private String type;
    
    private String workCenterId;

    /**
     * A raw Set with no element type fixed here. It starts as an empty HashSet.
     */
    private Set maintenanceItems;

    /** default constructor */
    public EquipmentVO() {
		// equipmentId, rate, currentRunHours, runHoursLimit and maintencePeriod are not assigned
		// here and stay null. hrs starts at 0, and totalPower and originalCost start at
		// BigDecimal.ZERO.
		this.ref = "";
		this.hrs = new Integer(0);
		this.departmentId = "";
		this.description = "";
		this.manufacturerId = "";
		this.model = "";
		this.totalPower = BigDecimal.ZERO;
		// The default unit for totalPower. setPowerUnit accepts any string.
		this.powerUnit = "KW";
		this.maintenanceBy = "";
		this.assetNum = "";
		this.serial = "";
		this.installedDate = null;
		this.originalCost = BigDecimal.ZERO;
		this.costCurrency = "";

		this.periodUnit = "MONTH";
		this.lastMaintenanceDate = null;
		this.nextScheduledMaintenanceDate = null;
		this.equipmentNotes = "";
		// Defaults to OK. setStatus stores any string without validation.
		this. status = "OK";
		this.type = "";
		this.workCenterId = "";
		// Each instance gets its own new set, so two equipment objects do not share their
		// maintenance items.
		this.maintenanceItems = new HashSet();
    }

    public String getEquipmentId() {
        return this.equipmentId;
    }

    public void setEquipmentId(String in_equipmentId) {
        this.equipmentId = in_equipmentId;
    }

    public String getRef() {
        return this.ref;
    }

    public void setRef(String in_ref) {
        this.ref = in_ref;
    }

    public BigDecimal getRate() {
        return this.rate;
    }

    public void setRate(BigDecimal in_rate) {
        this.rate = in_rate;
    }

    public Integer getHrs() {
        return this.hrs;
    }

    public void setHrs(Integer in_hrs) {
        this.hrs = in_hrs;
    }

    public String getDepartmentId() {
        return this.departmentId;
    }

    public void setDepartmentId(String in_departmentId) {
        this.departmentId = in_departmentId;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String in_description) {
        this.description = in_description;
    }

    public String getManufacturerId() {
        return this.manufacturerId;
    }

    public void setManufacturerId(
        String in_manufacturerId) {
        this.manufacturerId = in_manufacturerId;
    }

    public String getModel() {
        return this.model;
    }

    public void setModel(String in_model) {
        this.model = in_model;
    }

    public BigDecimal getTotalPower() {
        return this.totalPower;
    }

    public void setTotalPower(BigDecimal in_totalPower) {
        this.totalPower = in_totalPower;
    }

    public String getPowerUnit() {
        return this.powerUnit;
    }

    public void setPowerUnit(String in_powerUnit) {
        this.powerUnit = in_powerUnit;
    }

    public String getMaintenanceBy() {
        return this.maintenanceBy;
    }

    public void setMaintenanceBy(
        String in_maintenanceBy) {
        this.maintenanceBy = in_maintenanceBy;
    }

    public String getAssetNum() {
        return this.assetNum;
    }

    public void setAssetNum(String in_assetNum) {
        this.assetNum = in_assetNum;
    }

    public String getSerial() {
        return this.serial;
    }

    public void setSerial(String in_serial) {
        this.serial = in_serial;
    }

    public Date getInstalledDate() {
        return this.installedDate;
    }

    public void setInstalledDate(
        Date in_installedDate) {
        this.installedDate = in_installedDate;
    }

    public BigDecimal getOriginalCost() {
        return this.originalCost;
    }

    public void setOriginalCost(
        BigDecimal in_originalCost) {
        this.originalCost = in_originalCost;
    }

    public String getCostCurrency() {
        return this.costCurrency;
    }

    public void setCostCurrency(
        String in_costCurrency) {
        this.costCurrency = in_costCurrency;
    }

    public BigDecimal getCurrentRunHours() {
        return this.currentRunHours;
    }

    public void setCurrentRunHours(
        BigDecimal in_currentRunHours) {
        this.currentRunHours = in_currentRunHours;
    }

    public Integer getMaintencePeriod() {
        return this.maintencePeriod;
    }

    public void setMaintencePeriod(
        Integer in_maintencePeriod) {
        this.maintencePeriod = in_maintencePeriod;
    }

    public String getPeriodUnit() {
        return this.periodUnit;
    }

    public void setPeriodUnit(String in_periodUnit) {
        this.periodUnit = in_periodUnit;
    }

    public Date getLastMaintenanceDate() {
        return this.lastMaintenanceDate;
    }

    public void setLastMaintenanceDate(
        Date in_lastMaintenanceDate) {
        this.lastMaintenanceDate = in_lastMaintenanceDate;
    }

    public Date getNextScheduledMaintenanceDate() {
        return this.nextScheduledMaintenanceDate;
    }

    public void setNextScheduledMaintenanceDate(
        Date in_nextScheduledMaintenanceDate) {
        this.nextScheduledMaintenanceDate =
            in_nextScheduledMaintenanceDate;
    }

    public String getEquipmentNotes() {
        return this.equipmentNotes;
    }

    public void setEquipmentNotes(
        String in_equipmentNotes) {
        this.equipmentNotes = in_equipmentNotes;
    }

    public Set getMaintenanceItems() {
        // Returns the live set rather than a copy, so changes made through it are changes to this
        // object.
        return this.maintenanceItems;
    }

	/**
	 * @return Returns the status.
	 */
	public String getStatus() {
		return status;
	}
	public void setMaintenanceItems(Set in_maintenanceItems) {
        // Stores the reference as given, null included, replacing the default empty set.
        this.maintenanceItems = in_maintenanceItems;
    }
	/**
	 * @param status The status to set.
	 */
	public void setStatus(String status) {
		this.status = status;
	}

    /**
     * Prints only equipmentId, in ToStringBuilder's default form ClassName@hex[equipmentId=value].
     */
    public String toString() {
        return new ToStringBuilder(this).append(
            "equipmentId",
            getEquipmentId()).toString();
    }

    /**
     * instanceof rejects null and other types, while subclasses with the same equipmentId match.
     * Two instances whose equipmentId is null compare equal, because EqualsBuilder treats two
     * nulls as equal.
     */
    public boolean equals(Object other) {
        if (!(other instanceof EquipmentVO)) {
            return false;
        }
        EquipmentVO castOther = (EquipmentVO) other;
        return new EqualsBuilder().append(
            this.getEquipmentId(),
            castOther.getEquipmentId()).isEquals();
    }

    /**
     * Built from equipmentId alone so that it agrees with equals. The result is 17*37 plus the
     * id's hashCode, or 629 when the id is null.
     */
    public int hashCode() {
        return new HashCodeBuilder().append(getEquipmentId()).toHashCode();
    }

	public Integer getRunHoursLimit() {
		return runHoursLimit;
	}

	public void setRunHoursLimit(Integer runHoursLimit) {
		this.runHoursLimit = runHoursLimit;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getWorkCenterId() {
		return workCenterId;
	}

	public void setWorkCenterId(String workCenterId) {
		this.workCenterId = workCenterId;
	}
   
}
