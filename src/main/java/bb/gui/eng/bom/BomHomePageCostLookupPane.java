/*
 * Looks up the cost breakdown of one BOM. The typed number is upper-cased and paired with the
 * chosen type, then checked for being non-empty and for naming an existing part. Only then does
 * the server return a BillDetailCostResult for the client's language code, which is shown in a
 * BomCostUI.
 */
package bb.gui.eng.bom;

import bb.common.BillDetailCostResult;
import bb.common.BillPK;
import bb.common.PartPK;
import bb.gui.ClientContext;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartActionManager;
import bb.gui.eng.part.PartTypeComboBox;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.BillNumberBrowsePane;
import bb.gui.swing.homepage.HomePageDoubleRowSearchPane;

public class BomHomePageCostLookupPane extends HomePageDoubleRowSearchPane{

	public BomHomePageCostLookupPane()
	{
		super( EngineeringUtil.getString("BomHomePageCostLookupPane.BomNumber"), EngineeringUtil.getString("BomHomePageCostLookupPane.Type"), new BillNumberBrowsePane(false),new PartTypeComboBox(),  EngineeringUtil.getString("BomHomePageCostLookupPane.2LookUpBOMCost"));
	}

	public ClientUI getSearchResultUI() throws ServerActionException{

		String partNumber = ((BillNumberBrowsePane)this.getComponentOne()).getText().toUpperCase();
		String partType = ((PartTypeComboBox)this.getComponentTwo()).getSelectedItem().toString();

		// Both keys hold the same number and type: the PartPK serves the existence check, and the
		// BillPK serves the cost query and the not-found message.
		BillPK pk = new BillPK();
		PartPK partPk = new PartPK();
		pk.setBillNumber(partNumber);
		pk.setBillType(partType);
		partPk.setPartNumber(partNumber);
		partPk.setPartType(partType);

		// An empty number is rejected before any server call is made.
		if( partNumber.equals(""))
		{
			EngineeringUtil.showMissPartNumber(this);
			return null;
		}

		if( !PartActionManager.isPartExistent(partPk))
		{
			EngineeringUtil.showPartNotExist(this, partPk);
			return null;
		}

		String langCode = ClientContext.getLanguageCode();
		BillDetailCostResult vo =  EngServerActionManager.getInstance().getBillDetailCostResult(pk, langCode);
		// A null result means no cost data was found; the message is filled with the bill number
		// and type from pk, and null is returned.
		if( vo != null){
			BomCostUI ui = new BomCostUI();
			ui.setVO(vo);
			return ui;
		}
		else{
			CommonUI.showMessage( this, EngineeringUtil.getString("BomHomePageCostLookupPane.NoBOMcostfound", new String[] { pk.getBillNumber(), pk.getBillType()} ) );
			return null;
		}
	}
}
