package bb.common;

import java.io.Serializable;

public class ExpenseListResult implements Serializable {

    private String expenseStatement;

    public String getExpenseStatement() {
        return expenseStatement;
    }

    public void setExpenseStatement(String expenseStatement) {
        this.expenseStatement = expenseStatement;
    }
}
