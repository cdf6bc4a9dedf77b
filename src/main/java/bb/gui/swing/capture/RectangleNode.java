/*
 * Shape node that reports shape type 2; both constructors defer to AbstractShapeNode.
 */
package bb.gui.swing.capture;

public class RectangleNode extends AbstractShapeNode {

    public RectangleNode() {
        super();
    }

    public RectangleNode(Object id) {
        super(id);
    }

    public int getShapeType() {
        return 2;
    }

}
