/*
 * Holds one part's on-order total, the part and its description, with four separate detail
 * collections, po, wo, sws and dwo, read through getters only.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Collection;

public class BB2PartTotalOnorderDetailResult implements Serializable {

    private BB2Part part;
    private String description;
    /**
     * All four detail collections are raw Collection types, so each element must be cast by the
     * reader.
     */
    private Collection poDetails;
    private Collection woDetails;
    private Collection swsDetails;
    private Collection dwoDetails;
    private BigDecimal totalOnorder;

    public BB2Part getPart() {
        return part;
    }

    public String getDescription() {
        return description;
    }

    public Collection getPoDetails() {
        return poDetails;
    }

    public Collection getWoDetails() {
        return woDetails;
    }

    public Collection getSwsDetails() {
        return swsDetails;
    }

    public Collection getDwoDetails() {
        return dwoDetails;
    }

    public BigDecimal getTotalOnorder() {
        return totalOnorder;
    }
}
