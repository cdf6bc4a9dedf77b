/*
 * Mutable address and identity bean with customer and vendor fields: name, postal fields, phone
 * and fax, type, banking and tax identifiers, bill-to, ship-to, parent, currency and a few flags.
 * Only name, address, address2, city, state, zip, country, phone, fax and id have setters. The
 * rest are readable only, so a new instance returns null or false for them until they are filled
 * outside the class's methods.
 */
package bb.common;

import java.io.Serializable;

public class CustomerVendorAddressInfoVO extends VO implements Serializable {

    private String name;
    private String address;
    private String address2;
    private String city;
    private String state;
    private String zip;
    /**
     * country and countryCode are separate fields and nothing keeps them in step; only country has
     * a setter here.
     */
    private String country;
    private String phone;
    private String fax;
    /**
     * type is a free String; no set of allowed values is checked.
     */
    private String type;
    private String vendorDepositBank;
    private String vendorId;
    private String departmentDepositBank;
    private String departmentAccount;
    /**
     * getTaxPayerIDCode maps under JavaBeans rules to the property taxPayerIDCode, so renaming the
     * method changes the property name that bean tools resolve.
     */
    private String taxPayerIDCode;
    private String id;
    private String shipTo;
    private String billTo;
    private String currency;
    private String parent;
    /**
     * printInvoice and deleted are primitive booleans, so an unset value reads false rather than
     * null.
     */
    private boolean printInvoice;
    private boolean deleted;
    private String vendorCategory;
    private String customerFlag;
    private String countryCode;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getType() {
        return type;
    }

    public String getVendorDepositBank() {
        return vendorDepositBank;
    }

    public String getVendorId() {
        return vendorId;
    }

    public String getDepartmentDepositBank() {
        return departmentDepositBank;
    }

    public String getDepartmentAccount() {
        return departmentAccount;
    }

    public String getTaxPayerIDCode() {
        return taxPayerIDCode;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShipTo() {
        return shipTo;
    }

    public String getBillTo() {
        return billTo;
    }

    public String getCurrency() {
        return currency;
    }

    public String getParent() {
        return parent;
    }

    public boolean isPrintInvoice() {
        return printInvoice;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public String getVendorCategory() {
        return vendorCategory;
    }

    public String getCustomerFlag() {
        return customerFlag;
    }

    public String getCountryCode() {
        return countryCode;
    }
}
