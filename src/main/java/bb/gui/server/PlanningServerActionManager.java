/*
 * Serves as the client-side entry point for ship-list planning: ship lists, their items, owners,
 * owner attributes and sales-order lookups, with one method per operation and a single shared
 * instance. Each method forwards its arguments unchanged to a generic helper inherited from
 * AbstractServerActionManager, such as addObject, getObject, findObjectsWithRestriction or invoke,
 * and casts the untyped result to the type the PlanningBox signature declares. Listing methods
 * take a firstIndex and a length or maxLength for paging and have count companions, so callers can
 * size a page before fetching it. No state is kept here beyond the singleton itself.
 */
package bb.gui.server;

import bb.common.SalesOrderItemPK;
import bb.common.SalesOrderListResult;
import bb.common.ShipListAgent;
import bb.common.ShipListInfoVO;
import bb.common.ShipListItemRelatedDocResult;
import bb.common.ShipListItemVO;
import bb.common.ShipListItemVOResult;
import bb.common.ShipListOwnerAttributeVO;
import bb.common.ShipListOwnerVO;
import bb.common.ShipListVO;
import bb.common.box.PlanningBox;
import bb.gui.ServerActionException;

import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Set;

public class PlanningServerActionManager extends AbstractServerActionManager implements PlanningBox {

	/**
	 * JVM class initialization builds the instance once, on the first access to this holder, so
	 * the manager is created lazily without explicit locking.
	 */
	static class PlanningServerActionManagerHolder {
		static PlanningServerActionManager instance = new PlanningServerActionManager();
	}

	public static PlanningServerActionManager getInstance(){
		return PlanningServerActionManagerHolder.instance;
	}

	/**
	 * Supplies the module name that the abstract base class requires through this overridden hook.
	 */
	@Override
	protected String getModuleName() {
		return "PlanningAccess";
	}

	/**
	 * This overload casts the helper's result to String, while the ShipListVO overload below casts
	 * it to ShipListVO; a result of another type throws ClassCastException at the cast.
	 */
	public String addShipList(ShipListAgent shipListAgent) throws ServerActionException {
		return (String) addObject(shipListAgent);
	}

	public ShipListVO addShipList(ShipListVO shipList) throws ServerActionException {
		return (ShipListVO) addObject(shipList);
	}

	public void deleteShipList(ShipListVO shipList) throws ServerActionException {
		deleteObject(shipList);
	}

	public String updateShipList(ShipListVO shipList) throws ServerActionException {
		return (String) updateObject(shipList);
	}

	/**
	 * Passes the ship-list number and the sales-order item key as an argument array, in that
	 * order, to the generic invoke helper.
	 */
	public ShipListItemVOResult initShipListItem(String shipListNumber, SalesOrderItemPK itemPK) throws ServerActionException {
		return (ShipListItemVOResult) invoke(new Object[] { shipListNumber, itemPK });
	}

	public ShipListVO getShipListByShipListNumber(String shipListNumber) throws ServerActionException {
		return (ShipListVO) getObject(shipListNumber);
	}

	/**
	 * Makes the same no-argument getAllCount() call as getAllShipListOwnersCount, so nothing
	 * passed from here tells the two counts apart.
	 */
	public int getAllShipListsCount() throws ServerActionException {
		return getAllCount();
	}

	public Collection<ShipListInfoVO> findAllShipLists(int firstIndex, int length) throws ServerActionException {
		return findAllObjects(firstIndex, length);
	}

	public ShipListInfoVO findShipListByShipList(String shipListNumber) throws ServerActionException {
		return (ShipListInfoVO) getObject(shipListNumber);
	}

	/**
	 * This method, findShipListsByOwner and findShipListsById all forward one string plus the
	 * paging pair to the same helper, each with the same argument shape.
	 */
	public Collection<ShipListInfoVO> findShipLists(String queryString, int firstIndex, int maxLength) throws ServerActionException {
		return findObjectsWithRestriction(queryString, firstIndex, maxLength);
	}

	public Collection<ShipListInfoVO> findShipListsByOwner(String ownerName, int firstIndex, int maxLength) throws ServerActionException {
		return findObjectsWithRestriction(ownerName, firstIndex, maxLength);
	}

	public int getShipListsCountByOwer(String ownerName) throws ServerActionException {
		return getObjectsCountByRestriction(ownerName);
	}

	public int getShipListsCountById(String shipList) throws ServerActionException {
		return getObjectsCountByRestriction(shipList);
	}

	public Collection<ShipListInfoVO> findShipListsById(String shipList, int firstIndex, int maxLength) throws ServerActionException {
		return findObjectsWithRestriction(shipList, firstIndex, maxLength);
	}

	public void addShipListItem(ShipListItemVO shipListItem) throws ServerActionException {
		addObject(shipListItem);
	}

	public void deleteShipListItem(ShipListItemVO shipListItem) throws ServerActionException {
		deleteObject(shipListItem);
	}

	public void updateShipListItem(ShipListItemVO shipListItem) throws ServerActionException {
		updateObject(shipListItem);
	}

	/**
	 * Unlike the VO overload, this one sends only the owner name and expects a ShipListOwnerVO
	 * back.
	 */
	public ShipListOwnerVO addShipListOwner(String ownerName) throws ServerActionException {
		return (ShipListOwnerVO) addObject(ownerName);
	}

	public ShipListOwnerVO addShipListOwner(ShipListOwnerVO shipListOwnerVO) throws ServerActionException {
		return (ShipListOwnerVO) addObject(shipListOwnerVO);
	}

	public ShipListOwnerVO updateShipListOwner(ShipListOwnerVO shipListOwnerVO) throws ServerActionException {
		return (ShipListOwnerVO) updateObject(shipListOwnerVO);
	}

	public void deleteShipListOwner(ShipListOwnerVO shipListOwnerVO) throws ServerActionException {
		deleteObject(shipListOwnerVO);
	}

	/**
	 * Hands the owner name to the inherited existence check and returns its boolean answer
	 * directly.
	 */
	public boolean isShipListOwnerExistent(String ownerName) throws ServerActionException {
		return isObjectExistent(ownerName);
	}

	public Collection<ShipListOwnerVO> findAllShipListOwners(int firstIndex, int maxLength) throws ServerActionException {
		return findAllObjects(firstIndex, maxLength);
	}

	public int getAllShipListOwnersCount() throws ServerActionException {
		return getAllCount();
	}

	public int getShipListOwnersCountByName(String ownerName) throws ServerActionException {
		return getObjectsCountByRestriction(ownerName);
	}

	public Collection<ShipListOwnerVO> findShipListOwnersByName(String ownerName, int firstIndex, int maxLength) throws ServerActionException {
		return findObjectsWithRestriction(ownerName, firstIndex, maxLength);
	}

	public void addShipListOwnerAttribute(ShipListOwnerAttributeVO shipListOwnerAttrVO) throws ServerActionException {
		addObject(shipListOwnerAttrVO);
	}

	public void deleteShipListOwnerAttribute(ShipListOwnerAttributeVO shipListOwnerAttrVO) throws ServerActionException {
		deleteObject(shipListOwnerAttrVO);
	}

	public ShipListOwnerVO getShipListOwnerByName(String name) throws ServerActionException {
		return (ShipListOwnerVO) getObject(name);
	}

	public Collection<ShipListItemVO> findShipListItems(String shipListNumber, int firstIndex, int maxLength) throws ServerActionException {
		return findObjectsWithRestriction(shipListNumber, firstIndex, maxLength);
	}

	/**
	 * Returns a count, not items: it is the counting companion of findShipListItems for the same
	 * ship-list number.
	 */
	public int getShipListItems(String shipListNumber) throws ServerActionException {
		return getObjectsCountByRestriction(shipListNumber);
	}

	/**
	 * The raw List parameters carry no element type, and the result is an unchecked cast, so a
	 * mismatch in element types would surface only when callers read the elements.
	 */
	public Collection<ShipListOwnerAttributeVO> constructShipListOwnerAttributes(
			String ownerName, List customerIdSet, List vendorIdSet,
			List workCenterIdSet) throws ServerActionException {
		return (Collection<ShipListOwnerAttributeVO>) invoke(new Object[]{ownerName, customerIdSet, vendorIdSet, workCenterIdSet});
	}

	/**
	 * Nine arguments go to invoke in declaration order, and a second array gives their types, with
	 * boolean.class for the flag that is autoboxed in the value array.
	 */
	public Collection<ShipListItemVOResult> initSOItemsToshiplist(
			String fromShipListNumber, String toShipListNumber,
			Date fromDeliveryDate, Date toDeliveryDate, List propSONumbers,
			List propCustIds, boolean custIsShipTOID,
			List propVendorIds, List propWorkCenterIds) throws ServerActionException {
		// The result is cast to Set even though the method declares Collection, so a returned
		// collection that is not a Set throws ClassCastException.
		return (Set<ShipListItemVOResult>) invoke(new Object[]{fromShipListNumber, toShipListNumber,
				fromDeliveryDate, toDeliveryDate, propSONumbers, propCustIds, custIsShipTOID,
				propVendorIds, propWorkCenterIds
		}, new Class[] {
				String.class, String.class,
				Date.class, Date.class, List.class, List.class, boolean.class,
				List.class, List.class,
		});
	}

	public ShipListItemRelatedDocResult getShipListItemRelatedDocResult(SalesOrderItemPK salesOrderItemPK) throws ServerActionException {
		return (ShipListItemRelatedDocResult) invoke(new Object[] { salesOrderItemPK });
	}

	/**
	 * The paging ints are autoboxed into the argument array, and the type array records them as
	 * int.class next to String[].class for the customer IDs.
	 */
	public Collection<SalesOrderListResult> findSalesOrderListResultsforShipList(String fromSO, String[] customerIDs, Date deliveryDateRangeFrom, Date deliveryDateRangeTo, int firstIndex, int maxLength) throws ServerActionException {
		return (List<SalesOrderListResult>) invoke(new Object[] { fromSO, customerIDs, deliveryDateRangeFrom, deliveryDateRangeTo, firstIndex, maxLength }, new Class[] { String.class, String[].class, Date.class, Date.class, int.class, int.class });
	}

	/**
	 * Takes the same four filters as findSalesOrderListResultsforShipList without the paging pair,
	 * so the two can be used together to count and then page through the results.
	 */
	public int getSalesOrderListResultsforShipListCount(String fromSO, String[] customerIDs, Date deliveryDateRangeFrom, Date deliveryDateRangeTo) throws ServerActionException {
		// Casting the Object result to int first casts it to Integer and then unboxes it, so a
		// null result throws NullPointerException and any other type throws ClassCastException.
		return (int) invoke(new Object[] { fromSO, customerIDs, deliveryDateRangeFrom, deliveryDateRangeTo }, new Class[] { String.class, String[].class, Date.class, Date.class });
	}

}
