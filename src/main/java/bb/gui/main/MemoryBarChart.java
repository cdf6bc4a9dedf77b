package bb.gui.main;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.JComponent;

/**
 * Bar of the status bar that shows how much of the memory of the Java machine is in use.
 */
public class MemoryBarChart extends JComponent {

    private static final long MB = 1024L * 1024L;

    private long used = 0;

    private long total = 1;

    public MemoryBarChart() {
        setPreferredSize(new Dimension(100, 18));
        updateMemory();
    }

    /**
     * Reads the memory in use now and repaints the bar.
     */
    public void updateMemory() {
        Runtime runtime = Runtime.getRuntime();
        total = Math.max(1, runtime.totalMemory());
        used = total - runtime.freeMemory();
        setToolTipText(used / MB + "M / " + total / MB + "M");
        repaint();
    }

    protected void paintComponent(Graphics g) {
        Insets insets = getInsets();
        int x = insets.left;
        int y = insets.top;
        int w = getWidth() - insets.left - insets.right;
        int h = getHeight() - insets.top - insets.bottom;
        g.setColor(Color.white);
        g.fillRect(x, y, w, h);
        g.setColor(new Color(140, 180, 230));
        g.fillRect(x, y, (int) (w * used / total), h);
        g.setColor(Color.black);
        String text = used / MB + "M / " + total / MB + "M";
        int textWidth = g.getFontMetrics().stringWidth(text);
        g.drawString(text, x + (w - textWidth) / 2, y + (h + g.getFontMetrics().getAscent()) / 2 - 2);
    }
}
