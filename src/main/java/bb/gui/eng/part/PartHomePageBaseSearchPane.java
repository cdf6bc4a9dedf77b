/*
 * Base for two-row part searches: it reads a part number browse field and a part type combo,
 * builds a part key from them and hands it to an overridable lookup.
 */
package bb.gui.eng.part;

import bb.common.PartPK;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageDoubleRowSearchPane;

public class PartHomePageBaseSearchPane extends HomePageDoubleRowSearchPane {

	/**
	 * Passed to the part number check, so when it is true a blank part number is accepted.
	 */
	public boolean canPartNumberEmpty = false;
	
	public PartHomePageBaseSearchPane(String searchText, boolean canPartNumberEmpty){
		
		super(EngineeringUtil.getString("PartHomePageBaseSearchPane.PartNumber"), EngineeringUtil.getString("PartHomePageBaseSearchPane.PartType"),
				new PartNumberBrowsePane(), new PartTypeComboBox(), searchText);
		this.canPartNumberEmpty = canPartNumberEmpty;
	}
	
    /**
     * Returns null here, and subclasses override it to turn the key into a result UI.
     */
    protected ClientUI getSearchResultUI(PartPK pk) throws ServerActionException {
        return null;
    }
    
    public ClientUI getSearchResultUI() throws ServerActionException {
        
        PartNumberBrowsePane txtPN = (PartNumberBrowsePane )getComponentOne();
        // Invalid part number input ends the search with no result UI.
        if (!EngineeringUtil.checkPartNumberInput(txtPN.getTextField(), this.canPartNumberEmpty)) {
            return null;
        }
        String partNumber = txtPN.getText();
        
        PartTypeComboBox txtType = (PartTypeComboBox)getComponentTwo();
        String partType = txtType.getSelectedItem().toString();
        
        PartPK pk = new PartPK();
        pk.setPartNumber(partNumber);
        pk.setPartType(partType);
        return getSearchResultUI(pk);
    }
}
