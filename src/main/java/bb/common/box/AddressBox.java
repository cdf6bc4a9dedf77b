/*
 * Declares the operations for reading and maintaining address records: customer, vendor and
 * department addresses carried as CustomerVendorAddressVO, plus manufacturer addresses, carriers,
 * customer and vendor types, vendor categories and critical levels, vendor group users, client
 * program users, contacts and quality documents. Most list queries come in pairs: a finder taking
 * start and count that returns a Collection or List, and a count method taking the same filters,
 * or a subset of them, so a page can be shown with its total. Every method declares throws
 * Exception, so any call forces callers to catch or propagate a checked Exception. The interface
 * holds no state of its own.
 */
package bb.common.box;

import bb.common.AddressQualityDocumentsVO;
import bb.common.CV2CVAgent;
import bb.common.CarrierPK;
import bb.common.CarrierVO;
import bb.common.CustomerCLimitResult;
import bb.common.CustomerVendorAddressInfoVO;
import bb.common.CustomerVendorAddressTotalInfo;
import bb.common.CustomerVendorAddressVO;
import bb.common.CustomerVendorContactVO;
import bb.common.CustomerVendorTypeVO;
import bb.common.ManufacturerAddressInfoVO;
import bb.common.ManufacturerAddressVO;
import bb.common.SgClientProgramUserVO;
import bb.common.VendorCategoriesVO;
import bb.common.VendorCriticalLevelVO;
import bb.common.VendorGroupUserVO;

import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Vector;

/**
 * Interface methods are implicitly public and abstract, so the "abstract public" declarations and
 * the bare "public" ones further down mean the same thing; an implementing class must supply every
 * one of them.
 */
public interface AddressBox
{ 	
	/**
	 * Paged list over all customer/vendor addresses; getAllCustomerVendorAddressCount below takes
	 * no filter and gives the matching total.
	 */
	abstract public Collection<CustomerVendorAddressInfoVO> findAllCustomerVendorAddresses(int start, int count) throws Exception;
	
	abstract public int getAllCustomerVendorAddressCount() throws Exception;
	
	/**
	 * Returns the full CustomerVendorAddressVO, whereas the finders in this group return
	 * CustomerVendorAddressInfoVO elements.
	 */
	abstract public CustomerVendorAddressVO getCustomerVendorAddressById(String id) throws Exception;
	
	/**
	 * Overloaded with the next declaration: this form pages with start and count, while the other
	 * filters by type and name and has no paging arguments.
	 */
	abstract public Collection<CustomerVendorAddressInfoVO> findCustomerVendorAddressesById (String id, int start, int count) throws Exception;
    
	abstract public Collection<CustomerVendorAddressInfoVO> findCustomerVendorAddressesById (String id, String type, String name ) throws Exception;
	
	/**
	 * Two overloads of getCustomerVendorInfoVoById exist; this one also takes a type, while the
	 * one-argument form further down takes only the id.
	 */
	abstract public CustomerVendorAddressInfoVO getCustomerVendorInfoVoById(String id, String type ) throws Exception;
    
	/**
	 * Takes both id and name, but getCustomerVendorsCountByName takes the name alone (or name,
	 * type and dest), so its total is not filtered by the id given here.
	 */
	abstract public Collection<CustomerVendorAddressInfoVO> findCustomerVendorAddressesByName (String id, String name, int start, int count) throws Exception;
	
	/**
	 * The add and update methods take a CustomerVendorAddressVO and return one; the customer,
	 * vendor and department variants further down have the same shape.
	 */
	abstract public CustomerVendorAddressVO addCustomerVendorAddress(CustomerVendorAddressVO customerVendorVo) throws Exception;
	
	abstract public CustomerVendorAddressVO updateCustomerVendorAddress(CustomerVendorAddressVO customerVendorVo) throws Exception;
	
	/**
	 * Builds a CustomerVendorAddressVO from an id alone; unlike add and update, it takes no object
	 * to save.
	 */
	abstract public CustomerVendorAddressVO constructCustomerVendorAddressForCRFQ(String id) throws Exception;
	
	abstract public CustomerVendorAddressInfoVO getCustomerVendorInfoVoById(String id) throws Exception;
	
	/**
	 * isAddressExistent and isAddressDeleted are separate queries, so a caller that needs both
	 * answers makes two calls.
	 */
	abstract public boolean isAddressExistent(String id) throws Exception;
	
	abstract public boolean isAddressDeleted(String id) throws Exception;
	
	/**
	 * The only argument is a CV2CVAgent and the result is a String, so everything the copy needs
	 * travels inside the agent.
	 */
	abstract public String copyCVFormCV(CV2CVAgent cVAgent) throws Exception;
	
	/**
	 * Unpaged and unfiltered: there is no start, count or matching count method.
	 */
	abstract public Collection<CustomerVendorAddressInfoVO> findAllCVAddress() throws Exception; 
	
	abstract public int getCustomerVendorsCountById(String id) throws Exception;
	
	abstract public int getCustomerVendorsCountByName(String name) throws Exception;
	
	/**
	 * Three-argument overload of the name count that adds type and dest filters.
	 */
	abstract public int getCustomerVendorsCountByName(String name, String type,String dest) throws Exception;
	
	/**
	 * Filters on id, name, type, typeLogic, country, countryId and locate, with start and size for
	 * paging; getCustomerVendorsCount below takes the same seven filters in the same order. The
	 * shorter pair after it drops typeLogic, countryId and locate.
	 */
	abstract public Collection<CustomerVendorAddressInfoVO> findCustomerVendors(String id, String name,
			String type,String typeLogic, String country,String countryId, String locate, int start, int size) throws Exception;
	
	abstract public int getCustomerVendorsCount(String id, String name,
			String type,String typeLogic,String country,String countryId,String locate) throws Exception; 
	
	abstract public Collection<CustomerVendorAddressInfoVO> findCustomerVendors(String id, String name,
			String type, String country, 
			int start, int size) throws Exception;
	
	abstract public int getCustomerVendorsCount(String id, String name, String type, String country
			) throws Exception;

	/**
	 * isCustomer and isVendor are separate checks, so testing both roles for one id takes two
	 * calls.
	 */
	abstract public boolean isCustomer(String id) throws Exception;
	
	abstract public boolean isVendor(String id) throws Exception;
	
	abstract public boolean isExtCustomerArTotalDue(String id) throws Exception;
	
	/**
	 * Despite the "is" prefix this returns a CustomerCLimitResult object rather than a boolean, so
	 * callers read the outcome from that object.
	 */
	abstract public CustomerCLimitResult isCustomerHold(String id) throws Exception;
	
	/**
	 * Takes the id and the new hold value and returns nothing; read the state back through
	 * isCustomerHold.
	 */
	abstract public void updateCustomerHold(String id,boolean IsCtmHld) throws Exception;
	
	/**
	 * Type is an array, so several types can be passed at once; getCustomerVendorbyTypeCount takes
	 * the same array, and both should get the same values for the total to match the page.
	 */
	abstract public Collection<CustomerVendorAddressInfoVO> findCustomerVendorbyType(String[] type, int start, int size ) throws Exception ;
	
	abstract public int getCustomerVendorbyTypeCount(String[] type) throws Exception;
	
	/**
	 * The HashSet is raw, so its element type is not checked at compile time; one type string is
	 * passed for the whole set. It shares its name with the
	 * updateCustomerVendorType(CustomerVendorTypeVO) overload further down.
	 */
	abstract public void updateCustomerVendorType(HashSet cv, String type) throws Exception;
	
	abstract public CustomerVendorAddressVO addCustomer(CustomerVendorAddressVO customerVo)  throws Exception ;
	
	abstract public CustomerVendorAddressVO updateCustomer(CustomerVendorAddressVO customerVo)  throws Exception ;
	
	/**
	 * Returns void, unlike updateCustomer, so no saved object comes back.
	 */
	abstract public void updateCustomerToAllType(CustomerVendorAddressVO customerVo) throws Exception;
	
	/**
	 * The boolean is the new flag value, so the same method both sets and clears it;
	 * findDeletedCustomersById lists the flagged records.
	 */
	abstract public void updateCustomerDeletedFlag(String id, boolean isDeleted) throws Exception;
	
	abstract public boolean isCustomerExist(String id) throws Exception;
	
	abstract public CustomerVendorAddressVO getCustomerById(String id) throws Exception; 
	
	abstract public Collection<CustomerVendorAddressInfoVO>  findAllCustomers( int start, int count) throws Exception;
     
	abstract public int  getAllCustomersCount( )throws Exception;

	abstract public Collection<CustomerVendorAddressInfoVO>  findCustomerAddressesById(String id, int start, int count ) throws Exception;
	
	abstract public int  getCustomerAddressesByIdCount(String id  )throws Exception;
	
	abstract public Collection<CustomerVendorAddressInfoVO>  findDeletedCustomersById(String id, int start, int count) throws Exception;
	
	abstract public int  getDeletedCustomersCountById(String id ) throws Exception ;
	
	/**
	 * Takes id and name, but getCustomerAddressesByNameCount takes only the name; a two-argument
	 * overload near the end takes name and parentId.
	 */
	abstract public Collection<CustomerVendorAddressInfoVO> findCustomerAddressesByName(String id, String name, int start, int count) throws Exception;
	
	abstract public int getCustomerAddressesByNameCount(String name ) throws Exception ;
	
	/**
	 * getCustomersListCount takes the same id, name and type, in the same order, without paging.
	 */
	abstract public Collection<CustomerVendorAddressInfoVO> findCustomersList(String id, String name, String type, int start, int count) throws Exception;

	 abstract public int getCustomersListCount( String id, String name, String type ) throws Exception ;
	
	/**
	 * One CustomerVendorAddressVO carries the record for both roles in a single add.
	 */
	abstract public CustomerVendorAddressVO addCustomerAndVendor(CustomerVendorAddressVO customerVo)throws Exception;

	abstract public void updateVendorToAllType(CustomerVendorAddressVO vo)throws Exception;

	/**
	 * Takes no arguments and returns nothing, so the implementation alone decides what it removes.
	 */
	abstract public void deleteAllAddresWhenInit()throws Exception ;

	abstract public CustomerVendorAddressVO addVendor(CustomerVendorAddressVO vendorVo)  throws Exception ;
	
	abstract public CustomerVendorAddressVO updateVendor(CustomerVendorAddressVO vendorVo)  throws Exception ;
	
	/**
	 * Vendor-specific quality update; updateAddressQualityInfo further down has the same argument
	 * and return types.
	 */
	abstract public CustomerVendorAddressVO updateVendorQualityInfo(CustomerVendorAddressVO vendorVo) throws Exception ;	

	abstract public void updateVendorDeletedFlag(String id, boolean isDeleted) throws Exception;
	
	abstract public boolean isVendorExist(String id) throws Exception ;
	
	abstract public CustomerVendorAddressVO getVendorById(String id) throws Exception;

	abstract public Collection<CustomerVendorAddressInfoVO>  findAllVendors( int start, int count) throws Exception;
	
	abstract public int  getAllVendorsCount( )throws Exception;

	abstract public Collection<CustomerVendorAddressInfoVO>  findDeletedVendorsById(String id, int start, int count) throws Exception ;
	
	abstract public int  getDeletedVendorsCountById(String id )throws Exception;
	
	abstract public Collection<CustomerVendorAddressInfoVO>  findVendorAddressesById(String id, int start, int count) throws Exception;
	
	abstract public int getVendorAddressesByIdCount(String id) throws Exception;
	
	/**
	 * Takes id and name, but getVendorAddressesByNameCount takes only the name; a two-argument
	 * overload near the end adds parentId.
	 */
	abstract public Collection<CustomerVendorAddressInfoVO>  findVendorAddressesByName(String id, String name, int start, int count) throws Exception;
	
	abstract public int getVendorAddressesByNameCount(String name ) throws Exception;

	/**
	 * getVendorsListCount takes the same six filters in the same order without paging; the
	 * ForSeparate pair does the same, with id1 in place of relationship.
	 */
	abstract public Collection<CustomerVendorAddressInfoVO> findVendorsList(String relationship, String id, String name, String region, String country, String countryId, int start, int count) throws Exception;
	
	abstract public Collection<CustomerVendorAddressInfoVO> findVendorsListForSeparate(String id1, String id, String name, String region, String country, String countryId, int start, int count) throws Exception;	
	
	abstract public int getVendorsListCount(String relationship, String id, String name, String region, String country, String countryId  ) throws Exception;
	
	abstract public int getVendorsListForSeparateCount(String id1, String id, String name, String region, String country, String countryId  ) throws Exception;
	
	/**
	 * The department methods follow the customer and vendor pattern: add, update, deleted flag,
	 * existence check, lookup by id, and paged finders with counts.
	 */
	abstract public CustomerVendorAddressVO addDepartment(CustomerVendorAddressVO departmentVo)  throws Exception ;
	
	abstract public CustomerVendorAddressVO updateDepartment(CustomerVendorAddressVO departmentVo)  throws Exception ;
	
	abstract public void updateDepartmentDeletedFlag(String id, boolean isDeleted) throws Exception;
	
	abstract public boolean isDepartmentExist(String id) throws Exception ;
	
	abstract public CustomerVendorAddressVO getDepartmentById(String id) throws Exception;

	abstract public Collection<CustomerVendorAddressInfoVO>  findAllDepartments( int start, int count) throws Exception;
	
	abstract public int  getAllDepartmentsCount( )throws Exception;

	abstract public Collection<CustomerVendorAddressInfoVO>  findDeletedDepartmentsById(String id, int start, int count) throws Exception ;
	
	abstract public int  getDeletedDepartmentsCountById(String id )throws Exception;
	
	abstract public Collection<CustomerVendorAddressInfoVO>  findDepartmentsById(String id, int start, int count) throws Exception;
	
	abstract public int getDepartmentsCountById(String id) throws Exception;
	
	/**
	 * Takes id and name, but getDepartmentsCountByName takes only the name; a parentId overload
	 * appears near the end.
	 */
	abstract public Collection<CustomerVendorAddressInfoVO>  findDepartmentsByName(String id, String name, int start, int count) throws Exception;
	
	abstract public int getDepartmentsCountByName(String name ) throws Exception;
	
	/**
	 * Manufacturer addresses use their own ManufacturerAddressVO and ManufacturerAddressInfoVO
	 * types, not the customer/vendor ones.
	 */
	abstract public Collection<ManufacturerAddressInfoVO> findAllManufacturerAddresses(int start, int count) throws Exception;
	
	abstract public int getAllManufacturerAddressesCount() throws Exception;

	abstract public ManufacturerAddressVO getManufacturerAddressById(String id) throws Exception;

	/**
	 * The isDeleted argument here is a String, whereas the deleted-flag updaters take a boolean,
	 * so callers must pass whatever string form the implementation expects.
	 */
	abstract public ManufacturerAddressVO getManufacturerAddressById(String id,String isDeleted) throws Exception;
	
    abstract public boolean isManufacturerIdExist(String id) throws Exception;
    
	/**
	 * Returns a String, unlike the customer, vendor and department flag updaters, which return
	 * void.
	 */
	abstract public String updateManufacturerAddressDeletedFlag(String id, boolean isDeleted) throws Exception;
	
	/**
	 * The finder and getDeletedManufacturerAddressesCount both filter on id and name, so the same
	 * pair gives a page and its total.
	 */
	abstract public Collection<ManufacturerAddressInfoVO> findDeletedManufacturerAddresses(String id, String name, int start, int count) throws Exception;
	
	abstract public int getDeletedManufacturerAddressesCount(String id, String name) throws Exception;
	
	abstract public ManufacturerAddressVO updateManufacturerAddress(ManufacturerAddressVO address) throws Exception;

	abstract public ManufacturerAddressVO addManufacturerAddress(ManufacturerAddressVO address) throws Exception;
	
	abstract public Collection<ManufacturerAddressInfoVO> findManufacturerAddressesById(String id, int start, int count) throws Exception;

	/**
	 * The id and name finders each have a count method below that takes the matching single
	 * filter.
	 */
	abstract public Collection<ManufacturerAddressInfoVO> findManufacturerAddressesByName(String name, int start, int count) throws Exception;
	
	abstract public int getManufacturerAddressesCountById(String id) throws Exception;
		
	abstract public int getManufacturerAddressesCountByName(String name) throws Exception;
		
	abstract public Collection<CarrierVO> findCarriersByAddressId(String addressId) throws Exception;

	abstract public int getCarriersCountByAddressId(String addressId) throws Exception;	
	
	/**
	 * Overloaded: one form takes a single CarrierVO, the other a raw Vector with the owning
	 * addressId. Both return Collection<CarrierVO>, and Vector elements are unchecked at compile
	 * time.
	 */
	abstract public Collection<CarrierVO> updateCarrier(CarrierVO carrier) throws Exception;
	
	abstract public Collection<CarrierVO> updateCarrier(Vector carriers, String addressId) throws Exception;
	
	abstract public CarrierVO addCarrier(CarrierVO carriers) throws Exception;
	
	/**
	 * Takes the whole CarrierVO, while getCarrierByPk below looks a carrier up by CarrierPK.
	 */
	abstract public void deleteCarrier(CarrierVO carriers) throws Exception;
	
	abstract public CarrierVO getCarrierByPk(CarrierPK pk) throws Exception;
	
	/**
	 * Accepts several address ids in one call and has no paging or count method.
	 */
	abstract public Collection<CarrierVO> findCarrierByAddressIds(String[] addressIds) throws Exception;
	
    /**
     * Four getters share the CustomerVendorAddressTotalInfo return type and differ by the kind of
     * address the id names.
     */
    abstract public CustomerVendorAddressTotalInfo getCVAddressTotalInfo(String id) throws Exception;
    
    abstract public CustomerVendorAddressTotalInfo getCustomerTotalInfo(String id) throws Exception;
    
    abstract public CustomerVendorAddressTotalInfo getVendorTotalInfo(String id) throws Exception;
    
    abstract public CustomerVendorAddressTotalInfo getDepartmentTotalInfo(String id) throws Exception;

    abstract public CustomerVendorAddressVO updateAddressQualityInfo(CustomerVendorAddressVO addressVo) throws Exception;


    /**
     * Lookup by numeric ID, while the next two look up by type string.
     */
    abstract public CustomerVendorTypeVO getCustomerVendorTypeByID(int ID) throws Exception;
    
    public CustomerVendorTypeVO getCustomerTypeByType(String customerType) throws Exception;
    
    public CustomerVendorTypeVO getVendorTypeByType(String vendorType) throws Exception;
    
    /**
     * addCustomerType and addVendorType return an Integer rather than a VO;
     * deleteCustomerVendorType takes the whole CustomerVendorTypeVO.
     */
    abstract public Integer addCustomerType(String customerType,String description)throws Exception;
    
    abstract public Integer addVendorType(String vendorType,String description)throws Exception;

    abstract public void deleteCustomerVendorType(CustomerVendorTypeVO customerVendorTypeVo)throws Exception;
   
    abstract public Collection<CustomerVendorTypeVO> findAllCustomerType(int start, int count) throws Exception;
    
    abstract public int getAllCustomerTypeCount()throws Exception;
 
    abstract public Collection<CustomerVendorTypeVO>  findAllVendorType(int start, int count) throws Exception;
    
    abstract public int getAllVendorTypeCount() throws Exception;
    
    abstract public CustomerVendorTypeVO updateCustomerVendorType(CustomerVendorTypeVO customerVendorTypeVo)throws Exception;
    
    abstract public VendorCategoriesVO addVendorCategories(VendorCategoriesVO categoriesVo)throws Exception;
    
    abstract public VendorCategoriesVO getVendorCategoriesById(String id) throws Exception;
    
    abstract public VendorCategoriesVO updateVendorCategories(VendorCategoriesVO categoriesVo)throws Exception;
    
    abstract public void  deleteVendorCategories(String id) throws Exception;
    
    /**
     * Filtered by a type string, with getVendorCategoriesCount taking the same string.
     */
    abstract public Collection<VendorCategoriesVO> findVendorCategories(String type,int start, int count) throws Exception;
    
    abstract public int getVendorCategoriesCount(String type) throws Exception;
    
    
    
    abstract public VendorCriticalLevelVO addVendorCriticalLevel(VendorCriticalLevelVO levelVo)throws Exception;
    
    abstract public VendorCriticalLevelVO getVendorCriticalLevelById(String id) throws Exception;
    
    abstract public VendorCriticalLevelVO updateVendorCriticalLevel(VendorCriticalLevelVO levelVo)throws Exception;
  
    abstract public void  deleteVendorCriticalLevel(String id) throws Exception;
  
    /**
     * Filtered by a level string, with getVendorCriticalLevelCount taking the same string.
     */
    abstract public Collection<VendorCriticalLevelVO> findVendorCriticalLevel(String level, int start, int count) throws Exception;
    
    abstract public int getVendorCriticalLevelCount(String level) throws Exception;
    
    abstract public VendorGroupUserVO addVendorGroupUser(VendorGroupUserVO user)throws Exception;
    
    abstract public void updateVendorGroupUser(VendorGroupUserVO user) throws Exception;
    
    abstract public VendorGroupUserVO getVendorGroupUser(String id)throws Exception;
    
    abstract public boolean isVendorGroupUserExistent(String id)throws Exception;
    
    /**
     * Takes a single String named users; resetVendorGroupPassword takes the same kind of argument
     * and returns a String.
     */
    abstract public void deleteVendorGroupUser(String users)throws Exception;
    
    abstract public String resetVendorGroupPassword(String users)throws Exception;
    
    abstract public Collection<VendorGroupUserVO> findVgUser(String id,String name, int start, int count)throws Exception;
    
    abstract public int getVgUserCount(String id,String name)throws Exception;
    
    
    
    abstract public SgClientProgramUserVO addSgClientProgramUser(SgClientProgramUserVO user)throws Exception;
    
    abstract public SgClientProgramUserVO getSgClientProgramUser(String id)throws Exception;
    
    abstract public void updateSgClientProgramUser(SgClientProgramUserVO user) throws Exception;
    
    abstract public boolean isSgClientProgramUserExistent(String id)throws Exception;
    
    abstract public void deleteSgClientProgramUser(String users)throws Exception;
    
    abstract public String resetSgClientProgramPassword(String users)throws Exception;
    
    /**
     * Returns CustomerVendorAddressInfoVO elements, while findSGClientProgramUsers below returns
     * SgClientProgramUserVO; the two names differ only in case and a plural.
     */
    abstract public Collection<CustomerVendorAddressInfoVO> findSgClientProgramUser(String id,String name, int start, int count)throws Exception;
    
    abstract public int getSgClientProgramUserCount(String id,String name)throws Exception;
    
    /**
     * Client program ids arrive as Object[], so their element type is unchecked;
     * getSGClientProgramUsersCount takes the same name, contact and id array.
     */
    abstract public Collection<SgClientProgramUserVO> findSGClientProgramUsers(String name,String contact,Object[] clientprogramids,int start,int count) throws Exception;
    
    abstract public int getSGClientProgramUsersCount(String name,String contact, Object[] clientprogramids) throws Exception;

    /**
     * Deleted-flag update for a customer/vendor address; the paged finder and count below list
     * flagged records by id.
     */
    abstract public void updateCustomerVendorDeletedFlag(String id, boolean isDeleted) throws Exception;
   
    abstract public Collection<CustomerVendorAddressInfoVO>  findDeletedCustomerVendorAddressesById(String id, int start, int count) throws Exception ;

    abstract public int  getDeletedCustomerVendorAddressesByIdCount(String id )throws Exception;
	 
    /**
     * The isVendor flag goes to both the finder and getAllLockedCustomerCount, so both must get
     * the same value for the total to match the page.
     */
    abstract public Collection<CustomerVendorAddressInfoVO>  findAllLockedCustomer(boolean isVendor, int start, int count)throws Exception;
    
    abstract public int  getAllLockedCustomerCount(boolean isVendor)throws Exception;
    
    /**
     * Despite its find prefix this returns an int count; findAllAddressContact is its paged
     * partner. Both are overloaded further down by address type and isActive.
     */
    abstract public int  findAddressContactCount(String addressId,String email)throws Exception;
    
    abstract public Collection<CustomerVendorContactVO> findAllAddressContact(String addressId,String email, int start, int count)throws Exception;
    
    /**
     * Filters by address, customer and vendor ids, a beforeDate to endDate range and Extension;
     * findAllExpireDateDoc takes the same six filters plus paging.
     */
    abstract public int  getAllExpireDateDocCount(String addressId,String customerId,String vendorId,Date beforeDate,Date endDate,String Extension)throws Exception;
    
    abstract public Collection<AddressQualityDocumentsVO> findAllExpireDateDoc(String addressId,String customerId,String vendorId,Date beforeDate,Date endDate,String Extension, int start, int count)throws Exception;
    
    /**
     * Returns a raw List, so callers must cast its elements; getCustomerVendorsCountByValidDate
     * takes the same date.
     */
    abstract public List findCustomerVendorsByValidDate(Date theDate, int start, int count) throws Exception;
    
    abstract public int getCustomerVendorsCountByValidDate(Date theDate) throws Exception;


    /**
     * getDepartmentsListCount takes the same id and name filters.
     */
    abstract public Collection<CustomerVendorAddressInfoVO> findDepartmentsList(String id, String name, int start, int count) throws Exception;
    
    /**
     * Checks the given customer address/vendor address has departments 
     *  
     * @param id
     * @return
     */
    abstract public boolean isParent(String id) throws Exception;

    
    abstract public int getDepartmentsListCount(String id, String name) throws Exception;
    
    /**
     * gets count for address contacts by address id and address type
     * @param addressId
     * @param addressType
     * @param isActive
     * @return
     * @throws Exception
     */
    abstract public int  findAddressContactCount(String addressId, String addressType, boolean isActive)throws Exception;
    
    /**
     * gets a list of address contacts by address id and address type
     * @param addressId
     * @param addressType
     * @param isActive
     * @param start
     * @param count
     * @return
     * @throws Exception
     */
    abstract public Collection<CustomerVendorContactVO> findAllAddressContact(String addressId, String addressType, boolean isActive, int start, int count)throws Exception;
    
    /**
     * Unpaged list of tax type strings with no count method.
     */
    abstract public List<String> getAllTaxType() throws Exception;
    
    /**
     * Count and finder share region and country; the finder returns a raw List.
     */
    public int getCustomerVendorsByRegionCount(String region, String country) throws Exception;
    
    public List findCustomerVendorsByRegion(String region, String country, int start, int count) throws Exception;
    
	/**
	 * get customer vendors by parent id 
	 * @param parentId
	 * @return
	 * @throws Exception
	 */
	public List<String> findCustomerVendorByParentId(String parentId) throws Exception;
	
    /**
     * Gets customer vendor List without check country locator
     * 
     * @param isVendor
     * @param start
     * @param count
     * @return
     * @throws Exception
     */
    public Collection<CustomerVendorAddressInfoVO>  findAllLockedCustomerWithCustomerPermission(boolean isVendor, int start, int count)throws Exception;
    
    /**
     * Two-argument overloads of the customer, vendor and department name counts that add a
     * parentId filter.
     */
    public int getCustomerAddressesByNameCount(String name, String parentId) throws Exception;
    
    public int getVendorAddressesByNameCount(String name, String parentId) throws Exception;
    
    public int getDepartmentsCountByName(String name, String parentId) throws Exception;
    
    /**
     * Customer-only versions of the valid-date and region queries; the region form takes a single
     * regionCode instead of region and country.
     */
    public List findCustomersByValidDate(Date theDate, int start, int count) throws Exception;
	
	public int getCustomersByValidDateCount(Date theDate) throws Exception;
	
	public List findCustomersByRegion(String regionCode, int start, int count) throws Exception;
	
	public int getCustomersByRegionCount(String regionCode) throws Exception;

 
}
