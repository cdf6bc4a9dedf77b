/*
 * Paints a barcode-style pattern inside a resizable node: vertical black bars whose widths and
 * gaps are drawn at random, then remembered so that each repaint shows the same pattern.
 */
package bb.gui.print.template.node;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.Iterator;

import twaver.TWaverUtil;
import twaver.network.TNetwork;
import twaver.network.ui.ResizableNodeUI;

public class BarCodeNodeUI extends ResizableNodeUI {

	private static final int V_GAP = 5;
	private static final int H_GAP = 10;
	private static final int MIN_BAR_CODE_WIDTH = 1;
	private static final int MAX_BAR_CODE_WIDTH = 3;
	private static final int MIN_GAP_WIDTH = 2;
	private static final int MAX_GAP_WIDTH = 5;
	
	/**
	 * Holds bar width, gap width, bar width and so on, in drawing order. It only grows, so a wider
	 * node extends the pattern without changing the part already shown.
	 */
	private ArrayList<Integer> barAndGapWidthCache = new ArrayList<Integer>();
	
	public BarCodeNodeUI(TNetwork network, BarCodeNode node) {
		super(network, node);
	}

	@Override
	public void paintBody(Graphics2D g2d) {
		super.paintBody(g2d);

		// paint barcode
		int width = element.getWidth();
		int height = element.getHeight();
		int nodeX = (int)element.getX();
		int nodeY = (int)element.getY();
		g2d.setColor(Color.BLACK);
		int barCodeHeight = height - 2 * V_GAP;
		// Needs room for both 10-pixel margins plus one minimal bar and gap (23 pixels in all) and
		// a positive bar height, so a node height of 10 or less draws nothing.
		if (width < 2 * H_GAP + MIN_BAR_CODE_WIDTH + MIN_GAP_WIDTH || barCodeHeight <= 0) {
			return;
		}
		Iterator<Integer> it = barAndGapWidthCache.iterator();
		ArrayList<Integer> newCache = new ArrayList<Integer>();
		// Bars start at x = 10 and are drawn while x is below width − 10, with x advancing by each
		// gap only. For example, width 50 draws bars while x is below 40.
		for (int x = H_GAP; x < width - H_GAP; ) {
			int barCodeWidth = 0;
			if (it.hasNext()) {
				barCodeWidth = it.next().intValue();
			} else {
				barCodeWidth = TWaverUtil.getRandomInt(MAX_BAR_CODE_WIDTH);
				barCodeWidth = barCodeWidth < MIN_BAR_CODE_WIDTH ? MIN_BAR_CODE_WIDTH : barCodeWidth;
				newCache.add(Integer.valueOf(barCodeWidth));
			}
			g2d.setStroke(TWaverUtil.createStroke(barCodeWidth));
			g2d.drawLine(x + nodeX, nodeY + V_GAP, x + nodeX, nodeY + V_GAP + barCodeHeight);
			int gap = 0;
			if (it.hasNext()) {
				gap = it.next().intValue();
			} else {
				gap = TWaverUtil.getRandomInt(MAX_GAP_WIDTH);
				gap = gap < MIN_GAP_WIDTH ? MIN_GAP_WIDTH : gap;
				newCache.add(Integer.valueOf(gap));
			}
			x += gap;	    			
		}
		// New values are collected separately and appended after the loop, because adding to the
		// cache while its iterator is in use would break the iteration.
		barAndGapWidthCache.addAll(newCache);
		
		Color elementBodyColor = getPaintBodyColor(color);
		g2d.setColor(elementBodyColor);
		g2d.setStroke(TWaverUtil.createStroke(1));
		// Draws a one-pixel line in the body color along the y where the bars end.
		g2d.drawLine(nodeX + H_GAP - 1, nodeY + height - V_GAP, nodeX + width - H_GAP, nodeY + height - V_GAP);
	}
}
