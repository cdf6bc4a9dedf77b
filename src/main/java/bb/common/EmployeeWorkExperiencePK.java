/*
 * Composite key of employeeId and a Short ii, with getters, setters and value equality built from
 * commons-lang's EqualsBuilder and HashCodeBuilder.
 */
package bb.common;

import java.io.Serializable;
import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class EmployeeWorkExperiencePK implements Serializable {

    private String employeeId;
    private Short ii;

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public Short getIi() {
        return ii;
    }

    /**
     * Changing either field after the key is placed in a HashMap or HashSet changes its hashCode,
     * so later lookups can miss it.
     */
    public void setIi(Short ii) {
        this.ii = ii;
    }

    /**
     * Two nulls in the same field count as equal.
     */
    public boolean equals(Object other) {
        if ( !(other instanceof EmployeeWorkExperiencePK) ) return false;
        EmployeeWorkExperiencePK castOther = (EmployeeWorkExperiencePK) other;
        return new EqualsBuilder()
            .append(this.employeeId, castOther.employeeId)
            .append(this.ii, castOther.ii)
            .isEquals();
    }

    public int hashCode() {
        return new HashCodeBuilder()
            .append(employeeId)
            .append(ii)
            .toHashCode();
    }
}
