/*
 * Summarizes one customer's statement line, with ids, name, contacts, receivables currency and two
 * totals held as text; only customer id and name have setters.
 */
package bb.common;

import java.io.Serializable;
import java.util.Collection;

public class AllStatementsListResult implements Serializable {

    private String customerParentId;
    private String customerId;
    private String customerName;
    /**
     * Raw Collection with no element type, so callers must cast each element they take out.
     */
    private Collection contacts;
    private String arCurrency;
    /**
     * Totals are Strings, not numbers, so any arithmetic on them needs parsing first.
     */
    private String arTotalDue;
    private String prepayTotalDue;

    public String getCustomerParentId() {
        return customerParentId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public Collection getContacts() {
        return contacts;
    }

    public String getArCurrency() {
        return arCurrency;
    }

    public String getArTotalDue() {
        return arTotalDue;
    }

    public String getPrepayTotalDue() {
        return prepayTotalDue;
    }
}
