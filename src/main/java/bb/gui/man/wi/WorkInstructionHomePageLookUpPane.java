/*
 * Opens a single work instruction for viewing, looked up by part and set ID. The four inputs are
 * set ID (default "01"), part number, part type and part-from. getSearchResultUI checks that a
 * part number was entered, builds a BB2Part from part number, type and part-from, and asks
 * ManServerActionManager for the matching work instruction. It returns a WorkInstructionUI loaded
 * with that instruction, or null after showing a message.
 */
package bb.gui.man.wi;

import bb.common.BB2Part;
import bb.common.WorkInstructionVO;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.PartFromComboBox;
import bb.gui.eng.part.PartTypeComboBox;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class WorkInstructionHomePageLookUpPane extends HomePageMultiRowSearchPane {
    public WorkInstructionHomePageLookUpPane() {
        super(new String[] { ManufacturingUtil.getString("WorkInstructionHomePageLookupSearchPane.SetID"),
                             ManufacturingUtil.getString("WorkInstructionHomePageLookupSearchPane.Part"),
                             ManufacturingUtil.getString("WorkInstructionHomePageLookupSearchPane.Type"),
                             ManufacturingUtil.getString("WorkInstructionHomePageLookupSearchPane.PartFrom") },
                  new JComponent[] { new JTextField("01"), new PartNumberBrowsePane(), new PartTypeComboBox(),
                                     new PartFromComboBox() },
                  ManufacturingUtil.getString("WorkInstructionHomePageLookupSearchPane.2LookUpWI"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        // Indexes 0 to 3 follow the order of the components passed to the constructor, so the
        // casts depend on that order. Set ID and part number are trimmed, which means a part
        // number of only spaces counts as empty.
        String id = ((JTextField)getInputComponent(0)).getText().trim();
        String partNumber = ((PartNumberBrowsePane)getInputComponent(1)).getText().trim();
        String partType = ((PartTypeComboBox)getInputComponent(2)).getSelectedItem().toString();
        String partFrom = ((PartFromComboBox)getInputComponent(3)).getSelectedItem().toString();

        // A part number is required. If it is empty, the user is told, focus returns to the part
        // field and null is returned, so no result view opens.
        if (partNumber.equals("")) {
            CommonUI.showMessage(this,
                                     ManufacturingUtil.getString("WorkInstructionHomePageLookupSearchPane.Partrequired"));
            getInputComponent(1).requestFocus();
            return null;
        } else {
            // The set ID is sent separately from the part, so the same part can have more than one
            // work instruction, each told apart by set ID.
            WorkInstructionVO vo = ManServerActionManager.getInstance().getWorkInstructionByPart(new BB2Part(partNumber,
                                                                                                                 partType,
                                                                                                                 partFrom),
                                                                                                         id);
            // When nothing matches, the message names the part number, focus goes back to the part
            // field, and execution falls through to the final return of null.
            if (vo == null) {
                CommonUI.showMessage(this,
                                         ManufacturingUtil.getString("WorkInstructionHomePageLookupSearchPane.NoWorkInstructionwithid0found",
                                                                         partNumber));
                getInputComponent(1).requestFocus();
            } else {
                WorkInstructionUI ui = new WorkInstructionUI();
                ui.setVO(vo);
                return ui;
            }
        }

        return null;
    }

}
