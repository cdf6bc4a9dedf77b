/*
 * A mutable VO subclass with three String fields, description, accountNumber and type, each read
 * and written through a plain getter and setter.
 */
package bb.common;

import java.io.Serializable;

public class ExpenseAccountVO extends VO implements Serializable {

    private String description;
    private String accountNumber;
    /**
     * type accepts any String; nothing here limits it to a fixed set of values.
     */
    private String type;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
