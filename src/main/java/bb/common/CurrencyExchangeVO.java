package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class CurrencyExchangeVO extends VO implements Serializable {

    private BigDecimal auditExchange;
    private CurrencyExchangePK pk;
    private BigDecimal orgAuditExchange;
    private Date startMonth;
    private Date endMonth;

    public BigDecimal getAuditExchange() {
        return auditExchange;
    }

    public CurrencyExchangePK getPk() {
        return pk;
    }

    public void setPk(CurrencyExchangePK pk) {
        this.pk = pk;
    }

    public void setOrgAuditExchange(BigDecimal orgAuditExchange) {
        this.orgAuditExchange = orgAuditExchange;
    }

    public void setStartMonth(Date startMonth) {
        this.startMonth = startMonth;
    }

    public void setEndMonth(Date endMonth) {
        this.endMonth = endMonth;
    }
}
