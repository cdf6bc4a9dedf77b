/*
 * Header of an AP prepay, holding its identifiers, the purchase order and vendor it belongs to,
 * dates, totals, currency, status, exchange rate, the prepay amount broken into GL, applied and
 * due parts, and its items; only requester, currency, status, items and exchange have setters.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Set;

public class ApPrepayVO extends VO implements Serializable {

    private String apPrepayNumber;
    private String purchaseOrderNumber;
    private BigDecimal apPrepay;
    private String vendorId;
    private String requester;
    private String companyUnitId;
    private Date appDate;
    private BigDecimal poTotal;
    private String currency;
    private String status;
    /**
     * GL, applied and due amounts are separate fields, and nothing in this class computes one from
     * the others, so keeping them consistent falls to whoever fills them.
     */
    private BigDecimal apPrepayGl;
    private BigDecimal apPrepayApply;
    private BigDecimal apPrepayDue;
    /**
     * Raw Set with no element type, so callers cast what they take out; setApPrepayItem stores the
     * caller's Set itself, so changes made to it show here.
     */
    private Set apPrepayItem;
    /**
     * Exchange rate as BigDecimal, null until set; nothing here applies it to the amounts.
     */
    private BigDecimal exchange;

    public String getApPrepayNumber() {
        return apPrepayNumber;
    }

    public String getPurchaseOrderNumber() {
        return purchaseOrderNumber;
    }

    public BigDecimal getApPrepay() {
        return apPrepay;
    }

    public String getVendorId() {
        return vendorId;
    }

    public String getRequester() {
        return requester;
    }

    public void setRequester(String requester) {
        this.requester = requester;
    }

    public String getCompanyUnitId() {
        return companyUnitId;
    }

    public Date getAppDate() {
        return appDate;
    }

    public BigDecimal getPoTotal() {
        return poTotal;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public BigDecimal getApPrepayGl() {
        return apPrepayGl;
    }

    public BigDecimal getApPrepayApply() {
        return apPrepayApply;
    }

    public BigDecimal getApPrepayDue() {
        return apPrepayDue;
    }

    public Set getApPrepayItem() {
        return apPrepayItem;
    }

    public void setApPrepayItem(Set apPrepayItem) {
        this.apPrepayItem = apPrepayItem;
    }

    public BigDecimal getExchange() {
        return exchange;
    }

    public void setExchange(BigDecimal exchange) {
        this.exchange = exchange;
    }
}
