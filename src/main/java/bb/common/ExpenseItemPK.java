/*
 * A two-part key of an expense statement and ii, fixed at construction because there are no
 * setters; equals and hashCode both use exactly these two fields.
 */
package bb.common;

import java.io.Serializable;
import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class ExpenseItemPK implements Serializable {

    private Integer ii;
    private String expenseStatement;

    /**
     * The arguments come statement first, then ii, the reverse of the field order; swapping them
     * does not compile because the types differ.
     */
    public ExpenseItemPK(String expenseStatement, Integer ii) {
        this.expenseStatement = expenseStatement;
        this.ii = ii;
    }

    public Integer getIi() {
        return ii;
    }

    public boolean equals(Object other) {
        if ( !(other instanceof ExpenseItemPK) ) return false;
        ExpenseItemPK castOther = (ExpenseItemPK) other;
        return new EqualsBuilder()
            .append(this.ii, castOther.ii)
            .append(this.expenseStatement, castOther.expenseStatement)
            .isEquals();
    }

    public int hashCode() {
        return new HashCodeBuilder()
            .append(ii)
            .append(expenseStatement)
            .toHashCode();
    }
}
