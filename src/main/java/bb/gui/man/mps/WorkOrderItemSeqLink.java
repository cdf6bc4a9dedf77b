/*
 * Directed link between two sequence nodes, drawn as a 2-pixel black orthogonal line with an arrow
 * at the target end. It sits on the network's sequence-link layer and is hidden until something
 * makes it visible.
 */
package bb.gui.man.mps;

import java.awt.Color;

import twaver.Link;
import twaver.base.OrthogonalLinkDirectionType;

/**
 * Link for sequence
 * 
 */
@SuppressWarnings("serial")
public class WorkOrderItemSeqLink extends Link {

	public WorkOrderItemSeqLink(WorkOrderItemSeqNode from,
			WorkOrderItemSeqNode to) {
		super(from, to);
		this.init();
	}

	private void init() {
		this.putLinkColor(Color.black);
		this.putLinkOutlineWidth(0);
		this.putLinkWidth(2);
		this.setLinkType(1);
		this.putLinkOrthogonalDirection(OrthogonalLinkDirectionType.Y_TO_X);
		this.putLinkToPosition(1);
		this.putLinkToArrow(true);
		this.putLinkToArrowStyle(10);
		this.putLinkToArrowColor(this.getLinkColor());
		this.putLinkToArrowOutlineColor(this.getLinkColor());
		this.putBorderVisible(true);
		this.setVisible(false);
		this.setLayerID(ScheduleNetwork.workOrderItemSeqLinkLayer.getID());
	}
}
