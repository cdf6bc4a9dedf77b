/*
 * Lists the work-order items that place demand on an MRP item, one BB2Node row per
 * WorkOrderOnDemandResult. The constructor registers the column set for BB2Node, keyed by
 * client-property names, and then adds a data-box listener. That listener builds the "issued" text
 * for each row as it is added: delivery date plus delay days, in red when the row's work order and
 * item number match the MRP result's short or late item.
 */
package bb.gui.pur.mrp;

import bb.common.MrpItemResult;
import bb.common.WorkOrderOnDemandResult;
import bb.gui.ClientUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.BB2Node;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.NumberwithTwoRenderer;
import bb.gui.swing.renderer.BB2PartRenderer;
import bb.gui.swing.renderer.SingleRefDocRenderer;
import bb.gui.ware.WareHouseUtil;
import bb.gui.wo.WorkOrderUtil;

import java.util.ArrayList;
import java.util.List;

import twaver.DataBoxAdapter;
import twaver.DataBoxEvent;
import twaver.ElementAttribute;

public class MRPUIOnDemandByDWOTable extends MRPUITable{

	/**
	 * Without a result, the listener skips the short and late match and shows every delivery text
	 * in the default color.
	 */
	public MRPUIOnDemandByDWOTable() {
		this(null);
	}
	public MRPUIOnDemandByDWOTable(MrpItemResult mrpItem) {
		super(mrpItem);
		
		// Each column maps a node property key to a caption and a renderer; the quantityOnDemand
		// property feeds two columns, one through NumberRenderer and one through
		// NumberwithTwoRenderer.
		List<ElementAttribute> ress = new ArrayList<ElementAttribute>();
        ress.add(HyperElementTable.createClientProperty("bb2.Object:bb.gui.base.OrderPK(java.lang.Object):workOrderItemPk",WorkOrderUtil.getString("DisassembleWorkOrderItemListUI.DWO"),false,new SingleRefDocRenderer()));
        ress.add(HyperElementTable.createClientProperty("bb2.Object:bb.common.BB2Part:partPk+partFrom", PurchasingUtil.getString("SingleMrpUITables.Part_4"), false, new BB2PartRenderer()));
        ress.add(HyperElementTable.createClientProperty("bb2.description", PurchasingUtil.getString("SingleMrpUITables.Description_4"), false,true));
        ress.add(HyperElementTable.createClientProperty("bb2.workOrderItemQuantity", PurchasingUtil.getString("SingleMrpUITables.Qty_4"), false,new NumberRenderer()));
        ress.add(HyperElementTable.createClientProperty("bb2.quantityAsm", WareHouseUtil.getString("PartIssuedListUI.QtyIssued"), false,new NumberRenderer()));
        ress.add(HyperElementTable.createClientProperty("bb2.quantityOnDemand", PurchasingUtil.getString("SingleMrpUITables.Short_2"), false,new NumberRenderer()));
        ress.add(HyperElementTable.createClientProperty("bb2.startDate", PurchasingUtil.getString("SingleMrpUITables.StartDate"), false,new DateRenderer()));
        // This key has no "bb2." prefix because it is the client property that the listener
        // writes, and its value is already a finished string.
        ress.add(HyperElementTable.createClientProperty("deliveryDate", AccountingUtil.getString("WorkOrderItemPartDetailInWipVO.DateIssued"), false,new CenteredRenderer()));
        ress.add(HyperElementTable.createClientProperty("bb2.arriveDate", PurchasingUtil.getString("PurchaseOrderItemsTable.ArrivalDate"), false,new DateRenderer()));
        ress.add(HyperElementTable.createClientProperty("bb2.quantityOnDemand", PurchasingUtil.getString("SingleMrpUITables.DemandQty_4"), false,new NumberwithTwoRenderer()));
		
        registerElementClassAttributes(BB2Node.class,ress);
        
        initExtendColumn();
        
        // Runs for each element added to the data box; the casts require every element to be a
        // BB2Node whose user object is a WorkOrderOnDemandResult.
        getDataBox().addDataBoxListener(new DataBoxAdapter() {
        	 public void elementAdded(DataBoxEvent event) {
                 BB2Node node = (BB2Node)event.getElement();
                 WorkOrderOnDemandResult vo = (WorkOrderOnDemandResult) node.getUserObject();
                 
                 boolean withdefaultColor=false;
                 
                 // A row matches when both its work order number and its item number equal those
                 // of the short item key, ignoring case; the late item key is checked only if the
                 // short key did not match.
                 if(mrp!=null){
                 if(mrp.getShortItemPk()!=null
                		 &&vo.getWorkOrderItemPk().getWorkOrderNumber().equalsIgnoreCase(mrp.getShortItemPk().getOrderNumber())
                		 &&vo.getWorkOrderItemPk().getWorkOrderItemNumber().equalsIgnoreCase(mrp.getShortItemPk().getItemNumber())
                		 ){
                	 withdefaultColor=true;
                 }
                 if(!withdefaultColor&&mrp.getLateItemPk()!=null
                		 &&vo.getWorkOrderItemPk().getWorkOrderNumber().equalsIgnoreCase(mrp.getLateItemPk().getOrderNumber())
                		 &&vo.getWorkOrderItemPk().getWorkOrderItemNumber().equalsIgnoreCase(mrp.getLateItemPk().getItemNumber())
                		 ){
                	 withdefaultColor=true;
                 }                 
                 }
                 // Text is the localized delivery date, " + ", the delay days and the days word; a
                 // delay of 3 gives the date followed by " + 3" and the days word.
                 String s=ClientUtil.getDateLocalString(vo.getDeliveryDate())+" + "+vo.getDelayDays()+PurchasingUtil.getString("SingleMrpUITables.days");
                 if(withdefaultColor&&!"".equalsIgnoreCase(s)){
                    // Matched rows are wrapped in HTML with a red font, which Swing renders in
                    // color when the cell shows the text.
                    s="<html><font color=red>"+s+"</font></html>";
                 }
                 // Stored under the same key as the date-issued column, so that column shows this
                 // text.
                 node.putClientProperty("deliveryDate", s);
                 
        	}
        });        
	}

}
