/*
 * Holds one AR payment run: its number, the AR and checking accounts, the transaction date, the
 * wire fee accounts, total and AP number, the set of run items, and who made it. Each of the four
 * account strings is paired with its own company unit field. The run number, AR account and its
 * unit, wire fee AP number and maker can only be read; every other field has a setter.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Set;

public class ARPaymentRunVO extends VO implements Serializable {

    private String paymentRunNumber;
    private String companyUnitOfGaAr;
    private String gaAr;
    private String gaChecking;
    private String companyUnitOfGaChecking;
    private Date transactionDate;
    private String wireFeeAccount;
    private String wireFeeAccountCredit;
    private String companyUnitOfWireFeeAcc;
    /**
     * totalWireFee is set directly and is not summed from the items here; it starts null.
     */
    private BigDecimal totalWireFee;
    private String wireFeeApNumber;
    private String companyUnitOfWireFeeAccCredit;
    /**
     * The Set passed to setPaymentRunItems is held itself, not copied, and getPaymentRunItems
     * returns that same Set, so later changes to it show on both sides. Which items count as
     * duplicates depends on ARPaymentRunItemVO's equality.
     */
    private Set<ARPaymentRunItemVO> paymentRunItems;
    private String madeBy;

    public String getPaymentRunNumber() {
        return paymentRunNumber;
    }

    public String getCompanyUnitOfGaAr() {
        return companyUnitOfGaAr;
    }

    public String getGaAr() {
        return gaAr;
    }

    public String getGaChecking() {
        return gaChecking;
    }

    public void setGaChecking(String gaChecking) {
        this.gaChecking = gaChecking;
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

    public void setTransactionDate(Date transactionDate) {
        this.transactionDate = transactionDate;
    }

    public String getWireFeeAccount() {
        return wireFeeAccount;
    }

    public void setWireFeeAccount(String wireFeeAccount) {
        this.wireFeeAccount = wireFeeAccount;
    }

    public String getWireFeeAccountCredit() {
        return wireFeeAccountCredit;
    }

    public void setWireFeeAccountCredit(String wireFeeAccountCredit) {
        this.wireFeeAccountCredit = wireFeeAccountCredit;
    }

    public String getCompanyUnitOfWireFeeAcc() {
        return companyUnitOfWireFeeAcc;
    }

    public void setCompanyUnitOfWireFeeAcc(String companyUnitOfWireFeeAcc) {
        this.companyUnitOfWireFeeAcc = companyUnitOfWireFeeAcc;
    }

    public BigDecimal getTotalWireFee() {
        return totalWireFee;
    }

    public void setTotalWireFee(BigDecimal totalWireFee) {
        this.totalWireFee = totalWireFee;
    }

    public String getWireFeeApNumber() {
        return wireFeeApNumber;
    }

    public String getCompanyUnitOfWireFeeAccCredit() {
        return companyUnitOfWireFeeAccCredit;
    }

    public void setCompanyUnitOfWireFeeAccCredit(String companyUnitOfWireFeeAccCredit) {
        this.companyUnitOfWireFeeAccCredit = companyUnitOfWireFeeAccCredit;
    }

    public Set<ARPaymentRunItemVO> getPaymentRunItems() {
        return paymentRunItems;
    }

    public void setPaymentRunItems(Set<ARPaymentRunItemVO> paymentRunItems) {
        this.paymentRunItems = paymentRunItems;
    }

    public String getMadeBy() {
        return madeBy;
    }
}
