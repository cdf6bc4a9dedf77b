/*
 * Declares the purchasing service as one interface covering these areas: purchase orders and their
 * lines, RFQs, returns to vendor, purchase worksheets, MRP lookups, boilerplate text, the personal
 * PO print list, vendor RFQ and PO messages, proforma receivers, approver records, vendor contract
 * prices, on-time delivery figures, swap orders and MPN parts. Most list queries come as a pair: a
 * find method that takes filter values followed by two paging ints and returns a Collection, and a
 * count method that takes the same filters without the ints. Keeping both halves of a pair in step
 * is what lets a caller show one page and the matching total. Every method declares throws
 * Exception, so each call site must catch it or declare it.
 */
package bb.common.box;

import bb.common.AddRTVAgent;
import bb.common.AuditLogVO;
import bb.common.AuditOnDemandResult;
import bb.common.BB2File;
import bb.common.BB2Part;
import bb.common.BB2PartMrpResult;
import bb.common.BB2PartOnDemandListResult;
import bb.common.BB2RefdocPK;
import bb.common.FinishProformaReceiverAgent;
import bb.common.IncomeByMonthChartResult;
import bb.common.InventoryListResult;
import bb.common.MiscDocAgent;
import bb.common.Money;
import bb.common.MrpItemOrderDemandRecordsResult;
import bb.common.MrpItemResult;
import bb.common.MrpReportAgent;
import bb.common.MyPrintListVO;
import bb.common.OntimeDeliveryRateListResult;
import bb.common.OntimeDeliveryRateResult;
import bb.common.OrderPK;
import bb.common.PO2POAgent;
import bb.common.PO2SOExchange;
import bb.common.POForWISeqAgent;
import bb.common.POItemByRefDoc1ListResult;
import bb.common.POStatisticsResult;
import bb.common.PartDueAddressListResult;
import bb.common.PartDwfAgent;
import bb.common.PartInMrpListResult;
import bb.common.PartPK;
import bb.common.PartTraceableInfoResult;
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
import bb.common.RefdocVO;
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
import bb.common.WorkOrderWorkInstructionSequencePK;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * Holds only abstract method signatures, with no constants and no default methods, so all
 * behaviour, storage and transaction handling live in implementing classes. Every parameter and
 * result type is either a JDK type or one of the bb.common types imported above.
 */
public interface PurchasingBox {
    
    /**
     * Takes only the acting username and returns the full PurchaseOrderVO. Several other creation
     * methods below (from an RFQ, from another PO, from a WI sequence) return only a String, so a
     * caller that needs the VO from those must fetch it in a second call.
     */
    public PurchaseOrderVO addPurchaseOrder(String username)
        throws Exception;

    /**
     * Takes an RFQ number plus the acting username and returns a String rather than a
     * PurchaseOrderVO, unlike addPurchaseOrder above.
     */
    public String addPurchaseOrderFromRequestForQuote(
        String requestForQuoteNumber, String username)
        throws Exception;

    /**
     * The two copy methods are asymmetric. The SO2POAgent version returns a PurchaseOrderVO, while
     * the PO2POAgent version below returns only a String. Code that switches between them must
     * change how it picks up the result.
     */
    public PurchaseOrderVO copyPurchaseOrderFromSalesOrder(SO2POAgent agent)
        throws Exception;

    public String copyPurchaseOrderFromPurchaseOrder(PO2POAgent agent)
        throws Exception;

    /**
     * One of two overloads with this name. This one takes a username and a single
     * WorkOrderWorkInstructionSequencePK and returns one String. The POForWISeqAgent overload
     * below returns a Collection of Strings, so a single call through the agent can yield more
     * than one result.
     */
    public String addPurchaseOrderFromWISeq(
        String username,
        WorkOrderWorkInstructionSequencePK workOrderWorkInstructionSequencePk)
        throws Exception;

    public Collection<String>
        addPurchaseOrderFromWISeq(POForWISeqAgent agent)
        throws Exception;

    /**
     * Returns a String, while updatePurchaseOrderItem is void and the approve methods return a VO.
     * Whether the passed VO is changed by the call is up to the implementation, so re-read the
     * order when current values are needed.
     */
    public String updatePurchaseOrder(
        PurchaseOrderVO purchaseOrder)
        throws Exception;

    /**
     * Overloaded by the poNumber version just below. Both overloads return a PurchaseOrderVO, so a
     * caller holding only the number does not need to load the VO first.
     */
    public PurchaseOrderVO approvePurchaseOrder(
        PurchaseOrderVO purchaseOrder)
        throws Exception;

    public PurchaseOrderVO approvePurchaseOrder(String poNumber)
        throws Exception;

    /**
     * Deletion takes the whole VO, whereas cancelPurchaseOrder and deletePurchaseOrderItems take
     * only a PO number string.
     */
    public void deletePurchaseOrder(
        PurchaseOrderVO purchaseOrder)
        throws Exception;

    /**
     * isPurchaseOrderExistent, getPurchaseOrderStatus and cancelPurchaseOrder all key on the plain
     * PO number. Status comes back as a String, not an enum, so callers compare text values and
     * the compiler cannot check them.
     */
    public boolean isPurchaseOrderExistent(String poNumber)
        throws Exception;

    public String getPurchaseOrderStatus(String poNumber)
        throws Exception;

    public String cancelPurchaseOrder(String poNumber)
        throws Exception;

    /**
     * First of the find/count pairs. The finder takes its filters (none here) and then firstResult
     * and maxResults; getAllPurchaseOrdersCount takes the same filters without the ints. When a
     * filter is added to one half of a pair, the other half needs it too, or page contents and
     * totals will disagree.
     */
    public Collection<PurchaseOrderListResult> findAllPurchaseOrders(
        int firstResult, int maxResults)
        throws Exception;

    public int getAllPurchaseOrdersCount()
        throws Exception;

    /**
     * Here the paging ints are named first and max instead of firstResult and maxResults. In every
     * paged finder in this interface, the two ints are the last parameters.
     */
    public Collection<PurchaseOrderListResult> findOpenPurchaseOrder(
        String poNumber, int first, int max)
        throws Exception;

    public int getOpenPurchaseOrderCount(String poNum)
        throws Exception;

    /**
     * Filters on vendor ID, PO number, part number and buyer code, in that order. The final
     * modifiers on interface parameters do not bind implementations, which may declare these
     * parameters without final.
     */
    public Collection<PurchaseOrderListResult> findPurchaseOrdersForReceiving(
        final String vendorId, final String poNumber,
        final String partNumber,final String buyerCode,
        int firstResult, int maxResults)
        throws Exception;

    /**
     * Count companion to findPurchaseOrdersForReceiving, taking the same four String filters in
     * the same order but no paging ints.
     */
    public int getPurchaseOrdersForReceivingCount(
        String vendorId, String poNumber, String partNumber, String buyerCode)
        throws Exception;

    /**
     * Another open-PO lookup keyed by PO number, this one for receivers. It is paired with
     * getOpenPurchaseOrderForReceiverCount below.
     */
    public Collection<PurchaseOrderListResult>
       findOpenPurchaseOrderForReceiver(
        String poNumber, int first, int max)
        throws Exception;

    public int getOpenPurchaseOrderForReceiverCount(String poNumber)
        throws Exception;

    /**
     * Open-PO lookup restricted by name to orders with prepay, with the same PO-number-plus-paging
     * shape as findOpenPurchaseOrder. Its count method follows.
     */
    public Collection<PurchaseOrderListResult> findOpenPurchaseOrderwithPrepay(
        String poNumber, int first, int max)
        throws Exception;

    public int getOpenPurchaseOrderwithPrepayCount(String poNumber)
        throws Exception;

    /**
     * Filters by a related document's number and type rather than by PO number. The count method
     * below takes the same two strings.
     */
    public Collection<PurchaseOrderListResult>
        findOpenPurchaseOrdertRelatedDoc(
            String refDocNum, String refDocType, int first, int max)
        throws Exception;

    public int getOpenPurchaseOrdertRelatedDocCount(
        String refDocNum, String refDocType)
        throws Exception;

    /**
     * Single lookup returning the VO for one PO number. isPurchaseOrderExistent is the separate
     * check available to callers that should not depend on how this method handles an unknown
     * number.
     */
    public PurchaseOrderVO getPurchaseOrderByPoNumber(
        String poNum)
        throws Exception;

    /**
     * Paid and applied prepay amounts are separate BigDecimal calls on one PO number.
     * findPurchaseOrderApPrepays below answers for several PO numbers in one call.
     */
    public BigDecimal getPurchaseOrderApPrepayPaid(String poNumber)
        throws Exception;

    public BigDecimal getPurchaseOrderApPrepayApply(String poNumber)
        throws Exception;

    /**
     * Takes an array of PO numbers and returns Maps with no declared key or value types. The key
     * names and value types are therefore a convention between implementation and caller that the
     * compiler does not check.
     */
    public Collection<Map> findPurchaseOrderApPrepays(String[] poNumbers)
        throws Exception;

    public Collection<PurchaseOrderItemListResult> findAllPurchaseOrderItems(
        int firstResult, int maxResults)
        throws Exception;

    public int getAllPurchaseOrderItemsCount()
        throws Exception;

    /**
     * Checklist rows for all POs. findPurchaseOrderCheckListResults below narrows the same row
     * type to one PO number.
     */
    public Collection<PurchaseOrderCheckListResult>
        findAllPurchaseOrderCheckListResults(int firstResult, int maxResults)
        throws Exception;

    public int getAllPurchaseOrderCheckListResultsCount()
        throws Exception;

    public Collection<PurchaseOrderCheckListResult>
        findPurchaseOrderCheckListResults(
            String poNumber, int firstResult, int maxResults)
        throws Exception;

    public int getPurchaseOrderCheckListResultsCount(
        String poNumber)
        throws Exception;

    /**
     * Lines for one part, identified by its PartPK, across all POs.
     * findOpenPurchaseOrderItemsByPartPk below is the open-only variant with the same parameters.
     */
    public Collection<PurchaseOrderItemListResult>
        findPurchaseOrderItemsByPartPk(
            PartPK partPk, int firstResult, int maxResults)
        throws Exception;

    public int getPurchaseOrderItemCountByPartPk(
            PartPK partPk)
        throws Exception;

    public Collection<PurchaseOrderItemListResult>
        findOpenPurchaseOrderItemsByPartPk(
            PartPK partPk, int firstResult, int maxResults)
        throws Exception;

    public int getOpenPurchaseOrderItemCountByPartPk(
        PartPK partPk)
        throws Exception;

    /**
     * Takes both a part number string and a PartPK, plus the PO number and a BigDecimal cost, and
     * returns a PurchaseOrderItemVO. addPurchaseOrderItem is the separate method that accepts such
     * a VO.
     */
    public PurchaseOrderItemVO initPurchaseOrderItemForPart(
        String partNumber, String poNumber,
        PartPK partPk, BigDecimal cost)
        throws Exception;

    /**
     * Despite the get prefix, this returns a Collection of RtvShipperItemListResult rows for one
     * PO number, with no paging ints.
     */
    public Collection<RtvShipperItemListResult>
        getRtvShipperByPoNumber(
            String poNumber)
        throws Exception;

    /**
     * Takes a partial part number and a PO number. The count method below takes the same two
     * strings in the same order.
     */
    public Collection<PurchaseOrderItemListResult>
        findPurchaseOrderItemsByPartNumberLike(
            String partNumberLike, String poNumber,
            int firstResult, int maxResults)
        throws Exception;

    public int getPurchaseOrderItemCountByPartNumberLike(
        String partNumberLike, String poNumber)
        throws Exception;
      
    public Collection<PurchaseOrderListResult> findPurchaseOrderByPoNumber(
        String poNumber, int firstResult, int maxResults)
        throws Exception;

    public int getPurchaseOrderCountByPoNumber(
        String poNumber)
        throws Exception;

    /**
     * Project and requester searches both take a single like-style string plus paging. Their count
     * methods are named with Counts, in the plural.
     */
    public Collection<PurchaseOrderListResult>
        findOpenPurchaseOrderByProjectLike(
            String projectNo, int firstResult, int maxResults)
        throws Exception;

    public int getOpenPurchaseOrderCountsByProjectLike(
        String projectNo)
        throws Exception;

    public Collection<PurchaseOrderListResult>
        findOpenPurchaseOrderByRequesterLike(
            String requester, int firstResult, int maxResults)
        throws Exception;

    public int getOpenPurchaseOrderCountsByRequesterLike(
        String requester)
        throws Exception;
      
    /**
     * The count partner of this finder is getOpenPurchaseOrderNotAcknowledged, named without a
     * Count suffix; it takes no arguments, matching this finder's lack of filters.
     */
    public Collection<PurchaseOrderListResult>
    findOpenPurchaseOrderNotAcknowledged(int firstResult, int maxResults)
        throws Exception;

    public int getOpenPurchaseOrderNotAcknowledged()
        throws Exception;

    /**
     * Takes a start and end PO number for the range, then vendor ID and buyer code.
     * getPurchaseOrderCountByRange takes the same four strings in the same order.
     */
    public Collection<PurchaseOrderListResult>
        findPurchaseOrderByRange(
            String startPoNum, String endPoNum, String vendorId,
            final String buyerCode, 
            int firstResult, int maxResults)
        throws Exception;

    public int getPurchaseOrderCountByRange(
        String startPoNum,String endPoNum, String vendorId,
        String buyerCode)
        throws Exception;

    /**
     * Takes seventeen parameters: vendorId, two Dates, thirteen Strings and the
     * exactPartNumberLike boolean, with includeServiceOnlyPo typed as String rather than boolean.
     * findPoTotalByDateResults and findPurchaseOrderItemByDate take the same list in the same
     * order, the latter adding paging. Fifteen of the seventeen are Strings, so swapping two
     * neighbours still compiles, and callers must match positions by hand.
     */
    public int getPurchaseOrderItemCountByDate(
        String vendorId, final Date startDate, final Date endDate,
        final String shipViaLike,String receivedLike,
        String buyerLike, String requestedByLike,
        String partNumberLike,String currencyIdLike,
        String vendorNameLike, String vendorIdLike,
        String vendorProductLike, String commodityLike,
        String poNumberLike, String poStatusLike, boolean exactPartNumberLike,
        String includeServiceOnlyPo)
        throws Exception;

    /**
     * Same seventeen filters as the count above, with no paging ints, so the caller cannot cap how
     * many TotalByDateResult rows come back.
     */
    public Collection<TotalByDateResult> findPoTotalByDateResults(
        String vendorId, final Date startDate, final Date endDate, 
        final String shipViaLike, String receivedLike, 
        String buyerLike, String requestedByLike, 
        String partNumberLike, String currencyIdLike, 
        String vendorNameLike, String vendorIdLike, 
        String vendorProductLike, String commodityLike,
        String poNumberLike, String poStatusLike, boolean exactPartNumberLike, 
        String includeServiceOnlyPo)
        throws Exception;

    /**
     * Row finder for the seventeen-filter date search. It is the only one of the three that pages,
     * with firstResult and maxResults after includeServiceOnlyPo.
     */
    public Collection<PurchaseOrderItemListResult>
        findPurchaseOrderItemByDate(
            String vendorId, final Date startDate, final Date endDate,
            final String shipViaLike,String receivedLike,
            String buyerLike, String requestedByLike,
            String partNumberLike,String currencyIdLike,
            String vendorNameLike, String vendorIdLike,
            String vendorProductLike, String commodityLike,
            String poNumberLike, String poStatusLike, boolean exactPartNumberLike,
            String includeServiceOnlyPo,
            int firstResult, int maxResults)
        throws Exception;

    /**
     * Statistics come as a triple: this finder, getAllPurchaseOrderStatisticsCount and
     * getAllPurchaseOrderStatisticsTotal. All three take the same five Strings in the same order;
     * only the finder pages.
     */
    public Collection<POStatisticsResult>
        findAllPurchaseOrderStatistics(
            String buyerLike, String commodityLike,
            String buyerLNameFLikeName, String vendorName,
            String poNum,
            int firstResult, int maxResults)
        throws Exception;

    public int getAllPurchaseOrderStatisticsCount(
        String buyerLike, String commodityLike,
        String buyerLNameFLikeName, String vendorName,
        String poNum)
        throws Exception;

    public Collection<TotalByDateResult>
        getAllPurchaseOrderStatisticsTotal(
            String buyerLike, String commodityLike,
            String buyerLNameFLikeName, String vendorName,
            String poNum)
        throws Exception;

    /**
     * Open PO lines with no filters, returning PurchaseOrderOpenDueListResult rows.
     * getOpenPurchaseOrderItemCount is the matching count.
     */
    public Collection<PurchaseOrderOpenDueListResult>
        findOpenPurchaseOrderItems(
            int firstResult, int maxResults)
        throws Exception;

    public int getOpenPurchaseOrderItemCount()
        throws Exception;

    /**
     * Returns PurchaseOrderItemVO objects rather than list-result rows, and has no paging ints. A
     * PO with many lines therefore comes back in one collection.
     */
    public Collection<PurchaseOrderItemVO>
        findPurchaseOrderItemsByPoNumber(
            String poNumber)
        throws Exception;

    public int getPurchaseOrderItemCountByPoNumber(
            String poNumber)
        throws Exception;

    /**
     * The buyer and buyerCode families run in parallel. findOpenPurchaseOrderByBuyer and
     * findPastDuePurchaseOrderByBuyer take a buyer string, while the ...ItemByBuyerCode finders
     * take a buyer code. All four return PurchaseOrderOpenDueListResult and each has its own
     * count.
     */
    public Collection<PurchaseOrderOpenDueListResult>
        findOpenPurchaseOrderByBuyer(
            String buyer, int firstResult, int maxResults)
        throws Exception;

    public int getOpenPurchaseOrderCountByBuyer(
        String buyer)
        throws Exception;

    public Collection<PurchaseOrderOpenDueListResult>
        findPastDuePurchaseOrderByBuyer(
            String buyer, int firstResult, int maxResults)
        throws Exception;

    public int getPastDuePurchaseOrderCountByBuyer(
        String buyer)
        throws Exception;

    public Collection<PurchaseOrderOpenDueListResult>
        findOpenPurchaseOrderItemByBuyerCode(
            String buyerCode,int firstResult, int maxResults)
        throws Exception;

    public int getOpenPurchaseOrderItemCountByBuyerCode(
        String buyerCode)
        throws Exception;

    public Collection<PurchaseOrderOpenDueListResult>
        findDuePurchaseOrderItemByBuyerCode(
            String buyerCode, int firstResult, int maxResults)
        throws Exception;

    public int getDuePurchaseOrderItemCountByBuyerCode(
        String buyerCode)
        throws Exception;

    /**
     * Returns parts rather than PO lines, filtered by buyer code and a commodity like-string.
     * getPartByBuyerCodeCount takes the same two strings.
     */
    public Collection<PartWithInventoryInfoListResult>
        findPartByBuyerCode(
            String buyerCode, String commodityLike,
            int firstResult, int maxResults)
        throws Exception;

    public int getPartByBuyerCodeCount(
        String buyerCode, String commodityLike)
        throws Exception;

    /**
     * Line CRUD is keyed by PurchaseOrderItemPK. addPurchaseOrderItem returns a VO, while update
     * and delete are void and take the VO. deletePurchaseOrderItems removes by PO number instead.
     */
    public boolean isPurchaseOrderItemExistent(
        PurchaseOrderItemPK purchaseOrderItemPk)
        throws Exception;

    public PurchaseOrderItemVO addPurchaseOrderItem(
        PurchaseOrderItemVO poItemVo)
        throws Exception;

    public PurchaseOrderItemVO getPurchaseOrderItemByPk(
        PurchaseOrderItemPK purchaseOrderItemPk)
        throws Exception;

    public void updatePurchaseOrderItem(
        PurchaseOrderItemVO poItemVo)
        throws Exception;

    public void deletePurchaseOrderItem(
        PurchaseOrderItemVO poItemVo)
        throws Exception;

    public void deletePurchaseOrderItems(String poNumber)
        throws Exception;

    /**
     * Takes an RTV number and returns PurchaseOrderItemVO objects, linking return-to-vendor
     * documents back to PO lines.
     */
    public Collection<PurchaseOrderItemVO> getPOItemsforRtv(
        String rtvNumber)
        throws Exception;

    /**
     * Reference documents one and two have parallel method sets. Each has a setter keyed by line
     * PK plus a refdoc number, a clear keyed only by the refdoc number (so it is not limited to
     * one line), and a clear-all keyed only by the line PK.
     */
    public void setPurchaseOrderItemReferenceDocOne(
        PurchaseOrderItemPK purchaseOrderItemPk,
        String orderOneRefdocNum)
        throws Exception;

    public void setPurchaseOrderItemReferenceDocTwo(
        PurchaseOrderItemPK purchaseOrderItemPk,
        String orderTwoRefdocNum)
        throws Exception;

    public void clearPurchaseOrderItemReferenceDocOne(
        String orderOneRefdocNum)
        throws Exception;

    public void clearPurchaseOrderItemReferenceDocTwo(
        String orderTwoRefdocNum)
        throws Exception;

    public void clearAllReferenceDocOnesToPurchaseOrderItem(
        PurchaseOrderItemPK purchaseOrderItemPk)
        throws Exception;

    public void clearAllReferenceDocTwoesToPurchaseOrderItem(
        PurchaseOrderItemPK purchaseOrderItemPk)
        throws Exception;

    /**
     * Past-due PO lines with no filters. getPastDuePurchaseOrderItemCount counts them, and
     * findPastDuePurchaseOrderTotal gives totals.
     */
    public Collection<PurchaseOrderOpenDueListResult>
        findPastDuePurchaseOrderItems(
            int firstResult, int maxResults)
        throws Exception;

    public int getPastDuePurchaseOrderItemCount()
        throws Exception;

    /**
     * Open and past-due totals come back as a Collection of Money rather than one amount, so
     * callers iterate the result instead of reading a single value.
     */
    public Collection<Money>
        findPastDuePurchaseOrderTotal()
        throws Exception;

    public Collection<Money>
        findOpenPurchaseOrderTotal()
        throws Exception;

    /**
     * In the ship-via group, the total and count methods name their second parameter likeVendorId,
     * while the finders name it vendorId. The position and String type are the same in all of
     * them.
     */
    public Collection<TotalByDateResult>
        getOpenPurchaseOrderItemByShipViaTotal(
            String shipViaCode,String likeVendorId)
        throws Exception;

    public int getOpenPurchaseOrderItemByShipVia(
        String shipViaCode,String likeVendorId)
        throws Exception;

    public Collection<PurchaseOrderOpenDueListResult> 
        findOpenPurchaseOrderItemByShipVia(
            String shipViaCode,String vendorId, int firstResult, int maxResults)
        throws Exception;

    public Collection<TotalByDateResult>
        getPastDuePurchaseOrderItemByShipViaTotal(
            String shipViaCode,String likeVendorId)
        throws Exception;

    public int getPastDuePurchaseOrderItemByShipVia(
        String shipViaCode,String likeVendorId)
        throws Exception;

    public Collection<PurchaseOrderOpenDueListResult>
        findPastDuePurchaseOrderItemByShipVia(
            String shipViaCode,String vendorId, int firstResult, int maxResults)
        throws Exception;

    /**
     * Takes no parameters and has no paging, returning every PartDueAddressListResult the
     * implementation produces.
     */
    public Collection<PartDueAddressListResult>
        findPoDueVendors()
        throws Exception;

    /**
     * Address-based lookups come in all, open and past-due variants. The PO-level finders take
     * only an address ID; the line-level finders also take a partial part number, and each count
     * takes the same strings as its finder.
     */
    public Collection<PurchaseOrderListResult>
        findAllPurchaseOrderByAddressId(
            String addressId, int first, int max)
        throws Exception;

    public int getAllPurchaseOrderCountByAddressId(
        String addressId)
        throws Exception;

    public Collection<PurchaseOrderListResult>
        findOpenPurchaseOrderByAddressId(
            String addressId, int first, int max)
        throws Exception;

    public int getOpenPurchaseOrderCountByAddressId(
        String addressId)
        throws Exception;

    public Collection<PurchaseOrderItemListResult>
        findAllPurchaseOrderItemsByAddressId(
            String addressId, String partialPartNum,
            int firstResult, int maxResults)
        throws Exception;

    public int getAllPurchaseOrderItemsCountByAddressId(
        String addressId, String partialPartNum)
        throws Exception;

    public Collection<PurchaseOrderItemListResult>
        findOpenPurchaseOrderItemsByAddressId(
            String addressId, String partialPartNum,
            int firstResult, int maxResults)
        throws Exception;

    public int getOpenPurchaseOrderItemsCountByAddressId(
        String addressId, String partialPartNum)
        throws Exception;

    public Collection<PurchaseOrderItemListResult>
        findPastDuePurchaseOrderItemsByAddressId(
            String addressId, String partialPartNum,
            int firstResult, int maxResults)
        throws Exception;

    public int getPastDuePurchaseOrderItemsCountByAddressId(
        String addressId, String partialPartNum)
        throws Exception;

    /**
     * Filters by related document number and type, a date range, PO status and vendor ID, and
     * returns TotalAmountInPOByRefDoc rows. findTotalPOByProject below has the identical shape
     * with a project number first.
     */
    public Collection<TotalAmountInPOByRefDoc>
        findTotalPOByRelatedDoc(
            String refDocNum, String refDocType,
            Date startDate, Date endDate,
            String poStatus,
            String vendorId,
            int firstResult, int maxResults)
        throws Exception;

    public int getTotalPOByRelatedDocCount(
        String refDocNum, String refDocType,
        Date startDate, Date endDate,
        String poStatus, String vendorId)
        throws Exception;

    public Collection<TotalAmountInPOByRefDoc>
        findTotalPOByProject(
            String projectNo, String refDocType,
            Date startDate, Date endDate,
            String poStatus,
            String vendorId,
            int firstResult, int maxResults)
        throws Exception;

    public int getTotalPOByProjectCount(
        String projectNo, String refDocType,
        Date startDate, Date endDate,
        String poStatus, String vendorId)
        throws Exception;

    /**
     * Takes refdoc number, status, vendor, dates and currency, with no paging.
     * findPurchaseOrderItemsByRelatedDoc and its count below use the same six filters in the same
     * order.
     */
    public Collection<TotalByDateResult>
        getPurchaseOrderTotalResultByRelatedDoc(
            String refDocNumber, String poStatusLike,
            String vendorId, Date startDate, Date endDate,
            String poCurrency)
        throws Exception;

    public Collection<PurchaseOrderItemListResult>
        findPurchaseOrderItemsByRelatedDoc(
            String refDocNumber, String poStatusLike,
            String vendorId, Date fromDate, Date toDate,
            String poCurrencyId,
            int firstResult, int maxResults)
        throws Exception;

    public int getPurchaseOrderItemCountByRelatedDoc(
        String refDocNumber, String poStatusLike,
        String vendorId, Date fromDate, Date toDate,
        String poCurrencyId)
        throws Exception;

    /**
     * Groups by the first reference document and adds a currency filter but no vendor.
     * findPurchaseOrderItemsByRefDoc1 below swaps the currency for a vendor number and returns
     * POItemByRefDoc1ListResult rows.
     */
    public Collection<TotalAmountInPOByRefDoc>
        findTotalPOItemByRefDoc1(
            String refDoc1,String refDoc1Type,
            Date fromDate, Date toDate,
            String poStatus, String poCurrencyId,
            int firstResult, int maxResults)
        throws Exception;

    public int getTotalPOItemByRefDoc1Count(
        String refDoc1,String refDoc1Type,
        Date fromDate, Date toDate,
        String poStatus, String poCurrencyId)
        throws Exception;

    public Collection<POItemByRefDoc1ListResult>
        findPurchaseOrderItemsByRefDoc1(
            String refDoc1, String refDoc1Type,
            String strVendorNum, Date fromDate, Date toDate,
            String poStatus, int firstResult, int maxResults)
        throws Exception;

    public int getPurchaseOrderItemCountByRefDoc1(
        String refDoc1, String refDoc1Type,
        String strVendorNum, Date fromDate, Date toDate,
        String poStatus)
        throws Exception;

    /**
     * Approval records are created from a username, updated by VO, deleted and fetched by user
     * number, fetched also by employee ID, and checked for existence with a first-name string.
     * Callers need the right key for each method.
     */
    public PurchaseOrderApprovalVO addPurchaseOrderApproval(
        String username)
        throws Exception;

    public PurchaseOrderApprovalVO updatePurchaseOrderApproval(
        PurchaseOrderApprovalVO poApprovalVo)
        throws Exception;

    public void deletePurchaseOrderApproval(
        String userNum)
        throws Exception;

    public PurchaseOrderApprovalVO
        getPurchaseOrderApprovalByUserNumber(
            String userNum)
        throws Exception;

    public PurchaseOrderApprovalVO
        getPurchaseOrderApprovalByEmployeeId(
            String employeeId)
        throws Exception;

    public boolean isPurchaseOrderApprovalExistent(
        String userFirstName)
        throws Exception;

    public Collection<PurchaseOrderApprovalVO>
        findAllPurchaseOrderApprovals(int first, int max)
        throws Exception;

    public int getAllPurchaseOrderApprovalsCount()
        throws Exception;

    /**
     * Two overloads. This one takes an employee ID. The one below takes a partial part number, a
     * partial vendor ID and a lockPart flag. Both return RequestForQuoteVO.
     */
    public RequestForQuoteVO addRequestForQuote(
        String employeeId)
        throws Exception;

    public RequestForQuoteVO addRequestForQuote(
        String partialPartNum, String partialVendorId,
        boolean lockPart)
        throws Exception;
    
    /**
     * Creation from a quote or a sales order returns a RequestForQuoteVO. The addPOWSFrom...
     * methods just below take the same kind of source number but return a PurchaseWorkSheetVO.
     */
    public RequestForQuoteVO addRfqFromQuote(
        final String quoteNumber,
        final String username)
        throws Exception;

    /**
     * Takes a sales order number, a buyer and the includeAllstkProduct flag. Unlike
     * addRfqFromQuote, it takes no username parameter.
     */
    public RequestForQuoteVO addRfqFromSO(
        final String soNum, final String buyer, final boolean includeAllstkProduct)
        throws Exception;

    public PurchaseWorkSheetVO addPOWSFromSO(
        final String soNum)
        throws Exception;

    public PurchaseWorkSheetVO addPOWSFromQuote(
        final String quoteNumber)
        throws Exception;

    /**
     * Update returns a String. Both approve overloads below return a RequestForQuoteVO, one taking
     * the VO and one taking only the RFQ number.
     */
    public String updateRequestForQuote(
        RequestForQuoteVO requestForQuoteVo)
        throws Exception;

    public RequestForQuoteVO approveRequestForQuote(
        RequestForQuoteVO requestForQuoteVo)
        throws Exception;

    public RequestForQuoteVO approveRequestForQuote(
        String requestForQuoteNumber)
        throws Exception;

    public void deleteRequestForQuote(
        RequestForQuoteVO requestForQuoteVo)
        throws Exception;

    /**
     * Despite the RFQ-message name, this takes a RequestForQuoteItemPK, while isRfqMessageExistent
     * further down takes a message ID string.
     */
    public boolean isRFQMessageItemExist(
        RequestForQuoteItemPK pk)
        throws Exception;

    public boolean isRequestForQuoteExistent(
        String requestForQuoteNumber)
        throws Exception;

    /**
     * Status arrives as a String. isRequestForQuoteOPEN gives a boolean answer for one status case
     * without the caller comparing text.
     */
    public String getRequestForQuoteStatus(
        String requestForQuoteNumber)
        throws Exception;

    public boolean isRequestForQuoteOPEN(
        String requestForQuoteNumber)
        throws Exception;

    /**
     * Two overloads. This one takes the extra withPoQuantity flag before the paging ints, and the
     * overload below omits it. Each overload has a count method with matching parameters.
     */
    public Collection<RequestForQuoteItemListResult>
        findRequestForQuoteItemListResults(
            String rfqNumber, String partialVendorId,
            String partialPartNum, boolean withPoQuantity,
            int firstResult, int maxResults)
        throws Exception;

    public int getRequestForQuoteItemListResultsCount(
        String rfqNumber, String partialVendorId,
        String partialPartNum, boolean withPoQuantity)
        throws Exception;

    public Collection<RequestForQuoteItemListResult>
        findRequestForQuoteItemListResults(
            String rfqNumber, String partialVendorId,
            String partialPartNum, int firstResult, int maxResults)
        throws Exception;

    public int getRequestForQuoteItemListResultsCount(
        String rfqNumber, String partialVendorId,
        String partialPartNum)
        throws Exception;

    /**
     * Searches within one RFQ by an initial partial part number. The count method takes the same
     * two strings.
     */
    public Collection<RequestForQuoteItemListResult>
        findRequestForQuoteItemListResultsByPartNumberLike(
            String rfqNumber, String initPartialPartNum,
            int firstResult, int maxResults)
        throws Exception;

    public int getRequestForQuoteItemListResultsCountByPartNumberLike(
        String rfqNumber, String initPartialPartNum)
        throws Exception;

    /**
     * The open, cancelled and due RFQ item finders take only paging ints. Their counts take no
     * arguments.
     */
    public Collection<RequestForQuoteItemListResult>
        findOpenRequestForQuoteItemListResults(
            int firstResult, int maxResults)
        throws Exception;

    public int getOpenRequestForQuoteItemListResultsCount()
        throws Exception;

    public Collection<RequestForQuoteItemListResult>
        findCancelledRequestForQuoteItemListResults(
            int firstResult, int maxResults)
        throws Exception;

    public int getCancelledRequestForQuoteItemListResultsCount()
        throws Exception;

    public Collection<RequestForQuoteItemListResult>
        findDueRequestForQuoteItemListResults(
            int firstResult, int maxResults)
        throws Exception;

    public int getDueRequestForQuoteItemListResultsCount()
        throws Exception;

    /**
     * Part and tool initialisers take identical parameters: RFQ number, partial vendor ID, PartPK,
     * BigDecimal quantity and a type string. Only the method name selects between them.
     */
    public RequestForQuoteItemVO initRequestForQuoteItemForPart(
        String requestForQuoteNumber, String partialVendorId,
        PartPK partPk, BigDecimal quantity, String type)
        throws Exception;

    public RequestForQuoteItemVO initRequestForQuoteItemForTool(
        String requestForQuoteNumber, String partialVendorId,
        PartPK partPk, BigDecimal quantity, String type)
        throws Exception;

    public RequestForQuoteVO getRequestForQuoteByRfqNumber(
        String rfqNumber)
        throws Exception;

    /**
     * Combined search on RFQ number, vendor ID and an entry-ID like-string. The ByRfqNumber and
     * ByVendorId finders below each take just one of those filters.
     */
    public Collection<RequestForQuoteListResult>
        findRequestForQuoteListResults(
            String rfqNumber, String vendorId,
            String entryIdLike,
            int firstResult, int maxResults)
        throws Exception;

    public int getRequestForQuoteListResultsCount(
        String rfqNumber, String vendorId, String entryIdLike)
        throws Exception;

    public Collection<RequestForQuoteListResult>
        findRequestForQuoteListResultsByRfqNumber(
            String rfqNumber,
            int firstResult, int maxResults)
        throws Exception;

    public int getRequestForQuoteListResultsCountByRfqNumber(
        String rfqNumber)
        throws Exception;

    public Collection<RequestForQuoteListResult>
        findRequestForQuoteListResultsByVendorId(
            String vendorId,
            int firstResult, int maxResults)
        throws Exception;

    public int getRequestForQuoteListResultsCountByVendorId(
        String vendorId)
        throws Exception;

    /**
     * The RTV item finders mirror the RFQ item finders above: the same parameter shapes, with an
     * RTV number in place of the RFQ number.
     */
    public Collection<ReturnToVendorItemListResult>
        findReturnToVendorItemListResults(
            String rtvNumber, String partialVendorId,
            String partialPartNum, boolean withPoQuantity,
            int firstResult, int maxResults)
        throws Exception;

    public int getReturnToVendorItemListResultsCount(
        String rtvNumber, String partialVendorId,
        String partialPartNum, boolean withPoQuantity)
        throws Exception;

    /**
     * Date-range search with nine like-strings, an exact-part-number flag, start and end Dates,
     * and five status strings named open, pending, open-promise, partial and complete. The
     * overload at the next finder adds homeSearchRtv before the paging ints.
     */
    public Collection<ReturnToVendorByDateListResult>
        findReturnToVendorItemsListResults(
            String rtvNumberLikeName, String vendorIdLikeName,
            String partNumberLikeName,
            String buyerNameLike, String requestedByLike,
            String commodityLike, String vendorNameLike,
            String currencyIdLike, String vendorProductLike,
            boolean exactPartNumberLike,
            Date statrDate, Date endDate,
            String statusOpenLike, String statusPendingLike,
            String statusOpenPromiseLike,
            String statusPartialLike, String statusCompleteLike,
            int firstResult, int maxResults)
        throws Exception;

    /**
     * Count for the first RTV date search. It has the same count and order of types as that finder
     * minus paging, though several parameter names differ, so match arguments by position.
     */
    public int getReturnToVendorItemsListResultsCount(
        String rtvNumber, String partialVendorId,
        String partialPartNum, String buyerLike,
        String receivedLike, String commodity,
        String vendorName, String currencyId,
        String vendorProduct, boolean exactPartNumberLike,
        Date statrDate, Date endDate,
        String openStatus, String pendingStatus,
        String openPromiseStatus,
        String partialStatus, String completeStatus)
        throws Exception;

    /**
     * Cancelled RTV lines take only paging ints. The count takes no arguments.
     */
    public Collection<ReturnToVendorByDateListResult>
        findCancelledReturnToVendorItemsListResults(
            int firstResult, int maxResults)
        throws Exception;

    public int getCancelledReturnToVendorItemsListResultsCount()
        throws Exception;

    /**
     * Same filters as the first RTV date search plus homeSearchRtv.
     * getReturnToVendorItemsListResultsCount below has the same extra parameter.
     */
    public Collection<ReturnToVendorByDateListResult>
        findReturnToVendorItemsListResults(
            String rtvNumberLikeName, String vendorIdLikeName,
            String partNumberLikeName,String buyerNameLike, 
            String requestedByLike, String commodityLike, 
            String vendorNameLike, String currencyIdLike, 
            String vendorProductLike, boolean exactPartNumberLike,
            Date startDate, Date endDate,
            String statusOpenLike,
            String statusPendingLike,
            String statusOpenPromiseLike,
            String statusPartialLike,
            String statusCompleteLike,
            String homeSearchRtv,
            int firstResult, int maxResults)
        throws Exception;

    public int getReturnToVendorItemsListResultsCount(
        String rtvNumberLikeName, String vendorIdLikeName, 
        String partNumberLikeName,String buyerNameLike, 
        String requestedByLike, String commodityLike, 
        String vendorNameLike, String currencyIdLike, 
        String vendorProductLike, boolean exactPartNumberLike,
        Date startDate, Date endDate,
        String statusOpenLike,
        String statusPendingLike,
        String statusOpenPromiseLike,
        String statusPartialLike,
        String statusCompleteLike,
        String homeSearchRtv)
        throws Exception;

    public Collection<ReturnToVendorItemListResult>
        findReturnToVendorItemListResults(
            String rtvNumber, String partialVendorId,
            String partialPartNum,
            int firstResult, int maxResults)
        throws Exception;

    public int getReturnToVendorItemListResultsCount(
        String rtvNumber, String partialVendorId,
        String partialPartNum)
        throws Exception;

    public Collection<ReturnToVendorItemListResult>
        findReturnToVendorItemListResultsByPartNumberLike(
            String rtvNumber, String initPartialPartNum,
            int firstResult, int maxResults)
        throws Exception;

    public int getReturnToVendorItemListResultsCountByPartNumberLike(
        String rtvNumber, String initPartialPartNum)
        throws Exception;

    public Collection<ReturnToVendorItemListResult>
        findOpenReturnToVendorItemListResults(
            int firstResult, int maxResults)
        throws Exception;

    public int getOpenReturnToVendorItemListResultsCount()
        throws Exception;

    public Collection<ReturnToVendorItemListResult>
        findDueReturnToVendorItemListResults(
            int firstResult, int maxResults)
        throws Exception;

    public int getDueReturnToVendorItemListResultsCount()
        throws Exception;

    /**
     * RFQ checklist rows, either for all RFQs or, in findRfqCheckListResults, for one RFQ number,
     * each with a count.
     */
    public Collection<RequestForQuoteCheckListResult>
        findAllRfqCheckListResults(
            int firstResult, int maxResults)
        throws Exception;

    public int getAllRfqCheckListResultsCount()
        throws Exception;

    public Collection<RequestForQuoteCheckListResult>
        findRfqCheckListResults(
            String requestForQuoteNumber,
            int firstResult, int maxResults)
        throws Exception;

    public int getRfqCheckListResultsCount(
        String purchaseOrderNumber)
        throws Exception;

    /**
     * RTV header search by RTV number, vendor ID and entry-ID like-string. The single-filter
     * variants below follow the same pattern as the RFQ header searches.
     */
    public Collection<ReturnToVendorListResult>
        findReturnToVendorListResults(
            String rtvNumber, String vendorId,
            String entryIdLike,
            int firstResult, int maxResults)
        throws Exception;

    public int getReturnToVendorListResultsCount(
        String rtvNumber, String vendorId, String entryIdLike)
        throws Exception;

    public Collection<ReturnToVendorListResult>
        findReturnToVendorListResultsByRtvNumber(
            String rtvNumber,
            int firstResult, int maxResults)
        throws Exception;

    public int getReturnToVendorListResultsCountByRtvNumber(
        String rtvNumber)
        throws Exception;

    public Collection<ReturnToVendorListResult>
        findReturnToVendorListResultsByVendorId(
            String vendorId,
            int firstResult, int maxResults)
        throws Exception;

    public int getReturnToVendorListResultsCountByVendorId(
        String rtvNumber)
        throws Exception;

    /**
     * Open-only RTV headers by RTV number, paired with
     * getOpenReturnToVendorListResultsCountByRtvNumber.
     */
    public Collection<ReturnToVendorListResult>
        findOpenReturnToVendorListResultsByRtvNumber(
            String rtvNumber,
            int firstResult, int maxResults)
        throws Exception;

    public int getOpenReturnToVendorListResultsCountByRtvNumber(
        String rtvNumber)
        throws Exception;

    /**
     * RTV checklist rows for all RTVs, or for one RTV number in findRtvCheckListResults.
     */
    public Collection<ReturnToVendorCheckListResult>
        findAllRtvCheckListResults(
            int firstResult, int maxResults)
        throws Exception;

    public int getAllRtvCheckListResultsCount()
        throws Exception;

    public Collection<ReturnToVendorCheckListResult>
        findRtvCheckListResults(
            String rtvNumber,
            int firstResult, int maxResults)
        throws Exception;

    public int getRtvCheckListResultsCount(
        String rtvNumber)
        throws Exception;

    /**
     * Creation takes an AddRTVAgent and returns a String. Update, both approve overloads and
     * cancelRTV further down also return Strings, while delete is void.
     */
    public String addReturnToVendor(
        AddRTVAgent agent)
        throws Exception;

    public String updateReturnToVendor(
        ReturnToVendorVO returnToVendorVo)
        throws Exception;

    public String approveReturnToVendor(
        ReturnToVendorVO returnToVendorVo)
        throws Exception;

    public String approveReturnToVendor(
        String returnToVendorNumber)
        throws Exception;

    public void deleteReturnToVendor(
        ReturnToVendorVO returnToVendorVo)
        throws Exception;

    public boolean isReturnToVendorExistent(
        String returnToVendorNumber)
        throws Exception;

    public String getReturnToVendorStatus(
        String returnToVendorNumber)
        throws Exception;

    public ReturnToVendorVO getReturnToVendorByRtvNumber(
        String rtvNumber)
        throws Exception;

    /**
     * Part and tool initialisers for RTV lines take the same four parameters and differ only in
     * name. Unlike the RFQ versions, they take no type string.
     */
    public ReturnToVendorItemVO initReturnToVendorItemForPart(
        String returnToVendorNumber, String partialVendorId,
        PartPK partPk, BigDecimal quantity)
        throws Exception;

    public ReturnToVendorItemVO initReturnToVendorItemForTool(
        String returnToVendorNumber, String partialVendorId,
        PartPK partPk, BigDecimal quantity)
        throws Exception;

    /**
     * Upload, download and delete all take a MiscDocAgent. Upload and delete return a Collection
     * of PurchaseOrderDocumentVO, and download returns a BB2File.
     */
    public Collection<PurchaseOrderDocumentVO> uploadOrUpdatePODoc(
        MiscDocAgent agent)
        throws Exception;

    public BB2File downloadPODoc(
        MiscDocAgent agent)
        throws Exception;

    public Collection<PurchaseOrderDocumentVO> deletePODoc(
        MiscDocAgent agent)
        throws Exception;

    /**
     * Fetches one document by a Long key rather than through a MiscDocAgent.
     */
    public PurchaseOrderDocumentVO getPurchaseOrderDocumentByID(
        Long userFilePK)
        throws Exception;
    
    /**
     * Takes a BB2Part, whereas the other MRP methods key on PartPK.
     */
    public BB2PartMrpResult getMrpResult( BB2Part bb2Part)
        throws Exception;

    /**
     * Returns a Collection, but findPartInMrpListResult takes a List. Passing one to the other
     * needs a copy into a List, or a cast if the caller knows the concrete type.
     */
    public Collection<PartPK> getPartPKList(MrpReportAgent agent)
        throws Exception;

    public Collection<PartInMrpListResult> findPartInMrpListResult(List<PartPK> partPkList)
        throws Exception;

    /**
     * Two overloads. This one takes a PartPK with isMetric and isIncludeAllocateQuantity flags,
     * and the other takes a PartPK with a MrpReportAgent.
     */
    public MrpItemResult getMrpItemResult
        (PartPK partPk, boolean isMetric, boolean isIncludeAllocateQuantity)
        throws Exception;

    public MrpItemResult getMrpItemResult(PartPK partPk, MrpReportAgent agent)
        throws Exception;

    public MrpItemOrderDemandRecordsResult getMrpItemOrderDemandRecordsResult( 
        PartPK partPk, MrpReportAgent agent)
        throws Exception;

    
    public AuditLogVO getAuditLog()
        throws Exception;

    /**
     * Three overloads. The first takes no argument, the second takes a PurchaseWorkSheetVO, and
     * the third takes an ArrayList with no element type, so the compiler does not check what the
     * list holds.
     */
    public PurchaseWorkSheetVO addPurchaseWorkSheet()
        throws Exception;

    public PurchaseWorkSheetVO addPurchaseWorkSheet(
        PurchaseWorkSheetVO purchaseWorkSheetVo)
        throws Exception;

    public PurchaseWorkSheetVO addPurchaseWorkSheet(
       ArrayList pwsItem)
        throws Exception;

    public PurchaseWorkSheetVO updatePurchaseWorkSheet(
        PurchaseWorkSheetVO purchaseWorkSheetVo)
        throws Exception;

    public void deletePurchaseWorkSheet(
        PurchaseWorkSheetVO purchaseWorkSheetVo)
        throws Exception;

    public boolean isPurchaseWorkSheetExistent(
        PurchaseWorkSheetPK purchaseWorkSheetPk)
        throws Exception;

    public PurchaseWorkSheetVO getPurchaseWorkSheetByPk(
        PurchaseWorkSheetPK purchaseWorkSheetPk)
        throws Exception;

    /**
     * Both make methods take a whole PurchaseWorkSheetVO and return list-result rows.
     * makePurchaseOrders returns PurchaseOrderListResult and makeRequestForQuotes returns
     * RequestForQuoteListResult.
     */
    public Collection<PurchaseOrderListResult> makePurchaseOrders(
        PurchaseWorkSheetVO purchaseWorkSheetVo)
        throws Exception;

    public Collection<RequestForQuoteListResult> makeRequestForQuotes(
        PurchaseWorkSheetVO purchaseWorkSheetVo)
        throws Exception;

    public Collection<PurchaseWorkSheetVO> findAllPurchaseWorkSheet(
        int firstResult, int maxResults)
        throws Exception;

    public int getAllPurchaseWorkSheetCount()
        throws Exception;

    /**
     * The My variants take no user or employee argument, so whose worksheets count as mine is
     * decided inside the implementation.
     */
    public Collection<PurchaseWorkSheetVO> findMyPurchaseWorkSheet(
        int firstResult, int maxResults)
        throws Exception;

    public int getMyPurchaseWorkSheetByCount()
        throws Exception;

    /**
     * Takes an employee ID and an openOnly flag before the paging ints.
     */
    public Collection<PurchaseWorkSheetVO>
        findPurchaseWorkSheetByEmployeeId(
            String employeeId, boolean openOnly,
            int firstResult, int maxResults)
        throws Exception;

    public int getPurchaseWorkSheetByCountByEmployeeId(
        String employeeLike)
        throws Exception;

    /**
     * Searches by an employee email like-string, paired with
     * getPurchaseWorkSheetCountByEmployeeEmailLike.
     */
    public Collection<PurchaseWorkSheetVO>
        findPurchaseWorkSheetByEmployeeEmailLike(
            String employeeEmailInitLike,
            int firstResult, int maxResults)
        throws Exception;

    public int getPurchaseWorkSheetCountByEmployeeEmailLike(
        String employeeEmailInitLike)
        throws Exception;

    /**
     * Worksheet lines follow the pattern used for PO lines: add returns the VO, while update and
     * delete are void.
     */
    public PurchaseWorkSheetItemVO addPurchaseWorkSheetItem(
        PurchaseWorkSheetItemVO purchaseWorkSheetItemVo)
        throws Exception;

    public void updatePurchaseWorkSheetItem(
        PurchaseWorkSheetItemVO purchaseWorkSheetItemVo)
        throws Exception;

    public void deletePurchaseWorkSheetItem(
        PurchaseWorkSheetItemVO purchaseWorkSheetItemVo)
        throws Exception;

    /**
     * Returns every line of one worksheet with related info. There are no paging ints and no count
     * method.
     */
    public Collection<PurchaseWorkSheetItemWithRelatedInfoResult>
        findPurchaseWorkSheetItemsByWorkSheetPk(
            PurchaseWorkSheetPK purchaseWorkSheetPk)
        throws Exception;

    /**
     * Takes a worksheet key, a partial vendor number, a PartPK and a quantity, and returns the
     * with-related-info row type rather than a PurchaseWorkSheetItemVO.
     */
    public PurchaseWorkSheetItemWithRelatedInfoResult initPurchaseWorkSheetItemForPart(
        PurchaseWorkSheetPK purchaseWorkSheetPk,
        String partialVendorNum,
        PartPK partPk,
        BigDecimal quantity)
        throws Exception;

    public Collection<AuditOnDemandResult>
        getAuditResults()
        throws Exception;

    /**
     * Takes an ArrayList with no element type. Its parameter is named userLastNames, so callers
     * and implementation must agree on the element type themselves.
     */
    public Collection<AuditOnDemandResult>
        auditing(
            ArrayList userLastNames
            )
        throws Exception;

    /**
     * Boilerplate is added and updated by VO, deleted and fetched by boilerplate ID, and listed
     * either in full or filtered by ID, with a count for each list.
     */
    public PurchaseOrderBoilerplateVO
        addPurchaseOrderBP(PurchaseOrderBoilerplateVO purchaseOrderBoilerplateVo)
        throws Exception;

    public void
        deletePurchaseOrderBP(String boilerplateId)
        throws Exception;

    public PurchaseOrderBoilerplateVO
        updatePurchaseOrderBP(PurchaseOrderBoilerplateVO purchaseOrderBoilerplateVo)
        throws Exception;

    public int getAllPurchaseOrderBPCount()
        throws Exception;

    public Collection<PurchaseOrderBoilerplateVO>
        findAllPurchaseOrderBP(int first, int max)
        throws Exception;

    public int getPurchaseOrderBPCountBybpID(String bpId)
        throws Exception;

    public Collection<PurchaseOrderBoilerplateVO>
        findPurchaseOrderBPBybpID(String bpId, int first, int max)
        throws Exception;

    public PurchaseOrderBoilerplateVO
        getPurchaseOrderBPByPk(final String boilerplateId)
        throws Exception;

    public boolean isPurchaseOrderBoilerplateExist(
        String boilerplateId)
        throws Exception;


    /**
     * Adds a second-reference-document link for one PO line from a refdoc number, a type and a
     * BigDecimal amount. Update uses a RefdocVO and delete uses a BB2RefdocPK.
     */
    public RefdocVO addRefdocTwo(
        PurchaseOrderItemPK purchaseOrderItemPk,
        String refdocNum,
        String refdocType,
        BigDecimal amount)
        throws Exception;

    public RefdocVO updateRefdocTwo(
        RefdocVO refdocVO)
        throws Exception;

    public void deleteRefdocTwo(
        BB2RefdocPK refdocPk)
        throws Exception;

    /**
     * The print list is checked and added per PO number. deleteMyPrintList takes an ArrayList with
     * no element type. clearMyPurchaseOrderPrintList takes an employee ID and returns a boolean.
     * findMyPoPrintList takes no argument and does not page.
     */
    public boolean isPurchaseOrderInMyPrintList(String poNumber)
        throws Exception;

    public void deleteMyPrintList(ArrayList poNumberParams)
        throws Exception;

    public MyPrintListVO addMyPrintList(String poNumber)
        throws Exception;

    public boolean clearMyPurchaseOrderPrintList(String employeeId)
        throws Exception;

    public Collection<PurchaseOrderListResult>
        findMyPoPrintList()
        throws Exception;

    /**
     * Takes a part number and returns every traceable-info row, with no paging.
     */
    public Collection<PartTraceableInfoResult>
      findAllPartTraceableByPN(String partNum)
      throws Exception;

    /**
     * Both drawing methods return PartDwfAgent collections, one for a PO number and one for an RFQ
     * number.
     */
    public Collection<PartDwfAgent> getPurchaseOrderItemDwf(String poNumber)
        throws Exception;

    public Collection<PartDwfAgent> getRfqOrderItemDwf(String rfqNumber)
            throws Exception;

    /**
     * Takes the onOrderOnly flag before paging. getBB2PartOnDemandListResultForPart returns the
     * int count for the same flag despite its get...ForPart name.
     */
    public Collection<BB2PartOnDemandListResult>
        findBB2PartOnDemandListResultForPart(boolean onOrderOnly, int firstResult, int maxResults)
        throws Exception;

    public int getBB2PartOnDemandListResultForPart(boolean onOrderOnly)
        throws Exception;

    /**
     * RFQ messages are created from an RFQ number and looked up by message ID or by RFQ number.
     * validateRfqMessage takes a vendor ID together with the message ID and returns a boolean.
     */
    public RfqMessageVO addRfqMessage(String rfqNumber)
        throws Exception;

    public boolean isRfqMessageExistent(
        String rfqMessageId)
        throws Exception;

    public boolean validateRfqMessage(String vendorId, String messageId)
        throws Exception;

    public RfqMessageVO getRfqMessage(String messageId)
        throws Exception;

    public RfqMessageVO getRfqMessageByRfqNumber(String rfqNumber)
        throws Exception;

    public RfqMessageVO updateRfqMessage(
        RfqMessageVO rfqMessageVO)
        throws Exception;

    public String getRfqMessageStatus(
        String rfqMessageId)
        throws Exception;

    /**
     * Takes no filters and does not page. findRfqMessagesByStatusAndID below accepts a String
     * array of statuses and a vendor like-string.
     */
    public Collection<RfqMessageListResult> findAllRfqMessages()
            throws Exception;

    public int getAllRfqMessageCount()
            throws Exception;

    public Collection<RfqMessageListResult> findRfqMessagesByStatusAndID(String[] status, String vendorLike, int firstResult, int maxResult)
            throws Exception;

    public int getRfqMessageCountByStatusAndID(String[] status, String vendorEntryIdLike)
            throws Exception;

    /**
     * Accept, refuse and save share a message ID, an approvedBy string and a notes Hashtable with
     * no key or value types. Accept and refuse add a backOrder flag, and refuse adds emptyAll; all
     * three return RfqMessageVO.
     */
    public RfqMessageVO acceptRfqMessage(String rfqMessageId,
                                         String approvedBy,
                                         Hashtable notesHashTable,
                                         boolean backOrder)
        throws Exception;

    public RfqMessageVO refuseRfqMessage(String rfqMessageId,
                                         String approvedBy,
                                         Hashtable notesHashTable,
                                         boolean backOrder,
                                         boolean emptyAll)
        throws Exception;

    public RfqMessageVO saveRfqMessage(String rfqMessageId,
                                     String approvedBy,
                                     Hashtable notesHashTable)
        throws Exception;

    //poMessage
    public PoMessageVO addPoMessage(String poNumber) throws Exception;

    public boolean isPoMessageExistent(String poMessageId) throws Exception;

    /**
     * The PO message methods mirror the RFQ message ones, but take a vendor ID where the RFQ
     * versions take approvedBy, and have no backOrder flag.
     */
    public boolean validatePoMessage(String vendorId, String messageId)
        throws Exception;

    public PoMessageVO getPoMessage(String messageId)
        throws Exception;

    public PoMessageVO getPoMessageByPoNumber(String poNumber)
        throws Exception;

    /**
     * Update by vendor returns the VO. approvePoMessageByVendor is void and takes a message string
     * and a vendor ID.
     */
    public PoMessageVO updatePoMessageByVendor(PoMessageVO poMessageVO)
            throws Exception;

    public void approvePoMessageByVendor(String poMess, String vendorId)
            throws Exception;

    public String getPoMessageStatus(String poMessageId) throws Exception;

    public Collection<PoMessageListResult> findAllPoMessages() throws Exception;

    public int getAllPoMessageCount() throws Exception;

    /**
     * Paging ints here are named fromIndex and toIndex, not firstResult and maxResults. They still
     * come last, after the status array and vendor ID.
     */
    public Collection<PoMessageListResult> findPoMessagesByStatusAndID(String[] status,
                                                                       String vendorId,
                                                                       int fromIndex,
                                                                       int toIndex)
            throws Exception;

    public int getPoMessageCountByStatusAndID(String[] status,
                                              String vendorId)
            throws Exception;

    /**
     * Accept, refuse and save take the message ID, vendor ID and a notes Hashtable with no key or
     * value types. Refuse also takes emptyAll, and all three return PoMessageVO.
     */
    public PoMessageVO acceptPoMessage(String poMessageId,
                                       String vendorId,
                                       Hashtable notesHashTable)
            throws Exception;

    public PoMessageVO refusePoMessage(String poMessageId,
                                       String vendorId,
                                       Hashtable notesHashTable,
                                       boolean emptyAll)
            throws Exception;

    public PoMessageVO savePoMessage(String poMessageId,
                                     String vendorId,
                                     Hashtable notesHashTable)
            throws Exception;

    /**
     * Takes only a PO number and returns a PO2SOExchange.
     */
    public PO2SOExchange createPO2SOExchange(String poNumber)
            throws Exception;

    /**
     * Two overloads, both returning a String. One takes a username; the other takes the
     * ProformaReceiverPackingBoxAgent built by initProformaReceiverPackingBoxs.
     */
    public String addPfReceiver( String userName )
            throws Exception;

    public String addPfReceiver( ProformaReceiverPackingBoxAgent agent )
            throws Exception;

    /**
     * Builds the packing-box agent that the agent overload of addPfReceiver takes, from a proforma
     * invoice and the ID of its vendor.
     */
    public ProformaReceiverPackingBoxAgent initProformaReceiverPackingBoxs(
            ProformaInvoiceVO pfInvoiceVo,
            String vendorID )
            throws Exception;

    /**
     * Proforma receivers are checked, fetched and deleted by receiver number, and updated by VO
     * with a void result.
     */
    public boolean isPfReceiverExistent( String pfReceiverNumber )
            throws Exception;

    public PfReceiverVO getPfReceiver( String pfReceiverNumber )
            throws Exception;

    public void updatePfReceiver( PfReceiverVO pfReceiverVO )
            throws Exception;

    public void deletePfReceiver( String pfReceiverNumber )
            throws Exception;

    /**
     * Two overloads, both returning a String. One takes the username and a
     * FinishProformaReceiverAgent. The other takes the username, one receiver line, a HashSet of
     * packing-box line VOs and a poLockedIn string.
     */
    public String finishProformaReceiver( String userName,
                                          FinishProformaReceiverAgent agent )
            throws Exception;

    public String finishProformaReceiver( String userName,
                                          PfReceiverItemVO pfReceiverItemVO,
                                          HashSet<PrPackingBoxItemVO> prPackingBoxItemVOs,
                                          String poLockedIn )
            throws Exception;

    /**
     * Receiver searches come in pairs: all, by PF number like-string, by vendor like-string, and
     * open by vendor like-string. Each count method precedes its finder.
     */
    public int getAllPfReceiversCount() throws Exception;

    public Collection<PrReceiverListResult> findAllPfReceivers(
            int firstResult, int maxResults )
            throws Exception;

    public int getPfReceiversCountByPfNumber( String pfNumberLike )
            throws Exception;

    public Collection<PrReceiverListResult> findPfReceiversByPfNumber(
            String pfNumberLike, int firstResult, int maxResults )
            throws Exception;

    public int getPfReceiversCountByVendorId( String vendorIdLike )
            throws Exception;

    public Collection<PrReceiverListResult> findPfReceiversByVendorId(
            String vendorIdLike, int firstResult, int maxResults )
            throws Exception;

    public int getPfReceiversOpenCountByVendorId( String vendorIdLike )
            throws Exception;

    public Collection<PrReceiverListResult> findPfReceiversOpenByVendorId(
            String vendorIdLike, int firstResult, int maxResults )
            throws Exception;

    /**
     * Fetches one packing box by its PrPackingBoxPK.
     */
    public PrPackingBoxVO getPrPackingBox( PrPackingBoxPK pk )
            throws Exception;

    /**
     * Takes a DAO name, a method name, an argument array and a separate Class array, and returns
     * Object. Callers must cast the result, and the compiler cannot check that the arguments fit
     * the named method.
     */
    public Object executeDaoMethod(
            String daoName,
            String methodName,
            Object[] args,
            Class[] classes)
            throws Exception;

    /**
     * Same shape as executeDaoMethod without the DAO name: a method name, arguments and classes,
     * with an Object result the caller must cast.
     */
    public Object execute(
            String methodName,
            Object[] args,
            Class[] classes)
            throws Exception;

    /**
     * RTV approval records are keyed by an approver string for add, delete and get. Add and update
     * both return a String.
     */
    public String addRTVApproval(String approver)
            throws Exception;

    public String updateRTVApproval(
            RTVApprovalVO rtvApprovalVO)
            throws Exception;

    public void deleteRTVApproval(String approver)
            throws Exception;

    public RTVApprovalVO getRTVApproval(String approver)
            throws Exception;

    /**
     * Lists RTV approval records one page at a time, with getAllRTVApprovalsCount as the matching
     * total.
     */
    public Collection<RTVApprovalVO> findAllRTVApprovals(
            int firstResult, int maxResults)
            throws Exception;

    public int getAllRTVApprovalsCount()
            throws Exception;

    /**
     * Vendor contract prices have three levels: the contract, keyed by a contract ID string; its
     * vendors, keyed by VendorContractPriceVendorPK; and its items, keyed by
     * VendorContractPriceItemPK. Each level has add, update, delete, get and exists methods.
     */
    public String addVendorContractPrice(
            VendorContractPriceVO vendorContractPriceVO
            )
      throws Exception;

    public String updateVendorContractPrice(
            VendorContractPriceVO vendorContractPriceVO
            )
            throws Exception;

    public void deleteVendorContractPrice(
            VendorContractPriceVO vendorContractPriceVO
            )
            throws Exception;
    public VendorContractPriceVO getVendorContractPriceById(
            String contractId
            )
            throws Exception;
    public boolean isVendorContractPriceExistent
        (String contractId)
        throws Exception;

    /**
     * Lists contracts in full or by contract number, each finder with its count.
     */
    public Collection<VendorContractPriceVO> findAllVendorContracts(
            int firstResult,
            int maxResults
            )
            throws Exception;

    public int getAllVendorContractsCount()
            throws Exception;

    public Collection<VendorContractPriceVO> findVendorContractsByContractNumber(
            String contractId,
            int firstResult,
            int maxResults
            )
            throws Exception;

    public int getVendorContractsCountByContractNumber(
            String contractId
            )
            throws Exception;

    public VendorContractPriceVendorVO addVendorContractPriceVendor(
            VendorContractPriceVendorVO vendorContractPriceVendorVO
            )
            throws Exception;

    public VendorContractPriceVendorVO updateVendorContractPriceVendor(
            VendorContractPriceVendorVO vendorContractPriceVendorVO
            )
            throws Exception;

    public void deleteVendorContractPriceVendor(
            VendorContractPriceVendorVO vendorContractPriceVendorVO
            )
            throws Exception;

    public VendorContractPriceVendorVO getVendorContractPriceVendor(
            VendorContractPriceVendorPK vendorContractPriceVendorPK
            )
            throws Exception;

    public boolean isVendorContractPriceVendorExistent(
            VendorContractPriceVendorPK vendorContractPriceVendorPK
            )
            throws Exception;

    /**
     * Lists the vendors on one contract; the contract ID parameter is named vpcId here.
     */
    public Collection<VendorContractPriceVendorVO> findContractVendorsByContractNumber(
            String vpcId,
            int first,
            int max
            )
            throws Exception;

    public int getContractVendorsCountByContractNumber(
            String vpcId
            )
            throws Exception;

    public VendorContractPriceItemVO addVendorContractPriceItem(
            VendorContractPriceItemVO vendorContractPriceItemVO
            )
      throws Exception;

    /**
     * Bulk add takes an ArrayList with no element type but returns a typed Collection of
     * VendorContractPriceItemVO.
     */
    public Collection<VendorContractPriceItemVO> addVendorContractPriceItems(
            final ArrayList vendorContractPriceItemVOs
            )
            throws Exception;

    public VendorContractPriceItemVO updateVendorContractPriceItem(
            VendorContractPriceItemVO vendorContractPriceItemVO
            )
            throws Exception;

    public void deleteVendorContractPriceItem(
            VendorContractPriceItemVO vendorContractPriceItemVO
            )
            throws Exception;

    public VendorContractPriceItemVO getVendorContractPriceItem(
            VendorContractPriceItemPK vendorContractPriceItemPK)
            throws Exception;

    public boolean isVendorContractPriceItemExistent(
            VendorContractPriceItemPK vendorContractPriceItemPK)
         throws Exception;

    /**
     * Lists the items on one contract by vpcId, paired with
     * getVendorContractItemsCountByContractNumber.
     */
    public Collection<VendorContractPriceItemVO> findVendorContractItemsByContractNumber(
            String vpcId,
            int first,
            int max
            )
            throws Exception;

    public int getVendorContractItemsCountByContractNumber(
            String vpcId
            )
            throws Exception;

    /**
     * Looks up contract-vendor rows by an address ID, paired with
     * getVendorContractsByAddressIdCount.
     */
    public Collection<VendorContractPriceVendorVO> findVendorContractsByAddressId(
            String searchAddressId,
            int first,
            int max
            )
            throws Exception;

    public int getVendorContractsByAddressIdCount(
            String searchAddressId
            )
            throws Exception;

    /**
     * Takes an OrderPK rather than one of the purchasing keys and returns a boolean.
     */
    public boolean checkOrderItemExist(OrderPK pk) throws Exception;

    /**
     * The delivery-rate finder, its count and getVendorOnTimeDeliveryRate share seven parameters:
     * vendor ID, from and to Dates, sort field, two int bounds and quoteCompare. Only the finder
     * adds paging.
     */
    public Collection<OntimeDeliveryRateListResult>
             findVendorOnTimeDeliveryRateByVendorId(
                 String searchVendorId, Date from, Date to,
                 String sortField, int greaterThanOrEqual,
                 int lessThanOrEqual, boolean quoteCompare,
                 int firstResult, int maxResults)
             throws Exception;

       public int getVendorOnTimeDeliveryRateCountByVendorId(
               String searchVendorId,Date from, Date to,
               String sortField, int greaterThanOrEqual,
               int lessThanOrEqual, boolean quoteCompare)
               throws Exception;

       public OntimeDeliveryRateResult
              getVendorOnTimeDeliveryRate(
                  String searchVendorId, Date from, Date to,
                  String sortField, int greaterThanOrEqual,
                  int lessThanOrEqual, boolean quoteCompare)
              throws Exception;

       /**
        * Takes no date range and no quoteCompare flag, and returns a Map keyed by java.util.Date.
        */
       public Map<java.util.Date, OntimeDeliveryRateResult>
              getLast12MonthOntimeDeliveryRate(
                  String searchVendorId,String sortField,
                  int greaterThanOrEqual, int lessThanOrEqual)
              throws Exception;

       /**
        * Vendor line searches by date range and sort field, with a count. The ByDate variant below
        * adds a fieldType string.
        */
       public Collection<PurchaseOrderItemListResult>
              findVendorPurchaseOrderItems(
                  String searchVendorId, Date from, Date to,
                  String sortField, int firstResult,
                  int maxResults)
              throws Exception;

       public int getVendorPurchaseOrderItemCount(
               String searchVendorId, Date from, Date to,
               String sortField)
               throws Exception;

       public Collection<PurchaseOrderItemListResult>
             findVendorPurchaseOrderItemsByDate(
                  String searchVendorId, Date shipFrom, Date shipTo,
                  String sortField,String fieldType,
                  int firstResult, int maxResults)
              throws Exception;

       public int getVendorPurchaseOrderItemCountByDate(
               String searchVendorId, Date from, Date to,
               String sortField,String fieldType)
               throws Exception;

       /**
        * Takes no arguments and returns a single IncomeByMonthChartResult.
        */
       public IncomeByMonthChartResult getNext12MonthPoShipAmount()
               throws Exception;

       /**
        * Counts POs for a vendor in a date range, filtered by ship-via and buyer strings.
        * findVendorPurchaseOrderByDate takes the same filters plus paging and returns
        * VendorTotalAmountInPO rows.
        */
       public int getVendorPurchaseOrderByDateCount(String searchVendorId,
               Date from, Date to, String shipVia, String buyer)
               throws Exception;

       public Collection<VendorTotalAmountInPO> findVendorPurchaseOrderByDate(
               String searchVendorId, Date from, Date to, String shipVia,
               String buyer, int firstResult, int maxResults)
               throws Exception;

       /**
        * Cancelled PO lines, paged, with getCancelledPurchaseOrderItemsCount as the matching
        * total.
        */
       public Collection<PurchaseOrderItemListResult> findCancelledPurchaseOrderItems(
               int firstResult, int maxResults)
               throws Exception;

       public int getCancelledPurchaseOrderItemsCount()
               throws Exception;

       /**
        * Takes a date range, a part-number filter and a vendor ID, with no paging ints.
        */
       public Collection<PurchaseOrderContractResult> findPurchaseContract(
               final Date startDate, final Date endDate,
               final String filterPartNumber,final String vendorId)
               throws Exception;

       /**
        * Project search with the count first and the finder second. Both take project,
        * cancelled-status and part-number like-strings, a date range and a sort field.
        */
       public int getPurchaseOrderItemCountByProject(
               String projectNumberLike, String statusCancelledLike,
               String partNumberLike, Date startDate, Date endDate,
               String sortField)
               throws Exception;

       public Collection<PurchaseOrderItemListResult> findPurchaseOrderItemsByProject(
               String projectNumberLike, String statusCancelledLike,
               String partNumberLike, Date startDate, Date endDate,
               String sortField, int firstResult, int maxResults)
               throws Exception;

       /**
        * Part-number-and-date RFQ search with three status strings. The overloads further down
        * replace those strings with an isMpnOnly boolean, and each version has a matching count.
        */
       public int getRequestForQuoteItemListResultsCountByPartNumberAndDateLike(
               String initPartialPartNum, String filter, String partNumberLike,
               Date shipFrom, Date shipTo,String sortField,
               String statusCanceled,String statusClosed,String statusPending)
               throws Exception;

       public Collection<RequestForQuoteItemListResult>
              findRequestForQuoteItemListResultsByPartNumberAndDateLike(
                  String initPartialPartNum, String filter,
                  String partNumberLike, Date shipFrom,
                  Date shipTo,String sortField,String statusCanceled,
                  String statusClosed,String statusPending,
                  int firstResult, int maxResults)
               throws Exception;

       /**
        * Swap orders are created from a warehouse key, returning a String. Update returns the VO,
        * delete is void and approvalSwapOrder returns the VO.
        */
       public String addSwapOrder(final String warehouseKey)
           throws Exception;

       public SwapOrderVO updateSwapOrder(final SwapOrderVO swapOrderVo)
           throws Exception;

       public void deleteSwapOrder(final SwapOrderVO swapOrderVo)
           throws Exception;

       public SwapOrderVO getSwapOrderVOBySwapNumber(final String swapNumber)
           throws Exception;

       /**
        * Open swap orders by swap number, paired with getOpenSwapOrderCount.
        */
       public Collection<SwapOrderListResult> findOpenSwapOrder(final String swapNumber,
                                                                final int firstResult,
                                                                final int maxResults)
           throws Exception;

       public int getOpenSwapOrderCount(final String swapNumber)
           throws Exception;

       /**
        * The finder and getSwapOrderCountByDate name their parameters differently, such as
        * warehouseKey against warehouseLike, but the types and order match. Arguments therefore
        * correspond by position.
        */
       public Collection<SwapOrderItemListResult>
        findSwapOrderByDate(final String warehouseKey, final PartPK partPk,
            final String locationKey,
            final Date startDate,
            final Date endDate,
            final String poNumberLike, final String status,final String buyerLike,
            final String requestedByLike,final String partNumberLike,
            final String includeServiceOnlyPo,
            final int firstResult, final int maxResults)
        throws Exception;

       public int getSwapOrderCountByDate(final String warehouseLike,
           final PartPK swapPartPk,final String locationLike, final Date startDate,final Date endDate,
           final String poNumberLike,
           final String status, final String buyerLike, final String requestedByLike,
           final String partNumber, final String includeServiceOnlyPo)
           throws Exception;

       /**
        * Cancelled swap orders are paged, with getCancelledSwapOrderCount as the matching total.
        */
       public Collection<SwapOrderItemListResult>
           findCancelledSwapOrder(final int firstResult, final int maxResults)
           throws Exception;

       public int getCancelledSwapOrderCount()
           throws Exception;

       /**
        * Takes the swap order VO itself, not its number, plus a PartPK, a quantity and a lockPart
        * flag, and returns a SwapOrderItemVO.
        */
       public SwapOrderItemVO initSwapOrderItem(final SwapOrderVO swapOrderVo,final PartPK partPk,
                                                final BigDecimal quantity, final boolean lockPart)
           throws Exception;

       public SwapOrderVO approvalSwapOrder(final SwapOrderVO swapOrderVo)
           throws Exception;

       /**
        * Takes a String array of status like-values along with vendor, commodity, buyer, swap
        * number, warehouse and a date range. getSwapOrdersCount takes the same filters without
        * paging.
        */
       public Collection<SwapOrderListResult>
        findSwapOrders(String vendorId,
                       String commodityLike, String buyerCode,
                       String swapNumberLike,
                       String warehouseLike,
                       String[] swapStatusLikes,
                       Date startDate, Date endDate,
                       int firstResult, int maxResults)
        throws Exception;

       public int getSwapOrdersCount(String vendorId,
           String commodityLike, String buyerCode,
           String swapNumberLike,
           String warehouseLike,
           String[] swapStatusLikes,
           Date startDate, Date endDate)
           throws Exception;
       
       /**
        * Swap approval records are keyed by employee ID. Unlike the PO approval update,
        * updateSwapOrderApproval returns nothing.
        */
       public SwapOrderApprovalVO addSwapOrderApproval(final String employeeId)
           throws Exception;

       public void updateSwapOrderApproval(final SwapOrderApprovalVO swapOrderApprovalVo)
           throws Exception;

       public void deleteSwapOrderApproval(final String employeeId)
           throws Exception;

       public SwapOrderApprovalVO getSwapOrderApprovalByEmployeeId(final String employeeId)
           throws Exception;

       public Collection<SwapOrderApprovalVO> findAllSwapOrderApproval(final int firstResult, final int maxResults)
           throws Exception;

       public int getAllSwapOrderApprovalCount()
           throws Exception;

      /**
       * MPN methods pass untyped Maps: import takes a Collection of them, find returns a
       * Collection of them, and save takes an ArrayList of them. Key names are a convention the
       * compiler does not check.
       */
      public void importTempMpn(final Collection<Map> temps) throws Exception;

      public Collection<Map> findAllMPNParts() throws Exception;

      public void saveMPNPart(final ArrayList<Map> values) throws Exception;

      /**
       * Takes only a vendor ID and returns a String.
       */
      public String addPurchaseOrderByMPNPart(final String vendorId) throws Exception;

       /**
        * Overload of the part-number-and-date RFQ search that takes isMpnOnly instead of the three
        * status strings.
        */
       public Collection<RequestForQuoteItemListResult> findRequestForQuoteItemListResultsByPartNumberAndDateLike(
       		String initPartialPartNum, String filter,String partNumberLike,Date shipFrom, Date shipTo, String sortField,boolean isMpnOnly, int firstResult, int maxResults)
     	      throws Exception;

     	   public int getRequestForQuoteItemListResultsCountByPartNumberAndDateLike(
       		String initPartialPartNum,String filter, String partNumberLike,Date shipFrom, Date shipTo, String sortField,boolean isMpnOnly)
     	      throws Exception;

     	  /**
     	   * Takes a BB2Part and a vendor string and returns a BigDecimal.
     	   */
     	  public BigDecimal getInitDefaultCostPerUnit(BB2Part part, String vendor)
     	      throws Exception;

     	   /**
     	    * The RFQ, swap and RTV cancel methods each take a document number and return a String,
     	    * like cancelPurchaseOrder.
     	    */
     	   public String cancelRfq(String rfqNumber) throws Exception;
     	   
     	  public String cancelSwap(String swapNumber) throws Exception;
     	  
         public String cancelRTV(String rtvNumber) throws Exception;

         
         /**
          * The refdoc finder, getPurchaseOrdersCountByByRefdoc and getPurchaseOrdersByRefdocTotal
          * share seven parameters ending in a Map with no key or value types. Only the finder
          * pages.
          */
         public Collection<PurchaseOrderItemListResult>
         findPurchaseOrdersByRefdoc(String refDoc,
                          String status,
                          String buyer,
                          Date startDate,
                          Date endDate,
                          String documentType,
                          Map filterMap,
                          int firstResult,
                          int maxResults)
                      throws Exception;

                      public int getPurchaseOrdersCountByByRefdoc(String refDoc,
                          String status,
                          String buyer,
                          Date startDate,
                          Date endDate,
                          String documentType,
                          Map filterMap)
                      throws Exception;

         /**
          * Named like a getter but returns an int count for findPurchasedPartInfor. That finder
          * takes the same seven filters followed by paging and returns InventoryListResult rows.
          */
         public int getPurchasedPartInfor(Date startDate,Date endDate,String status,String defaultVendor,
                 String buyer,String commodity,String commodityIdLike)
                 throws Exception;
     
         public Collection<InventoryListResult> findPurchasedPartInfor(Date startDate,Date endDate,
                 String status,String defaultVendor,String buyer,String commodity,String commodityIdLike,
                 int firstResult, int maxResults)
             throws Exception;
         
         /**
          * Returns PurchaseOrderItemListResult rows, not a number, for the same refdoc filters,
          * and has no paging ints.
          */
         public Collection<PurchaseOrderItemListResult>  getPurchaseOrdersByRefdocTotal(String refDoc,
                 String status,
                 String buyer,
                 Date startDate,
                 Date endDate,
                 String documentType,
                 Map filterMap) throws Exception;
         
         /**
          * Takes a Map with no key or value types as its condition and returns a single
          * BigDecimal.
          */
         public BigDecimal getLastYearReceiverAvgCost(Map condition) throws Exception ;

}
