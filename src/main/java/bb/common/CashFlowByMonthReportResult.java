/*
 * Holds a cash-flow report for six sources: open sales orders, open purchase orders, receivables,
 * payables, receivable prepayments and payable prepayments. Each source has a raw map, with no key
 * or value types declared, plus a separate BigDecimal for its past-due figure. The past-due
 * amounts are therefore kept outside the maps.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Map;

public class CashFlowByMonthReportResult implements Serializable {

    /**
     * All six maps start null, and no code here creates them.
     */
    private Map openSo;
    private BigDecimal soPastDue;
    private Map openPo;
    private BigDecimal poPastDue;
    private Map ar;
    private BigDecimal arPastDue;
    private Map ap;
    private BigDecimal apPastDue;
    private Map arPrepay;
    private BigDecimal arPrepayPastDue;
    private Map apPrepay;
    private BigDecimal apPrepayPastDue;

    public Map getOpenSo() {
        return openSo;
    }

    public BigDecimal getSoPastDue() {
        return soPastDue;
    }

    public Map getOpenPo() {
        return openPo;
    }

    public BigDecimal getPoPastDue() {
        return poPastDue;
    }

    public Map getAr() {
        return ar;
    }

    public BigDecimal getArPastDue() {
        return arPastDue;
    }

    public Map getAp() {
        return ap;
    }

    public BigDecimal getApPastDue() {
        return apPastDue;
    }

    public Map getArPrepay() {
        return arPrepay;
    }

    public BigDecimal getArPrepayPastDue() {
        return arPrepayPastDue;
    }

    public Map getApPrepay() {
        return apPrepay;
    }

    public BigDecimal getApPrepayPastDue() {
        return apPrepayPastDue;
    }
}
