/*
 * Holds one exchange-rate entry, keyed by a CurrencyExchangePK of currency and month-year, with
 * exchange, audit and orgAuditExchange values and a start and end month. CurrencyVO gathers these
 * entries in a Set. This class defines no equals or hashCode of its own, so that set's duplicate
 * check comes from VO or Object, not from the key.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class CurrencyExchangeVO extends VO implements Serializable {

    /**
     * BigDecimal keeps the rate exact; compare rates with compareTo, because equals also weighs
     * scale and treats 1.5 and 1.50 as different.
     */
    private BigDecimal exchange;
    private BigDecimal auditExchange;
    /**
     * Only this key has value equality: two VOs holding equal keys are not equal to each other on
     * that account alone.
     */
    private CurrencyExchangePK pk;
    private BigDecimal orgAuditExchange;
    /**
     * Both month fields are mutable java.util.Date objects returned by reference, so a caller that
     * changes one changes this VO. Nothing here checks that startMonth comes before endMonth.
     */
    private Date startMonth;
    private Date endMonth;

    public BigDecimal getExchange() {
        return exchange;
    }

    public void setExchange(BigDecimal exchange) {
        this.exchange = exchange;
    }

    public BigDecimal getAuditExchange() {
        return auditExchange;
    }

    public void setAuditExchange(BigDecimal auditExchange) {
        this.auditExchange = auditExchange;
    }

    public CurrencyExchangePK getPk() {
        return pk;
    }

    public void setPk(CurrencyExchangePK pk) {
        this.pk = pk;
    }

    public BigDecimal getOrgAuditExchange() {
        return orgAuditExchange;
    }

    public void setOrgAuditExchange(BigDecimal orgAuditExchange) {
        this.orgAuditExchange = orgAuditExchange;
    }

    public Date getStartMonth() {
        return startMonth;
    }

    public void setStartMonth(Date startMonth) {
        this.startMonth = startMonth;
    }

    public Date getEndMonth() {
        return endMonth;
    }

    public void setEndMonth(Date endMonth) {
        this.endMonth = endMonth;
    }
}
