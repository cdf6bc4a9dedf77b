/*
 * Composite key that identifies a boilerplate entry for a part by part number, part type and
 * boilerplate id; equals and hashCode both use all three values through the commons-lang builders.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class PartBoilerplatePK 
    implements Serializable {
    
    private String partNumber;
    
    private String partType;
    
    private String boilerplateId;

    /**
     * Stores the three parts as given with no null check, so a key may hold null parts; two keys
     * with nulls in the same places still compare equal.
     */
    public PartBoilerplatePK(String partNumber, String partType, String boilerplateId) {
        this.partNumber = partNumber;
        this.partType = partType;
        this.boilerplateId = boilerplateId;
    }
    
    
    /**
     * Default constructor.
     */
    public PartBoilerplatePK() {        
    }


    /**
     * @return the partNumber
     */
    public String getPartNumber() {
        return partNumber;
    }


    /**
     * @param partNumber the partNumber to set
     */
    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }


    /**
     * @return the parttype
     */
    public String getPartType() {
        return partType;
    }


    /**
     * @param parttype the parttype to set
     */
    public void setPartType(String parttype) {
        this.partType = parttype;
    }


    /**
     * @return the boilerplateId
     */
    public String getBoilerplateId() {
        return boilerplateId;
    }


    /**
     * @param boilerplateId the boilerplateId to set
     */
    public void setBoilerplateId(String boilerplateId) {
        this.boilerplateId = boilerplateId;
    }

    public String toString() {
        return new ToStringBuilder(this)
            .append("partNumber", getPartNumber())
            .append("partType", getPartType())
            .append("boilerplateId", getBoilerplateId())
        .toString();
    }

    /**
     * The instanceof test makes null and any other type return false, while subclass instances
     * pass it and are compared on the three key parts only.
     */
    public boolean equals(Object other) {
        if ( !(other instanceof PartBoilerplatePK) ) return false;
        PartBoilerplatePK castOther = (PartBoilerplatePK) other;
        return new EqualsBuilder()
            .append(this.getPartNumber(), castOther.getPartNumber())
            .append(this.getPartType(), castOther.getPartType())
            .append(this.getBoilerplateId(), castOther.getBoilerplateId())
            .isEquals();
    }

    /**
     * Uses the same three fields in the same order as equals, so equal keys hash alike; changing a
     * part through a setter after the key is placed in a hash-based collection leaves it under its
     * old hash.
     */
    public int hashCode() {
        return new HashCodeBuilder()
            .append(this.getPartNumber())
            .append(this.getPartType())
            .append(this.getBoilerplateId())
            .toHashCode();
    }

}
