/*
 * Composite key naming a contract and one id within it. equals and hashCode both use the two
 * fields in the same order through the commons-lang builders, so equal keys always hash alike, and
 * a null field matches only another null.
 */
package bb.common;

import java.io.Serializable;
import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class ContractPriceCustomerPK implements Serializable {

    private String contractNumber;
    private String id;

    public ContractPriceCustomerPK() {
    }

    public ContractPriceCustomerPK(String contractNumber, String id) {
        this.contractNumber = contractNumber;
        this.id = id;
    }

    public String getContractNumber() {
        return contractNumber;
    }

    public void setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns false for null and for any object that is not a ContractPriceCustomerPK. The fields
     * are mutable, so a key changed after it was put into a hashed collection is no longer found
     * there.
     */
    public boolean equals(Object other) {
        if ( !(other instanceof ContractPriceCustomerPK) ) return false;
        ContractPriceCustomerPK castOther = (ContractPriceCustomerPK) other;
        return new EqualsBuilder()
            .append(this.contractNumber, castOther.contractNumber)
            .append(this.id, castOther.id)
            .isEquals();
    }

    public int hashCode() {
        return new HashCodeBuilder()
            .append(contractNumber)
            .append(id)
            .toHashCode();
    }
}
