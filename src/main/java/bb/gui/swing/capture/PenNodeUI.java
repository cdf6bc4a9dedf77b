/*
 * Paints a PenNode as a stroked line with no fill. Hit testing uses a widened stroke around the
 * line rather than the shape's interior.
 */
package bb.gui.swing.capture;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.Area;

import twaver.TWaverUtil;
import twaver.network.TNetwork;
import twaver.network.ui.ShapeNodeUI;

public class PenNodeUI extends ShapeNodeUI {

    public PenNodeUI(TNetwork network, PenNode element) {
        super(network, element);
    }

    public void paintBody(Graphics2D g) {
        // The antialiasing hint and the stroke are saved here and restored at the end, so later
        // painting on the same Graphics is unaffected.
        Object oldHinds = g.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        Stroke oldStroke = g.getStroke();
        PenNode element = (PenNode) getElement();
        // Nothing is drawn when the border is off. Otherwise the stroke is dashed or solid
        // according to isBorderDash, at the border width, in the fore color.
        if (element.isDrawBorder()) {
            if (element.isBorderDash()) {
                g.setStroke(TWaverUtil.createDashStroke(element.getBorderWidth()));
            } else {
                g.setStroke(TWaverUtil.createStroke(element.getBorderWidth()));
            }
            g.setColor(element.getForeColor());
            g.draw(element.getShape());
        }
        g.setStroke(oldStroke);
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, oldHinds);
    }

    public boolean contains(int x, int y) {
        PenNode polyline = (PenNode) getElement();
        Shape shape = polyline.getShape();
        // The hit band is at least 10 pixels wide. A border width of 3 still gives a 10-pixel
        // band, about 5 on each side of the line.
        int linkWidth = Math.max(polyline.getBorderWidth(), 10);
        Stroke stroke = TWaverUtil.createStroke(linkWidth);
        Shape containShape = new Area(stroke.createStrokedShape(shape));
        return containShape.contains(x, y);
    }

}
