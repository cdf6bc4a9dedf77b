/*
 * Defines the columns of a table of WIP rows for a part, in two variants chosen by a constructor
 * flag: a WO variant and a DWO variant. Each column binds a property path under the bb2. prefix to
 * a header text and a renderer. The constructor registers the full column list and then calls
 * initExtendColumn. The no-argument constructor builds the WO variant.
 */
package bb.gui.eng.part;

import bb.gui.eng.EngineeringUtil;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.renderer.DWORenderer;
import bb.gui.swing.renderer.PartRenderer;
import bb.gui.swing.renderer.VendorRenderer;
import bb.gui.swing.renderer.WORenderer;
import bb.gui.wo.WorkOrderUtil;

import java.util.ArrayList;

import twaver.ElementAttribute;

public class PartInWipWorkOrderTable extends HyperElementTable {
	
	public PartInWipWorkOrderTable(){
		this(true) ;
	}
	
    /**
     * isWo true gives ten columns and false gives seven; both share item, delivery, the three
     * quantity columns and ID.
     */
    public PartInWipWorkOrderTable(boolean isWo){
        ArrayList<ElementAttribute> att = getElementAttributes(isWo) ;
        registerElementClassAttributes(att);
        this.initExtendColumn();
    }
    
    /**
     * Columns are added in display order. The flag sets the first column's header and renderer and
     * decides whether the part, woiQty and woiQtyAsm columns appear.
     */
    private ArrayList<ElementAttribute> getElementAttributes(boolean isWo) {
        ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();
        String prefix = "bb2." ;
        
        if(isWo){
	        att.add(HyperElementTable.createClientProperty(
	                prefix+"workOrderItemPk.workOrderNumber",
	                EngineeringUtil.getString("PartInWipWorkOrderTable.WO"),false,new WORenderer()));
        }else{
        	// Same property path as the WO column, but with the DWO header text and DWORenderer.
        	att.add(HyperElementTable.createClientProperty(
	                prefix+"workOrderItemPk.workOrderNumber",
	                WorkOrderUtil.getString("DisassembleWorkOrderItemListUI.DWO"),false,new DWORenderer()));
        }
		att.add(HyperElementTable.createClientProperty(
		        prefix+"workOrderItemPk.workOrderItemNumber",
		        EngineeringUtil.getString("PartInWipWorkOrderTable.Item"),false,new CenteredRenderer()));
		
        // Only the WO variant shows the part and the two work-order item quantities, placed
        // between item and delivery.
        if(isWo){
	    	att.add(HyperElementTable.createClientProperty(
	    	        prefix+"partPk",
	    	        EngineeringUtil.getString("PartInWipWorkOrderTable.pn"),false,new PartRenderer()));
	    	att.add(HyperElementTable.createClientProperty(
			        prefix+"woiQty",
			        EngineeringUtil.getString("PartInWipWorkOrderTable.qty"),false,new RightRenderer()));
	    	att.add(HyperElementTable.createClientProperty(
			        prefix+"woiQtyAsm",
			        EngineeringUtil.getString("PartInWipWorkOrderTable.qtyAsm"),false,new RightRenderer()));
        }
		// Every column from here on is shared by both variants, so WO and DWO tables end with the
		// same five columns.
		att.add(HyperElementTable.createClientProperty(
		        prefix+"deliveryDate",
		        EngineeringUtil.getString("PartInWipWorkOrderTable.Delivery"),false,new DateRenderer()));
		att.add(HyperElementTable.createClientProperty(
		        prefix+"quantityDemanded",
		        EngineeringUtil.getString("PartInWipWorkOrderTable.demandQty"),false,new RightRenderer()));
		att.add(HyperElementTable.createClientProperty(
		        prefix+"quantityIssued",
		        EngineeringUtil.getString("PartInWipWorkOrderTable.issuedQty"),false,new RightRenderer()));
		att.add(HyperElementTable.createClientProperty(
		        prefix+"quantityInWip",
		        EngineeringUtil.getString("PartInWipWorkOrderTable.WIP"),false,new RightRenderer()));
		// The ID column comes last in both variants.
		att.add(HyperElementTable.createClientProperty(
		        prefix+"id",
		        EngineeringUtil.getString("PartInWipWorkOrderTable.ID"),false,new VendorRenderer()));
        return att;
    }    
}
