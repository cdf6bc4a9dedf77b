/*
 * Holds one part's in-Wip total and its description, with two separate detail collections, details
 * and dwoDetails, as a serializable result with getters only.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Collection;

public class BB2PartTotalInWipDetailResult implements Serializable {

    private BB2Part part;
    private String description;
    /**
     * Both collections are untyped, so readers cast their elements.
     */
    private Collection details;
    private Collection dwoDetails;
    private BigDecimal totalInWip;

    public BB2Part getPart() {
        return part;
    }

    public String getDescription() {
        return description;
    }

    public Collection getDetails() {
        return details;
    }

    public Collection getDwoDetails() {
        return dwoDetails;
    }

    public BigDecimal getTotalInWip() {
        return totalInWip;
    }
}
