package bb.gui.quality.car;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Panel that is composed with a label component and a area component.
 */
public class LabelAreaPane extends JPanel {

    JTextArea area;


    /**
     * Construct a new LabelAreaPane object.
     *
     * @param label JComponent label.
     * @param comp JComponent component.
     */
    public LabelAreaPane(JComponent label, JComponent comp) {
        // Label on top, content below. Both are separated by 5 pixel gaps.
        setLayout(new BorderLayout(5, 5));
        add(label, BorderLayout.NORTH);
        // Only text areas get wrapping, a fixed 4 row by 60 column size, and a scroll pane. Any
        // other component is added as it is.
        if (comp instanceof JTextArea) {
            area = (JTextArea) comp;
            area.setRows(4);
            area.setLineWrap(true);
            area.setColumns(60);
            area.setBorder(BorderFactory.createEmptyBorder(2, 3, 2, 3));
            add(new JScrollPane(area), BorderLayout.CENTER);
        }
        else {
            add(comp, BorderLayout.CENTER);
        }
    }


}
