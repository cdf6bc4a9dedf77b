/*
 * Defines the item grid of a return-to-vendor document, where each row is a BB2Node whose user
 * object is a ReturnToVendorItemVO. The constructor registers sixteen columns for that node class
 * and then marks cancelled rows with a strikethrough. The Item column's renderer opens a separate
 * RTVItemUI tab for the clicked item. getDescriptionForRow and isRowDeleteable read the same value
 * object, the first to supply the text shown under a row and the second to decide whether the row
 * may be removed.
 */
package bb.gui.pur.rtv;

import bb.common.ReturnToVendorItemVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.base.BB2Node;
import bb.gui.base.StrikethroughFilter;
import bb.gui.pur.PurchasingUtil;
import bb.gui.pur.po.PurchaseUnitAndQtyRenderer;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.CostControlledDecimalRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperElementWithDescriptionTable;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.renderer.BB2PartWithoutPARenderer;
import bb.gui.swing.renderer.CustomRenderer;
import bb.gui.swing.renderer.NCRRenderer;
import bb.gui.swing.renderer.SingleRefDocRenderer;

import java.awt.Component;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import twaver.ElementAttribute;
import twaver.table.renderer.TextAreaRenderer;

public class RTVItemTable extends HyperElementWithDescriptionTable {
	/**
	 * isEditable only reaches the Qty column; every other column passes a literal false as its
	 * editable flag, so at most one column is offered for editing.
	 */
	public RTVItemTable(boolean isEditable) {
        ArrayList<twaver.ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        // Each column is declared by a property key, a localized header, an editable flag and a
        // renderer.
        attributes.add(HyperElementTable.createClientProperty("bb2.pk.returnToVendorItemNumber",
        		PurchasingUtil.getString("RTVItemTable.Item"),           false,
        		new RTVItemDetailRenderer()
        ));
        attributes.add(HyperElementTable.createClientProperty("bb2.Object:bb.common.BB2Part:partNumber+partType+partFrom",
        		PurchasingUtil.getString("RTVItemTable.Part"),           false,
        		new BB2PartWithoutPARenderer()
        ));
        attributes.add(HyperElementTable.createClientProperty("bb2.partType",   
        		PurchasingUtil.getString("RTVItemTable.Type"),           false,
        		new CenteredRenderer()
        ));
        // The only column whose editable flag comes from the constructor argument.
        attributes.add(HyperElementTable.createClientProperty("bb2.quantity",    
        		PurchasingUtil.getString("RTVItemTable.Qty"),            isEditable, 
        		new RightRenderer()
        ));
        // The Rec header shows the ship quantity, the same value isRowDeleteable tests below.
        attributes.add(HyperElementTable.createClientProperty("bb2.ship",        
        		PurchasingUtil.getString("RTVItemTable.Rec"),            false,
        		new RightRenderer()
        ));
        attributes.add(HyperElementTable.createClientProperty("bb2.unit",        
        		PurchasingUtil.getString("RTVItemTable.Unit"),           false,
        		new CenteredRenderer()
        ));
        attributes.add(HyperElementTable.createClientProperty("bb2.poUnit",            
        		PurchasingUtil.getString("RTVItemTable.ReturnUnit"),            false,
        		new PurchaseUnitAndQtyRenderer()
        ));
        // Disc and the manufacturer column use the longer overload with three extra boolean flags;
        // the two calls differ only in the first of them.
        attributes.add(HyperElementTable.createClientProperty("bb2.Object:bb.gui.base.QtyAndQty:discount+taxRate",    
        		PurchasingUtil.getString("RTVItemTable.Disc"),           false,
        		new CostControlledDecimalRenderer(),
        		false, 
    			false,
        		true
        ));
        attributes.add(HyperElementTable.createClientProperty("bb2.Object:bb.gui.base.ControlledDecimalPriceAndTotal:costPerUnit+apNet",
        		PurchasingUtil.getString("RTVItemTable.CostUnit"),       false,
                new CostControlledDecimalRenderer()
        ));
        attributes.add(HyperElementTable.createClientProperty("bb2.delivery",
        		PurchasingUtil.getString("RTVItemTable.DateReq"),        false,
                new DateRenderer()
        ));     
        attributes.add(HyperElementTable.createClientProperty("bb2.refDoc2",
        		PurchasingUtil.getString("RTVItemTable.RefDoc2"),        false, 
        		new SingleRefDocRenderer()
        ));
        attributes.add(HyperElementTable.createClientProperty("bb2.refDoc1",
        		PurchasingUtil.getString("RTVItemTable.RefDoc1"),        false, 
        		new SingleRefDocRenderer()
        ));
        attributes.add(HyperElementTable.createClientProperty("bb2.ncrNumber",       
        		PurchasingUtil.getString("RTVItemTable.NCRNumber"),      false, 
        		new NCRRenderer()
        ));
        
        // The header text comes from the sales bundle, reusing the label of sales order items, and
        // the cell uses TWaver's TextAreaRenderer instead of a bb renderer.
        attributes.add(HyperElementTable.createClientProperty("bb2.Object:bb.gui.base.MfgAndMpnCollection(java.util.Collection):returnToVendorItemManufacturer",
        		SalesUtil.getString("SalesOrderItemsTable.MfrNameAndMpn"),     false,
        		new TextAreaRenderer(),
        		true, 
    			false,
        		true
        ));
        attributes.add(HyperElementTable.createClientProperty("bb2.ShipVia",   
        		PurchasingUtil.getString("RTVItemTable.ShipVia"),        false,
        		new CenteredRenderer()
        ));
        attributes.add(HyperElementTable.createClientProperty("bb2.status",        
        		PurchasingUtil.getString("RTVItemTable.Status"),         false,
        		new StatusRenderer()
        ));
        // Columns attach to BB2Node, the node type whose user object getDescriptionForRow and
        // isRowDeleteable cast to ReturnToVendorItemVO.
        registerElementClassAttributes(BB2Node.class, attributes);
        initExtendColumn();
        // Table-level editing is switched on whatever isEditable is; what varies with isEditable
        // is the per-column flag given to Qty above.
        setEditable(true);
        
        // cancelled items are drawn struck through
        StrikethroughFilter filter = new StrikethroughFilter() {
			@Override
			public boolean needStrikethrough(Object obj) {
				// Matching ignores case, so CANCELLED and Cancelled both strike the row; objects
				// that are not ReturnToVendorItemVO are never struck.
				if(obj instanceof ReturnToVendorItemVO){
					ReturnToVendorItemVO vo = (ReturnToVendorItemVO) obj;
					if(vo != null && "CANCELLED".equalsIgnoreCase(vo.getStatus())){
						return true;
					}
				}
				return false;
			}
		};
		setStrikethroughFilter(filter);
    }
	/**
	 * Renderer for the Item column; when its cell action fires it receives the row's
	 * ReturnToVendorItemVO and opens that item's detail view.
	 */
	public static class RTVItemDetailRenderer extends CenteredHyperRenderer implements CustomRenderer{
        public void actionPerformed(Component parent, Object value) {
            ReturnToVendorItemVO item = (ReturnToVendorItemVO) value;
            // A partFrom of TOOL ROOM, in any letter case, builds the view in tool mode, which
            // changes the vendor table it creates; setVO must follow construction before the tab
            // is shown.
            RTVItemUI ui = new RTVItemUI("TOOL ROOM".equalsIgnoreCase(item.getPartFrom()));
            ui.setVO(item);
            AbstractMainUI.getInstance().showTab(ui);
        }
    }
	@Override
	public Map<String, String> getDescriptionForRow(BB2Node node) {
		 // The description entry is put whatever its value; comments and private notes are put
		 // only when ClientUtil.isNullObject does not report them absent, so the map holds one to
		 // three entries.
		 ReturnToVendorItemVO  itemVo = (ReturnToVendorItemVO )node.getUserObject();
         Map<String, String> result = new HashMap<String, String>();
         result.put(description, itemVo.getDescription());
         if ( !ClientUtil.isNullObject(itemVo.getItemComments())) {
             result.put(comments, itemVo.getItemComments());
         }
         if (!ClientUtil.isNullObject(itemVo.getItemPrivateNotes())) {
             result.put(notes, itemVo.getItemPrivateNotes());
         }
         return result;
	}
	/*
	 * 只有Recv == 0, 才允许删除
	 */
	protected boolean isRowDeleteable(BB2Node node) {
		ReturnToVendorItemVO itemVo = (ReturnToVendorItemVO )node.getUserObject();
	    // compareTo ignores scale, unlike BigDecimal.equals, so a ship value of 0.00 still counts
	    // as zero and keeps the row deletable, while any nonzero value such as 1 blocks deletion.
	    if (itemVo.getShip().compareTo(BigDecimal.ZERO) != 0) {
			return false;
		}
		return true;
	}
}
