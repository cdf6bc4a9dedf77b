/*
 * TWaver node labelled with the given name. It is 50 by 35, custom-drawn with a darkened yellow
 * fill and a brighter yellow gradient colour, with no outline, and has a white label that does not
 * highlight.
 */
package bb.gui.swing.topo;

import java.awt.Color;

import twaver.ResizableNode;

public class DepartmentNode extends ResizableNode {
    public DepartmentNode(String name) {
        super(name);
        setSize(50,35);
        setName(name);
        putCustomDraw(true);
        putCustomDrawGradientFactory(13);
        putCustomDrawGradientColor(Color.yellow.brighter());
        putCustomDrawShapeFactory(1);
        putLabelPosition(1);
        putLabelHighlightable(false);
        putCustomDrawOutline(false);
        putCustomDrawFillColor(Color.yellow.darker().darker());
        putLabelColor(Color.white);
    }
}
