/*
 * Mutable, Serializable record of one maintenance entry. It is identified by a MaintenanceItemPK
 * and holds the date, hours, maintainer and description. Every field has a plain getter and
 * setter.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class MaintenanceItemVO extends VO implements Serializable {

	/**
	 * The identity lives in this separate key object, and setPk stores the given instance, so
	 * changing that key later also changes this item's identity.
	 */
	private MaintenanceItemPK pk;
	private Date maintenanceDate;
	/**
	 * BigDecimal keeps fractional hours exact, for example 1.5.
	 */
	private BigDecimal hours;
	private String maintainedBy;
	private String description;

	public MaintenanceItemPK getPk() {
		return pk;
	}

	public void setPk(MaintenanceItemPK pk) {
		this.pk = pk;
	}

	public Date getMaintenanceDate() {
		return maintenanceDate;
	}

	public void setMaintenanceDate(Date maintenanceDate) {
		this.maintenanceDate = maintenanceDate;
	}

	public BigDecimal getHours() {
		return hours;
	}

	public void setHours(BigDecimal hours) {
		this.hours = hours;
	}

	public String getMaintainedBy() {
		return maintainedBy;
	}

	public void setMaintainedBy(String maintainedBy) {
		this.maintainedBy = maintainedBy;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
