/*
 * A text element that labels a work-order item. It is named "order.item" from its load result and
 * carries an alignment flag and a work-order index for callers. copy passes the load result and
 * the index on to the new element.
 */
package bb.gui.man.mps;

import bb.common.WorkOrderItemWCLoadResult;
import bb.gui.manage.ManagementUtil;

import twaver.Element;
import twaver.Text;

public class WorkOrderItemLabelNode extends Text {
	private WorkOrderItemWCLoadResult vo = null;
	private boolean isLeft = true;
	private int workOrderIndex = 0;

	public WorkOrderItemLabelNode(int workOrderIndex) {
		super();
		setToolTipText(ManagementUtil
				.getString("WorkCenterTitleNode.DoubleClick"));
		this.workOrderIndex = workOrderIndex;
	}

	public WorkOrderItemLabelNode() {
		super();
		setToolTipText(ManagementUtil
				.getString("WorkCenterTitleNode.DoubleClick"));
	}

	public void setWorkOrderItemWCLoadResult(WorkOrderItemWCLoadResult vo) {
		this.vo = vo;
		// The vo must be non-null with a key; for example, order 1001 item 3 gives the name
		// "1001.3".
		setName(vo.getPk().getWorkOrderNumber() + "." + vo.getPk().getWorkOrderItemNumber());
	}

	public WorkOrderItemWCLoadResult getWorkOrderItemWCLoadResult() {
		return vo;
	}

	public void setAlignmentLeft(boolean isLeft) {
		this.isLeft = isLeft;
	}

	public boolean isAlignmentLeft() {
		return isLeft;
	}

	public int getWorkOrderIndex() {
		return workOrderIndex;
	}

	public void setWorkOrderIndex(int workOrderIndex) {
		this.workOrderIndex = workOrderIndex;
	}
	
	@Override
	public Element copy() {
		// The cast relies on super.copy returning a WorkOrderItemLabelNode.
		WorkOrderItemLabelNode node = (WorkOrderItemLabelNode) super.copy();
		
		// The copy shares the same load result object with this node.
		node.vo = vo;
		node.workOrderIndex = workOrderIndex;
		
		return node;
	}
}
