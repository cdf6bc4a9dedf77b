/*
 * Composite key of an AR invoice line: invoice number plus invoice item number, both strings.
 * equals and hashCode use both fields through Commons Lang builders in the same order, so keys
 * that are equal field by field hash alike and can serve as map keys or set elements.
 */
package bb.common;

import java.io.Serializable;
import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class AccountsReceivableItemPK implements Serializable {

    private String invoiceNumber;
    private String invoiceItemNumber;

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public String getInvoiceItemNumber() {
        return invoiceItemNumber;
    }

    public void setInvoiceItemNumber(String invoiceItemNumber) {
        this.invoiceItemNumber = invoiceItemNumber;
    }

    /**
     * Returns false for null or a non-key argument; two keys whose fields are both null are equal.
     */
    public boolean equals(Object other) {
        if ( !(other instanceof AccountsReceivableItemPK) ) return false;
        AccountsReceivableItemPK castOther = (AccountsReceivableItemPK) other;
        return new EqualsBuilder()
            .append(this.invoiceNumber, castOther.invoiceNumber)
            .append(this.invoiceItemNumber, castOther.invoiceItemNumber)
            .isEquals();
    }

    /**
     * A key must not change while it is in a hash-based collection, because either setter changes
     * this hash.
     */
    public int hashCode() {
        return new HashCodeBuilder()
            .append(invoiceNumber)
            .append(invoiceItemNumber)
            .toHashCode();
    }
}
