/*
 * Shape node that reports shape type 1; both constructors defer to AbstractShapeNode.
 */
package bb.gui.swing.capture;

public class CircleNode extends AbstractShapeNode {

    public CircleNode() {
        super();
    }

    public CircleNode(Object id) {
        super(id);
    }

    public int getShapeType() {
        return 1;
    }

}
