/*
 * Holds one row of an engineering change list as a serializable bean: the changed part's key and
 * description, the change number, revisions, status, people and dates. The ORDER_BY constants are
 * sort expressions qualified by an alias, "ec." for the change and "ps." for the part description.
 * They read as parts of a query that joins the two, not as field names of this class. No method
 * here does more than read or write one field.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;

public class EngineeringChangeListResult implements Serializable {
	
	//The order by column names
	public static final String ORDER_BY_PARTPK = "ec.partNumber";
	/**
	 * Several keys differ from the field they sort by: ORDER_BY_ECNNUMBER names
	 * engineeringChangeNumber while the field is ecnNumber, and ORDER_BY_ENGINEER names
	 * employeeName.
	 */
	public static final String ORDER_BY_ECNNUMBER = "ec.engineeringChangeNumber";
	public static final String ORDER_BY_PARTDESCRIPTION = "ps.description";
	public static final String ORDER_BY_ECNDESCRIPTION = "ec.description";
	public static final String ORDER_BY_STATUS = "ec.status";
	public static final String ORDER_BY_ORIGINATOR = "ec.originator";
	public static final String ORDER_BY_DUEDATE = "ec.dueDate";
	public static final String ORDER_BY_ENGINEERINGCHANGEDATE = "ec.engineeringChangeDate";
	public static final String ORDER_BY_ENGINEER = "ec.employeeName";
	
	/**
	 * The part is held as a PartPK object, while its sort key ORDER_BY_PARTPK names only a
	 * partNumber column.
	 */
	private PartPK partPk;
	private String partDescription;
	private String ecnNumber;
	private String ecnDescription;
	/**
	 * newRevision, oldRevision, partFrom and the two import fields have no sort key among the
	 * constants.
	 */
	private String newRevision;
	private String oldRevision;
	private String status;
	private String originator;
	private String employeeName;
	/**
	 * Both dates are stored as the reference given, without a copy, and like every field here they
	 * stay null until set.
	 */
	private Date dueDate;
	private String partFrom;
	private String importEcnNumber;
	private String importCompanyId;
	private Date engineeringChangeDate;
	
	public String getStatus() {
		return status;
	}
	public String getOldRevision() {
		return oldRevision;
	}
	public String getNewRevision() {
		return newRevision;
	}
	public String getEcnDescription() {
		return ecnDescription;
	}
	public String getEcnNumber() {
		return ecnNumber;
	}
	public String getPartDescription() {
		return partDescription;
	}
	public void setPartPk(PartPK partPk) {
		this.partPk = partPk;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setOldRevision(String oldRevision) {
		this.oldRevision = oldRevision;
	}
	public void setNewRevision(String newRevision) {
		this.newRevision = newRevision;
	}
	public void setEcnDescription(String ecnDescription) {
		this.ecnDescription = ecnDescription;
	}
	public void setEcnNumber(String ecnNumber) {
		this.ecnNumber = ecnNumber;
	}
	public void setPartDescription(String partDescription) {
		this.partDescription = partDescription;
	}
	public void setDueDate(Date dueDate) {
		this.dueDate = dueDate;
	}
	public void setPartFrom(String partFrom) {
		this.partFrom = partFrom;
	}
	public PartPK getPartPk() {
		return partPk;
	}
	public Date getDueDate() {
		return dueDate;
	}
	public String getPartFrom() {
		return partFrom;
	}
	public String getOriginator() {
		return originator;
	}
	public void setOriginator(String originator) {
		this.originator = originator;
	}
	public String getImportCompanyId() {
		return importCompanyId;
	}
	public void setImportCompanyId(String importCompanyId) {
		this.importCompanyId = importCompanyId;
	}
	public String getImportEcnNumber() {
		return importEcnNumber;
	}
	public void setImportEcnNumber(String importEcnNumber) {
		this.importEcnNumber = importEcnNumber;
	}
	public Date getEngineeringChangeDate() {
		return engineeringChangeDate;
	}
	public void setEngineeringChangeDate(Date engineeringChangeDate) {
		this.engineeringChangeDate = engineeringChangeDate;
	}
	
	public String getEmployeeName() {
		return employeeName;
	}
	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}
}
