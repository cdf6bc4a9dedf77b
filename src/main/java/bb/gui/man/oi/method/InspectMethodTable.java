/*
 * Shows every inspect method from the shared cache as a selectable table row and turns the ticked
 * rows into item value objects for one order number. Call initTable or initOITable before reading
 * results. Each of them runs init, which stores the order number and sets up the columns, and then
 * loads all cached methods. Nodes already chosen in the passed item set are ticked by finding them
 * through the "ii" client property that beforeRowAdded puts on each node. getResult and
 * getOIResult read the selection flag back and build primary keys that pair the stored order
 * number with each ticked ii.
 */
package bb.gui.man.oi.method;

import bb.common.InspectionReportInspectMethodItemPK;
import bb.common.InspectionReportInspectMethodItemVO;
import bb.common.InspectionReportInspectMethodVO;
import bb.common.OperatingInstructionsInspectMethodItemPK;
import bb.common.OperatingInstructionsInspectMethodItemVO;
import bb.gui.base.BB2Node;
import bb.gui.man.ManufacturingUtil;
import bb.gui.swing.HyperElementTable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import twaver.DataBoxQuickFinder;
import twaver.ElementAttribute;

public class InspectMethodTable extends HyperElementTable{	
	/**
	 * Indexes the table's nodes by their "ii" client property, so a stored item can be matched to
	 * its row by id alone.
	 */
	private DataBoxQuickFinder finder=getDataBox().createClientPropertyFinder("ii");
	/**
	 * Stays null until init runs. Both result methods copy it into every key they build, so
	 * results read before init carry a null number.
	 */
	private String orderNumber=null;
	public void init(String orderNumber){
		this.orderNumber=orderNumber;
		setEditable(true);
		// Starts from the base table's selectable attribute set and then appends a description
		// column taken from the node's "description" client property.
		ArrayList<ElementAttribute> attributes= getSelectableAttributes(true,false);		
		attributes.add(HyperElementTable.createClientProperty("description",ManufacturingUtil.getString("InspectMethodTable.Description"),false,true));		
		registerElementClassAttributes(BB2Node.class,attributes);
		initExtendColumn();
	}
	
	public void initTable(String orderNumber,Set<InspectionReportInspectMethodItemVO> items) {
		init(orderNumber);
		Collection<InspectionReportInspectMethodVO> result=InspectionReportInspectMethodActionManager.getInspectMethodCache().values();
		installTableData(result);
		// A null item set just leaves every row unticked.
		if(items!=null){
			for(InspectionReportInspectMethodItemVO item:items){
				// Items whose ii is not in the cache find no node and are skipped without any
				// message.
				BB2Node node=(BB2Node)finder.findFirst(item.getPk().getIi());
				if(node!=null){
					// For example, an item with ii 5 ticks the row whose node has "ii" equal to 5.
					node.putClientProperty("HyperElementTable.Select", Boolean.TRUE);
				}
			}
		}
	}
	public void initOITable(String orderNumber,Set<OperatingInstructionsInspectMethodItemVO> items) {
		init(orderNumber);
		Collection<InspectionReportInspectMethodVO> result=InspectionReportInspectMethodActionManager.getInspectMethodCache().values();
		installTableData(result);
		if(items!=null){
			for(OperatingInstructionsInspectMethodItemVO item:items){
				BB2Node node=(BB2Node)finder.findFirst(item.getPk().getIi());
				if(node!=null){
					node.putClientProperty("HyperElementTable.Select", Boolean.TRUE);
				}
			}
		}
	}
	public Set<OperatingInstructionsInspectMethodItemVO> getOIResult(){
		Set<OperatingInstructionsInspectMethodItemVO> result=new HashSet<OperatingInstructionsInspectMethodItemVO>();
		for(Object o:getDataBox().getAllElements()){
			BB2Node node=(BB2Node)o;
			// Rows that are not ticked are skipped, so unticking a preselected row removes it from
			// the result.
			if(!((Boolean)node.getClientProperty("HyperElementTable.Select"))){
				continue;
			}
			OperatingInstructionsInspectMethodItemVO item=new OperatingInstructionsInspectMethodItemVO();
			OperatingInstructionsInspectMethodItemPK itemPk=new OperatingInstructionsInspectMethodItemPK();
			itemPk.setOperatingInstructionsNumber(orderNumber);
			// The ii here is the one beforeRowAdded copied from the row's value object.
			itemPk.setIi((Integer) node.getClientProperty("ii"));
			item.setPk(itemPk);
			result.add(item);
		}
		return result;
	}
	public Set<InspectionReportInspectMethodItemVO> getResult(){
		Set<InspectionReportInspectMethodItemVO> result=new HashSet<InspectionReportInspectMethodItemVO>();
		for(Object o:getDataBox().getAllElements()){
			BB2Node node=(BB2Node)o;
			if(!((Boolean)node.getClientProperty("HyperElementTable.Select"))){
				continue;
			}
			InspectionReportInspectMethodItemVO item=new InspectionReportInspectMethodItemVO();
			InspectionReportInspectMethodItemPK itemPk=new InspectionReportInspectMethodItemPK();
			// Same as getOIResult except that the key holds an inspection report number instead of
			// an operating instructions number.
			itemPk.setInspectionReportNumber(orderNumber);
			itemPk.setIi((Integer) node.getClientProperty("ii"));
			item.setPk(itemPk);			
			result.add(item);
		}
		return result;
	}
	protected void beforeRowAdded(BB2Node node){
		InspectionReportInspectMethodVO item=(InspectionReportInspectMethodVO)node.getUserObject();
		// These two properties feed both the finder's ii lookup and the description column.
		node.putClientProperty("ii", item.getIi());
		node.putClientProperty("description", item.getDescription());
	}
}
