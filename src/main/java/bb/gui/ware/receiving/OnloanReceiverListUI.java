/*
 * Defines an abstract list screen for on-loan receivers by supplying the AbstractListUI base with
 * an action manager, a result value-object class, a localized header title and a column layout.
 * The table from createTable reads each row's cells through "bb2."-prefixed property keys
 * registered for BB2Node elements. Those keys must therefore match the properties held by the
 * nodes the table shows.
 */
package bb.gui.ware.receiving;

import bb.common.OnloanReceiverListResult;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.TimeRenderer;
import bb.gui.swing.renderer.CVAddressWithAllTypeRenderer;
import bb.gui.swing.renderer.ReceiverRenderer;
import bb.gui.swing.renderer.ShipperRenderer;
import bb.gui.ware.WareHouseUtil;

import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class OnloanReceiverListUI extends AbstractListUI
{

	@Override
	protected AbstractActionManager createActionManager()
	{
		return new OnloanReceiverActionManager(this);

	}

	@Override
	protected Class getVOClass()
	{
		return OnloanReceiverListResult.class;
	}

	@Override
	public String getHeaderTitle()
	{
		return WareHouseUtil.getString("OnloanReceiverByReceiverNumberHomeSearchPane.OnloanReceiver");
	}

	@Override
	protected TTable createTable()
	{
		HyperElementTable table = new HyperElementTable();
		// Every column key below is this prefix plus a property name, for example
		// "bb2.receiverNumber" or "bb2.lnShipperNumber".
		String prefix = "bb2.";
		ArrayList<ElementAttribute> att = new ArrayList<twaver.ElementAttribute>();

		att.add(HyperElementTable.createClientProperty(prefix + "receiverNumber", WareHouseUtil.getString("OnloanReceiverListUI.ReceiverNumber"), false, new ReceiverRenderer()));
		att.add(HyperElementTable.createClientProperty(prefix + "lnShipperNumber", WareHouseUtil.getString("OnloanReceiverListUI.OnloanShipperNumber"), false, new ShipperRenderer()));
		att.add(HyperElementTable.createClientProperty(prefix + "custID", WareHouseUtil.getString("OnloanReceiverListUI.CustomerID"), false, new CVAddressWithAllTypeRenderer()));
		att.add(HyperElementTable.createClientProperty(prefix + "receivedBy", WareHouseUtil.getString("OnloanReceiverListUI.ReceivedBy"), false));
		// Unlike the other columns, this renderer is given as a string: the TimeRenderer class
		// name joined to "@false", such as "bb.gui.swing.TimeRenderer@false", not as a renderer
		// instance.
		att.add(HyperElementTable.createClientProperty(prefix + "dateReceived", WareHouseUtil.getString("OnloanReceiverListUI.DateReceived"), false, TimeRenderer.class.getName() + "@" + false));
		att.add(HyperElementTable.createClientProperty(prefix + "project", WareHouseUtil.getString("OnloanReceiverListUI.Project"), false));
		// Comments and notes pass a trailing true where the other columns pass a renderer or
		// nothing.
		att.add(HyperElementTable.createClientProperty(prefix + "comments", WareHouseUtil.getString("OnloanReceiverListUI.Comments"), false, true));
		att.add(HyperElementTable.createClientProperty(prefix + "notes", WareHouseUtil.getString("OnloanReceiverListUI.Notes"), false, true));
		att.add(HyperElementTable.createClientProperty(prefix + "status", WareHouseUtil.getString("OnloanReceiverListUI.Status"), false, new StatusRenderer()));

		// The columns apply to elements of class BB2Node, in the order the attributes were added
		// to the list.
		table.registerElementClassAttributes(BB2Node.class, att);
		// This is called only after every attribute is registered, so it sees the full column set.
		table.initExtendColumn();
		return table;
	}
}
