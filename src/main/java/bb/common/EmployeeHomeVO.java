/*
 * Holds an employee's home record: a free-form homeAddress beside split address lines, city,
 * state, zip and country, plus home phone, emergency contact, spouse name and a comment. All
 * twelve fields are strings with pass-through getters and setters.
 */
package bb.common;

import java.io.Serializable;

public class EmployeeHomeVO extends VO implements Serializable {

    /**
     * Stored as given; nothing here relates it to the id on EmployeeCardVO.
     */
    private String id;
    /**
     * Kept alongside addressOne and addressTwo, with no rule about which one is filled or how they
     * combine.
     */
    private String homeAddress;
    private String addressOne;
    private String addressTwo;
    private String city;
    private String state;
    /**
     * A string, so codes with leading zeros or letters keep their form; for example, 01234 stays
     * 01234 rather than becoming 1234.
     */
    private String zip;
    private String country;
    private String homePhone;
    /**
     * Free text with no format imposed.
     */
    private String emergencyContact;
    private String spouseName;
    private String comment;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHomeAddress() {
        return homeAddress;
    }

    public void setHomeAddress(String homeAddress) {
        this.homeAddress = homeAddress;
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

    public String getHomePhone() {
        return homePhone;
    }

    public void setHomePhone(String homePhone) {
        this.homePhone = homePhone;
    }

    public String getEmergencyContact() {
        return emergencyContact;
    }

    public void setEmergencyContact(String emergencyContact) {
        this.emergencyContact = emergencyContact;
    }

    public String getSpouseName() {
        return spouseName;
    }

    public void setSpouseName(String spouseName) {
        this.spouseName = spouseName;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
