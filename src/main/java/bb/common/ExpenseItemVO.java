package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class ExpenseItemVO extends VO implements Serializable {

    private ExpenseItemPK pk;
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

    public void setPk(ExpenseItemPK pk) {
        this.pk = pk;
    }

    public Date getDateFrom() {
        return dateFrom;
    }

    public Date getDateTo() {
        return dateTo;
    }

    public String getDescription() {
        return description;
    }

    public String getGa() {
        return ga;
    }

    public String getCurrency() {
        return currency;
    }

    public String getComment() {
        return comment;
    }

    public BigDecimal getAmount() {
        return amount;
    }
}
