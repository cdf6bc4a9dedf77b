/*
 * Holds one boilerplate entry (an id, a description and the boilerplate text) along with sort-key
 * strings for listing such entries. Equality, hashing and the string form all look only at
 * boilerplateId. Two instances with the same id but different text therefore count as equal and
 * hash alike.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class SalesOrderBoilerplateVO extends VO implements Serializable {

    /**
     * Sort-key strings that pair the alias tt with a property name. The compiler does not tie them
     * to the fields, so renaming a field leaves these strings unchanged.
     */
    public static final String ORDER_BY_BOILERPLATEID = "tt.boilerplateId";

    public static final String ORDER_BY_DESCRIPTION = "tt.description";
    
    public static final String ORDER_BY_SOBOILERPLATE = "tt.soBoilerplate";

    private String boilerplateId = "";
    
    private String description = "";

    private String soBoilerplate = "";

    /**
     * Arguments are stored as given, so a null argument replaces the empty-string default.
     */
    public SalesOrderBoilerplateVO( String boilerplateId, String description ,String soBoilerplate) {
        this.boilerplateId = boilerplateId;
        this.description = description;
        this.soBoilerplate = soBoilerplate;
    }

    public SalesOrderBoilerplateVO() {
    }

    /**
     * Leaves soBoilerplate at its empty-string default.
     */
    public SalesOrderBoilerplateVO(String boilerplateId, String description) {
        this.boilerplateId = boilerplateId;
        this.description = description;
    }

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

    public String getSoBoilerplate() {
        return soBoilerplate;
    }

    public void setSoBoilerplate(String soBoilerplate) {
        this.soBoilerplate = soBoilerplate;
    }


    public String toString() {
        return new ToStringBuilder( this )
                .append( "boilerplateId", getBoilerplateId() )
                .toString();
    }

    /**
     * EqualsBuilder treats two null ids as equal, so instances built with a null id match each
     * other.
     */
    public boolean equals( Object other ) {
        if ( !( other instanceof SalesOrderBoilerplateVO ) )
            return false;
        SalesOrderBoilerplateVO castOther = ( SalesOrderBoilerplateVO ) other;
        return new EqualsBuilder()
                .append( this.getBoilerplateId(), castOther.getBoilerplateId() )
                .isEquals();
    }

    public int hashCode() {
        return new HashCodeBuilder()
                .append( getBoilerplateId() )
                .toHashCode();
    }
}
