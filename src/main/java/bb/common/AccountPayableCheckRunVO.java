/*
 * Describes a payables check run as a header over a raw Set of items. It also holds the two
 * account Strings gaAp and gaChecking, each paired with its own company unit, along with run
 * dates, status and check number.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;
import java.util.Set;

public class AccountPayableCheckRunVO extends VO implements Serializable {

    /**
     * Raw Set with no element type. The setter stores the caller's set and the getter returns it,
     * so the run and its caller share one collection.
     */
    private Set checkRunItems;
    private String checkRunNumber;
    private String gaAp;
    private String gaChecking;
    /**
     * Paired with gaAp, as companyUnitOfGaChecking is with gaChecking. Each pair is set
     * separately, so an account can be updated without its unit.
     */
    private String companyUnitOfGaAp;
    private String companyUnitOfGaChecking;
    private Date transactionDate;
    private String status;
    private String madeBy;
    private Date datePaid;
    private String checkNumber;

    public Set getCheckRunItems() {
        return checkRunItems;
    }

    public void setCheckRunItems(Set checkRunItems) {
        this.checkRunItems = checkRunItems;
    }

    public String getCheckRunNumber() {
        return checkRunNumber;
    }

    public String getGaAp() {
        return gaAp;
    }

    public void setGaAp(String gaAp) {
        this.gaAp = gaAp;
    }

    public String getGaChecking() {
        return gaChecking;
    }

    public void setGaChecking(String gaChecking) {
        this.gaChecking = gaChecking;
    }

    public String getCompanyUnitOfGaAp() {
        return companyUnitOfGaAp;
    }

    public void setCompanyUnitOfGaAp(String companyUnitOfGaAp) {
        this.companyUnitOfGaAp = companyUnitOfGaAp;
    }

    public String getCompanyUnitOfGaChecking() {
        return companyUnitOfGaChecking;
    }

    public void setCompanyUnitOfGaChecking(String companyUnitOfGaChecking) {
        this.companyUnitOfGaChecking = companyUnitOfGaChecking;
    }

    public Date getTransactionDate() {
        return transactionDate;
    }

    /**
     * Stores the given Date reference without copying, so later changes to that Date show up here.
     */
    public void setTransactionDate(Date transactionDate) {
        this.transactionDate = transactionDate;
    }

    public String getStatus() {
        return status;
    }

    public String getMadeBy() {
        return madeBy;
    }

    public Date getDatePaid() {
        return datePaid;
    }

    public void setCheckNumber(String checkNumber) {
        this.checkNumber = checkNumber;
    }
}
