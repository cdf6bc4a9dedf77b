/*
 * Turns purchasing requests from client code into calls on generic helpers inherited from the base
 * class, one public method per operation, and hands back each reply cast to the method's declared
 * type. Most methods build two parallel arrays, the argument values and their declared classes,
 * and pass both to invoke; a few call invoke with no arguments, and the unfiltered list and count
 * methods go through findAllObjects and getAllCount. Lookups mostly come in pairs: a find method
 * taking filters plus two trailing paging ints, and a count method taking the same filters without
 * those ints. One shared instance is reached through getInstance, and the class declares no fields
 * of its own.
 */
package bb.gui.server;

import bb.common.AddRTVAgent;
import bb.common.AuditLogVO;
import bb.common.AuditOnDemandResult;
import bb.common.BB2File;
import bb.common.BB2PartOnDemandListResult;
import bb.common.InventoryListResult;
import bb.common.MiscDocAgent;
import bb.common.Money;
import bb.common.MrpItemResult;
import bb.common.MrpReportAgent;
import bb.common.MyPrintListVO;
import bb.common.OntimeDeliveryRateListResult;
import bb.common.OntimeDeliveryRateResult;
import bb.common.OrderPK;
import bb.common.PO2POAgent;
import bb.common.POItemByRefDoc1ListResult;
import bb.common.POStatisticsResult;
import bb.common.PartDueAddressListResult;
import bb.common.PartDwfAgent;
import bb.common.PartInMrpListResult;
import bb.common.PartPK;
import bb.common.PartWithInventoryInfoListResult;
import bb.common.PfReceiverItemVO;
import bb.common.PfReceiverVO;
import bb.common.PoMessageListResult;
import bb.common.PoMessageVO;
import bb.common.PrPackingBoxItemVO;
import bb.common.PrPackingBoxPK;
import bb.common.PrPackingBoxVO;
import bb.common.PrReceiverListResult;
import bb.common.ProformaInvoiceVO;
import bb.common.ProformaReceiverPackingBoxAgent;
import bb.common.PurchaseOrderApprovalVO;
import bb.common.PurchaseOrderBoilerplateVO;
import bb.common.PurchaseOrderCheckListResult;
import bb.common.PurchaseOrderContractResult;
import bb.common.PurchaseOrderDocumentVO;
import bb.common.PurchaseOrderItemListResult;
import bb.common.PurchaseOrderItemPK;
import bb.common.PurchaseOrderItemVO;
import bb.common.PurchaseOrderListResult;
import bb.common.PurchaseOrderOpenDueListResult;
import bb.common.PurchaseOrderVO;
import bb.common.PurchaseWorkSheetItemVO;
import bb.common.PurchaseWorkSheetItemWithRelatedInfoResult;
import bb.common.PurchaseWorkSheetPK;
import bb.common.PurchaseWorkSheetVO;
import bb.common.RTVApprovalVO;
import bb.common.RequestForQuoteCheckListResult;
import bb.common.RequestForQuoteItemListResult;
import bb.common.RequestForQuoteItemPK;
import bb.common.RequestForQuoteItemVO;
import bb.common.RequestForQuoteListResult;
import bb.common.RequestForQuoteVO;
import bb.common.ReturnToVendorByDateListResult;
import bb.common.ReturnToVendorCheckListResult;
import bb.common.ReturnToVendorItemListResult;
import bb.common.ReturnToVendorItemVO;
import bb.common.ReturnToVendorListResult;
import bb.common.ReturnToVendorVO;
import bb.common.RfqMessageListResult;
import bb.common.RfqMessageVO;
import bb.common.RtvShipperItemListResult;
import bb.common.SO2POAgent;
import bb.common.SwapOrderApprovalVO;
import bb.common.SwapOrderItemListResult;
import bb.common.SwapOrderItemVO;
import bb.common.SwapOrderListResult;
import bb.common.SwapOrderVO;
import bb.common.TotalAmountInPOByRefDoc;
import bb.common.TotalByDateResult;
import bb.common.VendorContractPriceItemPK;
import bb.common.VendorContractPriceItemVO;
import bb.common.VendorContractPriceVO;
import bb.common.VendorContractPriceVendorPK;
import bb.common.VendorContractPriceVendorVO;
import bb.common.VendorTotalAmountInPO;
import bb.gui.ServerActionException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Client-side facade for the purchasing operations: each method hands its arguments to a helper
 * inherited from AbstractServerActionManager, which names the server action after the calling
 * method, and returns that helper's result.
 */
public class PurchasingServerActionManager extends AbstractServerActionManager {

	/**
	 * Keeps the shared instance in a nested class so the JVM builds it only when the holder class
	 * is first initialized, which happens when getInstance first reads the field; class
	 * initialization runs once and is synchronized by the JVM, so no locking code is needed here.
	 */
	static class PurchasingServerActionManagerHolder {
		/**
		 * Built with the implicit no-argument constructor; since this class declares no fields,
		 * the object carries only what the base class holds.
		 */
		static PurchasingServerActionManager instance = new PurchasingServerActionManager();
	}

	/**
	 * Each call returns the same reference, so whatever the base class keeps per instance is
	 * shared by every user of this manager.
	 */
	public static PurchasingServerActionManager getInstance() {
		return PurchasingServerActionManagerHolder.instance;
	}

	/**
	 * Overrides the inherited hook with a constant, so the module name is identical no matter
	 * which method of this manager is running.
	 */
	@Override
	protected String getModuleName() {
		return "PurchasingAccess";
	}

	/**
	 * Packs the three arguments in order with the classes String, String and Hashtable. The class
	 * array is written out because a null value has no runtime class, so the declared types have
	 * to be listed by hand and kept in step with the parameter list. The reply is cast to
	 * PoMessageVO, and a reply of another type fails here with ClassCastException.
	 */
	public PoMessageVO acceptPoMessage(String poMessageId, String vendorId, Hashtable notesHashTable) throws ServerActionException {
		return (PoMessageVO) invoke(new Object[] {poMessageId, vendorId, notesHashTable}, new Class[] {String.class, String.class, Hashtable.class});
	}

	/**
	 * Forwards one PO number and casts the reply to MyPrintListVO; a null reply passes the cast
	 * and reaches the caller as null.
	 */
	public MyPrintListVO addMyPrintList(String poNumber) throws ServerActionException {
		return (MyPrintListVO) invoke(new Object[] {poNumber}, new Class[] {String.class});
	}

	/**
	 * Sends the whole agent as one argument typed ProformaReceiverPackingBoxAgent and returns the
	 * reply as a String; a subclass instance would still be listed under the declared class, not
	 * its runtime class.
	 */
	public String addPfReceiver(ProformaReceiverPackingBoxAgent agent) throws ServerActionException {
		return (String) invoke(new Object[] {agent}, new Class[] {ProformaReceiverPackingBoxAgent.class});
	}

	/**
	 * Same one-String shape as addMyPrintList but with the reply cast to PurchaseOrderVO; the
	 * vendor id is not checked here, so an empty or null value is forwarded as given.
	 */
	public PurchaseOrderVO addPurchaseOrder(String vendorId) throws ServerActionException {
		return (PurchaseOrderVO) invoke(new Object[] {vendorId}, new Class[] {String.class});
	}

	/**
	 * Forwards the user name as the only argument; deletePurchaseOrderApproval and
	 * getPurchaseOrderApprovalByUserNumber also take a single String key in this shape.
	 */
	public PurchaseOrderApprovalVO addPurchaseOrderApproval(String username) throws ServerActionException {
		return (PurchaseOrderApprovalVO) invoke(new Object[] {username}, new Class[] {String.class});
	}

	/**
	 * Sends a boilerplate object and casts the reply to the same class; a caller that needs the
	 * object as returned by invoke should keep the reply rather than rely on the instance it
	 * passed in.
	 */
	public PurchaseOrderBoilerplateVO addPurchaseOrderBP(PurchaseOrderBoilerplateVO purchaseOrderBoilerplateVo) throws ServerActionException {
		return (PurchaseOrderBoilerplateVO) invoke(new Object[] {purchaseOrderBoilerplateVo}, new Class[] {PurchaseOrderBoilerplateVO.class});
	}

	/**
	 * Two Strings in order, RFQ number then user name; because both are String, a swapped pair at
	 * the call site still compiles and is forwarded swapped.
	 */
	public String addPurchaseOrderFromRequestForQuote(String requestForQuoteNumber, String username) throws ServerActionException {
		return (String) invoke(new Object[] {requestForQuoteNumber, username}, new Class[] {String.class, String.class});
	}

	/**
	 * No-argument overload: invoke is called with nothing, so no value or type arrays are built.
	 * Java picks among this and the two overloads below at compile time from the argument types.
	 */
	public PurchaseWorkSheetVO addPurchaseWorkSheet() throws ServerActionException {
		return (PurchaseWorkSheetVO) invoke();
	}

	/**
	 * Takes a raw ArrayList and lists ArrayList.class as its type, so a caller holding another
	 * List implementation has to copy it into an ArrayList first; element types are not checked
	 * here.
	 */
	public PurchaseWorkSheetVO addPurchaseWorkSheet(ArrayList pwsItem) throws ServerActionException {
		return (PurchaseWorkSheetVO) invoke(new Object[] {pwsItem}, new Class[] {ArrayList.class});
	}

	/**
	 * Third overload, told apart from the ArrayList one by its parameter class
	 * PurchaseWorkSheetVO, which is also the class written into the type array.
	 */
	public PurchaseWorkSheetVO addPurchaseWorkSheet(PurchaseWorkSheetVO purchaseWorkSheetVo) throws ServerActionException {
		return (PurchaseWorkSheetVO) invoke(new Object[] {purchaseWorkSheetVo}, new Class[] {PurchaseWorkSheetVO.class});
	}

	/**
	 * Returns the reply as a String, unlike addPurchaseOrderApproval and addSwapOrderApproval,
	 * which return value objects.
	 */
	public String addRTVApproval(String approver) throws ServerActionException {
		return (String) invoke(new Object[] {approver}, new Class[] {String.class});
	}

	/**
	 * One-argument overload; the three-argument one below adds an RFQ number and a flag, and the
	 * compiler tells them apart by argument count.
	 */
	public RequestForQuoteVO addRequestForQuote(String vendorId) throws ServerActionException {
		return (RequestForQuoteVO) invoke(new Object[] {vendorId}, new Class[] {String.class});
	}

	/**
	 * The boolean is boxed with Boolean.valueOf for the Object array while the primitive
	 * boolean.class goes in the class array; Boolean.class would name a different type. Example:
	 * includeItems false travels as Boolean.FALSE at index 2 with type boolean.class.
	 */
	public RequestForQuoteVO addRequestForQuote(String vendorId, String rfqNumber, boolean includeItems) throws ServerActionException {
		return (RequestForQuoteVO) invoke(new Object[] {vendorId, rfqNumber, Boolean.valueOf(includeItems)}, new Class[] {String.class, String.class, boolean.class});
	}

	/**
	 * Sends an AddRTVAgent as the only argument and returns the reply as a String.
	 */
	public String addReturnToVendor(AddRTVAgent agent) throws ServerActionException {
		return (String) invoke(new Object[] {agent}, new Class[] {AddRTVAgent.class});
	}

	/**
	 * Quote number then user name, both Strings; the reply is cast to RequestForQuoteVO, the type
	 * addRfqFromSO and addRequestForQuote also return.
	 */
	public RequestForQuoteVO addRfqFromQuote(String quoteNumber, String username) throws ServerActionException {
		return (RequestForQuoteVO) invoke(new Object[] {quoteNumber, username}, new Class[] {String.class, String.class});
	}

	/**
	 * Boxes includeAllstkProduct the way addRequestForQuote boxes its flag, with boolean.class at
	 * index 2, so both arrays hold three entries.
	 */
	public RequestForQuoteVO addRfqFromSO(String soNum, String buyer, boolean includeAllstkProduct) throws ServerActionException {
		return (RequestForQuoteVO) invoke(new Object[] {soNum, buyer, Boolean.valueOf(includeAllstkProduct)}, new Class[] {String.class, String.class, boolean.class});
	}

	/**
	 * Forwards the RFQ number alone and casts the reply to RfqMessageVO, the type getRfqMessage
	 * and saveRfqMessage also return.
	 */
	public RfqMessageVO addRfqMessage(String rfqNumber) throws ServerActionException {
		return (RfqMessageVO) invoke(new Object[] {rfqNumber}, new Class[] {String.class});
	}

	/**
	 * Returns the reply as a String instead of a SwapOrderVO, so a caller needing the order object
	 * has to look it up with a separate call.
	 */
	public String addSwapOrder(String warehouseKey) throws ServerActionException {
		return (String) invoke(new Object[] {warehouseKey}, new Class[] {String.class});
	}

	/**
	 * Forwards an employee id and casts the reply to SwapOrderApprovalVO; deleteSwapOrderApproval
	 * and getSwapOrderApprovalByEmployeeId take the same single String.
	 */
	public SwapOrderApprovalVO addSwapOrderApproval(String employeeId) throws ServerActionException {
		return (SwapOrderApprovalVO) invoke(new Object[] {employeeId}, new Class[] {String.class});
	}

	/**
	 * Sends the contract object and returns a String; updateVendorContractPrice has the same
	 * argument class and return type, and only the method differs.
	 */
	public String addVendorContractPrice(VendorContractPriceVO vendorContractPriceVO) throws ServerActionException {
		return (String) invoke(new Object[] {vendorContractPriceVO}, new Class[] {VendorContractPriceVO.class});
	}

	/**
	 * Sends one item per call; addVendorContractPriceItems below sends a list in a single call.
	 */
	public VendorContractPriceItemVO addVendorContractPriceItem(VendorContractPriceItemVO vendorContractPriceItemVO) throws ServerActionException {
		return (VendorContractPriceItemVO) invoke(new Object[] {vendorContractPriceItemVO}, new Class[] {VendorContractPriceItemVO.class});
	}

	/**
	 * The cast to Collection<VendorContractPriceItemVO> is unchecked: the element type cannot be
	 * verified at runtime, so a wrong element type only fails later, when an element is read as
	 * VendorContractPriceItemVO.
	 */
	public Collection<VendorContractPriceItemVO> addVendorContractPriceItems(ArrayList vendorContractPriceItemVOs) throws ServerActionException {
		return (Collection<VendorContractPriceItemVO>) invoke(new Object[] {vendorContractPriceItemVOs}, new Class[] {ArrayList.class});
	}

	/**
	 * Follows the item pattern: a vendor link object goes in and a reply of the same class comes
	 * back.
	 */
	public VendorContractPriceVendorVO addVendorContractPriceVendor(VendorContractPriceVendorVO vendorContractPriceVendorVO) throws ServerActionException {
		return (VendorContractPriceVendorVO) invoke(new Object[] {vendorContractPriceVendorVO}, new Class[] {VendorContractPriceVendorVO.class});
	}

	/**
	 * Sends the swap order under SwapOrderVO.class and casts the reply back to SwapOrderVO;
	 * updateSwapOrder has exactly the same shape.
	 */
	public SwapOrderVO approvalSwapOrder(SwapOrderVO swapOrderVo) throws ServerActionException {
		return (SwapOrderVO) invoke(new Object[] {swapOrderVo}, new Class[] {SwapOrderVO.class});
	}

	/**
	 * Sends the whole order object rather than its number, so any values already changed on the
	 * client object are part of the argument handed to invoke.
	 */
	public PurchaseOrderVO approvePurchaseOrder(PurchaseOrderVO purchaseOrder) throws ServerActionException {
		return (PurchaseOrderVO) invoke(new Object[] {purchaseOrder}, new Class[] {PurchaseOrderVO.class});
	}

	/**
	 * RFQ counterpart of approvePurchaseOrder: the full RequestForQuoteVO is the only argument and
	 * the reply is cast back to that class.
	 */
	public RequestForQuoteVO approveRequestForQuote(RequestForQuoteVO requestForQuoteVo) throws ServerActionException {
		return (RequestForQuoteVO) invoke(new Object[] {requestForQuoteVo}, new Class[] {RequestForQuoteVO.class});
	}

	/**
	 * Returns a String rather than the updated object, unlike approvePurchaseOrder and
	 * approveRequestForQuote.
	 */
	public String approveReturnToVendor(ReturnToVendorVO returnToVendorVo) throws ServerActionException {
		return (String) invoke(new Object[] {returnToVendorVo}, new Class[] {ReturnToVendorVO.class});
	}

	/**
	 * Takes a raw ArrayList of names and casts the reply to Collection<AuditOnDemandResult>, the
	 * same type getAuditResults returns without arguments.
	 */
	public Collection<AuditOnDemandResult> auditing(ArrayList userLastNames) throws ServerActionException {
		return (Collection<AuditOnDemandResult>) invoke(new Object[] {userLastNames}, new Class[] {ArrayList.class});
	}

	/**
	 * Each cancel method takes only a document number as a String and returns the reply as a
	 * String.
	 */
	public String cancelRTV(String rtvNumber) throws ServerActionException {
		return (String) invoke(new Object[] {rtvNumber}, new Class[] {String.class});
	}

	public String cancelRfq(String rfqNumber) throws ServerActionException {
		return (String) invoke(new Object[] {rfqNumber}, new Class[] {String.class});
	}

	/**
	 * Same shape as cancelRTV and cancelRfq, keyed by the swap number.
	 */
	public String cancelSwap(String swapNumber) throws ServerActionException {
		return (String) invoke(new Object[] {swapNumber}, new Class[] {String.class});
	}

	/**
	 * Casts the reply to Boolean and unboxes it with booleanValue; a null reply throws
	 * NullPointerException here instead of being read as false.
	 */
	public boolean checkOrderItemExist(OrderPK pk) throws ServerActionException {
		return ((Boolean) invoke(new Object[] {pk}, new Class[] {OrderPK.class})).booleanValue();
	}

	/**
	 * Returns a String while copyPurchaseOrderFromSalesOrder returns a PurchaseOrderVO, so the two
	 * copy paths give callers different kinds of reply.
	 */
	public String copyPurchaseOrderFromPurchaseOrder(PO2POAgent agent) throws ServerActionException {
		return (String) invoke(new Object[] {agent}, new Class[] {PO2POAgent.class});
	}

	/**
	 * Sends an SO2POAgent as the only argument, typed with its declared class.
	 */
	public PurchaseOrderVO copyPurchaseOrderFromSalesOrder(SO2POAgent agent) throws ServerActionException {
		return (PurchaseOrderVO) invoke(new Object[] {agent}, new Class[] {SO2POAgent.class});
	}

	/**
	 * Void wrapper: the reply of invoke is dropped, so a failure reaches the caller only as a
	 * thrown exception. The list is sent as a raw ArrayList.
	 */
	public void deleteMyPrintList(ArrayList poNumberParams) throws ServerActionException {
		invoke(new Object[] {poNumberParams}, new Class[] {ArrayList.class});
	}

	/**
	 * Returns a Collection<PurchaseOrderDocumentVO>, the same type uploadOrUpdatePODoc returns,
	 * from the same MiscDocAgent argument class.
	 */
	public Collection<PurchaseOrderDocumentVO> deletePODoc(MiscDocAgent agent) throws ServerActionException {
		return (Collection<PurchaseOrderDocumentVO>) invoke(new Object[] {agent}, new Class[] {MiscDocAgent.class});
	}

	/**
	 * Deletes by a single String key and discards the reply.
	 */
	public void deletePurchaseOrderApproval(String userNum) throws ServerActionException {
		invoke(new Object[] {userNum}, new Class[] {String.class});
	}

	public void deletePurchaseOrderBP(String boilerplateId) throws ServerActionException {
		invoke(new Object[] {boilerplateId}, new Class[] {String.class});
	}

	/**
	 * Deletes by passing the whole worksheet object, while deletePurchaseOrderBP and
	 * deletePurchaseOrderApproval pass only a String key.
	 */
	public void deletePurchaseWorkSheet(PurchaseWorkSheetVO purchaseWorkSheetVo) throws ServerActionException {
		invoke(new Object[] {purchaseWorkSheetVo}, new Class[] {PurchaseWorkSheetVO.class});
	}

	/**
	 * Item-level delete, also sending the full value object under its own class.
	 */
	public void deletePurchaseWorkSheetItem(PurchaseWorkSheetItemVO purchaseWorkSheetItemVo) throws ServerActionException {
		invoke(new Object[] {purchaseWorkSheetItemVo}, new Class[] {PurchaseWorkSheetItemVO.class});
	}

	public void deleteRTVApproval(String approver) throws ServerActionException {
		invoke(new Object[] {approver}, new Class[] {String.class});
	}

	public void deleteSwapOrderApproval(String employeeId) throws ServerActionException {
		invoke(new Object[] {employeeId}, new Class[] {String.class});
	}

	/**
	 * Contract, item and vendor deletes each send their full value object under its own class,
	 * matching the add methods above.
	 */
	public void deleteVendorContractPrice(VendorContractPriceVO vendorContractPriceVO) throws ServerActionException {
		invoke(new Object[] {vendorContractPriceVO}, new Class[] {VendorContractPriceVO.class});
	}

	public void deleteVendorContractPriceItem(VendorContractPriceItemVO vendorContractPriceItemVO) throws ServerActionException {
		invoke(new Object[] {vendorContractPriceItemVO}, new Class[] {VendorContractPriceItemVO.class});
	}

	public void deleteVendorContractPriceVendor(VendorContractPriceVendorVO vendorContractPriceVendorVO) throws ServerActionException {
		invoke(new Object[] {vendorContractPriceVendorVO}, new Class[] {VendorContractPriceVendorVO.class});
	}

	/**
	 * Casts the reply to BB2File; the same MiscDocAgent class is the argument of deletePODoc and
	 * uploadOrUpdatePODoc.
	 */
	public BB2File downloadPODoc(MiscDocAgent agent) throws ServerActionException {
		return (BB2File) invoke(new Object[] {agent}, new Class[] {MiscDocAgent.class});
	}

	/**
	 * Delegates to the inherited findAllObjects with only the two paging ints, so no filter
	 * reaches it from here; no cast is written, so the element type rests on what findAllObjects
	 * returns. getAllPfReceiversCount is the matching count.
	 */
	public Collection<PrReceiverListResult> findAllPfReceivers(int firstResult, int maxResults) throws ServerActionException {
		return findAllObjects(firstResult, maxResults);
	}

	/**
	 * Calls invoke with no arguments and casts the reply; unlike findPoMessagesByStatusAndID, it
	 * sends neither filters nor paging ints.
	 */
	public Collection<PoMessageListResult> findAllPoMessages() throws ServerActionException {
		return (Collection<PoMessageListResult>) invoke();
	}

	/**
	 * Same findAllObjects delegation as findAllPfReceivers; the ints are named first and max here
	 * but are forwarded the same way.
	 */
	public Collection<PurchaseOrderApprovalVO> findAllPurchaseOrderApprovals(int first, int max) throws ServerActionException {
		return findAllObjects(first, max);
	}

	public Collection<PurchaseOrderBoilerplateVO> findAllPurchaseOrderBP(int first, int max) throws ServerActionException {
		return findAllObjects(first, max);
	}

	/**
	 * Vendor id plus paging ints, each int boxed with Integer.valueOf and typed int.class.
	 * Example: vendorId null, first 0, max 50 goes out as {null, 0, 50} with types {String, int,
	 * int}. getAllPurchaseOrderCountByAddressId takes the same vendor id without the ints.
	 */
	public Collection<PurchaseOrderListResult> findAllPurchaseOrderByAddressId(String vendorId, int first, int max) throws ServerActionException {
		return (Collection<PurchaseOrderListResult>) invoke(new Object[] {vendorId, Integer.valueOf(first), Integer.valueOf(max)}, new Class[] {String.class, int.class, int.class});
	}

	public Collection<PurchaseOrderCheckListResult> findAllPurchaseOrderCheckListResults(int firstResult, int maxResults) throws ServerActionException {
		return findAllObjects(firstResult, maxResults);
	}

	/**
	 * The part-number fragment comes before the vendor id; both are String, so a swapped pair
	 * compiles. getAllPurchaseOrderItemsCountByAddressId takes the same two Strings in the same
	 * order.
	 */
	public Collection<PurchaseOrderItemListResult> findAllPurchaseOrderItemsByAddressId(String partialPartNum, String vendorId, int firstResult, int maxResults) throws ServerActionException {
		return (Collection<PurchaseOrderItemListResult>) invoke(new Object[] {partialPartNum, vendorId, Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {String.class, String.class, int.class, int.class});
	}

	/**
	 * Five String filters then the two paging ints, seven entries in each array;
	 * getAllPurchaseOrderStatisticsCount and getAllPurchaseOrderStatisticsTotal take the same five
	 * Strings.
	 */
	public Collection<POStatisticsResult> findAllPurchaseOrderStatistics(String project, String relatedDoc, String vendorName, String requester, String contact, int firstResult, int maxResults) throws ServerActionException {
		return (Collection<POStatisticsResult>) invoke(new Object[] {project, relatedDoc, vendorName, requester, contact, Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {String.class, String.class, String.class, String.class, String.class, int.class, int.class});
	}

	/**
	 * Unfiltered list through findAllObjects, paired with getAllPurchaseOrdersCount.
	 */
	public Collection<PurchaseOrderListResult> findAllPurchaseOrders(int firstResult, int maxResults) throws ServerActionException {
		return findAllObjects(firstResult, maxResults);
	}

	public Collection<PurchaseWorkSheetVO> findAllPurchaseWorkSheet(int firstResult, int maxResults) throws ServerActionException {
		return findAllObjects(firstResult, maxResults);
	}

	public Collection<RTVApprovalVO> findAllRTVApprovals(int firstResult, int maxResults) throws ServerActionException {
		return findAllObjects(firstResult, maxResults);
	}

	public Collection<RequestForQuoteCheckListResult> findAllRfqCheckListResults(int firstResult, int maxResults) throws ServerActionException {
		return findAllObjects(firstResult, maxResults);
	}

	public Collection<RfqMessageListResult> findAllRfqMessages() throws ServerActionException {
		return (Collection<RfqMessageListResult>) invoke();
	}

	public Collection<ReturnToVendorCheckListResult> findAllRtvCheckListResults(int firstResult, int maxResults) throws ServerActionException {
		return findAllObjects(firstResult, maxResults);
	}

	public Collection<SwapOrderApprovalVO> findAllSwapOrderApproval(int firstResult, int maxResults) throws ServerActionException {
		return findAllObjects(firstResult, maxResults);
	}

	public Collection<VendorContractPriceVO> findAllVendorContracts(int firstResult, int maxResults) throws ServerActionException {
		return findAllObjects(firstResult, maxResults);
	}

	/**
	 * The flag goes first, typed boolean.class, then the paging ints;
	 * getBB2PartOnDemandListResultForPart takes the flag alone and returns an int.
	 */
	public Collection<BB2PartOnDemandListResult> findBB2PartOnDemandListResultForPart(boolean onOrderOnly, int firstResult, int maxResults) throws ServerActionException {
		return (Collection<BB2PartOnDemandListResult>) invoke(new Object[] {Boolean.valueOf(onOrderOnly), Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {boolean.class, int.class, int.class});
	}

	/**
	 * Each findCancelled method passes only the paging ints to findAllObjects, and each has a
	 * getCancelled count method with no arguments.
	 */
	public Collection<PurchaseOrderItemListResult> findCancelledPurchaseOrderItems(int firstResult, int maxResults) throws ServerActionException {
		return findAllObjects(firstResult, maxResults);
	}

	public Collection<RequestForQuoteItemListResult> findCancelledRequestForQuoteItemListResults(int firstResult, int maxResults) throws ServerActionException {
		return findAllObjects(firstResult, maxResults);
	}

	public Collection<ReturnToVendorByDateListResult> findCancelledReturnToVendorItemsListResults(int firstResult, int maxResults) throws ServerActionException {
		return findAllObjects(firstResult, maxResults);
	}

	public Collection<SwapOrderItemListResult> findCancelledSwapOrder(int firstResult, int maxResults) throws ServerActionException {
		return findAllObjects(firstResult, maxResults);
	}

	/**
	 * Filters by the id vpcId; getContractVendorsCountByContractNumber takes the same id for the
	 * count.
	 */
	public Collection<VendorContractPriceVendorVO> findContractVendorsByContractNumber(String vpcId, int first, int max) throws ServerActionException {
		return (Collection<VendorContractPriceVendorVO>) invoke(new Object[] {vpcId, Integer.valueOf(first), Integer.valueOf(max)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * A buyer String plus paging ints; findOpenPurchaseOrderByBuyer,
	 * findOpenPurchaseOrderItemByBuyerCode and findPastDuePurchaseOrderByBuyer send the same three
	 * types and are cast to the same result type.
	 */
	public Collection<PurchaseOrderOpenDueListResult> findDuePurchaseOrderItemByBuyerCode(String buyer, int firstResult, int maxResults) throws ServerActionException {
		return (Collection<PurchaseOrderOpenDueListResult>) invoke(new Object[] {buyer, Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {String.class, int.class, int.class});
	}

	public Collection<RequestForQuoteItemListResult> findDueRequestForQuoteItemListResults(int firstResult, int maxResults) throws ServerActionException {
		return findAllObjects(firstResult, maxResults);
	}

	public Collection<ReturnToVendorItemListResult> findDueReturnToVendorItemListResults(int firstResult, int maxResults) throws ServerActionException {
		return findAllObjects(firstResult, maxResults);
	}

	/**
	 * No argument identifies the user, so nothing in this call selects whose print list is read;
	 * addMyPrintList, deleteMyPrintList and isPurchaseOrderInMyPrintList work with PO numbers
	 * only.
	 */
	public Collection<PurchaseOrderListResult> findMyPoPrintList() throws ServerActionException {
		return (Collection<PurchaseOrderListResult>) invoke();
	}

	/**
	 * Also goes through findAllObjects with no user argument; its count method is
	 * getMyPurchaseWorkSheetByCount.
	 */
	public Collection<PurchaseWorkSheetVO> findMyPurchaseWorkSheet(int firstResult, int maxResults) throws ServerActionException {
		return findAllObjects(firstResult, maxResults);
	}

	/**
	 * PO number plus paging ints; getOpenPurchaseOrderCount takes the number alone.
	 */
	public Collection<PurchaseOrderListResult> findOpenPurchaseOrder(String poNumber, int first, int max) throws ServerActionException {
		return (Collection<PurchaseOrderListResult>) invoke(new Object[] {poNumber, Integer.valueOf(first), Integer.valueOf(max)}, new Class[] {String.class, int.class, int.class});
	}

	public Collection<PurchaseOrderOpenDueListResult> findOpenPurchaseOrderByBuyer(String buyer, int firstResult, int maxResults) throws ServerActionException {
		return (Collection<PurchaseOrderOpenDueListResult>) invoke(new Object[] {buyer, Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {String.class, int.class, int.class});
	}

	public Collection<PurchaseOrderListResult> findOpenPurchaseOrderByProjectLike(String projectNo, int firstResult, int maxResults) throws ServerActionException {
		return (Collection<PurchaseOrderListResult>) invoke(new Object[] {projectNo, Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {String.class, int.class, int.class});
	}

	public Collection<PurchaseOrderListResult> findOpenPurchaseOrderByRequesterLike(String requester, int firstResult, int maxResults) throws ServerActionException {
		return (Collection<PurchaseOrderListResult>) invoke(new Object[] {requester, Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Same argument types as findOpenPurchaseOrder; getOpenPurchaseOrderForReceiverCount is its
	 * count.
	 */
	public Collection<PurchaseOrderListResult> findOpenPurchaseOrderForReceiver(String poNumber, int first, int max) throws ServerActionException {
		return (Collection<PurchaseOrderListResult>) invoke(new Object[] {poNumber, Integer.valueOf(first), Integer.valueOf(max)}, new Class[] {String.class, int.class, int.class});
	}

	public Collection<PurchaseOrderOpenDueListResult> findOpenPurchaseOrderItemByBuyerCode(String buyer, int firstResult, int maxResults) throws ServerActionException {
		return (Collection<PurchaseOrderOpenDueListResult>) invoke(new Object[] {buyer, Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Vendor id first, then ship-via code; getOpenPurchaseOrderItemByShipVia and
	 * getOpenPurchaseOrderItemByShipViaTotal take the same two Strings in the same order.
	 */
	public Collection<PurchaseOrderOpenDueListResult> findOpenPurchaseOrderItemByShipVia(String vendorId, String shipVia, int firstResult, int maxResults) throws ServerActionException {
		return (Collection<PurchaseOrderOpenDueListResult>) invoke(new Object[] {vendorId, shipVia, Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {String.class, String.class, int.class, int.class});
	}

	public Collection<PurchaseOrderOpenDueListResult> findOpenPurchaseOrderItems(int firstResult, int maxResults) throws ServerActionException {
		return findAllObjects(firstResult, maxResults);
	}

	/**
	 * The part is identified by a PartPK object rather than a String, and PartPK.class is what the
	 * type array lists at index 0.
	 */
	public Collection<PurchaseOrderItemListResult> findOpenPurchaseOrderItemsByPartPk(PartPK partPk, int firstResult, int maxResults) throws ServerActionException {
		return (Collection<PurchaseOrderItemListResult>) invoke(new Object[] {partPk, Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {PartPK.class, int.class, int.class});
	}

	/**
	 * Unfiltered list; its count is getOpenPurchaseOrderNotAcknowledged, which calls invoke with
	 * no arguments rather than getAllCount.
	 */
	public Collection<PurchaseOrderListResult> findOpenPurchaseOrderNotAcknowledged(int firstResult, int maxResults) throws ServerActionException {
		return findAllObjects(firstResult, maxResults);
	}

	/**
	 * Returns a collection of Money rather than a single amount, cast without element checks;
	 * findPastDuePurchaseOrderTotal has the same shape.
	 */
	public Collection<Money> findOpenPurchaseOrderTotal() throws ServerActionException {
		return (Collection<Money>) invoke();
	}

	/**
	 * PO number then related document, both Strings, then paging ints;
	 * getOpenPurchaseOrdertRelatedDocCount takes the same two Strings.
	 */
	public Collection<PurchaseOrderListResult> findOpenPurchaseOrdertRelatedDoc(String poNumber, String relatedDoc, int first, int max) throws ServerActionException {
		return (Collection<PurchaseOrderListResult>) invoke(new Object[] {poNumber, relatedDoc, Integer.valueOf(first), Integer.valueOf(max)}, new Class[] {String.class, String.class, int.class, int.class});
	}

	/**
	 * PO number plus paging ints; getOpenPurchaseOrderwithPrepayCount is the matching count.
	 */
	public Collection<PurchaseOrderListResult> findOpenPurchaseOrderwithPrepay(String poNumber, int first, int max) throws ServerActionException {
		return (Collection<PurchaseOrderListResult>) invoke(new Object[] {poNumber, Integer.valueOf(first), Integer.valueOf(max)}, new Class[] {String.class, int.class, int.class});
	}

	public Collection<RequestForQuoteItemListResult> findOpenRequestForQuoteItemListResults(int firstResult, int maxResults) throws ServerActionException {
		return findAllObjects(firstResult, maxResults);
	}

	public Collection<ReturnToVendorItemListResult> findOpenReturnToVendorItemListResults(int firstResult, int maxResults) throws ServerActionException {
		return findAllObjects(firstResult, maxResults);
	}

	/**
	 * RTV number plus paging ints; getOpenReturnToVendorListResultsCountByRtvNumber takes the
	 * number alone.
	 */
	public Collection<ReturnToVendorListResult> findOpenReturnToVendorListResultsByRtvNumber(String rtvNumber, int firstResult, int maxResults) throws ServerActionException {
		return (Collection<ReturnToVendorListResult>) invoke(new Object[] {rtvNumber, Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Swap number plus paging ints; getOpenSwapOrderCount takes the number alone.
	 */
	public Collection<SwapOrderListResult> findOpenSwapOrder(String swapOrderNumber, int firstResult, int maxResults) throws ServerActionException {
		return (Collection<SwapOrderListResult>) invoke(new Object[] {swapOrderNumber, Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Buyer code and language code are separate Strings sent in that order;
	 * getPartByBuyerCodeCount takes the same pair.
	 */
	public Collection<PartWithInventoryInfoListResult> findPartByBuyerCode(String buyerCode, String languageCode, int firstResult, int maxResults) throws ServerActionException {
		return (Collection<PartWithInventoryInfoListResult>) invoke(new Object[] {buyerCode, languageCode, Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {String.class, String.class, int.class, int.class});
	}

	/**
	 * Declares List.class, not ArrayList.class as the other list-taking methods here do, so any
	 * List implementation fits; a Collection<PartPK> such as the one getPartPKList returns has to
	 * be copied or cast to a List to be passed.
	 */
	public Collection<PartInMrpListResult> findPartInMrpListResult(List<PartPK> partPkList) throws ServerActionException {
		return (Collection<PartInMrpListResult>) invoke(new Object[] {partPkList}, new Class[] {List.class});
	}

	public Collection<PurchaseOrderOpenDueListResult> findPastDuePurchaseOrderByBuyer(String buyer, int firstResult, int maxResults) throws ServerActionException {
		return (Collection<PurchaseOrderOpenDueListResult>) invoke(new Object[] {buyer, Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Vendor id then ship-via code, followed by paging ints.
	 */
	public Collection<PurchaseOrderOpenDueListResult> findPastDuePurchaseOrderItemByShipVia(String vendorId, String shipVia, int firstResult, int maxResults) throws ServerActionException {
		return (Collection<PurchaseOrderOpenDueListResult>) invoke(new Object[] {vendorId, shipVia, Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {String.class, String.class, int.class, int.class});
	}

	public Collection<PurchaseOrderOpenDueListResult> findPastDuePurchaseOrderItems(int firstResult, int maxResults) throws ServerActionException {
		return findAllObjects(firstResult, maxResults);
	}

	/**
	 * No-argument total, cast to a collection of Money like findOpenPurchaseOrderTotal.
	 */
	public Collection<Money> findPastDuePurchaseOrderTotal() throws ServerActionException {
		return (Collection<Money>) invoke();
	}

	/**
	 * PF number pattern plus paging ints; getPfReceiversCountByPfNumber takes the pattern alone.
	 */
	public Collection<PrReceiverListResult> findPfReceiversByPfNumber(String pfNumberLike, int firstResult, int maxResults) throws ServerActionException {
		return (Collection<PrReceiverListResult>) invoke(new Object[] {pfNumberLike, Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {String.class, int.class, int.class});
	}

	public Collection<PrReceiverListResult> findPfReceiversByVendorId(String vendorIdLike, int firstResult, int maxResults) throws ServerActionException {
		return (Collection<PrReceiverListResult>) invoke(new Object[] {vendorIdLike, Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Takes the same arguments as findPfReceiversByVendorId; its count is
	 * getPfReceiversOpenCountByVendorId.
	 */
	public Collection<PrReceiverListResult> findPfReceiversOpenByVendorId(String vendorIdLike, int firstResult, int maxResults) throws ServerActionException {
		return (Collection<PrReceiverListResult>) invoke(new Object[] {vendorIdLike, Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * No-argument lookup cast to a collection of PartDueAddressListResult.
	 */
	public Collection<PartDueAddressListResult> findPoDueVendors() throws ServerActionException {
		return (Collection<PartDueAddressListResult>) invoke();
	}

	/**
	 * Status is a String array typed String[].class, so several values go in one call; the
	 * trailing ints named fromIndex and toIndex are boxed and typed like the paging ints
	 * elsewhere. getPoMessageCountByStatusAndID takes the same array and vendor id.
	 */
	public Collection<PoMessageListResult> findPoMessagesByStatusAndID(String[] status, String vendorId, int fromIndex, int toIndex) throws ServerActionException {
		return (Collection<PoMessageListResult>) invoke(new Object[] {status, vendorId, Integer.valueOf(fromIndex), Integer.valueOf(toIndex)}, new Class[] {String[].class, String.class, int.class, int.class});
	}

	/**
	 * Seventeen values and seventeen types: Dates at indexes 1 and 2, the hold flag at index 15
	 * typed boolean.class, and Strings everywhere else. getPurchaseOrderItemCountByDate takes the
	 * same seventeen in the same order, and findPurchaseOrderItemByDate appends two paging ints.
	 */
	public Collection<TotalByDateResult> findPoTotalByDateResults(String dateType, Date fromDate, Date toDate, String status, String partNumber, String partType, String shipTo, String vendorID, String project, String requester, String buyer, String currency, String relatedDoc, String accountNumber, String companyUnit, boolean hold, String productCode) throws ServerActionException {
		return (Collection<TotalByDateResult>) invoke(new Object[] {dateType, fromDate, toDate, status, partNumber, partType, shipTo, vendorID, project, requester, buyer, currency, relatedDoc, accountNumber, companyUnit, Boolean.valueOf(hold), productCode}, new Class[] {String.class, Date.class, Date.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, boolean.class, String.class});
	}

	/**
	 * Dates come first here, before the part filter and the vendor id, four entries in each array.
	 */
	public Collection<PurchaseOrderContractResult> findPurchaseContract(Date startDate, Date endDate, String filterPartNumber, String vendorId) throws ServerActionException {
		return (Collection<PurchaseOrderContractResult>) invoke(new Object[] {startDate, endDate, filterPartNumber, vendorId}, new Class[] {Date.class, Date.class, String.class, String.class});
	}

	/**
	 * Sends an array of PO numbers in one call and gets back raw Maps whose keys and values are
	 * not typed; getPurchaseOrderApPrepayApply and getPurchaseOrderApPrepayPaid take one number
	 * each and return BigDecimal.
	 */
	public Collection<Map> findPurchaseOrderApPrepays(String[] poNumbers) throws ServerActionException {
		return (Collection<Map>) invoke(new Object[] {poNumbers}, new Class[] {String[].class});
	}

	/**
	 * Boilerplate id plus paging ints; getPurchaseOrderBPCountBybpID takes the id alone.
	 */
	public Collection<PurchaseOrderBoilerplateVO> findPurchaseOrderBPBybpID(String bpId, int first, int max) throws ServerActionException {
		return (Collection<PurchaseOrderBoilerplateVO>) invoke(new Object[] {bpId, Integer.valueOf(first), Integer.valueOf(max)}, new Class[] {String.class, int.class, int.class});
	}

	public Collection<PurchaseOrderListResult> findPurchaseOrderByPoNumber(String poNumber, int firstResult, int maxResults) throws ServerActionException {
		return (Collection<PurchaseOrderListResult>) invoke(new Object[] {poNumber, Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Range bounds are two Strings, start then end, followed by vendor id and status;
	 * getPurchaseOrderCountByRange takes the same four.
	 */
	public Collection<PurchaseOrderListResult> findPurchaseOrderByRange(String startPoNum, String endPoNum, String vendorId, String poStatus, int firstResult, int maxResults) throws ServerActionException {
		return (Collection<PurchaseOrderListResult>) invoke(new Object[] {startPoNum, endPoNum, vendorId, poStatus, Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {String.class, String.class, String.class, String.class, int.class, int.class});
	}

	/**
	 * PO number plus paging ints; getPurchaseOrderCheckListResultsCount takes the number alone.
	 */
	public Collection<PurchaseOrderCheckListResult> findPurchaseOrderCheckListResults(String poNumber, int firstResult, int maxResults) throws ServerActionException {
		return (Collection<PurchaseOrderCheckListResult>) invoke(new Object[] {poNumber, Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * The date-search arguments of findPoTotalByDateResults plus firstResult and maxResults at
	 * indexes 17 and 18, nineteen entries in each array. Adding a filter means changing both
	 * arrays here and in getPurchaseOrderItemCountByDate in step.
	 */
	public Collection<PurchaseOrderItemListResult> findPurchaseOrderItemByDate(String dateType, Date fromDate, Date toDate, String status, String partNumber, String partType, String shipTo, String vendorID, String project, String requester, String buyer, String currency, String relatedDoc, String accountNumber, String companyUnit, boolean hold, String productCode, int firstResult, int maxResults) throws ServerActionException {
		return (Collection<PurchaseOrderItemListResult>) invoke(new Object[] {dateType, fromDate, toDate, status, partNumber, partType, shipTo, vendorID, project, requester, buyer, currency, relatedDoc, accountNumber, companyUnit, Boolean.valueOf(hold), productCode, Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {String.class, Date.class, Date.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, boolean.class, String.class, int.class, int.class});
	}

	/**
	 * Part-number pattern and part type, then paging; getPurchaseOrderItemCountByPartNumberLike
	 * takes the same two Strings.
	 */
	public Collection<PurchaseOrderItemListResult> findPurchaseOrderItemsByPartNumberLike(String partNumberLike, String partType, int firstResult, int maxResults) throws ServerActionException {
		return (Collection<PurchaseOrderItemListResult>) invoke(new Object[] {partNumberLike, partType, Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {String.class, String.class, int.class, int.class});
	}

	/**
	 * PartPK plus paging ints; getPurchaseOrderItemCountByPartPk takes the key alone.
	 */
	public Collection<PurchaseOrderItemListResult> findPurchaseOrderItemsByPartPk(PartPK partPk, int firstResult, int maxResults) throws ServerActionException {
		return (Collection<PurchaseOrderItemListResult>) invoke(new Object[] {partPk, Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {PartPK.class, int.class, int.class});
	}

	/**
	 * Sends no paging ints, so the items for the PO number come back in one collection;
	 * getPOItemsforRtv has the same argument and return types.
	 */
	public Collection<PurchaseOrderItemVO> findPurchaseOrderItemsByPoNumber(String poNumber) throws ServerActionException {
		return (Collection<PurchaseOrderItemVO>) invoke(new Object[] {poNumber}, new Class[] {String.class});
	}

	/**
	 * orderKind, poItemStatus and dateType lead, then the two Dates, then the project; the
	 * related-document variant below differs only in its last String.
	 */
	public Collection<PurchaseOrderItemListResult> findPurchaseOrderItemsByProject(String orderKind, String poItemStatus, String dateType, Date fromDate, Date toDate, String project, int firstResult, int maxResults) throws ServerActionException {
		return (Collection<PurchaseOrderItemListResult>) invoke(new Object[] {orderKind, poItemStatus, dateType, fromDate, toDate, project, Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {String.class, String.class, String.class, Date.class, Date.class, String.class, int.class, int.class});
	}

	/**
	 * The vendor number sits between the reference type and the dates;
	 * getPurchaseOrderItemCountByRefDoc1 takes the same six values.
	 */
	public Collection<POItemByRefDoc1ListResult> findPurchaseOrderItemsByRefDoc1(String refDoc1, String refDoc1Type, String strVendorNum, Date fromDate, Date toDate, String poStatus, int firstResult, int maxResults) throws ServerActionException {
		return (Collection<POItemByRefDoc1ListResult>) invoke(new Object[] {refDoc1, refDoc1Type, strVendorNum, fromDate, toDate, poStatus, Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {String.class, String.class, String.class, Date.class, Date.class, String.class, int.class, int.class});
	}

	/**
	 * Same layout as findPurchaseOrderItemsByProject with relatedDoc as the last filter;
	 * getPurchaseOrderItemCountByRelatedDoc is its count.
	 */
	public Collection<PurchaseOrderItemListResult> findPurchaseOrderItemsByRelatedDoc(String orderKind, String poItemStatus, String dateType, Date fromDate, Date toDate, String relatedDoc, int firstResult, int maxResults) throws ServerActionException {
		return (Collection<PurchaseOrderItemListResult>) invoke(new Object[] {orderKind, poItemStatus, dateType, fromDate, toDate, relatedDoc, Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {String.class, String.class, String.class, Date.class, Date.class, String.class, int.class, int.class});
	}

	/**
	 * Carries a raw Map typed Map.class at index 6, after status and before the paging ints;
	 * getPurchaseOrdersByRefdocTotal and getPurchaseOrdersCountByByRefdoc take the same seven
	 * values.
	 */
	public Collection<PurchaseOrderItemListResult> findPurchaseOrdersByRefdoc(String poNumber, String woNumber, String woItemNumber, Date dateFrom, Date dateTo, String status, Map clientMap, int firstResult, int maxResults) throws ServerActionException {
		return (Collection<PurchaseOrderItemListResult>) invoke(new Object[] {poNumber, woNumber, woItemNumber, dateFrom, dateTo, status, clientMap, Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {String.class, String.class, String.class, Date.class, Date.class, String.class, Map.class, int.class, int.class});
	}

	/**
	 * The worksheet is identified by its PurchaseWorkSheetPK, and no paging ints are sent.
	 */
	public Collection<PurchaseWorkSheetItemWithRelatedInfoResult> findPurchaseWorkSheetItemsByWorkSheetPk(PurchaseWorkSheetPK purchaseWorkSheetPk) throws ServerActionException {
		return (Collection<PurchaseWorkSheetItemWithRelatedInfoResult>) invoke(new Object[] {purchaseWorkSheetPk}, new Class[] {PurchaseWorkSheetPK.class});
	}

	/**
	 * Dates first, then five Strings, then paging; getPurchasedPartInfor takes the same seven
	 * values and returns an int.
	 */
	public Collection<InventoryListResult> findPurchasedPartInfor(Date dateFrom, Date dateTo, String partFrom, String partNumber, String partType, String vendor, String productCode, int firstResult, int maxResults) throws ServerActionException {
		return (Collection<InventoryListResult>) invoke(new Object[] {dateFrom, dateTo, partFrom, partNumber, partType, vendor, productCode, Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {Date.class, Date.class, String.class, String.class, String.class, String.class, String.class, int.class, int.class});
	}

	/**
	 * First of two overloads with this name: it has a sort field String and a boolean at index 6,
	 * nine values in all, while the other has four more Strings and no boolean. The compiler picks
	 * between them from the argument types.
	 */
	public Collection<RequestForQuoteItemListResult> findRequestForQuoteItemListResultsByPartNumberAndDateLike(String partNumber, String partType, String dateType, Date fromDate, Date toDate, String sortField, boolean isMpnOnly, int firstResult, int maxResults) throws ServerActionException {
		return (Collection<RequestForQuoteItemListResult>) invoke(new Object[] {partNumber, partType, dateType, fromDate, toDate, sortField, Boolean.valueOf(isMpnOnly), Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {String.class, String.class, String.class, Date.class, Date.class, String.class, boolean.class, int.class, int.class});
	}

	/**
	 * Eleven values: the five shared leading filters, then vendorId, buyer, projectName and
	 * requester, then paging.
	 */
	public Collection<RequestForQuoteItemListResult> findRequestForQuoteItemListResultsByPartNumberAndDateLike(String partNumber, String partType, String dateType, Date fromDate, Date toDate, String vendorId, String buyer, String projectName, String requester, int firstResult, int maxResults) throws ServerActionException {
		return (Collection<RequestForQuoteItemListResult>) invoke(new Object[] {partNumber, partType, dateType, fromDate, toDate, vendorId, buyer, projectName, requester, Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {String.class, String.class, String.class, Date.class, Date.class, String.class, String.class, String.class, String.class, int.class, int.class});
	}

	/**
	 * Part number and part type, then paging;
	 * getRequestForQuoteItemListResultsCountByPartNumberLike takes the same two Strings.
	 */
	public Collection<RequestForQuoteItemListResult> findRequestForQuoteItemListResultsByPartNumberLike(String partNumber, String partType, int firstResult, int maxResults) throws ServerActionException {
		return (Collection<RequestForQuoteItemListResult>) invoke(new Object[] {partNumber, partType, Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {String.class, String.class, int.class, int.class});
	}

	public Collection<RequestForQuoteListResult> findRequestForQuoteListResultsByRfqNumber(String rfqNumber, int firstResult, int maxResults) throws ServerActionException {
		return (Collection<RequestForQuoteListResult>) invoke(new Object[] {rfqNumber, Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Same argument shape as the RFQ part-number search, cast to ReturnToVendorItemListResult.
	 */
	public Collection<ReturnToVendorItemListResult> findReturnToVendorItemListResultsByPartNumberLike(String partNumber, String partType, int firstResult, int maxResults) throws ServerActionException {
		return (Collection<ReturnToVendorItemListResult>) invoke(new Object[] {partNumber, partType, Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {String.class, String.class, int.class, int.class});
	}

	/**
	 * Nineteen values: nine String filters, the isRtvDate flag at index 9 typed boolean.class, two
	 * Dates, five more Strings and the paging ints. The overload below inserts currency before the
	 * ints, making twenty; a call without currency resolves to this one.
	 */
	public Collection<ReturnToVendorByDateListResult> findReturnToVendorItemsListResults(String partNumber, String partType, String status, String shipTo, String vendorId, String po, String ncr, String accountNumber, String companyUnit, boolean isRtvDate, Date fromDate, Date toDate, String project, String requester, String buyer, String enterBy, String refDoc, int firstResult, int maxResults) throws ServerActionException {
		return (Collection<ReturnToVendorByDateListResult>) invoke(new Object[] {partNumber, partType, status, shipTo, vendorId, po, ncr, accountNumber, companyUnit, Boolean.valueOf(isRtvDate), fromDate, toDate, project, requester, buyer, enterBy, refDoc, Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, boolean.class, Date.class, Date.class, String.class, String.class, String.class, String.class, String.class, int.class, int.class});
	}

	/**
	 * Twenty values, with currency at index 17; getReturnToVendorItemsListResultsCount has an
	 * overload taking the same first eighteen.
	 */
	public Collection<ReturnToVendorByDateListResult> findReturnToVendorItemsListResults(String partNumber, String partType, String status, String shipTo, String vendorId, String po, String ncr, String accountNumber, String companyUnit, boolean isRtvDate, Date fromDate, Date toDate, String project, String requester, String buyer, String enterBy, String refDoc, String currency, int firstResult, int maxResults) throws ServerActionException {
		return (Collection<ReturnToVendorByDateListResult>) invoke(new Object[] {partNumber, partType, status, shipTo, vendorId, po, ncr, accountNumber, companyUnit, Boolean.valueOf(isRtvDate), fromDate, toDate, project, requester, buyer, enterBy, refDoc, currency, Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, boolean.class, Date.class, Date.class, String.class, String.class, String.class, String.class, String.class, String.class, int.class, int.class});
	}

	public Collection<ReturnToVendorListResult> findReturnToVendorListResultsByRtvNumber(String rtvNumber, int firstResult, int maxResults) throws ServerActionException {
		return (Collection<ReturnToVendorListResult>) invoke(new Object[] {rtvNumber, Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Vendor id plus paging ints; getReturnToVendorListResultsCountByVendorId takes the id alone.
	 */
	public Collection<ReturnToVendorListResult> findReturnToVendorListResultsByVendorId(String vendorId, int firstResult, int maxResults) throws ServerActionException {
		return (Collection<ReturnToVendorListResult>) invoke(new Object[] {vendorId, Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Mirrors findPoMessagesByStatusAndID: a status array, a vendor pattern and two ints, here
	 * named firstResult and maxResult.
	 */
	public Collection<RfqMessageListResult> findRfqMessagesByStatusAndID(String[] status, String vendorLike, int firstResult, int maxResult) throws ServerActionException {
		return (Collection<RfqMessageListResult>) invoke(new Object[] {status, vendorLike, Integer.valueOf(firstResult), Integer.valueOf(maxResult)}, new Class[] {String[].class, String.class, int.class, int.class});
	}

	/**
	 * A PartPK at index 1 sits between the swap number and the date type, so this array mixes
	 * three classes besides int; getSwapOrderCountByDate takes the same eleven values without the
	 * ints.
	 */
	public Collection<SwapOrderItemListResult> findSwapOrderByDate(String swoNumber, PartPK partPk, String dateType, Date fromDate, Date toDate, String vendorId, String buyer, String projectName, String relatedDoc, String itemStatus, String partFrom, int firstResult, int maxResults) throws ServerActionException {
		return (Collection<SwapOrderItemListResult>) invoke(new Object[] {swoNumber, partPk, dateType, fromDate, toDate, vendorId, buyer, projectName, relatedDoc, itemStatus, partFrom, Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {String.class, PartPK.class, String.class, Date.class, Date.class, String.class, String.class, String.class, String.class, String.class, String.class, int.class, int.class});
	}

	/**
	 * The status array sits between the String filters and the two Dates; getSwapOrdersCount takes
	 * the first eight values.
	 */
	public Collection<SwapOrderListResult> findSwapOrders(String swapOrderNumber, String vendorId, String buyer, String projectName, String relatedDoc, String[] status, Date startDate, Date endDate, int firstResult, int maxResults) throws ServerActionException {
		return (Collection<SwapOrderListResult>) invoke(new Object[] {swapOrderNumber, vendorId, buyer, projectName, relatedDoc, status, startDate, endDate, Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {String.class, String.class, String.class, String.class, String.class, String[].class, Date.class, Date.class, int.class, int.class});
	}

	/**
	 * Project, reference type, two Dates, status and vendor, then paging; getTotalPOByProjectCount
	 * takes the first six.
	 */
	public Collection<TotalAmountInPOByRefDoc> findTotalPOByProject(String projectNo, String refDocType, Date startDate, Date endDate, String poStatus, String vendorId, int firstResult, int maxResults) throws ServerActionException {
		return (Collection<TotalAmountInPOByRefDoc>) invoke(new Object[] {projectNo, refDocType, startDate, endDate, poStatus, vendorId, Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {String.class, String.class, Date.class, Date.class, String.class, String.class, int.class, int.class});
	}

	/**
	 * Same layout as findTotalPOByProject with a reference document number in the first place.
	 */
	public Collection<TotalAmountInPOByRefDoc> findTotalPOByRelatedDoc(String refDocNum, String refDocType, Date startDate, Date endDate, String poStatus, String vendorId, int firstResult, int maxResults) throws ServerActionException {
		return (Collection<TotalAmountInPOByRefDoc>) invoke(new Object[] {refDocNum, refDocType, startDate, endDate, poStatus, vendorId, Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {String.class, String.class, Date.class, Date.class, String.class, String.class, int.class, int.class});
	}

	/**
	 * The last filter is a currency id rather than a vendor id; getTotalPOItemByRefDoc1Count takes
	 * the same six values.
	 */
	public Collection<TotalAmountInPOByRefDoc> findTotalPOItemByRefDoc1(String refDoc1, String refDoc1Type, Date fromDate, Date toDate, String poStatus, String poCurrencyId, int firstResult, int maxResults) throws ServerActionException {
		return (Collection<TotalAmountInPOByRefDoc>) invoke(new Object[] {refDoc1, refDoc1Type, fromDate, toDate, poStatus, poCurrencyId, Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {String.class, String.class, Date.class, Date.class, String.class, String.class, int.class, int.class});
	}

	/**
	 * Contract id plus paging ints; getVendorContractItemsCountByContractNumber takes the id
	 * alone.
	 */
	public Collection<VendorContractPriceItemVO> findVendorContractItemsByContractNumber(String vpcId, int first, int max) throws ServerActionException {
		return (Collection<VendorContractPriceItemVO>) invoke(new Object[] {vpcId, Integer.valueOf(first), Integer.valueOf(max)}, new Class[] {String.class, int.class, int.class});
	}

	public Collection<VendorContractPriceVendorVO> findVendorContractsByAddressId(String searchAddressId, int first, int max) throws ServerActionException {
		return (Collection<VendorContractPriceVendorVO>) invoke(new Object[] {searchAddressId, Integer.valueOf(first), Integer.valueOf(max)}, new Class[] {String.class, int.class, int.class});
	}

	public Collection<VendorContractPriceVO> findVendorContractsByContractNumber(String contractId, int firstResult, int maxResults) throws ServerActionException {
		return (Collection<VendorContractPriceVO>) invoke(new Object[] {contractId, Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Two int bounds are boxed with Integer.valueOf and typed int.class at indexes 4 and 5, then
	 * the quoteCompare flag, then paging. getVendorOnTimeDeliveryRate and
	 * getVendorOnTimeDeliveryRateCountByVendorId take the first seven values in the same order.
	 */
	public Collection<OntimeDeliveryRateListResult> findVendorOnTimeDeliveryRateByVendorId(String searchVendorId, Date from, Date to, String sortField, int greaterThanOrEqual, int lessThanOrEqual, boolean quoteCompare, int firstResult, int maxResults) throws ServerActionException {
		return (Collection<OntimeDeliveryRateListResult>) invoke(new Object[] {searchVendorId, from, to, sortField, Integer.valueOf(greaterThanOrEqual), Integer.valueOf(lessThanOrEqual), Boolean.valueOf(quoteCompare), Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {String.class, Date.class, Date.class, String.class, int.class, int.class, boolean.class, int.class, int.class});
	}

	/**
	 * Vendor id, two Dates, date type and status, then paging; getVendorPurchaseOrderByDateCount
	 * takes the first five.
	 */
	public Collection<VendorTotalAmountInPO> findVendorPurchaseOrderByDate(String vendorId, Date from, Date to, String dateType, String status, int firstResult, int maxResults) throws ServerActionException {
		return (Collection<VendorTotalAmountInPO>) invoke(new Object[] {vendorId, from, to, dateType, status, Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {String.class, Date.class, Date.class, String.class, String.class, int.class, int.class});
	}

	public Collection<PurchaseOrderItemListResult> findVendorPurchaseOrderItems(String searchVendorId, Date from, Date to, String sortField, int firstResult, int maxResults) throws ServerActionException {
		return (Collection<PurchaseOrderItemListResult>) invoke(new Object[] {searchVendorId, from, to, sortField, Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {String.class, Date.class, Date.class, String.class, int.class, int.class});
	}

	/**
	 * Adds a field type String after the sort field compared with findVendorPurchaseOrderItems;
	 * getVendorPurchaseOrderItemCountByDate is its count.
	 */
	public Collection<PurchaseOrderItemListResult> findVendorPurchaseOrderItemsByDate(String searchVendorId, Date shipFrom, Date shipTo, String sortField, String fieldType, int firstResult, int maxResults) throws ServerActionException {
		return (Collection<PurchaseOrderItemListResult>) invoke(new Object[] {searchVendorId, shipFrom, shipTo, sortField, fieldType, Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {String.class, Date.class, Date.class, String.class, String.class, int.class, int.class});
	}

	/**
	 * Declares HashSet.class for the box items, so they must be held in a HashSet; the type array
	 * keeps the declared class even when a subclass of HashSet is passed.
	 */
	public String finishProformaReceiver(String userName, PfReceiverItemVO pfReceiverItemVO, HashSet<PrPackingBoxItemVO> prPackingBoxItemVOs, String poLockedIn) throws ServerActionException {
		return (String) invoke(new Object[] {userName, pfReceiverItemVO, prPackingBoxItemVOs, poLockedIn}, new Class[] {String.class, PfReceiverItemVO.class, HashSet.class, String.class});
	}

	/**
	 * Count for findAllPfReceivers through the inherited getAllCount, which receives no arguments
	 * from here.
	 */
	public int getAllPfReceiversCount() throws ServerActionException {
		return getAllCount();
	}

	public int getAllPoMessageCount() throws ServerActionException {
		return getAllCount();
	}

	public int getAllPurchaseOrderApprovalsCount() throws ServerActionException {
		return getAllCount();
	}

	public int getAllPurchaseOrderCheckListResultsCount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * Casts the reply to Integer and unboxes it; a null reply makes intValue throw
	 * NullPointerException, and a reply of another numeric type such as Long fails the cast.
	 */
	public int getAllPurchaseOrderCountByAddressId(String vendorId) throws ServerActionException {
		return ((Integer) invoke(new Object[] {vendorId}, new Class[] {String.class})).intValue();
	}

	public int getAllPurchaseOrderItemsCountByAddressId(String partialPartNum, String vendorId) throws ServerActionException {
		return ((Integer) invoke(new Object[] {partialPartNum, vendorId}, new Class[] {String.class, String.class})).intValue();
	}

	public int getAllPurchaseOrderStatisticsCount(String project, String relatedDoc, String vendorName, String requester, String contact) throws ServerActionException {
		return ((Integer) invoke(new Object[] {project, relatedDoc, vendorName, requester, contact}, new Class[] {String.class, String.class, String.class, String.class, String.class})).intValue();
	}

	/**
	 * Same five filters as the statistics list and count, but the reply is cast to a collection of
	 * TotalByDateResult.
	 */
	public Collection<TotalByDateResult> getAllPurchaseOrderStatisticsTotal(String project, String relatedDoc, String vendorName, String requester, String contact) throws ServerActionException {
		return (Collection<TotalByDateResult>) invoke(new Object[] {project, relatedDoc, vendorName, requester, contact}, new Class[] {String.class, String.class, String.class, String.class, String.class});
	}

	public int getAllPurchaseOrdersCount() throws ServerActionException {
		return getAllCount();
	}

	public int getAllPurchaseWorkSheetCount() throws ServerActionException {
		return getAllCount();
	}

	public int getAllRTVApprovalsCount() throws ServerActionException {
		return getAllCount();
	}

	public int getAllRfqCheckListResultsCount() throws ServerActionException {
		return getAllCount();
	}

	public int getAllRfqMessageCount() throws ServerActionException {
		return getAllCount();
	}

	public int getAllRtvCheckListResultsCount() throws ServerActionException {
		return getAllCount();
	}

	public int getAllSwapOrderApprovalCount() throws ServerActionException {
		return getAllCount();
	}

	public int getAllVendorContractsCount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * No-argument call cast to a single AuditLogVO.
	 */
	public AuditLogVO getAuditLog() throws ServerActionException {
		return (AuditLogVO) invoke();
	}

	public Collection<AuditOnDemandResult> getAuditResults() throws ServerActionException {
		return (Collection<AuditOnDemandResult>) invoke();
	}

	/**
	 * Returns an int unboxed from the reply; its single argument is the flag that
	 * findBB2PartOnDemandListResultForPart sends first.
	 */
	public int getBB2PartOnDemandListResultForPart(boolean onOrderOnly) throws ServerActionException {
		return ((Integer) invoke(new Object[] {Boolean.valueOf(onOrderOnly)}, new Class[] {boolean.class})).intValue();
	}

	public int getCancelledPurchaseOrderItemsCount() throws ServerActionException {
		return getAllCount();
	}

	public int getCancelledRequestForQuoteItemListResultsCount() throws ServerActionException {
		return getAllCount();
	}

	public int getCancelledReturnToVendorItemsListResultsCount() throws ServerActionException {
		return getAllCount();
	}

	public int getCancelledSwapOrderCount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * Counts by the same vpcId that findContractVendorsByContractNumber filters on.
	 */
	public int getContractVendorsCountByContractNumber(String vpcId) throws ServerActionException {
		return ((Integer) invoke(new Object[] {vpcId}, new Class[] {String.class})).intValue();
	}

	public int getDuePurchaseOrderItemCountByBuyerCode(String buyer) throws ServerActionException {
		return ((Integer) invoke(new Object[] {buyer}, new Class[] {String.class})).intValue();
	}

	public int getDueRequestForQuoteItemListResultsCount() throws ServerActionException {
		return getAllCount();
	}

	public int getDueReturnToVendorItemListResultsCount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * Cast to LinkedHashMap keyed by Date; a LinkedHashMap iterates in insertion order, so callers
	 * see entries in the order the map was filled. A plain HashMap reply would fail this cast.
	 */
	public LinkedHashMap<Date,OntimeDeliveryRateResult> getLast12MonthOntimeDeliveryRate(String searchVendorId, String sortField, int greaterThanOrEqual, int lessThanOrEqual) throws ServerActionException {
		return (LinkedHashMap<Date,OntimeDeliveryRateResult>) invoke(new Object[] {searchVendorId, sortField, Integer.valueOf(greaterThanOrEqual), Integer.valueOf(lessThanOrEqual)}, new Class[] {String.class, String.class, int.class, int.class});
	}

	/**
	 * Overload taking an MrpReportAgent with the part key; the one below takes two booleans
	 * instead, and the compiler tells them apart by argument types.
	 */
	public MrpItemResult getMrpItemResult(PartPK partPk, MrpReportAgent agent) throws ServerActionException {
		return (MrpItemResult) invoke(new Object[] {partPk, agent}, new Class[] {PartPK.class, MrpReportAgent.class});
	}

	/**
	 * Both flags are boxed with Boolean.valueOf and typed boolean.class at indexes 1 and 2.
	 */
	public MrpItemResult getMrpItemResult(PartPK partPk, boolean isMetric, boolean isIncludeAllocateQuantity) throws ServerActionException {
		return (MrpItemResult) invoke(new Object[] {partPk, Boolean.valueOf(isMetric), Boolean.valueOf(isIncludeAllocateQuantity)}, new Class[] {PartPK.class, boolean.class, boolean.class});
	}

	public int getMyPurchaseWorkSheetByCount() throws ServerActionException {
		return getAllCount();
	}

	public int getOpenPurchaseOrderCount(String poNum) throws ServerActionException {
		return ((Integer) invoke(new Object[] {poNum}, new Class[] {String.class})).intValue();
	}

	public int getOpenPurchaseOrderCountByBuyer(String buyer) throws ServerActionException {
		return ((Integer) invoke(new Object[] {buyer}, new Class[] {String.class})).intValue();
	}

	public int getOpenPurchaseOrderCountsByProjectLike(String projectNo) throws ServerActionException {
		return ((Integer) invoke(new Object[] {projectNo}, new Class[] {String.class})).intValue();
	}

	public int getOpenPurchaseOrderCountsByRequesterLike(String requester) throws ServerActionException {
		return ((Integer) invoke(new Object[] {requester}, new Class[] {String.class})).intValue();
	}

	public int getOpenPurchaseOrderForReceiverCount(String poNumber) throws ServerActionException {
		return ((Integer) invoke(new Object[] {poNumber}, new Class[] {String.class})).intValue();
	}

	/**
	 * Returns an int unboxed from the reply; the argument order is vendor id then ship-via, as in
	 * findOpenPurchaseOrderItemByShipVia.
	 */
	public int getOpenPurchaseOrderItemByShipVia(String vendorId, String shipVia) throws ServerActionException {
		return ((Integer) invoke(new Object[] {vendorId, shipVia}, new Class[] {String.class, String.class})).intValue();
	}

	/**
	 * Same two Strings as the count above, with the reply cast to a collection of
	 * TotalByDateResult.
	 */
	public Collection<TotalByDateResult> getOpenPurchaseOrderItemByShipViaTotal(String vendorId, String shipVia) throws ServerActionException {
		return (Collection<TotalByDateResult>) invoke(new Object[] {vendorId, shipVia}, new Class[] {String.class, String.class});
	}

	public int getOpenPurchaseOrderItemCount() throws ServerActionException {
		return getAllCount();
	}

	public int getOpenPurchaseOrderItemCountByBuyerCode(String buyer) throws ServerActionException {
		return ((Integer) invoke(new Object[] {buyer}, new Class[] {String.class})).intValue();
	}

	public int getOpenPurchaseOrderItemCountByPartPk(PartPK partPk) throws ServerActionException {
		return ((Integer) invoke(new Object[] {partPk}, new Class[] {PartPK.class})).intValue();
	}

	/**
	 * Calls invoke with no arguments and unboxes the reply, acting as the count for
	 * findOpenPurchaseOrderNotAcknowledged without going through getAllCount.
	 */
	public int getOpenPurchaseOrderNotAcknowledged() throws ServerActionException {
		return ((Integer) invoke()).intValue();
	}

	public int getOpenPurchaseOrdertRelatedDocCount(String poNumber, String relatedDoc) throws ServerActionException {
		return ((Integer) invoke(new Object[] {poNumber, relatedDoc}, new Class[] {String.class, String.class})).intValue();
	}

	public int getOpenPurchaseOrderwithPrepayCount(String poNumber) throws ServerActionException {
		return ((Integer) invoke(new Object[] {poNumber}, new Class[] {String.class})).intValue();
	}

	public int getOpenRequestForQuoteItemListResultsCount() throws ServerActionException {
		return getAllCount();
	}

	public int getOpenReturnToVendorItemListResultsCount() throws ServerActionException {
		return getAllCount();
	}

	public int getOpenReturnToVendorListResultsCountByRtvNumber(String rtvNumber) throws ServerActionException {
		return ((Integer) invoke(new Object[] {rtvNumber}, new Class[] {String.class})).intValue();
	}

	public int getOpenSwapOrderCount(String swapOrderNumber) throws ServerActionException {
		return ((Integer) invoke(new Object[] {swapOrderNumber}, new Class[] {String.class})).intValue();
	}

	/**
	 * PO number in, the PO's item value objects out, in one unpaged collection.
	 */
	public Collection<PurchaseOrderItemVO> getPOItemsforRtv(String poNumber) throws ServerActionException {
		return (Collection<PurchaseOrderItemVO>) invoke(new Object[] {poNumber}, new Class[] {String.class});
	}

	public int getPartByBuyerCodeCount(String buyerCode, String languageCode) throws ServerActionException {
		return ((Integer) invoke(new Object[] {buyerCode, languageCode}, new Class[] {String.class, String.class})).intValue();
	}

	/**
	 * Sends the report agent and returns part keys; getMrpItemResult also has an overload taking
	 * an MrpReportAgent with one PartPK.
	 */
	public Collection<PartPK> getPartPKList(MrpReportAgent agent) throws ServerActionException {
		return (Collection<PartPK>) invoke(new Object[] {agent}, new Class[] {MrpReportAgent.class});
	}

	public int getPastDuePurchaseOrderCountByBuyer(String buyer) throws ServerActionException {
		return ((Integer) invoke(new Object[] {buyer}, new Class[] {String.class})).intValue();
	}

	/**
	 * The ship-via code is the first argument and the vendor pattern the second, typed String and
	 * String.
	 */
	public int getPastDuePurchaseOrderItemByShipVia(String shipViaCode, String likeVendorId) throws ServerActionException {
		return ((Integer) invoke(new Object[] {shipViaCode, likeVendorId}, new Class[] {String.class, String.class})).intValue();
	}

	/**
	 * Same two Strings as the count above, cast to a collection of TotalByDateResult.
	 */
	public Collection<TotalByDateResult> getPastDuePurchaseOrderItemByShipViaTotal(String shipViaCode, String likeVendorId) throws ServerActionException {
		return (Collection<TotalByDateResult>) invoke(new Object[] {shipViaCode, likeVendorId}, new Class[] {String.class, String.class});
	}

	public int getPastDuePurchaseOrderItemCount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * Forwards the receiver number and casts the reply to PfReceiverVO; updatePfReceiver sends
	 * that class back.
	 */
	public PfReceiverVO getPfReceiver(String pfReceiverNumber) throws ServerActionException {
		return (PfReceiverVO) invoke(new Object[] {pfReceiverNumber}, new Class[] {String.class});
	}

	public int getPfReceiversCountByPfNumber(String pfNumberLike) throws ServerActionException {
		return ((Integer) invoke(new Object[] {pfNumberLike}, new Class[] {String.class})).intValue();
	}

	public int getPfReceiversCountByVendorId(String vendorIdLike) throws ServerActionException {
		return ((Integer) invoke(new Object[] {vendorIdLike}, new Class[] {String.class})).intValue();
	}

	public int getPfReceiversOpenCountByVendorId(String vendorIdLike) throws ServerActionException {
		return ((Integer) invoke(new Object[] {vendorIdLike}, new Class[] {String.class})).intValue();
	}

	public PoMessageVO getPoMessage(String messageId) throws ServerActionException {
		return (PoMessageVO) invoke(new Object[] {messageId}, new Class[] {String.class});
	}

	public int getPoMessageCountByStatusAndID(String[] status, String vendorId) throws ServerActionException {
		return ((Integer) invoke(new Object[] {status, vendorId}, new Class[] {String[].class, String.class})).intValue();
	}

	/**
	 * Keyed by a PrPackingBoxPK object rather than a String.
	 */
	public PrPackingBoxVO getPrPackingBox(PrPackingBoxPK pk) throws ServerActionException {
		return (PrPackingBoxVO) invoke(new Object[] {pk}, new Class[] {PrPackingBoxPK.class});
	}

	/**
	 * Returns the BigDecimal reply unchanged; a null reply stays null, so arithmetic on it in the
	 * caller would throw NullPointerException.
	 */
	public BigDecimal getPurchaseOrderApPrepayApply(String poNumber) throws ServerActionException {
		return (BigDecimal) invoke(new Object[] {poNumber}, new Class[] {String.class});
	}

	/**
	 * Same shape as getPurchaseOrderApPrepayApply for the same PO number argument.
	 */
	public BigDecimal getPurchaseOrderApPrepayPaid(String poNumber) throws ServerActionException {
		return (BigDecimal) invoke(new Object[] {poNumber}, new Class[] {String.class});
	}

	/**
	 * Looks up by employee id, while the method below looks up by user number; both are single
	 * Strings cast to PurchaseOrderApprovalVO.
	 */
	public PurchaseOrderApprovalVO getPurchaseOrderApprovalByEmployeeId(String employeeId) throws ServerActionException {
		return (PurchaseOrderApprovalVO) invoke(new Object[] {employeeId}, new Class[] {String.class});
	}

	public PurchaseOrderApprovalVO getPurchaseOrderApprovalByUserNumber(String userNum) throws ServerActionException {
		return (PurchaseOrderApprovalVO) invoke(new Object[] {userNum}, new Class[] {String.class});
	}

	public PurchaseOrderBoilerplateVO getPurchaseOrderBPByPk(String boilerplateId) throws ServerActionException {
		return (PurchaseOrderBoilerplateVO) invoke(new Object[] {boilerplateId}, new Class[] {String.class});
	}

	public int getPurchaseOrderBPCountBybpID(String bpId) throws ServerActionException {
		return ((Integer) invoke(new Object[] {bpId}, new Class[] {String.class})).intValue();
	}

	/**
	 * PO number in, a single PurchaseOrderVO out; updatePurchaseOrder and approvePurchaseOrder
	 * take that class.
	 */
	public PurchaseOrderVO getPurchaseOrderByPoNumber(String poNum) throws ServerActionException {
		return (PurchaseOrderVO) invoke(new Object[] {poNum}, new Class[] {String.class});
	}

	public int getPurchaseOrderCheckListResultsCount(String poNumber) throws ServerActionException {
		return ((Integer) invoke(new Object[] {poNumber}, new Class[] {String.class})).intValue();
	}

	public int getPurchaseOrderCountByRange(String startPoNum, String endPoNum, String vendorId, String poStatus) throws ServerActionException {
		return ((Integer) invoke(new Object[] {startPoNum, endPoNum, vendorId, poStatus}, new Class[] {String.class, String.class, String.class, String.class})).intValue();
	}

	/**
	 * Keyed by a PurchaseOrderItemPK object; isPurchaseOrderItemExistent takes the same key class.
	 */
	public PurchaseOrderItemVO getPurchaseOrderItemByPk(PurchaseOrderItemPK purchaseOrderItemPk) throws ServerActionException {
		return (PurchaseOrderItemVO) invoke(new Object[] {purchaseOrderItemPk}, new Class[] {PurchaseOrderItemPK.class});
	}

	/**
	 * Takes the same seventeen values as findPoTotalByDateResults, in the same order, and unboxes
	 * an Integer reply.
	 */
	public int getPurchaseOrderItemCountByDate(String dateType, Date fromDate, Date toDate, String status, String partNumber, String partType, String shipTo, String vendorID, String project, String requester, String buyer, String currency, String relatedDoc, String accountNumber, String companyUnit, boolean hold, String productCode) throws ServerActionException {
		return ((Integer) invoke(new Object[] {dateType, fromDate, toDate, status, partNumber, partType, shipTo, vendorID, project, requester, buyer, currency, relatedDoc, accountNumber, companyUnit, Boolean.valueOf(hold), productCode}, new Class[] {String.class, Date.class, Date.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, boolean.class, String.class})).intValue();
	}

	public int getPurchaseOrderItemCountByPartNumberLike(String partNumberLike, String partType) throws ServerActionException {
		return ((Integer) invoke(new Object[] {partNumberLike, partType}, new Class[] {String.class, String.class})).intValue();
	}

	public int getPurchaseOrderItemCountByPartPk(PartPK partPk) throws ServerActionException {
		return ((Integer) invoke(new Object[] {partPk}, new Class[] {PartPK.class})).intValue();
	}

	public int getPurchaseOrderItemCountByProject(String orderKind, String poItemStatus, String dateType, Date fromDate, Date toDate, String project) throws ServerActionException {
		return ((Integer) invoke(new Object[] {orderKind, poItemStatus, dateType, fromDate, toDate, project}, new Class[] {String.class, String.class, String.class, Date.class, Date.class, String.class})).intValue();
	}

	public int getPurchaseOrderItemCountByRefDoc1(String refDoc1, String refDoc1Type, String strVendorNum, Date fromDate, Date toDate, String poStatus) throws ServerActionException {
		return ((Integer) invoke(new Object[] {refDoc1, refDoc1Type, strVendorNum, fromDate, toDate, poStatus}, new Class[] {String.class, String.class, String.class, Date.class, Date.class, String.class})).intValue();
	}

	public int getPurchaseOrderItemCountByRelatedDoc(String orderKind, String poItemStatus, String dateType, Date fromDate, Date toDate, String relatedDoc) throws ServerActionException {
		return ((Integer) invoke(new Object[] {orderKind, poItemStatus, dateType, fromDate, toDate, relatedDoc}, new Class[] {String.class, String.class, String.class, Date.class, Date.class, String.class})).intValue();
	}

	/**
	 * Returns PartDwfAgent objects for a PO number; getRfqOrderItemDwf returns the same type for
	 * an RFQ number.
	 */
	public Collection<PartDwfAgent> getPurchaseOrderItemDwf(String poNumber) throws ServerActionException {
		return (Collection<PartDwfAgent>) invoke(new Object[] {poNumber}, new Class[] {String.class});
	}

	/**
	 * The reference document number leads, then status pattern, vendor, two Dates and a currency,
	 * six entries in all.
	 */
	public Collection<TotalByDateResult> getPurchaseOrderTotalResultByRelatedDoc(String refDocNumber, String poStatusLike, String vendorId, Date startDate, Date endDate, String poCurrency) throws ServerActionException {
		return (Collection<TotalByDateResult>) invoke(new Object[] {refDocNumber, poStatusLike, vendorId, startDate, endDate, poCurrency}, new Class[] {String.class, String.class, String.class, Date.class, Date.class, String.class});
	}

	public Collection<PurchaseOrderItemListResult> getPurchaseOrdersByRefdocTotal(String poNumber, String woNumber, String woItemNumber, Date dateFrom, Date dateTo, String status, Map clientMap) throws ServerActionException {
		return (Collection<PurchaseOrderItemListResult>) invoke(new Object[] {poNumber, woNumber, woItemNumber, dateFrom, dateTo, status, clientMap}, new Class[] {String.class, String.class, String.class, Date.class, Date.class, String.class, Map.class});
	}

	/**
	 * Same seven values as findPurchaseOrdersByRefdoc without paging, including the raw Map at
	 * index 6.
	 */
	public int getPurchaseOrdersCountByByRefdoc(String poNumber, String woNumber, String woItemNumber, Date dateFrom, Date dateTo, String status, Map clientMap) throws ServerActionException {
		return ((Integer) invoke(new Object[] {poNumber, woNumber, woItemNumber, dateFrom, dateTo, status, clientMap}, new Class[] {String.class, String.class, String.class, Date.class, Date.class, String.class, Map.class})).intValue();
	}

	public PurchaseWorkSheetVO getPurchaseWorkSheetByPk(PurchaseWorkSheetPK purchaseWorkSheetPk) throws ServerActionException {
		return (PurchaseWorkSheetVO) invoke(new Object[] {purchaseWorkSheetPk}, new Class[] {PurchaseWorkSheetPK.class});
	}

	/**
	 * Takes the seven filters of findPurchasedPartInfor and returns the unboxed Integer reply.
	 */
	public int getPurchasedPartInfor(Date dateFrom, Date dateTo, String partFrom, String partNumber, String partType, String vendor, String productCode) throws ServerActionException {
		return ((Integer) invoke(new Object[] {dateFrom, dateTo, partFrom, partNumber, partType, vendor, productCode}, new Class[] {Date.class, Date.class, String.class, String.class, String.class, String.class, String.class})).intValue();
	}

	public RTVApprovalVO getRTVApproval(String approver) throws ServerActionException {
		return (RTVApprovalVO) invoke(new Object[] {approver}, new Class[] {String.class});
	}

	public RequestForQuoteVO getRequestForQuoteByRfqNumber(String rfqNumber) throws ServerActionException {
		return (RequestForQuoteVO) invoke(new Object[] {rfqNumber}, new Class[] {String.class});
	}

	/**
	 * Count overload matching the nine-value list search minus paging: the boolean sits at index
	 * 6.
	 */
	public int getRequestForQuoteItemListResultsCountByPartNumberAndDateLike(String partNumber, String partType, String dateType, Date fromDate, Date toDate, String sortField, boolean isMpnOnly) throws ServerActionException {
		return ((Integer) invoke(new Object[] {partNumber, partType, dateType, fromDate, toDate, sortField, Boolean.valueOf(isMpnOnly)}, new Class[] {String.class, String.class, String.class, Date.class, Date.class, String.class, boolean.class})).intValue();
	}

	/**
	 * Count overload matching the eleven-value list search minus paging: nine values, all but the
	 * two Dates typed String.
	 */
	public int getRequestForQuoteItemListResultsCountByPartNumberAndDateLike(String partNumber, String partType, String dateType, Date fromDate, Date toDate, String vendorId, String buyer, String projectName, String requester) throws ServerActionException {
		return ((Integer) invoke(new Object[] {partNumber, partType, dateType, fromDate, toDate, vendorId, buyer, projectName, requester}, new Class[] {String.class, String.class, String.class, Date.class, Date.class, String.class, String.class, String.class, String.class})).intValue();
	}

	public int getRequestForQuoteItemListResultsCountByPartNumberLike(String partNumber, String partType) throws ServerActionException {
		return ((Integer) invoke(new Object[] {partNumber, partType}, new Class[] {String.class, String.class})).intValue();
	}

	public int getRequestForQuoteListResultsCountByRfqNumber(String rfqNumber) throws ServerActionException {
		return ((Integer) invoke(new Object[] {rfqNumber}, new Class[] {String.class})).intValue();
	}

	/**
	 * Returns the status as the String reply; getRfqMessageStatus does the same for a message id.
	 */
	public String getRequestForQuoteStatus(String requestForQuoteNumber) throws ServerActionException {
		return (String) invoke(new Object[] {requestForQuoteNumber}, new Class[] {String.class});
	}

	public ReturnToVendorVO getReturnToVendorByRtvNumber(String rtvNumber) throws ServerActionException {
		return (ReturnToVendorVO) invoke(new Object[] {rtvNumber}, new Class[] {String.class});
	}

	public int getReturnToVendorItemListResultsCountByPartNumberLike(String partNumber, String partType) throws ServerActionException {
		return ((Integer) invoke(new Object[] {partNumber, partType}, new Class[] {String.class, String.class})).intValue();
	}

	/**
	 * Count matching the nineteen-value list search minus paging, with isRtvDate at index 9.
	 */
	public int getReturnToVendorItemsListResultsCount(String partNumber, String partType, String status, String shipTo, String vendorId, String po, String ncr, String accountNumber, String companyUnit, boolean isRtvDate, Date fromDate, Date toDate, String project, String requester, String buyer, String enterBy, String refDoc) throws ServerActionException {
		return ((Integer) invoke(new Object[] {partNumber, partType, status, shipTo, vendorId, po, ncr, accountNumber, companyUnit, Boolean.valueOf(isRtvDate), fromDate, toDate, project, requester, buyer, enterBy, refDoc}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, boolean.class, Date.class, Date.class, String.class, String.class, String.class, String.class, String.class})).intValue();
	}

	/**
	 * Eighteen values, currency last; the compiler picks this overload when currency is supplied.
	 */
	public int getReturnToVendorItemsListResultsCount(String partNumber, String partType, String status, String shipTo, String vendorId, String po, String ncr, String accountNumber, String companyUnit, boolean isRtvDate, Date fromDate, Date toDate, String project, String requester, String buyer, String enterBy, String refDoc, String currency) throws ServerActionException {
		return ((Integer) invoke(new Object[] {partNumber, partType, status, shipTo, vendorId, po, ncr, accountNumber, companyUnit, Boolean.valueOf(isRtvDate), fromDate, toDate, project, requester, buyer, enterBy, refDoc, currency}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, boolean.class, Date.class, Date.class, String.class, String.class, String.class, String.class, String.class, String.class})).intValue();
	}

	public int getReturnToVendorListResultsCountByRtvNumber(String rtvNumber) throws ServerActionException {
		return ((Integer) invoke(new Object[] {rtvNumber}, new Class[] {String.class})).intValue();
	}

	public int getReturnToVendorListResultsCountByVendorId(String vendorId) throws ServerActionException {
		return ((Integer) invoke(new Object[] {vendorId}, new Class[] {String.class})).intValue();
	}

	public RfqMessageVO getRfqMessage(String messageId) throws ServerActionException {
		return (RfqMessageVO) invoke(new Object[] {messageId}, new Class[] {String.class});
	}

	public RfqMessageVO getRfqMessageByRfqNumber(String rfqNumber) throws ServerActionException {
		return (RfqMessageVO) invoke(new Object[] {rfqNumber}, new Class[] {String.class});
	}

	/**
	 * Takes the same status array and vendor pattern as findRfqMessagesByStatusAndID, without the
	 * ints.
	 */
	public int getRfqMessageCountByStatusAndID(String[] status, String vendorEntryIdLike) throws ServerActionException {
		return ((Integer) invoke(new Object[] {status, vendorEntryIdLike}, new Class[] {String[].class, String.class})).intValue();
	}

	public String getRfqMessageStatus(String rfqMessageId) throws ServerActionException {
		return (String) invoke(new Object[] {rfqMessageId}, new Class[] {String.class});
	}

	public Collection<PartDwfAgent> getRfqOrderItemDwf(String rfqNumber) throws ServerActionException {
		return (Collection<PartDwfAgent>) invoke(new Object[] {rfqNumber}, new Class[] {String.class});
	}

	public Collection<RtvShipperItemListResult> getRtvShipperByPoNumber(String poNumber) throws ServerActionException {
		return (Collection<RtvShipperItemListResult>) invoke(new Object[] {poNumber}, new Class[] {String.class});
	}

	public SwapOrderApprovalVO getSwapOrderApprovalByEmployeeId(String employeeId) throws ServerActionException {
		return (SwapOrderApprovalVO) invoke(new Object[] {employeeId}, new Class[] {String.class});
	}

	/**
	 * Eleven values with the PartPK at index 1, matching findSwapOrderByDate minus paging.
	 */
	public int getSwapOrderCountByDate(String swoNumber, PartPK partPk, String dateType, Date fromDate, Date toDate, String vendorId, String buyer, String projectName, String relatedDoc, String itemStatus, String partFrom) throws ServerActionException {
		return ((Integer) invoke(new Object[] {swoNumber, partPk, dateType, fromDate, toDate, vendorId, buyer, projectName, relatedDoc, itemStatus, partFrom}, new Class[] {String.class, PartPK.class, String.class, Date.class, Date.class, String.class, String.class, String.class, String.class, String.class, String.class})).intValue();
	}

	public SwapOrderVO getSwapOrderVOBySwapNumber(String swapNumber) throws ServerActionException {
		return (SwapOrderVO) invoke(new Object[] {swapNumber}, new Class[] {String.class});
	}

	/**
	 * Eight values with the status array at index 5, matching findSwapOrders minus paging.
	 */
	public int getSwapOrdersCount(String swapOrderNumber, String vendorId, String buyer, String projectName, String relatedDoc, String[] status, Date startDate, Date endDate) throws ServerActionException {
		return ((Integer) invoke(new Object[] {swapOrderNumber, vendorId, buyer, projectName, relatedDoc, status, startDate, endDate}, new Class[] {String.class, String.class, String.class, String.class, String.class, String[].class, Date.class, Date.class})).intValue();
	}

	public int getTotalPOByProjectCount(String projectNo, String refDocType, Date startDate, Date endDate, String poStatus, String vendorId) throws ServerActionException {
		return ((Integer) invoke(new Object[] {projectNo, refDocType, startDate, endDate, poStatus, vendorId}, new Class[] {String.class, String.class, Date.class, Date.class, String.class, String.class})).intValue();
	}

	public int getTotalPOByRelatedDocCount(String refDocNum, String refDocType, Date startDate, Date endDate, String poStatus, String vendorId) throws ServerActionException {
		return ((Integer) invoke(new Object[] {refDocNum, refDocType, startDate, endDate, poStatus, vendorId}, new Class[] {String.class, String.class, Date.class, Date.class, String.class, String.class})).intValue();
	}

	public int getTotalPOItemByRefDoc1Count(String refDoc1, String refDoc1Type, Date fromDate, Date toDate, String poStatus, String poCurrencyId) throws ServerActionException {
		return ((Integer) invoke(new Object[] {refDoc1, refDoc1Type, fromDate, toDate, poStatus, poCurrencyId}, new Class[] {String.class, String.class, Date.class, Date.class, String.class, String.class})).intValue();
	}

	public int getVendorContractItemsCountByContractNumber(String vpcId) throws ServerActionException {
		return ((Integer) invoke(new Object[] {vpcId}, new Class[] {String.class})).intValue();
	}

	public VendorContractPriceVO getVendorContractPriceById(String contractId) throws ServerActionException {
		return (VendorContractPriceVO) invoke(new Object[] {contractId}, new Class[] {String.class});
	}

	public VendorContractPriceItemVO getVendorContractPriceItem(VendorContractPriceItemPK vendorContractPriceItemPK) throws ServerActionException {
		return (VendorContractPriceItemVO) invoke(new Object[] {vendorContractPriceItemPK}, new Class[] {VendorContractPriceItemPK.class});
	}

	public int getVendorContractsByAddressIdCount(String searchAddressId) throws ServerActionException {
		return ((Integer) invoke(new Object[] {searchAddressId}, new Class[] {String.class})).intValue();
	}

	public int getVendorContractsCountByContractNumber(String contractId) throws ServerActionException {
		return ((Integer) invoke(new Object[] {contractId}, new Class[] {String.class})).intValue();
	}

	/**
	 * Returns one OntimeDeliveryRateResult for the seven values that the list search also sends
	 * before its paging ints.
	 */
	public OntimeDeliveryRateResult getVendorOnTimeDeliveryRate(String searchVendorId, Date from, Date to, String sortField, int greaterThanOrEqual, int lessThanOrEqual, boolean quoteCompare) throws ServerActionException {
		return (OntimeDeliveryRateResult) invoke(new Object[] {searchVendorId, from, to, sortField, Integer.valueOf(greaterThanOrEqual), Integer.valueOf(lessThanOrEqual), Boolean.valueOf(quoteCompare)}, new Class[] {String.class, Date.class, Date.class, String.class, int.class, int.class, boolean.class});
	}

	/**
	 * Same seven values as getVendorOnTimeDeliveryRate, with the reply unboxed from Integer.
	 */
	public int getVendorOnTimeDeliveryRateCountByVendorId(String searchVendorId, Date from, Date to, String sortField, int greaterThanOrEqual, int lessThanOrEqual, boolean quoteCompare) throws ServerActionException {
		return ((Integer) invoke(new Object[] {searchVendorId, from, to, sortField, Integer.valueOf(greaterThanOrEqual), Integer.valueOf(lessThanOrEqual), Boolean.valueOf(quoteCompare)}, new Class[] {String.class, Date.class, Date.class, String.class, int.class, int.class, boolean.class})).intValue();
	}

	public int getVendorPurchaseOrderByDateCount(String vendorId, Date from, Date to, String dateType, String status) throws ServerActionException {
		return ((Integer) invoke(new Object[] {vendorId, from, to, dateType, status}, new Class[] {String.class, Date.class, Date.class, String.class, String.class})).intValue();
	}

	public int getVendorPurchaseOrderItemCount(String searchVendorId, Date from, Date to, String sortField) throws ServerActionException {
		return ((Integer) invoke(new Object[] {searchVendorId, from, to, sortField}, new Class[] {String.class, Date.class, Date.class, String.class})).intValue();
	}

	public int getVendorPurchaseOrderItemCountByDate(String searchVendorId, Date from, Date to, String sortField, String fieldType) throws ServerActionException {
		return ((Integer) invoke(new Object[] {searchVendorId, from, to, sortField, fieldType}, new Class[] {String.class, Date.class, Date.class, String.class, String.class})).intValue();
	}

	/**
	 * Sends the invoice object and a vendor id and casts the reply to
	 * ProformaReceiverPackingBoxAgent, the class addPfReceiver takes.
	 */
	public ProformaReceiverPackingBoxAgent initProformaReceiverPackingBoxs(ProformaInvoiceVO pfInvoiceVo, String vendorID) throws ServerActionException {
		return (ProformaReceiverPackingBoxAgent) invoke(new Object[] {pfInvoiceVo, vendorID}, new Class[] {ProformaInvoiceVO.class, String.class});
	}

	/**
	 * The quantity goes as a BigDecimal object typed BigDecimal.class, so no boxing is needed; PO
	 * number and item number are both Strings and come first.
	 */
	public PurchaseOrderItemVO initPurchaseOrderItemForPart(String purchaseOrderNumber, String purchaseOrderItemNumber, PartPK partPk, BigDecimal quantityOrdered) throws ServerActionException {
		return (PurchaseOrderItemVO) invoke(new Object[] {purchaseOrderNumber, purchaseOrderItemNumber, partPk, quantityOrdered}, new Class[] {String.class, String.class, PartPK.class, BigDecimal.class});
	}

	/**
	 * Worksheet key, item number, part key and quantity, four entries each; the reply has the type
	 * findPurchaseWorkSheetItemsByWorkSheetPk returns as elements.
	 */
	public PurchaseWorkSheetItemWithRelatedInfoResult initPurchaseWorkSheetItemForPart(PurchaseWorkSheetPK purchaseWorkSheetPk, String itemNumber, PartPK partPk, BigDecimal quantity) throws ServerActionException {
		return (PurchaseWorkSheetItemWithRelatedInfoResult) invoke(new Object[] {purchaseWorkSheetPk, itemNumber, partPk, quantity}, new Class[] {PurchaseWorkSheetPK.class, String.class, PartPK.class, BigDecimal.class});
	}

	/**
	 * Five values with a type String last, after the BigDecimal quantity.
	 */
	public RequestForQuoteItemVO initRequestForQuoteItemForPart(String requestForQuoteNumber, String requestForQuoteItemNumber, PartPK partPk, BigDecimal quantity, String type) throws ServerActionException {
		return (RequestForQuoteItemVO) invoke(new Object[] {requestForQuoteNumber, requestForQuoteItemNumber, partPk, quantity, type}, new Class[] {String.class, String.class, PartPK.class, BigDecimal.class, String.class});
	}

	public ReturnToVendorItemVO initReturnToVendorItemForPart(String returnToVendorNumber, String returnToVendorItemNumber, PartPK partPk, BigDecimal quantity) throws ServerActionException {
		return (ReturnToVendorItemVO) invoke(new Object[] {returnToVendorNumber, returnToVendorItemNumber, partPk, quantity}, new Class[] {String.class, String.class, PartPK.class, BigDecimal.class});
	}

	/**
	 * Takes the whole SwapOrderVO, then the part key, the quantity and lockPart boxed as Boolean
	 * and typed boolean.class, four entries in each array.
	 */
	public SwapOrderItemVO initSwapOrderItem(SwapOrderVO swapOrderVo, PartPK partPk, BigDecimal quantity, boolean lockPart) throws ServerActionException {
		return (SwapOrderItemVO) invoke(new Object[] {swapOrderVo, partPk, quantity, Boolean.valueOf(lockPart)}, new Class[] {SwapOrderVO.class, PartPK.class, BigDecimal.class, boolean.class});
	}

	/**
	 * Each is-method casts the reply to Boolean and unboxes it, so a null reply throws
	 * NullPointerException rather than counting as false.
	 */
	public boolean isPurchaseOrderBoilerplateExist(String boilerplateId) throws ServerActionException {
		return ((Boolean) invoke(new Object[] {boilerplateId}, new Class[] {String.class})).booleanValue();
	}

	public boolean isPurchaseOrderExistent(String poNumber) throws ServerActionException {
		return ((Boolean) invoke(new Object[] {poNumber}, new Class[] {String.class})).booleanValue();
	}

	public boolean isPurchaseOrderInMyPrintList(String poNumber) throws ServerActionException {
		return ((Boolean) invoke(new Object[] {poNumber}, new Class[] {String.class})).booleanValue();
	}

	public boolean isPurchaseOrderItemExistent(PurchaseOrderItemPK purchaseOrderItemPk) throws ServerActionException {
		return ((Boolean) invoke(new Object[] {purchaseOrderItemPk}, new Class[] {PurchaseOrderItemPK.class})).booleanValue();
	}

	/**
	 * Keyed by a RequestForQuoteItemPK object.
	 */
	public boolean isRFQMessageItemExist(RequestForQuoteItemPK pk) throws ServerActionException {
		return ((Boolean) invoke(new Object[] {pk}, new Class[] {RequestForQuoteItemPK.class})).booleanValue();
	}

	public boolean isRequestForQuoteExistent(String requestForQuoteNumber) throws ServerActionException {
		return ((Boolean) invoke(new Object[] {requestForQuoteNumber}, new Class[] {String.class})).booleanValue();
	}

	public boolean isVendorContractPriceItemExistent(VendorContractPriceItemPK vendorContractPriceItemPK) throws ServerActionException {
		return ((Boolean) invoke(new Object[] {vendorContractPriceItemPK}, new Class[] {VendorContractPriceItemPK.class})).booleanValue();
	}

	public boolean isVendorContractPriceVendorExistent(VendorContractPriceVendorPK vendorContractPriceVendorPK) throws ServerActionException {
		return ((Boolean) invoke(new Object[] {vendorContractPriceVendorPK}, new Class[] {VendorContractPriceVendorPK.class})).booleanValue();
	}

	/**
	 * Sends the worksheet and returns the list of created-order results in one collection;
	 * makeRequestForQuotes takes the same argument.
	 */
	public Collection<PurchaseOrderListResult> makePurchaseOrders(PurchaseWorkSheetVO purchaseWorkSheetVo) throws ServerActionException {
		return (Collection<PurchaseOrderListResult>) invoke(new Object[] {purchaseWorkSheetVo}, new Class[] {PurchaseWorkSheetVO.class});
	}

	public Collection<RequestForQuoteListResult> makeRequestForQuotes(PurchaseWorkSheetVO purchaseWorkSheetVo) throws ServerActionException {
		return (Collection<RequestForQuoteListResult>) invoke(new Object[] {purchaseWorkSheetVo}, new Class[] {PurchaseWorkSheetVO.class});
	}

	/**
	 * Four entries: the same three as acceptPoMessage and savePoMessage plus emptyAll, boxed and
	 * typed boolean.class.
	 */
	public PoMessageVO refusePoMessage(String poMessageId, String vendorId, Hashtable notesHashTable, boolean emptyAll) throws ServerActionException {
		return (PoMessageVO) invoke(new Object[] {poMessageId, vendorId, notesHashTable, Boolean.valueOf(emptyAll)}, new Class[] {String.class, String.class, Hashtable.class, boolean.class});
	}

	public PoMessageVO savePoMessage(String poMessageId, String vendorId, Hashtable notesHashTable) throws ServerActionException {
		return (PoMessageVO) invoke(new Object[] {poMessageId, vendorId, notesHashTable}, new Class[] {String.class, String.class, Hashtable.class});
	}

	/**
	 * RFQ counterpart of savePoMessage, with an approver String in place of the vendor id.
	 */
	public RfqMessageVO saveRfqMessage(String rfqMessageId, String approvedBy, Hashtable notesHashTable) throws ServerActionException {
		return (RfqMessageVO) invoke(new Object[] {rfqMessageId, approvedBy, notesHashTable}, new Class[] {String.class, String.class, Hashtable.class});
	}

	/**
	 * Void update; the reply of invoke is dropped.
	 */
	public void updatePfReceiver(PfReceiverVO pfReceiverVO) throws ServerActionException {
		invoke(new Object[] {pfReceiverVO}, new Class[] {PfReceiverVO.class});
	}

	/**
	 * Returns a String, while updateSwapOrder and updatePurchaseWorkSheet return value objects.
	 */
	public String updatePurchaseOrder(PurchaseOrderVO purchaseOrder) throws ServerActionException {
		return (String) invoke(new Object[] {purchaseOrder}, new Class[] {PurchaseOrderVO.class});
	}

	public PurchaseOrderApprovalVO updatePurchaseOrderApproval(PurchaseOrderApprovalVO poApprovalVo) throws ServerActionException {
		return (PurchaseOrderApprovalVO) invoke(new Object[] {poApprovalVo}, new Class[] {PurchaseOrderApprovalVO.class});
	}

	public PurchaseOrderBoilerplateVO updatePurchaseOrderBP(PurchaseOrderBoilerplateVO purchaseOrderBoilerplateVo) throws ServerActionException {
		return (PurchaseOrderBoilerplateVO) invoke(new Object[] {purchaseOrderBoilerplateVo}, new Class[] {PurchaseOrderBoilerplateVO.class});
	}

	/**
	 * Sends the worksheet and casts the reply back to PurchaseWorkSheetVO.
	 */
	public PurchaseWorkSheetVO updatePurchaseWorkSheet(PurchaseWorkSheetVO purchaseWorkSheetVo) throws ServerActionException {
		return (PurchaseWorkSheetVO) invoke(new Object[] {purchaseWorkSheetVo}, new Class[] {PurchaseWorkSheetVO.class});
	}

	public String updateRTVApproval(RTVApprovalVO rtvApprovalVO) throws ServerActionException {
		return (String) invoke(new Object[] {rtvApprovalVO}, new Class[] {RTVApprovalVO.class});
	}

	public String updateRequestForQuote(RequestForQuoteVO requestForQuoteVo) throws ServerActionException {
		return (String) invoke(new Object[] {requestForQuoteVo}, new Class[] {RequestForQuoteVO.class});
	}

	public String updateReturnToVendor(ReturnToVendorVO returnToVendorVo) throws ServerActionException {
		return (String) invoke(new Object[] {returnToVendorVo}, new Class[] {ReturnToVendorVO.class});
	}

	public SwapOrderVO updateSwapOrder(SwapOrderVO swapOrderVo) throws ServerActionException {
		return (SwapOrderVO) invoke(new Object[] {swapOrderVo}, new Class[] {SwapOrderVO.class});
	}

	/**
	 * Returns nothing, while updatePurchaseOrderApproval returns the updated object; a caller that
	 * needs the saved approval has to read it again, for example with
	 * getSwapOrderApprovalByEmployeeId.
	 */
	public void updateSwapOrderApproval(SwapOrderApprovalVO swapOrderApprovalVo) throws ServerActionException {
		invoke(new Object[] {swapOrderApprovalVo}, new Class[] {SwapOrderApprovalVO.class});
	}

	/**
	 * Same argument class and return type as addVendorContractPrice.
	 */
	public String updateVendorContractPrice(VendorContractPriceVO vendorContractPriceVO) throws ServerActionException {
		return (String) invoke(new Object[] {vendorContractPriceVO}, new Class[] {VendorContractPriceVO.class});
	}

	public VendorContractPriceItemVO updateVendorContractPriceItem(VendorContractPriceItemVO vendorContractPriceItemVO) throws ServerActionException {
		return (VendorContractPriceItemVO) invoke(new Object[] {vendorContractPriceItemVO}, new Class[] {VendorContractPriceItemVO.class});
	}

	/**
	 * Sends a MiscDocAgent and casts the reply to a collection of PurchaseOrderDocumentVO, the
	 * same type deletePODoc returns.
	 */
	public Collection<PurchaseOrderDocumentVO> uploadOrUpdatePODoc(MiscDocAgent agent) throws ServerActionException {
		return (Collection<PurchaseOrderDocumentVO>) invoke(new Object[] {agent}, new Class[] {MiscDocAgent.class});
	}
}
