/*
 * One row of part material data: the part's key, description, revision and makeBuy value, the
 * material and type, outer and inner diameter, length and quantity as BigDecimal, and a unit. Each
 * field has a plain getter and setter.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class PartMaterialListResult implements Serializable {

	/**
	 * Null until setPartPk is called.
	 */
	private PartPK partPk;
	private String description;
	private String revision;
	private String makeBuy;
	private String material;
	private String type;
	/**
	 * The BigDecimal fields have no initializer and stay null until set, so any arithmetic on them
	 * must check for null first.
	 */
	private BigDecimal outerDiameter;
	private BigDecimal innerDiameter;
	private BigDecimal length;
	private BigDecimal qty;
	/**
	 * One unit string covers the whole row, unlike PartMaterialVO, which keeps a unit for each
	 * dimension.
	 */
	private String unit;

	public PartPK getPartPk() {
		return partPk;
	}

	public void setPartPk(PartPK partPk) {
		this.partPk = partPk;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getRevision() {
		return revision;
	}

	public void setRevision(String revision) {
		this.revision = revision;
	}

	public String getMakeBuy() {
		return makeBuy;
	}

	public void setMakeBuy(String makeBuy) {
		this.makeBuy = makeBuy;
	}

	public String getMaterial() {
		return material;
	}

	public void setMaterial(String material) {
		this.material = material;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public BigDecimal getOuterDiameter() {
		return outerDiameter;
	}

	public void setOuterDiameter(BigDecimal outerDiameter) {
		this.outerDiameter = outerDiameter;
	}

	public BigDecimal getInnerDiameter() {
		return innerDiameter;
	}

	public void setInnerDiameter(BigDecimal innerDiameter) {
		this.innerDiameter = innerDiameter;
	}

	public BigDecimal getLength() {
		return length;
	}

	public void setLength(BigDecimal length) {
		this.length = length;
	}

	public BigDecimal getQty() {
		return qty;
	}

	public void setQty(BigDecimal qty) {
		this.qty = qty;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}
}
