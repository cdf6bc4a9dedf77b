/*
 * List view of master work order items in a HyperElementTable whose columns read "bb2."-prefixed
 * client properties of BB2Node elements. It queries no rows itself: the total count is zero and
 * queryFromServer returns null. The Detail column's renderer fetches the clicked item from the
 * work-order server and opens it in a MasterWorkOrderUI.
 */
package bb.gui.wo.workorder;

import bb.common.WorkOrderItemInfoResult;
import bb.common.WorkOrderItemPK;
import bb.common.WorkOrderItemVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.renderer.CustomRenderer;
import bb.gui.swing.renderer.PartRenderer;
import bb.gui.swing.renderer.WORenderer;
import bb.gui.wo.WorkOrderUtil;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Collection;

import twaver.ElementAttribute;
import twaver.table.TTable;

public class MasterWorkOrderItemListUI extends AbstractListUI {

	public MasterWorkOrderItemListUI() {
		super(false);
	}

	@Override
	public int getTotalCount() throws ServerActionException {
		return 0;
	}

	@Override
	protected Class getVOClass() {
		return WorkOrderItemInfoResult.class;
	}

	@Override
	public Collection queryFromServer(int firstIndex, int maxLength)
			throws ServerActionException {
		return null;
	}

	@Override
	protected TTable createTable() {
		HyperElementTable table = new HyperElementTable();

		ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();
		// Every column key starts with this prefix, matching the property names the elements
		// carry.
		String prefix = "bb2.";
		att.add(HyperElementTable.createClientProperty(prefix
				+ "workOrderNumber", WorkOrderUtil
				.getString("MasterWorkOrderItemListUI.WONumber"), false, new WORenderer()));
		att.add(HyperElementTable.createClientProperty(prefix
				+ "workOrderItemNumber", WorkOrderUtil
				.getString("MasterWorkOrderItemListUI.WOItemNumber"), false, new CenteredRenderer()));
		// The pieces join into
		// "bb2.Object:bb.common.PartPK(java.lang.String,java.lang.String):partNumber+partType";
		// HyperElementTable interprets this key format, and PartRenderer draws the column.
		att
				.add(HyperElementTable
						.createClientProperty(
								prefix
										+ "Object:"
										+ "bb.common.PartPK"
										+ "("
										+ "java.lang.String"
										+ ","
										+ "java.lang.String"
										+ "):"
										+ "partNumber"
										+ "+"
										+ "partType",
								WorkOrderUtil
										.getString("MasterWorkOrderItemListUI.PartNumber"), false, new PartRenderer()));
		att.add(HyperElementTable.createClientProperty(prefix
				+ "quantity", WorkOrderUtil
				.getString("MasterWorkOrderItemListUI.Quantity"), false, new NumberRenderer()));
		att.add(HyperElementTable.createClientProperty(prefix
				+ "quantityAsm", WorkOrderUtil
				.getString("MasterWorkOrderItemListUI.QuantityAsm"), false, new NumberRenderer()));
		att.add(HyperElementTable.createClientProperty(prefix
				+ "relatedDoc", WorkOrderUtil
				.getString("MasterWorkOrderItemListUI.RelatedDoc"), false));
		att.add(HyperElementTable.createClientProperty(prefix
				+ "description", WorkOrderUtil
				.getString("MasterWorkOrderItemListUI.Description"), false, true));
		// The key is "bb2.text:" plus the same localized label used as the header;
		// MasterWORenderer draws this column and handles its clicks.
		att.add(HyperElementTable.createClientProperty(prefix
				+ "text:" + WorkOrderUtil.getString("MasterWorkOrderItemListUI.Detail"), WorkOrderUtil
				.getString("MasterWorkOrderItemListUI.Detail"), false, new MasterWORenderer(), false, true));

		// Columns are registered for BB2Node only, and initExtendColumn runs after registration so
		// it sees the full column list.
		table.registerElementClassAttributes(BB2Node.class, att);
		table.initExtendColumn();
		return table;
	}

	public static class MasterWORenderer extends CenteredHyperRenderer
			implements CustomRenderer {

		/**
		 * value must be a WorkOrderItemInfoResult; its order number and item number form the key
		 * for the fetch. If the fetch fails, the error is shown and the view still opens with the
		 * empty VO created beforehand.
		 */
		public void actionPerformed(Component parent, Object value) {
			WorkOrderItemInfoResult result = (WorkOrderItemInfoResult) value;
			WorkOrderItemVO vo = new WorkOrderItemVO();
			try {
				vo = WorkOrderServerActionManager
						.getInstance()
						.getWorkOrderItemById(
								new WorkOrderItemPK(result.getWorkOrderNumber(),
										result.getWorkOrderItemNumber()));
			} catch (ServerActionException e) {
				ClientUtil.showException(e);
			}
			MasterWorkOrderUI ui = new MasterWorkOrderUI();
			ui.setVO(vo);
			ui.setVisible();
		}
	}

}
