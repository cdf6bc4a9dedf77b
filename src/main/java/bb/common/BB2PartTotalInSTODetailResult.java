/*
 * Holds one part's in-STO total, its description and a collection of detail entries, as a
 * serializable result read through getters.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Collection;

public class BB2PartTotalInSTODetailResult implements Serializable {

    private BB2Part part;
    private String description;
    /**
     * An untyped Collection, so readers cast each element.
     */
    private Collection details;
    private BigDecimal totalInSTO;

    public BB2Part getPart() {
        return part;
    }

    public String getDescription() {
        return description;
    }

    public Collection getDetails() {
        return details;
    }

    public BigDecimal getTotalInSTO() {
        return totalInSTO;
    }
}
