/*
 * Draws a 25 by 25 node named after a user type and filled with a color from
 * TWaverUtil.getRandomColor, so two nodes for the same type can differ in color.
 */
package bb.gui.security.user;

import twaver.ResizableNode;
import twaver.TWaverUtil;

/**
 * User type icon
 */
public class UserTypeNode extends ResizableNode {
    public UserTypeNode(String type) {
        super(type);
        setName(type);
        setSize(25,25);
        putCustomDraw(true);
        putCustomDrawGradientFactory(10);
        putCustomDrawOutline(false);
        putCustomDrawShapeFactory(1);
        putCustomDrawFillColor(TWaverUtil.getRandomColor());
    }

}
