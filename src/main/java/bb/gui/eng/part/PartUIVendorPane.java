/*
 * Shows a PartVendorTable (all four flags false) in a scroll pane inside a PermissionPanel keyed
 * by VIEW_PART_VENDOR.
 */
package bb.gui.eng.part;

import bb.gui.swing.PermissionPanel;

import java.awt.BorderLayout;

import javax.swing.JScrollPane;

/**
 * <p>Class: bb.gui.eng.part.PartUIVendorPane</p>
 */
public class PartUIVendorPane extends PermissionPanel {
    PartVendorTable table = new PartVendorTable(false, false, false, false);

    public PartUIVendorPane() {
        super("VIEW_PART_VENDOR");
        init();
    }

    private void init() {
        this.setLayout(new BorderLayout());
        this.add(new JScrollPane(table), BorderLayout.CENTER);
    }
}
