/*
 * Places five document panes in a tabbed pane that fills this panel, one per design stage from
 * input to validation. Each pane is built with its own sequence string, which it passes to its
 * document table.
 */
package bb.gui.eng.dc;

import bb.gui.eng.EngineeringUtil;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public class DesignControlUITabPane extends JPanel {
    JTabbedPane tab = new JTabbedPane();
    /**
     * Each sequence string is passed unchanged to its pane, and the tabs added in init follow the
     * same order: input, output, review, verification, validation.
     */
    DesignControlUIDocumentTabPane inputPane = new DesignControlUIDocumentTabPane("DESIGN INPUT");
    DesignControlUIDocumentTabPane outputPane = new DesignControlUIDocumentTabPane("DESIGN OUTPUT");
    DesignControlUIDocumentTabPane reviewPane = new DesignControlUIDocumentTabPane("DESIGN REVIEW");
    DesignControlUIDocumentTabPane verificationPane = new DesignControlUIDocumentTabPane("DESIGN VERIFICATION");
    DesignControlUIDocumentTabPane validationPane = new DesignControlUIDocumentTabPane("DESIGN VALIDATION");

    DesignControlUI ui = null;
    public DesignControlUITabPane(DesignControlUI ui) {
        super();
        // The owning DesignControlUI passed in is kept for the life of this pane.
        this.ui = ui;
        init();
    }

    private void init() {
        this.setLayout(new BorderLayout());
        this.add(tab, BorderLayout.CENTER);
        tab.add(inputPane, EngineeringUtil.getString("DesignControlUITabPane.Input"));
        tab.add(outputPane, EngineeringUtil.getString("DesignControlUITabPane.Output"));
        tab.add(reviewPane, EngineeringUtil.getString("DesignControlUITabPane.Review"));
        tab.add(verificationPane, EngineeringUtil.getString("DesignControlUITabPane.Verification"));
        tab.add(validationPane, EngineeringUtil.getString("DesignControlUITabPane.Validation"));
    }
}
