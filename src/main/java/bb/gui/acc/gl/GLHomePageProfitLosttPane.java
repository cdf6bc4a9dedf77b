/*
 * Opens the profit and loss statement on a background thread, so the server calls never block the
 * Swing event thread. The thread shows the shared waiting dialog, asks the accounting server to
 * close the general ledger and then fetches the statement. Every later change to the screen goes
 * back through SwingUtilities.invokeLater. getSearchResultUI returns null at once, and the
 * statement UI is either shown as a tab later or disposed when there is no data.
 */
package bb.gui.acc.gl;

import bb.common.ProfitLossStatementResult;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.manage.ManagementUtil;
import bb.gui.manage.ProfitLossStatementUI;
import bb.gui.manage.ProfitLossStatementUIResult;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.WaitingUI;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import javax.swing.SwingUtilities;

public class GLHomePageProfitLosttPane extends HomePageBaseSearchPane{

	public GLHomePageProfitLosttPane(){
		super(ManagementUtil.getString("AccountingInfoCenterPane.ProfitLossStatement"));
	}
	
	@Override
	public ClientUI getSearchResultUI() throws ServerActionException {
		// Created before the thread starts and declared final so that every callback below works
		// on this one instance.
		final ProfitLossStatementUI ui = new ProfitLossStatementUI();
		 Thread thread = new Thread(){
			@Override
			public void run(){
				try {
					
					SwingUtilities.invokeLater(new Runnable(){
						@Override
						public void run(){
							WaitingUI waiting = WaitingUI.getInstance();
							waiting.setVisible(true);
						}
					});
										
					// The ledger is closed before the statement is requested, in this order, on
					// the same worker thread.
					AccountingServerActionManager.getInstance().closeGeneralLedger();
					final ProfitLossStatementResult result = AccountingServerActionManager.getInstance().findProfitLossStatement();
					// A null result means no data: the dialog is dismissed, the message is shown
					// against the UI, and the UI is disposed without ever being shown.
					if(result==null){
						SwingUtilities.invokeLater(new Runnable(){
							@Override
							public void run(){
								WaitingUI.getInstance().dispose();
								CommonUI.showNoData(ui);
								ui.dispose();
							}
						});
					}else{
						SwingUtilities.invokeLater(new Runnable(){
							@Override
							public void run(){
								// The value object is set before the tab is shown, so the tab
								// opens already filled.
								ui.setVO(new ProfitLossStatementUIResult(result));
								WaitingUI.getInstance().dispose();
								AbstractMainUI.getInstance().showTab(ui);
							}
						});
					}
					
				} catch (final ServerActionException ex) {
					// Only ServerActionException is caught here; the waiting dialog is dismissed
					// before the error is reported.
					SwingUtilities.invokeLater(new Runnable(){
						@Override
						public void run(){
							WaitingUI.getInstance().dispose();
							ClientUtil.showException(ex);
						}
					});
				}
			}
		};
		thread.start();
		// The real result arrives later through the tab, so the caller gets nothing to display
		// now.
		return null;
	}

}
