/*
 * Pairs a part with its picture for display. It also supplies a placeholder image to use when no
 * picture is available.
 */
package bb.gui.eng.part;

import bb.common.PartVO;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

import twaver.TWaverUtil;

public class PartUIData {
    private PartVO part;
    private ImageIcon partPicture;

    public PartUIData(PartVO part, ImageIcon partPicture) {
        this.part = part;
        this.partPicture = partPicture;
    }

    public PartVO getPart() {
        return part;
    }

    public ImageIcon getPartPicture() {
        return partPicture;
    }

    /**
     * Draws a fresh 100x100 placeholder on each call: a white field with a small red cross at the
     * centre, framed by two nested rectangles.
     */
    public static ImageIcon getNotFoundImage() {
        int width = 100;
        int height = 100;
        BufferedImage bufferedImage = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g2d = bufferedImage.createGraphics();
        g2d.setColor(Color.white);
        g2d.fillRect(0, 0, width, height);

        g2d.setColor(Color.red);
        g2d.setStroke(TWaverUtil.createStroke(2));
        // The two strokes span 47 to 53 on each axis, making a 6-pixel X centred at 50,50.
        g2d.drawLine(47, 47, 53, 53);
        g2d.drawLine(47, 53, 53, 47);

        g2d.setStroke(TWaverUtil.createStroke(1));
        g2d.setColor(Color.gray);
        // The inner 12x14 frame gets black bottom and right edges, and the outer 24x26 frame gets
        // black top and left edges, over gray outlines.
        g2d.drawRect(44, 43, 12, 14);
        g2d.setColor(Color.black);
        g2d.drawLine(44, 43 + 14, 44 + 12, 43 + 14);
        g2d.drawLine(44 + 12, 43, 44 + 12, 43 + 14);

        g2d.setColor(Color.gray);
        g2d.drawRect(38, 37, 24, 26);
        g2d.setColor(Color.black);
        g2d.drawLine(38, 37, 38, 37 + 26);
        g2d.drawLine(38, 37, 38 + 24, 37);

        // The graphics context is released once drawing is done; the image keeps its pixels.
        g2d.dispose();
        bufferedImage.flush();

        return new ImageIcon(bufferedImage);
    }
}
