/*
 * Mutable master record for a party that carries both vendor and customer settings. It holds
 * identity and type, contacts and descriptions as sets, postal and contact data, and tax fields.
 * It also holds vendor terms, limits, discount, tax rate, incoterm and banking data, customer
 * terms, limits, discount and tax data, flags and last-change fields. Every field from type down
 * to password has a setter except parent; parent and every field after password have getters only.
 * Accessors store or return references as they are, with no validation or derivation between
 * fields.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Set;

public class CustomerVendorAddressVO extends VO implements Serializable {

    /**
     * type is a free String; nothing in this class links it to the separate sgTypeIsManual flag.
     */
    private String type;
    /**
     * isSgTypeIsManual yields the bean property sgTypeIsManual under JavaBeans rules; renaming the
     * accessors, not the field, changes the property name.
     */
    private boolean sgTypeIsManual;
    private String id;
    /**
     * contacts and multiDescription are raw Sets whose element types are unchecked; the setters
     * keep the caller's set instance, so later changes to it show through the getters.
     */
    private Set contacts;
    private String name;
    private Set multiDescription;
    /**
     * parent has only a getter, so it is null on a new instance unless filled outside this class's
     * methods.
     */
    private String parent;
    /**
     * currency is a free String; no code or format check is applied.
     */
    private String currency;
    private String address;
    private String address2;
    private String city;
    private String country;
    private String zip;
    /**
     * weightUnit and language are free Strings with no check against a fixed list.
     */
    private String weightUnit;
    private String language;
    private String state;
    /**
     * countryCode and country are stored separately and nothing here keeps them consistent.
     */
    private String countryCode;
    private String webSite;
    private String phone;
    private String phone2;
    private String fax;
    private String email;
    /**
     * taxId and taxPayerIDCode are separate fields, each with its own setter; nothing here keeps
     * them equal.
     */
    private String taxId;
    /**
     * useVTaxRate is a primitive flag, false by default; no code here reads vendorTaxRate based on
     * it.
     */
    private boolean useVTaxRate;
    private String vendorId;
    private String vendorComments;
    /**
     * Vendor credit limit, discount and tax rate are BigDecimal values stored as given; the class
     * applies no range, sign or scale check, so 0.05 and 5 are both accepted as a rate.
     */
    private BigDecimal vendorCreditLimit;
    private BigDecimal vendorDiscount;
    private BigDecimal vendorTaxRate;
    private String vendorTerms;
    private String vendorFlag;
    private String specialVendorCode;
    private String vendorCategory;
    private String criticalLevel;
    /**
     * Byte holds -128 to 127 or null, so a value such as 200 must be narrowed by the caller, and
     * (byte) 200 becomes -56.
     */
    private Byte vendorShippingDays;
    private String qualityStatus;
    /**
     * vendorIncoterm and vendorIncotermPlacePort are set independently, so one can be present
     * without the other.
     */
    private String vendorIncoterm;
    private String vendorIncotermPlacePort;
    private String vendorDepositBank;
    private boolean useBackflush;
    private String comments;
    /**
     * remitId is a plain String; the class does not check that it names any existing record.
     */
    private String remitId;
    private String taxPayerIDCode;
    private String departmentAccount;
    private String departmentDepositBank;
    private String password;
    /**
     * customerFlag and every field after it have getters only, so a fresh instance returns null
     * for objects and false for the booleans dutyFree, deleted and customerHold.
     */
    private String customerFlag;
    private String customerTerms;
    private String salesman;
    /**
     * Customer credit limit, discount and tax rate mirror the vendor BigDecimal fields but are
     * independent of them; nothing copies or compares the two sides.
     */
    private BigDecimal customerCreditLimit;
    private String customerAccount;
    private String customerIncoterm;
    private String customerDepositBank;
    private String customerIncotermPlacePort;
    private BigDecimal customerDiscount;
    private String customerTaxCode;
    private BigDecimal customerTaxRate;
    private boolean dutyFree;
    /**
     * The validDate, ADate and lastChangeDate getters return the stored Date objects themselves,
     * so callers that mutate one change this record.
     */
    private Date validDate;
    /**
     * Held as a String, unlike the Byte vendorShippingDays, so the two day counts cannot be
     * compared without parsing.
     */
    private String customerShippingDays;
    private String customerComments;
    private boolean deleted;
    /**
     * getADate gives the bean property ADate under JavaBeans rules, since its first two letters
     * are capitals, so property-based lookups must use that exact case.
     */
    private Date ADate;
    private String origin;
    private Date lastChangeDate;
    /**
     * lastChangeUser and lastChangeDate are not updated by any setter here; no method of this
     * class records changes.
     */
    private String lastChangeUser;
    private boolean customerHold;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isSgTypeIsManual() {
        return sgTypeIsManual;
    }

    public void setSgTypeIsManual(boolean sgTypeIsManual) {
        this.sgTypeIsManual = sgTypeIsManual;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the stored set itself, so adding to it edits this record's contacts.
     */
    public Set getContacts() {
        return contacts;
    }

    public void setContacts(Set contacts) {
        this.contacts = contacts;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Set getMultiDescription() {
        return multiDescription;
    }

    public void setMultiDescription(Set multiDescription) {
        this.multiDescription = multiDescription;
    }

    public String getParent() {
        return parent;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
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

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getWeightUnit() {
        return weightUnit;
    }

    public void setWeightUnit(String weightUnit) {
        this.weightUnit = weightUnit;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getWebSite() {
        return webSite;
    }

    public void setWebSite(String webSite) {
        this.webSite = webSite;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone2() {
        return phone2;
    }

    public void setPhone2(String phone2) {
        this.phone2 = phone2;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getTaxId() {
        return taxId;
    }

    public void setTaxId(String taxId) {
        this.taxId = taxId;
    }

    public boolean isUseVTaxRate() {
        return useVTaxRate;
    }

    public void setUseVTaxRate(boolean useVTaxRate) {
        this.useVTaxRate = useVTaxRate;
    }

    public String getVendorId() {
        return vendorId;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

    public String getVendorComments() {
        return vendorComments;
    }

    public void setVendorComments(String vendorComments) {
        this.vendorComments = vendorComments;
    }

    public BigDecimal getVendorCreditLimit() {
        return vendorCreditLimit;
    }

    public void setVendorCreditLimit(BigDecimal vendorCreditLimit) {
        this.vendorCreditLimit = vendorCreditLimit;
    }

    public BigDecimal getVendorDiscount() {
        return vendorDiscount;
    }

    public void setVendorDiscount(BigDecimal vendorDiscount) {
        this.vendorDiscount = vendorDiscount;
    }

    public BigDecimal getVendorTaxRate() {
        return vendorTaxRate;
    }

    public void setVendorTaxRate(BigDecimal vendorTaxRate) {
        this.vendorTaxRate = vendorTaxRate;
    }

    public String getVendorTerms() {
        return vendorTerms;
    }

    public void setVendorTerms(String vendorTerms) {
        this.vendorTerms = vendorTerms;
    }

    public String getVendorFlag() {
        return vendorFlag;
    }

    public void setVendorFlag(String vendorFlag) {
        this.vendorFlag = vendorFlag;
    }

    public String getSpecialVendorCode() {
        return specialVendorCode;
    }

    public void setSpecialVendorCode(String specialVendorCode) {
        this.specialVendorCode = specialVendorCode;
    }

    public String getVendorCategory() {
        return vendorCategory;
    }

    public void setVendorCategory(String vendorCategory) {
        this.vendorCategory = vendorCategory;
    }

    public String getCriticalLevel() {
        return criticalLevel;
    }

    public void setCriticalLevel(String criticalLevel) {
        this.criticalLevel = criticalLevel;
    }

    public Byte getVendorShippingDays() {
        return vendorShippingDays;
    }

    /**
     * Accepts null because the parameter is the boxed Byte; unboxing a null result into a byte
     * throws NullPointerException.
     */
    public void setVendorShippingDays(Byte vendorShippingDays) {
        this.vendorShippingDays = vendorShippingDays;
    }

    public String getQualityStatus() {
        return qualityStatus;
    }

    public void setQualityStatus(String qualityStatus) {
        this.qualityStatus = qualityStatus;
    }

    public String getVendorIncoterm() {
        return vendorIncoterm;
    }

    public void setVendorIncoterm(String vendorIncoterm) {
        this.vendorIncoterm = vendorIncoterm;
    }

    public String getVendorIncotermPlacePort() {
        return vendorIncotermPlacePort;
    }

    public void setVendorIncotermPlacePort(String vendorIncotermPlacePort) {
        this.vendorIncotermPlacePort = vendorIncotermPlacePort;
    }

    public String getVendorDepositBank() {
        return vendorDepositBank;
    }

    public void setVendorDepositBank(String vendorDepositBank) {
        this.vendorDepositBank = vendorDepositBank;
    }

    public boolean isUseBackflush() {
        return useBackflush;
    }

    public void setUseBackflush(boolean useBackflush) {
        this.useBackflush = useBackflush;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getRemitId() {
        return remitId;
    }

    public void setRemitId(String remitId) {
        this.remitId = remitId;
    }

    /**
     * getTaxPayerIDCode yields the bean property taxPayerIDCode; the capitals after its first
     * letter do not change the decapitalized name.
     */
    public String getTaxPayerIDCode() {
        return taxPayerIDCode;
    }

    public void setTaxPayerIDCode(String taxPayerIDCode) {
        this.taxPayerIDCode = taxPayerIDCode;
    }

    public String getDepartmentAccount() {
        return departmentAccount;
    }

    public void setDepartmentAccount(String departmentAccount) {
        this.departmentAccount = departmentAccount;
    }

    public String getDepartmentDepositBank() {
        return departmentDepositBank;
    }

    public void setDepartmentDepositBank(String departmentDepositBank) {
        this.departmentDepositBank = departmentDepositBank;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCustomerFlag() {
        return customerFlag;
    }

    public String getCustomerTerms() {
        return customerTerms;
    }

    public String getSalesman() {
        return salesman;
    }

    public BigDecimal getCustomerCreditLimit() {
        return customerCreditLimit;
    }

    public String getCustomerAccount() {
        return customerAccount;
    }

    public String getCustomerIncoterm() {
        return customerIncoterm;
    }

    public String getCustomerDepositBank() {
        return customerDepositBank;
    }

    public String getCustomerIncotermPlacePort() {
        return customerIncotermPlacePort;
    }

    public BigDecimal getCustomerDiscount() {
        return customerDiscount;
    }

    public String getCustomerTaxCode() {
        return customerTaxCode;
    }

    public BigDecimal getCustomerTaxRate() {
        return customerTaxRate;
    }

    public boolean isDutyFree() {
        return dutyFree;
    }

    public Date getValidDate() {
        return validDate;
    }

    public String getCustomerShippingDays() {
        return customerShippingDays;
    }

    public String getCustomerComments() {
        return customerComments;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public Date getADate() {
        return ADate;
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

    /**
     * Returns the primitive field, so absent data reads as false rather than null.
     */
    public boolean isCustomerHold() {
        return customerHold;
    }
}
