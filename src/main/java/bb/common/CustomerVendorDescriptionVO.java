/*
 * Holds a name and a postal address of two lines, city, state, zip and country for one language
 * and id key. Each field is a plain read-write property with no checks, so any string, empty or
 * null, is stored and returned as given.
 */
package bb.common;

import java.io.Serializable;

public class CustomerVendorDescriptionVO extends VO implements Serializable {

    /**
     * The key is kept by reference, not copied; changing its language or id after setPk changes
     * the key this object reports.
     */
    private CustomerVendorDescriptionPK pk;
    private String name;
    private String addressOne;
    private String addressTwo;
    private String city;
    private String country;
    private String state;
    private String zip;

    public CustomerVendorDescriptionPK getPk() {
        return pk;
    }

    public void setPk(CustomerVendorDescriptionPK pk) {
        this.pk = pk;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddressOne() {
        return addressOne;
    }

    public void setAddressOne(String addressOne) {
        this.addressOne = addressOne;
    }

    public String getAddressTwo() {
        return addressTwo;
    }

    public void setAddressTwo(String addressTwo) {
        this.addressTwo = addressTwo;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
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
}
