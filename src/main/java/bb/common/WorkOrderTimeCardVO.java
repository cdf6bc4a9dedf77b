/*
 * Records one time card: the employee id and name, the work order, item, work center and
 * instruction sequence, the part, the quantity and rejected quantity, and when the work started
 * and stopped. Apart from the ORDER_BY constants and uniqueStr, every member is a plain getter or
 * setter that stores values as given. uniqueStr keys the card on ii alone.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class WorkOrderTimeCardVO extends VO implements Serializable {

	/**
	 * Each constant is card. followed by the exact name of one field of this class, so renaming
	 * any of these nine fields means changing the matching string too. Fields such as status and
	 * timeOn have no constant.
	 */
	public static final String ORDER_BY_II = "card.ii";
	public static final String ORDER_BY_EMPLOYEEID = "card.employeeId";
	public static final String ORDER_BY_EMPLOYEENAME = "card.employeeName";
	public static final String ORDER_BY_WORKORDERNUMBER = "card.workOrderNumber";
	public static final String ORDER_BY_WORKORDERITEMNUMBER = "card.workOrderItemNumber";
	public static final String ORDER_BY_WORKCENTER = "card.workCenter";
	public static final String ORDER_BY_WORKINSCTRUCTIONSEQUENCE = "card.workInsctructionSequence";
	public static final String ORDER_BY_PARTNUMBER = "card.partNumber";
	public static final String ORDER_BY_VENDORID = "card.vendorId";

	/**
	 * A boxed Long starting at 0, so every card that has not had setIi called shares the same
	 * uniqueStr suffix #0. Calling setIi(null) gives #null.
	 */
	private Long ii = 0L;
	private String employeeId = "";
	private String employeeName = "";
	private String workOrderNumber = "";
	private String workOrderItemNumber = "";
	private String workCenter = "";
	private String workInsctructionSequence = "";
	/**
	 * New cards start in status SETUP, with part type P/A and source INVENTORY.
	 */
	private String status = "SETUP";
	private String partNumber = "";
	private String partType = "P/A";
	private String partFrom = "INVENTORY";
	private String revision = "";
	private String specialProcess = "";

	private BigDecimal quantity = BigDecimal.ZERO;
	private BigDecimal rejectQty = BigDecimal.ZERO;

	/**
	 * These are short fields, so values outside -32768 to 32767 cannot be stored.
	 */
	private short woicItem = 0;
	private short woisItem = 0;
	/**
	 * timeOn is filled from BB2TimeFactory.getBB2Time() when the card is constructed. timeOff
	 * stays null and finished stays false until their setters are called.
	 */
	private Date timeOn = BB2TimeFactory.getBB2Time();
	private Date timeOff = null;
	private boolean finished = false;

	private String vendorId = "";

	public Long getIi() {
		return ii;
	}

	public void setIi(Long ii) {
		this.ii = ii;
	}

	public String getWorkOrderNumber() {
		return workOrderNumber;
	}

	public void setWorkOrderNumber(String workOrderNumber) {
		this.workOrderNumber = workOrderNumber;
	}

	public String getWorkOrderItemNumber() {
		return workOrderItemNumber;
	}

	public void setWorkOrderItemNumber(String workOrderItemNumber) {
		this.workOrderItemNumber = workOrderItemNumber;
	}

	public String getWorkCenter() {
		return workCenter;
	}

	public void setWorkCenter(String workCenter) {
		this.workCenter = workCenter;
	}

	public String getWorkInsctructionSequence() {
		return workInsctructionSequence;
	}

	public void setWorkInsctructionSequence(String workInsctructionSequence) {
		this.workInsctructionSequence = workInsctructionSequence;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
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

	public String getPartFrom() {
		return partFrom;
	}

	public void setPartFrom(String partFrom) {
		this.partFrom = partFrom;
	}

	public String getRevision() {
		return revision;
	}

	public void setRevision(String revision) {
		this.revision = revision;
	}

	public String getSpecialProcess() {
		return specialProcess;
	}

	public void setSpecialProcess(String specialProcess) {
		this.specialProcess = specialProcess;
	}

	public BigDecimal getQuantity() {
		return quantity;
	}

	public void setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
	}

	public BigDecimal getRejectQty() {
		return rejectQty;
	}

	public void setRejectQty(BigDecimal rejectQty) {
		this.rejectQty = rejectQty;
	}

	public short getWoicItem() {
		return woicItem;
	}

	public void setWoicItem(short woicItem) {
		this.woicItem = woicItem;
	}

	/**
	 * @return the woisItem
	 */
	public short getWoisItem() {
		return woisItem;
	}

	/**
	 * @param woisItem
	 *            the woisItem to set
	 */
	public void setWoisItem(short woisItem) {
		this.woisItem = woisItem;
	}

	public Date getTimeOn() {
		return timeOn;
	}

	public void setTimeOn(Date timeOn) {
		this.timeOn = timeOn;
	}

	public Date getTimeOff() {
		return timeOff;
	}

	public String getEmployeeName() {
		return employeeName;
	}

	public void setTimeOff(Date timeOff) {
		this.timeOff = timeOff;
	}

	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}

	@Override
	public String uniqueStr() {
		// Builds the class name, a '#', and then ii, as in bb.common.WorkOrderTimeCardVO#42 for an
		// ii of 42. No other field plays a part, so two cards with the same ii give the same
		// string.
		return this.getClass().getName() + "#" + getIi();
	}

	public boolean isFinished() {
		return finished;
	}

	/**
	 * Setting finished does not touch timeOff or status; each field changes only through its own
	 * setter.
	 */
	public void setFinished(boolean finished) {
		this.finished = finished;
	}

	public String getEmployeeId() {
		return employeeId;
	}

	public void setEmployeeId(String employeeId) {
		this.employeeId = employeeId;
	}

	/**
	 * @return the vendorId
	 */
	public String getVendorId() {
		return vendorId;
	}

	/**
	 * @param vendorId
	 *            the vendorId to set
	 */
	public void setVendorId(String vendorId) {
		this.vendorId = vendorId;
	}

}
