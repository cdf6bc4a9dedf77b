/*
 * Defines the table for lists of EmployeePutGoodListResult rows. getVOClass names that row type,
 * and createTable builds a HyperElementTable with seven columns: employee, job and goods each as
 * an id and a name, then the put date. The class is abstract, so a subclass completes the list
 * screen.
 */
package bb.gui.hr.custom;

import bb.common.EmployeePutGoodListResult;
import bb.gui.base.AbstractListUI;
import bb.gui.hr.HumanResourceUtil;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;

import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class EmployeePutGoodListResultListUI extends  AbstractListUI{

	@Override
	protected Class getVOClass() {
		return EmployeePutGoodListResult.class;
	}

	@Override
	protected TTable createTable() {
		HyperElementTable table = new HyperElementTable();
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		String prefix = "bb2.";
		// Header texts reuse resource keys of other screens (CustomGoodsRecordListUI,
		// CustomEmployeeListUI, CustomJobCategoryGoodsTable), so editing those entries changes
		// these headers too.
		attributes.add(HyperElementTable.createClientProperty(prefix + "employeeId",HumanResourceUtil.getString("CustomGoodsRecordListUI.EmployeeId"),false));
		// Each name column follows its id column, for example "bb2.employeeId" then
		// "bb2.employeeName", and only the name columns pass the extra true flag.
		attributes.add(HyperElementTable.createClientProperty(prefix + "employeeName",HumanResourceUtil.getString("CustomEmployeeListUI.Name"),false,true));
		attributes.add(HyperElementTable.createClientProperty(prefix + "jobId",HumanResourceUtil.getString("CustomJobCategoryGoodsTable.JobId"),false));
		attributes.add(HyperElementTable.createClientProperty(prefix + "jobName",HumanResourceUtil.getString("EmployeePutGoodListResultListUI.JobName"),false,true));
		attributes.add(HyperElementTable.createClientProperty(prefix + "goodsId",HumanResourceUtil.getString("CustomGoodsRecordListUI.GoodsId"),false));
		attributes.add(HyperElementTable.createClientProperty(prefix + "goodsName",HumanResourceUtil.getString("EmployeePutGoodListResultListUI.GoodsName"),false,true));
		// putDate is the only column given a renderer, DateRenderer.
		attributes.add(HyperElementTable.createClientProperty(prefix + "putDate",HumanResourceUtil.getString("CustomGoodsRecordListUI.PutDate"),false,new DateRenderer()));
		table.registerElementClassAttributes(attributes);
		table.initExtendColumn();
		return table;
	}
	

}
