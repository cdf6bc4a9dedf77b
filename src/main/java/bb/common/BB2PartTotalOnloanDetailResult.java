/*
 * Carries one part's on-loan total, its description and an untyped details collection, as a
 * serializable result that offers getters only.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Collection;

public class BB2PartTotalOnloanDetailResult implements Serializable {

    private BB2Part part;
    private String description;
    private BigDecimal totalOnloan;
    /**
     * The Collection is raw, so readers cast its elements.
     */
    private Collection details;

    public BB2Part getPart() {
        return part;
    }

    public String getDescription() {
        return description;
    }

    public BigDecimal getTotalOnloan() {
        return totalOnloan;
    }

    public Collection getDetails() {
        return details;
    }
}
