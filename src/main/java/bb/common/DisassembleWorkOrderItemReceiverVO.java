/*
 * Holds one receipt line of a disassemble work order item: part number and type, description,
 * received and required quantities, serial, lot, cost and its three-part key. Quantities can be
 * read and written; the key, part number and type are only read here.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class DisassembleWorkOrderItemReceiverVO extends VO implements Serializable {

    private String description;
    private String partNumber;
    private String partType;
    private BigDecimal receivedQuantity;
    private BigDecimal quantity;
    private String serial;
    private String lot;
    private BigDecimal cost;
    /**
     * Key compared on all three parts by DisassembleWorkOrderItemReceiverPK.equals.
     */
    private DisassembleWorkOrderItemReceiverPK pk;

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPartNumber() {
        return partNumber;
    }

    public String getPartType() {
        return partType;
    }

    public BigDecimal getReceivedQuantity() {
        return receivedQuantity;
    }

    /**
     * Stores the given BigDecimal reference itself; null is accepted.
     */
    public void setReceivedQuantity(BigDecimal receivedQuantity) {
        this.receivedQuantity = receivedQuantity;
    }

    public BigDecimal getQuantity() {
        return quantity;
    }

    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public void setLot(String lot) {
        this.lot = lot;
    }

    public void setCost(BigDecimal cost) {
        this.cost = cost;
    }

    public DisassembleWorkOrderItemReceiverPK getPk() {
        return pk;
    }
}
