/*
 * Freehand polyline node whose shape is a path through its stored points in order, painted by
 * PenNodeUI. Its EditorElement color is the fore color, and it offers no quick-setting panel.
 */
package bb.gui.swing.capture;

import bb.gui.base.BasicShapeNode;

import java.awt.Color;
import java.awt.Component;
import java.awt.Shape;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;

public class PenNode extends BasicShapeNode implements EditorElement {

    public PenNode() {
        super();
    }

    public PenNode(Object obj) {
        super(obj);
    }

    public Shape createShape() {
        GeneralPath path = new GeneralPath();
        // An empty point list gives an empty path, and one point gives only a moveTo. Every entry
        // must be a Point2D because of the cast.
        if (getPoints().size() > 0) {
            Point2D point = (Point2D) getPoints().get(0);
            path.moveTo((float) point.getX(), (float) point.getY());
            for (int i = 1; i < getPoints().size(); i++) {
                point = (Point2D) getPoints().get(i);
                path.lineTo((float) point.getX(), (float) point.getY());
            }
        }
        return path;
    }

    public String getUIClassID() {
        return PenNodeUI.class.getName();
    }

    public Component getQuichSettingComponent() {
        // Null signals that this element has no quick-setting panel.
        return null;
    }

    public Color getColor() {
        return getForeColor();
    }

    public void setColor(Color color) {
        setForeColor(color);
    }

}
