/*
 * Builds a window that shows an audit-results table inside a scroll pane under a titled header,
 * using the same localized title for both the window and the header.
 */
package bb.gui.pur.mrp;

import bb.gui.ClientUtil;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.swing.TabPaneHeader;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class AuditResultOnDemandUI extends ClientUI {
    BorderLayout borderLayout1 = new BorderLayout();
    TabPaneHeader headPane = new TabPaneHeader();
    AuditResultOnDemandItemsTable table = new AuditResultOnDemandItemsTable();
    JPanel jPanel1 = new JPanel();
    JScrollPane jScrollPane1 = new JScrollPane();
    BorderLayout borderLayout2 = new BorderLayout();

    /**
     * Any exception from building the layout or setting up the window is shown to the user instead
     * of thrown, so construction still returns a window, possibly only partly built.
     */
    public AuditResultOnDemandUI() {
        try {
            init();
            ClientUtil.setupWindow(this);
        } catch (Exception ex) {
            ClientUtil.showException(ex);
        }
    }

    private void init() {
        this.setTitle(ManufacturingUtil.getString("AuditResultOnDemandUI.OnDemand"));
        headPane.setTitle(ManufacturingUtil.getString("AuditResultOnDemandUI.OnDemand"));

        this.setLayout(borderLayout1);
        jPanel1.setLayout(borderLayout2);
        jPanel1.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        jScrollPane1.getViewport().add(table);

        this.add(headPane, BorderLayout.NORTH);
        this.add(jPanel1, BorderLayout.CENTER);
        jPanel1.add(jScrollPane1, BorderLayout.CENTER);
    }

    /**
     * Returns the table placed in the scroll pane, so callers can fill it with rows after
     * construction.
     */
    public AuditResultOnDemandItemsTable getTable() {
        return table;
    }
}
