package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * Key of a bill of materials: its number and type, the number and type of the part that it
 * builds.
 */
public class BillPK implements Serializable {

    private String billNumber;
    private String billType;

    public BillPK() {
    }

    public BillPK(String billNumber, String billType) {
        this.billNumber = billNumber;
        this.billType = billType;
    }

    /**
     * The key of the bill that builds the given part.
     */
    public BillPK(PartPK partPk) {
        this(partPk.getPartNumber(), partPk.getPartType());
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

    public boolean equals(Object other) {
        if ( !(other instanceof BillPK) ) return false;
        BillPK castOther = (BillPK) other;
        return new EqualsBuilder()
            .append(this.billNumber, castOther.billNumber)
            .append(this.billType, castOther.billType)
            .isEquals();
    }

    public int hashCode() {
        return new HashCodeBuilder()
            .append(billNumber)
            .append(billType)
            .toHashCode();
    }
}
