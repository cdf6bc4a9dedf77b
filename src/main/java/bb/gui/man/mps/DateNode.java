/*
 * Resizable twaver node with a "-" image and a black, non-highlightable label, drawn as an outline
 * only. The no-argument form sizes it 10 by 10.
 */
package bb.gui.man.mps;

import java.awt.Color;

import twaver.ResizableNode;

public class DateNode extends ResizableNode
{
	public DateNode()
	{
		this(10,10);
	}
	
	public DateNode(int width,int height)
	{
		init();
		setSize(width,height);
	}
	
	private void init()
	{
		setImage("-");
		putLabelColor(Color.black);
		putLabelHighlightable(false);
		putLabelPosition(1);
		
		putCustomDraw(false);
		putCustomDrawFill(false);
		putCustomDrawOutline(true);
	}	
}
