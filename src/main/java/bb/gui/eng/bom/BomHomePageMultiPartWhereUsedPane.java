/*
 * Finds where several parts are used inside one BOM, taking comma-separated part numbers of one
 * type plus a BOM number and type. After the text fields are trimmed, each number is upper-cased
 * and made into a PartPK. Blank entries stay in the array but are left out of the list sent to the
 * server. The BOM number must be given, every non-blank part must exist and the BOM must exist
 * before getBillWhereUsedResults runs. Each failed check shows a message, moves focus to the field
 * at fault and returns null.
 */
package bb.gui.eng.bom;

import bb.common.BillPK;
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

import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class BomHomePageMultiPartWhereUsedPane extends HomePageMultiRowSearchPane{

	public BomHomePageMultiPartWhereUsedPane(){

		// Labels and components are paired by index; 0 and 3 are caption labels with empty titles,
		// so the inputs sit at 1, 2, 4 and 5, which every getInputComponent call below relies on.
		super(new String[]{"",EngineeringUtil.getString("PartHomePageBaseSearchPane.PartNumber"),EngineeringUtil.getString("BomHomePageByBomSearchPane.BomType"),"",
												EngineeringUtil.getString("BomHomePageByBomSearchPane.BomNumber"),EngineeringUtil.getString("BomHomePageByBomSearchPane.BomType")},
			  new JComponent[]{ new JLabel(EngineeringUtil.getString("BomHomePageMultiPartWhereUsedPane.part1part2"),SwingConstants.CENTER),
			  					new PartNumberBrowsePane(true), new PartTypeComboBox(),
			  					new JLabel(EngineeringUtil.getString("BomHomePageByBomSearchPane.inBOMunder"),SwingConstants.CENTER),
								new BillNumberBrowsePane(), new PartTypeComboBox()},
            				EngineeringUtil.getString("BomHomePageMultiPartWhereUsedPane.SearchButton") );

        // associate each browse pane with its part type combo box
          ((PartNumberBrowsePane)getInputComponent(1)).setPartTypeComboBox((PartTypeComboBox)getInputComponent(2));
          ((BillNumberBrowsePane)getInputComponent(4)).setPartTypeComboBox((PartTypeComboBox)getInputComponent(5));
	}

    public ClientUI getSearchResultUI() throws ServerActionException{
        ClientUtil.trimWindowTextFields(this);
		String[] pnList;
		String partType,bom,bomType;
		ArrayList<PartPK> al = new ArrayList<PartPK>();

		// Example: "a1,,b2" becomes A1, an empty string and B2; the array keeps all three, but
		// only A1 and B2 go into al.
		pnList = ((PartNumberBrowsePane)this.getInputComponent(1)).getText().toUpperCase().split(",");
		partType = ((JComboBox)this.getInputComponent(2)).getSelectedItem().toString();
		PartPK[] partPk = new PartPK[pnList.length];
		for(int i=0;i<pnList.length;i++){
			partPk[i] = new PartPK(pnList[i], partType);
			if(! pnList[i].equals(""))
				al.add(partPk[i]);
		}
		bom = ((BillNumberBrowsePane)this.getInputComponent(4)).getText().toUpperCase();
		bomType = ((JComboBox)this.getInputComponent(5)).getSelectedItem().toString();
		BillPK billPk = new BillPK(bom, bomType);

		// Only the first entry decides whether a part was given. An empty field splits to one
		// empty string and a field of only commas splits to an empty array, and both lead to the
		// missing-part message; ",A1" starts with an empty entry and is rejected too.
		if( pnList.length != 0 && !pnList[0].equalsIgnoreCase("")) {

			if( "".equalsIgnoreCase(bom) ){
				CommonUI.showMessage(this,EngineeringUtil.getString("BomHomePageMultiPartWhereUsedPane.missingBOM"));
				((BillNumberBrowsePane)this.getInputComponent(4)).requestFocus();
				return null;
			}
			// Blank entries are skipped, so each remaining part must exist; the first one not
			// found stops the search.
			for(int i=0;i<partPk.length;i++){
				if(!partPk[i].getPartNumber().equals("") && !PartActionManager.isPartExistent(partPk[i])){
					EngineeringUtil.showPartNotExist(this, partPk[i]);
					((PartNumberBrowsePane)this.getInputComponent(1)).requestFocus();
					return null;
				}
			}

			if( !BomActionManager.isBomExistent(billPk) ){
				EngineeringUtil.showBomNotExist(this, billPk);
				((BillNumberBrowsePane)this.getInputComponent(4)).requestFocus();
				return null;
			}

			// Only the non-blank keys in al are sent; a result of size zero shows the no-data
			// message.
			Collection result = (Collection)EngServerActionManager.getInstance().getBillWhereUsedResults(al,billPk);
			if (result.size()==0){
				CommonUI.showNoData(this);
				return null;
			}
			else{
				BomMultiPartWhereUsedUI ui = new BomMultiPartWhereUsedUI();
				ui.setVO( new BomMultiPartWhereUsedUI.BomMulitiPartVO(al,billPk,result) );
				// The UI is returned only if it is visible after setVO; otherwise null is
				// returned.
				if (ui.isVisible())
					return ui;
				else
					return null;
			}
		}
		else {
			EngineeringUtil.showMissPartNumber(this);
			((PartNumberBrowsePane)this.getInputComponent(1)).requestFocus();
			return null;
		}
	}
}
