/*
 * Abstract paged list of tool calibrations that the calibration searches here build on. Subclasses
 * supply queryFromServer and getTotalCount. This class fixes the row class, the action manager,
 * the hyperlinked columns and a default quick search by part number.
 */
package bb.gui.man.calibration;

import bb.common.PartPK;
import bb.common.ToolCalibrateListResult;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BaseListTable;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.HyperLinkAction;

import java.util.Collection;

import twaver.table.TTable;

public abstract class CalibrationListUI extends AbstractListUI {

	protected AbstractActionManager createActionManager() {
		return new CalibrationActionManager(this);
	}

	public String getHeaderTitle() {
		return ManufacturingUtil.getString("CalibrationListUI.ReturnText");
	}

	protected Class getVOClass() {
		return ToolCalibrateListResult.class;
	}

	/**
	 * Column 0 and column 3 become hyperlinks that fire the part action and the detail action. The
	 * cast holds because createActionManager returns a CalibrationActionManager. The columns are
	 * then packed to fit.
	 */
	public TTable createTable() {
		BaseListTable table = (BaseListTable) super.createTable();
		table.setHyperAction(0, new HyperLinkAction() {

			public void hyperLinkClicked(int row, int col, Object value) {
				CalibrationActionManager actionManager = (CalibrationActionManager) getActionManager();
				actionManager.getPartAction().actionPerformed(null);
			}

		});
		table.setHyperAction(3, new HyperLinkAction() {

			public void hyperLinkClicked(int row, int col, Object value) {
				CalibrationActionManager actionManager = (CalibrationActionManager) getActionManager();
				actionManager.getDetailAction().actionPerformed(null);
			}

		});
		table.packColumns();
		return table;
	}

	/**
	 * The default quick search treats the text as a part number with an empty part type;
	 * subclasses such as the location search override it.
	 */
	public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws ServerActionException {
		return ManServerActionManager.getInstance().findToolCalibrationsByPart(new PartPK(searchText, ""), firstIndex,
				length);
	}

	public int getCountOnQuickSearch(String searchText) throws ServerActionException {
		return ManServerActionManager.getInstance().getToolCalibrationsByPartCount(new PartPK(searchText, ""));
	}

	/**
	 * For example, the text ABC gives the localized prefix, a space, then ABC.
	 */
	public String getQuickSearchTitle(String searchText) {
		return ManufacturingUtil.getString("CalibrationListUI.Calibrationwhosetoolnumbersstartwith") + " "
				+ searchText;
	}
}
