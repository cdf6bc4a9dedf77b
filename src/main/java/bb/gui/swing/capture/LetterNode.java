/*
 * Small 16x16 resizable node with a pale yellow custom-drawn fill and a gray outline, showing a
 * bold label that starts as "1". Its EditorElement color is the label color, and its quick-setting
 * panel edits the label text through the node name.
 */
package bb.gui.swing.capture;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import twaver.ResizableNode;
import twaver.swing.LabelValueLayout;

public class LetterNode extends ResizableNode implements EditorElement {

    public LetterNode() {
        setSize(16, 16);
        setName("1");
        putLabelHighlightable(false);
        putLabelPosition(1);
        putLabelFont(getLabelFont().deriveFont(Font.BOLD));
        putCustomDraw(true);
        putCustomDrawShapeFactory(1);
        putCustomDrawAntialias(true);
        putCustomDrawFill(true);
        putCustomDrawFillColor(new Color(255, 254, 197));
        putCustomDrawOutlineColor(Color.gray);
    }

    public Component getQuichSettingComponent() {
        // The field is filled with the current name. The name changes only when an action fires,
        // typically on Enter, not on every keystroke.
        final JTextField txtLetter = new JTextField();
        txtLetter.setColumns(15);
        txtLetter.setText(getName());
        txtLetter.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                setName(txtLetter.getText());
            }
        });

        JPanel pane = new JPanel(new LabelValueLayout(10, 0, false));
        pane.add(new JLabel("Text:"));
        pane.add(txtLetter);

        // Selection and focus are deferred to a later event-queue turn, after this method has
        // returned the panel, so the caller can place it first. Selecting all the text lets typing
        // replace the old text.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                txtLetter.selectAll();
                txtLetter.requestFocus();
            }
        });
        return pane;
    }

    public Color getColor() {
        return getLabelColor();
    }

    public void setColor(Color color) {
        putLabelColor(color);
    }

}
