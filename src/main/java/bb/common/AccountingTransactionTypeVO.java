/*
 * Carries a single transaction type code paired with its text description, both plain strings read
 * and written through matching getters and setters that store values exactly as given.
 */
package bb.common;

import java.io.Serializable;

public class AccountingTransactionTypeVO extends VO implements Serializable {

    private String transactionType;
    private String description;

    public String getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
