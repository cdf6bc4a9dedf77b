/*
 * Shows a PartManufacturerTable, built with both flags false, in a scroll pane that fills the
 * panel.
 */
package bb.gui.eng.part;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * <p>Class: bb.gui.eng.part.PartUIManufacturerPane</p>
 */
public class PartUIManufacturerPane extends JPanel {
    BorderLayout borderLayout1 = new BorderLayout();
    JScrollPane jScrollPane1 = new JScrollPane();
    PartManufacturerTable table = new PartManufacturerTable(false, false);

    public PartUIManufacturerPane() {
        init();
    }

    private void init() {
        this.setLayout(borderLayout1);
        this.add(jScrollPane1, BorderLayout.CENTER);
        // The table goes into the viewport, so it is the scrolled view.
        jScrollPane1.getViewport().add(table);
    }
}
