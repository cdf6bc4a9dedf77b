/*
 * A read-only row of an extended sales part list: one bill item with its part number and type,
 * quantity, prices, costs and the hold, makeBuy, salesable and sparePart strings. BillSalesXResult
 * holds a collection of these rows.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class BillItemSalesXResult implements Serializable {

    /**
     * Apart from bill, no field has a setter in this class, so values reach the fields by some
     * means other than this class's methods.
     */
    private String partNumber;
    private String partType;
    private String bill;
    private BigDecimal averageCost;
    private BillItemPK billItemPk;
    private String description;
    private String dwg;
    private String hold;
    /**
     * listPrice, averageCost and standardCost are separate stored BigDecimal figures; this class
     * derives none of them from another.
     */
    private BigDecimal listPrice;
    private String makeBuy;
    private BigDecimal qty;
    private String rev;
    private String salesable;
    private String sparePart;
    private BigDecimal standardCost;
    private String unit;

    public String getPartNumber() {
        return partNumber;
    }

    public String getPartType() {
        return partType;
    }

    /**
     * bill can be written, but it has no getter here, so it cannot be read back through this
     * class.
     */
    public void setBill(String bill) {
        this.bill = bill;
    }

    public BigDecimal getAverageCost() {
        return averageCost;
    }

    public BillItemPK getBillItemPk() {
        return billItemPk;
    }

    public String getDescription() {
        return description;
    }

    public String getDwg() {
        return dwg;
    }

    public String getHold() {
        return hold;
    }

    public BigDecimal getListPrice() {
        return listPrice;
    }

    public String getMakeBuy() {
        return makeBuy;
    }

    public BigDecimal getQty() {
        return qty;
    }

    public String getRev() {
        return rev;
    }

    public String getSalesable() {
        return salesable;
    }

    public String getSparePart() {
        return sparePart;
    }

    public BigDecimal getStandardCost() {
        return standardCost;
    }

    public String getUnit() {
        return unit;
    }
}
