/*
 * Pairs a customer type and a vendor type with free-text comments; both types and the comments can
 * be read and set, while ii has only a getter.
 */
package bb.common;

import java.io.Serializable;

public class CustomerVendorTypeVO extends VO implements Serializable {

    private String customerType;
    private String vendorType;
    /**
     * Primitive int, so it reads 0 until assigned, never null.
     */
    private int ii;
    private String comments;

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public String getVendorType() {
        return vendorType;
    }

    public void setVendorType(String vendorType) {
        this.vendorType = vendorType;
    }

    public int getIi() {
        return ii;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }
}
