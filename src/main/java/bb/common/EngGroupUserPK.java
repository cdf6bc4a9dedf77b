/*
 * Composite key linking an employee id to an eng group id. It gives value equality and hashing
 * over both strings through commons-lang builders.
 */
package bb.common;

import java.io.Serializable;
import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class EngGroupUserPK implements Serializable {

    private String empId;
    private String engGroupId;

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getEngGroupId() {
        return engGroupId;
    }

    public void setEngGroupId(String engGroupId) {
        this.engGroupId = engGroupId;
    }

    /**
     * Both fields must match: (A, G1) equals (A, G1) but not (A, G2). A null or non-key argument
     * gives false.
     */
    public boolean equals(Object other) {
        if ( !(other instanceof EngGroupUserPK) ) return false;
        EngGroupUserPK castOther = (EngGroupUserPK) other;
        return new EqualsBuilder()
            .append(this.empId, castOther.empId)
            .append(this.engGroupId, castOther.engGroupId)
            .isEquals();
    }

    public int hashCode() {
        return new HashCodeBuilder()
            .append(empId)
            .append(engGroupId)
            .toHashCode();
    }
}
