/*
 * Groups budget list results into a revenue list and an expense list, each returned as stored, so
 * either may be null.
 */
package bb.common;

import java.io.Serializable;
import java.util.List;

public class AllBudgetResult implements Serializable {

    private List<BudgetListResult> budgetForRevenueListResult;
    private List<BudgetListResult> budgetForExpenseListResult;

    public List<BudgetListResult> getBudgetForRevenueListResult() {
        return budgetForRevenueListResult;
    }

    public List<BudgetListResult> getBudgetForExpenseListResult() {
        return budgetForExpenseListResult;
    }
}
