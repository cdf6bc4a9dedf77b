package bb.gui.man.mps;

import java.awt.Color;

import twaver.ResizableNode;

/**
 * Background shown over the band of work center bars that a dragged sequence node is held in
 * while the lock is on; reset hides it again.
 */
public class SeqsMoveAreaNode extends ResizableNode {

	private static final Color AREA_COLOR = new Color(255, 255, 153);

	public SeqsMoveAreaNode() {
		super();
		putBodyColor(AREA_COLOR);
		reset();
	}

	/**
	 * Hides the area and shrinks it to nothing.
	 */
	public void reset() {
		setVisible(false);
		setWidthSize(0);
		setHeightSize(0);
	}
}
