/*
 * A mutable VO subclass holding an ExpenseItemPK key plus type, a date range, description, ga,
 * currency, comment and a BigDecimal amount, each behind a plain getter and setter. Nothing links
 * one field to another, so currency and amount are stored exactly as given.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class ExpenseItemVO extends VO implements Serializable {

    private ExpenseItemPK pk;
    private String type;
    /**
     * dateFrom and dateTo are stored as given: no check keeps dateFrom on or before dateTo, and a
     * null in either is kept.
     */
    private Date dateFrom;
    private Date dateTo;
    private String description;
    private String ga;
    private String currency;
    private String comment;
    private BigDecimal amount;

    public ExpenseItemPK getPk() {
        return pk;
    }

    /**
     * Setting a new pk replaces the key object; because ExpenseItemPK has no setters, changing a
     * key means building a new one.
     */
    public void setPk(ExpenseItemPK pk) {
        this.pk = pk;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Date getDateFrom() {
        return dateFrom;
    }

    public void setDateFrom(Date dateFrom) {
        this.dateFrom = dateFrom;
    }

    public Date getDateTo() {
        return dateTo;
    }

    public void setDateTo(Date dateTo) {
        this.dateTo = dateTo;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getGa() {
        return ga;
    }

    public void setGa(String ga) {
        this.ga = ga;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }
}
