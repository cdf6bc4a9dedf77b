/*
 * Handles list actions for GL categories: add, edit, detail and delete. It also provides static
 * helpers that open a category's detail tab by id and build its update form. Deletion first asks
 * the server whether the category is in use and deletes it only when it is not. The update form
 * has a single UWGLCategoryUI step whose finish action saves the category and then re-reads it
 * from the server.
 */
package bb.gui.acc.gl;

import bb.common.GeneralLedgerCategoryVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.company.UWGLCategoryUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;

import java.awt.Component;
import java.util.Vector;

public class GLCategoryActionManager extends AbstractActionManager {
	public GLCategoryActionManager(GLCategoryListUI ui) {
		super(ui);
	}

	protected ClientUI getAddUI() {
		return AddUI.createAddDialog(new AddGLCategoryPane(), CompanySettingsUtil.getString("GLCategoryActionManager.2AddGLCategory"));
	}

	protected void deleteVO(Object o) throws ServerActionException {
		// A category still in use is not deleted; the user gets a message and the method returns
		// normally without throwing.
		boolean isUsed = AccountingServerActionManager.getInstance().isGLCategoryUsed(((GeneralLedgerCategoryVO) o).getId());
		if(isUsed){
			CommonUI.showMessage(null,CompanySettingsUtil.getString("GLCategoryActionManager.GLCategoryisused"));
		}else{
			AccountingServerActionManager.getInstance().deleteGLCategoryById(((GeneralLedgerCategoryVO) o).getId());
		}
		
	}

	protected ClientUI getDetailUI(Object o) {
		GLCategoryUI ui = new GLCategoryUI();
		ui.setVO((GeneralLedgerCategoryVO) o);
		return ui;
	}

	protected ClientUI getEditUI(Object o) {
		return createUpdateUI(getListUI(), (GeneralLedgerCategoryVO) o);
	}

	protected boolean isDeletable() {
		return true;
	}

	public static void showDetailUI(Component parent, String id) {
		try {
			GeneralLedgerCategoryVO vo = AccountingServerActionManager.getInstance().getGLCategoryById(id);
			// A missing id shows the no-data notice instead of an empty tab; server errors are
			// shown to the user rather than thrown.
			if (vo == null) {
				CommonUI.showNoData(parent);
			} else {
				GLCategoryUI ui = new GLCategoryUI();
				ui.setVO(vo);
				AbstractMainUI.getInstance().showTab(ui);
			}
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
		}
	}

	public static ClientUI createUpdateUI(Component parent, GeneralLedgerCategoryVO vo) {

		Vector<UpdateStep> steps = new Vector<UpdateStep>();
		UWGLCategoryUI pane1 = new UWGLCategoryUI(vo);
		steps.add(pane1);

		UpdateFinishAction finishAction = new AbstractFinishAction(vo, parent) {
			public Object submitToServer() throws ServerActionException {
				AccountingServerActionManager.getInstance().updateGLCategory((GeneralLedgerCategoryVO) vo);
				// Re-reading after the update returns the server's stored copy instead of the
				// edited object.
				return AccountingServerActionManager.getInstance().getGLCategoryById(((GeneralLedgerCategoryVO) vo).getId());
			}

			public ClientUI getDetailUI() {
				return new GLCategoryUI();
			}
		};

		return UpdateUIFactory.createUpdateUI(CompanySettingsUtil.getString("GLCategoryActionManager.UpdateGLCategory"), steps, finishAction);
	}
}
