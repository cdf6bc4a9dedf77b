/*
 * Looks up a BOM together with an OEM id. After the text fields are trimmed, the BOM number, type
 * and OEM id are read, the bill must exist, and the id must name an existing manufacturer address.
 * The server's BomWithOEMResult is then shown in a BomOEMUI, or a no-data message appears when it
 * is null.
 */
package bb.gui.eng.bom;

import bb.common.BillPK;
import bb.common.BomWithOEMResult;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.addr.AddressUtil;
import bb.gui.addr.mfr.MfrAddressActionManager;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartTypeComboBox;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.BillNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTextField;

public class BomHomePageOEMPane extends HomePageMultiRowSearchPane{

	public BomHomePageOEMPane(){
		super(new String[]{EngineeringUtil.getString("BomHomePageCostLookupPane.Super"),EngineeringUtil.getString("BomHomePageByBomSearchPane.BomType"),EngineeringUtil.getString("BomHomePageCostLookupPane.OEMID")},
			  new JComponent[]{new BillNumberBrowsePane(),new PartTypeComboBox(),new JTextField()},
			  EngineeringUtil.getString("BomHomePageByBomSearchPane.LookUpBom") );
	}

    public ClientUI getSearchResultUI() throws ServerActionException{
        ClientUtil.trimWindowTextFields(this);
		// Unlike the other lookup panes, the number is not upper-cased, so it reaches
		// isBomExistent and the server query exactly as trimmed.
		String bom = ((BillNumberBrowsePane)this.getInputComponent(0)).getText();
		String bomType = ((JComboBox)this.getInputComponent(1)).getSelectedItem().toString();
        String oemId = ((JTextField)this.getInputComponent(2)).getText();
		BillPK billPk = new BillPK(bom, bomType);

		// The bill is checked first, so a missing bill is reported even when the OEM id is also
		// unknown.
		if (!BomActionManager.isBomExistent(billPk)){
			EngineeringUtil.showBomNotExist(this, billPk);
			return null;
		}
        // The OEM id is checked against manufacturer addresses; an unknown id shows the
        // manufacturer-id message and stops the lookup.
        if(!MfrAddressActionManager.isAddressExistent(oemId)) {
            AddressUtil.showMfrIdNotExist(this, oemId);
            return null;
        }

		BomWithOEMResult result = EngServerActionManager.getInstance().getBomWithOEMResult(billPk, oemId);
		if( result == null) {
			CommonUI.showNoData(this);
			return null;
		}
		BomOEMUI ui = new BomOEMUI();
		ui.setVO( result );
		return ui;
	}


}
