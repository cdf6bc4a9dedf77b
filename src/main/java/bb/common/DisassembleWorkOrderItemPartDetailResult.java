/*
 * Carries the part detail header of one disassemble work order item, with its key, part, status,
 * BOM cost, received cost and BOM standard cost, plus its line items. Start date, received date
 * and quantity are held as strings, so callers parse them before comparing or computing.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.Set;

public class DisassembleWorkOrderItemPartDetailResult implements Serializable {

    /**
     * Raw Collection, returned as stored; its element type is not declared here, so each element
     * needs a cast.
     */
    private Collection items;
    private Set refDocTwoes;
    private DisassembleWorkOrderItemPK disassembleWorkOrderItemPk;
    private PartPK partPk;
    private String status;
    /**
     * Costs are BigDecimal and stay null until assigned.
     */
    private BigDecimal bomCost;
    private BigDecimal receivedCost;
    private BigDecimal bomStdCost;
    private String partFrom;
    private String startDate;
    private String receivedDate;
    private String quantity;
    private String description;

    public Collection getItems() {
        return items;
    }

    public Set getRefDocTwoes() {
        return refDocTwoes;
    }

    public DisassembleWorkOrderItemPK getDisassembleWorkOrderItemPk() {
        return disassembleWorkOrderItemPk;
    }

    public PartPK getPartPk() {
        return partPk;
    }

    public String getStatus() {
        return status;
    }

    public BigDecimal getBomCost() {
        return bomCost;
    }

    public BigDecimal getReceivedCost() {
        return receivedCost;
    }

    public BigDecimal getBomStdCost() {
        return bomStdCost;
    }

    public String getPartFrom() {
        return partFrom;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getReceivedDate() {
        return receivedDate;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getDescription() {
        return description;
    }
}
