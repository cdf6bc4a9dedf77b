/*
 * TWaver node named with ClientContext.getCompany(). It is 70 by 30, custom-drawn with a darkened
 * orange fill and no outline, and has a white label that does not highlight.
 */
package bb.gui.swing.topo;

import bb.gui.ClientContext;

import java.awt.Color;

import twaver.ResizableNode;

public class CompanyNode extends ResizableNode {
    public CompanyNode() {
        setName(ClientContext.getCompany());
        setSize(70,30);
        putCustomDraw(true);
        putCustomDrawGradientFactory(13);
        putCustomDrawShapeFactory(1);
        putCustomDrawOutline(false);
        putLabelHighlightable(false);
        putLabelPosition(1);
        putCustomDrawFillColor(Color.ORANGE.darker().darker());
        putLabelColor(Color.white);
    }
}
