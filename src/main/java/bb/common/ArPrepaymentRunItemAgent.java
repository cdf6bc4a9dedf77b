/*
 * Filters for an AR prepayment run: include and exclude id lists, prepay item keys and a date
 * range.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;

public class ArPrepaymentRunItemAgent implements Serializable {

    /**
     * Both id arrays are stored and returned as the same reference, so edits made on either side
     * show on the other.
     */
    private String[] excludeVendorId;
    private String[] includeVendorId;
    /**
     * Holds ArPrepayItemPK keys; it can be set but has no getter in this class.
     */
    private ArPrepayItemPK[] arpiNumber;
    private Date fromDate;
    private Date toDate;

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

    public void setArpiNumber(ArPrepayItemPK[] arpiNumber) {
        this.arpiNumber = arpiNumber;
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
}
