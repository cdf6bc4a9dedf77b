/*
 * Draws a temporary "Loading Data..." message straight onto a network's canvas while slow work
 * runs. paintWaitStart paints it once through the canvas Graphics, outside the normal paint cycle,
 * and paintWaitOver repaints to wipe it, so the two are called as a pair around the work.
 */
package bb.gui.swing.topo;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.geom.Rectangle2D;

import twaver.network.TNetwork;

public class WaitingPainter
{
	private static final String LOADING_DATA = "Loading Data...";
	private static final Font   FONT = new Font("Arial Black", Font.ITALIC, 35);
	
	private TNetwork network = null;
	public WaitingPainter(TNetwork network)
	{
		this.network = network;
	}
	
	public void paintWaitOver()
	{
		network.getCanvas().repaint();
	}
	
	public void paintWaitStart()
	{
		Graphics2D g2d = (Graphics2D) network.getCanvas().getGraphics();
		if (g2d == null)
			return;
		g2d.setFont(FONT);

		// 得到当前view的像素中心点
		Point p = network.getCanvasScrollPane().getViewport().getViewPosition();
		int x = p.x + network.getCanvasScrollPane().getViewport().getWidth() / 2;
		int y = p.y + network.getCanvasScrollPane().getViewport().getHeight() / 2;

		Rectangle2D bounds = g2d.getFontMetrics().getStringBounds(LOADING_DATA, g2d);
		// 中心位置左移文字宽度一半, 上移文字高度一半
		x = (int)(x - bounds.getWidth() / 2);
		y = (int)(y - bounds.getHeight() / 2);
		
		g2d.setColor(Color.white);
		// White and black copies offset two pixels each way frame the blue text drawn last.
		g2d.drawString(LOADING_DATA, x - 2, y - 2);
		g2d.setColor(Color.black);
		g2d.drawString(LOADING_DATA, x + 2, y + 2);
		g2d.setColor(Color.blue.darker());
		g2d.drawString(LOADING_DATA, x, y);
		g2d.dispose();
	}
}
