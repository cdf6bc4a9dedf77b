/*
 * Window that shows a side-by-side balance sheet for a chosen month across several tree tables,
 * and lets the user print it, save it to the server as a PDF or download a saved copy. Lookup
 * clears the tables and fetches the result on a background thread. It then applies the result on
 * the event thread through setVO and reapplies the inactive and sub-level filters. The fetched
 * result is kept in a field that printing, saving, downloading and retrieveVO all read, so these
 * depend on a lookup having succeeded first. Whether the download button is visible also serves as
 * the record that a saved document exists for the month.
 */
package bb.gui.manage;

import bb.common.BalanceSheetSideBySideResult;
import bb.common.MiscDocAgent;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.base.GLMonthComboBox;
import bb.gui.base.GeneralUtil;
import bb.gui.main.MainTabCloseListener;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.LookUpButton;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.WaitingUI;
import bb.gui.tools.OpenAndSaveDialog;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;

public class BalanceSheetSBSUI extends ClientUI implements DetailUI, PrintableDetailUI {

    private GLMonthComboBox monthComboBox = new GLMonthComboBox();
    private ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("help,print,refresh|close");
    private BalanceSheetSBS6TablePane balanceSheetSBS6TablePane = new BalanceSheetSBS6TablePane();
    /**
     * The trees array is taken once at construction, so every later loop works on these same table
     * instances.
     */
    private BalanceSheetSBSSingleTreeTable[] trees = balanceSheetSBS6TablePane.getTrees();
    private JCheckBox cbShowInactive = new JCheckBox(ManagementUtil.getString("BalanceSheetSBSUI.ShowinactiveGLaccounts"), true);
    private JCheckBox cbShowSubLevel = new JCheckBox(ManagementUtil.getString("BalanceSheetSBSUI.ShowsublevelsofGLaccounts"), true);
    private JCheckBox cbShowDefinition = new JCheckBox(ManagementUtil.getString("BalanceSheetSBSUI.ShowdefinitionsofReportLines"), true);
    private LookUpButton btnLookup = new LookUpButton();
    /**
     * btnBackUp uploads the current view as a PDF; btnDownLoad is shown only while the server
     * holds a document for the loaded month.
     */
    BB2UIButton btnBackUp = new BB2UIButton(ManagementUtil.getString("CloseStatementUI.SaveAsDocument"));
    BB2UIButton btnDownLoad = new BB2UIButton(ManagementUtil.getString("CloseStatementUI.DownloadDocument")); //downloading of backed up document
    /**
     * Stays null until a lookup returns data; downloadDocument, saveAsDocument and retrieveVO call
     * getMonthYear on it directly.
     */
    private BalanceSheetSideBySideResult result = null; // Dataset that we need to print or save

    public BalanceSheetSBSUI() {
        init();
        ClientUtil.setupWindow(this);
    }

    private void doLookUp() {
        // The tables are cleared before the request starts, so rows from the previous month are
        // gone even if the fetch fails or returns nothing.
        for (int i = 0; i < trees.length; i++) { //Clearing all rows in all 6 tables
            trees[i].getDataBox().clear();
        }
        // The month is read on the event thread and captured as a final value for the worker
        // thread.
        final String monthYear = monthComboBox.getSelectedItem().toString();
        final BalanceSheetSBSUI ui = this;
        final Thread thread = new Thread() {

            @Override
            public void run() {
                try {
                    // Swing components are touched only through invokeLater, while the blocking
                    // server call below runs on this worker thread.
                    SwingUtilities.invokeLater(new Runnable() {

                        @Override
                        public void run() {
                            WaitingUI waiting = WaitingUI.getInstance();
                            waiting.setVisible(true);
                        }
                    });

                    // This local result shadows the field; the field is set only later, when setVO
                    // runs.
                    BalanceSheetSideBySideResult result = AccountingServerActionManager.getInstance().findBalanceSheetSBS(monthYear);
                    // With no data, the waiting dialog is closed, a no-data message is shown and
                    // this window is disposed.
                    if (result == null) { //If dataset is empty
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
                                // Data is loaded before the filters are applied, so the filters
                                // act on the new rows; the tab is shown before the waiting dialog
                                // closes.
                                ui.setVO(result);
                                ui.showIn();
                                ui.showSub();
                                AbstractMainUI.getInstance().showTab(ui); // showing it as a tab
                                WaitingUI.getInstance().dispose();
                            }
                        });
                    }
                } catch (final ServerActionException ex) {
                    // A server exception here disposes the waiting dialog and reports the error
                    // from the event thread.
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
        thread.start(); // and let's start it!
    }
 //Show or hide inner levels after pressing on the checkbox

    private void showSub() {
        // When checked, the level filter is removed and the trees are fully expanded; when
        // unchecked, expandTwo hides every row whose numeric level is above 1.
        if (cbShowSubLevel.isSelected()) { // If Show All clicked
            for (int i = 0; i < trees.length; i++) {
                trees[i].expandAll();
            }
        } else {
            for (int i = 0; i < trees.length; i++) {
                trees[i].expandTwo();
            }
        }
    }
 //Show or hide nonActive rows after pressing on the checkbox

    private void showIn() {
        for (int i = 0; i < trees.length; i++) {
            // The filter is added when the box is unchecked; it hides rows whose balance and
            // percentage strings both start with "0.00".
            trees[i].addTreeTableInactiveFilter(!cbShowInactive.isSelected());
        }

    }

    private void init() {
        JPanel mainPane = new JPanel(new BorderLayout());
        mainPane.setBorder(new EmptyBorder(10, 10, 0, 10));
        this.add(mainPane);
        this.add(windowButtonPane, BorderLayout.SOUTH);
        // The first array has five entries, which match the five controls placed at "0,0" through
        // "4,0" below, on a single row.
        JPanel optionPane = new JPanel(new TableLayoutEx(new double[]{-1.0, -1.0, -1.0, -2.0, -2.0},
                new double[]{-2.0}, 5, 5));
        optionPane.add(cbShowInactive, "0,0");
        optionPane.add(cbShowSubLevel, "1,0");
        optionPane.add(cbShowDefinition, "2,0");
        optionPane.add(monthComboBox, "3,0");
        optionPane.add(btnLookup, "4,0");
        mainPane.add(balanceSheetSBS6TablePane);
        mainPane.add(optionPane, BorderLayout.NORTH);
        cbShowInactive.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                showIn();
            }
        });
        cbShowSubLevel.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                showSub();
            }
        });
        btnLookup.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                doLookUp();
            }
        });

        // The save and download buttons go on the left side of the window's button bar.
        windowButtonPane.getLeftButtonPane().add(btnBackUp); //adding buttons for saving and downloading documents
        windowButtonPane.getLeftButtonPane().add(btnDownLoad);

        btnBackUp.addActionListener(new ActionListener() { // Action listener for saving a document

            @Override
            public void actionPerformed(ActionEvent e) {
                // A visible download button means a document is already stored for this month, so
                // the user is asked before it is overwritten; answering no leaves it untouched.
                if (btnDownLoad.isVisible()) {
                    int count = JOptionPane.showConfirmDialog(BalanceSheetSBSUI.this, ManagementUtil.getString("CloseStatementUI.TheDocumentalreadyexistsoverwriteit"), "Confirm", JOptionPane.YES_NO_OPTION);
                    // Only a yes answer overwrites the document.
                    if (count == JOptionPane.YES_OPTION) { //overriding document
                        try {
                            // A false result means no PDF was produced, so no success message is
                            // shown and the button state does not change.
                            if (saveAsDocument()) {
                                CommonUI.showSuccess(BalanceSheetSBSUI.this);
                                // Showing the download button marks the document as stored, so the
                                // next save asks before overwriting and closing the tab no longer
                                // prompts for a backup.
                                btnDownLoad.setVisible(true);
                            }
                        } catch (ServerActionException se) {
                            ClientUtil.showException(se);
                        }
                    }
                } else { // new document - save
                    try {
                        if (saveAsDocument()) {
                            CommonUI.showSuccess(BalanceSheetSBSUI.this);
                            btnDownLoad.setVisible(true);
                        }
                    } catch (ServerActionException se) {
                        ClientUtil.showException(se);
                    }
                }
            }
        });

        btnDownLoad.addActionListener(new ActionListener() { // Action listener for downloading a backed up document
            @Override
            public void actionPerformed(ActionEvent e) {
                downloadDocument();
            }
        });
        this.addTabCloseListener(new MainTabCloseListener() {

            @Override
            public void tabClosed() {
            }

            @Override
            public boolean tabClosing() {
                // The backup prompt appears only when no document is stored; the method returns
                // true either way, so the tab closes whatever the answer or the save outcome.
                if (!btnDownLoad.isVisible()) {
                    int count = CommonUI.showWarningConfirm(BalanceSheetSBSUI.this, GeneralUtil.getString("Gener.BackUp"), JOptionPane.YES_NO_OPTION);

                    if (count == JOptionPane.YES_OPTION) {
                        try {
                            saveAsDocument();
                        } catch (ServerActionException e) {
                            ClientUtil.showException(e);
                        }
                    }
                }
                return true;
            }
        });

    }

    /**
     * Identifies the document by the same type, month-year code and unit "0" that saveAsDocument
     * uses, then offers the bytes as a PDF named "0.<monthYear>.Balance_Sheet_SBS".
     */
    private void downloadDocument() {
        MiscDocAgent agent = new MiscDocAgent();
        agent.setDocType("BALANCE_SHEET_SIDE_BY_SIDE");
        agent.setYearCode(result.getMonthYear());
        agent.setCompanyUnitId("0");
        try {

            byte[] document = AccountingServerActionManager.getInstance().downloadAccInfoDocument(agent);
            OpenAndSaveDialog.showOpenAndSaveDialog(this, document, "pdf", "0." + result.getMonthYear() + "." + "Balance_Sheet_SBS");
        } catch (Exception e) {
            ClientUtil.showException(e);
        }
    }

    /**
     * Returns false without contacting the server when getPdfAttachment yields null. Upload errors
     * reach the caller as ServerActionException, and true is returned only after the upload call
     * completes.
     */
    public boolean saveAsDocument() throws ServerActionException {
        MiscDocAgent agent = new MiscDocAgent();
        agent.setDocType("BALANCE_SHEET_SIDE_BY_SIDE");
        byte[] doc = ClientUtil.getPdfAttachment(this, false);
        if (doc == null) {
            return false;
        }
        agent.setYearCode(result.getMonthYear()); // saving year code
        agent.setCompanyUnitId("0");
        agent.setDocument(doc); // pdf format
        // The stored name matches the file name that downloadDocument offers.
        agent.setDocName("0." + result.getMonthYear() + "." + "Balance_Sheet_SBS");
        agent.setDocLength(doc.length);
        agent.setExtension("pdf");
        agent.setComments(result.getMonthYear() + "." + "Balance_Sheet_SBS");
        agent.setDocDescription(result.getMonthYear() + "." + "Balance_Sheet_SBS");
        AccountingServerActionManager.getInstance().uploadOrUpdateAccInfoDocument(agent);
        return true;
    }

    /**
     * Stores the result, sets the title and loads the tables, then asks the server whether a
     * document exists so the download button reflects it. On a server error the exception is shown
     * and the button keeps its previous visibility.
     */
    public void setVO(BalanceSheetSideBySideResult result) {
        this.result = result; // Saving dataset
        this.setTitle(result.getMonthYear() + "  " + ManagementUtil.getString("BalanceSheetUI.BalanceSheet")); // Installing title
        balanceSheetSBS6TablePane.setData(result);
        try {
            // The type string must match the one used by saveAsDocument and downloadDocument, or
            // the check and the stored document will not line up.
            boolean docExist = AccountingServerActionManager.getInstance().isBalanceSheetDocumentExist(result.getMonthYear(), "BALANCE_SHEET_SIDE_BY_SIDE");
            if (docExist) {
                btnDownLoad.setVisible(true);
            } else {
                btnDownLoad.setVisible(false);
            }
        } catch (ServerActionException e) {
            ClientUtil.showException(e);
        }
    }

    @Override
    public PrintSettingPane getConcretSettingPane() {
        // No extra print settings pane is offered for this report.
        return null;
    }

    @Override
    public TemplateGenerator getConcretGenerator() {
        // A new generator is built for each print from the currently loaded result.
        return new BalanceSheetSBSPrintGenerator(result);
    }

    @Override
    public Object getLookUpPK(String text) {
        return null;
    }

    @Override
    public Object retrieveVO(Object key) throws ServerActionException {
        // The key is ignored; the data is fetched again for the month that is currently loaded.
        return AccountingServerActionManager.getInstance().findBalanceSheetSBS(result.getMonthYear());
    }

    @Override
    public Object[] getTemplatePrintData() {
        return new Object[]{result};
    }
}
