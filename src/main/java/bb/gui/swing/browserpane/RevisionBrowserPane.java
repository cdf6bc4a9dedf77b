/*
 * Opens a part or tool revision view when the pane's browse action fires. setPartPK and setBB2Part
 * each store a reference, show the revision text and enable the button. The listener checks the
 * primary key first, so a key set earlier still wins after a part is set later. A held part is
 * routed by its origin string, which must match "INVENTORY" or "TOOL ROOM" case-insensitively.
 */
package bb.gui.swing.browserpane;

import bb.common.BB2Part;
import bb.common.PartPK;
import bb.gui.eng.part.PartActionManager;
import bb.gui.man.toolroom.ToolActionManager;
import bb.gui.swing.BrowserPane;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class RevisionBrowserPane extends BrowserPane {

    PartPK pk = null;
    BB2Part part = null;

    // ========================================
    // constructor

    public RevisionBrowserPane() {
        this(false);
    }

    public RevisionBrowserPane(boolean editable) {
        // Only editable panes get a white text background; the default constructor passes false,
        // so its background is left as the superclass sets it.
        if (editable) {
            getTextField().setBackground(Color.white);
        }
        addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                if (pk != null) {
                    PartActionManager.showPartRevision(pk);
                } else if (part != null) {
                    // A part whose origin matches neither string opens nothing.
                    if ("INVENTORY".equalsIgnoreCase(part.getPartFrom())) {
                        PartActionManager.showPartRevision(part.getPartPk());
                    } else if ("TOOL ROOM".equalsIgnoreCase(part.getPartFrom())) {
                        ToolActionManager.showToolRevision(part.getPartPk());
                    }
                }
            }
        });
    }

    public void setPartPK(PartPK pk, String rev) {
        this.pk = pk;
        setText(rev);
        // The button is enabled whatever rev holds, including an empty string.
        getButton().setEnabled(true);
    }

    public void setBB2Part(BB2Part part, String rev) {
        this.part = part;
        setText(rev);
        getButton().setEnabled(true);
    }
}
