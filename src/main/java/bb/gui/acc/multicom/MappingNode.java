/*
 * One account row in a mapping column, keyed by an ID prefix plus the account number. It stays at
 * a fixed x and moves only vertically. Only level "1" accounts get the bar look: a raised, filled
 * body WIDTH wide and one font height plus 4 tall, labelled with number and description.
 */
package bb.gui.acc.multicom;

import bb.common.AccountsChartVO;
import bb.gui.FontStyle;

import java.awt.Color;
import java.awt.geom.Point2D;

import twaver.ResizableNode;

public class MappingNode extends ResizableNode
{
	public static final int WIDTH = 400;

	private int fixedLocationX = 0;
	/**
	 * Height follows the current font size; for example, a 12-point font gives 16.
	 */
	private int nodeHeight = FontStyle.getInstance().getCurrentFont().getSize() + 4;
	private AccountsChartVO vo = null;

	public MappingNode(String idPrefix, AccountsChartVO vo)
	{
		super(idPrefix + vo.getAccountNumber());
		this.vo = vo;

		if(vo.getLevel().trim().equalsIgnoreCase("1"))
		{
			setImage("-");

			putLabelHighlightable(false);
			putBorderInsets(3);
			putBodyFill(true);
			putBodyRaised(true);
			putLabelMaxLength(WIDTH);

			setName(vo.getAccountNumber() + "  -  " + vo.getDescription());
			putLabelPosition(12);
			setSize(WIDTH, nodeHeight);
			putBorderColor(Color.black);
			putBorderAntialias(false);
			putBorderStroke("solid.3");
		}

	}

	public void setFixedLocationX(int fixedLocationX)
	{
		this.fixedLocationX = fixedLocationX;
	}

	// the node may only move vertically; x stays fixed to its column
	public void setLocation(Point2D.Double location)
	{
		super.setLocation(new Point2D.Double(fixedLocationX, location.y));
	}

	public void setColor(Color color)
	{
		putBodyColor(color);
	}

	public Color getColor()
	{
		return getBodyColor();
	}

	public AccountsChartVO getVO()
	{
		return vo;
	}


}
