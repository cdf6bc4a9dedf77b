/*
 * Value object, extending VO, that holds one part's material: a PartPK, the material and type, and
 * inner diameter, outer diameter and length. Each measurement is a BigDecimal with its own unit
 * string.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class PartMaterialVO extends VO implements Serializable {

	/**
	 * Each measurement and its unit are separate fields with separate setters. Nothing here keeps
	 * a value and its unit in step, so a caller that sets one should set the other.
	 */
	private BigDecimal innerDiameter;
	private String innerDiameterUnit;
	/**
	 * Null until set, like the diameters; there is no default of zero.
	 */
	private BigDecimal length;
	private String lengthUnit;
	private String material;
	private BigDecimal outerDiameter;
	private String outerDiameterUnit;
	/**
	 * Null until setPk is called.
	 */
	private PartPK pk;
	private String type;

	public BigDecimal getInnerDiameter() {
		return innerDiameter;
	}

	public void setInnerDiameter(BigDecimal innerDiameter) {
		this.innerDiameter = innerDiameter;
	}

	public String getInnerDiameterUnit() {
		return innerDiameterUnit;
	}

	public void setInnerDiameterUnit(String innerDiameterUnit) {
		this.innerDiameterUnit = innerDiameterUnit;
	}

	public BigDecimal getLength() {
		return length;
	}

	public void setLength(BigDecimal length) {
		this.length = length;
	}

	public String getLengthUnit() {
		return lengthUnit;
	}

	public void setLengthUnit(String lengthUnit) {
		this.lengthUnit = lengthUnit;
	}

	public String getMaterial() {
		return material;
	}

	public void setMaterial(String material) {
		this.material = material;
	}

	public BigDecimal getOuterDiameter() {
		return outerDiameter;
	}

	public void setOuterDiameter(BigDecimal outerDiameter) {
		this.outerDiameter = outerDiameter;
	}

	public String getOuterDiameterUnit() {
		return outerDiameterUnit;
	}

	public void setOuterDiameterUnit(String outerDiameterUnit) {
		this.outerDiameterUnit = outerDiameterUnit;
	}

	public PartPK getPk() {
		return pk;
	}

	public void setPk(PartPK pk) {
		this.pk = pk;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
