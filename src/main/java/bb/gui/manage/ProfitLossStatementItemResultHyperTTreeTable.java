/*
 * Tree table whose rows are ProfitLossStatementItemResultNode elements, each named by its account
 * number. setVO reads an item list from a result by property name and adds a node per item. It
 * then links each item that is not level "1" under the node named by its up-level account number.
 * addSingleElement appends a total row. The visible filters can hide all-zero rows, or rows deeper
 * than level 1.
 */
package bb.gui.manage;

import bb.common.ProfitLossStatementItemResult;
import bb.common.ProfitLossStatementResult;
import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.base.ReflectUtil;
import bb.gui.swing.HyperTTreeTable;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import twaver.Element;
import twaver.TDataBox;
import twaver.VisibleFilter;
import twaver.table.TTable;
import twaver.table.TTableRowFilter;

/**
 * 
 * 一个TreeTable显示一个树，行级别决定父子关系
 * 
 */
public class ProfitLossStatementItemResultHyperTTreeTable extends HyperTTreeTable{

	public ProfitLossStatementItemResultHyperTTreeTable(TDataBox box) {
		super(box);
		// Registers the node class's XML resource, then makes that class the element class, before
		// the first column is renamed and extra columns are set up.
		registerElementClassXML(ProfitLossStatementItemResultNode.class, "/bb/gui/conf/resource/ProfitLossStatementItemResultNode.xml");
		setElementClass(ProfitLossStatementItemResultNode.class);
		getColumnByIndex(0).setDisplayName(ManagementUtil.getString("ProfitLossStatementItemResultHyperTTreeTable.Account"));
		initExtendColumn();
	}
	
	TTableRowFilter treeTableInactiveFilter = new TTableRowFilter(){

		public boolean isVisible(TTable table, Vector rowData) {
			ProfitLossStatementItemResultNode element = (ProfitLossStatementItemResultNode)getElementByRowData(rowData);
			String description = element.getDescription();
			String priorPer = element.getPriorPeriod();
			String currentPer = element.getCurrentPeriod();
			String salesPer = element.getSalesPercent();
			String changePer = element.getChangePercent();
			if (ClientUtil.isNullObject(new Object[]{description, priorPer, currentPer, salesPer, changePer})) {
				return true;
			}
			String zero = "0.00";
			if (priorPer.startsWith(zero) && currentPer.startsWith(zero) && salesPer.startsWith(zero) && changePer.startsWith(zero)) {
				return false;
			} else {
				return true;
			}
		}
	};
	
	/**
	 * Hides a row only when all four formatted numbers start with "0.00". If any of the five
	 * values is null, the row stays visible. For example, "0.00", "0.00", "0.00", "0.00" is
	 * hidden; "12.50", "0.00", "0.00", "0.00" is shown; and "-0.00" doesn't match the prefix, so
	 * it is shown.
	 */
	VisibleFilter filter = new VisibleFilter(){

		public boolean isVisible(Element e) {
			ProfitLossStatementItemResultNode element = (ProfitLossStatementItemResultNode)e;
			String description = element.getDescription();
			String priorPer = element.getPriorPeriod();
			String currentPer = element.getCurrentPeriod();
			String salesPer = element.getSalesPercent();
			String changePer = element.getChangePercent();
			if (ClientUtil.isNullObject(new Object[]{description, priorPer, currentPer, salesPer, changePer})) {
				return true;
			}
			String zero = "0.00";
			if (priorPer.startsWith(zero) && currentPer.startsWith(zero) && salesPer.startsWith(zero) && changePer.startsWith(zero)) {
				return false;
			} else {
				return true;
			}
		}};
	
		
	/**
	 * Keeps rows with an empty level or a level of 1 or less: "1" is shown and "2" is hidden. The
	 * level is parsed as a byte, so a non-numeric level or one above 127 throws
	 * NumberFormatException.
	 */
	VisibleFilter expenseFilter = new VisibleFilter(){

		public boolean isVisible(Element e) {
			ProfitLossStatementItemResult result = ((ProfitLossStatementItemResultNode)e).getVo();
			String level = result.getLevel();
			if (ClientUtil.stringIsEmpty(level)) {
				return true;
			}
			if (Byte.valueOf(level).byteValue() > 1) {
				return false;
			} else {
				return true;
			}
		}};
	
	/**
	 * Takes two passes because every node must already be in the box before setParent can find it
	 * by name. Level "1" items stay roots, and an item whose up-level account is not in this list
	 * also stays at the top.
	 */
	public void setVO(ProfitLossStatementResult result,String field) {
		List list = null;
		try {
			list = (List)ReflectUtil.getObjectBeanValue(result, field);
		} catch (Exception e) {
			ClientUtil.showException(e);
		}
		if (list == null) {
			return;
		}
		
		//add the elements
		for (Iterator it = list.iterator(); it.hasNext();) {
			ProfitLossStatementItemResult vo = (ProfitLossStatementItemResult) it.next();
			box.addElement(new ProfitLossStatementItemResultNode(vo));
		}
		//set parent
		for (Iterator it = list.iterator(); it.hasNext();) {
			ProfitLossStatementItemResult vo = (ProfitLossStatementItemResult) it.next();
			if (!"1".equals(vo.getLevel())) {
				if(box.contains(box.getElementByName(vo.getUpLevelAccountNumber()))){
					box.getElementByName(vo.getAccountNumber()).setParent(box.getElementByName(vo.getUpLevelAccountNumber()));
				}
			}
		}
		// Rebuilds the table rows from the box after parenting, then expands every branch.
		installTableData(null);
		getTree().expandAll();
	}
	
	public void setFirstColumnName(String name){
		getColumnByName("table.column.tree").setDisplayName(name);
	}
	
	/**
	 * A null total becomes an empty item. The item's account number is overwritten with the
	 * display label, so the label becomes both the first-column text and the node name. This
	 * changes the caller's object.
	 */
	public void addSingleElement(ProfitLossStatementItemResult e,String accountName){
		if(e==null){
			e=new ProfitLossStatementItemResult();
		}
		e.setAccountNumber(accountName);
		ProfitLossStatementItemResultNode node = new ProfitLossStatementItemResultNode(e);
		node.putClientProperty("element.tree.icon", IconStore.TOTAL_ICON);
		box.addElement(
				node
		);
		getTree().expandAll();
		// Total-only panes have an empty box name, so their root is hidden and only the total row
		// shows.
		if (ClientUtil.stringIsEmpty(box.getName())) {
			getTree().setRootVisible(false);
		}
		installTableData(null);
	}
	
	/**
	 * true attaches the all-zero filter to this table and false removes it. expandTwo and
	 * expandAll act on getTree() instead.
	 */
	public void addTreeTableInactiveFilter(boolean add) {
		if(add){
			this.addVisibleFilter(filter);
		}else{
			this.removeVisibleFilter(filter);
		}
	}
	
	/**
	 * Shows only level-1 rows by adding the level filter to the tree.
	 */
	public void expandTwo(){
		getTree().addVisibleFilter(expenseFilter);
	}
	
	public void expandAll(){
		getTree().removeVisibleFilter(expenseFilter);
		getTree().expandAll();
	}
	
}
