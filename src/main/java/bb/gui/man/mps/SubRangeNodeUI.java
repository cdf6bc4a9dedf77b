/*
 * Paints a SubRangeNode by drawing the normal resizable body first and then a filled rectangle in
 * the node's sub-range colour. Before drawing, it clips the node's stored end to the current
 * bounds, or rederives it from the percent, and writes the result back through subRange. The
 * horizontal type spans the full width and measures along y. The vertical type spans the full
 * height and measures along x. Any other type draws a band across the middle half of the height.
 */
package bb.gui.man.mps;

import java.awt.Graphics2D;
import java.awt.Rectangle;

import twaver.ResizableNode;
import twaver.network.TNetwork;
import twaver.network.ui.ResizableNodeUI;

public class SubRangeNodeUI extends ResizableNodeUI {

	private SubRangeNode node = null;

	public SubRangeNodeUI(TNetwork network, ResizableNode node) {
		super(network, node);
		// The cast requires the element to be a SubRangeNode; any other node type fails here.
		this.node = (SubRangeNode) node;
	}

	@Override
	public void paintBody(Graphics2D g2d) {
		super.paintBody(g2d);
		Rectangle bounds = element.getBounds();
		Rectangle rect = new Rectangle();
		if (node.getSubRangeType() == SubRangeNode.SUB_RANGE_TYPE_HORIZONAL) {
			// Writing the clipped end back calls subRange, which fires a property change from
			// inside painting.
			if (node.getSubRangeEnd() > bounds.height) {
				node.subRange(node.getSubRangeStrart(), bounds.height);
			}
			// Percent mode overrides the stored end from the current height on each paint; for
			// example height 50 and 40% gives end 20, and start is kept unless it exceeds 20.
			if (node.getSubRangePercent() > 0D) {
				node.subRange(node.getSubRangeStrart(), (int) (bounds.height * node
						.getSubRangePercent() / 100));
			}
			rect.y = bounds.y + node.getSubRangeStrart();
			rect.x = bounds.x;
			rect.width = bounds.width;
			rect.height = node.getSubRangeEnd() - node.getSubRangeStrart();

		} else if (node.getSubRangeType() == SubRangeNode.SUB_RANGE_TYPE_VERTICAL) {
			if (node.getSubRangeEnd() > bounds.width) {
				node.subRange(node.getSubRangeStrart(), bounds.width);
			}
			if (node.getSubRangePercent() > 0D) {
				node.subRange(node.getSubRangeStrart(), (int) (bounds.width * node
						.getSubRangePercent() / 100));
			}
			rect.x = bounds.x + node.getSubRangeStrart();
			rect.y = bounds.y;
			rect.width = node.getSubRangeEnd() - node.getSubRangeStrart();
			rect.height = bounds.height;
		} else {
			if (node.getSubRangeEnd() > bounds.width) {
				node.subRange(node.getSubRangeStrart(), bounds.width);
			}
			if (node.getSubRangePercent() > 0D) {
				node.subRange(node.getSubRangeStrart(), (int) (bounds.width * node
						.getSubRangePercent() / 100));
			}
			// In this mode the band always starts at the left edge; the stored start only shortens
			// its width.
			rect.x = bounds.x;
			// Integer division keeps the band centred; for height 10 the offset is 2 and the band
			// height is 10 - 2*2 = 6.
			rect.y = bounds.y + bounds.height / 4;
			rect.height = bounds.height - bounds.height / 4 * 2;
			rect.width = node.getSubRangeEnd() - node.getSubRangeStrart();
		}
		setBodyPaint(g2d, node.getSubRangeColor());
		g2d.fillRect(rect.x, rect.y, rect.width, rect.height);
	}
}
