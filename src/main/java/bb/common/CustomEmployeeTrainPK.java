/*
 * Composite key of a String id and a Short ii, used as the pk of both CustomEmployeeTrainVO and
 * CustomEmployeeWorkExperienceVO. Equals and hashCode use both fields.
 */
package bb.common;

import java.io.Serializable;
import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class CustomEmployeeTrainPK implements Serializable {

    private String id;
    private Short ii;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Short getIi() {
        return ii;
    }

    public void setIi(Short ii) {
        this.ii = ii;
    }

    /**
     * Null or an object of another type gives false. A null field equals only a null field in the
     * other key.
     */
    public boolean equals(Object other) {
        if ( !(other instanceof CustomEmployeeTrainPK) ) return false;
        CustomEmployeeTrainPK castOther = (CustomEmployeeTrainPK) other;
        return new EqualsBuilder()
            .append(this.id, castOther.id)
            .append(this.ii, castOther.ii)
            .isEquals();
    }

    /**
     * With both fields null this yields 17*37*37 = 23273. The appends must cover the same fields
     * that equals compares.
     */
    public int hashCode() {
        return new HashCodeBuilder()
            .append(id)
            .append(ii)
            .toHashCode();
    }
}
