/*
 * Extends a graph shape node with drawing style: foreground and fill colours, whether the body and
 * border are drawn, a dashed-border flag and a border width. Each setter stores the value and then
 * fires a property change carrying the old and new values, so listeners can react to style edits.
 * exportValues copies all six style values onto another BasicShapeNode after the base class has
 * exported its own values.
 */
package bb.gui.base;

import java.awt.Color;

import twaver.Element;
import twaver.ShapeNode;
import twaver.TDataBox;
import twaver.TWaverUtil;

public class BasicShapeNode extends ShapeNode {
    public BasicShapeNode() {
        super();
    }

    public BasicShapeNode(Object id) {
        super(id);
    }

    /**
     * Defaults are a yellow foreground, blue fill, solid border of width 2, with both body and
     * border drawn.
     */
    protected Color foreColor = Color.yellow;
    protected Color fillColor = Color.blue;
    protected boolean drawBody = true;
    protected boolean drawBorder = true;
    protected boolean borderDash = false;
    protected int borderWidth = 2;

    public boolean isBorderDash() {
        return borderDash;
    }

    public void setBorderDash(boolean borderDash) {
        boolean oldValue = this.borderDash;
        this.borderDash = borderDash;
        firePropertyChange("borderDash", oldValue, this.borderDash);
    }

    public boolean isDrawBody() {
        return drawBody;
    }

    public void setDrawBody(boolean drawBody) {
        boolean oldValue = this.drawBody;
        this.drawBody = drawBody;
        firePropertyChange("drawBody", oldValue, this.drawBody);
    }

    public boolean isDrawBorder() {
        return drawBorder;
    }

    public void setDrawBorder(boolean drawBorder) {
        boolean oldValue = this.drawBorder;
        this.drawBorder = drawBorder;
        firePropertyChange("drawBorder", oldValue, this.drawBorder);
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public void setBorderWidth(int borderWidth) {
        // The int width is boxed through TWaverUtil.valueOf so the old and new values can be
        // passed as objects to firePropertyChange.
        Object oldValue = TWaverUtil.valueOf(this.borderWidth);
        this.borderWidth = borderWidth;
        firePropertyChange("borderWidth", oldValue, TWaverUtil.valueOf(this.borderWidth));
    }

    public Color getFillColor() {
        return fillColor;
    }

    public void setFillColor(Color fillColor) {
        Object oldValue = this.fillColor;
        this.fillColor = fillColor;
        firePropertyChange("fillColor", oldValue, this.fillColor);
    }

    public Color getForeColor() {
        return foreColor;
    }

    public void setForeColor(Color foreColor) {
        Object oldValue = this.foreColor;
        this.foreColor = foreColor;
        firePropertyChange("foreColor", oldValue, this.foreColor);
    }

    @Override
    protected void exportValues(Element element, TDataBox box) {
        super.exportValues(element, box);
        // Style is copied only when the target is a BasicShapeNode; because it goes through the
        // setters, the target fires its own change events.
        if (element instanceof BasicShapeNode) {
            BasicShapeNode node = (BasicShapeNode) element;
            node.setForeColor(this.foreColor);
            node.setFillColor(this.fillColor);
            node.setDrawBody(this.drawBody);
            node.setDrawBorder(this.drawBorder);
            node.setBorderDash(this.borderDash);
            node.setBorderWidth(this.borderWidth);
        }
    }
}
