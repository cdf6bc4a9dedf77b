/*
 * Four-part key for one part's entry in a contract price: contract number, part type, part number
 * and part source. equals and hashCode use all four fields in the same order through the
 * commons-lang builders. As a result, two keys that differ only in partFrom are distinct, equal
 * keys hash alike, and a null field matches only null.
 */
package bb.common;

import java.io.Serializable;
import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class ContractPriceItemPK implements Serializable {

    private String contractNumber;
    private String partType;
    private String partNumber;
    private String partFrom;

    public ContractPriceItemPK() {
    }

    /**
     * Parameters come as contract, part number, part type, part source, which is not the field
     * order, so swapping the two middle arguments yields a different key; ("C1", "P-100", "RAW",
     * f) sets partNumber to "P-100" and partType to "RAW".
     */
    public ContractPriceItemPK(String contractNumber, String partNumber, String partType, String partFrom) {
        this.contractNumber = contractNumber;
        this.partNumber = partNumber;
        this.partType = partType;
        this.partFrom = partFrom;
    }

    public String getContractNumber() {
        return contractNumber;
    }

    public void setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
    }

    public String getPartType() {
        return partType;
    }

    public void setPartType(String partType) {
        this.partType = partType;
    }

    public String getPartNumber() {
        return partNumber;
    }

    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }

    /**
     * partFrom has only this setter here, yet it still takes part in equality and hashing below.
     */
    public void setPartFrom(String partFrom) {
        this.partFrom = partFrom;
    }

    public boolean equals(Object other) {
        if ( !(other instanceof ContractPriceItemPK) ) return false;
        ContractPriceItemPK castOther = (ContractPriceItemPK) other;
        return new EqualsBuilder()
            .append(this.contractNumber, castOther.contractNumber)
            .append(this.partType, castOther.partType)
            .append(this.partNumber, castOther.partNumber)
            .append(this.partFrom, castOther.partFrom)
            .isEquals();
    }

    public int hashCode() {
        return new HashCodeBuilder()
            .append(contractNumber)
            .append(partType)
            .append(partNumber)
            .append(partFrom)
            .toHashCode();
    }
}
