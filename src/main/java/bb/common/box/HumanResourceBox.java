/*
 * Declares operations on employee data: cards for regular and temporary workers, home addresses,
 * uploaded record documents, work experience, education and training. A second group covers custom
 * assets, employees, departments, check-ups, goods and job categories. Each paged finder takes a
 * start index and a page size and has a count method with the same filters and no paging
 * arguments, so a caller can fetch one page and also learn the total. Every method declares throws
 * Exception, so each call site must catch or rethrow it.
 */
package bb.common.box;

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

import java.util.Collection;
import java.util.Date;
import java.util.List;

public interface HumanResourceBox
{
  /**
   * Temporary-worker cards have their own add and update methods, while many employee card lookups
   * below instead take a tempworker boolean. Both return a String rather than the stored card.
   */
  public String addTemporaryEmployee(EmployeeCardVO employeeCard) throws Exception;

  public String updateTemporaryEmployee(EmployeeCardVO employeeCard) throws Exception;

  /**
   * Goes the other way from addEmployeeCardToTemp, which takes two ids instead of a card and an
   * id.
   */
  public String addTempToEmployeeCard(EmployeeCardVO vo, String id) throws Exception;

  /**
   * Takes an autoEmployeeId flag alongside the card. getNextEmployeeId(boolean) is the separate
   * call that returns a next id as a String.
   */
  public String addEmployeeCard(EmployeeCardVO employeeCard, boolean autoEmployeeId) throws Exception;

  public String updateEmployeeCard(EmployeeCardVO employeeCard) throws Exception;

  public void deleteEmployeeCard(String employeeId) throws Exception;

  /**
   * Takes no argument, so nothing passed in narrows which cards it removes.
   */
  public void deleteAllEmployeeCardWhenInit() throws Exception;

  /**
   * Unfiltered paging over all cards. getAllEmployeeCardCount gives the matching total.
   */
  public Collection<EmployeeCardVO> findAllEmployeeCards(int index, int pageSize) throws Exception;

  public int getAllEmployeeCardCount() throws Exception;

  /**
   * Like getDepartmentList further down, returns plain Strings with no arguments and no paging.
   */
  public Collection<String> getAllEmployeeDepartment() throws Exception;

  public Collection<String> getAllEmployeeStatus() throws Exception;

  public EmployeeCardVO getEmployeeCardById(String employeeId) throws Exception;

  /**
   * Overload that adds the tempworker flag. The one-argument form above has no way to pass it.
   */
  public EmployeeCardVO getEmployeeCardById(String employeeId, boolean tempworker) throws Exception;

  public EmployeeCardVO getEmployeeBasicInfoAndPic(String employeeId) throws Exception;

  public boolean isEmployeeExistent(String employeeId) throws Exception;

  /**
   * Each by-id, by-name, by-last-name and by-department finder pairs with a count method that
   * repeats its filter and tempworker arguments.
   */
  public Collection<EmployeeCardVO> findEmployeeCardsByEmployeeId( String employeeId, boolean tempworker, int index, int pageSize) throws Exception;

  public int getEmployeeCardsCountByEmployeeId(String employeeId, boolean tempworker) throws Exception;

  public Collection<EmployeeCardVO> findEmployeeCardsByName(String employeeName, boolean tempworker, int index, int pageSize) throws Exception;

  public int getEmployeeCardsByNameCount(String employeeName, boolean tempworker) throws Exception;

  /**
   * The widest finder: id, name, department, an array of status values, an address-book flag and
   * tempworker. getEmployeeCount takes the same six filters in the same order.
   */
  public Collection<EmployeeCardVO> findEmployeeCards(String employeeId, String employeeName, String employeeDepartment, String [] eStatus, boolean listInAddressBook, boolean tempworker, int index, int pageSize) throws Exception;

  public int getEmployeeCount(String employeeId, String employeeName, String employeeDepartment, String [] eStatus, boolean listInAddressBook, boolean tempworker) throws Exception;

  public Collection<EmployeeCardVO> findEmployeeCardsByLastName( String employeeName, boolean tempworker, int index, int pageSize) throws Exception;

  public Collection<EmployeeCardVO> findEmployeeCardsByDepartment( String employeeDepartment, boolean tempworker, int index, int pageSize) throws Exception;

  public int getEmployeeCardsByLastNameCount(String employeeName, boolean tempworker) throws Exception;

  public int getEmployeeCardsByDepartmentCount(String employeeDepartment, boolean tempworker) throws Exception;

  public Collection<EmployeeRecordsVO> getEmployeeRecordsOfEmployee( String employeeId) throws Exception;

  /**
   * findCompanyAddressBook and getCompanyAddressBookCount take no filters beyond paging.
   */
  public Collection<EmployeeCardVO> findCompanyAddressBook(int index, int pageSize) throws Exception;

  public int getCompanyAddressBookCount() throws Exception;

  /**
   * Returns BB2DoubleString elements rather than plain Strings, with no paging.
   */
  public Collection<BB2DoubleString> getAllEmployeeIDs() throws Exception;

  public EmployeeHomeVO getEmployeeHomeByPk(String employeeId) throws Exception;

  /**
   * Update returns nothing, while addEmployeeHome returns an EmployeeHomeVO.
   */
  public void updateEmployeeHome(EmployeeHomeVO homeAddress) throws Exception;

  public EmployeeHomeVO addEmployeeHome(EmployeeHomeVO homeAddress) throws Exception;

  /**
   * Upload, download and delete of a record document all take a MiscDocAgent. Upload and delete
   * return a collection of EmployeeRecordsVO, while download returns raw bytes.
   */
  public Collection<EmployeeRecordsVO> uploadOrUpdateEmployeeRecord( MiscDocAgent docAgent) throws Exception;

  public byte[] downloadEmployeeRecord(MiscDocAgent docAgent) throws Exception;

  public Collection<EmployeeRecordsVO> deleteEmployeeRecord( MiscDocAgent docAgent) throws Exception;

  /**
   * Takes no employee id, unlike getEmployeeCardById.
   */
  public EmployeeCardVO getEmployeeSelf() throws Exception;

  /**
   * Adding work experience returns a Collection, while update and delete return nothing. Single
   * lookups use EmployeeWorkExperiencePK, and listing by employee uses getEWEByEmployeeId.
   */
  public Collection<EmployeeWorkExperienceVO> addEmployeeWorkExperience( EmployeeWorkExperienceVO eWorkExperienceVO) throws Exception;

  public void updateEmployeeWorkExperience( EmployeeWorkExperienceVO eWorkExperienceVO) throws Exception;

  public void deleteEmployeeWorkExperience(EmployeeWorkExperiencePK pk) throws Exception;

  public EmployeeWorkExperienceVO getEmployeeWorkExperience( EmployeeWorkExperiencePK pk) throws Exception;

  public Collection<EmployeeWorkExperienceVO> getEWEByEmployeeId( String employeeId) throws Exception;

  /**
   * Education follows the same shape with EmployeeEducationPK, and getEEByEmployeeId lists by
   * employee.
   */
  public Collection<EmployeeEducationVO> addEmployeeEducation( EmployeeEducationVO eEducationVO) throws Exception;

  public void updateEmployeeEducation(EmployeeEducationVO eEducationVO) throws Exception;

  public void deleteEmployeeEducation(EmployeeEducationPK pk) throws Exception;

  public EmployeeEducationVO getEmployeeEducationByPK( EmployeeEducationPK pk) throws Exception;

  public Collection<EmployeeEducationVO> getEEByEmployeeId( String employeeId) throws Exception;

  public Collection<String> getDepartmentList() throws Exception;

  /**
   * Both arguments are ids, with the card id first and the temporary worker id second.
   */
  public String addEmployeeCardToTemp(String employeeCardToTempId, String tempWorkerId) throws Exception;

  public String getNextEmployeeId(boolean tempworker) throws Exception;

  /**
   * The key String is the only filter besides tempworker, and getEmployeeEducationCount takes the
   * same two values.
   */
  public Collection<EmployeeEducationResult> findEmployeeEducation( boolean tempworker, String key, int index, int pageSize) throws Exception;

  public Collection<String> findEmployeeEducationsAllDegree(boolean tempworker, int index, int pageSize) throws Exception;

  /**
   * The parameter is spelled emPloyeeId here and in getEmployeeRecordsCount.
   */
  public Collection<EmployeeRecordsVO> findEmployeeRecords(String emPloyeeId, String recordName, boolean tempworker, int index, int pageSize) throws Exception;

  public Collection<String> findEmployeeRecordsType(boolean tempworker, int index, int pageSize) throws Exception;

  public int getEmployeeEducationCount(boolean tempworker, String key) throws Exception;

  public int getEmployeeEducationsAllDegreeCount(boolean tempworker) throws Exception;

  public int getEmployeeRecordsCount(String emPloyeeId, String recordName, boolean tempworker) throws Exception;

  public int getEmployeeRecordsTypeCount(boolean tempworker) throws Exception;

  /**
   * Training add and lookup by id return a List rather than a Collection.
   */
  public List<EmployeeTrainingVO> addEmployeeTraining( EmployeeTrainingVO employeeTrainingVO) throws Exception;

  /**
   * Training delete and single lookup take an EmployeeWorkExperiencePK, the same key type as the
   * work experience methods, while getEmployeeTrainingById takes a String named pk.
   */
  public void deleteEmployeeTraining(EmployeeWorkExperiencePK pk) throws Exception;

  public List<EmployeeTrainingVO> getEmployeeTrainingById(String pk) throws Exception;

  public EmployeeTrainingVO getEmployeeTrainingbyPk(EmployeeWorkExperiencePK pk) throws Exception;

  public void updateEmployeeTraining(EmployeeTrainingVO employeeTrainingVO) throws Exception;

  /**
   * Custom assets are keyed by a String asset number, and add returns the stored CustomAssetVO.
   */
  public CustomAssetVO addCustomAsset(CustomAssetVO customAssetVO) throws Exception;

  public void updateCustomAsset(CustomAssetVO customAssetVO) throws Exception;

  public void deleteCustomAsset(String assetNumber) throws Exception;

  public CustomAssetVO getCustomAssetByPk(String assetNumber) throws Exception;

  public boolean isCustomAssetExist(String assetNumber) throws Exception;

  /**
   * Asset records use the composite CustomAssetRecordPK for update, delete and lookup.
   */
  public CustomAssetRecordVO addCustomAssetRecord(CustomAssetRecordVO customAssetRecordVO) throws Exception;

  public void updateCustomAssetRecord(CustomAssetRecordVO customAssetRecordVO) throws Exception;

  public void deleteCustomAssetRecord(CustomAssetRecordPK pk) throws Exception;

  public CustomAssetRecordVO getCustomAssetRecordByPk(CustomAssetRecordPK pk) throws Exception;

  /**
   * Declared with a raw Collection, so callers must cast its elements.
   */
  public Collection getAllCustomAssetRecordByAssetNumber(String assetNumber) throws Exception;

  /**
   * Four String filters, repeated by getCustomAssetCountByName.
   */
  public Collection<CustomAssetVO> findCustomAssetByName(String assetName, String assetNumber, String department, String receiveSign, int index, int pageSize) throws Exception;

  public int getCustomAssetCountByName(String assetName, String assetNumber, String department, String receiveSign) throws Exception;

  public CustomEmployeeVO addCustomEmployee(CustomEmployeeVO customEmployeeVO) throws Exception;

  public void updateCustomEmployee(CustomEmployeeVO customEmployeeVO) throws Exception;

  public void deleteCustomEmployee(String id) throws Exception;

  public CustomEmployeeVO getCustomEmployeeByPk(String id) throws Exception;

  public boolean isCustomEmployeeExist(String id) throws Exception;

  /**
   * Paging arguments here are named startIndex and rows. The matching count method is
   * getCustomEmployeeByCondition, which returns an int and takes the same twelve filters, with
   * ageLevel and workAgeLevel as ints.
   */
  public Collection<CustomEmployeeVO> findCustomEmployeeByCondition( String id, String gender, int ageLevel, String polityVisage, String education, String specialTitle, String specialWork, String workType, String workTypeAfter, int workAgeLevel, String fromPostion, String toPosition, int startIndex, int rows) throws Exception;

  public int getCustomEmployeeByCondition(String id, String gender, int ageLevel, String polityVisage, String education, String specialTitle, String specialWork, String workType, String workTypeAfter, int workAgeLevel, String fromPostion, String toPosition) throws Exception;

  /**
   * Custom training records are removed by CustomEmployeeTrainPK.
   */
  public CustomEmployeeTrainVO addCustomEmployeeTrain( CustomEmployeeTrainVO customEmployeeTrainVO) throws Exception;

  public void updateCustomEmployeeTrain( CustomEmployeeTrainVO customEmployeeTrainVO) throws Exception;

  public void deleteCustomEmployeeTrain(CustomEmployeeTrainPK pk) throws Exception;

  public CustomEmployeeWorkExperienceVO addCustomEmployeeWorkExperience( CustomEmployeeWorkExperienceVO customEmployeeWorkExperienceVO) throws Exception;

  public void updateCustomEmployeeWorkExperience( CustomEmployeeWorkExperienceVO customEmployeeWorkExperienceVO) throws Exception;

  /**
   * Takes a CustomEmployeeTrainPK, the same key type as deleteCustomEmployeeTrain.
   */
  public void deleteCustomEmployeeWorkExperience(CustomEmployeeTrainPK pk) throws Exception;

  /**
   * Check-ups are keyed by a Long checkUpId for delete and lookup.
   */
  public CustomCheckUpEmployeeVO addCustomCheckUpEmployee( CustomCheckUpEmployeeVO customCheckUpEmployeeVO) throws Exception;

  public void updateCustomCheckUpEmployee( CustomCheckUpEmployeeVO customCheckUpEmployeeVO) throws Exception;

  public void deleteCustomCheckUpEmployee(Long checkUpId) throws Exception;

  public CustomCheckUpEmployeeVO getCustomCheckUpEmployee(Long checkUpId) throws Exception;

  /**
   * Filters by id, user name, a from-to date range and ageLevel. getCustomCheckUpCountByName takes
   * the same five values.
   */
  public Collection<CustomCheckUpEmployeeVO> findCustomCheckUpByName( String id, String userName, Date fromDate, Date toDate, int ageLevel, int index, int pageSize) throws Exception;

  public int getCustomCheckUpCountByName(String id, String userName, Date fromDate, Date toDate, int ageLevel) throws Exception;

  /**
   * Departments are keyed by a String id and have an existence check and an unfiltered paged
   * listing.
   */
  public CustomDepartmentVO addCustomDepartment( CustomDepartmentVO customDepartmentVO) throws Exception;

  public void updateCustomDepartment(CustomDepartmentVO customDepartmentVO) throws Exception;

  public void deleteCustomDepartment(String id) throws Exception;

  public CustomDepartmentVO getCustomDepartmentByPk(String id) throws Exception;

  public boolean isCustomDepartmentExist(String id) throws Exception;

  public Collection<CustomDepartmentVO> findAllCustomDepartment(int index, int pageSize) throws Exception;

  public int getAllCustomDepartmentCount() throws Exception;

  public Collection<CustomEmployeeTrainVO> findCustomEmployeeTrain( String title, String certificateName, String certificationId, int index, int pageSize) throws Exception;

  public int getCustomEmployeeTrainCount(String title, String certificateName, String certificationId) throws Exception;

  /**
   * Goods breeds and job categories are keyed by String ids, while goods records use a Long id.
   * From here the methods are grouped by operation rather than by entity.
   */
  public CustomGoodsBreedVO addCustomGoodsBreed( CustomGoodsBreedVO customGoodsBreedVO) throws Exception;

  public CustomGoodsRecordVO addCustomGoodsRecord( CustomGoodsRecordVO customGoodsRecordVO) throws Exception;

  public CustomJobCategoryVO addCustomJobCategory( CustomJobCategoryVO customJobCategoryVO) throws Exception;

  public void deleteCustomGoodsBreed(String id) throws Exception;

  public void deleteCustomGoodsRecord(Long goodsRecordId) throws Exception;

  public void deleteCustomJobCategory(String id) throws Exception;

  /**
   * Goods breed and job category finders both filter by id and name, each with a count method
   * taking the same pair.
   */
  public Collection<CustomGoodsBreedVO> findCustomGoodsBreedById(String id, String name, int index, int pageSize) throws Exception;

  /**
   * Filters by employee, goods id and a date range. getCustomGoodsRecordByDateCount takes the same
   * four values.
   */
  public Collection<CustomGoodsRecordVO> findCustomGoodsRecordByDate( String employeeId, String goodsId, Date fromDate, Date toDate, int index, int pageSize) throws Exception;

  public Collection<CustomJobCategoryVO> findCustomJobCategoryById(String id, String name, int index, int pageSize) throws Exception;

  public int getCustomGoodsBreedByIdCount(String id, String name) throws Exception;

  public CustomGoodsBreedVO getCustomGoodsBreedByPk(String id) throws Exception;

  public int getCustomGoodsRecordByDateCount(String employeeId, String goodsId, Date fromDate, Date toDate) throws Exception;

  public CustomGoodsRecordVO getCustomGoodsRecordByPk(Long goodsRecordId) throws Exception;

  public int getCustomJobCategoryByIdCount(String id, String name) throws Exception;

  public CustomJobCategoryVO getCustomJobCategoryByPk(String id) throws Exception;

  public boolean isCustomGoodsBreedExist(String id) throws Exception;

  public boolean isCustomGoodsRecordExist(Long goodsRecordId) throws Exception;

  public boolean isCustomJobCategoryExist(String id) throws Exception;

  public void updateCustomGoodsBreed(CustomGoodsBreedVO vo) throws Exception;

  public void updateCustomGoodsRecord(CustomGoodsRecordVO vo) throws Exception;

  public void updateCustomJobCategory(CustomJobCategoryVO vo) throws Exception;

  /**
   * The employee filter is named employee rather than employeeId.
   * getEmployeeDoNotPutGoodsCountByDate repeats all four filters.
   */
  public Collection<EmployeePutGoodListResult> findEmployeeDoNotPutGoodsByDate( String employee, String goodsId, Date fromDate, Date toDate, int index, int pageSize) throws Exception;

  public int getEmployeeDoNotPutGoodsCountByDate(String employee, String goodsId, Date fromDate, Date toDate) throws Exception;
}
