/*
 * A mutable serializable VO subclass of seven fields. Each field has a plain getter and setter
 * that store and return the value unchanged, with no validation and no defaults.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;

public class EngineeringSharingVO extends VO implements Serializable {

    private String companyId;
    private String companyName;
    /**
     * validFrom and validTo are independent: no code here keeps validFrom before validTo, and the
     * Date object passed to a setter is kept, not copied.
     */
    private Date validFrom;
    private Date validTo;
    private String contact;
    /**
     * As far as this class goes, engineeringSharingRule is free text: any String is stored,
     * including null or empty.
     */
    private String engineeringSharingRule;
    private String comments;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public Date getValidFrom() {
        return validFrom;
    }

    public void setValidFrom(Date validFrom) {
        this.validFrom = validFrom;
    }

    public Date getValidTo() {
        return validTo;
    }

    public void setValidTo(Date validTo) {
        this.validTo = validTo;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getEngineeringSharingRule() {
        return engineeringSharingRule;
    }

    public void setEngineeringSharingRule(String engineeringSharingRule) {
        this.engineeringSharingRule = engineeringSharingRule;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }
}
