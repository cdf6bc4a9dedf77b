/*
 * Paints a barcode-like placeholder inside a resizable node: vertical bars of random widths
 * separated by random gaps, followed by a baseline. The widths and gaps are kept in a per-UI
 * cache, so repaints redraw the same pattern, and only the part of a wider node that has no stored
 * values gets new random values.
 */
package bb.gui.ware.label.format;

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
     * Holds alternating bar width and gap values; each loop pass reads or adds one of each, so the
     * list always has an even length.
     */
    private ArrayList<Integer> barAndGapWidthCache = new ArrayList<Integer>();

    public BarCodeNodeUI(TNetwork network, BarCodeNode node) {
        super(network, node);
    }

    public void paintBody(Graphics2D g2d) {
        super.paintBody(g2d);

        int width = element.getWidth();
        int height = element.getHeight();
        int nodeX = (int) element.getX();
        int nodeY = (int) element.getY();

        g2d.setColor(Color.BLACK);
        int barCodeHeight = height - 2 * V_GAP;

        // Draws only when the node is at least 23 wide (two 10-point side margins plus 3) and
        // taller than 10; e.g. a height of 40 gives bars 30 high from y+5 to y+35.
        if ((width >= 2 * H_GAP + 3) && barCodeHeight > 0) {
            Iterator<Integer> it = barAndGapWidthCache.iterator();
            ArrayList<Integer> newCache = new ArrayList<Integer>();
            int barCodeWidth = 0;
            int gap = 0;
            // Bars start at x=10 and stop before width-10; for a width of 100, bars are placed in
            // [10, 90), and each step advances by the gap just chosen.
            for (int x = H_GAP; x < width - H_GAP; x += gap) {
                if (it.hasNext()) {
                    barCodeWidth = it.next();
                } else {
                    barCodeWidth = TWaverUtil.getRandomInt(MAX_BAR_CODE_WIDTH);
                    // A random width below 1 is raised to 1 so that every bar is visible.
                    barCodeWidth = barCodeWidth < MIN_BAR_CODE_WIDTH ? MIN_BAR_CODE_WIDTH : barCodeWidth;
                    newCache.add(barCodeWidth);
                }
                g2d.setStroke(TWaverUtil.createStroke(barCodeWidth));
                g2d.drawLine(x + nodeX, nodeY + V_GAP, x + nodeX, nodeY + V_GAP + barCodeHeight);
                gap = 0;
                if (it.hasNext()) {
                    gap = it.next();
                } else {
                    gap = TWaverUtil.getRandomInt(MAX_GAP_WIDTH);
                    // Raising the gap to at least 2 keeps x advancing, so the loop always ends.
                    gap = gap < MIN_GAP_WIDTH ? MIN_GAP_WIDTH : gap;
                    newCache.add(gap);
                }
            }
            // New values are appended only after the loop, because adding to the list while its
            // iterator is in use would make the iterator throw ConcurrentModificationException.
            barAndGapWidthCache.addAll(newCache);

            Color elementBodyColor = getPaintBodyColor(color);
            g2d.setColor(elementBodyColor);
            g2d.setStroke(TWaverUtil.createStroke(1));

            // The baseline runs across the bottom margin in the node's body colour, starting one
            // point left of the first bar.
            g2d.drawLine(nodeX + H_GAP - 1, nodeY + height - V_GAP, nodeX + width - H_GAP, nodeY + height - V_GAP);
        }
    }
}
