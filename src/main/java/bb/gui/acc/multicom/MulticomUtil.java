/*
 * Static helpers that open subcompany and report tabs in the main window, delete a subcompany
 * after confirmation, and test the connection to a subcompany's server. The update flow pairs a
 * single-step update UI with a finish action: submitToServer sends the edited VO, and getDetailUI
 * then refreshes the structure view and reloads the subcompany from the server for the detail tab.
 */
package bb.gui.acc.multicom;

import bb.common.BizBoxServer;
import bb.common.Spiderman;
import bb.common.SubcompanyVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;

import java.awt.Component;
import java.util.Vector;

import javax.swing.JOptionPane;

/**
 * Some useful util methods for Multicom project.
 */
public class MulticomUtil {

	/**
	 * Shows the update UI of a subcompany.
	 * When the update is finished, it will show subcompany detail UI.
	 */
	public static void showSubcompanyUpdateUI(final Component parent, final SubcompanyVO subcompanyVO) {
		Vector<UpdateStep> steps = new Vector<UpdateStep>();
		steps.addElement(new UWSubcompanyPane(subcompanyVO));

		// submitToServer sends the edited VO to the server; getDetailUI refreshes the structure
		// view and reads the subcompany again by address ID, so the detail tab shows what the
		// server stored rather than the edited object.
		UpdateFinishAction finishAction = new AbstractFinishAction(subcompanyVO, parent) {
			/** {@inheritDoc} */
			public ClientUI getDetailUI() throws Exception {
				StructureManagementUI.getInstance().refresh();
				SubcompanyUI ui = new SubcompanyUI();
				SubcompanyVO newVO = CompanySettingServerActionManager.getInstance().getSubcompanyById(subcompanyVO.getAddressID());
				ui.setVO(newVO);
				return ui;
			}

			/** {@inheritDoc} */
			public Object submitToServer() throws Exception {
				CompanySettingServerActionManager.getInstance().updateSubcompany(subcompanyVO);
				return subcompanyVO;
			}
		};

		ClientUI ui = UpdateUIFactory.createUpdateUI(
			AccountingUtil.getString("SubcompanyUI.UpdateSubcompany", subcompanyVO.getAddressID()), steps, finishAction);

		AbstractMainUI.getInstance().showTab(ui);
	}

	public static void showAddSubcompanyUI() {
		ClientUI ui = AddUI.createAddDialog(new AddSubcompanyPane(), AccountingUtil.getString("StructureManagementUI.WindowTitle"));
		AbstractMainUI.getInstance().showTab(ui);
	}

	public static void showSubcompanyDetailUI(SubcompanyVO vo) {
		SubcompanyUI ui = new SubcompanyUI();
		ui.setVO(vo);
		AbstractMainUI.getInstance().showTab(ui);
	}

	public static void showBalanceSheetReportUI() {
		BalanceSheetReportUI ui = new BalanceSheetReportUI();
		AbstractMainUI.getInstance().showTab(ui);
	}

	public static void showProfitLossStatementReportUI() {
		ProfitLossStatementReportUI ui = new ProfitLossStatementReportUI();
		AbstractMainUI.getInstance().showTab(ui);
	}

	/**
	 * Return true if everything is OK.
	 */
	public static boolean deleteSubcompany(Component parent, SubcompanyVO vo) {
		// Returns true only after a YES answer and a successful server delete; NO, closing the
		// dialog, or a ServerActionException (which is shown to the user) all give false.
		String id = vo.getAddressID();

		int answer = CommonUI.showWarningConfirm(parent, "Sure to delete company '" + id + "' ?", JOptionPane.YES_NO_OPTION);
		if (answer == JOptionPane.YES_OPTION) {
			try {
				CompanySettingServerActionManager.getInstance().deleteSubcompanyById(id);
				return true;
			}
			catch (ServerActionException ex) {
				ClientUtil.showException(parent, ex);
			}
		}
		return false;
	}

	/**
	 * Same as showSubcompanyUpdateUI.
	 */
	public static void showUpdateSubcompanyUI(Component parent, SubcompanyVO vo) {
		showSubcompanyUpdateUI(parent, vo);
	}

	/**
	 * Here throw exception if SubcompanyInfo is invalid for remote connection.
	 */
	public static void ping(SubcompanyVO vo) throws Exception {
		// The connection uses the same address, system and access credentials that the other
		// remote calls use.
		BizBoxServer info = new BizBoxServer(
			vo.getIpAddress(), vo.getSystem(),
			vo.getAccessUserName(), vo.getAccessPassword());
		Spiderman man = new Spiderman(info);
		// The server time call just checks the connection; its value is unused. If it throws,
		// distroy is still called.
		try {
			// Any failure to connect or to get the time propagates to the caller as the ping
			// failure.
			man.getServerTime();
		}
		finally {
			man.distroy();
		}
	}
}
