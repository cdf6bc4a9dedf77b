/*
 * Gathers one part's on-demand total and its description with five separate detail collections,
 * so, wo, dwo, np and rma, each read through its own getter.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Collection;

public class BB2PartTotalOndemandDetailResult implements Serializable {

    private BB2Part part;
    private String description;
    /**
     * soDetails, woDetails and dwoDetails are untyped, while npDetails and rmaDetails are typed,
     * so only those two need no cast.
     */
    private Collection soDetails;
    private Collection woDetails;
    private Collection dwoDetails;
    private Collection<NonproductivePickingOnDemandResult> npDetails;
    private Collection<RMAReceiverResult> rmaDetails;
    private BigDecimal totalOndemand;

    public BB2Part getPart() {
        return part;
    }

    public String getDescription() {
        return description;
    }

    public Collection getSoDetails() {
        return soDetails;
    }

    public Collection getWoDetails() {
        return woDetails;
    }

    public Collection getDwoDetails() {
        return dwoDetails;
    }

    public Collection<NonproductivePickingOnDemandResult> getNpDetails() {
        return npDetails;
    }

    public Collection<RMAReceiverResult> getRmaDetails() {
        return rmaDetails;
    }

    public BigDecimal getTotalOndemand() {
        return totalOndemand;
    }
}
