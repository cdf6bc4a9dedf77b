/*
 * Builds a checkbox tree of a proforma invoice's packing boxes, with each box node's children
 * being its items. The constructor loads the invoice from the server into boxMap and itemMap.
 * setData then adds nodes only for given boxes and items found in those maps, and checks them all.
 * getAllCheckedBoxes reads the selection back, replacing each selected box's item set with its
 * selected children, so it must be called after setData.
 */
package bb.gui.ware.invoice;

import bb.common.PackingBoxItemPK;
import bb.common.PackingBoxItemVO;
import bb.common.PackingBoxVO;
import bb.common.ProformaInvoiceVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.security.BaseTTree;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.ware.WareHouseUtil;

import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class PackingBoxTree extends BaseTTree {

	/**
	 * Invoice boxes keyed by box number as a string; install skips any given box missing here.
	 */
	private HashMap<String, PackingBoxVO> boxMap = new HashMap<String, PackingBoxVO>();

	/**
	 * Invoice items keyed by a PK built from the invoice number, box number, sales order number
	 * and item number; install looks items up by their own PK, so it finds them only when that PK
	 * equals the one built here.
	 */
	private HashMap<PackingBoxItemPK, PackingBoxItemVO> itemMap = new HashMap<PackingBoxItemPK, PackingBoxItemVO>();

	/**
	 * Loads the invoice before any tree setup, so the maps are ready when setData is called.
	 */
	public PackingBoxTree(boolean editable, String pfNumber) {
		initData(pfNumber);
		setRootVisible(false);
		if (editable) {
			setEnableTristateCheckBox(true);
			// descendant selection mode
			setTTreeSelectionMode(4);
		}
		// Orders siblings by display name with String.compareTo, which is lexicographic: "Box 10"
		// sorts before "Box 2".
		setSortComparator(new Comparator() {

			@Override
			public int compare(Object o1, Object o2) {
				BB2Node node1 = (BB2Node) o1;
				BB2Node node2 = (BB2Node) o2;
				return node1.getName().compareTo(node2.getName());
			}

		});
	}

	public void setData(Set<PackingBoxVO> boxes) {
		install(boxes);
		expand(2);
		// Every installed node starts selected.
		getDataBox().selectAll();
	}

	private void install(Set<PackingBoxVO> boxes) {
		if (boxes == null || boxes.isEmpty()) {
			return;
		}
		Iterator iterator = boxes.iterator();
		while (iterator.hasNext()) {
			PackingBoxVO temp = (PackingBoxVO) iterator.next();
			if (temp == null) {
				continue;
			}
			String key = temp.getPk().getPackingBoxNumber().toString();
			if (key == null) {
				continue;
			}
			// Boxes not belonging to this invoice are dropped.
			PackingBoxVO boxVo = boxMap.get(key);
			if (boxVo == null) {
				key = null;
				continue;
			}
			key = boxVo.getPk().getPackingBoxNumber().toString();
			// A box whose node ID is already present is skipped along with all its items, so
			// repeated setData calls add no duplicates.
			if (getDataBox().getElementByID(
					boxVo.getPk().getPackingBoxNumber().toString()) == null) {
				BB2Node boxNode = new BB2Node(boxVo.getPk().getPackingBoxNumber().toString());
				// The node holds the invoice's copy of the box from boxMap, not the instance
				// passed in.
				boxNode.setUserObject(boxVo);
				boxNode.setName(WareHouseUtil.getString("PackingBoxTree.Box")
						+ " " + boxVo.getPk().getPackingBoxNumber());
				getDataBox().addElement(boxNode);
				// Iterates the items of the box passed in, not the invoice copy, so only the items
				// supplied become children.
				Iterator itemIT = temp.getPackingBoxItems().iterator();
				while (itemIT.hasNext()) {
					PackingBoxItemVO itemTemp = (PackingBoxItemVO) itemIT
							.next();
					if (itemTemp == null) {
						continue;
					}
					PackingBoxItemPK childKey = itemTemp.getPk();
					if (childKey == null) {
						continue;
					}
					PackingBoxItemVO itemVo = itemMap.get(itemTemp.getPk());
					if (itemVo == null) {
						childKey = null;
						continue;
					}
					childKey = itemTemp.getPk();
					if (getDataBox().getElementByID(childKey) == null) {
						BB2Node childNode = new BB2Node(childKey);
						// The child keeps the passed-in item, while its name takes the part number
						// from the invoice copy.
						childNode.setUserObject(itemTemp);
						// Child label is sales order number, item number and part number, each
						// separated by a dot and space.
						childNode.setName(childKey.getSalesOrderNumber() + ". "
								+ childKey.getSalesOrderItemNumber() + ". "
								+ itemVo.getPartNumber());
						getDataBox().addElement(childNode);
						boxNode.addChild(childNode);
					}
				}
			}
		}
	}

	/**
	 * Only boxes whose own node is selected are returned; a box with no selected children comes
	 * back with an empty item set.
	 */
	public Set<PackingBoxVO> getAllCheckedBoxes() {
		Set<PackingBoxVO> set = new HashSet<PackingBoxVO>();
		Iterator ite = getDataBox().getAllElements().iterator();
		while (ite.hasNext()) {
			BB2Node node = (BB2Node) ite.next();
			if (node.getUserObject() instanceof PackingBoxVO) {
				if (node.isSelected()) {
					PackingBoxVO parentUO = (PackingBoxVO) node.getUserObject();
					Set<PackingBoxItemVO> itemSet = new HashSet<PackingBoxItemVO>();
					for (Object child : node.getChildren()) {
						BB2Node childNode = (BB2Node) child;
						if (childNode.getUserObject() instanceof PackingBoxItemVO
								&& childNode.isSelected()) {
							PackingBoxItemVO childUO = (PackingBoxItemVO) childNode
									.getUserObject();
							itemSet.add(childUO);
						}
					}
					// This replaces the item set on the boxMap copy itself, so the reduced set
					// persists in the tree's data.
					parentUO.setPackingBoxItems(itemSet);
					set.add(parentUO);
				}
			}		
		}
		return set;
	}

	/**
	 * If fetching the invoice throws ServerActionException, the error is shown and the maps get no
	 * entries, so later setData calls add nothing.
	 */
	private void initData(String pfNumber) {
		try {
			ProformaInvoiceVO vo = WarehouseServerActionManager.getInstance()
					.getPFInvoiceByPFNumber(pfNumber);
			Iterator iterator = vo.getPackingBoxes().iterator();
			while (iterator.hasNext()) {
				PackingBoxVO temp = (PackingBoxVO) iterator.next();
				boxMap.put(temp.getPk().getPackingBoxNumber().toString(), temp);
				Iterator itemIT = temp.getPackingBoxItems().iterator();
				while (itemIT.hasNext()) {
					PackingBoxItemVO itemTemp = (PackingBoxItemVO) itemIT
							.next();
					itemMap.put(new PackingBoxItemPK(pfNumber, temp.getPk()
							.getPackingBoxNumber(), itemTemp.getPk()
							.getSalesOrderNumber(), itemTemp.getPk()
							.getSalesOrderItemNumber()), itemTemp);
				}
			}
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
		}		
	}
}
