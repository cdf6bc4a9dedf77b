/*
 * Carries one part's in-Sit total with its description and a details string, as a serializable
 * result that offers getters only.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class BB2PartTotalInSitDetailResult implements Serializable {

    private BB2Part part;
    private String description;
    private BigDecimal totalInSit;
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

    public BigDecimal getTotalInSit() {
        return totalInSit;
    }

    public String getDetails() {
        return details;
    }
}
