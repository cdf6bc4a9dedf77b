/*
 * Opens a side-by-side balance sheet without blocking the Swing event thread. A worker thread
 * shows the waiting dialog through invokeLater, calls closeGeneralLedger, then fetches the
 * side-by-side result with an empty string argument. Every UI change is queued back onto the event
 * thread: a null result shows no data and disposes the sheet, a result is set on the sheet and
 * opened as a tab, and a server error is shown. The method returns null at once because the tab is
 * opened later from the worker.
 */
package bb.gui.acc.gl;

import bb.common.BalanceSheetSideBySideResult;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.manage.BalanceSheetSBSUI;
import bb.gui.manage.ManagementUtil;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.WaitingUI;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import javax.swing.SwingUtilities;

public class GLHomepageBalancesheetSideBySidePane extends HomePageBaseSearchPane {

    public GLHomepageBalancesheetSideBySidePane() {
        super(ManagementUtil.getString("AccountingInfoCenterPane.BalanceSheet") + AccountingUtil.getString("AccountingInfoCenterPane.SideBySide"));
    }

    @Override
    public ClientUI getSearchResultUI() throws ServerActionException {
        // Declared final so the worker thread and its queued runnables can reach the same sheet
        // instance.
        final BalanceSheetSBSUI ui = new BalanceSheetSBSUI();
        Thread thread = new Thread() {

            @Override
            public void run() {
                try {
                    // Queued rather than run directly because this code runs on the worker thread,
                    // and Swing components must be touched only on the event thread.
                    SwingUtilities.invokeLater(new Runnable() {

                        @Override
                        public void run() {
                            WaitingUI waiting = WaitingUI.getInstance();
                            waiting.setVisible(true);
                        }
                    });
                    // Runs before the fetch on the same worker thread, so if it throws, the fetch
                    // is skipped and control goes to the catch block.
                    AccountingServerActionManager.getInstance().closeGeneralLedger();
                    final BalanceSheetSideBySideResult result = AccountingServerActionManager.getInstance().findBalanceSheetSBS("");
                    if (result == null) {
                        SwingUtilities.invokeLater(new Runnable() {

                            @Override
                            public void run() {
                                // The waiting dialog is closed before the no-data message, and the
                                // unused sheet is disposed afterwards.
                                WaitingUI.getInstance().dispose();
                                CommonUI.showNoData(ui);
                                ui.dispose();
                            }
                        });
                    } else {
                        SwingUtilities.invokeLater(new Runnable() {

                            @Override
                            public void run() {
                                // The result is set on the sheet before the tab is shown, so the
                                // tab opens with its data.
                                ui.setVO(result);
                                WaitingUI.getInstance().dispose();
                                AbstractMainUI.getInstance().showTab(ui);
                            }
                        });
                    }

                } catch (final ServerActionException ex) {
                    // This is queued through invokeLater, after the queued show of the waiting dialog.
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
        return null;
    }
}
