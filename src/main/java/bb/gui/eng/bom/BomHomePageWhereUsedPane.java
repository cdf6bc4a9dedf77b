/*
 * Home-page search pane that checks where a part is used inside one given bill and opens the
 * result list. The constructor lays out the part number and type, a centred label, then the bill
 * number and type, and links each browse pane to the type combo box after it. Because the label
 * takes index 2, the bill fields sit at 3 and 4. getSearchResultUI uppercases both numbers,
 * validates them in a fixed order, and fetches the where-used result for the part and bill pair.
 * It returns null after a message when input is invalid or nothing is found.
 */
package bb.gui.eng.bom;

import bb.common.BillPK;
import bb.common.BillWhereUsedResult;
import bb.common.PartPK;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartActionManager;
import bb.gui.eng.part.PartTypeComboBox;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.BillNumberBrowsePane;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class BomHomePageWhereUsedPane extends HomePageMultiRowSearchPane {

    public BomHomePageWhereUsedPane() {
        super(new String[] {
                	EngineeringUtil.getString("PartHomePageBaseSearchPane.PartNumber"),
                	EngineeringUtil.getString("BomHomePageByBomSearchPane.BomType"),
					"",
                	EngineeringUtil.getString("BomHomePageByBomSearchPane.BomNumber"),
                	EngineeringUtil.getString("BomHomePageByBomSearchPane.BomType")
                },
                new JComponent[] {
                	new PartNumberBrowsePane(),
                	new PartTypeComboBox(),
					new JLabel(EngineeringUtil.getString("BomHomePageByBomSearchPane.inBOMunder"), SwingConstants.CENTER),
                	new BillNumberBrowsePane(),
                	new PartTypeComboBox()
                },
                EngineeringUtil.getString("PartHomePageWhereUsedSearchPane.SearchButton"));
 	 // The label at index 2 is skipped, so the bill browse pane is paired with the combo box at
 	 // index 4, not 3.
 	 PartNumberBrowsePane pn = (PartNumberBrowsePane)getInputComponent(0);
        PartTypeComboBox ptc = (PartTypeComboBox)getInputComponent(1);
        pn.setPartTypeComboBox(ptc);
        BillNumberBrowsePane pn2 = (BillNumberBrowsePane)getInputComponent(3);
        PartTypeComboBox ptc2 = (PartTypeComboBox)getInputComponent(4);
        pn2.setPartTypeComboBox(ptc2);
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
    	ClientUtil.trimWindowTextFields(this);
        // Part and bill numbers are uppercased before the keys are built, so existence checks and
        // the lookup use the uppercase form whatever was typed.
        String part = ((PartNumberBrowsePane) getInputComponent(0)).getText().toUpperCase();
        String partType = ((JComboBox)getInputComponent(1)).getSelectedItem().toString();
        String bom = ((BillNumberBrowsePane) getInputComponent(3)).getText().toUpperCase();
        String bomType = ((JComboBox)getInputComponent(4)).getSelectedItem().toString();
        PartPK partPk = new PartPK(part, partType);
        BillPK billPk = new BillPK(bom, bomType);

        // Checks run in order: part number given, bill number given, part exists, bill exists;
        // each failure shows its own message and returns null before the where-used call.
        if (("".equalsIgnoreCase(part))) {
        	EngineeringUtil.showMissPartNumber(this);
        	return null;
        } else if ("".equalsIgnoreCase(bom)) {
        	CommonUI.showMessage(this, EngineeringUtil.getString("BomHomePageByBomSearchPane.missingBOM"));
        	return null;
        } else if (!PartActionManager.isPartExistent(partPk)) {
        	EngineeringUtil.showPartNotExist(this, partPk);
        	return null;
        } else if (!BomActionManager.isBomExistent(billPk)) {
        	EngineeringUtil.showBomNotExist(this, billPk);
        	return null;
        }
        BillWhereUsedResult result = EngServerActionManager.getInstance().getBillWhereUsedResult(partPk,billPk);
		// A null or empty item list counts as no data: a message is shown and null is returned
		// instead of an empty result screen.
		if (result.getItems() == null || result.getItems().size() == 0) { 	CommonUI.showNoData(this); 		return null;		}
		BomWhereUsedUI ui = new BomWhereUsedUI();
		ui.setVO(result);
        return ui;
    }

}
