/*
 * Canvas marker that draws an in-progress freehand stroke as a 3-pixel line in the subclass's
 * color. setShape replaces the stroke and repaints. stop turns the stroke into a PenNode added to
 * the network's data box and clears the marker.
 */
package bb.gui.swing.capture;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Shape;
import java.awt.geom.PathIterator;

import twaver.network.CanvasMarker;
import twaver.network.TNetwork;

public abstract class PenMarker implements CanvasMarker {

    private Shape shape = null;
    private TNetwork network = null;

    public PenMarker(TNetwork network) {
        this.network = network;
    }

    public void mark(Graphics2D g2d) {
        if (shape != null) {
            g2d.setColor(getColor());
            g2d.setStroke(new BasicStroke(3f));
            g2d.draw(shape);
        }
    }

    public void setShape(Shape shape) {
        this.shape = shape;
        network.getCanvas().repaint();
    }

    public void stop() {
        if (shape != null) {
            PenNode node = new PenNode();
            node.setForeColor(getColor());
            node.setBorderWidth(3);
            // Only the first coordinate pair of each segment is kept, truncated toward zero (12.7
            // becomes 12). A segment with no coordinates leaves the previous values in the array,
            // which repeats the last point.
            PathIterator it = shape.getPathIterator(null);
            double[] values = new double[6];
            while (!it.isDone()) {
                it.currentSegment(values);
                int x = (int) values[0];
                int y = (int) values[1];
                node.addPoint(new Point(x, y));
                it.next();
            }
            network.getDataBox().addElement(node);
            // Clearing the shape means later mark calls draw nothing, and a second stop adds no
            // node.
            shape = null;
            network.getCanvas().repaint();
        }
    }
    
    public abstract Color getColor();

}
