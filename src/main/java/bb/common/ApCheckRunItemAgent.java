/*
 * Holds the filters for an accounts payable check run: vendor ids to include and exclude, a date
 * range, a currency and the AP numbers to use.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;

public class ApCheckRunItemAgent implements Serializable {

    /**
     * Arrays are stored and returned as the same reference, so editing one after passing it in
     * changes this object too.
     */
    private String[] excludeVendorId;
    private String[] includeVendorId;
    private Date fromDate;
    private Date toDate;
    private String currency;
    private String[] apNumber;

    public String[] getExcludeVendorId() {
        return excludeVendorId;
    }

    public void setExcludeVendorId(String[] excludeVendorId) {
        this.excludeVendorId = excludeVendorId;
    }

    public String[] getIncludeVendorId() {
        return includeVendorId;
    }

    public void setIncludeVendorId(String[] includeVendorId) {
        this.includeVendorId = includeVendorId;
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

    /**
     * Currency has a getter but no setter here, while AP numbers have a setter but no getter.
     */
    public String getCurrency() {
        return currency;
    }

    public void setApNumber(String[] apNumber) {
        this.apNumber = apNumber;
    }
}
