/*
 * Shows work-order items for pick lists as a table. The constructor defines the columns, and
 * setData turns a collection of WoItemPickListResult objects into one row each.
 */
package bb.gui.ware.picklist;

import bb.common.WoItemPickListResult;
import bb.gui.base.BB2Node;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.renderer.BB2PartRenderer;
import bb.gui.swing.renderer.WORenderer;
import bb.gui.wo.WorkOrderUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import twaver.ElementAttribute;

public class PickListForWOByVendorTable extends HyperElementTable {
	
	public PickListForWOByVendorTable() {
		
		// The work-order columns are appended after the attributes that getSelectableAttributes
		// returns.
		ArrayList<ElementAttribute> attributes = getSelectableAttributes(true, true);
		// Every property path below is resolved under this prefix, paired with a header text from
		// WorkOrderUtil and its own renderer or flag.
		String prefix = "bb2.";
		attributes.add(HyperElementTable.createClientProperty(prefix+"woItemPk.workOrderNumber",WorkOrderUtil.getString("WorkOrderItemListResult.WONumber"),false,new WORenderer()));
		attributes.add(HyperElementTable.createClientProperty(prefix+"woItemPk.workOrderItemNumber",WorkOrderUtil.getString("WorkOrderItemListResult.WOItem"),false,new CenteredRenderer()));
		attributes.add(HyperElementTable.createClientProperty(prefix+"Object:bb.common.BB2Part(bb.common.PartPK,java.lang.String):partPk+partFrom",WorkOrderUtil.getString("WorkOrderItemListResult.PartNumber"),false,new BB2PartRenderer()));
		attributes.add(HyperElementTable.createClientProperty(prefix+"description",WorkOrderUtil.getString("WorkOrderItemListResult.Description"),false,true));
		attributes.add(HyperElementTable.createClientProperty(prefix+"quantity",WorkOrderUtil.getString("WorkOrderItemListResult.Qty"),false,new NumberRenderer()));
		attributes.add(HyperElementTable.createClientProperty(prefix+"qtyAsm",WorkOrderUtil.getString("WorkOrderItemListResult.QtyAsm"),false,new NumberRenderer()));
		attributes.add(HyperElementTable.createClientProperty(prefix+"project",WorkOrderUtil.getString("WorkOrderItemListResult.Project"),false,new CenteredRenderer()));
		attributes.add(HyperElementTable.createClientProperty(prefix+"woItemStatus",WorkOrderUtil.getString("WorkOrderItemListResult.Status"),false,new StatusRenderer()));

		// Registration happens only after the list holds every attribute, so the table sees the
		// full column set at once.
		registerElementClassAttributes(attributes);
		initExtendColumn();
		setEditable(true);
	}

	/**
	 * The data must be a Collection, or the cast throws. Additions sit between startBatch and
	 * endBatch on the data box. For example, given a valid result, a result with an empty item
	 * list and a String, only one row is added.
	 */
	protected void setData(Object data){
		getDataBox().startBatch();
		Iterator items = ((Collection)data).iterator();
		while(items.hasNext()){
			Object vo = items.next();
			if(vo instanceof WoItemPickListResult){
				WoItemPickListResult result = (WoItemPickListResult)vo;
				// A result whose item list is null or empty produces no row.
				if(result.getItems() == null || result.getItems().isEmpty()){
					continue;
				}
				BB2Node element = new BB2Node();
				element.setUserObject(vo);
				// The beforeRowAdded hook sees each node after its user object is set and before
				// it joins the data box.
				this.beforeRowAdded(element);
				getDataBox().addElement(element);
			}
		}
		getDataBox().endBatch();
	}
}
