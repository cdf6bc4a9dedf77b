/*
 * Filters for an AP prepayment check run: vendor ids to include or exclude, a date range and the
 * prepay item keys to run.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;

public class ApPrepaymentCheckRunItemAgent implements Serializable {

    private String[] includeVendorId;
    private String[] excludeVendorId;
    private Date fromDate;
    private Date toDate;
    /**
     * Item keys can be set but have no getter in this class, and like the vendor arrays the array
     * is stored as passed, not copied.
     */
    private ApPrepayItemPK[] appiPk;

    public String[] getIncludeVendorId() {
        return includeVendorId;
    }

    public void setIncludeVendorId(String[] includeVendorId) {
        this.includeVendorId = includeVendorId;
    }

    public String[] getExcludeVendorId() {
        return excludeVendorId;
    }

    public void setExcludeVendorId(String[] excludeVendorId) {
        this.excludeVendorId = excludeVendorId;
    }

    public Date getFromDate() {
        return fromDate;
    }

    public void setFromDate(Date fromDate) {
        this.fromDate = fromDate;
    }

    public Date getToDate() {
        return toDate;
    }

    public void setToDate(Date toDate) {
        this.toDate = toDate;
    }

    public void setAppiPk(ApPrepayItemPK[] appiPk) {
        this.appiPk = appiPk;
    }
}
