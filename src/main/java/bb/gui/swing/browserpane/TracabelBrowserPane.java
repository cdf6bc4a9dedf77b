/*
 * Opens the traceability view for a part when the browse action fires. setPartPK or setBB2Part
 * stores a reference and shows the given value. The listener prefers the primary key. For a held
 * part, only an "INVENTORY" origin opens anything; a "TOOL ROOM" part does nothing.
 */
package bb.gui.swing.browserpane;

import bb.common.BB2Part;
import bb.common.PartPK;
import bb.gui.eng.part.PartActionManager;
import bb.gui.swing.BrowserPane;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class TracabelBrowserPane extends BrowserPane {

    PartPK pk = null;
    BB2Part part = null;

    // ========================================
    // constructor

    public TracabelBrowserPane() {
        addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // Neither setter clears the other field, so once a key is set it wins over any
                // part set later.
                if (pk != null) {
                    PartActionManager.showPartTraceable(TracabelBrowserPane.this,pk);
                } else if (part != null) {
                    if ("INVENTORY".equalsIgnoreCase(part.getPartFrom())) {
                        PartActionManager.showPartTraceable(TracabelBrowserPane.this,part.getPartPk());
                    } else if ("TOOL ROOM".equalsIgnoreCase(part.getPartFrom())) {
                    }
                }
            }
        }
        );
    }

    /**
     * These setters call setValue and, unlike the revision pane, do not enable the button
     * themselves.
     */
    public void setPartPK(PartPK pk, String tracabel) {
        this.pk = pk;
        setValue(tracabel);
    }

    public void setBB2Part(BB2Part part, String tracabel) {
        this.part = part;
        setValue(tracabel);
    }
}
