/*
 * Header of an AR prepay, holding the customer and order references, bill-to, requester, company
 * unit, date, SO total, currency, status, exchange rate, the prepay amount broken into due, GL and
 * applied parts, and its items; requester, currency, status, exchange and items have setters, and
 * the rest have getters only.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Set;

public class ArPrepayVO extends VO implements Serializable {

    /**
     * Exchange rate as BigDecimal, null until set; nothing here applies it to the amounts.
     */
    private BigDecimal exchange;
    private String status;
    private String arPrepayNumber;
    private String customerId;
    private String salesOrderNumber;
    private String customerPO;
    private String requester;
    private BigDecimal arPrepay;
    private Date arpDate;
    private String companyUnitId;
    private BigDecimal soTotal;
    private String currency;
    /**
     * Due, GL and applied amounts are stored separately, and this class computes none of them from
     * the prepay amount, so they can disagree if filled inconsistently.
     */
    private BigDecimal arPrepayDue;
    private BigDecimal arPrepayGl;
    private BigDecimal arPrepayApply;
    private String billToId;
    /**
     * Raw Set, so elements come out as Object and need a cast; the setter keeps the caller's Set,
     * not a copy.
     */
    private Set arPrepayItem;

    public BigDecimal getExchange() {
        return exchange;
    }

    public void setExchange(BigDecimal exchange) {
        this.exchange = exchange;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getArPrepayNumber() {
        return arPrepayNumber;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getSalesOrderNumber() {
        return salesOrderNumber;
    }

    public String getCustomerPO() {
        return customerPO;
    }

    public String getRequester() {
        return requester;
    }

    public void setRequester(String requester) {
        this.requester = requester;
    }

    public BigDecimal getArPrepay() {
        return arPrepay;
    }

    public Date getArpDate() {
        return arpDate;
    }

    public String getCompanyUnitId() {
        return companyUnitId;
    }

    public BigDecimal getSoTotal() {
        return soTotal;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public BigDecimal getArPrepayDue() {
        return arPrepayDue;
    }

    public BigDecimal getArPrepayGl() {
        return arPrepayGl;
    }

    public BigDecimal getArPrepayApply() {
        return arPrepayApply;
    }

    public String getBillToId() {
        return billToId;
    }

    public Set getArPrepayItem() {
        return arPrepayItem;
    }

    public void setArPrepayItem(Set arPrepayItem) {
        this.arPrepayItem = arPrepayItem;
    }
}
