/*
 * Home-page button that closes the general ledger and then shows the closing statement in a new
 * tab. The server work runs on a separate thread. Every Swing call (waiting dialog, no-data
 * message, tab and error display) is posted to the event thread with invokeLater. The
 * CloseStatementUI is created up front so the worker can fill it or dispose it.
 */
package bb.gui.acc.gl;

import bb.common.ClosingStatementResult;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.manage.CloseStatementUI;
import bb.gui.manage.ClosingStatementUIResult;
import bb.gui.manage.ManagementUtil;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.WaitingUI;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import javax.swing.SwingUtilities;

public class GLHomePageClosingStatementPane extends HomePageBaseSearchPane {

	public GLHomePageClosingStatementPane() {
		super(ManagementUtil.getString("AccountingInfoCenterPane.ClosingStatement"));
	}

	@Override
	public ClientUI getSearchResultUI() throws ServerActionException {
		final CloseStatementUI ui = new CloseStatementUI();

		Thread thread = new Thread() {
			@Override
			public void run() {
				try {
					SwingUtilities.invokeLater(new Runnable() {
						@Override
						public void run() {
							WaitingUI waiting = WaitingUI.getInstance();
							waiting.setVisible(true);
						}
					});

					// The close runs first, and the statement is fetched only if the close returns
					// without throwing.
					AccountingServerActionManager.getInstance().closeGeneralLedger();
					final ClosingStatementResult result = AccountingServerActionManager.getInstance()
							.findClosingStatement("", "0");

					// On a null result, the waiting dialog closes, the user is told there is no
					// data, and the unused statement UI is disposed.
					if (result == null) {
						SwingUtilities.invokeLater(new Runnable() {
							@Override
							public void run() {
								WaitingUI.getInstance().dispose();
								CommonUI.showNoData(ui);
								ui.dispose();
							}
						});
					} else {
						SwingUtilities.invokeLater(new Runnable() {
							@Override
							public void run() {
								// The result is wrapped before it is set, and the tab opens only
								// after the waiting dialog is gone.
								ui.setVO(new ClosingStatementUIResult(result));
								WaitingUI.getInstance().dispose();
								AbstractMainUI.getInstance().showTab(ui);
							}
						});

					}

				} catch (final ServerActionException ex) {
					// These Swing calls are queued on the event thread, after the waiting dialog.
					SwingUtilities.invokeLater(new Runnable() {
						@Override
						public void run() {
							WaitingUI.getInstance().dispose();
							ClientUtil.showException(ex);
						}
					});
				}
			}
		};
		thread.start();

		// Returns at once with null, because the tab is shown later by the worker.
		return null;
	}

}
