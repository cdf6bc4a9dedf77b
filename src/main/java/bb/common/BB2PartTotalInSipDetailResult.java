/*
 * Carries one part's in-Sip total with its description and a details string, as a serializable
 * result that offers getters only.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class BB2PartTotalInSipDetailResult implements Serializable {

    private BB2Part part;
    private String description;
    private BigDecimal totalInSip;
    /**
     * The details here are plain text, not a collection.
     */
    private String details;

    public BB2Part getPart() {
        return part;
    }

    public String getDescription() {
        return description;
    }

    public BigDecimal getTotalInSip() {
        return totalInSip;
    }

    public String getDetails() {
        return details;
    }
}
