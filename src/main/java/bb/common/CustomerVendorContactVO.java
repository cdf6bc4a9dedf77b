/*
 * Holds one contact for an id and item key: name, title and type, email, phones, fax, comments and
 * three mail flags. Values move only through accessors, with no checks on content. The three flags
 * have is-getters but no setters here, so they read false unless assigned some other way.
 */
package bb.common;

import java.io.Serializable;

public class CustomerVendorContactVO extends VO implements Serializable {

    /**
     * The key passed to setPk is kept by reference, not copied, so changing its id or item
     * afterwards also changes the key this object reports.
     */
    private CustomerVendorContactPK pk;
    /**
     * Primitive boolean, so it can never be null and reads false until assigned; poMail and
     * rfqMail behave the same way.
     */
    private boolean statementMail;
    private String email;
    private String type;
    private String name;
    private String title;
    private String phone;
    private String mobile;
    private String fax;
    private String comments;
    private boolean poMail;
    private boolean rfqMail;

    public CustomerVendorContactPK getPk() {
        return pk;
    }

    public void setPk(CustomerVendorContactPK pk) {
        this.pk = pk;
    }

    public boolean isStatementMail() {
        return statementMail;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public boolean isPoMail() {
        return poMail;
    }

    public boolean isRfqMail() {
        return rfqMail;
    }
}
