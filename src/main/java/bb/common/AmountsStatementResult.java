/*
 * Read-only amount line for a statement, pairing an account's type, number and description with a
 * BigDecimal total; it has getters only, so unset fields come back null.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class AmountsStatementResult implements Serializable {

    private String accountType;
    private String description;
    private String accountNumber;
    private BigDecimal totalAmount;

    public String getAccountType() {
        return accountType;
    }

    public String getDescription() {
        return description;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }
}
