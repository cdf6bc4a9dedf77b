/*
 * Opens a single work instruction for editing, looked up by part and set ID. The inputs and the
 * lookup match the view-only lookup pane: set ID (default "01"), part number, part type and
 * part-from. Here the search button gets the update icon, and a match is loaded into an
 * UpdateWorkInstructionUI instead of a read-only view.
 */
package bb.gui.man.wi;

import bb.common.BB2Part;
import bb.common.WorkInstructionVO;
import bb.gui.CommonUI;
import bb.gui.IconStore;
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

public class WorkInstructionHomePageUpdatePane extends HomePageMultiRowSearchPane {
    public WorkInstructionHomePageUpdatePane() {
        super(new String[] { ManufacturingUtil.getString("WorkInstructionHomePageLookupSearchPane.SetID"),
                             ManufacturingUtil.getString("WorkInstructionHomePageLookupSearchPane.Part"),
                             ManufacturingUtil.getString("WorkInstructionHomePageLookupSearchPane.Type"),
                             ManufacturingUtil.getString("WorkInstructionHomePageLookupSearchPane.PartFrom") },
                  new JComponent[] { new JTextField("01"), new PartNumberBrowsePane(), new PartTypeComboBox(),
                                     new PartFromComboBox() },
                  ManufacturingUtil.getString("WorkInstructionHomePageLookupSearchPane.2UpdateWI"));
        // The shared search button is restyled with IconStore.UPDATE_ICON, so this pane signals an
        // edit rather than a search.
        getSearchButton().setIcon(IconStore.UPDATE_ICON);
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        // Components are read by the same indexes 0 to 3 used in the constructor. Set ID and part
        // number are trimmed, so whitespace-only input counts as empty.
        String id = ((JTextField)getInputComponent(0)).getText().trim();
        String partNumber = ((PartNumberBrowsePane)getInputComponent(1)).getText().trim();
        String partType = ((PartTypeComboBox)getInputComponent(2)).getSelectedItem().toString();
        String partFrom = ((PartFromComboBox)getInputComponent(3)).getSelectedItem().toString();

        // A part number is required. Without it, the user is told, the part field regains focus
        // and null is returned, so no editor opens.
        if (partNumber.equals("")) {
            CommonUI.showMessage(this,
                                     ManufacturingUtil.getString("WorkInstructionHomePageLookupSearchPane.Partrequired"));
            getInputComponent(1).requestFocus();
            return null;
        } else {
            // The part is identified by number, type and part-from together, and the set ID
            // chooses which work instruction of that part to edit.
            WorkInstructionVO vo = ManServerActionManager.getInstance().getWorkInstructionByPart(new BB2Part(partNumber,
                                                                                                                 partType,
                                                                                                                 partFrom),
                                                                                                         id);
            // If no instruction matches, a message naming the part number is shown, focus returns
            // to the part field, and the method falls through to return null.
            if (vo == null) {
                CommonUI.showMessage(this,
                                         ManufacturingUtil.getString("WorkInstructionHomePageLookupSearchPane.NoWorkInstructionwithid0found",
                                                                         partNumber));
                getInputComponent(1).requestFocus();
            } else {
                UpdateWorkInstructionUI ui = new UpdateWorkInstructionUI();
                // The editor is filled through setUIData, whereas the view-only lookup pane uses
                // setVO on WorkInstructionUI.
                ui.setUIData(vo);
                return ui;
            }
        }

        return null;
    }
}
