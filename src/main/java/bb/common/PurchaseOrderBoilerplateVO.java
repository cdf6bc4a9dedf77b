/*
 * Holds one boilerplate entry as three strings (boilerplateId, description and poBoilerplate) and
 * supplies property paths that callers can use to choose a sort order. Identity rests on the id
 * alone: equals, hashCode and toString each read only boilerplateId. As a result, two entries with
 * the same id but different description or poBoilerplate count as the same object in sets and
 * maps.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class PurchaseOrderBoilerplateVO extends VO implements Serializable{
	//ORDER 포지션 미리 지정해놓은 상수
	public static final String ORDER_BY_BOILERPLATEID = "tt.boilerplateId";
	public static final String ORDER_BY_DESCRIPTION = "tt.description";
	public static final String ORDER_BY_POBOILERPLATE = "tt.poBoilerplate";
	

	/**
	 * Fields start as empty strings, so a no-arg instance returns "" rather than null; the setters
	 * and constructors can still store null.
	 */
	private String boilerplateId ="";
	private String description ="";


	private String poBoilerplate ="";
	

    /**
     * Constructor
     */
	public PurchaseOrderBoilerplateVO(String boilerplateId, String description,
			String poBoilerplate) {
		super();
		this.boilerplateId = boilerplateId;
		this.description = description;
		this.poBoilerplate = poBoilerplate;
	}
	 /**
     * Constructor
     */
	public PurchaseOrderBoilerplateVO() {
		super();
	}
	 /**
     * Constructor
     */
	public PurchaseOrderBoilerplateVO(String boilerplateId, String description) {
		// poBoilerplate is not passed here and keeps its "" default.
		super();
		this.boilerplateId = boilerplateId;
		this.description = description;
	}
	
	 /**
     * getter
     */
	public String getBoilerplateId() {
		return boilerplateId;
	}
	public void setBoilerplateId(String boilerplateId) {
		this.boilerplateId = boilerplateId;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getPoBoilerplate() {
		return poBoilerplate;
	}
	public void setPoBoilerplate(String poBoilerplate) {
		this.poBoilerplate = poBoilerplate;
	}

	// //////////////////////////////////////////////////////////////////
    // //// To String  ////////////////////////////////////
    // //////////////////////////////////////////////////////////////////

    /**
     * <p>toString</p>
     * @return String
     */
    public String toString() {
        // Only the id is printed, so two entries that differ in description or poBoilerplate print
        // the same.
        return new ToStringBuilder(this) .append("boilerplateId", getBoilerplateId()) .toString();
    }

    // //////////////////////////////////////////////////////////////////
    // //// Equals ////////////////////////////////////////////
    // //////////////////////////////////////////////////////////////////

    /**
     * <p>equals</p>
     *
     * @return boolean
     */
   public boolean equals(Object other) {
        // instanceof is false for null, so equals(null) returns false; instances of subclasses
        // still pass this check.
        if (!(other instanceof PurchaseOrderBoilerplateVO)) {
            return false;
        }

        PurchaseOrderBoilerplateVO castOther = (PurchaseOrderBoilerplateVO) other;

        // Equality uses boilerplateId only, and two entries whose ids are both null compare equal.
        return new EqualsBuilder()
            .append(this.getBoilerplateId(), castOther.getBoilerplateId())
            .isEquals();
    }

   //////////////////////////////////////////////////////////////////
   //// Hashcode ///////////////////////////////////////////
   //////////////////////////////////////////////////////////////////

    /**
     * <p>hashCode</p>
     *
     * @return int
     */
    public int hashCode() {
        // Hashes the same single field that equals compares, so entries that are equal always land
        // in the same hash bucket.
        return new HashCodeBuilder()
            .append(getBoilerplateId())
            .toHashCode();
    }
}
