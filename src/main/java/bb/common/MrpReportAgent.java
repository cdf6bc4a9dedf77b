/*
 * Collects the options for one MRP report run. Parts can be picked by range, list, type, make/buy,
 * buyer, commodity or lead time. Bill, sales order, work order, customer and project can also
 * narrow the run, and a set of flags chooses what is listed or shown. Callers set each option
 * through a setter. Only the lead-time flag, make/buy, the minimum-quantity flag and the
 * not-reviewed flag can be read back here. Every boolean starts false and every object field null,
 * so an untouched option holds false or null.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class MrpReportAgent implements Serializable {

	/**
	 * Fields are listed alphabetically, not by meaning. The part filters include a from/to range
	 * and a separate array, and nothing here makes them exclusive.
	 */
	private BillPK billPk;
	private String buyerCode;
	private boolean byWoReqDate;
	private String commodityCode;
	private boolean computeOrpSOWO;
	private boolean considerInSTO;
	private String customerId;
	private boolean includeAssembly;
	private boolean includeToleranceQty;
	/**
	 * The leadTime flag is separate from the leadTimeFrom and leadTimeTo bounds. Setting the
	 * bounds does not set the flag, and no check keeps from at or below to.
	 */
	private boolean leadTime;
	private BigDecimal leadTimeFrom;
	private BigDecimal leadTimeTo;
	/**
	 * Boxed, so a level that was never set stays null and is not the same as level 0.
	 */
	private Integer level;
	private boolean listAllDemand;
	private boolean listAllPart;
	private boolean listPastDue;
	private String listUsage;
	private boolean listZeroNeedBefore;
	private String makeBuy;
	private boolean minQty;
	private String partNumberFrom;
	/**
	 * The array reference is kept as given, so later changes to the caller's array show up here.
	 */
	private String[] partNumbers;
	private String partNumberTo;
	private String partType;
	private String salesOrderNumber;
	private boolean showNotReviewOrder;
	private boolean showOnDemand;
	private boolean showOnOrder;
	private boolean showZeroMustOrder;
	private boolean suppressPartOnorderEqualOrLargeOndemand;
	/**
	 * Under JavaBeans naming, setTDate maps to a property called TDate, not tDate, because its
	 * first two letters are uppercase.
	 */
	private Date tDate;
	private String woProject;
	private String workOrderNumber;

	public void setBillPk(BillPK billPk) {
		this.billPk = billPk;
	}

	public void setBuyerCode(String buyerCode) {
		this.buyerCode = buyerCode;
	}

	public void setByWoReqDate(boolean byWoReqDate) {
		this.byWoReqDate = byWoReqDate;
	}

	public void setCommodityCode(String commodityCode) {
		this.commodityCode = commodityCode;
	}

	public void setComputeOrpSOWO(boolean computeOrpSOWO) {
		this.computeOrpSOWO = computeOrpSOWO;
	}

	public void setConsiderInSTO(boolean considerInSTO) {
		this.considerInSTO = considerInSTO;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public void setIncludeAssembly(boolean includeAssembly) {
		this.includeAssembly = includeAssembly;
	}

	public void setIncludeToleranceQty(boolean includeToleranceQty) {
		this.includeToleranceQty = includeToleranceQty;
	}

	public boolean isLeadTime() {
		return leadTime;
	}

	public void setLeadTime(boolean leadTime) {
		this.leadTime = leadTime;
	}

	public void setLeadTimeFrom(BigDecimal leadTimeFrom) {
		this.leadTimeFrom = leadTimeFrom;
	}

	public void setLeadTimeTo(BigDecimal leadTimeTo) {
		this.leadTimeTo = leadTimeTo;
	}

	public void setLevel(Integer level) {
		this.level = level;
	}

	public void setListAllDemand(boolean listAllDemand) {
		this.listAllDemand = listAllDemand;
	}

	public void setListAllPart(boolean listAllPart) {
		this.listAllPart = listAllPart;
	}

	public void setListPastDue(boolean listPastDue) {
		this.listPastDue = listPastDue;
	}

	public void setListUsage(String listUsage) {
		this.listUsage = listUsage;
	}

	public void setListZeroNeedBefore(boolean listZeroNeedBefore) {
		this.listZeroNeedBefore = listZeroNeedBefore;
	}

	public String getMakeBuy() {
		return makeBuy;
	}

	public void setMakeBuy(String makeBuy) {
		this.makeBuy = makeBuy;
	}

	public boolean isMinQty() {
		return minQty;
	}

	public void setMinQty(boolean minQty) {
		this.minQty = minQty;
	}

	public void setPartNumberFrom(String partNumberFrom) {
		this.partNumberFrom = partNumberFrom;
	}

	public void setPartNumbers(String[] partNumbers) {
		this.partNumbers = partNumbers;
	}

	public void setPartNumberTo(String partNumberTo) {
		this.partNumberTo = partNumberTo;
	}

	public void setPartType(String partType) {
		this.partType = partType;
	}

	public void setSalesOrderNumber(String salesOrderNumber) {
		this.salesOrderNumber = salesOrderNumber;
	}

	public boolean isShowNotReviewOrder() {
		return showNotReviewOrder;
	}

	public void setShowNotReviewOrder(boolean showNotReviewOrder) {
		this.showNotReviewOrder = showNotReviewOrder;
	}

	public void setShowOnDemand(boolean showOnDemand) {
		this.showOnDemand = showOnDemand;
	}

	public void setShowOnOrder(boolean showOnOrder) {
		this.showOnOrder = showOnOrder;
	}

	public void setShowZeroMustOrder(boolean showZeroMustOrder) {
		this.showZeroMustOrder = showZeroMustOrder;
	}

	public void setSuppressPartOnorderEqualOrLargeOndemand(boolean suppressPartOnorderEqualOrLargeOndemand) {
		this.suppressPartOnorderEqualOrLargeOndemand = suppressPartOnorderEqualOrLargeOndemand;
	}

	public void setTDate(Date tDate) {
		this.tDate = tDate;
	}

	public void setWoProject(String woProject) {
		this.woProject = woProject;
	}

	public void setWorkOrderNumber(String workOrderNumber) {
		this.workOrderNumber = workOrderNumber;
	}
}
