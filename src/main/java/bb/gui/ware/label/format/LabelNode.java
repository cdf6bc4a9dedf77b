/*
 * Base for label template nodes: it sets the image to "-", an empty name, a body colour taken from
 * a fresh JLabel's background, a font-size client property of 1, and a plain label font of size
 * 20.
 */
package bb.gui.ware.label.format;

import java.awt.Font;

import javax.swing.JLabel;

import twaver.ResizableNode;
import twaver.TWaverUtil;

public abstract class LabelNode extends ResizableNode implements LabelTemplateNode {
    public static final String LABEL_FONT_SIZE = "label_font_size";

    public LabelNode() {
        setImage("-");
        setName("");
        putBodyColor(new JLabel().getBackground());
        putClientProperty(LABEL_FONT_SIZE, 1);
        putLabelFont(TWaverUtil.getFont(Font.PLAIN, 20));
    }
}
