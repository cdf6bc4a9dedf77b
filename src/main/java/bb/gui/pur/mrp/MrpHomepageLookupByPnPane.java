/*
 * Search pane that reads a part number, part type, a yes/no min-quantity choice and a checkbox,
 * checks that the part exists, and opens single-part MRP for it through MrpActionCenter. The
 * checkbox value is passed on as includeTolerance.
 */
package bb.gui.pur.mrp;

import bb.common.PartPK;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartActionManager;
import bb.gui.eng.part.PartTypeComboBox;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.YesNoComboBox;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import javax.swing.JCheckBox;
import javax.swing.JComponent;

public class MrpHomepageLookupByPnPane extends HomePageMultiRowSearchPane {

	public MrpHomepageLookupByPnPane() {
		super(
				new String[] { EngineeringUtil
						.getString("PartHomePageSearchPane.Part_Number"),
						EngineeringUtil
								.getString("PartHomePageBaseSearchPane.PartType"),
						PurchasingUtil.getString("MrpHomePage.MinQty"),
						CompanySettingsUtil.getString("CompanyUIDefaultsPane.MrpSumScrapQty") },
				new JComponent[] { new PartNumberBrowsePane(),
						new PartTypeComboBox(), new YesNoComboBox(), new JCheckBox() },
				PurchasingUtil.getString("MrpHomePage.Super"));
	}

	/**
	 * Inputs are read by index in constructor order, so reordering the arrays needs matching
	 * changes to these casts. It returns null on every path, because MrpActionCenter opens the MRP
	 * view itself.
	 */
	public ClientUI getSearchResultUI() throws ServerActionException {
		String partNumber = ((PartNumberBrowsePane) this.getInputComponent(0))
				.getText().trim();
		String partType = ((PartTypeComboBox) this.getInputComponent(1))
				.getSelectedItem().toString();
		boolean isMinQty = ((YesNoComboBox) this.getInputComponent(2))
				.getValue();

		boolean includeTolerance = ((JCheckBox) this.getInputComponent(3))
		.isSelected();

		// The text is trimmed first, so input made only of spaces counts as missing.
		if (partNumber.equals("")) {
			CommonUI.showMessage(this, PurchasingUtil
					.getString("MrpHomePage.MissingPnMessage"));
			return null;
		}

		PartPK pk = new PartPK();
		pk.setPartNumber(partNumber);
		pk.setPartType(partType);

		// Checking existence first gives an invalid-number message, not a generic no-data message
		// from the MRP lookup.
		if (!PartActionManager.isPartExistent(pk))
			CommonUI.showMessage(this, PurchasingUtil
					.getString("MrpHomePage.InvalidPnMessage", partNumber) );
		else {
			MrpActionCenter.showSingleMrpUI( pk, isMinQty, includeTolerance, this);
		}

		return null;
	}
}
