/*
 * Holds a design control record: its number and status, open, due and close dates, the linked
 * part, sales and work orders, five design-stage descriptions and project details, plus a set of
 * attached documents. Most fields are read-write, while designControlNumber and date have getters
 * only. The document set is created empty with the object and handed out by reference, so callers
 * add or remove documents through the returned set; there is no setter for it.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class DesignControlVO extends VO implements Serializable {

    /**
     * Status is a free-form string; nothing here limits it to a fixed list of values or ties it to
     * closeDate.
     */
    private String status;
    private String designControlNumber;
    /**
     * Starts as an empty HashSet, so it is non-null from construction and callers can add to it at
     * once. HashSet judges duplicates by the element's equals and hashCode, so whether two
     * documents count as one depends on those of DesignControlDocumentVO.
     */
    private Set<DesignControlDocumentVO> edcDocuments = new HashSet<DesignControlDocumentVO>();
    /**
     * Dates are stored by reference and Date is mutable, so a caller that changes the Date it
     * passed in also changes the value held here.
     */
    private Date closeDate;
    /**
     * date has a getter only, unlike openDate, dueDate and closeDate, which all have setters.
     */
    private Date date;
    private Date dueDate;
    private String ec;
    private Date openDate;
    /**
     * The part is held as a number and type pair of strings, unlike the PartPK key used in
     * DesignControlListResult.
     */
    private String partNumber;
    private String partType;
    private String salesOrderNumber;
    private String workOrderNumber;
    /**
     * The five design descriptions (input, output, review, validation, verification) are
     * independent strings; nothing checks that one is filled before another.
     */
    private String designInputDescription;
    private String designOutputDescription;
    private String designReviewDescription;
    private String designValidationDescription;
    private String designVerificationDescription;
    private String projectDescription;
    private String projectEngineer;
    private String department;
    private String projectTeam;
    private String projectClass;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDesignControlNumber() {
        return designControlNumber;
    }

    /**
     * Returns the live set, not a copy: adding or removing through it changes this object's
     * documents directly.
     */
    public Set<DesignControlDocumentVO> getEdcDocuments() {
        return edcDocuments;
    }

    public Date getCloseDate() {
        return closeDate;
    }

    public void setCloseDate(Date closeDate) {
        this.closeDate = closeDate;
    }

    public Date getDate() {
        return date;
    }

    public Date getDueDate() {
        return dueDate;
    }

    public void setDueDate(Date dueDate) {
        this.dueDate = dueDate;
    }

    public String getEc() {
        return ec;
    }

    public void setEc(String ec) {
        this.ec = ec;
    }

    public Date getOpenDate() {
        return openDate;
    }

    public void setOpenDate(Date openDate) {
        this.openDate = openDate;
    }

    public String getPartNumber() {
        return partNumber;
    }

    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }

    public String getPartType() {
        return partType;
    }

    public void setPartType(String partType) {
        this.partType = partType;
    }

    public String getSalesOrderNumber() {
        return salesOrderNumber;
    }

    public void setSalesOrderNumber(String salesOrderNumber) {
        this.salesOrderNumber = salesOrderNumber;
    }

    public String getWorkOrderNumber() {
        return workOrderNumber;
    }

    public void setWorkOrderNumber(String workOrderNumber) {
        this.workOrderNumber = workOrderNumber;
    }

    public String getDesignInputDescription() {
        return designInputDescription;
    }

    public void setDesignInputDescription(String designInputDescription) {
        this.designInputDescription = designInputDescription;
    }

    public String getDesignOutputDescription() {
        return designOutputDescription;
    }

    public void setDesignOutputDescription(String designOutputDescription) {
        this.designOutputDescription = designOutputDescription;
    }

    public String getDesignReviewDescription() {
        return designReviewDescription;
    }

    public void setDesignReviewDescription(String designReviewDescription) {
        this.designReviewDescription = designReviewDescription;
    }

    public String getDesignValidationDescription() {
        return designValidationDescription;
    }

    public void setDesignValidationDescription(String designValidationDescription) {
        this.designValidationDescription = designValidationDescription;
    }

    public String getDesignVerificationDescription() {
        return designVerificationDescription;
    }

    public void setDesignVerificationDescription(String designVerificationDescription) {
        this.designVerificationDescription = designVerificationDescription;
    }

    public String getProjectDescription() {
        return projectDescription;
    }

    public void setProjectDescription(String projectDescription) {
        this.projectDescription = projectDescription;
    }

    public String getProjectEngineer() {
        return projectEngineer;
    }

    public void setProjectEngineer(String projectEngineer) {
        this.projectEngineer = projectEngineer;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getProjectTeam() {
        return projectTeam;
    }

    public void setProjectTeam(String projectTeam) {
        this.projectTeam = projectTeam;
    }

    public String getProjectClass() {
        return projectClass;
    }

    public void setProjectClass(String projectClass) {
        this.projectClass = projectClass;
    }
}
