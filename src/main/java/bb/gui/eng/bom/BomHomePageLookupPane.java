/*
 * Opens the detail of one BOM from its number and type: the number is upper-cased, an empty number
 * or a part that does not exist gets a message, and otherwise BomActionManager.showBomDetail is
 * called with this pane.
 */
package bb.gui.eng.bom;

import bb.common.BillPK;
import bb.common.PartPK;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartActionManager;
import bb.gui.eng.part.PartTypeComboBox;
import bb.gui.swing.BillNumberBrowsePane;
import bb.gui.swing.homepage.HomePageDoubleRowSearchPane;

public class BomHomePageLookupPane extends HomePageDoubleRowSearchPane{
	public BomHomePageLookupPane()
	{
        super( EngineeringUtil.getString("BomHomePageLookupSearchPane.BomNumber"), EngineeringUtil.getString("BomHomePageLookupSearchPane.BomType"), new BillNumberBrowsePane(false), new PartTypeComboBox(), EngineeringUtil.getString("BomHomePageLookupSearchPane.SearchButton") );
	}

	public ClientUI getSearchResultUI() throws ServerActionException
	{
		String partNumber = ((BillNumberBrowsePane)this.getComponentOne()).getText().toUpperCase();
		String partType = ((PartTypeComboBox)this.getComponentTwo()).getSelectedItem().toString();

		BillPK pk = new BillPK();
		PartPK partPk = new PartPK();
		pk.setBillNumber(partNumber);
		pk.setBillType(partType);
		partPk.setPartNumber(partNumber);
		partPk.setPartType(partType);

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

		// Null is returned on success as well, because the detail goes to showBomDetail instead of
		// being handed back as a ClientUI; the BillPK is rebuilt from the PartPK's number and
		// type.
		BomActionManager.showBomDetail(this, new BillPK(partPk.getPartNumber(), partPk.getPartType()));
		return null;
	}
}
