/*
 * Shows work instructions for the part last given to setBB2Part, picking the view by how many
 * instructions match. The browse listener reports a missing part. Otherwise it asks the
 * manufacturing server for a count filtered by part number, type and origin. A count of zero shows
 * a no-data notice, one opens the default instruction, and more than one fills a search pane and
 * runs its search.
 */
package bb.gui.swing.browserpane;

import bb.common.BB2Part;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.eng.EngineeringUtil;
import bb.gui.man.wi.WorkInstructionActionManager;
import bb.gui.man.wi.WorkInstructionHomePageSearchPane;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.BrowserPane;
import bb.gui.swing.PartNumberBrowsePane;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTextField;

public class WIBrowserPane extends BrowserPane {

   
    // ========================================
    // variables
    private BB2Part part;

    public WIBrowserPane() {
        addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                btnWorkInstructureDetail_actionPerformed();
            }
        });
    }
    // ========================================
    // methods

    private void btnWorkInstructureDetail_actionPerformed() {
        if (part == null) {
            EngineeringUtil.showNullPartNumber(this);
            return;
        }

        try {
            int count = ManServerActionManager.getInstance().getWorkInstructionsCountByPartLike(part.getPartNumber(), false, part.getPartType(), part.getPartFrom(), "", "", false);
            if (count == 0) {
                CommonUI.showNoData(this);
                return;
            } else if (count == 1) {
                // The boolean tells the action manager whether the part comes from the tool room,
                // matched case-insensitively.
                WorkInstructionActionManager.showDefaultWorkInstruction(this, part.getPartPk(), "TOOL ROOM".equalsIgnoreCase(part.getPartFrom()));
            }
            if (count > 1) {
                // Input components are reached by position (0, 1, 2, 3 and 6) and cast, so
                // reordering that pane's fields would make these casts fail with
                // ClassCastException.
                WorkInstructionHomePageSearchPane pane = new WorkInstructionHomePageSearchPane();
                ((JTextField) pane.getInputComponent(0)).setText("");
                ((PartNumberBrowsePane) pane.getInputComponent(1)).setText(part.getPartNumber());
                ((JComboBox) pane.getInputComponent(2)).setSelectedItem(part.getPartType());
                ((JComboBox) pane.getInputComponent(3)).setSelectedItem(part.getPartFrom());
                ((JCheckBox) pane.getInputComponent(6)).setSelected(true);
                // doClick fires the search button programmatically, as if the user had pressed it.
                pane.getSearchButton().doClick();
            }
        } catch (ServerActionException e) {
            // Server failures from the count or from the later calls are shown against this pane.
            ClientUtil.showException(this, e);
        }
    }

    public void setBB2Part(BB2Part part, String wi) {
        this.part = part;
        setValue(wi);
    }
}
