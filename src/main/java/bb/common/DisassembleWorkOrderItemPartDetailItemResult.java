/*
 * Describes one part line in the detail of a disassemble work order item: received and required
 * quantities, cost, part key, costs as text, lot, serial, on-hand stock, and the receiver key and
 * record it relates to. Only cost has a setter; the rest is read through getters.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class DisassembleWorkOrderItemPartDetailItemResult implements Serializable {

    private BigDecimal receivedQuantity;
    private BigDecimal quantity;
    private BigDecimal cost;
    private PartPK partPk;
    private String partFrom;
    /**
     * Average and standard cost are held as strings, unlike the BigDecimal cost above, so callers
     * parse them before doing arithmetic.
     */
    private String avgCost;
    private String stdCost;
    private String description;
    /**
     * Three-part receiver key (short item number, item number, order number) whose equals compares
     * all three.
     */
    private DisassembleWorkOrderItemReceiverPK itemReceivePk;
    private String lot;
    private BigDecimal onhand;
    private String serial;
    private DisassembleWorkOrderItemReceiverVO receiveVo;
    // the part's on order and on demand and the item's date received and reference, which the DWO
    // item's part detail table shows (DisassembleWorkOrderItemPartDetailUI)
    private BigDecimal onorder;
    private BigDecimal ondemand;
    private Date dateReceived;
    private String ref;

    public BigDecimal getReceivedQuantity() {
        return receivedQuantity;
    }

    public BigDecimal getQuantity() {
        return quantity;
    }

    public BigDecimal getCost() {
        return cost;
    }

    /**
     * Replaces the cost after the line is built; the given reference is stored as is, null
     * included.
     */
    public void setCost(BigDecimal cost) {
        this.cost = cost;
    }

    public PartPK getPartPk() {
        return partPk;
    }

    public String getPartFrom() {
        return partFrom;
    }

    public String getAvgCost() {
        return avgCost;
    }

    public String getStdCost() {
        return stdCost;
    }

    public String getDescription() {
        return description;
    }

    public DisassembleWorkOrderItemReceiverPK getItemReceivePk() {
        return itemReceivePk;
    }

    public String getLot() {
        return lot;
    }

    public BigDecimal getOnhand() {
        return onhand;
    }

    public String getSerial() {
        return serial;
    }

    public DisassembleWorkOrderItemReceiverVO getReceiveVo() {
        return receiveVo;
    }

    public BigDecimal getOnorder() {
        return onorder;
    }

    public BigDecimal getOndemand() {
        return ondemand;
    }

    public Date getDateReceived() {
        return dateReceived;
    }

    public String getRef() {
        return ref;
    }
}
