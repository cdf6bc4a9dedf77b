/*
 * Resizable node on the now-line layer that holds a single long time value set and read by
 * callers. Its drawing setup matches DateNode: a "-" image, a black non-highlightable label, and
 * an outline only.
 */
package bb.gui.man.mps;

import java.awt.Color;

import twaver.ResizableNode;

public class NowLineNode extends ResizableNode
{
	//目前时刻
	private long nowTime=0;
	
	/**
	 * constructor.
	 */
	public NowLineNode(int width, int height)
	{
		init();
		setSize(width,height);
	}

	/**
	 * Initialization used by the constructor.
	 */
	private void init()
	{
		setImage("-");
		putLabelColor(Color.black);
		putLabelHighlightable(false);
		putLabelPosition(1);
		
		setLayerID(ScheduleNetwork.nowLineLayer.getID());
		
		putCustomDraw(false);
		putCustomDrawFill(false);
		putCustomDrawOutline(true);
	}

	public long getNowTime()
	{
		return nowTime;
	}

	/**
	 * @see #getNowTime()
	 */
	public void setNowTime(long nowTime)
	{
		this.nowTime = nowTime;
	}
}
