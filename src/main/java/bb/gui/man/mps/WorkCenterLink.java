/*
 * A thin dark-green link between two nodes, with an arrow style set at its target end and no
 * outline, antialiasing or border.
 */
package bb.gui.man.mps;

import java.awt.Color;

import twaver.Link;
import twaver.Node;

public class WorkCenterLink extends Link {

	public WorkCenterLink(Node from, Node to) {
		super(from, to);
		putLinkWidth(1);
		putLinkOutlineWidth(0);
		putLinkColor(Color.green.darker());
		putLinkToArrowStyle(1);
		putLinkAntialias(false);
		putBorderVisible(false);
	}
}
