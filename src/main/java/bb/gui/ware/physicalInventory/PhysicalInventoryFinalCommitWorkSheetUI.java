/*
 * Shows the uncommitted counted parts of one worksheet, with average cost columns, and commits
 * that worksheet to the server page by page. The lookup and refresh buttons go through retrieveVO,
 * which updates the shared workSheetNumber and vo fields. The Commit button then reads
 * workSheetNumber, asks for the page count and starts a background thread that commits pages 1 to
 * N in order. Progress text, errors, closing the window and re-enabling the button are all posted
 * back to the Swing event thread with invokeLater.
 */
package bb.gui.ware.physicalInventory;

import bb.gui.ClientUtil;
import bb.gui.ColorStore;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.HyperElementTable;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

public class PhysicalInventoryFinalCommitWorkSheetUI extends ClientUI implements DetailUI {

    HyperElementTable table = new HyperElementTable();

    /**
     * The OK slot in this layout is relabeled as the commit button in init.
     */
    ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("help,refresh,lookup|okWithoutClose,addCancel");

    JPanel mainPane = new JPanel(new BorderLayout());

    JProgressBar progress = new JProgressBar();
    /**
     * Worksheet that Commit acts on; set by setVO and changed when a lookup finds a different
     * existing worksheet.
     */
    private int workSheetNumber;

    ArrayList vo;

    public PhysicalInventoryFinalCommitWorkSheetUI() {
        super();
        initTable();
        init();
        ClientUtil.setupWindow(this);
        ClientUtil.setUpdateHighlightBorder(this);
    }

    public void setVO(PhysicalInventoryWorkSheetVO vo) {
        this.vo = vo.getVo();
        this.workSheetNumber = vo.getWorkSheetNumber();
        setTitle(WareHouseUtil.getString("PhysicalInventoryFinalCommitWorkSheetUI.CountedPartsListforWorkSheet") + " " + workSheetNumber);
        // Fills the lookup field with the shown worksheet number, so refresh and search start from
        // it.
        windowButtonPane.getLookUpPane().setLookupText(workSheetNumber + "");
        table.installTableData(this.vo);
    }

    @Override
    public Object retrieveVO(Object key) throws ServerActionException {

        int workSheetNumber = 0; // by default

        // A null key means refresh, which reloads the current worksheet.
        if (key == null) { // refresh

            workSheetNumber = this.workSheetNumber;
        }
        else { // search
            String text = (String) key;

            // The lookup text is parsed as an integer, e.g. "42" becomes 42; text that is not an
            // integer throws NumberFormatException from the Integer constructor.
            workSheetNumber = new Integer(text);

            // The existence check runs only when the number differs from the current one; a
            // missing worksheet returns null and leaves the current worksheet unchanged.
            if (this.workSheetNumber != workSheetNumber) {
                boolean isExist = WarehouseServerActionManager.getInstance().isPhysicalWorkSheetExist(workSheetNumber);

                if (!isExist) {
                    return null;
                }
                else {
                    this.workSheetNumber = workSheetNumber;
                }
            }
        }

        // true selects uncommitted rows only, matching the home page pane that opens this window.
        ArrayList vo = (ArrayList) WarehouseServerActionManager.getInstance().findCommitPhysicalInventoryListResults(workSheetNumber, true, 0, Integer.MAX_VALUE);

        // On a null result the old vo is kept, although workSheetNumber may already have been
        // moved to the looked-up worksheet above.
        if (vo != null) {
            this.vo = vo;
            return new PhysicalInventoryWorkSheetVO(vo, workSheetNumber);
        }
        else
            return null;
    }

    @Override
    public Object getLookUpPK(String text) {
        // Returns the raw text; retrieveVO casts its key to String, so the two must stay
        // consistent.
        return text;

    }

    private void init() {

        mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        add(mainPane);

        // The progress bar sits under the table and stays hidden until a commit starts; its
        // maximum is set from the page count when Commit is pressed.
        mainPane.add(progress, BorderLayout.SOUTH);
        progress.setVisible(false);
        progress.setString("0");
        progress.setStringPainted(true);
        progress.setMinimum(0);

        add(windowButtonPane, BorderLayout.SOUTH);
        windowButtonPane.setHighlightColor(ColorStore.BACKGROUND_UPDATE_UI);
        mainPane.add(new JScrollPane(table));
        windowButtonPane.getOkButton().setText(WareHouseUtil.getString("PhysicalInventoryFinalCommitWorkSheetUI.2Commit")); //$NON-NLS-1$
        windowButtonPane.getOkButton().addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                // Disabled first so a second press cannot start another commit thread while one
                // runs; the thread's finally block re-enables it.
                windowButtonPane.getOkButton().setEnabled(false);

                int pageCounts = 0;
                try {
                    // If this call fails, the error is shown and the maximum stays 0, but the
                    // thread still starts and fetches the count again on its own.
                    pageCounts = WarehouseServerActionManager.getInstance().getPhysicalWorkSheetTotalPagesNumber(workSheetNumber);
                }
                catch (ServerActionException e2) {
                    ClientUtil.showException(e2);
                }

                progress.setMaximum(pageCounts);
                progress.setVisible(true);

                // commit page by page off the event thread, reporting progress back to it
                Thread thread = new Thread() {

                    @Override
                    public void run() {
                        try {
                            // Pages are numbered from 1, so a worksheet of 3 pages commits pages
                            // 1, 2 and 3 in that order.
                            int pageCounts = WarehouseServerActionManager.getInstance().getPhysicalWorkSheetTotalPagesNumber(workSheetNumber);

                            for (int i = 1; i <= pageCounts; i++) {
                                // Copied into a final local so the queued Runnables can capture
                                // the current page number.
                                final int j = i;
                                SwingUtilities.invokeLater(new Runnable() {

                                    @Override
                                    public void run() {
                                        progress.setString("Commit Page " + j);
                                    }
                                });
                                // This blocking server call runs off the event thread; an
                                // exception ends the loop, and pages already sent are not undone
                                // here.
                                WarehouseServerActionManager.getInstance().commitPhysicalInventory(workSheetNumber, i);

                                SwingUtilities.invokeLater(new Runnable() {

                                    @Override
                                    public void run() {
                                        progress.setString("Page " + j + " Committed");
                                        // The bar fills as j over the page count, e.g. page 2 of 4
                                        // fills half of it.
                                        progress.setValue(j);
                                    }
                                });

                            }

                            SwingUtilities.invokeLater(new Runnable() {

                                @Override
                                public void run() {
                                    // Reached only after every page call has returned without
                                    // exception.
                                    dispose();
                                }
                            });

                        }
                        catch (final ServerActionException se) {
                            // The error is shown on the event thread and the window stays open, so
                            // the user can press Commit again.
                            SwingUtilities.invokeLater(new Runnable() {

                                @Override
                                public void run() {
                                    ClientUtil.showException(PhysicalInventoryFinalCommitWorkSheetUI.this, se);
                                }
                            });

                        }
                        finally {
                            // Queued to the event thread in every case, including just after the
                            // dispose queued after success.
                            SwingUtilities.invokeLater(new Runnable() {

                                @Override
                                public void run() {
                                    windowButtonPane.getOkButton().setEnabled(true);
                                }
                            });
                        }

                    }

                };
                thread.start();

            }
        });

    }

    private void initTable() {
        PhysicalInventoryActionManager.initCommitTableWithAvgCost(table, false, false, true);

    }
}
