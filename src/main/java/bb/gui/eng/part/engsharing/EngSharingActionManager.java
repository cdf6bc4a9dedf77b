/*
 * Connects the engineering-sharing list screen to its detail, add, edit and delete actions. Each
 * object handled here is an EngineeringSharingVO, and its company id is used as the key for
 * deleting and fetching. createEditUI is static so the add pane and detail screen can open the
 * same one-step update wizard. That wizard sends the change to the server and reads the record
 * back.
 */
package bb.gui.eng.part.engsharing;

import bb.common.EngineeringSharingVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;

import java.awt.Component;
import java.util.Vector;

public class EngSharingActionManager extends AbstractActionManager {
	public EngSharingActionManager(EngSharingListUI ui) {
		super(ui);
	}

	/**
	 * Builds a fresh detail screen for each call and fills it from the given object.
	 */
	@Override
	protected ClientUI getDetailUI(Object vo) {
		EngSharingDetailUI ui = new EngSharingDetailUI();
		ui.setVO((EngineeringSharingVO) vo);
		return ui;
	}

	/**
	 * Wraps the add pane in a generic add dialog with the list's add title.
	 */
	@Override
	protected ClientUI getAddUI() {
		return AddUI.createAddDialog(new EngSharingAddUI(),
				EngineeringUtil.getString("EngSharingListUI.AddUiTitle"));
	}

	@Override
	public boolean isPrintable() {
		return false;
	}

	@Override
	protected void deleteVO(Object vo) throws ServerActionException {
		EngServerActionManager.getInstance().deletedEngineeringSharing(
				((EngineeringSharingVO) vo).getCompanyId());
	}

	@Override
	protected boolean isDeletable() {
		return true;
	}

	@Override
	protected ClientUI getEditUI(Object o) {
		EngineeringSharingVO vo = (EngineeringSharingVO) o;
		return createEditUI(getListUI(), vo.getCompanyId());
	}

	/**
	 * Re-reads the record by id instead of using a caller's copy. If nothing is found it shows the
	 * no-data message, and if the server call fails it shows the error. Both cases return null, so
	 * callers must accept a null UI.
	 */
	public static ClientUI createEditUI(Component parent, String id) {
		Vector<UpdateStep> steps = new Vector<UpdateStep>();
		try {
			EngineeringSharingVO vo = EngServerActionManager.getInstance()
					.getEngineeringSharingsById(id);
			if (vo == null) {
				CommonUI.showNoData(parent);
				return null;
			}
			EngSharingUpdateUI pane1 = new EngSharingUpdateUI(vo);
			steps.add(pane1);
			UpdateFinishAction finishAction = new AbstractFinishAction(vo,
					parent) {
				// Updates first and then fetches by company id, so the returned object is the
				// stored state and not the edited copy.
				public Object submitToServer() throws ServerActionException {
					EngServerActionManager.getInstance()
							.updateEngineeringSharing(
									(EngineeringSharingVO) vo);
					return EngServerActionManager.getInstance()
							.getEngineeringSharingsById(
									((EngineeringSharingVO) vo).getCompanyId());
				}

				public ClientUI getDetailUI() {
					return new EngSharingDetailUI();
				}

			};
			return UpdateUIFactory.createUpdateUI(EngineeringUtil
					.getString("EngSharingDetialUI.UpdateTitle"), steps,
					finishAction);
		} catch (ServerActionException e) {
			ClientUtil.showException(parent, e);
			return null;
		}
	}
}
