/*
 * Exposes the manufacturing operations through one lazily created singleton. Each operation method
 * forwards to an inherited helper and then casts or unboxes its Object result to the declared
 * return type. The helpers used are invoke with an argument array and a parallel array of
 * parameter types, invoke with no arguments, findAllObjects with two paging integers, and
 * getAllCount with none. Primitive arguments are boxed into the Object array, while the type array
 * keeps the primitive class. List queries mostly come in pairs: a find method takes filters plus
 * two trailing integers, and a count method takes the same filters without them. The class
 * declares no state beyond the singleton reference.
 */
package bb.gui.server;

import bb.common.BB2File;
import bb.common.BB2Part;
import bb.common.BillPK;
import bb.common.EmployeeTimeCardResult;
import bb.common.EngineeringChangeListResult;
import bb.common.EngineeringChangeRequestListResult;
import bb.common.EngineeringChangeRequestVO;
import bb.common.EngineeringChangeVO;
import bb.common.EquipmentListResult;
import bb.common.EquipmentVO;
import bb.common.InspectionItemPK;
import bb.common.InspectionItemVO;
import bb.common.InspectionReportInfoVO;
import bb.common.InspectionReportInspectMethodVO;
import bb.common.InspectionReportVO;
import bb.common.JobProcessSheetListResult;
import bb.common.JobProcessSheetResult;
import bb.common.MiscDocAgent;
import bb.common.OIPrincipalVO;
import bb.common.OnloanDocumentVO;
import bb.common.OperatingInstructionsInspectStandardVO;
import bb.common.OperatingInstructionsManualVO;
import bb.common.OperatingInstructionsTypeVO;
import bb.common.OperatingInstructionsUserStatisticalResult;
import bb.common.OperatingInstructionsVO;
import bb.common.OperatingOutputFileTypeVO;
import bb.common.PartPK;
import bb.common.PurchaseOrderBoilerplateVO;
import bb.common.PurchaseOrderCheckListResult;
import bb.common.PurchaseOrderItemListResult;
import bb.common.PurchaseOrderItemPK;
import bb.common.PurchaseOrderListResult;
import bb.common.PurchaseOrderOpenDueListResult;
import bb.common.PurchaseOrderVO;
import bb.common.PurchaseWorkSheetItemWithRelatedInfoResult;
import bb.common.PurchaseWorkSheetPK;
import bb.common.RequestForQuoteCheckListResult;
import bb.common.RequestForQuoteItemListResult;
import bb.common.RequestForQuoteItemVO;
import bb.common.RequestForQuoteListResult;
import bb.common.RequestForQuoteVO;
import bb.common.RtvShipperItemListResult;
import bb.common.ToolBasicInfo;
import bb.common.ToolCalibrationVO;
import bb.common.ToolInventoryVO;
import bb.common.ToolListItemWithToolInfoResult;
import bb.common.ToolListVO;
import bb.common.ToolListWithToolInfoResult;
import bb.common.ToolManufacturerVO;
import bb.common.ToolVO;
import bb.common.ToolVendorVO;
import bb.common.ToolWhereUsedResult;
import bb.common.ToolWithManufacturerInfoResult;
import bb.common.ToolWithOnhandsVO;
import bb.common.WC2WCAgent;
import bb.common.WCLoadAgent;
import bb.common.WCLoadOnDateResult;
import bb.common.WoItemWorkInstructionListResult;
import bb.common.WorkCalendarVO;
import bb.common.WorkCenterAgent;
import bb.common.WorkCenterLoadAgent;
import bb.common.WorkCenterLoadListResult;
import bb.common.WorkCenterOnDateAgent;
import bb.common.WorkCenterRunTimeAgent;
import bb.common.WorkCenterRunTimeListResult;
import bb.common.WorkCenterVO;
import bb.common.WorkInstructionApprovalVO;
import bb.common.WorkInstructionDocumentVO;
import bb.common.WorkInstructionListResult;
import bb.common.WorkInstructionPK;
import bb.common.WorkInstructionPictureVO;
import bb.common.WorkInstructionRequestForChangeVO;
import bb.common.WorkInstructionSeqAuditListResult;
import bb.common.WorkInstructionSequenceListResult;
import bb.common.WorkInstructionSummaryResult;
import bb.common.WorkInstructionVO;
import bb.common.WorkOrderItemTimeDetailVO;
import bb.common.WorkOrderItemWCLoadResult;
import bb.common.WorkOrderTimeCardVO;
import bb.gui.ServerActionException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Client-side facade for the manufacturing operations: each method hands its arguments to a helper
 * inherited from AbstractServerActionManager, which names the server action after the calling
 * method, and returns that helper's result.
 */
public class ManServerActionManager extends AbstractServerActionManager {

	/**
	 * Holds the single instance. The JVM initializes this nested class, and so builds the manager,
	 * only when getInstance first reads the field. Java's class-initialization rules run that step
	 * once even under concurrent first calls, so no locking is needed.
	 */
	static class ManServerActionManagerHolder {
		/**
		 * Assigned once during holder initialization; every getInstance call returns this same
		 * object.
		 */
		static ManServerActionManager instance = new ManServerActionManager();
	}

	/**
	 * Reading the holder field here is what triggers construction on the first call; later calls
	 * only return the already built instance.
	 */
	public static ManServerActionManager getInstance() {
		return ManServerActionManagerHolder.instance;
	}

	/**
	 * Overrides the parent's hook with a constant, so every instance reports the same module name
	 * whichever operation method is running.
	 */
	@Override
	protected String getModuleName() {
		return "ManufacturingAccess";
	}

	/**
	 * Passes the part key and the string id as a two-element argument array whose type list names
	 * PartPK and then String in the same order. A null result passes through the cast, while a
	 * result of another class throws ClassCastException here.
	 */
	public ToolManufacturerVO InitToolManufacturerVoByAddressId(PartPK pk, String id) throws ServerActionException {
		return (ToolManufacturerVO) invoke(new Object[] {pk, id}, new Class[] {PartPK.class, String.class});
	}

	/**
	 * Same argument shape as the manufacturer variant above, a PartPK followed by a String, but
	 * the result is cast to ToolVendorVO instead.
	 */
	public ToolVendorVO InitToolVendorVoByAddressId(PartPK pk, String id) throws ServerActionException {
		return (ToolVendorVO) invoke(new Object[] {pk, id}, new Class[] {PartPK.class, String.class});
	}

	/**
	 * Sends one EquipmentVO and returns the helper's result cast to the same type; callers get
	 * whatever object the helper yields, not necessarily the argument they passed.
	 */
	public EquipmentVO addEquipment(EquipmentVO vo) throws ServerActionException {
		return (EquipmentVO) invoke(new Object[] {vo}, new Class[] {EquipmentVO.class});
	}

	/**
	 * Single-argument add: the argument array and the type array each hold one entry, and the
	 * returned object is cast to InspectionItemVO.
	 */
	public InspectionItemVO addInspectionItem(InspectionItemVO vo) throws ServerActionException {
		return (InspectionItemVO) invoke(new Object[] {vo}, new Class[] {InspectionItemVO.class});
	}

	/**
	 * Same one-object shape as addInspectionItem, with InspectionReportVO as both the argument
	 * type in the type list and the cast target for the result.
	 */
	public InspectionReportVO addInspectionReport(InspectionReportVO vo) throws ServerActionException {
		return (InspectionReportVO) invoke(new Object[] {vo}, new Class[] {InspectionReportVO.class});
	}

	/**
	 * The type list names InspectionReportInspectMethodVO.class explicitly, so it still describes
	 * the declared parameter even when the runtime object is a subclass.
	 */
	public InspectionReportInspectMethodVO addInspectionReportInspectMethod(InspectionReportInspectMethodVO vo) throws ServerActionException {
		return (InspectionReportInspectMethodVO) invoke(new Object[] {vo}, new Class[] {InspectionReportInspectMethodVO.class});
	}

	/**
	 * Unlike the add methods that take a filled value object, the only input here is a part key,
	 * so every field of the returned EngineeringChangeRequestVO beyond that key comes from the
	 * helper's result.
	 */
	public EngineeringChangeRequestVO addMECRequest(PartPK pk) throws ServerActionException {
		return (EngineeringChangeRequestVO) invoke(new Object[] {pk}, new Class[] {PartPK.class});
	}

	/**
	 * Sends a full EngineeringChangeVO and casts the reply back to the same type.
	 */
	public EngineeringChangeVO addManufacturerEngineeringChange(EngineeringChangeVO vo) throws ServerActionException {
		return (EngineeringChangeVO) invoke(new Object[] {vo}, new Class[] {EngineeringChangeVO.class});
	}

	/**
	 * Mirrors updateOIPrincipal in its argument, but this add returns the helper's result as an
	 * OIPrincipalVO, while the update discards it.
	 */
	public OIPrincipalVO addOIPrincipal(OIPrincipalVO vo) throws ServerActionException {
		return (OIPrincipalVO) invoke(new Object[] {vo}, new Class[] {OIPrincipalVO.class});
	}

	/**
	 * Returns the helper's result as an OperatingInstructionsVO; the four void
	 * operating-instruction calls below send the same single-object shape but return nothing.
	 */
	public OperatingInstructionsVO addOperatingInstructions(OperatingInstructionsVO vo) throws ServerActionException {
		return (OperatingInstructionsVO) invoke(new Object[] {vo}, new Class[] {OperatingInstructionsVO.class});
	}

	/**
	 * One of four add methods for operating-instruction reference data, each paired with an
	 * int-keyed get and delete further down.
	 */
	public OperatingInstructionsInspectStandardVO addOperatingInstructionsInspectStandard(OperatingInstructionsInspectStandardVO vo) throws ServerActionException {
		return (OperatingInstructionsInspectStandardVO) invoke(new Object[] {vo}, new Class[] {OperatingInstructionsInspectStandardVO.class});
	}

	public OperatingInstructionsManualVO addOperatingInstructionsManual(OperatingInstructionsManualVO vo) throws ServerActionException {
		return (OperatingInstructionsManualVO) invoke(new Object[] {vo}, new Class[] {OperatingInstructionsManualVO.class});
	}

	public OperatingInstructionsTypeVO addOperatingInstructionsType(OperatingInstructionsTypeVO vo) throws ServerActionException {
		return (OperatingInstructionsTypeVO) invoke(new Object[] {vo}, new Class[] {OperatingInstructionsTypeVO.class});
	}

	/**
	 * Like the other reference-data adds, the reply is cast to the argument's own type.
	 */
	public OperatingOutputFileTypeVO addOperatingOutputFileType(OperatingOutputFileTypeVO vo) throws ServerActionException {
		return (OperatingOutputFileTypeVO) invoke(new Object[] {vo}, new Class[] {OperatingOutputFileTypeVO.class});
	}

	/**
	 * The only input is a vendor id string, so the returned PurchaseOrderVO is the caller's sole
	 * source for every other field of the order.
	 */
	public PurchaseOrderVO addPurchaseOrder(String vendorId) throws ServerActionException {
		return (PurchaseOrderVO) invoke(new Object[] {vendorId}, new Class[] {String.class});
	}

	/**
	 * Its argument and type arrays have the same shape as addPurchaseOrder's, one String each, so
	 * at this level the two calls differ only in which method makes them.
	 */
	public PurchaseOrderVO addPurchaseOrderFromRequestForQuote(String rfqNumber) throws ServerActionException {
		return (PurchaseOrderVO) invoke(new Object[] {rfqNumber}, new Class[] {String.class});
	}

	/**
	 * The parameter is named voo; it is sent as the lone argument with
	 * WorkInstructionRequestForChangeVO.class as its declared type.
	 */
	public WorkInstructionRequestForChangeVO addRFC(WorkInstructionRequestForChangeVO voo) throws ServerActionException {
		return (WorkInstructionRequestForChangeVO) invoke(new Object[] {voo}, new Class[] {WorkInstructionRequestForChangeVO.class});
	}

	/**
	 * Same one-String shape as addPurchaseOrder, with the result cast to RequestForQuoteVO.
	 */
	public RequestForQuoteVO addRequestForQuote(String vendorId) throws ServerActionException {
		return (RequestForQuoteVO) invoke(new Object[] {vendorId}, new Class[] {String.class});
	}

	/**
	 * The boolean is boxed with Boolean.valueOf, yet the type list records boolean.class, not
	 * Boolean.class. For unfinish true the arrays are {vo, Boolean.TRUE} and
	 * {WorkOrderTimeCardVO.class, boolean.class}. The helper's result is discarded, so success
	 * shows only as a normal return.
	 */
	public void addTimeCard(WorkOrderTimeCardVO vo, boolean unfinish) throws ServerActionException {
		invoke(new Object[] {vo, Boolean.valueOf(unfinish)}, new Class[] {WorkOrderTimeCardVO.class, boolean.class});
	}

	/**
	 * Returns the helper's result cast to ToolVO; updateTool further down uses the same shape.
	 */
	public ToolVO addTool(ToolVO toolVo) throws ServerActionException {
		return (ToolVO) invoke(new Object[] {toolVo}, new Class[] {ToolVO.class});
	}

	/**
	 * Returns a ToolListVO, whereas updateToolList and deleteToolList take the same type and
	 * return nothing.
	 */
	public ToolListVO addToolList(ToolListVO vo) throws ServerActionException {
		return (ToolListVO) invoke(new Object[] {vo}, new Class[] {ToolListVO.class});
	}

	/**
	 * Sends a WorkCenterVO and casts the reply to the same type; updateWorkCenter sends the same
	 * object but discards the result.
	 */
	public WorkCenterVO addWorkCenter(WorkCenterVO vo) throws ServerActionException {
		return (WorkCenterVO) invoke(new Object[] {vo}, new Class[] {WorkCenterVO.class});
	}

	/**
	 * Takes only a WorkInstructionPK, so the rest of the returned WorkInstructionVO comes from the
	 * helper's result.
	 */
	public WorkInstructionVO addWorkInstruction(WorkInstructionPK pk) throws ServerActionException {
		return (WorkInstructionVO) invoke(new Object[] {pk}, new Class[] {WorkInstructionPK.class});
	}

	/**
	 * One String in, one WorkInstructionApprovalVO out; getWorkInstructionApprovalByEmployeeID and
	 * deleteWorkInstructionApproval use the same one-String argument shape.
	 */
	public WorkInstructionApprovalVO addWorkInstructionApproval(String employeeId) throws ServerActionException {
		return (WorkInstructionApprovalVO) invoke(new Object[] {employeeId}, new Class[] {String.class});
	}

	/**
	 * Void call: whatever invoke returns is ignored, so a caller learns the outcome only from a
	 * normal return or a ServerActionException.
	 */
	public void approveRequestForQuote(RequestForQuoteVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {RequestForQuoteVO.class});
	}

	/**
	 * Same void single-object shape as approveRequestForQuote, sending a WorkInstructionVO.
	 */
	public void approveWorkInstruction(WorkInstructionVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {WorkInstructionVO.class});
	}

	/**
	 * Accepts a raw HashMap and declares HashMap.class, so the key and value types are unchecked
	 * here. A LinkedHashMap also fits the parameter because it extends HashMap, yet the type list
	 * still says HashMap.
	 */
	public void auditingWorkInstructionAvgHrs(HashMap maps) throws ServerActionException {
		invoke(new Object[] {maps}, new Class[] {HashMap.class});
	}

	/**
	 * One of four void calls, with continue, pause and update, that send a lone
	 * OperatingInstructionsVO; all four build identical argument and type arrays.
	 */
	public void changeOperatingInstructionsStatusToCancel(OperatingInstructionsVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {OperatingInstructionsVO.class});
	}

	/**
	 * Same arrays as the cancel and pause calls; at this level only the calling method differs.
	 */
	public void continueOperatingInstructions(OperatingInstructionsVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {OperatingInstructionsVO.class});
	}

	/**
	 * Sends a WC2WCAgent and casts the result to WorkCenterVO.
	 */
	public WorkCenterVO copyWorkCenterFromWorkCenter(WC2WCAgent agent) throws ServerActionException {
		return (WorkCenterVO) invoke(new Object[] {agent}, new Class[] {WC2WCAgent.class});
	}

	/**
	 * Both keys share the type WorkInstructionPK, so the type list cannot catch swapped arguments.
	 * The order is the old key first and the new key second, and the result is cast to
	 * WorkInstructionVO.
	 */
	public WorkInstructionVO copyWorkInstruction(WorkInstructionPK oldPk, WorkInstructionPK newPk) throws ServerActionException {
		return (WorkInstructionVO) invoke(new Object[] {oldPk, newPk}, new Class[] {WorkInstructionPK.class, WorkInstructionPK.class});
	}

	/**
	 * Deletes by passing the whole ToolCalibrationVO rather than a key; the result is discarded.
	 */
	public void deleteCalibration(ToolCalibrationVO toolCalibrationVO) throws ServerActionException {
		invoke(new Object[] {toolCalibrationVO}, new Class[] {ToolCalibrationVO.class});
	}

	/**
	 * String-keyed delete; getEquipmentById uses the same one-String argument shape.
	 */
	public void deleteEquipmentById(String equipmentId) throws ServerActionException {
		invoke(new Object[] {equipmentId}, new Class[] {String.class});
	}

	/**
	 * Keyed by InspectionItemPK, the same key type getInspectionItem takes.
	 */
	public void deleteInspectionItem(InspectionItemPK pk) throws ServerActionException {
		invoke(new Object[] {pk}, new Class[] {InspectionItemPK.class});
	}

	/**
	 * The int ii is boxed as Integer while the type list says int.class; for example, id 7 travels
	 * as {Integer.valueOf(7)} with {int.class}.
	 */
	public void deleteInspectionReportInspectMethod(int ii) throws ServerActionException {
		invoke(new Object[] {Integer.valueOf(ii)}, new Class[] {int.class});
	}

	/**
	 * Sends a MiscDocAgent and ignores the reply. uploadOrUpdateOnloanDoc and downloadOnloanDoc
	 * take the same agent type but return data.
	 */
	public void deleteOnloanDoc(MiscDocAgent miscDocAgent) throws ServerActionException {
		invoke(new Object[] {miscDocAgent}, new Class[] {MiscDocAgent.class});
	}

	/**
	 * Same int-keyed shape as deleteInspectionReportInspectMethod, matching
	 * getOperatingInstructionsInspectStandard's key.
	 */
	public void deleteOperatingInstructionsInspectStandard(int ii) throws ServerActionException {
		invoke(new Object[] {Integer.valueOf(ii)}, new Class[] {int.class});
	}

	/**
	 * Int-keyed delete, matching getOperatingInstructionsManual's int key.
	 */
	public void deleteOperatingInstructionsManual(int ii) throws ServerActionException {
		invoke(new Object[] {Integer.valueOf(ii)}, new Class[] {int.class});
	}

	/**
	 * Int-keyed delete, matching getOperatingInstructionsType's int key.
	 */
	public void deleteOperatingInstructionsType(int ii) throws ServerActionException {
		invoke(new Object[] {Integer.valueOf(ii)}, new Class[] {int.class});
	}

	/**
	 * Int-keyed delete, matching getOperatingOutputFileType's int key.
	 */
	public void deleteOperatingOutputFileType(int ii) throws ServerActionException {
		invoke(new Object[] {Integer.valueOf(ii)}, new Class[] {int.class});
	}

	/**
	 * Deletes by sending the whole value object, the same type addRFC and updateRFC take.
	 */
	public void deleteRFC(WorkInstructionRequestForChangeVO workInstructionRequestForChangeVO) throws ServerActionException {
		invoke(new Object[] {workInstructionRequestForChangeVO}, new Class[] {WorkInstructionRequestForChangeVO.class});
	}

	/**
	 * Sends one WorkOrderTimeCardVO, whereas logOffTimeCard and updateTimeCard send lists.
	 */
	public void deleteTimeCard(WorkOrderTimeCardVO workOrderTimeCardVO) throws ServerActionException {
		invoke(new Object[] {workOrderTimeCardVO}, new Class[] {WorkOrderTimeCardVO.class});
	}

	/**
	 * Takes the full ToolListVO, while getToolList and isToolListExistent take a BillPK.
	 */
	public void deleteToolList(ToolListVO toolListVO) throws ServerActionException {
		invoke(new Object[] {toolListVO}, new Class[] {ToolListVO.class});
	}

	/**
	 * Takes the full WorkCenterVO, while the lookups take a work-center string.
	 */
	public void deleteWorkCenter(WorkCenterVO workCenterVO) throws ServerActionException {
		invoke(new Object[] {workCenterVO}, new Class[] {WorkCenterVO.class});
	}

	/**
	 * Keyed by WorkInstructionPK, the type isWorkInstructionExist and getWorkInstructionByPk also
	 * take.
	 */
	public void deleteWorkInstruction(WorkInstructionPK pk) throws ServerActionException {
		invoke(new Object[] {pk}, new Class[] {WorkInstructionPK.class});
	}

	/**
	 * Removal keyed only by an employee id string.
	 */
	public void deleteWorkInstructionApproval(String employeeId) throws ServerActionException {
		invoke(new Object[] {employeeId}, new Class[] {String.class});
	}

	/**
	 * Same MiscDocAgent shape as uploadWorkInstructionDocument and downWorkInstructionDocument;
	 * this call returns nothing.
	 */
	public void deleteWorkInstructionDocument(MiscDocAgent agent) throws ServerActionException {
		invoke(new Object[] {agent}, new Class[] {MiscDocAgent.class});
	}

	/**
	 * Overloaded with the Long variant below; the two build different argument and type arrays,
	 * MiscDocAgent.class here versus Long.class there.
	 */
	public void deleteWorkInstructionPicture(MiscDocAgent agent) throws ServerActionException {
		invoke(new Object[] {agent}, new Class[] {MiscDocAgent.class});
	}

	/**
	 * Takes the wrapper Long and declares Long.class, unlike getWorkCalendarByPK, which boxes a
	 * primitive long and declares long.class. A null ii goes into the array as is, with no
	 * unboxing on this side.
	 */
	public void deleteWorkInstructionPicture(Long ii) throws ServerActionException {
		invoke(new Object[] {ii}, new Class[] {Long.class});
	}

	/**
	 * Returns raw bytes through a cast to byte[]. A null result passes through, and the array is
	 * handed back here without copying.
	 */
	public byte[] downWorkInstructionDocument(MiscDocAgent agent) throws ServerActionException {
		return (byte[]) invoke(new Object[] {agent}, new Class[] {MiscDocAgent.class});
	}

	/**
	 * Same MiscDocAgent argument as deleteOnloanDoc, but the result is kept and cast to BB2File.
	 */
	public BB2File downloadOnloanDoc(MiscDocAgent agent) throws ServerActionException {
		return (BB2File) invoke(new Object[] {agent}, new Class[] {MiscDocAgent.class});
	}

	/**
	 * Same argument shape as the other picture calls taking a MiscDocAgent; the result is cast to
	 * BB2File rather than discarded.
	 */
	public BB2File downloadWorkInstructionPicture(MiscDocAgent agent) throws ServerActionException {
		return (BB2File) invoke(new Object[] {agent}, new Class[] {MiscDocAgent.class});
	}

	/**
	 * Unlike most findAll methods, which go through findAllObjects with paging only, this one also
	 * needs a type filter. It therefore builds three boxed ints in the order oiType, firstIndex,
	 * maxLength. getAllInspectionItemCount takes the same filter as its single int.
	 */
	public Collection<InspectionItemVO> findAllInspectionItem(int oiType, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<InspectionItemVO>) invoke(new Object[] {Integer.valueOf(oiType), Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {int.class, int.class, int.class});
	}

	/**
	 * Paging-only query with no cast here, so element types are not checked on this side, and a
	 * wrong element surfaces only when a caller reads it. getAllInspectionReportInspectMethodCount
	 * is the argument-free companion.
	 */
	public Collection<InspectionReportInspectMethodVO> findAllInspectionReportInspectMethod(int firstIndex, int maxLength) throws ServerActionException {
		return findAllObjects(firstIndex, maxLength);
	}

	/**
	 * The parameters are named startIndex and requiredCount but go to findAllObjects in the same
	 * two positions as every other paging-only query.
	 */
	public Collection<OperatingInstructionsInspectStandardVO> findAllOperatingInstructionsInspectStandard(int startIndex, int requiredCount) throws ServerActionException {
		return findAllObjects(startIndex, requiredCount);
	}

	/**
	 * Paging-only; the companion count, getAllOperatingInstructionsManualCount, takes no
	 * arguments.
	 */
	public Collection<OperatingInstructionsManualVO> findAllOperatingInstructionsManual(int firstIndex, int maxLength) throws ServerActionException {
		return findAllObjects(firstIndex, maxLength);
	}

	/**
	 * Paging-only; the companion count, getAllOperatingInstructionsTypeCount, takes no arguments.
	 */
	public Collection<OperatingInstructionsTypeVO> findAllOperatingInstructionsType(int firstIndex, int maxLength) throws ServerActionException {
		return findAllObjects(firstIndex, maxLength);
	}

	/**
	 * Paging-only; the companion count, getAllOperatingOutputFileTypeCount, takes no arguments.
	 */
	public Collection<OperatingOutputFileTypeVO> findAllOperatingOutputFileType(int firstIndex, int maxLength) throws ServerActionException {
		return findAllObjects(firstIndex, maxLength);
	}

	/**
	 * Paging-only, with the two ints named firstResult and maxResults; no count method in this
	 * class takes no arguments and returns this list's size.
	 */
	public Collection<PurchaseOrderBoilerplateVO> findAllPurchaseOrderBP(int firstResult, int maxResults) throws ServerActionException {
		return findAllObjects(firstResult, maxResults);
	}

	/**
	 * Unfiltered form; findPurchaseOrderCheckListResults below adds a search text, and each form
	 * has its own count method.
	 */
	public Collection<PurchaseOrderCheckListResult> findAllPurchaseOrderCheckListResults(int beginIndex, int size) throws ServerActionException {
		return findAllObjects(beginIndex, size);
	}

	/**
	 * Paging-only; getAllRfqCheckListResultsCount gives the matching total.
	 */
	public Collection<RequestForQuoteCheckListResult> findAllRfqCheckListResults(int firstIndex, int length) throws ServerActionException {
		return findAllObjects(firstIndex, length);
	}

	/**
	 * Five arguments in the order fromDate, toDate, work, firstIndex, maxLength; the three ints
	 * are boxed but declared int.class. getAllWorkCalendar takes the first three and returns an
	 * int count.
	 */
	public Collection<WorkCalendarVO> findAllWorkCalendar(Date fromDate, Date toDate, int work, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<WorkCalendarVO>) invoke(new Object[] {fromDate, toDate, Integer.valueOf(work), Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {Date.class, Date.class, int.class, int.class, int.class});
	}

	/**
	 * No paging ints, so the whole matching collection comes back in one call.
	 * findToolCalibrationsByPart instead takes a PartPK and pages.
	 */
	public Collection<ToolCalibrationVO> findCalibrationByPart(String partNumber, String partType) throws ServerActionException {
		return (Collection<ToolCalibrationVO>) invoke(new Object[] {partNumber, partType}, new Class[] {String.class, String.class});
	}

	/**
	 * Paged by the trailing two ints; getCalibrationsByAssignedToCount takes just the input
	 * string.
	 */
	public Collection<ToolCalibrationVO> findCalibrationsByAssignedTo(String input, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<ToolCalibrationVO>) invoke(new Object[] {input, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Seven arguments: two dates, dateType boxed as Boolean but declared boolean.class, partPK,
	 * assignedTo, then the paging ints at positions five and six. getCalibrationsCountByDate takes
	 * the first five in the same order.
	 */
	public Collection<ToolCalibrationVO> findCalibrationsByDate(Date fromDate, Date toDate, boolean dateType, PartPK partPK, String assignedTo, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<ToolCalibrationVO>) invoke(new Object[] {fromDate, toDate, Boolean.valueOf(dateType), partPK, assignedTo, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {Date.class, Date.class, boolean.class, PartPK.class, String.class, int.class, int.class});
	}

	/**
	 * Same String-plus-paging shape as the assigned-to and location queries;
	 * getCalibrationsCountByInspectedBy takes the string alone.
	 */
	public Collection<ToolCalibrationVO> findCalibrationsByInspectedBy(String input, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<ToolCalibrationVO>) invoke(new Object[] {input, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * The last int is named length here but fills the same position as maxLength in the sibling
	 * queries.
	 */
	public Collection<ToolCalibrationVO> findCalibrationsByLocation(String input, int firstIndex, int length) throws ServerActionException {
		return (Collection<ToolCalibrationVO>) invoke(new Object[] {input, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * All three arguments are boxed ints, the days filter first;
	 * getCalibrationsByNextInspectionInDaysCount takes days alone.
	 */
	public Collection<ToolCalibrationVO> findCalibrationsByNextInspectionInDays(int days, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<ToolCalibrationVO>) invoke(new Object[] {Integer.valueOf(days), Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {int.class, int.class, int.class});
	}

	/**
	 * Paging-only; getCalibrationsDueCount goes through getAllCount.
	 */
	public Collection<ToolCalibrationVO> findCalibrationsDue(int firstIndex, int length) throws ServerActionException {
		return findAllObjects(firstIndex, length);
	}

	/**
	 * Nine arguments, seven filters then two paging ints. getCloseTimeCardsCount takes the same
	 * seven filters in the same order, so a change to one signature needs the other changed in
	 * step.
	 */
	public Collection<WorkOrderItemTimeDetailVO> findCloseTimeCards(String employeeID, String wO, String workOrderItemNumber, Date from, Date to, String department, String workCenter, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<WorkOrderItemTimeDetailVO>) invoke(new Object[] {employeeID, wO, workOrderItemNumber, from, to, department, workCenter, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, String.class, String.class, Date.class, Date.class, String.class, String.class, int.class, int.class});
	}

	/**
	 * The language code goes first, before paging. getDueManufacturerECRequestsCount takes no
	 * arguments, so the language code affects only this list call's arguments.
	 */
	public Collection<EngineeringChangeRequestListResult> findDueManufacturerECRequest(String languageCode, int firstIndex, int length) throws ServerActionException {
		return (Collection<EngineeringChangeRequestListResult>) invoke(new Object[] {languageCode, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Same shape as the due request query, with the result cast to EngineeringChangeListResult
	 * elements.
	 */
	public Collection<EngineeringChangeListResult> findDueManufacturerEngineerningChange(String languageCode, int firstIndex, int length) throws ServerActionException {
		return (Collection<EngineeringChangeListResult>) invoke(new Object[] {languageCode, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Paging-only; getDueRequestForQuoteItemListResultsCount is the argument-free companion.
	 */
	public Collection<RequestForQuoteItemListResult> findDueRequestForQuoteItemListResults(int firstIndex, int length) throws ServerActionException {
		return findAllObjects(firstIndex, length);
	}

	/**
	 * The paging ints here are named firstResult and maxResults; the work-center id is the only
	 * filter.
	 */
	public Collection<EquipmentListResult> findEquipmentByWorkCenterId(String workCenterId, int firstResult, int maxResults) throws ServerActionException {
		return (Collection<EquipmentListResult>) invoke(new Object[] {workCenterId, Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Four string filters, then paging. getEquipmentByEquipmentIdCount takes the same four in the
	 * same order.
	 */
	public Collection<EquipmentListResult> findEquipmentsByEquipmentId(String equipmentID, String type, String wCID, String employeeID, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<EquipmentListResult>) invoke(new Object[] {equipmentID, type, wCID, employeeID, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, String.class, String.class, String.class, int.class, int.class});
	}

	/**
	 * The hour filter and both paging ints are boxed and declared int.class. getEquipmentByHours
	 * takes hour alone and returns an int, not equipment.
	 */
	public Collection<EquipmentListResult> findEquipmentsByHours(int hour, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<EquipmentListResult>) invoke(new Object[] {Integer.valueOf(hour), Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {int.class, int.class, int.class});
	}

	/**
	 * Part number filter plus paging; getFindInactiveToolCount takes the part number alone.
	 */
	public Collection<ToolBasicInfo> findInactiveTool(String partNumber, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<ToolBasicInfo>) invoke(new Object[] {partNumber, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Two string filters, then paging; getInspectionReportCount takes the two filters alone.
	 */
	public Collection<InspectionReportInfoVO> findInspectionReport(String irNumber, String oiNumber, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<InspectionReportInfoVO>) invoke(new Object[] {irNumber, oiNumber, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, String.class, int.class, int.class});
	}

	/**
	 * Identical argument shape to the ByLookup variant below; getJobProcessSheetListResultsCount
	 * is its companion.
	 */
	public Collection<JobProcessSheetListResult> findJobProcessSheetListResults(String workOrderNumber, int firstIndex, int length) throws ServerActionException {
		return (Collection<JobProcessSheetListResult>) invoke(new Object[] {workOrderNumber, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Same arrays as findJobProcessSheetListResults; getJobProcessSheetListResultsCountByLookup is
	 * the matching count.
	 */
	public Collection<JobProcessSheetListResult> findJobProcessSheetListResultsByLookup(String workOrderNumber, int firstIndex, int length) throws ServerActionException {
		return (Collection<JobProcessSheetListResult>) invoke(new Object[] {workOrderNumber, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * The input string comes before the language code.
	 * getManufacturerECRequestCountByEcrNumberLike takes only the input, not the language.
	 */
	public Collection<EngineeringChangeRequestListResult> findManufacturerECRequestByEcrNumberLike(String input, String languageCode, int firstIndex, int length) throws ServerActionException {
		return (Collection<EngineeringChangeRequestListResult>) invoke(new Object[] {input, languageCode, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, String.class, int.class, int.class});
	}

	/**
	 * Part number, part type and language, then paging. getManufacturerECRequestsCountByPartLike
	 * takes only the first two.
	 */
	public Collection<EngineeringChangeRequestListResult> findManufacturerECRequestByPartLike(String pn, String partType, String languageCode, int firstIndex, int length) throws ServerActionException {
		return (Collection<EngineeringChangeRequestListResult>) invoke(new Object[] {pn, partType, languageCode, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, String.class, String.class, int.class, int.class});
	}

	/**
	 * getManufacturerEngineeringChangesCountByMecnNumberLike takes only the first string, without
	 * the language code.
	 */
	public Collection<EngineeringChangeListResult> findManufacturerEngineeringChangeByEcnNumberLike(String mecnRegex, String languageCode, int firstIndex, int length) throws ServerActionException {
		return (Collection<EngineeringChangeListResult>) invoke(new Object[] {mecnRegex, languageCode, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, String.class, int.class, int.class});
	}

	/**
	 * Keyed by a PartPK rather than a pattern string; getManufacturerEngineeringChangesCountByPart
	 * takes the key alone.
	 */
	public Collection<EngineeringChangeListResult> findManufacturerEngineeringChangeByPart(PartPK partPK, String languageCode, int firstIndex, int length) throws ServerActionException {
		return (Collection<EngineeringChangeListResult>) invoke(new Object[] {partPK, languageCode, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {PartPK.class, String.class, int.class, int.class});
	}

	/**
	 * Three strings, then paging; the count variant takes partNumberRegex and partType but no
	 * language code.
	 */
	public Collection<EngineeringChangeListResult> findManufacturerEngineeringChangeByPartLike(String partNumberRegex, String partType, String languageCode, int firstIndex, int length) throws ServerActionException {
		return (Collection<EngineeringChangeListResult>) invoke(new Object[] {partNumberRegex, partType, languageCode, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, String.class, String.class, int.class, int.class});
	}

	/**
	 * Paging-only; getNotApprovedOperatingInstructionsCount is the argument-free companion.
	 */
	public Collection<OperatingInstructionsVO> findNotApprovedOperatingInstructions(int firstIndex, int maxLength) throws ServerActionException {
		return findAllObjects(firstIndex, maxLength);
	}

	/**
	 * The language code plus paging; getOpenManufacturerECRequestsCount takes no arguments.
	 */
	public Collection<EngineeringChangeRequestListResult> findOpenManufacturerECRequest(String languageCode, int firstIndex, int length) throws ServerActionException {
		return (Collection<EngineeringChangeRequestListResult>) invoke(new Object[] {languageCode, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * The language code plus paging; getOpenManufacturerEngineeringChangesCount takes no
	 * arguments.
	 */
	public Collection<EngineeringChangeListResult> findOpenManufacturerEngineeringChange(String languageCode, int firstIndex, int length) throws ServerActionException {
		return (Collection<EngineeringChangeListResult>) invoke(new Object[] {languageCode, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Paging-only; getOpenOperatingInstructionsCount is the companion.
	 */
	public Collection<OperatingInstructionsVO> findOpenOperatingInstructions(int firstIndex, int maxLength) throws ServerActionException {
		return findAllObjects(firstIndex, maxLength);
	}

	/**
	 * Shares its element type with findPastDuePurchaseOrderItems, and both are paging-only.
	 */
	public Collection<PurchaseOrderOpenDueListResult> findOpenPurchaseOrderItems(int firstIndex, int length) throws ServerActionException {
		return findAllObjects(firstIndex, length);
	}

	/**
	 * Paging-only; getOpenRFCCount is the companion.
	 */
	public Collection<WorkInstructionRequestForChangeVO> findOpenRFCs(int firstIndex, int length) throws ServerActionException {
		return findAllObjects(firstIndex, length);
	}

	/**
	 * Paging-only; getOpenRequestForQuoteItemListResultsCount is the companion.
	 */
	public Collection<RequestForQuoteItemListResult> findOpenRequestForQuoteItemListResults(int firstIndex, int length) throws ServerActionException {
		return findAllObjects(firstIndex, length);
	}

	/**
	 * Search text plus paging; getOpenTimeCardsCountByEmployeeLike takes the text alone.
	 */
	public Collection<WorkOrderTimeCardVO> findOpenTimeCardsByEmployeeLike(String searchText, int firstIndex, int length) throws ServerActionException {
		return (Collection<WorkOrderTimeCardVO>) invoke(new Object[] {searchText, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Returns a single EmployeeTimeCardResult rather than a page, so no paging ints are sent;
	 * getOpenTimeCardsCountById takes the same lone string.
	 */
	public EmployeeTimeCardResult findOpenTimeCardsById(String id) throws ServerActionException {
		return (EmployeeTimeCardResult) invoke(new Object[] {id}, new Class[] {String.class});
	}

	/**
	 * Eleven arguments, nine string filters then paging. getOperatingInstructionsCount takes the
	 * same nine filters in the same order.
	 */
	public Collection<OperatingInstructionsVO> findOperatingInstructions(String oiNumber, String woAndItemNumber, String type, String responsibility, String project, String serial, String staff, String status, String irNumber, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<OperatingInstructionsVO>) invoke(new Object[] {oiNumber, woAndItemNumber, type, responsibility, project, serial, staff, status, irNumber, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, int.class, int.class});
	}

	/**
	 * Three string filters, then paging; getOperatingInstructionsUserStatisticalCount takes the
	 * three filters alone.
	 */
	public Collection<OperatingInstructionsUserStatisticalResult> findOperatingInstructionsUserStatistical(String staff, String type, String responsibility, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<OperatingInstructionsUserStatisticalResult>) invoke(new Object[] {staff, type, responsibility, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, String.class, String.class, int.class, int.class});
	}

	/**
	 * Paging-only; getPastDuePurchaseOrderItemCount is the companion.
	 */
	public Collection<PurchaseOrderOpenDueListResult> findPastDuePurchaseOrderItems(int firstIndex, int length) throws ServerActionException {
		return findAllObjects(firstIndex, length);
	}

	/**
	 * Paging-only; getPastDueRFCCount is the companion.
	 */
	public Collection<WorkInstructionRequestForChangeVO> findPastDueRFCs(int firstIndex, int length) throws ServerActionException {
		return findAllObjects(firstIndex, length);
	}

	/**
	 * Paging-only; getPausedOperatingInstructionsCount is the companion.
	 */
	public Collection<OperatingInstructionsVO> findPausedOperatingInstructions(int firstIndex, int maxLength) throws ServerActionException {
		return findAllObjects(firstIndex, maxLength);
	}

	/**
	 * Input plus paging; getPurchaseOrderCountByPoNumber takes the input alone.
	 */
	public Collection<PurchaseOrderListResult> findPurchaseOrderByPoNumber(String input, int firstIndex, int length) throws ServerActionException {
		return (Collection<PurchaseOrderListResult>) invoke(new Object[] {input, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * The paging ints are named first and pageSize; getPurchaseOrderCheckListResultsCount takes
	 * the search text alone.
	 */
	public Collection<PurchaseOrderCheckListResult> findPurchaseOrderCheckListResults(String searchText, int first, int pageSize) throws ServerActionException {
		return (Collection<PurchaseOrderCheckListResult>) invoke(new Object[] {searchText, Integer.valueOf(first), Integer.valueOf(pageSize)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Seventeen arguments: dateType as a String, two Dates, twelve more strings, then the paging
	 * ints at positions fifteen and sixteen counting from zero. getPurchaseOrderItemCountByDate
	 * takes the first fifteen in the same order, so both arrays must change together.
	 */
	public Collection<PurchaseOrderItemListResult> findPurchaseOrderItemByDate(String dateType, Date fromDate, Date toDate, String status, String partNumber, String partType, String shipTo, String vendorID, String project, String requester, String buyer, String currency, String relatedDoc, String accountNumber, String companyUnit, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<PurchaseOrderItemListResult>) invoke(new Object[] {dateType, fromDate, toDate, status, partNumber, partType, shipTo, vendorID, project, requester, buyer, currency, relatedDoc, accountNumber, companyUnit, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, Date.class, Date.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, int.class, int.class});
	}

	/**
	 * Keyed by a PartPK with paging; getPurchaseOrderItemCountByPartPk takes the key alone.
	 */
	public Collection<PurchaseOrderItemListResult> findPurchaseOrderItemsByPartPk(PartPK pk, int firstIndex, int length) throws ServerActionException {
		return (Collection<PurchaseOrderItemListResult>) invoke(new Object[] {pk, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {PartPK.class, int.class, int.class});
	}

	/**
	 * Returns one WorkInstructionRequestForChangeVO for the given string, or null if the helper
	 * returns null.
	 */
	public WorkInstructionRequestForChangeVO findRFCByPk(String rfcNumber) throws ServerActionException {
		return (WorkInstructionRequestForChangeVO) invoke(new Object[] {rfcNumber}, new Class[] {String.class});
	}

	/**
	 * Search text plus paging; getRFCCountByRFC takes the text alone.
	 */
	public Collection<WorkInstructionRequestForChangeVO> findRFCsByRFC(String searchText, int firstIndex, int length) throws ServerActionException {
		return (Collection<WorkInstructionRequestForChangeVO>) invoke(new Object[] {searchText, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Two strings, then paging; getRequestForQuoteItemListResultsCountByPartNumberLike takes the
	 * two strings alone.
	 */
	public Collection<RequestForQuoteItemListResult> findRequestForQuoteItemListResultsByPartNumberLike(String searchText, String partType, int firstIndex, int length) throws ServerActionException {
		return (Collection<RequestForQuoteItemListResult>) invoke(new Object[] {searchText, partType, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, String.class, int.class, int.class});
	}

	/**
	 * Input plus paging; getRequestForQuoteListResultsCountByRfqNumber takes the input alone.
	 */
	public Collection<RequestForQuoteListResult> findRequestForQuoteListResultsByRfqNumber(String input, int firstIndex, int length) throws ServerActionException {
		return (Collection<RequestForQuoteListResult>) invoke(new Object[] {input, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Paging-only; getRequestInspectionOperatingInstructionsCount is the companion.
	 */
	public Collection<OperatingInstructionsVO> findRequestInspectionOperatingInstructions(int firstIndex, int maxLength) throws ServerActionException {
		return findAllObjects(firstIndex, maxLength);
	}

	/**
	 * Five string filters, then paging. getTimeCardsByProperies, despite its name, returns an int
	 * from the same five filters.
	 */
	public Collection<WorkOrderTimeCardVO> findTimeCardsByProperies(String employeeId, String workingTeam, String workOrderNumber, String vendorID, String workCenter, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<WorkOrderTimeCardVO>) invoke(new Object[] {employeeId, workingTeam, workOrderNumber, vendorID, workCenter, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, String.class, String.class, String.class, String.class, int.class, int.class});
	}

	/**
	 * Input plus paging; getTimeCardsByVendorId returns the matching int from the input alone.
	 */
	public Collection<WorkOrderTimeCardVO> findTimeCardsByVendorId(String input, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<WorkOrderTimeCardVO>) invoke(new Object[] {input, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Input plus paging; getTimeCardsCountByWO takes the input alone.
	 */
	public Collection<WorkOrderTimeCardVO> findTimeCardsByWO(String input, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<WorkOrderTimeCardVO>) invoke(new Object[] {input, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * PartPK plus paging; getToolCalibrationsByPartCount takes the key alone.
	 */
	public Collection<ToolCalibrationVO> findToolCalibrationsByPart(PartPK pk, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<ToolCalibrationVO>) invoke(new Object[] {pk, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {PartPK.class, int.class, int.class});
	}

	/**
	 * No paging: the whole collection for the BillPK and language code comes back in one call.
	 */
	public Collection<ToolListItemWithToolInfoResult> findToolListItemWithToolInfoByBillPk(BillPK pk, String languageCode) throws ServerActionException {
		return (Collection<ToolListItemWithToolInfoResult>) invoke(new Object[] {pk, languageCode}, new Class[] {BillPK.class, String.class});
	}

	/**
	 * Three strings, then paging; getToolListsCountByBillNumberLike takes the first two but no
	 * language code.
	 */
	public Collection<ToolListWithToolInfoResult> findToolListswithToolInfoByBillNumberLike(String billNumberRegex, String billType, String languageCode, int firstIndex, int length) throws ServerActionException {
		return (Collection<ToolListWithToolInfoResult>) invoke(new Object[] {billNumberRegex, billType, languageCode, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, String.class, String.class, int.class, int.class});
	}

	/**
	 * Returns a raw Collection, so element types are not fixed even at compile time; callers must
	 * cast each element themselves.
	 */
	public Collection findToolManufacturersByPartPk(PartPK partPk) throws ServerActionException {
		return (Collection) invoke(new Object[] {partPk}, new Class[] {PartPK.class});
	}

	/**
	 * Same PartPK-only argument as findToolManufacturersByPartPk, but the result here is typed
	 * with ToolVendorVO elements.
	 */
	public Collection<ToolVendorVO> findToolVendorsByPartPk(PartPK partPk) throws ServerActionException {
		return (Collection<ToolVendorVO>) invoke(new Object[] {partPk}, new Class[] {PartPK.class});
	}

	/**
	 * Returns a single ToolWhereUsedResult for the part key, with no paging.
	 */
	public ToolWhereUsedResult findToolWhereIsUsed(PartPK pk) throws ServerActionException {
		return (ToolWhereUsedResult) invoke(new Object[] {pk}, new Class[] {PartPK.class});
	}

	/**
	 * Input plus paging; getToolsCountByDescriptionInside takes the input alone.
	 */
	public Collection<ToolBasicInfo> findToolsByDescriptionInside(String input, int firstIndex, int length) throws ServerActionException {
		return (Collection<ToolBasicInfo>) invoke(new Object[] {input, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Same arrays as the Inside variant; getToolsCountByDescriptionStart is its count.
	 */
	public Collection<ToolBasicInfo> findToolsByDescriptionStart(String input, int firstIndex, int length) throws ServerActionException {
		return (Collection<ToolBasicInfo>) invoke(new Object[] {input, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Input plus paging; getToolsCountByManufacturerId takes the input alone.
	 */
	public Collection<ToolWithManufacturerInfoResult> findToolsByManufacturerId(String input, int firstIndex, int length) throws ServerActionException {
		return (Collection<ToolWithManufacturerInfoResult>) invoke(new Object[] {input, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Search text plus paging; getToolsCountByManufacturerPn takes the text alone.
	 */
	public Collection<ToolWithManufacturerInfoResult> findToolsByManufacturerPn(String searchText, int firstIndex, int length) throws ServerActionException {
		return (Collection<ToolWithManufacturerInfoResult>) invoke(new Object[] {searchText, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Three string filters, then paging; getToolsCountByToolLike takes the three filters alone in
	 * the same order.
	 */
	public Collection<ToolBasicInfo> findToolsByToolLike(String partNumber, String description, String partType, int firstIndex, int length) throws ServerActionException {
		return (Collection<ToolBasicInfo>) invoke(new Object[] {partNumber, description, partType, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, String.class, String.class, int.class, int.class});
	}

	/**
	 * Paging-only through findAllObjects, whereas its count, getToolsCountByOnHold, uses the
	 * no-argument invoke rather than getAllCount.
	 */
	public Collection<ToolBasicInfo> findToolsOnHold(int firstIndex, int length) throws ServerActionException {
		return findAllObjects(firstIndex, length);
	}

	/**
	 * Paging-only; getToolsWithDrawingCount is the companion.
	 */
	public Collection<ToolBasicInfo> findToolsWithDrawing(int firstIndex, int length) throws ServerActionException {
		return findAllObjects(firstIndex, length);
	}

	/**
	 * Paging-only; getToolsWithToolListCount is the companion.
	 */
	public Collection<ToolBasicInfo> findToolsWithToolList(int firstIndex, int length) throws ServerActionException {
		return findAllObjects(firstIndex, length);
	}

	/**
	 * Paging-only; getToolsWithWICount is the companion.
	 */
	public Collection<ToolBasicInfo> findToolsWithWI(int firstIndex, int length) throws ServerActionException {
		return findAllObjects(firstIndex, length);
	}

	/**
	 * Overloaded with a date-range form below; this one builds {String, int, int}, and its count
	 * is the one-String getWoItemWorkInstructionListResultsCount.
	 */
	public Collection<WoItemWorkInstructionListResult> findWoItemWorkInstructionListResults(String workOrderNumber, int firstIndex, int length) throws ServerActionException {
		return (Collection<WoItemWorkInstructionListResult>) invoke(new Object[] {workOrderNumber, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * The date-range overload builds {Date, Date, int, int}; its count is the two-Date
	 * getWoItemWorkInstructionListResultsCount.
	 */
	public Collection<WoItemWorkInstructionListResult> findWoItemWorkInstructionListResults(Date fromDate, Date toDate, int firstIndex, int length) throws ServerActionException {
		return (Collection<WoItemWorkInstructionListResult>) invoke(new Object[] {fromDate, toDate, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {Date.class, Date.class, int.class, int.class});
	}

	/**
	 * Three-argument overload; getWorkCenterByWcNumber(String) returns the matching int.
	 */
	public Collection<WorkCenterVO> findWorkCenterByWcNumber(String workCenterId, int firstIndex, int length) throws ServerActionException {
		return (Collection<WorkCenterVO>) invoke(new Object[] {workCenterId, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Five-argument overload; the paging ints are named index and pageSize, and
	 * getWorkCenterByWcNumber with three strings is its count.
	 */
	public Collection<WorkCenterVO> findWorkCenterByWcNumber(String workCenterId, String description, String workCenterSearchType, int index, int pageSize) throws ServerActionException {
		return (Collection<WorkCenterVO>) invoke(new Object[] {workCenterId, description, workCenterSearchType, Integer.valueOf(index), Integer.valueOf(pageSize)}, new Class[] {String.class, String.class, String.class, int.class, int.class});
	}

	/**
	 * The agent object carries the filters, followed by paging; getWorkCenterLoadResultsCount
	 * takes the agent alone.
	 */
	public Collection<WorkCenterLoadListResult> findWorkCenterLoadResults(WorkCenterLoadAgent loadAgent, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<WorkCenterLoadListResult>) invoke(new Object[] {loadAgent, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {WorkCenterLoadAgent.class, int.class, int.class});
	}

	/**
	 * The agent plus paging; getWorkCenterRunTimeListResultsCount takes the agent alone.
	 */
	public Collection<WorkCenterRunTimeListResult> findWorkCenterRunTimeListResults(WorkCenterRunTimeAgent agent, int firstIndex, int length) throws ServerActionException {
		return (Collection<WorkCenterRunTimeListResult>) invoke(new Object[] {agent, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {WorkCenterRunTimeAgent.class, int.class, int.class});
	}

	/**
	 * The paging ints are named fromIndex and count; getWorkInstructionApprovalByEmployeeIDCount
	 * takes the id alone.
	 */
	public Collection<WorkInstructionApprovalVO> findWorkInstructionApprovalByEmployeeID(String employeeID, int fromIndex, int count) throws ServerActionException {
		return (Collection<WorkInstructionApprovalVO>) invoke(new Object[] {employeeID, Integer.valueOf(fromIndex), Integer.valueOf(count)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Input plus paging; getWorkInstructionCountByAuthor takes the input alone.
	 */
	public Collection<WorkInstructionListResult> findWorkInstructionByAuthor(String input, int firstIndex, int length) throws ServerActionException {
		return (Collection<WorkInstructionListResult>) invoke(new Object[] {input, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Returns all document entries for the key, with no paging.
	 */
	public Collection<WorkInstructionDocumentVO> findWorkInstructionDocInfo(WorkInstructionPK pk) throws ServerActionException {
		return (Collection<WorkInstructionDocumentVO>) invoke(new Object[] {pk}, new Class[] {WorkInstructionPK.class});
	}

	/**
	 * Casts findAllObjects' result to ArrayList, so the helper must return an ArrayList instance;
	 * any other Collection class throws ClassCastException here.
	 */
	public ArrayList<WorkInstructionSeqAuditListResult> findWorkInstructionSeqAuditListResults(int firstResult, int maxResults) throws ServerActionException {
		return (ArrayList<WorkInstructionSeqAuditListResult>) findAllObjects(firstResult, maxResults);
	}

	/**
	 * Search text plus paging; getWorkInstructionSeqCountByWorkCenter takes the text alone.
	 */
	public Collection<WorkInstructionSequenceListResult> findWorkInstructionSeqByWorkCenter(String searchText, int firstIndex, int length) throws ServerActionException {
		return (Collection<WorkInstructionSequenceListResult>) invoke(new Object[] {searchText, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Paging-only, yet its count, getWorkInstructionSeqCountOnHold, uses the no-argument invoke
	 * instead of getAllCount.
	 */
	public Collection<WorkInstructionSequenceListResult> findWorkInstructionSeqOnHold(int firstIndex, int length) throws ServerActionException {
		return findAllObjects(firstIndex, length);
	}

	/**
	 * Paging-only; getWorkInstructionSeqWithZeroEstHoursCount is the companion.
	 */
	public Collection<WorkInstructionSequenceListResult> findWorkInstructionSeqWithZeroEstHours(int firstIndex, int length) throws ServerActionException {
		return findAllObjects(firstIndex, length);
	}

	/**
	 * Eight-argument overload: five strings, a boolean, then startRow and count as the paging
	 * ints. It is told apart from the nine-argument form by its type list.
	 */
	public Collection<WorkInstructionListResult> findWorkInstructionsByPartLike(String keyWord, String partType, String description, String author, String status, boolean approved, int startRow, int count) throws ServerActionException {
		return (Collection<WorkInstructionListResult>) invoke(new Object[] {keyWord, partType, description, author, status, Boolean.valueOf(approved), Integer.valueOf(startRow), Integer.valueOf(count)}, new Class[] {String.class, String.class, String.class, String.class, String.class, boolean.class, int.class, int.class});
	}

	/**
	 * Nine-argument overload with accurateToPart last, after the paging ints.
	 * getWorkInstructionsCountByPartLike instead puts accurateToPart second, so callers pairing
	 * the two must reorder it.
	 */
	public Collection<WorkInstructionListResult> findWorkInstructionsByPartLike(String partNumber, String partType, String partFrom, String setID, String status, boolean revMismath, int firstIndex, int length, boolean accurateToPart) throws ServerActionException {
		return (Collection<WorkInstructionListResult>) invoke(new Object[] {partNumber, partType, partFrom, setID, status, Boolean.valueOf(revMismath), Integer.valueOf(firstIndex), Integer.valueOf(length), Boolean.valueOf(accurateToPart)}, new Class[] {String.class, String.class, String.class, String.class, String.class, boolean.class, int.class, int.class, boolean.class});
	}

	/**
	 * The helper's result must be a non-null Integer: the cast fails on another type, and intValue
	 * throws NullPointerException on null. The same holds for every count below that unboxes.
	 */
	public int getAllInspectionItemCount(int id) throws ServerActionException {
		return ((Integer) invoke(new Object[] {Integer.valueOf(id)}, new Class[] {int.class})).intValue();
	}

	/**
	 * Returns getAllCount()'s value as the int result; like most such counts, it takes no
	 * arguments.
	 */
	public int getAllInspectionReportInspectMethodCount() throws ServerActionException {
		return getAllCount();
	}

	public int getAllOperatingInstructionsInspectStandardCount() throws ServerActionException {
		return getAllCount();
	}

	public int getAllOperatingInstructionsManualCount() throws ServerActionException {
		return getAllCount();
	}

	public int getAllOperatingInstructionsTypeCount() throws ServerActionException {
		return getAllCount();
	}

	public int getAllOperatingOutputFileTypeCount() throws ServerActionException {
		return getAllCount();
	}

	public int getAllPurchaseOrderCheckListResultsCount() throws ServerActionException {
		return getAllCount();
	}

	public int getAllRfqCheckListResultsCount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * Returns an int despite its name, built from the same three filters findAllWorkCalendar takes
	 * before paging; for work 1 the arrays are {fromDate, toDate, Integer.valueOf(1)} and
	 * {Date.class, Date.class, int.class}.
	 */
	public int getAllWorkCalendar(Date fromDate, Date toDate, int work) throws ServerActionException {
		return ((Integer) invoke(new Object[] {fromDate, toDate, Integer.valueOf(work)}, new Class[] {Date.class, Date.class, int.class})).intValue();
	}

	/**
	 * Unboxes the Integer reply for the assigned-to filter.
	 */
	public int getCalibrationsByAssignedToCount(String input) throws ServerActionException {
		return ((Integer) invoke(new Object[] {input}, new Class[] {String.class})).intValue();
	}

	/**
	 * Days are boxed and declared int.class, like the list query's first argument.
	 */
	public int getCalibrationsByNextInspectionInDaysCount(int days) throws ServerActionException {
		return ((Integer) invoke(new Object[] {Integer.valueOf(days)}, new Class[] {int.class})).intValue();
	}

	/**
	 * Five arguments in the list query's order: dates, the boxed dateType, partPK, assignedTo.
	 */
	public int getCalibrationsCountByDate(Date fromDate, Date toDate, boolean dateType, PartPK partPK, String assignedTo) throws ServerActionException {
		return ((Integer) invoke(new Object[] {fromDate, toDate, Boolean.valueOf(dateType), partPK, assignedTo}, new Class[] {Date.class, Date.class, boolean.class, PartPK.class, String.class})).intValue();
	}

	/**
	 * Same one-String shape as the assigned-to and location counts.
	 */
	public int getCalibrationsCountByInspectedBy(String input) throws ServerActionException {
		return ((Integer) invoke(new Object[] {input}, new Class[] {String.class})).intValue();
	}

	public int getCalibrationsCountByLocation(String input) throws ServerActionException {
		return ((Integer) invoke(new Object[] {input}, new Class[] {String.class})).intValue();
	}

	public int getCalibrationsDueCount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * Takes the seven filters of findCloseTimeCards, without paging.
	 */
	public int getCloseTimeCardsCount(String employeeID, String wO, String workOrderItemNumber, Date from, Date to, String department, String workCenter) throws ServerActionException {
		return ((Integer) invoke(new Object[] {employeeID, wO, workOrderItemNumber, from, to, department, workCenter}, new Class[] {String.class, String.class, String.class, Date.class, Date.class, String.class, String.class})).intValue();
	}

	/**
	 * Takes a BB2Part, not a key, and casts the reply to WorkInstructionVO; a null reply is
	 * returned as null.
	 */
	public WorkInstructionVO getDefaultWorkInstructionByPartPk(BB2Part part) throws ServerActionException {
		return (WorkInstructionVO) invoke(new Object[] {part}, new Class[] {BB2Part.class});
	}

	public int getDueManufacturerECRequestsCount() throws ServerActionException {
		return getAllCount();
	}

	public int getDueManufacturerEngineeringChangesCount() throws ServerActionException {
		return getAllCount();
	}

	public int getDueRequestForQuoteItemListResultsCount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * Takes the four filters of findEquipmentsByEquipmentId, without paging.
	 */
	public int getEquipmentByEquipmentIdCount(String equipmentID, String type, String wCID, String employeeID) throws ServerActionException {
		return ((Integer) invoke(new Object[] {equipmentID, type, wCID, employeeID}, new Class[] {String.class, String.class, String.class, String.class})).intValue();
	}

	/**
	 * Returns an int although its name matches the list query; hour is boxed and declared
	 * int.class.
	 */
	public int getEquipmentByHours(int hour) throws ServerActionException {
		return ((Integer) invoke(new Object[] {Integer.valueOf(hour)}, new Class[] {int.class})).intValue();
	}

	/**
	 * Returns a single EquipmentVO for the id string.
	 */
	public EquipmentVO getEquipmentById(String equipmentId) throws ServerActionException {
		return (EquipmentVO) invoke(new Object[] {equipmentId}, new Class[] {String.class});
	}

	/**
	 * Part number only, matching findInactiveTool's filter.
	 */
	public int getFindInactiveToolCount(String partNumber) throws ServerActionException {
		return ((Integer) invoke(new Object[] {partNumber}, new Class[] {String.class})).intValue();
	}

	/**
	 * Returns one InspectionItemVO for the key, the same key type deleteInspectionItem takes.
	 */
	public InspectionItemVO getInspectionItem(InspectionItemPK pk) throws ServerActionException {
		return (InspectionItemVO) invoke(new Object[] {pk}, new Class[] {InspectionItemPK.class});
	}

	public InspectionReportVO getInspectionReport(String irNumber) throws ServerActionException {
		return (InspectionReportVO) invoke(new Object[] {irNumber}, new Class[] {String.class});
	}

	/**
	 * Takes the two filters of findInspectionReport, without paging.
	 */
	public int getInspectionReportCount(String irNumber, String oiNumber) throws ServerActionException {
		return ((Integer) invoke(new Object[] {irNumber, oiNumber}, new Class[] {String.class, String.class})).intValue();
	}

	/**
	 * The int ii is boxed as Integer with int.class in the type list; the same key shape serves
	 * deleteInspectionReportInspectMethod.
	 */
	public InspectionReportInspectMethodVO getInspectionReportInspectMethod(int ii) throws ServerActionException {
		return (InspectionReportInspectMethodVO) invoke(new Object[] {Integer.valueOf(ii)}, new Class[] {int.class});
	}

	public int getJobProcessSheetListResultsCount(String workOrderNumber) throws ServerActionException {
		return ((Integer) invoke(new Object[] {workOrderNumber}, new Class[] {String.class})).intValue();
	}

	public int getJobProcessSheetListResultsCountByLookup(String workOrderNumber) throws ServerActionException {
		return ((Integer) invoke(new Object[] {workOrderNumber}, new Class[] {String.class})).intValue();
	}

	/**
	 * Three arguments, with the boolean isTool boxed and declared boolean.class between the part
	 * key and the set id.
	 */
	public JobProcessSheetResult getJobProcessSheetResult(PartPK partPk, boolean isTool, String setId) throws ServerActionException {
		return (JobProcessSheetResult) invoke(new Object[] {partPk, Boolean.valueOf(isTool), setId}, new Class[] {PartPK.class, boolean.class, String.class});
	}

	/**
	 * Returns one request for the given string.
	 */
	public EngineeringChangeRequestVO getMECRequest(String ecrNumber) throws ServerActionException {
		return (EngineeringChangeRequestVO) invoke(new Object[] {ecrNumber}, new Class[] {String.class});
	}

	/**
	 * Input only, without the language code the list query adds.
	 */
	public int getManufacturerECRequestCountByEcrNumberLike(String input) throws ServerActionException {
		return ((Integer) invoke(new Object[] {input}, new Class[] {String.class})).intValue();
	}

	public int getManufacturerECRequestsCountByPartLike(String pn, String partType) throws ServerActionException {
		return ((Integer) invoke(new Object[] {pn, partType}, new Class[] {String.class, String.class})).intValue();
	}

	/**
	 * Returns one EngineeringChangeVO for the given string.
	 */
	public EngineeringChangeVO getManufacturerEngineeringChangeById(String ecnNumber) throws ServerActionException {
		return (EngineeringChangeVO) invoke(new Object[] {ecnNumber}, new Class[] {String.class});
	}

	public int getManufacturerEngineeringChangesCountByMecnNumberLike(String mecnRegex) throws ServerActionException {
		return ((Integer) invoke(new Object[] {mecnRegex}, new Class[] {String.class})).intValue();
	}

	public int getManufacturerEngineeringChangesCountByPart(PartPK partPK) throws ServerActionException {
		return ((Integer) invoke(new Object[] {partPK}, new Class[] {PartPK.class})).intValue();
	}

	public int getManufacturerEngineeringChangesCountByPartLike(String partNumberRegex, String partType) throws ServerActionException {
		return ((Integer) invoke(new Object[] {partNumberRegex, partType}, new Class[] {String.class, String.class})).intValue();
	}

	public int getNotApprovedOperatingInstructionsCount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * Uses the no-argument invoke and casts the reply to OIPrincipalVO.
	 */
	public OIPrincipalVO getOIPrincipal() throws ServerActionException {
		return (OIPrincipalVO) invoke();
	}

	public int getOpenManufacturerECRequestsCount() throws ServerActionException {
		return getAllCount();
	}

	public int getOpenManufacturerEngineeringChangesCount() throws ServerActionException {
		return getAllCount();
	}

	public int getOpenOperatingInstructionsCount() throws ServerActionException {
		return getAllCount();
	}

	public int getOpenPurchaseOrderItemCount() throws ServerActionException {
		return getAllCount();
	}

	public int getOpenRFCCount() throws ServerActionException {
		return getAllCount();
	}

	public int getOpenRequestForQuoteItemListResultsCount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * Search text only, matching findOpenTimeCardsByEmployeeLike's filter.
	 */
	public int getOpenTimeCardsCountByEmployeeLike(String searchText) throws ServerActionException {
		return ((Integer) invoke(new Object[] {searchText}, new Class[] {String.class})).intValue();
	}

	/**
	 * Same one-String shape as findOpenTimeCardsById, but unboxes an Integer.
	 */
	public int getOpenTimeCardsCountById(String id) throws ServerActionException {
		return ((Integer) invoke(new Object[] {id}, new Class[] {String.class})).intValue();
	}

	/**
	 * Returns one OperatingInstructionsVO for the given string.
	 */
	public OperatingInstructionsVO getOperatingInstructions(String operatingInstructionsNumber) throws ServerActionException {
		return (OperatingInstructionsVO) invoke(new Object[] {operatingInstructionsNumber}, new Class[] {String.class});
	}

	/**
	 * Takes the nine filters of findOperatingInstructions in the same order, without paging.
	 */
	public int getOperatingInstructionsCount(String oiNumber, String woAndItemNumber, String type, String responsibility, String project, String serial, String staff, String status, String irNumber) throws ServerActionException {
		return ((Integer) invoke(new Object[] {oiNumber, woAndItemNumber, type, responsibility, project, serial, staff, status, irNumber}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class})).intValue();
	}

	/**
	 * Int-keyed get; the same key shape serves deleteOperatingInstructionsInspectStandard.
	 */
	public OperatingInstructionsInspectStandardVO getOperatingInstructionsInspectStandard(int ii) throws ServerActionException {
		return (OperatingInstructionsInspectStandardVO) invoke(new Object[] {Integer.valueOf(ii)}, new Class[] {int.class});
	}

	public OperatingInstructionsManualVO getOperatingInstructionsManual(int ii) throws ServerActionException {
		return (OperatingInstructionsManualVO) invoke(new Object[] {Integer.valueOf(ii)}, new Class[] {int.class});
	}

	public OperatingInstructionsTypeVO getOperatingInstructionsType(int ii) throws ServerActionException {
		return (OperatingInstructionsTypeVO) invoke(new Object[] {Integer.valueOf(ii)}, new Class[] {int.class});
	}

	/**
	 * Takes the three filters of findOperatingInstructionsUserStatistical, without paging.
	 */
	public int getOperatingInstructionsUserStatisticalCount(String staff, String type, String responsibility) throws ServerActionException {
		return ((Integer) invoke(new Object[] {staff, type, responsibility}, new Class[] {String.class, String.class, String.class})).intValue();
	}

	public OperatingOutputFileTypeVO getOperatingOutputFileType(int ii) throws ServerActionException {
		return (OperatingOutputFileTypeVO) invoke(new Object[] {Integer.valueOf(ii)}, new Class[] {int.class});
	}

	public int getPastDuePurchaseOrderItemCount() throws ServerActionException {
		return getAllCount();
	}

	public int getPastDueRFCCount() throws ServerActionException {
		return getAllCount();
	}

	public int getPausedOperatingInstructionsCount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * Returns one PurchaseOrderVO for the order number string.
	 */
	public PurchaseOrderVO getPurchaseOrderByPoNumber(String poNumber) throws ServerActionException {
		return (PurchaseOrderVO) invoke(new Object[] {poNumber}, new Class[] {String.class});
	}

	public int getPurchaseOrderCheckListResultsCount(String searchText) throws ServerActionException {
		return ((Integer) invoke(new Object[] {searchText}, new Class[] {String.class})).intValue();
	}

	public int getPurchaseOrderCountByPoNumber(String input) throws ServerActionException {
		return ((Integer) invoke(new Object[] {input}, new Class[] {String.class})).intValue();
	}

	/**
	 * Fifteen arguments, the filters of findPurchaseOrderItemByDate without paging; the Date pair
	 * sits at positions one and two.
	 */
	public int getPurchaseOrderItemCountByDate(String dateType, Date fromDate, Date toDate, String status, String partNumber, String partType, String shipTo, String vendorID, String project, String requester, String buyer, String currency, String relatedDoc, String accountNumber, String companyUnit) throws ServerActionException {
		return ((Integer) invoke(new Object[] {dateType, fromDate, toDate, status, partNumber, partType, shipTo, vendorID, project, requester, buyer, currency, relatedDoc, accountNumber, companyUnit}, new Class[] {String.class, Date.class, Date.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class})).intValue();
	}

	public int getPurchaseOrderItemCountByPartPk(PartPK pk) throws ServerActionException {
		return ((Integer) invoke(new Object[] {pk}, new Class[] {PartPK.class})).intValue();
	}

	/**
	 * Takes the wrapper Long and declares Long.class, so a null ii reaches the helper without
	 * unboxing.
	 */
	public PurchaseOrderVO getPurchaseOrderWithOrderApplyByID(Long ii) throws ServerActionException {
		return (PurchaseOrderVO) invoke(new Object[] {ii}, new Class[] {Long.class});
	}

	public int getRFCCountByRFC(String searchText) throws ServerActionException {
		return ((Integer) invoke(new Object[] {searchText}, new Class[] {String.class})).intValue();
	}

	public RequestForQuoteVO getRequestForQuoteByRfqNumber(String rfqNumber) throws ServerActionException {
		return (RequestForQuoteVO) invoke(new Object[] {rfqNumber}, new Class[] {String.class});
	}

	public int getRequestForQuoteItemListResultsCountByPartNumberLike(String searchText, String partType) throws ServerActionException {
		return ((Integer) invoke(new Object[] {searchText, partType}, new Class[] {String.class, String.class})).intValue();
	}

	public int getRequestForQuoteListResultsCountByRfqNumber(String input) throws ServerActionException {
		return ((Integer) invoke(new Object[] {input}, new Class[] {String.class})).intValue();
	}

	public int getRequestInspectionOperatingInstructionsCount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * Returns a collection with no paging ints for the purchase order number.
	 */
	public Collection<RtvShipperItemListResult> getRtvShipperByPoNumber(String purchaseOrderNumber) throws ServerActionException {
		return (Collection<RtvShipperItemListResult>) invoke(new Object[] {purchaseOrderNumber}, new Class[] {String.class});
	}

	/**
	 * Returns an int count from the five filters of findTimeCardsByProperies, despite the missing
	 * Count in its name.
	 */
	public int getTimeCardsByProperies(String employeeId, String workingTeam, String workOrderNumber, String vendorID, String workCenter) throws ServerActionException {
		return ((Integer) invoke(new Object[] {employeeId, workingTeam, workOrderNumber, vendorID, workCenter}, new Class[] {String.class, String.class, String.class, String.class, String.class})).intValue();
	}

	/**
	 * Returns an int for the search text, matching findTimeCardsByVendorId's filter.
	 */
	public int getTimeCardsByVendorId(String searchText) throws ServerActionException {
		return ((Integer) invoke(new Object[] {searchText}, new Class[] {String.class})).intValue();
	}

	public int getTimeCardsCountByWO(String input) throws ServerActionException {
		return ((Integer) invoke(new Object[] {input}, new Class[] {String.class})).intValue();
	}

	/**
	 * Returns one ToolBasicInfo for the part key.
	 */
	public ToolBasicInfo getToolBasicInfo(PartPK pk) throws ServerActionException {
		return (ToolBasicInfo) invoke(new Object[] {pk}, new Class[] {PartPK.class});
	}

	/**
	 * Returns one ToolVO for the part key, the same type addTool and updateTool return.
	 */
	public ToolVO getToolByPk(PartPK pk) throws ServerActionException {
		return (ToolVO) invoke(new Object[] {pk}, new Class[] {PartPK.class});
	}

	public int getToolCalibrationsByPartCount(PartPK pk) throws ServerActionException {
		return ((Integer) invoke(new Object[] {pk}, new Class[] {PartPK.class})).intValue();
	}

	/**
	 * Returns one ToolInventoryVO for the part key.
	 */
	public ToolInventoryVO getToolInventoryByPk(PartPK pk) throws ServerActionException {
		return (ToolInventoryVO) invoke(new Object[] {pk}, new Class[] {PartPK.class});
	}

	/**
	 * Returns one ToolListVO for the bill key.
	 */
	public ToolListVO getToolList(BillPK pk) throws ServerActionException {
		return (ToolListVO) invoke(new Object[] {pk}, new Class[] {BillPK.class});
	}

	/**
	 * Takes search text and bill type, without the language code the list query adds.
	 */
	public int getToolListsCountByBillNumberLike(String searchText, String billType) throws ServerActionException {
		return ((Integer) invoke(new Object[] {searchText, billType}, new Class[] {String.class, String.class})).intValue();
	}

	/**
	 * Returns a ToolWithOnhandsVO, the same type updateToolWithOnhands sends back.
	 */
	public ToolWithOnhandsVO getToolOnhands(PartPK pk) throws ServerActionException {
		return (ToolWithOnhandsVO) invoke(new Object[] {pk}, new Class[] {PartPK.class});
	}

	public int getToolsCountByDescriptionInside(String input) throws ServerActionException {
		return ((Integer) invoke(new Object[] {input}, new Class[] {String.class})).intValue();
	}

	public int getToolsCountByDescriptionStart(String input) throws ServerActionException {
		return ((Integer) invoke(new Object[] {input}, new Class[] {String.class})).intValue();
	}

	public int getToolsCountByManufacturerId(String input) throws ServerActionException {
		return ((Integer) invoke(new Object[] {input}, new Class[] {String.class})).intValue();
	}

	public int getToolsCountByManufacturerPn(String searchText) throws ServerActionException {
		return ((Integer) invoke(new Object[] {searchText}, new Class[] {String.class})).intValue();
	}

	/**
	 * Uses the no-argument invoke and unboxes its reply, rather than calling getAllCount like the
	 * other paging-only counts.
	 */
	public int getToolsCountByOnHold() throws ServerActionException {
		return ((Integer) invoke()).intValue();
	}

	/**
	 * Takes the three filters of findToolsByToolLike in the same order.
	 */
	public int getToolsCountByToolLike(String partNumber, String description, String partType) throws ServerActionException {
		return ((Integer) invoke(new Object[] {partNumber, description, partType}, new Class[] {String.class, String.class, String.class})).intValue();
	}

	public int getToolsWithDrawingCount() throws ServerActionException {
		return getAllCount();
	}

	public int getToolsWithToolListCount() throws ServerActionException {
		return getAllCount();
	}

	public int getToolsWithWICount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * Two strings in, a collection of WorkCenterAgent out, with no paging; the parameter is named
	 * deparment.
	 */
	public Collection<WorkCenterAgent> getWCLoadIDs(String wcLike, String deparment) throws ServerActionException {
		return (Collection<WorkCenterAgent>) invoke(new Object[] {wcLike, deparment}, new Class[] {String.class, String.class});
	}

	/**
	 * Sends a WorkCenterOnDateAgent and casts the reply to WCLoadOnDateResult.
	 */
	public WCLoadOnDateResult getWCLoadOnDate(WorkCenterOnDateAgent agent) throws ServerActionException {
		return (WCLoadOnDateResult) invoke(new Object[] {agent}, new Class[] {WorkCenterOnDateAgent.class});
	}

	/**
	 * Count for the one-String list overload.
	 */
	public int getWoItemWorkInstructionListResultsCount(String workOrderNumber) throws ServerActionException {
		return ((Integer) invoke(new Object[] {workOrderNumber}, new Class[] {String.class})).intValue();
	}

	/**
	 * Count for the date-range list overload; the two Dates are sent in from-to order.
	 */
	public int getWoItemWorkInstructionListResultsCount(Date fromDate, Date toDate) throws ServerActionException {
		return ((Integer) invoke(new Object[] {fromDate, toDate}, new Class[] {Date.class, Date.class})).intValue();
	}

	/**
	 * The primitive long is boxed with Long.valueOf and declared long.class, so a zero time is
	 * sent as the value 0L, never as null.
	 */
	public WorkCalendarVO getWorkCalendarByPK(long time) throws ServerActionException {
		return (WorkCalendarVO) invoke(new Object[] {Long.valueOf(time)}, new Class[] {long.class});
	}

	/**
	 * One-argument overload; the two-argument form below adds a boxed boolean declared
	 * boolean.class.
	 */
	public WorkCenterVO getWorkCenterById(String workCenterId) throws ServerActionException {
		return (WorkCenterVO) invoke(new Object[] {workCenterId}, new Class[] {String.class});
	}

	/**
	 * The withItems flag is boxed, and the type list {String.class, boolean.class} tells this
	 * overload apart from the one-String form.
	 */
	public WorkCenterVO getWorkCenterById(String wcNumber, boolean withItems) throws ServerActionException {
		return (WorkCenterVO) invoke(new Object[] {wcNumber, Boolean.valueOf(withItems)}, new Class[] {String.class, boolean.class});
	}

	/**
	 * Returns an int, not a WorkCenterVO; it is the count for the three-argument
	 * findWorkCenterByWcNumber.
	 */
	public int getWorkCenterByWcNumber(String workCenterId) throws ServerActionException {
		return ((Integer) invoke(new Object[] {workCenterId}, new Class[] {String.class})).intValue();
	}

	/**
	 * Count for the five-argument findWorkCenterByWcNumber, taking its three string filters.
	 */
	public int getWorkCenterByWcNumber(String workCenterId, String description, String workCenterSearchType) throws ServerActionException {
		return ((Integer) invoke(new Object[] {workCenterId, description, workCenterSearchType}, new Class[] {String.class, String.class, String.class})).intValue();
	}

	/**
	 * Sends a WCLoadAgent and returns an unpaged collection of load results.
	 */
	public Collection<WorkCenterLoadListResult> getWorkCenterLoadListResult(WCLoadAgent agent) throws ServerActionException {
		return (Collection<WorkCenterLoadListResult>) invoke(new Object[] {agent}, new Class[] {WCLoadAgent.class});
	}

	/**
	 * Takes the same WorkCenterLoadAgent as findWorkCenterLoadResults, without paging.
	 */
	public int getWorkCenterLoadResultsCount(WorkCenterLoadAgent loadAgent) throws ServerActionException {
		return ((Integer) invoke(new Object[] {loadAgent}, new Class[] {WorkCenterLoadAgent.class})).intValue();
	}

	public int getWorkCenterRunTimeListResultsCount(WorkCenterRunTimeAgent agent) throws ServerActionException {
		return ((Integer) invoke(new Object[] {agent}, new Class[] {WorkCenterRunTimeAgent.class})).intValue();
	}

	/**
	 * Returns one approval for the employee id, whereas findWorkInstructionApprovalByEmployeeID
	 * pages through a collection.
	 */
	public WorkInstructionApprovalVO getWorkInstructionApprovalByEmployeeID(String employeeId) throws ServerActionException {
		return (WorkInstructionApprovalVO) invoke(new Object[] {employeeId}, new Class[] {String.class});
	}

	public int getWorkInstructionApprovalByEmployeeIDCount(String employeeID) throws ServerActionException {
		return ((Integer) invoke(new Object[] {employeeID}, new Class[] {String.class})).intValue();
	}

	/**
	 * The BB2Part goes first and the set id second; getWorkInstructionSummaryResult uses the same
	 * argument shape.
	 */
	public WorkInstructionVO getWorkInstructionByPart(BB2Part bb2Part, String setId) throws ServerActionException {
		return (WorkInstructionVO) invoke(new Object[] {bb2Part, setId}, new Class[] {BB2Part.class, String.class});
	}

	public WorkInstructionVO getWorkInstructionByPk(WorkInstructionPK pk) throws ServerActionException {
		return (WorkInstructionVO) invoke(new Object[] {pk}, new Class[] {WorkInstructionPK.class});
	}

	public int getWorkInstructionCountByAuthor(String input) throws ServerActionException {
		return ((Integer) invoke(new Object[] {input}, new Class[] {String.class})).intValue();
	}

	public int getWorkInstructionSeqCountByWorkCenter(String searchText) throws ServerActionException {
		return ((Integer) invoke(new Object[] {searchText}, new Class[] {String.class})).intValue();
	}

	/**
	 * No-argument invoke unboxed to int, serving as the count for findWorkInstructionSeqOnHold.
	 */
	public int getWorkInstructionSeqCountOnHold() throws ServerActionException {
		return ((Integer) invoke()).intValue();
	}

	public int getWorkInstructionSeqWithZeroEstHoursCount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * Same {BB2Part, String} arrays as getWorkInstructionByPart, with the reply cast to
	 * WorkInstructionSummaryResult.
	 */
	public WorkInstructionSummaryResult getWorkInstructionSummaryResult(BB2Part part, String setId) throws ServerActionException {
		return (WorkInstructionSummaryResult) invoke(new Object[] {part, setId}, new Class[] {BB2Part.class, String.class});
	}

	/**
	 * accurateToPart comes second here, but last in the nine-argument
	 * findWorkInstructionsByPartLike; both booleans are boxed and declared boolean.class.
	 */
	public int getWorkInstructionsCountByPartLike(String partNumber, boolean accurateToPart, String partType, String partFrom, String setID, String status, boolean revMismath) throws ServerActionException {
		return ((Integer) invoke(new Object[] {partNumber, Boolean.valueOf(accurateToPart), partType, partFrom, setID, status, Boolean.valueOf(revMismath)}, new Class[] {String.class, boolean.class, String.class, String.class, String.class, String.class, boolean.class})).intValue();
	}

	/**
	 * Casts the reply to List rather than Collection, so the helper must return a List
	 * implementation.
	 */
	public List<WorkOrderItemWCLoadResult> getWorkOrderItemWCLoadResults(WorkCenterAgent agent) throws ServerActionException {
		return (List<WorkOrderItemWCLoadResult>) invoke(new Object[] {agent}, new Class[] {WorkCenterAgent.class});
	}

	/**
	 * The quantity is sent as a BigDecimal object with no boxing, and a null quantity passes
	 * through unchanged.
	 */
	public PurchaseWorkSheetItemWithRelatedInfoResult initPurchaseWorkSheetItemForTool(PurchaseWorkSheetPK pk, String itemNumber, PartPK partPK, BigDecimal quantity) throws ServerActionException {
		return (PurchaseWorkSheetItemWithRelatedInfoResult) invoke(new Object[] {pk, itemNumber, partPK, quantity}, new Class[] {PurchaseWorkSheetPK.class, String.class, PartPK.class, BigDecimal.class});
	}

	/**
	 * Five arguments in the order request number, item number, part key, quantity, language.
	 */
	public RequestForQuoteItemVO initRequestForQuoteItemForTool(String requestForQuoteNumber, String requestForQuoteItemNumber, PartPK partPK, BigDecimal quantity, String language) throws ServerActionException {
		return (RequestForQuoteItemVO) invoke(new Object[] {requestForQuoteNumber, requestForQuoteItemNumber, partPK, quantity, language}, new Class[] {String.class, String.class, PartPK.class, BigDecimal.class, String.class});
	}

	/**
	 * The reply must be a non-null Boolean: the cast fails on another type, and booleanValue
	 * throws NullPointerException on null. The same holds for every is-method below.
	 */
	public boolean isOperatingInstructionsExist(String oiNumber) throws ServerActionException {
		return ((Boolean) invoke(new Object[] {oiNumber}, new Class[] {String.class})).booleanValue();
	}

	public boolean isPurchaseOrderExistent(String purchaseOrderNumber) throws ServerActionException {
		return ((Boolean) invoke(new Object[] {purchaseOrderNumber}, new Class[] {String.class})).booleanValue();
	}

	/**
	 * Keyed by PurchaseOrderItemPK, whereas isPurchaseOrderExistent takes a plain order number.
	 */
	public boolean isPurchaseOrderItemExistent(PurchaseOrderItemPK pk) throws ServerActionException {
		return ((Boolean) invoke(new Object[] {pk}, new Class[] {PurchaseOrderItemPK.class})).booleanValue();
	}

	public boolean isToolExistent(PartPK pk) throws ServerActionException {
		return ((Boolean) invoke(new Object[] {pk}, new Class[] {PartPK.class})).booleanValue();
	}

	public boolean isToolListExistent(BillPK pk) throws ServerActionException {
		return ((Boolean) invoke(new Object[] {pk}, new Class[] {BillPK.class})).booleanValue();
	}

	public boolean isWorkCenterExist(String workCenter) throws ServerActionException {
		return ((Boolean) invoke(new Object[] {workCenter}, new Class[] {String.class})).booleanValue();
	}

	/**
	 * The parameter is named oldPk but is sent as the only argument with WorkInstructionPK.class.
	 */
	public boolean isWorkInstructionExist(WorkInstructionPK oldPk) throws ServerActionException {
		return ((Boolean) invoke(new Object[] {oldPk}, new Class[] {WorkInstructionPK.class})).booleanValue();
	}

	/**
	 * The generic list is declared as ArrayList.class, because erasure leaves no element type in a
	 * Class object; the reply is discarded.
	 */
	public void logOffTimeCard(ArrayList<WorkOrderTimeCardVO> removeData) throws ServerActionException {
		invoke(new Object[] {removeData}, new Class[] {ArrayList.class});
	}

	public void pauseOperatingInstructions(OperatingInstructionsVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {OperatingInstructionsVO.class});
	}

	/**
	 * Two strings, the instruction number first and the sign value second.
	 */
	public void reverseRelatedInspectorSign(String operatingInstructionsNumber, String relatedInspectorSign) throws ServerActionException {
		invoke(new Object[] {operatingInstructionsNumber, relatedInspectorSign}, new Class[] {String.class, String.class});
	}

	/**
	 * One-String form, unlike the two reverse methods that also send a sign value.
	 */
	public void reverseResultSign(String operatingInstructionsNumber) throws ServerActionException {
		invoke(new Object[] {operatingInstructionsNumber}, new Class[] {String.class});
	}

	public void reverseStaffSign(String operatingInstructionsNumber, String staffSign) throws ServerActionException {
		invoke(new Object[] {operatingInstructionsNumber, staffSign}, new Class[] {String.class, String.class});
	}

	/**
	 * Sends a WorkInstructionVO and discards the reply, unlike updateWorkInstruction, which
	 * returns a WorkInstructionPK.
	 */
	public void updateDefaultStatus(WorkInstructionVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {WorkInstructionVO.class});
	}

	/**
	 * Unlike most update methods, this one returns the helper's reply, cast to EquipmentVO.
	 */
	public EquipmentVO updateEquipment(EquipmentVO vo) throws ServerActionException {
		return (EquipmentVO) invoke(new Object[] {vo}, new Class[] {EquipmentVO.class});
	}

	/**
	 * The inactive flag is boxed and declared boolean.class after the part key.
	 */
	public void updateInactiveTool(PartPK pk, boolean inactive) throws ServerActionException {
		invoke(new Object[] {pk, Boolean.valueOf(inactive)}, new Class[] {PartPK.class, boolean.class});
	}

	public void updateInspectionItem(InspectionItemVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {InspectionItemVO.class});
	}

	public void updateInspectionReport(InspectionReportVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {InspectionReportVO.class});
	}

	public void updateInspectionReportInspectMethod(InspectionReportInspectMethodVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {InspectionReportInspectMethodVO.class});
	}

	/**
	 * Returns the reply as an EngineeringChangeRequestVO rather than discarding it.
	 */
	public EngineeringChangeRequestVO updateManufacturerECRequest(EngineeringChangeRequestVO vo) throws ServerActionException {
		return (EngineeringChangeRequestVO) invoke(new Object[] {vo}, new Class[] {EngineeringChangeRequestVO.class});
	}

	public void updateOIPrincipal(OIPrincipalVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {OIPrincipalVO.class});
	}

	public void updateOperatingInstructions(OperatingInstructionsVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {OperatingInstructionsVO.class});
	}

	public void updateOperatingInstructionsInspectStandard(OperatingInstructionsInspectStandardVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {OperatingInstructionsInspectStandardVO.class});
	}

	public void updateOperatingInstructionsManual(OperatingInstructionsManualVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {OperatingInstructionsManualVO.class});
	}

	public void updateOperatingInstructionsType(OperatingInstructionsTypeVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {OperatingInstructionsTypeVO.class});
	}

	public void updateOperatingOutputFileType(OperatingOutputFileTypeVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {OperatingOutputFileTypeVO.class});
	}

	/**
	 * Returns the reply as a String, not as a PurchaseOrderVO; a null reply comes back as null.
	 */
	public String updatePurchaseOrder(PurchaseOrderVO vo) throws ServerActionException {
		return (String) invoke(new Object[] {vo}, new Class[] {PurchaseOrderVO.class});
	}

	/**
	 * Returns the reply cast to WorkInstructionRequestForChangeVO.
	 */
	public WorkInstructionRequestForChangeVO updateRFC(WorkInstructionRequestForChangeVO vo) throws ServerActionException {
		return (WorkInstructionRequestForChangeVO) invoke(new Object[] {vo}, new Class[] {WorkInstructionRequestForChangeVO.class});
	}

	public void updateRequestForQuote(RequestForQuoteVO requestForQuoteVO) throws ServerActionException {
		invoke(new Object[] {requestForQuoteVO}, new Class[] {RequestForQuoteVO.class});
	}

	/**
	 * Takes a raw ArrayList, so element types are unchecked; the type list says ArrayList.class,
	 * as in logOffTimeCard.
	 */
	public void updateTimeCard(ArrayList arrayList) throws ServerActionException {
		invoke(new Object[] {arrayList}, new Class[] {ArrayList.class});
	}

	public ToolVO updateTool(ToolVO vo) throws ServerActionException {
		return (ToolVO) invoke(new Object[] {vo}, new Class[] {ToolVO.class});
	}

	/**
	 * A raw list first, then the part key; both are sent as objects with no boxing.
	 */
	public void updateToolCalibration(ArrayList allObjectToList, PartPK pk) throws ServerActionException {
		invoke(new Object[] {allObjectToList, pk}, new Class[] {ArrayList.class, PartPK.class});
	}

	public void updateToolList(ToolListVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {ToolListVO.class});
	}

	public void updateToolWithOnhands(ToolWithOnhandsVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {ToolWithOnhandsVO.class});
	}

	/**
	 * The parameter is named vO and sent as the only argument; the reply is discarded.
	 */
	public void updateWorkCalendar(WorkCalendarVO vO) throws ServerActionException {
		invoke(new Object[] {vO}, new Class[] {WorkCalendarVO.class});
	}

	public void updateWorkCenter(WorkCenterVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {WorkCenterVO.class});
	}

	/**
	 * Returns a WorkInstructionPK, not the updated value object.
	 */
	public WorkInstructionPK updateWorkInstruction(WorkInstructionVO vo) throws ServerActionException {
		return (WorkInstructionPK) invoke(new Object[] {vo}, new Class[] {WorkInstructionVO.class});
	}

	/**
	 * Returns the reply cast to WorkInstructionApprovalVO.
	 */
	public WorkInstructionApprovalVO updateWorkInstructionApproval(WorkInstructionApprovalVO vo) throws ServerActionException {
		return (WorkInstructionApprovalVO) invoke(new Object[] {vo}, new Class[] {WorkInstructionApprovalVO.class});
	}

	/**
	 * Returns a collection of OnloanDocumentVO from a single MiscDocAgent.
	 */
	public Collection<OnloanDocumentVO> uploadOrUpdateOnloanDoc(MiscDocAgent agent) throws ServerActionException {
		return (Collection<OnloanDocumentVO>) invoke(new Object[] {agent}, new Class[] {MiscDocAgent.class});
	}

	/**
	 * Returns a collection of WorkInstructionDocumentVO, the element type
	 * findWorkInstructionDocInfo also returns.
	 */
	public Collection<WorkInstructionDocumentVO> uploadWorkInstructionDocument(MiscDocAgent agent) throws ServerActionException {
		return (Collection<WorkInstructionDocumentVO>) invoke(new Object[] {agent}, new Class[] {MiscDocAgent.class});
	}

	/**
	 * Returns a single WorkInstructionPictureVO rather than a collection, unlike the document
	 * upload above.
	 */
	public WorkInstructionPictureVO uploadWorkInstructionPicture(MiscDocAgent agent) throws ServerActionException {
		return (WorkInstructionPictureVO) invoke(new Object[] {agent}, new Class[] {MiscDocAgent.class});
	}
}
