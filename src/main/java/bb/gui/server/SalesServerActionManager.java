/*
 * Turns sales operations on catalogs, contract prices, quotes, sales orders, RMA and
 * request-for-RMA records, SG customer rules and sale items, salesmen, sales codes, boilerplates
 * and attached documents into typed Java methods. Each method that takes arguments packs them into
 * two parallel arrays: the values, with primitives boxed, and their declared types, with
 * primitives kept as int.class or boolean.class. It then makes one inherited call and casts the
 * reply to its own return type. Argument-free queries use the bare invoke(), and unfiltered paged
 * lists and their totals go through findAllObjects and getAllCount. Many listings come as a find
 * method taking filters plus a start index and page length, paired with a count method taking the
 * same filters without those two ints. The class declares no fields of its own, and one shared
 * instance is reached through getInstance.
 */
package bb.gui.server;

import bb.common.BB2DoubleString;
import bb.common.BB2Part;
import bb.common.BB2PartInSipOfSoItemResult;
import bb.common.CPItemFromQuoteResult;
import bb.common.CatalogVO;
import bb.common.ContractPriceCustomerPK;
import bb.common.ContractPriceCustomerVO;
import bb.common.ContractPriceItemPK;
import bb.common.ContractPriceItemVO;
import bb.common.ContractPriceVO;
import bb.common.IncotermVO;
import bb.common.MiscDocAgent;
import bb.common.Money;
import bb.common.OntimeDeliveryRateResult;
import bb.common.PO2SOExchange;
import bb.common.PartCatalogPK;
import bb.common.PartCatalogVO;
import bb.common.PartDiscountPK;
import bb.common.PartDiscountVO;
import bb.common.PartPK;
import bb.common.ProjectVO;
import bb.common.Quote2QuoteAgent;
import bb.common.QuoteBoilerplateVO;
import bb.common.QuoteItemVO;
import bb.common.QuoteVO;
import bb.common.RMAReviewVO;
import bb.common.RequestForRMAVO;
import bb.common.ReturnMaterialAuthorizationItemVO;
import bb.common.ReturnMaterialAuthorizationVO;
import bb.common.SGCustRequestForQuoteResult;
import bb.common.SGCustomerCatalogPK;
import bb.common.SGCustomerCatalogVO;
import bb.common.SGCustomerRulePK;
import bb.common.SGCustomerServiceRequestVO;
import bb.common.SGPartCatalogResult;
import bb.common.SGPartRuleVO;
import bb.common.SGSaleItemAgent;
import bb.common.SGSaleItemVO;
import bb.common.SO2SOAgent;
import bb.common.SalesCodeVO;
import bb.common.SalesOrderBoilerplateVO;
import bb.common.SalesOrderCheckListResult;
import bb.common.SalesOrderItemCostResult;
import bb.common.SalesOrderItemPK;
import bb.common.SalesOrderItemVO;
import bb.common.SalesOrderReviewVO;
import bb.common.SalesOrderVO;
import bb.common.SalesmanVO;
import bb.common.TotalByDateResult;
import bb.gui.ServerActionException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import bb.common.MonthSoOrArByCustomerResult;
import bb.common.PartBasicInfo;
import bb.common.QuoteItemListResult;
import bb.common.QuoteListResult;
import bb.common.RMAItemListResult;
import bb.common.RMAListResult;
import bb.common.RRMAItemListResult;
import bb.common.RRMAListResult;
import bb.common.SGCustRequestForQuoteListResult;
import bb.common.SalesOrderItemCustomerTotalResult;
import bb.common.SalesOrderItemGroupByPartListResult;
import bb.common.SalesOrderItemListResult;
import bb.common.SalesOrderListResult;
import bb.common.OntimeDeliveryRateListResult;

/**
 * Client-side facade for the sales operations: each method hands its arguments to a helper
 * inherited from AbstractServerActionManager, which names the server action after the calling
 * method, and returns that helper's result.
 */
public class SalesServerActionManager extends AbstractServerActionManager {

	/**
	 * Initialization-on-demand holder: the JVM initializes this nested class, and so builds the
	 * single instance, only when getInstance first reads the field. Class initialization is
	 * serialized by the JVM, so concurrent first calls still see one instance without any explicit
	 * locking.
	 */
	static class SalesServerActionManagerHolder {
		static SalesServerActionManager instance = new SalesServerActionManager();
	}

	/**
	 * The first call triggers the holder's class initialization. Every later call just reads the
	 * same static field, so all callers share one manager.
	 */
	public static SalesServerActionManager getInstance() {
		return SalesServerActionManagerHolder.instance;
	}

	/**
	 * Fixed module name for the parent's hook. No method below passes a module name of its own, so
	 * this constant is the only module value the class supplies.
	 */
	@Override
	protected String getModuleName() {
		return "SalesAccess";
	}

	/**
	 * Void wrapper: the helper's reply, if any, is discarded. A failure reaches the caller only as
	 * the declared ServerActionException or a runtime exception.
	 */
	public void addCatalog(CatalogVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {CatalogVO.class});
	}

	/**
	 * The reply is cast to String. A non-String reply throws ClassCastException here, while a null
	 * reply passes through to the caller unchanged.
	 */
	public String addContractPrice(ContractPriceVO vo) throws ServerActionException {
		return (String) invoke(new Object[] {vo}, new Class[] {ContractPriceVO.class});
	}

	/**
	 * The caller receives the helper's reply cast to ContractPriceCustomerVO, not the object it
	 * passed in. Code that needs the saved state should keep the returned instance.
	 */
	public ContractPriceCustomerVO addContractPriceCustomer(ContractPriceCustomerVO vo) throws ServerActionException {
		return (ContractPriceCustomerVO) invoke(new Object[] {vo}, new Class[] {ContractPriceCustomerVO.class});
	}

	/**
	 * Sends one item per call. addContractPriceItems sends a whole batch as one argument instead.
	 */
	public void addContractPriceItem(ContractPriceItemVO itemVo) throws ServerActionException {
		invoke(new Object[] {itemVo}, new Class[] {ContractPriceItemVO.class});
	}

	/**
	 * The list travels as a single argument declared ArrayList.class, so one helper call carries
	 * every item. Generics are erased, so the element type is not recorded in the type array.
	 */
	public void addContractPriceItems(ArrayList<ContractPriceItemVO> result) throws ServerActionException {
		invoke(new Object[] {result}, new Class[] {ArrayList.class});
	}

	/**
	 * Returns the reply cast to IncotermVO rather than the argument, so a value filled in by the
	 * reply is only seen on the returned object.
	 */
	public IncotermVO addIncoterm(IncotermVO vo) throws ServerActionException {
		return (IncotermVO) invoke(new Object[] {vo}, new Class[] {IncotermVO.class});
	}

	/**
	 * One String per call. The other print-list methods here are findMySoPrintList (no argument),
	 * isSalesOrderInMyPrintList (one String) and deleteMyPrintList (an ArrayList of Strings).
	 */
	public void addMyPrintList(String documentNumber) throws ServerActionException {
		invoke(new Object[] {documentNumber}, new Class[] {String.class});
	}

	/**
	 * Both the parameter and its declared type are the concrete HashSet, so callers cannot pass
	 * another Set implementation without copying into a HashSet first.
	 */
	public void addPartCatalog(String catalogID, HashSet<PartCatalogPK> hashset) throws ServerActionException {
		invoke(new Object[] {catalogID, hashset}, new Class[] {String.class, HashSet.class});
	}

	/**
	 * Takes the whole discount object. deletePartDiscount and updatePartDiscount take the same
	 * type, while getPartDiscountVOByPk looks one up by PartDiscountPK.
	 */
	public void addPartDiscount(PartDiscountVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {PartDiscountVO.class});
	}

	/**
	 * Void add: unlike addQuote or addSalesOrder, it hands nothing back, so the caller keeps only
	 * the object it built.
	 */
	public void addProject(ProjectVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {ProjectVO.class});
	}

	/**
	 * The reply is cast to QuoteVO and returned, so callers should read any values set by the call
	 * from the returned object.
	 */
	public QuoteVO addQuote(QuoteVO vo) throws ServerActionException {
		return (QuoteVO) invoke(new Object[] {vo}, new Class[] {QuoteVO.class});
	}

	/**
	 * Returns the reply cast to QuoteBoilerplateVO. A null reply is passed on unchanged.
	 */
	public QuoteBoilerplateVO addQuoteBP(QuoteBoilerplateVO vo) throws ServerActionException {
		return (QuoteBoilerplateVO) invoke(new Object[] {vo}, new Class[] {QuoteBoilerplateVO.class});
	}

	/**
	 * Takes a single id String and returns the reply cast to String.
	 */
	public String addRMAReview(String id) throws ServerActionException {
		return (String) invoke(new Object[] {id}, new Class[] {String.class});
	}

	/**
	 * includeItems is boxed with Boolean.valueOf for the Object array, while boolean.class goes in
	 * the type array. Both arrays must keep the same order: invoice number first, flag second.
	 */
	public String addRma(String invoiceNumber, boolean includeItems) throws ServerActionException {
		return (String) invoke(new Object[] {invoiceNumber, Boolean.valueOf(includeItems)}, new Class[] {String.class, boolean.class});
	}

	/**
	 * Single-String variant beside addRma and addRmaBySalesOrder. The three differ only in which
	 * identifier is sent and whether a flag follows.
	 */
	public String addRmaByCustomerId(String customerId) throws ServerActionException {
		return (String) invoke(new Object[] {customerId}, new Class[] {String.class});
	}

	/**
	 * Same packing as addRma: the String comes first, then the boxed flag, whose type is recorded
	 * as boolean.class.
	 */
	public String addRmaBySalesOrder(String salesOrderNumber, boolean includeItems) throws ServerActionException {
		return (String) invoke(new Object[] {salesOrderNumber, Boolean.valueOf(includeItems)}, new Class[] {String.class, boolean.class});
	}

	/**
	 * Three values in fixed order: the id, the key list as ArrayList.class, then the boxed flag.
	 * Reordering the values without reordering the types would mismatch the two arrays.
	 */
	public void addSGCustomerCatalog(String custID, ArrayList<PartCatalogPK> partCatalogPks, boolean sgCustomer) throws ServerActionException {
		invoke(new Object[] {custID, partCatalogPks, Boolean.valueOf(sgCustomer)}, new Class[] {String.class, ArrayList.class, boolean.class});
	}

	/**
	 * The rules go as one ArrayList argument after the customer id, so the whole batch is a single
	 * call.
	 */
	public void addSGCustomerPartRules(String custID, ArrayList<SGPartRuleVO> sgPartRules) throws ServerActionException {
		invoke(new Object[] {custID, sgPartRules}, new Class[] {String.class, ArrayList.class});
	}

	/**
	 * Returns the reply cast to SGPartRuleVO, not the rule passed in.
	 */
	public SGPartRuleVO addSGPartRuleVO(SGPartRuleVO ruleVo) throws ServerActionException {
		return (SGPartRuleVO) invoke(new Object[] {ruleVo}, new Class[] {SGPartRuleVO.class});
	}

	/**
	 * The argument type (SGSaleItemAgent) differs from the result type (SGSaleItemVO). The caller
	 * gets back a new object and does not get back the agent.
	 */
	public SGSaleItemVO addSGSaleItem(SGSaleItemAgent agent) throws ServerActionException {
		return (SGSaleItemVO) invoke(new Object[] {agent}, new Class[] {SGSaleItemAgent.class});
	}

	/**
	 * Both parameters are Strings, so only their position tells them apart. Swapping id and
	 * addressID still compiles and sends the values the wrong way round.
	 */
	public SalesCodeVO addSalesCodeByAddressId(String id, String addressID) throws ServerActionException {
		return (SalesCodeVO) invoke(new Object[] {id, addressID}, new Class[] {String.class, String.class});
	}

	/**
	 * Same two-String layout as addSalesCodeByAddressId, with the second value an employee id. The
	 * position rule applies the same way.
	 */
	public SalesCodeVO addSalesCodeByEmployeeId(String id, String empID) throws ServerActionException {
		return (SalesCodeVO) invoke(new Object[] {id, empID}, new Class[] {String.class, String.class});
	}

	/**
	 * Raw List in and out: the type array records List.class, and the reply is returned as a raw
	 * List with no element check.
	 */
	public List addSalesCodeCustomerByAddressIds(List addressIds, String salesCodeId) throws ServerActionException {
		return (List) invoke(new Object[] {addressIds, salesCodeId}, new Class[] {List.class, String.class});
	}

	/**
	 * Returns the reply cast to SalesOrderVO. Use the returned order for any values set by the
	 * call.
	 */
	public SalesOrderVO addSalesOrder(SalesOrderVO vo) throws ServerActionException {
		return (SalesOrderVO) invoke(new Object[] {vo}, new Class[] {SalesOrderVO.class});
	}

	/**
	 * Returns the reply cast to SalesOrderBoilerplateVO.
	 */
	public SalesOrderBoilerplateVO addSalesOrderBP(SalesOrderBoilerplateVO vo) throws ServerActionException {
		return (SalesOrderBoilerplateVO) invoke(new Object[] {vo}, new Class[] {SalesOrderBoilerplateVO.class});
	}

	/**
	 * Takes an id String but returns a SalesOrderReviewVO, the same type that
	 * updateSalesOrderControl accepts and returns.
	 */
	public SalesOrderReviewVO addSalesOrderControl(String id) throws ServerActionException {
		return (SalesOrderReviewVO) invoke(new Object[] {id}, new Class[] {String.class});
	}

	/**
	 * Sends only a last-name String and gets back a full SalesmanVO cast from the reply.
	 */
	public SalesmanVO addSalesman(String lastName) throws ServerActionException {
		return (SalesmanVO) invoke(new Object[] {lastName}, new Class[] {String.class});
	}

	/**
	 * The BigDecimal goes into the array as the same reference the caller passed. A null discount
	 * is carried as null, with BigDecimal.class still declared for it.
	 */
	public void batchUpdateContractItemDiscount(String contractNumber, BigDecimal discount) throws ServerActionException {
		invoke(new Object[] {contractNumber, discount}, new Class[] {String.class, BigDecimal.class});
	}

	/**
	 * Void: the only sign of failure is an exception from the helper.
	 */
	public void cancelRMA(String rmaNumber) throws ServerActionException {
		invoke(new Object[] {rmaNumber}, new Class[] {String.class});
	}

	/**
	 * The array goes in whole as one element, with String[].class as its type, so all selected
	 * numbers travel in a single call.
	 */
	public void closePastedQuotes(String[] selectQtNumber) throws ServerActionException {
		invoke(new Object[] {selectQtNumber}, new Class[] {String[].class});
	}

	/**
	 * All copy options travel inside the agent object. The reply is cast to String.
	 */
	public String copyQuoteToQuote(Quote2QuoteAgent agent) throws ServerActionException {
		return (String) invoke(new Object[] {agent}, new Class[] {Quote2QuoteAgent.class});
	}

	/**
	 * A source id plus a String[] of targets, sent as two elements. The array is one argument, not
	 * spread into separate values.
	 */
	public void copySGCustomerRuleToCustomers(String id, String[] customers) throws ServerActionException {
		invoke(new Object[] {id, customers}, new Class[] {String.class, String[].class});
	}

	/**
	 * Same shape as copyQuoteToQuote: one agent argument and a String reply.
	 */
	public String copySalesOrderFromSalesOrder(SO2SOAgent agent) throws ServerActionException {
		return (String) invoke(new Object[] {agent}, new Class[] {SO2SOAgent.class});
	}

	/**
	 * Builds the result from a PO2SOExchange and returns the reply cast to SalesOrderVO.
	 */
	public SalesOrderVO createSalesOrderByExchange(PO2SOExchange exchange) throws ServerActionException {
		return (SalesOrderVO) invoke(new Object[] {exchange}, new Class[] {PO2SOExchange.class});
	}

	/**
	 * Deletes by the id String, whereas deleteContractPrice and several other deletes below take
	 * the whole value object.
	 */
	public void deleteCatalog(String catalogID) throws ServerActionException {
		invoke(new Object[] {catalogID}, new Class[] {String.class});
	}

	/**
	 * Passes the full ContractPriceVO rather than a key.
	 */
	public void deleteContractPrice(ContractPriceVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {ContractPriceVO.class});
	}

	/**
	 * Passes the full customer object. isContractPriceCustomerExistent checks existence by
	 * ContractPriceCustomerPK instead.
	 */
	public void deleteContractPriceCustomer(ContractPriceCustomerVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {ContractPriceCustomerVO.class});
	}

	/**
	 * Passes the full item object. isContractPriceItemExistent and getContractPriceItem use
	 * ContractPriceItemPK.
	 */
	public void deleteContractPriceItem(ContractPriceItemVO contractPriceItemVO) throws ServerActionException {
		invoke(new Object[] {contractPriceItemVO}, new Class[] {ContractPriceItemVO.class});
	}

	/**
	 * Returns the reply as a raw Collection, so the element type is unchecked and set by whatever
	 * the reply holds.
	 */
	public Collection deleteFTPRMADoc(MiscDocAgent agent) throws ServerActionException {
		return (Collection) invoke(new Object[] {agent}, new Class[] {MiscDocAgent.class});
	}

	/**
	 * Same shape as deleteFTPRMADoc: one MiscDocAgent in, raw Collection out.
	 */
	public Collection deleteFTPSODoc(MiscDocAgent agent) throws ServerActionException {
		return (Collection) invoke(new Object[] {agent}, new Class[] {MiscDocAgent.class});
	}

	/**
	 * Void delete that takes the whole IncotermVO.
	 */
	public void deleteIncoterm(IncotermVO incotermVO) throws ServerActionException {
		invoke(new Object[] {incotermVO}, new Class[] {IncotermVO.class});
	}

	/**
	 * Batch removal: the list goes as one ArrayList.class argument, while addMyPrintList adds one
	 * String at a time.
	 */
	public void deleteMyPrintList(ArrayList<String> al) throws ServerActionException {
		invoke(new Object[] {al}, new Class[] {ArrayList.class});
	}

	/**
	 * Deletes by PartCatalogPK, while addPartCatalog adds a HashSet of such keys.
	 */
	public void deletePartCatalog(PartCatalogPK pk) throws ServerActionException {
		invoke(new Object[] {pk}, new Class[] {PartCatalogPK.class});
	}

	/**
	 * Takes the full PartDiscountVO, the same type used by the add and update calls.
	 */
	public void deletePartDiscount(PartDiscountVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {PartDiscountVO.class});
	}

	/**
	 * Deletes a project by its id String.
	 */
	public void deleteProject(String id) throws ServerActionException {
		invoke(new Object[] {id}, new Class[] {String.class});
	}

	/**
	 * Deletes by boilerplate id.
	 */
	public void deleteQuoteBP(String boilerplateId) throws ServerActionException {
		invoke(new Object[] {boilerplateId}, new Class[] {String.class});
	}

	/**
	 * One MiscDocAgent in, raw Collection out, like the other document deletes.
	 */
	public Collection deleteQuoteDocument(MiscDocAgent agent) throws ServerActionException {
		return (Collection) invoke(new Object[] {agent}, new Class[] {MiscDocAgent.class});
	}

	/**
	 * Keyed by an employee id String.
	 */
	public void deleteRMAReview(String employeeID) throws ServerActionException {
		invoke(new Object[] {employeeID}, new Class[] {String.class});
	}

	/**
	 * Deletes by SGCustomerCatalogPK.
	 */
	public void deleteSGCustomerCatalog(SGCustomerCatalogPK pk) throws ServerActionException {
		invoke(new Object[] {pk}, new Class[] {SGCustomerCatalogPK.class});
	}

	/**
	 * Deletes by SGCustomerRulePK.
	 */
	public void deleteSGCustomerPartRule(SGCustomerRulePK pk) throws ServerActionException {
		invoke(new Object[] {pk}, new Class[] {SGCustomerRulePK.class});
	}

	/**
	 * Takes the whole rule object, not an id.
	 */
	public void deleteSGPartRule(SGPartRuleVO ruleVo) throws ServerActionException {
		invoke(new Object[] {ruleVo}, new Class[] {SGPartRuleVO.class});
	}

	/**
	 * The int is boxed with Integer.valueOf for the Object array, while int.class goes in the type
	 * array. getSGSaleItem takes the same kind of key.
	 */
	public void deleteSGSaleItem(int ii) throws ServerActionException {
		invoke(new Object[] {Integer.valueOf(ii)}, new Class[] {int.class});
	}

	/**
	 * Deletes by sales code id String.
	 */
	public void deleteSalesCode(String salesCodeId) throws ServerActionException {
		invoke(new Object[] {salesCodeId}, new Class[] {String.class});
	}

	/**
	 * Deletes by id String.
	 */
	public void deleteSalesOrderBP(String id) throws ServerActionException {
		invoke(new Object[] {id}, new Class[] {String.class});
	}

	/**
	 * Keyed by employee id, like deleteRMAReview.
	 */
	public void deleteSalesOrderControl(String employeeId) throws ServerActionException {
		invoke(new Object[] {employeeId}, new Class[] {String.class});
	}

	/**
	 * The reply is cast to byte[]. A null reply passes through, so callers must check for null
	 * before reading the length.
	 */
	public byte[] downloadFTPRMADoc(MiscDocAgent agent) throws ServerActionException {
		return (byte[]) invoke(new Object[] {agent}, new Class[] {MiscDocAgent.class});
	}

	/**
	 * Same as downloadFTPRMADoc: a byte[] reply, null passed through.
	 */
	public byte[] downloadFTPSODoc(MiscDocAgent agent) throws ServerActionException {
		return (byte[]) invoke(new Object[] {agent}, new Class[] {MiscDocAgent.class});
	}

	/**
	 * A byte[] reply cast from whatever the helper returns.
	 */
	public byte[] downloadQuoteDocument(MiscDocAgent agent) throws ServerActionException {
		return (byte[]) invoke(new Object[] {agent}, new Class[] {MiscDocAgent.class});
	}

	/**
	 * Unfiltered paged list via findAllObjects. The cast to Collection<ContractPriceVO> only
	 * checks that the reply is a Collection, because of erasure; getAllContractsCount gives the
	 * total.
	 */
	public Collection<ContractPriceVO> findAllContracts(int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<ContractPriceVO>) findAllObjects(firstIndex, maxLength);
	}

	/**
	 * Paged through findAllObjects. getAllDueRmaCount supplies the matching total through
	 * getAllCount.
	 */
	public Collection<RMAItemListResult> findAllDueRma(int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<RMAItemListResult>) findAllObjects(firstIndex, maxLength);
	}

	/**
	 * Paged via findAllObjects, with getAllIncotermsCount as its count partner.
	 */
	public Collection<IncotermVO> findAllIncoterms(int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<IncotermVO>) findAllObjects(firstIndex, maxLength);
	}

	/**
	 * Three values: the boxed flag, then two boxed ints. Their types are recorded as
	 * boolean.class, int.class, int.class in the same order.
	 */
	public Collection<SalesOrderItemListResult> findAllOpenSoItems(boolean includeHold, int firstIndex, int length) throws ServerActionException {
		return (Collection<SalesOrderItemListResult>) invoke(new Object[] {Boolean.valueOf(includeHold), Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {boolean.class, int.class, int.class});
	}

	/**
	 * Filtered by one String plus paging. getAllOpenSoItemsCountByAddressId takes the same String
	 * without the two ints.
	 */
	public Collection<SalesOrderItemListResult> findAllOpenSoItemsByAddressId(String customerId, int firstIndex, int length) throws ServerActionException {
		return (Collection<SalesOrderItemListResult>) invoke(new Object[] {customerId, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Two Strings then paging. The count partner getAllOpenSoItemsCountByAddressIdandShipVia takes
	 * the same two Strings.
	 */
	public Collection<SalesOrderItemListResult> findAllOpenSoItemsByAddressIdandShipVia(String customerId, String shipVia, int firstIndex, int length) throws ServerActionException {
		return (Collection<SalesOrderItemListResult>) invoke(new Object[] {customerId, shipVia, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, String.class, int.class, int.class});
	}

	/**
	 * Paged via findAllObjects. The element cast is unchecked until elements are read.
	 */
	public Collection<PartDiscountVO> findAllPartDiscount(int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<PartDiscountVO>) findAllObjects(firstIndex, maxLength);
	}

	/**
	 * Cast to raw Collection and returned through unchecked conversion.
	 * getAllPastDueSoItemsCountByAddressId takes the same search text.
	 */
	public Collection<SalesOrderItemListResult> findAllPastDueSoItemsByAddressId(String searchText, int firstIndex, int pagesize) throws ServerActionException {
		return (Collection) invoke(new Object[] {searchText, Integer.valueOf(firstIndex), Integer.valueOf(pagesize)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Cast to ArrayList, narrower than the Collection the other paged lists use, so a reply that
	 * is another Collection type throws ClassCastException here. getAllPastedQuotesCount gives the
	 * total.
	 */
	public ArrayList<QuoteListResult> findAllPastedQuotes(int firstIndex, int count) throws ServerActionException {
		return (ArrayList<QuoteListResult>) findAllObjects(firstIndex, count);
	}

	/**
	 * Returns findAllObjects' result raw, with no element type promised to the caller.
	 */
	public Collection findAllQuoteBP(int firstResult, int maxResults) throws ServerActionException {
		return findAllObjects(firstResult, maxResults);
	}

	/**
	 * Paged via findAllObjects, with getAllRMAReviewsCount as its count partner.
	 */
	public Collection<RMAReviewVO> findAllRMAReviews(int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<RMAReviewVO>) findAllObjects(firstIndex, maxLength);
	}

	/**
	 * The two Dates go at indices 1 and 2, declared Date.class. getAllSOItemsCanShipCount takes
	 * the same three filter values.
	 */
	public Collection<SalesOrderItemListResult> findAllSOItemsCanShip(String partFrom, Date dateFrom, Date dateTo, int firstIndex, int length) throws ServerActionException {
		return (Collection<SalesOrderItemListResult>) invoke(new Object[] {partFrom, dateFrom, dateTo, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, Date.class, Date.class, int.class, int.class});
	}

	/**
	 * Raw Collection from findAllObjects, like findAllQuoteBP.
	 */
	public Collection findAllSalesOrderBP(int firstResult, int maxResults) throws ServerActionException {
		return findAllObjects(firstResult, maxResults);
	}

	/**
	 * Paged via findAllObjects, with getAllSalesOrderControlCount for the total.
	 */
	public Collection<SalesOrderReviewVO> findAllSalesOrderControl(int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<SalesOrderReviewVO>) findAllObjects(firstIndex, maxLength);
	}

	/**
	 * Counted by getAllSalesOrdersCountByAddressId with the same id.
	 */
	public Collection<SalesOrderListResult> findAllSalesOrdersByAddressId(String id, int firstIndex, int length) throws ServerActionException {
		return (Collection<SalesOrderListResult>) invoke(new Object[] {id, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Nine values: six Strings, the boxed activeOnly flag at index 6, then firstIndex and
	 * maxLength. getAvailablePartsForCGCustomerCount takes the first seven.
	 */
	public Collection<PartBasicInfo> findAvailablePartsForCGCustomer(String customerID, String partFrom, String partTo, String commodityCode, String description, String productCode, boolean activeOnly, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<PartBasicInfo>) invoke(new Object[] {customerID, partFrom, partTo, commodityCode, description, productCode, Boolean.valueOf(activeOnly), Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, boolean.class, int.class, int.class});
	}

	/**
	 * Seven values: five String filters, then paging. getAvailablePartsToSalesCatalogCount takes
	 * the five filters.
	 */
	public Collection<PartBasicInfo> findAvailablePartsToSalesCatalog(String partFrom, String partTo, String commodityCode, String description, String productCode, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<PartBasicInfo>) invoke(new Object[] {partFrom, partTo, commodityCode, description, productCode, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, String.class, String.class, String.class, String.class, int.class, int.class});
	}

	/**
	 * Paged by customer id. getAvailableSGPartRulesByCustomerIdCount takes the id alone.
	 */
	public Collection<SGPartRuleVO> findAvailableSGPartRulesByCustomerId(String id, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<SGPartRuleVO>) invoke(new Object[] {id, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Paged via findAllObjects, with getCancelledQuoteItemCount for the total.
	 */
	public Collection<QuoteItemListResult> findCancelledQuoteItem(int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<QuoteItemListResult>) findAllObjects(firstIndex, maxLength);
	}

	/**
	 * Returns findAllObjects' result with no cast, so it relies on that helper's declared return
	 * type fitting Collection<RMAItemListResult>.
	 */
	public Collection<RMAItemListResult> findCancelledRmaItems(int firstIndex, int maxLength) throws ServerActionException {
		return findAllObjects(firstIndex, maxLength);
	}

	/**
	 * Two String filters then paging. getCatalogsCount takes the same two Strings.
	 */
	public Collection<CatalogVO> findCatalogs(String catalogID, String description, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<CatalogVO>) invoke(new Object[] {catalogID, description, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, String.class, int.class, int.class});
	}

	/**
	 * No cast: the findAllObjects result is returned directly. getCheckListCount gives the total.
	 */
	public Collection<SalesOrderCheckListResult> findCheckList(int firstIndex, int noOfrows) throws ServerActionException {
		return findAllObjects(firstIndex, noOfrows);
	}

	/**
	 * Paged by contract number. getContractCustomersCountByContractNumber takes the same number.
	 */
	public Collection<ContractPriceCustomerVO> findContractCustomersByContractNumber(String contractNumber, int firstIndex, int length) throws ServerActionException {
		return (Collection<ContractPriceCustomerVO>) invoke(new Object[] {contractNumber, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Not paged: two Strings in, and the whole result comes back in one reply.
	 */
	public Collection<CPItemFromQuoteResult> findContractItemFromQuoteItem(String contractNumber, String quoteNumber) throws ServerActionException {
		return (Collection<CPItemFromQuoteResult>) invoke(new Object[] {contractNumber, quoteNumber}, new Class[] {String.class, String.class});
	}

	/**
	 * Paged by contract number, with getContractItemsCountByContractNumber as the count.
	 */
	public Collection<ContractPriceItemVO> findContractItemsByContractNumber(String contractNumber, int firstIndex, int length) throws ServerActionException {
		return (Collection<ContractPriceItemVO>) invoke(new Object[] {contractNumber, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Paged by id. getContractsByAddressIdCount is the count with the same id.
	 */
	public Collection<ContractPriceCustomerVO> findContractsByAddressId(String id, int firstIndex, int length) throws ServerActionException {
		return (Collection<ContractPriceCustomerVO>) invoke(new Object[] {id, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Twelve values: addressId, from and to at indices 1 and 2, dateType, the two boxed day counts
	 * at 4 and 5, four Strings, then paging at 10 and 11. The first ten also serve
	 * getCustomerOnTimeDeliveryRate and its count.
	 */
	public Collection<OntimeDeliveryRateListResult> findCustomerOnTimeDeliveryRateByCustomerId(String addressId, Date from, Date to, String dateType, int delayDays, int beforeDays, String salesman, String partNumber, String partType, String incoterm, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<OntimeDeliveryRateListResult>) invoke(new Object[] {addressId, from, to, dateType, Integer.valueOf(delayDays), Integer.valueOf(beforeDays), salesman, partNumber, partType, incoterm, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, Date.class, Date.class, String.class, int.class, int.class, String.class, String.class, String.class, String.class, int.class, int.class});
	}

	/**
	 * Paged; the int sibling getDueSalesOrderItemCustomerTotalResultsByCustomerId takes the same
	 * search text.
	 */
	public Collection<SalesOrderItemCustomerTotalResult> findDueSalesOrderItemCustomerTotalResultsByCustomerId(String searchText, int index, int pagesize) throws ServerActionException {
		return (Collection<SalesOrderItemCustomerTotalResult>) invoke(new Object[] {searchText, Integer.valueOf(index), Integer.valueOf(pagesize)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Paged by id. getDueSalesOrdersCountByAddressId takes the id alone.
	 */
	public Collection<SalesOrderListResult> findDueSalesOrdersByAddressId(String id, int firstIndex, int length) throws ServerActionException {
		return (Collection<SalesOrderListResult>) invoke(new Object[] {id, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Four String filters then paging. getDueShortageSalesOrderItemsCount takes the same four.
	 */
	public Collection<SalesOrderItemListResult> findDueShortageSalesOrderItems(String customerId, String salesman, String partNumber, String partType, int firstIndex, int noOfrows) throws ServerActionException {
		return (Collection<SalesOrderItemListResult>) invoke(new Object[] {customerId, salesman, partNumber, partType, Integer.valueOf(firstIndex), Integer.valueOf(noOfrows)}, new Class[] {String.class, String.class, String.class, String.class, int.class, int.class});
	}

	/**
	 * String dateType first, then two Dates, then paging. getDueSoItemsCountByDateType takes the
	 * first three.
	 */
	public Collection<SalesOrderItemListResult> findDueSoItemsByDateType(String dateType, Date fromDate, Date toDate, int firstIndex, int length) throws ServerActionException {
		return (Collection<SalesOrderItemListResult>) invoke(new Object[] {dateType, fromDate, toDate, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, Date.class, Date.class, int.class, int.class});
	}

	/**
	 * Two Dates, two Strings, then paging. getMonthSOByCustomerCount and getMonthSOByCustomerSum
	 * take the same four filters.
	 */
	public Collection<MonthSoOrArByCustomerResult> findMonthSOByCustomer(Date fromDate, Date toDate, String soStatus, String customerId, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<MonthSoOrArByCustomerResult>) invoke(new Object[] {fromDate, toDate, soStatus, customerId, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {Date.class, Date.class, String.class, String.class, int.class, int.class});
	}

	/**
	 * No arguments, so the bare invoke() is used. The reply must be an ArrayList, not just any
	 * Collection, or the cast fails.
	 */
	public ArrayList<SalesOrderListResult> findMySoPrintList() throws ServerActionException {
		return (ArrayList<SalesOrderListResult>) invoke();
	}

	/**
	 * Paged by one input String, with getNeedQuoteSGCustRequestForQuoteListResultsCount as its
	 * count.
	 */
	public Collection<SGCustRequestForQuoteListResult> findNeedQuoteSGCustRequestForQuoteListResults(String input, int firstIndex, int length) throws ServerActionException {
		return (Collection<SGCustRequestForQuoteListResult>) invoke(new Object[] {input, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Paged; counted by getOpenNotReviewedSalesOrdersCount with the same input.
	 */
	public Collection<SalesOrderListResult> findOpenNotReviewedSalesOrders(String input, int firstIndex, int noOfrows) throws ServerActionException {
		return (Collection<SalesOrderListResult>) invoke(new Object[] {input, Integer.valueOf(firstIndex), Integer.valueOf(noOfrows)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Paged by id; getOpenQuotesCountByAddressId counts it.
	 */
	public Collection<QuoteListResult> findOpenQuoteByAddressId(String id, int firstIndex, int length) throws ServerActionException {
		return (Collection<QuoteListResult>) invoke(new Object[] {id, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Keyed by PartPK. getOpenQuoteItemCountByPartPk takes the same key for the total.
	 */
	public Collection<QuoteItemListResult> findOpenQuoteItemByPartPk(PartPK partPk, int firstIndex, int length) throws ServerActionException {
		return (Collection<QuoteItemListResult>) invoke(new Object[] {partPk, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {PartPK.class, int.class, int.class});
	}

	/**
	 * Paged; getOpenRMAsCount takes the same input.
	 */
	public Collection<RMAListResult> findOpenRMAs(String input, int firstIndex, int length) throws ServerActionException {
		return (Collection<RMAListResult>) invoke(new Object[] {input, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Keyed by PartPK; getOpenRMAsCountByPartPk gives the total.
	 */
	public Collection<RMAItemListResult> findOpenRMAsByPartPk(PartPK partPk, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<RMAItemListResult>) invoke(new Object[] {partPk, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {PartPK.class, int.class, int.class});
	}

	/**
	 * Paged; getOpenRRMAListResultByIdCount takes the same search text.
	 */
	public Collection<RRMAListResult> findOpenRRMAListResultById(String searchText, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<RRMAListResult>) invoke(new Object[] {searchText, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Paged by customer id; getOpenRmaByCustomerIdCount counts it.
	 */
	public Collection<RMAItemListResult> findOpenRmaByCustomerId(String customerId, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<RMAItemListResult>) invoke(new Object[] {customerId, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Paged via findAllObjects; getOpenSGCustomerServiceRequestsCount gives the total.
	 */
	public Collection<SGCustomerServiceRequestVO> findOpenSGCustomerServiceRequests(int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<SGCustomerServiceRequestVO>) findAllObjects(firstIndex, maxLength);
	}

	/**
	 * Raw Collection cast, returned by unchecked conversion. getOpenSaleOrderItemByPartPkCount
	 * takes the same key.
	 */
	public Collection<SalesOrderItemListResult> findOpenSaleOrderItemByPartPk(PartPK partPk, int firstIndex, int length) throws ServerActionException {
		return (Collection) invoke(new Object[] {partPk, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {PartPK.class, int.class, int.class});
	}

	/**
	 * Paging ints named startRecordPosition and numRecords, packed like every other firstIndex and
	 * length pair. The int sibling takes the customer id alone.
	 */
	public Collection<SalesOrderItemCustomerTotalResult> findOpenSalesOrderItemCustomerTotalResultsByCustomerId(String customerId, int startRecordPosition, int numRecords) throws ServerActionException {
		return (Collection<SalesOrderItemCustomerTotalResult>) invoke(new Object[] {customerId, Integer.valueOf(startRecordPosition), Integer.valueOf(numRecords)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Paged; counted by getOpenSalesOrderWithPrepayCount.
	 */
	public Collection<SalesOrderListResult> findOpenSalesOrderWithPrepay(String input, int firstIndex, int length) throws ServerActionException {
		return (Collection<SalesOrderListResult>) invoke(new Object[] {input, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Paged; getOpenSalesOrdersForShippingCountBySoNumber takes the same input.
	 */
	public Collection<SalesOrderListResult> findOpenSalesOrdersForShippingBySoNumber(String input, int firstResult, int maxResults) throws ServerActionException {
		return (Collection<SalesOrderListResult>) invoke(new Object[] {input, Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Five String filters then paging. getOpenShipViaSalesOrderItemsCount takes the same five.
	 */
	public Collection<SalesOrderItemListResult> findOpenShipViaSalesOrderItems(String customerId, String salesman, String partNumber, String partType, String shipVia, int firstIndex, int length) throws ServerActionException {
		return (Collection<SalesOrderItemListResult>) invoke(new Object[] {customerId, salesman, partNumber, partType, shipVia, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, String.class, String.class, String.class, String.class, int.class, int.class});
	}

	/**
	 * Four String filters then paging. getOpenShortageSalesOrderItemsCount takes the same four.
	 */
	public Collection<SalesOrderItemListResult> findOpenShortageSalesOrderItems(String customerId, String salesman, String partNumber, String partType, int firstIndex, int length) throws ServerActionException {
		return (Collection<SalesOrderItemListResult>) invoke(new Object[] {customerId, salesman, partNumber, partType, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, String.class, String.class, String.class, int.class, int.class});
	}

	/**
	 * Paged via findAllObjects; getPendingSGCustomerServiceRequestsCount gives the total.
	 */
	public Collection<SGCustomerServiceRequestVO> findPendingSGCustomerServiceRequests(int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<SGCustomerServiceRequestVO>) findAllObjects(firstIndex, maxLength);
	}

	/**
	 * Paged search; getProjectByIdCount takes the same text, and getProjectByID fetches a single
	 * project.
	 */
	public Collection<ProjectVO> findProjectById(String searchText, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<ProjectVO>) invoke(new Object[] {searchText, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Paged; getQuoteBPCountByBPId counts it.
	 */
	public Collection<QuoteBoilerplateVO> findQuoteBPByBPId(String searchText, int firstIndex, int length) throws ServerActionException {
		return (Collection<QuoteBoilerplateVO>) invoke(new Object[] {searchText, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Paged by id; getQuotesCountByAddressId counts it.
	 */
	public Collection<QuoteListResult> findQuoteByAddressId(String id, int firstIndex, int length) throws ServerActionException {
		return (Collection<QuoteListResult>) invoke(new Object[] {id, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Paged; the int-returning getQuoteByQuoteNumberLike takes the same input.
	 */
	public Collection<QuoteListResult> findQuoteByQuoteNumberLike(String input, int firstIndex, int length) throws ServerActionException {
		return (Collection<QuoteListResult>) invoke(new Object[] {input, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Thirteen values, with the two Dates at indices 7 and 8 and paging at 11 and 12.
	 * getQuoteItemCountByDate and findQuoteTotalByDateResults take the first eleven in the same
	 * order.
	 */
	public Collection<QuoteItemListResult> findQuoteItemByDate(PartPK partPk, String qtNumber, String customerRFQNumber, String customerID, String includeIDs, String excludeIDs, String salesman, Date fromDate, Date toDate, String status, String currency, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<QuoteItemListResult>) invoke(new Object[] {partPk, qtNumber, customerRFQNumber, customerID, includeIDs, excludeIDs, salesman, fromDate, toDate, status, currency, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {PartPK.class, String.class, String.class, String.class, String.class, String.class, String.class, Date.class, Date.class, String.class, String.class, int.class, int.class});
	}

	/**
	 * Keyed by PartPK; getQuoteItemCountByPartPK gives the total.
	 */
	public Collection<QuoteItemListResult> findQuoteItemByPartPk(PartPK pk, int firstIndex, int length) throws ServerActionException {
		return (Collection<QuoteItemListResult>) invoke(new Object[] {pk, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {PartPK.class, int.class, int.class});
	}

	/**
	 * Same eleven filters as findQuoteItemByDate without paging, so one reply covers the whole
	 * filtered set.
	 */
	public Collection<TotalByDateResult> findQuoteTotalByDateResults(PartPK partPk, String qtNumber, String customerRFQNumber, String customerID, String includeIDs, String excludeIDs, String salesman, Date fromDate, Date toDate, String status, String currency) throws ServerActionException {
		return (Collection<TotalByDateResult>) invoke(new Object[] {partPk, qtNumber, customerRFQNumber, customerID, includeIDs, excludeIDs, salesman, fromDate, toDate, status, currency}, new Class[] {PartPK.class, String.class, String.class, String.class, String.class, String.class, String.class, Date.class, Date.class, String.class, String.class});
	}

	/**
	 * Three String filters then paging. getQuoteedSGCustRequestForQuoteListResultsCount takes the
	 * three Strings.
	 */
	public Collection<SGCustRequestForQuoteListResult> findQuoteedSGCustRequestForQuoteListResults(String customerEmail, String customerContact, String companyName, int firstIndex, int length) throws ServerActionException {
		return (Collection<SGCustRequestForQuoteListResult>) invoke(new Object[] {customerEmail, customerContact, companyName, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, String.class, String.class, int.class, int.class});
	}

	/**
	 * Paged by invoice number; getRMAsCountByInvoiceNumber counts it.
	 */
	public Collection<RMAListResult> findRMAsByIvoiceNumber(String invoiceNumber, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<RMAListResult>) invoke(new Object[] {invoiceNumber, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Keyed by PartPK; getRMAsCountByPartPk gives the total.
	 */
	public Collection<RMAItemListResult> findRMAsByPartPk(PartPK partPk, int firstIndex, int length) throws ServerActionException {
		return (Collection<RMAItemListResult>) invoke(new Object[] {partPk, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {PartPK.class, int.class, int.class});
	}

	/**
	 * Paged; getRMAsCountByRmaNumber counts it.
	 */
	public Collection<RMAListResult> findRMAsByRmaNumber(String searchString, int firstIndex, int length) throws ServerActionException {
		return (Collection<RMAListResult>) invoke(new Object[] {searchString, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Paged; getRMAsCountBySoNumber counts it.
	 */
	public Collection<RMAListResult> findRMAsBySoNumber(String input, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<RMAListResult>) invoke(new Object[] {input, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Fourteen values. Here dateType is a boolean (index 8, boolean.class), not the String it is
	 * elsewhere, so callers pass a flag. Indices 9 and 10 hold the Dates, includeClosed sits at
	 * 11, and paging at 12 and 13.
	 */
	public Collection<RRMAItemListResult> findRRMAItemListResult(PartPK partPK, String crtvNumber, String crtvItemNumber, String customerId, String salesman, String status, String accountNumber, String companyUnit, boolean dateType, Date fromDate, Date toDate, boolean includeClosed, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<RRMAItemListResult>) invoke(new Object[] {partPK, crtvNumber, crtvItemNumber, customerId, salesman, status, accountNumber, companyUnit, Boolean.valueOf(dateType), fromDate, toDate, Boolean.valueOf(includeClosed), Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {PartPK.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, boolean.class, Date.class, Date.class, boolean.class, int.class, int.class});
	}

	/**
	 * Seven String filters then paging. getRRMAListResultCount takes the seven Strings.
	 */
	public Collection<RRMAListResult> findRRMAListResult(String crtvNumber, String status, String project, String requester, String sONumber, String invoiceNumber, String customerID, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<RRMAListResult>) invoke(new Object[] {crtvNumber, status, project, requester, sONumber, invoiceNumber, customerID, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, String.class, int.class, int.class});
	}

	/**
	 * Two Strings then paging; getRRMAListResultByIdAndStatusCount takes both Strings.
	 */
	public Collection<RRMAListResult> findRRMAListResultByIdAndStatus(String input, String status, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<RRMAListResult>) invoke(new Object[] {input, status, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, String.class, int.class, int.class});
	}

	/**
	 * Single lookup returning the reply cast to ReturnMaterialAuthorizationVO. A null reply passes
	 * through.
	 */
	public ReturnMaterialAuthorizationVO findRmaById(String rmaNumber) throws ServerActionException {
		return (ReturnMaterialAuthorizationVO) invoke(new Object[] {rmaNumber}, new Class[] {String.class});
	}

	/**
	 * Paged via findAllObjects; getRmaCheckListCount gives the total.
	 */
	public Collection<RMAListResult> findRmaCheckList(int firstIndex, int length) throws ServerActionException {
		return (Collection<RMAListResult>) findAllObjects(firstIndex, length);
	}

	/**
	 * Paged; getRmaItemCountByCustomerIdLike counts it.
	 */
	public Collection<RMAItemListResult> findRmaItemByCustomerIdLike(String input, int firstIndex, int length) throws ServerActionException {
		return (Collection<RMAItemListResult>) invoke(new Object[] {input, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Keyed by PartPK; getRmaItemByPartPkCount counts it.
	 */
	public Collection<RMAItemListResult> findRmaItemByPartPk(PartPK pk, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<RMAItemListResult>) invoke(new Object[] {pk, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {PartPK.class, int.class, int.class});
	}

	/**
	 * Fourteen values. The boolean dateType is at index 9 and the Dates at 10 and 11.
	 * getRmaItemsCountByDate takes the first twelve.
	 */
	public Collection<RMAItemListResult> findRmaItemsByDate(PartPK partPk, String rmaNumber, String rmaItemNumber, String customerID, String salesman, String ncr, String status, String accountNumber, String companyUnit, boolean dateType, Date from, Date to, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<RMAItemListResult>) invoke(new Object[] {partPk, rmaNumber, rmaItemNumber, customerID, salesman, ncr, status, accountNumber, companyUnit, Boolean.valueOf(dateType), from, to, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {PartPK.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, boolean.class, Date.class, Date.class, int.class, int.class});
	}

	/**
	 * Eleven values, with the Dates at 7 and 8, cast raw. getSGCustomerServiceRequestsCountByDate
	 * takes the first nine.
	 */
	public Collection<SGCustomerServiceRequestVO> findSGCustomerServiceRequestsByDate(String cSRNumber, String custID, String partNumber, String sONumber, String serial, String status, String cSINumber, Date dateFrom, Date dateTO, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection) invoke(new Object[] {cSRNumber, custID, partNumber, sONumber, serial, status, cSINumber, dateFrom, dateTO, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, String.class, Date.class, Date.class, int.class, int.class});
	}

	/**
	 * Two Strings then paging; getSGPartCatalogResultsCount takes the same two.
	 */
	public Collection<SGPartCatalogResult> findSGPartCatalogResults(String catalog, String pn, int firstResult, int maxResult) throws ServerActionException {
		return (Collection<SGPartCatalogResult>) invoke(new Object[] {catalog, pn, Integer.valueOf(firstResult), Integer.valueOf(maxResult)}, new Class[] {String.class, String.class, int.class, int.class});
	}

	/**
	 * Paged by rule id; getSGPartCatalogCountByPartRuleId counts it.
	 */
	public Collection<SGPartCatalogResult> findSGPartCatalogResultsByPartRuleId(String ruleId, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<SGPartCatalogResult>) invoke(new Object[] {ruleId, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Raw Collection cast. getSGPartCatalogResultsforCustomerIDCount takes custID and catalog.
	 */
	public Collection<SGPartCatalogResult> findSGPartCatalogResultsforCustomerID(String custID, String catalog, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection) invoke(new Object[] {custID, catalog, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, String.class, int.class, int.class});
	}

	/**
	 * Two Strings then paging; getSGPartCatalogResultsforCustomerIDByPartCount takes the same two.
	 */
	public Collection<SGPartCatalogResult> findSGPartCatalogResultsforCustomerIDByPart(String catalog, String partNumber, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<SGPartCatalogResult>) invoke(new Object[] {catalog, partNumber, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, String.class, int.class, int.class});
	}

	/**
	 * Paged by rule number; getSGPartRulesCount counts it.
	 */
	public Collection<SGPartRuleVO> findSGPartRules(String ruleNumber, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<SGPartRuleVO>) invoke(new Object[] {ruleNumber, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Paged by id; getSGPartRulesByCustomerIdCount counts it.
	 */
	public Collection<SGPartRuleVO> findSGPartRulesByCustomerId(String id, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<SGPartRuleVO>) invoke(new Object[] {id, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Six String filters then paging, cast raw. getSGSaleItemsCount takes the six Strings.
	 */
	public Collection<SGSaleItemVO> findSGSaleItems(String custID, String salesOrderNumber, String custPONumber, String partNumber, String partType, String serialNumber, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection) invoke(new Object[] {custID, salesOrderNumber, custPONumber, partNumber, partType, serialNumber, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, int.class, int.class});
	}

	/**
	 * The commission BigDecimal sits at index 4, between the four Strings and paging.
	 * getSalesCodeCountById takes the first five.
	 */
	public Collection<SalesCodeVO> findSalesCodeById(String salesCodeId, String salesCodeName, String addressId, String employeeId, BigDecimal commission, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection) invoke(new Object[] {salesCodeId, salesCodeName, addressId, employeeId, commission, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, String.class, String.class, String.class, BigDecimal.class, int.class, int.class});
	}

	/**
	 * Sends the whole String[] as one element. The reply's element type is Map, raw, so entries
	 * are untyped.
	 */
	public Collection<Map> findSalesOrderArPrepays(String[] soNumbers) throws ServerActionException {
		return (Collection<Map>) invoke(new Object[] {soNumbers}, new Class[] {String[].class});
	}

	/**
	 * Paged; getSalesOrderBPCountByBPId counts it.
	 */
	public Collection<SalesOrderBoilerplateVO> findSalesOrderBPByBPId(String searchText, int firstIndex, int length) throws ServerActionException {
		return (Collection<SalesOrderBoilerplateVO>) invoke(new Object[] {searchText, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Keyed by PartPK; getSalesOrderItemByPartPkCount counts it.
	 */
	public Collection<SalesOrderItemListResult> findSalesOrderItemByPartPk(PartPK partPk, int firstIndex, int length) throws ServerActionException {
		return (Collection<SalesOrderItemListResult>) invoke(new Object[] {partPk, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {PartPK.class, int.class, int.class});
	}

	/**
	 * Four Strings, two Dates at 4 and 5, then paging. getSalesOrderItemGroupByPartCount takes the
	 * first six.
	 */
	public Collection<SalesOrderItemGroupByPartListResult> findSalesOrderItemGroupByPart(String partNumber, String partType, String status, String dateType, Date fromDate, Date toDate, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<SalesOrderItemGroupByPartListResult>) invoke(new Object[] {partNumber, partType, status, dateType, fromDate, toDate, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, String.class, String.class, String.class, Date.class, Date.class, int.class, int.class});
	}

	/**
	 * addressId, Dates at 1 and 2, five Strings, then paging. getSalesOrderItemsByCustomerIdCount
	 * takes the first eight.
	 */
	public Collection<SalesOrderItemListResult> findSalesOrderItemsByCustomerId(String addressId, Date from, Date to, String dateType, String salesman, String partNumber, String partType, String incoterm, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<SalesOrderItemListResult>) invoke(new Object[] {addressId, from, to, dateType, salesman, partNumber, partType, incoterm, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, Date.class, Date.class, String.class, String.class, String.class, String.class, String.class, int.class, int.class});
	}

	/**
	 * This overload takes fromDate and toDate as Strings, declared String.class at indices 11 and
	 * 12, which is what separates it from the Date overload below. hold is boxed at index 17, and
	 * paging sits at 20 and 21.
	 */
	public Collection<SalesOrderItemListResult> findSalesOrderItemsByDate(String partNumber, String partType, String partFrom, String includeID, String excludeID, String salesman, String status, String productCode, String commodityCode, String project, String dateType, String fromDate, String toDate, String currency, String salesCode, String accountNumber, String companyUnit, boolean hold, String state, String territory, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<SalesOrderItemListResult>) invoke(new Object[] {partNumber, partType, partFrom, includeID, excludeID, salesman, status, productCode, commodityCode, project, dateType, fromDate, toDate, currency, salesCode, accountNumber, companyUnit, Boolean.valueOf(hold), state, territory, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, boolean.class, String.class, String.class, int.class, int.class});
	}

	/**
	 * The Date overload, with an extra Map at index 20 declared Map.class and paging at 21 and 22.
	 * The matching count and findSoTotalByDateResults take the same first twenty-one values.
	 */
	public Collection<SalesOrderItemListResult> findSalesOrderItemsByDate(String partNumber, String partType, String partFrom, String includeID, String excludeID, String salesman, String status, String productCode, String commodityCode, String project, String dateType, Date fromDate, Date toDate, String currency, String salesCode, String accountNumber, String companyUnit, boolean hold, String state, String territory, Map map, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<SalesOrderItemListResult>) invoke(new Object[] {partNumber, partType, partFrom, includeID, excludeID, salesman, status, productCode, commodityCode, project, dateType, fromDate, toDate, currency, salesCode, accountNumber, companyUnit, Boolean.valueOf(hold), state, territory, map, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, Date.class, Date.class, String.class, String.class, String.class, String.class, boolean.class, String.class, String.class, Map.class, int.class, int.class});
	}

	/**
	 * Twenty values with no hold flag. relatedDoc replaces commodityCode at index 9 compared with
	 * the ...ByDate methods, and the Dates sit at 11 and 12. The cast is raw.
	 */
	public Collection<SalesOrderItemListResult> findSalesOrderItemsByDates(String partNumber, String partType, String partFrom, String includeID, String excludeID, String salesman, String status, String productCode, String project, String relatedDoc, String dateType, Date fromDate, Date toDate, String currency, String salesCode, String accountNumber, String companyUnit, String state, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection) invoke(new Object[] {partNumber, partType, partFrom, includeID, excludeID, salesman, status, productCode, project, relatedDoc, dateType, fromDate, toDate, currency, salesCode, accountNumber, companyUnit, state, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, Date.class, Date.class, String.class, String.class, String.class, String.class, String.class, int.class, int.class});
	}

	/**
	 * Same as the overload above but adds boxed hold at index 17 and territory at 19, so the
	 * arrays grow to twenty-two.
	 */
	public Collection<SalesOrderItemListResult> findSalesOrderItemsByDates(String partNumber, String partType, String partFrom, String includeID, String excludeID, String salesman, String status, String productCode, String project, String relatedDoc, String dateType, Date fromDate, Date toDate, String currency, String salesCode, String accountNumber, String companyUnit, boolean hold, String state, String territory, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection) invoke(new Object[] {partNumber, partType, partFrom, includeID, excludeID, salesman, status, productCode, project, relatedDoc, dateType, fromDate, toDate, currency, salesCode, accountNumber, companyUnit, Boolean.valueOf(hold), state, territory, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, Date.class, Date.class, String.class, String.class, String.class, String.class, boolean.class, String.class, String.class, int.class, int.class});
	}

	/**
	 * Paged by one input String; getSalesOrderItemsCountBySalesman takes the same input.
	 */
	public Collection<SalesOrderItemListResult> findSalesOrderItemsBySalesman(String input, int index, int pagesize) throws ServerActionException {
		return (Collection<SalesOrderItemListResult>) invoke(new Object[] {input, Integer.valueOf(index), Integer.valueOf(pagesize)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Paged by status; the int-returning getSalesOrderItemsCost takes the same status.
	 */
	public Collection<SalesOrderItemListResult> findSalesOrderItemsCost(String status, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<SalesOrderItemListResult>) invoke(new Object[] {status, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Elements are typed SalesOrderVO, not a list-result type. The Strings come first, Dates at 2
	 * and 3, then paging.
	 */
	public Collection<SalesOrderVO> findSalesOrderItemsWithoutInvoice(String id, String currency, Date dateFrom, Date dateTo, int firstResult, int maxResults) throws ServerActionException {
		return (Collection<SalesOrderVO>) invoke(new Object[] {id, currency, dateFrom, dateTo, Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {String.class, String.class, Date.class, Date.class, int.class, int.class});
	}

	/**
	 * Paged by customer PO; getSalesOrdersByPoNumberCount counts it.
	 */
	public Collection<SalesOrderListResult> findSalesOrdersByPoNumber(String customerPo, int firstIndex, int noOfrows) throws ServerActionException {
		return (Collection<SalesOrderListResult>) invoke(new Object[] {customerPo, Integer.valueOf(firstIndex), Integer.valueOf(noOfrows)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Paged; getSalesOrdersBySoNumberCount counts it.
	 */
	public Collection<SalesOrderListResult> findSalesOrdersBySoNumber(String input, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<SalesOrderListResult>) invoke(new Object[] {input, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Paged via findAllObjects; getSalesOrdersWithoutItemCount gives the total.
	 */
	public Collection<SalesOrderListResult> findSalesOrdersWithoutItem(int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<SalesOrderListResult>) findAllObjects(firstIndex, maxLength);
	}

	/**
	 * Paged; getSalesmanCountById counts it.
	 */
	public Collection<SalesmanVO> findSalesmanById(String input, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<SalesmanVO>) invoke(new Object[] {input, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Paged; getSalesmanCountByLastName counts it.
	 */
	public Collection<SalesmanVO> findSalesmanByLastName(String input, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<SalesmanVO>) invoke(new Object[] {input, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Same twenty-one filters as the Date and Map findSalesOrderItemsByDate, without paging, so
	 * the totals cover the full filtered set.
	 */
	public Collection<TotalByDateResult> findSoTotalByDateResults(String partNumber, String partType, String partFrom, String includeID, String excludeID, String salesman, String status, String productCode, String commodityCode, String project, String dateType, Date fromDate, Date toDate, String currency, String salesCode, String accountNumber, String companyUnit, boolean hold, String state, String territory, Map map) throws ServerActionException {
		return (Collection<TotalByDateResult>) invoke(new Object[] {partNumber, partType, partFrom, includeID, excludeID, salesman, status, productCode, commodityCode, project, dateType, fromDate, toDate, currency, salesCode, accountNumber, companyUnit, Boolean.valueOf(hold), state, territory, map}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, Date.class, Date.class, String.class, String.class, String.class, String.class, boolean.class, String.class, String.class, Map.class});
	}

	/**
	 * No arguments; the bare invoke() reply is cast with an unchecked element type.
	 */
	public Collection<BB2DoubleString> getAllCatalogsId() throws ServerActionException {
		return (Collection<BB2DoubleString>) invoke();
	}

	/**
	 * Total for findAllContracts via getAllCount, which is given no filters.
	 */
	public int getAllContractsCount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * Total for findAllDueRma via getAllCount.
	 */
	public int getAllDueRmaCount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * The no-argument overload uses bare invoke(), while the String overload below packs the text.
	 * The reply is cast to Money in both.
	 */
	public Money getAllDueSalesOrdersTotalMoneyValue() throws ServerActionException {
		return (Money) invoke();
	}

	/**
	 * Search-text overload: one String with String.class, and the reply is cast to Money.
	 */
	public Money getAllDueSalesOrdersTotalMoneyValue(String searchText) throws ServerActionException {
		return (Money) invoke(new Object[] {searchText}, new Class[] {String.class});
	}

	/**
	 * Total for findAllIncoterms via getAllCount.
	 */
	public int getAllIncotermsCount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * No-argument overload using bare invoke(), cast to Money.
	 */
	public Money getAllOpenSalesOrdersTotalMoneyValue() throws ServerActionException {
		return (Money) invoke();
	}

	/**
	 * String overload of the open-orders total, cast to Money.
	 */
	public Money getAllOpenSalesOrdersTotalMoneyValue(String searchText) throws ServerActionException {
		return (Money) invoke(new Object[] {searchText}, new Class[] {String.class});
	}

	/**
	 * getAllCount total. It takes no includeHold flag, unlike findAllOpenSoItems.
	 */
	public int getAllOpenSoItemsCount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * The reply is cast to Integer and unboxed with intValue(), so a null reply throws
	 * NullPointerException here.
	 */
	public int getAllOpenSoItemsCountByAddressId(String customerId) throws ServerActionException {
		return ((Integer) invoke(new Object[] {customerId}, new Class[] {String.class})).intValue();
	}

	/**
	 * Two Strings in, Integer unboxed out, with the same null rule as the other counts.
	 */
	public int getAllOpenSoItemsCountByAddressIdandShipVia(String customerId, String shipVia) throws ServerActionException {
		return ((Integer) invoke(new Object[] {customerId, shipVia}, new Class[] {String.class, String.class})).intValue();
	}

	/**
	 * Uses bare invoke() and unboxes the reply, rather than getAllCount as the other unfiltered
	 * totals do.
	 */
	public int getAllPartdiscount() throws ServerActionException {
		return ((Integer) invoke()).intValue();
	}

	/**
	 * Count partner of findAllPastDueSoItemsByAddressId; a null reply fails on intValue().
	 */
	public int getAllPastDueSoItemsCountByAddressId(String searchText) throws ServerActionException {
		return ((Integer) invoke(new Object[] {searchText}, new Class[] {String.class})).intValue();
	}

	/**
	 * getAllCount total for findAllPastedQuotes.
	 */
	public int getAllPastedQuotesCount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * getAllCount total for findAllRMAReviews.
	 */
	public int getAllRMAReviewsCount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * Same three filters as findAllSOItemsCanShip. The Integer reply is unboxed.
	 */
	public int getAllSOItemsCanShipCount(String partFrom, Date dateFrom, Date dateTo) throws ServerActionException {
		return ((Integer) invoke(new Object[] {partFrom, dateFrom, dateTo}, new Class[] {String.class, Date.class, Date.class})).intValue();
	}

	/**
	 * getAllCount total for findAllSalesOrderControl.
	 */
	public int getAllSalesOrderControlCount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * Unboxes the Integer reply for one id.
	 */
	public int getAllSalesOrdersCountByAddressId(String id) throws ServerActionException {
		return ((Integer) invoke(new Object[] {id}, new Class[] {String.class})).intValue();
	}

	/**
	 * Seven values, with activeOnly boxed at index 6, matching the find method's filter part.
	 */
	public int getAvailablePartsForCGCustomerCount(String customerID, String partFrom, String partTo, String commodityCode, String description, String productCode, boolean activeOnly) throws ServerActionException {
		return ((Integer) invoke(new Object[] {customerID, partFrom, partTo, commodityCode, description, productCode, Boolean.valueOf(activeOnly)}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, boolean.class})).intValue();
	}

	/**
	 * Five String filters, matching findAvailablePartsToSalesCatalog.
	 */
	public int getAvailablePartsToSalesCatalogCount(String partFrom, String partTo, String commodityCode, String description, String productCode) throws ServerActionException {
		return ((Integer) invoke(new Object[] {partFrom, partTo, commodityCode, description, productCode}, new Class[] {String.class, String.class, String.class, String.class, String.class})).intValue();
	}

	/**
	 * One id in, unboxed count out.
	 */
	public int getAvailableSGPartRulesByCustomerIdCount(String id) throws ServerActionException {
		return ((Integer) invoke(new Object[] {id}, new Class[] {String.class})).intValue();
	}

	/**
	 * getAllCount total for findCancelledQuoteItem.
	 */
	public int getCancelledQuoteItemCount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * getAllCount total for findCancelledRmaItems.
	 */
	public int getCancelledRmaItemsCount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * Single catalog cast to CatalogVO. A null reply passes through.
	 */
	public CatalogVO getCatalog(String catalogID) throws ServerActionException {
		return (CatalogVO) invoke(new Object[] {catalogID}, new Class[] {String.class});
	}

	/**
	 * Two String filters, matching findCatalogs.
	 */
	public int getCatalogsCount(String catalogID, String description) throws ServerActionException {
		return ((Integer) invoke(new Object[] {catalogID, description}, new Class[] {String.class, String.class})).intValue();
	}

	/**
	 * getAllCount total for findCheckList.
	 */
	public int getCheckListCount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * Unboxed count for one contract number.
	 */
	public int getContractCustomersCountByContractNumber(String contractNumber) throws ServerActionException {
		return ((Integer) invoke(new Object[] {contractNumber}, new Class[] {String.class})).intValue();
	}

	/**
	 * Unboxed count for one contract number.
	 */
	public int getContractItemsCountByContractNumber(String contractNumber) throws ServerActionException {
		return ((Integer) invoke(new Object[] {contractNumber}, new Class[] {String.class})).intValue();
	}

	/**
	 * Cast to ContractPriceVO.
	 */
	public ContractPriceVO getContractPriceById(String cpNumber) throws ServerActionException {
		return (ContractPriceVO) invoke(new Object[] {cpNumber}, new Class[] {String.class});
	}

	/**
	 * Keyed by ContractPriceItemPK, cast to ContractPriceItemVO.
	 */
	public ContractPriceItemVO getContractPriceItem(ContractPriceItemPK pk) throws ServerActionException {
		return (ContractPriceItemVO) invoke(new Object[] {pk}, new Class[] {ContractPriceItemPK.class});
	}

	/**
	 * Unboxed count for one id.
	 */
	public int getContractsByAddressIdCount(String id) throws ServerActionException {
		return ((Integer) invoke(new Object[] {id}, new Class[] {String.class})).intValue();
	}

	/**
	 * Same ten filters as the paged list and its count, returning one OntimeDeliveryRateResult
	 * instead of rows. Day counts are boxed at 4 and 5.
	 */
	public OntimeDeliveryRateResult getCustomerOnTimeDeliveryRate(String addressId, Date from, Date to, String dateType, int delayDays, int beforeDays, String salesman, String partNumber, String partType, String incoterm) throws ServerActionException {
		return (OntimeDeliveryRateResult) invoke(new Object[] {addressId, from, to, dateType, Integer.valueOf(delayDays), Integer.valueOf(beforeDays), salesman, partNumber, partType, incoterm}, new Class[] {String.class, Date.class, Date.class, String.class, int.class, int.class, String.class, String.class, String.class, String.class});
	}

	/**
	 * Same ten values as getCustomerOnTimeDeliveryRate, but the reply is an Integer unboxed to
	 * int.
	 */
	public int getCustomerOnTimeDeliveryRateCountByCustomerId(String addressId, Date from, Date to, String dateType, int delayDays, int beforeDays, String salesman, String partNumber, String partType, String incoterm) throws ServerActionException {
		return ((Integer) invoke(new Object[] {addressId, from, to, dateType, Integer.valueOf(delayDays), Integer.valueOf(beforeDays), salesman, partNumber, partType, incoterm}, new Class[] {String.class, Date.class, Date.class, String.class, int.class, int.class, String.class, String.class, String.class, String.class})).intValue();
	}

	/**
	 * Despite returning int, this is the count for the paged find of the same name. A null reply
	 * throws on intValue().
	 */
	public int getDueSalesOrderItemCustomerTotalResultsByCustomerId(String searchText) throws ServerActionException {
		return ((Integer) invoke(new Object[] {searchText}, new Class[] {String.class})).intValue();
	}

	/**
	 * Unboxed count for one id.
	 */
	public int getDueSalesOrdersCountByAddressId(String id) throws ServerActionException {
		return ((Integer) invoke(new Object[] {id}, new Class[] {String.class})).intValue();
	}

	/**
	 * String then two Dates, and the reply is cast to Money. getDueSoItemsCountByDateType takes
	 * the same three filters.
	 */
	public Money getDueSalesOrdersTotalMoneyValueByDate(String dateType, Date fromDate, Date toDate) throws ServerActionException {
		return (Money) invoke(new Object[] {dateType, fromDate, toDate}, new Class[] {String.class, Date.class, Date.class});
	}

	/**
	 * Four String filters, unboxed.
	 */
	public int getDueShortageSalesOrderItemsCount(String customerId, String salesman, String partNumber, String partType) throws ServerActionException {
		return ((Integer) invoke(new Object[] {customerId, salesman, partNumber, partType}, new Class[] {String.class, String.class, String.class, String.class})).intValue();
	}

	/**
	 * Same three filters as findDueSoItemsByDateType, unboxed.
	 */
	public int getDueSoItemsCountByDateType(String dateType, Date fromDate, Date toDate) throws ServerActionException {
		return ((Integer) invoke(new Object[] {dateType, fromDate, toDate}, new Class[] {String.class, Date.class, Date.class})).intValue();
	}

	/**
	 * Cast to IncotermVO.
	 */
	public IncotermVO getIncotermById(String id) throws ServerActionException {
		return (IncotermVO) invoke(new Object[] {id}, new Class[] {String.class});
	}

	/**
	 * The reply is cast to BigDecimal[]. How many entries it holds and what each means is set by
	 * the reply, so callers must check the length before indexing.
	 */
	public BigDecimal[] getInitDefaultPricePerUnit(BB2Part bB2Part, String salesOrderNumber) throws ServerActionException {
		return (BigDecimal[]) invoke(new Object[] {bB2Part, salesOrderNumber}, new Class[] {BB2Part.class, String.class});
	}

	/**
	 * Eight values with the two boxed ints at 2 and 3. The reply must be a LinkedHashMap, not
	 * another Map, so iteration follows its insertion order.
	 */
	public LinkedHashMap<Date,OntimeDeliveryRateResult> getLast12MonthOntimeDeliveryRate(String addressID, String dateType, int overDueDays, int advanceDays, String salesman, String partNumber, String partType, String incoterm) throws ServerActionException {
		return (LinkedHashMap<Date,OntimeDeliveryRateResult>) invoke(new Object[] {addressID, dateType, Integer.valueOf(overDueDays), Integer.valueOf(advanceDays), salesman, partNumber, partType, incoterm}, new Class[] {String.class, String.class, int.class, int.class, String.class, String.class, String.class, String.class});
	}

	/**
	 * Four filters, Integer unboxed.
	 */
	public int getMonthSOByCustomerCount(Date fromDate, Date toDate, String soStatus, String customerId) throws ServerActionException {
		return ((Integer) invoke(new Object[] {fromDate, toDate, soStatus, customerId}, new Class[] {Date.class, Date.class, String.class, String.class})).intValue();
	}

	/**
	 * Same four filters as the count, and the reply is cast to Map<String,BigDecimal> without
	 * element checks.
	 */
	public Map<String,BigDecimal> getMonthSOByCustomerSum(Date fromDate, Date toDate, String soStatus, String customerId) throws ServerActionException {
		return (Map<String,BigDecimal>) invoke(new Object[] {fromDate, toDate, soStatus, customerId}, new Class[] {Date.class, Date.class, String.class, String.class});
	}

	/**
	 * Unboxed count for one input.
	 */
	public int getNeedQuoteSGCustRequestForQuoteListResultsCount(String input) throws ServerActionException {
		return ((Integer) invoke(new Object[] {input}, new Class[] {String.class})).intValue();
	}

	/**
	 * Unboxed count for one input.
	 */
	public int getOpenNotReviewedSalesOrdersCount(String input) throws ServerActionException {
		return ((Integer) invoke(new Object[] {input}, new Class[] {String.class})).intValue();
	}

	/**
	 * Keyed by PartPK, unboxed.
	 */
	public int getOpenQuoteItemCountByPartPk(PartPK partPk) throws ServerActionException {
		return ((Integer) invoke(new Object[] {partPk}, new Class[] {PartPK.class})).intValue();
	}

	/**
	 * Unboxed count for one id.
	 */
	public int getOpenQuotesCountByAddressId(String id) throws ServerActionException {
		return ((Integer) invoke(new Object[] {id}, new Class[] {String.class})).intValue();
	}

	/**
	 * Unboxed count for one input.
	 */
	public int getOpenRMAsCount(String input) throws ServerActionException {
		return ((Integer) invoke(new Object[] {input}, new Class[] {String.class})).intValue();
	}

	/**
	 * Keyed by PartPK, unboxed.
	 */
	public int getOpenRMAsCountByPartPk(PartPK partPk) throws ServerActionException {
		return ((Integer) invoke(new Object[] {partPk}, new Class[] {PartPK.class})).intValue();
	}

	/**
	 * Unboxed count for one search text.
	 */
	public int getOpenRRMAListResultByIdCount(String searchText) throws ServerActionException {
		return ((Integer) invoke(new Object[] {searchText}, new Class[] {String.class})).intValue();
	}

	/**
	 * Unboxed count for one customer id.
	 */
	public int getOpenRmaByCustomerIdCount(String customerId) throws ServerActionException {
		return ((Integer) invoke(new Object[] {customerId}, new Class[] {String.class})).intValue();
	}

	/**
	 * getAllCount total for findOpenSGCustomerServiceRequests.
	 */
	public int getOpenSGCustomerServiceRequestsCount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * Keyed by PartPK, unboxed.
	 */
	public int getOpenSaleOrderItemByPartPkCount(PartPK partPk) throws ServerActionException {
		return ((Integer) invoke(new Object[] {partPk}, new Class[] {PartPK.class})).intValue();
	}

	/**
	 * Count for the paged find of the same name, despite the get prefix.
	 */
	public int getOpenSalesOrderItemCustomerTotalResultsByCustomerId(String customerId) throws ServerActionException {
		return ((Integer) invoke(new Object[] {customerId}, new Class[] {String.class})).intValue();
	}

	/**
	 * Unboxed count for one input.
	 */
	public int getOpenSalesOrderWithPrepayCount(String input) throws ServerActionException {
		return ((Integer) invoke(new Object[] {input}, new Class[] {String.class})).intValue();
	}

	/**
	 * Unboxed count for one input.
	 */
	public int getOpenSalesOrdersForShippingCountBySoNumber(String input) throws ServerActionException {
		return ((Integer) invoke(new Object[] {input}, new Class[] {String.class})).intValue();
	}

	/**
	 * Five String filters, unboxed.
	 */
	public int getOpenShipViaSalesOrderItemsCount(String customerId, String salesman, String partNumber, String partType, String shipVia) throws ServerActionException {
		return ((Integer) invoke(new Object[] {customerId, salesman, partNumber, partType, shipVia}, new Class[] {String.class, String.class, String.class, String.class, String.class})).intValue();
	}

	/**
	 * Four String filters, unboxed.
	 */
	public int getOpenShortageSalesOrderItemsCount(String customerId, String salesman, String partNumber, String partType) throws ServerActionException {
		return ((Integer) invoke(new Object[] {customerId, salesman, partNumber, partType}, new Class[] {String.class, String.class, String.class, String.class})).intValue();
	}

	/**
	 * Raw Collection keyed by catalog id, with no paging.
	 */
	public Collection getPartCatalogs(String catalogID) throws ServerActionException {
		return (Collection) invoke(new Object[] {catalogID}, new Class[] {String.class});
	}

	/**
	 * Keyed by PartDiscountPK, cast to PartDiscountVO.
	 */
	public PartDiscountVO getPartDiscountVOByPk(PartDiscountPK pk) throws ServerActionException {
		return (PartDiscountVO) invoke(new Object[] {pk}, new Class[] {PartDiscountPK.class});
	}

	/**
	 * getAllCount total for findPendingSGCustomerServiceRequests.
	 */
	public int getPendingSGCustomerServiceRequestsCount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * Single project cast to ProjectVO.
	 */
	public ProjectVO getProjectByID(String id) throws ServerActionException {
		return (ProjectVO) invoke(new Object[] {id}, new Class[] {String.class});
	}

	/**
	 * Unboxed count for findProjectById's search text.
	 */
	public int getProjectByIdCount(String searchText) throws ServerActionException {
		return ((Integer) invoke(new Object[] {searchText}, new Class[] {String.class})).intValue();
	}

	/**
	 * Cast to QuoteBoilerplateVO.
	 */
	public QuoteBoilerplateVO getQuoteBPByPk(String id) throws ServerActionException {
		return (QuoteBoilerplateVO) invoke(new Object[] {id}, new Class[] {String.class});
	}

	/**
	 * Unboxed count for one search text.
	 */
	public int getQuoteBPCountByBPId(String searchText) throws ServerActionException {
		return ((Integer) invoke(new Object[] {searchText}, new Class[] {String.class})).intValue();
	}

	/**
	 * Cast to QuoteVO. isQuoteExist answers only whether the number exists.
	 */
	public QuoteVO getQuoteById(String quoteNumber) throws ServerActionException {
		return (QuoteVO) invoke(new Object[] {quoteNumber}, new Class[] {String.class});
	}

	/**
	 * Returns an int count for the like-search, not a quote.
	 */
	public int getQuoteByQuoteNumberLike(String input) throws ServerActionException {
		return ((Integer) invoke(new Object[] {input}, new Class[] {String.class})).intValue();
	}

	/**
	 * Eleven filters in the same order as findQuoteItemByDate, unboxed.
	 */
	public int getQuoteItemCountByDate(PartPK partPk, String qtNumber, String customerRFQNumber, String customerID, String includeIDs, String excludeIDs, String salesman, Date fromDate, Date toDate, String status, String currency) throws ServerActionException {
		return ((Integer) invoke(new Object[] {partPk, qtNumber, customerRFQNumber, customerID, includeIDs, excludeIDs, salesman, fromDate, toDate, status, currency}, new Class[] {PartPK.class, String.class, String.class, String.class, String.class, String.class, String.class, Date.class, Date.class, String.class, String.class})).intValue();
	}

	/**
	 * Keyed by PartPK, unboxed.
	 */
	public int getQuoteItemCountByPartPK(PartPK pk) throws ServerActionException {
		return ((Integer) invoke(new Object[] {pk}, new Class[] {PartPK.class})).intValue();
	}

	/**
	 * Three String filters, unboxed.
	 */
	public int getQuoteedSGCustRequestForQuoteListResultsCount(String customerEmail, String customerContact, String companyName) throws ServerActionException {
		return ((Integer) invoke(new Object[] {customerEmail, customerContact, companyName}, new Class[] {String.class, String.class, String.class})).intValue();
	}

	/**
	 * Unboxed count for one id.
	 */
	public int getQuotesCountByAddressId(String id) throws ServerActionException {
		return ((Integer) invoke(new Object[] {id}, new Class[] {String.class})).intValue();
	}

	/**
	 * Keyed by employee id, cast to RMAReviewVO.
	 */
	public RMAReviewVO getRMAReview(String employeeID) throws ServerActionException {
		return (RMAReviewVO) invoke(new Object[] {employeeID}, new Class[] {String.class});
	}

	/**
	 * Unboxed count for one input.
	 */
	public int getRMAsCountByInvoiceNumber(String input) throws ServerActionException {
		return ((Integer) invoke(new Object[] {input}, new Class[] {String.class})).intValue();
	}

	/**
	 * Keyed by PartPK, unboxed.
	 */
	public int getRMAsCountByPartPk(PartPK partPk) throws ServerActionException {
		return ((Integer) invoke(new Object[] {partPk}, new Class[] {PartPK.class})).intValue();
	}

	/**
	 * Unboxed count for one search string.
	 */
	public int getRMAsCountByRmaNumber(String searchString) throws ServerActionException {
		return ((Integer) invoke(new Object[] {searchString}, new Class[] {String.class})).intValue();
	}

	/**
	 * Unboxed count for one input.
	 */
	public int getRMAsCountBySoNumber(String input) throws ServerActionException {
		return ((Integer) invoke(new Object[] {input}, new Class[] {String.class})).intValue();
	}

	/**
	 * Cast to RequestForRMAVO, the type reviewRrma takes.
	 */
	public RequestForRMAVO getRRMAById(String rrmaNumber) throws ServerActionException {
		return (RequestForRMAVO) invoke(new Object[] {rrmaNumber}, new Class[] {String.class});
	}

	/**
	 * Eleven values with the boolean dateType at index 8, unboxed.
	 */
	public int getRRMAItemListResultCount(PartPK partPK, String crtvNumber, String crtvItemNumber, String customerId, String salesman, String status, String accountNumber, String companyUnit, boolean dateType, Date fromDate, Date toDate) throws ServerActionException {
		return ((Integer) invoke(new Object[] {partPK, crtvNumber, crtvItemNumber, customerId, salesman, status, accountNumber, companyUnit, Boolean.valueOf(dateType), fromDate, toDate}, new Class[] {PartPK.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, boolean.class, Date.class, Date.class})).intValue();
	}

	/**
	 * Two Strings, unboxed.
	 */
	public int getRRMAListResultByIdAndStatusCount(String searchText, String status) throws ServerActionException {
		return ((Integer) invoke(new Object[] {searchText, status}, new Class[] {String.class, String.class})).intValue();
	}

	/**
	 * Seven Strings, unboxed.
	 */
	public int getRRMAListResultCount(String crtvNumber, String status, String project, String requester, String sONumber, String invoiceNumber, String customerID) throws ServerActionException {
		return ((Integer) invoke(new Object[] {crtvNumber, status, project, requester, sONumber, invoiceNumber, customerID}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, String.class})).intValue();
	}

	/**
	 * getAllCount total for findRmaCheckList.
	 */
	public int getRmaCheckListCount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * Keyed by PartPK, unboxed.
	 */
	public int getRmaItemByPartPkCount(PartPK pk) throws ServerActionException {
		return ((Integer) invoke(new Object[] {pk}, new Class[] {PartPK.class})).intValue();
	}

	/**
	 * Unboxed count for one input.
	 */
	public int getRmaItemCountByCustomerIdLike(String input) throws ServerActionException {
		return ((Integer) invoke(new Object[] {input}, new Class[] {String.class})).intValue();
	}

	/**
	 * Twelve values with the boolean dateType at index 9, matching the find's filter part.
	 */
	public int getRmaItemsCountByDate(PartPK partPk, String rmaNumber, String rmaItemNumber, String customerID, String salesman, String ncr, String status, String accountNumber, String companyUnit, boolean dateType, Date from, Date to) throws ServerActionException {
		return ((Integer) invoke(new Object[] {partPk, rmaNumber, rmaItemNumber, customerID, salesman, ncr, status, accountNumber, companyUnit, Boolean.valueOf(dateType), from, to}, new Class[] {PartPK.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, boolean.class, Date.class, Date.class})).intValue();
	}

	/**
	 * Raw Collection for one order number.
	 */
	public Collection getRmaReceiverBySoNumber(String salesOrderNumber) throws ServerActionException {
		return (Collection) invoke(new Object[] {salesOrderNumber}, new Class[] {String.class});
	}

	/**
	 * Cast to SGCustRequestForQuoteResult.
	 */
	public SGCustRequestForQuoteResult getSGCustRequestForQuoteResult(String crfqNumber) throws ServerActionException {
		return (SGCustRequestForQuoteResult) invoke(new Object[] {crfqNumber}, new Class[] {String.class});
	}

	/**
	 * Cast to SGCustomerServiceRequestVO.
	 */
	public SGCustomerServiceRequestVO getSGCustomerServiceRequest(String csrNumber) throws ServerActionException {
		return (SGCustomerServiceRequestVO) invoke(new Object[] {csrNumber}, new Class[] {String.class});
	}

	/**
	 * Nine filters with the Dates at 7 and 8, unboxed.
	 */
	public int getSGCustomerServiceRequestsCountByDate(String cSRNumber, String custID, String partNumber, String sONumber, String serial, String status, String cSINumber, Date dateFrom, Date dateTO) throws ServerActionException {
		return ((Integer) invoke(new Object[] {cSRNumber, custID, partNumber, sONumber, serial, status, cSINumber, dateFrom, dateTO}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, String.class, Date.class, Date.class})).intValue();
	}

	/**
	 * Unboxed count for one id.
	 */
	public int getSGPartCatalogCountByCustomerID(String id) throws ServerActionException {
		return ((Integer) invoke(new Object[] {id}, new Class[] {String.class})).intValue();
	}

	/**
	 * Unboxed count for one rule id.
	 */
	public int getSGPartCatalogCountByPartRuleId(String ruleId) throws ServerActionException {
		return ((Integer) invoke(new Object[] {ruleId}, new Class[] {String.class})).intValue();
	}

	/**
	 * Raw Collection for one catalog id, with no paging.
	 */
	public Collection getSGPartCatalogResults(String catalogID) throws ServerActionException {
		return (Collection) invoke(new Object[] {catalogID}, new Class[] {String.class});
	}

	/**
	 * Two Strings, unboxed.
	 */
	public int getSGPartCatalogResultsCount(String catalog, String pn) throws ServerActionException {
		return ((Integer) invoke(new Object[] {catalog, pn}, new Class[] {String.class, String.class})).intValue();
	}

	/**
	 * The reply is cast to a raw ArrayList, so a reply that is another Collection type fails.
	 */
	public ArrayList getSGPartCatalogResultsNotforCustomerID(String custID, String catalogID) throws ServerActionException {
		return (ArrayList) invoke(new Object[] {custID, catalogID}, new Class[] {String.class, String.class});
	}

	/**
	 * Two-String overload without paging.
	 */
	public Collection<SGPartCatalogResult> getSGPartCatalogResultsforCustomerID(String custID, String catalogID) throws ServerActionException {
		return (Collection<SGPartCatalogResult>) invoke(new Object[] {custID, catalogID}, new Class[] {String.class, String.class});
	}

	/**
	 * Paged overload with a single id. Overloading separates it from the two-String form by arity.
	 */
	public Collection<SGPartCatalogResult> getSGPartCatalogResultsforCustomerID(String id, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<SGPartCatalogResult>) invoke(new Object[] {id, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Two Strings, unboxed.
	 */
	public int getSGPartCatalogResultsforCustomerIDByPartCount(String catalog, String partNumber) throws ServerActionException {
		return ((Integer) invoke(new Object[] {catalog, partNumber}, new Class[] {String.class, String.class})).intValue();
	}

	/**
	 * Two Strings, unboxed.
	 */
	public int getSGPartCatalogResultsforCustomerIDCount(String custID, String catalog) throws ServerActionException {
		return ((Integer) invoke(new Object[] {custID, catalog}, new Class[] {String.class, String.class})).intValue();
	}

	/**
	 * Cast to SGPartRuleVO.
	 */
	public SGPartRuleVO getSGPartRuleVOById(String ruleId) throws ServerActionException {
		return (SGPartRuleVO) invoke(new Object[] {ruleId}, new Class[] {String.class});
	}

	/**
	 * Unboxed count for one id.
	 */
	public int getSGPartRulesByCustomerIdCount(String id) throws ServerActionException {
		return ((Integer) invoke(new Object[] {id}, new Class[] {String.class})).intValue();
	}

	/**
	 * Unboxed count for one rule number.
	 */
	public int getSGPartRulesCount(String ruleNumber) throws ServerActionException {
		return ((Integer) invoke(new Object[] {ruleNumber}, new Class[] {String.class})).intValue();
	}

	/**
	 * int key boxed with Integer.valueOf and typed int.class, cast to SGSaleItemVO.
	 */
	public SGSaleItemVO getSGSaleItem(int ii) throws ServerActionException {
		return (SGSaleItemVO) invoke(new Object[] {Integer.valueOf(ii)}, new Class[] {int.class});
	}

	/**
	 * Six String filters, unboxed.
	 */
	public int getSGSaleItemsCount(String custID, String salesOrderNumber, String custPONumber, String partNumber, String partType, String serialNumber) throws ServerActionException {
		return ((Integer) invoke(new Object[] {custID, salesOrderNumber, custPONumber, partNumber, partType, serialNumber}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class})).intValue();
	}

	/**
	 * Raw Collection for one order number.
	 */
	public Collection getSOShipperItemListResultsOfSalesOrder(String salesOrderNumber) throws ServerActionException {
		return (Collection) invoke(new Object[] {salesOrderNumber}, new Class[] {String.class});
	}

	/**
	 * Raw Collection for one address id.
	 */
	public Collection getSalesCodeByAddressId(String addressID) throws ServerActionException {
		return (Collection) invoke(new Object[] {addressID}, new Class[] {String.class});
	}

	/**
	 * Cast to SalesCodeVO.
	 */
	public SalesCodeVO getSalesCodeByPk(String salesCodeId) throws ServerActionException {
		return (SalesCodeVO) invoke(new Object[] {salesCodeId}, new Class[] {String.class});
	}

	/**
	 * Five filters, the last a BigDecimal, unboxed.
	 */
	public int getSalesCodeCountById(String salesCodeId, String salesCodeName, String addressId, String employeeId, BigDecimal commission) throws ServerActionException {
		return ((Integer) invoke(new Object[] {salesCodeId, salesCodeName, addressId, employeeId, commission}, new Class[] {String.class, String.class, String.class, String.class, BigDecimal.class})).intValue();
	}

	/**
	 * Void: any reply is discarded, so the call's effect is only what happens on the other side.
	 */
	public void getSalesCodeCustomerByAddressIds(List addressIds) throws ServerActionException {
		invoke(new Object[] {addressIds}, new Class[] {List.class});
	}

	/**
	 * Cast to BigDecimal. A null reply passes through.
	 */
	public BigDecimal getSalesOrderArPrepayApply(String salesOrderNumber) throws ServerActionException {
		return (BigDecimal) invoke(new Object[] {salesOrderNumber}, new Class[] {String.class});
	}

	/**
	 * Cast to BigDecimal, like getSalesOrderArPrepayApply.
	 */
	public BigDecimal getSalesOrderArPrepayPaid(String salesOrderNumber) throws ServerActionException {
		return (BigDecimal) invoke(new Object[] {salesOrderNumber}, new Class[] {String.class});
	}

	/**
	 * Cast to SalesOrderBoilerplateVO.
	 */
	public SalesOrderBoilerplateVO getSalesOrderBPByPk(String sOBoilerPlateID) throws ServerActionException {
		return (SalesOrderBoilerplateVO) invoke(new Object[] {sOBoilerPlateID}, new Class[] {String.class});
	}

	/**
	 * Unboxed count for one search text.
	 */
	public int getSalesOrderBPCountByBPId(String searchText) throws ServerActionException {
		return ((Integer) invoke(new Object[] {searchText}, new Class[] {String.class})).intValue();
	}

	/**
	 * Cast to SalesOrderVO.
	 */
	public SalesOrderVO getSalesOrderById(String soNumber) throws ServerActionException {
		return (SalesOrderVO) invoke(new Object[] {soNumber}, new Class[] {String.class});
	}

	/**
	 * Same shape as getSalesOrderById but a separate call, so the two can return different
	 * contents.
	 */
	public SalesOrderVO getSalesOrderByIdForPrintSOLabel(String soNumber) throws ServerActionException {
		return (SalesOrderVO) invoke(new Object[] {soNumber}, new Class[] {String.class});
	}

	/**
	 * Cast to SalesOrderReviewVO.
	 */
	public SalesOrderReviewVO getSalesOrderControlByEmployeeId(String employeeId) throws ServerActionException {
		return (SalesOrderReviewVO) invoke(new Object[] {employeeId}, new Class[] {String.class});
	}

	/**
	 * Keyed by PartPK, unboxed.
	 */
	public int getSalesOrderItemByPartPkCount(PartPK partPk) throws ServerActionException {
		return ((Integer) invoke(new Object[] {partPk}, new Class[] {PartPK.class})).intValue();
	}

	/**
	 * Keyed by SalesOrderItemPK, cast to SalesOrderItemVO.
	 */
	public SalesOrderItemVO getSalesOrderItemByPk(SalesOrderItemPK pk) throws ServerActionException {
		return (SalesOrderItemVO) invoke(new Object[] {pk}, new Class[] {SalesOrderItemPK.class});
	}

	/**
	 * Cast to SalesOrderItemCostResult.
	 */
	public SalesOrderItemCostResult getSalesOrderItemCostResult(String status) throws ServerActionException {
		return (SalesOrderItemCostResult) invoke(new Object[] {status}, new Class[] {String.class});
	}

	/**
	 * Six filters with the Dates at 4 and 5, unboxed.
	 */
	public int getSalesOrderItemGroupByPartCount(String partNumber, String partType, String status, String dateType, Date fromDate, Date toDate) throws ServerActionException {
		return ((Integer) invoke(new Object[] {partNumber, partType, status, dateType, fromDate, toDate}, new Class[] {String.class, String.class, String.class, String.class, Date.class, Date.class})).intValue();
	}

	/**
	 * Eight filters matching findSalesOrderItemsByCustomerId, unboxed.
	 */
	public int getSalesOrderItemsByCustomerIdCount(String addressId, Date from, Date to, String dateType, String salesman, String partNumber, String partType, String incoterm) throws ServerActionException {
		return ((Integer) invoke(new Object[] {addressId, from, to, dateType, salesman, partNumber, partType, incoterm}, new Class[] {String.class, Date.class, Date.class, String.class, String.class, String.class, String.class, String.class})).intValue();
	}

	/**
	 * Returns the unboxed int count for findSalesOrderItemsCost's status.
	 */
	public int getSalesOrderItemsCost(String status) throws ServerActionException {
		return ((Integer) invoke(new Object[] {status}, new Class[] {String.class})).intValue();
	}

	/**
	 * Twenty values with the String dates at 11 and 12 and hold at 17, unboxed.
	 */
	public int getSalesOrderItemsCountByDate(String partNumber, String partType, String partFrom, String includeID, String excludeID, String salesman, String status, String productCode, String commodityCode, String project, String dateType, String fromDate, String toDate, String currency, String salesCode, String accountNumber, String companyUnit, boolean hold, String state, String territory) throws ServerActionException {
		return ((Integer) invoke(new Object[] {partNumber, partType, partFrom, includeID, excludeID, salesman, status, productCode, commodityCode, project, dateType, fromDate, toDate, currency, salesCode, accountNumber, companyUnit, Boolean.valueOf(hold), state, territory}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, boolean.class, String.class, String.class})).intValue();
	}

	/**
	 * Date overload with the Map at index 20, unboxed.
	 */
	public int getSalesOrderItemsCountByDate(String partNumber, String partType, String partFrom, String includeID, String excludeID, String salesman, String status, String productCode, String commodityCode, String project, String dateType, Date fromDate, Date toDate, String currency, String salesCode, String accountNumber, String companyUnit, boolean hold, String state, String territory, Map map) throws ServerActionException {
		return ((Integer) invoke(new Object[] {partNumber, partType, partFrom, includeID, excludeID, salesman, status, productCode, commodityCode, project, dateType, fromDate, toDate, currency, salesCode, accountNumber, companyUnit, Boolean.valueOf(hold), state, territory, map}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, Date.class, Date.class, String.class, String.class, String.class, String.class, boolean.class, String.class, String.class, Map.class})).intValue();
	}

	/**
	 * Eighteen values with no hold, unboxed.
	 */
	public int getSalesOrderItemsCountByDates(String partNumber, String partType, String partFrom, String includeID, String excludeID, String salesman, String status, String productCode, String project, String relatedDoc, String dateType, Date fromDate, Date toDate, String currency, String salesCode, String accountNumber, String companyUnit, String state) throws ServerActionException {
		return ((Integer) invoke(new Object[] {partNumber, partType, partFrom, includeID, excludeID, salesman, status, productCode, project, relatedDoc, dateType, fromDate, toDate, currency, salesCode, accountNumber, companyUnit, state}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, Date.class, Date.class, String.class, String.class, String.class, String.class, String.class})).intValue();
	}

	/**
	 * Nineteen values with hold boxed at index 17, unboxed.
	 */
	public int getSalesOrderItemsCountByDates(String partNumber, String partType, String partFrom, String includeID, String excludeID, String salesman, String status, String productCode, String project, String relatedDoc, String dateType, Date fromDate, Date toDate, String currency, String salesCode, String accountNumber, String companyUnit, boolean hold, String state) throws ServerActionException {
		return ((Integer) invoke(new Object[] {partNumber, partType, partFrom, includeID, excludeID, salesman, status, productCode, project, relatedDoc, dateType, fromDate, toDate, currency, salesCode, accountNumber, companyUnit, Boolean.valueOf(hold), state}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, Date.class, Date.class, String.class, String.class, String.class, String.class, boolean.class, String.class})).intValue();
	}

	/**
	 * Unboxed count for one input.
	 */
	public int getSalesOrderItemsCountBySalesman(String input) throws ServerActionException {
		return ((Integer) invoke(new Object[] {input}, new Class[] {String.class})).intValue();
	}

	/**
	 * The key is a Long object typed Long.class, not a primitive, so a null key can be sent. The
	 * reply is cast to SalesOrderVO.
	 */
	public SalesOrderVO getSalesOrderWithOrderApplyByWo(Long ii) throws ServerActionException {
		return (SalesOrderVO) invoke(new Object[] {ii}, new Class[] {Long.class});
	}

	/**
	 * Unboxed count for one PO.
	 */
	public int getSalesOrdersByPoNumberCount(String customerPo) throws ServerActionException {
		return ((Integer) invoke(new Object[] {customerPo}, new Class[] {String.class})).intValue();
	}

	/**
	 * Unboxed count for one input.
	 */
	public int getSalesOrdersBySoNumberCount(String input) throws ServerActionException {
		return ((Integer) invoke(new Object[] {input}, new Class[] {String.class})).intValue();
	}

	/**
	 * getAllCount total for findSalesOrdersWithoutItem.
	 */
	public int getSalesOrdersWithoutItemCount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * The int id is boxed and typed int.class, and the reply is cast to SalesmanVO.
	 */
	public SalesmanVO getSalesmanByPk(int salesmanId) throws ServerActionException {
		return (SalesmanVO) invoke(new Object[] {Integer.valueOf(salesmanId)}, new Class[] {int.class});
	}

	/**
	 * Unboxed count for one input.
	 */
	public int getSalesmanCountById(String input) throws ServerActionException {
		return ((Integer) invoke(new Object[] {input}, new Class[] {String.class})).intValue();
	}

	/**
	 * Unboxed count for one input.
	 */
	public int getSalesmanCountByLastName(String input) throws ServerActionException {
		return ((Integer) invoke(new Object[] {input}, new Class[] {String.class})).intValue();
	}

	/**
	 * Takes a BB2Part and returns an unchecked Collection of results.
	 */
	public Collection<BB2PartInSipOfSoItemResult> getTotalSOInSipDetail(BB2Part vo) throws ServerActionException {
		return (Collection<BB2PartInSipOfSoItemResult>) invoke(new Object[] {vo}, new Class[] {BB2Part.class});
	}

	/**
	 * Four values with tool boxed at index 3. The reply is cast to QuoteItemVO.
	 */
	public QuoteItemVO initQuoteItem(QuoteVO vo, PartPK partPk, BigDecimal quoteQuantity, boolean tool) throws ServerActionException {
		return (QuoteItemVO) invoke(new Object[] {vo, partPk, quoteQuantity, Boolean.valueOf(tool)}, new Class[] {QuoteVO.class, PartPK.class, BigDecimal.class, boolean.class});
	}

	/**
	 * Five values with two boxed flags at indices 3 and 4. The reply is cast to
	 * ReturnMaterialAuthorizationItemVO.
	 */
	public ReturnMaterialAuthorizationItemVO initRmaItem(ReturnMaterialAuthorizationVO ownerVO, PartPK pPk, BigDecimal qty, boolean tool, boolean pos) throws ServerActionException {
		return (ReturnMaterialAuthorizationItemVO) invoke(new Object[] {ownerVO, pPk, qty, Boolean.valueOf(tool), Boolean.valueOf(pos)}, new Class[] {ReturnMaterialAuthorizationVO.class, PartPK.class, BigDecimal.class, boolean.class, boolean.class});
	}

	/**
	 * Same layout as initRmaItem with a SalesOrderVO owner, cast to SalesOrderItemVO.
	 */
	public SalesOrderItemVO initSalesOrderItem(SalesOrderVO vo, PartPK partPk, BigDecimal quantityOrdered, boolean tool, boolean pos) throws ServerActionException {
		return (SalesOrderItemVO) invoke(new Object[] {vo, partPk, quantityOrdered, Boolean.valueOf(tool), Boolean.valueOf(pos)}, new Class[] {SalesOrderVO.class, PartPK.class, BigDecimal.class, boolean.class, boolean.class});
	}

	/**
	 * The reply is cast to Boolean and unboxed with booleanValue(), so a null reply throws
	 * NullPointerException.
	 */
	public boolean isContractPriceCustomerExistent(ContractPriceCustomerPK customerPK) throws ServerActionException {
		return ((Boolean) invoke(new Object[] {customerPK}, new Class[] {ContractPriceCustomerPK.class})).booleanValue();
	}

	/**
	 * Boolean reply unboxed, with the same null rule.
	 */
	public boolean isContractPriceItemExistent(ContractPriceItemPK itemPk) throws ServerActionException {
		return ((Boolean) invoke(new Object[] {itemPk}, new Class[] {ContractPriceItemPK.class})).booleanValue();
	}

	/**
	 * Boolean reply unboxed.
	 */
	public boolean isQuoteBoilerplateExist(String id) throws ServerActionException {
		return ((Boolean) invoke(new Object[] {id}, new Class[] {String.class})).booleanValue();
	}

	/**
	 * Boolean reply unboxed.
	 */
	public boolean isQuoteExist(String quoteNumber) throws ServerActionException {
		return ((Boolean) invoke(new Object[] {quoteNumber}, new Class[] {String.class})).booleanValue();
	}

	/**
	 * Keyed by SalesOrderItemPK, Boolean unboxed.
	 */
	public boolean isSalesOrderAndSoItemOpen(SalesOrderItemPK itemPk) throws ServerActionException {
		return ((Boolean) invoke(new Object[] {itemPk}, new Class[] {SalesOrderItemPK.class})).booleanValue();
	}

	/**
	 * Boolean reply unboxed.
	 */
	public boolean isSalesOrderBoilerplateExist(String id) throws ServerActionException {
		return ((Boolean) invoke(new Object[] {id}, new Class[] {String.class})).booleanValue();
	}

	/**
	 * Boolean reply unboxed.
	 */
	public boolean isSalesOrderExist(String salesOrderNumber) throws ServerActionException {
		return ((Boolean) invoke(new Object[] {salesOrderNumber}, new Class[] {String.class})).booleanValue();
	}

	/**
	 * Boolean reply unboxed.
	 */
	public boolean isSalesOrderInMyPrintList(String soNumber) throws ServerActionException {
		return ((Boolean) invoke(new Object[] {soNumber}, new Class[] {String.class})).booleanValue();
	}

	/**
	 * Keyed by SalesOrderItemPK, Boolean unboxed.
	 */
	public boolean isSalesOrderItemExist(SalesOrderItemPK itemPk) throws ServerActionException {
		return ((Boolean) invoke(new Object[] {itemPk}, new Class[] {SalesOrderItemPK.class})).booleanValue();
	}

	/**
	 * One String in, and the reply is cast to ReturnMaterialAuthorizationVO.
	 */
	public ReturnMaterialAuthorizationVO makeRMAFromRRMANumber(String crtvNumber) throws ServerActionException {
		return (ReturnMaterialAuthorizationVO) invoke(new Object[] {crtvNumber}, new Class[] {String.class});
	}

	/**
	 * One String in, and the reply is cast to QuoteVO.
	 */
	public QuoteVO quoteForCRFQ(String crfqNumber) throws ServerActionException {
		return (QuoteVO) invoke(new Object[] {crfqNumber}, new Class[] {String.class});
	}

	/**
	 * Void and takes the whole RMA object.
	 */
	public void reviewRma(ReturnMaterialAuthorizationVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {ReturnMaterialAuthorizationVO.class});
	}

	/**
	 * Void and takes the whole RequestForRMAVO.
	 */
	public void reviewRrma(RequestForRMAVO crtvVo) throws ServerActionException {
		invoke(new Object[] {crtvVo}, new Class[] {RequestForRMAVO.class});
	}

	/**
	 * Void and takes the whole order.
	 */
	public void reviewSalesOrder(SalesOrderVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {SalesOrderVO.class});
	}

	/**
	 * Cast to String.
	 */
	public String updateCatalog(CatalogVO catalogVO) throws ServerActionException {
		return (String) invoke(new Object[] {catalogVO}, new Class[] {CatalogVO.class});
	}

	/**
	 * Cast to String.
	 */
	public String updateContractPrice(ContractPriceVO vo) throws ServerActionException {
		return (String) invoke(new Object[] {vo}, new Class[] {ContractPriceVO.class});
	}

	/**
	 * Void and takes the whole item.
	 */
	public void updateContractPriceItem(ContractPriceItemVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {ContractPriceItemVO.class});
	}

	/**
	 * Returns the reply cast to IncotermVO.
	 */
	public IncotermVO updateIncoterm(IncotermVO vo) throws ServerActionException {
		return (IncotermVO) invoke(new Object[] {vo}, new Class[] {IncotermVO.class});
	}

	/**
	 * The list overload, typed List.class. Java picks this or the single-object overload from the
	 * static argument type.
	 */
	public void updatePartCatalog(List<PartCatalogVO> updateList) throws ServerActionException {
		invoke(new Object[] {updateList}, new Class[] {List.class});
	}

	/**
	 * Single-object overload typed PartCatalogVO.class.
	 */
	public void updatePartCatalog(PartCatalogVO partCatalogVO) throws ServerActionException {
		invoke(new Object[] {partCatalogVO}, new Class[] {PartCatalogVO.class});
	}

	/**
	 * Void update with the whole object.
	 */
	public void updatePartDiscount(PartDiscountVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {PartDiscountVO.class});
	}

	/**
	 * Void update with the whole object.
	 */
	public void updateProject(ProjectVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {ProjectVO.class});
	}

	/**
	 * Returns the reply cast to QuoteVO.
	 */
	public QuoteVO updateQuote(QuoteVO vo) throws ServerActionException {
		return (QuoteVO) invoke(new Object[] {vo}, new Class[] {QuoteVO.class});
	}

	/**
	 * Void update.
	 */
	public void updateQuoteBP(QuoteBoilerplateVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {QuoteBoilerplateVO.class});
	}

	/**
	 * Cast to String.
	 */
	public String updateRMAReview(RMAReviewVO vo) throws ServerActionException {
		return (String) invoke(new Object[] {vo}, new Class[] {RMAReviewVO.class});
	}

	/**
	 * Cast to String.
	 */
	public String updateRma(ReturnMaterialAuthorizationVO vo) throws ServerActionException {
		return (String) invoke(new Object[] {vo}, new Class[] {ReturnMaterialAuthorizationVO.class});
	}

	/**
	 * Void update.
	 */
	public void updateSGCustomerCatalog(SGCustomerCatalogVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {SGCustomerCatalogVO.class});
	}

	/**
	 * Void update.
	 */
	public void updateSGCustomerServiceRequest(SGCustomerServiceRequestVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {SGCustomerServiceRequestVO.class});
	}

	/**
	 * Void update.
	 */
	public void updateSGPartRule(SGPartRuleVO ruleVo) throws ServerActionException {
		invoke(new Object[] {ruleVo}, new Class[] {SGPartRuleVO.class});
	}

	/**
	 * Returns the reply cast to SGSaleItemVO.
	 */
	public SGSaleItemVO updateSGSaleItem(SGSaleItemVO sGSaleItemVO) throws ServerActionException {
		return (SGSaleItemVO) invoke(new Object[] {sGSaleItemVO}, new Class[] {SGSaleItemVO.class});
	}

	/**
	 * Returns the reply cast to SalesCodeVO.
	 */
	public SalesCodeVO updateSalesCode(SalesCodeVO vo) throws ServerActionException {
		return (SalesCodeVO) invoke(new Object[] {vo}, new Class[] {SalesCodeVO.class});
	}

	/**
	 * Cast to String.
	 */
	public String updateSalesOrder(SalesOrderVO reciverVO) throws ServerActionException {
		return (String) invoke(new Object[] {reciverVO}, new Class[] {SalesOrderVO.class});
	}

	/**
	 * Void update.
	 */
	public void updateSalesOrderBP(SalesOrderBoilerplateVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {SalesOrderBoilerplateVO.class});
	}

	/**
	 * Returns the reply cast to SalesOrderReviewVO.
	 */
	public SalesOrderReviewVO updateSalesOrderControl(SalesOrderReviewVO vo) throws ServerActionException {
		return (SalesOrderReviewVO) invoke(new Object[] {vo}, new Class[] {SalesOrderReviewVO.class});
	}

	/**
	 * Returns the reply cast to SalesmanVO.
	 */
	public SalesmanVO updateSalesman(SalesmanVO vo) throws ServerActionException {
		return (SalesmanVO) invoke(new Object[] {vo}, new Class[] {SalesmanVO.class});
	}

	/**
	 * MiscDocAgent in, raw Collection out, matching deleteFTPRMADoc.
	 */
	public Collection uploadOrUpdateFTPRMADoc(MiscDocAgent agent) throws ServerActionException {
		return (Collection) invoke(new Object[] {agent}, new Class[] {MiscDocAgent.class});
	}

	/**
	 * Same shape as the RMA upload, for sales order documents.
	 */
	public Collection uploadOrUpdateFTPSODoc(MiscDocAgent agent) throws ServerActionException {
		return (Collection) invoke(new Object[] {agent}, new Class[] {MiscDocAgent.class});
	}

	/**
	 * Same shape as the other document uploads.
	 */
	public Collection uploadOrUpdateQuoteDocument(MiscDocAgent agent) throws ServerActionException {
		return (Collection) invoke(new Object[] {agent}, new Class[] {MiscDocAgent.class});
	}
}
