/*
 * Carries one row of an equipment list as a mutable, serializable bean: identification,
 * maintenance dates, run-hour figures, a status, a type, a work center and a warning flag. The
 * constructor gives every string field an empty value and sets status to OK. It sets run hours and
 * the run-hour limit to zero and leaves both maintenance dates null. The eight ORDER_BY constants
 * hold alias-qualified property paths, all under wc, for eight of the columns. The class does not
 * extend VO and does not override equals or hashCode, so two rows compare by identity.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * <p>Title:EquipmentListResult </p>
 * <p>Description: list result vo of Equipment</p>
 *
 */
public class EquipmentListResult implements Serializable{
    /**
     * Each value names a property under the wc alias rather than a field of this class. Renaming a
     * field here therefore does not change these strings, and changing a string does not rename a
     * field.
     */
    public static final String ORDER_BY_EQUIPMENTID="wc.equipmentId";
    public static final String ORDER_BY_NEXTSCHEDULEDMAINTENANCEDATE="wc.nextScheduledMaintenanceDate";
    public static final String ORDER_BY_DEPARTMENTID="wc.departmentId";
    public static final String ORDER_BY_MANUFACTURERID="wc.manufacturerId";
    public static final String ORDER_BY_ASSETNUM="wc.assetNum";
    public static final String ORDER_BY_LASTMAINTENANCEDATE="wc.lastMaintenanceDate";
    public static final String ORDER_BY_TYPE="wc.type";
    public static final String ORDER_BY_WORKCENTERID="wc.workCenterId";
    
    private String equipmentId;

    private String ref;

    private String departmentId;

    private String description;

    private String model;

    private String manufacturerId;

    private String maintenanceBy;

    private String assetNum;

    private Date lastMaintenanceDate;

    private Date nextScheduledMaintenanceDate;

    private String equipmentNotes;

    private BigDecimal currentRunHours;

    private Integer runHoursLimit;

    private String status;
    
    private String type;
    
    private String workCenterId;
    
    /**
     * Primitive flag, false after construction. Nothing here derives it from currentRunHours or
     * runHoursLimit; it changes only through setWarning.
     */
    private boolean warning;
	
    /** default constructor */
    public EquipmentListResult() {
    	equipmentId = "";
    	ref = "";
    	departmentId = "";
    	description = "";
    	model = "";
    	manufacturerId = "";
    	maintenanceBy = "";
    	assetNum = "";
    	// Both maintenance dates start null, so readers need a null check before formatting or
    	// comparing them.
    	lastMaintenanceDate = null;
    	nextScheduledMaintenanceDate = null;
    	equipmentNotes = "";
    	// Zero rather than null, so a row whose run hours were never set reads as 0. EquipmentVO's
    	// constructor, by contrast, leaves its currentRunHours null.
    	currentRunHours = BigDecimal.ZERO;
    	// The int literal 0 is autoboxed to an Integer, giving a non-null limit from the start.
    	runHoursLimit = 0;
    	// Defaults to OK. setStatus stores any string without validation.
    	status = "OK";
    	type = "";
    	workCenterId = "";
    	warning = false;
    }


    public String getAssetNum() {
        return this.assetNum;
    }

    public void setAssetNum(String assetNum) {
        this.assetNum = assetNum;
    }

    public String getDepartmentId() {
        return this.departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEquipmentId() {
        return this.equipmentId;
    }

    public void setEquipmentId(String equipmentId) {
        this.equipmentId = equipmentId;
    }

    public String getEquipmentNotes() {
        return this.equipmentNotes;
    }

    public void setEquipmentNotes(String equipmentNotes) {
        this.equipmentNotes = equipmentNotes;
    }

    public Date getLastMaintenanceDate() {
        return this.lastMaintenanceDate;
    }

    public void setLastMaintenanceDate(
        Date lastMaintenanceDate) {
        this.lastMaintenanceDate = lastMaintenanceDate;
    }

    public String getMaintenanceBy() {
        return this.maintenanceBy;
    }

    public void setMaintenanceBy(String maintenanceBy) {
        this.maintenanceBy = maintenanceBy;
    }

    public String getManufacturerId() {
        return this.manufacturerId;
    }

    public void setManufacturerId(String manufacturerId) {
        this.manufacturerId = manufacturerId;
    }

    public Date getNextScheduledMaintenanceDate() {
        return this.nextScheduledMaintenanceDate;
    }

    public void setNextScheduledMaintenanceDate(
        Date nextScheduledMaintenanceDate) {
        this.nextScheduledMaintenanceDate =
            nextScheduledMaintenanceDate;
    }

    public String getRef() {
        return this.ref;
    }

    public void setRef(String ref) {
        this.ref = ref;
    }

	/**
	 * @return Returns the status.
	 */
	public String getStatus() {
		return status;
	}
	/**
	 * @param status The status to set.
	 */
	public void setStatus(String status) {
		this.status = status;
	}
	/**
	 * @return Returns the currentRunHours.
	 */
	public BigDecimal getCurrentRunHours() {
		return currentRunHours;
	}
	/**
	 * @param currentRunHours The currentRunHours to set.
	 */
	public void setCurrentRunHours(BigDecimal currentRunHours) {
		this.currentRunHours = currentRunHours;
	}
	public Integer getRunHoursLimit() {
		return runHoursLimit;
	}
	public void setRunHoursLimit(Integer runHoursLimit) {
		this.runHoursLimit = runHoursLimit;
	}
	public boolean isWarning() {
		return warning;
	}
	public void setWarning(boolean warning) {
		this.warning = warning;
	}
	public String getModel() {
		return model;
	}
	public void setModel(String model) {
		this.model = model;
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
