/*
 * Home-page search pane that takes an old part and a new part, each given as a number plus a type,
 * and opens a screen for replacing the old part in the bills that use it. The constructor builds
 * four input rows and links each part-number browse field to the type combo box beside it.
 * getSearchResultUI reads those rows by index, checks them in a fixed order, and asks the server
 * where the old part is used. It then hands both keys and that result to getFollowClientUI. When a
 * check fails, it shows a message and returns null instead of a screen.
 */
package bb.gui.eng.bom;

import bb.common.PartPK;
import bb.common.PartWhereUsedResult;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartActionManager;
import bb.gui.eng.part.PartTypeComboBox;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import javax.swing.JComponent;

public class BomHomePageReplacePartPane extends HomePageMultiRowSearchPane {

    public BomHomePageReplacePartPane() {
        super(new String[] {
        	    EngineeringUtil.getString("BomHomePage.OldPart"),
        	    EngineeringUtil.getString("BomHomePage.OldPartType"),
        		EngineeringUtil.getString("BomHomePage.NewPart"),
        		EngineeringUtil.getString("BomHomePage.NewPartType") 	
            },
            new JComponent[] {
        		new PartNumberBrowsePane(),
        		new PartTypeComboBox(),
        		new PartNumberBrowsePane(),
        		new PartTypeComboBox() 	
            },
            EngineeringUtil.getString("BomHomePage.ReplacePartInBOM"));

 	
    	 // Indexes follow the component array passed to super: 0 is the old number, 1 the old
    	 // type, 2 the new number and 3 the new type, so reordering that array means changing
    	 // every index here and below.
    	 PartNumberBrowsePane pn = (PartNumberBrowsePane)getInputComponent(0);
    	 PartTypeComboBox ptc = (PartTypeComboBox)getInputComponent(1);
    	 pn.setPartTypeComboBox(ptc);

    	 PartNumberBrowsePane pn2 = (PartNumberBrowsePane)getInputComponent(2);
    	 PartTypeComboBox ptc2 = (PartTypeComboBox)getInputComponent(3);
    	 pn2.setPartTypeComboBox(ptc2);


    }

    public ClientUI getSearchResultUI() throws ServerActionException {
    	// Text fields are trimmed before any value is read, so the numbers checked and sent below
    	// carry no surrounding spaces.
    	ClientUtil.trimWindowTextFields(this);
        String oldPartNumber = ((PartNumberBrowsePane) getInputComponent(0)).getText();
        // The "" + concatenation turns the selected item into a String, so a null selection
        // becomes the text "null" rather than throwing.
        String oldPartType = "" + ((PartTypeComboBox) getInputComponent(1)).getSelectedItem();
        // Both keys are built before validation but are only sent to the server once every check
        // below has passed.
        PartPK oldPartPk = new PartPK(oldPartNumber, oldPartType);

        String newPartNumber = ((PartNumberBrowsePane) getInputComponent(2)).getText();
        String newPartType = "" + ((PartTypeComboBox) getInputComponent(3)).getSelectedItem();
        PartPK newPartPk = new PartPK(newPartNumber, newPartType);

        // Checks run in order: old number present, new number present, old part exists, new part
        // exists; the first failure shows a message, focuses the offending field and returns null,
        // so the where-used lookup never runs.
        if (ClientUtil.isNullObject(oldPartNumber)) {
            CommonUI.showMessage(this, EngineeringUtil.getString("BomHomePage.OldPartNumberRequired"));
            ((PartNumberBrowsePane) getInputComponent(0)).requestFocus();
            return null;
        } else if ( ClientUtil.isNullObject(newPartNumber ) ) {
            CommonUI.showMessage(this, EngineeringUtil.getString("BomHomePage.NewPartNumberRequired"));
            ((PartNumberBrowsePane) getInputComponent(2)).getTextField().requestFocus();
            return null;
        } else  if ( !PartActionManager.isPartExistent( oldPartPk)) {
            EngineeringUtil.showPartNotExist( this, oldPartPk);
            ((PartNumberBrowsePane) getInputComponent(0)).getTextField().selectAll();
            ((PartNumberBrowsePane) getInputComponent(0)).getTextField().requestFocus();
            return null;
        } else  if ( !PartActionManager.isPartExistent( newPartPk)) {
            EngineeringUtil.showPartNotExist( this, newPartPk);
            ((PartNumberBrowsePane) getInputComponent(2)).getTextField().selectAll();
            ((PartNumberBrowsePane) getInputComponent(2)).getTextField().requestFocus();
            return null;
        }

        // Only the old part's usage is fetched; the new part key is passed through unchanged to
        // the result screen.
        PartWhereUsedResult vo =EngServerActionManager.getInstance().findPartWhereIsUsed( oldPartPk);
        ClientUI ui = getFollowClientUI( oldPartPk, newPartPk, vo);
		return ui;
    }

    /**
     * Overridable hook that turns both keys and the where-used result into the screen returned by
     * getSearchResultUI.
     */
    protected ClientUI getFollowClientUI( PartPK oldPartPk, PartPK newPartPk, PartWhereUsedResult vo ) {
        ReplacePartInBomUI ui = new ReplacePartInBomUI();
        ui.setVO( oldPartPk, newPartPk, vo );
    	return ui;
    }


}
