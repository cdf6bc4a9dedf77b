package bb.gui.acc.multicom;

import bb.gui.ClientUtil;
import bb.gui.swing.WaitingUI;

import javax.swing.SwingUtilities;

/**
 * This is a thread designed to be run in the report UI to set up data.
 */
public class ReportWorkerThread extends Thread {

    private final WaitingUI waitingUI = WaitingUI.getInstance();
    private BaseReportUI ui = null;

    /**
     * Constructor.
     * @param ui The report UI.
     */
    public ReportWorkerThread(BaseReportUI ui) {
        this.ui = ui;
        // The bar runs from 0 to 100 so that updateMessage can pass a percent straight through.
        waitingUI.getBar().setIndeterminate(false);
        waitingUI.getBar().setMinimum(0);
        waitingUI.getBar().setMaximum(100);
        waitingUI.getBar().setValue(0);
        waitingUI.setPackOnMessage(false);
        waitingUI.getBar().setStringPainted(true);
        waitingUI.pack();
        waitingUI.setSize(400, waitingUI.getHeight());
    }

    /**
     * Update the user a message.
     * @param message The message.
     * @param percent Percent of the work done.
     */
    public void updateMessage(final String message, final int percent) {
        SwingUtilities.invokeLater(new Runnable() {

            public void run() {
                waitingUI.setHeadTitle(message);
                waitingUI.getBar().setValue(percent);
                waitingUI.getBar().setString(percent + "%");
            }
        });
    }

    public void run() {
        try {
            // The waiting dialog is shown via the event queue so that showing it does not hold up
            // setupData.
            SwingUtilities.invokeLater(new Runnable() {

                public void run() {
                    waitingUI.setVisible(true);
                }
            });
            ui.setupData(this);
            // Repacking happens only after setupData succeeds; if it fails, the dialog is hidden
            // and the exception is shown.
            SwingUtilities.invokeLater(new Runnable() {

                public void run() {
                    ui.getTable().repaint();
                    ui.revalidate();
                    ui.packTable();
                    waitingUI.setVisible(false);
                }
            });
        } catch (Exception ex) {
            SwingUtilities.invokeLater(new Runnable() {

                public void run() {
                    waitingUI.setVisible(false);
                }
            });
            ClientUtil.showException(ex);
        }
    }
}
