/*
 * Gives client code one shared object for creating, reading, counting, flagging and updating
 * customer, vendor, department, manufacturer, carrier, type, category, critical-level and program
 * or group user records through server calls. Apart from getInstance and getModuleName, each
 * method packs its arguments into an Object array and a parallel Class array of declared parameter
 * types, passes both to the inherited invoke, and then casts or unboxes the reply. The unfiltered
 * listings and counts call the inherited findAllObjects and getAllCount instead. Many filtered
 * finders have a count method that takes the same filters without start and count, so a caller can
 * size a result set before fetching slices of it. The class keeps no state of its own beyond the
 * lazily created singleton.
 */
package bb.gui.server;

import bb.common.AddressQualityDocumentsVO;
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
import bb.gui.ServerActionException;

import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Vector;

/**
 * Client-side facade for the address operations: each method hands its arguments to a helper
 * inherited from AbstractServerActionManager, which names the server action after the calling
 * method, and returns that helper's result.
 */
public class AddressServerActionManager extends AbstractServerActionManager {

	/**
	 * Holder idiom: the JVM initializes this nested class once, on its first active use, and makes
	 * other threads wait until that finishes. The manager is therefore built lazily and only once,
	 * without explicit locking.
	 */
	static class AddressServerActionManagerHolder {
		/**
		 * Uses the implicit no-argument constructor, which runs AbstractServerActionManager's
		 * no-argument constructor, so any setup done there happens at this point on first access.
		 */
		static AddressServerActionManager instance = new AddressServerActionManager();
	}

	/**
	 * Returns the same object on every call. The first call triggers the holder's initialization,
	 * so a failure while constructing surfaces here as ExceptionInInitializerError, and later
	 * calls then fail with NoClassDefFoundError.
	 */
	public static AddressServerActionManager getInstance() {
		return AddressServerActionManagerHolder.instance;
	}

	@Override
	protected String getModuleName() {
		// A literal, so the base class gets the same module name from this override whichever
		// method of this manager is running.
		return "AddressAccess";
	}

	/**
	 * The Class array needs one entry per element of the Object array, in the same order. Here
	 * that is a single CustomerVendorAddressVO. The reply is cast, so a null reply comes back as
	 * null and a reply of any other type throws ClassCastException.
	 */
	public CustomerVendorAddressVO addCustomer(CustomerVendorAddressVO customerVo) throws ServerActionException {
		return (CustomerVendorAddressVO) invoke(new Object[] {customerVo}, new Class[] {CustomerVendorAddressVO.class});
	}

	/**
	 * The reply is cast to Integer and unboxed with intValue. A null reply throws
	 * NullPointerException here instead of yielding a number. addVendorType packs the same two
	 * String parameters in the same way.
	 */
	public int addCustomerType(String customerType, String description) throws ServerActionException {
		return ((Integer) invoke(new Object[] {customerType, description}, new Class[] {String.class, String.class})).intValue();
	}

	/**
	 * addCustomerVendorAddress, addDepartment, addVendor and addCustomer build identical argument
	 * and type arrays. Nothing in the packed arrays tells these four apart.
	 */
	public CustomerVendorAddressVO addCustomerVendorAddress(CustomerVendorAddressVO customerVendorVo) throws ServerActionException {
		return (CustomerVendorAddressVO) invoke(new Object[] {customerVendorVo}, new Class[] {CustomerVendorAddressVO.class});
	}

	public CustomerVendorAddressVO addDepartment(CustomerVendorAddressVO departmentVo) throws ServerActionException {
		return (CustomerVendorAddressVO) invoke(new Object[] {departmentVo}, new Class[] {CustomerVendorAddressVO.class});
	}

	/**
	 * Manufacturer addresses use their own value type, ManufacturerAddressVO, both as the argument
	 * and as the reply.
	 */
	public ManufacturerAddressVO addManufacturerAddress(ManufacturerAddressVO address) throws ServerActionException {
		return (ManufacturerAddressVO) invoke(new Object[] {address}, new Class[] {ManufacturerAddressVO.class});
	}

	public SgClientProgramUserVO addSgClientProgramUser(SgClientProgramUserVO user) throws ServerActionException {
		return (SgClientProgramUserVO) invoke(new Object[] {user}, new Class[] {SgClientProgramUserVO.class});
	}

	public CustomerVendorAddressVO addVendor(CustomerVendorAddressVO vendorVo) throws ServerActionException {
		return (CustomerVendorAddressVO) invoke(new Object[] {vendorVo}, new Class[] {CustomerVendorAddressVO.class});
	}

	public VendorCategoriesVO addVendorCategories(VendorCategoriesVO categoriesVo) throws ServerActionException {
		return (VendorCategoriesVO) invoke(new Object[] {categoriesVo}, new Class[] {VendorCategoriesVO.class});
	}

	public VendorCriticalLevelVO addVendorCriticalLevel(VendorCriticalLevelVO levelVo) throws ServerActionException {
		return (VendorCriticalLevelVO) invoke(new Object[] {levelVo}, new Class[] {VendorCriticalLevelVO.class});
	}

	public VendorGroupUserVO addVendorGroupUser(VendorGroupUserVO user) throws ServerActionException {
		return (VendorGroupUserVO) invoke(new Object[] {user}, new Class[] {VendorGroupUserVO.class});
	}

	public int addVendorType(String vendorType, String description) throws ServerActionException {
		return ((Integer) invoke(new Object[] {vendorType, description}, new Class[] {String.class, String.class})).intValue();
	}

	public CustomerVendorAddressVO constructCustomerVendorAddressForCRFQ(String id) throws ServerActionException {
		return (CustomerVendorAddressVO) invoke(new Object[] {id}, new Class[] {String.class});
	}

	/**
	 * The no-argument invoke sends no values and no parameter types. Any reply is discarded, so
	 * failure can surface only as an exception.
	 */
	public void deleteAllAddresWhenInit() throws ServerActionException {
		invoke();
	}

	/**
	 * This is a void wrapper: the reply of invoke is ignored, and a declared ServerActionException
	 * or a runtime exception is the only sign of failure.
	 */
	public void deleteCarrier(CarrierVO carriers) throws ServerActionException {
		invoke(new Object[] {carriers}, new Class[] {CarrierVO.class});
	}

	public void deleteCustomerVendorType(CustomerVendorTypeVO customerVendorTypeVo) throws ServerActionException {
		invoke(new Object[] {customerVendorTypeVo}, new Class[] {CustomerVendorTypeVO.class});
	}

	/**
	 * deleteSgClientProgramUser, deleteVendorGroupUser and the two reset methods each pass a
	 * single String parameter named users, typed String.class.
	 */
	public void deleteSgClientProgramUser(String users) throws ServerActionException {
		invoke(new Object[] {users}, new Class[] {String.class});
	}

	public void deleteVendorCategories(String id) throws ServerActionException {
		invoke(new Object[] {id}, new Class[] {String.class});
	}

	public void deleteVendorCriticalLevel(String id) throws ServerActionException {
		invoke(new Object[] {id}, new Class[] {String.class});
	}

	public void deleteVendorGroupUser(String users) throws ServerActionException {
		invoke(new Object[] {users}, new Class[] {String.class});
	}

	/**
	 * Counterpart of findAllAddressContact with the same first three filters. Boolean.valueOf
	 * boxes the flag so it fits in the Object array, while boolean.class still records the
	 * primitive parameter type.
	 */
	public int findAddressContactCount(String id, String name, boolean isActive) throws ServerActionException {
		return ((Integer) invoke(new Object[] {id, name, Boolean.valueOf(isActive)}, new Class[] {String.class, String.class, boolean.class})).intValue();
	}

	public Collection<CustomerVendorContactVO> findAllAddressContact(String id, String name, boolean isActive, int start, int count) throws ServerActionException {
		// Worked example: findAllAddressContact("A1", null, true, 0, 50) packs {"A1", null,
		// Boolean.TRUE, 0, 50} against {String, String, boolean, int, int}. A null element still
		// has a declared type in the parallel array.
		return (Collection<CustomerVendorContactVO>) invoke(new Object[] {id, name, Boolean.valueOf(isActive), Integer.valueOf(start), Integer.valueOf(count)}, new Class[] {String.class, String.class, boolean.class, int.class, int.class});
	}

	public Collection<CustomerVendorTypeVO> findAllCustomerType(int start, int count) throws ServerActionException {
		// The element type is not checked at runtime, because of generic erasure. A mismatched
		// reply shows up as ClassCastException only when a caller reads an element as
		// CustomerVendorTypeVO.
		return findAllObjects(start, count);
	}

	public Collection<CustomerVendorAddressInfoVO> findAllCustomerVendorAddresses(int start, int count) throws ServerActionException {
		// findAllCustomerVendorAddresses, findAllCustomers, findAllDepartments,
		// findAllManufacturerAddresses, findAllVendorType and findAllVendors share this exact
		// body. Only the method name and the declared element type differ.
		return findAllObjects(start, count);
	}

	public Collection<CustomerVendorAddressInfoVO> findAllCustomers(int start, int count) throws ServerActionException {
		return findAllObjects(start, count);
	}

	public Collection<CustomerVendorAddressInfoVO> findAllDepartments(int start, int count) throws ServerActionException {
		return findAllObjects(start, count);
	}

	public Collection<AddressQualityDocumentsVO> findAllExpireDateDoc(String addressId, String customerId, String vendorId, Date beforeDate, Date endDate, String Extension, int start, int count) throws ServerActionException {
		// Eight positional arguments: three ids, beforeDate then endDate (both typed Date.class),
		// Extension, then start and count. getAllExpireDateDocCount takes the first six in the
		// same order, so both must change together if a filter is added.
		return (Collection<AddressQualityDocumentsVO>) invoke(new Object[] {addressId, customerId, vendorId, beforeDate, endDate, Extension, Integer.valueOf(start), Integer.valueOf(count)}, new Class[] {String.class, String.class, String.class, Date.class, Date.class, String.class, int.class, int.class});
	}

	public Collection<CustomerVendorAddressInfoVO> findAllLockedCustomer(boolean isVendor, int start, int count) throws ServerActionException {
		// The collection cast is unchecked. A wrong element type fails only when an element is
		// read.
		return (Collection<CustomerVendorAddressInfoVO>) invoke(new Object[] {Boolean.valueOf(isVendor), Integer.valueOf(start), Integer.valueOf(count)}, new Class[] {boolean.class, int.class, int.class});
	}

	public Collection<CustomerVendorAddressInfoVO> findAllLockedCustomerWithCustomerPermission(boolean isVendor, int start, int count) throws ServerActionException {
		// Same argument shape as findAllLockedCustomer. The two methods differ only by name.
		// getAllLockedCustomerCount takes the same leading isVendor flag.
		return (Collection<CustomerVendorAddressInfoVO>) invoke(new Object[] {Boolean.valueOf(isVendor), Integer.valueOf(start), Integer.valueOf(count)}, new Class[] {boolean.class, int.class, int.class});
	}

	public Collection<ManufacturerAddressInfoVO> findAllManufacturerAddresses(int start, int count) throws ServerActionException {
		return findAllObjects(start, count);
	}

	public Collection<CustomerVendorTypeVO> findAllVendorType(int start, int count) throws ServerActionException {
		return findAllObjects(start, count);
	}

	public Collection<CustomerVendorAddressInfoVO> findAllVendors(int start, int count) throws ServerActionException {
		return findAllObjects(start, count);
	}

	public Collection<CarrierVO> findCarrierByAddressIds(String[] addressIds) throws ServerActionException {
		// Because the array literal is written out, addressIds travels as one element rather than
		// being spread. For example, {"A","B"} becomes {{"A","B"}}, typed String[].class.
		return (Collection<CarrierVO>) invoke(new Object[] {addressIds}, new Class[] {String[].class});
	}

	public Collection<CarrierVO> findCarriersByAddressId(String addressId) throws ServerActionException {
		// Single-id counterpart of findCarrierByAddressIds, typed String.class rather than
		// String[].class.
		return (Collection<CarrierVO>) invoke(new Object[] {addressId}, new Class[] {String.class});
	}

	public Collection<CustomerVendorAddressInfoVO> findCustomerAddressesById(String id, int start, int count) throws ServerActionException {
		return (Collection<CustomerVendorAddressInfoVO>) invoke(new Object[] {id, Integer.valueOf(start), Integer.valueOf(count)}, new Class[] {String.class, int.class, int.class});
	}

	public Collection<CustomerVendorAddressInfoVO> findCustomerAddressesByName(String input, int firstIndex, int maxLength) throws ServerActionException {
		// Overloaded with the four-argument version below. The Class arrays, {String,int,int} here
		// and {String,String,int,int} there, are the only difference in what is packed besides the
		// values. firstIndex and maxLength fill the same positions that start and count fill
		// elsewhere.
		return (Collection<CustomerVendorAddressInfoVO>) invoke(new Object[] {input, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, int.class, int.class});
	}

	public Collection<CustomerVendorAddressInfoVO> findCustomerAddressesByName(String id, String name, int start, int count) throws ServerActionException {
		// Passes id before name. The related getCustomerAddressesByNameCount overload passes name
		// before parentId.
		return (Collection<CustomerVendorAddressInfoVO>) invoke(new Object[] {id, name, Integer.valueOf(start), Integer.valueOf(count)}, new Class[] {String.class, String.class, int.class, int.class});
	}

	public Collection<CustomerVendorAddressInfoVO> findCustomerVendorAddressesById(String id, int start, int count) throws ServerActionException {
		return (Collection<CustomerVendorAddressInfoVO>) invoke(new Object[] {id, Integer.valueOf(start), Integer.valueOf(count)}, new Class[] {String.class, int.class, int.class});
	}

	public Collection<CustomerVendorAddressInfoVO> findCustomerVendorAddressesByName(String input, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<CustomerVendorAddressInfoVO>) invoke(new Object[] {input, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, int.class, int.class});
	}

	public Collection<CustomerVendorAddressInfoVO> findCustomerVendorAddressesByName(String name, String languageCode, int start, int count) throws ServerActionException {
		// languageCode goes second. The three-String getCustomerVendorsCountByName takes name and
		// languageCode in the same positions plus a third value, dest, which this finder does not
		// pass.
		return (Collection<CustomerVendorAddressInfoVO>) invoke(new Object[] {name, languageCode, Integer.valueOf(start), Integer.valueOf(count)}, new Class[] {String.class, String.class, int.class, int.class});
	}

	public List<String> findCustomerVendorByParentId(String parentId) throws ServerActionException {
		// Unchecked cast to List<String>. A non-String element fails only when it is read as a
		// String.
		return (List<String>) invoke(new Object[] {parentId}, new Class[] {String.class});
	}

	public Collection<CustomerVendorAddressInfoVO> findCustomerVendorbyType(String[] type, int start, int size) throws ServerActionException {
		// The type array is passed as a single element typed String[].class.
		// getCustomerVendorbyTypeCount packs the same array the same way.
		return (Collection<CustomerVendorAddressInfoVO>) invoke(new Object[] {type, Integer.valueOf(start), Integer.valueOf(size)}, new Class[] {String[].class, int.class, int.class});
	}

	public Collection<CustomerVendorAddressInfoVO> findCustomerVendors(String id, String name, String type, String typeLogic, String country, String countryId, String locate, int start, int size) throws ServerActionException {
		// Nine positional arguments: seven String filters, then start and size.
		// getCustomerVendorsCount takes the same seven filters in the same order, so a reordering
		// in one must be mirrored in the other.
		return (Collection<CustomerVendorAddressInfoVO>) invoke(new Object[] {id, name, type, typeLogic, country, countryId, locate, Integer.valueOf(start), Integer.valueOf(size)}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, String.class, int.class, int.class});
	}

	public List<CustomerVendorAddressInfoVO> findCustomerVendorsByRegion(String state, String type, int start, int count) throws ServerActionException {
		// The raw List cast followed by an unchecked conversion behaves at runtime the same as the
		// generic casts used elsewhere. Only the compiler warning differs.
		return (List) invoke(new Object[] {state, type, Integer.valueOf(start), Integer.valueOf(count)}, new Class[] {String.class, String.class, int.class, int.class});
	}

	public List<CustomerVendorAddressInfoVO> findCustomerVendorsByValidDate(Date theDate, int start, int count) throws ServerActionException {
		// The date is packed and typed Date.class. getCustomerVendorsCountByValidDate takes the
		// same date on its own.
		return (List) invoke(new Object[] {theDate, Integer.valueOf(start), Integer.valueOf(count)}, new Class[] {Date.class, int.class, int.class});
	}

	public List<CustomerVendorAddressInfoVO> findCustomersByRegion(String state, int start, int count) throws ServerActionException {
		// Counterpart of getCustomersByRegionCount, which takes only state. Unlike
		// findCustomerVendorsByRegion, this has no type filter.
		return (List) invoke(new Object[] {state, Integer.valueOf(start), Integer.valueOf(count)}, new Class[] {String.class, int.class, int.class});
	}

	public List<CustomerVendorAddressInfoVO> findCustomersByValidDate(Date theDate, int start, int count) throws ServerActionException {
		// Pairs with getCustomersByValidDateCount, which takes the same single Date.
		return (List) invoke(new Object[] {theDate, Integer.valueOf(start), Integer.valueOf(count)}, new Class[] {Date.class, int.class, int.class});
	}

	public Collection<CustomerVendorAddressInfoVO> findCustomersList(String id, String name, String type, int start, int count) throws ServerActionException {
		// getCustomersListCount takes the same id, name and type in the same order.
		return (Collection<CustomerVendorAddressInfoVO>) invoke(new Object[] {id, name, type, Integer.valueOf(start), Integer.valueOf(count)}, new Class[] {String.class, String.class, String.class, int.class, int.class});
	}

	public Collection<CustomerVendorAddressInfoVO> findDeletedCustomerVendorAddressesById(String id, int start, int count) throws ServerActionException {
		// The finders for deleted records mirror the live finders' id, start and count shape. Each
		// has a matching getDeleted...Count method taking only the id.
		return (Collection<CustomerVendorAddressInfoVO>) invoke(new Object[] {id, Integer.valueOf(start), Integer.valueOf(count)}, new Class[] {String.class, int.class, int.class});
	}

	public Collection<CustomerVendorAddressInfoVO> findDeletedCustomersById(String id, int start, int count) throws ServerActionException {
		return (Collection<CustomerVendorAddressInfoVO>) invoke(new Object[] {id, Integer.valueOf(start), Integer.valueOf(count)}, new Class[] {String.class, int.class, int.class});
	}

	public Collection<CustomerVendorAddressInfoVO> findDeletedDepartmentsById(String id, int start, int count) throws ServerActionException {
		return (Collection<CustomerVendorAddressInfoVO>) invoke(new Object[] {id, Integer.valueOf(start), Integer.valueOf(count)}, new Class[] {String.class, int.class, int.class});
	}

	public Collection<ManufacturerAddressInfoVO> findDeletedManufacturerAddresses(String id, String name, int start, int count) throws ServerActionException {
		// Unlike the other deleted-record finders, this one also filters by name.
		// getDeletedManufacturerAddressesCount takes the same id and name.
		return (Collection<ManufacturerAddressInfoVO>) invoke(new Object[] {id, name, Integer.valueOf(start), Integer.valueOf(count)}, new Class[] {String.class, String.class, int.class, int.class});
	}

	public Collection<CustomerVendorAddressInfoVO> findDeletedVendorsById(String id, int start, int count) throws ServerActionException {
		return (Collection<CustomerVendorAddressInfoVO>) invoke(new Object[] {id, Integer.valueOf(start), Integer.valueOf(count)}, new Class[] {String.class, int.class, int.class});
	}

	public Collection<CustomerVendorAddressInfoVO> findDepartmentsById(String id, int start, int count) throws ServerActionException {
		return (Collection<CustomerVendorAddressInfoVO>) invoke(new Object[] {id, Integer.valueOf(start), Integer.valueOf(count)}, new Class[] {String.class, int.class, int.class});
	}

	public Collection<CustomerVendorAddressInfoVO> findDepartmentsByName(String id, String name, int start, int count) throws ServerActionException {
		return (Collection<CustomerVendorAddressInfoVO>) invoke(new Object[] {id, name, Integer.valueOf(start), Integer.valueOf(count)}, new Class[] {String.class, String.class, int.class, int.class});
	}

	public Collection<ManufacturerAddressInfoVO> findManufacturerAddressesById(String id, int start, int count) throws ServerActionException {
		// Counterpart of getManufacturerAddressesCountById, which takes the same id.
		return (Collection<ManufacturerAddressInfoVO>) invoke(new Object[] {id, Integer.valueOf(start), Integer.valueOf(count)}, new Class[] {String.class, int.class, int.class});
	}

	public Collection<ManufacturerAddressInfoVO> findManufacturerAddressesByName(String name, int start, int count) throws ServerActionException {
		return (Collection<ManufacturerAddressInfoVO>) invoke(new Object[] {name, Integer.valueOf(start), Integer.valueOf(count)}, new Class[] {String.class, int.class, int.class});
	}

	public Collection<SgClientProgramUserVO> findSGClientProgramUsers(String name, String contact, Object[] clientprogramids, int start, int count) throws ServerActionException {
		// clientprogramids travels as one element typed Object[].class. Because Java arrays are
		// covariant, a String[] argument is also accepted, yet its declared type stays
		// Object[].class.
		return (Collection<SgClientProgramUserVO>) invoke(new Object[] {name, contact, clientprogramids, Integer.valueOf(start), Integer.valueOf(count)}, new Class[] {String.class, String.class, Object[].class, int.class, int.class});
	}

	public Collection<CustomerVendorAddressInfoVO> findVendorAddressesById(String id, int start, int count) throws ServerActionException {
		return (Collection<CustomerVendorAddressInfoVO>) invoke(new Object[] {id, Integer.valueOf(start), Integer.valueOf(count)}, new Class[] {String.class, int.class, int.class});
	}

	public Collection<CustomerVendorAddressInfoVO> findVendorAddressesByName(String id, String name, int start, int count) throws ServerActionException {
		return (Collection<CustomerVendorAddressInfoVO>) invoke(new Object[] {id, name, Integer.valueOf(start), Integer.valueOf(count)}, new Class[] {String.class, String.class, int.class, int.class});
	}

	public Collection<VendorCategoriesVO> findVendorCategories(String type, int start, int count) throws ServerActionException {
		// getVendorCategoriesCount takes the same type filter.
		return (Collection<VendorCategoriesVO>) invoke(new Object[] {type, Integer.valueOf(start), Integer.valueOf(count)}, new Class[] {String.class, int.class, int.class});
	}

	public Collection<VendorCriticalLevelVO> findVendorCriticalLevel(String level, int start, int count) throws ServerActionException {
		// getVendorCriticalLevelCount takes the same level filter.
		return (Collection<VendorCriticalLevelVO>) invoke(new Object[] {level, Integer.valueOf(start), Integer.valueOf(count)}, new Class[] {String.class, int.class, int.class});
	}

	public Collection<CustomerVendorAddressInfoVO> findVendorsList(String id, String name, String vendorType, String vendorCategory, String criticalLevel, String qualityStatus, int start, int count) throws ServerActionException {
		// Six String filters, then start and count. getVendorsListCount takes the same six in the
		// same order.
		return (Collection<CustomerVendorAddressInfoVO>) invoke(new Object[] {id, name, vendorType, vendorCategory, criticalLevel, qualityStatus, Integer.valueOf(start), Integer.valueOf(count)}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, int.class, int.class});
	}

	public Collection<CustomerVendorAddressInfoVO> findVendorsListForSeparate(String id, String name, String vendorType, String vendorCategory, String criticalLevel, String qualityStatus, int start, int count) throws ServerActionException {
		// This method's argument and type arrays are identical to findVendorsList's, and the two
		// differ only by name. getVendorsListForSeparateCount is its count counterpart.
		return (Collection<CustomerVendorAddressInfoVO>) invoke(new Object[] {id, name, vendorType, vendorCategory, criticalLevel, qualityStatus, Integer.valueOf(start), Integer.valueOf(count)}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, int.class, int.class});
	}

	public Collection<VendorGroupUserVO> findVgUser(String vendorId, String userName, int start, int count) throws ServerActionException {
		// getVgUserCount takes the same vendorId and userName.
		return (Collection<VendorGroupUserVO>) invoke(new Object[] {vendorId, userName, Integer.valueOf(start), Integer.valueOf(count)}, new Class[] {String.class, String.class, int.class, int.class});
	}

	public int getAllCustomerTypeCount() throws ServerActionException {
		// The inherited getAllCount receives no filters. The seven getAll...Count methods that
		// call it pair one-for-one with the seven findAll... methods that use findAllObjects.
		return getAllCount();
	}

	public int getAllCustomerVendorAddressCount() throws ServerActionException {
		return getAllCount();
	}

	public int getAllCustomersCount() throws ServerActionException {
		return getAllCount();
	}

	public int getAllDepartmentsCount() throws ServerActionException {
		return getAllCount();
	}

	public int getAllExpireDateDocCount(String addressId, String customerId, String vendorId, Date beforeDate, Date endDate, String Extension) throws ServerActionException {
		// The six filters appear in the same order as the first six arguments of
		// findAllExpireDateDoc.
		return ((Integer) invoke(new Object[] {addressId, customerId, vendorId, beforeDate, endDate, Extension}, new Class[] {String.class, String.class, String.class, Date.class, Date.class, String.class})).intValue();
	}

	public int getAllLockedCustomerCount(boolean isVendor) throws ServerActionException {
		// Boxes isVendor and types it boolean.class, matching the leading argument of the two
		// locked-customer finders.
		return ((Integer) invoke(new Object[] {Boolean.valueOf(isVendor)}, new Class[] {boolean.class})).intValue();
	}

	public int getAllManufacturerAddressesCount() throws ServerActionException {
		return getAllCount();
	}

	public List<String> getAllTaxType() throws ServerActionException {
		// The no-argument invoke is used, and its reply gets an unchecked cast to List<String>.
		return (List<String>) invoke();
	}

	public int getAllVendorTypeCount() throws ServerActionException {
		return getAllCount();
	}

	public int getAllVendorsCount() throws ServerActionException {
		return getAllCount();
	}

	public CustomerVendorAddressTotalInfo getCVAddressTotalInfo(String id) throws ServerActionException {
		// getCVAddressTotalInfo, getCustomerTotalInfo, getDepartmentTotalInfo and
		// getVendorTotalInfo pack the same single String and cast to the same
		// CustomerVendorAddressTotalInfo. Only their names differ.
		return (CustomerVendorAddressTotalInfo) invoke(new Object[] {id}, new Class[] {String.class});
	}

	public CustomerVendorAddressTotalInfo getCustomerTotalInfo(String id) throws ServerActionException {
		return (CustomerVendorAddressTotalInfo) invoke(new Object[] {id}, new Class[] {String.class});
	}

	public CustomerVendorAddressTotalInfo getDepartmentTotalInfo(String id) throws ServerActionException {
		return (CustomerVendorAddressTotalInfo) invoke(new Object[] {id}, new Class[] {String.class});
	}

	public CustomerVendorAddressTotalInfo getVendorTotalInfo(String id) throws ServerActionException {
		return (CustomerVendorAddressTotalInfo) invoke(new Object[] {id}, new Class[] {String.class});
	}

	public int getCustomerAddressesByIdCount(String id) throws ServerActionException {
		// Pairs with findCustomerAddressesById, which takes the same id.
		return ((Integer) invoke(new Object[] {id}, new Class[] {String.class})).intValue();
	}

	public int getCustomerAddressesByNameCount(String name) throws ServerActionException {
		// The one-argument overload has the Class array {String}. The overload below is told apart
		// by {String,String}.
		return ((Integer) invoke(new Object[] {name}, new Class[] {String.class})).intValue();
	}

	public int getCustomerAddressesByNameCount(String name, String parentId) throws ServerActionException {
		// Passes name before parentId, the reverse of the id-then-name order used by the
		// four-argument findCustomerAddressesByName.
		return ((Integer) invoke(new Object[] {name, parentId}, new Class[] {String.class, String.class})).intValue();
	}

	public CustomerVendorAddressVO getCustomerById(String id) throws ServerActionException {
		return (CustomerVendorAddressVO) invoke(new Object[] {id}, new Class[] {String.class});
	}

	public CustomerVendorTypeVO getCustomerTypeByType(String customerType) throws ServerActionException {
		return (CustomerVendorTypeVO) invoke(new Object[] {customerType}, new Class[] {String.class});
	}

	public CustomerVendorAddressVO getCustomerVendorAddressById(String id) throws ServerActionException {
		return (CustomerVendorAddressVO) invoke(new Object[] {id}, new Class[] {String.class});
	}

	public CustomerVendorAddressInfoVO getCustomerVendorInfoVoById(String id) throws ServerActionException {
		return (CustomerVendorAddressInfoVO) invoke(new Object[] {id}, new Class[] {String.class});
	}

	public CustomerVendorTypeVO getCustomerVendorTypeByID(int ID) throws ServerActionException {
		// The int is boxed with Integer.valueOf for the Object array, while int.class records the
		// primitive parameter type.
		return (CustomerVendorTypeVO) invoke(new Object[] {Integer.valueOf(ID)}, new Class[] {int.class});
	}

	public int getCustomerVendorbyTypeCount(String[] type) throws ServerActionException {
		// The array is one packed element typed String[].class, matching findCustomerVendorbyType.
		return ((Integer) invoke(new Object[] {type}, new Class[] {String[].class})).intValue();
	}

	public int getCustomerVendorsByRegionCount(String state, String type) throws ServerActionException {
		return ((Integer) invoke(new Object[] {state, type}, new Class[] {String.class, String.class})).intValue();
	}

	public int getCustomerVendorsCount(String id, String name, String type, String typeLogic, String country, String countryId, String locate) throws ServerActionException {
		// Same seven filters, in the same order, as the first seven arguments of
		// findCustomerVendors.
		return ((Integer) invoke(new Object[] {id, name, type, typeLogic, country, countryId, locate}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, String.class})).intValue();
	}

	public int getCustomerVendorsCountById(String id) throws ServerActionException {
		return ((Integer) invoke(new Object[] {id}, new Class[] {String.class})).intValue();
	}

	public int getCustomerVendorsCountByName(String name) throws ServerActionException {
		return ((Integer) invoke(new Object[] {name}, new Class[] {String.class})).intValue();
	}

	public int getCustomerVendorsCountByName(String name, String languageCode, String dest) throws ServerActionException {
		// The third String, dest, is packed after languageCode. The one-argument overload above is
		// told apart by its single-entry Class array.
		return ((Integer) invoke(new Object[] {name, languageCode, dest}, new Class[] {String.class, String.class, String.class})).intValue();
	}

	public int getCustomerVendorsCountByValidDate(Date theDate) throws ServerActionException {
		// Pairs with findCustomerVendorsByValidDate, which takes the same Date.
		return ((Integer) invoke(new Object[] {theDate}, new Class[] {Date.class})).intValue();
	}

	public int getCustomersByRegionCount(String state) throws ServerActionException {
		return ((Integer) invoke(new Object[] {state}, new Class[] {String.class})).intValue();
	}

	public int getCustomersByValidDateCount(Date theDate) throws ServerActionException {
		return ((Integer) invoke(new Object[] {theDate}, new Class[] {Date.class})).intValue();
	}

	public int getCustomersListCount(String id, String name, String type) throws ServerActionException {
		// Pairs with findCustomersList, which takes the same three filters in the same order.
		return ((Integer) invoke(new Object[] {id, name, type}, new Class[] {String.class, String.class, String.class})).intValue();
	}

	public int getDeletedCustomerVendorAddressesByIdCount(String id) throws ServerActionException {
		return ((Integer) invoke(new Object[] {id}, new Class[] {String.class})).intValue();
	}

	public int getDeletedCustomersCountById(String id) throws ServerActionException {
		return ((Integer) invoke(new Object[] {id}, new Class[] {String.class})).intValue();
	}

	public int getDeletedDepartmentsCountById(String id) throws ServerActionException {
		return ((Integer) invoke(new Object[] {id}, new Class[] {String.class})).intValue();
	}

	public int getDeletedManufacturerAddressesCount(String id, String name) throws ServerActionException {
		// Takes the same id and name as findDeletedManufacturerAddresses.
		return ((Integer) invoke(new Object[] {id, name}, new Class[] {String.class, String.class})).intValue();
	}

	public int getDeletedVendorsCountById(String id) throws ServerActionException {
		return ((Integer) invoke(new Object[] {id}, new Class[] {String.class})).intValue();
	}

	public CustomerVendorAddressVO getDepartmentById(String id) throws ServerActionException {
		return (CustomerVendorAddressVO) invoke(new Object[] {id}, new Class[] {String.class});
	}

	public int getDepartmentsCountById(String id) throws ServerActionException {
		return ((Integer) invoke(new Object[] {id}, new Class[] {String.class})).intValue();
	}

	public int getDepartmentsCountByName(String name, String parentId) throws ServerActionException {
		// Passes name before parentId, the reverse of findDepartmentsByName's id-then-name order.
		return ((Integer) invoke(new Object[] {name, parentId}, new Class[] {String.class, String.class})).intValue();
	}

	public ManufacturerAddressVO getManufacturerAddressById(String id) throws ServerActionException {
		return (ManufacturerAddressVO) invoke(new Object[] {id}, new Class[] {String.class});
	}

	public int getManufacturerAddressesCountById(String id) throws ServerActionException {
		return ((Integer) invoke(new Object[] {id}, new Class[] {String.class})).intValue();
	}

	public int getManufacturerAddressesCountByName(String name) throws ServerActionException {
		return ((Integer) invoke(new Object[] {name}, new Class[] {String.class})).intValue();
	}

	public int getSGClientProgramUsersCount(String name, String contact, Object[] clientprogramids) throws ServerActionException {
		// clientprogramids is packed as one element typed Object[].class, the same way
		// findSGClientProgramUsers packs it.
		return ((Integer) invoke(new Object[] {name, contact, clientprogramids}, new Class[] {String.class, String.class, Object[].class})).intValue();
	}

	public SgClientProgramUserVO getSgClientProgramUser(String id) throws ServerActionException {
		return (SgClientProgramUserVO) invoke(new Object[] {id}, new Class[] {String.class});
	}

	public int getVendorAddressesByIdCount(String id) throws ServerActionException {
		return ((Integer) invoke(new Object[] {id}, new Class[] {String.class})).intValue();
	}

	public int getVendorAddressesByNameCount(String name, String parentId) throws ServerActionException {
		// Passes name before parentId, the reverse of findVendorAddressesByName's id-then-name
		// order.
		return ((Integer) invoke(new Object[] {name, parentId}, new Class[] {String.class, String.class})).intValue();
	}

	public CustomerVendorAddressVO getVendorById(String id) throws ServerActionException {
		return (CustomerVendorAddressVO) invoke(new Object[] {id}, new Class[] {String.class});
	}

	public VendorCategoriesVO getVendorCategoriesById(String id) throws ServerActionException {
		return (VendorCategoriesVO) invoke(new Object[] {id}, new Class[] {String.class});
	}

	public int getVendorCategoriesCount(String type) throws ServerActionException {
		return ((Integer) invoke(new Object[] {type}, new Class[] {String.class})).intValue();
	}

	public VendorCriticalLevelVO getVendorCriticalLevelById(String id) throws ServerActionException {
		return (VendorCriticalLevelVO) invoke(new Object[] {id}, new Class[] {String.class});
	}

	public int getVendorCriticalLevelCount(String level) throws ServerActionException {
		return ((Integer) invoke(new Object[] {level}, new Class[] {String.class})).intValue();
	}

	public VendorGroupUserVO getVendorGroupUser(String id) throws ServerActionException {
		return (VendorGroupUserVO) invoke(new Object[] {id}, new Class[] {String.class});
	}

	public CustomerVendorTypeVO getVendorTypeByType(String vendorType) throws ServerActionException {
		return (CustomerVendorTypeVO) invoke(new Object[] {vendorType}, new Class[] {String.class});
	}

	public int getVendorsListCount(String id, String name, String vendorType, String vendorCategory, String criticalLevel, String qualityStatus) throws ServerActionException {
		// Same six filters as findVendorsList, in the same order.
		return ((Integer) invoke(new Object[] {id, name, vendorType, vendorCategory, criticalLevel, qualityStatus}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class})).intValue();
	}

	public int getVendorsListForSeparateCount(String id, String name, String vendorType, String vendorCategory, String criticalLevel, String qualityStatus) throws ServerActionException {
		// Same six filters as findVendorsListForSeparate, in the same order.
		return ((Integer) invoke(new Object[] {id, name, vendorType, vendorCategory, criticalLevel, qualityStatus}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class})).intValue();
	}

	public int getVgUserCount(String vendorId, String userName) throws ServerActionException {
		return ((Integer) invoke(new Object[] {vendorId, userName}, new Class[] {String.class, String.class})).intValue();
	}

	public boolean isAddressDeleted(String id) throws ServerActionException {
		// The Boolean reply is unboxed, so a null reply throws NullPointerException. The other
		// boolean is... checks below follow the same pattern with a single String id.
		return ((Boolean) invoke(new Object[] {id}, new Class[] {String.class})).booleanValue();
	}

	public boolean isAddressExistent(String id) throws ServerActionException {
		return ((Boolean) invoke(new Object[] {id}, new Class[] {String.class})).booleanValue();
	}

	public boolean isCustomer(String id) throws ServerActionException {
		return ((Boolean) invoke(new Object[] {id}, new Class[] {String.class})).booleanValue();
	}

	public boolean isCustomerExist(String id) throws ServerActionException {
		return ((Boolean) invoke(new Object[] {id}, new Class[] {String.class})).booleanValue();
	}

	public CustomerCLimitResult isCustomerHold(String id) throws ServerActionException {
		// Despite the is prefix, the reply is cast to CustomerCLimitResult, not unboxed, so a null
		// reply is returned as null.
		return (CustomerCLimitResult) invoke(new Object[] {id}, new Class[] {String.class});
	}

	public boolean isDepartmentExist(String id) throws ServerActionException {
		return ((Boolean) invoke(new Object[] {id}, new Class[] {String.class})).booleanValue();
	}

	public boolean isManufacturerIdExist(String id) throws ServerActionException {
		return ((Boolean) invoke(new Object[] {id}, new Class[] {String.class})).booleanValue();
	}

	public boolean isSgClientProgramUserExistent(String id) throws ServerActionException {
		return ((Boolean) invoke(new Object[] {id}, new Class[] {String.class})).booleanValue();
	}

	public boolean isVendor(String id) throws ServerActionException {
		return ((Boolean) invoke(new Object[] {id}, new Class[] {String.class})).booleanValue();
	}

	public boolean isVendorExist(String id) throws ServerActionException {
		return ((Boolean) invoke(new Object[] {id}, new Class[] {String.class})).booleanValue();
	}

	public boolean isVendorGroupUserExistent(String id) throws ServerActionException {
		return ((Boolean) invoke(new Object[] {id}, new Class[] {String.class})).booleanValue();
	}

	public String resetSgClientProgramPassword(String users) throws ServerActionException {
		// The reply is cast to String and returned unchanged. resetVendorGroupPassword below packs
		// its argument the same way.
		return (String) invoke(new Object[] {users}, new Class[] {String.class});
	}

	public String resetVendorGroupPassword(String users) throws ServerActionException {
		return (String) invoke(new Object[] {users}, new Class[] {String.class});
	}

	public Collection<CarrierVO> updateCarrier(Vector carriers, String addressId) throws ServerActionException {
		// The raw Vector is declared as Vector.class whatever its runtime class. A Stack argument,
		// for example, is still described as Vector. The reply gets an unchecked cast to
		// Collection<CarrierVO>.
		return (Collection<CarrierVO>) invoke(new Object[] {carriers, addressId}, new Class[] {Vector.class, String.class});
	}

	public CustomerVendorAddressVO updateCustomer(CustomerVendorAddressVO customerVo) throws ServerActionException {
		return (CustomerVendorAddressVO) invoke(new Object[] {customerVo}, new Class[] {CustomerVendorAddressVO.class});
	}

	public void updateCustomerDeletedFlag(String id, boolean isDeleted) throws ServerActionException {
		// The deleted-flag setters for customers, customer-vendors, departments and vendors each
		// pack (String, boolean) and ignore the reply.
		invoke(new Object[] {id, Boolean.valueOf(isDeleted)}, new Class[] {String.class, boolean.class});
	}

	public void updateCustomerHold(String id, boolean IsCtmHld) throws ServerActionException {
		// The hold flag is boxed like the deleted flags and typed boolean.class.
		invoke(new Object[] {id, Boolean.valueOf(IsCtmHld)}, new Class[] {String.class, boolean.class});
	}

	public CustomerVendorAddressVO updateCustomerVendorAddress(CustomerVendorAddressVO customerVendorVo) throws ServerActionException {
		return (CustomerVendorAddressVO) invoke(new Object[] {customerVendorVo}, new Class[] {CustomerVendorAddressVO.class});
	}

	public void updateCustomerVendorDeletedFlag(String id, boolean isDeleted) throws ServerActionException {
		invoke(new Object[] {id, Boolean.valueOf(isDeleted)}, new Class[] {String.class, boolean.class});
	}

	public CustomerVendorTypeVO updateCustomerVendorType(CustomerVendorTypeVO customerVendorTypeVo) throws ServerActionException {
		// Overloaded with the set-based version below. This one returns the updated type value,
		// while the other returns nothing.
		return (CustomerVendorTypeVO) invoke(new Object[] {customerVendorTypeVo}, new Class[] {CustomerVendorTypeVO.class});
	}

	public void updateCustomerVendorType(HashSet cv, String type) throws ServerActionException {
		// The raw HashSet is declared as HashSet.class, so a LinkedHashSet argument is still
		// described as HashSet. Since it differs from the overload above only in types, the Class
		// array is what tells them apart.
		invoke(new Object[] {cv, type}, new Class[] {HashSet.class, String.class});
	}

	public CustomerVendorAddressVO updateDepartment(CustomerVendorAddressVO departmentVo) throws ServerActionException {
		return (CustomerVendorAddressVO) invoke(new Object[] {departmentVo}, new Class[] {CustomerVendorAddressVO.class});
	}

	public void updateDepartmentDeletedFlag(String id, boolean isDeleted) throws ServerActionException {
		invoke(new Object[] {id, Boolean.valueOf(isDeleted)}, new Class[] {String.class, boolean.class});
	}

	public ManufacturerAddressVO updateManufacturerAddress(ManufacturerAddressVO address) throws ServerActionException {
		return (ManufacturerAddressVO) invoke(new Object[] {address}, new Class[] {ManufacturerAddressVO.class});
	}

	public String updateManufacturerAddressDeletedFlag(String id, boolean isDeleted) throws ServerActionException {
		// Unlike the other deleted-flag setters, this one returns the reply, cast to String.
		return (String) invoke(new Object[] {id, Boolean.valueOf(isDeleted)}, new Class[] {String.class, boolean.class});
	}

	public void updateSgClientProgramUser(SgClientProgramUserVO user) throws ServerActionException {
		// Returns nothing, whereas addSgClientProgramUser returns a value object. Callers wanting
		// the stored state must fetch it with getSgClientProgramUser.
		invoke(new Object[] {user}, new Class[] {SgClientProgramUserVO.class});
	}

	public VendorCategoriesVO updateVendorCategories(VendorCategoriesVO categoriesVo) throws ServerActionException {
		return (VendorCategoriesVO) invoke(new Object[] {categoriesVo}, new Class[] {VendorCategoriesVO.class});
	}

	public VendorCriticalLevelVO updateVendorCriticalLevel(VendorCriticalLevelVO levelVo) throws ServerActionException {
		return (VendorCriticalLevelVO) invoke(new Object[] {levelVo}, new Class[] {VendorCriticalLevelVO.class});
	}

	public CustomerVendorAddressVO updateVendor(CustomerVendorAddressVO vendorVo) throws ServerActionException {
		return (CustomerVendorAddressVO) invoke(new Object[] {vendorVo}, new Class[] {CustomerVendorAddressVO.class});
	}

	public void updateVendorDeletedFlag(String id, boolean isDeleted) throws ServerActionException {
		invoke(new Object[] {id, Boolean.valueOf(isDeleted)}, new Class[] {String.class, boolean.class});
	}

	public void updateVendorGroupUser(VendorGroupUserVO user) throws ServerActionException {
		// Returns nothing, like updateSgClientProgramUser. getVendorGroupUser reads the stored
		// record back by id.
		invoke(new Object[] {user}, new Class[] {VendorGroupUserVO.class});
	}
}
