/*
 * Changes the part type of an existing part through a three-row home-page pane: part number, old
 * type and new type. getSearchResultUI trims the text fields and builds old and new part keys that
 * share the number. It validates them in order, asks for confirmation, then calls the server's
 * updatePartType and opens a part UI for the key it returns. Each rejected or cancelled case shows
 * its message (or nothing on cancel) and returns null, so no result UI opens.
 */
package bb.gui.eng.part;

import bb.common.PartPK;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import javax.swing.JComponent;
import javax.swing.JOptionPane;

public class PartHomePageChangePartType extends HomePageMultiRowSearchPane {

    public PartHomePageChangePartType() {
        super(new String[] { EngineeringUtil.getString("PartHomePageChangePartType.Part"),
                             EngineeringUtil.getString("PartHomePageChangePartType.OldPartType"),
                             EngineeringUtil.getString("PartHomePageChangePartType.NewPartType") },
                      new JComponent[] { new PartNumberBrowsePane(),
                                         new PartTypeComboBox(),
                                         new PartTypeComboBox() },
              EngineeringUtil.getString("PartHomePageChangePartType.ReplacePartType"));
    }

    /**
     * Get the result details ui, this must be a new ClientUI object
     * everytime, not the same one.
     * 
     * @return the result ui object
     * @throws ServerActionException
     */
    @Override
    public ClientUI getSearchResultUI() throws ServerActionException {
        // Trimming runs first so that a number made only of spaces counts as empty and so the keys
        // are built from trimmed text.
        ClientUtil.trimWindowTextFields(this);
        String oldPartNumber = ((PartNumberBrowsePane)getInputComponent(0)).getText();
        // Concatenating with "" always yields a String; a null selection becomes the text "null".
        String oldPartType = "" + ((PartTypeComboBox)getInputComponent(1)).getSelectedItem();
        PartPK oldPartPk = new PartPK(oldPartNumber, oldPartType);

        String newPartType = "" + ((PartTypeComboBox)getInputComponent(2)).getSelectedItem();
        // The new key keeps the old part number and changes only the type, so the update moves one
        // part from one type to the other.
        PartPK newPartPk = new PartPK(oldPartNumber, newPartType);

        // Checks run from cheapest to costliest: empty number, then identical types, then two
        // server existence checks, and only then the confirmation dialog.
        if (ClientUtil.isNullObject(oldPartNumber)) {
            CommonUI.showMessage(this, EngineeringUtil.getString("PartHomePageChangePartType.PartNumberRequired"));
            ((PartNumberBrowsePane)getInputComponent(0)).requestFocus();
            return null;
        }
        // Types are compared ignoring case, so "Raw" and "RAW" are rejected as the same type.
        if (oldPartType.equalsIgnoreCase(newPartType)) {
            CommonUI.showMessage(this, EngineeringUtil.getString("PartHomePageChangePartType.OldPartTypecantbesamewithNewPartType"));
            return null;
        }

        if (!PartActionManager.isPartExistent(oldPartPk)) {
            EngineeringUtil.showPartNotExist(this, oldPartPk);
            ((PartNumberBrowsePane)getInputComponent(0)).requestFocus();
            return null;
        }

        // The target key must not exist yet; otherwise the part would collide with an existing
        // part of the new type.
        if (PartActionManager.isPartExistent(newPartPk)) {
            EngineeringUtil.showPartHasBeenExist(this, newPartPk);
            ((PartNumberBrowsePane)getInputComponent(0)).requestFocus();
            return null;
        }

        // Only an explicit Yes performs the change; No or closing the dialog returns null.
        int result =
                CommonUI.showWarningConfirm(this, EngineeringUtil.getString("PartHomePageChangePartType.Suretoreplace"),
                                            JOptionPane.YES_NO_OPTION);
        if (result != JOptionPane.YES_OPTION) {
            return null;
        } else {
            // The part UI is opened from the key returned by the server, not from newPartPk.
            PartPK pk = EngServerActionManager.getInstance().updatePartType(oldPartPk, newPartPk);
            return PartActionManager.createPartUI(this, pk);
        }
    }

}
