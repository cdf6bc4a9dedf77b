/*
 * Holds a part key, material and type, and four measurements, each paired with an operator string.
 * Inner diameter, outer diameter and length also carry a unit string. Every field starts null and
 * is set and read through plain accessors with no checks.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class PartMaterialReportAgent implements Serializable {

	private BigDecimal innerDiameter;
	/**
	 * Operators and units are plain strings; the class does not restrict their values.
	 */
	private String innerOperator;
	private String innerUnit;
	private BigDecimal length;
	private String lengthOperator;
	private String lengthUnit;
	private String material;
	private BigDecimal outerDiameter;
	private String outerUnit;
	/**
	 * The field is spelled outterOperator, and the accessors getOutterOperator and
	 * setOutterOperator define the bean property by that spelling. Renaming the field or its
	 * accessors changes the property name seen by any caller that uses it.
	 */
	private String outterOperator;
	/**
	 * Null until setPartPk is called.
	 */
	private PartPK partPk;
	private String type;
	/**
	 * wallDiameter has an operator but no unit field of its own, unlike the other three
	 * measurements.
	 */
	private BigDecimal wallDiameter;
	private String wallOperator;

	public BigDecimal getInnerDiameter() {
		return innerDiameter;
	}

	public void setInnerDiameter(BigDecimal innerDiameter) {
		this.innerDiameter = innerDiameter;
	}

	public String getInnerOperator() {
		return innerOperator;
	}

	public void setInnerOperator(String innerOperator) {
		this.innerOperator = innerOperator;
	}

	public String getInnerUnit() {
		return innerUnit;
	}

	public void setInnerUnit(String innerUnit) {
		this.innerUnit = innerUnit;
	}

	public BigDecimal getLength() {
		return length;
	}

	public void setLength(BigDecimal length) {
		this.length = length;
	}

	public String getLengthOperator() {
		return lengthOperator;
	}

	public void setLengthOperator(String lengthOperator) {
		this.lengthOperator = lengthOperator;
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

	public String getOuterUnit() {
		return outerUnit;
	}

	public void setOuterUnit(String outerUnit) {
		this.outerUnit = outerUnit;
	}

	public String getOutterOperator() {
		return outterOperator;
	}

	public void setOutterOperator(String outterOperator) {
		this.outterOperator = outterOperator;
	}

	public PartPK getPartPk() {
		return partPk;
	}

	public void setPartPk(PartPK partPk) {
		this.partPk = partPk;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public BigDecimal getWallDiameter() {
		return wallDiameter;
	}

	public void setWallDiameter(BigDecimal wallDiameter) {
		this.wallDiameter = wallDiameter;
	}

	public String getWallOperator() {
		return wallOperator;
	}

	public void setWallOperator(String wallOperator) {
		this.wallOperator = wallOperator;
	}
}
