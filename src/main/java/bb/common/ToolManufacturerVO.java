/*
 * Links a tool to one manufacturer, keyed by a PartManufacturerPK, with the manufacturer's id,
 * name and part number, quality and rating codes, remarks and two preference flags. Equality and
 * hashing use that key alone, so every other field can change without affecting set membership.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class ToolManufacturerVO extends VO implements Serializable {

	private String manufacturerId;
	private String manufacturerName;
	private String manufacturerPartNumber;
	private PartManufacturerPK pk;
	/**
	 * Primitive booleans, so both preferences read false until set; nothing here stops several
	 * manufacturers of one tool from all being preferred.
	 */
	private boolean preferredPo;
	private boolean preferredSo;
	private String qualityCode;
	private String ratingCode;
	private String remarks;

	public String getManufacturerId() {
		return manufacturerId;
	}

	public void setManufacturerId(String manufacturerId) {
		this.manufacturerId = manufacturerId;
	}

	public String getManufacturerName() {
		return manufacturerName;
	}

	public void setManufacturerName(String manufacturerName) {
		this.manufacturerName = manufacturerName;
	}

	public String getManufacturerPartNumber() {
		return manufacturerPartNumber;
	}

	public void setManufacturerPartNumber(String manufacturerPartNumber) {
		this.manufacturerPartNumber = manufacturerPartNumber;
	}

	public PartManufacturerPK getPk() {
		return pk;
	}

	public void setPk(PartManufacturerPK pk) {
		this.pk = pk;
	}

	public boolean isPreferredPo() {
		return preferredPo;
	}

	public void setPreferredPo(boolean preferredPo) {
		this.preferredPo = preferredPo;
	}

	public boolean isPreferredSo() {
		return preferredSo;
	}

	public void setPreferredSo(boolean preferredSo) {
		this.preferredSo = preferredSo;
	}

	public String getQualityCode() {
		return qualityCode;
	}

	public void setQualityCode(String qualityCode) {
		this.qualityCode = qualityCode;
	}

	public String getRatingCode() {
		return ratingCode;
	}

	public void setRatingCode(String ratingCode) {
		this.ratingCode = ratingCode;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	/**
	 * Only pk is compared, so changing names or codes never changes equality; two objects with
	 * null pks are equal, and a subclass instance passes the instanceof test and can equal this
	 * one.
	 */
	public boolean equals(Object other) {
		if ( !(other instanceof ToolManufacturerVO) ) return false;
		ToolManufacturerVO castOther = (ToolManufacturerVO) other;
		return new EqualsBuilder()
			.append(this.getPk(), castOther.getPk())
			.isEquals();
	}

	/**
	 * Stays consistent with equals by reading only pk: a null pk gives 629 (17 times 37) and any
	 * other pk gives 629 plus its hashCode.
	 */
	public int hashCode() {
		return new HashCodeBuilder()
			.append(getPk())
			.toHashCode();
	}
}
