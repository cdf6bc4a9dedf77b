/*
 * Shows pick-list items in a tree table where each node is a BB2Node holding a
 * BomPickListItemResult. Top-level nodes come from setData, and child nodes are fetched from the
 * warehouse server only when a node is first expanded. A node can be expanded only when its item
 * has a non-empty "bom" bean value. Its children are then loaded through the BOM pick-list call or
 * the tool-list call, depending on the item's part source. Hyperlink cells open revision, drawing,
 * part, BOM or tool-list and on-hand views for the clicked item. Every node created here starts
 * selected and goes into the one data box kept in the box field.
 */
package bb.gui.ware.picklist;

import bb.common.BB2Part;
import bb.common.BillPK;
import bb.common.BomPickListItemResult;
import bb.common.BomPickListResult;
import bb.common.PartPK;
import bb.common.ToolBasicInfo;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.base.ReflectUtil;
import bb.gui.eng.bom.BomActionManager;
import bb.gui.eng.part.PartActionManager;
import bb.gui.man.toollist.ToolListUI;
import bb.gui.pur.mrp.MrpActionCenter;
import bb.gui.server.ManServerActionManager;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.HyperLinkAction;
import bb.gui.swing.HyperTTreeTable;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;
import java.util.Iterator;

import twaver.Element;
import twaver.TDataBox;
import twaver.tree.LazyLoader;

public class PickListForBOMTreeTable extends HyperTTreeTable {
	/**
	 * The table's own data box, cached once in the constructor; both setData and addChildrenNode
	 * add their nodes to it, so it holds top-level rows and every child loaded so far.
	 */
	private TDataBox box;
	public PickListForBOMTreeTable() {
		super();
		box =this.getDataBox();
		// With the root hidden, the nodes that setData adds without a parent appear as the top
		// level of the tree.
		this.getTree().setRootVisible(false);
		init();
	}

	private void init(){
		registerElementClassXML(BB2Node.class, "/bb/gui/conf/resource/PickListForBOMNode.xml");
		setElementClass(BB2Node.class);
		setRowHeight(20);
		getTree().setTTreeSelectionMode(4);
		// Relabels the built-in tree column.
		getColumnByName("table.column.tree").setDisplayName(WareHouseUtil.getString("PickListForBOMTreeTable.Part"));
		setElementIconGenerator();
		// children of BOM nodes are fetched from the server on first expansion
		getTree().setLazyLoader(new LazyLoader(){

			// Leaf status comes from the item data alone, so a node whose item has no bom value
			// shows no expand handle and load is never called for it.
			public boolean isLeaf(Element paramElement) {
				return !isBom(paramElement);
			}

			// A missing flag counts as not loaded, so every node starts out unloaded until load
			// sets the flag.
			public boolean isLoaded(Element paramElement) {
				if (paramElement.getClientProperty("isLoaded")==null)
					return false;
				return (Boolean)paramElement.getClientProperty("isLoaded");
			}

			public void load(Element paramElement) {
				// The flag is set before the server call, so a fetch that fails (error shown, no
				// children added) is not tried again when the node is expanded next time.
				paramElement.putClientProperty("isLoaded",true);
				BB2Node node=(BB2Node)paramElement;
				if(isBom(node))
				addChildrenNode(node);
			}});
		setHyperAction("bb2.revision",new HyperLinkAction(){

			public void hyperLinkClicked(int row, int column, Object value) {
				// Each link handler treats the clicked cell value as the row's
				// BomPickListItemResult and acts on its part key.
				BomPickListItemResult vo=(BomPickListItemResult)value;
				PartActionManager.showPartRevision(vo.getPartPk());
			}});
		setHyperAction("bb2.dwg",new HyperLinkAction(){

			public void hyperLinkClicked(int row, int column, Object value) {
				BomPickListItemResult vo=(BomPickListItemResult)value;
				PartActionManager.showPartDrawing(vo.getPartPk());
			}});
		setHyperAction("bb2.billItemPk.billItemNumber",new HyperLinkAction(){

			public void hyperLinkClicked(int row, int column, Object value) {
				BomPickListItemResult vo=(BomPickListItemResult)value;
				PartActionManager.showPart(PickListForBOMTreeTable.this,vo.getPartPk());
			}});
		setHyperAction("bb2.bom",new HyperLinkAction(){

			public void hyperLinkClicked(int row, int column, Object value) {
				BomPickListItemResult vo=(BomPickListItemResult)value;
				PartPK partPk=vo.getPartPk();
				// Only the source "INVENTORY" opens BOM detail; any other source is treated as a
				// tool list, matching the same split in addChildrenNode.
				if(vo.getPartFrom().equals("INVENTORY")){
					// The part number and part type become the bill number and bill type of the
					// BOM to show.
					BomActionManager.showBomDetail(PickListForBOMTreeTable.this, new BillPK(partPk.getPartNumber(),partPk.getPartType()));
				}else{
					try {
						// A server failure is shown in a dialog over this table instead of being
						// passed on.
						ToolBasicInfo toolBasicInfo=ManServerActionManager.getInstance().getToolBasicInfo(vo.getPartPk());
						ToolListUI toolListUI = new ToolListUI();
						toolListUI.setVO(toolBasicInfo);
						toolListUI.setVisible();
					} catch (ServerActionException e) {
						ClientUtil.showException(PickListForBOMTreeTable.this, e);
					}
				}
				
			}});
		setHyperAction("bb2.onhand", new HyperLinkAction()
		{
			public void hyperLinkClicked(int row, int column, Object value)
			{
				BomPickListItemResult vo = (BomPickListItemResult)value;
				
				// The on-hand view is always opened with the source "INVENTORY", whatever the
				// item's own part source is.
				MrpActionCenter.showOnHandUI(new BB2Part(vo.getPartPk(), "INVENTORY"), PickListForBOMTreeTable.this);
			}
		});
		initExtendColumn();
	}

	/**
	 * Reads the "bom" property by reflection, so it works for any user object with that property:
	 * a value such as "B-100" gives true, and null or "" gives false. A reflection error is shown
	 * to the user and the node is treated as a leaf. Because isLeaf calls this method, such an
	 * error can be shown again each time the tree asks.
	 */
	public static boolean isBom(Element el){
		try {
			String bill=(String)ReflectUtil.getObjectBeanValue(el.getUserObject(),"bom");
			return bill!=null&&!"".equalsIgnoreCase(bill);
		} catch (Exception e) {
			ClientUtil.showException(e);
			return false;
		} 
		
	}

	private void addChildrenNode(BB2Node node) {
		BomPickListItemResult itemVo=(BomPickListItemResult) node.getUserObject();
		// The parent item's part number and type become the bill key of the sub pick list.
		BillPK pk=new BillPK(itemVo.getPartPk().getPartNumber(),itemVo.getPartPk().getPartType());
		try {
			BomPickListResult result=null;
			// Both calls receive the parent item's requested quantity; the part source picks
			// between the BOM pick list and the tool-list pick list.
			if("INVENTORY".equals(itemVo.getPartFrom())){
				result=WarehouseServerActionManager.getInstance().getBomPickList(pk, itemVo.getQtyRequested());
			}else{
				result=WarehouseServerActionManager.getInstance().getToolListsPickList(pk, itemVo.getQtyRequested());
			}
			// A null result or null item list adds no children, and the node still stays marked as
			// loaded.
			if(result!=null&&result.getItems()!=null)
			for (Iterator it = result.getItems().iterator(); it.hasNext();) {
				BB2Node child=new BB2Node();
				final BomPickListItemResult vo=(BomPickListItemResult)it.next();
				child.setUserObject(vo);
				child.setName(vo.getPartPk().getPartNumber());
				// The child is attached to its parent before it goes into the box. Like top-level
				// rows, it starts selected.
				node.addChild(child);
				child.setSelected(true);
				box.addElement(child);
			}
		} catch (ServerActionException e) {
			ClientUtil.showException(this, e);
		}
		
	}

	@Override
	protected void setData(Object data) {
		// Expects a collection of BomPickListItemResult. Nodes built here get no parent, so they
		// form the top level of the tree.
		Collection items = (Collection) data;
		for(Iterator it = items.iterator();it.hasNext();){
			BB2Node child=new BB2Node();
			BomPickListItemResult vo=(BomPickListItemResult)it.next();
			child.setSelected(true);
			child.setUserObject(vo);
			child.setName(vo.getPartPk().getPartNumber());
			box.addElement(child);
		}
	}

}
