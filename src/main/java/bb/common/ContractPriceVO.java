/*
 * Holds the header of a contract price: number, name, description, currency, status, start and
 * expiry dates, creation date, origin, and last-change date and user. The contract number, origin,
 * creation date and last-change fields have getters only; the rest can be set freely and are not
 * checked.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;

public class ContractPriceVO extends VO implements Serializable {

    private String contractNumber;
    private String currency;
    private String contractName;
    private String description;
    private Date createDate;
    private String origin;
    private Date lastChangeDate;
    private String lastChangeUser;
    private String status;
    /**
     * startDate and expireDate are set independently, with no check that the start comes before
     * expiry. Each getter returns the held Date itself, so a caller that mutates it alters this
     * contract's date.
     */
    private Date startDate;
    private Date expireDate;

    public String getContractNumber() {
        return contractNumber;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public String getOrigin() {
        return origin;
    }

    public Date getLastChangeDate() {
        return lastChangeDate;
    }

    public String getLastChangeUser() {
        return lastChangeUser;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(Date expireDate) {
        this.expireDate = expireDate;
    }
}
