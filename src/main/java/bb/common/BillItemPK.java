/*
 * Composite key of one bill item, made of bill number, bill type and item number, with value
 * equality so two separately built keys for the same item match in hash-based collections.
 * Instances are mutable beans, filled either by the no-argument constructor plus setters or by the
 * three-argument constructor.
 */
package bb.common;

import java.io.Serializable;
import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class BillItemPK implements Serializable {

    private String billItemNumber;
    private String billNumber;
    private String billType;

    public BillItemPK() {
    }

    /**
     * Arguments come in bill number, bill type, item number order, which differs from the field
     * order; since all three are strings, swapping them still compiles.
     */
    public BillItemPK(String billNumber, String billType, String billItemNumber) {
        this.billNumber = billNumber;
        this.billType = billType;
        this.billItemNumber = billItemNumber;
    }

    public String getBillItemNumber() {
        return billItemNumber;
    }

    public void setBillItemNumber(String billItemNumber) {
        this.billItemNumber = billItemNumber;
    }

    public String getBillNumber() {
        return billNumber;
    }

    public void setBillNumber(String billNumber) {
        this.billNumber = billNumber;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    /**
     * True only for another BillItemPK whose three fields match pairwise; null gives false, and
     * two null fields count as equal.
     */
    public boolean equals(Object other) {
        if ( !(other instanceof BillItemPK) ) return false;
        BillItemPK castOther = (BillItemPK) other;
        return new EqualsBuilder()
            .append(this.billItemNumber, castOther.billItemNumber)
            .append(this.billNumber, castOther.billNumber)
            .append(this.billType, castOther.billType)
            .isEquals();
    }

    /**
     * Hashes the same three fields that equals compares, so equal keys share a hash; changing a
     * field while the key sits in a HashSet or HashMap leaves it under its old hash.
     */
    public int hashCode() {
        return new HashCodeBuilder()
            .append(billItemNumber)
            .append(billNumber)
            .append(billType)
            .toHashCode();
    }
}
