/*
 * Declares the quality operations as one interface. They cover lookups of non-conformance entries
 * by code and date, pictures and address documents, inspection reports and their items, part
 * inspections, trackings and certificates, survey reports, inspection types, approvals, and orders
 * made from a report. Most paged find methods are paired with a count method that takes the same
 * filters without the two paging arguments, so a caller can page through the list and size it.
 * Every method declares throws Exception, so each caller must catch or pass on a checked
 * exception.
 */
package bb.common.box;

import bb.common.AddressQualityDocumentsVO;
import bb.common.BB2Part;
import bb.common.GeneralLedgerVO;
import bb.common.IcrItemListResult;
import bb.common.IcrListResult;
import bb.common.InspectionConformanceReportItemInfo;
import bb.common.InspectionConformanceReportItemPK;
import bb.common.InspectionConformanceReportItemVO;
import bb.common.InspectionConformanceReportVO;
import bb.common.InspectionTypeVO;
import bb.common.NCQRejectResult;
import bb.common.NCRPictureListResult;
import bb.common.NCRPictureVO;
import bb.common.NcrApprovalPK;
import bb.common.NcrApprovalVO;
import bb.common.NcrNeedToScrapListResult;
import bb.common.NcrReportListResult;
import bb.common.NcrScrapAgent;
import bb.common.NonConformanceReportVO;
import bb.common.POSurveyReportAgent;
import bb.common.POSurveyReportVO;
import bb.common.PartCertificateVO;
import bb.common.PartInspectionPK;
import bb.common.PartInspectionResult;
import bb.common.PartInspectionVO;
import bb.common.PartPK;
import bb.common.PartTrackingPK;
import bb.common.PartTrackingVO;
import bb.common.PurchaseOrderVO;
import bb.common.ReturnToVendorVO;
import bb.common.SerialNumberPK;
import bb.common.SwapOrderVO;
import bb.common.WorkOrderVO;

import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public interface QualityBox
{
  /**
   * Takes several codes in one array. Unlike the single-code form below, it has no count method.
   */
  public Collection<NCQRejectResult> findNCQsByNCCode(String[] nCCodes, Date dateFrom, Date dateTo, int firstIndex, int maxLength) throws Exception;

  /**
   * Single-code form: getNCQsByNCCodeCount takes its code and both dates without firstIndex and
   * maxLength.
   */
  public Collection<NCQRejectResult> findNCQsByNCCode(String nCCode, Date dateFrom, Date dateTo, int firstIndex, int maxLength) throws Exception;

  public int getNCQsByNCCodeCount(String nCCode, Date dateFrom, Date dateTo) throws Exception;

  /**
   * Pictures are keyed by a Long, while getNCRPictureListResults lists them by a report number
   * String.
   */
  public void addNCRPicture(NCRPictureVO vo) throws Exception;

  public void updateNCRPicture(NCRPictureVO vo) throws Exception;

  public void deleteNCRPicture(Long pk) throws Exception;

  public NCRPictureVO getNCRPicture(Long pk) throws Exception;

  public Collection<NCRPictureListResult> getNCRPictureListResults(String nCRNumber) throws Exception;

  /**
   * The add and both update forms return an AddressQualityDocumentsVO, unlike addNCRPicture, which
   * returns nothing.
   */
  public AddressQualityDocumentsVO addAddressQualityDocuments( AddressQualityDocumentsVO addressDocuments) throws Exception;

  public AddressQualityDocumentsVO getAddressQualityDocumentInfo(Long pk) throws Exception;

  public AddressQualityDocumentsVO updateAddressQualityDocuments( AddressQualityDocumentsVO addressDocuments) throws Exception;

  public AddressQualityDocumentsVO updateAddressQualityDocumentsInfo( AddressQualityDocumentsVO addressDocuments) throws Exception;

  /**
   * getAccressQualityDocumentsCount takes the same addressId and isLike. Paging here is by
   * pageIndex and pageSize rather than firstIndex and maxLength.
   */
  public Collection<AddressQualityDocumentsVO> findAddressQualityDocumentsInfo( String addressId, boolean isLike, int pageIndex, int pageSize) throws Exception;

  public int getAccressQualityDocumentsCount(String addressId, boolean isLike) throws Exception;

  public void deleteAddressQualityDocuments(Long pk) throws Exception;

  /**
   * Has the same argument and return type as getAddressQualityDocumentInfo, so the signatures
   * alone do not tell the two apart.
   */
  public AddressQualityDocumentsVO getAddressQualityDocument(Long pk) throws Exception;

  public Collection<NcrReportListResult> findNCRListByNCCode(String nCCode, Date dateFrom, Date dateTo, int firstIndex, int maxLength) throws Exception;

  public int getNCRListByNCCodeCount(String nCCode, Date dateFrom, Date dateTo) throws Exception;

  /**
   * Takes the report numbers as one List of Strings in a single call and returns nothing.
   */
  public void batchCloseNcrs(List<String> ncrNumbers) throws Exception;

  /**
   * Two boolean flags sit between the dates and the paging pair. getAllCanClosedNcrsCount takes
   * the same seven filters in the same order.
   */
  public Collection<NcrReportListResult> findAllCanClosedNcrs(String pnLike, String partType, String customerVendorId, Date fromDate, Date toDate, boolean showCmpRtv, boolean showCmbSwp, int firstIndex, int maxLength) throws Exception;

  public int getAllCanClosedNcrsCount(String pnLike, String partType, String customerVendorId, Date fromDate, Date toDate, boolean showCmpRtv, boolean showCmbSwp) throws Exception;

  public Collection<GeneralLedgerVO> getTransactionByNCRNumber( String ncReportNumber) throws Exception;

  public String makeNcrScrapGl(NcrScrapAgent ncrSA) throws Exception;

  /**
   * errLocation is a second String beside the certificate, and the new key comes back as a
   * SerialNumberPK.
   */
  public SerialNumberPK addSerialNumber(PartCertificateVO pcVO, String errLocation) throws Exception;

  /**
   * ncrAction is the last filter, after the dates, both here and in the count method below.
   */
  public Collection<NcrNeedToScrapListResult> findNCRsToCreateScrapGlByDate(String pnLike, String partType, Date fromDate, Date toDate, String ncrAction, int firstIndex, int maxLength) throws Exception;

  public int getNCRsToCreateScrapGlByDateCount(String pnLike, String partType, Date fromDate, Date toDate,String ncrAction) throws Exception;

  /**
   * The String it returns has the type that findIcrById takes, while updateICR takes the whole
   * value object and returns nothing.
   */
  public String addICR(InspectionConformanceReportVO icr) throws Exception;

  public InspectionConformanceReportVO findIcrById(String icrNumber) throws Exception;

  public InspectionConformanceReportItemVO findIcrItemByPk( InspectionConformanceReportItemPK pk) throws Exception;

  /**
   * Takes the same key type as findIcrItemByPk but returns an InspectionConformanceReportItemInfo
   * instead of the item's value object.
   */
  public InspectionConformanceReportItemInfo getIcrItemInfoByPk( InspectionConformanceReportItemPK pk) throws Exception;

  /**
   * Ten filters come before the paging pair. getIcrItemsCountByDate takes the same ten in the same
   * order, the dates as Date objects and dateType as a String.
   */
  public Collection<IcrItemListResult> findIcrItemsByDate(String customer, String poId, String partNumber, String partType, String workerOrder, String icrNumber, Date from, Date to, String status, String dateType, int firstIndex, int maxLength) throws Exception;

  public Collection<IcrListResult> findIcrsById(String nCrNumberRegexp, int firstIndex, int maxLength) throws Exception;

  public Collection<IcrListResult> findIcrsByVendorId(String customerId, int firstIndex, int maxLength) throws Exception;

  public Collection<IcrListResult> findOpenIcrs(String fromDate, int firstIndex, int maxLength) throws Exception;

  public int getOpenIcrsCount(String customerId) throws Exception;

  public int getIcrItemsCountByDate(String customer, String poId, String partNumber, String partType, String workerOrder, String icrNumber, Date from, Date to, String status, String dateType) throws Exception;

  public int getIcrsCountById(String nCrNumberRegexp) throws Exception;

  public int getIcrsCountByVendorId(String customerId) throws Exception;

  public boolean isIcrExist(String ncReportNumber) throws Exception;

  /**
   * Takes both a purchase order number and a work order number.
   */
  public boolean isIcrFinishedInspection(String poNumber,String woNumber) throws Exception;

  public PurchaseOrderVO getPurchaseOrderByPoNumberForIR(String id) throws Exception;

  public WorkOrderVO getWorkOrderByWoForIR(String id) throws Exception;

  public void updateICR(InspectionConformanceReportVO vo) throws Exception;

  public void updateICRItem(InspectionConformanceReportItemVO vo) throws Exception;

  /**
   * Returns a PartInspectionVO, while updatePartInspection takes a PartInspectionResult instead.
   */
  public PartInspectionVO addPartInspection(PartInspectionVO vo) throws Exception;

  public void deletePartInspection(PartInspectionPK pk) throws Exception;

  public PartInspectionVO getPartInspection(PartInspectionPK pk) throws Exception;

  public boolean isPartInspectionExist(PartInspectionPK pk) throws Exception;

  /**
   * Takes the part's number, type and source as three Strings rather than a PartPK as
   * findPartTracking does.
   */
  public Collection<PartInspectionVO> findPartInspectionByPartPk( String partNumber, String partType, String partFrom, int pageIndex, int pageSize) throws Exception;

  public int getPartInspectionCountByPartPK(String partNumber, String partType, String partFrom) throws Exception;

  public void updatePartInspection(PartInspectionResult result) throws Exception;

  /**
   * Takes a POSurveyReportAgent and returns a String, the type that deletePOSurveyReport,
   * getPOSurveyReport and isPOSurveyReportExist take.
   */
  public String addPOSurveyReportWithPO(POSurveyReportAgent agent) throws Exception;

  public void deletePOSurveyReport(String srNumber) throws Exception;

  public POSurveyReportVO getPOSurveyReport(String surveyRepNumber) throws Exception;

  public boolean isPOSurveyReportExist(String surveyRepNumber) throws Exception;

  public POSurveyReportVO updatePOSurveyReport(POSurveyReportVO posrVO) throws Exception;

  /**
   * Dates here are Strings, not Date objects as in the report queries above. findPOSurveyReport
   * takes the same three plus pageIndex and pageSize.
   */
  public int getPOSurveyReportCount(String surveyRepNumber, String firstDateEntered, String lastDateEntered) throws Exception;

  public Collection<POSurveyReportVO> findPOSurveyReport( String surveyRepNumber, String firstDateEntered, String lastDateEntered, int pageIndex, int pageSize) throws Exception;

  public Collection<PartTrackingVO> findPartTracking(PartPK partPk) throws Exception;

  public PartTrackingVO findPartTrackingByPk(PartTrackingPK pk) throws Exception;

  /**
   * Returns raw Maps rather than value objects. Its count method takes the same three filters, the
   * boolean flag included.
   */
  public Collection<Map> findPartOnhandWithoutTracking(String partNumberLike, String partTypeCodeId, boolean filter, int pageIndex, int pageSize) throws Exception;

  public int getPartOnhandWithoutTrackingCount(String partNumberLike, String partTypeCodeId, boolean filter) throws Exception;

  /**
   * Takes a whole Collection of PartTrackingVO in one call.
   */
  public void addMultiplePartTracking( Collection<PartTrackingVO> partTrackings) throws Exception;

  public Collection<PartCertificateVO> findPartCertificateByCertificateNumber( String partCertificateNumberLike, String partNumberLike, String partTypeCodeId, int pageIndex, int pageSize) throws Exception;

  public int getPartCertificateByCertificateNumberCount( String partCertificateNumberLike, String partNumberLike, String partTypeCodeId) throws Exception;

  public InspectionTypeVO addInspectionType(InspectionTypeVO vo) throws Exception;

  /**
   * Deletion takes the whole InspectionTypeVO, while getInspectionType looks one up by its String
   * alone.
   */
  public void deleteInspectionType(InspectionTypeVO agent) throws Exception;

  public Collection<InspectionTypeVO> findInspectionType( String inspectionTypeLike, int pageIndex, int pageSize) throws Exception;

  public int getInspectionTypeCount(String inspectionType) throws Exception;

  public InspectionTypeVO updateInspectionType(InspectionTypeVO agent) throws Exception;

  public InspectionTypeVO getInspectionType(String inspectionType) throws Exception;

  /**
   * The only list call here with neither filter nor paging, and it returns plain Strings.
   */
  public Collection<String> getAllInspectionType() throws Exception;

  /**
   * Takes a HashSet, so parts that are equal by equals reach the call only once.
   */
  public void updatePartWithInspectionType(HashSet<BB2Part> partSet, String inspectionType) throws Exception;

  /**
   * The inspector name comes second here but third in findPartWithInspection, so the String
   * arguments are easy to swap between the two.
   */
  public Collection<PartInspectionResult> findPartWithInspectionType( String partNumberLike, String inspectorNameLike, String partTypeCodeId, String inspectionType, int pageIndex, int pageSize) throws Exception;

  public int getPartWithInspectionTypeCount(String partNumberLike, String inspectorNameLike, String partTypeCodeId, String inspectionType) throws Exception;

  public Collection<PartInspectionResult> findPartWithInspection( String partNumberLike, String inspectionType, String inspectorNameLike, int pageIndex, int pageSize) throws Exception;

  public int getPartWithInspectionCount(String partNumberLike, String inspectionType, String inspectorNameLike) throws Exception;

  /**
   * Overloads getPartInspection. This form takes and returns a PartInspectionResult, the other
   * takes a PartInspectionPK and returns a PartInspectionVO.
   */
  public PartInspectionResult getPartInspection(PartInspectionResult result) throws Exception;

  /**
   * Built from a report number and an approval type String, while deleteNcrApproval and
   * getNcrApprovalByEmployeeId key an approval by NcrApprovalPK.
   */
  public NcrApprovalVO addNcrApproval(String ncrNumber, String approvalType) throws Exception;

  /**
   * The three approval calls share one signature, taking and returning a NonConformanceReportVO.
   */
  public NonConformanceReportVO approvalNcrForEng(NonConformanceReportVO vo) throws Exception;

  public NonConformanceReportVO approvalNcrForMfg(NonConformanceReportVO vo) throws Exception;

  public NonConformanceReportVO approvalNcrForQa(NonConformanceReportVO vo) throws Exception;

  public void deleteNcrApproval(NcrApprovalPK pk) throws Exception;

  public Collection<NcrApprovalVO> findNcrApprovals(String approvableType, int firstIndex, int maxLength) throws Exception;

  public NcrApprovalVO getNcrApprovalByEmployeeId( NcrApprovalPK pk) throws Exception;

  public int getNcrApprovalsCount(String approvableType) throws Exception;

  public void updateNcrApproval(NcrApprovalVO vo) throws Exception;

  /**
   * Both take a NonConformanceReportVO. This one returns a ReturnToVendorVO and the next a
   * SwapOrderVO.
   */
  public ReturnToVendorVO addRTVByNCR(NonConformanceReportVO vo) throws Exception;

  public SwapOrderVO addSWAPByNCR(NonConformanceReportVO vo) throws Exception;
}
