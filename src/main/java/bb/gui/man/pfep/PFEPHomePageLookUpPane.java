/*
 * A home-page search pane that opens a PFEP screen from a BOM number, part type and quantity, with
 * the quantity field starting at "1". getSearchResultUI builds the bill key and rejects a blank
 * number or a non-integer quantity by returning null. Otherwise it passes the key and the parsed
 * quantity to PFEPActionManager.createPfepUI.
 */
package bb.gui.man.pfep;

import bb.common.BillPK;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartTypeComboBox;
import bb.gui.man.ManufacturingUtil;
import bb.gui.swing.BillNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class PFEPHomePageLookUpPane extends HomePageMultiRowSearchPane {
	public PFEPHomePageLookUpPane() {
		super(new String[] { EngineeringUtil.getString("BomHomePageLookupSearchPane.BomNumber"),
				EngineeringUtil.getString("BomHomePageLookupSearchPane.BomType"),
				ManufacturingUtil.getString("BomPFEPUI.Qty") }, new JComponent[] {
				new BillNumberBrowsePane(), new PartTypeComboBox(), new JTextField("1") },
				ManufacturingUtil.getString("PFEPHomePageLookUpPane.2LookUpPFEP"));
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		BillNumberBrowsePane txtPartNumber = (BillNumberBrowsePane) getInputComponent(0);
		JTextField txtQty = (JTextField) getInputComponent(2);
		String partNumber = txtPartNumber.getText().trim();
		String partType = ((PartTypeComboBox) getInputComponent(1)).getSelectedItem().toString();
		String qtyString = ((JTextField) getInputComponent(2)).getText().trim();
		BillPK pk = new BillPK();
		pk.setBillNumber(partNumber);
		pk.setBillType(partType);
		// The blank-number check runs before the quantity check and moves focus back to the number
		// field.
		if (partNumber.equals("")) {
			EngineeringUtil.showMissPartNumber(this);
			txtPartNumber.requestFocus();
			return null;
		}
		if (!ClientUtil.isInteger(ManufacturingUtil.getString("BomPFEPUI.Qty"), txtQty, this)) {
			return null;
		}

		// The trimmed quantity text is parsed with no lower bound applied here. By contrast, the
		// print settings pane raises values below 1 to 1.
		return PFEPActionManager.createPfepUI(this, pk, new Integer(qtyString).intValue());
	}
}
