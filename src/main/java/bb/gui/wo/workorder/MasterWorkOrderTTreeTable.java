/*
 * Shows one work order item and its sub work orders as a lazily expanded tree table. setRoot puts
 * a single item in the data box. When the tree expands a node whose item is a master work order,
 * the lazy loader fetches its sub work orders from the server, and addChildren attaches them. The
 * fetch runs synchronously in print mode and on an AbstractDetailThread otherwise. A sub work
 * order whose key already appears on its ancestor path gets a critical alarm and the warning
 * property, and is made non-master so it stays a leaf; warned rows are drawn in red in the first
 * column.
 */
package bb.gui.wo.workorder;

import bb.common.WorkOrderItemPK;
import bb.common.WorkOrderItemVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.AbstractDetailThread;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.swing.CustomBackground;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperTTreeTable;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.renderer.CustomRenderer;
import bb.gui.swing.renderer.PartPrintPartTypeRenderer;
import bb.gui.wo.WorkOrderUtil;

import java.awt.Color;
import java.awt.Component;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.swing.table.TableCellRenderer;

import twaver.AlarmSeverity;
import twaver.AlarmState;
import twaver.Element;
import twaver.ElementAttribute;
import twaver.TDataBox;
import twaver.tree.LazyLoader;

public class MasterWorkOrderTTreeTable extends HyperTTreeTable {

	/**
	 * Client property key for nodes caught in a repeated work order chain; any non-null value
	 * turns column 0 red in prepareRenderer.
	 */
	public static final String WARNING = "warning";
	private TDataBox box;
	/**
	 * When true, sub work orders are fetched on the calling thread, so children exist as soon as
	 * load returns; otherwise the fetch runs on an AbstractDetailThread.
	 */
	private boolean isPrint = false;

	public MasterWorkOrderTTreeTable(List<ElementAttribute> attributes){
		this(attributes,false);
	}
	
	public MasterWorkOrderTTreeTable(List<ElementAttribute> attributes,boolean isPrint) {
		registerElementClassAttributes(BB2Node.class, attributes);
		this.isPrint = isPrint;
		init();
	}

	/**
	 * Clears every existing node first, so only one top item is shown. Its name is the
	 * workOrderNumber.itemNumber key that isChildContainFather compares against, e.g. order WO100
	 * item 2 gives WO100.2.
	 */
	public void setRoot(WorkOrderItemVO vo) {
		box.clear();
		BB2Node node = new BB2Node();
		node.setUserObject(vo);
		node.setName(vo.getPk().getWorkOrderNumber()+"."+vo.getPk().getWorkOrderItemNumber());
		box.addElement(node);
		getTree().expand(node);
		packColumns();
	}

	/**
	 * Captures the data box that setRoot and addChildren write to, so it must run before setRoot.
	 */
	@SuppressWarnings("unchecked")
	private void init() {
		box = getDataBox();
		getTree().setRootVisible(false);
		setElementClass(BB2Node.class);
		setElementIconGenerator();
		setRowHeight(20);
		initExtendColumn();
		
		getColumnByName("table.column.tree").setDisplayName(WorkOrderUtil.getString("MasterWorkOrderItemListUI.WONumber"));
		
		getTree().setLazyLoader(new LazyLoader() {
			// Non-master items are marked loaded without a server call; master items are marked
			// only inside addChildren, after their children arrive.
			public void load(Element element) {
				if (isMasterWorkOrder(element)) {
					WorkOrderItemVO vo = (WorkOrderItemVO) element.getUserObject();
					WorkOrderItemPK parentPk = vo.getPk();
					addChildNode(parentPk, element);
				} else {
					element.putClientProperty("isLoaded", Boolean.TRUE);
				}
			}

			// Any non-null value counts, and nothing here clears the flag once set.
			public boolean isLoaded(Element element) {
				return element.getClientProperty("isLoaded") != null;
			}

			public boolean isLeaf(Element element) {
				return !isMasterWorkOrder(element);
			}
		});
		
	}

	/**
	 * The node gets its user object before the null check, so a null entry is simply skipped and
	 * never added to the tree. Only a non-empty list sets isLoaded on the parent; a null or empty
	 * result leaves it unmarked.
	 */
	private void addChildren(Collection list, Element element) {
		if (list != null && !list.isEmpty()) {
			Iterator it = list.iterator();
			while (it.hasNext()) {
				BB2Node node = new BB2Node();
				WorkOrderItemVO vo = (WorkOrderItemVO) it.next();
				node.setUserObject(vo);
				if(vo == null){
					continue;
				}
				node.setName(vo.getPk().getWorkOrderNumber() + "." +vo.getPk().getWorkOrderItemNumber());
				element.addChild(node);
				box.addElement(node);
				// A work order that already appears among its own ancestors is marked and not expanded further
				if (isChildContainFather(element, vo.getPk().getWorkOrderNumber()+"."+vo.getPk().getWorkOrderItemNumber())) {
					// Example: root A.1 has child B.1, and loading B.1 returns A.1 again;
					// isChildContainFather finds the root named A.1, so the new node gets the
					// critical alarm.
					AlarmState alarm = new AlarmState();
					alarm.addAcknowledgedAlarm(AlarmSeverity.CRITICAL);
					node.setAlarmState(alarm);
					// Clearing the master flag makes isLeaf and canExpand treat this node as a
					// leaf, which stops the same sub work orders from being loaded again and
					// again.
					vo.setMasterWorkOrder(false);
					node.putClientProperty(WARNING,Boolean.TRUE);
				}
			}
			element.putClientProperty("isLoaded",Boolean.TRUE);
		}
	}
	
	/**
	 * Both branches pass the same server list to addChildren. In print mode a server error is
	 * shown and the element stays unloaded; the threaded branch hands the query result to
	 * actionPerformed.
	 */
	private void addChildNode(final WorkOrderItemPK parentBillPK, final Element element) {
		if(isPrint){
			Collection list = null;
			try {
				list = WorkOrderServerActionManager.getInstance().getSubWorkOrderByWorkOrderItemPK(parentBillPK);
				addChildren(list, element);				
			} catch (ServerActionException e) {
				ClientUtil.showException(e);
			}
		}else{
			new AbstractDetailThread(this) {
	
				public Object queryFromServer() throws ServerActionException {
					return WorkOrderServerActionManager.getInstance().getSubWorkOrderByWorkOrderItemPK(parentBillPK);
				}
	
				public void actionPerformed(Object vo) throws Exception {
					Collection list = (Collection) vo;
					addChildren(list, element);
				}
			}.execute();
		}
	}

	/**
	 * Casts the user object without checks, so every node in this table must carry a
	 * WorkOrderItemVO.
	 */
	public static boolean isMasterWorkOrder(Element element) {
		WorkOrderItemVO vo = (WorkOrderItemVO) element.getUserObject();
		return vo.isMasterWorkOrder();
	}

	@SuppressWarnings("unchecked")
	public boolean isChildContainFather(Element node, String name) {
		if (node == null) {
			return false;
		}
		WorkOrderItemVO vo = (WorkOrderItemVO) node.getUserObject();
		String str = vo.getPk().getWorkOrderNumber()+"."+vo.getPk().getWorkOrderItemNumber();
		if (str.equalsIgnoreCase(name)) {
			return true;
		} else {
			Element father = node.getParent();
			if (father == null) {
				return false;
			} else {
				if (father.getName().equalsIgnoreCase(name)) {
					father.putClientProperty(WARNING, Boolean.TRUE);
					return true;
				} else {
					return isChildContainFather(father, name);
				}
			}
		}
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public Component prepareRenderer(TableCellRenderer renderer,int row, int column) {
		Component component = super.prepareRenderer(renderer, row, column);
		Element element = getElementByRowIndex(row);
		
		if(renderer instanceof CustomBackground){
			return component;
		}
		if(element.getClientProperty(WARNING) != null){
			if(column == 0){
				component.setForeground(Color.RED);
			}
		}
		return component;
	}
	
	@SuppressWarnings("unchecked")
	public static List<ElementAttribute> getMasterWorkOrderTree(){
		List<ElementAttribute> att = new ArrayList<ElementAttribute>();
		String prefix = "bb2."; 
		att.add(HyperElementTable.createClientProperty(prefix+"Object:bb.common.PartPK(java.lang.String,java.lang.String):partNumber+partType", WorkOrderUtil.getString("MasterWorkOrderItemListUI.PartNumber")
				, false, new PartPrintPartTypeRenderer()));
		att.add(HyperElementTable.createClientProperty(prefix+"quantity",WorkOrderUtil.getString("MasterWorkOrderItemListUI.Quantity")
				, false, new NumberRenderer()));
		att.add(HyperElementTable.createClientProperty(prefix+"quantityAsm",WorkOrderUtil.getString("MasterWorkOrderItemListUI.QuantityAsm")
				, false, new NumberRenderer()));
		att.add(HyperElementTable.createClientProperty(prefix+"relatedDoc",WorkOrderUtil.getString("MasterWorkOrderItemListUI.RelatedDoc"), false));
		att.add(HyperElementTable.createClientProperty(prefix+"description",WorkOrderUtil.getString("MasterWorkOrderItemListUI.Description"), false,true));
		att.add(HyperElementTable.createClientProperty(prefix+"status",WorkOrderUtil.getString("WorkOrderItemListResult.Status"), false, new StatusRenderer()));
		att.add(HyperElementTable.createClientProperty(prefix+"mfgStatus",WorkOrderUtil.getString("WorkOrderItemListResult.MFGStatus"), false, new StatusRenderer()));
		att.add(HyperElementTable.createClientProperty(prefix+"text:"+WorkOrderUtil.getString("MasterWorkOrderItemListUI.Detail"),
				WorkOrderUtil.getString("MasterWorkOrderItemListUI.Detail"), false, new WorkOrderRenderer()));
		return att;
	}
	
	@Override
	protected boolean canExpand(Element element) {
		return isMasterWorkOrder(element);
	}

	public static  class WorkOrderRenderer extends CenteredHyperRenderer implements CustomRenderer {

		/**
		 * Only the work order number is passed on, not the item number.
		 */
		public void actionPerformed(Component parent, Object value) {
			WorkOrderItemVO vo = (WorkOrderItemVO) value;
			WorkOrderActionManager.showWorkOrder(this, vo.getPk().getWorkOrderNumber());
		}
	}
	
	@SuppressWarnings("unchecked")
	public void expandAllNode(){
		List<BB2Node> nodes =  getDataBox().getRootElements();
        for(BB2Node node : nodes){
        	expandNode(node);
        }
	}
	
	@SuppressWarnings("unchecked")
	private void expandNode(Element node){
		getTree().expandAll(node);
		Iterator<BB2Node> it = node.children();
		while(it.hasNext()){
			BB2Node child = it.next();
			expandNode(child);
		}
	}
}
