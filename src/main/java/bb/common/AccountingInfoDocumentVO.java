/*
 * Read-only description of an accounting report document: report type, year code, company unit,
 * name, comments, the current and prior period bounds, document date and length. Each getter
 * returns its field as stored.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;

public class AccountingInfoDocumentVO extends VO implements Serializable {

    private String accountingReportType;
    private String yearCode;
    private String companyUnitId;
    private String docName;
    /**
     * Period bounds are four separate Dates, with no check that a from date precedes its to date.
     */
    private Date currentPeriodFrom;
    private Date currentPeriodTo;
    private Date priorPeriodFrom;
    private Date priorPeriodTo;
    private Date documentDate;
    private String comments;
    /**
     * Primitive long, so a new instance reports 0 rather than null.
     */
    private long docLength;

    public String getAccountingReportType() {
        return accountingReportType;
    }

    public String getYearCode() {
        return yearCode;
    }

    public String getCompanyUnitId() {
        return companyUnitId;
    }

    public String getDocName() {
        return docName;
    }

    public Date getCurrentPeriodFrom() {
        return currentPeriodFrom;
    }

    public Date getCurrentPeriodTo() {
        return currentPeriodTo;
    }

    public Date getPriorPeriodFrom() {
        return priorPeriodFrom;
    }

    public Date getPriorPeriodTo() {
        return priorPeriodTo;
    }

    public Date getDocumentDate() {
        return documentDate;
    }

    public String getComments() {
        return comments;
    }

    public long getDocLength() {
        return docLength;
    }
}
