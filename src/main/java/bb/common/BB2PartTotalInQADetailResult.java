/*
 * Carries one part's in-QA total with its description and a details string, as a serializable
 * result that offers getters only.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class BB2PartTotalInQADetailResult implements Serializable {

    private BB2Part part;
    private String description;
    /**
     * A BigDecimal, so the total keeps its exact decimal places.
     */
    private BigDecimal totalInQA;
    private String details;

    public BB2Part getPart() {
        return part;
    }

    public String getDescription() {
        return description;
    }

    public BigDecimal getTotalInQA() {
        return totalInQA;
    }

    public String getDetails() {
        return details;
    }
}
