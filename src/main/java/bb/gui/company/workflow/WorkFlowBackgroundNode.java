/*
 * Resizable node whose selectable flag starts false and changes only through setSelectable.
 */
package bb.gui.company.workflow;

import twaver.ResizableNode;

public class WorkFlowBackgroundNode extends ResizableNode {

	public WorkFlowBackgroundNode() {
		init();
	}

	boolean selectable = false;

	private void init() {

	}

	public boolean isSelectable() {
		return selectable;
	}

	public void setSelectable(boolean selectable) {
		this.selectable = selectable;
	}

}
