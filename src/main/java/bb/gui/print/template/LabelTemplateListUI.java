/*
 * Paged list of label templates. The table shows id, name, label type, active flag, width, height
 * and comments, taken from each LabelTemplateVO's bb2.* client properties. The base list class
 * fills it page by page through getTotalCount and queryFromServer. Row actions are delegated to a
 * LabelTemplateActionManager bound to this list.
 */
package bb.gui.print.template;

import bb.common.LabelTemplateVO;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.BooleanRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.ware.WareHouseUtil;

import java.util.ArrayList;
import java.util.Collection;

import twaver.ElementAttribute;
import twaver.table.TTable;

public class LabelTemplateListUI extends AbstractListUI
{
	public LabelTemplateListUI()
	{
		super(false);
	}

	protected AbstractActionManager createActionManager()
	{
		return new LabelTemplateActionManager(this);
	}

	protected Class getVOClass()
	{
		return LabelTemplateVO.class;
	}

	public String getHeaderTitle()
	{
		return WareHouseUtil.getString("LabelTemplateListUI.Title");
	}

	protected TTable createTable()
	{
		HyperElementTable table = new HyperElementTable();
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		// The ID column uses LabelTemplateRenderer, so an action on an id opens that template's
		// detail tab.
		attributes.add(HyperElementTable.createClientProperty("bb2.ii", WareHouseUtil.getString("LabelTemplateListUI.ID"), false, new LabelTemplateRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.name", WareHouseUtil.getString("LabelTemplateListUI.Name")));
		attributes.add(HyperElementTable.createClientProperty("bb2.labelType", WareHouseUtil.getString("LabelTemplateListUI.LabelType")));
		// Active is drawn by BooleanRenderer instead of as raw text.
		attributes.add(HyperElementTable.createClientProperty("bb2.active", WareHouseUtil.getString("LabelTemplateListUI.Active"), false, new BooleanRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.width", WareHouseUtil.getString("LabelTemplateListUI.Width"), false));
		attributes.add(HyperElementTable.createClientProperty("bb2.height", WareHouseUtil.getString("LabelTemplateListUI.Height"), false));
		// Comments is the only column registered with the extra true flag.
		attributes.add(HyperElementTable.createClientProperty("bb2.comments", WareHouseUtil.getString("LabelTemplateListUI.Comments"), false, true));
		table.registerElementClassAttributes(attributes);
		table.initExtendColumn();
		return table;
	}

	/**
	 * The total count comes from a separate server call and is used together with the page
	 * queries.
	 */
	public int getTotalCount() throws ServerActionException
	{
		return WarehouseServerActionManager.getInstance().getAllLabelTemplateCount();
	}

	/**
	 * Both paging arguments are passed straight to the server, which returns only that slice of
	 * templates.
	 */
	public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException
	{
		return WarehouseServerActionManager.getInstance().findAllLabelTemplate(firstIndex, maxLength);
	}
}
