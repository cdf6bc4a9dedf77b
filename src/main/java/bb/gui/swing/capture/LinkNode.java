/*
 * Custom-drawn shape node shown with an arrow at the "to" end and none at the "from" end, gray by
 * default. One color drives the fill, the outline and both arrows. Its quick-setting panel toggles
 * each arrow.
 */
package bb.gui.swing.capture;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import twaver.ShapeNode;
import twaver.swing.LabelValueLayout;

public class LinkNode extends ShapeNode implements EditorElement {

    public LinkNode() {
        // Calls this class's setColor, so the initial gray reaches the fill, the outline and both
        // arrows.
        setColor(Color.gray);
        putCustomDraw(true);
        putShapeNodeFromArrowStyle(4);
        putShapeNodeFromArrow(false);
        putCustomDrawDefaultBorder(false);
        setIcon("/bb/gui/images/linkNode.PNG");
        putShapeNodeToArrowStyle(4);
        putShapeNodeToArrow(true);
        putShapeNodeJointPoint(1);
        setShapeNodeType(7);
        putCustomDrawOutlineStroke("solid.4");
        putCustomDrawOutline3D(false);
        putCustomDrawFill3D(false);
    }

    /**
     * Sets every color property of the node to the one given color.
     */
    public void setColor(Color color) {
        putCustomDrawFillColor(color);
        putCustomDrawOutlineColor(color);
        putShapeNodeFromArrowOutlineColor(color);
        putShapeNodeFromArrowColor(color);
        putShapeNodeToArrowOutlineColor(color);
        putShapeNodeToArrowColor(color);
        putCustomDrawOutlineColor(color);
        putCustomDrawFillColor(color);
    }

    /**
     * Reads the fill color, which setColor keeps equal to the outline and arrow colors.
     */
    public Color getColor() {
        return getCustomDrawFillColor();
    }

    public Component getQuichSettingComponent() {
        final JCheckBox cbFromArrow = new JCheckBox();
        // Each checkbox starts from the node's current arrow flag and writes it back on every
        // click.
        cbFromArrow.setSelected(isShapeNodeFromArrow());
        cbFromArrow.setText("Show From Arrow");
        cbFromArrow.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                putShapeNodeFromArrow(cbFromArrow.isSelected());
            }
        });
        final JCheckBox cbToArrow = new JCheckBox();
        cbToArrow.setSelected(isShapeNodeToArrow());
        cbToArrow.setText("Show To Arrow");
        cbToArrow.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                putShapeNodeToArrow(cbToArrow.isSelected());
            }
        });
        JPanel pane = new JPanel(new LabelValueLayout(10, 0, false));
        // The blank labels fill the label column of LabelValueLayout, so each checkbox sits in the
        // value column.
        pane.add(new JLabel(" "));
        pane.add(cbFromArrow);
        pane.add(new JLabel(" "));
        pane.add(cbToArrow);
        return pane;
    }

}
