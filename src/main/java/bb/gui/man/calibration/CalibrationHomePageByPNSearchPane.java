/*
 * Builds the home-page search that lists tool calibrations for a part. The part-number text and
 * the selected part type form one part key, and that key drives every page and count request.
 * Quick search is not overridden here, so it keeps the part-number search from the shared list
 * base.
 */
package bb.gui.man.calibration;

import bb.common.PartPK;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.homepage.HomePageDoubleRowSearchPane;

import java.util.Collection;

import javax.swing.JTextField;

public class CalibrationHomePageByPNSearchPane extends HomePageDoubleRowSearchPane {

	public CalibrationHomePageByPNSearchPane() {
		super(ManufacturingUtil.getString("CalibrationHomePageByPNSearchPane.Part"), ManufacturingUtil.getString("CalibrationHomePageByPNSearchPane.Type"),
				new JTextField(), new PartTypeWithAllComboBox(), ManufacturingUtil.getString("CalibrationHomePageByPNSearchPane.2SearchbyPN"));
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		// Leading and trailing blanks are trimmed. The combo box is expected to have a selection,
		// because the text of its selected item supplies the part type.
		String pnRegex = ((JTextField) getComponentOne()).getText().trim();
		String type = ((PartTypeWithAllComboBox) getComponentTwo()).getSelectedItem().toString();
		// Built once and captured, so later paging reuses the key as it was when the search ran,
		// even if the fields are changed afterwards.
		final PartPK pk = new PartPK(pnRegex, type);
		CalibrationListUI ui = new CalibrationListUI() {
			public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
				return ManServerActionManager.getInstance().findToolCalibrationsByPart(pk, firstIndex, maxLength);
			}

			public int getTotalCount() throws ServerActionException {
				return ManServerActionManager.getInstance().getToolCalibrationsByPartCount(pk);
			}
		};
		ui.setSearchText(pk.getPartNumber());
		ui.setTitle(ManufacturingUtil.getString("CalibrationHomePageByPNSearchPane.Title"));
		ui.setHeaderTitle(ManufacturingUtil.getString("CalibrationHomePageByPNSearchPane.HeaderTitle", pk.getPartNumber(), pk
				.getPartType()));
		return ui;
	}

}
