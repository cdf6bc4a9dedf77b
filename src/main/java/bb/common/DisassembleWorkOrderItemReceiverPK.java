/*
 * Keys one receipt line of a disassemble work order item by three parts: a short item number, the
 * item number and the order number. Only getters are offered, and equals and hashCode read the
 * parts in the same order.
 */
package bb.common;

import java.io.Serializable;
import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class DisassembleWorkOrderItemReceiverPK implements Serializable {

    private Short itemNumber;
    private String disassembleWorkOrderItemNumber;
    private String disassembleWorkOrderNumber;

    public Short getItemNumber() {
        return itemNumber;
    }

    public String getDisassembleWorkOrderItemNumber() {
        return disassembleWorkOrderItemNumber;
    }

    public String getDisassembleWorkOrderNumber() {
        return disassembleWorkOrderNumber;
    }

    /**
     * EqualsBuilder compares each part with equals, two nulls counting as equal; Short.equals is
     * true only for another Short.
     */
    public boolean equals(Object other) {
        if ( !(other instanceof DisassembleWorkOrderItemReceiverPK) ) return false;
        DisassembleWorkOrderItemReceiverPK castOther = (DisassembleWorkOrderItemReceiverPK) other;
        return new EqualsBuilder()
            .append(this.itemNumber, castOther.itemNumber)
            .append(this.disassembleWorkOrderItemNumber, castOther.disassembleWorkOrderItemNumber)
            .append(this.disassembleWorkOrderNumber, castOther.disassembleWorkOrderNumber)
            .isEquals();
    }

    /**
     * With all three parts null the hash is 17*37*37*37 = 861101, since each null append
     * multiplies by 37 and adds nothing.
     */
    public int hashCode() {
        return new HashCodeBuilder()
            .append(itemNumber)
            .append(disassembleWorkOrderItemNumber)
            .append(disassembleWorkOrderNumber)
            .toHashCode();
    }
}
