/*
 * Defines a table of per-part inventory adjustment rows that shows before and after values under
 * two-level headers. The constructor declares 22 columns as ElementAttributes bound to BB2Node
 * elements, each reading a property key prefixed with "bb2.", then calls initExtendColumn and
 * initColumnGroup in that order. initColumnGroup swaps in a groupable column model and header,
 * then places adjacent column pairs under one localized group title each. It addresses those
 * columns by position, so its indices depend on the order in which the constructor adds the
 * columns.
 */
package bb.gui.ware.inventory;

import bb.gui.base.BB2Node;
import bb.gui.swing.ColumnGroup;
import bb.gui.swing.CostControlledDecimalRenderer;
import bb.gui.swing.GroupableTableColumnModel;
import bb.gui.swing.GroupableTableHeaderUI;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperElementWithDescriptionTable;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.renderer.PartRenderer;
import bb.gui.ware.WareHouseUtil;

import java.util.ArrayList;

import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

import twaver.ElementAttribute;

/**
 * 显示物料列表
 *
 */
public class InventoryAdjustmentItemTable extends HyperElementWithDescriptionTable {


	public InventoryAdjustmentItemTable() {
		super();

		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		attributes.add(createPartColumn());	    	
		// Index 1 holds the part description and is built through createExtendColumn instead of
		// createColumn.
		attributes.add(this.createExtendColumn("partDescription","PartDescription",new DefaultTableCellRenderer()));
		// Indices 2 to 9 are four from/to quantity pairs; each header reads only From or To, so
		// the group titles added in initColumnGroup are what tell the pairs apart.
		attributes.add(this.createColumn("oldSipQty","From" ,new NumberRenderer()));
		attributes.add(this.createColumn("newSipQty","To" ,new NumberRenderer()));
		attributes.add(this.createColumn("oldSitQty","From" ,new NumberRenderer()));
		attributes.add(this.createColumn("newSitQty","To" ,new NumberRenderer()));
		attributes.add(this.createColumn("oldLnQty","From" ,new NumberRenderer()));
		attributes.add(this.createColumn("newLnQty","To" ,new NumberRenderer()));
		attributes.add(this.createColumn("oldQaQty","From" ,new NumberRenderer()));
		attributes.add(this.createColumn("newQaQty","To" ,new NumberRenderer()));

		// Indices 10 and 11 hold total cost before and after, drawn by the cost decimal renderer.
		attributes.add(this.createColumn("totalOldCost","From" ,new CostControlledDecimalRenderer()));
		attributes.add(this.createColumn("totalNewCost","To" ,new CostControlledDecimalRenderer()));
		
		// Indices 12 to 17 hold quantity and money pairs for issued, received and adjusted totals,
		// each quantity placed directly before its money column so initColumnGroup can pair them.
		attributes.add(this.createColumn("totalIssued","TotalIssued" ,new NumberRenderer()));
		attributes.add(this.createColumn("totalIssuedMoney","TotalIssuedMoney" ,new CostControlledDecimalRenderer()));
		attributes.add(this.createColumn("totalReceived","TotalReceived" ,new NumberRenderer()));
		attributes.add(this.createColumn("totalRecMoney","TotalRecMoney" ,new CostControlledDecimalRenderer()));
		attributes.add(this.createColumn("totalAdjustQty","TotalAdjustQty" ,new NumberRenderer()));
		attributes.add(this.createColumn("totalAdjustMoney","TotalAdjustMoney" ,new CostControlledDecimalRenderer()));
		// Indices 18 and 19 hold on-hand from/to; the new value uses AuditNumberRenderer, like the
		// two columns after it.
		attributes.add(this.createColumn("totalOldOnhand","From" ,new NumberRenderer()));
		attributes.add(this.createColumn("totalNewOnhand","To" ,new AuditNumberRenderer()));
		
		

		// Indices 20 and 21, grouped under the audit title.
		attributes.add(this.createColumn("totalCountOnhandQty","TotalCountOnhandQty" ,new AuditNumberRenderer()));
		attributes.add(this.createColumn("totalVarOnhandQty","TotalVarOnhandQty" ,new AuditNumberRenderer()));		


		// These columns apply to rows whose elements are BB2Node instances.
		this.registerElementClassAttributes(BB2Node.class, attributes);
		
		// Grouping runs last because initColumnGroup copies whatever columns the model holds at
		// this point; with an empty model, its getColumn calls would fail.
		this.initExtendColumn();
		this.initColumnGroup();
	}
	
	private void initColumnGroup(){
		
		// The same TableColumn objects are moved in order into a GroupableTableColumnModel, which
		// keeps their renderers and positions, because addColumnGroup is defined on that model and
		// not on the standard TableColumnModel.
		GroupableTableColumnModel newModel = new GroupableTableColumnModel();
        TableColumnModel oldModel = getColumnModel();
        for(int i = 0; i < oldModel.getColumnCount(); i++)
        {
        	newModel.addColumn(oldModel.getColumn(i));
        }
        this.setColumnModel(newModel);
        
        
        
        // Header UI paired with the groupable model so that the group titles are drawn in the
        // header.
        getTableHeader().setUI(new GroupableTableHeaderUI());
        
        //组
         ColumnGroup groupName = new ColumnGroup(WareHouseUtil.getString("InventoryAdjustmentItemTable.Sip")); 
         // Positions 2 and 3 are oldSipQty and newSipQty, and each later group takes the next pair
         // up to 20 and 21; adding a column before index 21 in the constructor shifts every
         // following group.
         groupName.add(newModel.getColumn(2));
         groupName.add(newModel.getColumn(3));
         newModel.addColumnGroup(groupName);
         
         groupName = new ColumnGroup(WareHouseUtil.getString("InventoryAdjustmentItemTable.Sit")); 
         groupName.add(newModel.getColumn(4));
         groupName.add(newModel.getColumn(5));
         newModel.addColumnGroup(groupName);
         
         
         groupName = new ColumnGroup(WareHouseUtil.getString("InventoryAdjustmentItemTable.Ln")); 
         groupName.add(newModel.getColumn(6));
         groupName.add(newModel.getColumn(7));
         newModel.addColumnGroup(groupName);
         
         
         groupName = new ColumnGroup(WareHouseUtil.getString("InventoryAdjustmentItemTable.Qa")); 
         groupName.add(newModel.getColumn(8));
         groupName.add(newModel.getColumn(9));
         newModel.addColumnGroup(groupName);
         
         groupName = new ColumnGroup(WareHouseUtil.getString("InventoryAdjustmentItemTable.Cost")); 
         // The cost group joins totalOldCost and totalNewCost.
         groupName.add(newModel.getColumn(10));
         groupName.add(newModel.getColumn(11));
         newModel.addColumnGroup(groupName);
         
         
         groupName = new ColumnGroup(WareHouseUtil.getString("InventoryAdjustmentItemTable.Issued")); 
         // The issued group pairs quantity 12 with money 13; the received and adjust groups follow
         // the same quantity-then-money pattern.
         groupName.add(newModel.getColumn(12));
         groupName.add(newModel.getColumn(13));
         newModel.addColumnGroup(groupName);
         
         groupName = new ColumnGroup(WareHouseUtil.getString("InventoryAdjustmentItemTable.Received")); 
         groupName.add(newModel.getColumn(14));
         groupName.add(newModel.getColumn(15));
         newModel.addColumnGroup(groupName);
         
         groupName = new ColumnGroup(WareHouseUtil.getString("InventoryAdjustmentItemTable.Adjust")); 
         groupName.add(newModel.getColumn(16));
         groupName.add(newModel.getColumn(17));
         newModel.addColumnGroup(groupName);
         
         groupName = new ColumnGroup(WareHouseUtil.getString("InventoryAdjustmentItemTable.OnHand")); 
         groupName.add(newModel.getColumn(18));
         groupName.add(newModel.getColumn(19));
         newModel.addColumnGroup(groupName);
         
         
         groupName = new ColumnGroup(WareHouseUtil.getString("InventoryAdjustmentItemTable.Audit")); 
         // The audit group joins totalCountOnhandQty and totalVarOnhandQty, which are not a
         // from/to pair.
         groupName.add(newModel.getColumn(20));
         groupName.add(newModel.getColumn(21));
         newModel.addColumnGroup(groupName);
	}
	
	/**
	 * Maps key to the element property "bb2." + key and takes the header from
	 * "InventoryAdjustmentItemTable." + i18nKey; for example, "oldSipQty" with "From" gives
	 * property bb2.oldSipQty under the localized From header.
	 */
	private ElementAttribute createColumn(String key,String i18nKey,TableCellRenderer render){
	        return HyperElementTable.createClientProperty("bb2." + key,
	                WareHouseUtil.getString("InventoryAdjustmentItemTable." + i18nKey), false,render);
	}
	
	/**
	 * Uses the same key and header scheme as createColumn, but calls the createClientProperty
	 * overload that takes a boolean where createColumn passes a renderer.
	 */
	private ElementAttribute createExtendColumn(String key,String i18nKey,TableCellRenderer render){
        return HyperElementTable.createClientProperty("bb2." + key,
                WareHouseUtil.getString("InventoryAdjustmentItemTable." + i18nKey), false,true);
	}

	/**
	 * 创建物料列，需要两个属性
	 */
	private ElementAttribute createPartColumn() {
		// The key names a PartPK built from partNumber and partType; after the prefix it reads
		// "bb2.Object:bb.common.PartPK:partNumber+partType", and PartRenderer draws the cell.
		String key = "Object:bb.common.PartPK:partNumber+partType";
		key = "bb2." + key;
		String name = WareHouseUtil.getString("InventoryAdjustmentItemTable.Part");
		return HyperElementTable.createClientProperty(key, name, false,
				new PartRenderer());
	}

}
