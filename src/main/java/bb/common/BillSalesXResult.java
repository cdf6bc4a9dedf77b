/*
 * An extended sales part list for one part. It holds the part's key, flags and descriptive fields,
 * its own list price and costs, cost totals, a vendor cost range and missingItems, together with
 * BillItemSalesXResult rows for its items. Every field is read-only through this class.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Collection;

public class BillSalesXResult implements Serializable {

    /**
     * listPrice, standardCost and averageCost are this part's own figures, while the total* fields
     * are separately stored values; this class does not compute them from the item rows.
     */
    private BigDecimal listPrice;
    private BigDecimal standardCost;
    private BigDecimal averageCost;
    private BigDecimal totallistCost;
    private BigDecimal totalstandardCost;
    private BigDecimal totalaverageCost;
    /**
     * The lowest, highest and average vendor costs are stored independently; nothing here checks
     * how they relate to each other.
     */
    private BigDecimal vendorLowestCost;
    private BigDecimal vendorHighestCost;
    private BigDecimal vendorAverageCost;
    /**
     * missingItems is typed BigDecimal like the costs, not as an integer type.
     */
    private BigDecimal missingItems;
    private PartPK partPk;
    private String salesable;
    private String dwg;
    private String hold;
    private String rev;
    private String unit;
    private String description;
    private Collection<BillItemSalesXResult> items;

    public BigDecimal getListPrice() {
        return listPrice;
    }

    public BigDecimal getStandardCost() {
        return standardCost;
    }

    public BigDecimal getAverageCost() {
        return averageCost;
    }

    public BigDecimal getTotallistCost() {
        return totallistCost;
    }

    public BigDecimal getTotalstandardCost() {
        return totalstandardCost;
    }

    public BigDecimal getTotalaverageCost() {
        return totalaverageCost;
    }

    public BigDecimal getVendorLowestCost() {
        return vendorLowestCost;
    }

    public BigDecimal getVendorHighestCost() {
        return vendorHighestCost;
    }

    public BigDecimal getVendorAverageCost() {
        return vendorAverageCost;
    }

    public BigDecimal getMissingItems() {
        return missingItems;
    }

    public PartPK getPartPk() {
        return partPk;
    }

    public String getSalesable() {
        return salesable;
    }

    public String getDwg() {
        return dwg;
    }

    public String getHold() {
        return hold;
    }

    public String getRev() {
        return rev;
    }

    public String getUnit() {
        return unit;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Returns the stored collection itself, not a copy.
     */
    public Collection<BillItemSalesXResult> getItems() {
        return items;
    }
}
