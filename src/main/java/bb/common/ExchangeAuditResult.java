/*
 * Holds a raw Collection list alongside glSummary and a transaction number; because the list is a
 * raw type, its elements come back as Object and need a cast.
 */
package bb.common;

import java.io.Serializable;
import java.util.Collection;

public class ExchangeAuditResult implements Serializable {

    private Collection list;
    private String glSummary;
    private String transactionNumber;

    public Collection getList() {
        return list;
    }

    public void setGlSummary(String glSummary) {
        this.glSummary = glSummary;
    }

    public String getTransactionNumber() {
        return transactionNumber;
    }
}
