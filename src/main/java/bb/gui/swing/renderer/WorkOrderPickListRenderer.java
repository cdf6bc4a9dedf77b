package bb.gui.swing.renderer;

import bb.gui.swing.CenteredRenderer;

/**
 * Shows the pick-list link text of a work order item, as WorkOrderPickListEditor shows its button.
 */
public class WorkOrderPickListRenderer extends CenteredRenderer {

	protected String getDisplayText(Object value) {
		return bb.gui.wo.WorkOrderUtil.getString("WorkOrderItemsTable.PickListBlue");
	}
}
