/*
 * A home-page search pane with a BOM number browser and a part-type combo. On search it builds a
 * bill key from the trimmed number and the chosen type. It then opens the BOM detail through
 * BomActionManager.showBomDetail, passing true.
 */
package bb.gui.man.pfep;

import bb.common.BillPK;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.bom.BomActionManager;
import bb.gui.eng.part.PartTypeComboBox;
import bb.gui.man.ManufacturingUtil;
import bb.gui.swing.BillNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import javax.swing.JComponent;

public class PFEPHomePageLookUpAsmSequencePane extends HomePageMultiRowSearchPane {
	public PFEPHomePageLookUpAsmSequencePane() {
		super(new String[] { EngineeringUtil.getString("BomHomePageLookupSearchPane.BomNumber"),
				EngineeringUtil.getString("BomHomePageLookupSearchPane.BomType") },
				new JComponent[] { new BillNumberBrowsePane(false), new PartTypeComboBox() },
				ManufacturingUtil.getString("PFEPHomePageLookUpAsmSequencePane.2LookUpMfgBOMAsmSequence"));
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		BillNumberBrowsePane txtPartNumber = (BillNumberBrowsePane) getInputComponent(0);

		String partNumber = ((BillNumberBrowsePane) getInputComponent(0)).getText().trim();
		String partType = ((PartTypeComboBox) getInputComponent(1)).getSelectedItem().toString();
		// The key is built before the blank check, but it is only used once the number is known to
		// be non-empty.
		BillPK pk = new BillPK(partNumber, partType);
		// An empty number shows the missing-number message and moves focus back to the field.
		// Returning null means no screen is opened.
		if (partNumber.equals("")) {
			EngineeringUtil.showMissPartNumber(this);
			txtPartNumber.requestFocus();
			return null;
		}
		return BomActionManager.showBomDetail(this, pk, true);
	}
}
