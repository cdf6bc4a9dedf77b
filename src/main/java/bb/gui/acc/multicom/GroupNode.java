/*
 * A resizable custom-drawn node of 30 by 30 with a flat light-gray fill and no border, using the
 * group name as both ID and label.
 */
package bb.gui.acc.multicom;

import java.awt.Color;

import twaver.ResizableNode;

public class GroupNode extends ResizableNode
{
	public GroupNode(String groupName)
	{
		super(groupName);
		setName(groupName);
		init();
	}

	private void init()
	{
		putCustomDraw(true);
		setSize(30, 30);
		putCustomDrawShapeFactory(4);
		putCustomDrawGradient(false);
		putCustomDrawFillColor(Color.lightGray);
		putBorderVisible(false);
	}
}
