/*
 * Exposes the work-order, disassemble-work-order, worksheet, approval, part-use-type and report
 * operations of the "WorkOrderAccess" module as typed Java methods on one shared instance. Each
 * method follows the same path: it boxes its arguments into an Object array, builds a matching
 * Class array that states each parameter's declared type, calls an inherited helper, and casts the
 * result back to its own return type, unboxing primitives where needed. Paged queries that take no
 * filters go through findAllObjects with just the paging pair, and their unfiltered counts go
 * through getAllCount. Many filtered find methods have a count method that takes the same filters
 * without the paging pair, so the two must keep their argument lists in step. The class keeps no
 * fields of its own; the holder's static field is the only state it shares.
 */
package bb.gui.server;

import bb.common.BB2DoubleCost;
import bb.common.BB2DoubleString;
import bb.common.BB2Part;
import bb.common.BOMCanAssyAgent;
import bb.common.BOMCanAssyListResult;
import bb.common.BillPK;
import bb.common.DisassembleWorkOrderApprovalVO;
import bb.common.DisassembleWorkOrderDocumentVO;
import bb.common.DisassembleWorkOrderItemListResult;
import bb.common.DisassembleWorkOrderItemPK;
import bb.common.DisassembleWorkOrderItemPartDetailItemResult;
import bb.common.DisassembleWorkOrderItemPartDetailResult;
import bb.common.DisassembleWorkOrderItemReceiverPK;
import bb.common.DisassembleWorkOrderItemReceiverVO;
import bb.common.DisassembleWorkOrderItemVO;
import bb.common.DisassembleWorkOrderListResult;
import bb.common.DisassembleWorkOrderVO;
import bb.common.EmployeeLaborAgent;
import bb.common.GeneralLedgerVO;
import bb.common.IssuingItemResult;
import bb.common.MasterWorkOrderTreeItemResult;
import bb.common.MiscDocAgent;
import bb.common.OntimeDeliveryRateListResult;
import bb.common.OntimeDeliveryRateResult;
import bb.common.OrderApprovalVO;
import bb.common.POAndWOStatusResult;
import bb.common.PartIssueTotalResult;
import bb.common.PartIssuedVO;
import bb.common.PartPK;
import bb.common.PartReceivedVO;
import bb.common.PartUseTypeVO;
import bb.common.PurchaseWorkSheetPK;
import bb.common.WO2WOAgent;
import bb.common.WOCostStatisticsReportListResult;
import bb.common.WOItemPartDetailNotIssue;
import bb.common.WorkInstructionVO;
import bb.common.WorkOrderApprovalVO;
import bb.common.WorkOrderBoilerplateVO;
import bb.common.WorkOrderCheckListResult;
import bb.common.WorkOrderDocumentVO;
import bb.common.WorkOrderIssueStatisticsResult;
import bb.common.WorkOrderItemAgent;
import bb.common.WorkOrderItemCanAssyAgent;
import bb.common.WorkOrderItemCanAssyResult;
import bb.common.WorkOrderItemInWipListResult;
import bb.common.WorkOrderItemInfoResult;
import bb.common.WorkOrderItemIssueVO;
import bb.common.WorkOrderItemLaborCostListResult;
import bb.common.WorkOrderItemListResult;
import bb.common.WorkOrderItemPK;
import bb.common.WorkOrderItemPartDetailInWipVO;
import bb.common.WorkOrderItemPartDetailResult;
import bb.common.WorkOrderItemReviewCostResult;
import bb.common.WorkOrderItemSetupItemAgent;
import bb.common.WorkOrderItemTimeDetailResult;
import bb.common.WorkOrderItemTimeDetailVO;
import bb.common.WorkOrderItemVO;
import bb.common.WorkOrderListResult;
import bb.common.WorkOrderOverIssueListResult;
import bb.common.WorkOrderVO;
import bb.common.WorkOrderWorkInstructionListResult;
import bb.common.WorkOrderWorkInstructionSequenceDateAgent;
import bb.common.WorkOrderWorkInstructionSequencePK;
import bb.common.WorkOrderWorkInstructionSequenceVO;
import bb.common.WorkOrderWorkInstructionVO;
import bb.common.WorkOrderWorkSheetItemVO;
import bb.common.WorkOrderWorkSheetItemWithRelatedInfoResult;
import bb.common.WorkOrderWorkSheetVO;
import bb.common.WorkSheetPartAgent;
import bb.gui.ServerActionException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Client-side facade for the work-order operations: each method hands its arguments to a helper
 * inherited from AbstractServerActionManager, which names the server action after the calling
 * method, and returns that helper's result.
 */
public class WorkOrderServerActionManager extends AbstractServerActionManager {

	/**
	 * Initialization-on-demand holder: the JVM initializes this nested class, and so builds the
	 * single instance, only on the first read of its field. Class initialization is serialized by
	 * the JVM, so concurrent first calls to getInstance still see exactly one instance without any
	 * locking here.
	 */
	static class WorkOrderServerActionManagerHolder {
		/**
		 * Created once when the holder class is initialized; there is no reset, so every caller of
		 * getInstance shares this object for the life of the class loader.
		 */
		static WorkOrderServerActionManager instance = new WorkOrderServerActionManager();
	}

	/**
	 * Returns the holder's instance; the first call triggers the holder's class initialization,
	 * and later calls only read the static field.
	 */
	public static WorkOrderServerActionManager getInstance() {
		return WorkOrderServerActionManagerHolder.instance;
	}

	/**
	 * Fixes the module name this instance reports to its parent class; every method below goes
	 * through inherited helpers, so changing this string affects all of them at once.
	 */
	@Override
	protected String getModuleName() {
		return "WorkOrderAccess";
	}

	/**
	 * Sends the vendor id as the single String parameter and casts the reply to String; a
	 * non-String reply fails with ClassCastException at this cast rather than in the caller.
	 */
	public String addDisassembleWorkOrder(String vendorId) throws ServerActionException {
		return (String) invoke(new Object[] {vendorId}, new Class[] {String.class});
	}

	/**
	 * The id is declared as String.class in the Class array, so the parameter keeps its type even
	 * when id is null, which a value's getClass() could not report.
	 */
	public DisassembleWorkOrderApprovalVO addDisassembleWorkOrderApproval(String id) throws ServerActionException {
		return (DisassembleWorkOrderApprovalVO) invoke(new Object[] {id}, new Class[] {String.class});
	}

	/**
	 * One of three overloads with the same name; the Class array is what tells them apart, here
	 * (DisassembleWorkOrderItemPK, LinkedHashMap). LinkedHashMap is declared rather than Map, so
	 * the parameter type stays the concrete class and the map's insertion order travels with the
	 * value.
	 */
	public void addDisassembleWorkOrderItemReceiver(DisassembleWorkOrderItemPK disassembleWorkOrderItemPk, LinkedHashMap<BB2Part,BigDecimal> map) throws ServerActionException {
		invoke(new Object[] {disassembleWorkOrderItemPk, map}, new Class[] {DisassembleWorkOrderItemPK.class, LinkedHashMap.class});
	}

	/**
	 * Second overload: four parameters (PK, BB2Part, BigDecimal, BigDecimal), one part with its
	 * quantity and cost. Nothing is returned, so any reply from the helper is discarded.
	 */
	public void addDisassembleWorkOrderItemReceiver(DisassembleWorkOrderItemPK disassembleWorkOrderItemPk, BB2Part part, BigDecimal qty, BigDecimal cost) throws ServerActionException {
		invoke(new Object[] {disassembleWorkOrderItemPk, part, qty, cost}, new Class[] {DisassembleWorkOrderItemPK.class, BB2Part.class, BigDecimal.class, BigDecimal.class});
	}

	/**
	 * Third overload: five parameters with no BB2Part, a description String last. Reordering the
	 * Class entries would describe a different signature even though the Object array holds the
	 * same values.
	 */
	public void addDisassembleWorkOrderItemReceiver(DisassembleWorkOrderItemPK disassembleWorkOrderItemPk, BigDecimal qty, BigDecimal qtyIssued, BigDecimal cost, String description) throws ServerActionException {
		invoke(new Object[] {disassembleWorkOrderItemPk, qty, qtyIssued, cost, description}, new Class[] {DisassembleWorkOrderItemPK.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, String.class});
	}

	/**
	 * The reply is cast to Long and unboxed with longValue(); if the helper returns null, unboxing
	 * throws NullPointerException, and a reply of another boxed type such as Integer throws
	 * ClassCastException instead of widening.
	 */
	public long addEmployeeLabor(EmployeeLaborAgent agent) throws ServerActionException {
		return ((Long) invoke(new Object[] {agent}, new Class[] {EmployeeLaborAgent.class})).longValue();
	}

	/**
	 * Passes the value object and returns whatever PartUseTypeVO comes back, which may be a
	 * different object from useTypeVO; callers should use the returned one.
	 */
	public PartUseTypeVO addPartUseType(PartUseTypeVO useTypeVO) throws ServerActionException {
		return (PartUseTypeVO) invoke(new Object[] {useTypeVO}, new Class[] {PartUseTypeVO.class});
	}

	/**
	 * Same shape as addDisassembleWorkOrder, a String in and a String out; the two differ only in
	 * method name, so only the name separates the calls.
	 */
	public String addWorkOrder(String vendorId) throws ServerActionException {
		return (String) invoke(new Object[] {vendorId}, new Class[] {String.class});
	}

	/**
	 * Sends the id as a String and casts the reply to WorkOrderApprovalVO.
	 */
	public WorkOrderApprovalVO addWorkOrderApproval(String id) throws ServerActionException {
		return (WorkOrderApprovalVO) invoke(new Object[] {id}, new Class[] {String.class});
	}

	/**
	 * Round-trips a boilerplate value object; the returned object, not the argument, reflects what
	 * came back.
	 */
	public WorkOrderBoilerplateVO addWorkOrderBP(WorkOrderBoilerplateVO vo) throws ServerActionException {
		return (WorkOrderBoilerplateVO) invoke(new Object[] {vo}, new Class[] {WorkOrderBoilerplateVO.class});
	}

	/**
	 * Three parameters: a due date, the item PK and a HashMap of String to HashSet of agents. The
	 * Class array declares HashMap.class, so the declared parameter type is the concrete HashMap,
	 * not Map. The cast to Collection of WorkOrderItemListResult is unchecked; wrong element types
	 * surface only when an element is read.
	 */
	public Collection<WorkOrderItemListResult> addWorkOrderFromMasterWorkOrder(Date dueDate, WorkOrderItemPK pk, HashMap<String,HashSet<WorkOrderItemAgent>> map) throws ServerActionException {
		return (Collection<WorkOrderItemListResult>) invoke(new Object[] {dueDate, pk, map}, new Class[] {Date.class, WorkOrderItemPK.class, HashMap.class});
	}

	/**
	 * Returns the raw reply as Object with no cast, so callers must check and cast it themselves;
	 * every other add method with a reply casts it here.
	 */
	public Object addWorkOrderItemIssue(WorkOrderItemPK itemPK, BB2Part part, BigDecimal qty) throws ServerActionException {
		return invoke(new Object[] {itemPK, part, qty}, new Class[] {WorkOrderItemPK.class, BB2Part.class, BigDecimal.class});
	}

	/**
	 * Round-trips a time-detail value object and returns the reply cast to
	 * WorkOrderItemTimeDetailVO.
	 */
	public WorkOrderItemTimeDetailVO addWorkOrderItemTimeDetail(WorkOrderItemTimeDetailVO vo) throws ServerActionException {
		return (WorkOrderItemTimeDetailVO) invoke(new Object[] {vo}, new Class[] {WorkOrderItemTimeDetailVO.class});
	}

	/**
	 * No-argument overload: calls invoke with no arrays at all, so the server call carries no
	 * parameters.
	 */
	public WorkOrderWorkSheetVO addWorkOrderWorkSheet() throws ServerActionException {
		return (WorkOrderWorkSheetVO) invoke();
	}

	/**
	 * Overload taking a list of WorkSheetPartAgent; it is declared as ArrayList.class, and
	 * generics are erased, so the element type is not part of the signature and an ArrayList of
	 * anything would be sent.
	 */
	public WorkOrderWorkSheetVO addWorkOrderWorkSheet(ArrayList<WorkSheetPartAgent> list) throws ServerActionException {
		return (WorkOrderWorkSheetVO) invoke(new Object[] {list}, new Class[] {ArrayList.class});
	}

	/**
	 * Overload taking a whole worksheet value object; the three addWorkOrderWorkSheet overloads
	 * differ only by their Class arrays (none, ArrayList, WorkOrderWorkSheetVO).
	 */
	public WorkOrderWorkSheetVO addWorkOrderWorkSheet(WorkOrderWorkSheetVO vo) throws ServerActionException {
		return (WorkOrderWorkSheetVO) invoke(new Object[] {vo}, new Class[] {WorkOrderWorkSheetVO.class});
	}

	/**
	 * Void action: the helper's reply, if any, is ignored and only a thrown ServerActionException
	 * reports failure.
	 */
	public void approveDisassembleWorkOrder(DisassembleWorkOrderVO disassembleWorkOrder) throws ServerActionException {
		invoke(new Object[] {disassembleWorkOrder}, new Class[] {DisassembleWorkOrderVO.class});
	}

	/**
	 * The id is typed Long.class, the wrapper, not long.class, so a null id is still a valid
	 * argument here; compare getWorkOrderItemTimeDetailByPk, which declares the primitive long.
	 */
	public void approveOrderChangeByID(Long ii, String message) throws ServerActionException {
		invoke(new Object[] {ii, message}, new Class[] {Long.class, String.class});
	}

	public void approveWorkOrder(WorkOrderVO workOrder) throws ServerActionException {
		invoke(new Object[] {workOrder}, new Class[] {WorkOrderVO.class});
	}

	/**
	 * The keys travel as one array parameter, declared as DisassembleWorkOrderItemPK[].class; an
	 * empty array still goes through as a single argument of length zero. The reply is cast to
	 * GeneralLedgerVO.
	 */
	public GeneralLedgerVO batchDisassembelWorkOrderGLByDwoItem(DisassembleWorkOrderItemPK[] pks, String companyUnitID, String glSummary) throws ServerActionException {
		return (GeneralLedgerVO) invoke(new Object[] {pks, companyUnitID, glSummary}, new Class[] {DisassembleWorkOrderItemPK[].class, String.class, String.class});
	}

	/**
	 * Sends the order number as a single String parameter; failure is reported only through
	 * ServerActionException.
	 */
	public void cancelDisassembleWorkOrder(String disassembleWorkOrderNumber) throws ServerActionException {
		invoke(new Object[] {disassembleWorkOrderNumber}, new Class[] {String.class});
	}

	/**
	 * Same (Long, String) signature as approveOrderChangeByID; only the method name separates the
	 * two calls.
	 */
	public void cancelOrderChangeByID(Long ii, String message) throws ServerActionException {
		invoke(new Object[] {ii, message}, new Class[] {Long.class, String.class});
	}

	/**
	 * Passes the copy request agent and returns a String reply.
	 */
	public String copyWorkOrderFromWorkOrder(WO2WOAgent agent) throws ServerActionException {
		return (String) invoke(new Object[] {agent}, new Class[] {WO2WOAgent.class});
	}

	/**
	 * Takes an employee id rather than an approval key; the single String parameter is all that
	 * identifies the row.
	 */
	public void deleteDisassembleWorkOrderApproval(String employeeId) throws ServerActionException {
		invoke(new Object[] {employeeId}, new Class[] {String.class});
	}

	/**
	 * Single-key delete; deleteDisassembleWorkOrderItemReceivers below sends a list in one call
	 * instead of one call per key.
	 */
	public void deleteDisassembleWorkOrderItemReceiver(DisassembleWorkOrderItemReceiverPK pk) throws ServerActionException {
		invoke(new Object[] {pk}, new Class[] {DisassembleWorkOrderItemReceiverPK.class});
	}

	/**
	 * The list goes as one ArrayList parameter, so N keys cost one call; the element type is
	 * erased and is not checked here.
	 */
	public void deleteDisassembleWorkOrderItemReceivers(ArrayList<DisassembleWorkOrderItemReceiverPK> pkList) throws ServerActionException {
		invoke(new Object[] {pkList}, new Class[] {ArrayList.class});
	}

	/**
	 * The disassemble-order and work-order document operations (delete, download, upload) come in
	 * pairs that share the MiscDocAgent signature and differ only by name.
	 */
	public void deleteFTPDWODoc(MiscDocAgent agent) throws ServerActionException {
		invoke(new Object[] {agent}, new Class[] {MiscDocAgent.class});
	}

	/**
	 * Work-order counterpart of deleteFTPDWODoc with the identical parameter list.
	 */
	public void deleteFTPWODoc(MiscDocAgent agent) throws ServerActionException {
		invoke(new Object[] {agent}, new Class[] {MiscDocAgent.class});
	}

	/**
	 * Deletes by a Long.class key, so the wrapper type, not long, is what the Class array
	 * declares.
	 */
	public void deleteOrderChangeByID(Long ii) throws ServerActionException {
		invoke(new Object[] {ii}, new Class[] {Long.class});
	}

	/**
	 * Passes the whole value object rather than its key.
	 */
	public void deletePartUseType(PartUseTypeVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {PartUseTypeVO.class});
	}

	/**
	 * Like deleteDisassembleWorkOrderApproval, keyed by employee id.
	 */
	public void deleteWorkOrderApproval(String employeeId) throws ServerActionException {
		invoke(new Object[] {employeeId}, new Class[] {String.class});
	}

	/**
	 * Deletes a boilerplate by its String id.
	 */
	public void deleteWorkOrderBP(String boilerplateId) throws ServerActionException {
		invoke(new Object[] {boilerplateId}, new Class[] {String.class});
	}

	/**
	 * Takes a list-result row as the argument, so the caller can pass a row from an issuing list
	 * directly.
	 */
	public void deleteWorkOrderItemIssue(IssuingItemResult item) throws ServerActionException {
		invoke(new Object[] {item}, new Class[] {IssuingItemResult.class});
	}

	/**
	 * Long.class key, matching approveOrderChangeByID's wrapper style rather than the primitive
	 * long used by getWorkOrderItemTimeDetailByPk.
	 */
	public void deleteWorkOrderItemTimeDetail(Long ii) throws ServerActionException {
		invoke(new Object[] {ii}, new Class[] {Long.class});
	}

	/**
	 * Passes the worksheet value object whole.
	 */
	public void deleteWorkOrderWorkSheet(WorkOrderWorkSheetVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {WorkOrderWorkSheetVO.class});
	}

	/**
	 * Deletes one worksheet item, passed as its value object.
	 */
	public void deleteWorkOrderWorkSheetItem(WorkOrderWorkSheetItemVO item) throws ServerActionException {
		invoke(new Object[] {item}, new Class[] {WorkOrderWorkSheetItemVO.class});
	}

	/**
	 * The reply is cast to byte[]; a null reply passes the cast and reaches the caller as null.
	 */
	public byte[] downloadFTPDWODoc(MiscDocAgent agent) throws ServerActionException {
		return (byte[]) invoke(new Object[] {agent}, new Class[] {MiscDocAgent.class});
	}

	/**
	 * Work-order counterpart of downloadFTPDWODoc; the cast behaves the same way.
	 */
	public byte[] downloadFTPWODoc(MiscDocAgent agent) throws ServerActionException {
		return (byte[]) invoke(new Object[] {agent}, new Class[] {MiscDocAgent.class});
	}

	/**
	 * Paged listing with no filters: only firstIndex and maxLength reach findAllObjects, and its
	 * generic result is returned without a cast here. getAllDisassembleWorkOrderApprovalsCount is
	 * the matching unfiltered count.
	 */
	public Collection<DisassembleWorkOrderApprovalVO> findAllDisassembleWorkOrderApprovals(int firstIndex, int maxLength) throws ServerActionException {
		return findAllObjects(firstIndex, maxLength);
	}

	/**
	 * Four String filters then the paging pair. The ints are boxed with Integer.valueOf but
	 * declared as int.class, so the Class array names a primitive
	 * (String,String,String,String,int,int) signature. For example firstIndex 0 and length 50
	 * travel as Integer 0 and Integer 50 under int.class. getAllMasterWorkOrderCount takes the
	 * same four filters.
	 */
	public Collection<WorkOrderItemInfoResult> findAllMasterWorkOrder(String workOrderNumber, String relatedDoc, String partNumber, String partType, int firstIndex, int length) throws ServerActionException {
		return (Collection<WorkOrderItemInfoResult>) invoke(new Object[] {workOrderNumber, relatedDoc, partNumber, partType, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, String.class, String.class, String.class, int.class, int.class});
	}

	/**
	 * Unfiltered paged listing via findAllObjects; getAllMyWorkOrderWorkSheetCount is its count.
	 */
	public Collection<WorkOrderWorkSheetVO> findAllMyWorkOrderWorkSheet(int firstIndex, int length) throws ServerActionException {
		return findAllObjects(firstIndex, length);
	}

	/**
	 * No-argument invoke with no paging, so the reply is the whole collection the helper returns,
	 * cast unchecked.
	 */
	public Collection<PartUseTypeVO> findAllPartUseType() throws ServerActionException {
		return (Collection<PartUseTypeVO>) invoke();
	}

	/**
	 * Ten parameters; the two booleans are boxed with Boolean.valueOf and declared as
	 * boolean.class. The return type is HashSet, so the cast fails with ClassCastException if the
	 * reply is any other Collection such as a List.
	 */
	public HashSet<WorkOrderItemListResult> findAllTopMasterWorkOrder(Date fromDate, Date toDate, String projectName, String wO, String partNumber, String partType, boolean topOnly, boolean showMainWO, String status, String dateType) throws ServerActionException {
		return (HashSet<WorkOrderItemListResult>) invoke(new Object[] {fromDate, toDate, projectName, wO, partNumber, partType, Boolean.valueOf(topOnly), Boolean.valueOf(showMainWO), status, dateType}, new Class[] {Date.class, Date.class, String.class, String.class, String.class, String.class, boolean.class, boolean.class, String.class, String.class});
	}

	/**
	 * Paged listing through findAllObjects; getAllWorkOrderApprovalsCount is the count.
	 */
	public Collection<WorkOrderApprovalVO> findAllWorkOrderApprovals(int firstIndex, int maxLength) throws ServerActionException {
		return findAllObjects(firstIndex, maxLength);
	}

	/**
	 * Same pattern with firstResult and maxResults as the paging pair; no matching no-filter count
	 * method appears in this class.
	 */
	public Collection<WorkOrderBoilerplateVO> findAllWorkOrderBP(int firstResult, int maxResults) throws ServerActionException {
		return findAllObjects(firstResult, maxResults);
	}

	/**
	 * Paged listing; getAllWorkOrderCheckListResultsCount is its count.
	 */
	public Collection<WorkOrderCheckListResult> findAllWorkOrderCheckListResults(int firstIndex, int length) throws ServerActionException {
		return findAllObjects(firstIndex, length);
	}

	/**
	 * Paged listing; getCancelledDisassembleWorkOrderListResultsCount is the count.
	 */
	public Collection<DisassembleWorkOrderItemListResult> findCancelledDisassembleWorkOrderListResults(int firstIndex, int maxLength) throws ServerActionException {
		return findAllObjects(firstIndex, maxLength);
	}

	/**
	 * Unpaged lookup by order number, returning every document row in one collection.
	 */
	public Collection<DisassembleWorkOrderDocumentVO> findDisassembleWorkOrderDocumentInfo(String orderNumber) throws ServerActionException {
		return (Collection<DisassembleWorkOrderDocumentVO>) invoke(new Object[] {orderNumber}, new Class[] {String.class});
	}

	/**
	 * The status filter is a String array declared as String[].class, so any number of statuses
	 * travel as one argument. getDisassembleWorkOrderListResultByIdCount takes the same input,
	 * status and project.
	 */
	public Collection<DisassembleWorkOrderListResult> findDisassembleWorkOrderListResultById(String input, String[] status, String project, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<DisassembleWorkOrderListResult>) invoke(new Object[] {input, status, project, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, String[].class, String.class, int.class, int.class});
	}

	/**
	 * Sixteen parameters: fourteen filters (status here is a single String, unlike the String[] in
	 * findDisassembleWorkOrderListResultById) then the paging pair. The Class array must list the
	 * same sixteen types in the same order; getDisassembleWorkOrderListResultsByDateCount mirrors
	 * the first fourteen.
	 */
	public Collection<DisassembleWorkOrderItemListResult> findDisassembleWorkOrderListResultsByDate(String dateType, Date dateFrom, Date dateTo, String partNumber, String partType, String vendorId, String project, String creater, String relatedDoc, String contact, String status, boolean lock, String accountNumber, String companyUnit, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<DisassembleWorkOrderItemListResult>) invoke(new Object[] {dateType, dateFrom, dateTo, partNumber, partType, vendorId, project, creater, relatedDoc, contact, status, Boolean.valueOf(lock), accountNumber, companyUnit, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, Date.class, Date.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, boolean.class, String.class, String.class, int.class, int.class});
	}

	/**
	 * Search text plus paging; getDisassembleWorkOrderListResultsCountByDwoNumber takes the same
	 * text.
	 */
	public Collection<DisassembleWorkOrderItemListResult> findDisassembleWorkOrderListResultsByDwoNumber(String input, int firstIndex, int length) throws ServerActionException {
		return (Collection<DisassembleWorkOrderItemListResult>) invoke(new Object[] {input, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Part-number pattern and part type plus paging; getDisassembleWorkOrderListResultsByPNCount
	 * takes the same two filters.
	 */
	public Collection<DisassembleWorkOrderItemListResult> findDisassembleWorkOrderListResultsByPN(String partNumberRegex, String partType, int firstIndex, int length) throws ServerActionException {
		return (Collection<DisassembleWorkOrderItemListResult>) invoke(new Object[] {partNumberRegex, partType, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, String.class, int.class, int.class});
	}

	/**
	 * Key, part and description plus paging; getDisassembleWorkOrderReceivedDetail takes the same
	 * three values without paging and returns an int.
	 */
	public Collection<PartReceivedVO> findDisassembleWorkOrderReceivedDetail(DisassembleWorkOrderItemPK pk, BB2Part part, String description, int firstIndex, int length) throws ServerActionException {
		return (Collection<PartReceivedVO>) invoke(new Object[] {pk, part, description, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {DisassembleWorkOrderItemPK.class, BB2Part.class, String.class, int.class, int.class});
	}

	/**
	 * Unfiltered paged listing; getDueWorkOrderItemListResultsCount is the count.
	 */
	public Collection<WorkOrderItemListResult> findDueWorkOrderItemListResults(int firstIndex, int length) throws ServerActionException {
		return findAllObjects(firstIndex, length);
	}

	/**
	 * Twelve filters and no paging pair, so the reply is the full collection for those filters.
	 */
	public Collection<DisassembleWorkOrderItemListResult> findNotCreateGlOfDisassembleWorkOrderItem(String dateType, Date dateFrom, Date dateTo, String partNumber, String partType, String vendorID, String project, String originator, String relatedDoc, String contact, String chartOfAccount, String companyUnitID) throws ServerActionException {
		return (Collection<DisassembleWorkOrderItemListResult>) invoke(new Object[] {dateType, dateFrom, dateTo, partNumber, partType, vendorID, project, originator, relatedDoc, contact, chartOfAccount, companyUnitID}, new Class[] {String.class, Date.class, Date.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class});
	}

	/**
	 * Five filters plus paging; getNotReviewedWorkOrderItemReviewCostResultsCount takes the same
	 * five.
	 */
	public Collection<WorkOrderItemReviewCostResult> findNotReviewedWorkOrderItemReviewCostResults(String wO, String vendorID, String partNumber, Date dateFrom, Date dateTO, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<WorkOrderItemReviewCostResult>) invoke(new Object[] {wO, vendorID, partNumber, dateFrom, dateTO, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, String.class, String.class, Date.class, Date.class, int.class, int.class});
	}

	/**
	 * One search String plus paging; getNotSetupWorkOrderItemListResultsCount takes the same
	 * String.
	 */
	public Collection<WorkOrderItemListResult> findNotSetupWorkOrderItemListResults(String input, int firstIndex, int length) throws ServerActionException {
		return (Collection<WorkOrderItemListResult>) invoke(new Object[] {input, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Three filters with no paging, so the whole matching set comes back in one collection.
	 */
	public Collection<WorkOrderItemIssueVO> findOpenAndIssuedWorkOrderItemIssues(String woNumber, String itemNumber, BB2Part part) throws ServerActionException {
		return (Collection<WorkOrderItemIssueVO>) invoke(new Object[] {woNumber, itemNumber, part}, new Class[] {String.class, String.class, BB2Part.class});
	}

	/**
	 * PartPK plus paging for disassemble items; findOpenWorkOrderItemListResultsByPartPK has the
	 * same signature for work-order items.
	 */
	public Collection<DisassembleWorkOrderItemListResult> findOpenDisassembleWorkOrderItemListResultsByPartPK(PartPK partPk, int firstIndex, int length) throws ServerActionException {
		return (Collection<DisassembleWorkOrderItemListResult>) invoke(new Object[] {partPk, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {PartPK.class, int.class, int.class});
	}

	/**
	 * Vendor id plus paging; getOpenDisassembleWorkOrderListResultsByVendorIdCount takes the same
	 * id.
	 */
	public Collection<DisassembleWorkOrderItemListResult> findOpenDisassembleWorkOrderListResultsByVendorId(String vendorId, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<DisassembleWorkOrderItemListResult>) invoke(new Object[] {vendorId, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Three filters and a boolean before the paging pair;
	 * getOpenUnHoldWorkOrderItemListResultsCount takes the same four.
	 */
	public Collection<WorkOrderItemListResult> findOpenUnHoldWorkOrderItemListResults(String wONumber, String partNumber, String partType, boolean showAllIssued, int firstResultIndex, int maxResultCount) throws ServerActionException {
		return (Collection<WorkOrderItemListResult>) invoke(new Object[] {wONumber, partNumber, partType, Boolean.valueOf(showAllIssued), Integer.valueOf(firstResultIndex), Integer.valueOf(maxResultCount)}, new Class[] {String.class, String.class, String.class, boolean.class, int.class, int.class});
	}

	/**
	 * Search text plus paging; getOpenWorkOrderCountByVendorId takes the same text.
	 */
	public Collection<WorkOrderItemListResult> findOpenWorkOrderByVendorId(String searchText, int firstIndex, int length) throws ServerActionException {
		return (Collection<WorkOrderItemListResult>) invoke(new Object[] {searchText, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Overload of findOpenWorkOrderItemListResults with signature (boolean, int, int); the other
	 * overload is (String, String, String, int, int), so the Class arrays keep the two calls
	 * apart.
	 */
	public Collection<WorkOrderItemListResult> findOpenWorkOrderItemListResults(boolean includeHold, int firstIndex, int length) throws ServerActionException {
		return (Collection<WorkOrderItemListResult>) invoke(new Object[] {Boolean.valueOf(includeHold), Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {boolean.class, int.class, int.class});
	}

	/**
	 * String-filter overload; getOpenWorkOrderItemListResultsCount(String, String, String) takes
	 * the same three filters.
	 */
	public Collection<WorkOrderItemListResult> findOpenWorkOrderItemListResults(String woNumber, String partNumber, String partType, int firstIndex, int length) throws ServerActionException {
		return (Collection<WorkOrderItemListResult>) invoke(new Object[] {woNumber, partNumber, partType, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, String.class, String.class, int.class, int.class});
	}

	/**
	 * Casts to the raw Collection type, so the element type in the declared return is not even
	 * nominally checked; element mismatches surface only when elements are read. The PartPK
	 * parameter is named partType but is declared as PartPK.class.
	 */
	public Collection<WorkOrderItemListResult> findOpenWorkOrderItemListResultsByPartPK(PartPK partType, int firstIndex, int length) throws ServerActionException {
		return (Collection) invoke(new Object[] {partType, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {PartPK.class, int.class, int.class});
	}

	/**
	 * Search text plus paging; getOpenWorkOrderListResultsCount takes the same text.
	 */
	public Collection<WorkOrderListResult> findOpenWorkOrderListResults(String input, int firstIndex, int length) throws ServerActionException {
		return (Collection<WorkOrderListResult>) invoke(new Object[] {input, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Filters by example: the whole OrderApprovalVO goes as one parameter, followed by the paging
	 * pair.
	 */
	public Collection<OrderApprovalVO> findOrderApprovalByVO(OrderApprovalVO vo, int firstResult, int maxResults) throws ServerActionException {
		return (Collection<OrderApprovalVO>) invoke(new Object[] {vo, Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {OrderApprovalVO.class, int.class, int.class});
	}

	/**
	 * The first parameter, dateType, is a boolean, declared as boolean.class;
	 * getOverIssueItemListCount takes the same ten filters without paging.
	 */
	public Collection<WorkOrderOverIssueListResult> findOverIssueItemList(boolean dateType, Date fromDate, Date toDate, String vendorID, String workOrderNumber, String workOrderItemNumber, String partNumber, String partType, String serial, String lot, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<WorkOrderOverIssueListResult>) invoke(new Object[] {Boolean.valueOf(dateType), fromDate, toDate, vendorID, workOrderNumber, workOrderItemNumber, partNumber, partType, serial, lot, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {boolean.class, Date.class, Date.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, int.class, int.class});
	}

	/**
	 * Date range and project in, one aggregate result out; no paging is involved.
	 */
	public POAndWOStatusResult findPOAndWOStatus(Date fromDate, Date toDate, String project) throws ServerActionException {
		return (POAndWOStatusResult) invoke(new Object[] {fromDate, toDate, project}, new Class[] {Date.class, Date.class, String.class});
	}

	/**
	 * Eleven parameters, the boolean sixth; getPartInWorkOrderPartDetailCount mirrors the first
	 * nine.
	 */
	public Collection<WOItemPartDetailNotIssue> findPartInWorkOrderPartDetail(String workOrderNumber, String partNumber, String partType, String partFrom, String project, boolean includeRefDoc, String dateType, Date dateFrom, Date dateTo, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<WOItemPartDetailNotIssue>) invoke(new Object[] {workOrderNumber, partNumber, partType, partFrom, project, Boolean.valueOf(includeRefDoc), dateType, dateFrom, dateTo, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, String.class, String.class, String.class, String.class, boolean.class, String.class, Date.class, Date.class, int.class, int.class});
	}

	/**
	 * Four filters plus paging; findPartUseTypeCount takes the same four.
	 */
	public Collection<PartUseTypeVO> findPartUseType(String partNumber, String partType, String partFrom, String useType, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<PartUseTypeVO>) invoke(new Object[] {partNumber, partType, partFrom, useType, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, String.class, String.class, String.class, int.class, int.class});
	}

	/**
	 * Looks up by useType alone; the reply is cast to PartUseTypeVO, and a null reply passes the
	 * cast.
	 */
	public PartUseTypeVO findPartUseTypeByPK(String useType) throws ServerActionException {
		return (PartUseTypeVO) invoke(new Object[] {useType}, new Class[] {String.class});
	}

	/**
	 * Returns the Integer reply unboxed; a null reply throws NullPointerException at intValue().
	 */
	public int findPartUseTypeCount(String partNumber, String partType, String partFrom, String useType) throws ServerActionException {
		return ((Integer) invoke(new Object[] {partNumber, partType, partFrom, useType}, new Class[] {String.class, String.class, String.class, String.class})).intValue();
	}

	/**
	 * The day counts are boxed ints declared as int.class;
	 * getVendorOnTimeDeliveryRateCountByVendorId takes the same five values without paging.
	 */
	public Collection<OntimeDeliveryRateListResult> findVendorOnTimeDeliveryRateByVendorId(String addressId, Date from, Date to, int delayDays, int beforeDays, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<OntimeDeliveryRateListResult>) invoke(new Object[] {addressId, from, to, Integer.valueOf(delayDays), Integer.valueOf(beforeDays), Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, Date.class, Date.class, int.class, int.class, int.class, int.class});
	}

	/**
	 * Both booleans are boxed and declared as boolean.class; getWOItemsCanIssueCount mirrors the
	 * first five parameters.
	 */
	public Collection<WorkOrderItemListResult> findWOItemsCanIssue(String partFrom, boolean dueDate, Date dateFrom, Date dateTo, boolean showAllIssued, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<WorkOrderItemListResult>) invoke(new Object[] {partFrom, Boolean.valueOf(dueDate), dateFrom, dateTo, Boolean.valueOf(showAllIssued), Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, boolean.class, Date.class, Date.class, boolean.class, int.class, int.class});
	}

	/**
	 * GL number and date range plus paging; getWoiDetailInWipCountByGlNumber takes the same three.
	 */
	public Collection<WorkOrderItemPartDetailInWipVO> findWoiDetailInWipByGlNumber(String glNumber, Date fromDate, Date toDate, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<WorkOrderItemPartDetailInWipVO>) invoke(new Object[] {glNumber, fromDate, toDate, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, Date.class, Date.class, int.class, int.class});
	}

	/**
	 * Uses firstRecord and recordPerPage as the paging pair; getWorkOrderBPCountByBPId takes the
	 * same text.
	 */
	public Collection<WorkOrderBoilerplateVO> findWorkOrderBPByBPId(String searchText, int firstRecord, int recordPerPage) throws ServerActionException {
		return (Collection<WorkOrderBoilerplateVO>) invoke(new Object[] {searchText, Integer.valueOf(firstRecord), Integer.valueOf(recordPerPage)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Unpaged document lookup, the work-order counterpart of findDisassembleWorkOrderDocumentInfo.
	 */
	public Collection<WorkOrderDocumentVO> findWorkOrderDocumentInfo(String orderNumber) throws ServerActionException {
		return (Collection<WorkOrderDocumentVO>) invoke(new Object[] {orderNumber}, new Class[] {String.class});
	}

	/**
	 * Four filters plus paging; getWorkOrderInstructionSeqCount takes the same four, and
	 * getTotalWorkOrderInstructionSeq does too.
	 */
	public Collection<WorkOrderWorkInstructionListResult> findWorkOrderInstructionSeq(String partNumber, String partType, String workOrderNumber, String workOrderStatus, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<WorkOrderWorkInstructionListResult>) invoke(new Object[] {partNumber, partType, workOrderNumber, workOrderStatus, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, String.class, String.class, String.class, int.class, int.class});
	}

	/**
	 * Six filters plus paging; the count counterpart is spelled
	 * getdWorkOrderIssueStatisticsResultsCount.
	 */
	public Collection<WorkOrderIssueStatisticsResult> findWorkOrderIssueStatisticsResults(Date fromDate, Date toDate, String project, String partNumber, String partType, String partFrom, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<WorkOrderIssueStatisticsResult>) invoke(new Object[] {fromDate, toDate, project, partNumber, partType, partFrom, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {Date.class, Date.class, String.class, String.class, String.class, String.class, int.class, int.class});
	}

	/**
	 * Uses startRow and maxResult as the paging pair; getWorkOrderIssuedDetail takes the same
	 * three leading values and returns an int.
	 */
	public Collection<PartIssuedVO> findWorkOrderIssuedDetail(WorkOrderItemPK pk, BB2Part part, String itemNumber, int startRow, int maxResult) throws ServerActionException {
		return (Collection<PartIssuedVO>) invoke(new Object[] {pk, part, itemNumber, Integer.valueOf(startRow), Integer.valueOf(maxResult)}, new Class[] {WorkOrderItemPK.class, BB2Part.class, String.class, int.class, int.class});
	}

	/**
	 * Vendor id and date range plus paging; getWorkOrderItemByVendorIdCount takes the same three.
	 */
	public Collection<WorkOrderItemListResult> findWorkOrderItemByVendorId(String vendorId, Date from, Date to, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<WorkOrderItemListResult>) invoke(new Object[] {vendorId, from, to, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, Date.class, Date.class, int.class, int.class});
	}

	/**
	 * The raw Map parameter is declared as Map.class, so any Map implementation matches the
	 * declared type. getWorkOrderItemInWipByDateListCount and getWorkOrderItemInWipByDateListTotal
	 * take the same six leading values.
	 */
	public Collection<WOCostStatisticsReportListResult> findWorkOrderItemInWipByDateList(String woNumber, String woItem, String vendorId, Date dateFrom, Date dateTo, Map clientMap, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<WOCostStatisticsReportListResult>) invoke(new Object[] {woNumber, woItem, vendorId, dateFrom, dateTo, clientMap, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, String.class, String.class, Date.class, Date.class, Map.class, int.class, int.class});
	}

	/**
	 * Month-year String plus paging; getWorkOrderItemInWipListCount and
	 * getWorkOrderItemPartInWipTotal take the same String.
	 */
	public Collection<WorkOrderItemInWipListResult> findWorkOrderItemInWipList(String monthYear, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<WorkOrderItemInWipListResult>) invoke(new Object[] {monthYear, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Map parameter declared as Map.class, as in findWorkOrderItemInWipByDateList;
	 * getWorkOrderItemLaborCostCount mirrors the first six.
	 */
	public Collection<WorkOrderItemLaborCostListResult> findWorkOrderItemLaborCost(Date dateFrom, Date dateTo, String workOrderNumber, String workOrderItem, String vendorID, Map clientParamter, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<WorkOrderItemLaborCostListResult>) invoke(new Object[] {dateFrom, dateTo, workOrderNumber, workOrderItem, vendorID, clientParamter, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {Date.class, Date.class, String.class, String.class, String.class, Map.class, int.class, int.class});
	}

	/**
	 * Sixteen parameters with status as String[]; the ...Total and CountByDate variants below send
	 * the same first fourteen values, so any filter change must be made in all three.
	 */
	public Collection<WorkOrderItemListResult> findWorkOrderItemListResultsByDate(String dateType, Date fromDate, Date toDate, String partNumber, String partType, String customerID, String[] status, String project, String originator, String relatedDoc, String contact, String accountNumber, String companyUnit, boolean hold, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<WorkOrderItemListResult>) invoke(new Object[] {dateType, fromDate, toDate, partNumber, partType, customerID, status, project, originator, relatedDoc, contact, accountNumber, companyUnit, Boolean.valueOf(hold), Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, Date.class, Date.class, String.class, String.class, String.class, String[].class, String.class, String.class, String.class, String.class, String.class, String.class, boolean.class, int.class, int.class});
	}

	/**
	 * The same fourteen filters as findWorkOrderItemListResultsByDate with no paging pair,
	 * returned as a collection rather than a count.
	 */
	public Collection<WorkOrderItemListResult> findWorkOrderItemListResultsByDateTotal(String dateType, Date fromDate, Date toDate, String partNumber, String partType, String customerID, String[] status, String project, String originator, String relatedDoc, String contact, String accountNumber, String companyUnit, boolean hold) throws ServerActionException {
		return (Collection<WorkOrderItemListResult>) invoke(new Object[] {dateType, fromDate, toDate, partNumber, partType, customerID, status, project, originator, relatedDoc, contact, accountNumber, companyUnit, Boolean.valueOf(hold)}, new Class[] {String.class, Date.class, Date.class, String.class, String.class, String.class, String[].class, String.class, String.class, String.class, String.class, String.class, String.class, boolean.class});
	}

	/**
	 * Search text and part type plus paging; getWorkOrderItemListResultsCountByPartNumberLike
	 * takes the same two.
	 */
	public Collection<WorkOrderItemListResult> findWorkOrderItemListResultsByPartNumberLike(String searchText, String partType, int firstIndex, int length) throws ServerActionException {
		return (Collection<WorkOrderItemListResult>) invoke(new Object[] {searchText, partType, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, String.class, int.class, int.class});
	}

	/**
	 * Unfiltered paged listing; getWorkOrderItemListResultsWithPartHoldCount is its count.
	 */
	public Collection<WorkOrderItemListResult> findWorkOrderItemListResultsWithPartHold(int firstIndex, int maxLength) throws ServerActionException {
		return findAllObjects(firstIndex, maxLength);
	}

	/**
	 * Four filters plus paging; getWorkOrderItemPartDetailNotIssuesCount takes the same four.
	 */
	public Collection<WOItemPartDetailNotIssue> findWorkOrderItemPartDetailNotIssues(String workOrderNumber, String vendorId, Date fromDate, Date toDate, int firstIndex, int length) throws ServerActionException {
		return (Collection<WOItemPartDetailNotIssue>) invoke(new Object[] {workOrderNumber, vendorId, fromDate, toDate, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, String.class, Date.class, Date.class, int.class, int.class});
	}

	/**
	 * Adds a reviewBy filter to the five used by findNotReviewedWorkOrderItemReviewCostResults;
	 * getWorkOrderItemReviewCostResultsCount takes the same six.
	 */
	public Collection<WorkOrderItemReviewCostResult> findWorkOrderItemReviewCostResults(String wO, String vendorID, String partNumber, String reviewBy, Date dateFrom, Date dateTO, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<WorkOrderItemReviewCostResult>) invoke(new Object[] {wO, vendorID, partNumber, reviewBy, dateFrom, dateTO, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, String.class, String.class, String.class, Date.class, Date.class, int.class, int.class});
	}

	/**
	 * Item key and date range with no paging, so all matching issues come back together.
	 */
	public Collection<WorkOrderItemIssueVO> findWorkOrderItemWithWipIssues(WorkOrderItemPK woItemPk, Date fromDate, Date toDate) throws ServerActionException {
		return (Collection<WorkOrderItemIssueVO>) invoke(new Object[] {woItemPk, fromDate, toDate}, new Class[] {WorkOrderItemPK.class, Date.class, Date.class});
	}

	/**
	 * String[] status filter plus paging; getWorkOrderListResultsCount takes the same three
	 * filters.
	 */
	public Collection<WorkOrderListResult> findWorkOrderListResults(String woNumber, String[] status, String project, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<WorkOrderListResult>) invoke(new Object[] {woNumber, status, project, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, String[].class, String.class, int.class, int.class});
	}

	/**
	 * Search text plus paging; getWorkOrderListResultsCountByWoNumber takes the same text.
	 */
	public Collection<WorkOrderItemListResult> findWorkOrderListResultsByWoNumber(String searchText, int firstIndex, int length) throws ServerActionException {
		return (Collection<WorkOrderItemListResult>) invoke(new Object[] {searchText, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Looks up worksheet items by a PurchaseWorkSheetPK; the whole set comes back unpaged.
	 */
	public Collection<WorkOrderWorkSheetItemWithRelatedInfoResult> findWorkOrderWorkSheetItemsByWorkSheetPk(PurchaseWorkSheetPK pk) throws ServerActionException {
		return (Collection<WorkOrderWorkSheetItemWithRelatedInfoResult>) invoke(new Object[] {pk}, new Class[] {PurchaseWorkSheetPK.class});
	}

	/**
	 * Unfiltered count through getAllCount; its int is returned as is, with no unboxing in this
	 * method.
	 */
	public int getAllDisassembleWorkOrderApprovalsCount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * Count counterpart of findAllMasterWorkOrder with the same four String filters; a null reply
	 * would throw NullPointerException when unboxed.
	 */
	public int getAllMasterWorkOrderCount(String workOrderNumber, String relatedDoc, String partNumber, String partType) throws ServerActionException {
		return ((Integer) invoke(new Object[] {workOrderNumber, relatedDoc, partNumber, partType}, new Class[] {String.class, String.class, String.class, String.class})).intValue();
	}

	/**
	 * Unfiltered count for findAllMyWorkOrderWorkSheet.
	 */
	public int getAllMyWorkOrderWorkSheetCount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * Unfiltered count for findAllWorkOrderApprovals.
	 */
	public int getAllWorkOrderApprovalsCount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * Unfiltered count for findAllWorkOrderCheckListResults.
	 */
	public int getAllWorkOrderCheckListResultsCount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * The PartPK list goes as one ArrayList parameter, with its element type erased.
	 */
	public Collection<BOMCanAssyListResult> getBOMCanAssyListResults(ArrayList<PartPK> list) throws ServerActionException {
		return (Collection<BOMCanAssyListResult>) invoke(new Object[] {list}, new Class[] {ArrayList.class});
	}

	/**
	 * Unfiltered count for findCancelledDisassembleWorkOrderListResults.
	 */
	public int getCancelledDisassembleWorkOrderListResultsCount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * Returns a BigDecimal reply as is; null passes the cast and reaches the caller unchanged.
	 */
	public BigDecimal getDWIPartDetailTotalReceivedCost(DisassembleWorkOrderItemPK dwoItemPk) throws ServerActionException {
		return (BigDecimal) invoke(new Object[] {dwoItemPk}, new Class[] {DisassembleWorkOrderItemPK.class});
	}

	/**
	 * Raw Collection in and out: no element type is declared at all, so callers must cast each
	 * element.
	 */
	public Collection getDWOShipperItemListResultsOfDisassembleWorkOrder(String disassembleWorkOrderNumber) throws ServerActionException {
		return (Collection) invoke(new Object[] {disassembleWorkOrderNumber}, new Class[] {String.class});
	}

	/**
	 * Keyed by employee id, like deleteDisassembleWorkOrderApproval.
	 */
	public DisassembleWorkOrderApprovalVO getDisassembleWorkOrderApprovalByEmployeeId(String employeeId) throws ServerActionException {
		return (DisassembleWorkOrderApprovalVO) invoke(new Object[] {employeeId}, new Class[] {String.class});
	}

	/**
	 * Fetches a whole disassemble order by its number; a null reply passes the cast.
	 */
	public DisassembleWorkOrderVO getDisassembleWorkOrderByDwo(String dwoNumber) throws ServerActionException {
		return (DisassembleWorkOrderVO) invoke(new Object[] {dwoNumber}, new Class[] {String.class});
	}

	/**
	 * Fetches one item by its composite key; isDisassembleWorkOrderItemExist answers only whether
	 * it exists.
	 */
	public DisassembleWorkOrderItemVO getDisassembleWorkOrderItemById(DisassembleWorkOrderItemPK dwoItemPk) throws ServerActionException {
		return (DisassembleWorkOrderItemVO) invoke(new Object[] {dwoItemPk}, new Class[] {DisassembleWorkOrderItemPK.class});
	}

	/**
	 * Keyed by the receiver PK, not the item PK, so it addresses a single receiver row.
	 */
	public DisassembleWorkOrderItemPartDetailItemResult getDisassembleWorkOrderItemPartDetailItemResult(DisassembleWorkOrderItemReceiverPK itemReceivePk) throws ServerActionException {
		return (DisassembleWorkOrderItemPartDetailItemResult) invoke(new Object[] {itemReceivePk}, new Class[] {DisassembleWorkOrderItemReceiverPK.class});
	}

	/**
	 * Count counterpart of findDisassembleWorkOrderListResultById with the same three filters.
	 */
	public int getDisassembleWorkOrderListResultByIdCount(String input, String[] status, String project) throws ServerActionException {
		return ((Integer) invoke(new Object[] {input, status, project}, new Class[] {String.class, String[].class, String.class})).intValue();
	}

	/**
	 * Count counterpart of findDisassembleWorkOrderListResultsByDate; its fourteen-entry Class
	 * array must match that method's first fourteen entries.
	 */
	public int getDisassembleWorkOrderListResultsByDateCount(String dateType, Date dateFrom, Date dateTo, String partNumber, String partType, String vendorId, String project, String creater, String relatedDoc, String contact, String status, boolean lock, String accountNumber, String companyUnit) throws ServerActionException {
		return ((Integer) invoke(new Object[] {dateType, dateFrom, dateTo, partNumber, partType, vendorId, project, creater, relatedDoc, contact, status, Boolean.valueOf(lock), accountNumber, companyUnit}, new Class[] {String.class, Date.class, Date.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, boolean.class, String.class, String.class})).intValue();
	}

	/**
	 * Count counterpart of findDisassembleWorkOrderListResultsByPN.
	 */
	public int getDisassembleWorkOrderListResultsByPNCount(String partNumberRegex, String partType) throws ServerActionException {
		return ((Integer) invoke(new Object[] {partNumberRegex, partType}, new Class[] {String.class, String.class})).intValue();
	}

	/**
	 * Count counterpart of findDisassembleWorkOrderListResultsByDwoNumber.
	 */
	public int getDisassembleWorkOrderListResultsCountByDwoNumber(String input) throws ServerActionException {
		return ((Integer) invoke(new Object[] {input}, new Class[] {String.class})).intValue();
	}

	/**
	 * Despite its name, returns an int unboxed from the reply; it takes the filters of
	 * findDisassembleWorkOrderReceivedDetail without its paging pair.
	 */
	public int getDisassembleWorkOrderReceivedDetail(DisassembleWorkOrderItemPK pk, BB2Part part, String description) throws ServerActionException {
		return ((Integer) invoke(new Object[] {pk, part, description}, new Class[] {DisassembleWorkOrderItemPK.class, BB2Part.class, String.class})).intValue();
	}

	/**
	 * Same three parameters as the method above, but the reply is returned as a bare Object with
	 * no cast, so its type is left to the caller.
	 */
	public Object getDisassembleWorkOrderReceivedDetailTotal(DisassembleWorkOrderItemPK pk, BB2Part part, String description) throws ServerActionException {
		return invoke(new Object[] {pk, part, description}, new Class[] {DisassembleWorkOrderItemPK.class, BB2Part.class, String.class});
	}

	/**
	 * Takes a Long.class id rather than an order number, unlike getDisassembleWorkOrderByDwo.
	 */
	public DisassembleWorkOrderVO getDisassembleWorkOrderWithOrderApplyByDwo(Long ii) throws ServerActionException {
		return (DisassembleWorkOrderVO) invoke(new Object[] {ii}, new Class[] {Long.class});
	}

	/**
	 * Unfiltered count for findDueWorkOrderItemListResults.
	 */
	public int getDueWorkOrderItemListResultsCount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * Part detail for one disassemble item; getPartDetailResult is the work-order counterpart.
	 */
	public DisassembleWorkOrderItemPartDetailResult getDwoPartDetailResult(DisassembleWorkOrderItemPK disassembleWorkOrderItemPk) throws ServerActionException {
		return (DisassembleWorkOrderItemPartDetailResult) invoke(new Object[] {disassembleWorkOrderItemPk}, new Class[] {DisassembleWorkOrderItemPK.class});
	}

	/**
	 * The return type is LinkedHashMap keyed by Date, so the cast fails for any other Map type in
	 * the reply; when the reply is a LinkedHashMap, its iteration order is the order the server
	 * inserted the entries.
	 */
	public LinkedHashMap<Date,OntimeDeliveryRateResult> getLast12MonthOntimeDeliveryRate(String addressID, int overDueDays, int advanceDays) throws ServerActionException {
		return (LinkedHashMap<Date,OntimeDeliveryRateResult>) invoke(new Object[] {addressID, Integer.valueOf(overDueDays), Integer.valueOf(advanceDays)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Two parameters, a part and a set id; the item key that the name mentions is not among them.
	 */
	public WorkInstructionVO getManWorkInstructionByWoItemPk(BB2Part part, String setId) throws ServerActionException {
		return (WorkInstructionVO) invoke(new Object[] {part, setId}, new Class[] {BB2Part.class, String.class});
	}

	/**
	 * Five parameters with isRoot boxed and declared as boolean.class; the quantity travels as a
	 * BigDecimal, so no precision is lost on the way.
	 */
	public Collection<MasterWorkOrderTreeItemResult> getMasterWorkOrderTreeItem(BillPK parentBillPK, WorkOrderItemPK pk, BigDecimal quantity, boolean isRoot, String languageCode) throws ServerActionException {
		return (Collection<MasterWorkOrderTreeItemResult>) invoke(new Object[] {parentBillPK, pk, quantity, Boolean.valueOf(isRoot), languageCode}, new Class[] {BillPK.class, WorkOrderItemPK.class, BigDecimal.class, boolean.class, String.class});
	}

	/**
	 * Count counterpart of findNotReviewedWorkOrderItemReviewCostResults.
	 */
	public int getNotReviewedWorkOrderItemReviewCostResultsCount(String wO, String vendorID, String partNumber, Date dateFrom, Date dateTO) throws ServerActionException {
		return ((Integer) invoke(new Object[] {wO, vendorID, partNumber, dateFrom, dateTO}, new Class[] {String.class, String.class, String.class, Date.class, Date.class})).intValue();
	}

	/**
	 * Count counterpart of findNotSetupWorkOrderItemListResults.
	 */
	public int getNotSetupWorkOrderItemListResultsCount(String input) throws ServerActionException {
		return ((Integer) invoke(new Object[] {input}, new Class[] {String.class})).intValue();
	}

	/**
	 * Count counterpart of findOpenDisassembleWorkOrderListResultsByVendorId.
	 */
	public int getOpenDisassembleWorkOrderListResultsByVendorIdCount(String vendorId) throws ServerActionException {
		return ((Integer) invoke(new Object[] {vendorId}, new Class[] {String.class})).intValue();
	}

	/**
	 * Count counterpart of findOpenUnHoldWorkOrderItemListResults, including its boolean.
	 */
	public int getOpenUnHoldWorkOrderItemListResultsCount(String wONumber, String partNumber, String partType, boolean showAllIssued) throws ServerActionException {
		return ((Integer) invoke(new Object[] {wONumber, partNumber, partType, Boolean.valueOf(showAllIssued)}, new Class[] {String.class, String.class, String.class, boolean.class})).intValue();
	}

	/**
	 * Count counterpart of findOpenWorkOrderByVendorId.
	 */
	public int getOpenWorkOrderCountByVendorId(String searchText) throws ServerActionException {
		return ((Integer) invoke(new Object[] {searchText}, new Class[] {String.class})).intValue();
	}

	/**
	 * Count counterpart of findOpenWorkOrderItemListResultsByPartPK.
	 */
	public int getOpenWorkOrderItemListResultsByPartPkCount(PartPK partPk) throws ServerActionException {
		return ((Integer) invoke(new Object[] {partPk}, new Class[] {PartPK.class})).intValue();
	}

	/**
	 * No-argument overload using getAllCount; the String-filter overload below goes through invoke
	 * instead.
	 */
	public int getOpenWorkOrderItemListResultsCount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * Three-String overload, the count for findOpenWorkOrderItemListResults(String, String,
	 * String, int, int).
	 */
	public int getOpenWorkOrderItemListResultsCount(String woNumber, String partNumber, String partType) throws ServerActionException {
		return ((Integer) invoke(new Object[] {woNumber, partNumber, partType}, new Class[] {String.class, String.class, String.class})).intValue();
	}

	/**
	 * Count counterpart of findOpenWorkOrderListResults.
	 */
	public int getOpenWorkOrderListResultsCount(String input) throws ServerActionException {
		return ((Integer) invoke(new Object[] {input}, new Class[] {String.class})).intValue();
	}

	/**
	 * The parameter is named poNumber but is sent as a plain String with no other check here.
	 */
	public OrderApprovalVO getOrderApprovalByOrder(String poNumber) throws ServerActionException {
		return (OrderApprovalVO) invoke(new Object[] {poNumber}, new Class[] {String.class});
	}

	/**
	 * Count counterpart of findOverIssueItemList with the leading boolean.
	 */
	public int getOverIssueItemListCount(boolean dateType, Date fromDate, Date toDate, String vendorID, String workOrderNumber, String workOrderItemNumber, String partNumber, String partType, String serial, String lot) throws ServerActionException {
		return ((Integer) invoke(new Object[] {Boolean.valueOf(dateType), fromDate, toDate, vendorID, workOrderNumber, workOrderItemNumber, partNumber, partType, serial, lot}, new Class[] {boolean.class, Date.class, Date.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class})).intValue();
	}

	/**
	 * Returns the part keys in an unchecked Collection cast.
	 */
	public Collection<PartPK> getPartCanAssy(BOMCanAssyAgent agent) throws ServerActionException {
		return (Collection<PartPK>) invoke(new Object[] {agent}, new Class[] {BOMCanAssyAgent.class});
	}

	/**
	 * getPartDetailResultNoNA below has the identical signature and return type; only the method
	 * name separates the two calls.
	 */
	public WorkOrderItemPartDetailResult getPartDetailResult(WorkOrderItemPK pk) throws ServerActionException {
		return (WorkOrderItemPartDetailResult) invoke(new Object[] {pk}, new Class[] {WorkOrderItemPK.class});
	}

	/**
	 * Same (WorkOrderItemPK) signature as getPartDetailResult.
	 */
	public WorkOrderItemPartDetailResult getPartDetailResultNoNA(WorkOrderItemPK pk) throws ServerActionException {
		return (WorkOrderItemPartDetailResult) invoke(new Object[] {pk}, new Class[] {WorkOrderItemPK.class});
	}

	/**
	 * Count counterpart of findPartInWorkOrderPartDetail; its nine-entry Class array must match
	 * that method's first nine.
	 */
	public int getPartInWorkOrderPartDetailCount(String workOrderNumber, String partNumber, String partType, String partFrom, String project, boolean includeRefDoc, String dateType, Date dateFrom, Date dateTo) throws ServerActionException {
		return ((Integer) invoke(new Object[] {workOrderNumber, partNumber, partType, partFrom, project, Boolean.valueOf(includeRefDoc), dateType, dateFrom, dateTo}, new Class[] {String.class, String.class, String.class, String.class, String.class, boolean.class, String.class, Date.class, Date.class})).intValue();
	}

	/**
	 * The parameter is named parentBillPK but is declared as WorkOrderItemPK.class.
	 */
	public Collection<WorkOrderItemVO> getSubWorkOrderByWorkOrderItemPK(WorkOrderItemPK parentBillPK) throws ServerActionException {
		return (Collection<WorkOrderItemVO>) invoke(new Object[] {parentBillPK}, new Class[] {WorkOrderItemPK.class});
	}

	/**
	 * Time detail for one work-order item key.
	 */
	public WorkOrderItemTimeDetailResult getTimeDetailResult(WorkOrderItemPK woItemPk) throws ServerActionException {
		return (WorkOrderItemTimeDetailResult) invoke(new Object[] {woItemPk}, new Class[] {WorkOrderItemPK.class});
	}

	/**
	 * Takes the same four filters as findWorkOrderInstructionSeq and returns BB2DoubleString pairs
	 * through an unchecked cast.
	 */
	public Collection<BB2DoubleString> getTotalWorkOrderInstructionSeq(String partNumber, String partType, String workOrderNumber, String status) throws ServerActionException {
		return (Collection<BB2DoubleString>) invoke(new Object[] {partNumber, partType, workOrderNumber, status}, new Class[] {String.class, String.class, String.class, String.class});
	}

	/**
	 * Single-result form of findVendorOnTimeDeliveryRateByVendorId, with the same five leading
	 * values.
	 */
	public OntimeDeliveryRateResult getVendorOnTimeDeliveryRate(String vendorId, Date from, Date to, int delayDays, int beforeDays) throws ServerActionException {
		return (OntimeDeliveryRateResult) invoke(new Object[] {vendorId, from, to, Integer.valueOf(delayDays), Integer.valueOf(beforeDays)}, new Class[] {String.class, Date.class, Date.class, int.class, int.class});
	}

	/**
	 * Count counterpart of findVendorOnTimeDeliveryRateByVendorId.
	 */
	public int getVendorOnTimeDeliveryRateCountByVendorId(String addressId, Date from, Date to, int delayDays, int beforeDays) throws ServerActionException {
		return ((Integer) invoke(new Object[] {addressId, from, to, Integer.valueOf(delayDays), Integer.valueOf(beforeDays)}, new Class[] {String.class, Date.class, Date.class, int.class, int.class})).intValue();
	}

	/**
	 * Count counterpart of findWOItemsCanIssue with both booleans boxed.
	 */
	public int getWOItemsCanIssueCount(String partFrom, boolean dueDate, Date dateFrom, Date dateTo, boolean showAllIssued) throws ServerActionException {
		return ((Integer) invoke(new Object[] {partFrom, Boolean.valueOf(dueDate), dateFrom, dateTo, Boolean.valueOf(showAllIssued)}, new Class[] {String.class, boolean.class, Date.class, Date.class, boolean.class})).intValue();
	}

	/**
	 * Returns the String reply for one sequence key.
	 */
	public String getWOWISeqDescription(WorkOrderWorkInstructionSequencePK pk) throws ServerActionException {
		return (String) invoke(new Object[] {pk}, new Class[] {WorkOrderWorkInstructionSequencePK.class});
	}

	/**
	 * Count counterpart of findWoiDetailInWipByGlNumber.
	 */
	public int getWoiDetailInWipCountByGlNumber(String glNumber, Date fromDate, Date toDate) throws ServerActionException {
		return ((Integer) invoke(new Object[] {glNumber, fromDate, toDate}, new Class[] {String.class, Date.class, Date.class})).intValue();
	}

	/**
	 * Work-order counterpart of getDisassembleWorkOrderApprovalByEmployeeId.
	 */
	public WorkOrderApprovalVO getWorkOrderApprovalByEmployeeId(String employeeId) throws ServerActionException {
		return (WorkOrderApprovalVO) invoke(new Object[] {employeeId}, new Class[] {String.class});
	}

	/**
	 * Fetches a boilerplate by id; isWorkOrderBoilerplateExist checks the same id and returns only
	 * a boolean.
	 */
	public WorkOrderBoilerplateVO getWorkOrderBPByPk(String id) throws ServerActionException {
		return (WorkOrderBoilerplateVO) invoke(new Object[] {id}, new Class[] {String.class});
	}

	/**
	 * Count counterpart of findWorkOrderBPByBPId.
	 */
	public int getWorkOrderBPCountByBPId(String searchText) throws ServerActionException {
		return ((Integer) invoke(new Object[] {searchText}, new Class[] {String.class})).intValue();
	}

	/**
	 * Fetches a whole work order by number; isWorkOrderExist checks the same number and returns
	 * only a boolean.
	 */
	public WorkOrderVO getWorkOrderByWo(String woNumber) throws ServerActionException {
		return (WorkOrderVO) invoke(new Object[] {woNumber}, new Class[] {String.class});
	}

	/**
	 * Count counterpart of findWorkOrderInstructionSeq.
	 */
	public int getWorkOrderInstructionSeqCount(String partNumber, String partType, String workOrderNumber, String workOrderStatus) throws ServerActionException {
		return ((Integer) invoke(new Object[] {partNumber, partType, workOrderNumber, workOrderStatus}, new Class[] {String.class, String.class, String.class, String.class})).intValue();
	}

	/**
	 * Despite its name, returns an int unboxed from the reply; it takes the filters of
	 * findWorkOrderIssuedDetail without its paging pair.
	 */
	public int getWorkOrderIssuedDetail(WorkOrderItemPK pk, BB2Part part, String itemNumber) throws ServerActionException {
		return ((Integer) invoke(new Object[] {pk, part, itemNumber}, new Class[] {WorkOrderItemPK.class, BB2Part.class, String.class})).intValue();
	}

	/**
	 * Adds a description String before itemNumber, so its four-entry Class array differs from
	 * getWorkOrderIssuedDetail's three entries.
	 */
	public PartIssueTotalResult getWorkOrderIssuedDetailTotal(WorkOrderItemPK pk, BB2Part part, String description, String itemNumber) throws ServerActionException {
		return (PartIssueTotalResult) invoke(new Object[] {pk, part, description, itemNumber}, new Class[] {WorkOrderItemPK.class, BB2Part.class, String.class, String.class});
	}

	/**
	 * getWorkOrderItemByIdForWOLabel has the same signature; only the method name separates the
	 * two calls.
	 */
	public WorkOrderItemVO getWorkOrderItemById(WorkOrderItemPK woItemPk) throws ServerActionException {
		return (WorkOrderItemVO) invoke(new Object[] {woItemPk}, new Class[] {WorkOrderItemPK.class});
	}

	/**
	 * Same (WorkOrderItemPK) signature as getWorkOrderItemById.
	 */
	public WorkOrderItemVO getWorkOrderItemByIdForWOLabel(WorkOrderItemPK pk) throws ServerActionException {
		return (WorkOrderItemVO) invoke(new Object[] {pk}, new Class[] {WorkOrderItemPK.class});
	}

	/**
	 * Count counterpart of findWorkOrderItemByVendorId.
	 */
	public int getWorkOrderItemByVendorIdCount(String vendorId, Date from, Date to) throws ServerActionException {
		return ((Integer) invoke(new Object[] {vendorId, from, to}, new Class[] {String.class, Date.class, Date.class})).intValue();
	}

	/**
	 * The agent carries the inputs; the reply is an unchecked collection cast.
	 */
	public Collection<WorkOrderItemCanAssyResult> getWorkOrderItemCanAssyResults(WorkOrderItemCanAssyAgent agent) throws ServerActionException {
		return (Collection<WorkOrderItemCanAssyResult>) invoke(new Object[] {agent}, new Class[] {WorkOrderItemCanAssyAgent.class});
	}

	/**
	 * Count counterpart of findWorkOrderItemInWipByDateList, with the Map declared as Map.class.
	 */
	public int getWorkOrderItemInWipByDateListCount(String woNumber, String woItem, String vendorId, Date dateFrom, Date dateTo, Map clientMap) throws ServerActionException {
		return ((Integer) invoke(new Object[] {woNumber, woItem, vendorId, dateFrom, dateTo, clientMap}, new Class[] {String.class, String.class, String.class, Date.class, Date.class, Map.class})).intValue();
	}

	/**
	 * Casts to List rather than Collection, so a reply that is a Set would fail here with
	 * ClassCastException.
	 */
	public List<WOCostStatisticsReportListResult> getWorkOrderItemInWipByDateListTotal(String woNumber, String woItem, String vendorId, Date dateFrom, Date dateTo, Map clientMap) throws ServerActionException {
		return (List<WOCostStatisticsReportListResult>) invoke(new Object[] {woNumber, woItem, vendorId, dateFrom, dateTo, clientMap}, new Class[] {String.class, String.class, String.class, Date.class, Date.class, Map.class});
	}

	/**
	 * Count counterpart of findWorkOrderItemInWipList.
	 */
	public int getWorkOrderItemInWipListCount(String monthYear) throws ServerActionException {
		return ((Integer) invoke(new Object[] {monthYear}, new Class[] {String.class})).intValue();
	}

	/**
	 * Count counterpart of findWorkOrderItemLaborCost.
	 */
	public int getWorkOrderItemLaborCostCount(Date dateFrom, Date dateTo, String workOrderNumber, String workOrderItem, String vendorID, Map clientParamter) throws ServerActionException {
		return ((Integer) invoke(new Object[] {dateFrom, dateTo, workOrderNumber, workOrderItem, vendorID, clientParamter}, new Class[] {Date.class, Date.class, String.class, String.class, String.class, Map.class})).intValue();
	}

	/**
	 * Count counterpart of findWorkOrderItemListResultsByDate; it shares the fourteen filters with
	 * findWorkOrderItemListResultsByDateTotal too.
	 */
	public int getWorkOrderItemListResultsCountByDate(String dateType, Date fromDate, Date toDate, String partNumber, String partType, String customerID, String[] status, String project, String originator, String relatedDoc, String contact, String accountNumber, String companyUnit, boolean hold) throws ServerActionException {
		return ((Integer) invoke(new Object[] {dateType, fromDate, toDate, partNumber, partType, customerID, status, project, originator, relatedDoc, contact, accountNumber, companyUnit, Boolean.valueOf(hold)}, new Class[] {String.class, Date.class, Date.class, String.class, String.class, String.class, String[].class, String.class, String.class, String.class, String.class, String.class, String.class, boolean.class})).intValue();
	}

	/**
	 * Count counterpart of findWorkOrderItemListResultsByPartNumberLike.
	 */
	public int getWorkOrderItemListResultsCountByPartNumberLike(String searchText, String partType) throws ServerActionException {
		return ((Integer) invoke(new Object[] {searchText, partType}, new Class[] {String.class, String.class})).intValue();
	}

	/**
	 * Unfiltered count for findWorkOrderItemListResultsWithPartHold.
	 */
	public int getWorkOrderItemListResultsWithPartHoldCount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * Returns a BigDecimal quantity for one item; null passes the cast unchanged.
	 */
	public BigDecimal getWorkOrderItemMaxReceivableQty(WorkOrderItemPK itemPk) throws ServerActionException {
		return (BigDecimal) invoke(new Object[] {itemPk}, new Class[] {WorkOrderItemPK.class});
	}

	/**
	 * Count counterpart of findWorkOrderItemPartDetailNotIssues.
	 */
	public int getWorkOrderItemPartDetailNotIssuesCount(String workOrderNumber, String vendorId, Date fromDate, Date toDate) throws ServerActionException {
		return ((Integer) invoke(new Object[] {workOrderNumber, vendorId, fromDate, toDate}, new Class[] {String.class, String.class, Date.class, Date.class})).intValue();
	}

	/**
	 * Takes the same month-year String as findWorkOrderItemInWipList and returns one
	 * BB2DoubleCost.
	 */
	public BB2DoubleCost getWorkOrderItemPartInWipTotal(String monthYear) throws ServerActionException {
		return (BB2DoubleCost) invoke(new Object[] {monthYear}, new Class[] {String.class});
	}

	/**
	 * Count counterpart of findWorkOrderItemReviewCostResults, including reviewBy.
	 */
	public int getWorkOrderItemReviewCostResultsCount(String wO, String vendorID, String partNumber, String reviewBy, Date dateFrom, Date dateTO) throws ServerActionException {
		return ((Integer) invoke(new Object[] {wO, vendorID, partNumber, reviewBy, dateFrom, dateTO}, new Class[] {String.class, String.class, String.class, String.class, Date.class, Date.class})).intValue();
	}

	/**
	 * The id is boxed with Long.valueOf but declared as long.class, so the signature names the
	 * primitive; for example id 42 travels as Long 42 under long.class. Contrast
	 * deleteWorkOrderItemTimeDetail, which declares Long.class.
	 */
	public WorkOrderItemTimeDetailVO getWorkOrderItemTimeDetailByPk(long id) throws ServerActionException {
		return (WorkOrderItemTimeDetailVO) invoke(new Object[] {Long.valueOf(id)}, new Class[] {long.class});
	}

	/**
	 * The parameter named itemNumber is a WorkOrderItemPK; the two dates narrow the reply.
	 */
	public WorkOrderItemVO getWorkOrderItemWithWIById(WorkOrderItemPK itemNumber, Date fromDate, Date toDate) throws ServerActionException {
		return (WorkOrderItemVO) invoke(new Object[] {itemNumber, fromDate, toDate}, new Class[] {WorkOrderItemPK.class, Date.class, Date.class});
	}

	/**
	 * Count counterpart of findWorkOrderListResults with the String[] status.
	 */
	public int getWorkOrderListResultsCount(String woNumber, String[] status, String project) throws ServerActionException {
		return ((Integer) invoke(new Object[] {woNumber, status, project}, new Class[] {String.class, String[].class, String.class})).intValue();
	}

	/**
	 * Count counterpart of findWorkOrderListResultsByWoNumber.
	 */
	public int getWorkOrderListResultsCountByWoNumber(String searchText) throws ServerActionException {
		return ((Integer) invoke(new Object[] {searchText}, new Class[] {String.class})).intValue();
	}

	/**
	 * Work instruction for one item key; updateWorkOrderWorkInstruction sends the value object
	 * back.
	 */
	public WorkOrderWorkInstructionVO getWorkOrderWorkInstructionByWoItemPk(WorkOrderItemPK woItemPk) throws ServerActionException {
		return (WorkOrderWorkInstructionVO) invoke(new Object[] {woItemPk}, new Class[] {WorkOrderItemPK.class});
	}

	/**
	 * Fetches one sequence by key; getWOWISeqDescription takes the same key and returns only a
	 * String.
	 */
	public WorkOrderWorkInstructionSequenceVO getWorkOrderWorkInstructionSequenceByPk(WorkOrderWorkInstructionSequencePK seqPk) throws ServerActionException {
		return (WorkOrderWorkInstructionSequenceVO) invoke(new Object[] {seqPk}, new Class[] {WorkOrderWorkInstructionSequencePK.class});
	}

	/**
	 * Fetches a worksheet by its PurchaseWorkSheetPK.
	 */
	public WorkOrderWorkSheetVO getWorkOrderWorkSheetByPk(PurchaseWorkSheetPK pk) throws ServerActionException {
		return (WorkOrderWorkSheetVO) invoke(new Object[] {pk}, new Class[] {PurchaseWorkSheetPK.class});
	}

	/**
	 * Count counterpart of findWorkOrderIssueStatisticsResults; the lowercase d after get is part
	 * of the name callers must use.
	 */
	public int getdWorkOrderIssueStatisticsResultsCount(Date fromDate, Date toDate, String project, String partNumber, String partType, String partFrom) throws ServerActionException {
		return ((Integer) invoke(new Object[] {fromDate, toDate, project, partNumber, partType, partFrom}, new Class[] {Date.class, Date.class, String.class, String.class, String.class, String.class})).intValue();
	}

	/**
	 * Six parameters; the caller supplies the next item number itself, and the reply is cast to
	 * DisassembleWorkOrderItemVO.
	 */
	public DisassembleWorkOrderItemVO initDisassembleWorkOrderItem(String disassembleWorkOrderNumber, String nextItemNumber, PartPK pk, BigDecimal sourceQty, String partFrom, String revision) throws ServerActionException {
		return (DisassembleWorkOrderItemVO) invoke(new Object[] {disassembleWorkOrderNumber, nextItemNumber, pk, sourceQty, partFrom, revision}, new Class[] {String.class, String.class, PartPK.class, BigDecimal.class, String.class, String.class});
	}

	/**
	 * One of three initWorkOrderItemFor... methods; this one takes a description where the other
	 * two take a PartPK, so its Class array is (String, String, String, BigDecimal).
	 */
	public WorkOrderItemVO initWorkOrderItemForNA(String workOrderNumber, String workOrderItemNumber, String description, BigDecimal quantity) throws ServerActionException {
		return (WorkOrderItemVO) invoke(new Object[] {workOrderNumber, workOrderItemNumber, description, quantity}, new Class[] {String.class, String.class, String.class, BigDecimal.class});
	}

	/**
	 * Shares the (String, String, PartPK, BigDecimal) signature with initWorkOrderItemForTool;
	 * only the method name separates the two calls.
	 */
	public WorkOrderItemVO initWorkOrderItemForPart(String workOrderNumber, String workOrderItemNumber, PartPK sourceParkPK, BigDecimal quantity) throws ServerActionException {
		return (WorkOrderItemVO) invoke(new Object[] {workOrderNumber, workOrderItemNumber, sourceParkPK, quantity}, new Class[] {String.class, String.class, PartPK.class, BigDecimal.class});
	}

	/**
	 * Same signature as initWorkOrderItemForPart.
	 */
	public WorkOrderItemVO initWorkOrderItemForTool(String workOrderNumber, String workOrderItemNumber, PartPK sourceParkPK, BigDecimal quantity) throws ServerActionException {
		return (WorkOrderItemVO) invoke(new Object[] {workOrderNumber, workOrderItemNumber, sourceParkPK, quantity}, new Class[] {String.class, String.class, PartPK.class, BigDecimal.class});
	}

	/**
	 * Worksheet counterpart of initWorkOrderItemForPart, keyed by a PurchaseWorkSheetPK.
	 */
	public WorkOrderWorkSheetItemWithRelatedInfoResult initWorkOrderWorkSheetItemForPart(PurchaseWorkSheetPK pk, String itemNum, PartPK partPK, BigDecimal quantity) throws ServerActionException {
		return (WorkOrderWorkSheetItemWithRelatedInfoResult) invoke(new Object[] {pk, itemNum, partPK, quantity}, new Class[] {PurchaseWorkSheetPK.class, String.class, PartPK.class, BigDecimal.class});
	}

	/**
	 * Same signature as initWorkOrderWorkSheetItemForPart; only the name differs.
	 */
	public WorkOrderWorkSheetItemWithRelatedInfoResult initWorkOrderWorkSheetItemForTool(PurchaseWorkSheetPK pk, String nextItemNumber, PartPK partPK, BigDecimal quantity) throws ServerActionException {
		return (WorkOrderWorkSheetItemWithRelatedInfoResult) invoke(new Object[] {pk, nextItemNumber, partPK, quantity}, new Class[] {PurchaseWorkSheetPK.class, String.class, PartPK.class, BigDecimal.class});
	}

	/**
	 * The reply is cast to Boolean and unboxed; a null reply throws NullPointerException rather
	 * than reading as false.
	 */
	public boolean isDisassembleWorkOrderItemExist(DisassembleWorkOrderItemPK pk) throws ServerActionException {
		return ((Boolean) invoke(new Object[] {pk}, new Class[] {DisassembleWorkOrderItemPK.class})).booleanValue();
	}

	/**
	 * Boolean unboxing as above; a null reply throws instead of reading as false.
	 */
	public boolean isExistPartInUseType(PartPK pk) throws ServerActionException {
		return ((Boolean) invoke(new Object[] {pk}, new Class[] {PartPK.class})).booleanValue();
	}

	/**
	 * Checks the boilerplate id; unboxing a null reply throws NullPointerException.
	 */
	public boolean isWorkOrderBoilerplateExist(String id) throws ServerActionException {
		return ((Boolean) invoke(new Object[] {id}, new Class[] {String.class})).booleanValue();
	}

	/**
	 * Checks the work order number; unboxing a null reply throws NullPointerException.
	 */
	public boolean isWorkOrderExist(String workOrderNumber) throws ServerActionException {
		return ((Boolean) invoke(new Object[] {workOrderNumber}, new Class[] {String.class})).booleanValue();
	}

	/**
	 * Checks an item key; unboxing a null reply throws NullPointerException.
	 */
	public boolean isWorkOrderItemExist(WorkOrderItemPK pk) throws ServerActionException {
		return ((Boolean) invoke(new Object[] {pk}, new Class[] {WorkOrderItemPK.class})).booleanValue();
	}

	/**
	 * Returns the unboxed Boolean for one sequence key.
	 */
	public boolean isWorkOrderWorkInstructionSequencesFinished(WorkOrderWorkInstructionSequencePK workOrderWorkInstructionSequencePK) throws ServerActionException {
		return ((Boolean) invoke(new Object[] {workOrderWorkInstructionSequencePK}, new Class[] {WorkOrderWorkInstructionSequencePK.class})).booleanValue();
	}

	/**
	 * Sends a whole worksheet and returns work-order item rows through an unchecked collection
	 * cast.
	 */
	public Collection<WorkOrderItemListResult> makeWorkOrders(WorkOrderWorkSheetVO workOrderWorkSheetVO) throws ServerActionException {
		return (Collection<WorkOrderItemListResult>) invoke(new Object[] {workOrderWorkSheetVO}, new Class[] {WorkOrderWorkSheetVO.class});
	}

	/**
	 * Void call carrying the item key and a description String.
	 */
	public void reviewWorkOrderItemOverCost(WorkOrderItemPK pk, String description) throws ServerActionException {
		invoke(new Object[] {pk, description}, new Class[] {WorkOrderItemPK.class, String.class});
	}

	/**
	 * Sends all sequence date agents as one ArrayList parameter.
	 */
	public void saveWoItemSeqStartDate(ArrayList<WorkOrderWorkInstructionSequenceDateAgent> seqData) throws ServerActionException {
		invoke(new Object[] {seqData}, new Class[] {ArrayList.class});
	}

	/**
	 * Raw ArrayList parameter: element types are not declared, and the Class array names ArrayList
	 * only.
	 */
	public void setupDisassembleWorkOrderItem(DisassembleWorkOrderItemPK pk, ArrayList set) throws ServerActionException {
		invoke(new Object[] {pk, set}, new Class[] {DisassembleWorkOrderItemPK.class, ArrayList.class});
	}

	/**
	 * Two-parameter overload (PK, ArrayList); the three-parameter one below adds a boolean, and
	 * their Class arrays tell them apart.
	 */
	public void setupWorkOrderItem(WorkOrderItemPK pk, ArrayList<WorkOrderItemSetupItemAgent> setupParts) throws ServerActionException {
		invoke(new Object[] {pk, setupParts}, new Class[] {WorkOrderItemPK.class, ArrayList.class});
	}

	/**
	 * Raw ArrayList plus a boolean boxed with Boolean.valueOf and declared as boolean.class.
	 */
	public void setupWorkOrderItem(WorkOrderItemPK pk, ArrayList set, boolean setupByMfg) throws ServerActionException {
		invoke(new Object[] {pk, set, Boolean.valueOf(setupByMfg)}, new Class[] {WorkOrderItemPK.class, ArrayList.class, boolean.class});
	}

	/**
	 * Returns a String reply after sending the whole order value object.
	 */
	public String updateDisassembleWorkOrder(DisassembleWorkOrderVO dwoVO) throws ServerActionException {
		return (String) invoke(new Object[] {dwoVO}, new Class[] {DisassembleWorkOrderVO.class});
	}

	/**
	 * Returns the approval value object that comes back, which may differ from the argument.
	 */
	public DisassembleWorkOrderApprovalVO updateDisassembleWorkOrderApproval(DisassembleWorkOrderApprovalVO vo) throws ServerActionException {
		return (DisassembleWorkOrderApprovalVO) invoke(new Object[] {vo}, new Class[] {DisassembleWorkOrderApprovalVO.class});
	}

	/**
	 * One overload takes a single receiver value object; the other below takes an item key and a
	 * map.
	 */
	public void updateDisassembleWorkOrderItemReceiver(DisassembleWorkOrderItemReceiverVO receiveVo) throws ServerActionException {
		invoke(new Object[] {receiveVo}, new Class[] {DisassembleWorkOrderItemReceiverVO.class});
	}

	/**
	 * The LinkedHashMap is declared as LinkedHashMap.class, matching
	 * addDisassembleWorkOrderItemReceiver's map overload.
	 */
	public void updateDisassembleWorkOrderItemReceiver(DisassembleWorkOrderItemPK disassembleWorkOrderItemPk, LinkedHashMap<BB2Part,BigDecimal> updateMap) throws ServerActionException {
		invoke(new Object[] {disassembleWorkOrderItemPk, updateMap}, new Class[] {DisassembleWorkOrderItemPK.class, LinkedHashMap.class});
	}

	/**
	 * Returns the part-use-type reply cast to PartUseTypeVO.
	 */
	public PartUseTypeVO updatePartUseType(PartUseTypeVO vo) throws ServerActionException {
		return (PartUseTypeVO) invoke(new Object[] {vo}, new Class[] {PartUseTypeVO.class});
	}

	/**
	 * Returns a String reply, like updateDisassembleWorkOrder.
	 */
	public String updateWorkOrder(WorkOrderVO vo) throws ServerActionException {
		return (String) invoke(new Object[] {vo}, new Class[] {WorkOrderVO.class});
	}

	/**
	 * Returns the approval reply cast to WorkOrderApprovalVO.
	 */
	public WorkOrderApprovalVO updateWorkOrderApproval(WorkOrderApprovalVO vo) throws ServerActionException {
		return (WorkOrderApprovalVO) invoke(new Object[] {vo}, new Class[] {WorkOrderApprovalVO.class});
	}

	/**
	 * Returns the boilerplate reply cast to WorkOrderBoilerplateVO.
	 */
	public WorkOrderBoilerplateVO updateWorkOrderBP(WorkOrderBoilerplateVO vo) throws ServerActionException {
		return (WorkOrderBoilerplateVO) invoke(new Object[] {vo}, new Class[] {WorkOrderBoilerplateVO.class});
	}

	/**
	 * Void update; failure surfaces only as ServerActionException.
	 */
	public void updateWorkOrderItemIssue(WorkOrderItemIssueVO newAgentIssueVO) throws ServerActionException {
		invoke(new Object[] {newAgentIssueVO}, new Class[] {WorkOrderItemIssueVO.class});
	}

	/**
	 * Returns the time-detail reply, which may differ from the argument.
	 */
	public WorkOrderItemTimeDetailVO updateWorkOrderItemTimeDetail(WorkOrderItemTimeDetailVO vo) throws ServerActionException {
		return (WorkOrderItemTimeDetailVO) invoke(new Object[] {vo}, new Class[] {WorkOrderItemTimeDetailVO.class});
	}

	/**
	 * Void update of a work instruction value object.
	 */
	public void updateWorkOrderWorkInstruction(WorkOrderWorkInstructionVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {WorkOrderWorkInstructionVO.class});
	}

	/**
	 * Returns the worksheet reply cast to WorkOrderWorkSheetVO.
	 */
	public WorkOrderWorkSheetVO updateWorkOrderWorkSheet(WorkOrderWorkSheetVO vo) throws ServerActionException {
		return (WorkOrderWorkSheetVO) invoke(new Object[] {vo}, new Class[] {WorkOrderWorkSheetVO.class});
	}

	/**
	 * Returns the document rows for the disassemble order through an unchecked collection cast.
	 */
	public Collection<DisassembleWorkOrderDocumentVO> uploadOrUpdateFTPDWODoc(MiscDocAgent agent) throws ServerActionException {
		return (Collection<DisassembleWorkOrderDocumentVO>) invoke(new Object[] {agent}, new Class[] {MiscDocAgent.class});
	}

	/**
	 * Work-order counterpart of uploadOrUpdateFTPDWODoc with the same MiscDocAgent signature.
	 */
	public Collection<WorkOrderDocumentVO> uploadOrUpdateFTPWODoc(MiscDocAgent agent) throws ServerActionException {
		return (Collection<WorkOrderDocumentVO>) invoke(new Object[] {agent}, new Class[] {MiscDocAgent.class});
	}
}
