/*
 * Supplies add, delete, detail and edit commands for zip codes, keyed by zip id. Edit is a
 * one-step update wizard from createUpdateUI, in which UWZipCodeUI edits the VO. Its finish action
 * saves the VO, then reads it back by id so the result is what the server holds, and names
 * ZipCodeUI as the view to show. showDetailUI is a static entry point that fetches a zip code by
 * id and opens a detail tab, or shows a no-data notice.
 */
package bb.gui.company;

import bb.common.ZipCodeVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;

import java.awt.Component;
import java.util.Vector;

public class ZipCodeActionmanager extends AbstractActionManager {
	public ZipCodeActionmanager(ZipCodeListUI ui) {

		super(ui);
	}

	protected ClientUI getAddUI() {
		return AddUI.createAddDialog(new AddZipCodePane(), CompanySettingsUtil
				.getString("ZipCodeActionmanager.2AddZipCode"));
	}

	protected void deleteVO(Object o) throws ServerActionException {
		CompanySettingServerActionManager.getInstance().deleteZipCode(((ZipCodeVO) o).getZipId());

	}

	/**
	 * Unlike showDetailUI, this shows the row's VO as it is, without fetching it from the server.
	 */
	protected ClientUI getDetailUI(Object o) {
		ZipCodeUI ui = new ZipCodeUI();
		ui.setVO((ZipCodeVO) o);
		return ui;
	}

	protected ClientUI getEditUI(Object o) {
		return createUpdateUI(getListUI(), (ZipCodeVO) o);
	}

	protected boolean isDeletable() {
		return true;
	}

	public static void showDetailUI(Component parent, String id) {
		try {
			ZipCodeVO vo = CompanySettingServerActionManager.getInstance().getZipCodeByPk(id);
			// An id with no stored zip code shows a no-data message instead of an empty tab.
			if (vo == null) {
				CommonUI.showNoData(parent);
			} else {
				ZipCodeUI ui = new ZipCodeUI();
				ui.setVO(vo);
				AbstractMainUI.getInstance().showTab(ui);

			}

		} catch (ServerActionException e) {
			ClientUtil.showException(e);
		}
	}

	public static ClientUI createUpdateUI(Component parent, ZipCodeVO vo) {
		// The wizard runs its steps in Vector order; this one has a single step.
		Vector<UpdateStep> steps = new Vector<UpdateStep>();
		UWZipCodeUI pane1 = new UWZipCodeUI(vo);
		steps.add(pane1);
		// finish action
		UpdateFinishAction finishAction = new AbstractFinishAction(vo, parent) {
			public Object submitToServer() throws ServerActionException {

				// The return value of updateZipCode is not used; the read by id below supplies the
				// result.
				CompanySettingServerActionManager.getInstance().updateZipCode((ZipCodeVO) vo);

				return CompanySettingServerActionManager.getInstance().getZipCodeByPk(((ZipCodeVO) vo).getZipId());
			}

			public ClientUI getDetailUI() {

				return new ZipCodeUI();
			}

		};

		return UpdateUIFactory.createUpdateUI(CompanySettingsUtil
				.getString("ZipCodeActionmanager.UpdateZipCode"), steps, finishAction);

	}

}
