/*
 * Holds one engineering change record as a mutable, serializable bean: the change number,
 * referenced documents, part and revision data, inventory and on-order disposition strings,
 * approval, import details and a set of attached documents. The no-argument constructor fills most
 * fields with empty strings, a few fixed codes and values from BB2TimeFactory. A handful of fields
 * are left null. Identity rests wholly on engineeringChangeNumber: equals, hashCode, toString and
 * uniqueStr take no other field of the record into account. The number should therefore be set
 * before an instance goes into a hash-based collection, and not changed while it is there. Every
 * other accessor is a plain read or write of its field with no checks.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * <p>Title:EngineeringChangeVO </p>
 * <p>Description: basetable vo of EngineeringChange</p>
 *
 */
public class EngineeringChangeVO extends VO implements Serializable{
    /**
     * This is the only key for equals, hashCode, toString and uniqueStr. The constructor does not
     * assign it, so it stays null until setEngineeringChangeNumber is called.
     */
    private String engineeringChangeNumber;

    private String refDoc1;

    private String refDoc2;

    private Date dueDate;

    private String lastUser;

    private Date lastChangeDate;

    /**
     * The constructor starts this at -1. Within this class it changes only through setVersion.
     */
    private Integer version;

    private String origin;

    /**
     * Defaults to OPEN. setStatus stores any string, including null, without validation.
     */
    private String status;

    private Date engineeringChangeDate;

    private String partNumber;

    private String partType;

    private String modelNumber;

    private String oldRev;

    private String newRev;

    private Date effectiveDate;

    /**
     * A yes/no answer kept as a string rather than a boolean. It defaults to NO, while
     * drawingRevisedDate starts null alongside it.
     */
    private String haveDrawingRevised;

    private Date drawingRevisedDate;

    private String originator;

    private String description;

    private String inventoryAction;

    private String inventoryUseAsIs;

    private String inventoryModify;

    private String inventoryScrap;

    private String onorderAction;

    private String onorderUseAsIs;

    private String onorderModify;

    private String onorderScrap;

    private String approved;

    private String partFrom;

    /**
     * Primitive, so it is false on construction and can never be null, unlike the string flags
     * such as approved.
     */
    private boolean hold;
    
    private String importEc;
    
    private String importComment;
    
    private String importCompany;
    
    private Date approvedDate;
    
    /**
     * A raw Set whose element type is not fixed here. It starts as an empty HashSet.
     */
    private Set engineeringChangeDocuments;
    
    private String employeeName;
	
    /** default constructor */
    public EngineeringChangeVO() {
    	// Fields not assigned in this constructor stay null: engineeringChangeNumber, lastUser,
    	// partNumber, partType and originator. drawingRevisedDate and approvedDate are set to null
    	// explicitly. Each of the four dates dueDate, lastChangeDate, engineeringChangeDate and
    	// effectiveDate gets its own getBB2Time call.
    	refDoc1 = "";
    	refDoc2 = "";
    	dueDate = BB2TimeFactory.getBB2Time();
    	lastChangeDate = BB2TimeFactory.getBB2Time();
    	version = new Integer(-1);
    	origin = "";
    	status = "OPEN";
    	engineeringChangeDate = BB2TimeFactory.getBB2Time();
    	modelNumber = "";
    	oldRev = "";
    	newRev = "";
    	effectiveDate = BB2TimeFactory.getBB2Time();
    	haveDrawingRevised = "NO";
    	drawingRevisedDate = null;
    	description = "";
    	inventoryAction = "";
    	inventoryUseAsIs = "";
    	inventoryModify = "";
    	inventoryScrap = "";
    	onorderAction = "";
    	onorderUseAsIs = "";
    	onorderModify = "";
    	onorderScrap = "";
    	approved = "";
    	partFrom = "";
	   	hold = false;
	   	importEc = "";
	   	importComment = "";
	   	importCompany = "";
	   	approvedDate = null;
	   	// Each instance gets its own new set, so two objects share documents only if
	   	// setEngineeringChangeDocuments is given the same set for both.
	   	engineeringChangeDocuments = new HashSet();
	   	employeeName = "";
    }

    public String getEngineeringChangeNumber() {
        return this.engineeringChangeNumber;
    }

    public void setEngineeringChangeNumber(
        String in_engineeringChangeNumber) {
        this.engineeringChangeNumber =
            in_engineeringChangeNumber;
    }

    public String getRefDoc1() {
        return this.refDoc1;
    }

    public void setRefDoc1(String in_refDoc1) {
        this.refDoc1 = in_refDoc1;
    }

    public String getRefDoc2() {
        return this.refDoc2;
    }

    public void setRefDoc2(String in_refDoc2) {
        this.refDoc2 = in_refDoc2;
    }

    public Date getDueDate() {
        return this.dueDate;
    }

    public void setDueDate(Date in_dueDate) {
        this.dueDate = in_dueDate;
    }

    public String getLastUser() {
        return this.lastUser;
    }

    public void setLastUser(String in_lastUser) {
        this.lastUser = in_lastUser;
    }

    public Date getLastChangeDate() {
        return this.lastChangeDate;
    }

    public void setLastChangeDate(
        Date in_lastChangeDate) {
        this.lastChangeDate = in_lastChangeDate;
    }

    public String getOrigin() {
        return this.origin;
    }

    public void setOrigin(String in_origin) {
        this.origin = in_origin;
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String in_status) {
        this.status = in_status;
    }

    public Date getEngineeringChangeDate() {
        return this.engineeringChangeDate;
    }

    public void setEngineeringChangeDate(
        Date in_engineeringChangeDate) {
        this.engineeringChangeDate =
            in_engineeringChangeDate;
    }

    public String getPartNumber() {
        return this.partNumber;
    }

    public void setPartNumber(String in_partNumber) {
        this.partNumber = in_partNumber;
    }

    public String getPartType() {
        return this.partType;
    }

    public void setPartType(String in_partType) {
        this.partType = in_partType;
    }

    public String getModelNumber() {
        return this.modelNumber;
    }

    public void setModelNumber(
        String in_modelNumber) {
        this.modelNumber = in_modelNumber;
    }

    public String getOldRev() {
        return this.oldRev;
    }

    public void setOldRev(String in_oldRev) {
        this.oldRev = in_oldRev;
    }

    public String getNewRev() {
        return this.newRev;
    }

    public void setNewRev(String in_newRev) {
        this.newRev = in_newRev;
    }

    public Date getEffectiveDate() {
        return this.effectiveDate;
    }

    public void setEffectiveDate(
        Date in_effectiveDate) {
        this.effectiveDate = in_effectiveDate;
    }

    public String getHaveDrawingRevised() {
        return this.haveDrawingRevised;
    }

    public void setHaveDrawingRevised(
        String in_haveDrawingRevised) {
        this.haveDrawingRevised =
            in_haveDrawingRevised;
    }

    public Date getDrawingRevisedDate() {
        return this.drawingRevisedDate;
    }

    public void setDrawingRevisedDate(
        Date in_drawingRevisedDate) {
        this.drawingRevisedDate =
            in_drawingRevisedDate;
    }

    public String getOriginator() {
        return this.originator;
    }

    public void setOriginator(
        String in_originator) {
        this.originator = in_originator;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(
        String in_description) {
        this.description = in_description;
    }

    public String getInventoryAction() {
        return this.inventoryAction;
    }

    public void setInventoryAction(
        String in_inventoryAction) {
        this.inventoryAction = in_inventoryAction;
    }

    public String getInventoryUseAsIs() {
        return this.inventoryUseAsIs;
    }

    public void setInventoryUseAsIs(
        String in_inventoryUseAsIs) {
        this.inventoryUseAsIs = in_inventoryUseAsIs;
    }

    public String getInventoryModify() {
        return this.inventoryModify;
    }

    public void setInventoryModify(
        String in_inventoryModify) {
        this.inventoryModify = in_inventoryModify;
    }

    public String getInventoryScrap() {
        return this.inventoryScrap;
    }

    public void setInventoryScrap(
        String in_inventoryScrap) {
        this.inventoryScrap = in_inventoryScrap;
    }

    public String getOnorderAction() {
        return this.onorderAction;
    }

    public void setOnorderAction(
        String in_onorderAction) {
        this.onorderAction = in_onorderAction;
    }

    public String getOnorderUseAsIs() {
        return this.onorderUseAsIs;
    }

    public void setOnorderUseAsIs(
        String in_onorderUseAsIs) {
        this.onorderUseAsIs = in_onorderUseAsIs;
    }

    public String getOnorderModify() {
        return this.onorderModify;
    }

    public void setOnorderModify(
        String in_onorderModify) {
        this.onorderModify = in_onorderModify;
    }

    public String getOnorderScrap() {
        return this.onorderScrap;
    }

    public void setOnorderScrap(
        String in_onorderScrap) {
        this.onorderScrap = in_onorderScrap;
    }

    public String getApproved() {
        return this.approved;
    }

    public void setApproved(String in_approved) {
        this.approved = in_approved;
    }
	/**
	 * @return Returns the partFrom.
	 */
	public String getPartFrom() {
		return partFrom;
	}
	public Integer getVersion() {
		return version;
	}
	/**
	 * @return Returns the hold.
	 */
	public boolean isHold() {
		return hold;
	}
	/**
	 * @param partFrom The partFrom to set.
	 */
	public void setPartFrom(String partFrom) {
		this.partFrom = partFrom;
	}
	public void setVersion(Integer version) {
		this.version = version;
	}
	/**
	 * @param hold The hold to set.
	 */
	public void setHold(boolean hold) {
		this.hold = hold;
	}

    /**
     * Only the number is printed. With the default ToStringBuilder style the output has the form
     * ClassName@hex[engineeringChangeNumber=value], and a null number prints as <null>.
     */
    public String toString() {
        return new ToStringBuilder(this).append(
            "engineeringChangeNumber",
            getEngineeringChangeNumber()).toString();
    }

    /**
     * Uses instanceof, so a null argument or another type returns false, while a subclass instance
     * with the same number matches. EqualsBuilder treats two null numbers as equal, so two
     * instances that never had the number set compare equal.
     */
    public boolean equals(Object other) {
        if (!(other instanceof EngineeringChangeVO)) {
            return false;
        }
        EngineeringChangeVO castOther =
            (EngineeringChangeVO) other;
        return new EqualsBuilder().append(
            this.getEngineeringChangeNumber(),
            castOther.getEngineeringChangeNumber()).isEquals();
    }

    /**
     * HashCodeBuilder's default seed 17 and multiplier 37 give 17*37 plus the number's hashCode. A
     * null number adds nothing, so every unnumbered instance hashes to 629. This agrees with
     * equals, which also compares only the number.
     */
    public int hashCode() {
        return new HashCodeBuilder().append(getEngineeringChangeNumber()).toHashCode();
    }

	/* (non-Javadoc)
	 * @see bb.common.VO#uniqueStr()
	 */
	public String uniqueStr() {
		
		// Joins the runtime class name and the number with #, for example
		// bb.common.EngineeringChangeVO#EC100. Because getClass is used, a subclass yields its own
		// class name, and a null number gives the text null after the #.
		return this.getClass().getName() + "#" + getEngineeringChangeNumber();
	}
	public String getImportEc() {
		return importEc;
	}
	public void setImportEc(String importEc) {
		this.importEc = importEc;
	}
	public String getImportComment() {
		return importComment;
	}
	public void setImportComment(String importComment) {
		this.importComment = importComment;
	}
	public String getImportCompany() {
		return importCompany;
	}
	public void setImportCompany(String importCompany) {
		this.importCompany = importCompany;
	}
	
	public Set getEngineeringChangeDocuments() {
		// Returns the stored set itself rather than a copy, so adding or removing through the
		// result changes this object's documents.
		return engineeringChangeDocuments;
	}
	public void setEngineeringChangeDocuments(Set engineeringChangeDocuments) {
		// Stores the given reference without copying. Passing null replaces the empty default set
		// with null.
		this.engineeringChangeDocuments = engineeringChangeDocuments;
	}
	public Date getApprovedDate() {
		return approvedDate;
	}
	public void setApprovedDate(Date approvedDate) {
		this.approvedDate = approvedDate;
	}
	public String getEmployeeName() {
		return employeeName;
	}
	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}
	
}
