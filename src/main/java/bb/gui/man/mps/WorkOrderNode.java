/*
 * Creates a resizable diagram node for work orders. The constructor first applies fixed label,
 * drawing-outline and layer settings, then sets the requested width and height, and the node joins
 * the shared work order layer from ScheduleNetwork.
 */
package bb.gui.man.mps;

import java.awt.Color;

import twaver.ResizableNode;

public class WorkOrderNode extends ResizableNode {
    public WorkOrderNode(int width, int height) {
        super();
        init();
        setSize(width, height);
    }

    private void init() {
        setImage("-");
        putLabelColor(Color.black);
        putLabelHighlightable(false);
        putLabelPosition(1);
        setLayerID(ScheduleNetwork.workOrderLayer.getID());
        putCustomDraw(false);
        putCustomDrawFill(false);
        putCustomDrawOutline(true);
    }

}
