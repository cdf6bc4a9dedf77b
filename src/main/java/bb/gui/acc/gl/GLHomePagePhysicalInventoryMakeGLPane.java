/*
 * Finds physical inventory worksheet lines for which GL entries are to be made. The worksheet
 * number is required and must exist on the server. The page is optional and defaults to 0. Part
 * number, part type and old location narrow the list further. getSearchResultUI validates the
 * inputs through checkData, queries the warehouse server, and wraps a non-empty list together with
 * all filters in a PhysicalInventoryWorkSheetVO for PhysicalInventoryMakeGLUI.
 */
package bb.gui.acc.gl;

import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.base.ClientUI;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.i18n.BB2Translator;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.ware.WareHouseUtil;
import bb.gui.ware.physicalInventory.PhysicalInventoryWorkSheetVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class GLHomePagePhysicalInventoryMakeGLPane extends HomePageMultiRowSearchPane {

	public GLHomePagePhysicalInventoryMakeGLPane() {
		super(new String[] {
				WareHouseUtil.getString("PhysicalInventoryHomePageLookUpWorkSheet.WorkSheet"),
				WareHouseUtil.getString("PhysicalInventoryHomePageLookUpWorkSheet.Page"),
				WareHouseUtil.getString("PhysicalInventoryHomePageSearchByPart.PartNumber"),
				WareHouseUtil.getString("PhysicalInventoryHomePageSearchByPart.PartType"),
				WareHouseUtil.getString("PhysicalInventoryHomePageSearchByPart.OldLocation") },
				new JComponent[] { new JTextField(), new JTextField(), new PartNumberBrowsePane(),
				new PartTypeWithAllComboBox(), new JTextField() }, WareHouseUtil
						.getString("GLHomePagePhysicalInventoryMakeGLPane.Title"));
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		// Inputs are read with getComponent at odd indexes 1, 3, 5, 7 and 9, one per input in
		// label order. Adding or moving an input shifts these indexes.
		String wsNumber = ((JTextField) getComponent(1)).getText();
		if (!checkData(wsNumber))
			return null;
		String pageNumber = ((JTextField) getComponent(3)).getText();

		String property = WareHouseUtil.getString("PhysicalInventoryHomePageLookUpWorkSheet.Page");
		// A null or empty page becomes "0". For example, "" gives "0", while "12" is kept.
		pageNumber = pageNumber != null && !"".equals(pageNumber) ? pageNumber : "0";
		// A page that fails the ClientUtil.isDoubleDigit check shows an invalid-entry message. The
		// message uses the page label without its trailing colon, and focus returns to the page
		// field.
		if (!ClientUtil.isDoubleDigit(pageNumber, false)) {
			CommonUI.showMessage(this, BB2Translator.getString("ClientUtil.InvalidEntry") + " "
					+ StringUtil.removeLastColon(property));
			((JTextField) getComponent(3)).requestFocus();
			return null;
		}
		String pnLike = ((PartNumberBrowsePane) getComponent(5)).getText();
		String partType = ((PartTypeWithAllComboBox) getComponent(7)).getSelectedItem().toString();
		String location = ((JTextField) getComponent(9)).getText();
		// The worksheet number has already been parsed in checkData, so it is numeric here.
		List list = WarehouseServerActionManager.getInstance()
				.findPhysicalInventoryListResults(new Integer(wsNumber).intValue(), new Integer(pageNumber).intValue(),
						pnLike, partType, location, null);
		// The UI is created before the result is known. It is only returned when the list has
		// rows.
		PhysicalInventoryMakeGLUI ui = new PhysicalInventoryMakeGLUI();
		if (list != null && !list.isEmpty()) {
			// The cast requires the server to return an ArrayList. The VO also keeps the page and
			// filters that produced the list.
			PhysicalInventoryWorkSheetVO vo = new PhysicalInventoryWorkSheetVO((ArrayList) list, new Integer(wsNumber).intValue());
			vo.setPageNumber(new Integer(pageNumber));
			vo.setPartNumber(pnLike);
			vo.setPartType(partType);
			vo.setLocation(location);

			ui.setVO(vo);
			return ui;
		} else {
			CommonUI.showNoData(this);
			return null;
		}
	}

	/**
	 * Returns true only when the worksheet text is non-empty, parses as an int, and the server
	 * confirms the worksheet exists. Each failure shows its own message. For example, "abc" gives
	 * invalid entry and focuses the field. "7" with no such worksheet gives a message naming 7.
	 * Empty text gives the required message.
	 */
	private boolean checkData(String wsNumber) throws ServerActionException {
		if (wsNumber != null && !"".equals(wsNumber)) {
			int ws;
			try {
				ws = new Integer(wsNumber).intValue();
			} catch (NumberFormatException e) {
				CommonUI.showMessage(this, BB2Translator.getString("ClientUtil.InvalidEntry") + " "
						+ StringUtil.removeLastColon(WareHouseUtil.getString("PhysicalInventoryHomePageLookUpWorkSheet.WorkSheet")));
				((JTextField) getComponent(1)).requestFocus();
				return false;
			}
			boolean isExist = WarehouseServerActionManager.getInstance().isPhysicalWorkSheetExist(ws);
			if (!isExist) {
				CommonUI.showMessage(this, WareHouseUtil.getString("PhysicalInventoryHomePageFinalCommitWorkSheet.WorkSheet") + ws
						+ WareHouseUtil.getString("PhysicalInventoryHomePageFinalCommitWorkSheet.doesnotexist"));
				return false;
			}
			return true;
		} else {
			CommonUI.showMessage(this, WareHouseUtil.getString("PhysicalInventoryHomePageSearchByPart.WorkSheetrequried"));
			return false;
		}
	}
}
