/*
 * Connects the document-server settings list to its add, delete, detail and edit windows, keyed by
 * each DocumentServerVO's document type. Deletion and editing both pass that type to
 * CompanySettingServerActionManager. The static createEditUI builds a one-step update wizard and
 * can also be called from outside the list.
 */
package bb.gui.company;

import bb.common.DocumentServerVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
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

public class DocumentServerSettingActionManager extends AbstractActionManager {

	public DocumentServerSettingActionManager(DocumentServerSettingListUI ui) {
		super(ui);
	}

	@Override
	protected boolean isDeletable() {
		return true;
	}

	@Override
	protected ClientUI getAddUI() {
		return AddUI.createAddDialog(new DocumentServerSettingAddPane(),
				CompanySettingsUtil
						.getString("DocumentServerSettingActionManager.2AddDocumentSetting"));
	}

	@Override
	protected void deleteVO(Object o) throws ServerActionException {
		CompanySettingServerActionManager.getInstance()
				.deleteDocumentServerByPk(
						((DocumentServerVO) o).getDocumentType());
	}

	@Override
	protected ClientUI getDetailUI(Object o) {
		DocumentServerVO vo = (DocumentServerVO) o;
		DocumentServerSettingUI ui = new DocumentServerSettingUI();
		ui.setVO(vo);
		return ui;
	}

	@Override
	protected ClientUI getEditUI(Object o) {
		DocumentServerVO vo = (DocumentServerVO) o;

		// The list UI becomes the parent used for error messages in createEditUI.
		return createEditUI(getListUI(), vo.getDocumentType());
	}

	/**
	 * Loads the current settings for the document type and wraps them in a single
	 * UWDocumentServerSettingPane step. It then opens the wizard as a main-window tab before
	 * returning it. If loading fails, the error is shown against parent, no tab is opened, and
	 * null is returned.
	 */
	public static ClientUI createEditUI(final Component parent,
			String documentType) {
		
		Vector<UpdateStep> steps = new Vector<UpdateStep>();

		try {
			DocumentServerVO vo = CompanySettingServerActionManager
					.getInstance().getDocumentServerSettingsByDocType(
							documentType);

			UWDocumentServerSettingPane panel = new UWDocumentServerSettingPane(
					vo);
			steps.add(panel);

			UpdateFinishAction finishAction = new AbstractFinishAction(vo,
					parent) {
				@Override
				public Object submitToServer() throws ServerActionException {
					// The edited VO is sent first, then the settings are read back by the same
					// document type, so the result reflects what the server stored rather than the
					// local VO.
					CompanySettingServerActionManager
							.getInstance()
							.updateDocumentServerSettings(
									(DocumentServerVO) this.vo);

					return CompanySettingServerActionManager
							.getInstance()
							.getDocumentServerSettingsByDocType(
									((DocumentServerVO) this.vo)
											.getDocumentType());
				}

				@Override
				public ClientUI getDetailUI() {
					return new DocumentServerSettingUI();
				}
			};

			ClientUI ui = UpdateUIFactory
					.createUpdateUI(
							CompanySettingsUtil
									.getString(
											"DocumentServerSettingActionManager.UpdateTitle",
											documentType), steps, finishAction);
			AbstractMainUI.getInstance().showTab(ui);
			return ui;
		} catch (ServerActionException e) {
			ClientUtil.showException(parent, e);

			return null;
		}
	}
}
