/*
 * Abstract paged list of RRMA line-item rows, typed as RRMAItemListResult. Like the summary list
 * it removes the add and edit buttons. Its action manager has no add screen and finds a row's
 * detail by loading the parent RRMA from the row's RRMA number. The table shows ten item columns,
 * and subclasses supply the queries and header title.
 */
package bb.gui.sales.rrma;

import bb.common.RRMAItemListResult;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.ClientUI;
import bb.gui.base.ListOperationPane;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.PriceControlledDecimalRenderer;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.renderer.BB2PartRenderer;
import bb.gui.swing.renderer.CVAddressRenderer;
import bb.gui.swing.renderer.RRMARenderer;

import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class RrmaItemListUI extends AbstractListUI {

	public RrmaItemListUI() {
		ListOperationPane operationPane = getOperationPane();
		operationPane.remove(operationPane.getAddButton());
		operationPane.remove(operationPane.getEditButton());
		
	}

	/**
	 * The manager built here opens the parent RRMA detail for an item row.
	 */
	protected AbstractActionManager createActionManager() {

		// getAddUI returns null, in line with the removed add button. getDetailUI casts the row to
		// RRMAItemListResult and passes only its RRMA number to the static
		// RRMAActionManager.getRRMADetailUI.
		return new AbstractActionManager(this) {

			protected ClientUI getAddUI() {
				return null;
			}

			protected ClientUI getDetailUI(Object vo)
					throws ServerActionException {
				return RRMAActionManager.getRRMADetailUI(((RRMAItemListResult) vo).getRrmaNumber());
			}

		};
	}

	protected Class getVOClass() {
		return RRMAItemListResult.class;
	}

	protected TTable createTable() {
		HyperElementTable table = new HyperElementTable();
		ArrayList<ElementAttribute> atts = new ArrayList<ElementAttribute>();
		ElementAttribute element;

		// Column keys are prefix plus a property name. Here prefix is an inherited field, unlike
		// the local "bb2." string in RRMAListUI.
		element = HyperElementTable.createClientProperty(prefix + "rrmaNumber",
				SalesUtil.getString("CRTVListUI.CrtvNumber"), false,
				new RRMARenderer());
		atts.add(element);

		element = HyperElementTable.createClientProperty(prefix
				+ "rrmaItemNumber", SalesUtil.getString("CrtvItemListUI.CRTVItem"), false,
				new CenteredRenderer());
		atts.add(element);
		
		element = HyperElementTable.createClientProperty(prefix + "rrmaDate",
				SalesUtil.getString("CRTVListUI.CrtvDate"), false,
				new DateRenderer());
		atts.add(element);
		
		// Unlike the other keys, this one embeds a class name and two field names joined by "+",
		// and BB2PartRenderer draws the column.
		element = HyperElementTable.createClientProperty(
				prefix + "Object:bb.common.BB2Part:partPk+partFrom",
				SalesUtil.getString("ReturnMaterialAuthorizationItemInfoVO.Part"), false,
				new BB2PartRenderer());
		atts.add(element);

		// Description is the only column here marked to take extra width, and it uses the default
		// renderer.
		element = HyperElementTable.createClientProperty(prefix + "itemDescription",
				SalesUtil.getString("ReturnMaterialAuthorizationItemInfoVO.Description"),
				false);
		element.setExtraWidthAssignable(true);
		atts.add(element);
		
		element = HyperElementTable.createClientProperty(prefix + "orderedQty",
				SalesUtil.getString("ReturnMaterialAuthorizationItemInfoVO.Qty"), false,
				new RightRenderer());
		atts.add(element);
		
		element = HyperElementTable.createClientProperty(prefix + "costPerUnit",
				SalesUtil.getString("ReturnMaterialAuthorizationItemInfoVO.Cost"), false,
				new PriceControlledDecimalRenderer());
		atts.add(element);
		
		// Discount uses the default renderer, unlike quantity (RightRenderer) and cost
		// (PriceControlledDecimalRenderer).
		element = HyperElementTable.createClientProperty(prefix + "discount",
				SalesUtil.getString("ReturnMaterialAuthorizationItemInfoVO.disc"), false);
		atts.add(element);
		
		element = HyperElementTable.createClientProperty(prefix + "customerId",
				SalesUtil.getString("SalesOrderListResult.Customer"), false,
				new CVAddressRenderer());
		atts.add(element);
		element = HyperElementTable.createClientProperty(prefix + "status",
				SalesUtil.getString("ReturnMaterialAuthorizationItemInfoVO.Status"), false,
				new StatusRenderer());
		atts.add(element);
		
		table.registerElementClassAttributes(atts);
		table.initExtendColumn();

		return table;
	}

}
