/*
 * Holds one row of a material where-used lookup: the key and description of the using part, a
 * quantity, the material's name, type and unit, and its outer diameter, inner diameter and length.
 * Every field is an object with a plain getter and setter and starts null, so readers must handle
 * any field that was never set. The class declares no equals or hashCode, so two rows holding the
 * same values stay distinct entries in a hash set.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * One row of a where-used list with material: the part that uses the material, its quantity and
 * the material's size.
 */
public class PartMaterialWhereUsedItemResult implements Serializable {

    /**
     * Number and type of the using part; PartPK compares both fields in equals and hashCode.
     */
    private PartPK partPk;
    private String description;
    /**
     * BigDecimal keeps the scale it was given, so compare quantities with compareTo, because
     * equals treats 1.0 and 1.00 as different.
     */
    private BigDecimal qty;
    private String material;
    private String type;
    private String unit;
    private BigDecimal outerDiameter;
    private BigDecimal innerDiameter;
    private BigDecimal length;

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

    public BigDecimal getQty() {
        return qty;
    }

    public void setQty(BigDecimal qty) {
        this.qty = qty;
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

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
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
}
