/*
 * Loads the company's closing statement on a background thread and shows it as an income statement
 * tab. The thread closes the general ledger on the server, then fetches the statement. Every Swing
 * action, including the waiting dialog, the no-data message, showing the tab and error display, is
 * queued with invokeLater. getSearchResultUI returns null at once and does not wait for the
 * thread.
 */
package bb.gui.acc.gl;

import bb.common.ClosingStatementResult;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.manage.IncomeStatementUI;
import bb.gui.manage.ManagementUtil;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.WaitingUI;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import javax.swing.SwingUtilities;

public class GLHomePageIncomeStatementPane extends HomePageBaseSearchPane {

	public GLHomePageIncomeStatementPane() {
		super(ManagementUtil.getString("AccountingInfoCenterPane.IncomeStatement"));
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		final IncomeStatementUI ui = new IncomeStatementUI();
		Thread thread = new Thread() {
			public void run() {
				try {
					// Because this is queued rather than run in place, the waiting dialog may
					// appear after the server calls have started.
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							WaitingUI waiting = WaitingUI.getInstance();
							waiting.setVisible(true);
						}
					});
					AccountingServerActionManager.getInstance().closeGeneralLedger();
					final ClosingStatementResult result = AccountingServerActionManager.getInstance().findClosingStatement("",
							"0");
					// With no statement, the waiting dialog is closed, a no-data message is shown,
					// and the never-shown UI is disposed.
					if (result == null) {
						SwingUtilities.invokeLater(new Runnable() {
							public void run() {
								WaitingUI.getInstance().dispose();
								CommonUI.showNoData(ui);
								ui.dispose();
							}
						});
						return;
					}
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							// The VO is set before showTab, so the tab opens already filled.
							ui.setVO(result);
							WaitingUI.getInstance().dispose();
							AbstractMainUI.getInstance().showTab(ui);
						}
					});
				} catch (final ServerActionException ex) {
					// These calls are passed through invokeLater like the other
					// Swing calls in this method.
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							WaitingUI.getInstance().dispose();
							ClientUtil.showException(ex);
						}
					});
				}
			}
		};
		thread.start();
		return null;
	}
}
