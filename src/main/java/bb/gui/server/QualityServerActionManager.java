/*
 * Gives the client one object for quality records (corrective and preventive action requests,
 * certificates, non-conformance codes and reports, serial numbers, inspection reports,
 * inspections, survey reports, approvals and part tracking), through which they are created, read,
 * changed, deleted and searched. Apart from getInstance and getModuleName, every method is a thin
 * wrapper: it hands its arguments to one helper inherited from AbstractServerActionManager and
 * casts any result to its declared return type. Searches usually come in pairs: a finder that
 * takes two paging ints, and a count method that takes the same filters in the same order without
 * them. The class declares no instance fields, and its shared instance comes from getInstance. No
 * method catches anything, so each ServerActionException or cast failure from a helper reaches the
 * caller.
 */
package bb.gui.server;

import bb.common.AddressQualityDocumentsVO;
import bb.common.BB2File;
import bb.common.BB2Part;
import bb.common.CertificateDescriptionVO;
import bb.common.CorrectiveActionRequestVO;
import bb.common.GeneralLedgerVO;
import bb.common.IcrItemListResult;
import bb.common.IcrListResult;
import bb.common.InspectionConformanceReportItemInfo;
import bb.common.InspectionConformanceReportItemPK;
import bb.common.InspectionConformanceReportItemVO;
import bb.common.InspectionConformanceReportVO;
import bb.common.InspectionTypeVO;
import bb.common.LogTrackingVO;
import bb.common.MiscDocAgent;
import bb.common.NCQRejectResult;
import bb.common.NCRPictureListResult;
import bb.common.NCRPictureVO;
import bb.common.NcrApprovalPK;
import bb.common.NcrApprovalVO;
import bb.common.NcrNeedToScrapListResult;
import bb.common.NcrReportListResult;
import bb.common.NcrScrapAgent;
import bb.common.NonConformanceCodeVO;
import bb.common.NonConformanceReportVO;
import bb.common.POSurveyReportAgent;
import bb.common.POSurveyReportVO;
import bb.common.PartCertificateListResult;
import bb.common.PartCertificateVO;
import bb.common.PartInQAVO;
import bb.common.PartInspectionPK;
import bb.common.PartInspectionResult;
import bb.common.PartInspectionVO;
import bb.common.PartPK;
import bb.common.PartTrackingPK;
import bb.common.PartTrackingVO;
import bb.common.PreventiveActionRequestItemVO;
import bb.common.PreventiveActionRequestVO;
import bb.common.PullFromWorkOrderPartDetailAgent;
import bb.common.PurchaseOrderVO;
import bb.common.PuttoInQAAgent;
import bb.common.QualityGroupPK;
import bb.common.QualityGroupVO;
import bb.common.RebackInQAAgent;
import bb.common.ReturnToVendorVO;
import bb.common.SerialNumberPK;
import bb.common.SerialNumberResult;
import bb.common.SerialNumberVO;
import bb.common.SwapOrderVO;
import bb.common.WorkOrderVO;
import bb.common.box.QualityBox;
import bb.gui.ServerActionException;

import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class QualityServerActionManager extends AbstractServerActionManager implements QualityBox {

	/**
	 * Holder idiom: the JVM initializes this nested class, and so builds the instance, only when
	 * getInstance first reads its field. Class initialization runs once even when several threads
	 * call getInstance at the same moment.
	 */
	static class QualityServerActionManagerHolder {

		/**
		 * Created during the holder's static initialization, so an exception thrown by the
		 * constructor surfaces as an ExceptionInInitializerError on the first getInstance call.
		 */
		static QualityServerActionManager instance = new QualityServerActionManager();

	}

	/**
	 * Returns the object held by the holder, which is the same instance on every call.
	 */
	public static QualityServerActionManager getInstance() {
		return QualityServerActionManagerHolder.instance;
	}

	/**
	 * Protected override that answers the base class with a fixed literal, identical on every
	 * call.
	 */
	protected String getModuleName() {
		return "QualityAccess";
	}

	/**
	 * The result is what addObject returns, cast to the VO type, not the argument passed in. A
	 * result of another class makes the cast throw ClassCastException, while a null result passes
	 * through as null.
	 */
	public CorrectiveActionRequestVO addCar(CorrectiveActionRequestVO car) throws ServerActionException {
		return (CorrectiveActionRequestVO) addObject(car);
	}

	/**
	 * Deletes by passing the whole VO. deletePAR further down passes only the number instead.
	 */
	public void deleteCar(CorrectiveActionRequestVO car) throws ServerActionException {
		deleteObject(car);
	}

	public CorrectiveActionRequestVO updateCar(CorrectiveActionRequestVO car) throws ServerActionException {
		return (CorrectiveActionRequestVO) updateObject(car);
	}

	/**
	 * firstIndex and maxLength go on unchanged. No bounds are checked here, so negative or
	 * oversized values reach findAllObjects as given.
	 */
	public Collection<CorrectiveActionRequestVO> findAllCars(int firstIndex, int maxLength) throws ServerActionException {
		return findAllObjects(firstIndex, maxLength);
	}

	/**
	 * Count partner of findAllCars. Like that finder it takes no filter, so the two describe the
	 * same set.
	 */
	public int getAllCarsCount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * Looks up by the CAR number as key. A null from getObject survives the cast and reaches the
	 * caller as null.
	 */
	public CorrectiveActionRequestVO findCarByPk(String carNumber) throws ServerActionException {
		return (CorrectiveActionRequestVO) getObject(carNumber);
	}

	/**
	 * Unchecked generic cast: at run time only the collection itself is checked. An element of the
	 * wrong type fails later, at the point where it is read.
	 */
	public Collection<CorrectiveActionRequestVO> findCarsByPn(String pn, String partType, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<CorrectiveActionRequestVO>) findObjectsWithRestriction(pn, partType, firstIndex, maxLength);
	}

	/**
	 * Takes the same pn and partType as findCarsByPn, without the paging pair, so the count and
	 * the pages are filtered alike.
	 */
	public int getCarsCountByPn(String pn, String partType) throws ServerActionException {
		return getObjectsCountByRestriction(pn, partType);
	}

	/**
	 * Same delegation shape as findAllCars: only the two paging ints go to findAllObjects.
	 */
	public Collection<CorrectiveActionRequestVO> findCarsByPastDue(int firstIndex, int maxLength) throws ServerActionException {
		return findAllObjects(firstIndex, maxLength);
	}

	public int getCarsCountByPastDue() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * status is the single restriction value placed ahead of the paging ints. getCarsCountByStatus
	 * passes it alone.
	 */
	public Collection<CorrectiveActionRequestVO> findCarsByStatus(String status, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<CorrectiveActionRequestVO>) findObjectsWithRestriction(status, firstIndex, maxLength);
	}

	public int getCarsCountByStatus(String status) throws ServerActionException {
		return getObjectsCountByRestriction(status);
	}

	/**
	 * The type list gives invoke the declared parameter types, which the values alone cannot show.
	 * A null Date still has its slot typed Date.class, and the boxed paging values are typed
	 * Integer.TYPE, the primitive int. For example, firstIndex 40 goes in as Integer 40 under int.
	 * Both arrays must keep the parameter order and length, eight here.
	 */
	public Collection<CorrectiveActionRequestVO> findCars(String carNumber, String pn, String pa, String customerId,
			Date fromDate, Date toDate, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<CorrectiveActionRequestVO>) invoke(new Object[] { carNumber, pn, pa, customerId, fromDate,
				toDate, Integer.valueOf(firstIndex), Integer.valueOf(maxLength) }, new Class[] { String.class,
				String.class, String.class, String.class, Date.class, Date.class, Integer.TYPE, Integer.TYPE });
	}

	/**
	 * Same six filters and types as findCars, minus the two paging slots. The Integer result is
	 * unboxed, so a null result would throw NullPointerException.
	 */
	public int getCarsCount(String carNumber, String pn, String pa, String customerId, Date fromDate, Date toDate)
			throws ServerActionException {
		return ((Integer) invoke(new Object[] { carNumber, pn, pa, customerId, fromDate, toDate }, new Class[] {
				String.class, String.class, String.class, String.class, Date.class, Date.class })).intValue();
	}

	public Collection<CorrectiveActionRequestVO> findCarsByCarNumber(String carNumber, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<CorrectiveActionRequestVO>) findObjectsWithRestriction(carNumber, firstIndex, maxLength);
	}

	public int getCarsCountByCarNumber(String carNumber) throws ServerActionException {
		return getObjectsCountByRestriction(carNumber);
	}

	public PreventiveActionRequestVO addPAR(PreventiveActionRequestVO par) throws ServerActionException {
		return (PreventiveActionRequestVO) addObject(par);
	}

	/**
	 * Passes just the PAR number to deleteObject, where deleteCar passes the whole VO.
	 */
	public void deletePAR(String parNumber) throws ServerActionException {
		deleteObject(parNumber);
	}

	public PreventiveActionRequestVO updatePAR(PreventiveActionRequestVO par) throws ServerActionException {
		return (PreventiveActionRequestVO) updateObject(par);
	}

	public Collection<PreventiveActionRequestVO> findAllPars(int firstIndex, int maxLength) throws ServerActionException {
		return findAllObjects(firstIndex, maxLength);
	}

	public int getAllPARsCount() throws ServerActionException {
		return getAllCount();
	}

	public PreventiveActionRequestVO findPARByPk(String pk) throws ServerActionException {
		return (PreventiveActionRequestVO) getObject(pk);
	}

	/**
	 * Returned without a cast, so the declared return type of findObjectsWithRestriction must
	 * already be assignable to Collection<PreventiveActionRequestVO>.
	 */
	public Collection<PreventiveActionRequestVO> findPARsByParNumber(String parNumber, int firstIndex, int maxLength) throws ServerActionException {
		return findObjectsWithRestriction(
				parNumber, firstIndex, maxLength);
	}

	public int getPARsCountByParNumber(String parNumber) throws ServerActionException {
		return getObjectsCountByRestriction(parNumber);
	}

	public Collection<PreventiveActionRequestVO> findOpenPARs(int firstIndex, int maxLength) throws ServerActionException {
		return findAllObjects(firstIndex, maxLength);
	}

	public int getOpenPARsCount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * pa fills the second restriction slot, the one findCarsByPn fills with partType.
	 */
	public Collection<PreventiveActionRequestVO> findPARsByPn(String pn, String pa, int firstIndex, int maxLength) throws ServerActionException {
		return findObjectsWithRestriction(pn, pa, firstIndex, maxLength);
	}

	public int getPARsCountByPn(String pn, String pa) throws ServerActionException {
		return getObjectsCountByRestriction(pn, pa);
	}

	/**
	 * The paging slots are typed int.class, the same primitive type that Integer.TYPE names in
	 * findCars. The values are boxed here with new Integer, where findCars uses Integer.valueOf.
	 */
	public Collection<PreventiveActionRequestVO> findPARsByDate(String pn, String partType, String customerId,
			Date fromDate, Date toDate, int firstIndex, int maxLength) throws ServerActionException {
		Object[] params = { pn, partType, customerId, fromDate, toDate, new Integer(firstIndex), new Integer(maxLength) };
		Class[] types = { String.class, String.class, String.class, Date.class, Date.class, int.class, int.class };
		return (Collection<PreventiveActionRequestVO>) invoke(params, types);
	}

	/**
	 * Count partner of findPARsByDate, with the same five filters and types in the same order and
	 * no paging.
	 */
	public int getOpenPARsCountByDate(String pn, String partType, String customerId, Date fromDate, Date toDate)
			throws ServerActionException {
		Object[] params = { pn, partType, customerId, fromDate, toDate };
		Class[] types = { String.class, String.class, String.class, Date.class, Date.class };
		return ((Integer) invoke(params, types)).intValue();
	}

	/**
	 * invoke gets only the value array here, without a type list. The PAR number is the whole
	 * request.
	 */
	public Collection<PreventiveActionRequestItemVO> findPARItemsByPAR(String parNumber) throws ServerActionException {
		Object[] param = { parNumber };
		return (Collection<PreventiveActionRequestItemVO>) invoke(param);
	}

	/**
	 * Returns an int from the count helper, computed from the same PAR number that
	 * findPARItemsByPAR sends.
	 */
	public int getPARItemsByPAR(String parNumber) throws ServerActionException {
		return getObjectsCountByRestriction(parNumber);
	}

	public Collection<PreventiveActionRequestVO> findDuePARs(int firstIndex, int maxLength) throws ServerActionException {
		return findAllObjects(firstIndex, maxLength);
	}

	public int getDuePARsCount() throws ServerActionException {
		return getAllCount();
	}

	public CertificateDescriptionVO addCertificateDescription(CertificateDescriptionVO certDescription) throws ServerActionException {
		return (CertificateDescriptionVO) addObject(certDescription);
	}

	public void deleteCertificateDescription(CertificateDescriptionVO certDescription) throws ServerActionException {
		deleteObject(certDescription);
	}

	public CertificateDescriptionVO updateCertificateDescription(CertificateDescriptionVO certDescription) throws ServerActionException {
		return (CertificateDescriptionVO) updateObject(certDescription);
	}

	/**
	 * The int key goes to getObject as it is, while findPartCertificateByPk wraps its key in an
	 * Integer first.
	 */
	public CertificateDescriptionVO findCertificateDescByPk(int pk) throws ServerActionException {
		return (CertificateDescriptionVO) getObject(pk);
	}

	public int getAllCertificateDescsCount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * pageIndex and pageSize fill the two slots that other finders fill with firstIndex and
	 * maxLength.
	 */
	public Collection<CertificateDescriptionVO> findCertificateDescs(int pageIndex, int pageSize) throws ServerActionException {
		return (Collection<CertificateDescriptionVO>) findAllObjects(pageIndex, pageSize);
	}

	/**
	 * Unpaged: an empty argument array with no paging ints, so everything returned arrives in one
	 * collection.
	 */
	public Collection<CertificateDescriptionVO> findAllCertificateDescs() throws ServerActionException {
		return (Collection<CertificateDescriptionVO>) invoke(new Object[0]);
	}

	/**
	 * booleanValue is called on the cast result, so a null Boolean from invoke throws
	 * NullPointerException.
	 */
	public boolean isCertificateNumberExist(String certificateNumber) throws ServerActionException {
		return ((Boolean) invoke(new Object[] { certificateNumber })).booleanValue();
	}

	public Collection<PartCertificateListResult> findAllPartCertificates(int pageIndex, int pageSize) throws ServerActionException {
		return (Collection<PartCertificateListResult>) findAllObjects(pageIndex, pageSize);
	}

	public int getAllPartCertificatesCount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * Keyed by certificate number as a String. findPartCertificateByPk just below looks up the
	 * same VO type by an int key.
	 */
	public PartCertificateVO getPartCertificateByCertificateNumber(String cnNumber) throws ServerActionException {
		return (PartCertificateVO) getObject(cnNumber);
	}

	public PartCertificateVO findPartCertificateByPk(int pk) throws ServerActionException {
		return (PartCertificateVO) getObject(new Integer(pk));
	}

	/**
	 * findPartCertificatesByCertificateDesc has the same argument shape. The two differ only in
	 * which method is called.
	 */
	public Collection<PartCertificateListResult> findPartCertificatesByCn(String cn, int pageIndex, int pageSize)
			throws ServerActionException {
		return (Collection<PartCertificateListResult>) findObjectsWithRestriction(cn, pageIndex, pageSize);
	}

	public int getPartCertificatesCountByCn(String cn) throws ServerActionException {
		return getObjectsCountByRestriction(cn);
	}

	public Collection<PartCertificateListResult> findPartCertificatesByCertificateDesc(String cn, int pageIndex, int pageSize)
			throws ServerActionException {
		return (Collection<PartCertificateListResult>) findObjectsWithRestriction(cn, pageIndex, pageSize);
	}

	public int getPartCertificatesCountByCertificateDesc(String cn) throws ServerActionException {
		return getObjectsCountByRestriction(cn);
	}

	public Collection<PartCertificateListResult> findPartCertificatesByRn(String receiverNumber, int pageIndex, int pageSize)
			throws ServerActionException {
		return (Collection<PartCertificateListResult>) findObjectsWithRestriction(receiverNumber, pageIndex, pageSize);
	}

	public int getPartCertificatesCountByRn(String receiverNumber) throws ServerActionException {
		return getObjectsCountByRestriction(receiverNumber);
	}

	/**
	 * partNumberRegex is passed through untouched, and no pattern is compiled or checked on this
	 * side. Any problem with it surfaces from the helper call, not from here.
	 */
	public Collection<PartCertificateListResult> findPartCertificatesByPn(String partNumberRegex, String partType, int pageIndex, int pageSize)
			throws ServerActionException {
		return (Collection<PartCertificateListResult>) findObjectsWithRestriction(partNumberRegex, partType, pageIndex,
				pageSize);
	}

	/**
	 * Sends the same pattern and part type as findPartCertificatesByPn, so the count agrees with
	 * the pages it serves.
	 */
	public int getPartCertificatesCountByPn(String partNumberRegex, String partType) throws ServerActionException {
		return getObjectsCountByRestriction(partNumberRegex, partType);
	}

	/**
	 * The work order number is the only restriction value. getPartCertificatesCountByWo sends it
	 * alone for the total.
	 */
	public Collection<PartCertificateListResult> findPartCertificatesByWo(String workerOrderNumber, int pageIndex, int pageSize)
			throws ServerActionException {
		return (Collection<PartCertificateListResult>) findObjectsWithRestriction(workerOrderNumber, pageIndex, pageSize);
	}

	public int getPartCertificatesCountByWo(String workerOrderNumber) throws ServerActionException {
		return getObjectsCountByRestriction(workerOrderNumber);
	}

	public Collection<PartCertificateListResult> findPartCertificatesByPo(String purchaseOrderNumber, int pageIndex, int pageSize)
			throws ServerActionException {
		return (Collection<PartCertificateListResult>) findObjectsWithRestriction(purchaseOrderNumber, pageIndex, pageSize);
	}

	public int getPartCertificatesCountByPo(String purchaseOrderNumber) throws ServerActionException {
		return getObjectsCountByRestriction(purchaseOrderNumber);
	}

	public Collection<PartCertificateListResult> findPartCertificatesByRef(String referenceNumber, int pageIndex, int pageSize)
			throws ServerActionException {
		return (Collection<PartCertificateListResult>) findObjectsWithRestriction(referenceNumber, pageIndex, pageSize);
	}

	public int getPartCertificatesCountByRef(String referenceNumber) throws ServerActionException {
		return getObjectsCountByRestriction(referenceNumber);
	}

	public NonConformanceCodeVO addNCC(NonConformanceCodeVO nonConformanceCode) throws ServerActionException {
		return (NonConformanceCodeVO) addObject(nonConformanceCode);
	}

	public NonConformanceCodeVO updateNCC(NonConformanceCodeVO nonConformanceCode) throws ServerActionException {
		return (NonConformanceCodeVO) updateObject(nonConformanceCode);
	}

	public void deleteNCC(NonConformanceCodeVO nonConformanceCode) throws ServerActionException {
		deleteObject(nonConformanceCode);
	}

	public Collection<NonConformanceCodeVO> findAllNCCs(int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<NonConformanceCodeVO>) findAllObjects(firstIndex, maxLength);
	}

	public int getAllNCCsCount() throws ServerActionException {
		return getAllCount();
	}

	public NonConformanceCodeVO findNccById(String nccId) throws ServerActionException {
		return (NonConformanceCodeVO) getObject(nccId);
	}

	/**
	 * The result is cast to String, not to the VO as addCar does. The overload further down sends
	 * a set of Integer values along with the report.
	 */
	public String addNCR(NonConformanceReportVO ncReport) throws ServerActionException {
		return (String) addObject(ncReport);
	}

	/**
	 * Sends the report and three agent sets in one call. Each set's slot is typed with the raw
	 * HashSet.class, because generic element types are erased at run time. A null set still has
	 * its typed slot, so invoke always receives four types for four values.
	 */
	public NonConformanceReportVO updateNCR(NonConformanceReportVO ncReport,
			HashSet<PuttoInQAAgent> putToInQAAgentSet, HashSet<PullFromWorkOrderPartDetailAgent> pullFromWorkOrderPartDetailAgentSet,
			HashSet<RebackInQAAgent> reBackInQAAgentSet) throws ServerActionException {
		return (NonConformanceReportVO) invoke(new Object[] { ncReport, putToInQAAgentSet,
				pullFromWorkOrderPartDetailAgentSet, reBackInQAAgentSet }, new Class[] { NonConformanceReportVO.class,
				HashSet.class, HashSet.class, HashSet.class });
	}

	public void deleteNCR(NonConformanceReportVO ncReport) throws ServerActionException {
		deleteObject(ncReport);
	}

	/**
	 * Sends the NCR number first and the reference document second. setNCRReferenceDocTwo sends
	 * the same pair in the same order.
	 */
	public void setNCRReferenceDocOne(String ncrNumber, String referenceDoc) throws ServerActionException {
		invoke(new Object[] { ncrNumber, referenceDoc });
	}

	public void setNCRReferenceDocTwo(String ncrNumber, String referenceDoc) throws ServerActionException {
		invoke(new Object[] { ncrNumber, referenceDoc });
	}

	/**
	 * Clears by the document value alone. No NCR number is sent, unlike the two setters above.
	 */
	public void clearNCRReferenceDocOne(String referenceDoc) throws ServerActionException {
		invoke(new Object[] { referenceDoc });
	}

	public void clearNCRReferenceDocTwo(String referenceDoc) throws ServerActionException {
		invoke(new Object[] { referenceDoc });
	}

	/**
	 * The Boolean result is unboxed through booleanValue, so a null result would throw
	 * NullPointerException.
	 */
	public boolean isNCRExist(String ncReportNumber) throws ServerActionException {
		return ((Boolean) invoke(new Object[] { ncReportNumber })).booleanValue();
	}

	public Collection<NonConformanceReportVO> findAllNCRs(int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<NonConformanceReportVO>) findAllObjects(firstIndex, maxLength);
	}

	public int getAllNCRsCount() throws ServerActionException {
		return getAllCount();
	}

	public NonConformanceReportVO findNcrById(String ncReportNumber) throws ServerActionException {
		return (NonConformanceReportVO) getObject(ncReportNumber);
	}

	public Collection<NonConformanceReportVO> findDueNCRs(int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<NonConformanceReportVO>) findAllObjects(firstIndex, maxLength);
	}

	public int getDueNCRsCount() throws ServerActionException {
		return getAllCount();
	}

	public Collection<NonConformanceReportVO> findOpenNCRs(int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<NonConformanceReportVO>) findAllObjects(firstIndex, maxLength);
	}

	public int getOpenNCRsCount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * The PartPK object itself is the restriction value. getNCRSCountByPart sends the same key for
	 * the matching total.
	 */
	public Collection<NonConformanceReportVO> findNCRsByPart(PartPK partPk, int firstIndex, int maxLength) throws ServerActionException {
		return findObjectsWithRestriction(partPk, firstIndex, maxLength);
	}

	public int getNCRSCountByPart(PartPK partPk) throws ServerActionException {
		return getObjectsCountByRestriction(partPk);
	}

	/**
	 * Same argument shape as findNCRsByPart, and its count partner sends the key alone in the same
	 * way.
	 */
	public Collection<NonConformanceReportVO> findOpenNCRsByPartPK(PartPK partPk, int firstIndex, int maxLength) throws ServerActionException {
		return findObjectsWithRestriction(partPk, firstIndex, maxLength);
	}

	public int getOpenNCRsCountByPartPK(PartPK partPk) throws ServerActionException {
		return getObjectsCountByRestriction(partPk);
	}

	public Collection<NonConformanceReportVO> findNCRsByNcrNumber(String ncrNumberRegexp, int firstIndex, int maxLength)
			throws ServerActionException {
		return findObjectsWithRestriction(ncrNumberRegexp, firstIndex, maxLength);
	}

	public int getNCRsCountByNcrNumber(String ncrNumberRegexp) throws ServerActionException {
		return getObjectsCountByRestriction(ncrNumberRegexp);
	}

	/**
	 * Twenty-one filters plus two paging ints, so both arrays hold 23 entries. The types array
	 * must follow the values array slot by slot. A new filter needs an entry in both arrays, and
	 * the same change in getNCRsCountByDate.
	 */
	public Collection<NcrReportListResult> findNCRsByDate(String pnLike, String partType, String customerVendorId,
			String ncCode, String purchaseOrderNumber, String workOrderNumber, String salesOrderNumber,
			String rtvNumber, String dateType, Date fromDate, Date toDate, String status, String enteredBy,
			String responsibility, String problemDescription, String problemDisposition, String closedOutPrivateNotes,
			String buyer, String approvalType, String approvedType, String approval, int firstIndex, int maxLength)
			throws ServerActionException {

		// firstIndex and maxLength are autoboxed to Integer here, while their type slots say
		// int.class.
		Object[] params = { pnLike, partType, customerVendorId, ncCode, purchaseOrderNumber, workOrderNumber,
				salesOrderNumber, rtvNumber, dateType, fromDate, toDate, status, enteredBy, responsibility,
				problemDescription, problemDisposition, closedOutPrivateNotes, buyer, approvalType, approvedType,
				approval, firstIndex, maxLength };
		Class[] types = { String.class /* pn */, String.class/* pt */, String.class/* customerVendorId */,
				String.class/* ncCode */, String.class/* purchaseOrderNumber */, String.class/* workOrderNumber */,
				String.class/* salesOrderNumber */, String.class/* rtvNumber */, String.class/* dateType */,
				Date.class/* fromDate */, Date.class/* toDate */, String.class/* status */, String.class/* enterBy */,
				String.class/* responsibility */, String.class/* problemDescription */,
				String.class/* problemDisposition */, String.class/* closedOutPrivateNotes */,
				String.class/* buyer */, String.class/* approvalType */, String.class/* approvedType */,
				String.class/* approval */, int.class, int.class };
		return (Collection<NcrReportListResult>) invoke(params, types);
	}

	/**
	 * Mirrors findNCRsByDate with the same 21 filters and types in the same order, minus the two
	 * paging slots. A filter added to one but not the other makes the total disagree with the
	 * pages.
	 */
	public int getNCRsCountByDate(String pnLike, String partType, String customerVendorId, String ncCode,
			String purchaseOrderNumber, String workOrderNumber, String salesOrderNumber, String rtvNumber,
			String dateType, Date fromDate, Date toDate, String status, String enteredBy, String responsibility,
			String problemDescription, String problemDisposition, String closedOutPrivateNotes, String buyer,
			String approvalType, String approvedType, String approval) throws ServerActionException {

		Object[] params = { pnLike, partType, customerVendorId, ncCode, purchaseOrderNumber, workOrderNumber,
				salesOrderNumber, rtvNumber, dateType, fromDate, toDate, status, enteredBy, responsibility,
				problemDescription, problemDisposition, closedOutPrivateNotes, buyer, approvalType, approvedType,
				approval };
		Class[] types = { String.class/* pn */, String.class/* pt */, String.class/* customerVendorId */,
				String.class/* ncCode */, String.class/* purchaseOrderNumber */, String.class/* workOrderNumber */,
				String.class/* salesOrderNumber */, String.class/* rtvNumber */, String.class/* dateType */,
				Date.class/* fromDate */, Date.class/* toDate */, String.class/* status */, String.class/* enterBy */,
				String.class/* responsibility */, String.class/* problemDescription */,
				String.class/* problemDisposition */, String.class/* closedOutPrivateNotes */,
				String.class/* buyer */, String.class/* approvalType */, String.class/* approvedType */,
				String.class/* approval */ };
		return ((Integer) invoke(params, types)).intValue();
	}

	/**
	 * Unlike the one-argument addNCR, this goes through invoke with no type list, and putInQAs
	 * travels with the report as a set of Integer values.
	 */
	public String addNCR(NonConformanceReportVO ncReport, HashSet<Integer> putInQAs) throws ServerActionException {
		return (String) invoke(new Object[] { ncReport, putInQAs });
	}

	/**
	 * Takes a PartCertificateVO but returns whatever SerialNumberPK addObject reports back. The
	 * two-argument overload further down also sends an error location.
	 */
	public SerialNumberPK addSerialNumber(PartCertificateVO pcVO) throws ServerActionException {
		return (SerialNumberPK) addObject(pcVO);
	}

	public void deleteSerialNumber(String serialNumber) throws ServerActionException {
		deleteObject(serialNumber);
	}

	public SerialNumberVO updateSerialNumber(SerialNumberVO vo) throws ServerActionException {
		return (SerialNumberVO) updateObject(vo);
	}

	public boolean isSerialNumberExist(String serialNumber) throws ServerActionException {
		return ((Boolean) invoke(new Object[] { serialNumber })).booleanValue();
	}

	public SerialNumberVO findSerialNumberByPk(SerialNumberPK pk) throws ServerActionException {
		return (SerialNumberVO) getObject(pk);
	}

	public int getAllSerialNumberCount() throws ServerActionException {
		return getAllCount();
	}

	public Collection<SerialNumberVO> findAllSerialNumbers(int firstIndex, int maxLength) throws ServerActionException {
		return findAllObjects(firstIndex, maxLength);
	}

	/**
	 * No type list is given, so invoke sees only the nine values. firstIndex and maxLength are
	 * autoboxed to Integer. Rows come back as certificate list results, not as SerialNumberVO.
	 */
	public Collection<PartCertificateListResult> findSerialNumbersBySerialNumber(
			String serialNumberLike, String partNumber, String partType,
			String workOrderNumber, String purchaseOrderNumber,
			String salesOrderNumber, String referenceNumber, int firstIndex,
			int maxLength) throws ServerActionException {
		return (Collection<PartCertificateListResult>) invoke(new Object[] {
				serialNumberLike, partNumber, partType, workOrderNumber,
				purchaseOrderNumber, salesOrderNumber, referenceNumber,
				firstIndex, maxLength });
	}

	/**
	 * Count partner that sends the same seven filters in the same order, without the paging
	 * values.
	 */
	public int getSerialNumbersCountBySerialNumber(String serialNumberLike,
			String partNumber, String partType,
			String workOrderNumber, String purchaseOrderNumber,
			String salesOrderNumber, String referenceNumber)
			throws ServerActionException {
		return ((Integer) invoke(new Object[] { serialNumberLike, partNumber,
				partType, workOrderNumber, purchaseOrderNumber,
				salesOrderNumber, referenceNumber })).intValue();
	}
	
	/**
	 * Same helper and argument shape as findPartCertificatesByPn, but the cast names
	 * PartCertificateVO rather than list results.
	 */
	public Collection<PartCertificateVO> findSerialNumberByPn(
			String partNumberRegex, String partTypeCodeId, int firstIndex,
			int maxLength) throws ServerActionException {
		return (Collection<PartCertificateVO>) findObjectsWithRestriction(
				partNumberRegex, partTypeCodeId, firstIndex, maxLength);
	}

	public int getSerialNumbersCountByPn(String partNumberRegex,
			String partTypeCodeId) throws ServerActionException {
		return getObjectsCountByRestriction(partNumberRegex, partTypeCodeId);
	}

	public SerialNumberResult getSerialNumberResult(SerialNumberPK pk) throws ServerActionException {
		return (SerialNumberResult) invoke(new Object[] { pk });
	}

	/**
	 * Sends the part and the serial number together, and casts the result to String.
	 */
	public String getBB2PartDescription(BB2Part part, String serialNumber) throws ServerActionException {
		return (String) invoke(new Object[] { part, serialNumber });
	}

	/**
	 * Upload and delete both send one agent and get back a collection of address quality
	 * documents.
	 */
	public Collection<AddressQualityDocumentsVO> uploadOrUpdateAddressQualityDocuments(MiscDocAgent info)
			throws ServerActionException {
		return (Collection<AddressQualityDocumentsVO>) invoke(new Object[] { info });
	}

	public Collection<AddressQualityDocumentsVO> deleteAddressQualityDocuments(MiscDocAgent info)
			throws ServerActionException {
		return (Collection<AddressQualityDocumentsVO>) invoke(new Object[] { info });
	}

	public byte[] downloadAddressQualityDocuments(MiscDocAgent info)
			throws ServerActionException {
		// A non-byte[] result throws ClassCastException.
		return (byte[]) invoke(new Object[] { info });
	}
	
	public Collection<AddressQualityDocumentsVO> findAddressQualityDocumentsByCategory(String category, String id)
			throws ServerActionException {
		return (Collection<AddressQualityDocumentsVO>) invoke(new Object[] {category, id });
	}

	/**
	 * The result of invoke is discarded, so failure shows only as ServerActionException.
	 */
	public void deletePartCertificate(MiscDocAgent agent)
			throws ServerActionException {
		invoke(new Object[] { agent });
	}

	public PartCertificateVO uploadPartCertificate(MiscDocAgent agent)
			throws ServerActionException {
		return (PartCertificateVO) invoke(new Object[] { agent });
	}

	public BB2File downloadPartCertificateFile(MiscDocAgent agent)
			throws ServerActionException {
		return (BB2File) invoke(new Object[] { agent });
	}

	/**
	 * The cast is to List, not to Collection, so a collection result that is not a List throws
	 * ClassCastException here. The paging ints are autoboxed into the array.
	 */
	@SuppressWarnings("unchecked")
	public Collection<PartInQAVO> findAllPartInQAsToMakeNCR(String partNumber,
			int firstIndex, int maxLength) throws ServerActionException {
		return (List<PartInQAVO>) invoke(new Object[] { partNumber, firstIndex, maxLength });
	}

	/**
	 * The Integer cast is auto-unboxed to the int return value, so a null result throws
	 * NullPointerException.
	 */
	public int getAllPartInQAsToMakeNCRCount(String partNumber)
			throws ServerActionException {
		return (Integer) invoke(new Object[] { partNumber });
	}

	public QualityGroupVO addQualityGroup(QualityGroupVO vo) throws ServerActionException {
		return (QualityGroupVO)addObject(vo);
	}

	public void deleteQualityGroup(QualityGroupVO vo) throws ServerActionException {
		deleteObject(vo);
	}

	public QualityGroupVO updateQualityGroup(QualityGroupVO vo) throws ServerActionException {
		return (QualityGroupVO)updateObject(vo);
	}

	public QualityGroupVO findQualityGroupByPk(QualityGroupPK pk) throws ServerActionException {
		return (QualityGroupVO)getObject(pk);
	}

	/**
	 * Counts through invoke with an empty array, not through the getAllCount helper that the other
	 * getAll…Count methods use.
	 */
	public int getAllQualityGroupsCount() throws ServerActionException {
		return (Integer)invoke(new Object[]{});
	}

	public Collection<QualityGroupVO> findAllQualityGroups(int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<QualityGroupVO>)findAllObjects(firstIndex, maxLength);
	}

	/**
	 * Sends the id and the port together, and unboxes the Boolean result, so a null result would
	 * throw NullPointerException.
	 */
	public boolean isQualityGroupExist(String id, String port) throws ServerActionException {
		return (Boolean)invoke(new Object[]{id,port});
	}

	public Collection<NCRPictureVO> uploadOrUpdateNCRPicture(MiscDocAgent info) throws ServerActionException {
		return (Collection<NCRPictureVO>) invoke(new Object[] { info });
	}

	public Collection<NCRPictureVO> deleteNCRPicture(MiscDocAgent info) throws ServerActionException {
		return (Collection<NCRPictureVO>) invoke(new Object[] { info });
	}

	/**
	 * The picture file comes back as a BB2File from the single-agent call.
	 */
	public BB2File downLoadNCRPicture(MiscDocAgent agent) throws ServerActionException {
		return (BB2File)invoke(new Object[] { agent });
	}

	/**
	 * Cast to List, so a collection result that is not a List throws ClassCastException.
	 * deletePARDoc below does the same.
	 */
	public Collection<PreventiveActionRequestItemVO> uploadOrUpdatePARDoc(MiscDocAgent agent) throws ServerActionException {
		return (List<PreventiveActionRequestItemVO>)invoke(new Object[] { agent });
	}

	public BB2File downloadPARDoc(MiscDocAgent agent) throws ServerActionException {
		return (BB2File)invoke(new Object[] { agent });
	}
	
	public Collection<PreventiveActionRequestItemVO> deletePARDoc(MiscDocAgent agent) throws ServerActionException {
		return (List<PreventiveActionRequestItemVO>)invoke(new Object[] { agent });
	}

	/**
	 * The two findNCQsByNCCode overloads send arrays of the same shape. The first type slot,
	 * String[].class here and String.class in the other, sets them apart. With a null code it is
	 * the only difference in what invoke receives.
	 */
	@Override
	public Collection<NCQRejectResult> findNCQsByNCCode(String[] nCCodes,
			Date dateFrom, Date dateTo, int firstIndex, int maxLength)
			throws ServerActionException {
		return (List<NCQRejectResult>) invoke(new Object[] { nCCodes, dateFrom, dateTo, firstIndex, maxLength }, new Class[] { String[].class, Date.class, Date.class, int.class, int.class });
	}

	@Override
	public Collection<NCQRejectResult> findNCQsByNCCode(String nCCode, Date dateFrom, Date dateTo, int firstIndex, int maxLength)
			throws ServerActionException {
		return (List<NCQRejectResult>) invoke(new Object[] { nCCode, dateFrom, dateTo, firstIndex, maxLength }, new Class[] { String.class, Date.class, Date.class, int.class, int.class });
	}
	
	/**
	 * Counts with the single-code filter, sending the code and the two dates with their three
	 * types.
	 */
	@Override
	public int getNCQsByNCCodeCount(String nCCode, Date dateFrom, Date dateTo) throws ServerActionException {
		return (Integer) invoke(new Object[] { nCCode, dateFrom, dateTo}, new Class[] {String.class, Date.class, Date.class});
	}

	/**
	 * The result of addObject is dropped, so this method returns nothing to the caller.
	 */
	@Override
	public void addNCRPicture(NCRPictureVO vo) throws ServerActionException {
		addObject(vo);
	}

	@Override
	public void updateNCRPicture(NCRPictureVO vo) throws ServerActionException {
		updateObject(vo);
	}

	/**
	 * Overloads deleteNCRPicture(MiscDocAgent) above. This one deletes by key through deleteObject
	 * and returns nothing, while the other goes through invoke and returns a picture collection.
	 */
	@Override
	public void deleteNCRPicture(Long pk) throws ServerActionException {
		deleteObject(pk);
	}

	@Override
	public NCRPictureVO getNCRPicture(Long pk) throws ServerActionException {
		return (NCRPictureVO) getObject(pk);
	}

	/**
	 * One restriction value with no paging, so all matching rows arrive in a single collection.
	 */
	@Override
	public Collection<NCRPictureListResult> getNCRPictureListResults(String nCRNumber) throws ServerActionException {
		return (Collection<NCRPictureListResult>)findObjectsWithRestriction(nCRNumber);
	}
	
	@Override
	public AddressQualityDocumentsVO addAddressQualityDocuments(
			AddressQualityDocumentsVO addressDocuments)
			throws ServerActionException {
		return (AddressQualityDocumentsVO) addObject(addressDocuments);
	}
	/**
	 * Same body as getAddressQualityDocument: a getObject call by the Long key.
	 */
	@Override
	public AddressQualityDocumentsVO getAddressQualityDocumentInfo(Long pk)
			throws ServerActionException {
		return (AddressQualityDocumentsVO)getObject(pk);
	}

	@Override
	public AddressQualityDocumentsVO updateAddressQualityDocuments(
			AddressQualityDocumentsVO addressDocuments)
			throws ServerActionException {
		return (AddressQualityDocumentsVO)updateObject(addressDocuments);
	}
	/**
	 * Same body as updateAddressQualityDocuments: both pass the VO to updateObject and cast the
	 * result back.
	 */
	@Override
	public AddressQualityDocumentsVO updateAddressQualityDocumentsInfo(
			AddressQualityDocumentsVO addressDocuments)
			throws ServerActionException {
		return (AddressQualityDocumentsVO)updateObject(addressDocuments);
	}
	

	/**
	 * isLike is passed as a second restriction value beside addressId. The count method below
	 * takes the same pair, so the total and the pages agree.
	 */
	@Override
	public Collection<AddressQualityDocumentsVO> findAddressQualityDocumentsInfo(
			String addressId, boolean isLike, int pageIndex, int pageSize)
			throws ServerActionException {
		return (Collection<AddressQualityDocumentsVO>)findObjectsWithRestriction(addressId,isLike, pageIndex, pageSize);
	}

	@Override
	public int getAccressQualityDocumentsCount(String addressId, boolean isLike)
			throws ServerActionException {
		return getObjectsCountByRestriction(addressId,isLike);
	}

	/**
	 * Overloads the MiscDocAgent form above. This one deletes by key through deleteObject and
	 * returns nothing.
	 */
	@Override
	public void deleteAddressQualityDocuments(Long pk)
			throws ServerActionException {
		deleteObject(pk);
	}

	@Override
	public AddressQualityDocumentsVO getAddressQualityDocument(Long pk)
			throws ServerActionException {
		return (AddressQualityDocumentsVO)getObject(pk);
	}

	/**
	 * Cast to List, so a collection result that is not a List throws ClassCastException.
	 * getNCRListByNCCodeCount below takes the same three filters and types.
	 */
	@Override
	public Collection<NcrReportListResult> findNCRListByNCCode(String nCCode,
			Date dateFrom, Date dateTo, int firstIndex, int maxLength)
			throws ServerActionException {
		return (List<NcrReportListResult>) invoke(
				new Object[] { nCCode, dateFrom, dateTo, firstIndex, maxLength },
				new Class[] { String.class, Date.class, Date.class, int.class, int.class });
	}

	@Override
	public int getNCRListByNCCodeCount(String nCCode, Date dateFrom, Date dateTo)
			throws ServerActionException {
		return (Integer) invoke(
				new Object[] { nCCode, dateFrom, dateTo }, new Class[] { String.class, Date.class, Date.class });
	}

	/**
	 * Hands the whole list of NCR numbers to updateObject in one call and ignores its result. An
	 * empty list is passed on as it is.
	 */
	@Override
	public void batchCloseNcrs(List<String> ncrNumbers)
			throws ServerActionException {
		updateObject(ncrNumbers);
	}

	/**
	 * The two flags are autoboxed to Boolean in the values array, while their type slots say
	 * boolean.class. The count method below keeps the same seven filters in the same order.
	 */
	@Override
	public Collection<NcrReportListResult> findAllCanClosedNcrs(String pnLike,
			String partType, String customerVendorId, Date fromDate,
			Date toDate, boolean showCmpRtv, boolean showCmbSwp, int firstIndex, int maxLength)
			throws ServerActionException {
		return (Collection<NcrReportListResult>) invoke(new Object[] {
				pnLike, partType, customerVendorId, fromDate, toDate,
				showCmpRtv, showCmbSwp, firstIndex, maxLength }, 
				new Class[] {String.class, String.class, String.class, Date.class, Date.class,
						boolean.class, boolean.class, int.class, int.class });
	}
	
	@Override
	public int getAllCanClosedNcrsCount(String pnLike,
			String partType, String customerVendorId, Date fromDate,
			Date toDate, boolean showCmpRtv, boolean showCmbSwp)
			throws ServerActionException {
		return ((Integer) invoke(new Object[] {
				pnLike, partType, customerVendorId, fromDate, toDate,
				showCmpRtv, showCmbSwp }, 
				new Class[] {String.class, String.class, String.class, Date.class, Date.class,
						boolean.class, boolean.class })).intValue();
	}

	/**
	 * One restriction value and no paging, so every ledger row for the NCR number arrives in one
	 * collection.
	 */
	@Override
	public Collection<GeneralLedgerVO> getTransactionByNCRNumber(
			String ncReportNumber) throws ServerActionException {
		return findObjectsWithRestriction(ncReportNumber);
	}

	/**
	 * The single agent carries the whole request, and the String result is whatever invoke
	 * returns.
	 */
	@Override
	public String makeNcrScrapGl(NcrScrapAgent ncrSA)
			throws ServerActionException {
		return (String) invoke(new Object[] {ncrSA});
	}

	/**
	 * Goes through invoke rather than addObject, and sends the error location beside the
	 * certificate.
	 */
	@Override
	public SerialNumberPK addSerialNumber(PartCertificateVO pcVO,
			String errLocation) throws ServerActionException {
		return (SerialNumberPK)invoke(new Object[] {pcVO, errLocation});
	}

	/**
	 * Seven values with a matching seven-entry type list, where ncrAction is a String placed after
	 * the two dates. The count method keeps the first five in the same order.
	 */
	@Override
	public Collection<NcrNeedToScrapListResult> findNCRsToCreateScrapGlByDate(String pnLike, String partType, Date fromDate, Date toDate, String ncrAction, int firstIndex, int maxLength)
			throws ServerActionException {
		return (Collection<NcrNeedToScrapListResult>) invoke(new Object[] {
				pnLike, partType, fromDate, toDate, ncrAction, firstIndex, maxLength }, 
				new Class[] {String.class, String.class, Date.class, Date.class, String.class, int.class, int.class });
	}
	@Override
	public int getNCRsToCreateScrapGlByDateCount(String pnLike,
			String partType, Date fromDate, Date toDate,String ncrAction) throws ServerActionException {
		return ((Integer) invoke(new Object[] {
				pnLike, partType, fromDate, toDate, ncrAction }, 
				new Class[] {String.class, String.class, Date.class, Date.class, String.class })).intValue();
	}

	/**
	 * Creating and reading ICRs goes through invoke, not through the addObject and getObject
	 * helpers that most record types here use.
	 */
	@Override
	public String addICR(InspectionConformanceReportVO icr)
			throws ServerActionException {
		return (String) invoke(new Object[] {icr});
	}

	@Override
	public InspectionConformanceReportVO findIcrById(String icrNumber)
			throws ServerActionException {
		return (InspectionConformanceReportVO) invoke(new Object[] {icrNumber});
	}

	/**
	 * findIcrItemByPk and getIcrItemInfoByPk send the same key and differ only in the cast applied
	 * to the result.
	 */
	@Override
	public InspectionConformanceReportItemVO findIcrItemByPk(
			InspectionConformanceReportItemPK pk) throws ServerActionException {
		return (InspectionConformanceReportItemVO) invoke(new Object[] {pk});
	}

	@Override
	public InspectionConformanceReportItemInfo getIcrItemInfoByPk(
			InspectionConformanceReportItemPK pk) throws ServerActionException {
		return (InspectionConformanceReportItemInfo) invoke(new Object[] {pk});
	}

	/**
	 * Twelve values and twelve types, with status and dateType after the date pair.
	 * getIcrItemsCountByDate keeps the first ten in the same order.
	 */
	@Override
	public Collection<IcrItemListResult> findIcrItemsByDate(String customer,
			String poId, String partNumber, String partType, String workerOrder,
			String icrNumber, Date from, Date to, String status, String dateType,
			int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<IcrItemListResult>) invoke(new Object[] { customer, poId, partNumber, partType, workerOrder,
				icrNumber, from, to, status, dateType, firstIndex, maxLength }, new Class[] { String.class, String.class,
				String.class, String.class, String.class, String.class, Date.class, Date.class, String.class, String.class,
				int.class, int.class });
	}


	/**
	 * The paging values are autoboxed, and no type list is sent.
	 */
	@Override
	public Collection<IcrListResult> findIcrsById(String nCrNumberRegexp,
			int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<IcrListResult>) invoke(new Object[] {nCrNumberRegexp,firstIndex,maxLength});
	}

	@Override
	public Collection<IcrListResult> findIcrsByVendorId(String customerId,
			int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<IcrListResult>) invoke(new Object[] {customerId,firstIndex,maxLength});
	}

	@Override
	public Collection<IcrListResult> findOpenIcrs(String icrNumber,
			int firstIndex, int maxLength) throws ServerActionException {
		// icrNumber is the report number that the search pane passes, passed through unconverted.
		return (Collection<IcrListResult>) invoke(new Object[] {icrNumber,firstIndex,maxLength});
	}


	@Override
	public int getOpenIcrsCount(String icrNumber)
			throws ServerActionException {
		return (Integer) invoke(new Object[] {icrNumber});
	}

	@Override
	public int getIcrItemsCountByDate(String customer, String poId,
			String partNumber, String partType, String workerOrder,
			String icrNumber, Date from, Date to, String status, String dateType) throws ServerActionException {
		return (Integer) invoke(new Object[] { customer, poId, partNumber, partType, workerOrder,
				icrNumber, from, to, status, dateType}, new Class[] { String.class, String.class,
				String.class, String.class, String.class, String.class, Date.class, Date.class, String.class, String.class});
	}
	

	@Override
	public int getIcrsCountById(String nCrNumberRegexp)
			throws ServerActionException {
		return (Integer) invoke(new Object[] {nCrNumberRegexp});
	}

	@Override
	public int getIcrsCountByVendorId(String customerId)
			throws ServerActionException {
		return (Integer) invoke(new Object[] {customerId});
	}
	
	/**
	 * The Boolean result is auto-unboxed, so a null result would throw NullPointerException.
	 */
	@Override
	public boolean isIcrExist(String ncReportNumber)
			throws ServerActionException {
		return (Boolean)invoke(new Object[] {ncReportNumber});
	}

	/**
	 * Sends the PO number and the WO number together in one request.
	 */
	@Override
	public boolean isIcrFinishedInspection(String poNumber,String woNumber)
			throws ServerActionException {
		return (Boolean)invoke(new Object[] {poNumber,woNumber});
	}

	@Override
	public PurchaseOrderVO getPurchaseOrderByPoNumberForIR(String id)
			throws ServerActionException {
		return (PurchaseOrderVO)invoke(new Object[] {id});
	}

	@Override
	public WorkOrderVO getWorkOrderByWoForIR(String id)
			throws ServerActionException {
		return (WorkOrderVO)invoke(new Object[] {id});
	}
	

	/**
	 * The result of invoke is dropped, so the caller keeps its own VO. updateICRItem below works
	 * the same way.
	 */
	@Override
	public void updateICR(InspectionConformanceReportVO vo)
			throws ServerActionException {
		invoke(new Object[] {vo});
	}

	@Override
	public void updateICRItem(InspectionConformanceReportItemVO vo)
			throws ServerActionException {
		invoke(new Object[] {vo});
	}

	@Override
	public PartInspectionVO addPartInspection(PartInspectionVO vo)
			throws ServerActionException {
		return (PartInspectionVO) addObject(vo);
	}

	@Override
	public void deletePartInspection(PartInspectionPK pk)
			throws ServerActionException {
		deleteObject(pk);
	}

	@Override
	public PartInspectionVO getPartInspection(PartInspectionPK pk)
			throws ServerActionException {
		return (PartInspectionVO)getObject(pk);
	}

	@Override
	public boolean isPartInspectionExist(PartInspectionPK pk)
			throws ServerActionException {
		return (Boolean)invoke(new Object[] {pk});
	}

	/**
	 * The paging slots are typed Integer.class, the wrapper, while finders such as findCars type
	 * them as the primitive int. The values array holds an Integer either way.
	 */
	@Override
	public Collection<PartInspectionVO> findPartInspectionByPartPk(
			String partNumber, String partType, String partFrom,
			int pageIndex, int pageSize) throws ServerActionException {
		return (Collection<PartInspectionVO>) invoke(
				new Object[] { partNumber, partType, partFrom, pageIndex, pageSize }, 
				new Class[] { String.class, String.class, String.class, Integer.class, Integer.class } );
	}

	@Override
	public int getPartInspectionCountByPartPK(String partNumber,
			String partType, String partFrom) throws ServerActionException {
		return (Integer) invoke(new Object[] { partNumber, partType, partFrom }, 
				new Class[] { String.class, String.class, String.class });
	}

	/**
	 * Updates from a PartInspectionResult, not a PartInspectionVO, and discards the helper's
	 * result.
	 */
	@Override
	public void updatePartInspection(PartInspectionResult result)
			throws ServerActionException {
		updateObject(result);		
	}

	@Override
	public String addPOSurveyReportWithPO(POSurveyReportAgent agent)
			throws ServerActionException {
		return (String) invoke(new Object[] {agent});
	}

	@Override
	public void deletePOSurveyReport(String srNumber)
			throws ServerActionException {
		invoke(new Object[] {srNumber});
	}

	@Override
	public POSurveyReportVO getPOSurveyReport(String surveyRepNumber)
			throws ServerActionException {
		return (POSurveyReportVO) invoke(new Object[] {surveyRepNumber});
	}

	@Override
	public boolean isPOSurveyReportExist(String surveyRepNumber)
			throws ServerActionException {
		return (Boolean) invoke(new Object[] {surveyRepNumber});
	}
	
	@Override
	public POSurveyReportVO updatePOSurveyReport(POSurveyReportVO posrVO)
			throws ServerActionException {
		return (POSurveyReportVO) invoke(new Object[] {posrVO});
	}

	/**
	 * The entered dates travel as Strings, not Dates, both here and in findPOSurveyReport. No
	 * parsing happens in this class.
	 */
	@Override
	public int getPOSurveyReportCount(String surveyRepNumber,
			String firstDateEntered, String lastDateEntered)
			throws ServerActionException {
		return (Integer) invoke(new Object[] {surveyRepNumber, firstDateEntered, lastDateEntered});
	}

	@Override
	public Collection<POSurveyReportVO> findPOSurveyReport(
			String surveyRepNumber, String firstDateEntered,
			String lastDateEntered, int pageIndex, int pageSize)
			throws ServerActionException {
		return (Collection<POSurveyReportVO>) invoke(new Object[] {surveyRepNumber, firstDateEntered, lastDateEntered,pageIndex,pageSize});
	}
	
	/**
	 * Twelve values: seven String filters, two dates, then operationIndex and the two paging ints,
	 * all three typed int.class. getLogTrackingsCount keeps the first ten with the same types.
	 */
	public Collection<LogTrackingVO> findLogTrackings(String partNumber,String partTypeId,String oldTrackingNumber,
			String trackingNumber, String workOrderNumber,String arrivalNumber, String locationId,Date dateOne,Date dateTwo,
			int operationIndex,int pageIndex, int pageSize) throws ServerActionException{
		return (Collection<LogTrackingVO>)invoke(new Object[]{partNumber,partTypeId,oldTrackingNumber,
			trackingNumber,workOrderNumber,arrivalNumber,locationId,dateOne,dateTwo,operationIndex,pageIndex,pageSize},
			new Class[]{String.class,String.class,String.class,String.class,String.class,String.class,
			String.class,Date.class,Date.class,int.class,int.class,int.class});
	}
	
	public int getLogTrackingsCount(String partNumber,String partTypeId,String oldTrackingNumber,
			String trackingNumber, String workOrderNumber,String arrivalNumber, String locationId,Date dateOne,Date dateTwo,
			int operationIndex) throws ServerActionException{
		return (Integer)invoke(new Object[]{partNumber,partTypeId,oldTrackingNumber,
			trackingNumber,workOrderNumber,arrivalNumber,locationId,dateOne,dateTwo,operationIndex},
			new Class[]{String.class,String.class,String.class,String.class,String.class,String.class,
			String.class,Date.class,Date.class,int.class});
	}

	@Override
	public Collection<PartTrackingVO> findPartTracking(PartPK partPk)
			throws ServerActionException {
		return (Collection<PartTrackingVO>) invoke(new Object[] {partPk});
	}

	/**
	 * Sends a one-entry type list for its single key, while findPartTracking just above sends its
	 * key with no type list.
	 */
	@Override
	public PartTrackingVO findPartTrackingByPk(PartTrackingPK pk)
			throws ServerActionException {
		return (PartTrackingVO) invoke(new Object[] {pk}, new Class[] { PartTrackingPK.class });
	}

	/**
	 * The result is a collection of raw Map rows, cast without checking the element types.
	 */
	@Override
	public Collection<Map> findPartOnhandWithoutTracking(String partNumberLike, String partTypeCodeId,
			boolean filter, int pageIndex, int pageSize)
			throws ServerActionException {
		return (Collection<Map>) invoke(new Object[] {partNumberLike, partTypeCodeId, filter, pageIndex, pageSize});
	}

	@Override
	public int getPartOnhandWithoutTrackingCount(String partNumberLike,
			String partTypeCodeId, boolean filter) throws ServerActionException {
		return (Integer) invoke(new Object[] {partNumberLike, partTypeCodeId, filter});
	}

	/**
	 * The type slot is Collection.class, the declared parameter type, whatever concrete collection
	 * the caller passes.
	 */
	@Override
	public void addMultiplePartTracking(
			Collection<PartTrackingVO> partTrackings)
			throws ServerActionException {
		invoke(new Object[] {partTrackings}, new Class[] { Collection.class });
	}
	
	/**
	 * Sends only the order number, and casts the result to a NonConformanceReportVO.
	 */
	public NonConformanceReportVO findCustomerVendorIDByOrderNumber
		(String orderNumber) throws ServerActionException{
		return (NonConformanceReportVO) invoke(new Object[] {orderNumber});
	}

	@Override
	public Collection<PartCertificateVO> findPartCertificateByCertificateNumber(
			String partCertificateNumberLike, String partNumberLike, String partTypeCodeId, int pageIndex, int pageSize) throws ServerActionException {
		// The paging slots are typed Integer.class, the wrapper. The count method below sends the
		// first three filters with their String types.
		return (Collection<PartCertificateVO>) invoke(new Object[] {partCertificateNumberLike, partNumberLike, partTypeCodeId, pageIndex, pageSize}, new Class[] { String.class,String.class, String.class, Integer.class, Integer.class });
	}

	@Override
	public int getPartCertificateByCertificateNumberCount(
			String partCertificateNumberLike, String partNumberLike, String partTypeCodeId) throws ServerActionException {
		return (Integer) invoke(new Object[] {partCertificateNumberLike, partNumberLike, partTypeCodeId}, new Class[] { String.class,String.class, String.class });
	}

	@Override
	public InspectionTypeVO addInspectionType(InspectionTypeVO vo)
			throws ServerActionException {
		return (InspectionTypeVO) addObject(vo);
	}

	@Override
	public void deleteInspectionType(InspectionTypeVO agent)
			throws ServerActionException {
		deleteObject(agent);
	}

	@Override
	public Collection<InspectionTypeVO> findInspectionType(
			String inspectionTypeLike, int pageIndex, int pageSize)
			throws ServerActionException {
		// The paging slots are again typed Integer.class, and getInspectionTypeCount sends the
		// filter with a one-entry type list.
		return (Collection<InspectionTypeVO>) invoke(new Object[] {
				inspectionTypeLike, pageIndex, pageSize }, new Class[] {
				String.class, Integer.class, Integer.class });
	}

	@Override
	public int getInspectionTypeCount(String inspectionType) throws ServerActionException {
		return (Integer) invoke(new Object[] {inspectionType}, new Class[] {String.class});
	}

	@Override
	public InspectionTypeVO updateInspectionType(InspectionTypeVO agent)
			throws ServerActionException {
		return (InspectionTypeVO) updateObject(agent);
	}

	@Override
	public InspectionTypeVO getInspectionType(String inspectionType)
			throws ServerActionException {
		return (InspectionTypeVO) getObject(inspectionType);
	}

	/**
	 * invoke is called with no arguments at all, unlike findAllCertificateDescs, which passes an
	 * empty array.
	 */
	@Override
	public Collection<String> getAllInspectionType() throws ServerActionException {
		return (Collection<String>) invoke();
	}

	/**
	 * Sends the whole part set together with one inspection type, so every part in the set goes
	 * with that same value.
	 */
	@Override
	public void updatePartWithInspectionType(HashSet<BB2Part> partSet,
			String inspectionType) throws ServerActionException {
		invoke(new Object[] { partSet, inspectionType });
	}

	@Override
	public Collection<PartInspectionResult> findPartWithInspectionType(
			String partNumber, String partType,
			String partFrom, String inspectionType, int pageIndex,
			int pageSize) throws ServerActionException {
		// Six values and six types, with the paging pair typed Integer.class.
		// getPartWithInspectionTypeCount keeps the first four in the same order.
		return (Collection<PartInspectionResult>) invoke(new Object[] {
				partNumber, partType, partFrom,
				inspectionType, pageIndex, pageSize }, new Class[] {
				String.class, String.class, String.class, String.class,
				Integer.class, Integer.class });
	}

	@Override
	public int getPartWithInspectionTypeCount(String partNumber,
			String partType, String partFrom, String inspectionType)
			throws ServerActionException {
		return (Integer) invoke(new Object[] { partNumber,
				partType, partFrom, inspectionType }, new Class[] {
				String.class, String.class, String.class, String.class });
	}

	@Override
	public Collection<PartInspectionResult> findPartWithInspection(
			String partNumberLike, String inspectionType,
			String inspectorNameLike, int pageIndex, int pageSize)
			throws ServerActionException {
		// The paging slots are typed Integer.class. The count method below sends the same three
		// filters with String types.
		return (Collection<PartInspectionResult>) invoke(new Object[] {
				partNumberLike, inspectionType, inspectorNameLike, pageIndex,
				pageSize }, new Class[] { String.class, String.class,
				String.class, Integer.class, Integer.class });
	}

	@Override
	public int getPartWithInspectionCount(String partNumberLike,
			String inspectionType, String inspectorNameLike)
			throws ServerActionException {
		return (Integer) invoke(new Object[] { partNumberLike, inspectionType,
				inspectorNameLike }, new Class[] { String.class, String.class,
				String.class });
	}

	/**
	 * Overloads getPartInspection(PartInspectionPK): this form takes a result object and goes
	 * through invoke, while the PK form uses getObject.
	 */
	@Override
	public PartInspectionResult getPartInspection(PartInspectionResult result)
			throws ServerActionException {
		return (PartInspectionResult) invoke(new Object[] {
				result });
	}

	@Override
	public NcrApprovalVO addNcrApproval(String employeeId,
			String approvableType) throws ServerActionException {
		// Only the approver's employee ID and the approval type are sent (the callers pass the
		// employee ID first); the approval record is returned by the call.
		return (NcrApprovalVO)invoke(new Object[] {employeeId,approvableType});
	}

	/**
	 * The three approval methods (Eng, Mfg, Qa) each send the single report VO and return the
	 * report that the call hands back.
	 */
	@Override
	public NonConformanceReportVO approvalNcrForEng(NonConformanceReportVO vo)
			throws ServerActionException {
		return (NonConformanceReportVO)invoke(new Object[] {vo});
	}

	@Override
	public NonConformanceReportVO approvalNcrForMfg(NonConformanceReportVO vo)
			throws ServerActionException {
		return (NonConformanceReportVO)invoke(new Object[] {vo});
	}

	@Override
	public NonConformanceReportVO approvalNcrForQa(NonConformanceReportVO vo)
			throws ServerActionException {
		return (NonConformanceReportVO)invoke(new Object[] {vo});
	}

	@Override
	public void deleteNcrApproval(NcrApprovalPK pk)
			throws ServerActionException {
		deleteObject(pk);
	}

	/**
	 * The paging slots are typed Integer.class. getNcrApprovalsCount sends the approval type alone
	 * with a one-entry type list.
	 */
	@Override
	public Collection<NcrApprovalVO> findNcrApprovals(String approvableType, int firstIndex,
			int maxLength) throws ServerActionException {
		return (Collection<NcrApprovalVO>)invoke(new Object[]{approvableType,firstIndex,maxLength}, new Class[] { String.class, Integer.class, Integer.class });
	}

	/**
	 * Looks up by the full NcrApprovalPK through getObject, not by a bare employee ID.
	 */
	@Override
	public NcrApprovalVO getNcrApprovalByEmployeeId(
			NcrApprovalPK pk) throws ServerActionException {
		return (NcrApprovalVO)getObject(pk);
	}

	@Override
	public int getNcrApprovalsCount(String approvableType) throws ServerActionException {
		return (Integer)invoke(new Object[]{approvableType}, new Class[] { String.class });
	}

	@Override
	public void updateNcrApproval(NcrApprovalVO vo)
			throws ServerActionException {
		updateObject(vo);		
	}

	/**
	 * addRTVByNCR and addSWAPByNCR send the same report with the same one-entry type list. They
	 * differ only in the VO type that the result is cast to.
	 */
	@Override
	public ReturnToVendorVO addRTVByNCR(NonConformanceReportVO vo)
			throws ServerActionException {
		return (ReturnToVendorVO) invoke(new Object[] {vo}, new Class[] { NonConformanceReportVO.class });
	}

	@Override
	public SwapOrderVO addSWAPByNCR(NonConformanceReportVO vo)
			throws ServerActionException {
		return (SwapOrderVO) invoke(new Object[] {vo}, new Class[] { NonConformanceReportVO.class });
	}

}
