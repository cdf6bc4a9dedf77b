/*
 * Editable table of work-order issue rows used to enter quantities pulled for an NCR. Each row is
 * a BB2Node whose client properties feed the columns. Only "newQtyShipped", shown as the new
 * pulled quantity, is meant for entry, and every row added to the data box starts it at zero.
 */
package bb.gui.quality.ncr;

import bb.gui.base.BB2Node;
import bb.gui.quality.QualityUtil;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.CostControlledDecimalRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.renderer.SingleRefDocRenderer;
import bb.gui.swing.renderer.WORenderer;
import bb.gui.wo.WorkOrderUtil;

import java.math.BigDecimal;
import java.util.ArrayList;

import twaver.DataBoxAdapter;
import twaver.DataBoxEvent;
import twaver.ElementAttribute;

public class NcrQtyUIPartDetailTable extends HyperElementTable {
	public NcrQtyUIPartDetailTable(){
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		
        // The boolean argument is true only for "newQtyShipped"; every other column passes false.
        attributes.add(createClientProperty("bb2.pk.workOrderNumber", WorkOrderUtil
                .getString("WorkOrderItemListResult.WONumber"), false,
                new WORenderer()));
        attributes.add(createClientProperty("bb2.pk.workOrderItemNumber",
                WorkOrderUtil.getString("WorkOrderItemListResult.WOItem"),
                false, new CenteredRenderer()));
        attributes.add(createClientProperty("bb2.quantity", WorkOrderUtil.getString("WOPartDetail.Qty"), false, new RightRenderer()));
        attributes.add(createClientProperty("bb2.issueQuantity", WorkOrderUtil.getString("WOPartDetail.Issued"), false, new RightRenderer()));
        attributes.add(createClientProperty("bb2.inWip", WorkOrderUtil.getString("WorkOrderItemListResult.inWIPQty"), false, new RightRenderer()));
        // Declared as BigDecimal, which matches the BigDecimal.ZERO default that elementAdded
        // stores. The minimum width stops the entry column from shrinking below 100.
        ElementAttribute attribute = createClientProperty("newQtyShipped", QualityUtil.getString("NcrPullQtyUI.NewQtyPulled"), true, java.math.BigDecimal.class, new RightRenderer());
        attribute.setMinWidth(100);
        attributes.add(attribute);
        attributes.add(createClientProperty("bb2.dateIssued", WorkOrderUtil.getString("WOPartDetail.DateIssued"), false, new DateRenderer()));
        attributes.add(createClientProperty("bb2.serial", WorkOrderUtil.getString("WOPartDetail.Serial"), false));
        attributes.add(createClientProperty("bb2.lot", WorkOrderUtil.getString("WOPartDetail.Lot"), false));            
        attributes.add(createClientProperty("bb2.referenceDoc1", WorkOrderUtil.getString("WOPartDetail.Ref"), false, new SingleRefDocRenderer()));
        attributes.add(createClientProperty("bb2.cost", WorkOrderUtil.getString("WOPartDetail.IssuedAvgCostPerUnit"), false, new CostControlledDecimalRenderer()));
        
        
        // The columns apply to BB2Node elements, and initExtendColumn runs only after they are
        // registered.
        registerElementClassAttributes(BB2Node.class, attributes);
        initExtendColumn();
        setEditable(true);
        
        // Every added row gets a zero pulled quantity, so a row's value is never null unless it is
        // set that way later.
        getDataBox().addDataBoxListener(new DataBoxAdapter() {  		
    		public void elementAdded(DataBoxEvent evt) {
				evt.getElement().putClientProperty("newQtyShipped", BigDecimal.ZERO);
			}        	
       
		});	
	}	
}
