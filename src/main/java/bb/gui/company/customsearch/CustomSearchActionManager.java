package bb.gui.company.customsearch;

import bb.common.CustomSearchVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;

import java.awt.Component;
import java.util.Vector;

/**
 * Connects the custom search list to its add, detail and edit windows. Every detail and edit
 * window reloads the record from the server by id rather than using the row object. createUpdateUI
 * builds a one-step update wizard whose finish action saves the edited VO and then re-reads it.
 * That method is static, so the detail window and the add pane can open the editor without a list.
 */
public class CustomSearchActionManager extends AbstractActionManager {

	public CustomSearchActionManager(AbstractListUI ui) {
		super(ui);
	}

	@Override
	protected ClientUI getAddUI() {
		return AddUI.createAddDialog(new CustomSearchAddPane(), CustomSearchAddPane
				.getTitle());	}

	@Override
	protected ClientUI getDetailUI(Object vo) throws ServerActionException {
		CompanySettingServerActionManager manager = CompanySettingServerActionManager
				.getInstance();
		CustomSearchVO csVO = (CustomSearchVO) vo;
		// The row's VO supplies only the id, and the shown data comes from a fresh server read.
		CustomSearchVO oo = manager.getCustomSearch(csVO.getId());
		CustomSearchDetailUI ui = new CustomSearchDetailUI();
		ui.setVO(oo);
		return ui;
	}
	
	/**
	 * This opens a detail window for an id without needing a list UI. Server errors propagate to
	 * the caller.
	 */
	public static void showDetailUI(Component c,String id) throws ServerActionException{
		CompanySettingServerActionManager manager = CompanySettingServerActionManager
		.getInstance();
		CustomSearchVO oo = manager.getCustomSearch(id);
		CustomSearchDetailUI ui = new CustomSearchDetailUI();
		ui.setVO(oo);
		ui.setVisible();
	}

	@Override
	protected ClientUI getEditUI(Object vo) throws ServerActionException {
		return createUpdateUI(getListUI(), ((CustomSearchVO)vo).getId());
	}

	/**
	 * Failures while loading or building the wizard are shown to the user and yield null. Callers
	 * must check for null before showing the result.
	 */
	public static ClientUI createUpdateUI(final Component c, final String id) {
		try {

			final CompanySettingServerActionManager manager = CompanySettingServerActionManager
					.getInstance();

			CustomSearchVO vo;
			vo = manager.getCustomSearch(id);
			Vector<UpdateStep> steps = new Vector<UpdateStep>();
			// The wizard has a single step, which edits the loaded VO.
			steps.addElement(new UWCustomSearchPane(vo));

			UpdateFinishAction finishAction = new AbstractFinishAction(vo, c) {

				@Override
				public ClientUI getDetailUI() throws Exception {
					return new CustomSearchDetailUI();
				}

				@Override
				public Object submitToServer() throws Exception {
					manager.updateCustomSearch((CustomSearchVO) this.vo);
					// The record is re-read after saving so that the finish action receives the
					// server's stored state, not the edited copy.
					return manager.getCustomSearch(id);
				}
			};

			return UpdateUIFactory.createUpdateUI(CompanySettingsUtil
					.getString("CustomSearch.2UpdateCustomSearch"), steps,
					finishAction);
		} catch (Exception e) {
			ClientUtil.showException(e);
		}
		return null;
	}

}
