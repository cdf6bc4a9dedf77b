/*
 * Abstract paged list screen for RRMA summary rows. It removes the add and edit buttons from the
 * inherited operation pane and declares RRMAListResult as the row type. Row actions go to
 * RRMAActionManager, and the table has nine columns, each keyed on a row property under the "bb2."
 * prefix. Subclasses supply the server queries, counts and titles, so the RRMA search panes here
 * all share these columns and actions.
 */
package bb.gui.sales.rrma;

import bb.common.RRMAListResult;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.ListOperationPane;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.renderer.CVAddressRenderer;
import bb.gui.swing.renderer.InvoiceRenderer;
import bb.gui.swing.renderer.RRMARenderer;
import bb.gui.swing.renderer.SORenderer;

import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class RRMAListUI extends AbstractListUI {
	public RRMAListUI() {
		// The list is view-only: the base-class operation pane loses its add and edit buttons, so
		// neither button is shown on any subclass.
		ListOperationPane operationpane = getOperationPane();
		operationpane.remove(operationpane.getAddButton());
		operationpane.remove(operationpane.getEditButton());
	}

	/**
	 * Rows are RRMAListResult instances, and each column key below names a property read from
	 * these rows.
	 */
	protected Class getVOClass() {
		return RRMAListResult.class;
	}
        @Override
	protected AbstractActionManager createActionManager() {
		return new RRMAActionManager(this);
	}

        @Override
	protected TTable createTable() {
		HyperElementTable table = new HyperElementTable();

		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		ElementAttribute elementAttribute;

		// Every column key is this prefix plus a property name, for example "bb2.rrmaNumber".
		// Changing the prefix changes all nine keys at once.
		String prefix = "bb2.";
		elementAttribute = HyperElementTable.createClientProperty(prefix
				+ "rrmaNumber",
				SalesUtil.getString("CRTVListUI.CrtvNumber"), false,
				new RRMARenderer());
		attributes.add(elementAttribute);

		elementAttribute = HyperElementTable.createClientProperty(
				prefix + "rrmaDate",
				SalesUtil.getString("CRTVListUI.CrtvDate"), false,
				new DateRenderer());
		attributes.add(elementAttribute);

		elementAttribute = HyperElementTable.createClientProperty(prefix
				+ "changeOrder",
				SalesUtil.getString("ReturnMaterialAuthorizationInfoVO.CO"),
				false, new CenteredRenderer());
		attributes.add(elementAttribute);

		elementAttribute = HyperElementTable.createClientProperty(prefix
				+ "customerId",
				SalesUtil.getString("ReturnMaterialAuthorizationInfoVO.Customer"),
				false, new CVAddressRenderer());
		attributes.add(elementAttribute);

		elementAttribute = HyperElementTable.createClientProperty(prefix
				+ "invoiceNumber",
				SalesUtil.getString("ReturnMaterialAuthorizationInfoVO.Invoice"),
				false, new InvoiceRenderer());
		attributes.add(elementAttribute);

		elementAttribute = HyperElementTable.createClientProperty(prefix
				+ "salesOrderNumber",
				SalesUtil.getString("ReturnMaterialAuthorizationInfoVO.SO"),
				false, new SORenderer());
		attributes.add(elementAttribute);

		// The comments column uses the two-argument overload, so it has no custom renderer. It is
		// also the only column marked to take extra width.
		elementAttribute = HyperElementTable.createClientProperty(prefix
				+ "comments",
				SalesUtil.getString("ReturnMaterialAuthorizationInfoVO.RMAComments"));
		elementAttribute.setExtraWidthAssignable(true);
		attributes.add(elementAttribute);

		elementAttribute = HyperElementTable.createClientProperty(prefix
				+ "salesman",
				SalesUtil.getString("ReturnMaterialAuthorizationInfoVO.Salesman"),
				false, new CenteredRenderer());
		attributes.add(elementAttribute);

		elementAttribute = HyperElementTable.createClientProperty(
				prefix + "status",
				SalesUtil.getString("ReturnMaterialAuthorizationInfoVO.Status"),
				false, new StatusRenderer());
		attributes.add(elementAttribute);

		// The nine attributes are registered in the order they were added, and only then is
		// initExtendColumn called on the finished set.
		table.registerElementClassAttributes(attributes);
		table.initExtendColumn();
		return table;
	}
}
