/*
 * Lets client code ask the server for engineering operations: parts, bills of material,
 * engineering changes and change requests, design controls, drawings, pictures, materials,
 * traceability, units, groups and engineering sharing. A call with arguments builds two parallel
 * arrays, the values and their declared classes, in the same order. Primitive ints and booleans
 * are boxed for the value array but are described as int.class and boolean.class, and lists, sets
 * and maps are described only by their raw collection class. Each reply comes back untyped and is
 * cast here: counts are unboxed from Integer, checks from Boolean, and downloads arrive as byte
 * arrays. Many searches come in pairs, a paged listing that takes filters plus a start and a size,
 * and a count whose filters mostly match. The class keeps no state beyond its single shared
 * instance.
 */
package bb.gui.server;

import bb.common.BB2Part;
import bb.common.BB2Picture;
import bb.common.BOMTreeRollUPMap;
import bb.common.BillDetailCostResult;
import bb.common.BillItemOnHandUsageResult;
import bb.common.BillItemOnHandWithPartInfoResult;
import bb.common.BillItemSalesCostResult;
import bb.common.BillItemUsageResult;
import bb.common.BillItemWithPartInfoResult;
import bb.common.BillLogVO;
import bb.common.BillOnHandWithPartInfoResult;
import bb.common.BillPK;
import bb.common.BillSalesResult;
import bb.common.BillSalesXResult;
import bb.common.BillVO;
import bb.common.BillWhereUsedResult;
import bb.common.BillWithPartInfoResult;
import bb.common.BomApprovalVO;
import bb.common.BomWithOEMResult;
import bb.common.DesignControlDocumentVO;
import bb.common.DesignControlListResult;
import bb.common.DesignControlVO;
import bb.common.ECNReviewVO;
import bb.common.ECRReviewVO;
import bb.common.EcnCheckOrderResult;
import bb.common.EngGroupUserPK;
import bb.common.EngGroupUserVO;
import bb.common.EngGroupVO;
import bb.common.EngineeringChangeDocumentVO;
import bb.common.EngineeringChangeListResult;
import bb.common.EngineeringChangeRequestListResult;
import bb.common.EngineeringChangeRequestVO;
import bb.common.EngineeringChangeVO;
import bb.common.EngineeringSharingImportLogVO;
import bb.common.EngineeringSharingItemPK;
import bb.common.EngineeringSharingItemVO;
import bb.common.EngineeringSharingVO;
import bb.common.LogPartDwfVO;
import bb.common.LogPartDwgVO;
import bb.common.MiscDocAgent;
import bb.common.PartBasicInfo;
import bb.common.PartBasicInfoWithNewEngGroup;
import bb.common.PartBasicInfoWithNewListPrice;
import bb.common.PartCatagoryPK;
import bb.common.PartCatagoryVO;
import bb.common.PartDwfAgent;
import bb.common.PartDwfPK;
import bb.common.PartDwfWithPartInfoResult;
import bb.common.PartDwgAgent;
import bb.common.PartDwgPK;
import bb.common.PartDwgWithPartInfoResult;
import bb.common.PartInventoryVO;
import bb.common.PartManufacturerVO;
import bb.common.PartMaterialBomListResult;
import bb.common.PartMaterialListResult;
import bb.common.PartMaterialReportAgent;
import bb.common.PartMaterialVO;
import bb.common.PartMaterialWhereUsedResult;
import bb.common.PartOnHandWithMfgInfoResult;
import bb.common.PartPK;
import bb.common.PartSecurityLevelVO;
import bb.common.PartToAuditFlagResult;
import bb.common.PartTraceableInfoResult;
import bb.common.PartTraceableListResult;
import bb.common.PartTraceableResult;
import bb.common.PartVO;
import bb.common.PartVendorVO;
import bb.common.PartWhereUsedResult;
import bb.common.PartWithManufacturerInfoResult;
import bb.common.PartWithOnhandsVO;
import bb.common.RecursiveBillPath;
import bb.common.RollUPPartStandardCostResult;
import bb.common.TraceableCategoriesVO;
import bb.common.TraceableSpecsVO;
import bb.common.UnitVO;
import bb.common.VendorQtyPricePK;
import bb.common.VendorQtyPriceVO;
import bb.gui.ServerActionException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Map;

/**
 * Client-side facade for the engineering operations: each method hands its arguments to a helper
 * inherited from AbstractServerActionManager, which names the server action after the calling
 * method, and returns that helper's result.
 */
public class EngServerActionManager extends AbstractServerActionManager {

	/**
	 * Holder idiom: the JVM initializes this nested class, and so builds the one manager, only
	 * when getInstance first reads the field, and class initialization runs once even if several
	 * threads get there together.
	 */
	static class EngServerActionManagerHolder {
		/**
		 * The one manager handed out by getInstance; this class declares no other fields, so
		 * callers share nothing through this class beyond what the base class holds.
		 */
		static EngServerActionManager instance = new EngServerActionManager();
	}

	/**
	 * Returns the same instance on every call; the first call is what loads the holder class and
	 * creates it.
	 */
	public static EngServerActionManager getInstance() {
		return EngServerActionManagerHolder.instance;
	}

	/**
	 * Gives the base class this manager's module name; it is a fixed literal, so it is the same
	 * for every call this manager makes.
	 */
	@Override
	protected String getModuleName() {
		return "EngineeringAccess";
	}

	/**
	 * Sends the part key and the id in that order, typed PartPK then String, and casts the reply
	 * to PartManufacturerVO; a reply of any other type fails at this cast with ClassCastException.
	 */
	public PartManufacturerVO InitPartManufacturerVoByAddressId(PartPK pk, String id) throws ServerActionException {
		return (PartManufacturerVO) invoke(new Object[] {pk, id}, new Class[] {PartPK.class, String.class});
	}

	/**
	 * Same argument shape as the manufacturer lookup above, but the reply is cast to PartVendorVO.
	 */
	public PartVendorVO InitPartVendorVoByAddressId(PartPK partPk, String id) throws ServerActionException {
		return (PartVendorVO) invoke(new Object[] {partPk, id}, new Class[] {PartPK.class, String.class});
	}

	/**
	 * Returns nothing and discards whatever the call yields, so the caller learns of a failure
	 * only through a thrown exception.
	 */
	public void addBill(BillVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {BillVO.class});
	}

	/**
	 * Sends a single id string; the caller gets back the BomApprovalVO that the call yields.
	 */
	public BomApprovalVO addBomApproval(String id) throws ServerActionException {
		return (BomApprovalVO) invoke(new Object[] {id}, new Class[] {String.class});
	}

	/**
	 * Hands back the DesignControlVO that the call yields, which the caller receives apart from
	 * the vo it passed in.
	 */
	public DesignControlVO addDC(DesignControlVO vo) throws ServerActionException {
		return (DesignControlVO) invoke(new Object[] {vo}, new Class[] {DesignControlVO.class});
	}

	/**
	 * Sends only an id string and casts the reply to ECNReviewVO.
	 */
	public ECNReviewVO addECNControl(String id) throws ServerActionException {
		return (ECNReviewVO) invoke(new Object[] {id}, new Class[] {String.class});
	}

	/**
	 * Mirrors addECNControl but for change-request review, casting the reply to ECRReviewVO.
	 */
	public ECRReviewVO addECRControl(String id) throws ServerActionException {
		return (ECRReviewVO) invoke(new Object[] {id}, new Class[] {String.class});
	}

	/**
	 * Returns the change request that the call yields, not the vo argument itself.
	 */
	public EngineeringChangeRequestVO addECRequest(EngineeringChangeRequestVO vo) throws ServerActionException {
		return (EngineeringChangeRequestVO) invoke(new Object[] {vo}, new Class[] {EngineeringChangeRequestVO.class});
	}

	/**
	 * Void call with one EngGroupVO, described by its own class in the type array.
	 */
	public void addEngGroup(EngGroupVO engGroupVo) throws ServerActionException {
		invoke(new Object[] {engGroupVo}, new Class[] {EngGroupVO.class});
	}

	/**
	 * Void call with one EngGroupUserVO; pairs by type with deleteEngGroupUser and
	 * isEngGroupUserExist, which take the EngGroupUserPK key instead.
	 */
	public void addEngGroupUser(EngGroupUserVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {EngGroupUserVO.class});
	}

	/**
	 * Returns the EngineeringChangeVO that the call yields; the value is cast, not checked.
	 */
	public EngineeringChangeVO addEngineeringChange(EngineeringChangeVO vo) throws ServerActionException {
		return (EngineeringChangeVO) invoke(new Object[] {vo}, new Class[] {EngineeringChangeVO.class});
	}

	/**
	 * Void call carrying one EngineeringSharingVO.
	 */
	public void addEngineeringSharing(EngineeringSharingVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {EngineeringSharingVO.class});
	}

	/**
	 * The list is described only by the raw ArrayList class, because generic element types are
	 * erased, so nothing in the type array records that it holds PartPK keys; the company id
	 * follows as the second argument.
	 */
	public void addEngineeringSharingItems(ArrayList<PartPK> pks, String companyId) throws ServerActionException {
		invoke(new Object[] {pks, companyId}, new Class[] {ArrayList.class, String.class});
	}

	/**
	 * Returns the PartPK that the call yields for the new part; a null reply passes through the
	 * cast as null.
	 */
	public PartPK addPart(PartVO vo) throws ServerActionException {
		return (PartPK) invoke(new Object[] {vo}, new Class[] {PartVO.class});
	}

	/**
	 * Void call with one PartCatagoryVO; the spelling of the type is used as it stands.
	 */
	public void addPartCatagory(PartCatagoryVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {PartCatagoryVO.class});
	}

	/**
	 * Takes only a part key and returns the PartMaterialVO the call yields, so the caller supplies
	 * no material fields here.
	 */
	public PartMaterialVO addPartMaterial(PartPK pk) throws ServerActionException {
		return (PartMaterialVO) invoke(new Object[] {pk}, new Class[] {PartPK.class});
	}

	/**
	 * Void call with one PartSecurityLevelVO.
	 */
	public void addPartSecurityLevel(PartSecurityLevelVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {PartSecurityLevelVO.class});
	}

	/**
	 * Returns the TraceableCategoriesVO that the call yields, cast without checks.
	 */
	public TraceableCategoriesVO addTraceableCategories(TraceableCategoriesVO cat) throws ServerActionException {
		return (TraceableCategoriesVO) invoke(new Object[] {cat}, new Class[] {TraceableCategoriesVO.class});
	}

	/**
	 * Returns the TraceableSpecsVO that the call yields; the spec is sent as a single argument.
	 */
	public TraceableSpecsVO addTraceableSpecs(TraceableSpecsVO spec) throws ServerActionException {
		return (TraceableSpecsVO) invoke(new Object[] {spec}, new Class[] {TraceableSpecsVO.class});
	}

	/**
	 * Returns the UnitVO that the call yields, unlike updateUnit and deleteUnit, which return
	 * nothing.
	 */
	public UnitVO addUnit(UnitVO vo) throws ServerActionException {
		return (UnitVO) invoke(new Object[] {vo}, new Class[] {UnitVO.class});
	}

	/**
	 * Void call with one VendorQtyPriceVO; deleteVendorQtyPrice takes the VendorQtyPricePK key
	 * instead.
	 */
	public void addVendorQtyPrice(VendorQtyPriceVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {VendorQtyPriceVO.class});
	}

	/**
	 * Sends the whole BillVO, typed BillVO.class, and returns nothing.
	 */
	public void approvalBill(BillVO billVO) throws ServerActionException {
		invoke(new Object[] {billVO}, new Class[] {BillVO.class});
	}

	/**
	 * Sends the change number alone as a String; no result comes back.
	 */
	public void approveEngineeringChange(String engineeringChangeNumber) throws ServerActionException {
		invoke(new Object[] {engineeringChangeNumber}, new Class[] {String.class});
	}

	/**
	 * Each of the four audit-flag methods sends its set typed only as the raw HashSet class; this
	 * one, auditPartPictureFlag and auditPartWIFlag carry PartPK keys, while auditPartDwgFlag
	 * carries BB2Part, a difference the type array does not show.
	 */
	public void auditPartBomFlag(HashSet<PartPK> partBOMList) throws ServerActionException {
		invoke(new Object[] {partBOMList}, new Class[] {HashSet.class});
	}

	/**
	 * The set holds BB2Part rather than PartPK, unlike the other audit-flag calls, yet it is still
	 * described as plain HashSet.
	 */
	public void auditPartDwgFlag(HashSet<BB2Part> partDrawingList) throws ServerActionException {
		invoke(new Object[] {partDrawingList}, new Class[] {HashSet.class});
	}

	/**
	 * Carries a set of PartPK typed as raw HashSet; the parameter name is used as it stands.
	 */
	public void auditPartPictureFlag(HashSet<PartPK> partDrawingList) throws ServerActionException {
		invoke(new Object[] {partDrawingList}, new Class[] {HashSet.class});
	}

	/**
	 * Same shape as auditPartBomFlag: one HashSet of PartPK, no result.
	 */
	public void auditPartWIFlag(HashSet<PartPK> partBOMList) throws ServerActionException {
		invoke(new Object[] {partBOMList}, new Class[] {HashSet.class});
	}

	/**
	 * Four String arguments in the order part number, part type, current group, new group; since
	 * all are String, the type array cannot catch a swap, so order alone decides meaning.
	 * findPartsByPartEngGroup and getPartsByPartEngGroup take the same four in the same order.
	 */
	public void batchUpdatePartsEngGroup(String partNumber, String partType, String engGroup, String newEngGroup) throws ServerActionException {
		invoke(new Object[] {partNumber, partType, engGroup, newEngGroup}, new Class[] {String.class, String.class, String.class, String.class});
	}

	/**
	 * The BigDecimal goes across unchanged, scale included, with the commodity code second;
	 * findPartsByPartCommodityCode and getPartsByPartCommodityCode take the same pair first.
	 */
	public void batchUpdatePartsListPrice(BigDecimal listPriceDiffPrecent, String commodityCode) throws ServerActionException {
		invoke(new Object[] {listPriceDiffPrecent, commodityCode}, new Class[] {BigDecimal.class, String.class});
	}

	/**
	 * Both keys have type BillPK, so swapping them compiles and still matches the type array;
	 * argument order alone decides which bill is which, and the reply is cast to BillPK.
	 */
	public BillPK copyBill(BillPK billPk, BillPK billPk2) throws ServerActionException {
		return (BillPK) invoke(new Object[] {billPk, billPk2}, new Class[] {BillPK.class, BillPK.class});
	}

	/**
	 * Sends the whole selection as one raw ArrayList in a single call rather than one call per
	 * key.
	 */
	public void deleteBillWithoutItems(ArrayList<BillPK> selectBillPk) throws ServerActionException {
		invoke(new Object[] {selectBillPk}, new Class[] {ArrayList.class});
	}

	/**
	 * Returns a collection cast unchecked to DesignControlDocumentVO elements; a wrong element
	 * type would only surface when an element is used.
	 */
	public Collection<DesignControlDocumentVO> deleteDCDoc(MiscDocAgent agent) throws ServerActionException {
		return (Collection<DesignControlDocumentVO>) invoke(new Object[] {agent}, new Class[] {MiscDocAgent.class});
	}

	/**
	 * Sends one String, named here employeeId, and returns nothing.
	 */
	public void deleteECNControl(String employeeId) throws ServerActionException {
		invoke(new Object[] {employeeId}, new Class[] {String.class});
	}

	/**
	 * Counterpart of deleteECNControl for change-request review; same single String argument.
	 */
	public void deleteECRControl(String employeeId) throws ServerActionException {
		invoke(new Object[] {employeeId}, new Class[] {String.class});
	}

	/**
	 * Removes an engineering group by its id string; no result comes back.
	 */
	public void deleteEngGroup(String id) throws ServerActionException {
		invoke(new Object[] {id}, new Class[] {String.class});
	}

	/**
	 * Takes the composite EngGroupUserPK key, the same type isEngGroupUserExist and
	 * getEngGroupUserByPk accept.
	 */
	public void deleteEngGroupUser(EngGroupUserPK pk) throws ServerActionException {
		invoke(new Object[] {pk}, new Class[] {EngGroupUserPK.class});
	}

	/**
	 * Sends only the company id; compare deletedEngineeringSharing, which sends the same single
	 * String to a different method.
	 */
	public void deleteEngineeringSharingItemByCompanyId(String companyId) throws ServerActionException {
		invoke(new Object[] {companyId}, new Class[] {String.class});
	}

	/**
	 * Void call with the MiscDocAgent; downloadFTPECDoc and uploadOrUpdateFTPECDoc take the same
	 * agent type.
	 */
	public void deleteFTPECDoc(MiscDocAgent miscDocAgent) throws ServerActionException {
		invoke(new Object[] {miscDocAgent}, new Class[] {MiscDocAgent.class});
	}

	/**
	 * Void call with a PartDwfAgent, the agent type shared by the DWF upload and download calls.
	 */
	public void deleteFtpDWF(PartDwfAgent agent) throws ServerActionException {
		invoke(new Object[] {agent}, new Class[] {PartDwfAgent.class});
	}

	/**
	 * Void call with a PartDwgAgent.
	 */
	public void deleteFtpDWG(PartDwgAgent agent) throws ServerActionException {
		invoke(new Object[] {agent}, new Class[] {PartDwgAgent.class});
	}

	/**
	 * One of two overloads: this one sends PartCatagoryPK.class in the type array where the other
	 * sends String.class.
	 */
	public void deletePartCatagory(PartCatagoryPK bigCatagory) throws ServerActionException {
		invoke(new Object[] {bigCatagory}, new Class[] {PartCatagoryPK.class});
	}

	/**
	 * String overload of deletePartCatagory; only the declared type in the array, and the value,
	 * differ from the key overload.
	 */
	public void deletePartCatagory(String bigCatagory) throws ServerActionException {
		invoke(new Object[] {bigCatagory}, new Class[] {String.class});
	}

	/**
	 * Sends the part key alone; isPartMaterialExist and getPartMaterialByPk use the same key type.
	 */
	public void deletePartMaterial(PartPK partPk) throws ServerActionException {
		invoke(new Object[] {partPk}, new Class[] {PartPK.class});
	}

	/**
	 * Takes a MiscDocAgent despite the parameter name; the name is used as it stands.
	 */
	public void deletePartPicture(MiscDocAgent pk) throws ServerActionException {
		invoke(new Object[] {pk}, new Class[] {MiscDocAgent.class});
	}

	/**
	 * Sends the level id as a single String.
	 */
	public void deletePartSecurityLevel(String levelId) throws ServerActionException {
		invoke(new Object[] {levelId}, new Class[] {String.class});
	}

	/**
	 * Sends the part key alone and returns nothing.
	 */
	public void deletePartTraceable(PartPK partPk) throws ServerActionException {
		invoke(new Object[] {partPk}, new Class[] {PartPK.class});
	}

	/**
	 * Sends the category id as a single String.
	 */
	public void deleteTraceableCategories(String categoryId) throws ServerActionException {
		invoke(new Object[] {categoryId}, new Class[] {String.class});
	}

	/**
	 * The wrapper Short is described as Short.class, not short.class, so a null id can be passed
	 * without unboxing here.
	 */
	public void deleteTraceableSpecs(Short qualityId) throws ServerActionException {
		invoke(new Object[] {qualityId}, new Class[] {Short.class});
	}

	/**
	 * Sends the whole UnitVO rather than a key, unlike getUnitByPk, which takes a Long.
	 */
	public void deleteUnit(UnitVO tovo) throws ServerActionException {
		invoke(new Object[] {tovo}, new Class[] {UnitVO.class});
	}

	/**
	 * Takes the VendorQtyPricePK key, not the full VendorQtyPriceVO used by add and update.
	 */
	public void deleteVendorQtyPrice(VendorQtyPricePK pk) throws ServerActionException {
		invoke(new Object[] {pk}, new Class[] {VendorQtyPricePK.class});
	}

	/**
	 * Sends all keys in one raw ArrayList; the element type EngineeringSharingItemPK is erased
	 * from the type array.
	 */
	public void deletedBatchEngineeringSharingItem(ArrayList<EngineeringSharingItemPK> pkList) throws ServerActionException {
		invoke(new Object[] {pkList}, new Class[] {ArrayList.class});
	}

	/**
	 * Sends only the company id as a String and returns nothing.
	 */
	public void deletedEngineeringSharing(String companyId) throws ServerActionException {
		invoke(new Object[] {companyId}, new Class[] {String.class});
	}

	/**
	 * Single-key form of deletedBatchEngineeringSharingItem, typed EngineeringSharingItemPK.class.
	 */
	public void deletedEngineeringSharingItem(EngineeringSharingItemPK pk) throws ServerActionException {
		invoke(new Object[] {pk}, new Class[] {EngineeringSharingItemPK.class});
	}

	/**
	 * Void call with one String; unlike the download methods below, no bytes come back to the
	 * caller from this one.
	 */
	public void downLoadDWG(String log) throws ServerActionException {
		invoke(new Object[] {log}, new Class[] {String.class});
	}

	/**
	 * The whole document arrives as one byte array held in memory; a null reply passes the cast as
	 * null.
	 */
	public byte[] downloadDCDoc(MiscDocAgent agent) throws ServerActionException {
		return (byte[]) invoke(new Object[] {agent}, new Class[] {MiscDocAgent.class});
	}

	/**
	 * Same shape as downloadDCDoc: one MiscDocAgent in, a byte array out.
	 */
	public byte[] downloadFTPECDoc(MiscDocAgent agent) throws ServerActionException {
		return (byte[]) invoke(new Object[] {agent}, new Class[] {MiscDocAgent.class});
	}

	/**
	 * Returns the drawing content as a single in-memory byte array.
	 */
	public byte[] downloadFtpDWF(PartDwfAgent agent) throws ServerActionException {
		return (byte[]) invoke(new Object[] {agent}, new Class[] {PartDwfAgent.class});
	}

	/**
	 * Same argument and return shape as downloadFtpDWF; only the called method differs.
	 */
	public byte[] downloadFtpDWFForView(PartDwfAgent agent) throws ServerActionException {
		return (byte[]) invoke(new Object[] {agent}, new Class[] {PartDwfAgent.class});
	}

	/**
	 * Example of the boxing: findAllBillsWithPartInfo("en", 20, 10) sends {"en", Integer 20,
	 * Integer 10} typed {String, int, int}; getAllBillsWithPartInfoCount is the matching count and
	 * takes no filters.
	 */
	public Collection<BillWithPartInfoResult> findAllBillsWithPartInfo(String languageCode, int firstIndex, int length) throws ServerActionException {
		return (Collection<BillWithPartInfoResult>) invoke(new Object[] {languageCode, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Delegates to the base helper with only the two paging values, so no filter is applied from
	 * here; getAllBomApprovalsCount is the matching count.
	 */
	public Collection<BomApprovalVO> findAllBomApprovals(int firstIndex, int maxLength) throws ServerActionException {
		return findAllObjects(firstIndex, maxLength);
	}

	/**
	 * The bill numbers go as one String[] typed String[].class; getAllBomItemsCount takes the same
	 * array and part type without the paging values.
	 */
	public Collection<PartOnHandWithMfgInfoResult> findAllBomItems(String[] billNumbers, String partType, int startRow, int pageRowCount) throws ServerActionException {
		return (Collection<PartOnHandWithMfgInfoResult>) invoke(new Object[] {billNumbers, partType, Integer.valueOf(startRow), Integer.valueOf(pageRowCount)}, new Class[] {String[].class, String.class, int.class, int.class});
	}

	/**
	 * Paged through the base helper with no filters; getAllECNControlCount gives the matching
	 * total.
	 */
	public Collection<ECNReviewVO> findAllECNControl(int firstIndex, int maxLength) throws ServerActionException {
		return findAllObjects(firstIndex, maxLength);
	}

	/**
	 * Paged through the base helper; getAllECRControlCount gives the matching total.
	 */
	public Collection<ECRReviewVO> findAllECRControl(int firstIndex, int maxLength) throws ServerActionException {
		return findAllObjects(firstIndex, maxLength);
	}

	/**
	 * Paged through the base helper; getAllEngGroupCount gives the matching total.
	 */
	public Collection<EngGroupVO> findAllEngGroup(int firstIndex, int maxLength) throws ServerActionException {
		return findAllObjects(firstIndex, maxLength);
	}

	/**
	 * Calls the argument-less invoke, so the whole category list comes back unpaged in one reply.
	 */
	public Collection<PartCatagoryVO> findAllPartCatagorys() throws ServerActionException {
		return (Collection<PartCatagoryVO>) invoke();
	}

	/**
	 * Paged through the base helper; getAllPartSecurityLevelCount gives the matching total.
	 */
	public Collection<PartSecurityLevelVO> findAllPartSecurityLevel(int firstIndex, int maxLength) throws ServerActionException {
		return findAllObjects(firstIndex, maxLength);
	}

	/**
	 * Paged through the base helper; getAllPartsCount gives the matching total.
	 */
	public Collection<PartBasicInfo> findAllParts(int firstIndex, int length) throws ServerActionException {
		return findAllObjects(firstIndex, length);
	}

	/**
	 * Thirteen arguments in fixed order: nine filter strings, then forPos and
	 * onlyShowFlushMaterial boxed as boolean, then index and pageSize as int.
	 * getAllPartsWithOnhandInfoCount takes the same nine strings and onlyShowFlushMaterial but no
	 * forPos.
	 */
	public Collection<PartBasicInfo> findAllPartsWithOnhandInfo(String partFrom, String partNumber, String partType, String description, String model, String commodityCode, String productCode, String languageCode, String organization, boolean forPos, boolean onlyShowFlushMaterial, int index, int pageSize) throws ServerActionException {
		return (Collection<PartBasicInfo>) invoke(new Object[] {partFrom, partNumber, partType, description, model, commodityCode, productCode, languageCode, organization, Boolean.valueOf(forPos), Boolean.valueOf(onlyShowFlushMaterial), Integer.valueOf(index), Integer.valueOf(pageSize)}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, boolean.class, boolean.class, int.class, int.class});
	}

	public Collection<TraceableCategoriesVO> findAllTraceableCategories(int firstResult, int maxResults) throws ServerActionException {
		return findAllObjects(firstResult, maxResults);
	}

	public Collection<TraceableSpecsVO> findAllTraceableSpecs(int firstResult, int maxResults) throws ServerActionException {
		return findAllObjects(firstResult, maxResults);
	}

	/**
	 * needLocation is boxed but described as boolean.class; locationPrefix is sent as given, null
	 * included.
	 */
	public Collection<BillItemOnHandWithPartInfoResult> findBillItemOnHandWithPartInfoByBillPk(BillPK parentBillPK, String languageCode, boolean needLocation, String locationPrefix) throws ServerActionException {
		return (Collection<BillItemOnHandWithPartInfoResult>) invoke(new Object[] {parentBillPK, languageCode, Boolean.valueOf(needLocation), locationPrefix}, new Class[] {BillPK.class, String.class, boolean.class, String.class});
	}

	/**
	 * withMfg is boxed and typed boolean.class; findSalesBillItemWithPartInfoByBillPk takes the
	 * same three arguments but returns sales-cost rows.
	 */
	public Collection<BillItemWithPartInfoResult> findBillItemWithPartInfoByBillPk(BillPK pk, String languageCode, boolean withMfg) throws ServerActionException {
		return (Collection<BillItemWithPartInfoResult>) invoke(new Object[] {pk, languageCode, Boolean.valueOf(withMfg)}, new Class[] {BillPK.class, String.class, boolean.class});
	}

	/**
	 * The two Date filters go as Date objects typed Date.class; getBillLogCount takes the same
	 * five filters in the same order without the paging values.
	 */
	public Collection<BillLogVO> findBillLog(String partNumber, String partType, String userName, Date fromDate, Date toDate, int startNumber, int maxCount) throws ServerActionException {
		return (Collection<BillLogVO>) invoke(new Object[] {partNumber, partType, userName, fromDate, toDate, Integer.valueOf(startNumber), Integer.valueOf(maxCount)}, new Class[] {String.class, String.class, String.class, Date.class, Date.class, int.class, int.class});
	}

	/**
	 * Twelve arguments; dateType here is a boolean, unlike the String dateType in the
	 * engineering-change search. getBillsCountByBillNumberLike takes the same filters but has no
	 * languageCode.
	 */
	public Collection<BillWithPartInfoResult> findBillswithPartInfoByBillNumberLike(boolean dateType, Date fromDate, Date toDate, String bomNumber, String bomType, String languageCode, boolean showMfg, String lastChangeUser, String origin, String status, int firstIndex, int length) throws ServerActionException {
		return (Collection<BillWithPartInfoResult>) invoke(new Object[] {Boolean.valueOf(dateType), fromDate, toDate, bomNumber, bomType, languageCode, Boolean.valueOf(showMfg), lastChangeUser, origin, status, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {boolean.class, Date.class, Date.class, String.class, String.class, String.class, boolean.class, String.class, String.class, String.class, int.class, int.class});
	}

	/**
	 * Paged search by DC number; getDCCountByDcNumber takes the same number alone.
	 */
	public Collection<DesignControlListResult> findDCsByDcNumber(String dcNumber, int index, int blockSize) throws ServerActionException {
		return (Collection<DesignControlListResult>) invoke(new Object[] {dcNumber, Integer.valueOf(index), Integer.valueOf(blockSize)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Paged search on engineer name; getDCCountByEngineerNameLike gives its total.
	 */
	public Collection<DesignControlListResult> findDCsByEngineerNameLike(String input, int index, int blockSize) throws ServerActionException {
		return (Collection<DesignControlListResult>) invoke(new Object[] {input, Integer.valueOf(index), Integer.valueOf(blockSize)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Three String filters then paging; getDCCountByPartLike takes the same three in the same
	 * order.
	 */
	public Collection<DesignControlListResult> findDCsByPartLike(String partNumber, String partType, String projectDescription, int index, int blockSize) throws ServerActionException {
		return (Collection<DesignControlListResult>) invoke(new Object[] {partNumber, partType, projectDescription, Integer.valueOf(index), Integer.valueOf(blockSize)}, new Class[] {String.class, String.class, String.class, int.class, int.class});
	}

	/**
	 * Takes a language code and paging; getDueECRequestsCount, the matching count, takes no
	 * language code.
	 */
	public Collection<EngineeringChangeRequestListResult> findDueECRequest(String languageCode, int firstIndex, int length) throws ServerActionException {
		return (Collection<EngineeringChangeRequestListResult>) invoke(new Object[] {languageCode, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Paging arguments are named firstRow and count here but go across as the same boxed ints;
	 * getDueEngineeringChangesCount gives the total.
	 */
	public Collection<EngineeringChangeListResult> findDueEngineerningChange(String languageCode, int firstRow, int count) throws ServerActionException {
		return (Collection<EngineeringChangeListResult>) invoke(new Object[] {languageCode, Integer.valueOf(firstRow), Integer.valueOf(count)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * getECRequestCountByEcrNumberLike takes the same search text without languageCode or paging.
	 */
	public Collection<EngineeringChangeRequestListResult> findECRequestByEcrNumberLike(String searchText, String languageCode, int firstIndex, int length) throws ServerActionException {
		return (Collection<EngineeringChangeRequestListResult>) invoke(new Object[] {searchText, languageCode, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, String.class, int.class, int.class});
	}

	/**
	 * Nine String filters then paging, all String, so the type array cannot catch a misordering.
	 * getECRequestsCountByPartLike drops languageCode and sends originator before ecrPriority, the
	 * reverse of the order here.
	 */
	public Collection<EngineeringChangeRequestListResult> findECRequestByPartLike(String partNumber, String partType, String languageCode, String description, String disposition, String notes, String status, String ecrPriority, String originator, int firstIndex, int length) throws ServerActionException {
		return (Collection<EngineeringChangeRequestListResult>) invoke(new Object[] {partNumber, partType, languageCode, description, disposition, notes, status, ecrPriority, originator, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, int.class, int.class});
	}

	/**
	 * Fifteen arguments: eleven Strings, including a String dateType, two Dates and two paging
	 * ints. getEcnCountByConditions takes the same filters in the same order except that
	 * languageCode, sent here after status, is left out.
	 */
	public Collection<EngineeringChangeListResult> findEcnByConditions(String ecnNumber, String partNumber, String partType, String originator, String engineering, String status, String languageCode, String importEcn, String importCompany, String eCNDescription, String dateType, Date dateFrom, Date dateTo, int firstIndex, int length) throws ServerActionException {
		return (Collection<EngineeringChangeListResult>) invoke(new Object[] {ecnNumber, partNumber, partType, originator, engineering, status, languageCode, importEcn, importCompany, eCNDescription, dateType, dateFrom, dateTo, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, Date.class, Date.class, int.class, int.class});
	}

	/**
	 * Paged lookup by a group id string; getEngGroupListCount takes the same input.
	 */
	public Collection<EngGroupVO> findEngGroupListById(String input, int index, int pageSize) throws ServerActionException {
		return (Collection<EngGroupVO>) invoke(new Object[] {input, Integer.valueOf(index), Integer.valueOf(pageSize)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Group id then employee id, both String; getEngGroupUserCountByEmpoyeeId takes the same two.
	 */
	public Collection<EngGroupUserVO> findEngGroupUserByEmployeeId(String engGroupId, String empId, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<EngGroupUserVO>) invoke(new Object[] {engGroupId, empId, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, String.class, int.class, int.class});
	}

	/**
	 * The raw Collection cast converts unchecked to Collection<PartBasicInfo>; element types are
	 * not checked until used. getEngSharingPartsCountByPnAndengGroup takes the same four filters.
	 */
	public Collection<PartBasicInfo> findEngSharingPartsByPnAndEngGroup(String fromPart, String toPart, String partType, String engGroup, int firstIndex, int length) throws ServerActionException {
		return (Collection) invoke(new Object[] {fromPart, toPart, partType, engGroup, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, String.class, String.class, String.class, int.class, int.class});
	}

	/**
	 * getEngineeringChangesCountByEcnNumberLike takes the search text alone.
	 */
	public Collection<EngineeringChangeListResult> findEngineeringChangeByEcnNumberLike(String searchText, String languageCode, int firstIndex, int length) throws ServerActionException {
		return (Collection<EngineeringChangeListResult>) invoke(new Object[] {searchText, languageCode, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, String.class, int.class, int.class});
	}

	/**
	 * getEngineeringChangesCountByStatus takes the status alone.
	 */
	public Collection<EngineeringChangeListResult> findEngineeringChangeByStatus(String status, String languageCode, int firstRow, int count) throws ServerActionException {
		return (Collection<EngineeringChangeListResult>) invoke(new Object[] {status, languageCode, Integer.valueOf(firstRow), Integer.valueOf(count)}, new Class[] {String.class, String.class, int.class, int.class});
	}

	/**
	 * Eight filters, two of them Date, then paging; getEngineeringSharingImportLogsCount takes the
	 * same eight in the same order.
	 */
	public Collection<EngineeringSharingImportLogVO> findEngineeringSharingImportLogs(String partNumber, String partType, Date dateFrom, Date dateTo, String status, String importType, String importDataType, String ecnNumber, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<EngineeringSharingImportLogVO>) invoke(new Object[] {partNumber, partType, dateFrom, dateTo, status, importType, importDataType, ecnNumber, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, String.class, Date.class, Date.class, String.class, String.class, String.class, String.class, int.class, int.class});
	}

	/**
	 * Raw Collection cast, so element types go unchecked;
	 * getEngineeringSharingItemByCompanyIdCount takes the first three filters but not
	 * languageCode.
	 */
	public Collection<EngineeringSharingItemVO> findEngineeringSharingItemByCompanyId(String companyId, String partNumber, String partType, String languageCode, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection) invoke(new Object[] {companyId, partNumber, partType, languageCode, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, String.class, String.class, String.class, int.class, int.class});
	}

	/**
	 * getEngineeringSharingByCompanyIdCount takes the company id alone.
	 */
	public Collection<EngineeringSharingVO> findEngineeringSharingsByCompanyId(String companyId, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<EngineeringSharingVO>) invoke(new Object[] {companyId, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * getEngineeringSharingByCompanyNameCount takes the same input alone.
	 */
	public Collection<EngineeringSharingVO> findEngineeringSharingsByCompanyName(String input, int index, int sizePerPage) throws ServerActionException {
		return (Collection<EngineeringSharingVO>) invoke(new Object[] {input, Integer.valueOf(index), Integer.valueOf(sizePerPage)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Two unnamed inputs then part type, all String, with paging last;
	 * getInBillPartsWithOnhandInfoCount takes the same three.
	 */
	public Collection<PartBasicInfo> findInBillPartsWithOnhandInfo(String input, String input2, String partType, int index, int pageSize) throws ServerActionException {
		return (Collection<PartBasicInfo>) invoke(new Object[] {input, input2, partType, Integer.valueOf(index), Integer.valueOf(pageSize)}, new Class[] {String.class, String.class, String.class, int.class, int.class});
	}

	/**
	 * getMismatchedPartDrawingWithPartInfoResultsCount takes the same partFrom.
	 */
	public Collection<PartDwfWithPartInfoResult> findMismatchedPartDrawingWithPartInfoResults(String partFrom, int firstIndex, int length) throws ServerActionException {
		return (Collection<PartDwfWithPartInfoResult>) invoke(new Object[] {partFrom, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Same argument shape as findInBillPartsWithOnhandInfo; getNotBillPartsWithOnhandInfoCount
	 * gives its total.
	 */
	public Collection<PartBasicInfo> findNotBillPartsWithOnhandInfo(String input, String input2, String partType, int index, int pageSize) throws ServerActionException {
		return (Collection<PartBasicInfo>) invoke(new Object[] {input, input2, partType, Integer.valueOf(index), Integer.valueOf(pageSize)}, new Class[] {String.class, String.class, String.class, int.class, int.class});
	}

	/**
	 * Paged through the base helper with no filters; getOpenDCCount gives the matching total.
	 */
	public Collection<DesignControlListResult> findOpenDCs(int index, int blockSize) throws ServerActionException {
		return findAllObjects(index, blockSize);
	}

	/**
	 * Takes language and paging; getOpenECRequestsCount takes neither.
	 */
	public Collection<EngineeringChangeRequestListResult> findOpenECRequest(String languageCode, int firstIndex, int length) throws ServerActionException {
		return (Collection<EngineeringChangeRequestListResult>) invoke(new Object[] {languageCode, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * getOpenEngineeringChangesCount gives the total without a language code.
	 */
	public Collection<EngineeringChangeListResult> findOpenEngineeringChange(String languageCode, int firstRow, int count) throws ServerActionException {
		return (Collection<EngineeringChangeListResult>) invoke(new Object[] {languageCode, Integer.valueOf(firstRow), Integer.valueOf(count)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Returns the full PartVO for the key; a null reply passes the cast as null.
	 */
	public PartVO findPart(PartPK pk) throws ServerActionException {
		return (PartVO) invoke(new Object[] {pk}, new Class[] {PartPK.class});
	}

	/**
	 * Bill number input and its type, then paging; getPartBasicInfoToRollUPCount takes the same
	 * two strings.
	 */
	public Collection<PartBasicInfo> findPartBasicInfoToRollUP(String billNumberInput, String bnType, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<PartBasicInfo>) invoke(new Object[] {billNumberInput, bnType, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, String.class, int.class, int.class});
	}

	/**
	 * revMismath, named as it stands, is boxed and typed boolean.class; getPartDwfCount takes the
	 * same five filters.
	 */
	public Collection<PartDwfWithPartInfoResult> findPartDwf(String partNumber, String partType, String partFrom, String description, boolean revMismath, int firstIndex, int length) throws ServerActionException {
		return (Collection<PartDwfWithPartInfoResult>) invoke(new Object[] {partNumber, partType, partFrom, description, Boolean.valueOf(revMismath), Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, String.class, String.class, String.class, boolean.class, int.class, int.class});
	}

	/**
	 * latestOnly is boxed as boolean; no count method with this argument list appears in this
	 * class.
	 */
	public Collection<PartDwfWithPartInfoResult> findPartDwfFullMatch(String pn, String pa, String partFrom, String revision, boolean latestOnly, int firstResult, int maxResults) throws ServerActionException {
		return (Collection<PartDwfWithPartInfoResult>) invoke(new Object[] {pn, pa, partFrom, revision, Boolean.valueOf(latestOnly), Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {String.class, String.class, String.class, String.class, boolean.class, int.class, int.class});
	}

	/**
	 * Nine String filters then dateFrom and dateTo; since the nine are all String, the type array
	 * cannot detect a swapped pair. getPartDwfLogCount takes the same eleven in the same order.
	 */
	public Collection<LogPartDwfVO> findPartDwfLog(String partNumber, String partType, String partFrom, String action, String operator, String wanIP, String lanIP, String macAddress, String description, Date dateFrom, Date dateTo, int firstIndex, int length) throws ServerActionException {
		return (Collection<LogPartDwfVO>) invoke(new Object[] {partNumber, partType, partFrom, action, operator, wanIP, lanIP, macAddress, description, dateFrom, dateTo, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, Date.class, Date.class, int.class, int.class});
	}

	/**
	 * The extra filters go as one raw Map typed Map.class, so the keys and values are not
	 * described in the type array; getPartDwgCount takes the same five filters.
	 */
	public Collection<PartDwgWithPartInfoResult> findPartDwg(String partNumber, String partType, String partFrom, String description, Map moreParamers, int firstIndex, int length) throws ServerActionException {
		return (Collection<PartDwgWithPartInfoResult>) invoke(new Object[] {partNumber, partType, partFrom, description, moreParamers, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, String.class, String.class, String.class, Map.class, int.class, int.class});
	}

	/**
	 * Same argument layout as findPartDwfLog; getPartDwgLogCount takes the same eleven filters.
	 */
	public Collection<LogPartDwgVO> findPartDwgLog(String partNumber, String partType, String partFrom, String action, String operator, String wanIP, String lanIP, String macAddress, String description, Date dateFrom, Date dateTo, int firstIndex, int length) throws ServerActionException {
		return (Collection<LogPartDwgVO>) invoke(new Object[] {partNumber, partType, partFrom, action, operator, wanIP, lanIP, macAddress, description, dateFrom, dateTo, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, Date.class, Date.class, int.class, int.class});
	}

	/**
	 * Returns every manufacturer row for the part in one unpaged reply.
	 */
	public Collection<PartManufacturerVO> findPartManufacturersByPartPk(PartPK partPk) throws ServerActionException {
		return (Collection<PartManufacturerVO>) invoke(new Object[] {partPk}, new Class[] {PartPK.class});
	}

	/**
	 * The report agent carries the filters; getPartMaterialCount takes the same agent.
	 */
	public Collection<PartMaterialListResult> findPartMaterial(PartMaterialReportAgent agent, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<PartMaterialListResult>) invoke(new Object[] {agent, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {PartMaterialReportAgent.class, int.class, int.class});
	}

	/**
	 * getPartMaterialBomListResultsCount takes the same part number and type.
	 */
	public Collection<PartMaterialBomListResult> findPartMaterialBomListResults(String partNumber, String partType, int firstIndex, int length) throws ServerActionException {
		return (Collection<PartMaterialBomListResult>) invoke(new Object[] {partNumber, partType, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, String.class, int.class, int.class});
	}

	/**
	 * getPartMaterialCountByPartLike takes the same key without paging.
	 */
	public Collection<PartMaterialListResult> findPartMaterialByPartLike(PartPK pk, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<PartMaterialListResult>) invoke(new Object[] {pk, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {PartPK.class, int.class, int.class});
	}

	/**
	 * Unpaged; all pictures for the part come back in one collection.
	 */
	public Collection<BB2Picture> findPartPictures(PartPK pk) throws ServerActionException {
		return (Collection<BB2Picture>) invoke(new Object[] {pk}, new Class[] {PartPK.class});
	}

	/**
	 * getPartSecurityLevelByIdCount takes the same input.
	 */
	public Collection<PartSecurityLevelVO> findPartSecurityLevelById(String input, int index, int sizePerPage) throws ServerActionException {
		return (Collection<PartSecurityLevelVO>) invoke(new Object[] {input, Integer.valueOf(index), Integer.valueOf(sizePerPage)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * updatePartTraceableInfoResult sends back the same result type.
	 */
	public PartTraceableInfoResult findPartTraceableByPk(PartPK pk) throws ServerActionException {
		return (PartTraceableInfoResult) invoke(new Object[] {pk}, new Class[] {PartPK.class});
	}

	/**
	 * getPartTraceabeListResultsCount, named as it stands, takes the same two filters.
	 */
	public Collection<PartTraceableListResult> findPartTraceableListResults(String partNumber, String partType, int firstIndex, int length) throws ServerActionException {
		return (Collection<PartTraceableListResult>) invoke(new Object[] {partNumber, partType, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, String.class, int.class, int.class});
	}

	/**
	 * Returns every vendor row for the part in one unpaged reply.
	 */
	public Collection<PartVendorVO> findPartVendorsByPartPk(PartPK partPk) throws ServerActionException {
		return (Collection<PartVendorVO>) invoke(new Object[] {partPk}, new Class[] {PartPK.class});
	}

	/**
	 * Returns one PartWhereUsedResult for the key, not a paged collection.
	 */
	public PartWhereUsedResult findPartWhereIsUsed(PartPK pk) throws ServerActionException {
		return (PartWhereUsedResult) invoke(new Object[] {pk}, new Class[] {PartPK.class});
	}

	/**
	 * Keywords travel as one String[]; getPartsCountsByDescriptionAndLang takes the same array and
	 * language.
	 */
	public Collection<PartBasicInfo> findPartsByDescriptionAndLang(String[] keywords, String languageCode, int startRow, int maxResult) throws ServerActionException {
		return (Collection<PartBasicInfo>) invoke(new Object[] {keywords, languageCode, Integer.valueOf(startRow), Integer.valueOf(maxResult)}, new Class[] {String[].class, String.class, int.class, int.class});
	}

	/**
	 * Four String filters then paging; getPartsCountByDescriptionInside takes the same four.
	 */
	public Collection<PartBasicInfo> findPartsByDescriptionInside(String partNumber, String partType, String description, String languageCode, int firstIndex, int length) throws ServerActionException {
		return (Collection<PartBasicInfo>) invoke(new Object[] {partNumber, partType, description, languageCode, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, String.class, String.class, String.class, int.class, int.class});
	}

	/**
	 * Raw Collection cast, so element types go unchecked; getPartsCountByDescriptionStart takes
	 * the same input.
	 */
	public Collection<PartBasicInfo> findPartsByDescriptionStart(String input, int startRow, int row) throws ServerActionException {
		return (Collection) invoke(new Object[] {input, Integer.valueOf(startRow), Integer.valueOf(row)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * getPartsCountByEngineeringSharingRule takes the same company id.
	 */
	public Collection<PartBasicInfo> findPartsByEngineeringSharingRule(String companyId, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<PartBasicInfo>) invoke(new Object[] {companyId, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * getPartsCountByManufacturerId takes the same search text.
	 */
	public Collection<PartWithManufacturerInfoResult> findPartsByManufacturerId(String searchText, int firstIndex, int length) throws ServerActionException {
		return (Collection<PartWithManufacturerInfoResult>) invoke(new Object[] {searchText, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * getPartsCountByManufacturerPn takes the same text.
	 */
	public Collection<PartWithManufacturerInfoResult> findPartsByManufacturerPn(String manufacturerPnContains, int startRow, int row) throws ServerActionException {
		return (Collection<PartWithManufacturerInfoResult>) invoke(new Object[] {manufacturerPnContains, Integer.valueOf(startRow), Integer.valueOf(row)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * getPartsCountByManufacturerPnStartWith takes the same input.
	 */
	public Collection<PartWithManufacturerInfoResult> findPartsByManufacturerPnStartWith(String input, int startRow, int row) throws ServerActionException {
		return (Collection<PartWithManufacturerInfoResult>) invoke(new Object[] {input, Integer.valueOf(startRow), Integer.valueOf(row)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Eleven String filters then paging; all being String, the order alone fixes each filter.
	 * getPartsCountByPartAndDesc takes the same eleven in the same order.
	 */
	public Collection<PartBasicInfo> findPartsByPartAndDesc(String partFrom, String partTo, String partType, String description, String modelNumber, String commodityCode, String productCode, String languageCode, String organization, String securityLevel, String makeBuy, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<PartBasicInfo>) invoke(new Object[] {partFrom, partTo, partType, description, modelNumber, commodityCode, productCode, languageCode, organization, securityLevel, makeBuy, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, int.class, int.class});
	}

	/**
	 * The BigDecimal goes across unchanged with the commodity code; getPartsByPartCommodityCode
	 * returns an int for the same pair, and batchUpdatePartsListPrice acts on it.
	 */
	public Collection<PartBasicInfoWithNewListPrice> findPartsByPartCommodityCode(BigDecimal listPriceDiffPrecent, String commodityCode, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<PartBasicInfoWithNewListPrice>) invoke(new Object[] {listPriceDiffPrecent, commodityCode, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {BigDecimal.class, String.class, int.class, int.class});
	}

	/**
	 * Same four filters as batchUpdatePartsEngGroup plus paging; getPartsByPartEngGroup returns an
	 * int for the same four.
	 */
	public Collection<PartBasicInfoWithNewEngGroup> findPartsByPartEngGroup(String partNumber, String partType, String engGroup, String newEngGroup, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<PartBasicInfoWithNewEngGroup>) invoke(new Object[] {partNumber, partType, engGroup, newEngGroup, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, String.class, String.class, String.class, int.class, int.class});
	}

	/**
	 * getPartsCountByPartLike takes a search text and part type without paging.
	 */
	public Collection<PartBasicInfo> findPartsByPartLike(String partNumber, String partType, int startRow, int count) throws ServerActionException {
		return (Collection<PartBasicInfo>) invoke(new Object[] {partNumber, partType, Integer.valueOf(startRow), Integer.valueOf(count)}, new Class[] {String.class, String.class, int.class, int.class});
	}

	/**
	 * Paged through the base helper; its count, getPartsCountByOnHold, calls invoke directly
	 * instead of the base count helper.
	 */
	public Collection<PartBasicInfo> findPartsOnHold(int startRow, int pageRowCount) throws ServerActionException {
		return findAllObjects(startRow, pageRowCount);
	}

	/**
	 * Paged through the base helper; getPartsWithBomCount gives the matching total.
	 */
	public Collection<PartBasicInfo> findPartsWithBom(int startRow, int pageRowCount) throws ServerActionException {
		return findAllObjects(startRow, pageRowCount);
	}

	/**
	 * Paged through the base helper; getPartsWithDeletedCount gives the matching total.
	 */
	public Collection<PartBasicInfo> findPartsWithDeleted(int startRow, int pageRowCount) throws ServerActionException {
		return findAllObjects(startRow, pageRowCount);
	}

	/**
	 * Paged through the base helper; getPartsWithWiCount gives the matching total.
	 */
	public Collection<PartBasicInfo> findPartsWithWi(int startRow, int pageRowCount) throws ServerActionException {
		return findAllObjects(startRow, pageRowCount);
	}

	/**
	 * Paged through the base helper; getPastDueDCCount gives the matching total.
	 */
	public Collection<DesignControlListResult> findPastDueDCs(int index, int blockSize) throws ServerActionException {
		return findAllObjects(index, blockSize);
	}

	/**
	 * Same three arguments as findBillItemWithPartInfoByBillPk but the rows are sales-cost
	 * results.
	 */
	public Collection<BillItemSalesCostResult> findSalesBillItemWithPartInfoByBillPk(BillPK parentBillPK, String languageCode, boolean withMfg) throws ServerActionException {
		return (Collection<BillItemSalesCostResult>) invoke(new Object[] {parentBillPK, languageCode, Boolean.valueOf(withMfg)}, new Class[] {BillPK.class, String.class, boolean.class});
	}

	/**
	 * traceLevel is boxed as int; category ids go as String[] and spec ids as Short[], each typed
	 * by its array class. getTraceableCategoriesByPartCount takes the same five filters.
	 */
	public Collection<PartTraceableResult> findTraceableCategoriesByPart(String partNumber, String partType, int traceLevel, String[] categoryIds, Short[] specificationIds, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<PartTraceableResult>) invoke(new Object[] {partNumber, partType, Integer.valueOf(traceLevel), categoryIds, specificationIds, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, String.class, int.class, String[].class, Short[].class, int.class, int.class});
	}

	/**
	 * Example: findUnit("kg", 0, 50) sends {"kg", Integer 0, Integer 50} typed {String, int, int};
	 * the raw Collection cast leaves elements unchecked. getUnitsCount takes the same name.
	 */
	public Collection<UnitVO> findUnit(String unitName, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection) invoke(new Object[] {unitName, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * The base count helper takes no arguments, so this total carries no filter from the caller.
	 */
	public int getAllBillsWithPartInfoCount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * Unfiltered total from the base helper.
	 */
	public int getAllBomApprovalsCount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * The reply is cast to Integer and unboxed; a null reply throws NullPointerException on
	 * intValue.
	 */
	public int getAllBomItemsCount(String[] billNumbers, String partType) throws ServerActionException {
		return ((Integer) invoke(new Object[] {billNumbers, partType}, new Class[] {String[].class, String.class})).intValue();
	}

	/**
	 * Unfiltered total from the base helper.
	 */
	public int getAllECNControlCount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * Unfiltered total from the base helper.
	 */
	public int getAllECRControlCount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * Unfiltered total from the base helper.
	 */
	public int getAllEngGroupCount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * Unfiltered total from the base helper.
	 */
	public int getAllPartSecurityLevelCount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * Unfiltered total from the base helper.
	 */
	public int getAllPartsCount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * Ten arguments: nine Strings then onlyShowFlushMaterial boxed as boolean; the reply is
	 * unboxed from Integer.
	 */
	public int getAllPartsWithOnhandInfoCount(String partFrom, String partNumber, String partType, String description, String model, String commodityCode, String productCode, String languageCode, String organization, boolean onlyShowFlushMaterial) throws ServerActionException {
		return ((Integer) invoke(new Object[] {partFrom, partNumber, partType, description, model, commodityCode, productCode, languageCode, organization, Boolean.valueOf(onlyShowFlushMaterial)}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, boolean.class})).intValue();
	}

	/**
	 * Returns the description String for the part in the given language.
	 */
	public String getBB2PartDescription(BB2Part partFrom, String language) throws ServerActionException {
		return (String) invoke(new Object[] {partFrom, language}, new Class[] {BB2Part.class, String.class});
	}

	/**
	 * Returns the full BillVO for the key.
	 */
	public BillVO getBill(BillPK billPk) throws ServerActionException {
		return (BillVO) invoke(new Object[] {billPk}, new Class[] {BillPK.class});
	}

	/**
	 * Bill key and language code, in that order.
	 */
	public BillDetailCostResult getBillDetailCostResult(BillPK pk, String langCode) throws ServerActionException {
		return (BillDetailCostResult) invoke(new Object[] {pk, langCode}, new Class[] {BillPK.class, String.class});
	}

	/**
	 * Unpaged collection of on-hand usage rows for the bill.
	 */
	public Collection<BillItemOnHandUsageResult> getBillItemOnHandUsageResults(BillPK billPk) throws ServerActionException {
		return (Collection<BillItemOnHandUsageResult>) invoke(new Object[] {billPk}, new Class[] {BillPK.class});
	}

	/**
	 * Same argument as getBillItemUsageResultsWitCost; only the called method differs.
	 */
	public Collection<BillItemUsageResult> getBillItemUsageResults(BillPK billPk) throws ServerActionException {
		return (Collection<BillItemUsageResult>) invoke(new Object[] {billPk}, new Class[] {BillPK.class});
	}

	/**
	 * Method name used as it stands; returns the same row type as getBillItemUsageResults.
	 */
	public Collection<BillItemUsageResult> getBillItemUsageResultsWitCost(BillPK billPk) throws ServerActionException {
		return (Collection<BillItemUsageResult>) invoke(new Object[] {billPk}, new Class[] {BillPK.class});
	}

	/**
	 * Five filters; the Integer reply is unboxed, and a null reply throws NullPointerException.
	 */
	public int getBillLogCount(String partNumber, String partType, String userName, Date fromDate, Date toDate) throws ServerActionException {
		return ((Integer) invoke(new Object[] {partNumber, partType, userName, fromDate, toDate}, new Class[] {String.class, String.class, String.class, Date.class, Date.class})).intValue();
	}

	/**
	 * Two-argument overload; the other overload adds a locationPrefix String, which changes both
	 * arrays.
	 */
	public BillOnHandWithPartInfoResult getBillOnHandWithPartInfoResultByBillPk(BillPK pk, String languageCode) throws ServerActionException {
		return (BillOnHandWithPartInfoResult) invoke(new Object[] {pk, languageCode}, new Class[] {BillPK.class, String.class});
	}

	/**
	 * Three-argument overload with locationPrefix as the last String.
	 */
	public BillOnHandWithPartInfoResult getBillOnHandWithPartInfoResultByBillPk(BillPK pk, String languageCode, String locationPrefix) throws ServerActionException {
		return (BillOnHandWithPartInfoResult) invoke(new Object[] {pk, languageCode, locationPrefix}, new Class[] {BillPK.class, String.class, String.class});
	}

	/**
	 * Single bill key, single result.
	 */
	public BillSalesResult getBillSalesResult(BillPK pk) throws ServerActionException {
		return (BillSalesResult) invoke(new Object[] {pk}, new Class[] {BillPK.class});
	}

	/**
	 * Bill key and language code.
	 */
	public BillSalesXResult getBillSalesXResult(BillPK parentBillPK, String languageCode) throws ServerActionException {
		return (BillSalesXResult) invoke(new Object[] {parentBillPK, languageCode}, new Class[] {BillPK.class, String.class});
	}

	/**
	 * Part key first, then bill key; getBillWhereUsedResults takes a list of part keys instead.
	 */
	public BillWhereUsedResult getBillWhereUsedResult(PartPK partPk, BillPK billPk) throws ServerActionException {
		return (BillWhereUsedResult) invoke(new Object[] {partPk, billPk}, new Class[] {PartPK.class, BillPK.class});
	}

	/**
	 * The part keys go as one raw ArrayList with the bill key second.
	 */
	public Collection<BillWhereUsedResult> getBillWhereUsedResults(ArrayList<PartPK> list, BillPK billPk) throws ServerActionException {
		return (Collection<BillWhereUsedResult>) invoke(new Object[] {list, billPk}, new Class[] {ArrayList.class, BillPK.class});
	}

	/**
	 * Bill key and language code; returns a single result, not a collection.
	 */
	public BillWithPartInfoResult getBillWithPartInfoByBillPk(BillPK pk, String languageCode) throws ServerActionException {
		return (BillWithPartInfoResult) invoke(new Object[] {pk, languageCode}, new Class[] {BillPK.class, String.class});
	}

	/**
	 * Takes a bill number string and returns a collection.
	 */
	public Collection<BillWithPartInfoResult> getBillWithoutItems(String bomNumber) throws ServerActionException {
		return (Collection<BillWithPartInfoResult>) invoke(new Object[] {bomNumber}, new Class[] {String.class});
	}

	/**
	 * Nine filters with two booleans boxed; no languageCode, unlike the listing call.
	 */
	public int getBillsCountByBillNumberLike(boolean dateType, Date fromDate, Date toDate, String searchText, String bomType, boolean showMfg, String lastChangeUser, String origin, String status) throws ServerActionException {
		return ((Integer) invoke(new Object[] {Boolean.valueOf(dateType), fromDate, toDate, searchText, bomType, Boolean.valueOf(showMfg), lastChangeUser, origin, status}, new Class[] {boolean.class, Date.class, Date.class, String.class, String.class, boolean.class, String.class, String.class, String.class})).intValue();
	}

	/**
	 * One employee id string in, one BomApprovalVO out.
	 */
	public BomApprovalVO getBomApprovalByEmployeeId(String employeeId) throws ServerActionException {
		return (BomApprovalVO) invoke(new Object[] {employeeId}, new Class[] {String.class});
	}

	/**
	 * Bill key then OEM id.
	 */
	public BomWithOEMResult getBomWithOEMResult(BillPK billPk, String oemId) throws ServerActionException {
		return (BomWithOEMResult) invoke(new Object[] {billPk, oemId}, new Class[] {BillPK.class, String.class});
	}

	/**
	 * Single DC by its number.
	 */
	public DesignControlVO getDCByDcNumber(String dcNumber) throws ServerActionException {
		return (DesignControlVO) invoke(new Object[] {dcNumber}, new Class[] {String.class});
	}

	/**
	 * Unboxes the Integer reply.
	 */
	public int getDCCountByDcNumber(String dcNumber) throws ServerActionException {
		return ((Integer) invoke(new Object[] {dcNumber}, new Class[] {String.class})).intValue();
	}

	/**
	 * Unboxes the Integer reply.
	 */
	public int getDCCountByEngineerNameLike(String input) throws ServerActionException {
		return ((Integer) invoke(new Object[] {input}, new Class[] {String.class})).intValue();
	}

	/**
	 * Three String filters in the same order as findDCsByPartLike.
	 */
	public int getDCCountByPartLike(String partNumber, String partType, String projectDescription) throws ServerActionException {
		return ((Integer) invoke(new Object[] {partNumber, partType, projectDescription}, new Class[] {String.class, String.class, String.class})).intValue();
	}

	/**
	 * Unfiltered total from the base helper.
	 */
	public int getDueECRequestsCount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * Unfiltered total from the base helper.
	 */
	public int getDueEngineeringChangesCount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * The employee-id and user-name lookups both send one String typed String.class, so the arrays
	 * are identical and only the called method tells them apart.
	 */
	public ECNReviewVO getECNControlByEmployeeId(String employeeId) throws ServerActionException {
		return (ECNReviewVO) invoke(new Object[] {employeeId}, new Class[] {String.class});
	}

	/**
	 * Same arrays as getECNControlByEmployeeId; only the called method differs.
	 */
	public ECNReviewVO getECNControlByUserName(String userName) throws ServerActionException {
		return (ECNReviewVO) invoke(new Object[] {userName}, new Class[] {String.class});
	}

	/**
	 * Same String-only arrays as the ECN lookups, with the reply cast to ECRReviewVO.
	 */
	public ECRReviewVO getECRControlByEmployeeId(String employeeId) throws ServerActionException {
		return (ECRReviewVO) invoke(new Object[] {employeeId}, new Class[] {String.class});
	}

	/**
	 * Same arrays as getECRControlByEmployeeId.
	 */
	public ECRReviewVO getECRControlByUserName(String userName) throws ServerActionException {
		return (ECRReviewVO) invoke(new Object[] {userName}, new Class[] {String.class});
	}

	/**
	 * Single change request by its number.
	 */
	public EngineeringChangeRequestVO getECRequest(String ecrNumber) throws ServerActionException {
		return (EngineeringChangeRequestVO) invoke(new Object[] {ecrNumber}, new Class[] {String.class});
	}

	/**
	 * Unboxes the Integer reply.
	 */
	public int getECRequestCountByEcrNumberLike(String input) throws ServerActionException {
		return ((Integer) invoke(new Object[] {input}, new Class[] {String.class})).intValue();
	}

	/**
	 * Eight String filters; originator comes before ecrPriority here, so callers must follow this
	 * order, not the listing's.
	 */
	public int getECRequestsCountByPartLike(String partNumber, String partType, String description, String disposition, String notes, String status, String originator, String ecrPriority) throws ServerActionException {
		return ((Integer) invoke(new Object[] {partNumber, partType, description, disposition, notes, status, originator, ecrPriority}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class})).intValue();
	}

	/**
	 * Single BB2Part in, one EcnCheckOrderResult out.
	 */
	public EcnCheckOrderResult getEcnCheckOrderResult(BB2Part partFrom) throws ServerActionException {
		return (EcnCheckOrderResult) invoke(new Object[] {partFrom}, new Class[] {BB2Part.class});
	}

	/**
	 * Twelve filters: ten Strings then two Dates; no languageCode, unlike findEcnByConditions.
	 */
	public int getEcnCountByConditions(String ecnNumber, String partNumber, String partType, String originator, String engineering, String status, String importEcn, String importCompany, String eCNDescription, String dateType, Date dateFrom, Date dateTo) throws ServerActionException {
		return ((Integer) invoke(new Object[] {ecnNumber, partNumber, partType, originator, engineering, status, importEcn, importCompany, eCNDescription, dateType, dateFrom, dateTo}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, Date.class, Date.class})).intValue();
	}

	/**
	 * Single group by its id string.
	 */
	public EngGroupVO getEngGroupByPK(String id) throws ServerActionException {
		return (EngGroupVO) invoke(new Object[] {id}, new Class[] {String.class});
	}

	/**
	 * Unboxes the Integer reply.
	 */
	public int getEngGroupListCount(String input) throws ServerActionException {
		return ((Integer) invoke(new Object[] {input}, new Class[] {String.class})).intValue();
	}

	/**
	 * Composite key in, one EngGroupUserVO out.
	 */
	public EngGroupUserVO getEngGroupUserByPk(EngGroupUserPK pk) throws ServerActionException {
		return (EngGroupUserVO) invoke(new Object[] {pk}, new Class[] {EngGroupUserPK.class});
	}

	/**
	 * Group id then employee id; the Integer reply is unboxed.
	 */
	public int getEngGroupUserCountByEmpoyeeId(String engGroupId, String empId) throws ServerActionException {
		return ((Integer) invoke(new Object[] {engGroupId, empId}, new Class[] {String.class, String.class})).intValue();
	}

	/**
	 * Four String filters in the same order as findEngSharingPartsByPnAndEngGroup.
	 */
	public int getEngSharingPartsCountByPnAndengGroup(String fromPart, String toPart, String partType, String engGroup) throws ServerActionException {
		return ((Integer) invoke(new Object[] {fromPart, toPart, partType, engGroup}, new Class[] {String.class, String.class, String.class, String.class})).intValue();
	}

	/**
	 * Single engineering change by its number.
	 */
	public EngineeringChangeVO getEngineeringChangeById(String ecnNumber) throws ServerActionException {
		return (EngineeringChangeVO) invoke(new Object[] {ecnNumber}, new Class[] {String.class});
	}

	/**
	 * Unboxes the Integer reply.
	 */
	public int getEngineeringChangesCountByEcnNumberLike(String searchText) throws ServerActionException {
		return ((Integer) invoke(new Object[] {searchText}, new Class[] {String.class})).intValue();
	}

	/**
	 * Unboxes the Integer reply.
	 */
	public int getEngineeringChangesCountByStatus(String status) throws ServerActionException {
		return ((Integer) invoke(new Object[] {status}, new Class[] {String.class})).intValue();
	}

	/**
	 * Unboxes the Integer reply.
	 */
	public int getEngineeringSharingByCompanyIdCount(String companyId) throws ServerActionException {
		return ((Integer) invoke(new Object[] {companyId}, new Class[] {String.class})).intValue();
	}

	/**
	 * Unboxes the Integer reply.
	 */
	public int getEngineeringSharingByCompanyNameCount(String input) throws ServerActionException {
		return ((Integer) invoke(new Object[] {input}, new Class[] {String.class})).intValue();
	}

	/**
	 * Eight filters in the same order as findEngineeringSharingImportLogs.
	 */
	public int getEngineeringSharingImportLogsCount(String partNumber, String partType, Date dateFrom, Date dateTo, String status, String importType, String importDataType, String ecnNumber) throws ServerActionException {
		return ((Integer) invoke(new Object[] {partNumber, partType, dateFrom, dateTo, status, importType, importDataType, ecnNumber}, new Class[] {String.class, String.class, Date.class, Date.class, String.class, String.class, String.class, String.class})).intValue();
	}

	/**
	 * Three filters; no languageCode, unlike the listing call.
	 */
	public int getEngineeringSharingItemByCompanyIdCount(String companyId, String partNumber, String partType) throws ServerActionException {
		return ((Integer) invoke(new Object[] {companyId, partNumber, partType}, new Class[] {String.class, String.class, String.class})).intValue();
	}

	/**
	 * One EngineeringSharingVO for the company id, not a collection.
	 */
	public EngineeringSharingVO getEngineeringSharingsById(String companyId) throws ServerActionException {
		return (EngineeringSharingVO) invoke(new Object[] {companyId}, new Class[] {String.class});
	}

	/**
	 * Returns one roll-up map for the whole tree under the given bill key.
	 */
	public BOMTreeRollUPMap getFullBOMTreeRollUPMap(BillPK parentPK) throws ServerActionException {
		return (BOMTreeRollUPMap) invoke(new Object[] {parentPK}, new Class[] {BillPK.class});
	}

	/**
	 * Unboxes the Integer reply; a null reply throws NullPointerException.
	 */
	public int getInBillPartsWithOnhandInfoCount(String input, String input2, String partType) throws ServerActionException {
		return ((Integer) invoke(new Object[] {input, input2, partType}, new Class[] {String.class, String.class, String.class})).intValue();
	}

	/**
	 * Takes a BillPK and returns a String.
	 */
	public String getMfgBillSetupInfo(BillPK partType) throws ServerActionException {
		return (String) invoke(new Object[] {partType}, new Class[] {BillPK.class});
	}

	/**
	 * Unboxes the Integer reply.
	 */
	public int getMismatchedPartDrawingWithPartInfoResultsCount(String partFrom) throws ServerActionException {
		return ((Integer) invoke(new Object[] {partFrom}, new Class[] {String.class})).intValue();
	}

	/**
	 * Unboxes the Integer reply.
	 */
	public int getNotBillPartsWithOnhandInfoCount(String input, String input2, String partType) throws ServerActionException {
		return ((Integer) invoke(new Object[] {input, input2, partType}, new Class[] {String.class, String.class, String.class})).intValue();
	}

	/**
	 * Unfiltered total from the base helper.
	 */
	public int getOpenDCCount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * Unfiltered total from the base helper.
	 */
	public int getOpenECRequestsCount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * Unfiltered total from the base helper.
	 */
	public int getOpenEngineeringChangesCount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * One-argument overload; the other adds a language code as a second String.
	 */
	public PartBasicInfo getPartBasicInfo(PartPK partPk) throws ServerActionException {
		return (PartBasicInfo) invoke(new Object[] {partPk}, new Class[] {PartPK.class});
	}

	/**
	 * Two-argument overload with a language code; the PartPK parameter name is used as it stands.
	 */
	public PartBasicInfo getPartBasicInfo(PartPK partType, String languageCode) throws ServerActionException {
		return (PartBasicInfo) invoke(new Object[] {partType, languageCode}, new Class[] {PartPK.class, String.class});
	}

	/**
	 * Same two strings as findPartBasicInfoToRollUP.
	 */
	public int getPartBasicInfoToRollUPCount(String billNumberInput, String bnType) throws ServerActionException {
		return ((Integer) invoke(new Object[] {billNumberInput, bnType}, new Class[] {String.class, String.class})).intValue();
	}

	/**
	 * Single category by its key.
	 */
	public PartCatagoryVO getPartCatagoryByPk(PartCatagoryPK pk) throws ServerActionException {
		return (PartCatagoryVO) invoke(new Object[] {pk}, new Class[] {PartCatagoryPK.class});
	}

	/**
	 * revMismath is boxed as boolean; the Integer reply is unboxed.
	 */
	public int getPartDwfCount(String partNumber, String partType, String partFrom, String description, boolean revMismath) throws ServerActionException {
		return ((Integer) invoke(new Object[] {partNumber, partType, partFrom, description, Boolean.valueOf(revMismath)}, new Class[] {String.class, String.class, String.class, String.class, boolean.class})).intValue();
	}

	/**
	 * Eleven filters in the same order as findPartDwfLog.
	 */
	public int getPartDwfLogCount(String partNumber, String partType, String partFrom, String action, String operator, String wanIP, String lanIP, String macAddress, String description, Date dateFrom, Date dateTo) throws ServerActionException {
		return ((Integer) invoke(new Object[] {partNumber, partType, partFrom, action, operator, wanIP, lanIP, macAddress, description, dateFrom, dateTo}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, Date.class, Date.class})).intValue();
	}

	/**
	 * Single DWF result by its key.
	 */
	public PartDwfWithPartInfoResult getPartDwfWithPartInfoResult(PartDwfPK partDwfPk) throws ServerActionException {
		return (PartDwfWithPartInfoResult) invoke(new Object[] {partDwfPk}, new Class[] {PartDwfPK.class});
	}

	/**
	 * The raw Map travels typed Map.class, as in findPartDwg.
	 */
	public int getPartDwgCount(String partNumber, String partType, String partFrom, String description, Map moreParamers) throws ServerActionException {
		return ((Integer) invoke(new Object[] {partNumber, partType, partFrom, description, moreParamers}, new Class[] {String.class, String.class, String.class, String.class, Map.class})).intValue();
	}

	/**
	 * Eleven filters in the same order as findPartDwgLog.
	 */
	public int getPartDwgLogCount(String partNumber, String partType, String partFrom, String action, String operator, String wanIP, String lanIP, String macAddress, String description, Date dateFrom, Date dateTo) throws ServerActionException {
		return ((Integer) invoke(new Object[] {partNumber, partType, partFrom, action, operator, wanIP, lanIP, macAddress, description, dateFrom, dateTo}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, Date.class, Date.class})).intValue();
	}

	/**
	 * Single DWG result by its key; isPartDwgExist takes the same key.
	 */
	public PartDwgWithPartInfoResult getPartDwgWithPartInfoResult(PartDwgPK dwgPK) throws ServerActionException {
		return (PartDwgWithPartInfoResult) invoke(new Object[] {dwgPK}, new Class[] {PartDwgPK.class});
	}

	/**
	 * updatePartInventory returns the same type.
	 */
	public PartInventoryVO getPartInventoryByPk(PartPK partPk) throws ServerActionException {
		return (PartInventoryVO) invoke(new Object[] {partPk}, new Class[] {PartPK.class});
	}

	/**
	 * Unboxes the Integer reply.
	 */
	public int getPartMaterialBomListResultsCount(String partNumber, String partType) throws ServerActionException {
		return ((Integer) invoke(new Object[] {partNumber, partType}, new Class[] {String.class, String.class})).intValue();
	}

	/**
	 * Single material by part key.
	 */
	public PartMaterialVO getPartMaterialByPk(PartPK pk) throws ServerActionException {
		return (PartMaterialVO) invoke(new Object[] {pk}, new Class[] {PartPK.class});
	}

	/**
	 * Same agent as findPartMaterial.
	 */
	public int getPartMaterialCount(PartMaterialReportAgent agent) throws ServerActionException {
		return ((Integer) invoke(new Object[] {agent}, new Class[] {PartMaterialReportAgent.class})).intValue();
	}

	/**
	 * Unboxes the Integer reply.
	 */
	public int getPartMaterialCountByPartLike(PartPK pk) throws ServerActionException {
		return ((Integer) invoke(new Object[] {pk}, new Class[] {PartPK.class})).intValue();
	}

	/**
	 * Returns one where-used result for the part key.
	 */
	public PartMaterialWhereUsedResult getPartMaterialWhereUsedResult(PartPK pk) throws ServerActionException {
		return (PartMaterialWhereUsedResult) invoke(new Object[] {pk}, new Class[] {PartPK.class});
	}

	/**
	 * getRecursivePartPKs takes the same bill number input.
	 */
	public int getPartPKsCountForRecursiveBill(String billNumberInput) throws ServerActionException {
		return ((Integer) invoke(new Object[] {billNumberInput}, new Class[] {String.class})).intValue();
	}

	/**
	 * Unboxes the Integer reply.
	 */
	public int getPartSecurityLevelByIdCount(String input) throws ServerActionException {
		return ((Integer) invoke(new Object[] {input}, new Class[] {String.class})).intValue();
	}

	/**
	 * Single level by its id string.
	 */
	public PartSecurityLevelVO getPartSecurityLevelByPk(String id) throws ServerActionException {
		return (PartSecurityLevelVO) invoke(new Object[] {id}, new Class[] {String.class});
	}

	/**
	 * The four audit-flag lookups share one String argument and differ only in the called method.
	 */
	public Collection<PartToAuditFlagResult> getPartToAuditFlagResultsForBOM(String searchInput) throws ServerActionException {
		return (Collection<PartToAuditFlagResult>) invoke(new Object[] {searchInput}, new Class[] {String.class});
	}

	/**
	 * Same shape as getPartToAuditFlagResultsForBOM.
	 */
	public Collection<PartToAuditFlagResult> getPartToAuditFlagResultsForDrawing(String searchInput) throws ServerActionException {
		return (Collection<PartToAuditFlagResult>) invoke(new Object[] {searchInput}, new Class[] {String.class});
	}

	/**
	 * Same shape as getPartToAuditFlagResultsForBOM.
	 */
	public Collection<PartToAuditFlagResult> getPartToAuditFlagResultsForPicture(String searchInput) throws ServerActionException {
		return (Collection<PartToAuditFlagResult>) invoke(new Object[] {searchInput}, new Class[] {String.class});
	}

	/**
	 * Same shape as getPartToAuditFlagResultsForBOM.
	 */
	public Collection<PartToAuditFlagResult> getPartToAuditFlagResultsForWI(String searchInput) throws ServerActionException {
		return (Collection<PartToAuditFlagResult>) invoke(new Object[] {searchInput}, new Class[] {String.class});
	}

	/**
	 * Method name used as it stands; same two filters as findPartTraceableListResults.
	 */
	public int getPartTraceabeListResultsCount(String partNumber, String partType) throws ServerActionException {
		return ((Integer) invoke(new Object[] {partNumber, partType}, new Class[] {String.class, String.class})).intValue();
	}

	/**
	 * updatePartWithOnhands sends back the same type.
	 */
	public PartWithOnhandsVO getPartWithOnhands(PartPK partPk) throws ServerActionException {
		return (PartWithOnhandsVO) invoke(new Object[] {partPk}, new Class[] {PartPK.class});
	}

	/**
	 * Returns an int for the same two filters as findPartsByPartCommodityCode; the Integer reply
	 * is unboxed.
	 */
	public int getPartsByPartCommodityCode(BigDecimal listPriceDiffPrecent, String commodityCode) throws ServerActionException {
		return ((Integer) invoke(new Object[] {listPriceDiffPrecent, commodityCode}, new Class[] {BigDecimal.class, String.class})).intValue();
	}

	/**
	 * Returns an int for the same four filters as findPartsByPartEngGroup.
	 */
	public int getPartsByPartEngGroup(String partNumber, String partType, String engGroup, String newEngGroup) throws ServerActionException {
		return ((Integer) invoke(new Object[] {partNumber, partType, engGroup, newEngGroup}, new Class[] {String.class, String.class, String.class, String.class})).intValue();
	}

	/**
	 * Four filters, including languageCode, the same as the listing.
	 */
	public int getPartsCountByDescriptionInside(String partNumber, String partType, String description, String languageCode) throws ServerActionException {
		return ((Integer) invoke(new Object[] {partNumber, partType, description, languageCode}, new Class[] {String.class, String.class, String.class, String.class})).intValue();
	}

	/**
	 * Unboxes the Integer reply.
	 */
	public int getPartsCountByDescriptionStart(String input) throws ServerActionException {
		return ((Integer) invoke(new Object[] {input}, new Class[] {String.class})).intValue();
	}

	/**
	 * Unboxes the Integer reply.
	 */
	public int getPartsCountByEngineeringSharingRule(String companyId) throws ServerActionException {
		return ((Integer) invoke(new Object[] {companyId}, new Class[] {String.class})).intValue();
	}

	/**
	 * Unboxes the Integer reply.
	 */
	public int getPartsCountByManufacturerId(String searchText) throws ServerActionException {
		return ((Integer) invoke(new Object[] {searchText}, new Class[] {String.class})).intValue();
	}

	/**
	 * Unboxes the Integer reply.
	 */
	public int getPartsCountByManufacturerPn(String manufacturerPnContains) throws ServerActionException {
		return ((Integer) invoke(new Object[] {manufacturerPnContains}, new Class[] {String.class})).intValue();
	}

	/**
	 * Unboxes the Integer reply.
	 */
	public int getPartsCountByManufacturerPnStartWith(String input) throws ServerActionException {
		return ((Integer) invoke(new Object[] {input}, new Class[] {String.class})).intValue();
	}

	/**
	 * Uses the argument-less invoke rather than getAllCount; a null reply throws
	 * NullPointerException on intValue.
	 */
	public int getPartsCountByOnHold() throws ServerActionException {
		return ((Integer) invoke()).intValue();
	}

	/**
	 * Eleven String filters in the same order as findPartsByPartAndDesc.
	 */
	public int getPartsCountByPartAndDesc(String partFrom, String partTo, String partType, String description, String modelNumber, String commodityCode, String productCode, String languageCode, String organization, String securityLevel, String makeBuy) throws ServerActionException {
		return ((Integer) invoke(new Object[] {partFrom, partTo, partType, description, modelNumber, commodityCode, productCode, languageCode, organization, securityLevel, makeBuy}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class})).intValue();
	}

	/**
	 * Unboxes the Integer reply.
	 */
	public int getPartsCountByPartLike(String searchText, String partType) throws ServerActionException {
		return ((Integer) invoke(new Object[] {searchText, partType}, new Class[] {String.class, String.class})).intValue();
	}

	/**
	 * Keywords as String[], as in findPartsByDescriptionAndLang.
	 */
	public int getPartsCountsByDescriptionAndLang(String[] keywords, String languageCode) throws ServerActionException {
		return ((Integer) invoke(new Object[] {keywords, languageCode}, new Class[] {String[].class, String.class})).intValue();
	}

	/**
	 * Unpaged collection of roll-up cost rows for the bill.
	 */
	public Collection<RollUPPartStandardCostResult> getPartsToRollUPunder(BillPK pk) throws ServerActionException {
		return (Collection<RollUPPartStandardCostResult>) invoke(new Object[] {pk}, new Class[] {BillPK.class});
	}

	/**
	 * Unfiltered total from the base helper.
	 */
	public int getPartsWithBomCount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * Unfiltered total from the base helper.
	 */
	public int getPartsWithDeletedCount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * Unfiltered total from the base helper.
	 */
	public int getPartsWithWiCount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * Unfiltered total from the base helper.
	 */
	public int getPastDueDCCount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * Takes a part key and returns bill paths, unpaged.
	 */
	public Collection<RecursiveBillPath> getRecursiveBill(PartPK pk) throws ServerActionException {
		return (Collection<RecursiveBillPath>) invoke(new Object[] {pk}, new Class[] {PartPK.class});
	}

	/**
	 * Same input as getPartPKsCountForRecursiveBill; returns the keys themselves, unpaged.
	 */
	public Collection<PartPK> getRecursivePartPKs(String billNumberInput) throws ServerActionException {
		return (Collection<PartPK>) invoke(new Object[] {billNumberInput}, new Class[] {String.class});
	}

	/**
	 * Same single String input as getRecursivePartPKs but calls a different method.
	 */
	public Collection<PartPK> getRootBOMPartPKs(String billNumberInput) throws ServerActionException {
		return (Collection<PartPK>) invoke(new Object[] {billNumberInput}, new Class[] {String.class});
	}

	/**
	 * traceLevel is boxed as int; both id arrays are sent as given.
	 */
	public int getTraceableCategoriesByPartCount(String partNumber, String partType, int traceLevel, String[] categoryIds, Short[] specificationIds) throws ServerActionException {
		return ((Integer) invoke(new Object[] {partNumber, partType, Integer.valueOf(traceLevel), categoryIds, specificationIds}, new Class[] {String.class, String.class, int.class, String[].class, Short[].class})).intValue();
	}

	/**
	 * The wrapper Long is described as Long.class, not long.class.
	 */
	public UnitVO getUnitByPk(Long id) throws ServerActionException {
		return (UnitVO) invoke(new Object[] {id}, new Class[] {Long.class});
	}

	/**
	 * Unboxes the Integer reply.
	 */
	public int getUnitsCount(String unitName) throws ServerActionException {
		return ((Integer) invoke(new Object[] {unitName}, new Class[] {String.class})).intValue();
	}

	/**
	 * BB2Part then an id string.
	 */
	public Collection<VendorQtyPriceVO> getVendorQtyPrices(BB2Part bB2Part, String id) throws ServerActionException {
		return (Collection<VendorQtyPriceVO>) invoke(new Object[] {bB2Part, id}, new Class[] {BB2Part.class, String.class});
	}

	/**
	 * The reply is cast to Boolean and unboxed; a null reply throws NullPointerException on
	 * booleanValue.
	 */
	public boolean isBillExistent(BillPK pk) throws ServerActionException {
		return ((Boolean) invoke(new Object[] {pk}, new Class[] {BillPK.class})).booleanValue();
	}

	/**
	 * Boolean reply unboxed; the PartPK parameter name is used as it stands.
	 */
	public boolean isCurrentUserHasEngGroupPermission(PartPK partType) throws ServerActionException {
		return ((Boolean) invoke(new Object[] {partType}, new Class[] {PartPK.class})).booleanValue();
	}

	/**
	 * Boolean reply unboxed.
	 */
	public boolean isEngGroupExistent(String engGroup) throws ServerActionException {
		return ((Boolean) invoke(new Object[] {engGroup}, new Class[] {String.class})).booleanValue();
	}

	/**
	 * Boolean reply unboxed.
	 */
	public boolean isEngGroupUserExist(EngGroupUserPK pk) throws ServerActionException {
		return ((Boolean) invoke(new Object[] {pk}, new Class[] {EngGroupUserPK.class})).booleanValue();
	}

	/**
	 * Boolean reply unboxed.
	 */
	public boolean isPartDwgExist(PartDwgPK dwgPK) throws ServerActionException {
		return ((Boolean) invoke(new Object[] {dwgPK}, new Class[] {PartDwgPK.class})).booleanValue();
	}

	/**
	 * Boolean reply unboxed.
	 */
	public boolean isPartExistent(PartPK pk) throws ServerActionException {
		return ((Boolean) invoke(new Object[] {pk}, new Class[] {PartPK.class})).booleanValue();
	}

	/**
	 * Boolean reply unboxed.
	 */
	public boolean isPartMaterialExist(PartPK pk) throws ServerActionException {
		return ((Boolean) invoke(new Object[] {pk}, new Class[] {PartPK.class})).booleanValue();
	}

	/**
	 * Boolean reply unboxed.
	 */
	public boolean isUnitExist(String uomName) throws ServerActionException {
		return ((Boolean) invoke(new Object[] {uomName}, new Class[] {String.class})).booleanValue();
	}

	/**
	 * Bill list, then old part, then new part; the two PartPK arguments share a type, so only
	 * their order tells old from new.
	 */
	public PartPK replacePartForBOM(ArrayList<BillPK> list, PartPK oldPartPk, PartPK newPartPk) throws ServerActionException {
		return (PartPK) invoke(new Object[] {list, oldPartPk, newPartPk}, new Class[] {ArrayList.class, PartPK.class, PartPK.class});
	}

	/**
	 * Void call with one BB2Part.
	 */
	public void resetBB2PartAvgCost(BB2Part part) throws ServerActionException {
		invoke(new Object[] {part}, new Class[] {BB2Part.class});
	}

	/**
	 * Void call with one id string.
	 */
	public void resetMainPartPicture(String id) throws ServerActionException {
		invoke(new Object[] {id}, new Class[] {String.class});
	}

	/**
	 * Void call with one log entry.
	 */
	public void reviewEngineeringSharingImportLog(EngineeringSharingImportLogVO log) throws ServerActionException {
		invoke(new Object[] {log}, new Class[] {EngineeringSharingImportLogVO.class});
	}

	/**
	 * Returns a collection of PartPK, unlike getPartsToRollUPunder, which returns cost rows.
	 */
	public Collection<PartPK> rollupPartStandardCost(PartPK pk) throws ServerActionException {
		return (Collection<PartPK>) invoke(new Object[] {pk}, new Class[] {PartPK.class});
	}

	/**
	 * Two String arguments, partFrom then type; nothing comes back.
	 */
	public void upLoadDWG(String partFrom, String type) throws ServerActionException {
		invoke(new Object[] {partFrom, type}, new Class[] {String.class, String.class});
	}

	/**
	 * Void call with the whole BillVO.
	 */
	public void updateBill(BillVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {BillVO.class});
	}

	/**
	 * Void call with one BomApprovalVO.
	 */
	public void updateBomApproval(BomApprovalVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {BomApprovalVO.class});
	}

	/**
	 * Returns the DesignControlVO that the call yields.
	 */
	public DesignControlVO updateDC(DesignControlVO vo) throws ServerActionException {
		return (DesignControlVO) invoke(new Object[] {vo}, new Class[] {DesignControlVO.class});
	}

	/**
	 * Returns the document collection that the call yields, cast unchecked.
	 */
	public Collection<DesignControlDocumentVO> updateDCDoc(MiscDocAgent agent) throws ServerActionException {
		return (Collection<DesignControlDocumentVO>) invoke(new Object[] {agent}, new Class[] {MiscDocAgent.class});
	}

	/**
	 * Void call with one ECNReviewVO.
	 */
	public void updateECNControl(ECNReviewVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {ECNReviewVO.class});
	}

	/**
	 * Void call with one ECRReviewVO.
	 */
	public void updateECRControl(ECRReviewVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {ECRReviewVO.class});
	}

	/**
	 * Returns the change request that the call yields.
	 */
	public EngineeringChangeRequestVO updateECRequest(EngineeringChangeRequestVO vo) throws ServerActionException {
		return (EngineeringChangeRequestVO) invoke(new Object[] {vo}, new Class[] {EngineeringChangeRequestVO.class});
	}

	/**
	 * Void call with one EngGroupVO.
	 */
	public void updateEngGroup(EngGroupVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {EngGroupVO.class});
	}

	/**
	 * Void call with one EngGroupUserVO.
	 */
	public void updateEngGroupUser(EngGroupUserVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {EngGroupUserVO.class});
	}

	/**
	 * Returns the engineering change that the call yields.
	 */
	public EngineeringChangeVO updateEngineeringChange(EngineeringChangeVO vo) throws ServerActionException {
		return (EngineeringChangeVO) invoke(new Object[] {vo}, new Class[] {EngineeringChangeVO.class});
	}

	/**
	 * Void call with one EngineeringSharingVO.
	 */
	public void updateEngineeringSharing(EngineeringSharingVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {EngineeringSharingVO.class});
	}

	/**
	 * Void call with the whole PartVO; unlike addPart, it returns no key.
	 */
	public void updatePart(PartVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {PartVO.class});
	}

	/**
	 * Void call with one PartCatagoryVO.
	 */
	public void updatePartCatagory(PartCatagoryVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {PartCatagoryVO.class});
	}

	/**
	 * Returns the inventory record that the call yields.
	 */
	public PartInventoryVO updatePartInventory(PartInventoryVO partInventory) throws ServerActionException {
		return (PartInventoryVO) invoke(new Object[] {partInventory}, new Class[] {PartInventoryVO.class});
	}

	/**
	 * Returns the material record that the call yields.
	 */
	public PartMaterialVO updatePartMaterial(PartMaterialVO vo) throws ServerActionException {
		return (PartMaterialVO) invoke(new Object[] {vo}, new Class[] {PartMaterialVO.class});
	}

	/**
	 * Void call with one PartSecurityLevelVO.
	 */
	public void updatePartSecurityLevel(PartSecurityLevelVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {PartSecurityLevelVO.class});
	}

	/**
	 * Sends one result object and returns the one the call yields.
	 */
	public PartTraceableInfoResult updatePartTraceableInfoResult(PartTraceableInfoResult vo) throws ServerActionException {
		return (PartTraceableInfoResult) invoke(new Object[] {vo}, new Class[] {PartTraceableInfoResult.class});
	}

	/**
	 * Old key first, new key second; both are PartPK, so order alone tells them apart.
	 */
	public PartPK updatePartType(PartPK oldPartPk, PartPK newPartPk) throws ServerActionException {
		return (PartPK) invoke(new Object[] {oldPartPk, newPartPk}, new Class[] {PartPK.class, PartPK.class});
	}

	/**
	 * The set goes as a raw HashSet, so its element type is not recorded; the part key follows.
	 */
	public void updatePartVendor(HashSet allObject, PartPK partPk) throws ServerActionException {
		invoke(new Object[] {allObject, partPk}, new Class[] {HashSet.class, PartPK.class});
	}

	/**
	 * Void call with one PartWithOnhandsVO.
	 */
	public void updatePartWithOnhands(PartWithOnhandsVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {PartWithOnhandsVO.class});
	}

	/**
	 * Old id first, then the category object.
	 */
	public TraceableCategoriesVO updateTraceableCategories(String oldId, TraceableCategoriesVO cat) throws ServerActionException {
		return (TraceableCategoriesVO) invoke(new Object[] {oldId, cat}, new Class[] {String.class, TraceableCategoriesVO.class});
	}

	/**
	 * Old Short id first, typed Short.class, then the spec.
	 */
	public TraceableSpecsVO updateTraceableSpecs(Short oldId, TraceableSpecsVO spec) throws ServerActionException {
		return (TraceableSpecsVO) invoke(new Object[] {oldId, spec}, new Class[] {Short.class, TraceableSpecsVO.class});
	}

	/**
	 * Void call with one UnitVO.
	 */
	public void updateUnit(UnitVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {UnitVO.class});
	}

	/**
	 * Void call with one VendorQtyPriceVO.
	 */
	public void updateVendorQtyPrice(VendorQtyPriceVO modifiedVO) throws ServerActionException {
		invoke(new Object[] {modifiedVO}, new Class[] {VendorQtyPriceVO.class});
	}

	/**
	 * Returns the document collection that the call yields, cast unchecked.
	 */
	public Collection<DesignControlDocumentVO> uploadDCDoc(MiscDocAgent agent) throws ServerActionException {
		return (Collection<DesignControlDocumentVO>) invoke(new Object[] {agent}, new Class[] {MiscDocAgent.class});
	}

	/**
	 * Void call with one PartDwfAgent.
	 */
	public void uploadFtpDWF(PartDwfAgent agent) throws ServerActionException {
		invoke(new Object[] {agent}, new Class[] {PartDwfAgent.class});
	}

	/**
	 * Returns a collection cast unchecked to EngineeringChangeDocumentVO elements.
	 */
	public Collection<EngineeringChangeDocumentVO> uploadOrUpdateFTPECDoc(MiscDocAgent agent) throws ServerActionException {
		return (Collection<EngineeringChangeDocumentVO>) invoke(new Object[] {agent}, new Class[] {MiscDocAgent.class});
	}

	/**
	 * Void call with one MiscDocAgent.
	 */
	public void uploadPartPicture(MiscDocAgent agent) throws ServerActionException {
		invoke(new Object[] {agent}, new Class[] {MiscDocAgent.class});
	}
}
