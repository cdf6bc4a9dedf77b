/*
 * Supplies the add, detail, edit and delete actions of a PO survey report list, each reaching the
 * server through QualityServerActionManager by report number. Static helpers let other windows
 * open a detail view or a two-step update wizard, with the general pane first and the item table
 * second. The wizard's finish action sends the edited report to the server.
 */
package bb.gui.quality.ir;

import bb.common.POSurveyReportVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;

import java.awt.Component;
import java.util.Vector;

public class POSurveyReportActionManager extends AbstractActionManager {

	
	public POSurveyReportActionManager(AbstractListUI ui) {
		super(ui);
	}

	protected ClientUI getAddUI() {
		return AddUI.createAddDialog(new POSurveyReportAddPane() ,POSurveyReportAddPane.getTitle());
	}

	/**
	 * The list row is re-fetched by srNumber, so the detail shows the server's current copy.
	 */
	protected ClientUI getDetailUI(Object vo) throws ServerActionException {
		POSurveyReportVO o = (POSurveyReportVO) vo;
		POSurveyReportVO oo = QualityServerActionManager.getInstance().getPOSurveyReport(o.getSrNumber());
		POSurveyReportDetailUI ui = new POSurveyReportDetailUI();
		ui.setVO(oo);
		return ui;
	}

	protected void deleteVO(Object vo) throws ServerActionException {
		POSurveyReportVO o = (POSurveyReportVO) vo;
		QualityServerActionManager.getInstance().deletePOSurveyReport(o.getSrNumber());
	}
	
	public static void showDetailUI(Component c , String id) {
		try {
			POSurveyReportVO oo = QualityServerActionManager.getInstance().getPOSurveyReport(id);
			POSurveyReportDetailUI ui = new POSurveyReportDetailUI();
			ui.setVO(oo);
			ui.setVisible();
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
		}
	}

	/**
	 * Uses the list UI as parent; the result is null when createUpdateUI fails.
	 */
	protected ClientUI getEditUI(Object vo) throws ServerActionException {
		return createUpdateUI(getListUI(), ((POSurveyReportVO) vo).getSrNumber());
	}

	protected boolean isDeletable() {
		return true;
	}
	
	/**
	 * Fetches the report once and builds both steps on it. Any failure is shown to the user and
	 * yields null, so callers check for null before showing the wizard.
	 */
	public static ClientUI createUpdateUI(Component c , String srNumber){
		try {
			POSurveyReportVO vo = QualityServerActionManager.getInstance().getPOSurveyReport(srNumber);
			Vector<UpdateStep> steps = new Vector<UpdateStep>();
			steps.addElement(new UWPOSurveyReportGeneralPane(vo));
			steps.addElement(new UWPOSurveyReportTablePane(vo));
			UpdateFinishAction finishAction = new AbstractFinishAction(vo,c) {

				@Override
				public ClientUI getDetailUI() throws Exception {
					return new POSurveyReportDetailUI();
				}

				@Override
				public Object submitToServer() throws Exception {
					return QualityServerActionManager.getInstance().updatePOSurveyReport((POSurveyReportVO)vo);
				}
			};
			return UpdateUIFactory.createUpdateUI(ManufacturingUtil.getString("POSurveyReport.2UpdatePOSurveyReport",srNumber), steps, finishAction);
		} catch (Exception e) {
			ClientUtil.showException(e);
			return null;
		}
	}
}
