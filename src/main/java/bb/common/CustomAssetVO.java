/*
 * Holds the descriptive data of one asset: identifying strings such as assetNumber, serialNumber
 * and modelNumber, an originalCost, several dates, status strings, a principal, a using unit, and
 * a raw Set of assetRecords. It only stores what it is given. No field is derived from another,
 * and no equals or hashCode is defined here, so identity comes from VO or Object.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Set;

public class CustomAssetVO extends VO implements Serializable {

    private String assetName;
    /**
     * BigDecimal keeps the cost exact; compare costs with compareTo, because equals also weighs
     * scale, so 100.0 and 100.00 are not equal.
     */
    private BigDecimal originalCost;
    private String serialNumber;
    private String project;
    private String manufacture;
    private String assetOrder;
    private String manufactureId;
    private String modelNumber;
    /**
     * The date fields are mutable java.util.Date objects returned by reference, and no order among
     * them (manufacture, buy, asset or using date) is checked here.
     */
    private Date assetDate;
    private Date mfgDate;
    private String usingUnit;
    private Date tnDate;
    private Date buyDate;
    /**
     * assetStatus and certificateStatus are free strings; this class enforces no set of allowed
     * values.
     */
    private String assetStatus;
    private String certificateStatus;
    /**
     * A raw Set, so the element type is not checked at compile time. Readers must cast each
     * element, and a wrong type fails only at that cast.
     */
    private Set assetRecords;
    /**
     * A plain String with no check on its format or on null.
     */
    private String assetNumber;
    private String comments;
    private String principal;
    private Date usingDate;
    private String department;
    private String receiveSign;

    public String getAssetName() {
        return assetName;
    }

    public void setAssetName(String assetName) {
        this.assetName = assetName;
    }

    public BigDecimal getOriginalCost() {
        return originalCost;
    }

    /**
     * Accepts null and any scale; nothing here rounds the value or rejects a negative cost.
     */
    public void setOriginalCost(BigDecimal originalCost) {
        this.originalCost = originalCost;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getProject() {
        return project;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public String getManufacture() {
        return manufacture;
    }

    public void setManufacture(String manufacture) {
        this.manufacture = manufacture;
    }

    public String getAssetOrder() {
        return assetOrder;
    }

    public void setAssetOrder(String assetOrder) {
        this.assetOrder = assetOrder;
    }

    public String getManufactureId() {
        return manufactureId;
    }

    public void setManufactureId(String manufactureId) {
        this.manufactureId = manufactureId;
    }

    public String getModelNumber() {
        return modelNumber;
    }

    public void setModelNumber(String modelNumber) {
        this.modelNumber = modelNumber;
    }

    public Date getAssetDate() {
        return assetDate;
    }

    public void setAssetDate(Date assetDate) {
        this.assetDate = assetDate;
    }

    public Date getMfgDate() {
        return mfgDate;
    }

    public void setMfgDate(Date mfgDate) {
        this.mfgDate = mfgDate;
    }

    public String getUsingUnit() {
        return usingUnit;
    }

    public void setUsingUnit(String usingUnit) {
        this.usingUnit = usingUnit;
    }

    public Date getTnDate() {
        return tnDate;
    }

    public void setTnDate(Date tnDate) {
        this.tnDate = tnDate;
    }

    public Date getBuyDate() {
        return buyDate;
    }

    public void setBuyDate(Date buyDate) {
        this.buyDate = buyDate;
    }

    public String getAssetStatus() {
        return assetStatus;
    }

    public void setAssetStatus(String assetStatus) {
        this.assetStatus = assetStatus;
    }

    public String getCertificateStatus() {
        return certificateStatus;
    }

    public void setCertificateStatus(String certificateStatus) {
        this.certificateStatus = certificateStatus;
    }

    public Set getAssetRecords() {
        return assetRecords;
    }

    /**
     * Stores the caller's set itself rather than a copy, so later changes to that set show through
     * getAssetRecords.
     */
    public void setAssetRecords(Set assetRecords) {
        this.assetRecords = assetRecords;
    }

    public String getAssetNumber() {
        return assetNumber;
    }

    public void setAssetNumber(String assetNumber) {
        this.assetNumber = assetNumber;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getPrincipal() {
        return principal;
    }

    public void setPrincipal(String principal) {
        this.principal = principal;
    }

    public Date getUsingDate() {
        return usingDate;
    }

    public void setUsingDate(Date usingDate) {
        this.usingDate = usingDate;
    }

    public String getDepartment() {
        return department;
    }

    public String getReceiveSign() {
        return receiveSign;
    }
}
