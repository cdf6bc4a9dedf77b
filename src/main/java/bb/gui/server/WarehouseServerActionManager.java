/*
 * Exposes the warehouse operations as typed Java methods. Each method packs its arguments into an
 * Object array with a parallel Class array and passes both to the inherited invoke, or uses
 * findAllObjects or getAllCount when it has only a paging pair or no arguments. Primitive
 * parameters are boxed for the Object array, while the Class array keeps the primitive type.
 * Results are cast back to the declared return type, and int or boolean results are unboxed. Apart
 * from the one shared instance reached through getInstance, the class keeps no state, so its
 * methods impose no call order on each other. Many listing methods have a count partner that takes
 * the same filters without the trailing int pair, and some also have a total partner.
 */
package bb.gui.server;

import bb.common.AddPhysicalInventoryAgent;
import bb.common.BB2DoubleCost;
import bb.common.BB2Part;
import bb.common.BB2PartInSipItemResult;
import bb.common.BB2PartInventoryResult;
import bb.common.BB2PartTotalInQADetailResult;
import bb.common.BB2PartTotalInSTODetailResult;
import bb.common.BB2PartTotalInSipDetailResult;
import bb.common.BB2PartTotalInSitDetailResult;
import bb.common.BB2PartTotalInWipDetailResult;
import bb.common.BB2PartTotalOndemandDetailResult;
import bb.common.BB2PartTotalOnhandDetailResult;
import bb.common.BB2PartTotalOnloanDetailResult;
import bb.common.BB2PartTotalOnorderDetailResult;
import bb.common.BillPK;
import bb.common.BomPickListResult;
import bb.common.CurrencyVO;
import bb.common.CycleCountAgent;
import bb.common.CycleCountListResult;
import bb.common.CycleCountListTotalResult;
import bb.common.DepartmentLocationForBackflushVO;
import bb.common.DisassembleWorkOrderIssuingResult;
import bb.common.DisassembleWorkOrderItemPK;
import bb.common.DisassembleWorkOrderReceivingResult;
import bb.common.InventoryAdjustmentDetailResult;
import bb.common.InventoryAdjustmentListResult;
import bb.common.InventoryAdjustmentVO;
import bb.common.InventoryAuditReportResult;
import bb.common.InventoryMonthReport;
import bb.common.InventoryNotUsedTotal;
import bb.common.InventoryTotalCostResult;
import bb.common.InventoryTotalResult;
import bb.common.IssuingResult;
import bb.common.LabelTemplateVO;
import bb.common.LnShipperItemListResult;
import bb.common.MyPrintListVO;
import bb.common.NonproductivePickingApprovalVO;
import bb.common.NonproductivePickingItemIssuedListResult;
import bb.common.NonproductivePickingItemVO;
import bb.common.NonproductivePickingTypeVO;
import bb.common.NonproductivePickingVO;
import bb.common.OnLoanItemVO;
import bb.common.OnLoanVO;
import bb.common.OnloanReceiverItemListResult;
import bb.common.OnloanReceiverListResult;
import bb.common.OnloanReceiverVO;
import bb.common.OnloanReviewVO;
import bb.common.OnloanShipperVO;
import bb.common.PackingBoxItemPK;
import bb.common.PackingBoxPK;
import bb.common.PackingBoxSalesOrderItemAgent;
import bb.common.PackingBoxVO;
import bb.common.PackingBoxesResult;
import bb.common.PartClassVO;
import bb.common.PartIssueTotalResult;
import bb.common.PartOnhandPK;
import bb.common.PartOnhandResult;
import bb.common.PartOnhandVO;
import bb.common.PartPK;
import bb.common.PartReceivedListResult;
import bb.common.PartWithQAQtyListResult;
import bb.common.PartWithSITQtyListResult;
import bb.common.PartWithSipQtyListResult;
import bb.common.PhysicalInventoryListTotalResult;
import bb.common.ProformaInvoiceListResult;
import bb.common.ProformaInvoiceVO;
import bb.common.PurchaseOrderItemPK;
import bb.common.RMAReceiverListResult;
import bb.common.RMAReceiverVO;
import bb.common.ReceiverAgent;
import bb.common.ReceiverVO;
import bb.common.ReceivingResult;
import bb.common.RtvShipperVO;
import bb.common.SalesOrderItemPK;
import bb.common.ShipperAgent;
import bb.common.ShipperItemPK;
import bb.common.ShipperItemVO;
import bb.common.ShipperVO;
import bb.common.ShippingResult;
import bb.common.SoPickListResult;
import bb.common.StockTransactionPartInfoResult;
import bb.common.SwapReceiverItemListResult;
import bb.common.SwapReceiverListResult;
import bb.common.SwapReceiverVO;
import bb.common.SwapShipperItemListResult;
import bb.common.SwapShipperVO;
import bb.common.TakeCycleCountAgent;
import bb.common.ToolOnhandVO;
import bb.common.TotalByDateResult;
import bb.common.TransferOrderApprovalVO;
import bb.common.TransferOrderItemVO;
import bb.common.TransferOrderVO;
import bb.common.TransferReceiverItemListResult;
import bb.common.TransferReceiverListResult;
import bb.common.TransferReceiverVO;
import bb.common.TransferShipperItemListResult;
import bb.common.TransferShipperListResult;
import bb.common.TransferShipperVO;
import bb.common.UpdatePhysicalInventoryAgent;
import bb.common.VendorPartPK;
import bb.common.VendorPartVO;
import bb.common.WarehouseVO;
import bb.common.WoItemPickListResult;
import bb.common.WorkOrderItemPK;
import bb.gui.ServerActionException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import bb.common.AuditOnDemandResult;
import bb.common.AuditPartInQAResult;
import bb.common.CycleCountStatusVO;
import bb.common.DWOIssueDetail;
import bb.common.DisassembleWorkOrderItemListResult;
import bb.common.HighUsagePartResult;
import bb.common.HistoricalInventoryVO;
import bb.common.InSipAudittListResult;
import bb.common.InventoryCycleResult;
import bb.common.InventoryListResult;
import bb.common.InventoryNotUsedInMonthsResult;
import bb.common.InventoryReportListResult;
import bb.common.LnShipperListResult;
import bb.common.LocationResult;
import bb.common.LogInventoryListResult;
import bb.common.NonproductivePickingItemResult;
import bb.common.OnLoanItemListResult;
import bb.common.OnLoanListResult;
import bb.common.POReceiverItemListResult;
import bb.common.PackingBoxItemListResult;
import bb.common.PackingBoxSalesOrderItemResult;
import bb.common.PartClassInfoResult;
import bb.common.PartCostVarianceListResult;
import bb.common.PartInWipForIDListResult;
import bb.common.PartIssuedListResult;
import bb.common.PartWithExcessiveInventoryListResult;
import bb.common.PartWithOnLoanQtyListResult;
import bb.common.PartWithQtyListResult;
import bb.common.PartWithSTOQtyListResult;
import bb.common.PartWithWipQtyListResult;
import bb.common.PartWithoutLocateResult;
import bb.common.PhysicalInventoryListResult;
import bb.common.PhysicalInventoryStatusVO;
import bb.common.ProformaInvoiceItemListResult;
import bb.common.RMAReceiverItemListResult;
import bb.common.ReceiverInfoVO;
import bb.common.RtvShipperItemListResult;
import bb.common.RtvShipperListResult;
import bb.common.SalesOrderShipDateListResult;
import bb.common.ShipperItemListResult;
import bb.common.ShipperListResult;
import bb.common.SwapOrderListResult;
import bb.common.SwapShipperListResult;
import bb.common.TransferOrderItemListResult;
import bb.common.TransferOrderListResult;
import bb.common.WOReceiverDetail;
import bb.common.StockTransactionAdjustmentResult;
import bb.common.StockTransactionPOReceiverResult;
import bb.common.StockTransactionSOShipperResult;
import bb.common.StockTransactionWOReceiverResult;
import bb.common.StockTransactionWOShipperResult;

/**
 * Client-side facade for the warehouse operations: each method hands its arguments to a helper
 * inherited from AbstractServerActionManager, which names the server action after the calling
 * method, and returns that helper's result.
 */
public class WarehouseServerActionManager extends AbstractServerActionManager {

	/**
	 * Keeps the single instance in a nested class, so it is built only when the JVM first
	 * initializes this holder; loading WarehouseServerActionManager on its own does not create it.
	 */
	static class WarehouseServerActionManagerHolder {
		/**
		 * Created during the holder's class initialization, which the JVM runs once even when
		 * several threads reach getInstance together, so every caller gets this same object.
		 */
		static WarehouseServerActionManager instance = new WarehouseServerActionManager();
	}

	/**
	 * Returns the same object on every call. The first read of the holder's static field triggers
	 * the one-time construction, and later calls only read the field.
	 */
	public static WarehouseServerActionManager getInstance() {
		return WarehouseServerActionManagerHolder.instance;
	}

	/**
	 * Overrides the superclass hook with a fixed literal, so the value never depends on instance
	 * state or on which method of this class is running.
	 */
	@Override
	protected String getModuleName() {
		return "WareHouseAccess";
	}

	/**
	 * Packs vo, part and quantity in declared order. The Class array lists the declared parameter
	 * types, not the runtime classes, so a subclass of BB2Part is still described as BB2Part. The
	 * cast lets a null result through and throws ClassCastException for any other type.
	 */
	public NonproductivePickingItemVO InitNonproductivePickingItem(NonproductivePickingVO vo, BB2Part part, BigDecimal quantity) throws ServerActionException {
		return (NonproductivePickingItemVO) invoke(new Object[] {vo, part, quantity}, new Class[] {NonproductivePickingVO.class, BB2Part.class, BigDecimal.class});
	}

	/**
	 * Sends the same single AddPhysicalInventoryAgent argument and the same one-entry Class array
	 * as addPhysicalInventory, so the two calls differ only in method name.
	 */
	public void addCycleCount(AddPhysicalInventoryAgent agent) throws ServerActionException {
		// The value returned by invoke is discarded, so a void caller learns of failure only
		// through ServerActionException or a runtime exception.
		invoke(new Object[] {agent}, new Class[] {AddPhysicalInventoryAgent.class});
	}

	/**
	 * Passes the VO exactly as given, with no null check here;
	 * updateDepartmentLocationForBackflush takes the same single argument type.
	 */
	public void addDepartmentLocationForBackflush(DepartmentLocationForBackflushVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {DepartmentLocationForBackflushVO.class});
	}

	/**
	 * Returns whatever LabelTemplateVO invoke hands back, which may be a different object from the
	 * vo that was passed in; callers that need any server-side changes should keep the returned
	 * value.
	 */
	public LabelTemplateVO addLabelTemplate(LabelTemplateVO vo) throws ServerActionException {
		return (LabelTemplateVO) invoke(new Object[] {vo}, new Class[] {LabelTemplateVO.class});
	}

	/**
	 * Three arguments in the order part, location, warehouse. The two String entries are told
	 * apart only by position, so swapping location and warehouse at a call site still compiles but
	 * sends them reversed.
	 */
	public void addNewLocation(BB2Part part, String location, String warehouse) throws ServerActionException {
		invoke(new Object[] {part, location, warehouse}, new Class[] {BB2Part.class, String.class, String.class});
	}

	/**
	 * Takes a NonproductivePickingVO and casts the result back to the same type; a null result is
	 * returned as null.
	 */
	public NonproductivePickingVO addNonproductivePicking(NonproductivePickingVO vo) throws ServerActionException {
		return (NonproductivePickingVO) invoke(new Object[] {vo}, new Class[] {NonproductivePickingVO.class});
	}

	/**
	 * Sends only the employee id string and gets back a full NonproductivePickingApprovalVO, so
	 * the fields of the returned object are not built by this client code.
	 */
	public NonproductivePickingApprovalVO addNonproductivePickingApproval(String empId) throws ServerActionException {
		return (NonproductivePickingApprovalVO) invoke(new Object[] {empId}, new Class[] {String.class});
	}

	/**
	 * Mirrors addNonproductivePickingType and updateNonproductivePickingType, which take the same
	 * VO type and both return one.
	 */
	public NonproductivePickingTypeVO addNonproductivePickingType(NonproductivePickingTypeVO vo) throws ServerActionException {
		return (NonproductivePickingTypeVO) invoke(new Object[] {vo}, new Class[] {NonproductivePickingTypeVO.class});
	}

	/**
	 * Passes the OnLoanVO as its single argument and casts the result to OnLoanVO; no copy is made
	 * on this side before sending.
	 */
	public OnLoanVO addOnLoan(OnLoanVO vo) throws ServerActionException {
		return (OnLoanVO) invoke(new Object[] {vo}, new Class[] {OnLoanVO.class});
	}

	/**
	 * Takes one employee id string; deleteOnloanControl takes the same string shape, and
	 * getOnloanControlByEmployeeId returns the same VO type for it.
	 */
	public OnloanReviewVO addOnloanControl(String employeeID) throws ServerActionException {
		return (OnloanReviewVO) invoke(new Object[] {employeeID}, new Class[] {String.class});
	}

	/**
	 * Takes a pfInvoiceNumber string and returns a PackingBoxPK, which deletePackingBox and
	 * getPackingBoxByPk accept as their key.
	 */
	public PackingBoxPK addPackingBox(String pfInvoiceNumber) throws ServerActionException {
		return (PackingBoxPK) invoke(new Object[] {pfInvoiceNumber}, new Class[] {String.class});
	}

	/**
	 * Passes a PartClassVO and returns the cast result; updatePartClass takes the same VO plus a
	 * boolean.
	 */
	public PartClassVO addPartClass(PartClassVO vo) throws ServerActionException {
		return (PartClassVO) invoke(new Object[] {vo}, new Class[] {PartClassVO.class});
	}

	/**
	 * Same argument array and Class array as addCycleCount; only the method name differs.
	 */
	public void addPhysicalInventory(AddPhysicalInventoryAgent agent) throws ServerActionException {
		invoke(new Object[] {agent}, new Class[] {AddPhysicalInventoryAgent.class});
	}

	/**
	 * Casts the result to String; any other result type throws ClassCastException at this cast,
	 * not inside invoke.
	 */
	public String addProformaInvoice(String customerId) throws ServerActionException {
		return (String) invoke(new Object[] {customerId}, new Class[] {String.class});
	}

	/**
	 * Takes one receiverNumber string. addShipperToMyPrintList has the same shape for shippers,
	 * and both return MyPrintListVO.
	 */
	public MyPrintListVO addReceiverToMyPrintList(String receiverNumber) throws ServerActionException {
		return (MyPrintListVO) invoke(new Object[] {receiverNumber}, new Class[] {String.class});
	}

	/**
	 * Sends one agent; addSalesOrderToPackingBox sends a list of the same agent type instead.
	 */
	public void addSalesOrderItemToPackingBox(PackingBoxSalesOrderItemAgent agent) throws ServerActionException {
		invoke(new Object[] {agent}, new Class[] {PackingBoxSalesOrderItemAgent.class});
	}

	/**
	 * The Class array can only say ArrayList, because generic element types are erased at runtime;
	 * the PackingBoxSalesOrderItemAgent element type exists only at compile time here.
	 */
	public void addSalesOrderToPackingBox(ArrayList<PackingBoxSalesOrderItemAgent> arrayList) throws ServerActionException {
		invoke(new Object[] {arrayList}, new Class[] {ArrayList.class});
	}

	/**
	 * Counterpart of addReceiverToMyPrintList taking a shipperNumber; isShipperInMyPrintList takes
	 * the same string shape.
	 */
	public MyPrintListVO addShipperToMyPrintList(String shipperNumber) throws ServerActionException {
		return (MyPrintListVO) invoke(new Object[] {shipperNumber}, new Class[] {String.class});
	}

	/**
	 * Returns a TransferOrderVO cast from invoke's result; callers should use the returned
	 * instance rather than assume vo was changed in place.
	 */
	public TransferOrderVO addTransferOrder(TransferOrderVO vo) throws ServerActionException {
		return (TransferOrderVO) invoke(new Object[] {vo}, new Class[] {TransferOrderVO.class});
	}

	/**
	 * Takes and returns TransferOrderApprovalVO; deleteTransferOrderApproval takes only an
	 * employeeId string instead of the VO.
	 */
	public TransferOrderApprovalVO addTransferOrderApproval(TransferOrderApprovalVO vo) throws ServerActionException {
		return (TransferOrderApprovalVO) invoke(new Object[] {vo}, new Class[] {TransferOrderApprovalVO.class});
	}

	/**
	 * Result of invoke is ignored; updateVendorPart and deleteVendorPart cover the other
	 * operations on the same record types.
	 */
	public void addVendorPart(VendorPartVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {VendorPartVO.class});
	}

	/**
	 * The parameter name result is kept as declared; it is simply the WarehouseVO sent as the
	 * single argument.
	 */
	public void addWarehouse(WarehouseVO result) throws ServerActionException {
		invoke(new Object[] {result}, new Class[] {WarehouseVO.class});
	}

	/**
	 * averageCostResultList is a raw ArrayList, so no element type is checked at compile time;
	 * whatever objects it holds travel in the first array slot as one argument.
	 */
	public void adjustInventory(ArrayList averageCostResultList, BB2Part newPart1, String newComments) throws ServerActionException {
		invoke(new Object[] {averageCostResultList, newPart1, newComments}, new Class[] {ArrayList.class, BB2Part.class, String.class});
	}

	/**
	 * Sends the whole TransferOrderVO, the same parameter shape as updateTransferOrder, and
	 * discards the result.
	 */
	public void approvalTransferOrder(TransferOrderVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {TransferOrderVO.class});
	}

	/**
	 * Same single NonproductivePickingVO argument as updateNonproductivePicking; only the method
	 * name differs.
	 */
	public void approveNonproductivePicking(NonproductivePickingVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {NonproductivePickingVO.class});
	}

	/**
	 * Calls the no-argument invoke overload, so no Object or Class array is built, and drops
	 * whatever comes back.
	 */
	public void auditAllOnHand() throws ServerActionException {
		invoke();
	}

	/**
	 * Every BB2Part-only audit method (auditInSTO, auditInWip, auditOnDemand, auditOnOrder,
	 * auditUsage) builds the same one-element arrays and returns nothing.
	 */
	public void auditInSTO(BB2Part part) throws ServerActionException {
		invoke(new Object[] {part}, new Class[] {BB2Part.class});
	}

	public void auditInWip(BB2Part part) throws ServerActionException {
		invoke(new Object[] {part}, new Class[] {BB2Part.class});
	}

	/**
	 * Arguments go in the order partNumber, partType, startDate; the two Strings are told apart
	 * only by position.
	 */
	public void auditLastInventoryDate(String partNumber, String partType, Date startDate) throws ServerActionException {
		invoke(new Object[] {partNumber, partType, startDate}, new Class[] {String.class, String.class, Date.class});
	}

	public void auditOnDemand(BB2Part part) throws ServerActionException {
		invoke(new Object[] {part}, new Class[] {BB2Part.class});
	}

	public void auditOnOrder(BB2Part part) throws ServerActionException {
		invoke(new Object[] {part}, new Class[] {BB2Part.class});
	}

	public void auditUsage(BB2Part part) throws ServerActionException {
		invoke(new Object[] {part}, new Class[] {BB2Part.class});
	}

	/**
	 * The Class array names Map, the declared type, whatever Map implementation the caller
	 * supplies; keys are PartOnhandPK and values BigDecimal only by the compile-time generics.
	 */
	public void batchMoveLocation(Map<PartOnhandPK,BigDecimal> data, String warehouse) throws ServerActionException {
		invoke(new Object[] {data, warehouse}, new Class[] {Map.class, String.class});
	}

	/**
	 * Takes one pfNumber and returns a single ProformaInvoiceListResult, unlike the find methods
	 * that return collections of that type.
	 */
	public ProformaInvoiceListResult checkCloseProformaInvoice(String pfNumber) throws ServerActionException {
		return (ProformaInvoiceListResult) invoke(new Object[] {pfNumber}, new Class[] {String.class});
	}

	/**
	 * Generic ArrayList<String> is sent as ArrayList.class; the element type is not visible to the
	 * receiving side through the Class array.
	 */
	public void closeProformaInvoices(ArrayList<String> pfNumbersCanBeClosed) throws ServerActionException {
		invoke(new Object[] {pfNumbersCanBeClosed}, new Class[] {ArrayList.class});
	}

	/**
	 * The int is boxed with Integer.valueOf because Object arrays hold only references, while
	 * int.class in the Class array keeps the primitive parameter type for matching.
	 */
	public void commitCycleCount(int workSheetNumber) throws ServerActionException {
		invoke(new Object[] {Integer.valueOf(workSheetNumber)}, new Class[] {int.class});
	}

	/**
	 * Two ints, workSheetNumber then pageNumber, each boxed separately; the order of the two Class
	 * entries must match the order of the values.
	 */
	public void commitPhysicalInventory(int workSheetNumber, int pageNumber) throws ServerActionException {
		invoke(new Object[] {Integer.valueOf(workSheetNumber), Integer.valueOf(pageNumber)}, new Class[] {int.class, int.class});
	}

	/**
	 * Takes a list of VOs, while add and update take one VO each.
	 */
	public void deleteDepartmentLocationForBackflush(ArrayList<DepartmentLocationForBackflushVO> dls) throws ServerActionException {
		invoke(new Object[] {dls}, new Class[] {ArrayList.class});
	}

	/**
	 * Sends the int as a boxed Integer with int.class; getLabelTemplate uses the same single-int
	 * shape.
	 */
	public void deleteLabelTemplate(int ii) throws ServerActionException {
		invoke(new Object[] {Integer.valueOf(ii)}, new Class[] {int.class});
	}

	/**
	 * Generic list of strings sent as ArrayList.class; deleteMyShipperPrintList has an identical
	 * body and differs only in method name.
	 */
	public void deleteMyReceiverPrintList(ArrayList<String> list) throws ServerActionException {
		invoke(new Object[] {list}, new Class[] {ArrayList.class});
	}

	public void deleteMyShipperPrintList(ArrayList<String> list) throws ServerActionException {
		invoke(new Object[] {list}, new Class[] {ArrayList.class});
	}

	/**
	 * Deletes by the full NonproductivePickingApprovalVO, unlike deleteOnloanControl and
	 * deleteTransferOrderApproval, which take only an employee id string.
	 */
	public void deleteNonproductivePickingApproval(NonproductivePickingApprovalVO approvalVO) throws ServerActionException {
		invoke(new Object[] {approvalVO}, new Class[] {NonproductivePickingApprovalVO.class});
	}

	/**
	 * Takes the VO, not its key; findNonproductivePickingTypeByKey is the lookup that uses a Long
	 * key.
	 */
	public void deleteNonproductivePickingType(NonproductivePickingTypeVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {NonproductivePickingTypeVO.class});
	}

	/**
	 * Only the employeeId string is sent; no VO is built or returned.
	 */
	public void deleteOnloanControl(String employeeId) throws ServerActionException {
		invoke(new Object[] {employeeId}, new Class[] {String.class});
	}

	/**
	 * Takes the PackingBoxPK that addPackingBox returns.
	 */
	public void deletePackingBox(PackingBoxPK pk) throws ServerActionException {
		invoke(new Object[] {pk}, new Class[] {PackingBoxPK.class});
	}

	/**
	 * Deletes by receiverNumber string, whereas deleteShipper takes the whole ShipperVO.
	 */
	public void deleteReceiver(String receiverNumber) throws ServerActionException {
		invoke(new Object[] {receiverNumber}, new Class[] {String.class});
	}

	/**
	 * The whole ShipperVO is the single argument; updateShipper sends the same shape.
	 */
	public void deleteShipper(ShipperVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {ShipperVO.class});
	}

	public void deleteTransferOrderApproval(String employeeId) throws ServerActionException {
		invoke(new Object[] {employeeId}, new Class[] {String.class});
	}

	/**
	 * Key type VendorPartPK is the same one used by getVendorPart and isVendorPartExistent.
	 */
	public void deleteVendorPart(VendorPartPK pk) throws ServerActionException {
		invoke(new Object[] {pk}, new Class[] {VendorPartPK.class});
	}

	/**
	 * Takes the warehousePrefix string; isWarehouseExist, isWarehouseUsing and getWarehouseByPK
	 * take the same string shape.
	 */
	public void deleteWarehouse(String warehousePrefix) throws ServerActionException {
		invoke(new Object[] {warehousePrefix}, new Class[] {String.class});
	}

	/**
	 * Delegates to findAllObjects with the two ints unchanged, then casts to ArrayList, so a
	 * result of any other Collection implementation would throw ClassCastException here.
	 */
	public ArrayList<DepartmentLocationForBackflushVO> findAllDepartmentLocationForBackflushs(int firstResult, int maxResults) throws ServerActionException {
		// The cast to a parameterized ArrayList is unchecked: only the ArrayList class is
		// verified, and element types are checked only when elements are read as
		// DepartmentLocationForBackflushVO.
		return (ArrayList<DepartmentLocationForBackflushVO>) findAllObjects(firstResult, maxResults);
	}

	/**
	 * Uses findAllObjects with start and range as given; getAllDueLoanCount is the matching
	 * no-argument count.
	 */
	public Collection<OnLoanItemListResult> findAllDueLoan(int start, int range) throws ServerActionException {
		return (Collection<OnLoanItemListResult>) findAllObjects(start, range);
	}

	/**
	 * findAllObjects result cast to Collection<LabelTemplateVO>; getAllLabelTemplateCount is the
	 * paired count.
	 */
	public Collection<LabelTemplateVO> findAllLabelTemplate(int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<LabelTemplateVO>) findAllObjects(firstIndex, maxLength);
	}

	/**
	 * Same findAllObjects delegation; getAllNonproductivePickingApprovalsCount is the paired
	 * count.
	 */
	public Collection<NonproductivePickingApprovalVO> findAllNonproductivePickingApprovals(int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<NonproductivePickingApprovalVO>) findAllObjects(firstIndex, maxLength);
	}

	/**
	 * Unlike most findAll methods this casts to List, so a non-List Collection would fail the
	 * cast; getAllNonproductivePickingTypesCount is the paired count.
	 */
	public List<NonproductivePickingTypeVO> findAllNonproductivePickingTypes(int firstIndex, int maxLength) throws ServerActionException {
		return (List<NonproductivePickingTypeVO>) findAllObjects(firstIndex, maxLength);
	}

	/**
	 * Uses invoke rather than findAllObjects because it has filters: partNumber and partType come
	 * first, then the two boxed ints.
	 */
	public Collection<AuditOnDemandResult> findAllOnHandAudit(String partNumber, String partType, int firstIndex, int maxLength) throws ServerActionException {
		// getAllOnHandAuditCount sends the same two strings without the int pair, so a caller can
		// size the list before asking for a slice.
		return (Collection<AuditOnDemandResult>) invoke(new Object[] {partNumber, partType, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, String.class, int.class, int.class});
	}

	/**
	 * customerId then the two ints; getAllOnLoanCountByAddressId takes just the customerId.
	 */
	public Collection<OnLoanItemListResult> findAllOnLoanByAddressId(String customerId, int firstIndex, int length) throws ServerActionException {
		return (Collection<OnLoanItemListResult>) invoke(new Object[] {customerId, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * findAllObjects with the int pair unchanged; getAllOnloanControlCount is the paired count.
	 */
	public Collection<OnloanReviewVO> findAllOnloanControl(int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<OnloanReviewVO>) findAllObjects(firstIndex, maxLength);
	}

	/**
	 * Same delegation shape as findAllDueLoan and returns the same element type;
	 * getAllOpenLoanCount is its count.
	 */
	public Collection<OnLoanItemListResult> findAllOpenLoan(int firstIndex, int length) throws ServerActionException {
		return (Collection<OnLoanItemListResult>) findAllObjects(firstIndex, length);
	}

	/**
	 * Same argument and Class arrays as findAllOnLoanByAddressId and
	 * findAllPastDueLoanByAddressId; the three differ only in method name.
	 */
	public Collection<OnLoanItemListResult> findAllOpenOnLoanByAddressId(String customerId, int firstIndex, int length) throws ServerActionException {
		return (Collection<OnLoanItemListResult>) invoke(new Object[] {customerId, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Paired with getAllPastDueLoanCountByAddressId, which sends only the customerId.
	 */
	public Collection<OnLoanItemListResult> findAllPastDueLoanByAddressId(String customerId, int firstIndex, int length) throws ServerActionException {
		return (Collection<OnLoanItemListResult>) invoke(new Object[] {customerId, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * findAllObjects result cast to a collection of approval VOs; getAllTransferOrderApprovalCount
	 * is the paired count.
	 */
	public Collection<TransferOrderApprovalVO> findAllTransferOrderApproval(int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<TransferOrderApprovalVO>) findAllObjects(firstIndex, maxLength);
	}

	/**
	 * Has no cast, so findAllObjects must be declared with a return type that converts to
	 * Collection<WarehouseVO> without one.
	 */
	public Collection<WarehouseVO> findAllWarehouses(int firstIndex, int maxLength) throws ServerActionException {
		return findAllObjects(firstIndex, maxLength);
	}

	/**
	 * Single BB2Part argument, result cast to a Collection of BB2PartInSipItemResult.
	 */
	public Collection<BB2PartInSipItemResult> findBB2PartInSipItemResults(BB2Part vo) throws ServerActionException {
		return (Collection<BB2PartInSipItemResult>) invoke(new Object[] {vo}, new Class[] {BB2Part.class});
	}

	/**
	 * The Class array names Set, the declared type, not the runtime set class the caller passes.
	 */
	public Collection<BB2PartInventoryResult> findBB2PartInventoryResults(Set<BB2Part> list) throws ServerActionException {
		return (Collection<BB2PartInventoryResult>) invoke(new Object[] {list}, new Class[] {Set.class});
	}

	/**
	 * The boolean flag is boxed with Boolean.valueOf and typed boolean.class;
	 * getBackflushMaterialPartOnhandResultsCount takes the first three arguments in the same
	 * order.
	 */
	public Collection<PartOnhandResult> findBackfulshMaterialPartOnhandResults(String partNumber, String partType, boolean onlyShowBackflushLocate, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<PartOnhandResult>) invoke(new Object[] {partNumber, partType, Boolean.valueOf(onlyShowBackflushLocate), Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, String.class, boolean.class, int.class, int.class});
	}

	/**
	 * No cast, like findAllWarehouses; getCheckListCount is the matching no-argument count.
	 */
	public Collection<OnLoanListResult> findCheckList(int firstIndex, int length) throws ServerActionException {
		return findAllObjects(firstIndex, length);
	}

	/**
	 * Boxes four primitives: an int, a boolean and two ints. The Class array repeats int, boolean,
	 * int, int so the boxed values are read as primitives.
	 */
	public List<CycleCountListResult> findCommitCycleCountListResults(int workSheetNumber, boolean showUnCommitOnly, int firstResult, int maxResults) throws ServerActionException {
		return (List<CycleCountListResult>) invoke(new Object[] {Integer.valueOf(workSheetNumber), Boolean.valueOf(showUnCommitOnly), Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {int.class, boolean.class, int.class, int.class});
	}

	/**
	 * Same argument shape as findCommitCycleCountListResults but casts to ArrayList instead of
	 * List, so the returned object must be an ArrayList.
	 */
	public ArrayList<PhysicalInventoryListResult> findCommitPhysicalInventoryListResults(int workSheetNumber, boolean showUnCommitOnly, int firstResult, int maxResults) throws ServerActionException {
		return (ArrayList<PhysicalInventoryListResult>) invoke(new Object[] {Integer.valueOf(workSheetNumber), Boolean.valueOf(showUnCommitOnly), Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {int.class, boolean.class, int.class, int.class});
	}

	/**
	 * wsNumber comes first, then partNumber, partType and the int pair;
	 * getCycleCountListByPartNumberCount sends the first three.
	 */
	public Collection<PhysicalInventoryListResult> findCycleCountListByPartNumber(int wsNumber, String partNumber, String partType, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<PhysicalInventoryListResult>) invoke(new Object[] {Integer.valueOf(wsNumber), partNumber, partType, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {int.class, String.class, String.class, int.class, int.class});
	}

	/**
	 * Four ints, each boxed separately; getCycleWorkSheetTotalPagesNumber gives the page count for
	 * a worksheet.
	 */
	public List<CycleCountListResult> findCycleCountListResults(int workSheetNumber, int pageNumber, int firstResult, int maxResults) throws ServerActionException {
		return (List<CycleCountListResult>) invoke(new Object[] {Integer.valueOf(workSheetNumber), Integer.valueOf(pageNumber), Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {int.class, int.class, int.class, int.class});
	}

	/**
	 * Raw Collection return; same four-int shape as findCycleCountListResults, and
	 * getCycleCountListTotalResultWithAvgCost takes the first two ints.
	 */
	public Collection findCycleCountListResultsWithAvgCost(int workSheetNumber, int pageNumber, int firstResult, int maxResults) throws ServerActionException {
		return (Collection) invoke(new Object[] {Integer.valueOf(workSheetNumber), Integer.valueOf(pageNumber), Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {int.class, int.class, int.class, int.class});
	}

	/**
	 * Two-int overload that uses findAllObjects; getCycleWorkSheetListResultsCount() is its count.
	 */
	public Collection<CycleCountStatusVO> findCycleWorkSheetListResults(int startRow, int pageSize) throws ServerActionException {
		return (Collection<CycleCountStatusVO>) findAllObjects(startRow, pageSize);
	}

	/**
	 * Three-int overload; its Class array of three ints is how it differs from the findAllObjects
	 * overload above, and getCycleWorkSheetListResultsCount(int) is its count.
	 */
	public Collection<CycleCountStatusVO> findCycleWorkSheetListResults(int workSheetNumber, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<CycleCountStatusVO>) invoke(new Object[] {Integer.valueOf(workSheetNumber), Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {int.class, int.class, int.class});
	}

	/**
	 * Thirteen arguments; warehousesLike goes in as one array element typed String[].class, not
	 * spread into separate slots, and showCost is boxed.
	 */
	public Collection<DWOIssueDetail> findDWOIssueItems(String disassembleWorkOrderNumber, String disassembleWorkOrderItemNumber, String vendorId, String partNumber, String partType, Date fromDate, Date toDate, String accountNumber, String companyUnit, String[] warehousesLike, boolean showCost, int firstIndex, int maxLength) throws ServerActionException {
		// getDWOIssueItemsCount sends the first eleven values, all but the trailing int pair, in
		// the same order.
		return (Collection<DWOIssueDetail>) invoke(new Object[] {disassembleWorkOrderNumber, disassembleWorkOrderItemNumber, vendorId, partNumber, partType, fromDate, toDate, accountNumber, companyUnit, warehousesLike, Boolean.valueOf(showCost), Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, String.class, String.class, String.class, String.class, Date.class, Date.class, String.class, String.class, String[].class, boolean.class, int.class, int.class});
	}

	/**
	 * findAllObjects delegation; getHighUsagePartResultsCount is the paired count.
	 */
	public Collection<HighUsagePartResult> findHighUsagePartResults(int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<HighUsagePartResult>) findAllObjects(firstIndex, maxLength);
	}

	/**
	 * date is a single Date; getHistoricalInventorysCount sends the first four values in the same
	 * order.
	 */
	public Collection<HistoricalInventoryVO> findHistoricalInventorys(String partNumber, String partType, Date date, boolean showOnhandZero, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<HistoricalInventoryVO>) invoke(new Object[] {partNumber, partType, date, Boolean.valueOf(showOnhandZero), Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, String.class, Date.class, boolean.class, int.class, int.class});
	}

	/**
	 * Takes a Date range and a boolean, and has no int pair; it returns a Collection of
	 * InventoryTotalCostResult, not one total object.
	 */
	public Collection<InventoryTotalCostResult> findHistoricalInventorysTotal(String partNumber, String partType, Date dateFrom, Date dateTo, boolean showZeroOnhand) throws ServerActionException {
		return (Collection<InventoryTotalCostResult>) invoke(new Object[] {partNumber, partType, dateFrom, dateTo, Boolean.valueOf(showZeroOnhand)}, new Class[] {String.class, String.class, Date.class, Date.class, boolean.class});
	}

	/**
	 * Three strings then the int pair; partFrom is the third string, told apart from the others
	 * only by position.
	 */
	public Collection<InSipAudittListResult> findInSipAuditReport(String partNumber, String partType, String partFrom, int firstResult, int maxResults) throws ServerActionException {
		return (Collection<InSipAudittListResult>) invoke(new Object[] {partNumber, partType, partFrom, Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {String.class, String.class, String.class, int.class, int.class});
	}

	/**
	 * Casts to raw Collection, which the compiler accepts for the generic return type with an
	 * unchecked warning; element types are not checked until read.
	 */
	public Collection<InventoryAdjustmentListResult> findInventoryAdjustmentRecords(String partNumber, String partType, String partFrom, String countedBy, Date dateFrom, Date dateTo, int firstIndex, int maxLength) throws ServerActionException {
		// getInventoryAdjustmentRecordsCount sends the same six leading filters without the int
		// pair.
		return (Collection) invoke(new Object[] {partNumber, partType, partFrom, countedBy, dateFrom, dateTo, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, String.class, String.class, String.class, Date.class, Date.class, int.class, int.class});
	}

	/**
	 * variancePercent is a BigDecimal passed by reference; getInventoryCostVarianceCount sends the
	 * same four leading values.
	 */
	public Collection<PartCostVarianceListResult> findInventoryCostVarianceCount(String partNumber, String partType, String makeBuy, BigDecimal variancePercent, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<PartCostVarianceListResult>) invoke(new Object[] {partNumber, partType, makeBuy, variancePercent, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, String.class, String.class, BigDecimal.class, int.class, int.class});
	}

	/**
	 * The select string then the int pair; getInventoryCycleResults sends only select and returns
	 * an int.
	 */
	public Collection<InventoryCycleResult> findInventoryCycleResults(String select, int firstIndex, int length) throws ServerActionException {
		return (Collection<InventoryCycleResult>) invoke(new Object[] {select, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Raw Collection cast; getInventoryListResultGTMaxQtyCount takes the same two strings.
	 */
	public Collection<InventoryListResult> findInventoryListResultGTMaxQty(String productCode, String commodityCode, int firstIndex, int length) throws ServerActionException {
		return (Collection) invoke(new Object[] {productCode, commodityCode, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, String.class, int.class, int.class});
	}

	/**
	 * Same arrays as findInventoryListResultGTMaxQty; only the method name differs.
	 * getInventoryListResultCountOnlyWithMinQty is its count.
	 */
	public Collection<InventoryListResult> findInventoryListResultOnlyWithMinQty(String productCode, String commodityCode, int firstIndex, int length) throws ServerActionException {
		return (Collection) invoke(new Object[] {productCode, commodityCode, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, String.class, int.class, int.class});
	}

	/**
	 * findAllObjects delegation; getInventoryListResultWithMinAndMaxQtyCount is the paired count.
	 */
	public Collection<InventoryListResult> findInventoryListResultWithMinAndMaxQty(int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<InventoryListResult>) findAllObjects(firstIndex, maxLength);
	}

	/**
	 * Sixteen arguments: four booleans boxed first, ten strings, then the int pair. Strings are
	 * matched only by position, so argument order must follow this signature exactly.
	 */
	public Collection<InventoryListResult> findInventoryListResults(boolean showOnhand, boolean showInWIP, boolean showInSIP, boolean showInQA, String description, String partNumber, String partTo, String includePart, String partType, String partComeFrom, String commodityCode, String languageCode, String modelNumber, String productCode, int firstIndex, int length) throws ServerActionException {
		// getInventoryListResultsCount sends the same fourteen leading values;
		// getInventoryListResultsCost takes thirteen, without languageCode, and names its sixth
		// value partFrom.
		return (Collection<InventoryListResult>) invoke(new Object[] {Boolean.valueOf(showOnhand), Boolean.valueOf(showInWIP), Boolean.valueOf(showInSIP), Boolean.valueOf(showInQA), description, partNumber, partTo, includePart, partType, partComeFrom, commodityCode, languageCode, modelNumber, productCode, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {boolean.class, boolean.class, boolean.class, boolean.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, int.class, int.class});
	}

	/**
	 * Dates come first here, then part filters, then the int pair; getInventoryMonthReportCount
	 * and findInventoryMonthReportTotal send the first four.
	 */
	public Collection<InventoryMonthReport> findInventoryMonthReport(Date startDate, Date endDate, String partNumber, String partType, int firstIndex, int length) throws ServerActionException {
		return (Collection<InventoryMonthReport>) invoke(new Object[] {startDate, endDate, partNumber, partType, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {Date.class, Date.class, String.class, String.class, int.class, int.class});
	}

	/**
	 * No int pair; returns a Collection of InventoryMonthReport, not a single total object.
	 */
	public Collection<InventoryMonthReport> findInventoryMonthReportTotal(Date startDate, Date endDate, String partNumber, String partType) throws ServerActionException {
		return (Collection<InventoryMonthReport>) invoke(new Object[] {startDate, endDate, partNumber, partType}, new Class[] {Date.class, Date.class, String.class, String.class});
	}

	/**
	 * Overload whose first Class entry is Date; the int overload below differs only in that first
	 * entry.
	 */
	public Collection<InventoryNotUsedInMonthsResult> findInventoryNotUsedInMonthsResults(Date dateFrom, boolean showZeroOnhandItems, int firstIndex, int length) throws ServerActionException {
		return (Collection<InventoryNotUsedInMonthsResult>) invoke(new Object[] {dateFrom, Boolean.valueOf(showZeroOnhandItems), Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {Date.class, boolean.class, int.class, int.class});
	}

	/**
	 * Overload whose first Class entry is int; the boxed Integer and int.class together tell it
	 * apart from the Date overload.
	 */
	public Collection<InventoryNotUsedInMonthsResult> findInventoryNotUsedInMonthsResults(int months, boolean showZeroOnhandItems, int firstIndex, int length) throws ServerActionException {
		return (Collection<InventoryNotUsedInMonthsResult>) invoke(new Object[] {Integer.valueOf(months), Boolean.valueOf(showZeroOnhandItems), Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {int.class, boolean.class, int.class, int.class});
	}

	/**
	 * Two strings, then the date range, then the int pair; getInventoryReportListCount sends the
	 * first four.
	 */
	public Collection<InventoryReportListResult> findInventoryReportList(String partNumber, String partType, Date dateFrom, Date dateTO, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<InventoryReportListResult>) invoke(new Object[] {partNumber, partType, dateFrom, dateTO, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, String.class, Date.class, Date.class, int.class, int.class});
	}

	/**
	 * Ten arguments, dates first; the six strings between them are told apart only by position.
	 */
	public Collection<LnShipperItemListResult> findLnShipperItemListResults(Date dateFrom, Date dateTo, String onloanShipper, String onloan, String partNumber, String partType, String custID, String status, int firstResult, int maxLength) throws ServerActionException {
		// getLnShipperItemListResultsCount sends the same eight leading values.
		return (Collection) invoke(new Object[] {dateFrom, dateTo, onloanShipper, onloan, partNumber, partType, custID, status, Integer.valueOf(firstResult), Integer.valueOf(maxLength)}, new Class[] {Date.class, Date.class, String.class, String.class, String.class, String.class, String.class, String.class, int.class, int.class});
	}

	/**
	 * Raw Collection cast; getLnShipperItemListResultsCountByCustomerId takes the input string.
	 */
	public Collection<LnShipperItemListResult> findLnShipperItemListResultsByCustomerId(String input, int firstResult, int maxLength) throws ServerActionException {
		return (Collection) invoke(new Object[] {input, Integer.valueOf(firstResult), Integer.valueOf(maxLength)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Generic cast instead of raw, but the same single-string plus int-pair shape as the
	 * customer-id variant.
	 */
	public Collection<LnShipperItemListResult> findLnShipperItemListResultsByLnNumber(String loanNumber, int firstResult, int maxResults) throws ServerActionException {
		return (Collection<LnShipperItemListResult>) invoke(new Object[] {loanNumber, Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * getLnShipperItemListResultsCountByPartNumber sends the same two strings.
	 */
	public Collection<LnShipperItemListResult> findLnShipperItemListResultsByPartNumber(String partNumber, String partType, int firstResult, int maxLength) throws ServerActionException {
		return (Collection) invoke(new Object[] {partNumber, partType, Integer.valueOf(firstResult), Integer.valueOf(maxLength)}, new Class[] {String.class, String.class, int.class, int.class});
	}

	/**
	 * The parameter named partType holds a PartPK and is sent with PartPK.class;
	 * getLoanItemByPartPkCount sends the first two values.
	 */
	public Collection<OnLoanItemListResult> findLoanItemByPartPk(PartPK partType, String partFromType, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<OnLoanItemListResult>) invoke(new Object[] {partType, partFromType, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {PartPK.class, String.class, int.class, int.class});
	}

	/**
	 * Adds a locate string to the month-report arguments; getLocationInventoryReportCount and
	 * getLocationInventoryReportTotal send the first five.
	 */
	public Collection<InventoryMonthReport> findLocationInventoryReport(Date startDate, Date endDate, String partNumber, String partType, String locate, int firstIndex, int length) throws ServerActionException {
		return (Collection<InventoryMonthReport>) invoke(new Object[] {startDate, endDate, partNumber, partType, locate, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {Date.class, Date.class, String.class, String.class, String.class, int.class, int.class});
	}

	/**
	 * No-argument invoke with its result cast to Collection<LocationResult>.
	 */
	public Collection<LocationResult> findLocationResultWithoutWarehouse() throws ServerActionException {
		return (Collection<LocationResult>) invoke();
	}

	/**
	 * booleanValue is a boxed Boolean typed Boolean.class, so a null passes through as null rather
	 * than being forced to true or false.
	 */
	public Collection<LogInventoryListResult> findLogInventoryByPartLike(String partNumber, String partType, String partFrom, String operator, String locate, Date dateFrom, Date dateTo, Boolean booleanValue, int firstIndex, int length) throws ServerActionException {
		// getLogInventoryCountByPartLike sends the same eight leading values, including the
		// possibly null Boolean.
		return (Collection<LogInventoryListResult>) invoke(new Object[] {partNumber, partType, partFrom, operator, locate, dateFrom, dateTo, booleanValue, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, String.class, String.class, String.class, String.class, Date.class, Date.class, Boolean.class, int.class, int.class});
	}

	/**
	 * A shorter filter set without operator, locate or the Boolean;
	 * getLogInventoryCountSimpleByPartLike sends the first five.
	 */
	public Collection<LogInventoryListResult> findLogInventorySimpleByPartLike(String partNumber, String partType, String partFrom, Date dateFrom, Date dateTo, int firstIndex, int length) throws ServerActionException {
		return (Collection<LogInventoryListResult>) invoke(new Object[] {partNumber, partType, partFrom, dateFrom, dateTo, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, String.class, String.class, Date.class, Date.class, int.class, int.class});
	}

	/**
	 * Returns a raw List; two ints, four strings, then the int pair.
	 */
	public List findMakeGLCycleCountListResults(int workSheetNumber, int pageNumber, String partNumber, String partType, String location, String partFrom, int firstResult, int maxResults) throws ServerActionException {
		return (List) invoke(new Object[] {Integer.valueOf(workSheetNumber), Integer.valueOf(pageNumber), partNumber, partType, location, partFrom, Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {int.class, int.class, String.class, String.class, String.class, String.class, int.class, int.class});
	}

	/**
	 * listAllLocation is a boxed Boolean, so null passes through;
	 * getNegativePartOnhandResultsCount takes only the three strings.
	 */
	public Collection<PartOnhandResult> findNegativePartOnhandResults(String partFrom, String partTo, String partType, Boolean listAllLocation, int firstIndex, int length) throws ServerActionException {
		return (Collection<PartOnhandResult>) invoke(new Object[] {partFrom, partTo, partType, listAllLocation, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, String.class, String.class, Boolean.class, int.class, int.class});
	}

	/**
	 * Fourteen arguments with warehousesLike as one String[] element; the raw List cast is
	 * unchecked.
	 */
	public List<NonproductivePickingItemIssuedListResult> findNonproductivePickingIssuedItems(Date fromDate, Date toDate, String departmentId, String pickingNumber, String pickingItemNumber, String partNumber, String partType, String partFrom, String orderNumber, String[] warehousesLike, String picker, String project, int firstIndex, int length) throws ServerActionException {
		// getNonproductivePickingIssuedItemsCount sends the first twelve values, and
		// getNonproductivePickingIssueTotalResult sends eleven, without partFrom.
		return (List) invoke(new Object[] {fromDate, toDate, departmentId, pickingNumber, pickingItemNumber, partNumber, partType, partFrom, orderNumber, warehousesLike, picker, project, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {Date.class, Date.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String[].class, String.class, String.class, int.class, int.class});
	}

	/**
	 * monthYear is sent as a plain string with no parsing or format check here;
	 * getNonproductivePickingItemIssuedTotal takes the same string.
	 */
	public Collection<NonproductivePickingItemIssuedListResult> findNonproductivePickingItemIssuedList(String monthYear, int firstResult, int maxResults) throws ServerActionException {
		return (Collection<NonproductivePickingItemIssuedListResult>) invoke(new Object[] {monthYear, Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Fourteen arguments ending in the int pair; getNonproductivePickingItemResultsCount sends the
	 * first twelve.
	 */
	public Collection<NonproductivePickingItemResult> findNonproductivePickingItemResults(String npNumber, String status, String addressId, String pickingType, Date fromDate, Date toDate, String partNumber, String partType, String partFrom, String requester, String project, String dateType, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<NonproductivePickingItemResult>) invoke(new Object[] {npNumber, status, addressId, pickingType, fromDate, toDate, partNumber, partType, partFrom, requester, project, dateType, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, String.class, String.class, String.class, Date.class, Date.class, String.class, String.class, String.class, String.class, String.class, String.class, int.class, int.class});
	}

	/**
	 * The key is a boxed Long typed Long.class, so a null key is sent as null.
	 */
	public NonproductivePickingTypeVO findNonproductivePickingTypeByKey(Long ii) throws ServerActionException {
		return (NonproductivePickingTypeVO) invoke(new Object[] {ii}, new Class[] {Long.class});
	}

	/**
	 * getNonproductivePickingsCount sends the first eight values in the same order.
	 */
	public Collection<NonproductivePickingVO> findNonproductivePickings(String pickingNumber, String status, String addressId, String pickingType, Date fromDate, Date toDate, String requester, String project, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<NonproductivePickingVO>) invoke(new Object[] {pickingNumber, status, addressId, pickingType, fromDate, toDate, requester, project, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, String.class, String.class, String.class, Date.class, Date.class, String.class, String.class, int.class, int.class});
	}

	/**
	 * dateType is a primitive boolean boxed here, unlike the String dateType in other methods;
	 * getOnLoanItemsCountByDate sends the first seven values.
	 */
	public Collection<OnLoanItemListResult> findOnLoanItemsByDate(PartPK partPk, String customerId, String salesman, String status, boolean dateType, Date from, Date to, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection) invoke(new Object[] {partPk, customerId, salesman, status, Boolean.valueOf(dateType), from, to, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {PartPK.class, String.class, String.class, String.class, boolean.class, Date.class, Date.class, int.class, int.class});
	}

	/**
	 * searchText then the int pair; getOnLoansByLoanNumberCount sends only searchText.
	 */
	public Collection<OnLoanListResult> findOnLoansByLoanNumber(String searchText, int firstIndex, int length) throws ServerActionException {
		return (Collection<OnLoanListResult>) invoke(new Object[] {searchText, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * getOnLoansByPoNumberCount is the matching count for the same customerPo string.
	 */
	public Collection<OnLoanListResult> findOnLoansByPoNumber(String customerPo, int firstIndex, int length) throws ServerActionException {
		return (Collection<OnLoanListResult>) invoke(new Object[] {customerPo, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Single string plus int pair; getOnloanReceiverItemListResultsCountByCustID is its count.
	 */
	public Collection<OnloanReceiverItemListResult> findOnloanReceiverItemListResultsByCustID(String input, int firstIndex, int length) throws ServerActionException {
		return (Collection<OnloanReceiverItemListResult>) invoke(new Object[] {input, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Same shape as the other item-list lookups; the shown code has no matching count for this
	 * variant.
	 */
	public Collection<OnloanReceiverItemListResult> findOnloanReceiverItemListResultsByLnNumber(String loanNumber, int firstResult, int maxResults) throws ServerActionException {
		return (Collection<OnloanReceiverItemListResult>) invoke(new Object[] {loanNumber, Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * getOnloanReceiverItemListResultsCountByLnShipperNumber is its count.
	 */
	public Collection<OnloanReceiverItemListResult> findOnloanReceiverItemListResultsByLnShipperNumber(String input, int firstIndex, int length) throws ServerActionException {
		return (Collection<OnloanReceiverItemListResult>) invoke(new Object[] {input, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * getOnloanReceiverItemListResultsCountByOnloanReceiverNumber is its count.
	 */
	public Collection<OnloanReceiverItemListResult> findOnloanReceiverItemListResultsByOnloanReceiverNumber(String input, int firstIndex, int length) throws ServerActionException {
		return (Collection<OnloanReceiverItemListResult>) invoke(new Object[] {input, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Returns list rows rather than item rows; getOnloanReceiverListResultsCountByCustID is its
	 * count.
	 */
	public Collection<OnloanReceiverListResult> findOnloanReceiverListResultsByCustID(String input, int firstIndex, int length) throws ServerActionException {
		return (Collection<OnloanReceiverListResult>) invoke(new Object[] {input, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * getOnloanReceiverListResultsCountByLnShipperNumber is its count.
	 */
	public Collection<OnloanReceiverListResult> findOnloanReceiverListResultsByLnShipperNumber(String input, int firstIndex, int length) throws ServerActionException {
		return (Collection<OnloanReceiverListResult>) invoke(new Object[] {input, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * getOnloanReceiverListResultsCountByOnloanReceiverNumber is its count.
	 */
	public Collection<OnloanReceiverListResult> findOnloanReceiverListResultsByOnloanReceiverNumber(String input, int firstIndex, int length) throws ServerActionException {
		return (Collection<OnloanReceiverListResult>) invoke(new Object[] {input, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Raw Collection cast; the four findOnloanShipperListResults methods share identical arrays
	 * and differ only in method name.
	 */
	public Collection<LnShipperListResult> findOnloanShipperListResultsByCustomerId(String input, int firstResult, int maxLength) throws ServerActionException {
		return (Collection) invoke(new Object[] {input, Integer.valueOf(firstResult), Integer.valueOf(maxLength)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * getOnloanShipperListResultsCountByLoanNumber is its count.
	 */
	public Collection<LnShipperListResult> findOnloanShipperListResultsByLoanNumber(String input, int firstResult, int maxLength) throws ServerActionException {
		return (Collection) invoke(new Object[] {input, Integer.valueOf(firstResult), Integer.valueOf(maxLength)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * getOnloanShipperListResultsCountByOnloanShipperNumber is its count.
	 */
	public Collection<LnShipperListResult> findOnloanShipperListResultsByOnloanShipperNumber(String input, int firstResult, int maxLength) throws ServerActionException {
		return (Collection) invoke(new Object[] {input, Integer.valueOf(firstResult), Integer.valueOf(maxLength)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * getOnloanShipperListResultsCountBySalesman is its count.
	 */
	public Collection<LnShipperListResult> findOnloanShipperListResultsBySalesman(String input, int firstResult, int maxLength) throws ServerActionException {
		return (Collection) invoke(new Object[] {input, Integer.valueOf(firstResult), Integer.valueOf(maxLength)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * getOpenOnLoansForShipperCount takes the same input string.
	 */
	public Collection<OnLoanListResult> findOpenOnLoansForShipper(String input, int firstIndex, int length) throws ServerActionException {
		return (Collection<OnLoanListResult>) invoke(new Object[] {input, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * getOpenOnloanShipperForReceiverCount takes the same input string.
	 */
	public Collection<LnShipperListResult> findOpenOnloanShipperForReceiver(String searchText, int firstIndex, int length) throws ServerActionException {
		return (Collection<LnShipperListResult>) invoke(new Object[] {searchText, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * PartPK then the int pair; getOpenPOReceiverItemsCountByPartPK is its count.
	 */
	public Collection<POReceiverItemListResult> findOpenPOReceiverItemsByPartPK(PartPK partPk, int firstIndex, int length) throws ServerActionException {
		return (Collection<POReceiverItemListResult>) invoke(new Object[] {partPk, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {PartPK.class, int.class, int.class});
	}

	/**
	 * findAllObjects delegation; the shown count is
	 * getOpenProformaInvoiceListResultsCountByPfNumber, which takes no arguments.
	 */
	public Collection<ProformaInvoiceListResult> findOpenProformaInvoiceListResults(int firstIndex, int length) throws ServerActionException {
		return (Collection<ProformaInvoiceListResult>) findAllObjects(firstIndex, length);
	}

	/**
	 * getOpenReceiversCountByRn is its count.
	 */
	public Collection<ReceiverInfoVO> findOpenReceiversByRn(String input, int firstIndex, int length) throws ServerActionException {
		return (Collection<ReceiverInfoVO>) invoke(new Object[] {input, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * getOpenSwapOrderForShipperCount is its count.
	 */
	public Collection<SwapOrderListResult> findOpenSwapOrderForShipper(String searchText, int firstIndex, int length) throws ServerActionException {
		return (Collection<SwapOrderListResult>) invoke(new Object[] {searchText, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * getOpenTransferOrderForShipperCount is its count.
	 */
	public Collection<TransferOrderListResult> findOpenTransferOrderForShipper(String searchText, int firstIndex, int length) throws ServerActionException {
		return (Collection<TransferOrderListResult>) invoke(new Object[] {searchText, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Fifteen arguments; the dates sit sixth and seventh, after the part filters, and
	 * warehousesLike is one array element.
	 */
	public Collection<POReceiverItemListResult> findPOReceiverItems(String poNumber, String project, String vendorId, String partNumber, String partType, String partFrom, Date fromDate, Date toDate, String status, String currency, String accountNumber, String companyUnit, String[] warehousesLike, int firstIndex, int length) throws ServerActionException {
		// getPOReceiverItemsCount and getTotalPOReceiverResult both send the same first thirteen
		// values.
		return (Collection<POReceiverItemListResult>) invoke(new Object[] {poNumber, project, vendorId, partNumber, partType, partFrom, fromDate, toDate, status, currency, accountNumber, companyUnit, warehousesLike, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, Date.class, Date.class, String.class, String.class, String.class, String.class, String[].class, int.class, int.class});
	}

	/**
	 * Same arrays as findOpenPOReceiverItemsByPartPK; getPOReceiverItemsCountByPartPK is its
	 * count.
	 */
	public Collection<POReceiverItemListResult> findPOReceiverItemsByPartPK(PartPK partPk, int firstIndex, int length) throws ServerActionException {
		return (Collection<POReceiverItemListResult>) invoke(new Object[] {partPk, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {PartPK.class, int.class, int.class});
	}

	/**
	 * Raw Collection; the PartPK parameter is named partType and travels with PartPK.class in the
	 * second slot.
	 */
	public Collection findPackingBoxItem(String pfInvoiceNumber, PartPK partType, String partFrom) throws ServerActionException {
		return (Collection) invoke(new Object[] {pfInvoiceNumber, partType, partFrom}, new Class[] {String.class, PartPK.class, String.class});
	}

	/**
	 * pbNumber is boxed as an int between the string and the int pair;
	 * getPackingBoxItemListResultsCountByPfNumbeAndPBNumber sends the first two.
	 */
	public Collection<PackingBoxItemListResult> findPackingBoxItemListResultsByPfNumbeAndPBNumber(String searchText, int pbNumber, int firstIndex, int length) throws ServerActionException {
		return (Collection<PackingBoxItemListResult>) invoke(new Object[] {searchText, Integer.valueOf(pbNumber), Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, int.class, int.class, int.class});
	}

	/**
	 * Single soNumber string; no paging pair, so the whole result comes back at once.
	 */
	public Collection<PackingBoxSalesOrderItemResult> findPackingBoxSalesOrderItemResults(String soNumber) throws ServerActionException {
		return (Collection<PackingBoxSalesOrderItemResult>) invoke(new Object[] {soNumber}, new Class[] {String.class});
	}

	/**
	 * customerId comes first, pfNumberExp second, the reverse of the order in the method name.
	 */
	public Collection<PackingBoxesResult> findPackingBoxesByPfNumberAndCustomerId(String customerId, String pfNumberExp) throws ServerActionException {
		return (Collection<PackingBoxesResult>) invoke(new Object[] {customerId, pfNumberExp}, new Class[] {String.class, String.class});
	}

	/**
	 * getPartClassInfoResultCount sends the same three strings.
	 */
	public Collection<PartClassInfoResult> findPartClassInfoResult(String partNumber, String partType, String partClass, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<PartClassInfoResult>) invoke(new Object[] {partNumber, partType, partClass, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, String.class, String.class, int.class, int.class});
	}

	/**
	 * findAllObjects delegation; getPartClassesCount is its count and getPartClassesList returns
	 * strings instead.
	 */
	public Collection<PartClassVO> findPartClasses(int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<PartClassVO>) findAllObjects(firstIndex, maxLength);
	}

	/**
	 * Four strings including iD, then the int pair; the count and total methods for it send the
	 * same four strings.
	 */
	public Collection<PartInWipForIDListResult> findPartInWipForIDListResultsByVendorID(String workOrder, String partNumber, String partType, String iD, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<PartInWipForIDListResult>) invoke(new Object[] {workOrder, partNumber, partType, iD, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, String.class, String.class, String.class, int.class, int.class});
	}

	/**
	 * Fifteen arguments; showCost is boxed between project and warehousesLike.
	 * getPartIssuedCountByDate and getPartIssueTotalResult send twelve values, without showCost.
	 */
	public Collection<PartIssuedListResult> findPartIssuedByDate(Date fromDate, Date toDate, String iD, String workOrder, String workOrderItem, String relatedDoc, String picker, String part, String partType, String orderNumber, String project, boolean showCost, String[] warehousesLike, int firstIndex, int length) throws ServerActionException {
		return (Collection<PartIssuedListResult>) invoke(new Object[] {fromDate, toDate, iD, workOrder, workOrderItem, relatedDoc, picker, part, partType, orderNumber, project, Boolean.valueOf(showCost), warehousesLike, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {Date.class, Date.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, boolean.class, String[].class, int.class, int.class});
	}

	/**
	 * findAllObjects delegation; getPartOnDemandQtyListResultsCount and getPartOnDemandTotalAmount
	 * are its count and total.
	 */
	public Collection<PartWithQtyListResult> findPartOnDemandQtyListResults(int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<PartWithQtyListResult>) findAllObjects(firstIndex, maxLength);
	}

	/**
	 * Single location string; returns every matching PartOnhandVO, with no paging pair.
	 */
	public Collection<PartOnhandVO> findPartOnHandByLocation(String location) throws ServerActionException {
		return (Collection<PartOnhandVO>) invoke(new Object[] {location}, new Class[] {String.class});
	}

	/**
	 * findAllObjects delegation; getPartOnLoanQtyListResultsCount and getPartOnLoanTotalAmount are
	 * its count and total.
	 */
	public Collection<PartWithOnLoanQtyListResult> findPartOnLoanQtyListResults(int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<PartWithOnLoanQtyListResult>) findAllObjects(firstIndex, maxLength);
	}

	/**
	 * Same element type as findPartOnDemandQtyListResults; getPartOnOrderQtyListResultsCount and
	 * getPartOnOrderTotalAmount are its count and total.
	 */
	public Collection<PartWithQtyListResult> findPartOnOrderQtyListResults(int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<PartWithQtyListResult>) findAllObjects(firstIndex, maxLength);
	}

	/**
	 * Overload keyed by PartOnhandPK that returns a single VO; the PartOnhandPK.class entry
	 * separates it from the PartPK overload.
	 */
	public PartOnhandVO findPartOnhandByPk(PartOnhandPK pk) throws ServerActionException {
		return (PartOnhandVO) invoke(new Object[] {pk}, new Class[] {PartOnhandPK.class});
	}

	/**
	 * Overload keyed by PartPK that returns a collection; findToolOnhandByPk has the same key
	 * shape for ToolOnhandVO.
	 */
	public Collection<PartOnhandVO> findPartOnhandByPk(PartPK pk) throws ServerActionException {
		return (Collection<PartOnhandVO>) invoke(new Object[] {pk}, new Class[] {PartPK.class});
	}

	/**
	 * getPartOnhandIsZeroByPartCount sends only the PartPK.
	 */
	public Collection<PartOnhandVO> findPartOnhandIsZeroByPart(PartPK pk, int firstIndex, int length) throws ServerActionException {
		return (Collection<PartOnhandVO>) invoke(new Object[] {pk, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {PartPK.class, int.class, int.class});
	}

	/**
	 * Two booleans sit between the strings and the int pair; getPartOnhandResultsCountByLocate
	 * omits listOtherLocationsForSomeParts.
	 */
	public Collection<PartOnhandResult> findPartOnhandResultsByLocate(String partLocation, String partNumber, String partType, String partFrom, boolean showOnHandGTZero, boolean listOtherLocationsForSomeParts, int firstIndex, int length) throws ServerActionException {
		return (Collection<PartOnhandResult>) invoke(new Object[] {partLocation, partNumber, partType, partFrom, Boolean.valueOf(showOnHandGTZero), Boolean.valueOf(listOtherLocationsForSomeParts), Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, String.class, String.class, String.class, boolean.class, boolean.class, int.class, int.class});
	}

	/**
	 * Same five leading values as the count method; returns one PartOnhandResult instead of an
	 * int.
	 */
	public PartOnhandResult findPartOnhandTotalResultsByLocate(String partLocation, String partNumber, String partType, String partFrom, boolean showOnHandGTZero) throws ServerActionException {
		return (PartOnhandResult) invoke(new Object[] {partLocation, partNumber, partType, partFrom, Boolean.valueOf(showOnHandGTZero)}, new Class[] {String.class, String.class, String.class, String.class, boolean.class});
	}

	/**
	 * Fourteen arguments; getPartReceivedCountByDate and getPartReceivedTotalResult send eleven,
	 * without showCost.
	 */
	public Collection<PartReceivedListResult> findPartReceivedByDate(Date fromDate, Date toDate, String vendorId, String disassembleWorkOrderNumber, String disassembleWorkOrderItemNumber, String relatedDoc, String partNumber, String partType, String receiverNumber, String project, boolean showCost, String[] warehousesLike, int firstIndex, int length) throws ServerActionException {
		return (Collection<PartReceivedListResult>) invoke(new Object[] {fromDate, toDate, vendorId, disassembleWorkOrderNumber, disassembleWorkOrderItemNumber, relatedDoc, partNumber, partType, receiverNumber, project, Boolean.valueOf(showCost), warehousesLike, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {Date.class, Date.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, boolean.class, String[].class, int.class, int.class});
	}

	/**
	 * getPartWithExcessiveInventoryListResultsCount and getPartWithExcessiveInventoryTotal send
	 * only the boolean.
	 */
	public Collection<PartWithExcessiveInventoryListResult> findPartWithExcessiveInventoryListResults(boolean addMaxQty, int firstIndex, int length) throws ServerActionException {
		return (Collection<PartWithExcessiveInventoryListResult>) invoke(new Object[] {Boolean.valueOf(addMaxQty), Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {boolean.class, int.class, int.class});
	}

	/**
	 * checked is a boxed Boolean, so null passes through; getPartWithOnHandCount sends the first
	 * three values.
	 */
	public Collection<PartWithoutLocateResult> findPartWithOnHandList(Boolean checked, String partNumber, String partType, int firstIndex, int length) throws ServerActionException {
		return (Collection<PartWithoutLocateResult>) invoke(new Object[] {checked, partNumber, partType, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {Boolean.class, String.class, String.class, int.class, int.class});
	}

	/**
	 * Raw Collection cast; getPartWithQAQtyListResultsCount takes no arguments and ignores
	 * showGTZero.
	 */
	public Collection<PartWithQAQtyListResult> findPartWithQAQtyListResults(boolean showGTZero, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection) invoke(new Object[] {Boolean.valueOf(showGTZero), Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {boolean.class, int.class, int.class});
	}

	/**
	 * Two booleans, showZeroOnhand then partNumberLike; the SIT count and total send only the
	 * first three values, without partNumberLike.
	 */
	public Collection<PartWithSITQtyListResult> findPartWithSITQtyListResults(String partNumber, String partType, boolean showZeroOnhand, boolean partNumberLike, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection) invoke(new Object[] {partNumber, partType, Boolean.valueOf(showZeroOnhand), Boolean.valueOf(partNumberLike), Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, String.class, boolean.class, boolean.class, int.class, int.class});
	}

	/**
	 * Same argument shape as the SIT variant; the STO count and total likewise omit
	 * partNumberLike.
	 */
	public Collection<PartWithSTOQtyListResult> findPartWithSTOQtyListResults(String partNumber, String partType, boolean showZeroOnhand, boolean partNumberLike, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<PartWithSTOQtyListResult>) invoke(new Object[] {partNumber, partType, Boolean.valueOf(showZeroOnhand), Boolean.valueOf(partNumberLike), Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, String.class, boolean.class, boolean.class, int.class, int.class});
	}

	/**
	 * Raw Collection cast; getPartWithSipQtyListResultsCount takes no arguments.
	 */
	public Collection<PartWithSipQtyListResult> findPartWithSipQtyListResults(boolean showGTZero, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection) invoke(new Object[] {Boolean.valueOf(showGTZero), Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {boolean.class, int.class, int.class});
	}

	/**
	 * listRefdoc is boxed; getPartWithWipQtyListResultsCount takes no arguments.
	 */
	public Collection<PartWithWipQtyListResult> findPartWithWipQtyListResults(boolean listRefdoc, int firstIndex, int length) throws ServerActionException {
		return (Collection<PartWithWipQtyListResult>) invoke(new Object[] {Boolean.valueOf(listRefdoc), Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {boolean.class, int.class, int.class});
	}

	/**
	 * Four strings, with description second; getPartWithoutClassInfoResultCount sends them in the
	 * same order.
	 */
	public Collection<PartClassInfoResult> findPartWithoutClassInfoResult(String partNumber, String description, String partType, String commodity, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<PartClassInfoResult>) invoke(new Object[] {partNumber, description, partType, commodity, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, String.class, String.class, String.class, int.class, int.class});
	}

	/**
	 * Raw Collection cast; getPhysicalInventoryListByPartNumberCount sends the first four values.
	 */
	public Collection<PhysicalInventoryListResult> findPhysicalInventoryListByPartNumber(int wsNumber, String partNumber, String partType, String location, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection) invoke(new Object[] {Integer.valueOf(wsNumber), partNumber, partType, location, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {int.class, String.class, String.class, String.class, int.class, int.class});
	}

	/**
	 * Overload of four ints returning a raw Collection; its Class array is four ints.
	 */
	public Collection findPhysicalInventoryListResults(int workSheetNumber, int pageNumber, int firstResult, int maxResults) throws ServerActionException {
		return (Collection) invoke(new Object[] {Integer.valueOf(workSheetNumber), Integer.valueOf(pageNumber), Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {int.class, int.class, int.class, int.class});
	}

	/**
	 * Overload with two ints then four strings and no paging pair, returning a raw List.
	 */
	public List findPhysicalInventoryListResults(int workSheetNumber, int pageNumber, String pnLike, String partType, String location, String partFrom) throws ServerActionException {
		return (List) invoke(new Object[] {Integer.valueOf(workSheetNumber), Integer.valueOf(pageNumber), pnLike, partType, location, partFrom}, new Class[] {int.class, int.class, String.class, String.class, String.class, String.class});
	}

	/**
	 * Raw Collection; getPhysicalInventoryListTotalResultWithAvgCost takes the first two ints.
	 */
	public Collection findPhysicalInventoryListResultsWithAvgCost(int workSheetNumber, int pageNumber, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection) invoke(new Object[] {Integer.valueOf(workSheetNumber), Integer.valueOf(pageNumber), Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {int.class, int.class, int.class, int.class});
	}

	/**
	 * Returns PartPK keys, not inventory rows; getPartsByHistoricalInventorys has identical
	 * arrays.
	 */
	public Collection<PartPK> findPhysicalInventoryPart(String partNumber, String partType, Date from, Date to) throws ServerActionException {
		return (Collection<PartPK>) invoke(new Object[] {partNumber, partType, from, to}, new Class[] {String.class, String.class, Date.class, Date.class});
	}

	/**
	 * findAllObjects delegation; getPhysicalWorkSheetListResultsCount is its count.
	 */
	public Collection<PhysicalInventoryStatusVO> findPhysicalWorkSheetListResults(int firstIndex, int length) throws ServerActionException {
		return (Collection<PhysicalInventoryStatusVO>) findAllObjects(firstIndex, length);
	}

	/**
	 * Fifteen arguments; the last two strings before the int pair are aPNumber and aPStatus.
	 * getPoReceiverItemWithAPListResultByDateCount sends the first thirteen.
	 */
	public Collection<POReceiverItemListResult> findPoReceiverItemWithAPListResultsByDate(String receiverNumber, String vendorId, String partNumber, String partType, String partFrom, Date fromDate, Date toDate, String status, String currency, String accountNumber, String companyUnit, String aPNumber, String aPStatus, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<POReceiverItemListResult>) invoke(new Object[] {receiverNumber, vendorId, partNumber, partType, partFrom, fromDate, toDate, status, currency, accountNumber, companyUnit, aPNumber, aPStatus, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, String.class, String.class, String.class, String.class, Date.class, Date.class, String.class, String.class, String.class, String.class, String.class, String.class, int.class, int.class});
	}

	/**
	 * Raw Collection for a single purchaseOrderNumber; no paging.
	 */
	public Collection findPoReceiverItemsByPoNumber(String purchaseOrderNumber) throws ServerActionException {
		return (Collection) invoke(new Object[] {purchaseOrderNumber}, new Class[] {String.class});
	}

	/**
	 * Dates come first; getProformaInvoiceItemsCount sends the first eight.
	 */
	public Collection<ProformaInvoiceItemListResult> findProformaInvoiceItems(Date dateFrom, Date dateTo, String pFNumber, String partNumber, String partType, String sONumber, String customerID, String status, int firstIndex, int length) throws ServerActionException {
		return (Collection<ProformaInvoiceItemListResult>) invoke(new Object[] {dateFrom, dateTo, pFNumber, partNumber, partType, sONumber, customerID, status, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {Date.class, Date.class, String.class, String.class, String.class, String.class, String.class, String.class, int.class, int.class});
	}

	/**
	 * getProformaInvoiceListResultsCountByCustomerId is its count.
	 */
	public Collection<ProformaInvoiceListResult> findProformaInvoiceListResultsByCustomerId(String searchText, int firstIndex, int length) throws ServerActionException {
		return (Collection<ProformaInvoiceListResult>) invoke(new Object[] {searchText, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * getProformaInvoiceListResultsCountByPfNumber is its count.
	 */
	public Collection<ProformaInvoiceListResult> findProformaInvoiceListResultsByPfNumber(String searchText, int firstIndex, int length) throws ServerActionException {
		return (Collection<ProformaInvoiceListResult>) invoke(new Object[] {searchText, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * getRMAReceiverItemListResultsCountBySONumber is its count.
	 */
	public Collection<RMAReceiverItemListResult> findRMAReceiverItemListResultsBySONumber(String salesOrderNumber, int firstIndex, int length) throws ServerActionException {
		return (Collection<RMAReceiverItemListResult>) invoke(new Object[] {salesOrderNumber, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * getRMAReceiverListResultsCountByCustID is its count.
	 */
	public Collection<RMAReceiverListResult> findRMAReceiverListResultsByCustID(String input, int firstIndex, int length) throws ServerActionException {
		return (Collection<RMAReceiverListResult>) invoke(new Object[] {input, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * getRMAReceiverListResultsCountByRMAReceiverNumber is its count.
	 */
	public Collection<RMAReceiverListResult> findRMAReceiverListResultsByRMAReceiverNumber(String searchText, int firstIndex, int length) throws ServerActionException {
		return (Collection<RMAReceiverListResult>) invoke(new Object[] {searchText, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * getRMAReceiverWithoutCMListResultsCount and getRMAReceiverWithoutCMListResultsTotal send
	 * only customerId.
	 */
	public Collection<RMAReceiverListResult> findRMAReceiverWithoutCMListResults(String customerId, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<RMAReceiverListResult>) invoke(new Object[] {customerId, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * getReceiversByBuyerCodeCount is its count.
	 */
	public Collection<POReceiverItemListResult> findReceiversByBuyerCode(String input, int firstIndex, int length) throws ServerActionException {
		return (Collection<POReceiverItemListResult>) invoke(new Object[] {input, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * getReceiversCountByRn is its count; findOpenReceiversByRn has identical arrays.
	 */
	public Collection<ReceiverInfoVO> findReceiversByRn(String searchText, int firstIndex, int length) throws ServerActionException {
		return (Collection<ReceiverInfoVO>) invoke(new Object[] {searchText, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * getRtvShipperItemListResultsCountByDate sends the first eight.
	 */
	public Collection<RtvShipperItemListResult> findRtvShipperItemListResultsByDate(String shipperNumber, String rtvNumber, String vendorId, String partNumber, String partType, String status, Date fromDate, Date toDate, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<RtvShipperItemListResult>) invoke(new Object[] {shipperNumber, rtvNumber, vendorId, partNumber, partType, status, fromDate, toDate, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, Date.class, Date.class, int.class, int.class});
	}

	/**
	 * getRtvShipperListResultsCountByPONumber is its count.
	 */
	public Collection<RtvShipperListResult> findRtvShipperListResultsByPONumber(String input, int firstIndex, int length) throws ServerActionException {
		return (Collection<RtvShipperListResult>) invoke(new Object[] {input, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * getRtvShipperListResultsCountByRTVNumber is its count.
	 */
	public Collection<RtvShipperListResult> findRtvShipperListResultsByRTVNumber(String input, int firstIndex, int length) throws ServerActionException {
		return (Collection<RtvShipperListResult>) invoke(new Object[] {input, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * getRtvShipperListResultsCountByShippedBy is its count.
	 */
	public Collection<RtvShipperListResult> findRtvShipperListResultsByShippedBy(String input, int firstIndex, int length) throws ServerActionException {
		return (Collection<RtvShipperListResult>) invoke(new Object[] {input, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * getRtvShipperListResultsCountByVendorID is its count.
	 */
	public Collection<RtvShipperListResult> findRtvShipperListResultsByVendorID(String input, int firstIndex, int length) throws ServerActionException {
		return (Collection<RtvShipperListResult>) invoke(new Object[] {input, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Three strings, a date range, then the int pair; getSalesOrderShipDateListResultsCountByDate
	 * sends the first five.
	 */
	public Collection<SalesOrderShipDateListResult> findSalesOrderShipDateListResultsByDate(String soNumber, String customerID, String partNumber, Date fromDate, Date toDate, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<SalesOrderShipDateListResult>) invoke(new Object[] {soNumber, customerID, partNumber, fromDate, toDate, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, String.class, String.class, Date.class, Date.class, int.class, int.class});
	}

	/**
	 * Fifteen arguments; getShipperItemListResultsCount sends thirteen.
	 * findShipperItemListResultsTotal sends twelve, without project.
	 */
	public Collection<ShipperItemListResult> findShipperItemListResults(Date dateFrom, Date dateTo, String shipperNumber, String soNumber, String salesMan, String project, String partNumber, String partType, String customerID, String status, String accountNumber, String companyUnit, String[] warehousesLike, int firstIndex, int length) throws ServerActionException {
		return (Collection<ShipperItemListResult>) invoke(new Object[] {dateFrom, dateTo, shipperNumber, soNumber, salesMan, project, partNumber, partType, customerID, status, accountNumber, companyUnit, warehousesLike, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {Date.class, Date.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String[].class, int.class, int.class});
	}

	/**
	 * warehousesLike is the eighth value; getShipperItemListResultsCountBySerialNumber sends the
	 * first eight.
	 */
	public Collection<ShipperItemListResult> findShipperItemListResultsBySerialNumber(String shipperNumber, String soNumber, String partNumber, String partType, String customerID, String arNumber, String serialNumber, String[] warehousesLike, int firstIndex, int length) throws ServerActionException {
		return (Collection<ShipperItemListResult>) invoke(new Object[] {shipperNumber, soNumber, partNumber, partType, customerID, arNumber, serialNumber, warehousesLike, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, String.class, String[].class, int.class, int.class});
	}

	/**
	 * Twelve values with no project and no int pair; returns a collection of TotalByDateResult.
	 */
	public Collection<TotalByDateResult> findShipperItemListResultsTotal(Date dateFrom, Date dateTo, String shipperNumber, String soNumber, String salesMan, String partNumber, String partType, String customerID, String status, String accountNumber, String companyUnit, String[] warehousesLike) throws ServerActionException {
		return (Collection<TotalByDateResult>) invoke(new Object[] {dateFrom, dateTo, shipperNumber, soNumber, salesMan, partNumber, partType, customerID, status, accountNumber, companyUnit, warehousesLike}, new Class[] {Date.class, Date.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String[].class});
	}

	/**
	 * getShipperListResultsCountByCustomerId is its count.
	 */
	public Collection<ShipperListResult> findShipperListResultsByCustomerId(String input, int firstIndex, int length) throws ServerActionException {
		return (Collection<ShipperListResult>) invoke(new Object[] {input, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * getShipperListResultsCountBySalesOrderNumber is its count.
	 */
	public Collection<ShipperListResult> findShipperListResultsBySalesOrderNumber(String searchText, int firstIndex, int length) throws ServerActionException {
		return (Collection<ShipperListResult>) invoke(new Object[] {searchText, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * getShipperListResultsCountBySalesman is its count.
	 */
	public Collection<ShipperListResult> findShipperListResultsBySalesman(String input, int firstIndex, int length) throws ServerActionException {
		return (Collection<ShipperListResult>) invoke(new Object[] {input, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * getShipperListResultsCountByShipperNumber is its count.
	 */
	public Collection<ShipperListResult> findShipperListResultsByShipperNumber(String searchText, int firstIndex, int length) throws ServerActionException {
		return (Collection<ShipperListResult>) invoke(new Object[] {searchText, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * The five findStockTransaction methods share identical argument and Class arrays and differ
	 * only in method name and result cast.
	 */
	public Collection<StockTransactionAdjustmentResult> findStockTransactionAdjustmentResults(Date from, Date to, String partNumber, String partType, int firstIndex, int length) throws ServerActionException {
		return (Collection<StockTransactionAdjustmentResult>) invoke(new Object[] {from, to, partNumber, partType, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {Date.class, Date.class, String.class, String.class, int.class, int.class});
	}

	/**
	 * getStockTransactionPOReceiverResultsCount sends the first four.
	 */
	public Collection<StockTransactionPOReceiverResult> findStockTransactionPOReceiverResults(Date from, Date to, String partNumber, String partType, int firstIndex, int length) throws ServerActionException {
		return (Collection<StockTransactionPOReceiverResult>) invoke(new Object[] {from, to, partNumber, partType, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {Date.class, Date.class, String.class, String.class, int.class, int.class});
	}

	/**
	 * getStockTransactionSOShipperResultsCount sends the first four.
	 */
	public Collection<StockTransactionSOShipperResult> findStockTransactionSOShipperResults(Date from, Date to, String partNumber, String partType, int firstIndex, int length) throws ServerActionException {
		return (Collection<StockTransactionSOShipperResult>) invoke(new Object[] {from, to, partNumber, partType, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {Date.class, Date.class, String.class, String.class, int.class, int.class});
	}

	/**
	 * getStockTransactionWOReceiverResultsCount sends the first four.
	 */
	public Collection<StockTransactionWOReceiverResult> findStockTransactionWOReceiverResults(Date from, Date to, String partNumber, String partType, int firstIndex, int length) throws ServerActionException {
		return (Collection<StockTransactionWOReceiverResult>) invoke(new Object[] {from, to, partNumber, partType, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {Date.class, Date.class, String.class, String.class, int.class, int.class});
	}

	/**
	 * getStockTransactionWOShipperResultsCount sends the first four.
	 */
	public Collection<StockTransactionWOShipperResult> findStockTransactionWOShipperResults(Date from, Date to, String partNumber, String partType, int firstIndex, int length) throws ServerActionException {
		return (Collection<StockTransactionWOShipperResult>) invoke(new Object[] {from, to, partNumber, partType, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {Date.class, Date.class, String.class, String.class, int.class, int.class});
	}

	/**
	 * Twelve arguments; getSwapReceiverItemByDateCount sends the first ten.
	 */
	public Collection<SwapReceiverItemListResult> findSwapReceiverItemByDate(String swrNumber, String swapShipperNumber, String swapOrderNumber, String vendorId, String status, String partNumber, String partType, String partFrom, Date fromDate, Date toDate, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<SwapReceiverItemListResult>) invoke(new Object[] {swrNumber, swapShipperNumber, swapOrderNumber, vendorId, status, partNumber, partType, partFrom, fromDate, toDate, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, Date.class, Date.class, int.class, int.class});
	}

	/**
	 * getSwapReceiversCount sends the first ten.
	 */
	public Collection<SwapReceiverListResult> findSwapReceivers(String swrNumber, String swsNumber, String swoNumber, String vendorId, String status, String partNumber, String partType, String partFrom, Date dateFrom, Date dateTO, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<SwapReceiverListResult>) invoke(new Object[] {swrNumber, swsNumber, swoNumber, vendorId, status, partNumber, partType, partFrom, dateFrom, dateTO, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, Date.class, Date.class, int.class, int.class});
	}

	/**
	 * getSwapShipperItemsByDateCount sends the first nine.
	 */
	public Collection<SwapShipperItemListResult> findSwapShipperItemsByDate(String swapShipperNumber, String swapOrderNumber, String vendorId, String status, String partNumber, String partType, String partFrom, Date fromDate, Date toDate, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<SwapShipperItemListResult>) invoke(new Object[] {swapShipperNumber, swapOrderNumber, vendorId, status, partNumber, partType, partFrom, fromDate, toDate, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, String.class, Date.class, Date.class, int.class, int.class});
	}

	/**
	 * getSwapShippersCount sends the first nine.
	 */
	public Collection<SwapShipperListResult> findSwapShippers(String input, String swapOrderNumber, String vendorId, String status, String partNumber, String partType, String partFrom, Date dateFrom, Date dateTO, int firstIndex, int length) throws ServerActionException {
		return (Collection<SwapShipperListResult>) invoke(new Object[] {input, swapOrderNumber, vendorId, status, partNumber, partType, partFrom, dateFrom, dateTO, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, String.class, Date.class, Date.class, int.class, int.class});
	}

	/**
	 * PartPK key; the same key shape as the PartPK overload of findPartOnhandByPk.
	 */
	public Collection<ToolOnhandVO> findToolOnhandByPk(PartPK partPk) throws ServerActionException {
		return (Collection<ToolOnhandVO>) invoke(new Object[] {partPk}, new Class[] {PartPK.class});
	}

	/**
	 * getTotalAuditPartInQACount sends the three strings; getAuditPartInQA takes the same three
	 * with no paging.
	 */
	public Collection<AuditPartInQAResult> findTotalAuditPartInQA(String partNumber, String partType, String partFrom, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<AuditPartInQAResult>) invoke(new Object[] {partNumber, partType, partFrom, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, String.class, String.class, int.class, int.class});
	}

	/**
	 * getTransferOrderByDateCount sends the first seven.
	 */
	public Collection<TransferOrderListResult> findTransferOrderByDate(String transferOrderNumber, String fromAddressId, String toAddressId, String transferType, String status, Date fromDate, Date toDate, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<TransferOrderListResult>) invoke(new Object[] {transferOrderNumber, fromAddressId, toAddressId, transferType, status, fromDate, toDate, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, String.class, String.class, String.class, String.class, Date.class, Date.class, int.class, int.class});
	}

	/**
	 * dateType is a String here; getTransferOrderItemsByDateCount sends the first eight.
	 */
	public Collection<TransferOrderItemListResult> findTransferOrderItemsByDate(String transferOrderNumber, String transferType, String partNumber, String partType, String status, String dateType, Date dateFrom, Date dateTo, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<TransferOrderItemListResult>) invoke(new Object[] {transferOrderNumber, transferType, partNumber, partType, status, dateType, dateFrom, dateTo, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, Date.class, Date.class, int.class, int.class});
	}

	/**
	 * Single transferOrderNumber string; returns all results with no paging.
	 */
	public Collection<TransferReceiverItemListResult> findTransferReceiverItems(String transferOrderNumber) throws ServerActionException {
		return (Collection<TransferReceiverItemListResult>) invoke(new Object[] {transferOrderNumber}, new Class[] {String.class});
	}

	/**
	 * Twelve arguments; the int pair is named startIndex and pageSize.
	 * getTransferReceiverItemsByDate sends the first ten and returns an int.
	 */
	public Collection<TransferReceiverItemListResult> findTransferReceiverItemsByDate(String transferReceiverNumber, String partNumber, String partType, String productCode, String partFrom, String status, Date fromDate, Date toDate, String fromAddressId, String toAddressId, int startIndex, int pageSize) throws ServerActionException {
		return (Collection<TransferReceiverItemListResult>) invoke(new Object[] {transferReceiverNumber, partNumber, partType, productCode, partFrom, status, fromDate, toDate, fromAddressId, toAddressId, Integer.valueOf(startIndex), Integer.valueOf(pageSize)}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, Date.class, Date.class, String.class, String.class, int.class, int.class});
	}

	/**
	 * Same ten values as the count call; returns a single TransferReceiverItemListResult.
	 */
	public TransferReceiverItemListResult findTransferReceiverItemsTotalByDate(String transferReceiverNumber, String partNumber, String partType, String productCode, String partFrom, String status, Date fromDate, Date toDate, String fromAddressId, String toAddressId) throws ServerActionException {
		return (TransferReceiverItemListResult) invoke(new Object[] {transferReceiverNumber, partNumber, partType, productCode, partFrom, status, fromDate, toDate, fromAddressId, toAddressId}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, Date.class, Date.class, String.class, String.class});
	}

	/**
	 * The int pair is named firts_row and count; getTransferReceiverListResultsbyDateCount sends
	 * the first eight.
	 */
	public Collection<TransferReceiverListResult> findTransferReceiverListResultsbyDate(String transferReceiverNumber, String transferShipperNumber, String transferOrderNumber, String status, String fromAddressId, String toAddressId, Date dateFrom, Date dateTO, int firts_row, int count) throws ServerActionException {
		return (Collection<TransferReceiverListResult>) invoke(new Object[] {transferReceiverNumber, transferShipperNumber, transferOrderNumber, status, fromAddressId, toAddressId, dateFrom, dateTO, Integer.valueOf(firts_row), Integer.valueOf(count)}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, Date.class, Date.class, int.class, int.class});
	}

	/**
	 * getTransferShipperByDateCount sends the first seven.
	 */
	public Collection<TransferShipperListResult> findTransferShipperByDate(String input, String transferOrderNumber, String fromAddressId, String toAddressId, String status, Date dateFrom, Date dateTO, int from, int pageSize) throws ServerActionException {
		return (Collection<TransferShipperListResult>) invoke(new Object[] {input, transferOrderNumber, fromAddressId, toAddressId, status, dateFrom, dateTO, Integer.valueOf(from), Integer.valueOf(pageSize)}, new Class[] {String.class, String.class, String.class, String.class, String.class, Date.class, Date.class, int.class, int.class});
	}

	/**
	 * Despite the name, the result is cast to a Collection of TransferShipperListResult.
	 */
	public Collection<TransferShipperListResult> findTransferShipperItems(String transferOrderNumber) throws ServerActionException {
		return (Collection<TransferShipperListResult>) invoke(new Object[] {transferOrderNumber}, new Class[] {String.class});
	}

	/**
	 * getTransferShipperItemsByDateCount sends the first ten.
	 */
	public Collection<TransferShipperItemListResult> findTransferShipperItemsByDate(String transferShipperNumber, String transferOrderNumber, String fromAddressId, String toAddressId, String partNumber, String partType, String partFrom, String status, Date fromDate, Date toDate, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<TransferShipperItemListResult>) invoke(new Object[] {transferShipperNumber, transferOrderNumber, fromAddressId, toAddressId, partNumber, partType, partFrom, status, fromDate, toDate, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, Date.class, Date.class, int.class, int.class});
	}

	/**
	 * Same ten values as the count; returns one TransferShipperItemListResult.
	 */
	public TransferShipperItemListResult findTransferShipperItemsTotalByDate(String transferShipperNumber, String transferOrderNumber, String fromAddressId, String toAddressId, String partNumber, String partType, String partFrom, String status, Date fromDate, Date toDate) throws ServerActionException {
		return (TransferShipperItemListResult) invoke(new Object[] {transferShipperNumber, transferOrderNumber, fromAddressId, toAddressId, partNumber, partType, partFrom, status, fromDate, toDate}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, Date.class, Date.class});
	}

	/**
	 * findAllObjects delegation; getVendorNotPickRtvShippersCount is its count.
	 */
	public Collection<RtvShipperListResult> findVendorNotPickRtvShippers(int firstIndex, int length) throws ServerActionException {
		return (Collection<RtvShipperListResult>) findAllObjects(firstIndex, length);
	}

	/**
	 * Raw Collection cast; getVendorPartsCount sends the first seven.
	 */
	public Collection<VendorPartVO> findVendorParts(String vendorPartNumber, String vendorPartType, String vendorPartFrom, String vendorID, String partNumber, String partType, String partFrom, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection) invoke(new Object[] {vendorPartNumber, vendorPartType, vendorPartFrom, vendorID, partNumber, partType, partFrom, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, String.class, int.class, int.class});
	}

	/**
	 * Fifteen arguments; project comes after showCost. getWOReceiverItemsCount and
	 * findWOReceiverItemsTotal send the first thirteen.
	 */
	public Collection<WOReceiverDetail> findWOReceiverItems(String wONumber, String wOINumber, String vendorID, String partNumber, String partType, String partFrom, Date fromDate, Date toDate, String accountNumber, String companyUnit, String[] warehousesLike, boolean showCost, String project, int firstIndex, int length) throws ServerActionException {
		return (Collection<WOReceiverDetail>) invoke(new Object[] {wONumber, wOINumber, vendorID, partNumber, partType, partFrom, fromDate, toDate, accountNumber, companyUnit, warehousesLike, Boolean.valueOf(showCost), project, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, Date.class, Date.class, String.class, String.class, String[].class, boolean.class, String.class, int.class, int.class});
	}

	/**
	 * Same thirteen values as the count method; returns a collection of WOReceiverDetail.
	 */
	public Collection<WOReceiverDetail> findWOReceiverItemsTotal(String wONumber, String wOINumber, String vendorID, String partNumber, String partType, String partFrom, Date fromDate, Date toDate, String accountNumber, String companyUnit, String[] warehousesLike, boolean showCost, String project) throws ServerActionException {
		return (Collection<WOReceiverDetail>) invoke(new Object[] {wONumber, wOINumber, vendorID, partNumber, partType, partFrom, fromDate, toDate, accountNumber, companyUnit, warehousesLike, Boolean.valueOf(showCost), project}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, Date.class, Date.class, String.class, String.class, String[].class, boolean.class, String.class});
	}

	/**
	 * Six values with no int pair; dateType is a String.
	 */
	public Collection<WoItemPickListResult> findWoItemPickListResultsByDate(String dateType, Date fromDate, Date toDate, String partNumber, String partType, String vendorId) throws ServerActionException {
		return (Collection<WoItemPickListResult>) invoke(new Object[] {dateType, fromDate, toDate, partNumber, partType, vendorId}, new Class[] {String.class, Date.class, Date.class, String.class, String.class, String.class});
	}

	/**
	 * Single vendorId with no paging.
	 */
	public Collection<WoItemPickListResult> findWoItemPickListResultsByVendorId(String vendorId) throws ServerActionException {
		return (Collection<WoItemPickListResult>) invoke(new Object[] {vendorId}, new Class[] {String.class});
	}

	/**
	 * Two booleans boxed in the order selected, selected2; they are told apart only by position.
	 */
	public void finishProformaShipper(ProformaInvoiceVO vo, boolean selected, boolean selected2) throws ServerActionException {
		invoke(new Object[] {vo, Boolean.valueOf(selected), Boolean.valueOf(selected2)}, new Class[] {ProformaInvoiceVO.class, boolean.class, boolean.class});
	}

	/**
	 * Single labelType string, result cast to LabelTemplateVO.
	 */
	public LabelTemplateVO getActiveLabelTemplateByType(String labelType) throws ServerActionException {
		return (LabelTemplateVO) invoke(new Object[] {labelType}, new Class[] {String.class});
	}

	/**
	 * Returns getAllCount() unchanged. Its body is identical to every other getAllCount caller in
	 * this class, so only the method name differs.
	 */
	public int getAllDueLoanCount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * Delegates to getAllCount(); pairs with findAllLabelTemplate.
	 */
	public int getAllLabelTemplateCount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * Delegates to getAllCount(); pairs with findAllNonproductivePickingApprovals.
	 */
	public int getAllNonproductivePickingApprovalsCount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * Delegates to getAllCount(); pairs with findAllNonproductivePickingTypes.
	 */
	public int getAllNonproductivePickingTypesCount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * No-argument invoke cast to Collection<String>; the cast is unchecked for the element type.
	 */
	public Collection<String> getAllNotClosedPFNumbers() throws ServerActionException {
		return (Collection<String>) invoke();
	}

	/**
	 * A null result makes intValue throw NullPointerException, and a non-Integer result fails the
	 * cast, so no 0 fallback exists.
	 */
	public int getAllOnHandAuditCount(String partNumber, String partType) throws ServerActionException {
		return ((Integer) invoke(new Object[] {partNumber, partType}, new Class[] {String.class, String.class})).intValue();
	}

	/**
	 * Unboxed Integer from one customerId; pairs with findAllOnLoanByAddressId.
	 */
	public int getAllOnLoanCountByAddressId(String customerId) throws ServerActionException {
		return ((Integer) invoke(new Object[] {customerId}, new Class[] {String.class})).intValue();
	}

	/**
	 * Delegates to getAllCount(); pairs with findAllOnloanControl.
	 */
	public int getAllOnloanControlCount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * Delegates to getAllCount(); pairs with findAllOpenLoan.
	 */
	public int getAllOpenLoanCount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * Pairs with findAllOpenOnLoanByAddressId; same unboxing rules.
	 */
	public int getAllOpenOnLoanCountByAddressId(String customerId) throws ServerActionException {
		return ((Integer) invoke(new Object[] {customerId}, new Class[] {String.class})).intValue();
	}

	/**
	 * Raw Collection from a BB2Part and the ncrNumber string.
	 */
	public Collection getAllPartInQAsfor(BB2Part part, String ncrNumber) throws ServerActionException {
		return (Collection) invoke(new Object[] {part, ncrNumber}, new Class[] {BB2Part.class, String.class});
	}

	/**
	 * Pairs with findAllPastDueLoanByAddressId.
	 */
	public int getAllPastDueLoanCountByAddressId(String customerId) throws ServerActionException {
		return ((Integer) invoke(new Object[] {customerId}, new Class[] {String.class})).intValue();
	}

	/**
	 * Delegates to getAllCount(); pairs with findAllTransferOrderApproval.
	 */
	public int getAllTransferOrderApprovalCount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * Delegates to getAllCount(); pairs with findAllWarehouses.
	 */
	public int getAllWarehousesCount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * Same argument shape as makeAuditInventoryByPhyInventory, and returns the same result type.
	 */
	public InventoryAuditReportResult getAuditInventoryReport(PartPK pk, Date from, Date to) throws ServerActionException {
		return (InventoryAuditReportResult) invoke(new Object[] {pk, from, to}, new Class[] {PartPK.class, Date.class, Date.class});
	}

	/**
	 * Three strings with no paging; findTotalAuditPartInQA adds the int pair.
	 */
	public Collection<AuditPartInQAResult> getAuditPartInQA(String pn, String type, String from) throws ServerActionException {
		return (Collection<AuditPartInQAResult>) invoke(new Object[] {pn, type, from}, new Class[] {String.class, String.class, String.class});
	}

	/**
	 * The boolean is boxed and typed boolean.class; the result is unboxed.
	 */
	public int getBackflushMaterialPartOnhandResultsCount(String partNumber, String partType, boolean onlyShowBackflushLocate) throws ServerActionException {
		return ((Integer) invoke(new Object[] {partNumber, partType, Boolean.valueOf(onlyShowBackflushLocate)}, new Class[] {String.class, String.class, boolean.class})).intValue();
	}

	/**
	 * qty is a BigDecimal; getToolListsPickList has identical arrays.
	 */
	public BomPickListResult getBomPickList(BillPK pk, BigDecimal qty) throws ServerActionException {
		return (BomPickListResult) invoke(new Object[] {pk, qty}, new Class[] {BillPK.class, BigDecimal.class});
	}

	/**
	 * Delegates to getAllCount(); pairs with findCheckList.
	 */
	public int getCheckListCount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * Pairs with findCycleCountListByPartNumber.
	 */
	public int getCycleCountListByPartNumberCount(int wsNumber, String partNumber, String partType) throws ServerActionException {
		return ((Integer) invoke(new Object[] {Integer.valueOf(wsNumber), partNumber, partType}, new Class[] {int.class, String.class, String.class})).intValue();
	}

	/**
	 * Two ints; getCycleCountTotalResultWithAvgCost takes only the worksheet number.
	 */
	public CycleCountListTotalResult getCycleCountListTotalResultWithAvgCost(int workSheetNumber, int pageNumber) throws ServerActionException {
		return (CycleCountListTotalResult) invoke(new Object[] {Integer.valueOf(workSheetNumber), Integer.valueOf(pageNumber)}, new Class[] {int.class, int.class});
	}

	public CycleCountListTotalResult getCycleCountTotalResultWithAvgCost(int workSheetNumber) throws ServerActionException {
		return (CycleCountListTotalResult) invoke(new Object[] {Integer.valueOf(workSheetNumber)}, new Class[] {int.class});
	}

	/**
	 * No-argument overload using getAllCount(); the int overload below uses invoke.
	 */
	public int getCycleWorkSheetListResultsCount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * Overload told apart by its int argument; pairs with the three-int find overload.
	 */
	public int getCycleWorkSheetListResultsCount(int workSheetNumber) throws ServerActionException {
		return ((Integer) invoke(new Object[] {Integer.valueOf(workSheetNumber)}, new Class[] {int.class})).intValue();
	}

	/**
	 * One worksheet int in and an unboxed Integer out.
	 */
	public int getCycleWorkSheetTotalPagesNumber(int wsnum) throws ServerActionException {
		return ((Integer) invoke(new Object[] {Integer.valueOf(wsnum)}, new Class[] {int.class})).intValue();
	}

	/**
	 * Eleven values, the DWO issue list without the int pair.
	 */
	public int getDWOIssueItemsCount(String disassembleWorkOrderNumber, String disassembleWorkOrderItemNumber, String vendorId, String partNumber, String partType, Date fromDate, Date toDate, String accountNumber, String companyUnit, String[] warehousesLike, boolean showCost) throws ServerActionException {
		return ((Integer) invoke(new Object[] {disassembleWorkOrderNumber, disassembleWorkOrderItemNumber, vendorId, partNumber, partType, fromDate, toDate, accountNumber, companyUnit, warehousesLike, Boolean.valueOf(showCost)}, new Class[] {String.class, String.class, String.class, String.class, String.class, Date.class, Date.class, String.class, String.class, String[].class, boolean.class})).intValue();
	}

	/**
	 * The int pair is named index and max; getDWOIssueListResultsCountByDwoNumber is its count.
	 */
	public Collection<DisassembleWorkOrderItemListResult> getDWOIssueListResultsByDwoNumber(String input, int index, int max) throws ServerActionException {
		return (Collection<DisassembleWorkOrderItemListResult>) invoke(new Object[] {input, Integer.valueOf(index), Integer.valueOf(max)}, new Class[] {String.class, int.class, int.class});
	}

	public int getDWOIssueListResultsCountByDwoNumber(String input) throws ServerActionException {
		return ((Integer) invoke(new Object[] {input}, new Class[] {String.class})).intValue();
	}

	/**
	 * Same shape as the issue-list lookup; getDWOReceiverListResultsCountByDwoNumber is its count.
	 */
	public Collection<DisassembleWorkOrderItemListResult> getDWOReceiverListResultsByDwoNumber(String input, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<DisassembleWorkOrderItemListResult>) invoke(new Object[] {input, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, int.class, int.class});
	}

	public int getDWOReceiverListResultsCountByDwoNumber(String input) throws ServerActionException {
		return ((Integer) invoke(new Object[] {input}, new Class[] {String.class})).intValue();
	}

	/**
	 * Single dwoNumber string returning an issuing result object.
	 */
	public DisassembleWorkOrderIssuingResult getDisassembleWorkOrderItemIssuingResult(String dwoNumber) throws ServerActionException {
		return (DisassembleWorkOrderIssuingResult) invoke(new Object[] {dwoNumber}, new Class[] {String.class});
	}

	/**
	 * includeReceived is boxed with Boolean.valueOf and typed boolean.class.
	 */
	public DisassembleWorkOrderReceivingResult getDisassembleWorkOrderReceivingResult(DisassembleWorkOrderItemPK dwoItemPk, boolean includeReceived) throws ServerActionException {
		return (DisassembleWorkOrderReceivingResult) invoke(new Object[] {dwoItemPk, Boolean.valueOf(includeReceived)}, new Class[] {DisassembleWorkOrderItemPK.class, boolean.class});
	}

	/**
	 * Delegates to getAllCount(); pairs with findHighUsagePartResults.
	 */
	public int getHighUsagePartResultsCount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * Pairs with findHistoricalInventorys.
	 */
	public int getHistoricalInventorysCount(String partNumber, String partType, Date date, boolean showOnhandZero) throws ServerActionException {
		return ((Integer) invoke(new Object[] {partNumber, partType, date, Boolean.valueOf(showOnhandZero)}, new Class[] {String.class, String.class, Date.class, boolean.class})).intValue();
	}

	/**
	 * Long key typed Long.class; a null is sent as null.
	 */
	public InventoryAdjustmentVO getInventoryAdjustment(Long ii) throws ServerActionException {
		return (InventoryAdjustmentVO) invoke(new Object[] {ii}, new Class[] {Long.class});
	}

	public InventoryAdjustmentDetailResult getInventoryAdjustmentDetail(BB2Part part) throws ServerActionException {
		return (InventoryAdjustmentDetailResult) invoke(new Object[] {part}, new Class[] {BB2Part.class});
	}

	/**
	 * Pairs with findInventoryAdjustmentRecords.
	 */
	public int getInventoryAdjustmentRecordsCount(String partNumber, String partType, String partFrom, String countedBy, Date dateFrom, Date dateTo) throws ServerActionException {
		return ((Integer) invoke(new Object[] {partNumber, partType, partFrom, countedBy, dateFrom, dateTo}, new Class[] {String.class, String.class, String.class, String.class, Date.class, Date.class})).intValue();
	}

	/**
	 * The BB2Part parameter is named partFrom and is sent as the single argument.
	 */
	public BB2PartInventoryResult getInventoryByBB2Part(BB2Part partFrom) throws ServerActionException {
		return (BB2PartInventoryResult) invoke(new Object[] {partFrom}, new Class[] {BB2Part.class});
	}

	/**
	 * Pairs with findInventoryCostVarianceCount.
	 */
	public int getInventoryCostVarianceCount(String partNumber, String partType, String makeBuy, BigDecimal variancePercent) throws ServerActionException {
		return ((Integer) invoke(new Object[] {partNumber, partType, makeBuy, variancePercent}, new Class[] {String.class, String.class, String.class, BigDecimal.class})).intValue();
	}

	/**
	 * Returns an unboxed int for the select string that findInventoryCycleResults also takes.
	 */
	public int getInventoryCycleResults(String select) throws ServerActionException {
		return ((Integer) invoke(new Object[] {select}, new Class[] {String.class})).intValue();
	}

	/**
	 * Pairs with findInventoryListResultOnlyWithMinQty.
	 */
	public int getInventoryListResultCountOnlyWithMinQty(String productCode, String commodityCode) throws ServerActionException {
		return ((Integer) invoke(new Object[] {productCode, commodityCode}, new Class[] {String.class, String.class})).intValue();
	}

	/**
	 * Pairs with findInventoryListResultGTMaxQty.
	 */
	public int getInventoryListResultGTMaxQtyCount(String productCode, String commodityCode) throws ServerActionException {
		return ((Integer) invoke(new Object[] {productCode, commodityCode}, new Class[] {String.class, String.class})).intValue();
	}

	/**
	 * Delegates to getAllCount(); pairs with findInventoryListResultWithMinAndMaxQty.
	 */
	public int getInventoryListResultWithMinAndMaxQtyCount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * Thirteen values: four booleans, then nine strings with no languageCode. The strings are
	 * matched only by position.
	 */
	public InventoryTotalCostResult getInventoryListResultsCost(boolean showOnhand, boolean showInWIP, boolean showInSIP, boolean showInQA, String description, String partFrom, String partTo, String includePart, String partType, String partComeFrom, String commodityCode, String modelNumber, String productCode) throws ServerActionException {
		return (InventoryTotalCostResult) invoke(new Object[] {Boolean.valueOf(showOnhand), Boolean.valueOf(showInWIP), Boolean.valueOf(showInSIP), Boolean.valueOf(showInQA), description, partFrom, partTo, includePart, partType, partComeFrom, commodityCode, modelNumber, productCode}, new Class[] {boolean.class, boolean.class, boolean.class, boolean.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class});
	}

	/**
	 * Same fourteen values, in the same order, as findInventoryListResults without its int pair.
	 */
	public int getInventoryListResultsCount(boolean showOnhand, boolean showInWIP, boolean showInSIP, boolean showInQA, String description, String partNumber, String partTo, String includePart, String partType, String partComeFrom, String commodityCode, String languageCode, String modelNumber, String productCode) throws ServerActionException {
		return ((Integer) invoke(new Object[] {Boolean.valueOf(showOnhand), Boolean.valueOf(showInWIP), Boolean.valueOf(showInSIP), Boolean.valueOf(showInQA), description, partNumber, partTo, includePart, partType, partComeFrom, commodityCode, languageCode, modelNumber, productCode}, new Class[] {boolean.class, boolean.class, boolean.class, boolean.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class})).intValue();
	}

	/**
	 * Pairs with findInventoryMonthReport.
	 */
	public int getInventoryMonthReportCount(Date startDate, Date endDate, String partNumber, String partType) throws ServerActionException {
		return ((Integer) invoke(new Object[] {startDate, endDate, partNumber, partType}, new Class[] {Date.class, Date.class, String.class, String.class})).intValue();
	}

	/**
	 * Date overload; the Class entry Date.class separates it from the int overload below.
	 */
	public InventoryNotUsedTotal getInventoryNotUsedCostInMonths(Date dateFrom) throws ServerActionException {
		return (InventoryNotUsedTotal) invoke(new Object[] {dateFrom}, new Class[] {Date.class});
	}

	/**
	 * int overload; the boxed Integer is typed int.class.
	 */
	public InventoryNotUsedTotal getInventoryNotUsedCostInMonths(int months) throws ServerActionException {
		return (InventoryNotUsedTotal) invoke(new Object[] {Integer.valueOf(months)}, new Class[] {int.class});
	}

	/**
	 * Date overload of the count, paired with the Date find.
	 */
	public int getInventoryNotUsedInMonthsResultsCount(Date dateFrom, boolean showZeroOnhandItems) throws ServerActionException {
		return ((Integer) invoke(new Object[] {dateFrom, Boolean.valueOf(showZeroOnhandItems)}, new Class[] {Date.class, boolean.class})).intValue();
	}

	/**
	 * int overload of the count, paired with the int find.
	 */
	public int getInventoryNotUsedInMonthsResultsCount(int months, boolean showZeroOnhandItems) throws ServerActionException {
		return ((Integer) invoke(new Object[] {Integer.valueOf(months), Boolean.valueOf(showZeroOnhandItems)}, new Class[] {int.class, boolean.class})).intValue();
	}

	/**
	 * Pairs with findInventoryReportList.
	 */
	public int getInventoryReportListCount(String partNumber, String partType, Date dateFrom, Date dateTO) throws ServerActionException {
		return ((Integer) invoke(new Object[] {partNumber, partType, dateFrom, dateTO}, new Class[] {String.class, String.class, Date.class, Date.class})).intValue();
	}

	/**
	 * No-argument invoke cast to InventoryTotalResult.
	 */
	public InventoryTotalResult getInventoryTotalResult() throws ServerActionException {
		return (InventoryTotalResult) invoke();
	}

	/**
	 * Same single-int shape as deleteLabelTemplate.
	 */
	public LabelTemplateVO getLabelTemplate(int ii) throws ServerActionException {
		return (LabelTemplateVO) invoke(new Object[] {Integer.valueOf(ii)}, new Class[] {int.class});
	}

	/**
	 * Pairs with findLnShipperItemListResults.
	 */
	public int getLnShipperItemListResultsCount(Date dateFrom, Date dateTo, String onloanShipper, String onloan, String partNumber, String partType, String custID, String status) throws ServerActionException {
		return ((Integer) invoke(new Object[] {dateFrom, dateTo, onloanShipper, onloan, partNumber, partType, custID, status}, new Class[] {Date.class, Date.class, String.class, String.class, String.class, String.class, String.class, String.class})).intValue();
	}

	/**
	 * Pairs with findLnShipperItemListResultsByCustomerId.
	 */
	public int getLnShipperItemListResultsCountByCustomerId(String input) throws ServerActionException {
		return ((Integer) invoke(new Object[] {input}, new Class[] {String.class})).intValue();
	}

	/**
	 * Pairs with findLnShipperItemListResultsByPartNumber.
	 */
	public int getLnShipperItemListResultsCountByPartNumber(String partNumber, String partType) throws ServerActionException {
		return ((Integer) invoke(new Object[] {partNumber, partType}, new Class[] {String.class, String.class})).intValue();
	}

	/**
	 * Pairs with findLoanItemByPartPk; the PartPK is again named partType.
	 */
	public int getLoanItemByPartPkCount(PartPK partType, String partFromType) throws ServerActionException {
		return ((Integer) invoke(new Object[] {partType, partFromType}, new Class[] {PartPK.class, String.class})).intValue();
	}

	/**
	 * Pairs with findLocationInventoryReport.
	 */
	public int getLocationInventoryReportCount(Date startDate, Date endDate, String partNumber, String partType, String locate) throws ServerActionException {
		return ((Integer) invoke(new Object[] {startDate, endDate, partNumber, partType, locate}, new Class[] {Date.class, Date.class, String.class, String.class, String.class})).intValue();
	}

	/**
	 * Same five values as the count; returns one InventoryMonthReport.
	 */
	public InventoryMonthReport getLocationInventoryReportTotal(Date startDate, Date endDate, String partNumber, String partType, String locate) throws ServerActionException {
		return (InventoryMonthReport) invoke(new Object[] {startDate, endDate, partNumber, partType, locate}, new Class[] {Date.class, Date.class, String.class, String.class, String.class});
	}

	/**
	 * Same possibly null Boolean handling as findLogInventoryByPartLike.
	 */
	public int getLogInventoryCountByPartLike(String partNumber, String partType, String partFrom, String operator, String locate, Date dateFrom, Date dateTo, Boolean booleanValue) throws ServerActionException {
		return ((Integer) invoke(new Object[] {partNumber, partType, partFrom, operator, locate, dateFrom, dateTo, booleanValue}, new Class[] {String.class, String.class, String.class, String.class, String.class, Date.class, Date.class, Boolean.class})).intValue();
	}

	/**
	 * Pairs with findLogInventorySimpleByPartLike.
	 */
	public int getLogInventoryCountSimpleByPartLike(String partNumber, String partType, String partFrom, Date dateFrom, Date dateTo) throws ServerActionException {
		return ((Integer) invoke(new Object[] {partNumber, partType, partFrom, dateFrom, dateTo}, new Class[] {String.class, String.class, String.class, Date.class, Date.class})).intValue();
	}

	/**
	 * Overload keyed by PurchaseOrderItemPK; the Class entry separates it from the
	 * SalesOrderItemPK overload.
	 */
	public Collection getMfrMpnListResultsFor(PurchaseOrderItemPK orderItemNumber) throws ServerActionException {
		return (Collection) invoke(new Object[] {orderItemNumber}, new Class[] {PurchaseOrderItemPK.class});
	}

	/**
	 * Overload keyed by SalesOrderItemPK returning a raw Collection.
	 */
	public Collection getMfrMpnListResultsFor(SalesOrderItemPK itemNumber) throws ServerActionException {
		return (Collection) invoke(new Object[] {itemNumber}, new Class[] {SalesOrderItemPK.class});
	}

	/**
	 * Cast to ArrayList, so a result of another List implementation would throw
	 * ClassCastException.
	 */
	public ArrayList<ReceiverInfoVO> getMyReceiverPrintList() throws ServerActionException {
		return (ArrayList<ReceiverInfoVO>) invoke();
	}

	/**
	 * Same ArrayList cast rule, for ShipperListResult.
	 */
	public ArrayList<ShipperListResult> getMyShipperPrintList() throws ServerActionException {
		return (ArrayList<ShipperListResult>) invoke();
	}

	/**
	 * Pairs with findNegativePartOnhandResults but omits its Boolean.
	 */
	public int getNegativePartOnhandResultsCount(String partFrom, String partTo, String partType) throws ServerActionException {
		return ((Integer) invoke(new Object[] {partFrom, partTo, partType}, new Class[] {String.class, String.class, String.class})).intValue();
	}

	/**
	 * No-argument invoke unboxed to int; a null result throws NullPointerException.
	 */
	public int getNextCycleWorkSheetNumber() throws ServerActionException {
		return ((Integer) invoke()).intValue();
	}

	/**
	 * Same shape as getNextCycleWorkSheetNumber.
	 */
	public int getNextPhysicalWorkSheetNumber() throws ServerActionException {
		return ((Integer) invoke()).intValue();
	}

	/**
	 * Single employeeId string returning the approval VO.
	 */
	public NonproductivePickingApprovalVO getNonproductivePickingApprovalByPk(String employeeId) throws ServerActionException {
		return (NonproductivePickingApprovalVO) invoke(new Object[] {employeeId}, new Class[] {String.class});
	}

	/**
	 * Single npNumber string.
	 */
	public NonproductivePickingVO getNonproductivePickingByPk(String npNumber) throws ServerActionException {
		return (NonproductivePickingVO) invoke(new Object[] {npNumber}, new Class[] {String.class});
	}

	/**
	 * Eleven values; warehousesLike is ninth, with picker and project after it.
	 */
	public PartIssueTotalResult getNonproductivePickingIssueTotalResult(Date fromDate, Date toDate, String departmentId, String pickingNumber, String pickingItemNumber, String partNumber, String partType, String orderNumber, String[] warehousesLike, String picker, String project) throws ServerActionException {
		return (PartIssueTotalResult) invoke(new Object[] {fromDate, toDate, departmentId, pickingNumber, pickingItemNumber, partNumber, partType, orderNumber, warehousesLike, picker, project}, new Class[] {Date.class, Date.class, String.class, String.class, String.class, String.class, String.class, String.class, String[].class, String.class, String.class});
	}

	/**
	 * Pairs with findNonproductivePickingIssuedItems.
	 */
	public int getNonproductivePickingIssuedItemsCount(Date fromDate, Date toDate, String departmentId, String pickingNumber, String pickingItemNumber, String partNumber, String partType, String partFrom, String orderNumber, String[] warehousesLike, String picker, String project) throws ServerActionException {
		return ((Integer) invoke(new Object[] {fromDate, toDate, departmentId, pickingNumber, pickingItemNumber, partNumber, partType, partFrom, orderNumber, warehousesLike, picker, project}, new Class[] {Date.class, Date.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String[].class, String.class, String.class})).intValue();
	}

	/**
	 * monthYear string; pairs with findNonproductivePickingItemIssuedList.
	 */
	public BB2DoubleCost getNonproductivePickingItemIssuedTotal(String monthYear) throws ServerActionException {
		return (BB2DoubleCost) invoke(new Object[] {monthYear}, new Class[] {String.class});
	}

	/**
	 * Pairs with findNonproductivePickingItemResults.
	 */
	public int getNonproductivePickingItemResultsCount(String npNumber, String status, String addressId, String pickingType, Date fromDate, Date toDate, String partNumber, String partType, String partFrom, String requester, String project, String dateType) throws ServerActionException {
		return ((Integer) invoke(new Object[] {npNumber, status, addressId, pickingType, fromDate, toDate, partNumber, partType, partFrom, requester, project, dateType}, new Class[] {String.class, String.class, String.class, String.class, Date.class, Date.class, String.class, String.class, String.class, String.class, String.class, String.class})).intValue();
	}

	/**
	 * Single npNumber, returning a ShippingResult like the other shipping-result getters.
	 */
	public ShippingResult getNonproductivePickingShippingResult(String npNumber) throws ServerActionException {
		return (ShippingResult) invoke(new Object[] {npNumber}, new Class[] {String.class});
	}

	/**
	 * Pairs with findNonproductivePickings.
	 */
	public int getNonproductivePickingsCount(String pickingNumber, String status, String addressId, String pickingType, Date fromDate, Date toDate, String requester, String project) throws ServerActionException {
		return ((Integer) invoke(new Object[] {pickingNumber, status, addressId, pickingType, fromDate, toDate, requester, project}, new Class[] {String.class, String.class, String.class, String.class, Date.class, Date.class, String.class, String.class})).intValue();
	}

	/**
	 * Single loanNumber string.
	 */
	public OnLoanVO getOnLoanByLoanNumber(String loanNumber) throws ServerActionException {
		return (OnLoanVO) invoke(new Object[] {loanNumber}, new Class[] {String.class});
	}

	/**
	 * Pairs with findOnLoanItemsByDate; dateType is boxed.
	 */
	public int getOnLoanItemsCountByDate(PartPK partPk, String customerId, String salesman, String status, boolean dateType, Date from, Date to) throws ServerActionException {
		return ((Integer) invoke(new Object[] {partPk, customerId, salesman, status, Boolean.valueOf(dateType), from, to}, new Class[] {PartPK.class, String.class, String.class, String.class, boolean.class, Date.class, Date.class})).intValue();
	}

	/**
	 * Single loanNumber string returning a ShippingResult.
	 */
	public ShippingResult getOnLoanShippingResult(String loanNumber) throws ServerActionException {
		return (ShippingResult) invoke(new Object[] {loanNumber}, new Class[] {String.class});
	}

	/**
	 * Pairs with findOnLoansByLoanNumber.
	 */
	public int getOnLoansByLoanNumberCount(String searchText) throws ServerActionException {
		return ((Integer) invoke(new Object[] {searchText}, new Class[] {String.class})).intValue();
	}

	/**
	 * Pairs with findOnLoansByPoNumber.
	 */
	public int getOnLoansByPoNumberCount(String customerPo) throws ServerActionException {
		return ((Integer) invoke(new Object[] {customerPo}, new Class[] {String.class})).intValue();
	}

	/**
	 * Single employeeID string.
	 */
	public OnloanReviewVO getOnloanControlByEmployeeId(String employeeID) throws ServerActionException {
		return (OnloanReviewVO) invoke(new Object[] {employeeID}, new Class[] {String.class});
	}

	/**
	 * Single receiver number string.
	 */
	public OnloanReceiverVO getOnloanReceiver(String onloanReceiverNumber) throws ServerActionException {
		return (OnloanReceiverVO) invoke(new Object[] {onloanReceiverNumber}, new Class[] {String.class});
	}

	/**
	 * Pairs with findOnloanReceiverItemListResultsByCustID.
	 */
	public int getOnloanReceiverItemListResultsCountByCustID(String input) throws ServerActionException {
		return ((Integer) invoke(new Object[] {input}, new Class[] {String.class})).intValue();
	}

	/**
	 * Pairs with findOnloanReceiverItemListResultsByLnShipperNumber.
	 */
	public int getOnloanReceiverItemListResultsCountByLnShipperNumber(String input) throws ServerActionException {
		return ((Integer) invoke(new Object[] {input}, new Class[] {String.class})).intValue();
	}

	/**
	 * Pairs with findOnloanReceiverItemListResultsByOnloanReceiverNumber.
	 */
	public int getOnloanReceiverItemListResultsCountByOnloanReceiverNumber(String input) throws ServerActionException {
		return ((Integer) invoke(new Object[] {input}, new Class[] {String.class})).intValue();
	}

	/**
	 * Pairs with findOnloanReceiverListResultsByCustID.
	 */
	public int getOnloanReceiverListResultsCountByCustID(String input) throws ServerActionException {
		return ((Integer) invoke(new Object[] {input}, new Class[] {String.class})).intValue();
	}

	/**
	 * Pairs with findOnloanReceiverListResultsByLnShipperNumber.
	 */
	public int getOnloanReceiverListResultsCountByLnShipperNumber(String searchText) throws ServerActionException {
		return ((Integer) invoke(new Object[] {searchText}, new Class[] {String.class})).intValue();
	}

	/**
	 * Pairs with findOnloanReceiverListResultsByOnloanReceiverNumber.
	 */
	public int getOnloanReceiverListResultsCountByOnloanReceiverNumber(String input) throws ServerActionException {
		return ((Integer) invoke(new Object[] {input}, new Class[] {String.class})).intValue();
	}

	/**
	 * Single id string returning a ReceivingResult.
	 */
	public ReceivingResult getOnloanReceivingResult(String id) throws ServerActionException {
		return (ReceivingResult) invoke(new Object[] {id}, new Class[] {String.class});
	}

	/**
	 * Single lnShipperNumber string.
	 */
	public OnloanShipperVO getOnloanShipperById(String lnShipperNumber) throws ServerActionException {
		return (OnloanShipperVO) invoke(new Object[] {lnShipperNumber}, new Class[] {String.class});
	}

	/**
	 * Pairs with findOnloanShipperListResultsByCustomerId.
	 */
	public int getOnloanShipperListResultsCountByCustomerId(String input) throws ServerActionException {
		return ((Integer) invoke(new Object[] {input}, new Class[] {String.class})).intValue();
	}

	/**
	 * Pairs with findOnloanShipperListResultsByLoanNumber.
	 */
	public int getOnloanShipperListResultsCountByLoanNumber(String input) throws ServerActionException {
		return ((Integer) invoke(new Object[] {input}, new Class[] {String.class})).intValue();
	}

	/**
	 * Pairs with findOnloanShipperListResultsByOnloanShipperNumber.
	 */
	public int getOnloanShipperListResultsCountByOnloanShipperNumber(String input) throws ServerActionException {
		return ((Integer) invoke(new Object[] {input}, new Class[] {String.class})).intValue();
	}

	/**
	 * Pairs with findOnloanShipperListResultsBySalesman.
	 */
	public int getOnloanShipperListResultsCountBySalesman(String input) throws ServerActionException {
		return ((Integer) invoke(new Object[] {input}, new Class[] {String.class})).intValue();
	}

	/**
	 * Pairs with findOpenOnLoansForShipper.
	 */
	public int getOpenOnLoansForShipperCount(String input) throws ServerActionException {
		return ((Integer) invoke(new Object[] {input}, new Class[] {String.class})).intValue();
	}

	/**
	 * Pairs with findOpenOnloanShipperForReceiver.
	 */
	public int getOpenOnloanShipperForReceiverCount(String input) throws ServerActionException {
		return ((Integer) invoke(new Object[] {input}, new Class[] {String.class})).intValue();
	}

	/**
	 * Pairs with findOpenPOReceiverItemsByPartPK.
	 */
	public int getOpenPOReceiverItemsCountByPartPK(PartPK partPk) throws ServerActionException {
		return ((Integer) invoke(new Object[] {partPk}, new Class[] {PartPK.class})).intValue();
	}

	/**
	 * Takes no arguments and calls the no-argument invoke; pairs with
	 * findOpenProformaInvoiceListResults.
	 */
	public int getOpenProformaInvoiceListResultsCountByPfNumber() throws ServerActionException {
		return ((Integer) invoke()).intValue();
	}

	/**
	 * Pairs with findOpenReceiversByRn.
	 */
	public int getOpenReceiversCountByRn(String input) throws ServerActionException {
		return ((Integer) invoke(new Object[] {input}, new Class[] {String.class})).intValue();
	}

	/**
	 * Pairs with findOpenSwapOrderForShipper.
	 */
	public int getOpenSwapOrderForShipperCount(String searchText) throws ServerActionException {
		return ((Integer) invoke(new Object[] {searchText}, new Class[] {String.class})).intValue();
	}

	/**
	 * Pairs with findOpenTransferOrderForShipper.
	 */
	public int getOpenTransferOrderForShipperCount(String searchText) throws ServerActionException {
		return ((Integer) invoke(new Object[] {searchText}, new Class[] {String.class})).intValue();
	}

	/**
	 * Single pfNumber string.
	 */
	public ProformaInvoiceVO getPFInvoiceByPFNumber(String pfNumber) throws ServerActionException {
		return (ProformaInvoiceVO) invoke(new Object[] {pfNumber}, new Class[] {String.class});
	}

	/**
	 * Pairs with findPOReceiverItems.
	 */
	public int getPOReceiverItemsCount(String poNumber, String project, String vendorId, String partNumber, String partType, String partFrom, Date fromDate, Date toDate, String status, String currency, String accountNumber, String companyUnit, String[] warehousesLike) throws ServerActionException {
		return ((Integer) invoke(new Object[] {poNumber, project, vendorId, partNumber, partType, partFrom, fromDate, toDate, status, currency, accountNumber, companyUnit, warehousesLike}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, Date.class, Date.class, String.class, String.class, String.class, String.class, String[].class})).intValue();
	}

	/**
	 * Pairs with findPOReceiverItemsByPartPK.
	 */
	public int getPOReceiverItemsCountByPartPK(PartPK partPk) throws ServerActionException {
		return ((Integer) invoke(new Object[] {partPk}, new Class[] {PartPK.class})).intValue();
	}

	/**
	 * Takes the PackingBoxPK key.
	 */
	public PackingBoxVO getPackingBoxByPk(PackingBoxPK pk) throws ServerActionException {
		return (PackingBoxVO) invoke(new Object[] {pk}, new Class[] {PackingBoxPK.class});
	}

	/**
	 * pbNumber is boxed and typed int.class.
	 */
	public int getPackingBoxItemListResultsCountByPfNumbeAndPBNumber(String pf, int pbNumber) throws ServerActionException {
		return ((Integer) invoke(new Object[] {pf, Integer.valueOf(pbNumber)}, new Class[] {String.class, int.class})).intValue();
	}

	/**
	 * The worksheet int is boxed between location and tag.
	 */
	public int getPageNumberInWorkSheetByPart(PartPK partPk, String location, int workSheetNumber, String tag) throws ServerActionException {
		return ((Integer) invoke(new Object[] {partPk, location, Integer.valueOf(workSheetNumber), tag}, new Class[] {PartPK.class, String.class, int.class, String.class})).intValue();
	}

	/**
	 * Single id string.
	 */
	public PartClassVO getPartClassByID(String id) throws ServerActionException {
		return (PartClassVO) invoke(new Object[] {id}, new Class[] {String.class});
	}

	/**
	 * Pairs with findPartClassInfoResult.
	 */
	public int getPartClassInfoResultCount(String partNumber, String partType, String partClass) throws ServerActionException {
		return ((Integer) invoke(new Object[] {partNumber, partType, partClass}, new Class[] {String.class, String.class, String.class})).intValue();
	}

	/**
	 * Delegates to getAllCount(); pairs with findPartClasses.
	 */
	public int getPartClassesCount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * No-argument invoke cast to Collection<String>.
	 */
	public Collection<String> getPartClassesList() throws ServerActionException {
		return (Collection<String>) invoke();
	}

	/**
	 * Pairs with findPartInWipForIDListResultsByVendorID.
	 */
	public int getPartInWipForIDListResultsCountByVendorID(String workOrder, String partNumber, String partType, String iD) throws ServerActionException {
		return ((Integer) invoke(new Object[] {workOrder, partNumber, partType, iD}, new Class[] {String.class, String.class, String.class, String.class})).intValue();
	}

	/**
	 * Same four strings; returns one PartInWipForIDListResult.
	 */
	public PartInWipForIDListResult getPartInWipForIDListResultsTotalByVendorID(String workOrder, String partNumber, String partType, String iD) throws ServerActionException {
		return (PartInWipForIDListResult) invoke(new Object[] {workOrder, partNumber, partType, iD}, new Class[] {String.class, String.class, String.class, String.class});
	}

	/**
	 * Twelve values, the same as getPartIssuedCountByDate.
	 */
	public PartIssueTotalResult getPartIssueTotalResult(Date fromDate, Date toDate, String iD, String workOrder, String workOrderItem, String relatedDoc, String picker, String part, String partType, String orderNumber, String project, String[] warehousesLike) throws ServerActionException {
		return (PartIssueTotalResult) invoke(new Object[] {fromDate, toDate, iD, workOrder, workOrderItem, relatedDoc, picker, part, partType, orderNumber, project, warehousesLike}, new Class[] {Date.class, Date.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String[].class});
	}

	/**
	 * Pairs with findPartIssuedByDate, without showCost.
	 */
	public int getPartIssuedCountByDate(Date fromDate, Date toDate, String iD, String workOrder, String workOrderItem, String relatedDoc, String picker, String part, String partType, String orderNumber, String project, String[] warehousesLike) throws ServerActionException {
		return ((Integer) invoke(new Object[] {fromDate, toDate, iD, workOrder, workOrderItem, relatedDoc, picker, part, partType, orderNumber, project, warehousesLike}, new Class[] {Date.class, Date.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String[].class})).intValue();
	}

	/**
	 * Delegates to getAllCount().
	 */
	public int getPartOnDemandQtyListResultsCount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * No-argument invoke cast to BB2DoubleCost.
	 */
	public BB2DoubleCost getPartOnDemandTotalAmount() throws ServerActionException {
		return (BB2DoubleCost) invoke();
	}

	/**
	 * Delegates to getAllCount().
	 */
	public int getPartOnLoanQtyListResultsCount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * No-argument invoke cast to PartWithOnLoanQtyListResult.
	 */
	public PartWithOnLoanQtyListResult getPartOnLoanTotalAmount() throws ServerActionException {
		return (PartWithOnLoanQtyListResult) invoke();
	}

	/**
	 * Delegates to getAllCount().
	 */
	public int getPartOnOrderQtyListResultsCount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * No-argument invoke cast to BB2DoubleCost.
	 */
	public BB2DoubleCost getPartOnOrderTotalAmount() throws ServerActionException {
		return (BB2DoubleCost) invoke();
	}

	/**
	 * Pairs with findPartOnhandIsZeroByPart.
	 */
	public int getPartOnhandIsZeroByPartCount(PartPK pk) throws ServerActionException {
		return ((Integer) invoke(new Object[] {pk}, new Class[] {PartPK.class})).intValue();
	}

	/**
	 * Pairs with findPartOnhandResultsByLocate, without its second boolean.
	 */
	public int getPartOnhandResultsCountByLocate(String partLocation, String partNumber, String partType, String partFrom, boolean showOnHandGTZero) throws ServerActionException {
		return ((Integer) invoke(new Object[] {partLocation, partNumber, partType, partFrom, Boolean.valueOf(showOnHandGTZero)}, new Class[] {String.class, String.class, String.class, String.class, boolean.class})).intValue();
	}

	/**
	 * Pairs with findPartReceivedByDate, without showCost.
	 */
	public int getPartReceivedCountByDate(Date fromDate, Date toDate, String vendorId, String disassembleWorkOrderNumber, String disassembleWorkOrderItemNumber, String relatedDoc, String partNumber, String partType, String receiverNumber, String project, String[] warehousesLike) throws ServerActionException {
		return ((Integer) invoke(new Object[] {fromDate, toDate, vendorId, disassembleWorkOrderNumber, disassembleWorkOrderItemNumber, relatedDoc, partNumber, partType, receiverNumber, project, warehousesLike}, new Class[] {Date.class, Date.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String[].class})).intValue();
	}

	/**
	 * Same eleven values; returns one PartReceivedListResult.
	 */
	public PartReceivedListResult getPartReceivedTotalResult(Date fromDate, Date toDate, String vendorId, String disassembleWorkOrderNumber, String disassembleWorkOrderItemNumber, String relatedDoc, String partNumber, String partType, String receiverNumber, String project, String[] warehousesLike) throws ServerActionException {
		return (PartReceivedListResult) invoke(new Object[] {fromDate, toDate, vendorId, disassembleWorkOrderNumber, disassembleWorkOrderItemNumber, relatedDoc, partNumber, partType, receiverNumber, project, warehousesLike}, new Class[] {Date.class, Date.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String[].class});
	}

	/**
	 * The boolean is boxed; the result is unboxed.
	 */
	public int getPartWithExcessiveInventoryListResultsCount(boolean addMaxQty) throws ServerActionException {
		return ((Integer) invoke(new Object[] {Boolean.valueOf(addMaxQty)}, new Class[] {boolean.class})).intValue();
	}

	/**
	 * Same boolean; returns one result object.
	 */
	public PartWithExcessiveInventoryListResult getPartWithExcessiveInventoryTotal(boolean addMaxQty) throws ServerActionException {
		return (PartWithExcessiveInventoryListResult) invoke(new Object[] {Boolean.valueOf(addMaxQty)}, new Class[] {boolean.class});
	}

	/**
	 * No-argument invoke cast to BB2DoubleCost.
	 */
	public BB2DoubleCost getPartWithMaxQtyTotalAmount() throws ServerActionException {
		return (BB2DoubleCost) invoke();
	}

	/**
	 * Same shape as getPartWithMaxQtyTotalAmount.
	 */
	public BB2DoubleCost getPartWithMinQtyTotalAmount() throws ServerActionException {
		return (BB2DoubleCost) invoke();
	}

	/**
	 * checked is a boxed Boolean and may be null.
	 */
	public int getPartWithOnHandCount(Boolean checked, String partNumber, String partType) throws ServerActionException {
		return ((Integer) invoke(new Object[] {checked, partNumber, partType}, new Class[] {Boolean.class, String.class, String.class})).intValue();
	}

	/**
	 * Delegates to getAllCount().
	 */
	public int getPartWithQAQtyListResultsCount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * No-argument invoke cast to PartWithQAQtyListResult.
	 */
	public PartWithQAQtyListResult getPartWithQAQtyTotal() throws ServerActionException {
		return (PartWithQAQtyListResult) invoke();
	}

	/**
	 * Three values, without partNumberLike.
	 */
	public int getPartWithSITQtyListResultsCount(String partNumber, String partType, boolean showZeroOnhand) throws ServerActionException {
		return ((Integer) invoke(new Object[] {partNumber, partType, Boolean.valueOf(showZeroOnhand)}, new Class[] {String.class, String.class, boolean.class})).intValue();
	}

	/**
	 * Same three values; returns one result.
	 */
	public PartWithSITQtyListResult getPartWithSITQtyTotal(String partNumber, String partType, boolean showZeroOnhand) throws ServerActionException {
		return (PartWithSITQtyListResult) invoke(new Object[] {partNumber, partType, Boolean.valueOf(showZeroOnhand)}, new Class[] {String.class, String.class, boolean.class});
	}

	/**
	 * Three values, without partNumberLike.
	 */
	public int getPartWithSTOQtyListResultsCount(String partNumber, String partType, boolean showZeroOnhand) throws ServerActionException {
		return ((Integer) invoke(new Object[] {partNumber, partType, Boolean.valueOf(showZeroOnhand)}, new Class[] {String.class, String.class, boolean.class})).intValue();
	}

	/**
	 * Same three values; returns one result.
	 */
	public PartWithSTOQtyListResult getPartWithSTOQtyTotal(String partNumber, String partType, boolean showZeroOnhand) throws ServerActionException {
		return (PartWithSTOQtyListResult) invoke(new Object[] {partNumber, partType, Boolean.valueOf(showZeroOnhand)}, new Class[] {String.class, String.class, boolean.class});
	}

	/**
	 * Delegates to getAllCount().
	 */
	public int getPartWithSipQtyListResultsCount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * No-argument invoke cast to PartWithSipQtyListResult.
	 */
	public PartWithSipQtyListResult getPartWithSipQtyTotal() throws ServerActionException {
		return (PartWithSipQtyListResult) invoke();
	}

	/**
	 * Delegates to getAllCount().
	 */
	public int getPartWithWipQtyListResultsCount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * Pairs with findPartWithoutClassInfoResult.
	 */
	public int getPartWithoutClassInfoResultCount(String partNumber, String description, String partType, String commodity) throws ServerActionException {
		return ((Integer) invoke(new Object[] {partNumber, description, partType, commodity}, new Class[] {String.class, String.class, String.class, String.class})).intValue();
	}

	/**
	 * Same arrays as findPhysicalInventoryPart.
	 */
	public Collection<PartPK> getPartsByHistoricalInventorys(String partNumber, String partType, Date from, Date to) throws ServerActionException {
		return (Collection<PartPK>) invoke(new Object[] {partNumber, partType, from, to}, new Class[] {String.class, String.class, Date.class, Date.class});
	}

	/**
	 * Pairs with findPhysicalInventoryListByPartNumber.
	 */
	public int getPhysicalInventoryListByPartNumberCount(int wsNumber, String partNumber, String partType, String location) throws ServerActionException {
		return ((Integer) invoke(new Object[] {Integer.valueOf(wsNumber), partNumber, partType, location}, new Class[] {int.class, String.class, String.class, String.class})).intValue();
	}

	/**
	 * Two ints, boxed separately.
	 */
	public PhysicalInventoryListTotalResult getPhysicalInventoryListTotalResultWithAvgCost(int workSheetNumber, int pageNumber) throws ServerActionException {
		return (PhysicalInventoryListTotalResult) invoke(new Object[] {Integer.valueOf(workSheetNumber), Integer.valueOf(pageNumber)}, new Class[] {int.class, int.class});
	}

	/**
	 * Single worksheet int.
	 */
	public PhysicalInventoryListTotalResult getPhysicalInventoryTotalResultWithAvgCost(int workSheetNumber) throws ServerActionException {
		return (PhysicalInventoryListTotalResult) invoke(new Object[] {Integer.valueOf(workSheetNumber)}, new Class[] {int.class});
	}

	/**
	 * Delegates to getAllCount().
	 */
	public int getPhysicalWorkSheetListResultsCount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * Unboxed page count.
	 */
	public int getPhysicalWorkSheetTotalPagesNumber(int workSheetNumber) throws ServerActionException {
		return ((Integer) invoke(new Object[] {Integer.valueOf(workSheetNumber)}, new Class[] {int.class})).intValue();
	}

	/**
	 * Pairs with findPoReceiverItemWithAPListResultsByDate.
	 */
	public int getPoReceiverItemWithAPListResultByDateCount(String receiverNumber, String vendorId, String partNumber, String partType, String partFrom, Date fromDate, Date toDate, String status, String currency, String accountNumber, String companyUnit, String aPNumber, String aPStatus) throws ServerActionException {
		return ((Integer) invoke(new Object[] {receiverNumber, vendorId, partNumber, partType, partFrom, fromDate, toDate, status, currency, accountNumber, companyUnit, aPNumber, aPStatus}, new Class[] {String.class, String.class, String.class, String.class, String.class, Date.class, Date.class, String.class, String.class, String.class, String.class, String.class, String.class})).intValue();
	}

	/**
	 * Pairs with findProformaInvoiceItems.
	 */
	public int getProformaInvoiceItemsCount(Date dateFrom, Date dateTo, String pFNumber, String partNumber, String partType, String sONumber, String customerID, String status) throws ServerActionException {
		return ((Integer) invoke(new Object[] {dateFrom, dateTo, pFNumber, partNumber, partType, sONumber, customerID, status}, new Class[] {Date.class, Date.class, String.class, String.class, String.class, String.class, String.class, String.class})).intValue();
	}

	/**
	 * Raw ArrayList sent with ArrayList.class.
	 */
	public Collection getProformaInvoiceListResults(ArrayList pfNumberCannotbeClosed) throws ServerActionException {
		return (Collection) invoke(new Object[] {pfNumberCannotbeClosed}, new Class[] {ArrayList.class});
	}

	/**
	 * Pairs with findProformaInvoiceListResultsByCustomerId.
	 */
	public int getProformaInvoiceListResultsCountByCustomerId(String searchText) throws ServerActionException {
		return ((Integer) invoke(new Object[] {searchText}, new Class[] {String.class})).intValue();
	}

	/**
	 * Pairs with findProformaInvoiceListResultsByPfNumber.
	 */
	public int getProformaInvoiceListResultsCountByPfNumber(String searchText) throws ServerActionException {
		return ((Integer) invoke(new Object[] {searchText}, new Class[] {String.class})).intValue();
	}

	/**
	 * Single orderNo string.
	 */
	public ReceivingResult getPurchaseOrderReceivingResult(String orderNo) throws ServerActionException {
		return (ReceivingResult) invoke(new Object[] {orderNo}, new Class[] {String.class});
	}

	/**
	 * Single rn string.
	 */
	public RMAReceiverVO getRMAReceiver(String rn) throws ServerActionException {
		return (RMAReceiverVO) invoke(new Object[] {rn}, new Class[] {String.class});
	}

	/**
	 * Pairs with findRMAReceiverItemListResultsBySONumber.
	 */
	public int getRMAReceiverItemListResultsCountBySONumber(String salesOrderNumber) throws ServerActionException {
		return ((Integer) invoke(new Object[] {salesOrderNumber}, new Class[] {String.class})).intValue();
	}

	/**
	 * Pairs with findRMAReceiverListResultsByCustID.
	 */
	public int getRMAReceiverListResultsCountByCustID(String input) throws ServerActionException {
		return ((Integer) invoke(new Object[] {input}, new Class[] {String.class})).intValue();
	}

	/**
	 * Pairs with findRMAReceiverListResultsByRMAReceiverNumber.
	 */
	public int getRMAReceiverListResultsCountByRMAReceiverNumber(String searchText) throws ServerActionException {
		return ((Integer) invoke(new Object[] {searchText}, new Class[] {String.class})).intValue();
	}

	/**
	 * Pairs with findRMAReceiverWithoutCMListResults.
	 */
	public int getRMAReceiverWithoutCMListResultsCount(String customerId) throws ServerActionException {
		return ((Integer) invoke(new Object[] {customerId}, new Class[] {String.class})).intValue();
	}

	/**
	 * The cast to Map with CurrencyVO keys is unchecked; keys and values are checked only when
	 * read.
	 */
	public Map<CurrencyVO,BigDecimal> getRMAReceiverWithoutCMListResultsTotal(String customerId) throws ServerActionException {
		return (Map<CurrencyVO,BigDecimal>) invoke(new Object[] {customerId}, new Class[] {String.class});
	}

	/**
	 * Single rn string.
	 */
	public ReceiverVO getReceiverById(String rn) throws ServerActionException {
		return (ReceiverVO) invoke(new Object[] {rn}, new Class[] {String.class});
	}

	/**
	 * Pairs with findReceiversByBuyerCode.
	 */
	public int getReceiversByBuyerCodeCount(String input) throws ServerActionException {
		return ((Integer) invoke(new Object[] {input}, new Class[] {String.class})).intValue();
	}

	/**
	 * Pairs with findReceiversByRn.
	 */
	public int getReceiversCountByRn(String searchText) throws ServerActionException {
		return ((Integer) invoke(new Object[] {searchText}, new Class[] {String.class})).intValue();
	}

	/**
	 * Single orderNo string.
	 */
	public ReceivingResult getRmaReceivingResult(String orderNo) throws ServerActionException {
		return (ReceivingResult) invoke(new Object[] {orderNo}, new Class[] {String.class});
	}

	/**
	 * Single id string.
	 */
	public RtvShipperVO getRtvShipperById(String id) throws ServerActionException {
		return (RtvShipperVO) invoke(new Object[] {id}, new Class[] {String.class});
	}

	/**
	 * Pairs with findRtvShipperItemListResultsByDate.
	 */
	public int getRtvShipperItemListResultsCountByDate(String shipperNumber, String rtvNumber, String vendorId, String partNumber, String partType, String status, Date fromDate, Date toDate) throws ServerActionException {
		return ((Integer) invoke(new Object[] {shipperNumber, rtvNumber, vendorId, partNumber, partType, status, fromDate, toDate}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, Date.class, Date.class})).intValue();
	}

	/**
	 * Pairs with findRtvShipperListResultsByPONumber.
	 */
	public int getRtvShipperListResultsCountByPONumber(String input) throws ServerActionException {
		return ((Integer) invoke(new Object[] {input}, new Class[] {String.class})).intValue();
	}

	/**
	 * Pairs with findRtvShipperListResultsByRTVNumber.
	 */
	public int getRtvShipperListResultsCountByRTVNumber(String input) throws ServerActionException {
		return ((Integer) invoke(new Object[] {input}, new Class[] {String.class})).intValue();
	}

	/**
	 * Pairs with findRtvShipperListResultsByShippedBy.
	 */
	public int getRtvShipperListResultsCountByShippedBy(String input) throws ServerActionException {
		return ((Integer) invoke(new Object[] {input}, new Class[] {String.class})).intValue();
	}

	/**
	 * Pairs with findRtvShipperListResultsByVendorID.
	 */
	public int getRtvShipperListResultsCountByVendorID(String input) throws ServerActionException {
		return ((Integer) invoke(new Object[] {input}, new Class[] {String.class})).intValue();
	}

	/**
	 * Single soNumber string.
	 */
	public ShippingResult getRtvShippingResult(String soNumber) throws ServerActionException {
		return (ShippingResult) invoke(new Object[] {soNumber}, new Class[] {String.class});
	}

	/**
	 * Pairs with findSalesOrderShipDateListResultsByDate.
	 */
	public int getSalesOrderShipDateListResultsCountByDate(String soNumber, String customerID, String partNumber, Date fromDate, Date toDate) throws ServerActionException {
		return ((Integer) invoke(new Object[] {soNumber, customerID, partNumber, fromDate, toDate}, new Class[] {String.class, String.class, String.class, Date.class, Date.class})).intValue();
	}

	/**
	 * Single input string.
	 */
	public ShippingResult getSalesOrderShippingResult(String input) throws ServerActionException {
		return (ShippingResult) invoke(new Object[] {input}, new Class[] {String.class});
	}

	/**
	 * Single shipperNumber string.
	 */
	public ShipperVO getShipperById(String shipperNumber) throws ServerActionException {
		return (ShipperVO) invoke(new Object[] {shipperNumber}, new Class[] {String.class});
	}

	/**
	 * ShipperItemPK key.
	 */
	public ShipperItemVO getShipperItemByPK(ShipperItemPK pk) throws ServerActionException {
		return (ShipperItemVO) invoke(new Object[] {pk}, new Class[] {ShipperItemPK.class});
	}

	/**
	 * Pairs with findShipperItemListResults.
	 */
	public int getShipperItemListResultsCount(Date dateFrom, Date dateTo, String shipperNumber, String soNumber, String salesMan, String project, String partNumber, String partType, String customerID, String status, String accountNumber, String companyUnit, String[] warehousesLike) throws ServerActionException {
		return ((Integer) invoke(new Object[] {dateFrom, dateTo, shipperNumber, soNumber, salesMan, project, partNumber, partType, customerID, status, accountNumber, companyUnit, warehousesLike}, new Class[] {Date.class, Date.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String[].class})).intValue();
	}

	/**
	 * Pairs with findShipperItemListResultsBySerialNumber.
	 */
	public int getShipperItemListResultsCountBySerialNumber(String shipperNumber, String soNumber, String partNumber, String partType, String customerID, String arNumber, String serialNumber, String[] warehousesLike) throws ServerActionException {
		return ((Integer) invoke(new Object[] {shipperNumber, soNumber, partNumber, partType, customerID, arNumber, serialNumber, warehousesLike}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, String.class, String[].class})).intValue();
	}

	/**
	 * Pairs with findShipperListResultsByCustomerId.
	 */
	public int getShipperListResultsCountByCustomerId(String input) throws ServerActionException {
		return ((Integer) invoke(new Object[] {input}, new Class[] {String.class})).intValue();
	}

	/**
	 * Pairs with findShipperListResultsBySalesOrderNumber.
	 */
	public int getShipperListResultsCountBySalesOrderNumber(String searchText) throws ServerActionException {
		return ((Integer) invoke(new Object[] {searchText}, new Class[] {String.class})).intValue();
	}

	/**
	 * Pairs with findShipperListResultsBySalesman.
	 */
	public int getShipperListResultsCountBySalesman(String input) throws ServerActionException {
		return ((Integer) invoke(new Object[] {input}, new Class[] {String.class})).intValue();
	}

	/**
	 * Pairs with findShipperListResultsByShipperNumber.
	 */
	public int getShipperListResultsCountByShipperNumber(String searchText) throws ServerActionException {
		return ((Integer) invoke(new Object[] {searchText}, new Class[] {String.class})).intValue();
	}

	/**
	 * Single salesOrderNumber string.
	 */
	public SoPickListResult getSoPickListResult(String salesOrderNumber) throws ServerActionException {
		return (SoPickListResult) invoke(new Object[] {salesOrderNumber}, new Class[] {String.class});
	}

	/**
	 * Pairs with findStockTransactionAdjustmentResults.
	 */
	public int getStockTransactionAdjustmentResultsCount(Date from, Date to, String partNumber, String partType) throws ServerActionException {
		return ((Integer) invoke(new Object[] {from, to, partNumber, partType}, new Class[] {Date.class, Date.class, String.class, String.class})).intValue();
	}

	/**
	 * Pairs with findStockTransactionPOReceiverResults.
	 */
	public int getStockTransactionPOReceiverResultsCount(Date from, Date to, String partNumber, String partType) throws ServerActionException {
		return ((Integer) invoke(new Object[] {from, to, partNumber, partType}, new Class[] {Date.class, Date.class, String.class, String.class})).intValue();
	}

	/**
	 * PartPK key.
	 */
	public StockTransactionPartInfoResult getStockTransactionPartInfoResultByPartPk(PartPK pk) throws ServerActionException {
		return (StockTransactionPartInfoResult) invoke(new Object[] {pk}, new Class[] {PartPK.class});
	}

	/**
	 * Pairs with findStockTransactionSOShipperResults.
	 */
	public int getStockTransactionSOShipperResultsCount(Date from, Date to, String partNumber, String partType) throws ServerActionException {
		return ((Integer) invoke(new Object[] {from, to, partNumber, partType}, new Class[] {Date.class, Date.class, String.class, String.class})).intValue();
	}

	/**
	 * Pairs with findStockTransactionWOReceiverResults.
	 */
	public int getStockTransactionWOReceiverResultsCount(Date from, Date to, String partNumber, String partType) throws ServerActionException {
		return ((Integer) invoke(new Object[] {from, to, partNumber, partType}, new Class[] {Date.class, Date.class, String.class, String.class})).intValue();
	}

	/**
	 * Pairs with findStockTransactionWOShipperResults.
	 */
	public int getStockTransactionWOShipperResultsCount(Date from, Date to, String partNumber, String partType) throws ServerActionException {
		return ((Integer) invoke(new Object[] {from, to, partNumber, partType}, new Class[] {Date.class, Date.class, String.class, String.class})).intValue();
	}

	/**
	 * Single swoNumber string.
	 */
	public ShippingResult getSwapOrderShippingResult(String swoNumber) throws ServerActionException {
		return (ShippingResult) invoke(new Object[] {swoNumber}, new Class[] {String.class});
	}

	/**
	 * Pairs with findSwapReceiverItemByDate.
	 */
	public int getSwapReceiverItemByDateCount(String swrNumber, String swapShipperNumber, String swapOrderNumber, String vendorId, String status, String partNumber, String partType, String partFrom, Date fromDate, Date toDate) throws ServerActionException {
		return ((Integer) invoke(new Object[] {swrNumber, swapShipperNumber, swapOrderNumber, vendorId, status, partNumber, partType, partFrom, fromDate, toDate}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, Date.class, Date.class})).intValue();
	}

	/**
	 * Single swapReceiverNumber string.
	 */
	public SwapReceiverVO getSwapReceiverVO(String swapReceiverNumber) throws ServerActionException {
		return (SwapReceiverVO) invoke(new Object[] {swapReceiverNumber}, new Class[] {String.class});
	}

	/**
	 * Pairs with findSwapReceivers.
	 */
	public int getSwapReceiversCount(String swrNumber, String swsNumber, String swoNumber, String vendorId, String status, String partNumber, String partType, String partFrom, Date dateFrom, Date dateTO) throws ServerActionException {
		return ((Integer) invoke(new Object[] {swrNumber, swsNumber, swoNumber, vendorId, status, partNumber, partType, partFrom, dateFrom, dateTO}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, Date.class, Date.class})).intValue();
	}

	/**
	 * Single reqReceive string.
	 */
	public ReceivingResult getSwapReceivingResult(String reqReceive) throws ServerActionException {
		return (ReceivingResult) invoke(new Object[] {reqReceive}, new Class[] {String.class});
	}

	/**
	 * Pairs with findSwapShipperItemsByDate.
	 */
	public int getSwapShipperItemsByDateCount(String swapShipperNumber, String swapOrderNumber, String vendorId, String status, String partNumber, String partType, String partFrom, Date fromDate, Date toDate) throws ServerActionException {
		return ((Integer) invoke(new Object[] {swapShipperNumber, swapOrderNumber, vendorId, status, partNumber, partType, partFrom, fromDate, toDate}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, String.class, Date.class, Date.class})).intValue();
	}

	/**
	 * Single swapShipperNumber string.
	 */
	public SwapShipperVO getSwapShipperVO(String swapShipperNumber) throws ServerActionException {
		return (SwapShipperVO) invoke(new Object[] {swapShipperNumber}, new Class[] {String.class});
	}

	/**
	 * Pairs with findSwapShippers.
	 */
	public int getSwapShippersCount(String input, String swapOrderNumber, String vendorId, String status, String partNumber, String partType, String partFrom, Date dateFrom, Date dateTO) throws ServerActionException {
		return ((Integer) invoke(new Object[] {input, swapOrderNumber, vendorId, status, partNumber, partType, partFrom, dateFrom, dateTO}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, String.class, Date.class, Date.class})).intValue();
	}

	/**
	 * Same arrays as getBomPickList.
	 */
	public BomPickListResult getToolListsPickList(BillPK pk, BigDecimal qtyRequested) throws ServerActionException {
		return (BomPickListResult) invoke(new Object[] {pk, qtyRequested}, new Class[] {BillPK.class, BigDecimal.class});
	}

	/**
	 * Pairs with findTotalAuditPartInQA.
	 */
	public int getTotalAuditPartInQACount(String partNumber, String partType, String partFrom) throws ServerActionException {
		return ((Integer) invoke(new Object[] {partNumber, partType, partFrom}, new Class[] {String.class, String.class, String.class})).intValue();
	}

	/**
	 * Each single-BB2Part total getter builds the same one-element arrays and differs only in its
	 * result cast.
	 */
	public BB2PartTotalInQADetailResult getTotalInQAResult(BB2Part pk) throws ServerActionException {
		return (BB2PartTotalInQADetailResult) invoke(new Object[] {pk}, new Class[] {BB2Part.class});
	}

	public BB2PartTotalInSTODetailResult getTotalInSTODetail(BB2Part part) throws ServerActionException {
		return (BB2PartTotalInSTODetailResult) invoke(new Object[] {part}, new Class[] {BB2Part.class});
	}

	public BB2PartTotalInSipDetailResult getTotalInSipDetail(BB2Part pk) throws ServerActionException {
		return (BB2PartTotalInSipDetailResult) invoke(new Object[] {pk}, new Class[] {BB2Part.class});
	}

	public BB2PartTotalInSitDetailResult getTotalInSitDetail(BB2Part pk) throws ServerActionException {
		return (BB2PartTotalInSitDetailResult) invoke(new Object[] {pk}, new Class[] {BB2Part.class});
	}

	public BB2PartTotalInWipDetailResult getTotalInWipDetail(BB2Part pk) throws ServerActionException {
		return (BB2PartTotalInWipDetailResult) invoke(new Object[] {pk}, new Class[] {BB2Part.class});
	}

	public BB2PartTotalOnloanDetailResult getTotalOnLoanResult(BB2Part pk) throws ServerActionException {
		return (BB2PartTotalOnloanDetailResult) invoke(new Object[] {pk}, new Class[] {BB2Part.class});
	}

	public BB2PartTotalOndemandDetailResult getTotalOndemandDetail(BB2Part pk) throws ServerActionException {
		return (BB2PartTotalOndemandDetailResult) invoke(new Object[] {pk}, new Class[] {BB2Part.class});
	}

	public BB2PartTotalOnhandDetailResult getTotalOnhandDetail(BB2Part pk) throws ServerActionException {
		return (BB2PartTotalOnhandDetailResult) invoke(new Object[] {pk}, new Class[] {BB2Part.class});
	}

	public BB2PartTotalOnorderDetailResult getTotalOnorderDetail(BB2Part pk) throws ServerActionException {
		return (BB2PartTotalOnorderDetailResult) invoke(new Object[] {pk}, new Class[] {BB2Part.class});
	}

	public Collection<TotalByDateResult> getTotalPOReceiverResult(String poNumber, String project, String vendorId, String partNumber, String partType, String partFrom, Date fromDate, Date toDate, String status, String currency, String accountNumber, String companyUnit, String[] warehousesLike) throws ServerActionException {
		return (Collection<TotalByDateResult>) invoke(new Object[] {poNumber, project, vendorId, partNumber, partType, partFrom, fromDate, toDate, status, currency, accountNumber, companyUnit, warehousesLike}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, Date.class, Date.class, String.class, String.class, String.class, String.class, String[].class});
	}

	public PartWithWipQtyListResult getTotalPartWithWipQtyCost() throws ServerActionException {
		return (PartWithWipQtyListResult) invoke();
	}

	/**
	 * isYr is boxed and typed boolean.class, following the BB2Part.
	 */
	public BB2PartTotalOndemandDetailResult getTotalUsageDetail(BB2Part pk, boolean isYr) throws ServerActionException {
		return (BB2PartTotalOndemandDetailResult) invoke(new Object[] {pk, Boolean.valueOf(isYr)}, new Class[] {BB2Part.class, boolean.class});
	}

	/**
	 * Single employeeId string.
	 */
	public TransferOrderApprovalVO getTransferOrderApprovalByEmployeeId(String employeeId) throws ServerActionException {
		return (TransferOrderApprovalVO) invoke(new Object[] {employeeId}, new Class[] {String.class});
	}

	/**
	 * Pairs with findTransferOrderByDate.
	 */
	public int getTransferOrderByDateCount(String transferOrderNumber, String fromAddressId, String toAddressId, String transferType, String status, Date fromDate, Date toDate) throws ServerActionException {
		return ((Integer) invoke(new Object[] {transferOrderNumber, fromAddressId, toAddressId, transferType, status, fromDate, toDate}, new Class[] {String.class, String.class, String.class, String.class, String.class, Date.class, Date.class})).intValue();
	}

	/**
	 * Single transferOrderNumber string.
	 */
	public TransferOrderVO getTransferOrderByPk(String transferOrderNumber) throws ServerActionException {
		return (TransferOrderVO) invoke(new Object[] {transferOrderNumber}, new Class[] {String.class});
	}

	/**
	 * The Date array travels as one element typed Date[].class. Array types keep their element
	 * type at runtime, so the BigDecimal[] cast fails on a plain Object[].
	 */
	public BigDecimal[] getTransferOrderInventoryAmount(Date[] toDates) throws ServerActionException {
		return (BigDecimal[]) invoke(new Object[] {toDates}, new Class[] {Date[].class});
	}

	/**
	 * Pairs with findTransferOrderItemsByDate.
	 */
	public int getTransferOrderItemsByDateCount(String transferOrderNumber, String transferType, String partNumber, String partType, String status, String dateType, Date dateFrom, Date dateTo) throws ServerActionException {
		return ((Integer) invoke(new Object[] {transferOrderNumber, transferType, partNumber, partType, status, dateType, dateFrom, dateTo}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, Date.class, Date.class})).intValue();
	}

	/**
	 * Single toNumber string.
	 */
	public ShippingResult getTransferOrderShippingResult(String toNumber) throws ServerActionException {
		return (ShippingResult) invoke(new Object[] {toNumber}, new Class[] {String.class});
	}

	/**
	 * Single transferReceiverNumber string.
	 */
	public TransferReceiverVO getTransferReceiverById(String transferReceiverNumber) throws ServerActionException {
		return (TransferReceiverVO) invoke(new Object[] {transferReceiverNumber}, new Class[] {String.class});
	}

	/**
	 * Returns an int; pairs with findTransferReceiverItemsByDate.
	 */
	public int getTransferReceiverItemsByDate(String transferReceiverNumber, String partNumber, String partType, String productCode, String partFrom, String status, Date fromDate, Date toDate, String fromAddressId, String toAddressId) throws ServerActionException {
		return ((Integer) invoke(new Object[] {transferReceiverNumber, partNumber, partType, productCode, partFrom, status, fromDate, toDate, fromAddressId, toAddressId}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, Date.class, Date.class, String.class, String.class})).intValue();
	}

	/**
	 * Pairs with findTransferReceiverListResultsbyDate.
	 */
	public int getTransferReceiverListResultsbyDateCount(String transferReceiverNumber, String transferShipperNumber, String transferOrderNumber, String status, String fromAddressId, String toAddressId, Date dateFrom, Date dateTO) throws ServerActionException {
		return ((Integer) invoke(new Object[] {transferReceiverNumber, transferShipperNumber, transferOrderNumber, status, fromAddressId, toAddressId, dateFrom, dateTO}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, Date.class, Date.class})).intValue();
	}

	/**
	 * Single orderNumber string.
	 */
	public ReceivingResult getTransferReceivingResult(String orderNumber) throws ServerActionException {
		return (ReceivingResult) invoke(new Object[] {orderNumber}, new Class[] {String.class});
	}

	/**
	 * Single transferShipperNumber string.
	 */
	public TransferShipperVO getTransferShipper(String transferShipperNumber) throws ServerActionException {
		return (TransferShipperVO) invoke(new Object[] {transferShipperNumber}, new Class[] {String.class});
	}

	/**
	 * Pairs with findTransferShipperByDate.
	 */
	public int getTransferShipperByDateCount(String input, String transferOrderNumber, String fromAddressId, String toAddressId, String status, Date dateFrom, Date dateTO) throws ServerActionException {
		return ((Integer) invoke(new Object[] {input, transferOrderNumber, fromAddressId, toAddressId, status, dateFrom, dateTO}, new Class[] {String.class, String.class, String.class, String.class, String.class, Date.class, Date.class})).intValue();
	}

	/**
	 * Pairs with findTransferShipperItemsByDate.
	 */
	public int getTransferShipperItemsByDateCount(String transferShipperNumber, String transferOrderNumber, String fromAddressId, String toAddressId, String partNumber, String partType, String partFrom, String status, Date fromDate, Date toDate) throws ServerActionException {
		return ((Integer) invoke(new Object[] {transferShipperNumber, transferOrderNumber, fromAddressId, toAddressId, partNumber, partType, partFrom, status, fromDate, toDate}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, Date.class, Date.class})).intValue();
	}

	/**
	 * Delegates to getAllCount().
	 */
	public int getVendorNotPickRtvShippersCount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * VendorPartPK key.
	 */
	public VendorPartVO getVendorPart(VendorPartPK pk) throws ServerActionException {
		return (VendorPartVO) invoke(new Object[] {pk}, new Class[] {VendorPartPK.class});
	}

	/**
	 * Pairs with findVendorParts.
	 */
	public int getVendorPartsCount(String vendorPartNumber, String vendorPartType, String vendorPartFrom, String vendorID, String partNumber, String partType, String partFrom) throws ServerActionException {
		return ((Integer) invoke(new Object[] {vendorPartNumber, vendorPartType, vendorPartFrom, vendorID, partNumber, partType, partFrom}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, String.class})).intValue();
	}

	/**
	 * Pairs with findWOReceiverItems.
	 */
	public int getWOReceiverItemsCount(String wONumber, String wOINumber, String vendorID, String partNumber, String partType, String partFrom, Date fromDate, Date toDate, String accountNumber, String companyUnit, String[] warehousesLike, boolean showCost, String project) throws ServerActionException {
		return ((Integer) invoke(new Object[] {wONumber, wOINumber, vendorID, partNumber, partType, partFrom, fromDate, toDate, accountNumber, companyUnit, warehousesLike, Boolean.valueOf(showCost), project}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, Date.class, Date.class, String.class, String.class, String[].class, boolean.class, String.class})).intValue();
	}

	/**
	 * Single warehousePrefix string.
	 */
	public WarehouseVO getWarehouseByPK(String warehousePrefix) throws ServerActionException {
		return (WarehouseVO) invoke(new Object[] {warehousePrefix}, new Class[] {String.class});
	}

	/**
	 * WorkOrderItemPK plus a BigDecimal quantity.
	 */
	public WoItemPickListResult getWoItemPickListResult(WorkOrderItemPK itemPk, BigDecimal quantity) throws ServerActionException {
		return (WoItemPickListResult) invoke(new Object[] {itemPk, quantity}, new Class[] {WorkOrderItemPK.class, BigDecimal.class});
	}

	/**
	 * withOtherLocation is boxed.
	 */
	public IssuingResult getWorkOrderItemIssuingResult(WorkOrderItemPK woItemPk, boolean withOtherLocation) throws ServerActionException {
		return (IssuingResult) invoke(new Object[] {woItemPk, Boolean.valueOf(withOtherLocation)}, new Class[] {WorkOrderItemPK.class, boolean.class});
	}

	/**
	 * Single woID string.
	 */
	public ReceivingResult getWorkOrderReceivingResult(String woID) throws ServerActionException {
		return (ReceivingResult) invoke(new Object[] {woID}, new Class[] {String.class});
	}

	/**
	 * tool is boxed last, after the PartPK and the BigDecimal.
	 */
	public OnLoanItemVO initOnLoanItem(OnLoanVO vo, PartPK pk, BigDecimal loanQuantity, boolean tool) throws ServerActionException {
		return (OnLoanItemVO) invoke(new Object[] {vo, pk, loanQuantity, Boolean.valueOf(tool)}, new Class[] {OnLoanVO.class, PartPK.class, BigDecimal.class, boolean.class});
	}

	/**
	 * Same shape as initOnLoanItem, with a TransferOrderVO in front.
	 */
	public TransferOrderItemVO initTransferOrderItem(TransferOrderVO vo, PartPK partPK, BigDecimal transferQty, boolean tool) throws ServerActionException {
		return (TransferOrderItemVO) invoke(new Object[] {vo, partPK, transferQty, Boolean.valueOf(tool)}, new Class[] {TransferOrderVO.class, PartPK.class, BigDecimal.class, boolean.class});
	}

	/**
	 * Three strings matched only by position; the result is discarded.
	 */
	public void initWarehouse(String newLocationWithoutWarehouse, String warehousePrefix, String location) throws ServerActionException {
		invoke(new Object[] {newLocationWithoutWarehouse, warehousePrefix, location}, new Class[] {String.class, String.class, String.class});
	}

	/**
	 * A null result makes booleanValue throw NullPointerException, so there is no false default.
	 */
	public boolean isCycleWorkSheetExist(int ws) throws ServerActionException {
		return ((Boolean) invoke(new Object[] {Integer.valueOf(ws)}, new Class[] {int.class})).booleanValue();
	}

	/**
	 * Two ints boxed separately.
	 */
	public boolean isCycleWorkSheetPageExist(int workSheetNumber, int pageNumber) throws ServerActionException {
		return ((Boolean) invoke(new Object[] {Integer.valueOf(workSheetNumber), Integer.valueOf(pageNumber)}, new Class[] {int.class, int.class})).booleanValue();
	}

	/**
	 * The BB2Part is named partFrom; it is followed by a string.
	 */
	public boolean isMakeNcr(BB2Part partFrom, String transferReceiverItemNumber) throws ServerActionException {
		return ((Boolean) invoke(new Object[] {partFrom, transferReceiverItemNumber}, new Class[] {BB2Part.class, String.class})).booleanValue();
	}

	/**
	 * Single pfInvoiceNumber string.
	 */
	public boolean isPFFinished(String pfInvoiceNumber) throws ServerActionException {
		return ((Boolean) invoke(new Object[] {pfInvoiceNumber}, new Class[] {String.class})).booleanValue();
	}

	/**
	 * Single worksheet int.
	 */
	public boolean isPhysicalWorkSheetExist(int workSheetNumber) throws ServerActionException {
		return ((Boolean) invoke(new Object[] {Integer.valueOf(workSheetNumber)}, new Class[] {int.class})).booleanValue();
	}

	/**
	 * Two ints.
	 */
	public boolean isPhysicalWorkSheetPageExist(int workSheetNumber, int pageNumber) throws ServerActionException {
		return ((Boolean) invoke(new Object[] {Integer.valueOf(workSheetNumber), Integer.valueOf(pageNumber)}, new Class[] {int.class, int.class})).booleanValue();
	}

	/**
	 * Single receiverNumber string.
	 */
	public boolean isReceiverExist(String receiverNumber) throws ServerActionException {
		return ((Boolean) invoke(new Object[] {receiverNumber}, new Class[] {String.class})).booleanValue();
	}

	/**
	 * Single receiverNumber string.
	 */
	public boolean isReceiverInMyPrintList(String receiverNumber) throws ServerActionException {
		return ((Boolean) invoke(new Object[] {receiverNumber}, new Class[] {String.class})).booleanValue();
	}

	/**
	 * Single shipperNumber string.
	 */
	public boolean isShipperExist(String shipperNumber) throws ServerActionException {
		return ((Boolean) invoke(new Object[] {shipperNumber}, new Class[] {String.class})).booleanValue();
	}

	/**
	 * Single shipperNumber string.
	 */
	public boolean isShipperInMyPrintList(String shipperNumber) throws ServerActionException {
		return ((Boolean) invoke(new Object[] {shipperNumber}, new Class[] {String.class})).booleanValue();
	}

	/**
	 * VendorPartPK key.
	 */
	public boolean isVendorPartExistent(VendorPartPK pk) throws ServerActionException {
		return ((Boolean) invoke(new Object[] {pk}, new Class[] {VendorPartPK.class})).booleanValue();
	}

	/**
	 * Single warehousePrefix string.
	 */
	public boolean isWarehouseExist(String warehousePrefix) throws ServerActionException {
		return ((Boolean) invoke(new Object[] {warehousePrefix}, new Class[] {String.class})).booleanValue();
	}

	/**
	 * Single warehousePrefix string.
	 */
	public boolean isWarehouseUsing(String warehousePrefix) throws ServerActionException {
		return ((Boolean) invoke(new Object[] {warehousePrefix}, new Class[] {String.class})).booleanValue();
	}

	/**
	 * Raw ArrayList sent with ArrayList.class.
	 */
	public void issuePartsToDisassembleWorkOrder(ArrayList arrayList) throws ServerActionException {
		invoke(new Object[] {arrayList}, new Class[] {ArrayList.class});
	}

	/**
	 * Raw ArrayList with the same arrays as issuePartsToDisassembleWorkOrder.
	 */
	public void issuePartsToWorkOrder(ArrayList arrayList) throws ServerActionException {
		invoke(new Object[] {arrayList}, new Class[] {ArrayList.class});
	}

	/**
	 * Same argument shape as getAuditInventoryReport.
	 */
	public InventoryAuditReportResult makeAuditInventoryByPhyInventory(PartPK pk, Date from, Date to) throws ServerActionException {
		return (InventoryAuditReportResult) invoke(new Object[] {pk, from, to}, new Class[] {PartPK.class, Date.class, Date.class});
	}

	/**
	 * ReceiverAgent; the result is discarded.
	 */
	public void makeDisassembleWorkOrderReceiver(ReceiverAgent agent) throws ServerActionException {
		invoke(new Object[] {agent}, new Class[] {ReceiverAgent.class});
	}

	/**
	 * Unboxes an Integer, while the other make...Shipper methods cast the result to String.
	 */
	public int makeNonproductivePickingShipper(ShipperAgent agent) throws ServerActionException {
		return ((Integer) invoke(new Object[] {agent}, new Class[] {ShipperAgent.class})).intValue();
	}

	/**
	 * ShipperAgent in, String out.
	 */
	public String makeOnLoanShipper(ShipperAgent agent) throws ServerActionException {
		return (String) invoke(new Object[] {agent}, new Class[] {ShipperAgent.class});
	}

	/**
	 * ReceiverAgent in, collection out.
	 */
	public Collection<OnloanReceiverListResult> makeOnloanReceiver(ReceiverAgent agent) throws ServerActionException {
		return (Collection<OnloanReceiverListResult>) invoke(new Object[] {agent}, new Class[] {ReceiverAgent.class});
	}

	/**
	 * Raw List plus two String arrays, each sent as one element.
	 */
	public String makePhysicalInventoryGL(BigDecimal total, List vo, String selectedItem, String[] inventoryAccount, String[] assetLossesAccount) throws ServerActionException {
		return (String) invoke(new Object[] {total, vo, selectedItem, inventoryAccount, assetLossesAccount}, new Class[] {BigDecimal.class, List.class, String.class, String[].class, String[].class});
	}

	/**
	 * ReceiverAgent in, String out.
	 */
	public String makeReceiver(ReceiverAgent agent) throws ServerActionException {
		return (String) invoke(new Object[] {agent}, new Class[] {ReceiverAgent.class});
	}

	/**
	 * ReceiverAgent in, collection out.
	 */
	public Collection<RMAReceiverListResult> makeRmaReceiver(ReceiverAgent agent) throws ServerActionException {
		return (Collection<RMAReceiverListResult>) invoke(new Object[] {agent}, new Class[] {ReceiverAgent.class});
	}

	/**
	 * ShipperAgent in, String out.
	 */
	public String makeRtvShipper(ShipperAgent agent) throws ServerActionException {
		return (String) invoke(new Object[] {agent}, new Class[] {ShipperAgent.class});
	}

	/**
	 * ShipperAgent in, String out.
	 */
	public String makeSaleOrderShipper(ShipperAgent agent) throws ServerActionException {
		return (String) invoke(new Object[] {agent}, new Class[] {ShipperAgent.class});
	}

	/**
	 * ShipperAgent in, String out.
	 */
	public String makeSwapOrderShipper(ShipperAgent agent) throws ServerActionException {
		return (String) invoke(new Object[] {agent}, new Class[] {ShipperAgent.class});
	}

	/**
	 * ReceiverAgent in, collection out.
	 */
	public Collection<SwapReceiverListResult> makeSwapReceiver(ReceiverAgent agent) throws ServerActionException {
		return (Collection<SwapReceiverListResult>) invoke(new Object[] {agent}, new Class[] {ReceiverAgent.class});
	}

	/**
	 * ShipperAgent in, String out.
	 */
	public String makeTransferOrderShipper(ShipperAgent agent) throws ServerActionException {
		return (String) invoke(new Object[] {agent}, new Class[] {ShipperAgent.class});
	}

	/**
	 * ReceiverAgent in, collection out.
	 */
	public Collection<TransferReceiverListResult> makeTransferReceiver(ReceiverAgent agent) throws ServerActionException {
		return (Collection<TransferReceiverListResult>) invoke(new Object[] {agent}, new Class[] {ReceiverAgent.class});
	}

	/**
	 * ReceiverAgent in, String out.
	 */
	public String makeWorkOrderReceiver(ReceiverAgent agent) throws ServerActionException {
		return (String) invoke(new Object[] {agent}, new Class[] {ReceiverAgent.class});
	}

	/**
	 * PackingBoxItemPK key; the result is discarded.
	 */
	public void removeSalesOrderItemToPackingBox(PackingBoxItemPK pk) throws ServerActionException {
		invoke(new Object[] {pk}, new Class[] {PackingBoxItemPK.class});
	}

	/**
	 * OnLoanVO; the result is discarded.
	 */
	public void reviewOnLoan(OnLoanVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {OnLoanVO.class});
	}

	/**
	 * RtvShipperVO; the result is discarded.
	 */
	public void setRtvShipperVendorPicked(RtvShipperVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {RtvShipperVO.class});
	}

	/**
	 * TakeCycleCountAgent; the result is discarded.
	 */
	public void takeInitCycleCount(TakeCycleCountAgent agent) throws ServerActionException {
		invoke(new Object[] {agent}, new Class[] {TakeCycleCountAgent.class});
	}

	/**
	 * Seven values; each of the four booleans is boxed, so their order fixes their meaning.
	 */
	public void takeInitPhysicalInventory(int workSheetNumber, String description, String orderBy, boolean addZeroLocation, boolean zeroNewCount, boolean backflush, boolean onlyBackflushLocation) throws ServerActionException {
		invoke(new Object[] {Integer.valueOf(workSheetNumber), description, orderBy, Boolean.valueOf(addZeroLocation), Boolean.valueOf(zeroNewCount), Boolean.valueOf(backflush), Boolean.valueOf(onlyBackflushLocation)}, new Class[] {int.class, String.class, String.class, boolean.class, boolean.class, boolean.class, boolean.class});
	}

	/**
	 * Single transferOrderNumber string.
	 */
	public void transferPart(String transferOrderNumber) throws ServerActionException {
		invoke(new Object[] {transferOrderNumber}, new Class[] {String.class});
	}

	/**
	 * Generic ArrayList sent as ArrayList.class.
	 */
	public void updateCycleCount(ArrayList<CycleCountAgent> agents) throws ServerActionException {
		invoke(new Object[] {agents}, new Class[] {ArrayList.class});
	}

	/**
	 * Single VO, the same shape as addDepartmentLocationForBackflush.
	 */
	public void updateDepartmentLocationForBackflush(DepartmentLocationForBackflushVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {DepartmentLocationForBackflushVO.class});
	}

	/**
	 * Single LabelTemplateVO; the result is discarded.
	 */
	public void updateLabelTemplate(LabelTemplateVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {LabelTemplateVO.class});
	}

	/**
	 * Same shape as approveNonproductivePicking.
	 */
	public void updateNonproductivePicking(NonproductivePickingVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {NonproductivePickingVO.class});
	}

	/**
	 * Single approval VO.
	 */
	public void updateNonproductivePickingAprroval(NonproductivePickingApprovalVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {NonproductivePickingApprovalVO.class});
	}

	/**
	 * Returns the cast VO.
	 */
	public NonproductivePickingTypeVO updateNonproductivePickingType(NonproductivePickingTypeVO vo) throws ServerActionException {
		return (NonproductivePickingTypeVO) invoke(new Object[] {vo}, new Class[] {NonproductivePickingTypeVO.class});
	}

	/**
	 * Returns the result cast to String.
	 */
	public String updateOnLoan(OnLoanVO vo) throws ServerActionException {
		return (String) invoke(new Object[] {vo}, new Class[] {OnLoanVO.class});
	}

	/**
	 * Single OnloanReviewVO.
	 */
	public void updateOnloanControl(OnloanReviewVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {OnloanReviewVO.class});
	}

	/**
	 * Single OnloanReceiverVO.
	 */
	public void updateOnloanReceiver(OnloanReceiverVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {OnloanReceiverVO.class});
	}

	/**
	 * Returns the cast VO.
	 */
	public OnloanShipperVO updateOnloanShipper(OnloanShipperVO vo) throws ServerActionException {
		return (OnloanShipperVO) invoke(new Object[] {vo}, new Class[] {OnloanShipperVO.class});
	}

	/**
	 * Single PackingBoxVO.
	 */
	public void updatePackingBox(PackingBoxVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {PackingBoxVO.class});
	}

	/**
	 * The Map is typed Map.class whatever its runtime implementation.
	 */
	public void updatePackingBoxItem(PackingBoxItemPK pk, Map<String,BigDecimal> locates, String poNumber) throws ServerActionException {
		invoke(new Object[] {pk, locates, poNumber}, new Class[] {PackingBoxItemPK.class, Map.class, String.class});
	}

	/**
	 * autoSet is boxed.
	 */
	public void updatePartClass(PartClassVO vo, boolean autoSet) throws ServerActionException {
		invoke(new Object[] {vo, Boolean.valueOf(autoSet)}, new Class[] {PartClassVO.class, boolean.class});
	}

	/**
	 * The Class entry is HashSet, the declared parameter type, so callers must pass a HashSet
	 * rather than any Set.
	 */
	public void updatePartPartClass(HashSet<PartPK> set, String partClass) throws ServerActionException {
		invoke(new Object[] {set, partClass}, new Class[] {HashSet.class, String.class});
	}

	/**
	 * Generic ArrayList sent as ArrayList.class.
	 */
	public void updatePhysicalInventory(ArrayList<UpdatePhysicalInventoryAgent> arrayList) throws ServerActionException {
		invoke(new Object[] {arrayList}, new Class[] {ArrayList.class});
	}

	/**
	 * Single ProformaInvoiceVO.
	 */
	public void updateProformaInvoice(ProformaInvoiceVO tempVo) throws ServerActionException {
		invoke(new Object[] {tempVo}, new Class[] {ProformaInvoiceVO.class});
	}

	/**
	 * Returns the result cast to String.
	 */
	public String updateRMAReceiver(RMAReceiverVO vo) throws ServerActionException {
		return (String) invoke(new Object[] {vo}, new Class[] {RMAReceiverVO.class});
	}

	/**
	 * Single ReceiverVO.
	 */
	public void updateReceiver(ReceiverVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {ReceiverVO.class});
	}

	/**
	 * Returns the result cast to String.
	 */
	public String updateRtvShipper(RtvShipperVO vo) throws ServerActionException {
		return (String) invoke(new Object[] {vo}, new Class[] {RtvShipperVO.class});
	}

	/**
	 * Same shape as deleteShipper.
	 */
	public void updateShipper(ShipperVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {ShipperVO.class});
	}

	/**
	 * Single SwapReceiverVO.
	 */
	public void updateSwapReceiver(SwapReceiverVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {SwapReceiverVO.class});
	}

	/**
	 * Returns the cast VO.
	 */
	public SwapShipperVO updateSwapShipper(SwapShipperVO vo) throws ServerActionException {
		return (SwapShipperVO) invoke(new Object[] {vo}, new Class[] {SwapShipperVO.class});
	}

	/**
	 * Same shape as approvalTransferOrder.
	 */
	public void updateTransferOrder(TransferOrderVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {TransferOrderVO.class});
	}

	/**
	 * Single approval VO.
	 */
	public void updateTransferOrderApproval(TransferOrderApprovalVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {TransferOrderApprovalVO.class});
	}

	/**
	 * Single TransferReceiverVO.
	 */
	public void updateTransferReceiver(TransferReceiverVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {TransferReceiverVO.class});
	}

	/**
	 * Returns the cast VO.
	 */
	public TransferShipperVO updateTransferShipper(TransferShipperVO vo) throws ServerActionException {
		return (TransferShipperVO) invoke(new Object[] {vo}, new Class[] {TransferShipperVO.class});
	}

	/**
	 * Single VendorPartVO.
	 */
	public void updateVendorPart(VendorPartVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {VendorPartVO.class});
	}

	/**
	 * Single WarehouseVO.
	 */
	public void updateWarehouse(WarehouseVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {WarehouseVO.class});
	}
}
