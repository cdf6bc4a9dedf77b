/*
 * Base for work flow list screens: it supplies the action manager, the value-object class and a
 * table whose columns read work flow fields through client properties. The predefine flag is fixed
 * at construction and read back through isPredefine; the no-argument form sets it false.
 */
package bb.gui.company.workflow;

import bb.common.WorkFlowVO;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.WorkFlowRenderer;

import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

/**
 * 经营分析 - 基础设置 - 工作流 - 列表
 */
public abstract class WorkFlowListUI extends AbstractListUI {

	boolean predefine = false;

	public WorkFlowListUI() {
		this(false);
	}

	public WorkFlowListUI(boolean isPredefine) {
		super(false);
		this.predefine = isPredefine;
	}

	protected AbstractActionManager createActionManager() {
		// The manager receives this list screen as its argument.
		return new WorkFlowActionManager(this);
	}

	protected Class getVOClass() {
		return WorkFlowVO.class;
	}

	protected TTable createTable() {
		HyperElementTable table = new HyperElementTable();
		ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();
		// Each column key joins the inherited prefix with a field name of the work flow record,
		// and the name and date columns get their own renderers.
		att.add(HyperElementTable.createClientProperty(prefix
				+ "workFlowName", CompanySettingsUtil
				.getString("WorkFlowListUI.Name"), false,
				new WorkFlowRenderer()));
		att.add(HyperElementTable.createClientProperty(prefix + "createBy",
				CompanySettingsUtil.getString("WorkFlowListUI.CreateBy")));
		att.add(HyperElementTable.createClientProperty(prefix + "lastBy",
				CompanySettingsUtil.getString("WorkFlowListUI.LastBy")));
		att.add(HyperElementTable.createClientProperty(prefix
				+ "lastChangeDate", CompanySettingsUtil
				.getString("WorkFlowListUI.LastChangeDate"), false,
				new DateRenderer()));
		att.add(HyperElementTable.createClientProperty(prefix
				+ "description", CompanySettingsUtil
				.getString("WorkFlowListUI.Description"), false, true));
		// The attribute list is registered first, and initExtendColumn then runs on the table that
		// now holds those columns.
		table.registerElementClassAttributes(att);
		table.initExtendColumn();
		return table;
	}

	public boolean isPredefine() {
		return predefine;
	}

}
