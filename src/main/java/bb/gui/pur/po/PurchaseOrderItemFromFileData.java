package bb.gui.pur.po;

import bb.common.BB2TimeFactory;
import bb.common.PartBasicInfo;
import bb.common.PartPK;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;

/**
 * One purchase order line read from a file and shown in PurchaseOrderItemFromFileTable. Its
 * property names match the "bb2." column keys of that table.
 */
public class PurchaseOrderItemFromFileData {

    private String itemNumber = ""; //$NON-NLS-1$
    private PartPK pk = null;
    /**
     * Candidate parts for this line; the part number column is editable only when it holds more
     * than one entry.
     */
    private Collection<PartBasicInfo> allPartsLike = null;
    private String description = "";//$NON-NLS-1$
    private String unit = "";//$NON-NLS-1$

    /**
     * Numbers default to zero and text to empty strings so a line with missing file values still
     * renders.
     */
    private BigDecimal quantityOrdered = BigDecimal.ZERO;
    private BigDecimal costPerUnit = BigDecimal.ZERO;
    private BigDecimal apNet = BigDecimal.ZERO;
    /**
     * Each new line takes the time at construction as its ship date until it is set.
     */
    private Date dateRequired = BB2TimeFactory.getBB2Time();

    /**
     * 获取 unitcost
     *
     * @return unitcost
     */
    public BigDecimal getCostPerUnit() {
        return costPerUnit;
    }

    /**
     * 设置 unitcost
     *
     * @param costPerUnit unitcost
     */
    public void setCostPerUnit(BigDecimal costPerUnit) {
        this.costPerUnit = costPerUnit;
    }

    /**
     * 获取 shipdate
     *
     * @return shipdate
     */
    public Date getDateRequired() {
        return dateRequired;
    }

    /**
     * 设置 shipdate
     *
     * @param dateRequired shipdate
     */
    public void setDateRequired(Date dateRequired) {
        this.dateRequired = dateRequired;
    }

    /**
     * 获取 Item
     *
     * @return Item
     */
    public String getItemNumber() {
        return itemNumber;
    }

    /**
     * 设置 Item
     *
     * @param itemNumber Item
     */
    public void setItemNumber(String itemNumber) {
        this.itemNumber = itemNumber;
    }

    /**
     * 获取 part number
     *
     * @return PartPK
     */
    public PartPK getPk() {
        return pk;
    }

    /**
     * 设置 part number
     *
     * @param pk PartPK
     */
    public void setPk(PartPK pk) {
        this.pk = pk;
    }


    /**
     * 获取 Quantity
     *
     * @return Quantity
     */
    public BigDecimal getQuantityOrdered() {
        return quantityOrdered;
    }

    /**
     * 设置 Quantity
     *
     * @param quantityOrdered Quantity
     */
    public void setQuantityOrdered(BigDecimal quantityOrdered) {
        this.quantityOrdered = quantityOrdered;
    }

    /**
     * 获取 Description
     *
     * @return Description
     */
    public String getDescription() {
        return description;
    }

    /**
     * 设置 Description
     *
     * @param description Description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * 获取 UOM
     *
     * @return UOM
     */
    public String getUnit() {
        return unit;
    }

    /**
     * 设置 UOM
     *
     * @param unit UOM
     */
    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * 获取 Ap Net
     *
     * @return Ap Net
     */
    public BigDecimal getApNet() {
        return apNet;
    }

    /**
     * 设置 apNet
     *
     * @param apNet apNet
     */
    public void setApNet(BigDecimal apNet) {
        this.apNet = apNet;
    }

    /**
     * 获取 allPartsLike 字段，查询相关的所有part
     *
     * @return allPartsLike 查询相关的所有part
     */
    public Collection<PartBasicInfo> getAllPartsLike() {
        return allPartsLike;
    }

    /**
     * 设置 allPartsLike 字段，查询相关的所有part
     *
     * @param allPartsLike 查询相关的所有part
     */
    public void setAllPartsLike(Collection<PartBasicInfo> allPartsLike) {
        this.allPartsLike = allPartsLike;
    }

}
