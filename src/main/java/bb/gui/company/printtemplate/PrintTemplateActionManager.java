/*
 * Connects the print-template list to its add, detail and edit windows. The detail and edit paths
 * both refetch the template from the company-settings server by its getIi key, so they show the
 * server's current state rather than the row's copy. The static helpers let other panes open a
 * detail window or build the one-step update wizard without a list, and the add pane uses
 * createUpdateUI as its follow-up.
 */
package bb.gui.company.printtemplate;

import bb.common.PrintTemplateVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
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

public class PrintTemplateActionManager extends AbstractActionManager {

	public PrintTemplateActionManager(AbstractListUI ui) {
		super(ui);
	}

	@Override
	protected ClientUI getAddUI() {
		return AddUI.createAddDialog(new PrintTemplateAddPane(),
				PrintTemplateAddPane.getTitle());
	}

	@Override
	protected ClientUI getDetailUI(Object vo) throws ServerActionException {
		// Objects that are not templates produce no detail UI.
		if (vo instanceof PrintTemplateVO) {
			PrintTemplateVO o = (PrintTemplateVO) vo;
			PrintTemplateVO oo = CompanySettingServerActionManager
					.getInstance().getPrintTemplate(o.getIi());
			PrintTemplateDetailUI ui = new PrintTemplateDetailUI();
			ui.setVO(oo);
			return ui;
		}
		return null;
	}

	/**
	 * Looks the template up by id and shows it. A null result shows the no-data notice, and any
	 * exception is reported against c instead of propagating.
	 */
	public static void showDetailUI(Component c, int id) {
		try {
			PrintTemplateVO oo = CompanySettingServerActionManager
					.getInstance().getPrintTemplate(id);
			if (oo != null) {
				PrintTemplateDetailUI ui = new PrintTemplateDetailUI();
				ui.setVO(oo);
				ui.setVisible();
			} else {
				CommonUI.showNoData(c);
			}
		} catch (Exception e) {
			ClientUtil.showException(c, e);
		}
	}

	@Override
	protected ClientUI getEditUI(Object vo) throws ServerActionException {
		// Expects a PrintTemplateVO; the list component becomes the parent for the wizard.
		return createUpdateUI(this.getListUI(),
				((PrintTemplateVO) vo).getIi());
	}

	public static ClientUI createUpdateUI(Component c, int id) {
		try {
			PrintTemplateVO vo = CompanySettingServerActionManager
					.getInstance().getPrintTemplate(id);
			// The wizard has one step, the edit pane, and the step and the finish action are both
			// given the same fetched vo.
			Vector<UpdateStep> steps = new Vector<UpdateStep>();
			steps.addElement(new UWPrintTemplatePane(vo));
			UpdateFinishAction finishAction = new AbstractFinishAction(vo, c) {

				@Override
				public ClientUI getDetailUI() throws Exception {
					return new PrintTemplateDetailUI();
				}

				@Override
				public Object submitToServer() throws Exception {
					CompanySettingServerActionManager.getInstance()
							.updatePrintTemplate((PrintTemplateVO) this.vo);
					return CompanySettingServerActionManager.getInstance()
							.getPrintTemplate(((PrintTemplateVO) this.vo).getIi());
				}
			};
			return UpdateUIFactory.createUpdateUI(CompanySettingsUtil
					.getString("PrintTemplate.2UpdatePrintTemplate"), steps,
					finishAction);
		} catch (Exception e) {
			// Any failure is reported and null is returned, so callers must check for null before
			// showing the UI.
			ClientUtil.showException(e);

		}
		return null;
	}
}
