/*
 * Supplies the weight unit list's add, delete, detail and edit commands, each taking the selected
 * WeightUnitVO and using its name as the server key. Detail and edit fetch the unit again by name
 * before building WeightUnitUI or WeightUnitEditUI, so they start from the stored values rather
 * than the row's copy.
 */
package bb.gui.company;

import bb.common.WeightUnitVO;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.server.CompanySettingServerActionManager;

public class WeightUnitActionManager extends AbstractActionManager {
	public WeightUnitActionManager(WeightUnitListUI ui) {
		super(ui);

	}

	protected ClientUI getAddUI() {
		return AddUI.createAddDialog(new WeightUnitAddPane(), CompanySettingsUtil
				.getString("WeightUnitActionManager.AddWeightUnit"));
	}

	protected void deleteVO(Object o) throws ServerActionException {
		WeightUnitVO vo = (WeightUnitVO) o;
		CompanySettingServerActionManager.getInstance().deleteWeightUnit(vo.getWeightUnitName());
		// The set of units changed, so the weight units held by CompanySettingConst are cleared.
		CompanySettingConst.clearWeightUnit();
	}

	protected ClientUI getDetailUI(Object o) throws ServerActionException {
		WeightUnitVO vo = (WeightUnitVO) o;
		vo = CompanySettingServerActionManager.getInstance().getWeightUnitByPk(vo.getWeightUnitName());
		WeightUnitUI ui = new WeightUnitUI(getListUI().getOperationPane());
		ui.setVO(vo);
		return ui;
	}

	/**
	 * Every weight unit may be deleted; there is no per-row check.
	 */
	protected boolean isDeletable() {
		return true;
	}

	protected ClientUI getEditUI(Object o) throws ServerActionException {
		WeightUnitVO vo = (WeightUnitVO) o;
		vo = CompanySettingServerActionManager.getInstance().getWeightUnitByPk(vo.getWeightUnitName());
		WeightUnitEditUI ui = new WeightUnitEditUI(vo, getListUI().getOperationPane());
		return ui;
	}
}
