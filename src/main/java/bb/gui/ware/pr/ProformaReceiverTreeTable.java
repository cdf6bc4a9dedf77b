/*
 * Shows a receiver's packing boxes as a two-level tree table. Each key in the agent's box map
 * becomes a top-level box node, and each item agent listed under that key becomes a child node
 * named by its sales order and item number. Box rows show blanks past the tree column, and only
 * item rows may edit the two purchase order key columns. setSelectedPO and getSelectedPO write and
 * read the purchase order key on the item behind a row; they ignore box rows, and getSelectedPO
 * returns null for them.
 */
package bb.gui.ware.pr;

import bb.common.PackingBoxPK;
import bb.common.PrPackingBoxItemVO;
import bb.common.PrPackingBoxVO;
import bb.common.ProformaReceiverPackingBoxAgent;
import bb.common.ProformaReceiverPackingBoxItemAgent;
import bb.common.PurchaseOrderItemPK;
import bb.gui.base.BB2Node;
import bb.gui.swing.HyperTTreeTable;
import bb.gui.ware.WareHouseUtil;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Iterator;

import twaver.Element;
import twaver.TDataBox;

public class ProformaReceiverTreeTable extends HyperTTreeTable {
	/**
	 * The table's own data box, fetched in init; every node added to it becomes a row.
	 */
	private TDataBox box;
	private ProformaReceiverPackingBoxAgent agent = null;

	public ProformaReceiverTreeTable(ProformaReceiverPackingBoxAgent agent) {
		this.agent = agent;
		String xmlFileName = "PrPackingBoxItemVO.xml";
		init(agent, xmlFileName);
	}

	/**
	 * Sets up look and columns first, then builds nodes only when the agent is non-null, so a null
	 * agent gives an empty table.
	 */
	private void init(ProformaReceiverPackingBoxAgent agent, String xmlFileName) {
		box = getDataBox();
		this.setSelectionForeground(Color.BLACK);
		this.getTree().setRootVisible(false);
		this.getTree().setIconVisible(false);
		this.setRowHeight(20);
		getColumnByName("table.column.tree").setDisplayName(WareHouseUtil.getString("ProformaReceiverTreeTable.Box"));

		this.setElementClass(BB2Node.class);
		this.registerElementClassXML(BB2Node.class, "/bb/gui/conf/resource/" + xmlFileName);
		initExtendColumn();
		if (agent != null) {
			Iterator it = agent.getPbs().keySet().iterator();
			while (it.hasNext()) {
				PackingBoxPK pk = (PackingBoxPK) it.next();
				PrPackingBoxVO boxVO = (PrPackingBoxVO) agent.getPbs().get(pk);
				BB2Node parent = new BB2Node();
				parent.setName(WareHouseUtil.getString("ProformaReceiverTreeTable.Box") + " "+boxVO.getPk().getPackingBoxNumber().toString());
				// A box node holds a new empty item agent rather than box data, so every node's
				// user object has the same type.
				parent.setUserObject(new ProformaReceiverPackingBoxItemAgent());
				box.addElement(parent);
				// Uses the same box key to look up the item list, so getPbItems() is expected to
				// hold a list for every key in getPbs().
				ArrayList<ProformaReceiverPackingBoxItemAgent> items = (ArrayList) agent.getPbItems().get(pk);
				for (ProformaReceiverPackingBoxItemAgent itemVO : items) {
					BB2Node child = new BB2Node();
					// For example, sales order 1001 and item 3 give the child name "1001.3".
					String name = itemVO.getPBItem().getPk().getSalesOrderNumber() + "." + itemVO.getPBItem().getPk().getSalesOrderItemNumber();
					child.setName(name);
					child.setUserObject(itemVO);
					child.setParent(parent);
					box.addElement(child);
				}
				// Expands each box as it is built so its items are visible without a click.
				this.getTree().expand(parent);
			}
		}
	}

	/**
	 * Column 0 is the tree column. For a row whose element has no parent, that is a box node,
	 * every other column returns null, so box rows show only their name.
	 */
	public Object getValueAt(int row, int column) {
		if (column > 0) {
			Element element = getElementByRowIndex(row);
			if (element != null && element.getParent() == null) {
				return null;
			}
		}
		return super.getValueAt(row, column);
	}

	/**
	 * Only the two purchase order key columns are restricted: they are editable on item rows,
	 * which have a parent, and never on box rows. Other columns follow the superclass.
	 */
	public boolean isCellEditable(int row, int column) {
		if (this.getColumnByIndex(column).getElementAttribute() != null) {
			String key = "bb2.prPBItem.pk.purchaseOrderNumber";
			String key1 = "bb2.prPBItem.pk.purchaseOrderItemNumber";
			if (this.getColumnByIndex(column).getElementAttribute().getClientPropertyKey().equals(key) || this.getColumnByIndex(column).getElementAttribute().getClientPropertyKey().equals(key1)) {
				Element element = getElementByRowIndex(row);
				return element.getParent() != null;
			}
		}
		return super.isCellEditable(row, column);
	}

	public ProformaReceiverPackingBoxAgent getVO() {
		return agent;
	}

	/**
	 * Copies both parts of the chosen key into the item's key, or clears both when poItemPK is
	 * null. Box rows are skipped.
	 */
	public void setSelectedPO(int row, PurchaseOrderItemPK poItemPK) {
		Element element = getElementByRowIndex(row);
		if (element.getParent() != null) {
			Object userObject = element.getUserObject();
			PrPackingBoxItemVO itemVO = ((ProformaReceiverPackingBoxItemAgent) userObject).getPrPBItem();
			if(poItemPK!=null){
				itemVO.getPk().setPurchaseOrderNumber(poItemPK.getPurchaseOrderNumber());
				itemVO.getPk().setPurchaseOrderItemNumber(poItemPK.getPurchaseOrderItemNumber());
			}
			else{
				itemVO.getPk().setPurchaseOrderNumber(null);
				itemVO.getPk().setPurchaseOrderItemNumber(null);
			}
		}
	}

	/**
	 * Builds a new key only when both parts are set on the item. Otherwise, and for box rows, it
	 * returns null.
	 */
	public PurchaseOrderItemPK getSelectedPO(int row) {
		Element element = getElementByRowIndex(row);
		if (element.getParent() != null) {
			Object userObject = element.getUserObject();
			PrPackingBoxItemVO itemVO = ((ProformaReceiverPackingBoxItemAgent) userObject).getPrPBItem();
			if(itemVO.getPk().getPurchaseOrderNumber()!=null&&itemVO.getPk().getPurchaseOrderItemNumber()!=null)
				return new PurchaseOrderItemPK(itemVO.getPk().getPurchaseOrderNumber(),itemVO.getPk().getPurchaseOrderItemNumber());
		}
		return null;
	}
}
