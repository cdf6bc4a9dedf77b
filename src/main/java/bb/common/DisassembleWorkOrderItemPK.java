/*
 * Identifies a disassemble work order item by two strings, the order number and the item number,
 * and gives the pair value equality so it can key hash sets and maps.
 */
package bb.common;

import java.io.Serializable;
import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class DisassembleWorkOrderItemPK implements Serializable {

    private String disassembleWorkOrderNumber;
    private String disassembleWorkOrderItemNumber;

    /**
     * Leaves both parts null; the setters fill them afterwards.
     */
    public DisassembleWorkOrderItemPK() {
    }

    public DisassembleWorkOrderItemPK(String disassembleWorkOrderNumber, String disassembleWorkOrderItemNumber) {
        this.disassembleWorkOrderNumber = disassembleWorkOrderNumber;
        this.disassembleWorkOrderItemNumber = disassembleWorkOrderItemNumber;
    }

    public String getDisassembleWorkOrderNumber() {
        return disassembleWorkOrderNumber;
    }

    public void setDisassembleWorkOrderNumber(String disassembleWorkOrderNumber) {
        this.disassembleWorkOrderNumber = disassembleWorkOrderNumber;
    }

    public String getDisassembleWorkOrderItemNumber() {
        return disassembleWorkOrderItemNumber;
    }

    public void setDisassembleWorkOrderItemNumber(String disassembleWorkOrderItemNumber) {
        this.disassembleWorkOrderItemNumber = disassembleWorkOrderItemNumber;
    }

    /**
     * instanceof turns away null and other types; EqualsBuilder compares each pair with equals and
     * counts two nulls as equal.
     */
    public boolean equals(Object other) {
        if ( !(other instanceof DisassembleWorkOrderItemPK) ) return false;
        DisassembleWorkOrderItemPK castOther = (DisassembleWorkOrderItemPK) other;
        return new EqualsBuilder()
            .append(this.disassembleWorkOrderNumber, castOther.disassembleWorkOrderNumber)
            .append(this.disassembleWorkOrderItemNumber, castOther.disassembleWorkOrderItemNumber)
            .isEquals();
    }

    /**
     * HashCodeBuilder starts at 17 and multiplies by 37 before adding each part, a null part
     * adding nothing: two null parts give 17*37*37 = 23273. Parts change through setters, so
     * changing one while the key sits in a hash set or map leaves it filed under its old hash.
     */
    public int hashCode() {
        return new HashCodeBuilder()
            .append(disassembleWorkOrderNumber)
            .append(disassembleWorkOrderItemNumber)
            .toHashCode();
    }
}
