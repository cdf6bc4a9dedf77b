/*
 * Holds one account row of a budget list: the account number, description, level, parent account
 * and type, plus active and checked flags. Money figures sit in raw maps for budget, actual,
 * variance amount and variance percentage, each in a period form and a year-to-date form. The
 * budget and actual maps, in both forms, start as empty HashMaps. The four variance maps start
 * null, so their getters return null until a setter supplies a map. Most fields have setters, so
 * the caller fills the row in step by step.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class BudgetListResult implements Serializable {

    private boolean active;
    private String accountNumber;
    private String description;
    private String checkedItem;
    private int items;
    private String level;
    private String upLevelAccount;
    /**
     * Raw Map with no key or value types declared. getBudget hands back this same map, so callers
     * can add entries to it directly instead of calling setBudget.
     */
    private Map budget = new HashMap();
    private String accountType;
    private Map actual = new HashMap();
    /**
     * Starts null, unlike budget and actual, so setVarianceAMT must supply a map before callers
     * iterate it.
     */
    private Map varianceAMT;
    private Map budgetYTD = new HashMap();
    private Map actualYTD = new HashMap();
    private Map varianceAMTYTD;
    private boolean checked;
    private Map variancePercentage;
    private Map variancePercentageYTD;
    /**
     * A single summed figure for the row, kept apart from the per-period maps and set only through
     * setTotal.
     */
    private BigDecimal total;

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCheckedItem() {
        return checkedItem;
    }

    public void setCheckedItem(String checkedItem) {
        this.checkedItem = checkedItem;
    }

    public int getItems() {
        return items;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getUpLevelAccount() {
        return upLevelAccount;
    }

    public Map getBudget() {
        return budget;
    }

    /**
     * Replaces the map reference rather than copying entries, so later changes to the caller's map
     * show through this row.
     */
    public void setBudget(Map budget) {
        this.budget = budget;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public Map getActual() {
        return actual;
    }

    public void setActual(Map actual) {
        this.actual = actual;
    }

    public Map getVarianceAMT() {
        return varianceAMT;
    }

    public void setVarianceAMT(Map varianceAMT) {
        this.varianceAMT = varianceAMT;
    }

    public Map getBudgetYTD() {
        return budgetYTD;
    }

    public void setBudgetYTD(Map budgetYTD) {
        this.budgetYTD = budgetYTD;
    }

    public Map getActualYTD() {
        return actualYTD;
    }

    public void setActualYTD(Map actualYTD) {
        this.actualYTD = actualYTD;
    }

    public Map getVarianceAMTYTD() {
        return varianceAMTYTD;
    }

    public void setVarianceAMTYTD(Map varianceAMTYTD) {
        this.varianceAMTYTD = varianceAMTYTD;
    }

    public boolean isChecked() {
        return checked;
    }

    public Map getVariancePercentage() {
        return variancePercentage;
    }

    public void setVariancePercentage(Map variancePercentage) {
        this.variancePercentage = variancePercentage;
    }

    public Map getVariancePercentageYTD() {
        return variancePercentageYTD;
    }

    public void setVariancePercentageYTD(Map variancePercentageYTD) {
        this.variancePercentageYTD = variancePercentageYTD;
    }

    public BigDecimal getTotal() {
        return total;
    }

    public void setTotal(BigDecimal total) {
        this.total = total;
    }
}
