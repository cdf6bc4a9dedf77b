/*
 * Holds an on-hand total and an untyped collection of details; unlike the other part total results
 * it carries no part or description.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Collection;

public class BB2PartTotalOnhandDetailResult implements Serializable {

    private BigDecimal totalOnhand;
    private Collection details;

    public BigDecimal getTotalOnhand() {
        return totalOnhand;
    }

    public Collection getDetails() {
        return details;
    }
}
