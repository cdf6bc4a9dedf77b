/*
 * A plain mutable bean for one such row, filled and read through paired setters and getters, with
 * no logic of its own.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * One item of a BOM shown with a manufacturer's (OEM) part number and revision.
 */
public class BomItemWithOEMResult implements Serializable {

    /**
     * Key of the bill item this row stands for: bill number, bill type and item number.
     */
    private BillItemPK billItemPk;
    private BigDecimal qty;
    /**
     * Key of the part placed on the item, kept apart from billItemPk so that a row names both the
     * bill and its component.
     */
    private PartPK partPk;
    /**
     * bill, drawing and makeBuy are plain strings stored alongside the part, and nothing here
     * validates them.
     */
    private String bill;
    private String drawing;
    private String revision;
    private String partUnit;
    /**
     * manufacturerPartNumber and manufacturerPartRev hold the OEM's identifiers, kept apart from
     * the revision field.
     */
    private String manufacturerPartNumber;
    private String manufacturerPartRev;
    /**
     * listPrice is an exact decimal and is not multiplied by qty here, so any extended price must
     * be computed by the reader.
     */
    private BigDecimal listPrice;
    private String description;
    private String makeBuy;

    public BillItemPK getBillItemPk() {
        return billItemPk;
    }

    public void setBillItemPk(BillItemPK billItemPk) {
        this.billItemPk = billItemPk;
    }

    public BigDecimal getQty() {
        return qty;
    }

    public void setQty(BigDecimal qty) {
        this.qty = qty;
    }

    public PartPK getPartPk() {
        return partPk;
    }

    public void setPartPk(PartPK partPk) {
        this.partPk = partPk;
    }

    public String getBill() {
        return bill;
    }

    public void setBill(String bill) {
        this.bill = bill;
    }

    public String getDrawing() {
        return drawing;
    }

    public void setDrawing(String drawing) {
        this.drawing = drawing;
    }

    public String getRevision() {
        return revision;
    }

    public void setRevision(String revision) {
        this.revision = revision;
    }

    public String getPartUnit() {
        return partUnit;
    }

    public void setPartUnit(String partUnit) {
        this.partUnit = partUnit;
    }

    public String getManufacturerPartNumber() {
        return manufacturerPartNumber;
    }

    public void setManufacturerPartNumber(String manufacturerPartNumber) {
        this.manufacturerPartNumber = manufacturerPartNumber;
    }

    public String getManufacturerPartRev() {
        return manufacturerPartRev;
    }

    public void setManufacturerPartRev(String manufacturerPartRev) {
        this.manufacturerPartRev = manufacturerPartRev;
    }

    public BigDecimal getListPrice() {
        return listPrice;
    }

    public void setListPrice(BigDecimal listPrice) {
        this.listPrice = listPrice;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getMakeBuy() {
        return makeBuy;
    }

    public void setMakeBuy(String makeBuy) {
        this.makeBuy = makeBuy;
    }
}
