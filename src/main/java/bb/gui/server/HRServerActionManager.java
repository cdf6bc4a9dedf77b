/*
 * Implements HumanResourceBox by passing each call's arguments to a helper inherited from
 * AbstractServerActionManager, then returning or dropping that helper's result; apart from casts,
 * the methods add no logic of their own. One shared instance is reached through getInstance, and
 * getModuleName overrides the base class hook with a fixed module name. The helpers fall into two
 * groups. The generic CRUD helpers are addObject, updateObject, deleteObject, getObject,
 * findAllObjects, getAllCount, findObjectsWithRestriction and getObjectsCountByRestriction. The
 * other is invoke, which takes either plain arguments or an array of values plus a matching array
 * of declared types. Each paged finder has a count method that takes the same filters without the
 * paging arguments.
 */
package bb.gui.server;

import bb.common.BB2DoubleString;
import bb.common.CustomAssetRecordPK;
import bb.common.CustomAssetRecordVO;
import bb.common.CustomAssetVO;
import bb.common.CustomCheckUpEmployeeVO;
import bb.common.CustomDepartmentVO;
import bb.common.CustomEmployeeTrainPK;
import bb.common.CustomEmployeeTrainVO;
import bb.common.CustomEmployeeVO;
import bb.common.CustomEmployeeWorkExperienceVO;
import bb.common.CustomGoodsBreedVO;
import bb.common.CustomGoodsRecordVO;
import bb.common.CustomJobCategoryVO;
import bb.common.EmployeeCardVO;
import bb.common.EmployeeEducationPK;
import bb.common.EmployeeEducationResult;
import bb.common.EmployeeEducationVO;
import bb.common.EmployeeHomeVO;
import bb.common.EmployeePutGoodListResult;
import bb.common.EmployeeRecordsVO;
import bb.common.EmployeeTrainingVO;
import bb.common.EmployeeWorkExperiencePK;
import bb.common.EmployeeWorkExperienceVO;
import bb.common.MiscDocAgent;
import bb.common.box.HumanResourceBox;
import bb.gui.ServerActionException;

import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * Holds no instance fields of its own, so any state behind these calls lives in the inherited
 * part.
 */
public class HRServerActionManager extends
		AbstractServerActionManager implements HumanResourceBox {

	/**
	 * Holder idiom: the JVM runs this nested class's static initializer once, on its first use, so
	 * the instance is built when getInstance is first called rather than when the outer class is
	 * loaded.
	 */
	static class HRServerActionManagerHolder {
		static HRServerActionManager instance = new HRServerActionManager();
	}

	/**
	 * Repeated calls return the same object.
	 */
	public static HRServerActionManager getInstance() {
		return HRServerActionManagerHolder.instance;
	}

	/**
	 * The only value this class hands its base class; everything else comes from the inherited
	 * helpers.
	 */
	@Override
	protected String getModuleName() {
		return "HumanResourceAccess";
	}

	/**
	 * Makes the same one-argument invoke call as updateTemporaryEmployee and returns invoke's
	 * String unchanged.
	 */
	@Override
	public String addTemporaryEmployee(EmployeeCardVO employeeCard)
			throws ServerActionException {
		return invoke(employeeCard);
	}

	@Override
	public String updateTemporaryEmployee(EmployeeCardVO employeeCard)
			throws ServerActionException {
		return invoke(employeeCard);
	}
	
	/**
	 * Unlike addEmployeeCardToTemp, which takes two String ids, this takes a whole card plus one
	 * id, in that order.
	 */
	@Override
	public String addTempToEmployeeCard(EmployeeCardVO vo, String id)
			throws ServerActionException {
		return invoke(vo, id);
	}

	/**
	 * autoEmployeeId is only forwarded; this class picks no id itself.
	 */
	@Override
	public String addEmployeeCard(EmployeeCardVO employeeCard, boolean autoEmployeeId)
			throws ServerActionException {
		return invoke(employeeCard, autoEmployeeId);
	}

	/**
	 * Goes through the generic updateObject helper, whereas the temporary-employee update uses
	 * invoke; the String from updateObject is returned as is.
	 */
	@Override
	public String updateEmployeeCard(EmployeeCardVO employeeCard)
			throws ServerActionException {
		return updateObject(employeeCard);
	}

	@Override
	public void deleteEmployeeCard(String employeeId)
			throws ServerActionException {
		deleteObject(employeeId);
	}

	@Override
	public void deleteAllEmployeeCardWhenInit() throws ServerActionException {
		// Takes no arguments and returns nothing, so a caller learns of a failure only through
		// ServerActionException.
		invoke();
	}

	/**
	 * index and pageSize are not checked here; zero or negative values reach findAllObjects
	 * unchanged.
	 */
	@Override
	public Collection<EmployeeCardVO> findAllEmployeeCards(int index,
			int pageSize) throws ServerActionException {
		return findAllObjects(index, pageSize);
	}

	@Override
	public int getAllEmployeeCardCount() throws ServerActionException {
		return getAllCount();
	}

	@SuppressWarnings("unchecked")
	@Override
	public Collection<String> getAllEmployeeDepartment()
			throws ServerActionException {
		return invoke();
	}

	@SuppressWarnings("unchecked")
	@Override
	public Collection<String> getAllEmployeeStatus()
			throws ServerActionException {
		return invoke();
	}

	@Override
	public EmployeeCardVO getEmployeeCardById(String employeeId)
			throws ServerActionException {
		return getObject(employeeId);
	}
	
	/**
	 * This overload adds tempworker and goes through invoke, while the one-argument form uses
	 * getObject.
	 */
	@Override
	public EmployeeCardVO getEmployeeCardById(String employeeId, boolean tempworker)
			throws ServerActionException {
		return invoke(employeeId, tempworker);
	}

	/**
	 * Makes exactly the same getObject call as getEmployeeCardById(String); nothing in this
	 * method's own code sets the two apart.
	 */
	@Override
	public EmployeeCardVO getEmployeeBasicInfoAndPic(String employeeId)
			throws ServerActionException {
		return getObject(employeeId);
	}

	/**
	 * The result is unboxed to boolean, so a null coming back from invoke throws
	 * NullPointerException instead of returning false.
	 */
	@Override
	public boolean isEmployeeExistent(String employeeId)
			throws ServerActionException {
		return invoke(employeeId);
	}

	/**
	 * findEmployeeCardsByLastName and findEmployeeCardsByDepartment make the identical (String,
	 * boolean, int, int) call, so nothing in the arguments marks which field the string is matched
	 * against.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Collection<EmployeeCardVO> findEmployeeCardsByEmployeeId(
			String employeeId, boolean tempworker, int index, int pageSize) throws ServerActionException {
		return findObjectsWithRestriction(employeeId, tempworker, index, pageSize);
	}

	@Override
	public int getEmployeeCardsCountByEmployeeId(String employeeId, boolean tempworker)
			throws ServerActionException {
		return getObjectsCountByRestriction(employeeId, tempworker);
	}

	/**
	 * Unlike the other by-field finders, this uses invoke instead of findObjectsWithRestriction,
	 * and so does its count method below.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Collection<EmployeeCardVO> findEmployeeCardsByName(String employeeName,
			boolean tempworker, int index, int pageSize) throws ServerActionException {
		return invoke(employeeName, tempworker, index, pageSize);
	}

	@Override
	public int getEmployeeCardsByNameCount(String employeeName, boolean tempworker)
			throws ServerActionException {
		return invoke(employeeName, tempworker);
	}
	
	/**
	 * status goes over as a single array argument among eight; getEmployeeCount takes the first
	 * six of these values in the same order.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Collection<EmployeeCardVO> findEmployeeCards(String employeeId,
			String lastName, String department,
			String [] status, boolean listInAddressBook, boolean tempworker, int index,
			int pageSize) throws ServerActionException {
		return invoke(employeeId, lastName, department, status, listInAddressBook, tempworker, index, pageSize);
	}

	@Override
	public int getEmployeeCount(String employeeId,
			String lastName, String department,
			String [] status, boolean listInAddressBook, boolean tempworker) throws ServerActionException {
		return invoke(employeeId, lastName, department, status, listInAddressBook, tempworker);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public Collection<EmployeeCardVO> findEmployeeCardsByLastName(
			String lastName, boolean tempworker, int index, int pageSize) throws ServerActionException {
		return findObjectsWithRestriction(lastName, tempworker, index, pageSize);
	}

	@SuppressWarnings("unchecked")
	@Override
	public Collection<EmployeeCardVO> findEmployeeCardsByDepartment(
			String employeeDepartment, boolean tempworker, int index, int pageSize) throws ServerActionException {
		return findObjectsWithRestriction(employeeDepartment, tempworker, index, pageSize);
	}

	@Override
	public int getEmployeeCardsByLastNameCount(String lastName, boolean tempworker)
			throws ServerActionException {
		return getObjectsCountByRestriction(lastName, tempworker);
	}

	@Override
	public int getEmployeeCardsByDepartmentCount(String employeeDepartment, boolean tempworker)
			throws ServerActionException {
		return getObjectsCountByRestriction(employeeDepartment, tempworker);
	}

	/**
	 * Not paged: the whole collection for the one employee comes back in a single call.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Collection<EmployeeRecordsVO> getEmployeeRecordsOfEmployee(
			String employeeId) throws ServerActionException {
		return invoke(employeeId);
	}

	/**
	 * Same findAllObjects(index, pageSize) call as findAllEmployeeCards; nothing in this method's
	 * own code sets the two apart.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Collection<EmployeeCardVO> findCompanyAddressBook(int index, int pageSize)
			throws ServerActionException {
		return findAllObjects(index, pageSize);
	}

	/**
	 * Same getAllCount call as getAllEmployeeCardCount.
	 */
	@Override
	public int getCompanyAddressBookCount() throws ServerActionException {
		return getAllCount();
	}

	@SuppressWarnings("unchecked")
	@Override
	public Collection<BB2DoubleString> getAllEmployeeIDs()
			throws ServerActionException {
		return invoke();
	}

	@Override
	public EmployeeHomeVO getEmployeeHomeByPk(String employeeId)
			throws ServerActionException {
		return (EmployeeHomeVO)invoke(employeeId);
	}

	/**
	 * Returns nothing, so the stored address has to be read back with getEmployeeHomeByPk;
	 * addEmployeeHome, by contrast, returns one.
	 */
	@Override
	public void updateEmployeeHome(EmployeeHomeVO homeAddress)
			throws ServerActionException {
		invoke(homeAddress);
	}

	@Override
	public EmployeeHomeVO addEmployeeHome(EmployeeHomeVO homeAddress)
			throws ServerActionException {
		return (EmployeeHomeVO)invoke(homeAddress);
	}

	/**
	 * Upload and delete both take a MiscDocAgent and return the employee's record collection,
	 * while download takes the same type and returns raw bytes.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Collection<EmployeeRecordsVO> uploadOrUpdateEmployeeRecord(
			MiscDocAgent docAgent) throws ServerActionException {
		return invoke(docAgent);
	}

	/**
	 * The byte array is returned exactly as invoke gives it; no copy or size check is made here.
	 */
	@Override
	public byte[] downloadEmployeeRecord(MiscDocAgent docAgent)
			throws ServerActionException {
		return invoke(docAgent);
	}

	@SuppressWarnings("unchecked")
	@Override
	public Collection<EmployeeRecordsVO> deleteEmployeeRecord(
			MiscDocAgent docAgent) throws ServerActionException {
		return invoke(docAgent);
	}

	/**
	 * No argument names the employee, so which card comes back is decided outside this call.
	 */
	@Override
	public EmployeeCardVO getEmployeeSelf() throws ServerActionException {
		return invoke();
	}

	/**
	 * Add returns the work-experience collection, while update and delete return nothing; after
	 * those two the list can be read again with getEWEByEmployeeId.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Collection<EmployeeWorkExperienceVO> addEmployeeWorkExperience(
			EmployeeWorkExperienceVO eWorkExperienceVO)
			throws ServerActionException {
		return invoke(eWorkExperienceVO);
	}

	@Override
	public void updateEmployeeWorkExperience(
			EmployeeWorkExperienceVO eWorkExperienceVO)
			throws ServerActionException {
		invoke(eWorkExperienceVO);
	}

	@Override
	public void deleteEmployeeWorkExperience(EmployeeWorkExperiencePK pk)
			throws ServerActionException {
		invoke(pk);
	}

	@Override
	public EmployeeWorkExperienceVO getEmployeeWorkExperience(
			EmployeeWorkExperiencePK pk) throws ServerActionException {
		return invoke(pk);
	}

	@SuppressWarnings("unchecked")
	@Override
	public Collection<EmployeeWorkExperienceVO> getEWEByEmployeeId(
			String employeeId) throws ServerActionException {
		return invoke(employeeId);
	}

	/**
	 * Education follows the same add, update, delete and get pattern as work experience, keyed by
	 * EmployeeEducationPK.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Collection<EmployeeEducationVO> addEmployeeEducation(
			EmployeeEducationVO eEducationVO) throws ServerActionException {
		return invoke(eEducationVO);
	}

	@Override
	public void updateEmployeeEducation(EmployeeEducationVO eEducationVO)
			throws ServerActionException {
		invoke(eEducationVO);
	}

	@Override
	public void deleteEmployeeEducation(EmployeeEducationPK pk)
			throws ServerActionException {
		invoke(pk);
	}

	@Override
	public EmployeeEducationVO getEmployeeEducationByPK(
			EmployeeEducationPK pk) throws ServerActionException {
		return invoke(pk);
	}

	@SuppressWarnings("unchecked")
	@Override
	public Collection<EmployeeEducationVO> getEEByEmployeeId(
			String employeeId) throws ServerActionException {
		return invoke(employeeId);
	}

	@SuppressWarnings("unchecked")
	@Override
	public Collection<String> getDepartmentList() throws ServerActionException {
		return invoke();
	}

	/**
	 * Both ids are Strings, so swapping the card id and the temporary worker id still compiles;
	 * keep the card id first.
	 */
	@Override
	public String addEmployeeCardToTemp(String employeeCardToTempId, String tempWorkerId)
			throws ServerActionException {
		return invoke(employeeCardToTempId, tempWorkerId);
	}

	@Override
	public String getNextEmployeeId(boolean tempworker)
			throws ServerActionException {
		return invoke(tempworker);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public Collection<EmployeeEducationResult> findEmployeeEducation(
			boolean tempworker, String degree, int index, int pageSize)
			throws ServerActionException {
		// Here tempworker comes before degree, unlike the employee finders where the flag follows the
		// string. getEmployeeEducationCount uses the same order.
		return findObjectsWithRestriction(tempworker, degree, index, pageSize);
	}

	/**
	 * Pages over degree values as Strings rather than education rows; findEmployeeRecordsType
	 * makes the same (boolean, int, int) call.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Collection<String> findEmployeeEducationsAllDegree(boolean tempworker, int index, int pageSize)
			throws ServerActionException {
		return findObjectsWithRestriction(tempworker, index, pageSize);
	}

	/**
	 * Employee id, record name and flag come before paging. getEmployeeRecordsCount takes the same
	 * three, but through invoke rather than getObjectsCountByRestriction.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Collection<EmployeeRecordsVO> findEmployeeRecords(String emPloyeeId, String recordName,
			boolean tempworker, int index, int pageSize) throws ServerActionException {
		return findObjectsWithRestriction(emPloyeeId, recordName, tempworker, index, pageSize);
	}

	@SuppressWarnings("unchecked")
	@Override
	public Collection<String> findEmployeeRecordsType(boolean tempworker, int index, int pageSize) throws ServerActionException {
		return findObjectsWithRestriction(tempworker, index, pageSize);
	}

	/**
	 * Flag first, then degree, matching findEmployeeEducation.
	 */
	@Override
	public int getEmployeeEducationCount(boolean tempworker, String degree) throws ServerActionException {
		return getObjectsCountByRestriction(tempworker, degree);
	}

	@Override
	public int getEmployeeEducationsAllDegreeCount(boolean tempworker) throws ServerActionException {
		return getObjectsCountByRestriction(tempworker);
	}

	@Override
	public int getEmployeeRecordsCount(String emPloyeeId, String recordName,
			boolean tempworker) throws ServerActionException {
		return invoke(emPloyeeId, recordName, tempworker);
	}

	/**
	 * Makes the identical getObjectsCountByRestriction(tempworker) call as
	 * getEmployeeEducationsAllDegreeCount.
	 */
	@Override
	public int getEmployeeRecordsTypeCount(boolean tempworker) throws ServerActionException {
		return getObjectsCountByRestriction(tempworker);
	}

	/**
	 * The training methods prefix the helpers with super. This class overrides none of those
	 * helpers, so the calls reach the same methods as the unprefixed calls elsewhere. Here
	 * addObject's result is a List of trainings, not the single object the custom-entity adds
	 * return.
	 */
	@Override
	public List<EmployeeTrainingVO> addEmployeeTraining(
			EmployeeTrainingVO employeeTrainingVO) throws ServerActionException {
		return super.addObject(employeeTrainingVO);
	}

	@Override
	public void deleteEmployeeTraining(EmployeeWorkExperiencePK pk)
			throws ServerActionException {
		super.deleteObject(pk);
	}

	/**
	 * Takes a plain String and returns a List; getEmployeeTrainingbyPk below takes the composite
	 * key and returns one entry.
	 */
	@Override
	public List<EmployeeTrainingVO> getEmployeeTrainingById(String pk)
			throws ServerActionException {
		return super.getObject(pk);
	}

	@Override
	public EmployeeTrainingVO getEmployeeTrainingbyPk(EmployeeWorkExperiencePK pk)
			throws ServerActionException {
		return super.getObject(pk);
	}

	@Override
	public void updateEmployeeTraining(EmployeeTrainingVO employeeTrainingVO)
			throws ServerActionException {
		super.updateObject(employeeTrainingVO);
	}

	/**
	 * Custom asset add, update and delete use the generic helpers, while lookups and existence
	 * checks go through invoke with explicit casts.
	 */
	@Override
	public CustomAssetVO addCustomAsset(CustomAssetVO customAssetVO)
			throws ServerActionException {
		return addObject(customAssetVO);
	}

	@Override
	public void updateCustomAsset(CustomAssetVO customAssetVO)
			throws ServerActionException {
		updateObject(customAssetVO);
	}

	@Override
	public void deleteCustomAsset(String assetNumber)
			throws ServerActionException {
		deleteObject(assetNumber);
	}

	@Override
	public CustomAssetVO getCustomAssetByPk(String assetNumber)
			throws ServerActionException {
		return (CustomAssetVO) invoke(assetNumber);
	}

	/**
	 * Cast to Boolean and then unboxed, so a null result throws NullPointerException rather than
	 * returning false.
	 */
	@Override
	public boolean isCustomAssetExist(String assetNumber)
			throws ServerActionException {
		return (Boolean) invoke(assetNumber);
	}

	@Override
	public CustomAssetRecordVO addCustomAssetRecord(CustomAssetRecordVO customAssetRecordVO)
			throws ServerActionException {
		return addObject(customAssetRecordVO);
	}

	@Override
	public void updateCustomAssetRecord(CustomAssetRecordVO customAssetRecordVO)
			throws ServerActionException {
		updateObject(customAssetRecordVO);
	}

	@Override
	public void deleteCustomAssetRecord(CustomAssetRecordPK pk)
			throws ServerActionException {
		deleteObject(pk);
	}

	@Override
	public CustomAssetRecordVO getCustomAssetRecordByPk(CustomAssetRecordPK pk)
			throws ServerActionException {
		return (CustomAssetRecordVO) invoke(pk);
	}

	/**
	 * Raw Collection, so its elements come back as Object and need a cast at the caller.
	 */
	@Override
	public Collection getAllCustomAssetRecordByAssetNumber(String assetNumber)
			throws ServerActionException {
		return (Collection) invoke(assetNumber);
	}

	/**
	 * Four string filters, then paging; getCustomAssetCountByName takes the same four in the same
	 * order.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Collection<CustomAssetVO> findCustomAssetByName(String assetName,
			String assetNumber, String department, String receiveSign, int index, int pageSize) throws ServerActionException {
		return (Collection<CustomAssetVO>) invoke(assetName, assetNumber, department, receiveSign, index, pageSize);
	}

	/**
	 * Cast to Integer and then unboxed to int, so a null result throws NullPointerException
	 * instead of giving 0.
	 */
	@Override
	public int getCustomAssetCountByName(String assetName, String assetNumber, String department, String receiveSign)
			throws ServerActionException {
		return (Integer) invoke(assetName, assetNumber, department, receiveSign);
	}

	@Override
	public CustomEmployeeVO addCustomEmployee(CustomEmployeeVO customEmployeeVO)
			throws ServerActionException {
		return addObject(customEmployeeVO);
	}

	@Override
	public void updateCustomEmployee(CustomEmployeeVO customEmployeeVO)
			throws ServerActionException {
		updateObject(customEmployeeVO);
	}

	@Override
	public void deleteCustomEmployee(String id) throws ServerActionException {
		deleteObject(id);
	}

	@Override
	public CustomEmployeeVO getCustomEmployeeByPk(String id)
			throws ServerActionException {
		return (CustomEmployeeVO) invoke(id);
	}

	/**
	 * Same null-unboxing rule as isCustomAssetExist.
	 */
	@Override
	public boolean isCustomEmployeeExist(String id)
			throws ServerActionException {
		return (Boolean) invoke(id);
	}

	/**
	 * Values and declared types travel as two parallel arrays of fourteen entries, so each Class
	 * entry must describe the value at the same index. ageLevel at index 2, workAgeLevel at 9, and
	 * startIndex and rows at 12 and 13 are int.class; the rest are String.class. Autoboxing turns
	 * the int values into Integer objects, so their primitive type is stated only in the Class
	 * array. Adding a filter means inserting it at the same position in both arrays.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Collection<CustomEmployeeVO> findCustomEmployeeByCondition(
			String id, String gender, int ageLevel, String polityVisage, String education,
			String specialTitle, String specialWork, String workType, String workTypeAfter,
			int workAgeLevel, String fromPostion, String toPosition, int startIndex, int rows)
			throws ServerActionException {
		return (Collection<CustomEmployeeVO>) invoke(new Object[] { id, gender, ageLevel, polityVisage, education,
				specialTitle, specialWork, workType, workTypeAfter, workAgeLevel, fromPostion, toPosition, startIndex, rows },
				new Class[] { String.class, String.class, int.class, String.class, String.class, String.class,
				String.class, String.class, String.class, int.class, String.class, String.class, int.class, int.class });
	}

	/**
	 * Count form of findCustomEmployeeByCondition: the same first twelve values and types, without
	 * startIndex and rows, cast to Integer and unboxed.
	 */
	@Override
	public int getCustomEmployeeByCondition(String id, String gender, int ageLevel,
			String polityVisage, String education, String specialTitle,
			String specialWork, String workType, String workTypeAfter, int workAgeLevel,
			String fromPostion, String toPosition)
			throws ServerActionException {
		return (Integer) invoke(new Object[] { id, gender, ageLevel, polityVisage, education,
				specialTitle, specialWork, workType, workTypeAfter, workAgeLevel, fromPostion, toPosition },
				new Class[] { String.class, String.class, int.class, String.class, String.class, String.class,
				String.class, String.class, String.class, int.class, String.class, String.class });
	}

	@Override
	public CustomEmployeeTrainVO addCustomEmployeeTrain(
			CustomEmployeeTrainVO customEmployeeTrainVO)
			throws ServerActionException {
		return addObject(customEmployeeTrainVO);
	}

	@Override
	public void updateCustomEmployeeTrain(
			CustomEmployeeTrainVO customEmployeeTrainVO)
			throws ServerActionException {
		updateObject(customEmployeeTrainVO);
	}

	@Override
	public void deleteCustomEmployeeTrain(CustomEmployeeTrainPK pk)
			throws ServerActionException {
		deleteObject(pk);
	}

	@Override
	public CustomEmployeeWorkExperienceVO addCustomEmployeeWorkExperience(
			CustomEmployeeWorkExperienceVO customEmployeeWorkExperienceVO)
			throws ServerActionException {
		return addObject(customEmployeeWorkExperienceVO);
	}

	@Override
	public void updateCustomEmployeeWorkExperience(
			CustomEmployeeWorkExperienceVO customEmployeeWorkExperienceVO)
			throws ServerActionException {
		updateObject(customEmployeeWorkExperienceVO);
	}

	@Override
	public void deleteCustomEmployeeWorkExperience(CustomEmployeeTrainPK pk)
			throws ServerActionException {
		deleteObject(pk);
	}

	/**
	 * Check-up records are keyed by a Long in the delete and get methods below, and that key is
	 * forwarded without a null check.
	 */
	@Override
	public CustomCheckUpEmployeeVO addCustomCheckUpEmployee(
			CustomCheckUpEmployeeVO customCheckUpEmployeeVO)
			throws ServerActionException {
		return addObject(customCheckUpEmployeeVO);
	}

	@Override
	public void updateCustomCheckUpEmployee(
			CustomCheckUpEmployeeVO customCheckUpEmployeeVO)
			throws ServerActionException {
		updateObject(customCheckUpEmployeeVO);
	}

	@Override
	public void deleteCustomCheckUpEmployee(Long checkUpId)
			throws ServerActionException {
		deleteObject(checkUpId);
	}

	@Override
	public CustomCheckUpEmployeeVO getCustomCheckUpEmployee(Long checkUpId)
			throws ServerActionException {
		return (CustomCheckUpEmployeeVO) invoke(checkUpId);
	}

	/**
	 * Seven values with seven matching types. fromDate and toDate at indexes 2 and 3 are declared
	 * Date.class, so a null date still has a stated type. ageLevel, index and pageSize are
	 * int.class.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Collection<CustomCheckUpEmployeeVO> findCustomCheckUpByName(
			String id, String userName, Date fromDate, Date toDate, int ageLevel,
			int index, int pageSize) throws ServerActionException {
		return (Collection<CustomCheckUpEmployeeVO>) invoke(new Object[] { id, userName, fromDate, toDate, ageLevel,
				index, pageSize },
				new Class[] { String.class, String.class, Date.class, Date.class, int.class, int.class, int.class });
	}

	/**
	 * The same first five values and types as findCustomCheckUpByName, without paging.
	 */
	@Override
	public int getCustomCheckUpCountByName(String id,
			String userName, Date fromDate, Date toDate, int ageLevel) throws ServerActionException {
		return (Integer) invoke(new Object[] { id, userName, fromDate, toDate, ageLevel },
				new Class[] { String.class, String.class, Date.class, Date.class, int.class });
	}

	@Override
	public CustomDepartmentVO addCustomDepartment(
			CustomDepartmentVO customDepartmentVO)
			throws ServerActionException {
		return addObject(customDepartmentVO);
	}

	@Override
	public void updateCustomDepartment(CustomDepartmentVO customDepartmentVO)
			throws ServerActionException {
		updateObject(customDepartmentVO);
	}

	@Override
	public void deleteCustomDepartment(String id) throws ServerActionException {
		deleteObject(id);
	}

	@Override
	public CustomDepartmentVO getCustomDepartmentByPk(String id)
			throws ServerActionException {
		return (CustomDepartmentVO) invoke(id);
	}

	@Override
	public boolean isCustomDepartmentExist(String id)
			throws ServerActionException {
		return (Boolean) invoke(id);
	}

	/**
	 * Paging only, with no filter; its count partner getAllCustomDepartmentCount takes no
	 * arguments.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Collection<CustomDepartmentVO> findAllCustomDepartment(int index,
			int pageSize) throws ServerActionException {
		return (Collection<CustomDepartmentVO>) invoke(index, pageSize);
	}

	@Override
	public int getAllCustomDepartmentCount() throws ServerActionException {
		return (Integer) invoke();
	}

	/**
	 * Three string filters, then paging; getCustomEmployeeTrainCount takes the same three.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Collection<CustomEmployeeTrainVO> findCustomEmployeeTrain(
			String title, String certificateName, String certificationId,
			int index, int pageSize) throws ServerActionException {
		return (Collection<CustomEmployeeTrainVO>) invoke(title, certificateName, certificationId,
				index, pageSize);
	}

	@Override
	public int getCustomEmployeeTrainCount(String title,
			String certificateName, String certificationId) throws ServerActionException {
		return (Integer) invoke(title, certificateName, certificationId);
	}

	/**
	 * The goods breed, goods record and job category methods all go through invoke, add, update
	 * and delete included, unlike the other custom entities, which use addObject, updateObject and
	 * deleteObject.
	 */
	@Override
	public CustomGoodsBreedVO addCustomGoodsBreed(
			CustomGoodsBreedVO customGoodsBreedVO) throws ServerActionException {
		return invoke(customGoodsBreedVO);
	}

	@Override
	public CustomGoodsRecordVO addCustomGoodsRecord(
			CustomGoodsRecordVO customGoodsRecordVO)
			throws ServerActionException {
		return invoke(customGoodsRecordVO);
	}

	@Override
	public CustomJobCategoryVO addCustomJobCategory(
			CustomJobCategoryVO customJobCategoryVO)
			throws ServerActionException {
		return invoke(customJobCategoryVO);
	}

	@Override
	public void deleteCustomGoodsBreed(String id) throws ServerActionException {
		invoke(id);
	}

	@Override
	public void deleteCustomGoodsRecord(Long goodsRecordId)
			throws ServerActionException {
		invoke(goodsRecordId);
	}

	@Override
	public void deleteCustomJobCategory(String id)
			throws ServerActionException {
		invoke(id);
	}

	/**
	 * getCustomGoodsBreedByIdCount takes the same id and name without paging.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Collection<CustomGoodsBreedVO> findCustomGoodsBreedById(String id,
			String name, int index, int pageSize) throws ServerActionException {
		return (Collection<CustomGoodsBreedVO>) invoke(id, name, index, pageSize);
	}

	/**
	 * Six values: Dates at indexes 2 and 3, then index and pageSize as int.class.
	 * getCustomGoodsRecordByDateCount sends the first four.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Collection<CustomGoodsRecordVO> findCustomGoodsRecordByDate(
			String employeeId, String goodsId, Date fromDate, Date toDate,
			int index, int pageSize) throws ServerActionException {
		return (Collection<CustomGoodsRecordVO>) invoke(new Object[] { employeeId, goodsId, fromDate, toDate, index, pageSize },
				new Class[] { String.class, String.class, Date.class, Date.class, int.class, int.class });
	}

	@SuppressWarnings("unchecked")
	@Override
	public Collection<CustomJobCategoryVO> findCustomJobCategoryById(String id,
			String name, int index, int pageSize) throws ServerActionException {
		return (Collection<CustomJobCategoryVO>) invoke(id, name, index, pageSize);
	}

	@Override
	public int getCustomGoodsBreedByIdCount(String id, String name)
			throws ServerActionException {
		return (Integer) invoke(id, name);
	}

	/**
	 * No explicit cast: the generic result is assigned straight to CustomGoodsBreedVO, so a result
	 * of another type fails with ClassCastException at this return.
	 */
	@Override
	public CustomGoodsBreedVO getCustomGoodsBreedByPk(String id)
			throws ServerActionException {
		return invoke(id);
	}

	@Override
	public int getCustomGoodsRecordByDateCount(String employeeId,
			String goodsId, Date fromDate, Date toDate)
			throws ServerActionException {
		return (Integer) invoke(new Object[] { employeeId, goodsId, fromDate, toDate },
				new Class[] { String.class, String.class, Date.class, Date.class });
	}

	@Override
	public CustomGoodsRecordVO getCustomGoodsRecordByPk(Long goodsRecordId)
			throws ServerActionException {
		return invoke(goodsRecordId);
	}

	@Override
	public int getCustomJobCategoryByIdCount(String id, String name)
			throws ServerActionException {
		return (Integer) invoke(id, name);
	}

	@Override
	public CustomJobCategoryVO getCustomJobCategoryByPk(String id)
			throws ServerActionException {
		return invoke(id);
	}

	@Override
	public boolean isCustomGoodsBreedExist(String id)
			throws ServerActionException {
		return (Boolean) invoke(id);
	}

	/**
	 * Long key, with the same null-unboxing rule as the other existence checks.
	 */
	@Override
	public boolean isCustomGoodsRecordExist(Long goodsRecordId)
			throws ServerActionException {
		return (Boolean) invoke(goodsRecordId);
	}

	@Override
	public boolean isCustomJobCategoryExist(String id)
			throws ServerActionException {
		return (Boolean) invoke(id);
	}

	@Override
	public void updateCustomGoodsBreed(CustomGoodsBreedVO vo)
			throws ServerActionException {
		invoke(vo);
	}

	@Override
	public void updateCustomGoodsRecord(CustomGoodsRecordVO vo)
			throws ServerActionException {
		invoke(vo);
	}

	@Override
	public void updateCustomJobCategory(CustomJobCategoryVO vo)
			throws ServerActionException {
		invoke(vo);
	}

	/**
	 * Same six-slot layout as findCustomGoodsRecordByDate, with employee in place of employeeId;
	 * getEmployeeDoNotPutGoodsCountByDate sends the first four.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Collection<EmployeePutGoodListResult> findEmployeeDoNotPutGoodsByDate(
			String employee, String goodsId, Date fromDate, Date toDate,
			int index, int pageSize) throws ServerActionException {
		return (Collection<EmployeePutGoodListResult>) invoke(new Object[] { employee, goodsId, fromDate, toDate, index, pageSize },
				new Class[] { String.class, String.class, Date.class, Date.class, int.class, int.class });
	}

	/**
	 * Count partner: four values with four matching types, the result unboxed from Integer.
	 */
	@Override
	public int getEmployeeDoNotPutGoodsCountByDate(String employee,
			String goodsId, Date fromDate, Date toDate)
			throws ServerActionException {
		return (Integer) invoke(new Object[] { employee, goodsId, fromDate, toDate },
				new Class[] { String.class, String.class, Date.class, Date.class });
	}
}
