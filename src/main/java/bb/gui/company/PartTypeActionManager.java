/*
 * Wires the part-type list screen to its add, detail, edit and delete views, using
 * CompanySettingServerActionManager for server calls. Edits are keyed by the part-type string.
 * createEditUI reloads the record from the server and wraps one PartTypeEditUI step in an update
 * dialog. On finish, that dialog saves the record and reads it back by type. Both delete and
 * update follow their server call with EngineeringConst.clearPartTypes.
 */
package bb.gui.company;

import bb.common.PartTypeVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringConst;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;

import java.awt.Component;
import java.util.Vector;

public class PartTypeActionManager extends AbstractActionManager {

	public PartTypeActionManager(PartTypeListUI listUI) {
		super(listUI);
	}

   protected boolean isDeletable() {
    return true;
  }
  
	protected ClientUI getAddUI() {
		return AddUI.createAddDialog(new PartTypeAddPane(), CompanySettingsUtil.getString("PartTypeActionManager.2AddPartType"));
	}

	protected void deleteVO(Object vo) throws ServerActionException {
		// Deletion is by the type string, not the numeric id, and the EngineeringConst part types
		// are cleared only if the server call returns without throwing.
		CompanySettingServerActionManager.getInstance().deletePartType(((PartTypeVO)vo).getPartType());
		EngineeringConst.clearPartTypes();
	}

	protected ClientUI getDetailUI(Object vo) {
		PartTypeVO tovo = (PartTypeVO) vo;
		PartTypeUI ui = new PartTypeUI();
		ui.setVO(tovo);
		return ui;
	}

	protected ClientUI getEditUI(Object vo) {
		PartTypeVO tovo = (PartTypeVO) vo;
		// Only the type is passed, so createEditUI fetches a current copy from the server rather
		// than editing the list row's object.
		return createEditUI(getListUI(), tovo.getPartType());
	}

	static public ClientUI createEditUI(Component parent, String partType) {
		Vector<UpdateStep> steps = new Vector<UpdateStep>();
		try {
			// Declared final so the anonymous finish action can refer to it; it is the same object
			// PartTypeEditUI writes its changes into.
			final PartTypeVO vo = CompanySettingServerActionManager.getInstance().getPartTypeByID(partType);
			PartTypeEditUI pane1 = new PartTypeEditUI(vo);
			steps.add(pane1);
			UpdateFinishAction finishAction = new AbstractFinishAction(vo, parent) {
				public Object submitToServer() throws ServerActionException {
					CompanySettingServerActionManager.getInstance().updatePartType((PartTypeVO) vo);
					EngineeringConst.clearPartTypes();
					return CompanySettingServerActionManager.getInstance().getPartTypeByID(((PartTypeVO) vo).getPartType());
				}

				public ClientUI getDetailUI() {
					return new PartTypeUI();
				}
			};
			return UpdateUIFactory.createUpdateUI(CompanySettingsUtil.getString("PartTypeActionManager.UpdateTitle",partType), steps, finishAction);
		} catch (ServerActionException e) {
			ClientUtil.showException(parent, e);
			return null;
		}
	}
}
