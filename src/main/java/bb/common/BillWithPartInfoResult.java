/*
 * Carries one bill's header data together with part details for listing: key, traceable level,
 * last-change and creation details, status, approval, manufacturers and change notices. Its
 * ORDER_BY constants are query sort fragments for such listings. Scalar fields start null while
 * the two lists start empty, and all accessors store or return values unchanged.
 */
package bb.common;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * BillWithPartInfo entity.
 */

public class BillWithPartInfoResult extends PartBasicInfo implements Serializable {

	// Fields
	// order by
	public static final String ORDER_BY_LASTCHANGEUSER = "bm.lastChangeUser";
	/**
	 * Each value is a property path qualified by a bm or ps alias, so it only sorts correctly in a
	 * query that uses those same aliases.
	 */
	public static final String ORDER_BY_LASTCHANGEDATE = "bm.lastChangeDate";
	/**
	 * Holds two comma-separated paths, sorting by bill number first and bill type second within
	 * equal numbers.
	 */
	public static final String ORDER_BY_BILLPK = "bm.pk.billNumber,bm.pk.billType";
	public static final String ORDER_BY_DESCRIPTION = "ps.description";
	public static final String ORDER_BY_DRAWING = "ps.drawing";
	public static final String ORDER_BY_CREATEDDATE = "bm.createdDate"; 
	public static final String ORDER_BY_ORIGIN = "bm.origin";
	public static final String ORDER_BY_STATUS = "bm.status";
	/**
	 * traceableLevel, billPk, the user, date, status and approval fields have no default and read
	 * as null until set.
	 */
	private Byte traceableLevel;

	private BillPK billPk;

	private String lastChangeUser;

	private Date lastChangeDate;

	private Date createdDate;

	private String status;
	
	private String approvedBy;

	private Date approvedDate;
	
	/**
	 * Both lists start empty, and their setters store the passed list itself rather than a copy of
	 * it.
	 */
	private List<PartManufacturerVO> partManufacturer = new ArrayList<PartManufacturerVO>();
	
	private List<EngineeringChangeListResult> ecnList = new ArrayList<EngineeringChangeListResult>();
	
	// Constructors

	/** default constructor */
	public BillWithPartInfoResult() {
	}
	
	// Property accessors

	public BillPK getBillPk() {
		return this.billPk;
	}

	public void setBillPk(BillPK pk) {
		this.billPk = pk;
	}

	public String getLastChangeUser() {
		return this.lastChangeUser;
	}

	public void setLastChangeUser(String lastChangeUser) {
		this.lastChangeUser = lastChangeUser;
	}

	public Date getLastChangeDate() {
		return this.lastChangeDate;
	}

	public void setLastChangeDate(Date lastChangeDate) {
		this.lastChangeDate = lastChangeDate;
	}

	public Byte getTraceableLevel() {
		return this.traceableLevel;
	}

	public void setTraceableLevel(Byte traceableLevel) {
		this.traceableLevel = traceableLevel;
	}

	

	/**
	 * @return the createdDate
	 */
	public Date getCreatedDate() {
		return createdDate;
	}

	/**
	 * @param createdDate the createdDate to set
	 */
	public void setCreatedDate(Date createdDate) {
		this.createdDate = createdDate;
	}

	/**
	 * @return the partManufacturer
	 */
	public List<PartManufacturerVO> getPartManufacturer() {
		return partManufacturer;
	}

	/**
	 * @param partManufacturer the partManufacturer to set
	 */
	public void setPartManufacturer(List<PartManufacturerVO> partManufacturer) {
		this.partManufacturer = partManufacturer;
	}

	public String getApprovedBy() {
		return approvedBy;
	}

	public void setApprovedBy(String approvedBy) {
		this.approvedBy = approvedBy;
	}

	public Date getApprovedDate() {
		return approvedDate;
	}

	public void setApprovedDate(Date approvedDate) {
		this.approvedDate = approvedDate;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public List<EngineeringChangeListResult> getEcnList() {
		return ecnList;
	}

	public void setEcnList(List<EngineeringChangeListResult> ecnList) {
		this.ecnList = ecnList;
	}
}
