/*
 * Composite key of a manufacturer entry on an AR item: a short ii value, a sales order item number
 * and an invoice number. equals and hashCode both use all three fields in the same order through
 * Commons Lang builders, so keys equal field by field hash alike.
 */
package bb.common;

import java.io.Serializable;
import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class AccountsReceivableItemManufacturerPK implements Serializable {

    /**
     * Primitive short, so it defaults to 0 and is never null, unlike the two string parts of the
     * key.
     */
    private short ii;
    private String salesOrderItemNumber;
    private String invoiceNumber;

    public short getIi() {
        return ii;
    }

    public void setIi(short ii) {
        this.ii = ii;
    }

    public void setSalesOrderItemNumber(String salesOrderItemNumber) {
        this.salesOrderItemNumber = salesOrderItemNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    /**
     * Returns false for null or another type; two keys with the same ii and both strings null are
     * equal.
     */
    public boolean equals(Object other) {
        if ( !(other instanceof AccountsReceivableItemManufacturerPK) ) return false;
        AccountsReceivableItemManufacturerPK castOther = (AccountsReceivableItemManufacturerPK) other;
        return new EqualsBuilder()
            .append(this.ii, castOther.ii)
            .append(this.salesOrderItemNumber, castOther.salesOrderItemNumber)
            .append(this.invoiceNumber, castOther.invoiceNumber)
            .isEquals();
    }

    /**
     * Changing any of the three fields through a setter while the key sits in a hash set or map
     * changes this hash and loses the entry.
     */
    public int hashCode() {
        return new HashCodeBuilder()
            .append(ii)
            .append(salesOrderItemNumber)
            .append(invoiceNumber)
            .toHashCode();
    }
}
